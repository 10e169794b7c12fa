/*
 * Holds the configuration of one Wahlart as a plain JAXB and Java-serializable bean: each instance
 * field is one XML element named after the field, and the getters and setters only read and write
 * those fields. Because access is FIELD, JAXB fills and reads the fields directly on marshal and
 * unmarshal, so logic added to a getter or setter is bypassed there, and renaming a field renames
 * its XML element. An instance from the no-arg constructor starts with the defaults set in the
 * field initializers. Unmarshalling keeps a default whenever its element is missing, while fields
 * without an initializer stay null. No method checks a value or relates one field to another.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Diese Klasse repräsentiert eine Wahlart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Wahlart implements Serializable {

	/**
	 * A fixed value stops the runtime from deriving the UID from the class shape, so streams
	 * written before a field was added still load; such a field then comes back null, not with its
	 * initializer default, because deserialization does not run this class's field initializers.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Der Name der Wahlart.
	 */
	@XmlElement(required = true)
	private String name;

	/**
	 * Optional elements like this one are left out when the field is null, and the field stays
	 * null when the element is absent.
	 */
	@XmlElement(required = false)
	private String titel;

	@XmlElement(required = false)
	private String kurzname;
	
	@XmlElement(required = false)
	private String kennzeichen;

	@XmlElement(required = false)
	private Long anzahlStimmzettel;
	
	/**
	 * required = true only marks the element as mandatory in a generated schema; an unmarshaller
	 * without a schema set still accepts a document lacking it and leaves the field null.
	 */
	@XmlElement(required = true)
	private CommonWahlart commonWahlart;

	@XmlElement(required = true)
	private String farbe;

	/**
	 * Flags and counts use Boolean and Long so that an absent element reads as null; code unboxing
	 * them into boolean or long must handle that case.
	 */
	@XmlElement(required = true)
	private Boolean leereListenErlaubt;

	@XmlElement(required = true)
	private Long anzahlErsatzkandidaten;

	@XmlElement(required = true)
	private Boolean gruppenreihenfolgeVorgegeben;

	@XmlElement(required = true)
	private Boolean gruppenvereinigungenErlaubt;

	/**
	 * Unlike the other Erlaubt flags this one is optional, so a document may omit it and the
	 * getter then returns null.
	 */
	@XmlElement(required = false)
	private Boolean listenverbindungenErlaubt;
	
	/**
	 * Nothing here ties this kind to anzahlStimmenProWaehler or maxAnzahlNennungen; each is stored
	 * independently and any consistency must be kept by callers.
	 */
	@XmlElement(required = true)
	private StimmenProWaehlerArt stimmenProWaehlerArt;

	@XmlElement(required = true)
	private Long anzahlStimmenProWaehler;

	@XmlElement(required = true)
	private Long maxAnzahlNennungen;
	
	/**
	 * Both Pruefkennzeichen settings start as NICHT_VORHANDEN, so an object built by the no-arg
	 * constructor or unmarshalled from a document without these elements reports that value rather
	 * than null.
	 */
	@XmlElement(required = false)
	private UmgangAWerte umgangAPruefkennzeichenVorlaeufig = UmgangAWerte.NICHT_VORHANDEN;

	@XmlElement(required = false)
	private UmgangAWerte umgangAPruefkennzeichenEndgueltig = UmgangAWerte.NICHT_VORHANDEN;
	
	/**
	 * The A1, A2, A3 and AGesamt settings have no initializer: they are null until set or read
	 * from XML, unlike the Pruefkennzeichen pair above.
	 */
	@XmlElement(required = true)
	private UmgangAWerte umgangA1Vorlaeufig;

	@XmlElement(required = true)
	private UmgangAWerte umgangA1Endgueltig;

	@XmlElement(required = true)
	private UmgangAWerte umgangA2Vorlaeufig;

	@XmlElement(required = true)
	private UmgangAWerte umgangA2Endgueltig;

	@XmlElement(required = true)
	private UmgangAWerte umgangA3Vorlaeufig;

	@XmlElement(required = true)
	private UmgangAWerte umgangA3Endgueltig;

	@XmlElement(required = true)
	private UmgangAWerte umgangAGesamtVorlaeufig;

	@XmlElement(required = true)
	private UmgangAWerte umgangAGesamtEndgueltig;

	/**
	 * Each B setting defaults to ERFASSEN in both its Vorlaeufig and Endgueltig form, applied the
	 * same way as the defaults above.
	 */
	@XmlElement(required = false)
	private UmgangBWerte umgangB1Vorlaeufig = UmgangBWerte.ERFASSEN;

	@XmlElement(required = false)
	private UmgangBWerte umgangB1Endgueltig = UmgangBWerte.ERFASSEN;

	@XmlElement(required = false)
	private UmgangBWerte umgangB2Vorlaeufig = UmgangBWerte.ERFASSEN;

	@XmlElement(required = false)
	private UmgangBWerte umgangB2Endgueltig = UmgangBWerte.ERFASSEN;
	
	@XmlElement(required = false)
	private UmgangBWerte umgangBGesamtVorlaeufig = UmgangBWerte.ERFASSEN;
	
	@XmlElement(required = false)
	private UmgangBWerte umgangBGesamtEndgueltig = UmgangBWerte.ERFASSEN;

	/**
	 * Defaults to ERFASSEN_ALS_STIMMEN, as do the three settings after it.
	 */
	@XmlElement(required = false)
	private UmgangGueltigeWerte umgangGueltigeVorlaeufig = UmgangGueltigeWerte.ERFASSEN_ALS_STIMMEN;
	
	@XmlElement(required = false)
	private UmgangGueltigeWerte umgangGueltigeEndgueltig = UmgangGueltigeWerte.ERFASSEN_ALS_STIMMEN;
	
	/**
	 * The Ungueltige settings share the UmgangGueltigeWerte enum with the Gueltige ones, so both
	 * accept the same set of values.
	 */
	@XmlElement(required = false)
	private UmgangGueltigeWerte umgangUngueltigeVorlaeufig = UmgangGueltigeWerte.ERFASSEN_ALS_STIMMEN;

	@XmlElement(required = false)
	private UmgangGueltigeWerte umgangUngueltigeEndgueltig = UmgangGueltigeWerte.ERFASSEN_ALS_STIMMEN;

	/**
	 * Starts as AKTIVIERT; a document without this element keeps that value.
	 */
	@XmlElement(required = false)
	private Zulassungspruefung zulassungspruefung = Zulassungspruefung.AKTIVIERT;

	/**
	 * The String settings from here on are stored as free text; nothing in this class checks their
	 * content or format.
	 */
	@XmlElement(required = false)
	private String dokumentvorlagen;

	@XmlElement(required = false)
	private String sitzberechnungsalgorithmus;

	@XmlElement(required = false)
	private String systemGebietsebene;
	
	@XmlElement(required = false)
	private WahlberechtigungImAusland wahlberechtigungImAusland;
	
	@XmlElement(required = false)
	private String wahlbezeichnungLang;
	
	@XmlElement(required = false)
	private String wahlausschussbezeichnung;
	
	@XmlElement(required = false)
	private String zuWaehlendesGremium;
	
	/**
	 * These three optional settings have no default and are null unless set or present in the XML.
	 */
	@XmlElement(required = false)
	private ErgebnisartUmschaltbar ergebnisartUmschaltbar;
	
	@XmlElement(required = false)
	private WahlErgebniseingangUebernahmeArt ergebniseingangUebernahmeArt;
	
	@XmlElement(required = false)
	private WahlErgebniseingangUebernahmeManuell ergebniseingangUebernahmeManuell; 
	
	/**
	 * Getters return the field itself with no fallback, so a missing value appears as null.
	 */
	public Long getAnzahlErsatzkandidaten() {
		return anzahlErsatzkandidaten;
	}

	public void setAnzahlErsatzkandidaten(Long anzahlErsatzkandidaten) {
		this.anzahlErsatzkandidaten = anzahlErsatzkandidaten;
	}

	public Long getAnzahlStimmenProWaehler() {
		return anzahlStimmenProWaehler;
	}

	/**
	 * Setters store the argument unchanged, null included; JAXB does not call them under FIELD
	 * access, so they run only for callers in code.
	 */
	public void setAnzahlStimmenProWaehler(Long anzahlStimmenproWaehler) {
		this.anzahlStimmenProWaehler = anzahlStimmenproWaehler;
	}

	public CommonWahlart getCommonWahlart() {
		return commonWahlart;
	}

	public void setCommonWahlart(CommonWahlart commonWahlart) {
		this.commonWahlart = commonWahlart;
	}

	public String getFarbe() {
		return farbe;
	}

	public void setFarbe(String farbe) {
		this.farbe = farbe;
	}

	public Boolean getGruppenreihenfolgeVorgegeben() {
		return gruppenreihenfolgeVorgegeben;
	}

	public void setGruppenreihenfolgeVorgegeben(Boolean gruppenreihenfolgeVorgegeben) {
		this.gruppenreihenfolgeVorgegeben = gruppenreihenfolgeVorgegeben;
	}

	public Boolean getLeereListenErlaubt() {
		return leereListenErlaubt;
	}

	public void setLeereListenErlaubt(Boolean leereListenErlaubt) {
		this.leereListenErlaubt = leereListenErlaubt;
	}

	/**
	 * Returned as stored; no bound against anzahlStimmenProWaehler is enforced.
	 */
	public Long getMaxAnzahlNennungen() {
		return maxAnzahlNennungen;
	}

	public void setMaxAnzahlNennungen(Long maxAnzahlNennungen) {
		this.maxAnzahlNennungen = maxAnzahlNennungen;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public StimmenProWaehlerArt getStimmenProWaehlerArt() {
		return stimmenProWaehlerArt;
	}

	public void setStimmenProWaehlerArt(StimmenProWaehlerArt stimmenproWaehlerArt) {
		this.stimmenProWaehlerArt = stimmenproWaehlerArt;
	}

	public UmgangAWerte getUmgangAPruefkennzeichenVorlaeufig() {
		return umgangAPruefkennzeichenVorlaeufig;
	}

	/**
	 * Setting null here clears the NICHT_VORHANDEN default; the null element is then omitted on
	 * marshal, and unmarshalling that XML restores NICHT_VORHANDEN, so null does not survive a
	 * round trip.
	 */
	public void setUmgangAPruefkennzeichenVorlaeufig(UmgangAWerte umgangAPruefkennzeichenVorlaeufig) {
		this.umgangAPruefkennzeichenVorlaeufig = umgangAPruefkennzeichenVorlaeufig;
	}

	public UmgangAWerte getUmgangAPruefkennzeichenEndgueltig() {
		return umgangAPruefkennzeichenEndgueltig;
	}

	public void setUmgangAPruefkennzeichenEndgueltig(UmgangAWerte umgangAPruefkennzeichenEndgueltig) {
		this.umgangAPruefkennzeichenEndgueltig = umgangAPruefkennzeichenEndgueltig;
	}

	public UmgangAWerte getUmgangA1Endgueltig() {
		return umgangA1Endgueltig;
	}

	public void setUmgangA1Endgueltig(UmgangAWerte umgangA1Endgueltig) {
		this.umgangA1Endgueltig = umgangA1Endgueltig;
	}

	public UmgangAWerte getUmgangA1Vorlaeufig() {
		return umgangA1Vorlaeufig;
	}

	public void setUmgangA1Vorlaeufig(UmgangAWerte umgangA1Vorlaeufig) {
		this.umgangA1Vorlaeufig = umgangA1Vorlaeufig;
	}

	public UmgangAWerte getUmgangA2Endgueltig() {
		return umgangA2Endgueltig;
	}

	public void setUmgangA2Endgueltig(UmgangAWerte umgangA2Endgueltig) {
		this.umgangA2Endgueltig = umgangA2Endgueltig;
	}

	public UmgangAWerte getUmgangA2Vorlaeufig() {
		return umgangA2Vorlaeufig;
	}

	public void setUmgangA2Vorlaeufig(UmgangAWerte umgangA2Vorlaeufig) {
		this.umgangA2Vorlaeufig = umgangA2Vorlaeufig;
	}

	public UmgangAWerte getUmgangA3Vorlaeufig() {
		return umgangA3Vorlaeufig;
	}

	public void setUmgangA3Vorlaeufig(UmgangAWerte umgangA3Vorlaeufig) {
		this.umgangA3Vorlaeufig = umgangA3Vorlaeufig;
	}

	public UmgangAWerte getUmgangA3Endgueltig() {
		return umgangA3Endgueltig;
	}

	public void setUmgangA3Endgueltig(UmgangAWerte umgangA3Endgueltig) {
		this.umgangA3Endgueltig = umgangA3Endgueltig;
	}

	public UmgangAWerte getUmgangAGesamtEndgueltig() {
		return umgangAGesamtEndgueltig;
	}

	public void setUmgangAGesamtEndgueltig(UmgangAWerte umgangAGesamtEndgueltig) {
		this.umgangAGesamtEndgueltig = umgangAGesamtEndgueltig;
	}

	public UmgangAWerte getUmgangAGesamtVorlaeufig() {
		return umgangAGesamtVorlaeufig;
	}

	public void setUmgangAGesamtVorlaeufig(UmgangAWerte umgangAGesamtVorlaeufig) {
		this.umgangAGesamtVorlaeufig = umgangAGesamtVorlaeufig;
	}

	public UmgangBWerte getUmgangB1Vorlaeufig() {
		return umgangB1Vorlaeufig;
	}

	/**
	 * Same round trip as for the Pruefkennzeichen setters: a null stored here is written as no
	 * element and comes back as ERFASSEN.
	 */
	public void setUmgangB1Vorlaeufig(UmgangBWerte umgangB1Vorlaeufig) {
		this.umgangB1Vorlaeufig = umgangB1Vorlaeufig;
	}

	public UmgangBWerte getUmgangB1Endgueltig() {
		return umgangB1Endgueltig;
	}

	public void setUmgangB1Endgueltig(UmgangBWerte umgangB1Endgueltig) {
		this.umgangB1Endgueltig = umgangB1Endgueltig;
	}

	public UmgangBWerte getUmgangB2Vorlaeufig() {
		return umgangB2Vorlaeufig;
	}

	public void setUmgangB2Vorlaeufig(UmgangBWerte umgangB2Vorlaeufig) {
		this.umgangB2Vorlaeufig = umgangB2Vorlaeufig;
	}

	public UmgangBWerte getUmgangB2Endgueltig() {
		return umgangB2Endgueltig;
	}

	public void setUmgangB2Endgueltig(UmgangBWerte umgangB2Endgueltig) {
		this.umgangB2Endgueltig = umgangB2Endgueltig;
	}

	public UmgangBWerte getUmgangBGesamtVorlaeufig() {
		return umgangBGesamtVorlaeufig;
	}

	public void setUmgangBGesamtVorlaeufig(UmgangBWerte umgangBGesamtVorlaeufig) {
		this.umgangBGesamtVorlaeufig = umgangBGesamtVorlaeufig;
	}

	public UmgangBWerte getUmgangBGesamtEndgueltig() {
		return umgangBGesamtEndgueltig;
	}

	public void setUmgangBGesamtEndgueltig(UmgangBWerte umgangBGesamtEndgueltig) {
		this.umgangBGesamtEndgueltig = umgangBGesamtEndgueltig;
	}

	public UmgangGueltigeWerte getUmgangGueltigeVorlaeufig() {
		return umgangGueltigeVorlaeufig;
	}

	public void setUmgangGueltigeVorlaeufig(UmgangGueltigeWerte umgangGueltigeVorlaeufig) {
		this.umgangGueltigeVorlaeufig = umgangGueltigeVorlaeufig;
	}

	public UmgangGueltigeWerte getUmgangGueltigeEndgueltig() {
		return umgangGueltigeEndgueltig;
	}

	public void setUmgangGueltigeEndgueltig(UmgangGueltigeWerte umgangGueltigeEndgueltig) {
		this.umgangGueltigeEndgueltig = umgangGueltigeEndgueltig;
	}

	public UmgangGueltigeWerte getUmgangUngueltigeVorlaeufig() {
		return umgangUngueltigeVorlaeufig;
	}

	/**
	 * Takes UmgangGueltigeWerte, the same enum as setUmgangGueltigeVorlaeufig; a null is restored
	 * as ERFASSEN_ALS_STIMMEN after a marshal and unmarshal round trip.
	 */
	public void setUmgangUngueltigeVorlaeufig(UmgangGueltigeWerte umgangUngueltigeVorlaeufig) {
		this.umgangUngueltigeVorlaeufig = umgangUngueltigeVorlaeufig;
	}

	public UmgangGueltigeWerte getUmgangUngueltigeEndgueltig() {
		return umgangUngueltigeEndgueltig;
	}

	public void setUmgangUngueltigeEndgueltig(UmgangGueltigeWerte umgangUngueltigeEndgueltig) {
		this.umgangUngueltigeEndgueltig = umgangUngueltigeEndgueltig;
	}

	public Boolean getGruppenvereinigungenErlaubt() {
		return gruppenvereinigungenErlaubt;
	}

	public void setGruppenvereinigungenErlaubt(Boolean gruppenvereinigungenErlaubt) {
		this.gruppenvereinigungenErlaubt = gruppenvereinigungenErlaubt;
	}

	public Boolean getListenverbindungenErlaubt() {
		return listenverbindungenErlaubt;
	}

	public void setListenverbindungenErlaubt(Boolean listenverbindungenErlaubt) {
		this.listenverbindungenErlaubt = listenverbindungenErlaubt;
	}
	
	public String getKurzname() {
		return kurzname;
	}

	public void setKurzname(String kurzname) {
		this.kurzname = kurzname;
	}

	public String getKennzeichen() {
		return kennzeichen;
	}

	public void setKennzeichen(String kennzeichen) {
		this.kennzeichen = kennzeichen;
	}

	/**
	 * Long, so an absent element gives null here instead of zero.
	 */
	public Long getAnzahlStimmzettel() {
		return anzahlStimmzettel;
	}

	public void setAnzahlStimmzettel(Long anzahlStimmzettel) {
		this.anzahlStimmzettel = anzahlStimmzettel;
	}

	/**
	 * May still return null if setZulassungspruefung(null) was called on this object; only XML
	 * read back without the element restores AKTIVIERT.
	 */
	public Zulassungspruefung getZulassungspruefung() {
		return zulassungspruefung;
	}

	public void setZulassungspruefung(Zulassungspruefung zulassungspruefung) {
		this.zulassungspruefung = zulassungspruefung;
	}

	public String getDokumentvorlagen() {
		return dokumentvorlagen;
	}

	public void setDokumentvorlagen(String dokumentvorlagen) {
		this.dokumentvorlagen = dokumentvorlagen;
	}

	public String getSitzberechnungsalgorithmus() {
		return sitzberechnungsalgorithmus;
	}

	public void setSitzberechnungsalgorithmus(String sitzberechnungsalgorithmus) {
		this.sitzberechnungsalgorithmus = sitzberechnungsalgorithmus;
	}

	public String getSystemGebietsebene() {
		return systemGebietsebene;
	}

	public void setSystemGebietsebene(String systemGebietsebene) {
		this.systemGebietsebene = systemGebietsebene;
	}

	/**
	 * Returns null when the element was absent; the enum's UNBEKANNT is not substituted here.
	 */
	public WahlberechtigungImAusland getWahlberechtigungImAusland() {
		return wahlberechtigungImAusland;
	}

	public void setWahlberechtigungImAusland(WahlberechtigungImAusland wahlberechtigungImAusland) {
		this.wahlberechtigungImAusland = wahlberechtigungImAusland;
	}

	public String getTitel() {
		return titel;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}

	public String getWahlbezeichnungLang() {
		return wahlbezeichnungLang;
	}

	public void setWahlbezeichnungLang(String wahlbezeichnungLang) {
		this.wahlbezeichnungLang = wahlbezeichnungLang;
	}

	public String getWahlausschussbezeichnung() {
		return wahlausschussbezeichnung;
	}

	public void setWahlausschussbezeichnung(String wahlausschussbezeichnung) {
		this.wahlausschussbezeichnung = wahlausschussbezeichnung;
	}

	public String getZuWaehlendesGremium() {
		return zuWaehlendesGremium;
	}

	public void setZuWaehlendesGremium(String zuWaehlendesGremium) {
		this.zuWaehlendesGremium = zuWaehlendesGremium;
	}

	public ErgebnisartUmschaltbar getErgebnisartUmschaltbar() {
		return ergebnisartUmschaltbar;
	}

	public void setErgebnisartUmschaltbar(ErgebnisartUmschaltbar ergebnisartUmschaltbar) {
		this.ergebnisartUmschaltbar = ergebnisartUmschaltbar;
	}

	/**
	 * The two Ergebniseingang settings are independent fields; setting the Art does not change or
	 * require the Manuell value.
	 */
	public WahlErgebniseingangUebernahmeArt getErgebniseingangUebernahmeArt() {
		return ergebniseingangUebernahmeArt;
	}

	public void setErgebniseingangUebernahmeArt(WahlErgebniseingangUebernahmeArt ergebniseingangUebernahmeArt) {
		this.ergebniseingangUebernahmeArt = ergebniseingangUebernahmeArt;
	}

	public WahlErgebniseingangUebernahmeManuell getErgebniseingangUebernahmeManuell() {
		return ergebniseingangUebernahmeManuell;
	}

	public void setErgebniseingangUebernahmeManuell(WahlErgebniseingangUebernahmeManuell ergebniseingangUebernahmeManuell) {
		this.ergebniseingangUebernahmeManuell = ergebniseingangUebernahmeManuell;
	}
}
