/*
 * Carries the participation figures recorded for one area of one election as a JAXB-bound XML
 * structure. Field access makes JAXB read and write the fields directly, so the getters and
 * setters serve only Java callers. The election is identified by date and type, with an optional
 * term number. The area is identified by a GebietReferenz, and each nested Wahlbeteiligung entry
 * holds the figures themselves.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import de.quavatra.elect.interfaces.core.GebietReferenz;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Enthält eine Liste der wahlrelevanten Parameter, die zu dem Zeitpunkt erfasst wurden.
 * Relevant sind alle von der Ergebniserfassung abweichenden Werte. 
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ErfassteWahlbeteiligung {
	@XmlElement(nillable = false, required = false)
    private String wahlterminNummer;
	@XmlElement(nillable = false, required = true)
    private Date wahldatum;
	@XmlElement(nillable = false, required = true)
    private String wahlart;
    @XmlElement(required = true, nillable = false)
    private GebietReferenz gebietReferenz;
    /**
     * Entries are nested inside a wahlbeteiligungen wrapper element, and nil items are allowed.
     * The list starts empty, so a fresh object writes an empty wrapper instead of leaving it out.
     */
    @XmlElementWrapper(name = "wahlbeteiligungen", required = true, nillable = false)
    @XmlElement(name = "wahlbeteiligung", required = false, nillable = true)
    private List<Wahlbeteiligung> wahlbeteiligungen = new ArrayList<>();
    
	public GebietReferenz getGebietReferenz() {
		return gebietReferenz;
	}
	public void setGebietReferenz(GebietReferenz gebietReferenz) {
		this.gebietReferenz = gebietReferenz;
	}
	/**
	 * Returns the live list rather than a copy, so entries added through it are marshalled with
	 * this object. Passing null to the setter drops the wrapper from the output.
	 */
	public List<Wahlbeteiligung> getWahlbeteiligungen() {
		return wahlbeteiligungen;
	}
	public void setWahlbeteiligungen(List<Wahlbeteiligung> wahlbeteiligungen) {
		this.wahlbeteiligungen = wahlbeteiligungen;
	}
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
	public String getWahlterminNummer() {
		return wahlterminNummer;
	}
	public void setWahlterminNummer(String wahlterminNummer) {
		this.wahlterminNummer = wahlterminNummer;
	}
}
