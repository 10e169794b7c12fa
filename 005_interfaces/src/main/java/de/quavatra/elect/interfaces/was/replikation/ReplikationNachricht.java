/*
 * Defines the root XML element of one replication message: a running number, a creation time and a
 * typ, plus optional payloads for an election, an election update, turnout data, recorded votes,
 * area updates and a system update. Nothing in this class links typ to which payload is filled;
 * the ReplikationTyp constants only parallel the payload fields by name. Payloads from other
 * modules keep their own namespaces through explicit namespace attributes.
 */
package de.quavatra.elect.interfaces.was.replikation;

import de.quavatra.elect.interfaces.core.Wahl;
import de.quavatra.elect.interfaces.was.stimmeingabe.ErfassteStimmen;
import de.quavatra.elect.interfaces.was.wahlbeteiligung.ErfassteWahlbeteiligung;
import de.quavatra.elect.interfaces.was.wahlbeteiligung.WahlbeteiligungAuswertungUpdate;
import de.quavatra.elect.interfaces.was.wahlbeteiligung.WahlbeteiligungVerlauf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With no name given, the root element is named after the class in decapitalised form and takes
 * this package's namespace.
 */
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.FIELD)
public class ReplikationNachricht {

	/**
	 * Laufende Nummer einer Replikationsnachricht.
	 */
	@XmlElement(required = true)
	private long nummer;

	/**
	 * Erststellungsdatum der Nachricht.
	 */
	@XmlElement(required = true)
	private Date zeitstempel;

	/**
	 * Required in the schema only; unmarshalling without schema validation can leave typ null.
	 */
	@XmlElement(required = true)
	private ReplikationTyp typ;

	/**
	 * Referenzobjekt, welches neue Daten enthält.
	 */
	@XmlElement(required = false, namespace = "http://www.quavatra.de/ELECT")
	private Wahl wahl;

	@XmlElement(required = false)
	private WahlUpdate wahlUpdate;

	@XmlElement(required = false, namespace = "http://www.quavatra.de/ELECT/WAHLBETEILIGUNG")
	private WahlbeteiligungAuswertungUpdate wahlbeteiligungAuswertungUpdate;

	@XmlElement(required = false, namespace = "http://www.quavatra.de/ELECT/WAHLBETEILIGUNG")
	private ErfassteWahlbeteiligung erfassteWahlbeteiligung;

	@XmlElement(required = false, namespace = "http://www.quavatra.de/ELECT/WAHLBETEILIGUNG")
	private WahlbeteiligungVerlauf wahlbeteiligungVerlauf;

	/**
	 * Stimmen-Zähl-Ergebnis.
	 */
	@XmlElement(required = false, namespace = "http://www.quavatra.de/ELECT/STIMMEINGABE")
	private ErfassteStimmen erfassteStimmen;

	/**
	 * The wrapper starts as an empty list, so marshalling writes an empty gebietUpdates element
	 * instead of omitting it. Setting the list to null drops the wrapper, and null entries are
	 * written as nil gebietUpdate elements because the items are nillable.
	 */
	@XmlElementWrapper(name = "gebietUpdates", nillable = false, required = true)
	@XmlElement(required = false, name = "gebietUpdate", nillable = true)
	private List<GebietUpdate> gebietUpdates = new ArrayList<>();

	@XmlElement(required = false)
	private SystemUpdate systemUpdate;

	public ErfassteStimmen getErfassteStimmen() {
		return erfassteStimmen;
	}

	public void setErfassteStimmen(ErfassteStimmen erfassteStimmen) {
		this.erfassteStimmen = erfassteStimmen;
	}

	/**
	 * Returns the live list, so callers add area updates directly to it.
	 */
	public List<GebietUpdate> getGebietUpdates() {
		return gebietUpdates;
	}

	public void setGebietUpdates(List<GebietUpdate> gebietUpdates) {
		this.gebietUpdates = gebietUpdates;
	}

	/**
	 * nummer is a primitive long, so an unset message reports 0 rather than null, and that cannot
	 * be told apart from a real number 0.
	 */
	public long getNummer() {
		return nummer;
	}

	public void setNummer(long nummer) {
		this.nummer = nummer;
	}

	public SystemUpdate getSystemUpdate() {
		return systemUpdate;
	}

	public void setSystemUpdate(SystemUpdate systemUpdate) {
		this.systemUpdate = systemUpdate;
	}

	public ReplikationTyp getTyp() {
		return typ;
	}

	public void setTyp(ReplikationTyp typ) {
		this.typ = typ;
	}

	public Wahl getWahl() {
		return wahl;
	}

	public void setWahl(Wahl wahl) {
		this.wahl = wahl;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getZeitstempel() {
		return zeitstempel;
	}

	public void setZeitstempel(Date zeitstempel) {
		this.zeitstempel = zeitstempel;
	}

	public WahlUpdate getWahlUpdate() {
		return wahlUpdate;
	}

	public void setWahlUpdate(WahlUpdate wahlUpdate) {
		this.wahlUpdate = wahlUpdate;
	}

	public WahlbeteiligungAuswertungUpdate getWahlbeteiligungAuswertungUpdate() {
		return wahlbeteiligungAuswertungUpdate;
	}

	public void setWahlbeteiligungAuswertungUpdate(WahlbeteiligungAuswertungUpdate wahlbeteiligungAuswertungUpdate) {
		this.wahlbeteiligungAuswertungUpdate = wahlbeteiligungAuswertungUpdate;
	}

	public ErfassteWahlbeteiligung getErfassteWahlbeteiligung() {
		return erfassteWahlbeteiligung;
	}

	public void setErfassteWahlbeteiligung(ErfassteWahlbeteiligung erfassteWahlbeteiligung) {
		this.erfassteWahlbeteiligung = erfassteWahlbeteiligung;
	}

	public WahlbeteiligungVerlauf getWahlbeteiligungVerlauf() {
		return wahlbeteiligungVerlauf;
	}

	public void setWahlbeteiligungVerlauf(WahlbeteiligungVerlauf wahlbeteiligungVerlauf) {
		this.wahlbeteiligungVerlauf = wahlbeteiligungVerlauf;
	}

}
