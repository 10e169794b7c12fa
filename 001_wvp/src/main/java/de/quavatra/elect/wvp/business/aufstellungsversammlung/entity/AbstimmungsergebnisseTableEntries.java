package de.quavatra.elect.wvp.business.aufstellungsversammlung.entity;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpNennungen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Abbildung des Benutzeroberflächeninhalts für die Anzeige der
 * Abstimmungsergebnisse einer Aufstellungsversammlung.
 */
public class AbstimmungsergebnisseTableEntries {
   /**
    * Message Key für Listentrennzeile 'Nein-Stimmen'.
    */
   public static final String NEIN_STIMMEN_MSG_KEY = "abstimmungsergebnisse.label.nein.stimmen";
   
   /**
    * Message Key für Listentrennzeile 'Stimmenenthaltungen'.
    */
   public static final String STIMMENENTHALTUNGEN_MSG_KEY = "abstimmungsergebnisse.label.stimmenenthaltungen";
   
   /**
    * Message Key für Listentrennzeile 'Ungültige Stimmen'.
    */
   public static final String UNGUELTIGE_STIMMEN_MSG_KEY = "abstimmungsergebnisse.label.ungueltige.stimmen";
   
   /**
    * Message Key für Listentrennzeile 'Stimmen gesamt'.
    */
   public static final String STIMMEN_GESAMT_MSG_KEY = "abstimmungsergebnisse.label.stimmen.gesamt";
   
   
   /**
    * Einträge vom Typ {@link AbstimmungsergebnisTableEntry} zur Erzeugung der
    * Datentabelle.
    */
   private List<AbstimmungsergebnisTableEntry> entries = new ArrayList<>();
   
   /**
    * Bewerbervorschläge.
    */
   private List<WvpBewerber> bewerberVorschlaege = new ArrayList<>();
   
   /**
    * Mehrheitswahl.
    */
   private WvpMehrheitswahl mehrheitswahl;
   
   /**
    * Kennzeichen, ob die Wahl mit Ersatzbewerbern erfolgt.
    */
   private final boolean wahlMitErsatzbewerbern;
   
   /**
    * Kennzeichen, ob die Wahl mit Nennungen erfolgt.
    */
   private final boolean wahlMitNennungen;
   
   /**
    * @param wahlMitErsatzbewerbern
    *        Kennzeichen, ob die Wahl mit Ersatzbewerbern erfolgt.
    * @param wahlMitNennungen
    *        Kennzeichen, ob die Wahl mit Nennungen erfolgt.
    */
   public AbstimmungsergebnisseTableEntries(
         boolean wahlMitErsatzbewerbern,
         boolean wahlMitNennungen) {
      this.wahlMitErsatzbewerbern = wahlMitErsatzbewerbern;
      this.wahlMitNennungen = wahlMitNennungen;
   }
   
   /**
    * @return Einträge vom Typ {@link AbstimmungsergebnisTableEntry} zur Erzeugung der
    *         Datentabelle.
    */
   public List<AbstimmungsergebnisTableEntry> get() {
      // This returns the held list itself, not a copy. add() writes into it, and after set() into
      // the list passed there.
      return entries;
   }

   /**
    * @param entries
    *           Einträge vom Typ {@link AbstimmungsergebnisTableEntry} zur
    *           Erzeugung der Datentabelle.
    */
   public void set(List<AbstimmungsergebnisTableEntry> entries) {
      this.entries = entries;
   }

   /**
    * Fügt einen Eintrag vom Typ {@link AbstimmungsergebnisTableEntry} zur
    * Erzeugung der Datentabelle hinzu.
    * 
    * @param entry
    *           Eintrag, der hinzugefügt wird.
    */
   public void add(AbstimmungsergebnisTableEntry entry) {
      get().add(entry);
   }

   /**
    * @return Anzahl der Einträge für die Datentabelle.
    */
   public int size() {
      return get().size();
   }

   /**
    * @return the bewerberVorschlaege
    */
   public List<WvpBewerber> getBewerberVorschlaege() {
      return bewerberVorschlaege;
   }

   /**
    * @param bewerberVorschlaege
    *           the bewerberVorschlaege to set
    */
   public void setBewerberVorschlaege(List<WvpBewerber> bewerberVorschlaege) {
      this.bewerberVorschlaege = bewerberVorschlaege;
   }

   /**
    * @return Mehrheitswahl
    */
   public WvpMehrheitswahl getMehrheitswahl() {
      return mehrheitswahl;
   }

