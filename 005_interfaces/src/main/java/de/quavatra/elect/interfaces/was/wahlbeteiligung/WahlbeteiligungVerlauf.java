/*
 * Holds one turnout-history record for import, bound to XML by JAXB directly through its fields
 * (XmlAccessType.FIELD), so the getters and setters are plain accessors for Java code. Fields
 * marked required=true are declared mandatory in the XML binding. The optional ones (old date,
 * remark, former name, delete flag) stay null when their element is missing. Per-area entries are
 * nested under a single wrapper element.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Beschreibung des Wahlbeteiligung für den Import.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlbeteiligungVerlauf implements Serializable {

	@XmlElement(nillable = false, required = true)
	private String wahlterminNummer;
	
	@XmlElement(nillable = false, required = true)
	private Date wahldatum;
	
	@XmlElement(nillable = false, required = true)
	private String wahlart;
	
	@XmlElement(nillable = false, required = true)
	private Date datum;
	
	/**
	 * Optional and without a default, so this date is null whenever the element is absent.
	 */
	@XmlElement(nillable = false, required = false)
	private Date altesDatum;
	
    @XmlElement(nillable = false, required = false)
    private String bemerkung;

    /**
     * Name und Typ des Objektes müssen als typspezifische Unique-Key für einen Import eindeutig sein.
     */
	@XmlElement(nillable = false, required = true)
    private String name;
	
	@XmlElement(nillable = false, required = false)
    private String alterName;
	
	/**
	 * Declared as Boolean, not boolean, so an absent element leaves it null rather than false, and
	 * callers must check for null before unboxing.
	 */
	@XmlElement(nillable = false, required = false)
    private Boolean loeschen;
	
	@XmlElement(nillable = false, required = true)
    private String status;

    /**
     * Nur Zulässige Werte, welche im Namen alle Merkmale eindeutig beschreiben.
     */
	@XmlElement(nillable = false, required = true)
    private String typ;
	
    /**
     * The wrapper element holds repeated wahlbeteiligungVerlaufGebiet children. Because
     * nillable=true is set on the item, an entry marked xsi:nil can become a null element in the
     * list. The list starts empty for objects built in code.
     */
    @XmlElementWrapper(name = "wahlbeteiligungVerlaeufeGebiet", required = true, nillable = false)
    @XmlElement(name = "wahlbeteiligungVerlaufGebiet", nillable = true, required = false)
    private List<WahlbeteiligungVerlaufGebiet> wahlbeteiligungVerlaeufeGebiet = new ArrayList<>();

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public String getBemerkung() {
		return bemerkung;
	}

	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTyp() {
		return typ;
	}

	public void setTyp(String typ) {
		this.typ = typ;
	}

	/**
	 * Returns the field itself rather than a copy, so adding to or removing from the result
	 * changes this object's entries.
	 */
	public List<WahlbeteiligungVerlaufGebiet> getWahlbeteiligungVerlaeufeGebiet() {
		return wahlbeteiligungVerlaeufeGebiet;
	}

	/**
	 * Replaces the list reference outright. Passing null makes the getter return null instead of
	 * an empty list.
	 */
	public void setWahlbeteiligungVerlaeufeGebiet(
			List<WahlbeteiligungVerlaufGebiet> wahlbeteiligungVerlaeufeGebiet) {
		this.wahlbeteiligungVerlaeufeGebiet = wahlbeteiligungVerlaeufeGebiet;
	}

	public String getWahlterminNummer() {
		return wahlterminNummer;
	}

	public void setWahlterminNummer(String wahlterminNummer) {
		this.wahlterminNummer = wahlterminNummer;
	}

	public Date getWahldatum() {
		return wahldatum;
	}

	public void setWahldatum(Date wahldatum) {
		this.wahldatum = wahldatum;
	}

	public String getWahlart() {
		return wahlart;
	}

	public void setWahlart(String wahlart) {
		this.wahlart = wahlart;
	}

	public Date getAltesDatum() {
		return altesDatum;
	}

	public void setAltesDatum(Date altesDatum) {
		this.altesDatum = altesDatum;
	}

	public String getAlterName() {
		return alterName;
	}

	public void setAlterName(String alterName) {
		this.alterName = alterName;
	}

	/**
	 * May return null (see the field), which is different from an explicit false.
	 */
	public Boolean getLoeschen() {
		return loeschen;
	}

	public void setLoeschen(Boolean loeschen) {
		this.loeschen = loeschen;
	}
}
