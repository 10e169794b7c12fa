/*
 * Holds the recorded details of one assembly as a mutable bean built on AbstractWvpEntity. It
 * keeps free-text strings for places, dates and times, nullable Integer counts, enum choices, enum
 * arrays, and nested objects for an address, persons, procedures and vote results. Most enum
 * setters turn null into UNBEKANNT, and several array fields are made non-null either by their
 * setter or lazily by their getter, so the blank checks can call methods on them without null
 * tests. isBlank joins three partial checks, each a chain of per-field tests read through the
 * getters: general data, the Custom counts, and the persons involved. copyFrom overwrites the
 * fields declared here from another instance through the same setters, so the null rules apply to
 * copied values too.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Every nested object field starts as a freshly constructed object. Until a setter stores null,
 * the getters for addresses, persons, procedures and vote results therefore return objects that
 * the blank checks and copyFrom can call methods on directly.
 */
public class WvpNiederschrift extends AbstractWvpEntity {

    /**
     * Fixed serialization version id. If instances are written with Java serialization, changing
     * this value makes data written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    // Ort der Niederschrift
    private String ortDerNiederschrift;

    // Datum der Niederschrift
    private String datumDerNiederschrift;

    // Einberufende Stellen
    private String einberufendeStellen;

    // Datum der Einladung
    private String datumDerEinladung;

    // Art der Einladung
    private String formDerEinladung;

    /**
     * Second invitation date, stored as free text with no format check in this class. Like the
     * other strings, the blank check counts it as empty when it is null, empty or whitespace only,
     * because StringUtils.isBlank treats all three alike.
     */
    private String datumDerEinladung2;

    /**
     * Form of the second invitation, paired with datumDerEinladung2 only by name. Both are copied
     * and blank-checked independently, so one may be set without the other.
     */
    private String formDerEinladung2;

    /**
     * Third invitation date, handled like datumDerEinladung2: free text with no validation, and
     * null allowed.
     */
    private String datumDerEinladung3;

    /**
     * Form of the third invitation. A null value stays null through its setter and through
     * copyFrom.
     */
    private String formDerEinladung3;

    // Anzahl der geladenen Mitglieder
    private Integer anzahlGeladene;

    // Ebene der Versammlung
    private WvpEbeneDerVersammlung ebeneDerVersammlung = WvpEbeneDerVersammlung.UNBEKANNT;

    // Art der Versammlung
    private WvpArtDerVersammlung artDerVersammlung = WvpArtDerVersammlung.UNBEKANNT;

    /**
     * Multiple-choice counterpart of artDerVersammlung that starts as an empty array rather than
     * null. Its setter stores whatever it is given and the getter returns this same array, so
     * changes a caller makes to the returned array alter this object.
     */
    private WvpArtDerVersammlung[] artDerVersammlungMehrfach = new WvpArtDerVersammlung[0];

    // Beginn der Versammlung
    private String datumDerVersammlung;

    // Beginn der Versammlung
    private String uhrzeitDerVersammlung;

    /**
     * Opening time as free text, kept separate from uhrzeitDerVersammlung. This class neither
     * compares the two values nor derives one from the other.
     */
    private String eroeffnungsuhrzeitDerVersammlung;

    // Versammlungsraum: Bezeichnung
    private String nameDesVersammlungsraumes;

    // Versammlungsraum: Anschrift
    private WvpAnschrift anschriftDesVersammlungsraumes = new WvpAnschrift();

    // Zweck der Vertreterversammlung
    private WvpZweckDerVertreterversammlung zweckDerVertreterversammlung = WvpZweckDerVertreterversammlung.UNBEKANNT;

    /**
     * Starts as null, unlike artDerVersammlungMehrfach. The getter replaces null with an empty
     * array on first read, so callers and the blank check always get an array from the getter even
     * though the field itself can be null.
     */
    private WvpZweckDerVertreterversammlung[] zweckDerVertreterversammlungMehrfach = null;

    // Anzahl der festgestellten Stimmberechtigten
    private Integer anzahlStimmberechtigter;

    /**
     * Nullable count tested in both isBlankOhneBeteiligteUndParitaetsangaben and
     * isParitaetsangabenBlank, so setting it makes both of them return false. Only null counts as
     * missing: a stored 0 is a value.
     */
    private Integer anzahlStimmberechtigterCustom1;

    /**
     * Nullable count that, like the other _1 and _2 counts, is tested only by
     * isParitaetsangabenBlank and not by isBlankOhneBeteiligteUndParitaetsangaben.
     */
    private Integer anzahlAngetretenerStimmberechtigterCustom1_1;

    private Integer anzahlAngetretenerStimmberechtigterCustom1_2;

    /**
     * Nullable count with no check here against the Angetretener counts or against
     * anzahlStimmberechtigterCustom1. Any combination of numbers is stored exactly as given.
     */
    private Integer anzahlGewaehlterStimmberechtigterCustom1_1;

    private Integer anzahlGewaehlterStimmberechtigterCustom1_2;

    /**
     * Second Custom total. Like anzahlStimmberechtigterCustom1, it appears in both the general and
     * the Paritaetsangaben blank checks.
     */
    private Integer anzahlStimmberechtigterCustom2;

    /**
     * Custom2 counterpart of the Angetretener counts for Custom1. It is only looked at by
     * isParitaetsangabenBlank and copyFrom.
     */
    private Integer anzahlAngetretenerStimmberechtigterCustom2_1;

    private Integer anzahlAngetretenerStimmberechtigterCustom2_2;

    /**
     * Custom2 counterpart of the Gewaehlter counts for Custom1. Null means not filled in, and no
     * relation to the other counts is enforced.
     */
    private Integer anzahlGewaehlterStimmberechtigterCustom2_1;

    private Integer anzahlGewaehlterStimmberechtigterCustom2_2;

    // Versammlungsleiter
    private WvpPersonendaten versammlungsleiter = new WvpPersonendaten();

    // Schriftführung
    private WvpPersonendaten schriftfuehrer = new WvpPersonendaten();

    // Mitunterzeichner 1
    private WvpPersonendaten mitunterzeichner1 = new WvpPersonendaten();

    // Mitunterzeichner 2
    private WvpPersonendaten mitunterzeichner2 = new WvpPersonendaten();

    // Mitunterzeichner 3
    private WvpPersonendaten mitunterzeichner3 = new WvpPersonendaten();

    // Mitunterzeichner 4
    private WvpPersonendaten mitunterzeichner4 = new WvpPersonendaten();

    // Mitunterzeichner 5
    private WvpPersonendaten mitunterzeichner5 = new WvpPersonendaten();

    // Zeitraum für die Wahl der Vertreter
    private String beginnZeitraumVertreterwahlen;

    /**
     * End of the period, free text paired with beginnZeitraumVertreterwahlen. No ordering between
     * begin and end is enforced, and either may be set alone.
     */
    private String endeZeitraumVertreterwahlen;

    // Wurden die Einladungen satzungsgemäß, in der vorgeschriebenen Form und
    // fristgerecht abgesandt?
    @Deprecated
    private boolean einladungenErfolgtenSatzungsmaessigFormUndFristgerecht;

    // Wie wurde die Stimmberechtigung festgestellt?
    @Deprecated
    private WvpArtDerFeststellungDerStimmberechtigung[] artDerFeststellungDerStimmberechtigungMehrfach = null;

    // Antrag auf Mehrfachnennungen
    private WvpAngabenZumAntragAufMehrfachnennungen angabenZumAntragAufMehrfachnennungen = WvpAngabenZumAntragAufMehrfachnennungen.UNBEKANNT;

    // Wurde eine geheime Abstimmung festgestellt?
    @Deprecated
    private boolean geheimeAbstimmungFestgestellt;

    // Hat jeder Teilnehmer das Recht, Bewerber vorzuschlagen?
    @Deprecated
    private boolean jederTeilnehmerHatDasRechtBewerberVorzuschlagen;

    // Hatten die Bewerber Gelegenheit, ihr Programm vorzustellen?
    @Deprecated
    private boolean bewerberHattenGelegenheitZuProgrammvorstellung;

    // Getroffene Feststellungen
    private WvpFeststellungArt[] feststellungen = new WvpFeststellungArt[0];

    // Art der Bewerberbenennung
    private WvpBewerberBenennungArt bewerberBenennung = WvpBewerberBenennungArt.UNBEKANNT;

    // Wahlbestimmung
    private WvpWahlbestimmung wahlbestimmung = WvpWahlbestimmung.UNBEKANNT;

    /**
     * Starts as null and is lazily replaced by an empty array in getWahlbestimmungMehrfach. The
     * single-valued wahlbestimmung beside it uses UNBEKANNT instead of null.
     */
    private WvpWahlbestimmung[] wahlbestimmungMehrfach = null;

    // Wahlverfahren
    private String wahlverfahren;

    // Wahlverfahren, Wahl aufgrund von Einzel-Abstimmungen mit Ja / Nein
    private WvpWahlverfahren wahlverfahrenEinzelnJaNein = new WvpWahlverfahren();

    // Wahlverfahren, Wahl aufgrund von Abstimmungen bzw. Stimmenvergabe
    private WvpWahlverfahren wahlverfahrenStimmenvergabe = new WvpWahlverfahren();

    // Wahlverfahren, Wahl im Block
    private WvpWahlverfahren wahlverfahrenBlockwahl = new WvpWahlverfahren();

    // Streichungen bei Blockwahlen
    private WvpBlockwahlStreichungArt wahlverfahrenBlockwahlStreichungArt = WvpBlockwahlStreichungArt.UNBEKANNT;

    // Wahlergebnis für Bewerber
    private WvpMehrheitswahl mehrheitswahlBewerber = new WvpMehrheitswahl();

    // Wahlergebnis für Stichwahl für Bewerber
    private WvpMehrheitswahl stichwahlBewerber = new WvpMehrheitswahl();

