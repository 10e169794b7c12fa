/*
 * Base view bean that reads the current user's data and the election data through injected DAOs,
 * and caches derived flags in nullable Boolean fields so each is worked out once per bean
 * instance. The read-only state combines the store's read-only mode for the principal's
 * credentials with the finalised status of the user data. Each hint has a getter that derives a
 * "not show" value as the inverse of the stored "show" flag in the application state, and a setter
 * that writes the inverse back when the two differ. The six "Daten nachtragen" hints are gated by
 * protected relevance hooks that return false here. saveHinweisEinstellungen copies the flags into
 * the application state and hands it to the DAO for persisting.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpAnwendungZustand;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpWahl;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

import java.util.List;
import java.util.Objects;

/**
 * Abstrakte Oberklasse der View-Beans, die auf den Anwenderdaten und
 * den Daten der Wahl arbeiten.
 */
public abstract class AbstractAnwenderDatenView extends AbstractView {

	/**
	 * The injected collaborators are transient, so Java serialization of the view bean leaves them
	 * out.
	 */
	@Inject
	protected transient PersistenceStore persistenceStore;

	@Inject
	protected transient WvpPrincipal principal;

	@Inject
	protected transient AnwenderDatenDAO anwenderDatenDAO;

	@Inject
	protected transient WahlDAO wahlDAO;

	@Inject
	protected transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

	/**
	 * Read-only cache; null means it is not yet computed. It is filled either eagerly by
	 * checkPreCondition or lazily by isReadonly.
	 */
	private Boolean readonly;

	/**
	 * Lazy caches for election properties, each filled from the DAO on first access. After that,
	 * later changes behind the DAO are not seen by this bean instance.
	 */
	private Boolean wahlMitMehrerenListen;
	private Boolean wahlMitErsatzbewerbern;
	private Boolean wahlMitNennungen;
	private Boolean direktwahlvorschlag;

	
	/**
	 * Cached inverses of the "show" flags in the application state. Each stays null until its
	 * getter runs while user data exists, or until its setter is called.
	 */
	protected Boolean notShowHinweisPersonendatenUeberallAendern;
	protected Boolean notShowHinweisFormularDatenFehlen;
	protected Boolean notShowHinweisDatenNachtragenZustimmungserklaerung;
	protected Boolean notShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung;
	protected Boolean notShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden;
	protected Boolean notShowHinweisDatenNachtragenAbsichtserklaerung;
	protected Boolean notShowHinweisDatenNachtragenEidesstattlicheVersicherung;
	protected Boolean notShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis;

	/**
	 * The Niederschrift hint has no relevance hook, and its setter only changes this field, not
	 * the application state.
	 */
	protected Boolean notShowHinweisNiederschriftWarnungen;

	
	@Override
	@Nullable
	protected String checkPreCondition() {
		// Fills the read-only cache only when user data exists. The method always returns null.
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if (anwenderDaten != null) {
			readonly = this.isReadonlyModus() || this.isFinalisiert();
		}
		return null;
	}

	public boolean isReadonly() {
		// Without user data this returns false and leaves the cache null, so a later call computes
		// it once data is present. The null check also keeps isFinalisiert from running on missing
		// data.
		if (readonly == null) {
			final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			if (anwenderDaten == null) {
				return false;
			} else {
				readonly = this.isReadonlyModus() || this.isFinalisiert();
			}
		}
		return readonly;
	}

	protected boolean isReadonlyModus() {
		return persistenceStore.isReadonlyModus(principal.getCredentials());
	}

	/**
	 * Dereferences the user data directly, so it needs non-null user data; isReadonly and
	 * checkPreCondition check for that before calling it.
	 */
	public boolean isFinalisiert() {
		return getAnwenderDaten().getFinalisierenStatus().isFinalisiert();
	}

	@SuppressWarnings("deprecation")
	public WvpAnwenderDaten getAnwenderDaten() {
		return anwenderDatenDAO
				.getAnwenderDaten();
	}

	/**
	 * Only the DAO state is reset; the cached Boolean fields of this bean keep their values.
	 */
	protected void resetAnwenderDaten() {
		anwenderDatenDAO
				.reset();
	}

	protected void saveAnwenderDaten() {
		anwenderDatenDAO
				.persist();
	}	

	@Nullable
	public WvpWahl getWahl() {
		return wahlDAO.getWahl();
	}

	public List<WvpGebiet> getWahlgebieteDerWahl() {
		return wahlDAO.getWahlgebiete();
	}
	
	/**
	 * The first call asks the DAO, and the result is reused for this bean's lifetime.
	 */
	public boolean isWahlMitMehrerenListen() {
		if (wahlMitMehrerenListen == null) {
			this.wahlMitMehrerenListen = wahlDAO
					.isWahlMitMehrerenListen();
		}
		return wahlMitMehrerenListen;
	}
	
