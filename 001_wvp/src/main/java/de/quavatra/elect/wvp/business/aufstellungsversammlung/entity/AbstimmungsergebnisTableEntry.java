package de.quavatra.elect.wvp.business.aufstellungsversammlung.entity;

import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

/**
 * Datensatz für die Anzeige der Abstimmungsergebnisse eines Wahlvorschlags
 * (Listenposition, Bewerber, Mehrheitswahlstimmen). Dient zugleich der
 * Abbildung auf der Benutzeroberfläche.
 */
public class AbstimmungsergebnisTableEntry {

   /**
    * Only mehrheitswahlBewerber and mehrheitswahlAnzahlStimmen can change after construction,
    * through their setters. All other fields are fixed by the constructor that created the row.
    */
   private final long rowKey;
   private final WvpListenposition listenposition;
   private final WvpBewerber bewerber;
   private final String rowStyleClass; // CSS-Clasz für die Zeile.
   private final String colNameStyleClass; // CSS-Clasz für die Spalte 'colName'.
   private String mehrheitswahlBewerber; // Für diesen Bewerber wurden Mehrheitswahlstimmen vergeben.
   private final String mehrheitswahlLabelMsgKey; // Message-Key für eigene Zeilen (z.B. 'Nein-Stimmen') ohne Bewerbernamen.
   private String mehrheitswahlAnzahlStimmen; // Anzahl der Mehrheitswahlstimmen.
   private final boolean mitMehrheitswahlBewerber; // Gibt an, ob für den Bewerber Mehrheitswahlstimmen vergeben wurden.
   private final boolean summe; // Gibt an, ob es sich um eine Summenzeile (z.B. Stimmen gesamt) handelt.

   /**
    * Konstruktor für die Abbildung eines Eintrags zu einer Listenposition.
    * 
    * @param rowKey
    *           Eindeutiger Schlüssel von Datensatz für die Erzeugung von
    *           Benutzeroberflächen-ID's während der Nutzung der Liste auf der
    *           Benutzeroberfläche
    * @param listenposition
    *           Listenposition
    * @param bewerber
    *           Der Listenposition zugewiesener Bewerber
    * @param rowStyleClass
    *           CSS-Clasz für die Zeile.
    */
   public AbstimmungsergebnisTableEntry(long rowKey, WvpListenposition listenposition, WvpBewerber bewerber,
         String rowStyleClass) {
      // Only this constructor produces rows with a Listenposition. isMehrheitswahlStimmen depends
      // on that value being non-null, so passing null here would make the row report itself as a
      // Mehrheitswahl row.
      this.rowKey = rowKey;
      this.listenposition = listenposition;
      this.bewerber = bewerber;
      this.rowStyleClass = rowStyleClass;
      // Listenposition rows get no extra style class for colName and carry no Mehrheitswahl
      // values. They are never marked as mitMehrheitswahlBewerber or summe.
      colNameStyleClass = "";
      mehrheitswahlBewerber = null;
      mehrheitswahlLabelMsgKey = null;
      mehrheitswahlAnzahlStimmen = null;
      mitMehrheitswahlBewerber = false;
      summe = false;
   }

   /**
    * Konstruktor für die Abbildung eines Eintrags mit Mehrheitswahlbewerber.
    * 
    * @param rowKey
    *           Eindeutiger Schlüssel von Datensatz für die Erzeugung von
    *           Benutzeroberflächen-ID's während der Nutzung der Liste auf der
    *           Benutzeroberfläche
    * @param mehrheitswahlBewerber
    *           Für den Bewerber wurden Mehrheitswahlstimmen vergeben
    * @param mehrheitswahlLabelMsgKey
    *           Message-Key für eigene Zeilen (z.B. 'Nein-Stimmen') ohne Bewerbernamen.
    * @param mehrheitswahlAnzahlStimmen
    *           Anzahl der Mehrheitswahlstimmen
    * @param rowStyleClass
    *           CSS-Clasz für die Zeile.
    * @param disabled
    *           Kennzeichen, ob der Eintrag deaktiviert ist; dann wird die Spalte 'colName' nicht zentriert
    */
   public AbstimmungsergebnisTableEntry(long rowKey, String mehrheitswahlBewerber, String mehrheitswahlLabelMsgKey,
         String mehrheitswahlAnzahlStimmen, String rowStyleClass, boolean disabled) {
      // Enabled rows center the colName column and disabled rows get an empty class. Rows built
      // here are marked mitMehrheitswahlBewerber and are never the summe row.
      this(rowKey, mehrheitswahlBewerber, mehrheitswahlLabelMsgKey, mehrheitswahlAnzahlStimmen, rowStyleClass,
            disabled ? "" : "elect-orderlist-align-center", true, false);
   }

