/*
 * Identifies an area by the pair of its number and kind, bound to XML field by field. It is the
 * key by which Gebiet and GruppeImGebietReferenz compare and hash themselves.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class GebietReferenz
		implements Serializable
{
	@XmlElement(required = true)
	private String nummer;

	@XmlElement(required = true)
	private String gebietsart;

	/**
	 * Leaves both fields null for JAXB unmarshalling; equals and hashCode dereference both, so set
	 * them first.
	 */
	public GebietReferenz()
	{
	}

	public GebietReferenz(String nummer, String gebietsart)
	{
		this.gebietsart = gebietsart;
		this.nummer = nummer;
	}

	public String getNummer()
	{
		return nummer;
	}

	public void setNummer(String nummer)
	{
		this.nummer = nummer;
	}

	public String getGebietsart()
	{
		return gebietsart;
	}

	public void setGebietsart(String gebietsart)
	{
		this.gebietsart = gebietsart;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;

		GebietReferenz referenz = (GebietReferenz) o;

		if (!gebietsart.equals(referenz.gebietsart)) return false;
		if (!nummer.equals(referenz.nummer)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// nummer goes in first, so order counts: nummer "1" (hash 49) with gebietsart "A" (hash
		// 65) gives 31*49+65 = 1584, while swapping them gives 2064.
		int result = nummer.hashCode();
		result = 31 * result + gebietsart.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("GebietReferenz{");
		sb.append("nummer='").append(nummer).append('\'');
		sb.append(", gebietsart='").append(gebietsart).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
