package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Fields are bound directly by JAXB, so unmarshalling does not call the setters, and the field
 * names become the XML names. The identity of a Gebiet is gebietReferenz alone; every other field
 * is payload.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Gebiet
		implements Serializable
{
	/**
	 * Stays 1L, so Java serialization treats objects written with an older or newer field set as
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is required in the XML and read by equals and hashCode. A Gebiet without it throws
	 * NullPointerException there.
	 */
	@XmlElement(required = true)
	private GebietReferenz gebietReferenz;

	@XmlElement(required = false)
	private GebietReferenz uebergeordnetesGebiet;

	@XmlElement(required = false)
	private String nummerBezirk;

	@XmlElement(required = false)
	private String name;

	@XmlElement(required = false)
	private String kuerzel;

	@XmlElement(required = false)
	private String externeId;

	@XmlElement(required = false)
	private String externeIdSalt;

	@XmlElement(required = true)
	private String gebietsinformationCustomData;

	/**
	 * This is a Long, so it stays null when the element is absent.
	 */
	@XmlElement(required = false)
	private Long anzahlStimmenProWaehler;

	@XmlElement(required = false)
	private Long anzahlSitze;

	/**
	 * This is a primitive long, so an absent element unmarshals as 0, not null.
	 */
	@XmlElement(required = true)
	private long position;

	/**
	 * The five flags are XML attributes on primitive booleans. A missing attribute reads as false,
	 * so "not given" and "false" look the same.
	 */
	@XmlAttribute(required = false)
	private boolean auswahlbezirk;

	@XmlAttribute(required = false)
	private boolean sonderstimmbezirk;

	@XmlAttribute(required = false)
	private boolean beweglicherWahlvorstand;

	@XmlAttribute(required = false)
	private boolean umfragebezirk;

	@XmlAttribute(required = false)
	private boolean wahlbeteiligungsbezirk;

	/**
	 * Unlike the flags, this attribute is a Long, so it stays null when absent.
	 */
	@XmlAttribute(required = false)
	private Long anzahlErforderlicherUnterstuetzer;

	@XmlElement(required = false)
	private String rolleEinsehen;

	@XmlElement(required = false)
	private String rolleBearbeiten;

	@XmlElement(required = false)
	private Wahldurchfuehrungsgebiet wahldurchfuehrungsgebiet;

	@XmlElement(required = false)
	private Anschrift anschrift;

	@XmlElement(required = false)
	private Person ansprechpartner;

	@XmlElement(required = false)
	private Long verantwortlicherMandant;

	@XmlElement(required = false)
	private String briefwahlbezirkNummer;

	public GebietReferenz getUebergeordnetesGebiet()
	{
		return uebergeordnetesGebiet;
	}

	public void setUebergeordnetesGebiet(GebietReferenz uebergeordnetesGebiet)
	{
		this.uebergeordnetesGebiet = uebergeordnetesGebiet;
	}

	public GebietReferenz getGebietReferenz()
	{
		return gebietReferenz;
	}

	public void setGebietReferenz(GebietReferenz gebietReferenz)
	{
		this.gebietReferenz = gebietReferenz;
	}

	/**
	 * Name des Gebiets
	 *
	 * @return
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Name des Gebiets
	 *
	 * @param
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Kürzel des Gebiets
	 *
	 * @return
	 */
	public String getKuerzel()
	{
		return kuerzel;
	}

	/**
	 * Kürzel des Gebiets
	 *
	 * @param
	 */
	public void setKuerzel(String kuerzel)
	{
		this.kuerzel = kuerzel;
	}

	/**
	 * externe ID des Gebiets.
	 *
	 * @return
	 */
	public String getExterneId()
	{
		return externeId;
	}

	/**
	 * externe ID des Gebiets.
	 *
	 * @param
	 */
	public void setExterneId(String externeId)
	{
		this.externeId = externeId;
	}

	/**
	 * externeIdSalt des Gebiets.
	 * 
	 * @return
	 */
	public String getExterneIdSalt()
	{
		return this.externeIdSalt;
	}

	/**
	 * externeIdSalt des Gebiets.
	 *
	 * @param
	 */
	public void setExterneIdSalt(String externeIdSalt)
	{
		this.externeIdSalt = externeIdSalt;
	}

	/**
	 * Zusatzinformationen zum Gebiet, hier koennen zB XML infos
	 * uebertragen werden!
	 *
	 * @return
	 */
	public String getGebietsinformationCustomData()
	{
		return gebietsinformationCustomData;
	}

	/**
	 * Fuer die standardmaessige Anzahl von Stimmen die jeder Waehler in einem
	 * Gebiet abgeben darf
	 *
	 * @param
	 */
	public void setAnzahlStimmenProWaehler(Long anzahlStimmenProWaehler)
	{
		this.anzahlStimmenProWaehler = anzahlStimmenProWaehler;
	}

	/**
	 * Fuer die standardmaessige Anzahl von Stimmen die jeder Waehler in einem
	 * Gebiet abgeben darf
	 *
	 * @return
	 */
	public Long getAnzahlStimmenProWaehler()
	{
		return anzahlStimmenProWaehler;
	}

	/**
	 * Fuer die standardmaessige Anzahl von Sitzen in einem Gebiet
	 *
	 * @param
	 */
	public void setAnzahlSitze(Long anzahlSitze)
	{
		this.anzahlSitze = anzahlSitze;
	}

	/**
	 * Fuer die standardmaessige Anzahl von Sitzen in einem Gebiet
	 *
	 * @return
	 */
	public Long getAnzahlSitze()
	{
		return anzahlSitze;
	}

	/**
	 * Zusatzinformationen zum Gebiet, hier koennen zB XML infos
	 * uebertragen werden!
	 *
	 * @param
	 */
	public void setGebietsinformationCustomData(String gebietsinformationCustomData)
	{
		this.gebietsinformationCustomData = gebietsinformationCustomData;
	}

	/**
	 * Position des Gebiets
	 *
	 * @return
	 */
	public long getPosition()
	{
		return position;
	}

	/**
	 * Position des Gebiets
	 *
	 * @param
	 */
	public void setPosition(long position)
	{
		this.position = position;
	}

	/**
	 * Legt fest, ob es sich um einen Auswahlbezirk handelt
	 *
	 * @return
	 */
	public boolean getAuswahlbezirk()
	{
		return auswahlbezirk;
	}

	/**
	 * Legt fest, ob es sich um einen Auswahlbezirk handelt
	 */
	public void setAuswahlbezirk(boolean auswahlbezirk)
	{
		this.auswahlbezirk = auswahlbezirk;
	}

	/**
	 * Legt fest, ob es sich um einen Sonderstimmbezirk handelt
	 *
	 * @return
	 */
	public boolean getSonderstimmbezirk()
	{
		return sonderstimmbezirk;
	}

	/**
	 * Legt fest, ob es sich um einen Sonderstimmbezirk handelt
	 */
	public void setSonderstimmbezirk(boolean sonderstimmbezirk)
	{
		this.sonderstimmbezirk = sonderstimmbezirk;
	}

	/**
	 * Legt fest, ob dieses Gebiet einen beweglichen Wahlvorstand hat
	 *
	 * @return
	 */
	public boolean getBeweglicherWahlvorstand()
	{
		return beweglicherWahlvorstand;
	}

	/**
	 * Legt fest, ob dieses Gebiet einen beweglichen Wahlvorstand hat
	 */
	public void setBeweglicherWahlvorstand(boolean beweglicherWahlvorstand)
	{
		this.beweglicherWahlvorstand = beweglicherWahlvorstand;
	}

	/**
	 * Legt fest, ob es sich um einen Umfragebezirk handelt
	 *
	 * @return
	 */
	public boolean getUmfragebezirk()
	{
		return umfragebezirk;
	}

	/**
	 * Legt fest, ob es sich um einen Umfragebezirk handelt
	 */
	public void setUmfragebezirk(boolean umfragebezirk)
	{
		this.umfragebezirk = umfragebezirk;
	}

	/**
	 * Legt fest, ob es sich um einen Wahlbeteiligungsbezirk handelt
	 *
	 * @return
	 */
	public boolean getWahlbeteiligungsbezirk()
	{
		return wahlbeteiligungsbezirk;
	}

	/**
	 * Legt fest, ob es sich um einen Wahlbeteiligungsbezirk handelt
	 */
	public void setWahlbeteiligungsbezirk(boolean wahlbeteiligungsbezirk)
	{
		this.wahlbeteiligungsbezirk = wahlbeteiligungsbezirk;
	}

	/**
	 * Für die minimale Anzahl von benötigten Unterstützungsunterschriften
	 *
	 * @return
	 */
	public Long getAnzahlErforderlicherUnterstuetzer()
	{
		return anzahlErforderlicherUnterstuetzer;
	}

	/**
	 * Für die minimale Anzahl von benötigten Unterstützungsunterschriften
	 *
	 * @param anzahlErforderlicherUnterstuetzer: erforderliche Anzahl von
	 *                                           Unterstützungsunterschriften
	 */
	public void setAnzahlErforderlicherUnterstuetzer(Long anzahlErforderlicherUnterstuetzer)
	{
		this.anzahlErforderlicherUnterstuetzer = anzahlErforderlicherUnterstuetzer;
	}

	public String getRolleEinsehen() {
		return rolleEinsehen;
	}


	public void setRolleEinsehen(String rolleEinsehen) {
		this.rolleEinsehen = rolleEinsehen;
	}

	public String getRolleBearbeiten() {
		return rolleBearbeiten;
	}

	public void setRolleBearbeiten(String rolleBearbeiten) {
		this.rolleBearbeiten = rolleBearbeiten;
	}

	public Wahldurchfuehrungsgebiet getWahldurchfuehrungsgebiet() {
		return wahldurchfuehrungsgebiet;
	}

	public void setWahldurchfuehrungsgebiet(Wahldurchfuehrungsgebiet wahldurchfuehrungsgebiet) {
		this.wahldurchfuehrungsgebiet = wahldurchfuehrungsgebiet;
	}

	public Anschrift getAnschrift() {
		return anschrift;
	}

	public void setAnschrift(Anschrift anschrift) {
		this.anschrift = anschrift;
	}

	public Person getAnsprechpartner() {
		return ansprechpartner;
	}

	public void setAnsprechpartner(Person ansprechpartner) {
		this.ansprechpartner = ansprechpartner;
	}

	/**
	 * Verantwortlicher Mandant für dieses Gebiet
	 * @return Mandant als Nummer
	 */
	public Long getVerantwortlicherMandant() {
		return verantwortlicherMandant;
	}

	/**
	 * Verantwortlicher Mandant für dieses Gebiet
	 * @param verantwortlicherMandant als Nummer
	 */
	public void setVerantwortlicherMandant(Long verantwortlicherMandant) {
		this.verantwortlicherMandant = verantwortlicherMandant;
	}

	/**
	 * Legt die Nummer des Bezirks fest.
	 * @param nummerBezirk
	 */
	public void setNummerBezirk(String nummerBezirk)
	{
		this.nummerBezirk = nummerBezirk;
	}

	/**
	 * Liefert die Nummer des Bezirks zurück.
	 * 
	 * @return the nummer
	 */
	public String getNummerBezirk()
	{
		return nummerBezirk;
	}

	public void setBriefwahlbezirkNummer(String briefwahlbezirkNummer)
	{
		this.briefwahlbezirkNummer = briefwahlbezirkNummer;
	}

	public String getBriefwahlbezirkNummer()
	{
		return briefwahlbezirkNummer;
	}

	/**
	 * The hash comes from gebietReferenz only, to match equals. Do not change gebietReferenz, or
	 * its nummer or gebietsart, while the Gebiet is in a hash-based collection.
	 */
	@Override
	public int hashCode()
	{
		return gebietReferenz.hashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// The getClass comparison means a subclass instance never equals a plain Gebiet with the
		// same reference.
		if ((o == null) || (getClass() != o.getClass())) return false;

		Gebiet gebiet = (Gebiet) o;

		// Two Gebiete with the same reference are equal even when name, position, flags or address
		// differ.
		if (!gebietReferenz.equals(gebiet.gebietReferenz)) return false;

		return true;
	}

	/**
	 * Only reference, name, position, kuerzel and nummerBezirk are printed. externeId,
	 * externeIdSalt, anschrift and ansprechpartner never show up in this output.
	 */
	@Override
	public String toString() {
		return "Gebiet{" +
				"gebietReferenz=" + gebietReferenz +
				", name='" + name + '\'' +
				", position=" + position +
				", kuerzel='" + kuerzel + '\'' +
				", nummerBezirk='" + nummerBezirk + '\'' +
				'}';
	}
}
