/*
 * Describes one nationality by up to three codes: an ISO 3166 alpha-2 country code and two free
 * custom codes. It is bound to XML by field access and sent through Java serialization.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Staatsangehörigkeit
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Staat implements Serializable {
   private static final long serialVersionUID = 1L;

   /**
    * All three codes are optional and no code here checks that any is set. A Staat with all three
    * null is still valid input.
    */
   @XmlElement(required = false)
   private String iso3166Alpha2;

   @XmlElement(required = false)
   private String customCodeStaat;

   @XmlElement(required = false)
   private String customCodeStaatsangehoerigkeit;

   public String getIso3166Alpha2() {
      return iso3166Alpha2;
   }

   public void setIso3166Alpha2(final String iso3166Alpha2) {
      this.iso3166Alpha2 = iso3166Alpha2;
   }

   public String getCustomCodeStaat() {
      return customCodeStaat;
   }

   public void setCustomCodeStaat(final String customCodeStaat) {
      this.customCodeStaat = customCodeStaat;
   }

   public String getCustomCodeStaatsangehoerigkeit() {
      return customCodeStaatsangehoerigkeit;
   }

   public void setCustomCodeStaatsangehoerigkeit(final String customCodeStaatsangehoerigkeit) {
      this.customCodeStaatsangehoerigkeit = customCodeStaatsangehoerigkeit;
   }
}