   /**
    * Übernimmt die Mehrheitswahl und fügt Einträge vom Typ
    * {@link AbstimmungsergebnisTableEntry} für Nein-Stimmen (optional),
    * Stimmenenthaltungen, ungültige Stimmen und Stimmen gesamt hinzu.
    * 
    * @param mehrheitswahl
    *           Mehrheitswahl, deren Werte als Einträge angehängt werden.
    * @param rowKey
    *           Schlüssel des ersten hinzuzufügenden Eintrags
    * @param neinStimmenRendered
    *           Kennzeichen, ob 'Nein-Stimmen' gerendert werden.
    */
   public void addMehrheitswahl(WvpMehrheitswahl mehrheitswahl, long rowKey, boolean neinStimmenRendered) {
      // Storing mehrheitswahl makes isMitMehrheitswahl() true. getSumme() then reads the total
      // from it instead of searching the rows.
      this.mehrheitswahl = mehrheitswahl;
      
      final String ersteRowStyleClass = "elect-orderlist-footer elect-datatable-row-border-top";
      final String normaleRowStyleClass = "elect-orderlist-footer";

      // Die erste der angehängten Zeilen erhält eine Oberlinie.
      String rowStyleClassStimmenenthaltungen = ersteRowStyleClass;
      
      // A) Abstimmungsergebnis: 'Nein'.
      if (neinStimmenRendered) {
         // rowKey is a local copy. Each appended row takes the next key, and the caller's value is
         // not advanced. Starting at 10 uses keys 10 to 13 with Nein-Stimmen and 10 to 12 without,
         // so the caller has to continue from 14 or 13.
         final long neinStimmenRowKey = rowKey++;
         add(new AbstimmungsergebnisTableEntry(neinStimmenRowKey, NEIN_STIMMEN_MSG_KEY,
            mehrheitswahl.getNeinStimmen(), ersteRowStyleClass)); 
         // When the Nein-Stimmen row is present, it is the first appended row and takes the top
         // border. Stimmenenthaltungen then falls back to the normal style.
         rowStyleClassStimmenenthaltungen = normaleRowStyleClass;
      }
      
      // B) Abstimmungsergebnis: 'Stimmenthaltungen'.
      final long stimmenenthaltungenRowKey = rowKey++;
      add(new AbstimmungsergebnisTableEntry(stimmenenthaltungenRowKey, STIMMENENTHALTUNGEN_MSG_KEY,
         mehrheitswahl.getStimmenenthaltungen(), rowStyleClassStimmenenthaltungen));
      
      // C) Abstimmungsergebnis: 'Ungültige Stimmen'.
      final long ungueltigeStimmenRowKey = rowKey++;
      add(new AbstimmungsergebnisTableEntry(ungueltigeStimmenRowKey, UNGUELTIGE_STIMMEN_MSG_KEY,
         mehrheitswahl.getUngueltigeStimmen(), normaleRowStyleClass));
      
      // D) Abstimmungsergebnis: 'Stimmen gesamt'.
      final long stimmenGesamtRowKey = rowKey++;
      // The total row is marked summe = true. getSumme() looks for this mark when no Mehrheitswahl
      // is set.
      add(new AbstimmungsergebnisTableEntry(stimmenGesamtRowKey, STIMMEN_GESAMT_MSG_KEY,
         mehrheitswahl.getStimmenGesamt(), normaleRowStyleClass, true));
   }
   
   /**
    * @return Kennzeichen, ob für die Abstimmung eine Mehrheitswahl vorhanden
    *         ist.
    */
   public boolean isMitMehrheitswahl() {
      return Objects.nonNull(getMehrheitswahl());
   }
   
   /**
    * @return the wahlMitErsatzbewerbern
    */
   public boolean isWahlMitErsatzbewerbern() {
      return wahlMitErsatzbewerbern;
   }

   /**
    * @return the wahlMitNennungen
    */
   public boolean isWahlMitNennungen() {
      return wahlMitNennungen;
   }

   /**
    * @return Mögliche Werte für eine Nennung die auf der Benutzeroberfläche
    *         ausgewählt werden können.
    */
   public List<WvpNennungen> getNennungenWerte() {
      // This builds a new fixed-size list on every call, in the declaration order of the enum.
      return Arrays.asList(WvpNennungen.values());
   }
   
   /**
    * @return Anzahl der Summe aller Stimmen.
    */
   public String getSumme() {
      // Without a Mehrheitswahl, any row marked summe supplies the value. If there are several,
      // which one findAny returns is not specified. If there are none, the result is null.
      if (isMitMehrheitswahl()) {
         return getMehrheitswahl().getStimmenGesamt();
      } else {
         // Ohne Mehrheitswahl wird die Summe aus der Summenzeile gelesen.
         return get().stream()
            .filter(AbstimmungsergebnisTableEntry::isSumme)
            .findAny()
            .map(AbstimmungsergebnisTableEntry::getMehrheitswahlAnzahlStimmen)
            .orElse(null);
      }
   }

}