    // Wahlergebnis: Abstimmungsergebnis
    private WvpAbstimmungsergebnis wahlverfahrenAbstimmungsergebnis = new WvpAbstimmungsergebnis();

    // Wahlbestimmung für Ersatzbewerber
    private WvpWahlbestimmungErsatzArt wahlbestimmungErsatz = WvpWahlbestimmungErsatzArt.UNBEKANNT;

    // Wahlergebnis für Ersatzbewerber
    private WvpMehrheitswahl mehrheitswahlErsatzbewerber = new WvpMehrheitswahl();

    // Wahlergebnis für Stichwahl für Ersatzbewerber
    private WvpMehrheitswahl stichwahlErsatzbewerber = new WvpMehrheitswahl();

    // Wahlergebnis: Abstimmungsergebnis für Ersatzbewerber
    private WvpAbstimmungsergebnis wahlverfahrenErsatzAbstimmungsergebnis = new WvpAbstimmungsergebnis();

    // Art der Festlegung der Reihenfolge auf den Listenplätzen
    private WvpReihefolgeFestlegungArt festlegungDerReihenfolgeListenplaetze = WvpReihefolgeFestlegungArt.UNBEKANNT;

    // Einzeln gewählte Listenplätze
    private String einzelnGewaehlteListenplaetze;

    // Gemeinsam gewählte Listenplätze
    private String gemeinsamGewaehlteListenplaetze;

    // Festlegung der Reihenfolge auf den Listenplätzen
    private String festlegungDerReihenfolgeListenplaetzeFreitext;

    // Art der Festlegung der Reihenfolge auf den Ersatzplätzen
    private WvpReihefolgeFestlegungArt festlegungDerReihenfolgeErsatzplaetze = WvpReihefolgeFestlegungArt.UNBEKANNT;

    // Einzeln gewählte Ersatzplätze
    private String einzelnGewaehlteErsatzplaetze;

    // Gemeinsam gewählte Ersatzplätze
    private String gemeinsamGewaehlteErsatzplaetze;

    // Festlegung der Reihenfolge auf den Ersatzplätzen
    private String festlegungDerReihenfolgeErsatzplaetzeFreitext;

    // Nachrückverfahren
    private WvpNachrueckverfahrenArt[] nachrueckverfahrenArt = new WvpNachrueckverfahrenArt[0];

    // Nachrückverfahren
    private String nachrueckverfahrenFreitext;

    // Nachrückverfahren Abstimmungsergebnis
    private WvpAbstimmungsergebnis nachrueckverfahrenAbstimmungsergebnis = new WvpAbstimmungsergebnis();

    // Art der Erhöhung der Anzahl der Bewerber
    private WvpErhoehungAnzahlBewerberArt erhoehungAnzahlBewerberArt = WvpErhoehungAnzahlBewerberArt.UNBEKANNT;

    // Gemeinsamer Wahlvorschlag: Art der Versammlung
    private WvpGemeinsamerWahlvorschlagVersammlungArt gemeinsamerWahlvorschlagVersammlungArt = WvpGemeinsamerWahlvorschlagVersammlungArt.GEMEINSAME_VERSAMMLUNG;

    // Gemeinsamer Wahlvorschlag: Einverständnis festgestellt
    private boolean gemeinsamerWahlvorschlagEinverstaendnis = false;

    // Gemeinsamer Wahlvorschlag: Abstimmungsergebnis Einverständnis
    private WvpAbstimmungsergebnis gemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis = new WvpAbstimmungsergebnis();

    // Gemeinsamer Wahlvorschlag: Fehlschlag
    private boolean gemeinsamerWahlvorschlagFehlschlag = false;

    // Gemeinsamer Wahlvorschlag: Abstimmungsergebnis Fehlschlag
    private WvpAbstimmungsergebnis gemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis = new WvpAbstimmungsergebnis();

    // Zurücknahme des Wahlvorschlags
    private String zuruecknahmeDesWahlvorschlags;

    // Zurücknahme des Wahlvorschlags: Abstimmungsergebnis
    private WvpAbstimmungsergebnis zuruecknahmeDesWahlvorschlagsAbstimmungsergebnis = new WvpAbstimmungsergebnis();

    // Einwendungen
    private WvpEinwendungenArt einwendungenArt = WvpEinwendungenArt.UNBEKANNT;

    // Nummern der Einwendungen (Anlage 1)
    private String nummernAnlage1;

    // Nummern der Einwendungen (Anlage 2)
    private String nummernAnlage2;

    // Einwendungen für Ersatzbewerber
    private WvpEinwendungenArt einwendungenArtErsatz = WvpEinwendungenArt.UNBEKANNT;

    // Nummern der Einwendungen für Ersatzbewerber (Anlage 1)
    private String nummernAnlage1Ersatz;

    // Nummern der Einwendungen für Ersatzbewerber (Anlage 2)
    private String nummernAnlage2Ersatz;

    // Bestimmter Teilnehmer 1
    @Deprecated
    private String bestimmterTeilnehmer1VornameUndFamilienname;

    // Bestimmter Teilnehmer 2
    @Deprecated
    private String bestimmterTeilnehmer2VornameUndFamilienname;

    // Bestimmter Teilnehmer 3
    @Deprecated
    private String bestimmterTeilnehmer3VornameUndFamilienname;

    // Bestimmter Teilnehmer 4
    @Deprecated
    private String bestimmterTeilnehmer4VornameUndFamilienname;

    /**
     * Person object for slot 1, held alongside the deprecated name string
     * bestimmterTeilnehmer1VornameUndFamilienname. The two are stored and copied independently,
     * and nothing here keeps them in sync. copyFrom fills this object in place, so references
     * obtained from the getter earlier stay attached to this record.
     */
    private WvpAufstellungsversammlungsPerson bestimmterTeilnehmer1 = new WvpAufstellungsversammlungsPerson();

    /**
     * Slot 2, with the same rules as slot 1: an eager default object, filled in place by copyFrom,
     * and tested by isBeteiligteBlank through isBlank and isZugleichMitunterzeichner.
     */
    private WvpAufstellungsversammlungsPerson bestimmterTeilnehmer2 = new WvpAufstellungsversammlungsPerson();

    /**
     * Slot 3, handled exactly like the other Teilnehmer slots.
     */
    private WvpAufstellungsversammlungsPerson bestimmterTeilnehmer3 = new WvpAufstellungsversammlungsPerson();

    /**
     * Slot 4, the last Teilnehmer slot checked in isBeteiligteBlank and copied in copyFrom.
     */
    private WvpAufstellungsversammlungsPerson bestimmterTeilnehmer4 = new WvpAufstellungsversammlungsPerson();

    // Bemerkungen
    private String bemerkungen;

    public String getOrtDerNiederschrift() {
        return ortDerNiederschrift;
    }

    public void setOrtDerNiederschrift(String ortDerNiederschrift) {
        this.ortDerNiederschrift = ortDerNiederschrift;
    }

    public String getDatumDerNiederschrift() {
        return datumDerNiederschrift;
    }

    public void setDatumDerNiederschrift(String datumDerNiederschrift) {
        this.datumDerNiederschrift = datumDerNiederschrift;
    }

    public String getEinberufendeStellen() {
        return einberufendeStellen;
    }

    public void setEinberufendeStellen(String einberufendeStellen) {
        this.einberufendeStellen = einberufendeStellen;
    }

    public String getDatumDerEinladung() {
        return datumDerEinladung;
    }

    public void setDatumDerEinladung(String datumDerEinladung) {
        this.datumDerEinladung = datumDerEinladung;
    }

    public String getFormDerEinladung() {
        return formDerEinladung;
    }

    public void setFormDerEinladung(String formDerEinladung) {
        this.formDerEinladung = formDerEinladung;
    }

    public String getDatumDerEinladung2() {
        return datumDerEinladung2;
    }

    public void setDatumDerEinladung2(String datumDerEinladung2) {
        this.datumDerEinladung2 = datumDerEinladung2;
    }

    public String getFormDerEinladung2() {
        return formDerEinladung2;
    }

    public void setFormDerEinladung2(String formDerEinladung2) {
        this.formDerEinladung2 = formDerEinladung2;
    }

    public String getDatumDerEinladung3() {
        return datumDerEinladung3;
    }

    public void setDatumDerEinladung3(String datumDerEinladung3) {
        this.datumDerEinladung3 = datumDerEinladung3;
    }

    public String getFormDerEinladung3() {
        return formDerEinladung3;
    }

    public void setFormDerEinladung3(String formDerEinladung3) {
        this.formDerEinladung3 = formDerEinladung3;
    }

    /**
     * Returns null when no number was entered. The blank check tests only for null, so an explicit
     * 0 counts as filled in.
     */
    public Integer getAnzahlGeladene() {
        return anzahlGeladene;
    }

    public void setAnzahlGeladene(Integer anzahlGeladene) {
        this.anzahlGeladene = anzahlGeladene;
    }

    public WvpEbeneDerVersammlung getEbeneDerVersammlung() {
        return ebeneDerVersammlung;
    }

    /**
     * Null is stored as UNBEKANNT, so the getter never returns null and the blank check can call
     * isBlank on the result. For example, setEbeneDerVersammlung(null) followed by
     * getEbeneDerVersammlung() yields UNBEKANNT.
     */
    public void setEbeneDerVersammlung(WvpEbeneDerVersammlung ebeneDerVersammlung) {
        this.ebeneDerVersammlung = ebeneDerVersammlung == null ? WvpEbeneDerVersammlung.UNBEKANNT : ebeneDerVersammlung;
    }

    public WvpArtDerVersammlung getArtDerVersammlung() {
        return artDerVersammlung;
    }

