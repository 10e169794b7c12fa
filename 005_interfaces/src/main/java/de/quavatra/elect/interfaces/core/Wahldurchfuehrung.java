/*
 * Stores how an election is carried out: the name of a seat-calculation algorithm, the way results
 * arrive, and a deprecated presentation text, all bound by JAXB through their fields.
 */
package de.quavatra.elect.interfaces.core;

import de.quavatra.elect.interfaces.was.stimmeingabe.Ergebniseingangsart;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Wahldurchfuehrung implements Serializable {
	
	/**
	 * The algorithm is named by a free string; nothing here checks it against known algorithms.
	 */
	@XmlElement(required = true)
	private String sitzberechnungsalgorithmus;
	
	/**
	 * This element is bound in the STIMMEINGABE namespace, so a document that puts it in another
	 * namespace leaves the field null.
	 */
	@XmlElement(required = true, namespace = "http://www.vendor.example/ELECT/STIMMEINGABE")
	private Ergebniseingangsart ergebniseingangsart;
	
	@XmlElement(required = false)
	@Deprecated
	private String textFuerPraesentation;
	
	public String getSitzberechnungsalgorithmus() {
		return sitzberechnungsalgorithmus;
	}
	public void setSitzberechnungsalgorithmus(String sitzberechnungsalgorithmus) {
		this.sitzberechnungsalgorithmus = sitzberechnungsalgorithmus;
	}
	public Ergebniseingangsart getErgebniseingangsart() {
		return ergebniseingangsart;
	}
	public void setErgebniseingangsart(Ergebniseingangsart ergebniseingangsart) {
		this.ergebniseingangsart = ergebniseingangsart;
	}

	/**
	 * Deprecated accessors still work on the same field; removing them does not stop JAXB from
	 * binding it.
	 */
	@Deprecated
	public String getTextFuerPraesentation() {
		return textFuerPraesentation;
	}

	@Deprecated
	public void setTextFuerPraesentation(String textFuerPraesentation) {
		this.textFuerPraesentation = textFuerPraesentation;
	}

}
