package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Ein repräsentatives Modell für die Schulungen einer Person (Als doppelter Eintrag in der History).
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SchulungHistorie implements Serializable {
   /**
    * Fixed at 1, so streams written before a field change still deserialize; added fields then
    * come back null.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Der Wert des Enum für eine Art der Schulung.
    * </p>
    */
   @XmlElement(required = true)
   private SchulungArt schulungArt;

   /**
    * Eine lokalisierte Bezeichnung für den Wert der Schulungsart.
    * </p>
    */
   @XmlElement(required = true)
   private String schulungArtLokalisiert;

   /**
    * Ein String für die Bemerkung.
    * </p>
    */
   @XmlElement(required = false)
   private String bemerkung;

   /**
    * Ein String für die benutzerdefinierte Bezeichnung (Des für Shadowcopy verwendeten Satzes "Schulungsbezeichnung").
    * </p>
    */
   @XmlElement(required = true)
   private String bezeichnung;

   /**
    * Ein Datumswert (des für Shadowcopy verwendeten Satzes "Schulungsdatum").
    * </p>
    */
   @XmlElement(required = true)
   private Date datum;

   /**
    * Datumswert des Wahltermins (des für Shadowcopy verwendeten Satzes "Wahltermin").
    * </p>
    */
   @XmlElement(required = true)
   private Date wahlterminDatum;

   /**
    * String des Namens des Wahltermin (des für Shadowcopy verwendeten Satzes "Wahltermin").
    * </p>
    */
   @XmlElement(required = true)
   private String wahlterminName;

   /**
    * Liefert den Wert des Enum für eine Art der Schulung.
    *
    * @see SchulungArt
    *
    * @return der Wert des Enum für eine Art der Schulung
    */
   public SchulungArt getSchulungArt() {
      // Null is possible despite required = true, which only affects the generated schema.
      return schulungArt;
   }

   /**
    * Setzt den Wert des Enum für eine Art der Schulung.
    *
    * @see SchulungArt
    *
    * @param schulungArt
    *           der Wert des Enum für eine Art der Schulung
    */
   public void setSchulungArt(final SchulungArt schulungArt) {
      // No check is made against schulungArtLokalisiert; the caller must set both consistently.
      this.schulungArt = schulungArt;
   }

   /**
    * Liefert eine lokalisierte Bezeichnung des Wertes der Schulungsart.
    *
    * @see SchulungArt
    *
    * @return eine lokalisierte Bezeichnung des Wertes der Schulungsart
    */
   public String getSchulungArtLokalisiert() {
      return schulungArtLokalisiert;
   }

   /**
    * Setzt die lokalisierte Bezeichnung des Wertes der Schulungsart.
    *
    * @see SchulungArt
    *
    * @param schulungArtLokalisiert
    *           die lokalisierte Bezeichnung des Wertes der Schulungsart
    */
   public void setSchulungArtLokalisiert(final String schulungArtLokalisiert) {
      // Stored independently of schulungArt; nothing here derives or verifies the localized text.
      this.schulungArtLokalisiert = schulungArtLokalisiert;
   }

   /**
    * Liefert eine Notiz für die Bemerkung.
    *
    * @return eine Notiz für die Bemerkung
    */
   public String getBemerkung() {
      return bemerkung;
   }

   /**
    * Setzt eine Notiz für die Bemerkung.
    *
    * @param bemerkung
    *           eine Notiz für die Bemerkung
    */
   public void setBemerkung(final String bemerkung) {
      // Optional in the schema; null means no remark.
      this.bemerkung = bemerkung;
   }

   /**
    * Liefert eine benutzerdefinierte Bezeichnung.
    *
    * @return eine benutzerdefinierte Bezeichnung
    */
   public String getBezeichnung() {
      return bezeichnung;
   }

   /**
    * Setzt eine benutzerdefinierte Bezeichnung.
    *
    * @param bezeichnung
    *           eine benutzerdefinierte Bezeichnung
    */
   public void setBezeichnung(final String bezeichnung) {
      // Required in the schema, but the setter accepts null like every other setter here.
      this.bezeichnung = bezeichnung;
   }

   /**
    * Liefert einen Datumswert.
    *
    * @return ein Datumswert
    */
   public Date getDatum() {
      // Returns the stored Date instance itself; changing it changes this history entry.
      return datum;
   }

   /**
    * Setzt einen Datumswert.
    *
    * @param datum
    *           ein Datumswert
    */
   public void setDatum(final Date datum) {
      // Keeps the given Date instance, not a copy.
      this.datum = datum;
   }

   /**
    * Liefert einen Datumswert des Wahltermins.
    *
    * @return ein Datumswert des Wahltermins
    */
   public Date getWahlterminDatum() {
      return wahlterminDatum;
   }

   /**
    * Setzt einen Datumswert des Wahltermins.
    *
    * @param wahlterminDatum
    *           ein Datumswert des Wahltermins
    */
   public void setWahlterminDatum(final Date wahlterminDatum) {
      // The date and wahlterminName are stored as plain values; no link to another object is kept,
      // so they stay as set.
      this.wahlterminDatum = wahlterminDatum;
   }

   /**
    * Liefert einen String des Namens des Wahltermins.
    *
    * @return ein String des Namens des Wahltermins
    */
   public String getWahlterminName() {
      return wahlterminName;
   }

   /**
    * Setzt einen String des Namens des Wahltermins.
    *
    * @param wahlterminName
    *           ein String des Namens des Wahltermins
    */
   public void setWahlterminName(final String wahlterminName) {
      // Set independently of wahlterminDatum; nothing here keeps the pair consistent.
      this.wahlterminName = wahlterminName;
   }
}
