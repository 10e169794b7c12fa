/*
 * Collects the descriptive data of one Wahlvorschlag (names, address, Wahlgebiet, political
 * groups, election data, publication and form options), mostly as plain get/set pairs. isNotBlank
 * decides whether any checked field differs from its default, ignoring the names, groups and
 * Wahlgebiet when the matching Fixiert flag is set, and isBlank is its negation.
 * getErstePolitischeGruppeArtOrDefault reads the art of the first political group and falls back
 * to PARTEI, and isEinzelbewerber builds on that result.
 */
package de.quavatra.elect.wvp.model;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * Basisdaten des Wahlvorschlags.
 */
public class WvpBasisdaten extends AbstractWvpEntity {

	private String name;
	private String kurzname;
	private String zusatzbezeichnung;
	private String anschriftName;
	/**
	 * Starts as an empty WvpAnschrift rather than null, so isNotBlank can call
	 * getAnschrift().isNotBlank() on a new instance.
	 */
	private WvpAnschrift anschrift = new WvpAnschrift();
	/**
	 * ALLEINIGER_WAHLVORSCHLAG is the default, and isNotBlank counts any other art as entered
	 * data.
	 */
	private WvpWahlvorschlagArt wahlvorschlagArt = WvpWahlvorschlagArt.ALLEINIGER_WAHLVORSCHLAG;
	private WvpGebiet wahlgebiet;
	private WvpLanguage language;
	/**
	 * When true, a set Wahlgebiet no longer counts in isNotBlank.
	 */
	private boolean wahlgebietFixiert = false;
	/**
	 * When true, isNotBlank ignores name, kurzname, zusatzbezeichnung and non-blank political
	 * groups.
	 */
	private boolean politischeGruppeNameFixiert = false;
	private String datenschutzVerantwortlicher;
	private String datenschutzVerantwortlicherKontaktdaten;

	/**
	 * The list starts empty with capacity one. getPolitischeGruppen hands out this list itself, so
	 * changes made through the returned list land here.
	 */
	private List<WvpPolitischeGruppe> politischeGruppen = new ArrayList<>(1);
	private String wahlart;

	private Date wahlDatum;
	private boolean geschlechterVeroeffentlichen = true;
	private boolean vornameVeroeffentlichen = true;
	/**
	 * Nullable. Any non-null value, including 0, makes isNotBlank true.
	 */
	private Integer anzahlSitzeVorperiode;
	private WvpPrivilegiertArt privilegiert = WvpPrivilegiertArt.UNBEKANNT;
	/**
	 * Default UNBEKANNT. setErstellungArt maps null back to UNBEKANNT, so isNotBlank can call
	 * getErstellungArt().isNotEmpty() without a null check.
	 */
	private WvpWahlvorschlagErstellungArt erstellungArt = WvpWahlvorschlagErstellungArt.UNBEKANNT;
	private boolean formulareGetrenntErzeugen;
	private WvpListenEingabeArt listenEingabeArt;

	public boolean isNotBlank() {
		// && binds tighter than ||, so each line is its own condition and one true line is enough.
		// For example, a new instance with only name "Liste A" set and politischeGruppeNameFixiert
		// true gets nothing from the name line, and the result then rests on what the empty
		// anschrift, privilegiert and erstellungArt report. wahlart, wahlDatum, language, the two
		// Veroeffentlichen flags and formulareGetrenntErzeugen are not checked.
		return StringUtils.isNotBlank(getName()) && !politischeGruppeNameFixiert
				|| StringUtils.isNotBlank(getKurzname()) && !politischeGruppeNameFixiert
				|| StringUtils.isNotBlank(getZusatzbezeichnung()) && !politischeGruppeNameFixiert
				|| StringUtils.isNotBlank(getDatenschutzVerantwortlicher())
				|| StringUtils.isNotBlank(getDatenschutzVerantwortlicherKontaktdaten())
				|| StringUtils.isNotBlank(getAnschriftName())
				|| getAnschrift().isNotBlank()
				|| !WvpWahlvorschlagArt.ALLEINIGER_WAHLVORSCHLAG.equals(getWahlvorschlagArt())
				|| isPolitischeGruppeNotBlankVorhanden() && !politischeGruppeNameFixiert
				|| getWahlgebiet() != null && !wahlgebietFixiert
				|| getListenEingabeArt() != null
				|| getAnzahlSitzeVorperiode() != null
				|| getPrivilegiert().isNotBlank()
				|| getErstellungArt().isNotEmpty();
	}