    /**
     * Same null rule as the level: null becomes UNBEKANNT, so copyFrom and the blank check always
     * see an enum constant.
     */
    public void setArtDerVersammlung(WvpArtDerVersammlung artDerVersammlung) {
        this.artDerVersammlung = artDerVersammlung == null ? WvpArtDerVersammlung.UNBEKANNT : artDerVersammlung;
    }

    public WvpArtDerVersammlung[] getArtDerVersammlungMehrfach() {
        return artDerVersammlungMehrfach;
    }

    /**
     * Stores the given array as it is, null included, without copying it. The caller and this
     * object then hold the same array.
     */
    public void setArtDerVersammlungMehrfach(WvpArtDerVersammlung[] artDerVersammlungMehrfach) {
        this.artDerVersammlungMehrfach = artDerVersammlungMehrfach;
    }

    public String getDatumDerVersammlung() {
        return datumDerVersammlung;
    }

    public void setDatumDerVersammlung(String datumDerVersammlung) {
        this.datumDerVersammlung = datumDerVersammlung;
    }

    public String getUhrzeitDerVersammlung() {
        return uhrzeitDerVersammlung;
    }

    public void setUhrzeitDerVersammlung(String uhrzeitDerVersammlung) {
        this.uhrzeitDerVersammlung = uhrzeitDerVersammlung;
    }

    public String getEroeffnungsuhrzeitDerVersammlung() {
        return eroeffnungsuhrzeitDerVersammlung;
    }

    public void setEroeffnungsuhrzeitDerVersammlung(String eroeffnungsuhrzeitDerVersammlung) {
        this.eroeffnungsuhrzeitDerVersammlung = eroeffnungsuhrzeitDerVersammlung;
    }

    public String getNameDesVersammlungsraumes() {
        return nameDesVersammlungsraumes;
    }

    public void setNameDesVersammlungsraumes(String nameDesVersammlungsraumes) {
        this.nameDesVersammlungsraumes = nameDesVersammlungsraumes;
    }

    /**
     * Returns the live address object, so edits made through it change this record directly.
     */
    public WvpAnschrift getAnschriftDesVersammlungsraumes() {
        return anschriftDesVersammlungsraumes;
    }

    /**
     * Callers must pass an object here, because isBlankOhneBeteiligteUndParitaetsangaben and
     * copyFrom call methods on the stored address without a null check.
     */
    public void setAnschriftDesVersammlungsraumes(WvpAnschrift anschriftDesVersammlungsraumes) {
        this.anschriftDesVersammlungsraumes = anschriftDesVersammlungsraumes;
    }

    public WvpZweckDerVertreterversammlung getZweckDerVertreterversammlung() {
        return zweckDerVertreterversammlung;
    }

    /**
     * Null is replaced by UNBEKANNT, keeping getZweckDerVertreterversammlung().isBlank() callable
     * in the blank check.
     */
    public void setZweckDerVertreterversammlung(WvpZweckDerVertreterversammlung zweckDerVertreterversammlung) {
        this.zweckDerVertreterversammlung = zweckDerVertreterversammlung == null ? WvpZweckDerVertreterversammlung.UNBEKANNT : zweckDerVertreterversammlung;
    }

    /**
     * Lazy initialization means this getter has a side effect. The first call on a null field
     * stores a new empty array, and later calls return that same array. When copyFrom calls it on
     * the other instance, it also sets that instance's field.
     */
    public WvpZweckDerVertreterversammlung[] getZweckDerVertreterversammlungMehrfach() {
        if (zweckDerVertreterversammlungMehrfach == null) {
            zweckDerVertreterversammlungMehrfach = new WvpZweckDerVertreterversammlung[0];
        }

        return zweckDerVertreterversammlungMehrfach;
    }

    /**
     * Stores null as given. The next getter call turns it into an empty array.
     */
    public void setZweckDerVertreterversammlungMehrfach(WvpZweckDerVertreterversammlung[] zweckDerVertreterversammlungMehrfach) {
        this.zweckDerVertreterversammlungMehrfach = zweckDerVertreterversammlungMehrfach;
    }

    /**
     * Nullable total. Only null makes the blank check treat it as missing, so 0 still marks the
     * record as filled.
     */
    public Integer getAnzahlStimmberechtigter() {
        return anzahlStimmberechtigter;
    }

    public void setAnzahlStimmberechtigter(Integer anzahlStimmberechtigter) {
        this.anzahlStimmberechtigter = anzahlStimmberechtigter;
    }

    public Integer getAnzahlStimmberechtigterCustom1() {
        return anzahlStimmberechtigterCustom1;
    }

    public void setAnzahlStimmberechtigterCustom1(Integer anzahlStimmberechtigterCustom1) {
        this.anzahlStimmberechtigterCustom1 = anzahlStimmberechtigterCustom1;
    }

    public Integer getAnzahlAngetretenerStimmberechtigterCustom1_1() {
        return anzahlAngetretenerStimmberechtigterCustom1_1;
    }

    public void setAnzahlAngetretenerStimmberechtigterCustom1_1(Integer anzahlAngetretenerStimmberechtigterCustom1_1) {
        this.anzahlAngetretenerStimmberechtigterCustom1_1 = anzahlAngetretenerStimmberechtigterCustom1_1;
    }

    public Integer getAnzahlAngetretenerStimmberechtigterCustom1_2() {
        return anzahlAngetretenerStimmberechtigterCustom1_2;
    }

    public void setAnzahlAngetretenerStimmberechtigterCustom1_2(Integer anzahlAngetretenerStimmberechtigterCustom1_2) {
        this.anzahlAngetretenerStimmberechtigterCustom1_2 = anzahlAngetretenerStimmberechtigterCustom1_2;
    }

    public void setAnzahlGewaehlterStimmberechtigterCustom1_1(Integer anzahlGewaehlterStimmberechtigterCustom1_1) {
        this.anzahlGewaehlterStimmberechtigterCustom1_1 = anzahlGewaehlterStimmberechtigterCustom1_1;
    }

    public Integer getAnzahlGewaehlterStimmberechtigterCustom1_1() {
        return anzahlGewaehlterStimmberechtigterCustom1_1;
    }

    public void setAnzahlGewaehlterStimmberechtigterCustom1_2(Integer anzahlGewaehlterStimmberechtigterCustom1_2) {
        this.anzahlGewaehlterStimmberechtigterCustom1_2 = anzahlGewaehlterStimmberechtigterCustom1_2;
    }

    public Integer getAnzahlGewaehlterStimmberechtigterCustom1_2() {
        return anzahlGewaehlterStimmberechtigterCustom1_2;
    }

    public Integer getAnzahlStimmberechtigterCustom2() {
        return anzahlStimmberechtigterCustom2;
    }

    public void setAnzahlStimmberechtigterCustom2(Integer anzahlStimmberechtigterCustom2) {
        this.anzahlStimmberechtigterCustom2 = anzahlStimmberechtigterCustom2;
    }

    public Integer getAnzahlAngetretenerStimmberechtigterCustom2_1() {
        return anzahlAngetretenerStimmberechtigterCustom2_1;
    }

    public void setAnzahlAngetretenerStimmberechtigterCustom2_1(Integer anzahlAngetretenerStimmberechtigterCustom2_1) {
        this.anzahlAngetretenerStimmberechtigterCustom2_1 = anzahlAngetretenerStimmberechtigterCustom2_1;
    }

    public Integer getAnzahlAngetretenerStimmberechtigterCustom2_2() {
        return anzahlAngetretenerStimmberechtigterCustom2_2;
    }

    public void setAnzahlAngetretenerStimmberechtigterCustom2_2(Integer anzahlAngetretenerStimmberechtigterCustom2_2) {
        this.anzahlAngetretenerStimmberechtigterCustom2_2 = anzahlAngetretenerStimmberechtigterCustom2_2;
    }

    public Integer getAnzahlGewaehlterStimmberechtigterCustom2_1() {
        return anzahlGewaehlterStimmberechtigterCustom2_1;
    }

    public void setAnzahlGewaehlterStimmberechtigterCustom2_1(Integer anzahlGewaehlterStimmberechtigterCustom2_1) {
        this.anzahlGewaehlterStimmberechtigterCustom2_1 = anzahlGewaehlterStimmberechtigterCustom2_1;
    }

    public Integer getAnzahlGewaehlterStimmberechtigterCustom2_2() {
        return anzahlGewaehlterStimmberechtigterCustom2_2;
    }

    public void setAnzahlGewaehlterStimmberechtigterCustom2_2(Integer anzahlGewaehlterStimmberechtigterCustom2_2) {
        this.anzahlGewaehlterStimmberechtigterCustom2_2 = anzahlGewaehlterStimmberechtigterCustom2_2;
    }

    public WvpPersonendaten getVersammlungsleiter() {
        return versammlungsleiter;
    }

    /**
     * Callers must pass an object, because isBeteiligteBlank calls isBlank on it and copyFrom
     * calls copyFrom on it without a null check.
     */
    public void setVersammlungsleiter(WvpPersonendaten versammlungsleiter) {
        this.versammlungsleiter = versammlungsleiter;
    }

    public WvpPersonendaten getSchriftfuehrer() {
        return schriftfuehrer;
    }

    public void setSchriftfuehrer(WvpPersonendaten schriftfuehrer) {
        this.schriftfuehrer = schriftfuehrer;
    }

    public WvpPersonendaten getMitunterzeichner1() {
        return mitunterzeichner1;
    }

    /**
     * Same rule as for the other persons: isBeteiligteBlank and copyFrom call methods on this
     * object, so it must not be null. The setter replaces the object rather than copying into it.
     */
    public void setMitunterzeichner1(WvpPersonendaten mitunterzeichner1) {
        this.mitunterzeichner1 = mitunterzeichner1;
    }

    public WvpPersonendaten getMitunterzeichner2() {
        return mitunterzeichner2;
    }

    public void setMitunterzeichner2(WvpPersonendaten mitunterzeichner2) {
        this.mitunterzeichner2 = mitunterzeichner2;
    }