   /**
    * Konstruktor für die Abbildung eines Eintrags, dessen Stimmen nicht auf Zuordnung zu einem Bewerber zurückzuführen sind.
    * 
    * @param rowKey
    *           Eindeutiger Schlüssel von Datensatz für die Erzeugung von
    *           Benutzeroberflächen-ID's während der Nutzung der Liste auf der
    *           Benutzeroberfläche
    * @param mehrheitswahlLabelMsgKey
    *           Message-Key für eigene Zeilen (z.B. 'Nein-Stimmen') ohne Bewerbernamen.
    * @param mehrheitswahlAnzahlStimmen
    *           Anzahl der Mehrheitswahlstimmen
    * @param rowStyleClass
    *           CSS-Clasz für die Zeile.
    */
   public AbstimmungsergebnisTableEntry(long rowKey, String mehrheitswahlLabelMsgKey,
         String mehrheitswahlAnzahlStimmen, String rowStyleClass) {
      // This delegates with summe = false. Use the five-argument form for the total row.
      this(rowKey, mehrheitswahlLabelMsgKey, mehrheitswahlAnzahlStimmen, rowStyleClass, false);
   }
   
   /**
    * Konstruktor für die Abbildung eines Eintrags, dessen Stimmen nicht auf Zuordnung zu einem Bewerber zurückzuführen sind.
    * 
    * @param rowKey
    *           Eindeutiger Schlüssel von Datensatz für die Erzeugung von
    *           Benutzeroberflächen-ID's während der Nutzung der Liste auf der
    *           Benutzeroberfläche
    * @param mehrheitswahlLabelMsgKey
    *           Message-Key für eigene Zeilen (z.B. 'Nein-Stimmen') ohne Bewerbernamen.
    * @param mehrheitswahlAnzahlStimmen
    *           Anzahl der Mehrheitswahlstimmen
    * @param rowStyleClass
    *           CSS-Clasz für die Zeile.
    * @param summe
    *           Gibt an, ob es sich um eine Zeile für die Gesamtsumme handelt
    */
   public AbstimmungsergebnisTableEntry(long rowKey, String mehrheitswahlLabelMsgKey,
         String mehrheitswahlAnzahlStimmen, String rowStyleClass, boolean summe) {
      // There is no Bewerber here, so mehrheitswahlBewerber is null and mitMehrheitswahlBewerber
      // is false. colName is right-aligned for all rows built through this path.
      this(rowKey, null, mehrheitswahlLabelMsgKey, mehrheitswahlAnzahlStimmen, rowStyleClass,
            "elect-orderlist-align-right", // Stimmen rechts
            false, summe);
   }

   /**
    * Privater Konstruktor, der von den übrigen Konstruktoren verwendet wird.
    * 
    * @param rowKey
    *           Eindeutiger Schlüssel von Datensatz für die Erzeugung von
    *           Benutzeroberflächen-ID's während der Nutzung der Liste auf der
    *           Benutzeroberfläche
    * @param mehrheitswahlBewerber
    *           Für diesen Bewerber wurden Mehrheitswahlstimmen vergeben.
    * @param mehrheitswahlLabelMsgKey
    *           Message-Key für eigene Zeilen (z.B. 'Nein-Stimmen') ohne
    *           Bewerbernamen.
    * @param mehrheitswahlAnzahlStimmen
    *           Anzahl der Mehrheitswahlstimmen
    * @param rowStyleClass
    *           CSS-Clasz für die Zeile.
    * @param colNameStyleClass
    *           CSS-Clasz für die Spalte 'colName'.
    * @param mitMehrheitswahlBewerber
    *           Gibt an, ob für den Bewerber Mehrheitswahlstimmen vergeben wurden.
    * @param summe
    *           Gibt an, ob es sich um eine Zeile für die Gesamtsumme handelt
    */
   private AbstimmungsergebnisTableEntry(long rowKey, String mehrheitswahlBewerber, String mehrheitswahlLabelMsgKey,
         String mehrheitswahlAnzahlStimmen, String rowStyleClass, String colNameStyleClass,
         boolean mitMehrheitswahlBewerber, boolean summe) {
      this.rowKey = rowKey;
      // listenposition and bewerber are always null here. Every row from this constructor
      // therefore reports isMehrheitswahlStimmen() as true and returns null from the id and
      // position getters.
      listenposition = null;
      bewerber = null;
      this.rowStyleClass = rowStyleClass;
      this.colNameStyleClass = colNameStyleClass;
      this.mehrheitswahlBewerber = mehrheitswahlBewerber;
      this.mehrheitswahlLabelMsgKey = mehrheitswahlLabelMsgKey;
      this.mehrheitswahlAnzahlStimmen = mehrheitswahlAnzahlStimmen;
      this.mitMehrheitswahlBewerber = mitMehrheitswahlBewerber;
      this.summe = summe;
   }

