/*
 * Backs a JSF page for editing one main trust person and a list of deputies, which can also hold
 * substitute and substitute-deputy entries, all loaded lazily through a DAO that subclasses
 * supply. Ajax field events are routed by the component id prefix "vp" or "stvvp" and by the
 * current repeat index to the right person's personal data, and they record which persons have
 * changed. Saving passes through an optional hint dialog and an optional keep-history dialog. It
 * then persists non-blank persons, deletes blank ones and queued removals, and finally calls the
 * superclass save. Warnings are refreshed for all persons in the stored user data, or cleared for
 * this view's contexts when no person has data.
 */
package de.quavatra.elect.wvp.presentation.vertrauensperson;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.personendaten.control.PersonendatenWarnungenAktualisierer;
import de.quavatra.elect.wvp.business.validation.control.AbstimmungsergebnisseValidationUtil;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AbstractVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonFactory;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPerson;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.AbstractPersonendatenEditView;
import de.quavatra.elect.wvp.presentation.KeepPersonendatenHistorieDialogView;
import de.quavatra.elect.wvp.presentation.validation.OrtAufListeValidator;
import de.quavatra.elect.wvp.presentation.vertrauensperson.form.VertrauenspersonViewFormBuilder;

import jakarta.faces.component.UIInput;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;

