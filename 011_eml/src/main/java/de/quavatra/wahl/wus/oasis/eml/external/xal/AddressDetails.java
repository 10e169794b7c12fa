/*
 * Binds the xAL AddressDetails type with field access as an optional Country followed by an
 * optional Locality. A Locality can sit either directly here or inside Country, so readers should
 * check both places. The accessors are plain and accept null.
 */
package de.quavatra.wahl.wus.oasis.eml.external.xal;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressDetails", propOrder = { "country", "locality" })
public class AddressDetails {

  // Neither element is marked required, so either may be absent and then stays null after
  // unmarshal.
  @XmlElement(name = "Country")
  protected AddressDetails.Country country;
  @XmlElement(name = "Locality")
  protected Locality locality;

  public AddressDetails.Country getCountry() {
    return country;
  }

  public void setCountry(AddressDetails.Country value) {
    this.country = value;
  }

  public Locality getLocality() {
    return locality;
  }

  public void setLocality(Locality value) {
    this.locality = value;
  }

  // Anonymous Country content: a country name code string followed by its own optional Locality.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "countryNameCode", "locality" })
  public static class Country {

    @XmlElement(name = "CountryNameCode")
    protected String countryNameCode;
    @XmlElement(name = "Locality")
    protected Locality locality;

    public String getCountryNameCode() {
      return countryNameCode;
    }

    public void setCountryNameCode(String value) {
      this.countryNameCode = value;
    }

    public Locality getLocality() {
      return locality;
    }

    public void setLocality(Locality value) {
      this.locality = value;
    }

  }

}