   public long getRowKey() {
      return rowKey;
   }

   public WvpListenposition getListenposition() {
      return listenposition;
   }
   
   /**
    * This is null-safe for Mehrheitswahl rows, which have no Listenposition. getPosition and
    * getBewerberId follow the same rule.
    */
   public String getListenpositionId() {
      if (getListenposition() == null) {
         return null;
      } else {
         return getListenposition().getId();
      }
   }

   public Long getPosition() {
      if (getListenposition() == null) {
         return null;
      } else {
         return getListenposition().getPosition();
      }
   }

   public WvpBewerber getBewerber() {
      return bewerber;
   }

   public String getBewerberId() {
      if (getBewerber() == null) {
         return null;
      } else {
         return getBewerber().getId();
      }
   }

   /**
    * @return CSS-Clasz für die aktuelle Zeile.
    */
   public String getRowStyleClass() {
      return rowStyleClass;
   }

   /**
    * @return CSS-Clasz für die Spalte 'colName'.
    */
   public String getColNameStyleClass() {
      return colNameStyleClass;
   }

   public boolean isErsatzbewerber() {
      if (getListenposition() == null) {
         return false;
      }
      // The check short-circuits: when the Art of the position is Ersatz, the Bewerber is not
      // consulted. Otherwise a Listenposition row must carry a Bewerber with a non-null id, or
      // this throws NullPointerException. Rows without a Listenposition are never Ersatzbewerber.
      return getListenposition().getArt().isErsatz()
            || getBewerber().getId().equals(getListenposition().getErsatzbewerberId());
   }

   /**
    * @return Für diesen Bewerber wurde eine Mehrheitswahlstimme vergeben.
    */
   public String getMehrheitswahlBewerber() {
      return mehrheitswahlBewerber;
   }

   /**
    * @param mehrheitswahlBewerber Für diesen Bewerber wurde eine Mehrheitswahlstimme vergeben.
    */
   public void setMehrheitswahlBewerber(String mehrheitswahlBewerber) {
      this.mehrheitswahlBewerber = mehrheitswahlBewerber;
   }

   /**
    * @return Message-Key für eigene Zeilen (z.B. 'Nein-Stimmen') ohne
    *         Bewerbernamen.
    */
   public String getMehrheitswahlLabelMsgKey() {
      return mehrheitswahlLabelMsgKey;
   }

   /**
    * @return Anzahl der Mehrheitswahlstimmen.
    */
   public String getMehrheitswahlAnzahlStimmen() {
      return mehrheitswahlAnzahlStimmen;
   }

   /**
    * @param mehrheitswahlAnzahlStimmen Anzahl der Mehrheitswahlstimmen.
    */
   public void setMehrheitswahlAnzahlStimmen(String mehrheitswahlAnzahlStimmen) {
      this.mehrheitswahlAnzahlStimmen = mehrheitswahlAnzahlStimmen;
   }

   /**
    * @return handelt es sich bei diesem Eintrag nicht um eine
    *         Listenposition, sondern um eine Zeile mit
    *         Mehrheitswahlstimmen (z.B. Nein-Stimmen oder Stimmenenthaltungen)?
    */
   public boolean isMehrheitswahlStimmen() {
      // This is true for exactly the rows built by the Mehrheitswahl constructors, including the
      // summe row.
      return getListenposition() == null;
   }

   /**
    * @return wurden für diesen Bewerber Mehrheitswahlstimmen vergeben?
    */
   public boolean isMitMehrheitswahlBewerber() {
      return mitMehrheitswahlBewerber;
   }
   
   /**
    * @return Kennzeichen, das angibt, ob es sich um eine Zeile für die Gesamtsumme handelt
    */
   public boolean isSumme() {
      return summe;
   }

}
