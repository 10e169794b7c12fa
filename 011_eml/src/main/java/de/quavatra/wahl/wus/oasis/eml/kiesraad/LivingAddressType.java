/*
 * JAXB binding for an address made of a locality name and an optional country name code, written
 * in that element order; FIELD access binds the fields directly, so the getters and setters hold
 * no logic.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LivingAddressType", propOrder = {"localityName", "countryNameCode"})
public class LivingAddressType {
    @XmlElement(name = "LocalityName", required = true)
    protected String localityName;
    // Optional element; a null value is left out when marshalling.
    @XmlElement(name = "CountryNameCode")
    protected String countryNameCode;

    public String getLocalityName() {
        return this.localityName;
    }

    public void setLocalityName(String value) {
        this.localityName = value;
    }

    public String getCountryNameCode() {
        return this.countryNameCode;
    }

    public void setCountryNameCode(String value) {
        this.countryNameCode = value;
    }
}
