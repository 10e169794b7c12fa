/*
 * Holds one set of recorded participation figures: the evaluation it belongs to, the total of
 * eligible voters, the voters with a ballot certificate, who entered the values and when. Only the
 * evaluation reference is marked required. The counts and capture data may be absent, and as boxed
 * types they then stay null.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Enthält die wahlrelevanten Parameter, die zu dem Zeitpunkt erfasst wurden.
 * Relevant sind alle von der Ergebniserfassung abweichenden Werte. 
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Wahlbeteiligung {

    /**
     * Ties these figures to one evaluation, which WahlbeteiligungAuswertungReferenz identifies by
     * its date alone.
     */
    @XmlElement(nillable = false, required = true)
    private WahlbeteiligungAuswertungReferenz wahlbeteiligungAuswertungReferenz;
    /**
     * Gesamtanzahl wahlberechtigte.
     */
    @XmlElement(nillable = false, required = false)
    private Long anzahlWaehlerGesamt;
    /**
     * Anzahl der Wähler mit Wahlschein oder einer Abstimmungsbenachrichtigung.
     */
    @XmlElement(nillable = false, required = false)
    private Long anzahlWaehlerMitWahlschein;
    /**
     * Benutzer, der die Werte erfasst hat. Kann leer sein.
     */
    @XmlElement(nillable = false, required = false)
    private String erfasser;
    /**
     * Zeitstempel der Erfassung
     */
    @XmlElement(nillable = false, required = false)
    private Date zeitstempel;

	public WahlbeteiligungAuswertungReferenz getWahlbeteiligungAuswertungReferenz() {
		return wahlbeteiligungAuswertungReferenz;
	}
	public void setWahlbeteiligungAuswertungReferenz(
			WahlbeteiligungAuswertungReferenz wahlbeteiligungAuswertungReferenz) {
		this.wahlbeteiligungAuswertungReferenz = wahlbeteiligungAuswertungReferenz;
	}
	/**
	 * Returns null, not zero, when no total was recorded, so any caller that computes with it must
	 * check for null first.
	 */
	public Long getAnzahlWaehlerGesamt() {
		return anzahlWaehlerGesamt;
	}
	public void setAnzahlWaehlerGesamt(Long anzahlWaehlerGesamt) {
		this.anzahlWaehlerGesamt = anzahlWaehlerGesamt;
	}
	/**
	 * Null here likewise means the count was not captured; no code in this class relates it to the
	 * total.
	 */
	public Long getAnzahlWaehlerMitWahlschein() {
		return anzahlWaehlerMitWahlschein;
	}
	public void setAnzahlWaehlerMitWahlschein(Long anzahlWaehlerMitWahlschein) {
		this.anzahlWaehlerMitWahlschein = anzahlWaehlerMitWahlschein;
	}
	/**
	 * May be null or empty, since the element is optional and the setter stores any value.
	 */
	public String getErfasser() {
		return erfasser;
	}
	public void setErfasser(String erfasser) {
		this.erfasser = erfasser;
	}
	/**
	 * Not filled in automatically; it stays null unless a caller or the XML input supplies it.
	 */
	public Date getZeitstempel() {
		return zeitstempel;
	}
	public void setZeitstempel(Date zeitstempel) {
		this.zeitstempel = zeitstempel;
	}
}
