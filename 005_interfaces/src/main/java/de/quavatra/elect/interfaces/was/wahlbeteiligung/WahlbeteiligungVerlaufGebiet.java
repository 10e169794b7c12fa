/*
 * Pairs one area, referenced through GebietReferenz, with its participation percentage inside a
 * history series.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import de.quavatra.elect.interfaces.core.GebietReferenz;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Beschreibung des in einem Wahlverlauf betrachteten Gebietes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlbeteiligungVerlaufGebiet implements Serializable {
	@XmlElement(nillable = false, required = true)
    private GebietReferenz gebietReferenz;

	/**
	 * Optional, and null when no value was captured. BigDecimal keeps decimal places exact through
	 * XML round trips, so 42.7 stays 42.7 rather than becoming a binary approximation.
	 */
	@XmlElement(nillable = false, required = false)
    private BigDecimal prozent;

	public GebietReferenz getGebietReferenz() {
		return gebietReferenz;
	}

	public void setGebietReferenz(GebietReferenz gebietReferenz) {
		this.gebietReferenz = gebietReferenz;
	}

	public BigDecimal getProzent() {
		return prozent;
	}

	public void setProzent(BigDecimal prozent) {
		this.prozent = prozent;
	}
	
}
