/*
 * Holds one applicant on an election proposal: a link to the person's data by id plus a cached
 * object, yes/no flags for each attachment on file, a votes text, details of another candidacy and
 * a birth-date publication choice. Blankness is judged only on the resolved personal data.
 * Membership in a nomination meeting or a proposal is found by asking WvpAnwenderDatenUtil for
 * list positions that refer to this applicant's id, so the applicant stores no reference to its
 * positions.
 */
package de.quavatra.elect.wvp.model.bewerber;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPerson;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import java.util.Objects;

public class WvpBewerber extends AbstractWvpEntity implements WvpPerson {

	private String personendatenId;
	/**
	 * The transient modifier keeps this cached object out of Java serialization, so after
	 * deserialization only personendatenId survives and this field is null until it is set again.
	 */
	private transient WvpPersonendaten personendatenTransient;
	/**
	 * Each ...Vorhanden flag records whether one attachment is present; all start false and are
	 * copied together by copyVorhandeneAnlagen.
	 */
	private boolean zustimmungserklaerungVorhanden = false;
	private boolean waehlbarkeitsbescheinigungVorhanden = false;
	private boolean nichtvorliegenVonAusschlussgruendenVorhanden = false;
	private boolean eidesstattlicheVersicherungVorhanden = false;
	private boolean umzugserklaerungVorhanden = false;
	private boolean absichtserklaerungVorhanden = false;
	private boolean eintragungInWaehlerverzeichnisVorhanden = false;
	private String stimmenOderStimmenverhaeltnis;
	/**
	 * The flag and the three kandidiertAuch fields after it describe another candidacy; the fields
	 * start null and are not checked against the flag here.
	 */
	private boolean kandidiertAuch = false;
	private String kandidiertAuchFuer = null;
	private WvpGebiet kandidiertAuchIn = null;
	private WvpListenpositionArt kandidiertAuchAls = null;
	/**
	 * Starts at UNBEKANNT rather than null, and the setter keeps it that way.
	 */
	private WvpDatumVeroeffentlichenArt geburtsdatumVeroeffentlichen = WvpDatumVeroeffentlichenArt.UNBEKANNT;

	/**
	 * Sets id and cached object from the same argument, so both agree at construction; a null
	 * argument throws NullPointerException at getId().
	 */
	public WvpBewerber(WvpPersonendaten personendaten) {
		personendatenId = personendaten.getId();
		personendatenTransient = personendaten;
	}

	/**
	 * Resolves the person data through getPersonendaten with both arguments and returns that
	 * data's isNotBlank result; the flags and texts of this class play no part.
	 */
	public boolean isNotBlank(WvpAnwenderDaten anwenderDaten, boolean fuerAufstellungsversammlung) {
		return getPersonendaten(anwenderDaten, fuerAufstellungsversammlung).isNotBlank();
	}

	public boolean isBlank(WvpAnwenderDaten anwenderDaten, boolean fuerAufstellungsversammlung) {
		return !isNotBlank(anwenderDaten, fuerAufstellungsversammlung);
	}

	/**
	 * Copies every field of this class from other but never sets the entity id, so the target
	 * keeps its identity. The cached WvpPersonendaten reference is shared between both objects,
	 * not duplicated.
	 */
	public void copyEigenschaftenOhneUebernahmeId(WvpBewerber other) {
		setPersonendatenId(other.getPersonendatenId());
		setPersonendatenTransient(other.getPersonendatenTransient());
		copyVorhandeneAnlagen(other);
		setStimmenOderStimmenverhaeltnis(other.getStimmenOderStimmenverhaeltnis());
		setKandidiertAuch(other.isKandidiertAuch());
		setKandidiertAuchFuer(other.getKandidiertAuchFuer());
		setKandidiertAuchIn(other.getKandidiertAuchIn());
		setKandidiertAuchAls(other.getKandidiertAuchAls());
		setGeburtsdatumVeroeffentlichen(other.getGeburtsdatumVeroeffentlichen());
	}

	/**
	 * Copies only the seven attachment flags, leaving the person link, the votes text and the
	 * other-candidacy details as they are.
	 */
	public void copyVorhandeneAnlagen(WvpBewerber other) {
		setZustimmungserklaerungVorhanden(other.isZustimmungserklaerungVorhanden());
		setWaehlbarkeitsbescheinigungVorhanden(other.isWaehlbarkeitsbescheinigungVorhanden());
		setNichtvorliegenVonAusschlussgruendenVorhanden(other.isNichtvorliegenVonAusschlussgruendenVorhanden());
		setEidesstattlicheVersicherungVorhanden(other.isEidesstattlicheVersicherungVorhanden());
		setUmzugserklaerungVorhanden(other.isUmzugserklaerungVorhanden());
		setAbsichtserklaerungVorhanden(other.isAbsichtserklaerungVorhanden());
		setEintragungInWaehlerverzeichnisVorhanden(other.isEintragungInWaehlerverzeichnisVorhanden());
	}

	@Override
	public String getPersonendatenId() {
		return personendatenId;
	}

	@Override
	public void setPersonendatenId(String personendatenId) {
		this.personendatenId = personendatenId;
	}

	@Override
	public WvpPersonendaten getPersonendatenTransient() {
		return personendatenTransient;
	}

