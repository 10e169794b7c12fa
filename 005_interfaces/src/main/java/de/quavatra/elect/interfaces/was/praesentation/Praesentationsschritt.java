/*
 * Describes one step of a result presentation. It holds a label, a relative position, a
 * PraesentationsThema, a Stimmabgabeart, whether details are shown, a status, extra time in
 * seconds, optional text, a GebietReferenz and which groups to display. It has no root element
 * annotation, so JAXB marshals it only nested, as a praesentationsschritt entry inside
 * ErgebnisPraesentation. Fields are bound directly, and the accessors read and write them without
 * any checks.
 */
package de.quavatra.elect.interfaces.was.praesentation;

import de.quavatra.elect.interfaces.core.GebietReferenz;
import de.quavatra.elect.interfaces.was.stimmeingabe.Stimmabgabeart;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Praesentationsschritt implements Serializable {

	@XmlElement(required = true)
	private String bezeichnung;

	/**
	 * Held as a Long, so it can be null; required=true affects only a generated schema, and a null
	 * value is simply left out of the XML.
	 */
	@XmlElement(required = true)
	private Long relativePosition;

	@XmlElement(required = true)
	private PraesentationsThema praesentationsThema;

	@XmlElement(required = true)
	private Stimmabgabeart stimmabgabeart;

	/**
	 * The XML element takes the field name detailsEinblenden, not the name of its
	 * PraesentationsschrittDetails type.
	 */
	@XmlElement(required = true)
	private PraesentationsschrittDetails detailsEinblenden;

	@XmlElement(required = true)
	private PraesentationsschrittStatus praesentationsschrittStatus;

	/**
	 * A null value omits the element, as with every other Long or String field here.
	 */
	@XmlElement(required = true)
	private Long zusatzzeitInSekunden;

	@XmlElement(required = false)
	private String zusatztext;

	/**
	 * The content of the gebietReferenz element is bound by the annotations of GebietReferenz
	 * itself.
	 */
	@XmlElement(required = true)
	private GebietReferenz gebietReferenz;

	@XmlElement(required = true)
	private PraesentationGruppenAnzeige gruppenAnzeige;

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public Long getRelativePosition() {
		return relativePosition;
	}

	public void setRelativePosition(Long relativePosition) {
		this.relativePosition = relativePosition;
	}

	public PraesentationsThema getPraesentationsThema() {
		return praesentationsThema;
	}

	public void setPraesentationsThema(PraesentationsThema praesentationsThema) {
		this.praesentationsThema = praesentationsThema;
	}

	public Stimmabgabeart getStimmabgabeart() {
		return stimmabgabeart;
	}

	public void setStimmabgabeart(Stimmabgabeart stimmabgabeart) {
		this.stimmabgabeart = stimmabgabeart;
	}

	public PraesentationsschrittDetails getDetailsEinblenden() {
		return detailsEinblenden;
	}

	public void setDetailsEinblenden(
			PraesentationsschrittDetails detailsEinblenden) {
		this.detailsEinblenden = detailsEinblenden;
	}

	public PraesentationsschrittStatus getPraesentationsschrittStatus() {
		return praesentationsschrittStatus;
	}

	public void setPraesentationsschrittStatus(
			PraesentationsschrittStatus praesentationsschrittStatus) {
		this.praesentationsschrittStatus = praesentationsschrittStatus;
	}

	public Long getZusatzzeitInSekunden() {
		return zusatzzeitInSekunden;
	}

	public void setZusatzzeitInSekunden(Long zusatzzeitInSekunden) {
		this.zusatzzeitInSekunden = zusatzzeitInSekunden;
	}

	public String getZusatztext() {
		return zusatztext;
	}

	public void setZusatztext(String zusatztext) {
		this.zusatztext = zusatztext;
	}

	public GebietReferenz getGebietReferenz() {
		return gebietReferenz;
	}

	public void setGebietReferenz(GebietReferenz gebietReferenz) {
		this.gebietReferenz = gebietReferenz;
	}

	public PraesentationGruppenAnzeige getGruppenAnzeige() {
		return gruppenAnzeige;
	}

	public void setGruppenAnzeige(PraesentationGruppenAnzeige gruppenAnzeige) {
		this.gruppenAnzeige = gruppenAnzeige;
	}

}
