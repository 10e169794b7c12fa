/*
 * Describes the editable settings of one election for a replication message, including lock,
 * colour, name, delete and reset requests, and the rule for carrying entries over from preliminary
 * to final results. JAXB maps it through its fields, so the defaults in the field initialisers
 * apply to every newly constructed instance and remain when an incoming document omits those
 * elements. The deprecated Boolean flag and the newer WahlErgebniseingangUebernahmeArt field are
 * stored independently, and nothing here keeps them in step.
 */
package de.quavatra.elect.interfaces.was.replikation;

import de.quavatra.elect.interfaces.core.WahlParameter;
import de.quavatra.elect.interfaces.was.stimmeingabe.Ergebniseingangsart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Enthält Attribute einer Wahl, die aktualisiert werden können. Dazu gehört insbesondere die Wahlart, der Wahltag, der
 * Name der Wahl, die Farbe und das Flag, ob die Wahl gesperrt ist.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class WahlUpdate {

	/**
	 * Art der Ergebniseingabe
	 */
	@XmlElement(required = true, namespace = "http://www.quavatra.de/ELECT/STIMMEINGABE")
	private Ergebniseingangsart ergebniseingangsart;

	/**
	 * Optional and null when absent; together with wahldatum and wahlart it matches the keys
	 * carried by GebietUpdate.
	 */
	@XmlElement(required = false)
	private String wahlterminNummer;

	/**
	 * Wahltag-Identifikation.
	 */
	@XmlElement(required = true)
	private Date wahldatum;

	/**
	 * Neues Wahldatum.
	 */
	@XmlElement(required = false)
	private Date neuesWahldatum;

	/**
	 * Wahlart-Identifikation.
	 */
	@XmlElement(required = true)
	private String wahlart;

	/**
	 * Name der Wahl.
	 */
	@XmlElement(required = true)
	private String name;

	/**
	 * Kurzname der Wahl.
	 */
	@XmlElement(required = false)
	private String kurzname;

	/**
	 * Kennzeichen der Wahl.
	 */
	@XmlElement(required = false)
	private String kennzeichen;

	/**
	 * Anzahl der Stimmzettel.
	 */
	@XmlElement(required = false)
	private Long anzahlStimmzettel;

	/**
	 * Sperrt oder entsperrt die Wahl vor Eingaben.
	 */
	@XmlElement(required = true)
	private Boolean gesperrt;

	/**
	 * Farbe der Wahl in der Darstellung.
	 */
	@XmlElement(required = true)
	private String farbe;

	/**
	 * Wenn true, soll diese Wahl gelöscht werden.
	 */
	@XmlElement(required = true)
	private Boolean loeschen = false;

	/**
	 * Wenn true, sollen die erfassten Daten zurückgesetzt werden.
	 */
	@XmlElement(required = true)
	private Boolean zuruecksetzen = false;

	/**
	 * Bestimmt, ob Eingänge beim Wechsel von vorläufig nach endgültig übernommen werden.
	 * 
	 * @deprecated use {@link #wahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig}
	 */
	@Deprecated
	@XmlElement(required = false)
	private Boolean uebernahmeEingaengeWechelVorlaeufigNachEndgueltig = false;

	/**
	 * Bestimmt, ob und wie Eingänge beim Wechsel von vorläufig nach endgültig übernommen werden.
	 */
	@XmlElement(required = false)
	private WahlErgebniseingangUebernahmeArt wahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig = WahlErgebniseingangUebernahmeArt.NICHT_UEBERNEHMEN;

	/**
	 * Free text with no structure imposed by this class; null when the element is absent.
	 */
	@XmlElement(required = false)
	private String customData;

	/**
	 * Modifizierte Wahlparameter der Wahl.
	 */
	@XmlElementWrapper(name = "wahlparameters", nillable = false, required = true)
	@XmlElement(required = false, name = "wahlparameter", nillable = true)
	private List<WahlParameter> wahlparameters = new ArrayList<>();

	/**
	 * ergebniseingangsart is written in the STIMMEINGABE namespace, unlike the unqualified local
	 * elements of this class.
	 */
	public Ergebniseingangsart getErgebniseingangsart() {
		return ergebniseingangsart;
	}

	public void setErgebniseingangsart(Ergebniseingangsart ergebniseingangsart) {
		this.ergebniseingangsart = ergebniseingangsart;
	}

	/**
	 * gesperrt has no initialiser, so unlike loeschen it is null until set or read from XML.
	 */
	public Boolean getGesperrt() {
		return gesperrt;
	}

	public void setGesperrt(Boolean gesperrt) {
		this.gesperrt = gesperrt;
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

	/**
	 * loeschen starts as false, yet the setter accepts null, after which unboxing what the getter
	 * returns throws NullPointerException.
	 */
	public Boolean getLoeschen() {
		return loeschen;
	}

	public void setLoeschen(Boolean loeschen) {
		this.loeschen = loeschen;
	}

	public Boolean getZuruecksetzen() {
		return zuruecksetzen;
	}

	public void setZuruecksetzen(Boolean zuruecksetzen) {
		this.zuruecksetzen = zuruecksetzen;
	}

	public String getWahlart() {
		return wahlart;
	}

	public void setWahlart(String wahlart) {
		this.wahlart = wahlart;
	}

	public Date getWahldatum() {
		return wahldatum;
	}

	public void setWahldatum(Date wahldatum) {
		this.wahldatum = wahldatum;
	}

	/**
	 * Returns the live list. As with gebietUpdates in ReplikationNachricht, an empty list still
	 * yields an empty wahlparameters wrapper, null omits the wrapper, and null entries become nil
	 * wahlparameter elements.
	 */
	public List<WahlParameter> getWahlparameters() {
		return wahlparameters;
	}

	public void setWahlparameters(List<WahlParameter> wahlparameters) {
		this.wahlparameters = wahlparameters;
	}

	public String getCustomData() {
		return customData;
	}

	public void setCustomData(String customData) {
		this.customData = customData;
	}

	/**
	 * Kept alongside the newer rule, but reading it says nothing about that rule: a message that
	 * sets only this flag to true still carries NICHT_UEBERNEHMEN in the enum field.
	 */
	@Deprecated
	public Boolean getUebernahmeEingaengeWechelVorlaeufigNachEndgueltig() {
		return uebernahmeEingaengeWechelVorlaeufigNachEndgueltig;
	}

	@Deprecated
	public void setUebernahmeEingaengeWechelVorlaeufigNachEndgueltig(
			Boolean uebernahmeEingaengeWechelVorlaeufigNachEndgueltig) {
		this.uebernahmeEingaengeWechelVorlaeufigNachEndgueltig = uebernahmeEingaengeWechelVorlaeufigNachEndgueltig;
	}

	/**
	 * null when no new date is sent; wahldatum still identifies the election, while this field
	 * holds the new date.
	 */
	public Date getNeuesWahldatum() {
		return neuesWahldatum;
	}

	public void setNeuesWahldatum(Date neuesWahldatum) {
		this.neuesWahldatum = neuesWahldatum;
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
	 * Boxed Long, so null means no count was sent, which is distinct from 0.
	 */
	public Long getAnzahlStimmzettel() {
		return anzahlStimmzettel;
	}

	public void setAnzahlStimmzettel(Long anzahlStimmzettel) {
		this.anzahlStimmzettel = anzahlStimmzettel;
	}

	/**
	 * Defaults to NICHT_UEBERNEHMEN, so an update that never sets it asks for no carry-over.
	 * Setting it to null removes the element from the output.
	 */
	public WahlErgebniseingangUebernahmeArt getWahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig() {
		return wahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig;
	}

	public void setWahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig(
			WahlErgebniseingangUebernahmeArt wahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig) {
		this.wahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig = wahlErgebniseingangUebernahmeArtVorlaeufigNachEndgueltig;
	}

	public String getWahlterminNummer() {
		return wahlterminNummer;
	}

	public void setWahlterminNummer(String wahlterminNummer) {
		this.wahlterminNummer = wahlterminNummer;
	}

}
