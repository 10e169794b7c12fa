package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/** Mehrere Staaten können zu einer Staatengruppe zusammengefasst werden, um diese als eine logische Einheit in den Stammdaten zu führen. */
@XmlAccessorType(XmlAccessType.FIELD)
public class StaatenGruppe implements Serializable {
	/**
	 * Changing this value stops previously serialized StaatenGruppe instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/** Der Typ der Staatengruppe. */
	@XmlElement(required = true)
	private StaatenGruppeTyp staatenGruppeTyp;

	/** Eine Bezeichnung für die Staatengruppe, die z.B. als Überschrift und zur Sortierung dienen kann. */
	@XmlElement(required = false)
	private String bezeichnung;

	/** Liste der in der Staatengruppe enthaltenen Staaten. */
	@XmlElementWrapper(name = "staaten", nillable = false, required = true)
	@XmlElement(required = false, name = "staat", nillable = true)
	private List<Staat> staaten = new ArrayList<>();

	/** Software-spezifische über die XSD-Schnittstelle nicht abgedeckte Zusatzinformationen. */
	@XmlElement(required = false)
	private String customData;

	public StaatenGruppeTyp getStaatenGruppeTyp() {
		return staatenGruppeTyp;
	}

	public void setStaatenGruppeTyp(StaatenGruppeTyp staatenGruppeTyp) {
		this.staatenGruppeTyp = staatenGruppeTyp;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	/**
	 * Returns the live list, so callers that add or remove Staaten change this group directly.
	 */
	public List<Staat> getStaaten() {
		return staaten;
	}

	/**
	 * Replaces the list reference; passing null drops the empty list the field starts with. Null
	 * entries inside the list are written as nil staat elements.
	 */
	public void setStaaten(List<Staat> staaten) {
		this.staaten = staaten;
	}

	public String getCustomData() {
		return customData;
	}

	public void setCustomData(String customData) {
		this.customData = customData;
	}
}
