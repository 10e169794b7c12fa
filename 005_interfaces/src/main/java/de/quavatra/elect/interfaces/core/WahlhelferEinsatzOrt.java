/*
 * Describes one WahlhelferEinsatzOrt record as a JAXB-bound, serializable bean. It is filled and
 * read only through plain getters and setters that store and return fields as they are. It has
 * five barrierefrei fields of one enum type, a required WahlhelferEinsatzOrtReferenz and
 * bezeichnung, optional Strings and an optional StandortReferenz. Three lists start empty, and
 * each is written inside its own named wrapper element. Wahltermin holds these objects in its
 * wahlhelferEinsatzOrtList, so marshalling a Wahltermin writes each one nested under a
 * wahlhelferEinsatzOrt element.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * FIELD access makes JAXB bind the private fields themselves, so renaming a field changes its XML
 * element name, while renaming a getter or setter does not.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlhelferEinsatzOrt implements Serializable {

	/**
	 * Kept constant so Java serialization accepts instances written by earlier builds of this
	 * class, as long as the field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * required = true only marks the element as mandatory in a generated schema; without schema
	 * validation, unmarshalling leaves the field null when the element is absent.
	 */
	@XmlElement(required = true)
	private WahlhelferEinsatzOrtReferenz wahlhelferEinsatzOrtReferenz;

	/**
	 * The five barrierefrei fields all use WahlhelferEinsatzOrtBarrierefreiWert, and each is set
	 * independently; nothing here derives one from another or from standortReferenz.
	 */
	@XmlElement(required = true)
	private WahlhelferEinsatzOrtBarrierefreiWert barrierefreiBlind;

	@XmlElement(required = true)
	private WahlhelferEinsatzOrtBarrierefreiWert barrierefreiGehbehindert;

	@XmlElement(required = true)
	private WahlhelferEinsatzOrtBarrierefreiWert barrierefreiKognitiv;

	@XmlElement(required = true)
	private WahlhelferEinsatzOrtBarrierefreiWert barrierefreiRollstuhl;

	@XmlElement(required = true)
	private WahlhelferEinsatzOrtBarrierefreiWert barrierefreiSehbehindert;

	/**
	 * Optional: if the element is absent this stays null, and a null value is simply not written
	 * when marshalling.
	 */
	@XmlElement(required = false)
	private String bemerkung;

	/**
	 * Unlike the other Strings, bezeichnung is declared mandatory, yet its setter accepts null
	 * just the same.
	 */
	@XmlElement(required = true)
	private String bezeichnung;

	@XmlElement(required = false)
	private String raumbezeichnung;

	@XmlElement(required = false)
	private String telefonnummer;

	/**
	 * Optional reference; it may stay null, in which case no element is marshalled for it.
	 */
	@XmlElement(required = false)
	private StandortReferenz standortReferenz;

	/**
	 * Entries are wrapped in a wahlhelferbedarfList element with one wahlhelferbedarf child each;
	 * item nillable = true lets a null entry be written as an xsi:nil element instead of being
	 * dropped.
	 */
	@XmlElementWrapper(name = "wahlhelferbedarfList", nillable = false, required = true)
	@XmlElement(required = false, name = "wahlhelferbedarf", nillable = true)
	private List<Wahlhelferbedarf> wahlhelferbedarfList = new ArrayList<Wahlhelferbedarf>();

	/**
	 * Initialized empty so getAusstattungList can be added to right away; the same wrapper and nil
	 * rules as the list above apply.
	 */
	@XmlElementWrapper(name = "ausstattungList", nillable = false, required = true)
	@XmlElement(required = false, name = "ausstattung", nillable = true)
	private List<Ausstattung> ausstattungList = new ArrayList<Ausstattung>();

	@XmlElementWrapper(name = "gebietReferenzList", nillable = false, required = true)
	@XmlElement(required = false, name = "gebietReferenz", nillable = true)
	private List<GebietReferenz> gebietReferenzList = new ArrayList<GebietReferenz>();

	/**
	 * JAXB needs this public no-argument constructor to create the object during unmarshalling;
	 * all fields start null except the three lists.
	 */
	public WahlhelferEinsatzOrt() {
		super();
	}

	/**
	 * @return the wahlhelferEinsatzOrtReferenz
	 */
	public WahlhelferEinsatzOrtReferenz getWahlhelferEinsatzOrtReferenz() {
		return wahlhelferEinsatzOrtReferenz;
	}

	/**
	 * @param wahlhelferEinsatzOrtReferenz
	 *            the wahlhelferEinsatzOrtReferenz to set
	 */
	public void setWahlhelferEinsatzOrtReferenz(WahlhelferEinsatzOrtReferenz wahlhelferEinsatzOrtReferenz) {
		this.wahlhelferEinsatzOrtReferenz = wahlhelferEinsatzOrtReferenz;
	}

	/**
	 * @return the barrierefreiBlind
	 */
	public WahlhelferEinsatzOrtBarrierefreiWert getBarrierefreiBlind() {
		return barrierefreiBlind;
	}

	/**
	 * @param barrierefreiBlind
	 *            the barrierefreiBlind to set
	 */
	public void setBarrierefreiBlind(WahlhelferEinsatzOrtBarrierefreiWert barrierefreiBlind) {
		this.barrierefreiBlind = barrierefreiBlind;
	}

	/**
	 * @return the barrierefreiGehbehindert
	 */
	public WahlhelferEinsatzOrtBarrierefreiWert getBarrierefreiGehbehindert() {
		return barrierefreiGehbehindert;
	}

	/**
	 * @param barrierefreiGehbehindert
	 *            the barrierefreiGehbehindert to set
	 */
	public void setBarrierefreiGehbehindert(WahlhelferEinsatzOrtBarrierefreiWert barrierefreiGehbehindert) {
		this.barrierefreiGehbehindert = barrierefreiGehbehindert;
	}

	/**
	 * @return the barrierefreiKognitiv
	 */
	public WahlhelferEinsatzOrtBarrierefreiWert getBarrierefreiKognitiv() {
		return barrierefreiKognitiv;
	}

	/**
	 * @param barrierefreiKognitiv
	 *            the barrierefreiKognitiv to set
	 */
	public void setBarrierefreiKognitiv(WahlhelferEinsatzOrtBarrierefreiWert barrierefreiKognitiv) {
		this.barrierefreiKognitiv = barrierefreiKognitiv;
	}

	/**
	 * @return the barrierefreiRollstuhl
	 */
	public WahlhelferEinsatzOrtBarrierefreiWert getBarrierefreiRollstuhl() {
		return barrierefreiRollstuhl;
	}

	/**
	 * @param barrierefreiRollstuhl
	 *            the barrierefreiRollstuhl to set
	 */
	public void setBarrierefreiRollstuhl(WahlhelferEinsatzOrtBarrierefreiWert barrierefreiRollstuhl) {
		this.barrierefreiRollstuhl = barrierefreiRollstuhl;
	}

	/**
	 * @return the barrierefreiSehbehindert
	 */
	public WahlhelferEinsatzOrtBarrierefreiWert getBarrierefreiSehbehindert() {
		return barrierefreiSehbehindert;
	}

	/**
	 * @param barrierefreiSehbehindert
	 *            the barrierefreiSehbehindert to set
	 */
	public void setBarrierefreiSehbehindert(WahlhelferEinsatzOrtBarrierefreiWert barrierefreiSehbehindert) {
		this.barrierefreiSehbehindert = barrierefreiSehbehindert;
	}

	/**
	 * @return the bemerkung
	 */
	public String getBemerkung() {
		return bemerkung;
	}

	/**
	 * @param bemerkung
	 *            the bemerkung to set
	 */
	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	/**
	 * @return the bezeichnung
	 */
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * @param bezeichnung
	 *            the bezeichnung to set
	 */
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	/**
	 * @return the raumbezeichnung
	 */
	public String getRaumbezeichnung() {
		return raumbezeichnung;
	}

	/**
	 * @param raumbezeichnung
	 *            the raumbezeichnung to set
	 */
	public void setRaumbezeichnung(String raumbezeichnung) {
		this.raumbezeichnung = raumbezeichnung;
	}

	/**
	 * @return the telefonnummer
	 */
	public String getTelefonnummer() {
		return telefonnummer;
	}

	/**
	 * @param telefonnummer
	 *            the telefonnummer to set
	 */
	public void setTelefonnummer(String telefonnummer) {
		this.telefonnummer = telefonnummer;
	}

	/**
	 * @return the standortReferenz
	 */
	public StandortReferenz getStandortReferenz() {
		return standortReferenz;
	}

	/**
	 * @param standortReferenz
	 *            the standortReferenz to set
	 */
	public void setStandortReferenz(StandortReferenz standortReferenz) {
		this.standortReferenz = standortReferenz;
	}

	/**
	 * @return the wahlhelferbedarfList
	 */
	public List<Wahlhelferbedarf> getWahlhelferbedarfList() {
		// Returns the live list, not a copy, so changes made by the caller alter this object
		// directly.
		return wahlhelferbedarfList;
	}

	/**
	 * @param wahlhelferbedarfList
	 *            the wahlhelferbedarfList to set
	 */
	public void setWahlhelferbedarfList(List<Wahlhelferbedarf> wahlhelferbedarfList) {
		// Stores the given reference as is; passing null replaces the initial empty list, after
		// which getWahlhelferbedarfList returns null.
		this.wahlhelferbedarfList = wahlhelferbedarfList;
	}

	/**
	 * @return the gebietReferenzList
	 */
	public List<GebietReferenz> getGebietReferenzList() {
		return gebietReferenzList;
	}

	/**
	 * @param gebietReferenzList
	 *            the gebietReferenzList to set
	 */
	public void setGebietReferenzList(List<GebietReferenz> gebietReferenzList) {
		this.gebietReferenzList = gebietReferenzList;
	}

	/**
	 * @return the ausstattungList
	 */
	public List<Ausstattung> getAusstattungList() {
		return ausstattungList;
	}

	/**
	 * @param ausstattungList
	 *            the ausstattungList to set
	 */
	public void setAusstattungList(List<Ausstattung> ausstattungList) {
		// Like the other list setters, this keeps the caller's list, so later changes made through
		// either reference are shared.
		this.ausstattungList = ausstattungList;
	}

}
