/*
 * Serves as the root element of an XML document that carries one Wahltermin with eight scalar
 * fields and thirteen lists of related records. Marshalling this object therefore writes the whole
 * nested tree, including each WahlhelferEinsatzOrt with its own lists. JAXB reads and writes the
 * private fields directly, and the getters and setters only hand out and replace those fields,
 * without copies or checks. Every list starts as an empty ArrayList and is written inside a
 * wrapper element. The dokumentVorlagen list is the only one whose wrapper is optional and
 * nillable.
 */
package de.quavatra.elect.interfaces.core;

import de.quavatra.elect.interfaces.core.konfiguration.Gebietsart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Allows marshalling and unmarshalling this class as a document root; with no name given, the root
 * element is named after the class with a lower-case first letter, wahltermin.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Wahltermin implements Serializable {
	/**
	 * Constant stream version; Java serialization of this object also serializes every list
	 * element, so each element type must be Serializable as well.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * required = true is only a schema mark; without validation, a missing element leaves this
	 * field null.
	 */
	@XmlElement(required = true)
	private WahlrechtStaatsangehoerigkeit buergerZugelassen;

	/**
	 * Optional; a null value is omitted from the XML.
	 */
	@XmlElement(required = false)
	private String farbe;

	@XmlElement(required = false)
	private String name;

	/**
	 * Typed as String, so leading zeros and non-digit characters survive a round trip unchanged.
	 */
	@XmlElement(required = true)
	private String nummer;

	/**
	 * Boxed Boolean allows a third, null state; unboxing it in a condition throws
	 * NullPointerException when it is unset.
	 */
	@XmlElement(required = true)
	private Boolean stichwahlMoeglich;

	/**
	 * Optional and set independently; nothing in this class ties its presence to stichwahlMoeglich
	 * being true.
	 */
	@XmlElement(required = false)
	private Date stichwahlWahldatum;

	/**
	 * java.util.Date is mutable and getWahldatum returns the stored instance, as with
	 * stichwahlWahldatum, so changing the returned object changes this bean.
	 */
	@XmlElement(required = true)
	private Date wahldatum;

	/**
	 * Free-form String marked required; its content is not interpreted anywhere in this class.
	 */
	@XmlElement(required = true)
	private String customData;

	/**
	 * Unlike every other list, this wrapper is optional and nillable, so a null list is written as
	 * an xsi:nil dokumentvorlagen element rather than left out.
	 */
	@XmlElementWrapper(name = "dokumentvorlagen", nillable = true, required = false)
	@XmlElement(required = false, name = "dokumentvorlage", nillable = true)
	private List<DokumentVorlage> dokumentVorlagen = new ArrayList<DokumentVorlage>();

	/**
	 * The wrapper is required and not nillable: JAXB represents a null list by omitting the
	 * wrapper, while an empty list still yields an empty wrapper element; the entries themselves
	 * may be nil.
	 */
	@XmlElementWrapper(name = "wahlterminParameterList", nillable = false, required = true)
	@XmlElement(required = false, name = "wahlterminParameter", nillable = true)
	private List<WahlParameter> wahlterminParameterList = new ArrayList<WahlParameter>();

	/**
	 * The same Wahlhelferbedarf type that each WahlhelferEinsatzOrt holds in its
	 * wahlhelferbedarfList; this list sits at the Wahltermin level.
	 */
	@XmlElementWrapper(name = "wahlhelferbedarfGlobalList", nillable = false, required = true)
	@XmlElement(required = false, name = "wahlhelferbedarfGlobal", nillable = true)
	private List<Wahlhelferbedarf> wahlhelferbedarfGlobalList = new ArrayList<Wahlhelferbedarf>();

	/**
	 * Gebietsart is imported from the konfiguration subpackage, unlike the other element types,
	 * which resolve from this package without an import.
	 */
	@XmlElementWrapper(name = "gebietsartList", nillable = false, required = true)
	@XmlElement(required = false, name = "gebietsart", nillable = true)
	private List<Gebietsart> gebietsartList = new ArrayList<Gebietsart>();

	@XmlElementWrapper(name = "gebietList", nillable = false, required = true)
	@XmlElement(required = false, name = "gebiet", nillable = true)
	private List<Gebiet> gebietList = new ArrayList<Gebiet>();

	@XmlElementWrapper(name = "organisationseinheitList", nillable = false, required = true)
	@XmlElement(required = false, name = "organisationseinheit", nillable = true)
	private List<Organisationseinheit> organisationseinheitList = new ArrayList<Organisationseinheit>();

	@XmlElementWrapper(name = "standortList", nillable = false, required = true)
	@XmlElement(required = false, name = "standort", nillable = true)
	private List<Standort> standortList = new ArrayList<Standort>();

	/**
	 * Each entry carries its own wrapped lists, so marshalling nests them under every
	 * wahlhelferEinsatzOrt element.
	 */
	@XmlElementWrapper(name = "wahlhelferEinsatzOrtList", nillable = false, required = true)
	@XmlElement(required = false, name = "wahlhelferEinsatzOrt", nillable = true)
	private List<WahlhelferEinsatzOrt> wahlhelferEinsatzOrtList = new ArrayList<WahlhelferEinsatzOrt>();

	@XmlElementWrapper(name = "wahlhelferList", nillable = false, required = true)
	@XmlElement(required = false, name = "wahlhelfer", nillable = true)
	private List<Wahlhelfer> wahlhelferList = new ArrayList<Wahlhelfer>();

	@XmlElementWrapper(name = "veranstaltungList", nillable = false, required = true)
	@XmlElement(required = false, name = "veranstaltung", nillable = true)
	private List<Veranstaltung> veranstaltungList = new ArrayList<Veranstaltung>();

	@XmlElementWrapper(name = "entschaedigungsArtList", nillable = false, required = true)
	@XmlElement(required = false, name = "entschaedigungsArt", nillable = true)
	private List<EntschaedigungsArt> entschaedigungsArtList = new ArrayList<EntschaedigungsArt>();

	@XmlElementWrapper(name = "auszahlungList", nillable = false, required = true)
	@XmlElement(required = false, name = "auszahlung", nillable = true)
	private List<Auszahlung> auszahlungList = new ArrayList<Auszahlung>();

	@XmlElementWrapper(name = "entschaedigungList", nillable = false, required = true)
	@XmlElement(required = false, name = "entschaedigung", nillable = true)
	private List<Entschaedigung> entschaedigungList = new ArrayList<Entschaedigung>();

	/**
	 * Public no-argument constructor that JAXB needs to create the root object while
	 * unmarshalling.
	 */
	public Wahltermin() {
		super();
	}

	/**
	 * @return the buergerZugelassen
	 */
	public WahlrechtStaatsangehoerigkeit getBuergerZugelassen() {
		return buergerZugelassen;
	}

	/**
	 * @param buergerZugelassen the buergerZugelassen to set
	 */
	public void setBuergerZugelassen(WahlrechtStaatsangehoerigkeit buergerZugelassen) {
		this.buergerZugelassen = buergerZugelassen;
	}

	/**
	 * @return the farbe
	 */
	public String getFarbe() {
		return farbe;
	}

	/**
	 * @param farbe
	 *            the farbe to set
	 */
	public void setFarbe(String farbe) {
		this.farbe = farbe;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the nummer
	 */
	public String getNummer() {
		return nummer;
	}

	/**
	 * @param nummer
	 *            the nummer to set
	 */
	public void setNummer(String nummer) {
		this.nummer = nummer;
	}

	/**
	 * @return the stichwahlMoeglich
	 */
	public Boolean getStichwahlMoeglich() {
		return stichwahlMoeglich;
	}

	/**
	 * @param stichwahlMoeglich
	 *            the stichwahlMoeglich to set
	 */
	public void setStichwahlMoeglich(Boolean stichwahlMoeglich) {
		this.stichwahlMoeglich = stichwahlMoeglich;
	}

	/**
	 * @return the stichwahlWahldatum
	 */
	public Date getStichwahlWahldatum() {
		return stichwahlWahldatum;
	}

	/**
	 * @param stichwahlWahldatum
	 *            the stichwahlWahldatum to set
	 */
	public void setStichwahlWahldatum(Date stichwahlWahldatum) {
		this.stichwahlWahldatum = stichwahlWahldatum;
	}

	/**
	 * @return the wahldatum
	 */
	public Date getWahldatum() {
		return wahldatum;
	}

	/**
	 * @param wahldatum
	 *            the wahldatum to set
	 */
	public void setWahldatum(Date wahldatum) {
		this.wahldatum = wahldatum;
	}

	/**
	 * @return the customData
	 */
	public String getCustomData() {
		return customData;
	}

	/**
	 * @param customData
	 *            the customData to set
	 */
	public void setCustomData(String customData) {
		this.customData = customData;
	}

	/**
	 * @return the gebietsartList
	 */
	public List<Gebietsart> getGebietsartList() {
		return gebietsartList;
	}

	/**
	 * @param gebietsartList
	 *            the gebietsartList to set
	 */
	public void setGebietsartList(List<Gebietsart> gebietsartList) {
		this.gebietsartList = gebietsartList;
	}

	/**
	 * @return the gebietList
	 */
	public List<Gebiet> getGebietList() {
		return gebietList;
	}

	/**
	 * @param gebietList
	 *            the gebietList to set
	 */
	public void setGebietList(List<Gebiet> gebietList) {
		this.gebietList = gebietList;
	}

	/**
	 * @return the organisationseinheitList
	 */
	public List<Organisationseinheit> getOrganisationseinheitList() {
		return organisationseinheitList;
	}

	/**
	 * @param organisationseinheitList
	 *            the organisationseinheitList to set
	 */
	public void setOrganisationseinheitList(List<Organisationseinheit> organisationseinheitList) {
		this.organisationseinheitList = organisationseinheitList;
	}

	/**
	 * @return the standortList
	 */
	public List<Standort> getStandortList() {
		return standortList;
	}

	/**
	 * @param standortList
	 *            the standortList to set
	 */
	public void setStandortList(List<Standort> standortList) {
		this.standortList = standortList;
	}

	/**
	 * @return the wahlhelferEinsatzOrtList
	 */
	public List<WahlhelferEinsatzOrt> getWahlhelferEinsatzOrtList() {
		return wahlhelferEinsatzOrtList;
	}

	/**
	 * @param wahlhelferEinsatzOrtList
	 *            the wahlhelferEinsatzOrtList to set
	 */
	public void setWahlhelferEinsatzOrtList(List<WahlhelferEinsatzOrt> wahlhelferEinsatzOrtList) {
		this.wahlhelferEinsatzOrtList = wahlhelferEinsatzOrtList;
	}

	/**
	 * Returns the live global list; anything added through it is marshalled with this object.
	 */
	public List<Wahlhelferbedarf> getWahlhelferbedarfGlobalList() {
		return this.wahlhelferbedarfGlobalList;
	}

	/**
	 * Despite the parameter name wahlhelferbedarfList, this replaces wahlhelferbedarfGlobalList
	 * and keeps the caller's reference.
	 */
	public void setWahlhelferbedarfGlobalList(final List<Wahlhelferbedarf> wahlhelferbedarfList) {
		this.wahlhelferbedarfGlobalList = wahlhelferbedarfList;
	}

	/**
	 * Returns the dokumentVorlagen field itself; the XML names come from the field's annotations,
	 * not from this method's name.
	 */
	public List<DokumentVorlage> getDokumentvorlagen() {
		return this.dokumentVorlagen;
	}

	/**
	 * Replaces the list by reference; a null list here is written as a nil wrapper, as noted on
	 * the field.
	 */
	public void setDokumentVorlagen(final List<DokumentVorlage> dokumentVorlage) {
		this.dokumentVorlagen = dokumentVorlage;
	}

	public List<WahlParameter> getWahlterminParameterList() {
		return wahlterminParameterList;
	}

	public void setWahlterminParameterList(List<WahlParameter> wahlterminParameterList) {
		this.wahlterminParameterList = wahlterminParameterList;
	}

	public List<Veranstaltung> getVeranstaltungList() {
		return veranstaltungList;
	}

	public void setVeranstaltungList(List<Veranstaltung> veranstaltungList) {
		this.veranstaltungList = veranstaltungList;
	}

	public List<EntschaedigungsArt> getEntschaedigungsArtList() {
		return entschaedigungsArtList;
	}

	public void setEntschaedigungsArtList(List<EntschaedigungsArt> entschaedigungsArtList) {
		this.entschaedigungsArtList = entschaedigungsArtList;
	}

	public List<Auszahlung> getAuszahlungList() {
		return auszahlungList;
	}

	public void setAuszahlungList(List<Auszahlung> auszahlungList) {
		this.auszahlungList = auszahlungList;
	}

	public List<Entschaedigung> getEntschaedigungList() {
		return entschaedigungList;
	}

	public void setEntschaedigungList(List<Entschaedigung> entschaedigungList) {
		this.entschaedigungList = entschaedigungList;
	}

	/**
	 * Returns the live wahlhelferList, so the caller and this bean then share one list instance.
	 */
	public List<Wahlhelfer> getWahlhelferList() {
		return wahlhelferList;
	}

	/**
	 * Stores the given list without copying; null replaces the empty default and is then
	 * marshalled by omitting the wrapper.
	 */
	public void setWahlhelferList(List<Wahlhelfer> wahlhelferList) {
		this.wahlhelferList = wahlhelferList;
	}

}