	@Override
	public void setPersonendatenTransient(WvpPersonendaten personendatenTransient) {
		this.personendatenTransient = personendatenTransient;
	}

	@Override
	public boolean isInAufstellungsversammlung(WvpAnwenderDaten anwenderDaten) {
		return !WvpAnwenderDatenUtil
				.findAufstellungsversammlungListenpositionenByBewerberIdOrErsatzbewerberId(anwenderDaten, getId())
				.isEmpty();
	}

	/**
	 * Same check, but against the list positions of the proposal itself rather than those of the
	 * nomination meeting.
	 */
	public boolean isInWahlvorschlag(WvpAnwenderDaten anwenderDaten) {
		return !WvpAnwenderDatenUtil.findListenpositionenByBewerberIdOrErsatzbewerberId(anwenderDaten, getId())
				.isEmpty();
	}

	public boolean isZustimmungserklaerungVorhanden() {
		return zustimmungserklaerungVorhanden;
	}

	public void setZustimmungserklaerungVorhanden(boolean zustimmungserklaerungVorhanden) {
		this.zustimmungserklaerungVorhanden = zustimmungserklaerungVorhanden;
	}

	public boolean isWaehlbarkeitsbescheinigungVorhanden() {
		return waehlbarkeitsbescheinigungVorhanden;
	}

	public void setWaehlbarkeitsbescheinigungVorhanden(boolean waehlbarkeitsbescheinigungVorhanden) {
		this.waehlbarkeitsbescheinigungVorhanden = waehlbarkeitsbescheinigungVorhanden;
	}

	public boolean isNichtvorliegenVonAusschlussgruendenVorhanden() {
		return nichtvorliegenVonAusschlussgruendenVorhanden;
	}

	public void setNichtvorliegenVonAusschlussgruendenVorhanden(boolean nichtvorliegenVonAusschlussgruendenVorhanden) {
		this.nichtvorliegenVonAusschlussgruendenVorhanden = nichtvorliegenVonAusschlussgruendenVorhanden;
	}

	public boolean isEidesstattlicheVersicherungVorhanden() {
		return eidesstattlicheVersicherungVorhanden;
	}

	public void setEidesstattlicheVersicherungVorhanden(boolean eidesstattlicheVersicherungVorhanden) {
		this.eidesstattlicheVersicherungVorhanden = eidesstattlicheVersicherungVorhanden;
	}

	public boolean isUmzugserklaerungVorhanden() {
		return umzugserklaerungVorhanden;
	}

	public void setUmzugserklaerungVorhanden(boolean umzugserklaerungVorhanden) {
		this.umzugserklaerungVorhanden = umzugserklaerungVorhanden;
	}

	public boolean isAbsichtserklaerungVorhanden() {
		return absichtserklaerungVorhanden;
	}

	public void setAbsichtserklaerungVorhanden(boolean absichtserklaerungVorhanden) {
		this.absichtserklaerungVorhanden = absichtserklaerungVorhanden;
	}

	public boolean isEintragungInWaehlerverzeichnisVorhanden() {
		return eintragungInWaehlerverzeichnisVorhanden;
	}

	public void setEintragungInWaehlerverzeichnisVorhanden(boolean eintragungInWaehlerverzeichnisVorhanden) {
		this.eintragungInWaehlerverzeichnisVorhanden = eintragungInWaehlerverzeichnisVorhanden;
	}

	public String getStimmenOderStimmenverhaeltnis() {
		return stimmenOderStimmenverhaeltnis;
	}

	public void setStimmenOderStimmenverhaeltnis(String stimmenOderStimmenverhaeltnis) {
		this.stimmenOderStimmenverhaeltnis = stimmenOderStimmenverhaeltnis;
	}

	public boolean isKandidiertAuch() {
		return kandidiertAuch;
	}

	public void setKandidiertAuch(boolean kandidiertAuch) {
		this.kandidiertAuch = kandidiertAuch;
	}

	public String getKandidiertAuchFuer() {
		return kandidiertAuchFuer;
	}

	public void setKandidiertAuchFuer(String kandidiertAuchFuer) {
		this.kandidiertAuchFuer = kandidiertAuchFuer;
	}

	public WvpGebiet getKandidiertAuchIn() {
		return kandidiertAuchIn;
	}

	public void setKandidiertAuchIn(WvpGebiet kandidiertAuchIn) {
		this.kandidiertAuchIn = kandidiertAuchIn;
	}

	public WvpListenpositionArt getKandidiertAuchAls() {
		return kandidiertAuchAls;
	}

	public void setKandidiertAuchAls(WvpListenpositionArt kandidiertAuchAls) {
		this.kandidiertAuchAls = kandidiertAuchAls;
	}

	public WvpDatumVeroeffentlichenArt getGeburtsdatumVeroeffentlichen() {
		return geburtsdatumVeroeffentlichen;
	}

	/**
	 * A null argument is stored as UNBEKANNT, so callers see a constant whose isBlank() reports
	 * the unset case instead of receiving null.
	 */
	public void setGeburtsdatumVeroeffentlichen(WvpDatumVeroeffentlichenArt geburtsdatumVeroefftlichen) {
		geburtsdatumVeroeffentlichen = Objects.requireNonNullElse(geburtsdatumVeroefftlichen,
				WvpDatumVeroeffentlichenArt.UNBEKANNT);
	}

}
