/*
 * Holds one vote count for XML binding; because of FIELD access, JAXB reads and writes the private
 * fields directly, so the getters and setters here are not part of the binding.
 */
package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Stimmen {
	/** Anzahl der Stimmen der Vorperiode */
	@XmlElement(required = false)
	@Deprecated
	private Long anzahlVorperiode;

	/** Anzahl der Stimmen */
	@XmlElement(required = false)
	private Long anzahl;

	/** optional: Ergebnisart */
	@XmlElement(required = false)
	private Ergebnisart ergebnisart;

	/**
	 * The only required element; anzahl and ergebnisart may be absent, leaving them null.
	 */
	@XmlElement(required = true)
	private Stimmenart stimmenart;

	@Deprecated
	public Long getAnzahlVorperiode() {
		return anzahlVorperiode;
	}

	@Deprecated
	public void setAnzahlVorperiode(Long anzahlVorperiode) {
		this.anzahlVorperiode = anzahlVorperiode;
	}

	/**
	 * Returns null when no count was set or the element was absent.
	 */
	public Long getAnzahl() {
		return anzahl;
	}

	public void setAnzahl(Long anzahl) {
		this.anzahl = anzahl;
	}

	public Ergebnisart getErgebnisart() {
		return ergebnisart;
	}

	public void setErgebnisart(Ergebnisart ergebnisart) {
		this.ergebnisart = ergebnisart;
	}

	public Stimmenart getStimmenart() {
		return stimmenart;
	}

	public void setStimmenart(Stimmenart stimmenart) {
		this.stimmenart = stimmenart;
	}
}