	private boolean isPolitischeGruppeNotBlankVorhanden() {
		// True as soon as one group reports isNotBlank. An empty list yields false.
		return getPolitischeGruppen().stream().anyMatch(WvpPolitischeGruppe::isNotBlank);
	}

	public boolean isBlank() {
		return !isNotBlank();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKurzname() {
		return kurzname;
	}

	public void setKurzname(String kurzname) {
		this.kurzname = kurzname;
	}

	public String getZusatzbezeichnung() {
		return zusatzbezeichnung;
	}

	public void setZusatzbezeichnung(String zusatzbezeichnung) {
		this.zusatzbezeichnung = zusatzbezeichnung;
	}

	public String getAnschriftName() {
		return anschriftName;
	}

	public void setAnschriftName(String anschriftName) {
		this.anschriftName = anschriftName;
	}

	public WvpAnschrift getAnschrift() {
		return anschrift;
	}

	public void setAnschrift(WvpAnschrift anschrift) {
		this.anschrift = anschrift;
	}

	public WvpWahlvorschlagArt getWahlvorschlagArt() {
		return wahlvorschlagArt;
	}

	public void setWahlvorschlagArt(WvpWahlvorschlagArt wahlvorschlagArt) {
		this.wahlvorschlagArt = wahlvorschlagArt;
	}

	@Nullable
	public WvpGebiet getWahlgebiet() {
		return wahlgebiet;
	}

	public void setWahlgebiet(WvpGebiet wahlgebiet) {
		this.wahlgebiet = wahlgebiet;
	}

	public WvpLanguage getLanguage() {
		return language;
	}

	public void setLanguage(WvpLanguage language) {
		this.language = language;
	}

	public boolean isWahlgebietFixiert() {
		return wahlgebietFixiert;
	}

	public void setWahlgebietFixiert(boolean wahlgebietFixiert) {
		this.wahlgebietFixiert = wahlgebietFixiert;
	}

	public boolean isPolitischeGruppeNameFixiert() {
		return politischeGruppeNameFixiert;
	}

	public void setPolitischeGruppeNameFixiert(boolean politischeGruppeNameFixiert) {
		this.politischeGruppeNameFixiert = politischeGruppeNameFixiert;
	}

	public String getDatenschutzVerantwortlicher() {
		return datenschutzVerantwortlicher;
	}

	public void setDatenschutzVerantwortlicher(String datenschutzVerantwortlicher) {
		this.datenschutzVerantwortlicher = datenschutzVerantwortlicher;
	}

	public String getDatenschutzVerantwortlicherKontaktdaten() {
		return datenschutzVerantwortlicherKontaktdaten;
	}

	public void setDatenschutzVerantwortlicherKontaktdaten(String datenschutzVerantwortlicherKontaktdaten) {
		this.datenschutzVerantwortlicherKontaktdaten = datenschutzVerantwortlicherKontaktdaten;
	}

	public List<WvpPolitischeGruppe> getPolitischeGruppen() {
		return politischeGruppen;
	}

	public void setPolitischeGruppen(List<WvpPolitischeGruppe> politischeGruppen) {
		// Stores the given list itself, so addPolitischeGruppe appends to whichever list was set
		// last, and the caller's reference sees those additions.
		this.politischeGruppen = politischeGruppen;
	}

	public void addPolitischeGruppe(WvpPolitischeGruppe politischeGruppe) {
		this.politischeGruppen.add(politischeGruppe);
	}

	public String getWahlart() {
		return wahlart;
	}

	public void setWahlart(String wahlart) {
		this.wahlart = wahlart;
	}

	public Date getWahlDatum() {
		return wahlDatum;
	}

	public void setWahlDatum(Date wahlDatum) {
		this.wahlDatum = wahlDatum;
	}

	public boolean isGeschlechterVeroeffentlichen() {
		return geschlechterVeroeffentlichen;
	}

	public void setGeschlechterVeroeffentlichen(boolean geschlecht) {
		this.geschlechterVeroeffentlichen = geschlecht;
	}

	public boolean isVornameVeroeffentlichen() {
		return vornameVeroeffentlichen;
	}

	public void setVornameVeroeffentlichen(boolean vorname) {
		this.vornameVeroeffentlichen = vorname;
	}

	public Integer getAnzahlSitzeVorperiode() {
		return anzahlSitzeVorperiode;
	}

	public void setAnzahlSitzeVorperiode(Integer anzahlSitzeVorperiode) {
		this.anzahlSitzeVorperiode = anzahlSitzeVorperiode;
	}

	public WvpPrivilegiertArt getPrivilegiert() {
		return privilegiert;
	}

	public void setPrivilegiert(WvpPrivilegiertArt privilegiert) {
		this.privilegiert = privilegiert;
	}

	public WvpWahlvorschlagErstellungArt getErstellungArt() {
		return erstellungArt;
	}

	public void setErstellungArt(WvpWahlvorschlagErstellungArt erstellungArt) {
		this.erstellungArt = (erstellungArt == null) ? WvpWahlvorschlagErstellungArt.UNBEKANNT : erstellungArt;
	}

	public boolean isFormulareGetrenntErzeugen() {
		return formulareGetrenntErzeugen;
	}

	public void setFormulareGetrenntErzeugen(boolean formulareGetrenntErzeugen) {
		this.formulareGetrenntErzeugen = formulareGetrenntErzeugen;
	}

	@Nullable
	public WvpListenEingabeArt getListenEingabeArt() {
		return listenEingabeArt;
	}

	public void setListenEingabeArt(WvpListenEingabeArt listenEingabeArt) {
		this.listenEingabeArt = listenEingabeArt;
	}

	/**
	 * Ermittelt die Art der <b>ersten</b> politischen Gruppe des Wahlvorschlags.
	 *
	 * @return Die Art der ersten politischen Gruppe oder
	 *         {@link WvpPolitischeGruppeArt#PARTEI}
	 */
	public WvpPolitischeGruppeArt getErstePolitischeGruppeArtOrDefault() {
		List<WvpPolitischeGruppe> politischeGruppen = this.getPolitischeGruppen();
		// An empty list returns PARTEI here, before getFirst, which would throw
		// NoSuchElementException on an empty list.
		if (politischeGruppen.isEmpty()) {
			return WvpPolitischeGruppeArt.PARTEI;
		}
		// A null first entry and a null art both leave the Optional empty, and the result becomes
		// PARTEI.
		WvpPolitischeGruppeArt erstePolitischeGruppeArtOrDefault = Optional
				.ofNullable(politischeGruppen.getFirst())
				.map(WvpPolitischeGruppe::getPolitischeGruppeArt)
				.orElse(WvpPolitischeGruppeArt.PARTEI);
		// An art whose isEmpty reports true is also replaced. PARTEI results from four cases: no
		// groups, a null first group, a null art, or an empty art.
		if (erstePolitischeGruppeArtOrDefault.isEmpty()) {
			return WvpPolitischeGruppeArt.PARTEI;
		}
		return erstePolitischeGruppeArtOrDefault;
	}

	public boolean isEinzelbewerber() {
		// Delegates to the art chosen above, so with no groups the answer is whatever PARTEI's
		// isEinzelbewerber returns.
		return this.getErstePolitischeGruppeArtOrDefault().isEinzelbewerber();
	}

}
