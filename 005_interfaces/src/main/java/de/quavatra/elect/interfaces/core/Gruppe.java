/*
 * Describes a group with its name, kind, colours, presentation flag, positions and optional logo,
 * bound to XML field by field. Its identity is only its GruppeReferenz: equals and hashCode look
 * at that key alone. Two instances that differ in every other field therefore still count as the
 * same group in sets and maps.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Gruppe, die auf dem jeweiligen Gebiet bzw. in der jeweiligen Wahl eingesetzt wird.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Gruppe
		implements Serializable
{
	/**
	 * Eineindeutige Referenz der Gruppe
	 */
	@XmlElement(required = true)
	GruppeReferenz gruppeReferenz;

	/**
	 * Name der Gruppe
	 */
	@XmlElement(required = true)
	private String name;

	/**
	 * Kurzname der Gruppe
	 */
	@XmlElement(required = true)
	private String kurzname;

	/**
	 * Zusatzbezeichnung der Gruppe
	 */
	@XmlElement(required = false)
	private String zusatzbezeichnung;

	/**
	 * Art der Gruppe
	 */
	@XmlElement(required = true)
	private GruppeArt gruppeArt;

	/**
	 * Two colour values kept side by side as plain strings; this class checks no format on either,
	 * and both may stay null.
	 */
	@XmlElement(required = false)
	private String farbe;

	@XmlElement(required = false)
	private String farbeExtern;

	/**
	 * Bestimmt ob ein Gruppe in der Präsentation erscheint
	 */
	@XmlElement(required = true)
	private boolean inPraesentation;

	/**
	 * Zusatzinformationen zur Gruppe, hier können zB XML infos
	 * übertragen werden!
	 */
	@XmlElement(required = true)
	private String customData;

	/**
	 * Relative Position der Gruppe
	 */
	@XmlElement(required = false)
	private Long relativePosition;

	/**
	 * Position (Listenposition), welche die Gruppe in der Wahl bekommen soll.
	 */
	@XmlElement(required = false)
	private Long vorgegebenePosition;

	/**
	 * Optionales Logo der Gruppe
	 */
	@XmlElement(required = false)
	private Bild logo;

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

	public GruppeArt getGruppeArt()
	{
		return gruppeArt;
	}

	public void setGruppeArt(GruppeArt gruppeArt)
	{
		this.gruppeArt = gruppeArt;
	}

	public String getFarbe() {
		return farbe;
	}

	public void setFarbe(String farbe) {
		this.farbe = farbe;
	}

	public String getFarbeExtern() {
		return farbeExtern;
	}

	public void setFarbeExtern(String farbeExtern) {
		this.farbeExtern = farbeExtern;
	}

	/**
	 * The field is a primitive, so an instance that never had it set, or was unmarshalled without
	 * the element, reads false.
	 */
	public boolean isInPraesentation()
	{
		return inPraesentation;
	}

	public void setInPraesentation(boolean inPraesentation)
	{
		this.inPraesentation = inPraesentation;
	}

	public String getCustomData()
	{
		return customData;
	}

	public void setCustomData(String customData)
	{
		this.customData = customData;
	}

	public GruppeReferenz getGruppeReferenz()
	{
		return gruppeReferenz;
	}

	public void setGruppeReferenz(GruppeReferenz gruppeReferenz)
	{
		this.gruppeReferenz = gruppeReferenz;
	}

	/**
	 * Returns null when no relative position was given, since the field is a boxed Long; callers
	 * that unbox must check first.
	 */
	public Long getRelativePosition()
	{
		return relativePosition;
	}

	public void setRelativePosition(Long relativePosition)
	{
		this.relativePosition = relativePosition;
	}

	public Long getVorgegebenePosition()
	{
		return vorgegebenePosition;
	}

	public void setVorgegebenePosition(Long vorgegebenePosition)
	{
		this.vorgegebenePosition = vorgegebenePosition;
	}

	public Bild getLogo() {
		return logo;
	}

	public void setLogo(Bild logo) {
		this.logo = logo;
	}

	public String getZusatzbezeichnung() {
		return zusatzbezeichnung;
	}

	public void setZusatzbezeichnung(String zusatzbezeichnung) {
		this.zusatzbezeichnung = zusatzbezeichnung;
	}

	/**
	 * instanceof also accepts subclasses and turns down null without a separate check, unlike the
	 * getClass test in the reference classes. A null gruppeReferenz on this side throws
	 * NullPointerException.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this==o) return true;
		if (o instanceof Gruppe == false) return false;
		final Gruppe gruppe = (Gruppe)o;
		if (!gruppeReferenz.equals(gruppe.gruppeReferenz)) return false;
		return true;
	}

	/**
	 * Hashes only the reference, matching equals; changing the reference while the instance sits
	 * in a HashSet or HashMap leaves it filed under its old hash.
	 */
	@Override
	public int hashCode()
	{
		return gruppeReferenz.hashCode();
	}
}