    public WvpPersonendaten getMitunterzeichner3() {
        return mitunterzeichner3;
    }

    public void setMitunterzeichner3(WvpPersonendaten mitunterzeichner3) {
        this.mitunterzeichner3 = mitunterzeichner3;
    }

    public WvpPersonendaten getMitunterzeichner4() {
        return mitunterzeichner4;
    }

    public void setMitunterzeichner4(WvpPersonendaten mitunterzeichner4) {
        this.mitunterzeichner4 = mitunterzeichner4;
    }

    public WvpPersonendaten getMitunterzeichner5() {
        return mitunterzeichner5;
    }

    public void setMitunterzeichner5(WvpPersonendaten mitunterzeichner5) {
        this.mitunterzeichner5 = mitunterzeichner5;
    }

    public String getBeginnZeitraumVertreterwahlen() {
        return beginnZeitraumVertreterwahlen;
    }

    public void setBeginnZeitraumVertreterwahlen(String beginnZeitraumVertreterwahlen) {
        this.beginnZeitraumVertreterwahlen = beginnZeitraumVertreterwahlen;
    }

    public String getEndeZeitraumVertreterwahlen() {
        return endeZeitraumVertreterwahlen;
    }

    public void setEndeZeitraumVertreterwahlen(String endeZeitraumVertreterwahlen) {
        this.endeZeitraumVertreterwahlen = endeZeitraumVertreterwahlen;
    }

    /**
     * Deprecated but still read by isBlankOhneBeteiligteUndParitaetsangaben, where true marks the
     * record as not blank, and by copyFrom.
     */
    @Deprecated
    public boolean isEinladungenErfolgtenSatzungsmaessigFormUndFristgerecht() {
        return einladungenErfolgtenSatzungsmaessigFormUndFristgerecht;
    }

    @Deprecated
    public void setEinladungenErfolgtenSatzungsmaessigFormUndFristgerecht(
            boolean einladungenErfolgtenSatzungsmaessigFormUndFristgerecht) {
        this.einladungenErfolgtenSatzungsmaessigFormUndFristgerecht = einladungenErfolgtenSatzungsmaessigFormUndFristgerecht;
    }

    /**
     * Lazy initialization as in getZweckDerVertreterversammlungMehrfach: a null field is replaced
     * by an empty array on first read, so the blank check can take its length.
     */
    @Deprecated
    public WvpArtDerFeststellungDerStimmberechtigung[] getArtDerFeststellungDerStimmberechtigungMehrfach() {
        if (artDerFeststellungDerStimmberechtigungMehrfach == null) {
            artDerFeststellungDerStimmberechtigungMehrfach = new WvpArtDerFeststellungDerStimmberechtigung[0];
        }

        return artDerFeststellungDerStimmberechtigungMehrfach;
    }

    /**
     * Stores null unchanged. getArtDerFeststellungDerStimmberechtigungMehrfach later swaps it for
     * an empty array.
     */
    public void setArtDerFeststellungDerStimmberechtigungMehrfach(
            WvpArtDerFeststellungDerStimmberechtigung[] artDerFeststellungDerStimmberechtigungMehrfach) {
        this.artDerFeststellungDerStimmberechtigungMehrfach = artDerFeststellungDerStimmberechtigungMehrfach;
    }

    /**
     * Treats a null value as unknown, so this returns true both for null and for a value whose
     * isUnbekannt is true.
     */
    public boolean isAntragAufMehrfachnennungenUnbekannt() {
        return getAngabenZumAntragAufMehrfachnennungen() == null || getAngabenZumAntragAufMehrfachnennungen().isUnbekannt();
    }

    /**
     * Returns false when the value is null, and otherwise delegates to isGestellt.
     */
    public boolean isAntragAufMehrfachnennungenGestellt() {
        return getAngabenZumAntragAufMehrfachnennungen() != null && getAngabenZumAntragAufMehrfachnennungen().isGestellt();
    }

    /**
     * Returns false when the value is null, and otherwise delegates to isNichtGestellt. This is
     * not simply the negation of isAntragAufMehrfachnennungenGestellt, since both can be false at
     * the same time.
     */
    public boolean isAntragAufMehrfachnennungenNichtGestellt() {
        return getAngabenZumAntragAufMehrfachnennungen() != null && getAngabenZumAntragAufMehrfachnennungen().isNichtGestellt();
    }

    /**
     * Derived rather than stored: true only when the request was made and not rejected. With a
     * value whose isGestellt is true and isAbgelehnt is false, this returns true. If isAbgelehnt
     * is also true, it returns false. A null value gives false because
     * isAntragAufMehrfachnennungenGestellt is already false.
     */
    public boolean isAntragAufMehrfachnennungenBeschlossen() {
        return isAntragAufMehrfachnennungenGestellt() && !isAntragAufMehrfachnennungenAbgelehnt();
    }

    /**
     * Returns false for null, and otherwise delegates to isAbgelehnt. This is the second input of
     * isAntragAufMehrfachnennungenBeschlossen.
     */
    public boolean isAntragAufMehrfachnennungenAbgelehnt() {
        return getAngabenZumAntragAufMehrfachnennungen() != null && getAngabenZumAntragAufMehrfachnennungen().isAbgelehnt();
    }

    public WvpAngabenZumAntragAufMehrfachnennungen getAngabenZumAntragAufMehrfachnennungen() {
        return angabenZumAntragAufMehrfachnennungen;
    }

    /**
     * Stores null as given, with no UNBEKANNT substitution. The isAntragAufMehrfachnennungen
     * methods above are written to handle a null value.
     */
    public void setAngabenZumAntragAufMehrfachnennungen(WvpAngabenZumAntragAufMehrfachnennungen angabenZumAntragAufMehrfachnennungen) {
        this.angabenZumAntragAufMehrfachnennungen = angabenZumAntragAufMehrfachnennungen;
    }

    /**
     * Deprecated flag that still counts in the blank check: true makes
     * isBlankOhneBeteiligteUndParitaetsangaben return false. copyFrom also carries it over.
     */
    @Deprecated
    public boolean isGeheimeAbstimmungFestgestellt() {
        return geheimeAbstimmungFestgestellt;
    }

    @Deprecated
    public void setGeheimeAbstimmungFestgestellt(boolean geheimeAbstimmungFestgestellt) {
        this.geheimeAbstimmungFestgestellt = geheimeAbstimmungFestgestellt;
    }

    /**
     * Deprecated, yet still part of the blank check and copyFrom, like the other deprecated
     * booleans.
     */
    @Deprecated
    public boolean isJederTeilnehmerHatDasRechtBewerberVorzuschlagen() {
        return jederTeilnehmerHatDasRechtBewerberVorzuschlagen;
    }

    @Deprecated
    public void setJederTeilnehmerHatDasRechtBewerberVorzuschlagen(boolean jederTeilnehmerHatDasRechtBewerberVorzuschlagen) {
        this.jederTeilnehmerHatDasRechtBewerberVorzuschlagen = jederTeilnehmerHatDasRechtBewerberVorzuschlagen;
    }

    /**
     * Deprecated. When this returns true, the record as a whole is not blank.
     */
    @Deprecated
    public boolean isBewerberHattenGelegenheitZuProgrammvorstellung() {
        return bewerberHattenGelegenheitZuProgrammvorstellung;
    }

    @Deprecated
    public void setBewerberHattenGelegenheitZuProgrammvorstellung(boolean bewerberHattenGelegenheitZuProgrammvorstellung) {
        this.bewerberHattenGelegenheitZuProgrammvorstellung = bewerberHattenGelegenheitZuProgrammvorstellung;
    }

    /**
     * Never null: the field starts as an empty array and the setter replaces null, so
     * isFeststellungVorhanden can wrap it without a null test. The returned array is this object's
     * own.
     */
    public WvpFeststellungArt[] getFeststellungen() {
        return feststellungen;
    }

    /**
     * requireNonNullElseGet calls the supplier only when the argument is null, so a non-null array
     * is stored as it is and null becomes a fresh empty array.
     */
    public void setFeststellungen(WvpFeststellungArt[] feststellungen) {
        this.feststellungen = Objects.requireNonNullElseGet(feststellungen, () -> new WvpFeststellungArt[0]);
    }

    /**
     * Linear search using equals over the fixed-size list view that Arrays.asList gives of the
     * array, without copying it. For example, if feststellungen holds two entries, asking for any
     * third value returns false. Duplicates do not change the result, and a null argument returns
     * true only if the array contains a null element.
     */
    public boolean isFeststellungVorhanden(WvpFeststellungArt feststellungArt) {
        return Arrays.asList(getFeststellungen()).contains(feststellungArt);
    }

    public WvpBewerberBenennungArt getBewerberBenennung() {
        return bewerberBenennung;
    }

    /**
     * Null is turned into UNBEKANNT so getBewerberBenennung().isBlank() in the blank check always
     * has a receiver.
     */
    public void setBewerberBenennung(WvpBewerberBenennungArt bewerberBenennung) {
        this.bewerberBenennung = bewerberBenennung == null ? WvpBewerberBenennungArt.UNBEKANNT : bewerberBenennung;
    }

    public WvpWahlbestimmung getWahlbestimmung() {
        return wahlbestimmung;
    }

    /**
     * Null is turned into UNBEKANNT. The Mehrfach array beside this field uses an empty array for
     * the same purpose.
     */
    public void setWahlbestimmung(WvpWahlbestimmung wahlbestimmung) {
        this.wahlbestimmung = wahlbestimmung == null ? WvpWahlbestimmung.UNBEKANNT : wahlbestimmung;
    }

    /**
     * Lazy initialization: a null field becomes an empty array on first read, and that array is
     * kept and returned afterwards.
     */
    public WvpWahlbestimmung[] getWahlbestimmungMehrfach() {
        if (wahlbestimmungMehrfach == null) {
            wahlbestimmungMehrfach = new WvpWahlbestimmung[0];
        }

        return wahlbestimmungMehrfach;
    }

