/*
 * Root JAXB document holding four optional header values and two lists: one of Ergebniseingang
 * entries and one of GeloeschterErgebniseingang entries. FIELD access means JAXB reads and writes
 * the private fields directly, so the getters and setters serve Java callers only. The constructor
 * starts both lists empty, so a new object marshals with both wrapper elements present even before
 * anything is added.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ErfassteStimmen {
	
	@XmlElement(required = false)
	private String wahlterminNummer;
	
	@XmlElement(required = false)
	private Date wahldatum;
	
	@XmlElement(required = false)
	private String wahlart;
	
	@XmlElement(required = false)
	private String wahlname;
	
	@XmlElementWrapper(name="ergebniseingaenge", nillable=false, required=true)
	@XmlElement(required = false, name="ergebniseingang", nillable=true)
	private List<Ergebniseingang> ergebniseingaenge;
	
	@XmlElementWrapper(name="geloeschterErgebniseingaenge", nillable=false, required=false)
	@XmlElement(required = false, name="geloeschterErgebniseingang", nillable=true)
	private List<GeloeschterErgebniseingang> geloeschterErgebniseingaenge;
	
	
	public ErfassteStimmen() {
		super();
		// Starting with empty lists lets callers use getErgebniseingaenge().add(...) without
		// calling a setter first. Passing null to a setter instead leaves that list's non-nillable
		// wrapper element out of the output.
		this.ergebniseingaenge = new ArrayList<Ergebniseingang>();
		this.geloeschterErgebniseingaenge = new ArrayList<GeloeschterErgebniseingang>();
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes alter this object and its XML.
	 */
	public List<GeloeschterErgebniseingang> getGeloeschterErgebniseingaenge() {
		return geloeschterErgebniseingaenge;
	}

	public void setGeloeschterErgebniseingaenge(
			List<GeloeschterErgebniseingang> geloeschterErgebniseingaenge) {
		this.geloeschterErgebniseingaenge = geloeschterErgebniseingaenge;
	}

	public List<Ergebniseingang> getErgebniseingaenge() {
		return ergebniseingaenge;
	}
	public void setErgebniseingaenge(List<Ergebniseingang> ergebniseingaenge) {
		this.ergebniseingaenge = ergebniseingaenge;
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

	public String getWahlname() {
		return wahlname;
	}

	public void setWahlname(String wahlname) {
		this.wahlname = wahlname;
	}

	public String getWahlterminNummer() {
		return wahlterminNummer;
	}

	public void setWahlterminNummer(String wahlterminNummer) {
		this.wahlterminNummer = wahlterminNummer;
	}


}
