/*
 * Carries the changeable settings of one election area as one entry of a replication message's
 * area-update list, and JAXB maps it to XML through its fields. The area is named by
 * gebietReferenz, which is qualified in the ELECT namespace. The status pair separately sets
 * whether preliminary and final results may be entered. The getters and setters only store and
 * return references and check nothing, so a required element left null stays null until a
 * marshaller or schema rejects it.
 */
package de.quavatra.elect.interfaces.was.replikation;

import de.quavatra.elect.interfaces.core.GebietReferenz;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Enthält Attribute eines Wahlgebietes, die aktualisiert werden können. Dazu gehört insbesondere die Einstellung des
 * Ergebniseingabestatus für das vorläufige und das endgültige Ergebnis.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class GebietUpdate {

	/**
	 * Optional, so an absent element leaves null; the same trio of wahlterminNummer, wahldatum and
	 * wahlart also appears in WahlUpdate.
	 */
	@XmlElement(required = false)
	private String wahlterminNummer;

	/**
	 * Marked required only in the generated schema; JAXB does not enforce it when unmarshalling
	 * without a schema, so this can still be null.
	 */
	@XmlElement(required = true)
	private Date wahldatum;

	@XmlElement(required = true)
	private String wahlart;

	/**
	 * Eindeutige Kennung des Wahlgebietes.
	 */
	@XmlElement(required = true, namespace = "http://www.quavatra.de/ELECT")
	private GebietReferenz gebietReferenz;

	/**
	 * Eingabestatus für vorläufiges Ergebnis.
	 */
	@XmlElement(required = true)
	private Ergebniseingabestatus eingabestatusVorlaeufig;

	/**
	 * Eingabestatus für endgültiges Ergebnis.
	 */
	@XmlElement(required = true)
	private Ergebniseingabestatus eingabestatusEndgueltig;

	/**
	 * Gibt an, ob die Briefwahl in der Urne erfasst wird.
	 */
	@XmlElement(required = true)
	private Boolean briefwahlInUrneErfassen;

	/**
	 * Spezifiziert die Erfassung, z. B. als {@link Erfassungsbesonderheit#ABZUZIEHENDE_LISTENSTIMMEN}.
	 */
	@XmlElement(required = true)
	private Erfassungsbesonderheit erfassungsbesonderheit;

	/**
	 * Zur UI-Darstellung geeigneter Text, der den Eingabeeinstieg für eine Untergliederung erleichtert.
	 */
	@XmlElement(required = false)
	private String textFuerPraesentation;

	/**
	 * The three counts A1 to A3 are boxed Long, so null means the element was absent, which
	 * differs from an explicit 0.
	 */
	@XmlElement(required = false)
	private Long anzahlWahlberechtigterA1;

	@XmlElement(required = false)
	private Long anzahlWahlberechtigterA2;

	@XmlElement(required = false)
	private Long anzahlWahlberechtigterA3;

	/**
	 * Beliebig nutzbares, freies Datenfeld.
	 */
	@XmlElement(required = false)
	private String customData;

	/**
	 * Field access means JAXB reads and writes the annotated fields directly, so these accessors
	 * serve application code and adding logic to them does not change marshalling.
	 */
	public GebietReferenz getGebietReferenz() {
		return gebietReferenz;
	}

	public void setGebietReferenz(GebietReferenz gebietReferenz) {
		this.gebietReferenz = gebietReferenz;
	}

	public Long getAnzahlWahlberechtigterA1() {
		return anzahlWahlberechtigterA1;
	}

	public void setAnzahlWahlberechtigterA1(Long anzahlWahlberechtigterA1) {
		this.anzahlWahlberechtigterA1 = anzahlWahlberechtigterA1;
	}

	public Long getAnzahlWahlberechtigterA2() {
		return anzahlWahlberechtigterA2;
	}

	public void setAnzahlWahlberechtigterA2(Long anzahlWahlberechtigterA2) {
		this.anzahlWahlberechtigterA2 = anzahlWahlberechtigterA2;
	}

	public Long getAnzahlWahlberechtigterA3() {
		return anzahlWahlberechtigterA3;
	}

	public void setAnzahlWahlberechtigterA3(Long anzahlWahlberechtigterA3) {
		this.anzahlWahlberechtigterA3 = anzahlWahlberechtigterA3;
	}

	/**
	 * Returns a Boolean that may be null despite required = true, so unboxing it in a condition
	 * can throw NullPointerException.
	 */
	public Boolean getBriefwahlInUrneErfassen() {
		return briefwahlInUrneErfassen;
	}

	public void setBriefwahlInUrneErfassen(Boolean briefwahlInUrneErfassen) {
		this.briefwahlInUrneErfassen = briefwahlInUrneErfassen;
	}

	public Ergebniseingabestatus getEingabestatusEndgueltig() {
		return eingabestatusEndgueltig;
	}

	public void setEingabestatusEndgueltig(Ergebniseingabestatus eingabestatusEndgueltig) {
		this.eingabestatusEndgueltig = eingabestatusEndgueltig;
	}

	public Ergebniseingabestatus getEingabestatusVorlaeufig() {
		return eingabestatusVorlaeufig;
	}

	public void setEingabestatusVorlaeufig(Ergebniseingabestatus eingabestatusVorlaeufig) {
		this.eingabestatusVorlaeufig = eingabestatusVorlaeufig;
	}

	public Erfassungsbesonderheit getErfassungsbesonderheit() {
		return erfassungsbesonderheit;
	}

	public void setErfassungsbesonderheit(Erfassungsbesonderheit erfassungsbesonderheit) {
		this.erfassungsbesonderheit = erfassungsbesonderheit;
	}

	public String getTextFuerPraesentation() {
		return textFuerPraesentation;
	}

	public void setTextFuerPraesentation(String textFuerPraesentation) {
		this.textFuerPraesentation = textFuerPraesentation;
	}

	public String getWahlart() {
		return wahlart;
	}

	public void setWahlart(String wahlart) {
		this.wahlart = wahlart;
	}

	/**
	 * Returns the stored Date instance itself, so changing it afterwards also changes this update.
	 */
	public Date getWahldatum() {
		return wahldatum;
	}

	public void setWahldatum(Date wahldatum) {
		this.wahldatum = wahldatum;
	}

	public String getCustomData() {
		return customData;
	}

	public void setCustomData(String customData) {
		this.customData = customData;
	}

	public String getWahlterminNummer() {
		return wahlterminNummer;
	}

	public void setWahlterminNummer(String wahlterminNummer) {
		this.wahlterminNummer = wahlterminNummer;
	}

}
