package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Serializable JAXB value that wraps a required Long id accessed through its field. Equality, hash
 * code and the text form all rest on that id alone; id 3 prints as VeranstaltungReferenz{id=3}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class VeranstaltungReferenz
		implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private Long id;

	public VeranstaltungReferenz()
	{
	}

	public VeranstaltungReferenz(Long id)
	{
		this.id = id;
	}

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// A null argument or an object of any other class, subclasses included, is never equal to
		// this one.
		if ((o == null) || (getClass() != o.getClass())) return false;

		VeranstaltungReferenz referenz = (VeranstaltungReferenz) o;

		if (!id.equals(referenz.id)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("VeranstaltungReferenz{");
		sb.append("id=").append(id);
		sb.append('}');
		return sb.toString();
	}
}
