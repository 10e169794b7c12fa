package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Field access means JAXB reads and writes the fields directly, so the XML is defined by the field
 * annotations and not by the getters or setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Standort implements Serializable {
	/**
	 * Changing this value stops previously serialized Standort instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/** Der Standort-Identifikator eindeutig identifizieren. */
	@XmlElement(required = true)
	private StandortReferenz standortReferenz;

	/**
	 * Angabe über die Barrierefreiheit des Standortes
	 * hinsichtlich der Barrierefreiheit für blinde Wähler.
	 */
	@XmlElement(required = true)
	private StandortBarrierefreiWert barrierefreiBlind;

	/**
	 * Angabe über die Barrierefreiheit des Standortes
	 * hinsichtlich der Barrierefreiheit für gehbehinderte Wähler.
	 */
	@XmlElement(required = true)
	private StandortBarrierefreiWert barrierefreiGehbehindert;

	/**
	 * Angabe über die Barrierefreiheit des Standortes
	 * hinsichtlich der Barrierefreiheit für Wähler mit einer kognitiven Störung.
	 */
	@XmlElement(required = true)
	private StandortBarrierefreiWert barrierefreiKognitiv;

	/**
	 * Angabe über die Barrierefreiheit des Standortes
	 * hinsichtlich der Barrierefreiheit für in ihrer Mobilität eingeschränkte (Rollstuhl-)Wähler.
	 */
	@XmlElement(required = true)
	private StandortBarrierefreiWert barrierefreiRollstuhl;

	/**
	 * Angabe über die Barrierefreiheit des Standortes
	 * hinsichtlich der Barrierefreiheit für sehbehinderte Wähler.
	 */
	@XmlElement(required = true)
	private StandortBarrierefreiWert barrierefreiSehbehindert;

	/** Weitere erwähnenswerte Besonderheit dieses Standortes. */
	@XmlElement(required = false)
	private String besonderheit;

	/** Die Bezeichnung des Standortes. */
	@XmlElement(required = true)
	private String bezeichnung;

	/** Die externe Identifikation des Standorts. */
	@XmlElement(required = false)
	private String externeId;

	/** Kommentar zum Standort. */
	@XmlElement(required = false)
	private String kommentar;

	/** Gibt an, wie hoch der Mietzins ist. */
	@XmlElement(required = false)
	private String mietzins;

	/** Gibt an, wann der Mietvertrag erstellt wurde. */
	@XmlElement(required = false)
	private Date mieteVertragErstelltAm;

	/** Gibt an, in welcher Währung (als ISO-Code gemäß ISO4217) der Mietzins ist. */
	@XmlElement(required = false)
	private String mieteWaehrungAlsIsoCode;

	/** Verwendungszweck, welcher bei der Überweisung der Miete auf dem Überweisungsformular eingetragen wird. */
	@XmlElement(required = false)
	private String mieteVerwendungszweck;

	/** Art des Standortes */
	@XmlElement(required = true)
	private StandortArt standortArt;

	/** Die Telefonnummer, über welche der Standort telefonisch zu erreichen ist. */
	@XmlElement(required = false)
	private String telefonnummer;

    /**
     * Required only affects the generated schema. A null value is left out when marshalling, not
     * rejected.
     */
    @XmlElement(required = true)
    private String customData;

    /** Eine Referenz auf ein Gebiet, dem dieses Gebäude zugeordnet ist. */
    @XmlElement(required = true)
    private GebietReferenz gebietReferenz;

	/**
	 * Starts as an empty Person so a new Standort has a contact object to fill in. Setting null
	 * removes it again.
	 */
	@XmlElement(required = true)
	private Person ansprechpartner = new Person();

	/**
	 * Starts as an empty Person, like the contact person.
	 */
	@XmlElement(required = true)
	private Person vermieter = new Person();

	/**
	 * Starts as an empty Anschrift so callers can fill in fields without creating it first.
	 */
	@XmlElement(required = true)
	private Anschrift anschrift = new Anschrift();

	public StandortReferenz getStandortReferenz() {
		return standortReferenz;
	}

	public void setStandortReferenz(StandortReferenz standortReferenz) {
		this.standortReferenz = standortReferenz;
	}

	/**
	 * NICHT_GESETZT is a value of its own, so a null field and an explicit "not set" are not the
	 * same.
	 */
	public StandortBarrierefreiWert getBarrierefreiBlind() {
		return barrierefreiBlind;
	}

	public void setBarrierefreiBlind(StandortBarrierefreiWert barrierefreiBlind) {
		this.barrierefreiBlind = barrierefreiBlind;
	}

	public StandortBarrierefreiWert getBarrierefreiGehbehindert() {
		return barrierefreiGehbehindert;
	}

	public void setBarrierefreiGehbehindert(StandortBarrierefreiWert barrierefreiGehbehindert) {
		this.barrierefreiGehbehindert = barrierefreiGehbehindert;
	}

	public StandortBarrierefreiWert getBarrierefreiKognitiv() {
		return barrierefreiKognitiv;
	}

	public void setBarrierefreiKognitiv(StandortBarrierefreiWert barrierefreiKognitiv) {
		this.barrierefreiKognitiv = barrierefreiKognitiv;
	}

	public StandortBarrierefreiWert getBarrierefreiRollstuhl() {
		return barrierefreiRollstuhl;
	}

	public void setBarrierefreiRollstuhl(StandortBarrierefreiWert barrierefreiRollstuhl) {
		this.barrierefreiRollstuhl = barrierefreiRollstuhl;
	}

	public StandortBarrierefreiWert getBarrierefreiSehbehindert() {
		return barrierefreiSehbehindert;
	}

	public void setBarrierefreiSehbehindert(StandortBarrierefreiWert barrierefreiSehbehindert) {
		this.barrierefreiSehbehindert = barrierefreiSehbehindert;
	}

	public String getBesonderheit() {
		return besonderheit;
	}

	public void setBesonderheit(String besonderheit) {
		this.besonderheit = besonderheit;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public String getExterneId() {
		return externeId;
	}

	public void setExterneId(String externeId) {
		this.externeId = externeId;
	}

	public String getKommentar() {
		return kommentar;
	}

	public void setKommentar(String kommentar) {
		this.kommentar = kommentar;
	}

	/**
	 * The rent is kept as free text. Its currency is held separately in mieteWaehrungAlsIsoCode,
	 * and nothing here parses or checks the amount.
	 */
	public String getMietzins() {
		return mietzins;
	}

	public void setMietzins(String mietzins) {
		this.mietzins = mietzins;
	}

	/**
	 * Returns the stored Date itself, so changing it from outside changes this Standort.
	 */
	public Date getMieteVertragErstelltAm() {
		return mieteVertragErstelltAm;
	}

	public void setMieteVertragErstelltAm(Date mieteVertragErstelltAm) {
		this.mieteVertragErstelltAm = mieteVertragErstelltAm;
	}

	public String getMieteWaehrungAlsIsoCode() {
		return mieteWaehrungAlsIsoCode;
	}

	public void setMieteWaehrungAlsIsoCode(String mieteWaehrungAlsIsoCode) {
		this.mieteWaehrungAlsIsoCode = mieteWaehrungAlsIsoCode;
	}

	public String getMieteVerwendungszweck() {
		return mieteVerwendungszweck;
	}

	public void setMieteVerwendungszweck(String mieteVerwendungszweck) {
		this.mieteVerwendungszweck = mieteVerwendungszweck;
	}

	public StandortArt getStandortArt() {
		return standortArt;
	}

	public void setStandortArt(StandortArt standortArt) {
		this.standortArt = standortArt;
	}

	public String getTelefonnummer() {
		return telefonnummer;
	}

	public void setTelefonnummer(String telefonnummer) {
		this.telefonnummer = telefonnummer;
	}

	public GebietReferenz getGebietReferenz() {
		return gebietReferenz;
	}

	public void setGebietReferenz(GebietReferenz gebietReferenz) {
		this.gebietReferenz = gebietReferenz;
	}

	/**
	 * Can return null once setAnsprechpartner(null) has been called.
	 */
	public Person getAnsprechpartner() {
		return ansprechpartner;
	}

	public void setAnsprechpartner(Person ansprechpartner) {
		this.ansprechpartner = ansprechpartner;
	}

	public Person getVermieter() {
		return vermieter;
	}

	public void setVermieter(Person vermieter) {
		this.vermieter = vermieter;
	}

	public String getCustomData() {
		return customData;
	}

	public void setCustomData(String customData) {
		this.customData = customData;
	}

	public Anschrift getAnschrift() {
		return this.anschrift;
	}

	public void setAnschrift(Anschrift anschrift) {
		this.anschrift = anschrift;
	}

}