    public void setWahlbestimmungMehrfach(WvpWahlbestimmung[] wahlbestimmungMehrfach) {
        this.wahlbestimmungMehrfach = wahlbestimmungMehrfach;
    }

    public String getWahlverfahren() {
        return wahlverfahren;
    }

    public void setWahlverfahren(String wahlverfahren) {
        this.wahlverfahren = wahlverfahren;
    }

    public WvpWahlverfahren getWahlverfahrenEinzelnJaNein() {
        return wahlverfahrenEinzelnJaNein;
    }

    /**
     * Accepts any object, including null. copyFrom always passes a newly constructed object here.
     */
    public void setWahlverfahrenEinzelnJaNein(WvpWahlverfahren wahlverfahrenEinzelnJaNein) {
        this.wahlverfahrenEinzelnJaNein = wahlverfahrenEinzelnJaNein;
    }

    public WvpWahlverfahren getWahlverfahrenStimmenvergabe() {
        return wahlverfahrenStimmenvergabe;
    }

    public void setWahlverfahrenStimmenvergabe(WvpWahlverfahren wahlverfahrenStimmenvergabe) {
        this.wahlverfahrenStimmenvergabe = wahlverfahrenStimmenvergabe;
    }

    public WvpWahlverfahren getWahlverfahrenBlockwahl() {
        return wahlverfahrenBlockwahl;
    }

    public void setWahlverfahrenBlockwahl(WvpWahlverfahren wahlverfahrenBlockwahl) {
        this.wahlverfahrenBlockwahl = wahlverfahrenBlockwahl;
    }

    public WvpBlockwahlStreichungArt getWahlverfahrenBlockwahlStreichungArt() {
        return wahlverfahrenBlockwahlStreichungArt;
    }

    /**
     * Null is replaced by UNBEKANNT, as for the other single-valued enum fields. The conditional
     * simply spans two lines.
     */
    public void setWahlverfahrenBlockwahlStreichungArt(WvpBlockwahlStreichungArt wahlverfahrenBlockwahlStreichungArt) {
        this.wahlverfahrenBlockwahlStreichungArt = wahlverfahrenBlockwahlStreichungArt == null ? WvpBlockwahlStreichungArt.UNBEKANNT
                : wahlverfahrenBlockwahlStreichungArt;
    }

    public WvpMehrheitswahl getMehrheitswahlBewerber() {
        return mehrheitswahlBewerber;
    }

    public void setMehrheitswahlBewerber(WvpMehrheitswahl mehrheitswahlBewerber) {
        this.mehrheitswahlBewerber = mehrheitswahlBewerber;
    }

    public WvpMehrheitswahl getStichwahlBewerber() {
        return stichwahlBewerber;
    }

    public void setStichwahlBewerber(WvpMehrheitswahl stichwahlBewerber) {
        this.stichwahlBewerber = stichwahlBewerber;
    }

    public WvpAbstimmungsergebnis getWahlverfahrenAbstimmungsergebnis() {
        return wahlverfahrenAbstimmungsergebnis;
    }

    public void setWahlverfahrenAbstimmungsergebnis(WvpAbstimmungsergebnis wahlverfahrenAbstimmungsergebnis) {
        this.wahlverfahrenAbstimmungsergebnis = wahlverfahrenAbstimmungsergebnis;
    }

    public WvpWahlbestimmungErsatzArt getWahlbestimmungErsatz() {
        return wahlbestimmungErsatz;
    }

    /**
     * Stores null as given, unlike the neighboring enum setters that substitute UNBEKANNT.
     * copyFrom therefore carries a null from the other instance over unchanged.
     */
    public void setWahlbestimmungErsatz(WvpWahlbestimmungErsatzArt wahlbestimmungErsatz) {
        this.wahlbestimmungErsatz = wahlbestimmungErsatz;
    }

    public WvpMehrheitswahl getMehrheitswahlErsatzbewerber() {
        return mehrheitswahlErsatzbewerber;
    }

    public void setMehrheitswahlErsatzbewerber(WvpMehrheitswahl mehrheitswahlErsatzbewerber) {
        this.mehrheitswahlErsatzbewerber = mehrheitswahlErsatzbewerber;
    }

    public WvpMehrheitswahl getStichwahlErsatzbewerber() {
        return stichwahlErsatzbewerber;
    }

    public void setStichwahlErsatzbewerber(WvpMehrheitswahl stichwahlErsatzbewerber) {
        this.stichwahlErsatzbewerber = stichwahlErsatzbewerber;
    }

    public WvpAbstimmungsergebnis getWahlverfahrenErsatzAbstimmungsergebnis() {
        return wahlverfahrenErsatzAbstimmungsergebnis;
    }

    public void setWahlverfahrenErsatzAbstimmungsergebnis(WvpAbstimmungsergebnis wahlverfahrenErsatzAbstimmungsergebnis) {
        this.wahlverfahrenErsatzAbstimmungsergebnis = wahlverfahrenErsatzAbstimmungsergebnis;
    }

    public WvpReihefolgeFestlegungArt getFestlegungDerReihenfolgeListenplaetze() {
        return festlegungDerReihenfolgeListenplaetze;
    }

    /**
     * Null becomes UNBEKANNT, so the blank check can call isBlank on the list-place ordering
     * without a null test.
     */
    public void setFestlegungDerReihenfolgeListenplaetze(WvpReihefolgeFestlegungArt festlegungDerReihenfolgeListenplaetze) {
        this.festlegungDerReihenfolgeListenplaetze = festlegungDerReihenfolgeListenplaetze == null ? WvpReihefolgeFestlegungArt.UNBEKANNT
                : festlegungDerReihenfolgeListenplaetze;
    }

    public String getEinzelnGewaehlteListenplaetze() {
        return einzelnGewaehlteListenplaetze;
    }

    public void setEinzelnGewaehlteListenplaetze(String einzelnGewaehlteListenplaetze) {
        this.einzelnGewaehlteListenplaetze = einzelnGewaehlteListenplaetze;
    }

    public String getGemeinsamGewaehlteListenplaetze() {
        return gemeinsamGewaehlteListenplaetze;
    }

    public void setGemeinsamGewaehlteListenplaetze(String gemeinsamGewaehlteListenplaetze) {
        this.gemeinsamGewaehlteListenplaetze = gemeinsamGewaehlteListenplaetze;
    }

    public String getFestlegungDerReihenfolgeListenplaetzeFreitext() {
        return festlegungDerReihenfolgeListenplaetzeFreitext;
    }

    public void setFestlegungDerReihenfolgeListenplaetzeFreitext(String festlegungDerReihenfolgeListenplaetzeFreitext) {
        this.festlegungDerReihenfolgeListenplaetzeFreitext = festlegungDerReihenfolgeListenplaetzeFreitext;
    }

    public WvpReihefolgeFestlegungArt getFestlegungDerReihenfolgeErsatzplaetze() {
        return festlegungDerReihenfolgeErsatzplaetze;
    }

    /**
     * Same rule for the Ersatz ordering: null becomes UNBEKANNT.
     */
    public void setFestlegungDerReihenfolgeErsatzplaetze(WvpReihefolgeFestlegungArt festlegungDerReihenfolgeErsatzplaetze) {
        this.festlegungDerReihenfolgeErsatzplaetze = festlegungDerReihenfolgeErsatzplaetze == null ? WvpReihefolgeFestlegungArt.UNBEKANNT
                : festlegungDerReihenfolgeErsatzplaetze;
    }

    public String getEinzelnGewaehlteErsatzplaetze() {
        return einzelnGewaehlteErsatzplaetze;
    }

    public void setEinzelnGewaehlteErsatzplaetze(String einzelnGewaehlteErsatzplaetze) {
        this.einzelnGewaehlteErsatzplaetze = einzelnGewaehlteErsatzplaetze;
    }

    public String getGemeinsamGewaehlteErsatzplaetze() {
        return gemeinsamGewaehlteErsatzplaetze;
    }

    public void setGemeinsamGewaehlteErsatzplaetze(String gemeinsamGewaehlteErsatzplaetze) {
        this.gemeinsamGewaehlteErsatzplaetze = gemeinsamGewaehlteErsatzplaetze;
    }

    public String getFestlegungDerReihenfolgeErsatzplaetzeFreitext() {
        return festlegungDerReihenfolgeErsatzplaetzeFreitext;
    }

    public void setFestlegungDerReihenfolgeErsatzplaetzeFreitext(String festlegungDerReihenfolgeErsatzplaetzeFreitext) {
        this.festlegungDerReihenfolgeErsatzplaetzeFreitext = festlegungDerReihenfolgeErsatzplaetzeFreitext;
    }

    /**
     * Never null: the field starts as an empty array and its setter replaces null. The array
     * itself is returned, not a copy.
     */
    public WvpNachrueckverfahrenArt[] getNachrueckverfahrenArt() {
        return nachrueckverfahrenArt;
    }

    /**
     * Null becomes a new empty array, so the blank check can read length without a null test.
     */
    public void setNachrueckverfahrenArt(WvpNachrueckverfahrenArt[] nachrueckverfahrenArt) {
        this.nachrueckverfahrenArt = nachrueckverfahrenArt == null ? new WvpNachrueckverfahrenArt[0] : nachrueckverfahrenArt;
    }

    public String getNachrueckverfahrenFreitext() {
        return nachrueckverfahrenFreitext;
    }

    public void setNachrueckverfahrenFreitext(String nachrueckverfahrenFreitext) {
        this.nachrueckverfahrenFreitext = nachrueckverfahrenFreitext;
    }

    public WvpAbstimmungsergebnis getNachrueckverfahrenAbstimmungsergebnis() {
        return nachrueckverfahrenAbstimmungsergebnis;
    }

