/*
 * Binds the xAL PostalCode element, also usable as a root. Its only child is the PostalCodeNumber
 * string, which stays null when the element is absent.
 */
package de.quavatra.wahl.wus.oasis.eml.external.xal;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "postalCodeNumber" })
@XmlRootElement(name = "PostalCode")
public class PostalCode {

  @XmlElement(name = "PostalCodeNumber")
  protected String postalCodeNumber;

  public String getPostalCodeNumber() {
    return postalCodeNumber;
  }

  public void setPostalCodeNumber(String value) {
    this.postalCodeNumber = value;
  }

}
