package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * JAXB binds the fields directly, so these accessors are bypassed during marshalling and
 * unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Sitze {

   @XmlElement(required = true)
   private GruppeImGebietReferenz gruppeImGebietReferenz;

   /**
    * Boxed Long; null remains possible because required = true only affects the generated schema.
    */
   @XmlElement(required = true)
   private Long anzahl;

   /**
    * Held separately from anzahl; nothing in this class relates or compares the two values.
    */
   @XmlElement(required = true)
   private Long anzahlAnspruch;

   /**
    * Opaque, optional string; this class neither parses nor validates it.
    */
   @XmlElement(required = false)
   private String customData;

   /**
    * @return Gruppe im Gebiet dessen Sitze definiert werden sollen.
    */
   public GruppeImGebietReferenz getGruppeImGebietReferenz() {
      return gruppeImGebietReferenz;
   }

   /**
    * @param gruppeImGebietReferenz
    *           Gruppe im Gebiet dessen Sitze definiert werden sollen.
    */
   public void setGruppeImGebietReferenz(final GruppeImGebietReferenz gruppeImGebietReferenz) {
      // Stored as given; null is accepted even though the element is required in the schema.
      this.gruppeImGebietReferenz = gruppeImGebietReferenz;
   }

   /**
    * Bei verbundenen Gebieten (z.B. Bund) Anzahl der zu wählenden Sitze pro Gebiet (Bundesland), sonst Anzahl der zu
    * wählenden Sitze für diesen Wahlvorstand gesamt.
    *
    * @return Anzahl zu wählender Sitze
    */
   public Long getAnzahl() {
      return anzahl;
   }

   /**
    * Bei verbundenen Gebieten (z.B. Bund) Anzahl der zu wählenden Sitze pro Gebiet (Bundesland), sonst Anzahl der zu
    * wählenden Sitze für diesen Wahlvorstand gesamt.
    *
    * @param anzahl
    *           Anzahl zu wählender Sitze
    */
   public void setAnzahl(final Long anzahl) {
      // No range check, so zero, negative or null values are kept as set.
      this.anzahl = anzahl;
   }

   /**
    * Anzahl der Sitze die dieser Wahlvorschlag (Partei) durch die Stimmenanzahl anspruchsberechtigt wäre.
    *
    * @return AnzahlAnspruch
    */
   public Long getAnzahlAnspruch() {
      return anzahlAnspruch;
   }

   /**
    * Anzahl der Sitze die dieser Wahlvorschlag (Partei) durch die Stimmenanzahl anspruchsberechtigt wäre.
    *
    * @param anzahlAnspruch
    *           Anzahl
    */
   public void setAnzahlAnspruch(final Long anzahlAnspruch) {
      this.anzahlAnspruch = anzahlAnspruch;
   }

   /**
    * Frei verwendbare zusätzliche Daten
    *
    * @return Frei verwendbare zusätzliche Daten
    */
   public String getCustomData() {
      return customData;
   }

   /**
    * Frei verwendbare zusätzliche Daten
    *
    * @param customData
    *           Frei verwendbare zusätzliche Daten
    */
   public void setCustomData(final String customData) {
      this.customData = customData;
   }

}
