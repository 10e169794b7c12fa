/*
 * Holds one election as a JAXB-bound data object that is read from and written to XML, with no
 * logic beyond storing values. JAXB reads and writes the fields directly. Scalar fields describe
 * the election, and nested configuration objects each sit in their own XML namespace. Each list
 * field is wrapped in a named container element and starts as an empty ArrayList. Getters hand out
 * the stored objects themselves and setters replace them, so callers and this object share every
 * list.
 */
package de.quavatra.elect.interfaces.core;

import de.quavatra.elect.interfaces.core.internet.InternetKonfiguration;
import de.quavatra.elect.interfaces.core.konfiguration.WahlKonfiguration;
import de.quavatra.elect.interfaces.core.plausikonfiguration.StimmeingabePlausiKonfigurationen;
import de.quavatra.elect.interfaces.gebietgeometrie.GebietGeometrie;
import de.quavatra.elect.interfaces.was.wahlbeteiligung.WahlbeteiligungExchange;
import de.quavatra.elect.interfaces.wes.Stimmzettelerfassung;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With no name given, JAXB derives the root element name from the class name, so renaming the
 * class changes the XML root element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Wahl implements Serializable {
	
	/**
	 * A fixed ID keeps the class's computed serialization ID from changing when fields are added,
	 * so earlier serialized Wahl objects stay readable after compatible edits.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * required only shapes a schema generated from these classes; unmarshalling without a schema
	 * leaves name null when the element is absent.
	 */
	@XmlElement(required = true)
	private String name;
	
	@XmlElement(required = false)
	private String kurzname;
	
	@XmlElement(required = false)
	private String kennzeichen;

	/**
	 * Long rather than long, so an absent element stays null instead of turning into 0; the other
	 * optional numbers and the Boolean follow the same pattern.
	 */
	@XmlElement(required = false)
	private Long anzahlStimmzettel;
	
	@XmlElement(required = false)
	private String wahlterminNummer;
	
	/**
	 * JAXB maps java.util.Date to xs:dateTime by default, so a time of day and zone offset are
	 * written along with the date.
	 */
	@XmlElement(required = true)
	private Date wahldatum;
	
	@XmlElement(required = true)
	private String wahlart;
	
	@XmlElement(required = false)
	private String farbe;

	@XmlElement(required = false)
	private Boolean unterstuetzerErfassbar;
	
	@XmlElement(required = false)
	private Long anzahlUnterstuetzerEintragungsliste;
	
	/**
	 * BigDecimal keeps the quorum exact as xs:decimal; no range or scale is checked here.
	 */
	@XmlElement(required = false)
	private BigDecimal quorum;
	
	@XmlElement(required = false)
	private Wahlgang wahlgang;
	
	/**
	 * Marked required, unlike the other free-text fields; this class sets no format for the
	 * string.
	 */
	@XmlElement(required=true)
	private String customData;
	
	/**
	 * Each nested configuration object uses its own namespace; an incoming element in a different
	 * namespace is not matched, and the field stays null after unmarshalling.
	 */
	@XmlElement(required=false, namespace="http://www.vendor.example/ELECT/GEBIETGEOMETRIE")
	private GebietGeometrie gebietGeometrie;
	
	@XmlElement(required=false, namespace="http://www.vendor.example/ELECT/KONFIGURATION")
	private WahlKonfiguration wahlKonfiguration;
	
	@XmlElement(required=false, namespace="http://www.vendor.example/ELECT/PLAUSIKONFIGURATION")
	private StimmeingabePlausiKonfigurationen stimmeingabePlausiKonfigurationen;
	
	@XmlElement(required=false, namespace="http://www.vendor.example/ELECT/INTERNET")
	private InternetKonfiguration internetKonfiguration;

	@XmlElement(required=false, namespace="http://www.vendor.example/ELECT/WAHLBETEILIGUNG")
	private WahlbeteiligungExchange wahlbeteiligungExchange;
	
	/**
	 * Pattern for the list fields: a required, non-nillable wrapper around nillable items. A fresh
	 * object marshals an empty wrapper because the list starts empty, a list set to null drops the
	 * wrapper, and a null entry is written as an item with xsi:nil instead of being skipped.
	 */
	@XmlElementWrapper(name="gebiete", nillable=false, required=true)
	@XmlElement(required=false, name="gebiet", nillable=true)
	private List<Gebiet> gebiete = new ArrayList<Gebiet>();
	
	@XmlElementWrapper(name="gruppen", nillable=false, required=true)
	@XmlElement(required=false, name="gruppe", nillable=true)
	private List<Gruppe> gruppen = new ArrayList<Gruppe>();
	
	/**
	 * The XML uses the wrapper name politscheGruppen and the item name politischeGruppe, not the
	 * field name, so renaming the field leaves the XML unchanged while changing either name breaks
	 * existing documents.
	 */
	@XmlElementWrapper(name="politscheGruppen", nillable=false, required=true)
	@XmlElement(required=false, name="politischeGruppe", nillable=true)
	private List<PolitischeGruppe> politischeGruppen = new ArrayList<PolitischeGruppe>();
	
	@XmlElementWrapper(name="gruppenImGebiet", nillable=false, required=true)
	@XmlElement(required=false, name="gruppeImGebiet", nillable=true)
	private List<GruppeImGebiet> gruppenImGebiet = new ArrayList<GruppeImGebiet>();
	
	@XmlElementWrapper(name="direktkandidaten", nillable=false, required=true)
	@XmlElement(required=false, name="direktkandidat", nillable=true)
	private List<Direktkandidat> direktkandidaten = new ArrayList<Direktkandidat>();
	
	@XmlElementWrapper(name="direktkandidaturen", nillable=false, required=true)
	@XmlElement(required=false, name="direktkandidatur", nillable=true)
	private List<Direktkandidatur> direktkandidaturen = new ArrayList<Direktkandidatur>();
	
	@XmlElementWrapper(name="listen", nillable=false, required=true)
	@XmlElement(required=false, name="liste", nillable=true)
	private List<Liste> listen = new ArrayList<Liste>();
	
	@XmlElementWrapper(name="listenkandidaturen", nillable=false, required=true)
	@XmlElement(required=false, name="listenkandidatur", nillable=true)
	private List<Listenkandidatur> listenkandidaturen = new ArrayList<Listenkandidatur>();
	
	@XmlElementWrapper(name="referendumOptionen", nillable=false, required=true)
	@XmlElement(required=false, name="referendumOption", nillable=true)
	private List<ReferendumOption> referendumOptionen = new ArrayList<ReferendumOption>();
	
	@XmlElementWrapper(name="kandidaturVerknuepfungen", nillable=false, required=true)
	@XmlElement(required=false, name="kandidaturVerknuepfung", nillable=true)
	private List<KandidaturVerknuepfung> kandidaturVerknuepfungen = new ArrayList<KandidaturVerknuepfung>();

	@XmlElementWrapper(name="wahlausschussmitglieder", nillable=false, required=true)
	@XmlElement(required=false, name="wahlausschussmitglied", nillable=true)
	private List<Wahlausschussmitglied> wahlausschussmitglieder = new ArrayList<Wahlausschussmitglied>();
	
	@XmlElementWrapper(name="staatenGruppen", nillable=false, required=true)
	@XmlElement(required=false, name="staatenGruppe", nillable=true)
	private List<StaatenGruppe> staatenGruppen = new ArrayList<StaatenGruppe>();
	
	@XmlElementWrapper(name="gebietsgruppierungen", nillable=false, required=true)
	@XmlElement(required=false, name="gebietsgruppierung", nillable=true)
	private List<Gebietsgruppierung> gebietsgruppierungen = new ArrayList<Gebietsgruppierung>();
	
	@XmlElementWrapper(name="wahlausschussEntschaedigungen", nillable=false, required=true)
	@XmlElement(required=false, name="wahlausschussEntschaedigung", nillable=true)
	private List<WahlausschussEntschaedigung> wahlausschussEntschaedigungen = new ArrayList<WahlausschussEntschaedigung>();
	
	/**
	 * Item element names here are sitze and gewaehlt, differing from both the wrapper and the Java
	 * type names; readers must match these exact names.
	 */
	@XmlElementWrapper(name="sitzeVorperiode", nillable=false, required=true)
	@XmlElement(required=false, name="sitze", nillable=true)
	private List<Sitze> sitzeVorperiode = new ArrayList<Sitze>();
	
	@XmlElementWrapper(name="gewaehltVorperiode", nillable=false, required=true)
	@XmlElement(required=false, name="gewaehlt", nillable=true)
	private List<Gewaehlt> gewaehltVorperiode = new ArrayList<Gewaehlt>();

	@XmlElementWrapper(name="fremdkandidaturen", nillable=false, required=true)
	@XmlElement(required=false, name="fremdkandidatur", nillable=true)
	private List<Fremdkandidatur> fremdkandidaturen = new ArrayList<Fremdkandidatur>();
	
	/**
	 * Unlike the other lists, this wrapper and the one for wahlparameters are nillable and
	 * optional: a null list is written as a wrapper element with xsi:nil rather than left out.
	 */
	@XmlElementWrapper(name="dokumentvorlagen", nillable=true, required=false)
	@XmlElement(required=false, name="dokumentvorlage", nillable=true)
	private List<DokumentVorlage> dokumentVorlagen = new ArrayList<DokumentVorlage>();
	
	@XmlElementWrapper(name="wahlparameters", nillable=true, required=false)
	@XmlElement(required=false, name="wahlparameter", nillable=true)
	private List<WahlParameter> wahlparameters = new ArrayList<WahlParameter>();

	/**
	 * Back to the required, non-nillable wrapper pattern; a null list drops the veranstaltungList
	 * element entirely.
	 */
	@XmlElementWrapper(name="veranstaltungList", nillable=false, required=true)
	@XmlElement(required=false, name="veranstaltung", nillable=true)
	private List<Veranstaltung> veranstaltungList = new ArrayList<Veranstaltung>();
	
	/**
	 * Declares no namespace attribute, unlike the configuration objects above.
	 */
	@XmlElement(required = false)
	private Wahldurchfuehrung wahldurchfuehrung;
	
	/**
	 * Kept in its own namespace like the other nested configuration objects.
	 */
	@XmlElement(required=false, namespace="http://www.vendor.example/ELECT/WES")
	private Stimmzettelerfassung stimmzettelerfassung;

	/**
	 * Returns the live list, not a copy: adding to it changes what this Wahl marshals.
	 */
	public List<Liste> getListen() {
		return listen;
	}

	/**
	 * Stores the caller's list reference, so later changes by the caller show up here; null is
	 * accepted and removes the wrapper element on output.
	 */
	public void setListen(List<Liste> listen) {
		this.listen = listen;
	}

	public List<PolitischeGruppe> getPolitischeGruppen() {
		return politischeGruppen;
	}

	public void setPolitischeGruppen(List<PolitischeGruppe> politischeGruppen) {
		this.politischeGruppen = politischeGruppen;
	}

	public List<Direktkandidat> getDirektkandidaten() {
		return direktkandidaten;
	}

	public void setDirektkandidaten(List<Direktkandidat> direktkandidaten) {
		this.direktkandidaten = direktkandidaten;
	}

	public List<Direktkandidatur> getDirektkandidaturen() {
		return direktkandidaturen;
	}

	public void setDirektkandidaturen(List<Direktkandidatur> direktkandidaturen) {
		this.direktkandidaturen = direktkandidaturen;
	}

	public List<Listenkandidatur> getListenkandidaturen() {
		return listenkandidaturen;
	}

	public void setListenkandidaturen(List<Listenkandidatur> listenkandidaturen) {
		this.listenkandidaturen = listenkandidaturen;
	}

	public List<ReferendumOption> getReferendumOptionen() {
		return referendumOptionen;
	}

	public void setReferendumOptionen(List<ReferendumOption> referendumOptionen) {
		this.referendumOptionen = referendumOptionen;
	}

	public List<GruppeImGebiet> getGruppenImGebiet() {
		return gruppenImGebiet;
	}

	public void setGruppenImGebiet(List<GruppeImGebiet> gruppenImGebiet) {
		this.gruppenImGebiet = gruppenImGebiet;
	}

	public List<Gruppe> getGruppen() {
		return gruppen;
	}

	public void setGruppen(List<Gruppe> gruppen) {
		this.gruppen = gruppen;
	}

	public List<Gebiet> getGebiete() {
		return gebiete;
	}

	public void setGebiete(List<Gebiet> gebiete) {
		this.gebiete = gebiete;
	}

	public String getCustomData() {
		return customData;
	}

	/**
	 * customData is marked required in XML, but this setter still accepts null.
	 */
	public void setCustomData(String customData) {
		this.customData = customData;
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

	public String getFarbe() {
		return farbe;
	}

	public void setFarbe(String farbe) {
		this.farbe = farbe;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<KandidaturVerknuepfung> getKandidaturVerknuepfungen() {
		return kandidaturVerknuepfungen;
	}

	public void setKandidaturVerknuepfungen(List<KandidaturVerknuepfung> kandidaturVerknuepfungen) {
		this.kandidaturVerknuepfungen = kandidaturVerknuepfungen;
	}

	public BigDecimal getQuorum() {
		return quorum;
	}

	public void setQuorum(BigDecimal quorum) {
		this.quorum = quorum;
	}

	public List<Wahlausschussmitglied> getWahlausschussmitglieder() {
		return wahlausschussmitglieder;
	}

	public void setWahlausschussmitglieder(List<Wahlausschussmitglied> wahlausschussmitglieder) {
		this.wahlausschussmitglieder = wahlausschussmitglieder;
	}

	public List<StaatenGruppe> getStaatenGruppen() {
		return staatenGruppen;
	}

	public void setStaatenGruppen(List<StaatenGruppe> staatenGruppen) {
		this.staatenGruppen = staatenGruppen;
	}

	public List<Gebietsgruppierung> getGebietsgruppierungen() {
		return gebietsgruppierungen;
	}

	public void setGebietsgruppierungen(List<Gebietsgruppierung> gebietsgruppierungen) {
		this.gebietsgruppierungen = gebietsgruppierungen;
	}

	public List<WahlausschussEntschaedigung> getWahlausschussEntschaedigungen() {
		return wahlausschussEntschaedigungen;
	}

	public void setWahlausschussEntschaedigungen(List<WahlausschussEntschaedigung> wahlausschussEntschaedigungen) {
		this.wahlausschussEntschaedigungen = wahlausschussEntschaedigungen;
	}

	public List<Sitze> getSitzeVorperiode() {
		return sitzeVorperiode;
	}

	public void setSitzeVorperiode(List<Sitze> sitzeVorperiode) {
		this.sitzeVorperiode = sitzeVorperiode;
	}

	public List<Gewaehlt> getGewaehltVorperiode() {
		return gewaehltVorperiode;
	}

	public void setGewaehltVorperiode(List<Gewaehlt> gewaehltVorperiode) {
		this.gewaehltVorperiode = gewaehltVorperiode;
	}

	public GebietGeometrie getGebietGeometrie() {
		return gebietGeometrie;
	}

	public void setGebietGeometrie(GebietGeometrie gebietGeometrie) {
		this.gebietGeometrie = gebietGeometrie;
	}

	public Long getAnzahlUnterstuetzerEintragungsliste() {
		return anzahlUnterstuetzerEintragungsliste;
	}

	public void setAnzahlUnterstuetzerEintragungsliste(Long anzahlUnterstuetzerEintragungsliste) {
		this.anzahlUnterstuetzerEintragungsliste = anzahlUnterstuetzerEintragungsliste;
	}

	/**
	 * May return null when the element was absent; unboxing straight to boolean would then throw a
	 * NullPointerException.
	 */
	public Boolean getUnterstuetzerErfassbar() {
		return unterstuetzerErfassbar;
	}

	public void setUnterstuetzerErfassbar(Boolean unterstuetzerErfassbar) {
		this.unterstuetzerErfassbar = unterstuetzerErfassbar;
	}

	public WahlKonfiguration getWahlKonfiguration() {
		return wahlKonfiguration;
	}

	public void setWahlKonfiguration(WahlKonfiguration wahlKonfiguration) {
		this.wahlKonfiguration = wahlKonfiguration;
	}

	public List<Fremdkandidatur> getFremdkandidaturen() {
		return fremdkandidaturen;
	}

	public void setFremdkandidaturen(List<Fremdkandidatur> fremdkandidaturen) {
		this.fremdkandidaturen = fremdkandidaturen;
	}

	public String getKurzname() {
		return kurzname;
	}

	public void setKurzname(String kurzname) {
		this.kurzname = kurzname;
	}

	public String getKennzeichen() {
		return kennzeichen;
	}

	public void setKennzeichen(String kennzeichen) {
		this.kennzeichen = kennzeichen;
	}

	/**
	 * Returns null rather than 0 when no count was given.
	 */
	public Long getAnzahlStimmzettel() {
		return anzahlStimmzettel;
	}

	public void setAnzahlStimmzettel(Long anzahlStimmzettel) {
		this.anzahlStimmzettel = anzahlStimmzettel;
	}

	public Wahldurchfuehrung getWahldurchfuehrung() {
		return wahldurchfuehrung;
	}

	public void setWahldurchfuehrung(Wahldurchfuehrung wahldurchfuehrung) {
		this.wahldurchfuehrung = wahldurchfuehrung;
	}

	/**
	 * Same live-list behaviour as the other list getters; the wrapper element for this list is
	 * dokumentvorlagen in lower case.
	 */
	public List<DokumentVorlage> getDokumentVorlagen() {
		return dokumentVorlagen;
	}

	public void setDokumentVorlagen(List<DokumentVorlage> dokumentVorlagen) {
		this.dokumentVorlagen = dokumentVorlagen;
	}

	public String getWahlterminNummer() {
		return wahlterminNummer;
	}

	public void setWahlterminNummer(String wahlterminNummer) {
		this.wahlterminNummer = wahlterminNummer;
	}

	public InternetKonfiguration getInternetKonfiguration() {
		return internetKonfiguration;
	}

	public void setInternetKonfiguration(InternetKonfiguration internetKonfiguration) {
		this.internetKonfiguration = internetKonfiguration;
	}

	public StimmeingabePlausiKonfigurationen getStimmeingabePlausiKonfigurationen() {
		return stimmeingabePlausiKonfigurationen;
	}

	public void setStimmeingabePlausiKonfigurationen(StimmeingabePlausiKonfigurationen stimmeingabePlausiKonfigurationen) {
		this.stimmeingabePlausiKonfigurationen = stimmeingabePlausiKonfigurationen;
	}

	public WahlbeteiligungExchange getWahlbeteiligungExchange() {
		return wahlbeteiligungExchange;
	}

	public void setWahlbeteiligungExchange(WahlbeteiligungExchange wahlbeteiligungExchange) {
		this.wahlbeteiligungExchange = wahlbeteiligungExchange;
	}

	public Wahlgang getWahlgang() {
		return wahlgang;
	}

	public void setWahlgang(Wahlgang wahlgang) {
		this.wahlgang = wahlgang;
	}

	public List<WahlParameter> getWahlparameters() {
		return wahlparameters;
	}

	/**
	 * Passing null here makes the marshalled XML carry a nil wahlparameters wrapper instead of
	 * omitting it, because that wrapper is nillable.
	 */
	public void setWahlparameters(List<WahlParameter> wahlparameters) {
		this.wahlparameters = wahlparameters;
	}

	public List<Veranstaltung> getVeranstaltungList() {
		return veranstaltungList;
	}

	/**
	 * Passing null removes the veranstaltungList wrapper from the output, because it is not
	 * nillable.
	 */
	public void setVeranstaltungList(List<Veranstaltung> veranstaltungList) {
		this.veranstaltungList = veranstaltungList;
	}

	public Stimmzettelerfassung getStimmzettelerfassung() {
		return stimmzettelerfassung;
	}

	/**
	 * Replaces the reference; the object is not copied.
	 */
	public void setStimmzettelerfassung(Stimmzettelerfassung stimmzettelerfassung) {
		this.stimmzettelerfassung = stimmzettelerfassung;
	}

}