public abstract class AbstractVertrauenspersonenView extends AbstractPersonendatenEditView
		implements KeepPersonendatenHistorieDialogView {
	/**
	 * Every main-person component id starts with this prefix. Because "stvvp" does not start with
	 * "vp", the prefix check in isCurrentComponentStellvertretenderVertrauenspersonZugehoerig can
	 * tell the two groups apart.
	 */
	public static final String VERTRAUENSPERSON_COMPONENT_ID_PREFIX = "vp";
	/**
	 * Any component whose id begins with this prefix is treated as belonging to the list entry at
	 * the current repeat index. That entry may be a deputy or, when substitutes are rendered, a
	 * substitute.
	 */
	public static final String STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX =
			"stvvp";

	/**
	 * This suffix is combined with either prefix. For example, "vp" plus this suffix is the main
	 * person's votes-for field id, which the switch in aktualisiereModelUeberAktuellenFacesKontext
	 * matches.
	 */
	private static final String ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID =
			"vertrauenspersonAbstimmungsergebnisDafuer";
	private static final String ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID =
			"vertrauenspersonAbstimmungsergebnisDagegen";
	
	/**
	 * save() updates the dialog with this component id and then opens it with the widget var
	 * below.
	 */
	private static final String DIALOG_CONFIRM_SAVE_COMPONENT_ID = "dlgConfirmSave";
	private static final String DIALOG_CONFIRM_SAVE_WIDGET_ID = "dlgConfirmSaveWgt";

	@Inject
	private transient VertrauenspersonViewFormBuilder vertrauenspersonViewFormBuilder;
	@Inject
	private transient PersonendatenWarnungenAktualisierer personendatenWarnungenAktualisierer;
	@Inject
	protected transient WarnungDAO warnungDAO;
	@Inject
	private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;
	@Inject
	private transient VertrauenspersonFactory vertrauenspersonFactory;
	@Inject
	private transient OrtAufListeValidator ortAufListeValidator;

	/**
	 * Loaded lazily by getVertrauensperson. Null means it has not been loaded yet for this view
	 * instance.
	 */
	private WvpVertrauensperson vertrauensperson;
	/**
	 * Built lazily by getStellvertretendeVertrauenspersonen. Deputies come first, followed by any
	 * substitute and substitute-deputy entries, so repeat indices and the change set address all
	 * of them as positions in this one list.
	 */
	private List<WvpVertrauensperson> stellvertretendeVertrauenspersonen;
	/** Zu löschende Vertrauenspersonen werden erst beim Speichern tatsächlich gelöscht */
	private List<WvpVertrauensperson> zuLoeschendeVertrauenspersonen = new ArrayList<>();

	/**
	 * Cached on first use. While it is null, the next getter call asks the form builder again.
	 */
	protected List<String> renderedComponentIds;
	protected List<String> requiredComponentIds;

	/**
	 * Copied once from the protocol's count of eligible voters by its getter.
	 */
	private Integer stimmberechtigteDerAufstellungsversammlung;

	/**
	 * Set by change events on main-person fields. It is cleared when that person's data are
	 * removed or replaced by an autocomplete pick, and it decides whether a save hint or a history
	 * dialog is needed.
	 */
	private boolean vertrauenspersonChanged = false;
	/**
	 * Holds positions in the list of stellvertretendeVertrauenspersonen, not entities. Removing an
	 * entry must therefore drop its index and shift every higher index down by one.
	 */
	private Set<Integer> stellvertretendeVertrauenspersonChanged = new HashSet<>();

	public String getVertrauenspersonComponentIdPrefix() {
		return VERTRAUENSPERSON_COMPONENT_ID_PREFIX;
	}

	public String getStellvertretendeVertrauenspersonComponentIdPrefix() {
		return STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX;
	}

	public String getAbstimmungsergebnisDafuerComponentId() {
		return VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
	}

	public String getAbstimmungsergebnisDagegenComponentId() {
		return VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
	}

	public String getStellvertretenderAbstimmungsergebnisDafuerComponentId() {
		return STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
	}

	public String getStellvertretenderAbstimmungsergebnisDagegenComponentId() {
		return STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
	}

	/**
	 * The list is built once from the form builder and returned from the cache on later calls.
	 */
	@Override
	protected List<String> getRenderedComponentIds() {
		if (renderedComponentIds == null) {
			renderedComponentIds = this.vertrauenspersonViewFormBuilder.getRenderedComponentIds();
		}
		return renderedComponentIds;
	}

	/**
	 * Here the add and remove buttons for deputies stay hidden. Subclasses may override these
	 * flags.
	 */
	public boolean isAddVertreterRendered() {
		return false;
	}

	public boolean isRemoveVertreterRendered() {
		return false;
	}

	@Override
	protected List<String> getRequiredComponentIds() {
		if (requiredComponentIds == null) {
			requiredComponentIds = this.vertrauenspersonViewFormBuilder.getRequiredComponentIds();
		}
		return requiredComponentIds;
	}

	@Override
	protected Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter() {
		return this.vertrauenspersonViewFormBuilder.getStaatsangehoerigkeitenFilter();
	}

	public String getSubtitel() {
		return getMessage("vertrauenspersonen.label.subtitel.wahlvorschlag");
	}

	/**
	 * Never asks in the assembly context. Otherwise it returns true as soon as the main person, or
	 * a list entry whose index is in the change set, is marked changed and its transient personal
	 * data allow a history to be created.
	 */
	private boolean isNeedsDialogKeepHistory() {
		if (!isAufstellungsversammlung()) {
			WvpPersonendaten personendatenVertrauensperson =
					getVertrauensperson().getPersonendatenTransient();

			if (vertrauenspersonChanged
					&& isPersonendatenHistorieErzeugenMoeglich(personendatenVertrauensperson)) {
				return true;
			}

			// The index is counted next to the loop because the change set stores positions. For
			// example, entry two is checked against the value 2 in the set.
			int stellvertretendeVertrauenspersonIndex = 0;
			for (WvpVertrauensperson stellvertretendeVertrauensperson : getStellvertretendeVertrauenspersonen()) {
				WvpPersonendaten personendatenStellvVertrauensperson =
						stellvertretendeVertrauensperson.getPersonendatenTransient();
				if (stellvertretendeVertrauenspersonChanged.contains(stellvertretendeVertrauenspersonIndex)
						&& isPersonendatenHistorieErzeugenMoeglich(personendatenStellvVertrauensperson)) {
					return true;
				}
				stellvertretendeVertrauenspersonIndex++;
			}
		}
		return false;
	}

	public String getDialogConfirmSaveComponentId() {
		return DIALOG_CONFIRM_SAVE_COMPONENT_ID;
	}

	public String getDialogConfirmSaveWidgetId() {
		return DIALOG_CONFIRM_SAVE_WIDGET_ID;
	}

	@Override
	@Redirect
	public String save() {
		// When confirmation is needed, the dialog is updated and opened through a client script,
		// and null is returned so the page stays shown. The dialog then continues with confirmSave
		// or confirmSaveMitHinweisEinstellungen. Otherwise the chain continues directly.
		if (isSaveNeedsConfirmation()) {
			PrimeFaces.current().ajax().update(DIALOG_CONFIRM_SAVE_COMPONENT_ID);
			PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_SAVE_WIDGET_ID + "').show();");
			return null;
		}
		return confirmSave();
	}

	/**
	 * True only if the user has not switched off the hint and a changed person is already stored,
	 * which is checked by an id lookup in the DAO. New, unstored persons never cause the dialog.
	 * anyMatch stops at the first stored, changed entry.
	 */
	private boolean isSaveNeedsConfirmation() {
		/*
		 * Eine Bestätigung muss nur angezeigt werden, wenn der Hinweis nach Änderung von Personendaten überall nicht
		 * unterdrückt wurde und eine geänderte, bereits gespeicherte Vertrauensperson betroffen ist.
		 */
		return getAnwenderDaten().getAnwendungZustand().isShowHinweisPersonendatenUeberallAendern()
				&& ((vertrauenspersonChanged
						&& getVertrauenspersonDAO().findVertrauenspersonById(getVertrauensperson().getId()) != null)
						|| stellvertretendeVertrauenspersonChanged.stream().anyMatch(
								index -> getVertrauenspersonDAO().findVertrauenspersonById(
										getStellvertretendeVertrauensperson(index).getId()) != null));
	}

	@Redirect
	public String confirmSaveMitHinweisEinstellungen() {
		// The hint preferences are saved before continuing, so the user's choice is already stored
		// when the save chain runs.
		saveHinweisEinstellungen();
		return confirmSave();
	}

	@Redirect
	public String confirmSave() {
		// This is the second stage. If history is possible, the keep-history dialog opens and null
		// keeps the page; its buttons call one of the two methods below. Otherwise it saves
		// without keeping history.
		if (isNeedsDialogKeepHistory()) {
			openKeepHistoryDialog();
			return null;
		} else {
			return confirmSaveAndNotKeepPersonendatenHistorie();
		}
	}

	@Override
	@Redirect
	public String confirmSaveAndNotKeepPersonendatenHistorie() {
		return confirmSaveInternal(false);
	}

	@Override
	@Redirect
	public String confirmSaveAndKeepPersonendatenHistorie() {
		return confirmSaveInternal(true);
	}

	/**
	 * All persist and delete calls of this view run before super.save(), so the superclass save
	 * comes after every change to the user data has been made.
	 */
	protected String confirmSaveInternal(boolean keepPersonendatenHistorie) {
		uebernehmeAenderungenInAnwenderDaten(keepPersonendatenHistorie);
		return super.save();
	}

	/**
	 * For the main person and for each list entry, a non-blank person may get a history, is
	 * guarded against overwriting existing personal data, and is persisted. A blank person is
	 * deleted instead. Removals queued by removeStellvertretendeVertrauensperson are deleted at
	 * the end.
	 */
	protected void uebernehmeAenderungenInAnwenderDaten(boolean keepPersonendatenHistorie) {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		WvpVertrauensperson vertrauensperson = getVertrauensperson();

		// Vertrauensperson und zugehörige Personendaten persistieren, falls deren Daten nicht leer sind.
		if (vertrauensperson.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			// A history is made only when the user asked for it in the dialog and this person is
			// marked changed. Unchanged persons keep their data as they are.
			if (keepPersonendatenHistorie && vertrauenspersonChanged) {
				getPersonendatenDAO().createAndSetPersonendatenHistorieIfNotExists(vertrauensperson);
			}
			// This runs for every non-blank person, whether or not a history was requested, and
			// always before persisting.
			getPersonendatenDAO()
					.verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(vertrauensperson);

			persistiereVertrauensperson(vertrauensperson);
		} else {
			/*
			 * Sind die Daten leer und die Vertrauensperson bereits in WVP persistiert, sollte sie gelöscht werden.
			 */
			loescheVertrauenspersonInAnwenderDaten(vertrauensperson);
		}

		// Stellvertretende Vertrauenspersonen persistieren, falls deren Daten nicht leer sind.
		int stellvertretendeVertrauenspersonIndex = 0;
		for (WvpVertrauensperson stellvertretendeVertrauensperson : getStellvertretendeVertrauenspersonen()) {
			// Each entry, including substitute entries, is judged on its own. A blank entry is
			// deleted, even one that was just created empty by the factory.
			if (stellvertretendeVertrauensperson.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
				if (keepPersonendatenHistorie
						&& stellvertretendeVertrauenspersonChanged.contains(stellvertretendeVertrauenspersonIndex)) {
					getPersonendatenDAO().createAndSetPersonendatenHistorieIfNotExists(stellvertretendeVertrauensperson);
				}
				getPersonendatenDAO()
						.verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(stellvertretendeVertrauensperson);

				persistiereVertrauensperson(stellvertretendeVertrauensperson);
			} else {
				loescheVertrauenspersonInAnwenderDaten(stellvertretendeVertrauensperson);
			}
			// The index also advances for blank entries, so it keeps matching the positions stored
			// in the change set.
			stellvertretendeVertrauenspersonIndex++;
		}

		// Zu löschende Vertrauenspersonen tatsächlich löschen.
		for (WvpVertrauensperson wvpVertrauensperson : zuLoeschendeVertrauenspersonen) {
			// Entries removed with the remove button are deleted only here, at save time, and not
			// when they are removed from the list.
			loescheVertrauenspersonInAnwenderDaten(wvpVertrauensperson);
		}
	}

	/**
	 * This is a protected hook that subclasses may override to change how a single person is
	 * stored or deleted.
	 */
	protected void persistiereVertrauensperson(WvpVertrauensperson vertrauensperson) {
		getVertrauenspersonDAO().persist(vertrauensperson);
	}

	protected void loescheVertrauenspersonInAnwenderDaten(WvpVertrauensperson vertrauensperson) {
		getVertrauenspersonDAO().deleteVertrauensperson(vertrauensperson);
	}

	/**
	 * This context flag is passed to blank checks and personal-data lookups. It also turns off the
	 * history dialog and decides whether vote results are shown.
	 */
	public abstract boolean isAufstellungsversammlung();

	protected abstract AbstractVertrauenspersonDAO getVertrauenspersonDAO();

	/**
	 * Returns all trust persons from the given user data. The four private helpers below split
	 * this list by role through WvpAnwenderDatenUtil.
	 */
	protected abstract List<WvpVertrauensperson> getVertrauenspersonenFromAnwenderDaten(WvpAnwenderDaten ad);

	protected abstract WvpWarnungKontext getWarnungKontextVertrauensperson();

	protected abstract WvpWarnungKontext getWarnungKontextStellvertretendeVertrauensperson();

	protected abstract WvpWarnungKontext getWarnungKontextErsatzVertrauensperson();

	protected abstract WvpWarnungKontext getWarnungKontextErsatzStellvertretendeVertrauensperson();

	@Override
	protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
		// Works on the stored user data passed in, not on the view's cached persons. If any
		// collected person is non-null and not blank, warnings are refreshed for the whole list;
		// otherwise the warnings of this view's contexts are removed.
		List<WvpVertrauensperson> vertrauenspersonen = new ArrayList<>();
		vertrauenspersonen.add(getVertrauenspersonFromAnwenderDaten(anwenderDaten));
		vertrauenspersonen.addAll(getStellvertretendeVertrauenspersonenFromAnwenderDaten(anwenderDaten));
		vertrauenspersonen.addAll(getErsatzVertrauenspersonenFromAnwenderDaten(anwenderDaten));
		vertrauenspersonen.addAll(getErsatzStellvertretendeVertrauenspersonenFromAnwenderDaten(anwenderDaten));
		// The null check lets a missing main person from the lookup be skipped without failing the
		// blank test.
		if (vertrauenspersonen.stream().anyMatch(vertrauensperson -> vertrauensperson != null
				&& vertrauensperson.isNotBlank(anwenderDaten, isAufstellungsversammlung()))) {
			personendatenWarnungenAktualisierer.aktualisiereWarnungenFuerPersonen(vertrauenspersonen, anwenderDaten);
		} else {
			warnungDAO.removeWarnungenFuerKontexte(getWarnungKontexte()); // nur, wenn Vertrauensperson nicht vorhanden
		}
	}

	private WvpVertrauensperson getVertrauenspersonFromAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
		return WvpAnwenderDatenUtil.findVertrauensperson(getVertrauenspersonenFromAnwenderDaten(anwenderDaten));
	}

	private List<WvpVertrauensperson> getStellvertretendeVertrauenspersonenFromAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
		return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(getVertrauenspersonenFromAnwenderDaten(anwenderDaten));
	}

	private List<WvpVertrauensperson> getErsatzVertrauenspersonenFromAnwenderDaten(
			WvpAnwenderDaten anwenderDaten) {
		return WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(getVertrauenspersonenFromAnwenderDaten(anwenderDaten));
	}

	private List<WvpVertrauensperson> getErsatzStellvertretendeVertrauenspersonenFromAnwenderDaten(
			WvpAnwenderDaten anwenderDaten) {
		return WvpAnwenderDatenUtil
				.findErsatzStellvertretendeVertrauenspersonen(getVertrauenspersonenFromAnwenderDaten(anwenderDaten));
	}

	@Override
	public boolean isShowValidationErrorsOnLoad() {
		// Validation errors are shown on load when a warning exists in any context returned by
		// getWarnungKontexte.
		return this.warnungDAO
				.isWarnungInKontextVorhanden(getWarnungKontexte().toArray(new WvpWarnungKontext[] {}));
	}

	private List<WvpWarnungKontext> getWarnungKontexte() {
		// Two contexts are always included. The two substitute contexts are added only when
		// substitutes are rendered. The same list drives both the load check and the warning
		// removal.
		List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
		warnungKontexte.add(getWarnungKontextVertrauensperson());
		warnungKontexte.add(getWarnungKontextStellvertretendeVertrauensperson());
		if (isErsatzvertrauenspersonenRendered()) {
			warnungKontexte.add(getWarnungKontextErsatzVertrauensperson());
			warnungKontexte.add(getWarnungKontextErsatzStellvertretendeVertrauensperson());
		}
		return warnungKontexte;
	}

	/**
	 * Liefert die aktuelle Vertrauensperson.
	 * <p>
	 * Ist keine Vertrauensperson in den Anwenderdaten vorhanden, wird eine neue angelegt.
	 */
	public WvpVertrauensperson getVertrauensperson() {
		// Loaded once. A stored person gets its transient personal data attached; if none is
		// stored, a new one comes from the factory. That new person is not stored here, only later
		// by the save chain.
		if (this.vertrauensperson == null) {
			this.vertrauensperson = findVertrauensperson();
			if (this.vertrauensperson == null) {
				this.vertrauensperson = initialisiereVertrauensperson();
			} else {
				findAndSetPersonendatenTransient(this.vertrauensperson);
			}
		}
		return this.vertrauensperson;
	}

	protected WvpVertrauensperson findVertrauensperson() {
		return getVertrauenspersonDAO().findVertrauensperson();
	}

	public WvpVertrauensperson getStellvertretendeVertrauensperson() {
		// Returns the first list entry. get(0) throws IndexOutOfBoundsException on an empty list,
		// which occurs when deputies are not required, none are stored and substitutes are not
		// rendered.
		return getStellvertretendeVertrauensperson(0);
	}

	private WvpVertrauensperson getStellvertretendeVertrauensperson(int index) {
		// The index is a position in the combined list, so it can also point to a substitute
		// entry.
		return getStellvertretendeVertrauenspersonen().get(index);
	}

	/**
	 * Liefert die aktuellen stellvertretenden Vertrauenspersonen.
	 * <p>
	 * Ist keine Stellvertretenden Vertrauensperson in den Anwenderdaten vorhanden, muss eine neue angelegt werden,
	 * damit überhaupt zu erfassende Daten abgespeichert werden können.
	 */
	public List<WvpVertrauensperson> getStellvertretendeVertrauenspersonen() {
		// Built once, in this order: the stored deputies; or one new deputy if deputies are
		// required; or none. Then, only if substitutes are rendered, the stored substitutes or one
		// new one, followed by the stored substitute deputies or one new one. For example, with
		// nothing stored and substitutes rendered, the result is three new entries: deputy,
		// substitute and substitute deputy.
		if (this.stellvertretendeVertrauenspersonen == null) {
			List<WvpVertrauensperson> stellvertreter = findStellvertretendeVertrauenspersonen();
			if (stellvertreter.isEmpty()) {
				this.stellvertretendeVertrauenspersonen = new ArrayList<>(1);
				if (isStellvertretendeVertrauenspersonRequired()) {
					this.stellvertretendeVertrauenspersonen.add(initialisiereStellvertretendeVertrauensperson());
				}
			} else {
				this.stellvertretendeVertrauenspersonen = stellvertreter;
				// Stored persons need their transient personal data attached before the form can
				// show them. New persons from the factory come with their own.
				this.stellvertretendeVertrauenspersonen.forEach(st -> findAndSetPersonendatenTransient(st));
			}

			if (isErsatzvertrauenspersonenRendered()) {
				List<WvpVertrauensperson> ersatzVertrauenspersonen = findErsatzVertrauenspersonen();
				if (ersatzVertrauenspersonen.isEmpty()) {
					this.stellvertretendeVertrauenspersonen.add(initialisiereErsatzVertrauensperson());
				} else {
					ersatzVertrauenspersonen.forEach(st -> findAndSetPersonendatenTransient(st));
					this.stellvertretendeVertrauenspersonen.addAll(ersatzVertrauenspersonen);
				}

				List<WvpVertrauensperson> ersatzStellvertreter = findErsatzStellvertretendeVertrauenspersonen();
				if (ersatzStellvertreter.isEmpty()) {
					this.stellvertretendeVertrauenspersonen.add(initialisiereErsatzStellvertretendeVertrauensperson());
				} else {
					ersatzStellvertreter.forEach(st -> findAndSetPersonendatenTransient(st));
					this.stellvertretendeVertrauenspersonen.addAll(ersatzStellvertreter);
				}
			}
		}
		return this.stellvertretendeVertrauenspersonen;
	}

	protected List<WvpVertrauensperson> findStellvertretendeVertrauenspersonen() {
		return getVertrauenspersonDAO().findStellvertretendeVertrauenspersonen();
	}

	protected List<WvpVertrauensperson> findErsatzVertrauenspersonen() {
		return getVertrauenspersonDAO().findErsatzVertrauenspersonen();
	}

	protected List<WvpVertrauensperson> findErsatzStellvertretendeVertrauenspersonen() {
		return getVertrauenspersonDAO().findErsatzStellvertretendeVertrauenspersonen();
	}

	private void findAndSetPersonendatenTransient(WvpPerson person) {
		// Looks up the person's personal data for the current user data and context, and stores
		// the result on the person's transient field.
		person.findAndSetPersonendatenTransient(getAnwenderDaten(), isAufstellungsversammlung());
	}

	/**
	 * The argument is ignored. A subclass that overrides the no-argument hook changes the answer
	 * for every person.
	 */
	public boolean isStellvertretendeVertrauenspersonRequired(WvpVertrauensperson vertrauensperson) {
		return isStellvertretendeVertrauenspersonRequired();
	}

	protected boolean isStellvertretendeVertrauenspersonRequired() {
		return true;
	}

	protected boolean isErsatzvertrauenspersonenRendered() {
		// When a subclass returns true, substitute entries join the list of
		// stellvertretendeVertrauenspersonen and their warning contexts are checked.
		return false;
	}

	public void addStellvertretendeVertrauensperson() {
		// Expects the list to have been built already by getStellvertretendeVertrauenspersonen.
		// The new entry is appended after any substitute entries.
		this.stellvertretendeVertrauenspersonen.add(initialisiereStellvertretendeVertrauensperson());
	}

	public void removeStellvertretendeVertrauensperson(WvpVertrauensperson vertrauensperson) {
		// The entry is taken out of the list and queued for deletion at save. The change set is
		// then rebuilt: the removed index is dropped and higher indices move down by one. For
		// example, {0, 2, 3} with index 2 removed becomes {0, 2}, where the old 3 is now 2.
		int entfernterIndex = this.stellvertretendeVertrauenspersonen.indexOf(vertrauensperson);
		this.stellvertretendeVertrauenspersonen.remove(vertrauensperson);
		zuLoeschendeVertrauenspersonen.add(vertrauensperson);
		// indexOf returns -1 when the entry is not in the list. The change set then stays as it
		// is, but the entry is still queued for deletion.
		if (entfernterIndex >= 0) {
			Set<Integer> verschobeneIndizes = new HashSet<>();
			for (Integer index : this.stellvertretendeVertrauenspersonChanged) {
				if (index != entfernterIndex) {
					verschobeneIndizes.add(index > entfernterIndex ? index - 1 : index);
				}
			}
			this.stellvertretendeVertrauenspersonChanged = verschobeneIndizes;
		}
	}

	public int getAnzahlStellvertretendeVertrauenspersonen() {
		return getStellvertretendeVertrauenspersonen().size();
	}

	public Integer getAnzahlStimmberechtigterDerAufstellungsversammlung() {
		// Read from the protocol once and then served from the field for the rest of this view
		// instance.
		if (this.stimmberechtigteDerAufstellungsversammlung == null) {
			this.stimmberechtigteDerAufstellungsversammlung =
					getAnwenderDaten().getNiederschrift().getAnzahlStimmberechtigter();
		}
		return this.stimmberechtigteDerAufstellungsversammlung;
	}

	public boolean isBtnRemovePersonendatenFromVertrauenspersonRendered(WvpVertrauensperson vertrauensperson) {
		// The remove button is shown only for persons who have data in the current context.
		return vertrauensperson.isNotBlank(getAnwenderDaten(), isAufstellungsversammlung());
	}

	public void removePersonendatenFromVertrauensperson(WvpVertrauensperson vertrauensperson) {
		// Blank data are left alone. Otherwise the person keeps its entity but points to the fresh
		// personal data id and data of a new factory-made person of the same kind, and its change
		// mark is cleared.
		if (vertrauensperson.getPersonendatenTransient().isNotBlank()) {
			WvpVertrauensperson neueVertrauensperson =
					this.vertrauenspersonFactory.create(vertrauensperson.getVertrauenspersonArt());
			vertrauensperson.setPersonendatenId(neueVertrauensperson.getPersonendatenId());
			vertrauensperson.setPersonendatenTransient(neueVertrauensperson.getPersonendatenTransient());

			/*
			 * Die Markierung der Personendatenänderung wird zurückgesetzt.
			 */
			if (isCurrentComponentStellvertretenderVertrauenspersonZugehoerig()) {
				// The owner is found from the current component's prefix. remove on this
				// Set<Integer> boxes the index and removes that value.
				this.stellvertretendeVertrauenspersonChanged.remove(getCurrentStellvertretendeVertrauenspersonIndex());
			} else {
				this.vertrauenspersonChanged = false;
			}
		}
	}

	protected WvpVertrauensperson initialisiereVertrauensperson() {
		return this.vertrauenspersonFactory.create(WvpVertrauenspersonArt.VERTRAUENSPERSON);
	}

	protected WvpVertrauensperson initialisiereStellvertretendeVertrauensperson() {
		return this.vertrauenspersonFactory.create(WvpVertrauenspersonArt.STELLVERTRETENDE_VERTRAUENSPERSON);
	}

	protected WvpVertrauensperson initialisiereErsatzVertrauensperson() {
		return this.vertrauenspersonFactory.create(WvpVertrauenspersonArt.ERSATZ_VERTRAUENSPERSON);
	}

	protected WvpVertrauensperson initialisiereErsatzStellvertretendeVertrauensperson() {
		return this.vertrauenspersonFactory.create(WvpVertrauenspersonArt.ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON);
	}

	@Override
	protected WvpGeschlecht bestimmeGeschlechtZumFiltern() {
		// fuer die Vertrauensperson wird nicht nach Geschlecht gefiltert
		return WvpGeschlecht.UNBEKANNT;
	}

	@Override
	public void personendatenChanged(AjaxBehaviorEvent event) {
		// Marks either the list entry at the current repeat index or the main person as changed.
		// updatePersonendaten, anschriftChanged and staatChanged all end up here.
		if (isCurrentComponentStellvertretenderVertrauenspersonZugehoerig()) {
			this.stellvertretendeVertrauenspersonChanged.add(getCurrentStellvertretendeVertrauenspersonIndex());
		} else {
			this.vertrauenspersonChanged = true;
		}
	}

	@Override
	public void updatePersonendaten(AjaxBehaviorEvent event) {
		personendatenChanged(event);
	}

	public boolean isValidateAnschriftOrtAufListe() {
		return ortAufListeValidator.isValidateOrtAufListe();
	}

	@Override
	public void anschriftChanged(AjaxBehaviorEvent event) {
		personendatenChanged(event);
	}

	private int getCurrentStellvertretendeVertrauenspersonIndex() {
		// Read from the UIRepeat around the current component. It is only meaningful for
		// components with the deputy prefix.
		return getCurrentIndexFromUIRepeat();
	}

	private boolean isCurrentComponentStellvertretenderVertrauenspersonZugehoerig() {
		String componentId = getCurrentComponentId();
		return componentId != null && componentId.startsWith(STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX);
	}

	@Override
	protected void handleSelectPostleitzahlGemeindeEntry(SelectEvent event) {
		// Maps the postal-code field's id to the home or reachability address of either the main
		// person or the current list entry. Unknown ids do nothing.
		switch (getCurrentComponentId()) {
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftPostleitzahl":
				aktualisierePostleitzahlUndOrt(
						getVertrauenspersonPersonendaten().getAnschrift(), event);
				break;
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftPostleitzahl":
				aktualisierePostleitzahlUndOrt(
						getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), event);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftPostleitzahl":
				aktualisierePostleitzahlUndOrt(
						getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), event);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftPostleitzahl":
				aktualisierePostleitzahlUndOrt(
						getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), event);
				break;
			default:
				break;
		}
	}

	@Override
	public void staatChanged(AjaxBehaviorEvent event) {
		// The change is marked first, and only then is the selected country written into the
		// address that matches the component id.
		anschriftChanged(event);
		switch (getCurrentComponentId()) {
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftStaat":
				aktualisiereStaat(
						getVertrauenspersonPersonendaten().getAnschrift(), event);
				break;
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftStaat":
				aktualisiereStaat(
						getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), event);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftStaat":
				aktualisiereStaat(
						getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), event);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftStaat":
				aktualisiereStaat(
						getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), event);
				break;
			default:
				break;
		}
	}

	private WvpPersonendaten getVertrauenspersonPersonendaten() {
		// Resolves the data through user data and context, unlike getPersonendatenTransient, which
		// reads the cached transient field.
		return getVertrauensperson().getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung());
	}

	private WvpPersonendaten getStellvertretendeVertrauenspersonPersonendaten() {
		return getStellvertretendeVertrauensperson(getCurrentStellvertretendeVertrauenspersonIndex())
				.getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung());
	}

	@Override
	protected List<AdresseEntry> completeStrasse(String query) {
		// Uses the same id dispatch as the postal-code handler. An id that is not listed gets an
		// empty suggestion list.
		switch (getCurrentComponentId()) {
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftStrasse":
				return completeStrasse(
						getVertrauenspersonPersonendaten().getAnschrift(), query);
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftStrasse":
				return completeStrasse(
						getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftStrasse":
				return completeStrasse(
						getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftStrasse":
				return completeStrasse(
						getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			default:
				return Collections.emptyList();
		}
	}

	@Override
	protected List<AdresseEntry> completeHausnummer(String query) {
		// Dispatches house-number suggestions by component id. Unknown ids yield an empty list.
		switch (getCurrentComponentId()) {
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftHausnummer":
				return completeHausnummer(
						getVertrauenspersonPersonendaten().getAnschrift(), query);
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftHausnummer":
				return completeHausnummer(
						getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftHausnummer":
				return completeHausnummer(
						getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftHausnummer":
				return completeHausnummer(
						getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			default:
				return Collections.emptyList();
		}
	}

	@Override
	protected List<AdresseEntry> completeHausnummerzusatz(String query) {
		// Dispatches house-number-suffix suggestions by component id. Unknown ids yield an empty
		// list.
		switch (getCurrentComponentId()) {
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftHausnummerzusatz":
				return completeHausnummerzusatz(
						getVertrauenspersonPersonendaten().getAnschrift(), query);
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftHausnummerzusatz":
				return completeHausnummerzusatz(
						getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftHausnummerzusatz":
				return completeHausnummerzusatz(
						getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftHausnummerzusatz":
				return completeHausnummerzusatz(
						getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			default:
				return Collections.emptyList();
		}
	}

	@Override
	protected List<AdresseEntry> completeOrtsteil(String query) {
		// Dispatches district suggestions by component id. Unknown ids yield an empty list.
		switch (getCurrentComponentId()) {
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftOrtsteil":
				return completeOrtsteil(
						getVertrauenspersonPersonendaten().getAnschrift(), query);
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftOrtsteil":
				return completeOrtsteil(
						getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "AnschriftOrtsteil":
				return completeOrtsteil(
						getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "ErreichbarkeitsanschriftOrtsteil":
				return completeOrtsteil(
						getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
			default:
				return Collections.emptyList();
		}
	}

	@Override
	public boolean isValidateTitel() {
		return true;
	}

	@Override
	public boolean isValidateVornamenVollstaendig() {
		return false;
	}

	public boolean isAbstimmungsergebnisRendered() {
		return isAufstellungsversammlung();
	}

	public boolean isAbstimmungsergebnisRequired() {
		// Whether vote results are required is decided by the validation utility from the current
		// user data.
		return this.abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(getAnwenderDaten());
	}

	/**
	 * Übernimmt den übermittelten Wert des auslösenden Eingabefelds in das Model.
	 */
	public void updateVertrauenspersonen(AjaxBehaviorEvent event) {
		// The event source is cast to UIInput, and its raw submitted value is used before any
		// conversion.
		UIInput feld = (UIInput) event.getSource();

		aktualisiereModelUeberAktuellenFacesKontext((String) feld.getSubmittedValue());
	}

	/**
	 * Ermittelt die Komponenten-ID des aktuellen Facesviewroots und setzt mit Hilfe der Informationen den passenden
	 * Wert.
	 */
	private void aktualisiereModelUeberAktuellenFacesKontext(String wert) {
		// Name fields take the string as it is. Vote counts go through stringObject2Integer. An id
		// that is not listed throws UnsupportedOperationException, so every field wired to this
		// method needs a case here.
		String componentId = getCurrentComponentId();

		switch (componentId) {
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "Familienname":
				getVertrauenspersonPersonendaten().setFamilienname(wert);
				break;
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "Namensbestandteile":
				getVertrauenspersonPersonendaten().setNamensbestandteile(wert);
				break;
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "Vorname":
				getVertrauenspersonPersonendaten().setVorname(wert);
				break;
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "VornamenVollstaendig":
				getVertrauenspersonPersonendaten().setVornamenVollstaendig(wert);
				break;
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
				getVertrauensperson().getAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
				break;
			case VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
				getVertrauensperson().getAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "Familienname":
				getStellvertretendeVertrauenspersonPersonendaten().setFamilienname(wert);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "Namensbestandteile":
				getStellvertretendeVertrauenspersonPersonendaten().setNamensbestandteile(wert);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "Vorname":
				getStellvertretendeVertrauenspersonPersonendaten().setVorname(wert);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + "VornamenVollstaendig":
				getStellvertretendeVertrauenspersonPersonendaten().setVornamenVollstaendig(wert);
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
				getStellvertretendeVertrauensperson(getCurrentStellvertretendeVertrauenspersonIndex())
						.getAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
				break;
			case STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX + ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
				getStellvertretendeVertrauensperson(getCurrentStellvertretendeVertrauenspersonIndex())
						.getAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
				break;
			default:
				throw new UnsupportedOperationException(
						"Setzen des Wertes für die Komponente mit der ID '" + componentId + "' wird nicht unterstützt.");
		}
	}

	@Override
	protected boolean isPersonendatenAutocompleteActive() {
		return true;
	}

	@Override
	protected List<WvpPersonendaten> completePersonendaten(String query) {
		// The typed query is written into the model first, so the lookup searches with the current
		// input. The lookup then uses the owner's transient data, and the main person's own data
		// are filtered out of the results.
		aktualisiereModelUeberAktuellenFacesKontext(query);

		WvpPersonendaten personendatenForAutocomplete = getVertrauensperson().getPersonendatenTransient();
		if (isCurrentComponentStellvertretenderVertrauenspersonZugehoerig()) {
			personendatenForAutocomplete =
					getStellvertretendeVertrauensperson(getCurrentStellvertretendeVertrauenspersonIndex())
							.getPersonendatenTransient();
		}
		List<WvpPersonendaten> personendaten =
				getPersonendatenDAO().findPersonendatenForAutocomplete(
						personendatenForAutocomplete);
		return personendaten
				.stream()
					.filter(p -> !p.equals(getVertrauensperson().getPersonendatenTransient()))
					.collect(Collectors.toCollection(
								ArrayList::new));
	}

	@Override
	protected void handleSelectPersonendatenAutocompleteEntry(SelectEvent event) {
		// A missing event or missing selection is ignored. The selected object is a personal data
		// id string.
		if (event == null || event.getObject() == null) {
			return;
		}

		String selectEventObject = (String) event.getObject();

		WvpVertrauensperson vertrauensperson = getVertrauensperson();

		if (isCurrentComponentStellvertretenderVertrauenspersonZugehoerig()) {
			vertrauensperson = getStellvertretendeVertrauensperson(getCurrentStellvertretendeVertrauenspersonIndex());
			// After a pick, the person points to the chosen record, so the change mark is cleared
			// and no history is requested for it unless the user edits again.
			stellvertretendeVertrauenspersonChanged.remove(getCurrentStellvertretendeVertrauenspersonIndex());
		} else {
			vertrauenspersonChanged = false;
		}

		vertrauensperson.setPersonendatenId(selectEventObject);
		// The transient data are reloaded so the form shows the selected record right away.
		findAndSetPersonendatenTransient(vertrauensperson);
	}

	/**
	 * No custom panel is shown in the base view.
	 */
	public boolean isCustomPanelRendered() {
		return false;
	}
}