    public void setNachrueckverfahrenAbstimmungsergebnis(WvpAbstimmungsergebnis nachrueckverfahrenAbstimmungsergebnis) {
        this.nachrueckverfahrenAbstimmungsergebnis = nachrueckverfahrenAbstimmungsergebnis;
    }

    public WvpErhoehungAnzahlBewerberArt getErhoehungAnzahlBewerberArt() {
        return erhoehungAnzahlBewerberArt;
    }

    /**
     * Objects.requireNonNullElse maps null to UNBEKANNT, which has the same effect as the
     * conditional expressions in the other enum setters.
     */
    public void setErhoehungAnzahlBewerberArt(WvpErhoehungAnzahlBewerberArt erhoehungAnzahlBewerberArt) {
        this.erhoehungAnzahlBewerberArt = Objects.requireNonNullElse(erhoehungAnzahlBewerberArt, WvpErhoehungAnzahlBewerberArt.UNBEKANNT);
    }

    public WvpGemeinsamerWahlvorschlagVersammlungArt getGemeinsamerWahlvorschlagVersammlungArt() {
        return gemeinsamerWahlvorschlagVersammlungArt;
    }

    /**
     * This field defaults to GEMEINSAME_VERSAMMLUNG rather than UNBEKANNT, and the setter stores
     * null as given.
     */
    public void setGemeinsamerWahlvorschlagVersammlungArt(WvpGemeinsamerWahlvorschlagVersammlungArt gemeinsamerWahlvorschlagVersammlungArt) {
        this.gemeinsamerWahlvorschlagVersammlungArt = gemeinsamerWahlvorschlagVersammlungArt;
    }

    public boolean isGemeinsamerWahlvorschlagEinverstaendnis() {
        return gemeinsamerWahlvorschlagEinverstaendnis;
    }

    public void setGemeinsamerWahlvorschlagEinverstaendnis(boolean gemeinsamerWahlvorschlagEinverstaendnis) {
        this.gemeinsamerWahlvorschlagEinverstaendnis = gemeinsamerWahlvorschlagEinverstaendnis;
    }

    public WvpAbstimmungsergebnis getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis() {
        return gemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis;
    }

    public void setGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis(WvpAbstimmungsergebnis gemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis) {
        this.gemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis = gemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis;
    }

    public boolean isGemeinsamerWahlvorschlagFehlschlag() {
        return gemeinsamerWahlvorschlagFehlschlag;
    }

    public void setGemeinsamerWahlvorschlagFehlschlag(boolean gemeinsamerWahlvorschlagFehlschlag) {
        this.gemeinsamerWahlvorschlagFehlschlag = gemeinsamerWahlvorschlagFehlschlag;
    }

    public WvpAbstimmungsergebnis getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis() {
        return gemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis;
    }

    public void setGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis(WvpAbstimmungsergebnis gemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis) {
        this.gemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis = gemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis;
    }

    public String getZuruecknahmeDesWahlvorschlags() {
        return zuruecknahmeDesWahlvorschlags;
    }

    public void setZuruecknahmeDesWahlvorschlags(String zuruecknahmeDesWahlvorschlags) {
        this.zuruecknahmeDesWahlvorschlags = zuruecknahmeDesWahlvorschlags;
    }

    public WvpAbstimmungsergebnis getZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis() {
        return zuruecknahmeDesWahlvorschlagsAbstimmungsergebnis;
    }

    public void setZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis(WvpAbstimmungsergebnis zuruecknahmeDesWahlvorschlagsAbstimmungsergebnis) {
        this.zuruecknahmeDesWahlvorschlagsAbstimmungsergebnis = zuruecknahmeDesWahlvorschlagsAbstimmungsergebnis;
    }

    public WvpEinwendungenArt getEinwendungenArt() {
        return einwendungenArt;
    }

    /**
     * Null becomes UNBEKANNT. The Ersatz variant below is a separate field with the same rule.
     */
    public void setEinwendungenArt(WvpEinwendungenArt einwendungenArt) {
        this.einwendungenArt = einwendungenArt == null ? WvpEinwendungenArt.UNBEKANNT : einwendungenArt;
    }

    public String getNummernAnlage1() {
        return nummernAnlage1;
    }

    public void setNummernAnlage1(String nummernAnlage1) {
        this.nummernAnlage1 = nummernAnlage1;
    }

    public String getNummernAnlage2() {
        return nummernAnlage2;
    }

    public void setNummernAnlage2(String nummernAnlage2) {
        this.nummernAnlage2 = nummernAnlage2;
    }

    public WvpEinwendungenArt getEinwendungenArtErsatz() {
        return einwendungenArtErsatz;
    }

    /**
     * Null becomes UNBEKANNT, independent of einwendungenArt. Setting one does not change the
     * other.
     */
    public void setEinwendungenArtErsatz(WvpEinwendungenArt einwendungenArtErsatz) {
        this.einwendungenArtErsatz = einwendungenArtErsatz == null ? WvpEinwendungenArt.UNBEKANNT : einwendungenArtErsatz;
    }

    public String getNummernAnlage1Ersatz() {
        return nummernAnlage1Ersatz;
    }

    public void setNummernAnlage1Ersatz(String nummernAnlage1Ersatz) {
        this.nummernAnlage1Ersatz = nummernAnlage1Ersatz;
    }

    public String getNummernAnlage2Ersatz() {
        return nummernAnlage2Ersatz;
    }

    public void setNummernAnlage2Ersatz(String nummernAnlage2Ersatz) {
        this.nummernAnlage2Ersatz = nummernAnlage2Ersatz;
    }

    /**
     * Deprecated, but all four name strings are still tested with StringUtils.isBlank in the
     * general blank check and are copied by copyFrom.
     */
    @Deprecated
    public String getBestimmterTeilnehmer1VornameUndFamilienname() {
        return bestimmterTeilnehmer1VornameUndFamilienname;
    }

    @Deprecated
    public void setBestimmterTeilnehmer1VornameUndFamilienname(String bestimmterTeilnehmer1VornameUndFamilienname) {
        this.bestimmterTeilnehmer1VornameUndFamilienname = bestimmterTeilnehmer1VornameUndFamilienname;
    }

    @Deprecated
    public String getBestimmterTeilnehmer2VornameUndFamilienname() {
        return bestimmterTeilnehmer2VornameUndFamilienname;
    }

    @Deprecated
    public void setBestimmterTeilnehmer2VornameUndFamilienname(String bestimmterTeilnehmer2VornameUndFamilienname) {
        this.bestimmterTeilnehmer2VornameUndFamilienname = bestimmterTeilnehmer2VornameUndFamilienname;
    }

    @Deprecated
    public String getBestimmterTeilnehmer3VornameUndFamilienname() {
        return bestimmterTeilnehmer3VornameUndFamilienname;
    }

    @Deprecated
    public void setBestimmterTeilnehmer3VornameUndFamilienname(String bestimmterTeilnehmer3VornameUndFamilienname) {
        this.bestimmterTeilnehmer3VornameUndFamilienname = bestimmterTeilnehmer3VornameUndFamilienname;
    }

    @Deprecated
    public String getBestimmterTeilnehmer4VornameUndFamilienname() {
        return bestimmterTeilnehmer4VornameUndFamilienname;
    }

    @Deprecated
    public void setBestimmterTeilnehmer4VornameUndFamilienname(String bestimmterTeilnehmer4VornameUndFamilienname) {
        this.bestimmterTeilnehmer4VornameUndFamilienname = bestimmterTeilnehmer4VornameUndFamilienname;
    }

    public WvpAufstellungsversammlungsPerson getBestimmterTeilnehmer1() {
        return bestimmterTeilnehmer1;
    }

    /**
     * The given object replaces the current one. Because copyFrom and isBeteiligteBlank call
     * methods on it, a null stored here has to be replaced before either runs.
     */
    public void setBestimmterTeilnehmer1(WvpAufstellungsversammlungsPerson bestimmterTeilnehmer1) {
        this.bestimmterTeilnehmer1 = bestimmterTeilnehmer1;
    }

    public WvpAufstellungsversammlungsPerson getBestimmterTeilnehmer2() {
        return bestimmterTeilnehmer2;
    }

    public void setBestimmterTeilnehmer2(WvpAufstellungsversammlungsPerson bestimmterTeilnehmer2) {
        this.bestimmterTeilnehmer2 = bestimmterTeilnehmer2;
    }

    public WvpAufstellungsversammlungsPerson getBestimmterTeilnehmer3() {
        return bestimmterTeilnehmer3;
    }

    public void setBestimmterTeilnehmer3(WvpAufstellungsversammlungsPerson bestimmterTeilnehmer3) {
        this.bestimmterTeilnehmer3 = bestimmterTeilnehmer3;
    }

    public WvpAufstellungsversammlungsPerson getBestimmterTeilnehmer4() {
        return bestimmterTeilnehmer4;
    }

    public void setBestimmterTeilnehmer4(WvpAufstellungsversammlungsPerson bestimmterTeilnehmer4) {
        this.bestimmterTeilnehmer4 = bestimmterTeilnehmer4;
    }

    public String getBemerkungen() {
        return bemerkungen;
    }

    public void setBemerkungen(String bemerkungen) {
        this.bemerkungen = bemerkungen;
    }

    /**
     * True only when all three partial checks hold. The operands are evaluated left to right with
     * short-circuiting, so the first non-empty part ends the test. anzahlStimmberechtigterCustom1
     * and Custom2 are tested in both the first and the second part, which does not change the
     * result.
     */
    public boolean isBlank() {
        return isBlankOhneBeteiligteUndParitaetsangaben() && isParitaetsangabenBlank() && isBeteiligteBlank();
    }

    public boolean isNotBlank() {
        return !isBlank();
    }

