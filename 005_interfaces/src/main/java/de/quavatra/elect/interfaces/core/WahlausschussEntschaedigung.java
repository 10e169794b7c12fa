/*
 * Pairs an election committee role with a payment amount and a currency code, all three bound by
 * JAXB as required elements.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * No root annotation, so this type appears only nested, for example as items in a Wahl's
 * wahlausschussEntschaedigungen list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlausschussEntschaedigung implements Serializable{
	
	@XmlElement(required = true)
	private Wahlausschussrolle rolle;
	
	/**
	 * BigDecimal keeps the amount exact; sign and scale are not checked here.
	 */
	@XmlElement(required = true)
	private BigDecimal betrag;
	
	/**
	 * The currency is stored as a plain string, and this class does not check it against ISO
	 * codes.
	 */
	@XmlElement(required = true)
	private String waehrungAlsIsoCode;

	public Wahlausschussrolle getRolle() {
		return rolle;
	}

	public void setRolle(Wahlausschussrolle rolle) {
		this.rolle = rolle;
	}

	public BigDecimal getBetrag() {
		return betrag;
	}

	public void setBetrag(BigDecimal betrag) {
		this.betrag = betrag;
	}

	public String getWaehrungAlsIsoCode() {
		return waehrungAlsIsoCode;
	}

	public void setWaehrungAlsIsoCode(String waehrungAlsIsoCode) {
		this.waehrungAlsIsoCode = waehrungAlsIsoCode;
	}

}