	public boolean isWahlMitErsatzbewerbern() {
		if (wahlMitErsatzbewerbern == null) {
			this.wahlMitErsatzbewerbern = wahlDAO
					.isMitErsatzbewerbern();
		}
		return wahlMitErsatzbewerbern;
	}
	
	public boolean isWahlMitNennungen() {
		// Starts at false and caches it, so with no election the result stays false for this
		// instance even if an election appears later.
		if (wahlMitNennungen == null) {
			this.wahlMitNennungen = false;
			final WvpWahl wahl = getWahl();
			if (Objects.nonNull(wahl)) {
				wahlMitNennungen = wahl.isWahlMitMehrfachnennungen();
			}
		}
		return wahlMitNennungen;
	}
	
	/**
	 * @return true wenn es sich um einen Listenwahlvorschlag handelt, sonst false (z.B. bei Direktwahlvorschlag)
	 */
	public boolean isListenwahlvorschlag() {
		// Defined purely as the negation of isDirektwahlvorschlag, so both always agree and share
		// one cached DAO lookup.
		return !this.isDirektwahlvorschlag();
	}
	
	/**
	 * @return true wenn es sich um einen Direktwahlvorschlag handelt, sonst false (z.B. bei Listenwahlvorschlag)
	 */
	public boolean isDirektwahlvorschlag() {
		if (direktwahlvorschlag == null) {
			this.direktwahlvorschlag = wahlDAO.isDirektwahlvorschlag();
		}
		return direktwahlvorschlag;
	}