    /**
     * A chain of per-field tests joined by &&. Strings are tested with StringUtils.isBlank,
     * Integers for null, enums and nested objects through their own isBlank or isUnbekannt, arrays
     * for zero length, and deprecated booleans for being false. One filled field makes the whole
     * method false: setting only bemerkungen to "x" returns false, whereas bemerkungen of only
     * spaces leaves that term true. Only fields named in this chain count, so a new field needs
     * its own term here.
     */
    public boolean isBlankOhneBeteiligteUndParitaetsangaben() {
        return StringUtils.isBlank(getOrtDerNiederschrift()) //
                && StringUtils.isBlank(getDatumDerNiederschrift()) //
                && StringUtils.isBlank(getEinberufendeStellen()) //
                && StringUtils.isBlank(getDatumDerEinladung()) //
                && StringUtils.isBlank(getFormDerEinladung()) //
                && StringUtils.isBlank(getDatumDerEinladung2()) //
                && StringUtils.isBlank(getFormDerEinladung2()) //
                && StringUtils.isBlank(getDatumDerEinladung3()) //
                && StringUtils.isBlank(getFormDerEinladung3()) //
                && getAnzahlGeladene() == null //
                && getEbeneDerVersammlung().isBlank() //
                && getArtDerVersammlung().isBlank() //
                && getArtDerVersammlungMehrfach().length == 0 //
                && StringUtils.isBlank(getDatumDerVersammlung()) //
                && StringUtils.isBlank(getUhrzeitDerVersammlung()) //
                && StringUtils.isBlank(getEroeffnungsuhrzeitDerVersammlung()) //
                && StringUtils.isBlank(getNameDesVersammlungsraumes()) //
                && getAnschriftDesVersammlungsraumes().isBlank() //
                && getZweckDerVertreterversammlung().isBlank() //
                && getZweckDerVertreterversammlungMehrfach().length == 0 //
                && getAnzahlStimmberechtigter() == null //
                && getAnzahlStimmberechtigterCustom1() == null //
                && getAnzahlStimmberechtigterCustom2() == null //
                && StringUtils.isBlank(getBeginnZeitraumVertreterwahlen()) //
                && StringUtils.isBlank(getEndeZeitraumVertreterwahlen()) //
                && !isEinladungenErfolgtenSatzungsmaessigFormUndFristgerecht() //
                && getArtDerFeststellungDerStimmberechtigungMehrfach().length == 0 //
                && getAngabenZumAntragAufMehrfachnennungen().isUnbekannt() //
                && !isGeheimeAbstimmungFestgestellt() //
                && !isJederTeilnehmerHatDasRechtBewerberVorzuschlagen() //
                && !isBewerberHattenGelegenheitZuProgrammvorstellung() //
                && getBewerberBenennung().isBlank() //
                && getWahlbestimmung().isBlank() //
                && getWahlbestimmungMehrfach().length == 0 //
                && StringUtils.isBlank(getWahlverfahren()) //
                && getWahlverfahrenEinzelnJaNein().isBlank() //
                && getWahlverfahrenStimmenvergabe().isBlank() //
                && getWahlverfahrenBlockwahl().isBlank() //
                && getWahlverfahrenBlockwahlStreichungArt().isBlank() //
                && getWahlverfahrenAbstimmungsergebnis().isBlank() //
                && getFestlegungDerReihenfolgeListenplaetze().isBlank() //
                && StringUtils.isBlank(getFestlegungDerReihenfolgeListenplaetzeFreitext()) //
                && StringUtils.isBlank(getEinzelnGewaehlteListenplaetze()) //
                && StringUtils.isBlank(getGemeinsamGewaehlteListenplaetze()) //
                && getFestlegungDerReihenfolgeErsatzplaetze().isBlank() //
                && StringUtils.isBlank(getFestlegungDerReihenfolgeErsatzplaetzeFreitext()) //
                && StringUtils.isBlank(getEinzelnGewaehlteErsatzplaetze()) //
                && StringUtils.isBlank(getGemeinsamGewaehlteErsatzplaetze()) //
                && getNachrueckverfahrenArt().length == 0 //
                && StringUtils.isBlank(getNachrueckverfahrenFreitext()) //
                && getNachrueckverfahrenAbstimmungsergebnis().isBlank() //
                && StringUtils.isBlank(getZuruecknahmeDesWahlvorschlags()) //
                && getZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis().isBlank() //
                && getEinwendungenArt().isBlank() //
                && StringUtils.isBlank(getNummernAnlage1()) //
                && StringUtils.isBlank(getNummernAnlage2()) //
                && getEinwendungenArtErsatz().isBlank() //
                && StringUtils.isBlank(getNummernAnlage1Ersatz()) //
                && StringUtils.isBlank(getNummernAnlage2Ersatz()) //
                && StringUtils.isBlank(getBestimmterTeilnehmer1VornameUndFamilienname()) //
                && StringUtils.isBlank(getBestimmterTeilnehmer2VornameUndFamilienname()) //
                && StringUtils.isBlank(getBestimmterTeilnehmer3VornameUndFamilienname()) //
                && StringUtils.isBlank(getBestimmterTeilnehmer4VornameUndFamilienname()) //
                && StringUtils.isBlank(getBemerkungen());
    }

    public boolean isNotBlankOhneBeteiligteUndParitaetsangaben() {
        return !isBlankOhneBeteiligteUndParitaetsangaben();
    }

    /**
     * Covers all ten Custom counts, each tested for null only, so a stored 0 counts as filled. For
     * example, setting anzahlGewaehlterStimmberechtigterCustom2_2 to 0 makes this return false.
     */
    public boolean isParitaetsangabenBlank() {
        return getAnzahlStimmberechtigterCustom1() == null //
                && getAnzahlStimmberechtigterCustom2() == null //
                && getAnzahlAngetretenerStimmberechtigterCustom1_1() == null //
                && getAnzahlAngetretenerStimmberechtigterCustom1_2() == null //
                && getAnzahlAngetretenerStimmberechtigterCustom2_1() == null //
                && getAnzahlAngetretenerStimmberechtigterCustom2_2() == null //
                && getAnzahlGewaehlterStimmberechtigterCustom1_1() == null //
                && getAnzahlGewaehlterStimmberechtigterCustom1_2() == null //
                && getAnzahlGewaehlterStimmberechtigterCustom2_1() == null //
                && getAnzahlGewaehlterStimmberechtigterCustom2_2() == null;
    }

    public boolean isParitaetsangabenNotBlank() {
        return !isParitaetsangabenBlank();
    }

    /**
     * Tests the seven leading and signing persons and the four bestimmte Teilnehmer through their
     * isBlank. It then also tests the zugleichMitunterzeichner flag of each Teilnehmer, so a
     * Teilnehmer with that flag set makes the result false whatever its isBlank returns.
     */
    public boolean isBeteiligteBlank() {
        return getVersammlungsleiter().isBlank() //
                && getSchriftfuehrer().isBlank() //
                && getMitunterzeichner1().isBlank() //
                && getMitunterzeichner2().isBlank() //
                && getMitunterzeichner3().isBlank() //
                && getMitunterzeichner4().isBlank() //
                && getMitunterzeichner5().isBlank() //
                && getBestimmterTeilnehmer1().isBlank() //
                && getBestimmterTeilnehmer2().isBlank() //
                && getBestimmterTeilnehmer3().isBlank() //
                && getBestimmterTeilnehmer4().isBlank() //
                && !getBestimmterTeilnehmer1().isZugleichMitunterzeichner() //
                && !getBestimmterTeilnehmer2().isZugleichMitunterzeichner() //
                && !getBestimmterTeilnehmer3().isZugleichMitunterzeichner() //
                && !getBestimmterTeilnehmer4().isZugleichMitunterzeichner();
    }

    public boolean isBeteiligteNotBlank() {
        return !isBeteiligteBlank();
    }

