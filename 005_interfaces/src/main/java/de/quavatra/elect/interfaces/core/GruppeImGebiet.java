/*
 * Holds one group's data within one area: optional name and short name, several optional
 * positions, a deprecated status, its vote results and extra data. The composite
 * GruppeImGebietReferenz, combining area and group keys, is its sole identity in equals and
 * hashCode. JAXB binds the fields directly and writes the vote list as a stimmergebnis wrapper
 * holding one stimmen element per entry.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@XmlAccessorType(XmlAccessType.FIELD)
public class GruppeImGebiet
		implements Serializable
{
	/**
	 * Fixed version number checked by Java deserialisation; changing it makes streams written with
	 * the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Referenz zur GruppeImGebiet
	 */
	@XmlElement(required = true)
	private GruppeImGebietReferenz gruppeImGebietReferenz;

	/**
	 * Name der Gruppe im Gebiet, optional
	 */
	@XmlElement(required = false)
	private String name;

	@XmlElement(required = false)
	private String kurzname;

	/**
	 * Zusatzbezeichnung der Gruppe im Gebiet
	 */
	@XmlElement(required = false)
	private String zusatzbezeichnung;

	/**
	 * Like the other position fields, this is a boxed Long that stays null until set, so "unset"
	 * and zero remain distinct.
	 */
	@XmlElement(required = false)
	private Long position;

	/**
	 * Position, welche die Gruppe im Gebiet bekommen soll.
	 */
	@XmlElement(required = false)
	private Long vorgegebenePosition;

	/**
	 * Relative Position der Gruppe auf der Liste.
	 */
	@XmlElement(required = false)
	private Long relativePosition = null;

	/**
	 * Eingereichte Position der Gruppe.
	 */
	@XmlElement(required = false)
	private Long eingereichtePosition = null;

	/**
	 * Status, welchen die Gruppe im Gebiet einnehmen soll.
	 */
	@Deprecated
	@XmlElement(required = false)
	private GruppeImGebietStatus status;

	/**
	 * Stimmergebnis der Gruppe im Gebiet.
	 */
	@XmlElementWrapper(name = "stimmergebnis", nillable = false, required = false)
	@XmlElement(required = false, name = "stimmen", nillable = true)
	private List<Stimmen> stimmergebnis = new ArrayList<>();

	/**
	 * Zusatzinformationen zur Gruppe im Gebiet, hier können zB XML infos
	 * übertragen werden!
	 */
	@XmlElement(required = true)
	private String customData;

	@Deprecated
	public GruppeImGebietStatus getStatus()
	{
		return status;
	}

	@Deprecated
	public void setStatus(GruppeImGebietStatus status)
	{
		this.status = status;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getKurzname()
	{
		return kurzname;
	}

	public void setKurzname(String kurzname)
	{
		this.kurzname = kurzname;
	}

	public Long getPosition()
	{
		return position;
	}

	public void setPosition(Long position)
	{
		this.position = position;
	}

	public String getCustomData()
	{
		return customData;
	}

	public void setCustomData(String customData)
	{
		this.customData = customData;
	}

	public GruppeImGebietReferenz getGruppeImGebietReferenz()
	{
		return gruppeImGebietReferenz;
	}

	public void setGruppeImGebietReferenz(GruppeImGebietReferenz gruppeImGebietReferenz)
	{
		this.gruppeImGebietReferenz = gruppeImGebietReferenz;
	}

	/**
	 * Returns the live list, which starts empty rather than null, so callers may add results
	 * straight to it and the changes show up in this object.
	 */
	public List<Stimmen> getStimmergebnis()
	{
		return stimmergebnis;
	}

	/**
	 * Stores the reference as given; passing null makes getStimmergebnis return null, and the
	 * wrapper element is then left out of the XML.
	 */
	public void setStimmergebnis(List<Stimmen> stimmergebnis)
	{
		this.stimmergebnis = stimmergebnis;
	}

	public Long getVorgegebenePosition() {
		return vorgegebenePosition;
	}

	public void setVorgegebenePosition(Long vorgegebenePosition) {
		this.vorgegebenePosition = vorgegebenePosition;
	}

	public Long getEingereichtePosition() {
		return eingereichtePosition;
	}

	public void setEingereichtePosition(Long eingereichtePosition) {
		this.eingereichtePosition = eingereichtePosition;
	}

	public Long getRelativePosition() {
		return relativePosition;
	}

	public void setRelativePosition(Long relativePosition) {
		this.relativePosition = relativePosition;
	}

	public String getZusatzbezeichnung() {
		return zusatzbezeichnung;
	}

	public void setZusatzbezeichnung(String zusatzbezeichnung) {
		this.zusatzbezeichnung = zusatzbezeichnung;
	}

	/**
	 * Compares only gruppeImGebietReferenz, which must be non-null. Two entries for the same group
	 * and area are equal whatever their names, positions or results.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;

		GruppeImGebiet gebiet = (GruppeImGebiet) o;

		if (!gruppeImGebietReferenz.equals(gebiet.gruppeImGebietReferenz)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		return gruppeImGebietReferenz.hashCode();
	}
}
