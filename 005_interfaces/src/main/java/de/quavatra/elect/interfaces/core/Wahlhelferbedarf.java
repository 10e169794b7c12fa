/*
 * A JAXB-bound, serializable bean that pairs a count with a WahlhelferRolle and an optional
 * GlobaleWahlhelferbedarfsArt. The same type fills both WahlhelferEinsatzOrt's
 * wahlhelferbedarfList and Wahltermin's wahlhelferbedarfGlobalList.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Wahlhelferbedarf implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Optional; a null value is left out when marshalling.
	 */
	@XmlElement(required = false)
	private GlobaleWahlhelferbedarfsArt globaleWahlhelferbedarfsArt;

	/**
	 * Boxed Long: it may be null even though the schema marks it required, so callers that unbox
	 * it must check for null first, and nothing here stops negative values.
	 */
	@XmlElement(required = true)
	private Long anzahl;

	@XmlElement(required = true)
	private WahlhelferRolle wahlhelferRolle;

	/**
	 * No-argument constructor required by JAXB; all three fields start null.
	 */
	public Wahlhelferbedarf() {
		super();
	}

	/**
	 * @return the globaleWahlhelferbedarfsArt
	 */
	public GlobaleWahlhelferbedarfsArt getGlobaleWahlhelferbedarfsArt() {
		return globaleWahlhelferbedarfsArt;
	}

	/**
	 * @param globaleWahlhelferbedarfsArt
	 *            the globaleWahlhelferbedarfsArt to set
	 */
	public void setGlobaleWahlhelferbedarfsArt(GlobaleWahlhelferbedarfsArt globaleWahlhelferbedarfsArt) {
		this.globaleWahlhelferbedarfsArt = globaleWahlhelferbedarfsArt;
	}

	/**
	 * @return the anzahl
	 */
	public Long getAnzahl() {
		return anzahl;
	}

	/**
	 * @param anzahl
	 *            the anzahl to set
	 */
	public void setAnzahl(Long anzahl) {
		this.anzahl = anzahl;
	}

	/**
	 * @return the wahlhelferRolle
	 */
	public WahlhelferRolle getWahlhelferRolle() {
		return wahlhelferRolle;
	}

	/**
	 * @param wahlhelferRolle
	 *            the wahlhelferRolle to set
	 */
	public void setWahlhelferRolle(WahlhelferRolle wahlhelferRolle) {
		this.wahlhelferRolle = wahlhelferRolle;
	}

}
