/*
 * Binds one registered party: a required appellation and an optional registrant, as child elements
 * in that order, plus the xml:space attribute from the XML namespace, which tells readers whether
 * whitespace in the content is significant. The appellation and registrant are plain strings with
 * no adapter, so their whitespace is kept as read.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "",
        propOrder = {"registeredAppellation", "registeredBy"}
)
@XmlRootElement(
        name = "RegisteredParty"
)
public class RegisteredParty {
    @XmlElement(
            name = "RegisteredAppellation",
            required = true
    )
    protected String registeredAppellation;
    @XmlElement(
            name = "RegisteredBy"
    )
    protected String registeredBy;
    // The adapter collapses whitespace in the attribute value when it is read, so " preserve "
    // becomes "preserve".
    @XmlAttribute(name = "space", namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;

    public RegisteredParty() {
    }

    public String getRegisteredAppellation() {
        return this.registeredAppellation;
    }

    public void setRegisteredAppellation(String value) {
        this.registeredAppellation = value;
    }

    public String getRegisteredBy() {
        return this.registeredBy;
    }

    public void setRegisteredBy(String value) {
        this.registeredBy = value;
    }

    public String getSpace() {
        // Reports "preserve" while the field is null. JAXB reads the field rather than this
        // getter, so no attribute is written in that case, and this default exists only on the
        // Java side.
        return this.space == null ? "preserve" : this.space;
    }

    public void setSpace(String value) {
        this.space = value;
    }
}