	/** Methode zum Steuern der Personendaten-ueberall-aendern-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisPersonendatenUeberallAendern() {
		// Derives the value only when user data exists. Example: a stored show flag of true gives
		// notShow false, so the hint is shown.
		if ((notShowHinweisPersonendatenUeberallAendern == null) && (getAnwenderDaten() != null)) {
			notShowHinweisPersonendatenUeberallAendern = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisPersonendatenUeberallAendern();
		}
		return notShowHinweisPersonendatenUeberallAendern;
	}

	/** Methode zum Setzen der Personendaten-ueberall-aendern-Position */
	public void setNotShowHinweisPersonendatenUeberallAendern(boolean isNotShowHinweis) {
		// Caches the new value first, then updates the state only when it disagrees. Example:
		// isNotShowHinweis true with stored show true means they are equal, so show is set to
		// false. Nothing is persisted here.
		this.notShowHinweisPersonendatenUeberallAendern = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisPersonendatenUeberallAendern() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisPersonendatenUeberallAendern(!isNotShowHinweis);
		}
	}

	/** Methode zum Steuern der Formulardaten-fehlen-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisFormularDatenFehlen() {
		if ((notShowHinweisFormularDatenFehlen == null) && (getAnwenderDaten() != null)) {
			notShowHinweisFormularDatenFehlen = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisFormularDatenFehlen();
		}
		return notShowHinweisFormularDatenFehlen;
	}

	/** Methode zum Setzen der Formulardaten-fehlen-Position */
	public void setNotShowHinweisFormularDatenFehlen(boolean isNotShowHinweis) {
		// Same sync rule as the Personendaten setter, and again nothing is persisted.
		this.notShowHinweisFormularDatenFehlen = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisFormularDatenFehlen() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisFormularDatenFehlen(!isNotShowHinweis);
		}
	}
	
	
	/** Methode zum Steuern der Formulardaten-nachtragen-Zustimmungserklaerung-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisDatenNachtragenZustimmungserklaerung() {
		// When the hint is not relevant, the getter returns true (hidden) without reading or
		// filling the cache.
		if (isHinweisDatenNachtragenZustimmungserklaerungRelevant()) {
		if ((notShowHinweisDatenNachtragenZustimmungserklaerung == null) && (getAnwenderDaten() != null)) {
			notShowHinweisDatenNachtragenZustimmungserklaerung = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageZustimmungserklaerung();
		}
		return notShowHinweisDatenNachtragenZustimmungserklaerung;
		} else {
			return true;
		}
	}

	/**
	 * Relevance hook; false here, so the hint is hidden unless a subclass overrides it to return
	 * true.
	 */
	protected boolean isHinweisDatenNachtragenZustimmungserklaerungRelevant() {
		return false;
	}


	/** Methode zum Setzen der Formulardaten-nachtragen-Zustimmungserklaerung-Position */
	public void setNotShowHinweisDatenNachtragenZustimmungserklaerung(boolean isNotShowHinweis) {
		// The setter syncs the application state even when the hint is not relevant; only the
		// getter checks relevance.
		this.notShowHinweisDatenNachtragenZustimmungserklaerung = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageZustimmungserklaerung() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisDatenNachtragenAnlageZustimmungserklaerung(!isNotShowHinweis);
		}
	}
	
	
	/** Methode zum Steuern der Formulardaten-nachtragen-Waehlbarkeitsbescheinigung-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung() {
		// Same relevance gate; an irrelevant hint reads as hidden and the cache stays untouched.
		if (isHinweisDatenNachtragenWaehlbarkeitsbescheinigungRelevant()) {
		if ((notShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung == null) && (getAnwenderDaten() != null)) {
			notShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung();
		}
		return notShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung;
		} else {
			return true;
		}
	}

	protected boolean isHinweisDatenNachtragenWaehlbarkeitsbescheinigungRelevant() {
		return false;
	}


	/** Methode zum Setzen der Formulardaten-nachtragen-Waehlbarkeitsbescheinigung-Position */
	public void setNotShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung(boolean isNotShowHinweis) {
		// Syncs the inverse into the application state on disagreement, without persisting.
		this.notShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung(!isNotShowHinweis);
		}
	}
	
	
	/** Methode zum Steuern der Formulardaten-nachtragen-Nichtvorliegen-von-Ausschlussgruenden-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden() {
		// Returns true (hidden) for an irrelevant hint, otherwise the cached inverse of the stored
		// show flag.
		if (isHinweisDatenNachtragenNichtvorliegenVonAusschlussgruendenRelevant()) {
		if ((notShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden == null) && (getAnwenderDaten() != null)) {
			notShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden();
		}
		return notShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden;
		} else {
			return true;
		}
	}

	protected boolean isHinweisDatenNachtragenNichtvorliegenVonAusschlussgruendenRelevant(){
		return false;
	}

	/** Methode zum Setzen der Formulardaten-nachtragen-Nichtvorliegen-von-Ausschlussgruenden-Position */
	public void setNotShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden(boolean isNotShowHinweis) {
		// Same sync-on-disagreement rule as the other setters.
		this.notShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden(!isNotShowHinweis);
		}
	}
	
	
	/** Methode zum Steuern der Formulardaten-nachtragen-Eidesstattliche-Versicherung-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisDatenNachtragenEidesstattlicheVersicherung() {
		// Relevance-gated like the other "nachtragen" hints.
		if (isHinweisDatenNachtragenEidesstattlicheVersicherungRelevant()) {
			if ((notShowHinweisDatenNachtragenEidesstattlicheVersicherung == null) && (getAnwenderDaten() != null)) {
				notShowHinweisDatenNachtragenEidesstattlicheVersicherung = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung();
			}
			return notShowHinweisDatenNachtragenEidesstattlicheVersicherung;
		} else {
			return true;
		}
	}

	protected boolean isHinweisDatenNachtragenEidesstattlicheVersicherungRelevant() {
		return false;
	}

	/** Methode zum Setzen der Formulardaten-nachtragen-Eidesstattliche-Versicherung-Position */
	public void setNotShowHinweisDatenNachtragenEidesstattlicheVersicherung(boolean isNotShowHinweis) {
		// Writes !isNotShowHinweis to the state only when the stored flag equals isNotShowHinweis.
		this.notShowHinweisDatenNachtragenEidesstattlicheVersicherung = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung(!isNotShowHinweis);
		}
	}
	
	
	/** Methode zum Steuern der Formulardaten-nachtragen-Absichtserklaerung-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisDatenNachtragenAbsichtserklaerung() {
		// Returns true while the relevance hook is false; otherwise it lazily derives from the
		// application state.
		if (isHinweisDatenNachtragenAbsichtserklaerungRelevant()) {
			if ((notShowHinweisDatenNachtragenAbsichtserklaerung == null) && (getAnwenderDaten() != null)) {
				notShowHinweisDatenNachtragenAbsichtserklaerung = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageAbsichtserklaerung();
			}
			return notShowHinweisDatenNachtragenAbsichtserklaerung;
		} else {
			return true;
		}
	}

	protected boolean isHinweisDatenNachtragenAbsichtserklaerungRelevant() {
		return false;
	}


	/** Methode zum Setzen der Formulardaten-nachtragen-Absichtserklaerung-Position */
	public void setNotShowHinweisDatenNachtragenAbsichtserklaerung(boolean isNotShowHinweis) {
		// No persisting here; saveHinweisEinstellungen does that.
		this.notShowHinweisDatenNachtragenAbsichtserklaerung = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageAbsichtserklaerung() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisDatenNachtragenAnlageAbsichtserklaerung(!isNotShowHinweis);
		}
	}
	
	
	/** Methode zum Steuern der Formulardaten-nachtragen-Eintragung-in-Waehlerverzeichnis-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis() {
		// Relevance-gated like its siblings.
		if (isHinweisDatenNachtragenEintragungInWaehlerverzeichnisRelevant()) {
			if ((notShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis == null) && (getAnwenderDaten() != null)) {
				notShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis();
			}
			return notShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis;
		} else {
			return true;
		}
	}

	protected boolean isHinweisDatenNachtragenEintragungInWaehlerverzeichnisRelevant() {
		return false;
	}

	/** Methode zum Setzen der Formulardaten-nachtragen-Eintragung-in-Waehlerverzeichnis-Position */
	@SuppressWarnings("deprecation")
	public void setNotShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis(boolean isNotShowHinweis) {
		// Unlike the sibling setters, this one persists the settings after a change.
		// saveHinweisEinstellungen writes all hint flags, not just this one.
		this.notShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis = isNotShowHinweis;
		// Weicht der Anwendungszustand ab, dort den inversen Wert setzen und speichern
		if (this.getAnwenderDaten().getAnwendungZustand().isShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis() == isNotShowHinweis) {
			this.getAnwenderDaten().getAnwendungZustand().setShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis(!isNotShowHinweis);
			// Runs only when the state actually changed, so setting an unchanged value causes no
			// persist call.
			saveHinweisEinstellungen();
		}
	}
	
	
	/** Methode zum Steuern der Niederschrift-Warnung-Position */
	@SuppressWarnings("deprecation")
	public boolean isNotShowHinweisNiederschriftWarnungen() {
		// Not gated by any relevance hook, unlike the "nachtragen" hints.
		if ((notShowHinweisNiederschriftWarnungen == null) && (getAnwenderDaten() != null)) {
			notShowHinweisNiederschriftWarnungen = !this.getAnwenderDaten().getAnwendungZustand().isShowHinweisNiederschriftWarnungen();
		}
		return notShowHinweisNiederschriftWarnungen;
	}

	/** Methode zum Setzen der Niederschrift-Warnung-Position */
	public void setNotShowHinweisNiederschriftWarnungen(boolean isNotShowHinweis) {
		// The state picks this value up only when saveHinweisEinstellungen runs next.
		this.notShowHinweisNiederschriftWarnungen = isNotShowHinweis;
	}
	

	/** Diese Daten werden Bean-unabhaengig im persistierten Anwendungszustand gespeichert */
	protected void saveHinweisEinstellungen() {
		// Each getter call below can fill a still-null cache from this same state first. For those
		// fields the write then puts back the value already stored.
		WvpAnwendungZustand anwendungZustand = this.getAnwenderDaten().getAnwendungZustand();
		anwendungZustand.setShowHinweisPersonendatenUeberallAendern(!isNotShowHinweisPersonendatenUeberallAendern());
		anwendungZustand.setShowHinweisFormularDatenFehlen(!isNotShowHinweisFormularDatenFehlen());
		// Irrelevant hints are skipped, so their stored show flags stay as they were.
		if (isHinweisDatenNachtragenZustimmungserklaerungRelevant()) {
			anwendungZustand.setShowHinweisDatenNachtragenAnlageZustimmungserklaerung(!isNotShowHinweisDatenNachtragenZustimmungserklaerung());
		}
		if (isHinweisDatenNachtragenWaehlbarkeitsbescheinigungRelevant()) {
			anwendungZustand.setShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung(!isNotShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung());
		}
		if (isHinweisDatenNachtragenNichtvorliegenVonAusschlussgruendenRelevant()) {
			anwendungZustand.setShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden(!isNotShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden());
		}
		if (isHinweisDatenNachtragenEidesstattlicheVersicherungRelevant()) {
			anwendungZustand.setShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung(!isNotShowHinweisDatenNachtragenEidesstattlicheVersicherung());
		}
		if (isHinweisDatenNachtragenAbsichtserklaerungRelevant()) {
			anwendungZustand.setShowHinweisDatenNachtragenAnlageAbsichtserklaerung(!isNotShowHinweisDatenNachtragenAbsichtserklaerung());
		}
		if (isHinweisDatenNachtragenEintragungInWaehlerverzeichnisRelevant()) {
			anwendungZustand.setShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis(!isNotShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis());
		}
		anwendungZustand.setShowHinweisNiederschriftWarnungen(!isNotShowHinweisNiederschriftWarnungen());
			// The whole application state object is handed to the DAO for persisting, including
			// flags set by the setters without saving.
			anwenderDatenDAO.persistBenutzereinstellungen (anwendungZustand);
	}
	
}
