/*
 * Describes one result presentation: its labels, an ErgebnisPraesentationStatus, a refresh
 * interval in seconds and a list of Praesentationsschritt steps. JAXB binds the fields directly.
 * The class has no root element annotation, so it is marshalled only nested, for example as an
 * ergebnisPraesentation entry inside ErgebnisPraesentationen. Getters return the fields
 * themselves, so callers edit the step list in place.
 */
package de.quavatra.elect.interfaces.was.praesentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@XmlAccessorType(XmlAccessType.FIELD)
public class ErgebnisPraesentation implements Serializable {

	/**
	 * required=true marks the element mandatory only in a generated schema; when the field is
	 * null, JAXB still marshals without it.
	 */
	@XmlElement(required = true)
	private String bezeichnung;

	@XmlElement(required = false)
	private String beschreibung;

	@XmlElement(required = true)
	private String titel;

	@XmlElement(required = true)
	private ErgebnisPraesentationStatus ergebnisPraesentationStatus;

	@XmlElement(required = false)
	private String zusatztext;

	/**
	 * Held as a Long, so it can be null, and a null value leaves the element out of the XML.
	 */
	@XmlElement(required = true)
	private Long aktualisierungInSekungen;

	/**
	 * Starts empty, so a new presentation writes an empty praesentationsschritte wrapper; a null
	 * list drops the wrapper, and null entries appear as nil praesentationsschritt elements.
	 */
	@XmlElementWrapper(name = "praesentationsschritte", nillable = false, required = true)
	@XmlElement(required = false, name = "praesentationsschritt", nillable = true)
	private List<Praesentationsschritt> praesentationsschritte = new ArrayList<Praesentationsschritt>();

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public String getBeschreibung() {
		return beschreibung;
	}

	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}

	public String getTitel() {
		return titel;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}

	public ErgebnisPraesentationStatus getErgebnisPraesentationStatus() {
		return ergebnisPraesentationStatus;
	}

	public void setErgebnisPraesentationStatus(
			ErgebnisPraesentationStatus ergebnisPraesentationStatus) {
		this.ergebnisPraesentationStatus = ergebnisPraesentationStatus;
	}

	public String getZusatztext() {
		return zusatztext;
	}

	public void setZusatztext(String zusatztext) {
		this.zusatztext = zusatztext;
	}

	public Long getAktualisierungInSekungen() {
		return aktualisierungInSekungen;
	}

	public void setAktualisierungInSekungen(Long aktualisierungInSekungen) {
		this.aktualisierungInSekungen = aktualisierungInSekungen;
	}

	public List<Praesentationsschritt> getPraesentationsschritte() {
		return praesentationsschritte;
	}

	public void setPraesentationsschritte(
			List<Praesentationsschritt> praesentationsschritte) {
		this.praesentationsschritte = praesentationsschritte;
	}

}
