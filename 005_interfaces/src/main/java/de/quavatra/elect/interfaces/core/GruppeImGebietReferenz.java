/*
 * Names a group within an area by pairing an area reference with a group reference. Equality and
 * hash combine both, so the same group in two areas yields two distinct keys.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class GruppeImGebietReferenz
		implements Serializable
{
	@XmlElement(required = true)
	GebietReferenz gebiet;

	@XmlElement(required = true)
	GruppeReferenz gruppe;

	public GruppeImGebietReferenz()
	{
	}

	/**
	 * Takes the area first and the group second; both must be non-null before equals or hashCode,
	 * which dereference them.
	 */
	public GruppeImGebietReferenz(GebietReferenz gebiet, GruppeReferenz gruppe)
	{
		this.gebiet = gebiet;
		this.gruppe = gruppe;
	}

	public GebietReferenz getGebiet()
	{
		return gebiet;
	}

	public void setGebiet(GebietReferenz gebiet)
	{
		this.gebiet = gebiet;
	}

	public GruppeReferenz getGruppe()
	{
		return gruppe;
	}

	public void setGruppe(GruppeReferenz gruppe)
	{
		this.gruppe = gruppe;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;

		GruppeImGebietReferenz referenz = (GruppeImGebietReferenz) o;

		if (!gebiet.equals(referenz.gebiet)) return false;
		if (!gruppe.equals(referenz.gruppe)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Combines the two component hashes: with gebiet hashing to 2 and gruppe to 5 the result
		// is 31*2+5 = 67; int overflow simply wraps.
		int result = gebiet.hashCode();
		result = 31 * result + gruppe.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("GruppeImGebietReferenz{");
		sb.append("gebiet=").append(gebiet);
		sb.append(", gruppe=").append(gruppe);
		sb.append('}');
		return sb.toString();
	}
}
