/*
 * Pairs a candidacy reference with its rank, its status and optional extra data. It defines no
 * equals of its own, so two instances are equal only when they are the same object.
 */
package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * FIELD access makes JAXB read and write the four fields directly, so the getters and setters play
 * no part in the XML form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Gewaehlt
{
	/**
	 * Referenz auf die Kandidatur
	 */
	@XmlElement(required = true)
	private KandidaturReferenz kandidaturReferenz;

	/**
	 * Bestimmt den Rang des Gewählten
	 */
	@XmlElement(required = true)
	private Long rang;

	/**
	 * Status des Gewählten
	 */
	@XmlElement(required = true)
	private GewaehltStatus gewaehltStatus;

	/**
	 * Zusatzinformation zum Gewählten
	 */
	@XmlElement(required = false)
	private String customData;

	public KandidaturReferenz getKandidaturReferenz()
	{
		return kandidaturReferenz;
	}

	public void setKandidaturReferenz(KandidaturReferenz kandidaturReferenz)
	{
		this.kandidaturReferenz = kandidaturReferenz;
	}

	public Long getRang()
	{
		return rang;
	}

	public void setRang(Long rang)
	{
		this.rang = rang;
	}

	public GewaehltStatus getGewaehltStatus()
	{
		return gewaehltStatus;
	}

	public void setGewaehltStatus(GewaehltStatus gewaehltStatus)
	{
		this.gewaehltStatus = gewaehltStatus;
	}

	public String getCustomData()
	{
		return customData;
	}

	public void setCustomData(String customData)
	{
		this.customData = customData;
	}

}
