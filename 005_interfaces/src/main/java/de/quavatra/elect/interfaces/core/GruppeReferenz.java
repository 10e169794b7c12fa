/*
 * Wraps the single key string that identifies a group; equals, hashCode and toString all work on
 * that string alone.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class GruppeReferenz
		implements Serializable
{
	@XmlElement(required = true)
	private String schluessel;

	/**
	 * Leaves schluessel null for JAXB; equals and hashCode throw NullPointerException until a key
	 * is set.
	 */
	public GruppeReferenz()
	{
	}

	public GruppeReferenz(String schluessel)
	{
		this.schluessel = schluessel;
	}

	public String getSchluessel()
	{
		return schluessel;
	}

	public void setSchluessel(String schluessel)
	{
		this.schluessel = schluessel;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;

		GruppeReferenz referenz = (GruppeReferenz) o;

		if (!schluessel.equals(referenz.schluessel)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Reuses String.hashCode, so references with equal keys hash alike, as equals requires.
		return schluessel.hashCode();
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("GruppeReferenz{");
		sb.append("schluessel='").append(schluessel).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
