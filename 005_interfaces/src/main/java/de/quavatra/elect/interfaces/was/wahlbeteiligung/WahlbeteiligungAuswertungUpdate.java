/*
 * Describes one change to an evaluation for an election identified by date, type and optional term
 * number. For that it offers a reference to the existing evaluation, a new date, a deletion flag
 * and a full evaluation object; only the flag is marked required. The class only carries these
 * values and checks no combination of them.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Wächter zum Update einer <i>WahlbeteiligungAuswertung</i>.
 * Mithilfe des Wächters werden
 * <ul>
 *     <li>Löschen einer <i>WahlbeteiligungAuswertung</i></li>
 *     <li>neu Eintragen einer <i>WahlbeteiligungAuswertung</i></li>
 *     <li>Änderung des Datums einer <i>WahlbeteiligungAuswertung</i></li>
 * </ul>
 * realisiert.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlbeteiligungAuswertungUpdate {

	@XmlElement(nillable = false, required = false)
    private String wahlterminNummer;
    @XmlElement(nillable = false, required = true)
    private Date wahldatum;
    @XmlElement(nillable = false, required = true)
    private String wahlart;
    @XmlElement(nillable = false, required = false)
    private WahlbeteiligungAuswertungReferenz wahlbeteiligungAuswertungReferenz;
    @XmlElement(nillable = false, required = false)
    private Date datum;
    /**
     * Defaults to false, so a freshly built update is never a deletion unless the flag is set. An
     * explicit setLoeschen(null) still makes getLoeschen return null.
     */
    @XmlElement(nillable = false, required = true)
    private Boolean loeschen = false;
    @XmlElement(nillable = false, required = false)
    private WahlbeteiligungAuswertung wahlbeteiligungAuswertung;
    
	public Date getWahldatum() {
		return wahldatum;
	}
	public void setWahldatum(Date wahldatum) {
		this.wahldatum = wahldatum;
	}
	public String getWahlart() {
		return wahlart;
	}
	public void setWahlart(String wahlart) {
		this.wahlart = wahlart;
	}
	public WahlbeteiligungAuswertungReferenz getWahlbeteiligungAuswertungReferenz() {
		return wahlbeteiligungAuswertungReferenz;
	}
	public void setWahlbeteiligungAuswertungReferenz(
			WahlbeteiligungAuswertungReferenz wahlbeteiligungAuswertungReferenz) {
		this.wahlbeteiligungAuswertungReferenz = wahlbeteiligungAuswertungReferenz;
	}
	public Date getDatum() {
		return datum;
	}
	public void setDatum(Date datum) {
		this.datum = datum;
	}
	
    /**
     * Liefert den Wert des Attributs <i>loeschen</i>.
     * @return Wert von <i>loeschen</i>
     */
    public boolean isLoeschen() {
        // Null-safe view of the flag: TRUE gives true, while FALSE and null both give false, so
        // callers need no null check. Because of field access, JAXB ignores this method when
        // mapping.
        return Boolean.TRUE.equals(getLoeschen());
    }
	
	public Boolean getLoeschen() {
		return loeschen;
	}
	public void setLoeschen(Boolean loeschen) {
		this.loeschen = loeschen;
	}
	public String getWahlterminNummer() {
		return wahlterminNummer;
	}
	public void setWahlterminNummer(String wahlterminNummer) {
		this.wahlterminNummer = wahlterminNummer;
	}
	public WahlbeteiligungAuswertung getWahlbeteiligungAuswertung() {
		return wahlbeteiligungAuswertung;
	}
	public void setWahlbeteiligungAuswertung(
			WahlbeteiligungAuswertung wahlbeteiligungAuswertung) {
		this.wahlbeteiligungAuswertung = wahlbeteiligungAuswertung;
	}
}
