/*
 * Binds the xAL Locality element, which can also be a document root, as an address line, a
 * locality name and a PostalCode, in that order. All three are optional, and the accessors store
 * whatever they are given, including null. The same class fills both AddressDetails and
 * AddressDetails.Country.
 */
package de.quavatra.wahl.wus.oasis.eml.external.xal;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "addressLine", "localityName", "postalCode" })
@XmlRootElement(name = "Locality")
public class Locality {

  @XmlElement(name = "AddressLine")
  protected String addressLine;
  @XmlElement(name = "LocalityName")
  protected String localityName;
  // The number sits inside its own PostalCode wrapper element rather than as plain text here.
  @XmlElement(name = "PostalCode")
  protected PostalCode postalCode;

  public String getAddressLine() {
    return addressLine;
  }

  public void setAddressLine(String value) {
    this.addressLine = value;
  }

  public String getLocalityName() {
    return localityName;
  }

  public void setLocalityName(String value) {
    this.localityName = value;
  }

  public PostalCode getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(PostalCode value) {
    this.postalCode = value;
  }

}