    /**
     * Overwrites the fields declared here with values from other, which must not be null because
     * its getters are called directly. Strings, Integers, enums and booleans are assigned as
     * values. Array fields are passed by reference, so afterwards both instances share those
     * arrays. Each step writes one field of this instance and reads only from other, so the order
     * of the steps does not affect the outcome.
     */
    public void copyFrom(WvpNiederschrift other) {
        setOrtDerNiederschrift(other.getOrtDerNiederschrift());
        setDatumDerNiederschrift(other.getDatumDerNiederschrift());
        setEinberufendeStellen(other.getEinberufendeStellen());
        setDatumDerEinladung(other.getDatumDerEinladung());
        setFormDerEinladung(other.getFormDerEinladung());
        setDatumDerEinladung2(other.getDatumDerEinladung2());
        setFormDerEinladung2(other.getFormDerEinladung2());
        setDatumDerEinladung3(other.getDatumDerEinladung3());
        setFormDerEinladung3(other.getFormDerEinladung3());
        setAnzahlGeladene(other.getAnzahlGeladene());
        // Goes through the normalizing setter, so this instance ends with an enum constant even if
        // other somehow held null.
        setEbeneDerVersammlung(other.getEbeneDerVersammlung());
        setArtDerVersammlung(other.getArtDerVersammlung());
        // Passes other's array reference straight through, so both instances then hold the same
        // array.
        setArtDerVersammlungMehrfach(other.getArtDerVersammlungMehrfach());
        // Copied out of field order, which is harmless because no other step reads this value. A
        // null in other is stored as null here.
        setAngabenZumAntragAufMehrfachnennungen(other.getAngabenZumAntragAufMehrfachnennungen());
        setDatumDerVersammlung(other.getDatumDerVersammlung());
        setUhrzeitDerVersammlung(other.getUhrzeitDerVersammlung());
        setEroeffnungsuhrzeitDerVersammlung(other.getEroeffnungsuhrzeitDerVersammlung());
        setNameDesVersammlungsraumes(other.getNameDesVersammlungsraumes());
        // Fills this instance's existing address object in place through its copyFrom, keeping the
        // object identity. The procedure and vote-result fields below receive new objects instead.
        getAnschriftDesVersammlungsraumes().copyFrom(other.getAnschriftDesVersammlungsraumes());
        setZweckDerVertreterversammlung(other.getZweckDerVertreterversammlung());
        // other's getter lazily creates an empty array if its field was null. This call can
        // therefore change other as well, and this instance never ends up with null here.
        setZweckDerVertreterversammlungMehrfach(other.getZweckDerVertreterversammlungMehrfach());
        setAnzahlStimmberechtigter(other.getAnzahlStimmberechtigter());
        setAnzahlStimmberechtigterCustom1(other.getAnzahlStimmberechtigterCustom1());
        setAnzahlStimmberechtigterCustom2(other.getAnzahlStimmberechtigterCustom2());
        setAnzahlAngetretenerStimmberechtigterCustom1_1(other.getAnzahlAngetretenerStimmberechtigterCustom1_1());
        setAnzahlAngetretenerStimmberechtigterCustom1_2(other.getAnzahlAngetretenerStimmberechtigterCustom1_2());
        setAnzahlAngetretenerStimmberechtigterCustom2_1(other.getAnzahlAngetretenerStimmberechtigterCustom2_1());
        setAnzahlAngetretenerStimmberechtigterCustom2_2(other.getAnzahlAngetretenerStimmberechtigterCustom2_2());
        setAnzahlGewaehlterStimmberechtigterCustom1_1(other.getAnzahlGewaehlterStimmberechtigterCustom1_1());
        setAnzahlGewaehlterStimmberechtigterCustom1_2(other.getAnzahlGewaehlterStimmberechtigterCustom1_2());
        setAnzahlGewaehlterStimmberechtigterCustom2_1(other.getAnzahlGewaehlterStimmberechtigterCustom2_1());
        setAnzahlGewaehlterStimmberechtigterCustom2_2(other.getAnzahlGewaehlterStimmberechtigterCustom2_2());
        // The persons are copied into this instance's existing objects rather than replaced, so
        // references obtained earlier from these getters still see the copied data.
        getVersammlungsleiter().copyFrom(other.getVersammlungsleiter());
        getSchriftfuehrer().copyFrom(other.getSchriftfuehrer());
        getMitunterzeichner1().copyFrom(other.getMitunterzeichner1());
        getMitunterzeichner2().copyFrom(other.getMitunterzeichner2());
        getMitunterzeichner3().copyFrom(other.getMitunterzeichner3());
        getMitunterzeichner4().copyFrom(other.getMitunterzeichner4());
        getMitunterzeichner5().copyFrom(other.getMitunterzeichner5());
        setBeginnZeitraumVertreterwahlen(other.getBeginnZeitraumVertreterwahlen());
        setEndeZeitraumVertreterwahlen(other.getEndeZeitraumVertreterwahlen());
        // Deprecated values are copied too, so a flag set in other also makes this instance
        // non-blank.
        setEinladungenErfolgtenSatzungsmaessigFormUndFristgerecht(other.isEinladungenErfolgtenSatzungsmaessigFormUndFristgerecht());
        setArtDerFeststellungDerStimmberechtigungMehrfach(other.getArtDerFeststellungDerStimmberechtigungMehrfach());
        setGeheimeAbstimmungFestgestellt(other.isGeheimeAbstimmungFestgestellt());
        setJederTeilnehmerHatDasRechtBewerberVorzuschlagen(other.isJederTeilnehmerHatDasRechtBewerberVorzuschlagen());
        setBewerberHattenGelegenheitZuProgrammvorstellung(other.isBewerberHattenGelegenheitZuProgrammvorstellung());
        // Shares other's array, because neither the getter nor the setter copies it.
        setFeststellungen(other.getFeststellungen());
        setBewerberBenennung(other.getBewerberBenennung());
        setWahlbestimmung(other.getWahlbestimmung());
        setWahlbestimmungMehrfach(other.getWahlbestimmungMehrfach());
        setWahlverfahren(other.getWahlverfahren());
        // Constructs a new WvpWahlverfahren from other's object instead of storing that object, so
        // later replacing this field on either instance does not affect the other instance.
        setWahlverfahrenEinzelnJaNein(new WvpWahlverfahren(other.getWahlverfahrenEinzelnJaNein()));
        setWahlverfahrenStimmenvergabe(new WvpWahlverfahren(other.getWahlverfahrenStimmenvergabe()));
        setWahlverfahrenBlockwahl(new WvpWahlverfahren(other.getWahlverfahrenBlockwahl()));
        setWahlverfahrenBlockwahlStreichungArt(other.getWahlverfahrenBlockwahlStreichungArt());
        // Same pattern for the majority and runoff results: a new WvpMehrheitswahl is built from
        // other's object for each field.
        setMehrheitswahlBewerber(new WvpMehrheitswahl(other.getMehrheitswahlBewerber()));
        setStichwahlBewerber(new WvpMehrheitswahl(other.getStichwahlBewerber()));
        setWahlverfahrenAbstimmungsergebnis(new WvpAbstimmungsergebnis(other.getWahlverfahrenAbstimmungsergebnis()));
        // A null in other is carried over as null, since this setter does no substitution.
        setWahlbestimmungErsatz(other.getWahlbestimmungErsatz());
        setMehrheitswahlErsatzbewerber(new WvpMehrheitswahl(other.getMehrheitswahlErsatzbewerber()));
        setStichwahlErsatzbewerber(new WvpMehrheitswahl(other.getStichwahlErsatzbewerber()));
        setWahlverfahrenErsatzAbstimmungsergebnis(new WvpAbstimmungsergebnis(other.getWahlverfahrenErsatzAbstimmungsergebnis()));
        setFestlegungDerReihenfolgeListenplaetze(other.getFestlegungDerReihenfolgeListenplaetze());
        setEinzelnGewaehlteListenplaetze(other.getEinzelnGewaehlteListenplaetze());
        setGemeinsamGewaehlteListenplaetze(other.getGemeinsamGewaehlteListenplaetze());
        setFestlegungDerReihenfolgeListenplaetzeFreitext(other.getFestlegungDerReihenfolgeListenplaetzeFreitext());
        setFestlegungDerReihenfolgeErsatzplaetze(other.getFestlegungDerReihenfolgeErsatzplaetze());
        setEinzelnGewaehlteErsatzplaetze(other.getEinzelnGewaehlteErsatzplaetze());
        setGemeinsamGewaehlteErsatzplaetze(other.getGemeinsamGewaehlteErsatzplaetze());
        setFestlegungDerReihenfolgeErsatzplaetzeFreitext(other.getFestlegungDerReihenfolgeErsatzplaetzeFreitext());
        // The setter turns a null into an empty array, and otherwise the same array is shared with
        // other.
        setNachrueckverfahrenArt(other.getNachrueckverfahrenArt());
        setNachrueckverfahrenFreitext(other.getNachrueckverfahrenFreitext());
        // A new WvpAbstimmungsergebnis is built from other's object, as for every vote-result
        // field in this method.
        setNachrueckverfahrenAbstimmungsergebnis(new WvpAbstimmungsergebnis(other.getNachrueckverfahrenAbstimmungsergebnis()));
        setErhoehungAnzahlBewerberArt(other.getErhoehungAnzahlBewerberArt());
        // Carried over exactly, null included, because this setter does not substitute a default.
        setGemeinsamerWahlvorschlagVersammlungArt(other.getGemeinsamerWahlvorschlagVersammlungArt());
        setGemeinsamerWahlvorschlagEinverstaendnis(other.isGemeinsamerWahlvorschlagEinverstaendnis());
        setGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis(new WvpAbstimmungsergebnis(other.getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis()));
        setGemeinsamerWahlvorschlagFehlschlag(other.isGemeinsamerWahlvorschlagFehlschlag());
        setGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis(new WvpAbstimmungsergebnis(other.getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis()));
        setZuruecknahmeDesWahlvorschlags(other.getZuruecknahmeDesWahlvorschlags());
        setZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis(new WvpAbstimmungsergebnis(other.getZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis()));
        setEinwendungenArt(other.getEinwendungenArt());
        setNummernAnlage1(other.getNummernAnlage1());
        setNummernAnlage2(other.getNummernAnlage2());
        setEinwendungenArtErsatz(other.getEinwendungenArtErsatz());
        setNummernAnlage1Ersatz(other.getNummernAnlage1Ersatz());
        setNummernAnlage2Ersatz(other.getNummernAnlage2Ersatz());
        // The deprecated name strings and the structured person objects below are copied
        // separately, so each keeps whatever other held, even if the two disagree.
        setBestimmterTeilnehmer1VornameUndFamilienname(other.getBestimmterTeilnehmer1VornameUndFamilienname());
        setBestimmterTeilnehmer2VornameUndFamilienname(other.getBestimmterTeilnehmer2VornameUndFamilienname());
        setBestimmterTeilnehmer3VornameUndFamilienname(other.getBestimmterTeilnehmer3VornameUndFamilienname());
        setBestimmterTeilnehmer4VornameUndFamilienname(other.getBestimmterTeilnehmer4VornameUndFamilienname());
        // The Teilnehmer objects are filled in place like the other persons, which also carries
        // over their zugleichMitunterzeichner state as far as their copyFrom does.
        getBestimmterTeilnehmer1().copyFrom(other.getBestimmterTeilnehmer1());
        getBestimmterTeilnehmer2().copyFrom(other.getBestimmterTeilnehmer2());
        getBestimmterTeilnehmer3().copyFrom(other.getBestimmterTeilnehmer3());
        getBestimmterTeilnehmer4().copyFrom(other.getBestimmterTeilnehmer4());
        // The last step. After it, isBlank on this instance reflects other's data, apart from
        // anything held in the shared arrays that either instance changes later.
        setBemerkungen(other.getBemerkungen());
    }
}
