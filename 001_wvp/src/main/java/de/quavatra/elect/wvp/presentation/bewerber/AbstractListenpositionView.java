/*
 * Backs the page for editing one list position together with its Bewerber, Ersatzbewerber and two
 * kinds of Vertrauensperson. The position and each person are loaded or created lazily on first
 * getter access and cached in fields until reset clears them. AJAX handlers read the current
 * component ID, pick the person by the ID prefix, and write into that person's Personendaten.
 * Saving runs save, then an optional confirmation dialog, then confirmSave, then an optional
 * keep-history dialog, then confirmSaveInternal, which copies the edits into the AnwenderDaten and
 * persists them before the inherited save. Form downloads go through hint and completeness
 * dialogs, then a client-side button click that fetches the PDF. Subclasses supply the DAOs, the
 * warning context kinds and whether the view runs for an Aufstellungsversammlung.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BerufeProvider;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberFactory;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenpositionConversationStore;
import de.quavatra.elect.wvp.business.bewerber.control.ListenPositionCalculator;
import de.quavatra.elect.wvp.business.formatter.control.BasisdatenFormatter;
import de.quavatra.elect.wvp.business.formular.boundary.PdfDownloadProvider;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.personendaten.control.PersonendatenWarnungenAktualisierer;
import de.quavatra.elect.wvp.business.validation.control.AbstimmungsergebnisseValidationUtil;
import de.quavatra.elect.wvp.business.validation.control.BewerberValidator;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AbstractVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonFactory;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPerson;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerberAnschriftValidationArt;
import de.quavatra.elect.wvp.model.bewerber.WvpDatumVeroeffentlichenArt;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.bewerber.WvpNennungen;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.AbstractPersonendatenEditView;
import de.quavatra.elect.wvp.presentation.KeepPersonendatenHistorieDialogView;
import de.quavatra.elect.wvp.presentation.LayoutConstants;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;
import de.quavatra.elect.wvp.presentation.ToggleHandler;
import de.quavatra.elect.wvp.presentation.bewerber.form.ListenpositionViewFormBuilder;
import de.quavatra.elect.wvp.presentation.validation.DatumFormatValidator;
import de.quavatra.elect.wvp.presentation.validation.OrtAufListeValidator;

import jakarta.faces.component.UIInput;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractListenpositionView extends AbstractPersonendatenEditView implements KeepPersonendatenHistorieDialogView {

	/**
	 * The only component ID that updateListenposition accepts. Any other ID makes it throw
	 * UnsupportedOperationException.
	 */
	private static final String NENNUNGEN_ANZAHL_COMPONENT_ID = "nennungenAnzahl";

	/**
	 * Prefix for the Bewerber's component IDs. Routing does not test for it: a component whose ID
	 * starts with none of the "ersatzbewerber", "vp" or "stvvp" prefixes is treated as belonging
	 * to the Bewerber.
	 */
	public static final String BEWERBER_COMPONENT_ID_PREFIX = "bewerber";
	/**
	 * The seven attachment component IDs per person are derived from the person's prefix by
	 * PersonendatenComponentIds, so the Bewerber and Ersatzbewerber sets differ only by that
	 * prefix. The page reads them through the getters further down.
	 */
	private static final String BEWERBER_ZUSTIMMUNGSERKLAERUNG_COMPONENT_ID = PersonendatenComponentIds.getZustimmungserklaerungId(BEWERBER_COMPONENT_ID_PREFIX);
	private static final String BEWERBER_WAEHLBARKEITSBESSCHEINIGUNG_COMPONENT_ID = PersonendatenComponentIds.getWaehlbarkeitsbesscheinigungId(BEWERBER_COMPONENT_ID_PREFIX);
	private static final String BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_COMPONENT_ID = PersonendatenComponentIds.getUmzugserklaerungId(BEWERBER_COMPONENT_ID_PREFIX);
	private static final String BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID = PersonendatenComponentIds.getNichtvorliegenVonAusschlussgruendenId(BEWERBER_COMPONENT_ID_PREFIX);
	private static final String BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_COMPONENT_ID = PersonendatenComponentIds.getEidesstattlicheVersicherungId(BEWERBER_COMPONENT_ID_PREFIX);
	private static final String BEWERBER_ABSICHTSERKLAERUNG_COMPONENT_ID = PersonendatenComponentIds.getAbsichtserklaerungId(BEWERBER_COMPONENT_ID_PREFIX);
	private static final String BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_COMPONENT_ID = PersonendatenComponentIds.getEintragungInWaehlerverzeichnisId(BEWERBER_COMPONENT_ID_PREFIX);
	
	/**
	 * isCurrentComponentErsatzbewerberZugehoerig matches on this prefix. An ID such as
	 * "ersatzbewerberVorname" does not start with "bewerber", so the two person prefixes never
	 * collide.
	 */
	public static final String ERSATZBEWERBER_COMPONENT_ID_PREFIX = "ersatzbewerber";
	private static final String ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_COMPONENT_ID = PersonendatenComponentIds.getZustimmungserklaerungId(ERSATZBEWERBER_COMPONENT_ID_PREFIX);
	private static final String ERSATZBEWERBER_WAEHLBARKEITSBESSCHEINIGUNG_COMPONENT_ID = PersonendatenComponentIds.getWaehlbarkeitsbesscheinigungId(ERSATZBEWERBER_COMPONENT_ID_PREFIX);
	private static final String ERSATZBEWERBER_UMZUGSERKLAERUNG_VORHANDEN_COMPONENT_ID = PersonendatenComponentIds.getUmzugserklaerungId(ERSATZBEWERBER_COMPONENT_ID_PREFIX);
	private static final String ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID = PersonendatenComponentIds.getNichtvorliegenVonAusschlussgruendenId(ERSATZBEWERBER_COMPONENT_ID_PREFIX);
	private static final String ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_COMPONENT_ID = PersonendatenComponentIds.getEidesstattlicheVersicherungId(ERSATZBEWERBER_COMPONENT_ID_PREFIX);
	private static final String ERSATZBEWERBER_ABSICHTSERKLAERUNG_COMPONENT_ID = PersonendatenComponentIds.getAbsichtserklaerungId(ERSATZBEWERBER_COMPONENT_ID_PREFIX);
	private static final String ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_COMPONENT_ID = PersonendatenComponentIds.getEintragungInWaehlerverzeichnisId(ERSATZBEWERBER_COMPONENT_ID_PREFIX);

	/**
	 * Matched with startsWith. "stvvp..." does not start with "vp", so the two tests cannot both
	 * hit the same component, whichever is checked first.
	 */
	private static final String VERTRAUENSPERSON_COMPONENT_ID_PREFIX = "vp";
	private static final String STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX = "stvvp";

	/**
	 * The component ID is used for the AJAX update that re-renders the save confirmation dialog.
	 * The widget ID is used in the client script that opens it.
	 */
	private static final String DIALOG_CONFIRM_SAVE_COMPONENT_ID = "dlgConfirmSave";
	private static final String DIALOG_CONFIRM_SAVE_WIDGET_ID = "dlgConfirmSaveWgt";

	/**
	 * Widget variables of the download confirmation dialogs. Each openConfirmDownload... method
	 * opens one of them with a PF(...).show() script.
	 */
	private static final String DLG_CONFIRM_DOWNLOAD_UNVOLLSTAENDIG_WIDGET_ID = "dlgConfirmDownloadUnvollstaendigWgt";
	private static final String DLG_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_WIDGET_ID = "dlgConfirmDownloadZustimmungserklaerungWgt";
	private static final String DLG_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_WIDGET_ID = "dlgConfirmDownloadWaehlbarkeitsbescheinigungWgt";
	private static final String DLG_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_WIDGET_ID = "dlgConfirmDownloadNichtvorliegenVonAusschlussgruendenWgt";
	private static final String DLG_CONFIRM_DOWNLOAD_ABSICHTSERKLAERUNG_WIDGET_ID = "dlgConfirmDownloadAbsichtserklaerungWgt";
	private static final String DLG_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_WIDGET_ID = "dlgConfirmDownloadEidesstattlicheVersicherungWgt";
	private static final String DLG_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_WIDGET_ID = "dlgConfirmDownloadEintragungInWaehlerverzeichnisWgt";

	private static final Logger LOG = LoggerFactory.getLogger(AbstractListenpositionView.class);

	/**
	 * Holds the ID of the list position chosen for editing. getListenposition reads it, and save
	 * and cancel close it.
	 */
	@Inject
	private transient ListenpositionConversationStore listenpositionConversationStore;

	@Inject
	private transient BewerberFactory bewerberFactory;

	@Inject
	private transient VertrauenspersonFactory vertrauenspersonFactory;
	
	@Inject
	protected transient WarnungDAO warnungDAO;

	@Inject
	private transient PdfDownloadProvider formularProvider;

	@Inject
	private transient BerufeProvider berufeProvider;

	@Inject
	private transient OrtAufListeValidator ortAufListeValidator;

	@Inject
	private transient DatumFormatValidator datumFormatValidator;

	@Inject
	private transient BewerberValidator bewerberValidator;
	
	@Inject
	private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;

	@Inject
	protected transient ListenSessionStore listenSessionStore;

	@Inject
	private transient ListenPositionCalculator listenPositionCalculator;

	@Inject
	private transient PersonendatenWarnungenAktualisierer personendatenWarnungenAktualisierer;

	@Inject
	private transient ListenpositionViewFormBuilder listenpositionViewFormBuilder;

	@Inject
	private transient KandidiertAuchViewHelper kandidiertAuchViewHelper;

	@Inject
	private transient BasisdatenFormatter basisdatenFormatter;

	@Inject
	private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

	/**
	 * Lazily filled caches. Null means the next getter call loads the object or creates it. reset
	 * clears the position and both Bewerber, but it leaves the two Vertrauensperson fields in
	 * place.
	 */
	private WvpListenposition listenposition;
	private WvpBewerber bewerber;
	private WvpBewerber ersatzbewerber;
	private WvpVertrauensperson vertrauensperson;
	private WvpVertrauensperson stellvertretendeVertrauensperson;

	/**
	 * Set by personendatenChanged when a field of the matching person is edited. The Bewerber and
	 * Ersatzbewerber flags decide the save confirmation, the keep-history dialog and whether
	 * history is written. Picking an autocomplete entry clears the flag for that person.
	 */
	private boolean bewerberChanged = false;
	private boolean ersatzbewerberChanged = false;
	private boolean vertrauenspersonChanged = false;
	private boolean stellvertretendeVertrauenspersonChanged = false;

	/**
	 * Built once from the form builder on first request, then reused for the life of this view
	 * instance.
	 */
	protected List<String> renderedComponentIds;

	/**
	 * Collapsed state of the Erreichbarkeitsanschrift panel. getBewerber and getErsatzbewerber set
	 * it to collapsed exactly when that address is blank at load time.
	 */
	private ToggleHandler bewerberErreichbarkeitsanschriftToggleHandler = new ToggleHandler(true);

	private ToggleHandler ersatzbewerberErreichbarkeitsanschriftToggleHandler = new ToggleHandler(true);

	/**
	 * When true, uebernehmeAenderungenInAnwenderDaten ends by asking the Bewerber DAO to remove
	 * Bewerber no longer used by any position.
	 */
	private boolean verwaisteBewerberLoeschen = false;

	/**
	 * Tri-state cache: null means recompute on the next isXAttributeRequired call.
	 * personendatenChanged and the autocomplete handler reset these to null, so the required state
	 * follows what the user has entered.
	 */
	private Boolean ersatzbewerberAttributeRequired;

	private Boolean vertrauenspersonAttributeRequired;
	private Boolean stellvertretendeVertrauenspersonAttributeRequired;

	/**
	 * Cached results of isVerknuepft for both Bewerber roles. resetVerknuepfungAnzeige clears them
	 * together with the two cached hint texts after any change to which Bewerber fills a role.
	 */
	private Boolean bewerberVerknuepft;
	private Boolean ersatzbewerberVerknuepft;

	private String verknuepfungHinweisBewerber;
	private String verknuepfungHinweisErsatzbewerber;

	/**
	 * Set by getListenposition. It is true when no stored position was selected or the selected
	 * one could not be found, and a new one was created instead.
	 */
	private boolean neueListenposition;

	/**
	 * Remembers which form, and for which of the two Bewerber, the current download flow is for.
	 * The confirm methods and saveHinweisEinstellungenAndConfirmFormularDownload read it after the
	 * dialog round trips.
	 */
	protected BewerberFormularDownloadTyp bewerberFormularDownloadTypToConfirm;

	private List<WvpListenpositionArt> listenpositionArten;

	private List<WvpNennungen> nennungenWerte;

	/**
	 * Subclass hooks. They supply the persistence access and mode for a concrete kind of list, and
	 * the warning context kinds used by isShowValidationErrorsOnLoad.
	 */
	protected abstract AbstractBewerberDAO getBewerberDAO();

	protected abstract AbstractVertrauenspersonDAO getVertrauenspersonDAO();

	public abstract boolean isAufstellungsversammlung();

	public abstract WvpWarnungKontextArt getWarnungKontextArtBewerber();

	public abstract WvpWarnungKontextArt getWarnungKontextArtListenposition();

	/**
	 * A new position gets its own title. Otherwise the position number is shown, except with fixed
	 * list positions when at most two positions exist. For example, with fixed positions and 2
	 * positions the number becomes "" and the title carries no number. Positions whose Art is
	 * Ersatz use a separate message key.
	 */
	public String getPageTitle() {
		if (neueListenposition) {
			return getMessage("listenposition.page.title.neu");
		}
		String position = String.valueOf(getPosition());
		if ((isFesteListenpositionen()) && getBewerberDAO().findAllListenpositionen().size() <= 2) {
			// Bei festen Listenpositionen mit höchstens zwei Listenplätzen
			// wird keine Position im Titel angezeigt.
			position = "";
		}
		if (getListenposition().getArt().isErsatz()) {
			return getMessage("listenposition.page.title.ersatz", position);
		} else {
			return getMessage("listenposition.page.title", position);
		}
	}

	/**
	 * Resolves the position lazily. If the conversation store has a selection, the position is
	 * looked up by its ID. If nothing is selected or the lookup returns null, a new position is
	 * created. In that case neueListenposition is true, and the save logic reads it after this
	 * call.
	 */
	public WvpListenposition getListenposition() {
		if (listenposition == null) {
			if (listenpositionConversationStore.isSelected()) {
				listenposition = getBewerberDAO().findListenpositionById(listenpositionConversationStore.getListenpositionId());
				neueListenposition = false;
			}
			if (listenposition == null) {
				listenposition = initialisiereNeueListenposition();
				neueListenposition = true;
			}
		}
		return listenposition;
	}

	/**
	 * The position number comes from the calculator, which sees the DAO and the selected list.
	 * Both Bewerber caches are cleared, so the next getter creates fresh Bewerber and writes their
	 * IDs into the new position. The position is constructed with null Bewerber IDs.
	 */
	private WvpListenposition initialisiereNeueListenposition() {
		long neuePosition = listenPositionCalculator.getNextPosition(getBewerberDAO(), listenSessionStore);

		bewerber = null;
		ersatzbewerber = null;
		return new WvpListenposition(bewerber, ersatzbewerber, neuePosition);
	}

	/**
	 * Liefert die Position der aktuellen Listenposition.
	 */
	protected Long getPosition() {
		return getListenposition().getPosition();
	}

	/**
	 * Loads the Bewerber by the ID stored on the position. If there is no ID or the lookup returns
	 * null, a new Bewerber is created and its ID is written back onto the position right away, so
	 * later calls find the same object. A loaded Bewerber has its Personendaten resolved for the
	 * current AnwenderDaten and mode.
	 */
	public WvpBewerber getBewerber() {
		if (bewerber == null) {
			WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			WvpListenposition listenposition = getListenposition();

			String bewerberId = listenposition.getBewerberId();
			if (bewerberId != null) {
				bewerber = getBewerberDAO().findBewerberById(bewerberId);
			}
			if (bewerber == null) {
				bewerber = initialisiereBewerber();
				listenposition.setBewerberId(bewerber.getId());
			} else {
				findAndSetPersonendatenTransient(bewerber);
			}
			// The Erreichbarkeitsanschrift panel starts collapsed exactly when that address is
			// blank, so filled addresses open visibly.
			bewerberErreichbarkeitsanschriftToggleHandler.setCollapsed(
					bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).getErreichbarkeitsanschrift().isBlank());
		}
		return bewerber;
	}

	/**
	 * Same lazy load-or-create as getBewerber, but for the Ersatzbewerber ID of the position. It
	 * has its own toggle handler for the Erreichbarkeitsanschrift.
	 */
	public WvpBewerber getErsatzbewerber() {
		if (ersatzbewerber == null) {
			WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			WvpListenposition listenposition = getListenposition();

			String ersatzbewerberId = listenposition.getErsatzbewerberId();
			if (ersatzbewerberId != null) {
				ersatzbewerber = getBewerberDAO().findBewerberById(ersatzbewerberId);
			}
			if (ersatzbewerber == null) {
				ersatzbewerber = initialisiereBewerber();
				listenposition.setErsatzbewerberId(ersatzbewerber.getId());
			} else {
				findAndSetPersonendatenTransient(ersatzbewerber);
			}
			ersatzbewerberErreichbarkeitsanschriftToggleHandler.setCollapsed(
					ersatzbewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).getErreichbarkeitsanschrift().isBlank());
		}
		return ersatzbewerber;
	}

	private WvpBewerber initialisiereBewerber() {
		return bewerberFactory.create();
	}

	/**
	 * Resolves the Personendaten of a person against the current AnwenderDaten and the
	 * Aufstellungsversammlung mode, and keeps them on the person as transient data.
	 */
	private void findAndSetPersonendatenTransient(WvpPerson person) {
		person.findAndSetPersonendatenTransient(getAnwenderDaten(), isAufstellungsversammlung());
	}

	public WvpVertrauensperson getVertrauensperson() {
		if (vertrauensperson == null) {
			vertrauensperson = findOrCreateVertrauensperson(WvpVertrauenspersonArt.INDIVIDUELLE_VERTRAUENSPERSON);
		}
		return vertrauensperson;
	}

	public WvpVertrauensperson getStellvertretendeVertrauensperson() {
		if (stellvertretendeVertrauensperson == null) {
			stellvertretendeVertrauensperson = findOrCreateVertrauensperson(
					WvpVertrauenspersonArt.INDIVIDUELLE_STELLVERTRETENDE_VERTRAUENSPERSON);
		}
		return stellvertretendeVertrauensperson;
	}

	/**
	 * Walks the position's Vertrauensperson IDs and looks each one up. IDs that resolve to null or
	 * to a different Art are skipped. Because findFirst short-circuits, peek loads Personendaten
	 * only for the first match. If there is no match, a new, blank Vertrauensperson of the
	 * requested Art from the factory is returned.
	 */
	private WvpVertrauensperson findOrCreateVertrauensperson(WvpVertrauenspersonArt vertrauenspersonArt) {
		return getListenposition().getVertrauenspersonenIds().stream().map(vertrauenspersonId -> findVertrauenspersonById(vertrauenspersonId))
				.filter(vp -> vp != null && vertrauenspersonArt.equals(vp.getVertrauenspersonArt()))
				.peek(this::findAndSetPersonendatenTransient).findFirst().orElse(vertrauenspersonFactory.create(vertrauenspersonArt));
	}

	protected abstract WvpVertrauensperson findVertrauenspersonById(String vertrauenspersonId);

	/**
	 * Replaces the cached person with a fresh blank one. The stored record is deleted only at save
	 * time. For example, with IDs [A, B] on the position and A replaced by new N,
	 * entferneVerwaisteVertrauenspersonen finds that A matches neither N nor B, deletes it and
	 * removes it from the list.
	 */
	public void deleteVertrauensperson() {
		vertrauensperson = vertrauenspersonFactory.create(WvpVertrauenspersonArt.INDIVIDUELLE_VERTRAUENSPERSON);
	}

	public void deleteStellvertretendeVertrauensperson() {
		stellvertretendeVertrauensperson = vertrauenspersonFactory.create(WvpVertrauenspersonArt.INDIVIDUELLE_STELLVERTRETENDE_VERTRAUENSPERSON);
	}

	/**
	 * Computed once by the form builder and cached. Subclasses can swap the builder by overriding
	 * getViewFormBuilder.
	 */
	@Override
	protected List<String> getRenderedComponentIds() {
		if (renderedComponentIds == null) {
			renderedComponentIds = getViewFormBuilder().getRenderedComponentIds();
		}
		return renderedComponentIds;
	}

	protected ListenpositionViewFormBuilder getViewFormBuilder() {
		return listenpositionViewFormBuilder;
	}

	/**
	 * Titel and complete first names are validated unconditionally on this view.
	 */
	@Override
	public boolean isValidateTitel() {
		return true;
	}

	@Override
	public boolean isValidateVornamenVollstaendig() {
		return true;
	}

	public List<WvpListenpositionArt> getListenpositionArten() {
		if (listenpositionArten == null) {
			listenpositionArten = Arrays.asList(WvpListenpositionArt.values());
		}
		return listenpositionArten;
	}

	public List<WvpNennungen> getNennungenWerte() {
		if (nennungenWerte == null) {
			nennungenWerte = Arrays.asList(WvpNennungen.values());
		}
		return nennungenWerte;
	}

	/**
	 * Only JAHR and ABGELEHNT are offered for the Geburtsdatum publication choice, not every enum
	 * value.
	 */
	public List<WvpDatumVeroeffentlichenArt> getGeburtsdatumVeroeffentlichenArten() {
		return Arrays.asList(WvpDatumVeroeffentlichenArt.JAHR, WvpDatumVeroeffentlichenArt.ABGELEHNT);
	}

	@Override
	protected Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter() {
		return getViewFormBuilder().getStaatsangehoerigkeitenFilter();
	}

	@Override
	public Integer getMaxAnzahlStaatsangehoerigkeiten() {
		return getViewFormBuilder().getMaxAnzahlStaatsangehoerigkeiten();
	}

	public ToggleHandler getBewerberErreichbarkeitsanschriftToggleHandler() {
		return bewerberErreichbarkeitsanschriftToggleHandler;
	}

	public ToggleHandler getErsatzbewerberErreichbarkeitsanschriftToggleHandler() {
		return ersatzbewerberErreichbarkeitsanschriftToggleHandler;
	}

	/**
	 * First save gate. When a confirmation is needed, the dialog is re-rendered so its message is
	 * current, then opened by script. Returning null keeps the user on the page, and nothing is
	 * stored at this point. Otherwise saving proceeds directly to confirmSave.
	 */
	@Override
	@Redirect
	public String save() {
		if (isSaveNeedsConfirmation()) {
			PrimeFaces.current().ajax().update(DIALOG_CONFIRM_SAVE_COMPONENT_ID);
			PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_SAVE_WIDGET_ID + "').show();");
			return null;
		} else {
			return confirmSave();
		}
	}

	public String getDialogConfirmSaveComponentId() {
		return DIALOG_CONFIRM_SAVE_COMPONENT_ID;
	}

	public String getDialogConfirmSaveWidgetId() {
		return DIALOG_CONFIRM_SAVE_WIDGET_ID;
	}

	/**
	 * Four triggers for the save confirmation. Akademischer Grad and Beruf overlap, for example
	 * "Dr." and "Dr. med. Ärztin". A linked Bewerber was edited. A linked Ersatzbewerber was
	 * edited. Or, for an existing position with the hint setting on, either Bewerber was edited.
	 * Calling getBewerberPersonendaten first also loads the position, so neueListenposition is set
	 * before it is read.
	 */
	public boolean isSaveNeedsConfirmation() {
		return isAngabenIdentisch(getBewerberPersonendaten().getAkademischerGrad(), getBewerberPersonendaten().getBeruf()) ||
				(isBewerberVerknuepft() && bewerberChanged) ||
				(isErsatzbewerberVerknuepft() && ersatzbewerberChanged) ||
				(!neueListenposition && getAnwenderDaten().getAnwendungZustand().isShowHinweisPersonendatenUeberallAendern()
						&& (bewerberChanged || ersatzbewerberChanged));
	}

	/**
	 * Case-insensitive containment in either direction. For example "Ingenieur" and
	 * "Diplom-Ingenieur" match because the lowercased second contains the first. If either value
	 * is blank the result is false.
	 */
	private boolean isAngabenIdentisch(String angabe, String andereAngabe) {
		if (StringUtils.isNotBlank(angabe) && StringUtils.isNotBlank(andereAngabe)) {
			String angabeLowerCase = angabe.toLowerCase();
			String andereAngabeLowerCase = andereAngabe.toLowerCase();
			return angabeLowerCase.contains(andereAngabeLowerCase) || andereAngabeLowerCase.toLowerCase().contains(angabeLowerCase);
		}
		return false;
	}

	/**
	 * The keep-history question is asked only outside an Aufstellungsversammlung, and only for a
	 * Bewerber or Ersatzbewerber that was edited and whose Personendaten allow creating history.
	 */
	private boolean isNeedsDialogKeepHistory() {
		WvpPersonendaten personendatenBewerber = getBewerber().getPersonendatenTransient();
		WvpPersonendaten personendatenErsatzbewerber = getErsatzbewerber().getPersonendatenTransient();

		if (!isAufstellungsversammlung()
				&& ((bewerberChanged && isPersonendatenHistorieErzeugenMoeglich(personendatenBewerber))
						|| (ersatzbewerberChanged && isPersonendatenHistorieErzeugenMoeglich(personendatenErsatzbewerber)))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stores the hint settings chosen in the confirmation dialog before continuing, so a disabled
	 * hint is already in effect for this save.
	 */
	@Redirect
	public String confirmSaveMitHinweisEinstellungen() {
		saveHinweisEinstellungen();
		return confirmSave();
	}

	
	/**
	 * Second save gate. If a history decision is needed, the dialog opens and null keeps the page.
	 * Otherwise the save proceeds without keeping history.
	 */
	@Redirect
	public String confirmSave() {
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
	 * The order matters. Edits are copied into the AnwenderDaten first, so the inherited save
	 * persists them. reset follows, dropping the cached entities so nothing stale is reused. Last,
	 * the conversation store is closed. The result of the inherited save is passed on as the
	 * navigation outcome.
	 */
	private String confirmSaveInternal(boolean keepPersonendatenHistorie) {
		uebernehmeAenderungenInAnwenderDaten(keepPersonendatenHistorie);
		String parentResult = super.save();
		reset();
		listenpositionConversationStore.close();
		return parentResult;
	}

	/**
	 * Once final versions of the AnwenderDaten exist, a dedicated message about changing data
	 * after finalisation replaces the normal success message.
	 */
	@Override
	protected void addSaveSuccessMessage() {
		if (getAnwenderDaten().getFinaleVersionen().isEmpty()) {
			super.addSaveSuccessMessage();
		} else {
			addInfoMessage("save.success.datenaenderung.nach.finalisierung");
		}
	}

	/**
	 * Routes the change to a person by component ID prefix, in the order Ersatzbewerber,
	 * Vertrauensperson, stellvertretende Vertrauensperson, with the Bewerber as fallback. For the
	 * three non-Bewerber persons, the required cache is reset too, so typing into an empty block
	 * makes its fields required on the next render.
	 */
	@Override
	public void personendatenChanged(AjaxBehaviorEvent event) {
		if (isCurrentComponentErsatzbewerberZugehoerig()) {
			ersatzbewerberChanged = true;
			ersatzbewerberAttributeRequired = null;
		} else if (isCurrentComponentVertrauenspersonZugehoerig()) {
			vertrauenspersonChanged = true;
			vertrauenspersonAttributeRequired = null;
		} else if (isCurrentComponentStellvertretendeVertrauenspersonZugehoerig()) {
			stellvertretendeVertrauenspersonChanged = true;
			stellvertretendeVertrauenspersonAttributeRequired = null;
		} else {
			bewerberChanged = true;
		}
	}

	/**
	 * Address edits count as Personendaten edits for the change flags.
	 */
	@Override
	public void anschriftChanged(AjaxBehaviorEvent event) {
		personendatenChanged(event);
	}

	/**
	 * Maps the postal-code component to the person and address it belongs to. Land is filled only
	 * for the Anschrift of the two Bewerber, and only when isAnschriftLandRendered is true. That
	 * method returns false here and subclasses may override it. Component IDs without a case are
	 * ignored.
	 */
	@Override
	protected void handleSelectPostleitzahlGemeindeEntry(SelectEvent event) {
		switch (getCurrentComponentId()) {
		case "bewerberAnschriftPostleitzahl":
			aktualisierePostleitzahlUndOrt(getBewerberPersonendaten().getAnschrift(), event);
			if (isAnschriftLandRendered()) {
				aktualisiereLand(getBewerberPersonendaten().getAnschrift(), event);
			}
			break;
		case "ersatzbewerberAnschriftPostleitzahl":
			aktualisierePostleitzahlUndOrt(getErsatzbewerberPersonendaten().getAnschrift(), event);
			if (isAnschriftLandRendered()) {
				aktualisiereLand(getErsatzbewerberPersonendaten().getAnschrift(), event);
			}
			break;
		case "vpAnschriftPostleitzahl":
			aktualisierePostleitzahlUndOrt(getVertrauenspersonPersonendaten().getAnschrift(), event);
			break;
		case "stvvpAnschriftPostleitzahl":
			aktualisierePostleitzahlUndOrt(getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), event);
			break;
		case "bewerberHauptwohnsitzPostleitzahl":
			aktualisierePostleitzahlUndOrt(getBewerberPersonendaten().getHauptwohnsitz(), event);
			break;
		case "ersatzbewerberHauptwohnsitzPostleitzahl":
			aktualisierePostleitzahlUndOrt(getErsatzbewerberPersonendaten().getHauptwohnsitz(), event);
			break;
		case "bewerberErreichbarkeitsanschriftPostleitzahl":
			aktualisierePostleitzahlUndOrt(getBewerberPersonendaten().getErreichbarkeitsanschrift(), event);
			break;
		case "ersatzbewerberErreichbarkeitsanschriftPostleitzahl":
			aktualisierePostleitzahlUndOrt(getErsatzbewerberPersonendaten().getErreichbarkeitsanschrift(), event);
			break;
		}
	}

	/**
	 * The change is flagged before the Staat is copied, so the confirmation logic sees the edit.
	 * Unknown component IDs only set the change flag.
	 */
	@Override
	public void staatChanged(AjaxBehaviorEvent event) {
		anschriftChanged(event);

		switch (getCurrentComponentId()) {
		case "bewerberAnschriftStaat":
			aktualisiereStaat(getBewerberPersonendaten().getAnschrift(), event);
			break;
		case "ersatzbewerberAnschriftStaat":
			aktualisiereStaat(getErsatzbewerberPersonendaten().getAnschrift(), event);
			break;
		case "vpAnschriftStaat":
			aktualisiereStaat(getVertrauenspersonPersonendaten().getAnschrift(), event);
			break;
		case "stvvpAnschriftStaat":
			aktualisiereStaat(getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), event);
			break;
		case "bewerberHauptwohnsitzStaat":
			aktualisiereStaat(getBewerberPersonendaten().getHauptwohnsitz(), event);
			break;
		case "ersatzbewerberHauptwohnsitzStaat":
			aktualisiereStaat(getErsatzbewerberPersonendaten().getHauptwohnsitz(), event);
			break;
		case "bewerberErreichbarkeitsanschriftStaat":
			aktualisiereStaat(getBewerberPersonendaten().getErreichbarkeitsanschrift(), event);
			break;
		case "ersatzbewerberErreichbarkeitsanschriftStaat":
			aktualisiereStaat(getErsatzbewerberPersonendaten().getErreichbarkeitsanschrift(), event);
			break;
		}
	}

	/**
	 * Each helper goes through the lazy getter, so calling it can load or create the person as a
	 * side effect.
	 */
	private WvpPersonendaten getBewerberPersonendaten() {
		return getBewerber().getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung());
	}

	private WvpPersonendaten getErsatzbewerberPersonendaten() {
		return getErsatzbewerber().getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung());
	}

	private WvpPersonendaten getVertrauenspersonPersonendaten() {
		return getVertrauensperson().getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung());
	}

	private WvpPersonendaten getStellvertretendeVertrauenspersonPersonendaten() {
		return getStellvertretendeVertrauensperson().getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung());
	}

	/**
	 * Twelve cases: four persons times Anschrift, Hauptwohnsitz and Erreichbarkeitsanschrift. The
	 * street suggestions are computed against the chosen address. Unmatched IDs yield an empty
	 * list instead of an exception, which keeps the autocomplete widget working.
	 */
	@Override
	protected List<AdresseEntry> completeStrasse(String query) {
		switch (getCurrentComponentId()) {
		case "bewerberAnschriftStrasse":
			return completeStrasse(getBewerberPersonendaten().getAnschrift(), query);
		case "ersatzbewerberAnschriftStrasse":
			return completeStrasse(getErsatzbewerberPersonendaten().getAnschrift(), query);
		case "vpAnschriftStrasse":
			return completeStrasse(getVertrauenspersonPersonendaten().getAnschrift(), query);
		case "stvvpAnschriftStrasse":
			return completeStrasse(getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
		case "bewerberHauptwohnsitzStrasse":
			return completeStrasse(getBewerberPersonendaten().getHauptwohnsitz(), query);
		case "ersatzbewerberHauptwohnsitzStrasse":
			return completeStrasse(getErsatzbewerberPersonendaten().getHauptwohnsitz(), query);
		case "vpHauptwohnsitzStrasse":
			return completeStrasse(getVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "stvvpHauptwohnsitzStrasse":
			return completeStrasse(getStellvertretendeVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "bewerberErreichbarkeitsanschriftStrasse":
			return completeStrasse(getBewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "ersatzbewerberErreichbarkeitsanschriftStrasse":
			return completeStrasse(getErsatzbewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "vpErreichbarkeitsanschriftStrasse":
			return completeStrasse(getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		case "stvvpErreichbarkeitsanschriftStrasse":
			return completeStrasse(getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		}
		return Collections.emptyList();
	}

	/**
	 * Same twelve-way mapping as completeStrasse, applied to house numbers, with an empty list for
	 * unknown components.
	 */
	@Override
	protected List<AdresseEntry> completeHausnummer(String query) {
		switch (getCurrentComponentId()) {
		case "bewerberAnschriftHausnummer":
			return completeHausnummer(getBewerberPersonendaten().getAnschrift(), query);
		case "ersatzbewerberAnschriftHausnummer":
			return completeHausnummer(getErsatzbewerberPersonendaten().getAnschrift(), query);
		case "vpAnschriftHausnummer":
			return completeHausnummer(getVertrauenspersonPersonendaten().getAnschrift(), query);
		case "stvvpAnschriftHausnummer":
			return completeHausnummer(getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
		case "bewerberHauptwohnsitzHausnummer":
			return completeHausnummer(getBewerberPersonendaten().getHauptwohnsitz(), query);
		case "ersatzbewerberHauptwohnsitzHausnummer":
			return completeHausnummer(getErsatzbewerberPersonendaten().getHauptwohnsitz(), query);
		case "vpHauptwohnsitzHausnummer":
			return completeHausnummer(getVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "stvvpHauptwohnsitzHausnummer":
			return completeHausnummer(getStellvertretendeVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "bewerberErreichbarkeitsanschriftHausnummer":
			return completeHausnummer(getBewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "ersatzbewerberErreichbarkeitsanschriftHausnummer":
			return completeHausnummer(getErsatzbewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "vpErreichbarkeitsanschriftHausnummer":
			return completeHausnummer(getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		case "stvvpErreichbarkeitsanschriftHausnummer":
			return completeHausnummer(getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		}
		return Collections.emptyList();
	}

	/**
	 * Same twelve-way mapping, for house number suffixes.
	 */
	@Override
	protected List<AdresseEntry> completeHausnummerzusatz(String query) {
		switch (getCurrentComponentId()) {
		case "bewerberAnschriftHausnummerzusatz":
			return completeHausnummerzusatz(getBewerberPersonendaten().getAnschrift(), query);
		case "ersatzbewerberAnschriftHausnummerzusatz":
			return completeHausnummerzusatz(getErsatzbewerberPersonendaten().getAnschrift(), query);
		case "vpAnschriftHausnummerzusatz":
			return completeHausnummerzusatz(getVertrauenspersonPersonendaten().getAnschrift(), query);
		case "stvvpAnschriftHausnummerzusatz":
			return completeHausnummerzusatz(getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
		case "bewerberHauptwohnsitzHausnummerzusatz":
			return completeHausnummerzusatz(getBewerberPersonendaten().getHauptwohnsitz(), query);
		case "ersatzbewerberHauptwohnsitzHausnummerzusatz":
			return completeHausnummerzusatz(getErsatzbewerberPersonendaten().getHauptwohnsitz(), query);
		case "vpHauptwohnsitzHausnummerzusatz":
			return completeHausnummerzusatz(getVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "stvvpHauptwohnsitzHausnummerzusatz":
			return completeHausnummerzusatz(getStellvertretendeVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "bewerberErreichbarkeitsanschriftHausnummerzusatz":
			return completeHausnummerzusatz(getBewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "ersatzbewerberErreichbarkeitsanschriftHausnummerzusatz":
			return completeHausnummerzusatz(getErsatzbewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "vpErreichbarkeitsanschriftHausnummerzusatz":
			return completeHausnummerzusatz(getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		case "stvvpErreichbarkeitsanschriftHausnummerzusatz":
			return completeHausnummerzusatz(getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		}
		return Collections.emptyList();
	}

	/**
	 * Same twelve-way mapping, for Ortsteil suggestions.
	 */
	@Override
	protected List<AdresseEntry> completeOrtsteil(String query) {
		switch (getCurrentComponentId()) {
		case "bewerberAnschriftOrtsteil":
			return completeOrtsteil(getBewerberPersonendaten().getAnschrift(), query);
		case "ersatzbewerberAnschriftOrtsteil":
			return completeOrtsteil(getErsatzbewerberPersonendaten().getAnschrift(), query);
		case "vpAnschriftOrtsteil":
			return completeOrtsteil(getVertrauenspersonPersonendaten().getAnschrift(), query);
		case "stvvpAnschriftOrtsteil":
			return completeOrtsteil(getStellvertretendeVertrauenspersonPersonendaten().getAnschrift(), query);
		case "bewerberHauptwohnsitzOrtsteil":
			return completeOrtsteil(getBewerberPersonendaten().getHauptwohnsitz(), query);
		case "ersatzbewerberHauptwohnsitzOrtsteil":
			return completeOrtsteil(getErsatzbewerberPersonendaten().getHauptwohnsitz(), query);
		case "vpHauptwohnsitzOrtsteil":
			return completeOrtsteil(getVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "stvvpHauptwohnsitzOrtsteil":
			return completeOrtsteil(getStellvertretendeVertrauenspersonPersonendaten().getHauptwohnsitz(), query);
		case "bewerberErreichbarkeitsanschriftOrtsteil":
			return completeOrtsteil(getBewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "ersatzbewerberErreichbarkeitsanschriftOrtsteil":
			return completeOrtsteil(getErsatzbewerberPersonendaten().getErreichbarkeitsanschrift(), query);
		case "vpErreichbarkeitsanschriftOrtsteil":
			return completeOrtsteil(getVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		case "stvvpErreichbarkeitsanschriftOrtsteil":
			return completeOrtsteil(getStellvertretendeVertrauenspersonPersonendaten().getErreichbarkeitsanschrift(), query);
		}
		return Collections.emptyList();
	}

	/**
	 * Produces the dialog text in the same priority order as isSaveNeedsConfirmation: the
	 * overlapping Grad/Beruf warning, then the link warning, then the change-everywhere hint. It
	 * reads the bewerber field directly, so getBewerber must have run earlier in the request. It
	 * returns "" when no case applies.
	 */
	public String getConfirmationMessage() {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if (isAngabenIdentisch(bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).getAkademischerGrad(),
				bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).getBeruf())) {
			return getMessage("bewerber.action.save.confirm.akademischer.grad.beruf.gleich");
		}
		if ((isBewerberVerknuepft() && bewerberChanged) || (isErsatzbewerberVerknuepft() && ersatzbewerberChanged)) {
			// Joins the link details of both roles. For example, a Bewerber part and an
			// Ersatzbewerber part become "<Bewerber part> sowie <Ersatzbewerber part>". If neither
			// role yields text, the general link message is used.
			StringBuilder sb = new StringBuilder();
			if (isBewerberVerknuepft() && bewerberChanged) {
				String bewerberVerknuepfungenFormatted = getVerknuepfungenFormatted(getBewerber().getId(),
						getBewerberMitErsatzbewerberVerknuepftMsgKey());
				if (bewerberVerknuepfungenFormatted != null) {
					sb.append(bewerberVerknuepfungenFormatted);
				}
			}
			if (isErsatzbewerberVerknuepft() && ersatzbewerberChanged) {
				String ersatzbewerberVerknuepfungenFormatted = getVerknuepfungenFormatted(getErsatzbewerber().getId(),
						getErsatzbewerberMitBewerberVerknuepftMsgKey());
				if (ersatzbewerberVerknuepfungenFormatted != null) {
					if (sb.length() > 0) {
						sb.append(" ");
						sb.append(getMessage("sowie"));
						sb.append(" ");
					}
					sb.append(ersatzbewerberVerknuepfungenFormatted);
				}
			}
			if (sb.length() > 0) {
				return getMessage("bewerber.action.save.confirm.verknuepfung.vorhanden.message.detailliert", sb.toString());
			} else {
				return getMessage("bewerber.action.save.confirm.verknuepfung.vorhanden.message.allgemein");
			}
		}
		if (anwenderDaten.getAnwendungZustand().isShowHinweisPersonendatenUeberallAendern() && (bewerberChanged || ersatzbewerberChanged)) {
			return getMessage("bewerber.action.save.confirm.personendaten.ueberall.aendern.message");
		}
		return "";
	}

	/**
	 * The "do not show again" checkbox is rendered when the resolved dialog text equals the
	 * change-everywhere hint text. Resolved texts are compared, not the cases behind them.
	 */
	public boolean isCheckboxNotShowHinweisPersonendatenUeberallAendernRenered() {
		return getConfirmationMessage().equals(getMessage("bewerber.action.save.confirm.personendaten.ueberall.aendern.message"));
	}

	protected void uebernehmeAenderungenInAnwenderDaten(boolean keepPersonendatenHistorie) {
		uebernehmeAenderungenInAnwenderDaten(getAnwenderDaten(), keepPersonendatenHistorie);
	}

	/**
	 * Copies the edit state into the AnwenderDaten and persists it through the DAOs.
	 * createBuildContext also calls it, without history, before a form is generated.
	 */
	protected void uebernehmeAenderungenInAnwenderDaten(WvpAnwenderDaten anwenderDaten, boolean keepPersonendatenHistorie) {
		WvpListenposition listenposition = getListenposition();
		WvpBewerber bewerber = getBewerber();
		WvpBewerber ersatzbewerber = getErsatzbewerber();

		// Subclass hook, run before any IDs are set, so it can read the position as edited.
		aktualisiereMehrfachnennungen(listenposition);

		// Verknüpfungen der Listenposition setzen
		if (bewerber.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			// A blank Bewerber leaves the position without a Bewerber ID, so an untouched empty
			// form does not link a record. The Ersatzbewerber gets the same treatment below.
			listenposition.setBewerberId(bewerber.getId());
		} else {
			listenposition.setBewerberId(null);
		}
		if (ersatzbewerber.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			listenposition.setErsatzbewerberId(ersatzbewerber.getId());
		} else {
			listenposition.setErsatzbewerberId(null);
		}

		WvpVertrauensperson vertrauensperson = getVertrauensperson();
		WvpVertrauensperson stellvertretendeVertrauensperson = getStellvertretendeVertrauensperson();
		List<String> vertrauenspersonenIds = listenposition.getVertrauenspersonenIds();
		// Deletes stored Vertrauenspersonen that are no longer either of the two cached persons,
		// before the current ones are added back.
		entferneVerwaisteVertrauenspersonen(vertrauensperson, stellvertretendeVertrauensperson, vertrauenspersonenIds);

		// A filled Vertrauensperson is added to the position. A blank one is removed and deleted,
		// but only when the position reports a Vertrauensperson as recorded. The stellvertretende
		// Vertrauensperson follows the same rule.
		if (vertrauensperson.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			listenposition.addVertrauenspersonId(vertrauensperson.getId());
		} else if (listenposition.isVertrauenspersonErfasst()) {
			vertrauenspersonenIds.remove(vertrauensperson.getId());
			getVertrauenspersonDAO().deleteVertrauensperson(vertrauensperson);
		}
		if (stellvertretendeVertrauensperson.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			listenposition.addVertrauenspersonId(stellvertretendeVertrauensperson.getId());
		} else if (listenposition.isVertrauenspersonErfasst()) {
			vertrauenspersonenIds.remove(stellvertretendeVertrauensperson.getId());
			getVertrauenspersonDAO().deleteVertrauensperson(stellvertretendeVertrauensperson);
		}

		// The position is persisted before the persons and before the list membership update,
		// which uses its ID.
		getBewerberDAO().persist(listenposition);

		// Adds the position ID to the matching list inside the AnwenderDaten when a list is
		// selected. The contains check keeps a re-save from adding the ID twice. If no list in the
		// AnwenderDaten equals the selected one, nothing happens.
		if (listenSessionStore.isSelected()) {
			WvpListe liste = listenSessionStore.getListe();
			anwenderDaten.getListen().stream().filter(liste::equals).findFirst()
					.filter(l -> !l.getListenpositionenIds().contains(listenposition.getId()))
					.ifPresent(l -> l.addListenpositionId(listenposition.getId()));
		}

		// Bewerber
		aktualisiereBerufsschluessel(bewerber);
		// Cleanup runs before the blank check, so a stored Bewerber is written in normalised form.
		// The Berufsschlüssel follows the Beruf, nationalities are cleaned, the date is normalised
		// and hidden attachment flags are cleared.
		bereinigeStaatsangehoerigkeiten(bewerber);
		normalisiereGeburtsdatum(bewerber);
		entferneNichtbenoetigteAnlagen(bewerber);
		// A filled Bewerber is persisted. History is created first, when requested and the
		// Bewerber was edited, and the DAO is asked to keep existing Personendaten from being
		// overwritten by the new ones. A blank Bewerber is detached from the position instead.
		if (bewerber.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			if (keepPersonendatenHistorie && bewerberChanged) {
				getPersonendatenDAO().createAndSetPersonendatenHistorieIfNotExists(bewerber);
			}
			getPersonendatenDAO().verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(bewerber);
			getBewerberDAO().persist(bewerber);
		} else {
			getBewerberDAO().entferneBewerberVonListenposition(listenposition);
		}

		// Ersatzbewerber
		aktualisiereBerufsschluessel(ersatzbewerber);
		bereinigeStaatsangehoerigkeiten(ersatzbewerber);
		normalisiereGeburtsdatum(ersatzbewerber);
		entferneNichtbenoetigteAnlagen(ersatzbewerber);
		// Same branch for the Ersatzbewerber, driven by its own change flag.
		if (ersatzbewerber.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			if (keepPersonendatenHistorie && ersatzbewerberChanged) {
				getPersonendatenDAO().createAndSetPersonendatenHistorieIfNotExists(ersatzbewerber);
			}
			getPersonendatenDAO().verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(ersatzbewerber);
			getBewerberDAO().persist(ersatzbewerber);
		} else {
			getBewerberDAO().entferneErsatzbewerberVonListenposition(listenposition);
		}

		// Vertrauensperson
		if (vertrauensperson.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			// Blank Vertrauenspersonen are not persisted. Any needed deletion already happened
			// above.
			getPersonendatenDAO().verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(vertrauensperson);
			getVertrauenspersonDAO().persist(vertrauensperson);
		}
		if (stellvertretendeVertrauensperson.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
			getPersonendatenDAO().verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(stellvertretendeVertrauensperson);
			getVertrauenspersonDAO().persist(stellvertretendeVertrauensperson);
		}
		// Optional final pass that removes Bewerber no longer referenced, after all links are
		// written.
		if (verwaisteBewerberLoeschen) {
			getBewerberDAO().entferneVerwaisteBewerber();
		}
	}

	/**
	 * No-op by default. Subclasses with multiple nominations adjust the position here.
	 */
	protected void aktualisiereMehrfachnennungen(WvpListenposition listenposition) {
		// standardmäßig nichts zu tun
	}

	/**
	 * Deletes every stored ID that is neither the current Vertrauensperson's nor the
	 * stellvertretende's. The IDs are collected in a separate list and removed after the loop,
	 * because removing from the list being iterated would throw ConcurrentModificationException.
	 */
	private void entferneVerwaisteVertrauenspersonen(WvpVertrauensperson vertrauensperson,
			WvpVertrauensperson stellvertretendeVertrauensperson, List<String> vertrauenspersonenIds) {
		List<String> vertrauenspersonenIdsZuEntfernen = new ArrayList<>();
		for (String vertrauenspersonenId : vertrauenspersonenIds) {
			if (!vertrauenspersonenId.equals(vertrauensperson.getId())
					&& !vertrauenspersonenId.equals(stellvertretendeVertrauensperson.getId())) {
				vertrauenspersonenIdsZuEntfernen.add(vertrauenspersonenId);
				getVertrauenspersonDAO().deleteVertrauensperson(findVertrauenspersonById(vertrauenspersonenId));

			}
		}
		vertrauenspersonenIds.removeAll(vertrauenspersonenIdsZuEntfernen);
	}

	/**
	 * A blank Beruf clears the Berufsschlüssel. Otherwise the key is looked up from the Beruf
	 * text, so the key cannot drift from the text.
	 */
	private void aktualisiereBerufsschluessel(WvpBewerber bewerber) {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		String beruf = bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).getBeruf();
		if (StringUtils.isBlank(beruf)) {
			bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).setBerufsschluessel(null);
		} else {
			bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung())
					.setBerufsschluessel(berufeProvider.getBerufsschluesselByBeruf(beruf));
		}
	}

	private void bereinigeStaatsangehoerigkeiten(WvpBewerber bewerber) {
		bewerber.getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung()).bereinigeStaatsangehoerigkeiten();
	}

	/**
	 * Replaces the Geburtsdatum with the validator's normalised form. Both save and form
	 * generation call this.
	 */
	private void normalisiereGeburtsdatum(WvpBewerber bewerber) {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).setGeburtsdatum(
				datumFormatValidator.normalize(bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlung()).getGeburtsdatum()));
	}

	/**
	 * Clears each of the seven attachment flags whose field is not rendered for this Bewerber, so
	 * a flag that was set while the field was visible is not stored once the field is hidden.
	 * Visibility comes from the validator checks below.
	 */
	private void entferneNichtbenoetigteAnlagen(WvpBewerber bewerber) {
		if (!isZustimmungserklaerungRendered(bewerber) && bewerber.isZustimmungserklaerungVorhanden()) {
			bewerber.setZustimmungserklaerungVorhanden(false);
		}
		if (!isWaehlbarkeitsbescheinigungRendered(bewerber) && bewerber.isWaehlbarkeitsbescheinigungVorhanden()) {
			bewerber.setWaehlbarkeitsbescheinigungVorhanden(false);
		}
		if (!isNichtvorliegenVonAusschlussgruendenRendered(bewerber) && bewerber.isNichtvorliegenVonAusschlussgruendenVorhanden()) {
			bewerber.setNichtvorliegenVonAusschlussgruendenVorhanden(false);
		}
		if (!isUmzugserklaerungVorhandenRendered(bewerber) && bewerber.isUmzugserklaerungVorhanden()) {
			bewerber.setUmzugserklaerungVorhanden(false);
		}
		if (!isEidesstattlicheVersichungRendered(bewerber) && bewerber.isEidesstattlicheVersicherungVorhanden()) {
			bewerber.setEidesstattlicheVersicherungVorhanden(false);
		}
		if (!isEintragungInWaehlerverzeichnisRendered(bewerber) && bewerber.isEintragungInWaehlerverzeichnisVorhanden()) {
			bewerber.setEintragungInWaehlerverzeichnisVorhanden(false);
		}
		if (!isAbsichtserklaerungVorhandenRendered(bewerber) && bewerber.isAbsichtserklaerungVorhanden()) {
			bewerber.setAbsichtserklaerungVorhanden(false);
		}
	}

	/**
	 * Drops the cached state and closes the conversation before the inherited cancel runs.
	 */
	@Override
	@Redirect
	public String cancel() {
		reset();
		listenpositionConversationStore.close();
		return super.cancel();
	}

	/**
	 * Clears the position, both Bewerber and their change flags, then the AnwenderDaten. The
	 * Vertrauenspersonen, the Verknuepft caches and the required caches are not touched here.
	 */
	public void reset() {
		listenposition = null;
		bewerber = null;
		ersatzbewerber = null;
		bewerberChanged = false;
		ersatzbewerberChanged = false;

		resetAnwenderDaten();
	}

	/**
	 * Warnings are refreshed for the Bewerber and the Ersatzbewerber, not for the
	 * Vertrauenspersonen.
	 */
	@Override
	protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
		personendatenWarnungenAktualisierer.aktualisiereWarnungenFuerPersonen(Arrays.asList(getBewerber(), getErsatzbewerber()), anwenderDaten);
	}

	/**
	 * Errors show on load when any warning exists for the position or for either Bewerber, each
	 * under its own context kind.
	 */
	@Override
	public boolean isShowValidationErrorsOnLoad() {
		return warnungDAO.isWarnungInKontextVorhanden(new WvpWarnungKontext(getWarnungKontextArtListenposition(), getListenposition().getId()),
				new WvpWarnungKontext(getWarnungKontextArtBewerber(), getBewerber().getId()),
				new WvpWarnungKontext(getWarnungKontextArtBewerber(), getErsatzbewerber().getId()));
	}

	/**
	 * The Ersatzbewerber fields become required as soon as any data is entered for it. The value
	 * is cached until a change or a link release resets it.
	 */
	public boolean isErsatzbewerberAttributeRequired() {
		if (ersatzbewerberAttributeRequired == null) {
			ersatzbewerberAttributeRequired = getErsatzbewerber().isNotBlank(getAnwenderDaten(), isAufstellungsversammlung());
		}
		return ersatzbewerberAttributeRequired;
	}

	public boolean isVertrauenspersonAttributeRequired() {
		if (vertrauenspersonAttributeRequired == null) {
			vertrauenspersonAttributeRequired = getVertrauensperson().isNotBlank(getAnwenderDaten(), isAufstellungsversammlung());
		}
		return vertrauenspersonAttributeRequired;
	}

	public boolean isStellvertretendeVertrauenspersonAttributeRequired() {
		if (stellvertretendeVertrauenspersonAttributeRequired == null) {
			stellvertretendeVertrauenspersonAttributeRequired = getStellvertretendeVertrauensperson().isNotBlank(getAnwenderDaten(),
					isAufstellungsversammlung());
		}
		return stellvertretendeVertrauenspersonAttributeRequired;
	}

	/**
	 * Fixed message key for the Wählbarkeitsbescheinigung label. The Bewerber parameter lets
	 * subclasses vary it per person.
	 */
	public String getLabelWaehlbarkeitsbescheinigung(WvpBewerber bewerber) {
		return getMessage("bewerber.label.waehlbarkeitsbescheinigung");
	}

	public String getLabelWaehlbarkeitsbescheinigungEingabeHilfeTitleMsgKey(WvpBewerber bewerber) {
		return "eingabehilfe.titel.bewerber.waehlbarkeitsbescheinigung";
	}

	public String getLabelWaehlbarkeitsbescheinigungEingabeHilfeTextMsgKey(WvpBewerber bewerber) {
		return "eingabehilfe.text.bewerber.waehlbarkeitsbescheinigung";
	}

	/**
	 * A field is rendered exactly when the validator would check the matching attachment for this
	 * Bewerber, so display and validation stay in step.
	 */
	public boolean isZustimmungserklaerungRendered(WvpBewerber bewerber) {
		return bewerberValidator.isValidiereZustimmungserklaerungVorhanden(bewerber, getAnwenderDaten());
	}

	public boolean isWaehlbarkeitsbescheinigungRendered(WvpBewerber bewerber) {
		return bewerberValidator.isValidiereWaehlbarkeitsbescheinigungVorhanden(bewerber, getAnwenderDaten());
	}

	public boolean isUmzugserklaerungVorhandenRendered(WvpBewerber bewerber) {
		return bewerberValidator.isValidiereUmzugserklaerungVorhanden(bewerber, getAnwenderDaten());
	}

	public boolean isNichtvorliegenVonAusschlussgruendenRendered(WvpBewerber bewerber) {
		return bewerberValidator.isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(bewerber, getAnwenderDaten());
	}

	public boolean isEidesstattlicheVersichungRendered(WvpBewerber bewerber) {
		return bewerberValidator.isValidiereEidesstattlicheVersicherungVorhanden(bewerber, getAnwenderDaten());
	}

	/**
	 * The download button follows the same condition as the checkbox.
	 */
	public boolean isEidesstattlicheVersichungDownloadRendered(WvpBewerber bewerber) {
		return isEidesstattlicheVersichungRendered(bewerber);
	}

	public boolean isEintragungInWaehlerverzeichnisRendered(WvpBewerber bewerber) {
		return bewerberValidator.isValidiereEintragungInWaehlerverzeichnisVorhanden(bewerber, getAnwenderDaten());
	}

	public boolean isAbsichtserklaerungVorhandenRendered(WvpBewerber bewerber) {
		return bewerberValidator.isValidiereAbsichtserklaerungVorhanden(bewerber, getAnwenderDaten());
	}

	/**
	 * Flags the change, then writes the raw submitted string straight into the model. The AJAX
	 * event fires before the regular model update, so the model would otherwise still hold the old
	 * value.
	 */
	@Override
	public void updatePersonendaten(AjaxBehaviorEvent event) {
		personendatenChanged(event);

		UIInput feld = (UIInput) event.getSource();
		String submittedValue = (String) feld.getSubmittedValue();
		aktualisiereModelUeberAktuellenFacesKontext(submittedValue);
	}

	/**
	 * Covers name fields only: four per person, plus Geburtsname for the two Bewerber. Every other
	 * component ID throws UnsupportedOperationException. completePersonendaten also calls this, so
	 * any autocomplete field must be listed here.
	 */
	protected void aktualisiereModelUeberAktuellenFacesKontext(String wert) {
		String componentId = getCurrentComponentId();
		switch (componentId) {
		case "bewerberFamilienname":
			Optional.ofNullable(getBewerberPersonendaten()).ifPresent(p -> p.setFamilienname(wert));
			break;
		case "bewerberNamensbestandteile":
			Optional.ofNullable(getBewerberPersonendaten()).ifPresent(p -> p.setNamensbestandteile(wert));
			break;
		case "bewerberVorname":
			Optional.ofNullable(getBewerberPersonendaten()).ifPresent(p -> p.setVorname(wert));
			break;
		case "bewerberVornamenVollstaendig":
			Optional.ofNullable(getBewerberPersonendaten()).ifPresent(p -> p.setVornamenVollstaendig(wert));
			break;
		case "bewerberGeburtsname":
			Optional.ofNullable(getBewerberPersonendaten()).ifPresent(p -> p.setGeburtsname(wert));
			break;

		case "ersatzbewerberFamilienname":
			Optional.ofNullable(getErsatzbewerberPersonendaten()).ifPresent(p -> p.setFamilienname(wert));
			break;
		case "ersatzbewerberNamensbestandteile":
			Optional.ofNullable(getErsatzbewerberPersonendaten()).ifPresent(p -> p.setNamensbestandteile(wert));
			break;
		case "ersatzbewerberVorname":
			Optional.ofNullable(getErsatzbewerberPersonendaten()).ifPresent(p -> p.setVorname(wert));
			break;
		case "ersatzbewerberVornamenVollstaendig":
			Optional.ofNullable(getErsatzbewerberPersonendaten()).ifPresent(p -> p.setVornamenVollstaendig(wert));
			break;
		case "ersatzbewerberGeburtsname":
			Optional.ofNullable(getErsatzbewerberPersonendaten()).ifPresent(p -> p.setGeburtsname(wert));
			break;

		case "vpFamilienname":
			Optional.ofNullable(getVertrauenspersonPersonendaten()).ifPresent(p -> p.setFamilienname(wert));
			break;
		case "vpNamensbestandteile":
			Optional.ofNullable(getVertrauenspersonPersonendaten()).ifPresent(p -> p.setNamensbestandteile(wert));
			break;
		case "vpVorname":
			Optional.ofNullable(getVertrauenspersonPersonendaten()).ifPresent(p -> p.setVorname(wert));
			break;
		case "vpVornamenVollstaendig":
			Optional.ofNullable(getVertrauenspersonPersonendaten()).ifPresent(p -> p.setVornamenVollstaendig(wert));
			break;

		case "stvvpFamilienname":
			Optional.ofNullable(getStellvertretendeVertrauenspersonPersonendaten()).ifPresent(p -> p.setFamilienname(wert));
			break;
		case "stvvpNamensbestandteile":
			Optional.ofNullable(getStellvertretendeVertrauenspersonPersonendaten()).ifPresent(p -> p.setNamensbestandteile(wert));
			break;
		case "stvvpVorname":
			Optional.ofNullable(getStellvertretendeVertrauenspersonPersonendaten()).ifPresent(p -> p.setVorname(wert));
			break;
		case "stvvpVornamenVollstaendig":
			Optional.ofNullable(getStellvertretendeVertrauenspersonPersonendaten()).ifPresent(p -> p.setVornamenVollstaendig(wert));
			break;
		default:
			throw new UnsupportedOperationException("Setzen des Wertes für die Komponente mit der ID '" + componentId + "' wird nicht unterstützt.");
		}
	}

	/**
	 * Null-safe prefix test. A missing component ID counts as not belonging to the Ersatzbewerber.
	 */
	private boolean isCurrentComponentErsatzbewerberZugehoerig() {
		String componentId = getCurrentComponentId();
		if (componentId != null && componentId.startsWith(ERSATZBEWERBER_COMPONENT_ID_PREFIX)) {
			return true;
		}
		return false;
	}

	private boolean isCurrentComponentVertrauenspersonZugehoerig() {
		String componentId = getCurrentComponentId();
		if (componentId != null && componentId.startsWith(VERTRAUENSPERSON_COMPONENT_ID_PREFIX)) {
			return true;
		}
		return false;
	}

	private boolean isCurrentComponentStellvertretendeVertrauenspersonZugehoerig() {
		String componentId = getCurrentComponentId();
		if (componentId != null && componentId.startsWith(STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX)) {
			return true;
		}
		return false;
	}

	/**
	 * Aktiviert die Autovervollständigung der Personendaten.
	 */
	@Override
	protected boolean isPersonendatenAutocompleteActive() {
		return true;
	}

	/**
	 * The typed query is written into the field first, so the lookup uses current input. The
	 * person is picked by prefix, with the Bewerber as default. The result is copied into a new
	 * ArrayList.
	 */
	@Override
	public List<WvpPersonendaten> completePersonendaten(String query) {
		aktualisiereModelUeberAktuellenFacesKontext(query);
		WvpPersonendaten personendatenForAutocomplete = getBewerber().getPersonendatenTransient();
		if (isCurrentComponentErsatzbewerberZugehoerig()) {
			personendatenForAutocomplete = getErsatzbewerber().getPersonendatenTransient();
		} else if (isCurrentComponentVertrauenspersonZugehoerig()) {
			personendatenForAutocomplete = getVertrauensperson().getPersonendatenTransient();
		} else if (isCurrentComponentStellvertretendeVertrauenspersonZugehoerig()) {
			personendatenForAutocomplete = getStellvertretendeVertrauensperson().getPersonendatenTransient();
		}
		return new ArrayList<>(getPersonendatenDAO().findPersonendatenForAutocomplete(personendatenForAutocomplete));
	}

	/**
	 * The selected item is a Personendaten ID string, and a null event or object is ignored. For
	 * the two Vertrauenspersonen, the ID is attached, the data reloaded, the change flag cleared
	 * and the required cache reset.
	 */
	@Override
	protected void handleSelectPersonendatenAutocompleteEntry(SelectEvent event) {
		if (event == null || event.getObject() == null) {
			return;
		}
		String personendatenIdSelected = (String) event.getObject();
		if (isCurrentComponentVertrauenspersonZugehoerig()) {
			vertrauensperson.setPersonendatenId(personendatenIdSelected);
			findAndSetPersonendatenTransient(vertrauensperson);
			vertrauenspersonChanged = false;
			vertrauenspersonAttributeRequired = null;
		} else if (isCurrentComponentStellvertretendeVertrauenspersonZugehoerig()) {
			stellvertretendeVertrauensperson.setPersonendatenId(personendatenIdSelected);
			findAndSetPersonendatenTransient(stellvertretendeVertrauensperson);
			stellvertretendeVertrauenspersonChanged = false;
			stellvertretendeVertrauenspersonAttributeRequired = null;
		} else {
			// Unless a subclass forces new Bewerber, an existing Bewerber with the same
			// Personendaten is reused. For example, picking the Bewerber's own data in an
			// Ersatzbewerber field makes both fields point to one object with one ID, so
			// isVerknuepft later reports true.
			WvpBewerber bewerberMitGleicherPersonendatenId = null;
			if (!isAutocompleteLegtImmerNeuenBewerberAn()) {
				bewerberMitGleicherPersonendatenId = WvpAnwenderDatenUtil
						.findBewerberByPersonendatenId(getBewerberDAO().findAllBewerber(), personendatenIdSelected).stream().findFirst().orElse(null);
			}
			if (isCurrentComponentErsatzbewerberZugehoerig()) {
				if (bewerberMitGleicherPersonendatenId == null) {
					if (getBewerberPersonendaten() != null && getBewerberPersonendaten().getId().equals(personendatenIdSelected)) {
						// Ausgewählte Personendaten gehören zum Bewerber
						// dieser Listenposition: beide werden verknüpft.
						ersatzbewerber = bewerber;
					} else {
						ersatzbewerber.setPersonendatenId(personendatenIdSelected);
					}
				} else {
					ersatzbewerber = bewerberMitGleicherPersonendatenId;
				}

				findAndSetPersonendatenTransient(ersatzbewerber);
				ersatzbewerberChanged = false;
				ersatzbewerberAttributeRequired = null;
			} else {
				if (bewerberMitGleicherPersonendatenId == null) {
					if (getErsatzbewerberPersonendaten() != null && getErsatzbewerberPersonendaten().getId().equals(personendatenIdSelected)) {
						// Ausgewählte Personendaten gehören zum Ersatzbewerber
						// dieser Listenposition: beide werden verknüpft.
						bewerber = ersatzbewerber;
					} else {
						bewerber.setPersonendatenId(personendatenIdSelected);
					}
				} else {
					bewerber = bewerberMitGleicherPersonendatenId;
				}
				findAndSetPersonendatenTransient(bewerber);
				bewerberChanged = false;
			}

			// The role assignment may have changed, so the cached link flags and hint texts are
			// dropped.
			resetVerknuepfungAnzeige();
		}
	}

	/**
	 * Liefert, ob bei Auswahl eines Vorschlags aus dem Autocomplete-Suchfeld ein neuer Bewerber angelegt wird.
	 */
	protected boolean isAutocompleteLegtImmerNeuenBewerberAn() {
		return false;
	}

	public String getNennungenAnzahlComponentId() {
		return NENNUNGEN_ANZAHL_COMPONENT_ID;
	}

	public String getBewerberComponentIdPrefix() {
		return BEWERBER_COMPONENT_ID_PREFIX;
	}

	public String getBewerberZustimmungserklaerungComponentId() {
		return BEWERBER_ZUSTIMMUNGSERKLAERUNG_COMPONENT_ID;
	}

	public String getBewerberWaehlbarkeitsbesscheinigungComponentId() {
		return BEWERBER_WAEHLBARKEITSBESSCHEINIGUNG_COMPONENT_ID;
	}

	public String getBewerberUmzugserklaerungVorhandenComponentId() {
		return BEWERBER_UMZUGSERKLAERUNG_VORHANDEN_COMPONENT_ID;
	}

	public String getBewerberNichtvorliegenVonAusschlussgruendenComponentId() {
		return BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID;
	}

	public String getBewerberEidesstattlicheVersicherungComponentId() {
		return BEWERBER_EIDESSTATTLICHE_VERSICHERUNG_COMPONENT_ID;
	}

	public String getBewerberEintragungInWaehlerverzeichnisComponentId() {
		return BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_COMPONENT_ID;
	}

	public String getBewerberAbsichtserklaerungComponentId() {
		return BEWERBER_ABSICHTSERKLAERUNG_COMPONENT_ID;
	}

	public String getErsatzbewerberComponentIdPrefix() {
		return ERSATZBEWERBER_COMPONENT_ID_PREFIX;
	}

	public String getErsatzbewerberZustimmungserklaerungComponentId() {
		return ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG_COMPONENT_ID;
	}

	public String getErsatzbewerberWaehlbarkeitsbesscheinigungComponentId() {
		return ERSATZBEWERBER_WAEHLBARKEITSBESSCHEINIGUNG_COMPONENT_ID;
	}

	public String getErsatzbewerberUmzugserklaerungVorhandenComponentId() {
		return ERSATZBEWERBER_UMZUGSERKLAERUNG_VORHANDEN_COMPONENT_ID;
	}

	public String getErsatzbewerberNichtvorliegenVonAusschlussgruendenComponentId() {
		return ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID;
	}

	public String getErsatzbewerberEidesstattlicheVersicherungComponentId() {
		return ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG_COMPONENT_ID;
	}

	public String getErsatzbewerberAbsichtserklaerungComponentId() {
		return ERSATZBEWERBER_ABSICHTSERKLAERUNG_COMPONENT_ID;
	}

	public String getErsatzbewerberEintragungInWaehlerverzeichnisComponentId() {
		return ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_COMPONENT_ID;
	}

	public String getVertrauenspersonComponentIdPrefix() {
		return VERTRAUENSPERSON_COMPONENT_ID_PREFIX;
	}

	public String getStellvertretendeVertrauenspersonComponentIdPrefix() {
		return STELLVERTRETENDE_VERTRAUENSPERSON_COMPONENT_ID_PREFIX;
	}

	/**
	 * Cached. resetVerknuepfungAnzeige clears it after a role change.
	 */
	public boolean isBewerberVerknuepft() {
		if (bewerberVerknuepft == null) {
			bewerberVerknuepft = isVerknuepft(getBewerber().getId());
		}
		return bewerberVerknuepft;
	}

	public boolean isErsatzbewerberVerknuepft() {
		if (ersatzbewerberVerknuepft == null) {
			ersatzbewerberVerknuepft = isVerknuepft(getErsatzbewerber().getId());
		}
		return ersatzbewerberVerknuepft;
	}

	/**
	 * Returns true when one object fills both roles, whatever ID is passed. Otherwise it returns
	 * true when any other position uses this ID as Bewerber or Ersatzbewerber. For example, ID X
	 * found on this position and on position 4 gives true, and found only here gives false.
	 */
	private boolean isVerknuepft(String bewerberId) {
		if (getBewerber().getId().equals(getErsatzbewerber().getId())) {
			return true;
		}
		WvpListenposition listenposition = getListenposition();
		List<WvpListenposition> listenpositionenMitSelbemBewerber = getBewerberDAO()
				.findListenpositionenByBewerberIdOrErsatzbewerberId(bewerberId);
		return listenpositionenMitSelbemBewerber.stream()
				.anyMatch(listenpositionMitSelbemBewerber -> !listenpositionMitSelbemBewerber.equals(listenposition));
	}

	public String getVerknuepfungHinweisBewerber() {
		if (verknuepfungHinweisBewerber == null) {
			verknuepfungHinweisBewerber = buildVerknuepfungHinweis(getBewerber().getId(), getBewerberMitErsatzbewerberVerknuepftMsgKey());
		}
		return verknuepfungHinweisBewerber;
	}

	/**
	 * A key is returned only when Bewerber and Ersatzbewerber are the same person, so the own
	 * position is named in the link hint. Otherwise it returns null.
	 */
	private String getBewerberMitErsatzbewerberVerknuepftMsgKey() {
		String msgKeyVerknuepftMitEigenerPosition = null;
		if (getBewerber().getId().equals(getErsatzbewerber().getId())) {
			msgKeyVerknuepftMitEigenerPosition = "bewerber.label.verknuepfung.ersatzbewerber";
		}
		return msgKeyVerknuepftMitEigenerPosition;
	}

	public String getVerknuepfungHinweisErsatzbewerber() {
		if (verknuepfungHinweisErsatzbewerber == null) {
			verknuepfungHinweisErsatzbewerber = buildVerknuepfungHinweis(getErsatzbewerber().getId(), getErsatzbewerberMitBewerberVerknuepftMsgKey());
		}
		return verknuepfungHinweisErsatzbewerber;
	}

	private String getErsatzbewerberMitBewerberVerknuepftMsgKey() {
		String msgKeyVerknuepftMitEigenerPosition = null;
		if (getBewerber().getId().equals(getErsatzbewerber().getId())) {
			msgKeyVerknuepftMitEigenerPosition = "bewerber.label.verknuepfung.bewerber";
		}
		return msgKeyVerknuepftMitEigenerPosition;
	}

	/**
	 * Null when there is nothing to report, which lets the page hide the hint.
	 */
	private String buildVerknuepfungHinweis(String bewerberId, String msgKeyVerknuepftMitEigenerPosition) {
		String verknuepfungenFormatted = getVerknuepfungenFormatted(bewerberId, msgKeyVerknuepftMitEigenerPosition);
		if (verknuepfungenFormatted == null) {
			return null;
		}
		return getMessage("bewerber.label.verknuepfung", verknuepfungenFormatted);
	}

	/**
	 * Builds a comma list of the roles this Bewerber holds elsewhere. For example, with ID X as
	 * Ersatzbewerber on this position 2, as Bewerber on position 3 and as Ersatzbewerber on
	 * position 5, the text reads "<Ersatz 2>, <Bewerber 3>, <Ersatz 5>". The current position is
	 * skipped in the loop. It returns null when the text is empty.
	 */
	private String getVerknuepfungenFormatted(String bewerberId, String msgKeyVerknuepftMitEigenerPosition) {
		WvpListenposition listenposition = getListenposition();
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		if (msgKeyVerknuepftMitEigenerPosition != null) {
			sb.append(getMessage(msgKeyVerknuepftMitEigenerPosition, listenposition.getPosition()));
			first = false;
		}
		for (WvpListenposition listenpositionMitSelbemBewerber : getBewerberDAO().findListenpositionenByBewerberIdOrErsatzbewerberId(bewerberId)) {
			if (!listenpositionMitSelbemBewerber.equals(listenposition)) {
				if (first) {
					first = false;
				} else {
					sb.append(", ");
				}
				if (bewerberId.equals(listenpositionMitSelbemBewerber.getBewerberId())) {
					sb.append(getMessage("bewerber.label.verknuepfung.bewerber", listenpositionMitSelbemBewerber.getPosition()));
				} else {

					sb.append(getMessage("bewerber.label.verknuepfung.ersatzbewerber", listenpositionMitSelbemBewerber.getPosition()));
				}
			}
		}
		if (sb.length() == 0) {
			return null;
		}
		return sb.toString();
	}

	/**
	 * Gives the role a fresh Bewerber with a new ID and leaves the stored one untouched, so the
	 * other positions keep their link.
	 */
	public void bewerberVerknuepfungLoesen() {
		bewerber = bewerberFactory.create();
		getListenposition().setBewerberId(bewerber.getId());
		resetVerknuepfungAnzeige();
	}

	public void ersatzbewerberVerknuepfungLoesen() {
		ersatzbewerber = bewerberFactory.create();
		getListenposition().setErsatzbewerberId(ersatzbewerber.getId());
		ersatzbewerberAttributeRequired = null;
		resetVerknuepfungAnzeige();
	}

	private void resetVerknuepfungAnzeige() {
		bewerberVerknuepft = null;
		ersatzbewerberVerknuepft = null;
		verknuepfungHinweisBewerber = null;
		verknuepfungHinweisErsatzbewerber = null;
	}

	/**
	 * Reads the field instead of calling getListenposition, so an earlier getter call in the
	 * request must already have loaded it. A null submission maps to EINFACH. Any other value goes
	 * through valueOf, which throws for a name that is not a constant.
	 */
	public void updateListenposition(AjaxBehaviorEvent event) {
		String currentComponentId = getCurrentComponentId();
		if (NENNUNGEN_ANZAHL_COMPONENT_ID.equals(currentComponentId)) {
			UIInput feld = (UIInput) event.getSource();
			Object submittedValue = feld.getSubmittedValue();
			listenposition.setNennungen(submittedValue == null ? WvpNennungen.EINFACH : WvpNennungen.valueOf(submittedValue.toString()));
		} else {
			throw new UnsupportedOperationException("Setzen des Wertes für die Komponente mit der ID '" + currentComponentId + "' wird nicht unterstützt.");
		}
	}

	/**
	 * Only the Beruf fields of the two Bewerber filter suggestions by gender. Every other
	 * component gets UNBEKANNT.
	 */
	@Override
	protected WvpGeschlecht bestimmeGeschlechtZumFiltern() {
		WvpGeschlecht geschlechtZumFiltern = WvpGeschlecht.UNBEKANNT;
		switch (getCurrentComponentId()) {
		case "bewerberBeruf":
			geschlechtZumFiltern = getBewerberPersonendaten().getGeschlechtOderGeschlechtAusAnrede();
			break;
		case "ersatzbewerberBeruf":
			geschlechtZumFiltern = getErsatzbewerberPersonendaten().getGeschlechtOderGeschlechtAusAnrede();
			break;
		}
		return geschlechtZumFiltern;
	}

	public String getDlgConfirmDownloadUnvollstaendigWidgetId() {
		return DLG_CONFIRM_DOWNLOAD_UNVOLLSTAENDIG_WIDGET_ID;
	}

	public String getDlgConfirmDownloadZustimmungserklaerungWidgetId() {
		return DLG_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_WIDGET_ID;
	}

	public String getDlgConfirmDownloadWaehlbarkeitsbescheinigungWidgetId() {
		return DLG_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_WIDGET_ID;
	}

	public String getDlgConfirmDownloadNichtvorliegenVonAusschlussgruendenWidgetId() {
		return DLG_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_WIDGET_ID;
	}

	public String getDlgConfirmDownloadEidesstattlicheVersicherungWidgetId() {
		return DLG_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_WIDGET_ID;
	}

	public String getDlgConfirmDownloadAbsichtserklaerungWidgetId() {
		return DLG_CONFIRM_DOWNLOAD_ABSICHTSERKLAERUNG_WIDGET_ID;
	}

	public String getDlgConfirmDownloadEintragungInWaehlerverzeichnisWidgetId() {
		return DLG_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_WIDGET_ID;
	}

	public String getAnlageHerunterladenText() {
		return getMessage("bewerber.action.download");
	}

	/**
	 * The doubled escaping yields the client script $('#anwenderDatenEditForm\\:btnX').click() for
	 * "btnX". jQuery then reads "\:" as a literal colon in the JSF client ID.
	 */
	protected void clickButton(String buttonComponentId) {
		PrimeFaces.current().executeScript("$('#anwenderDatenEditForm\\\\:" + buttonComponentId + "').click();");
	}

	/**
	 * Opens the dialog warning that required data for the form is missing.
	 */
	protected void openConfirmDownloadUnvollstaendigDialog() {
		PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_UNVOLLSTAENDIG_WIDGET_ID + "').show();");
	}

	protected void openConfirmDownloadZustimmungserklaerungDialog() {
		PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_WIDGET_ID + "').show();");
	}

	protected void openConfirmDownloadWaehlbarkeitsbescheinigungDialog() {
		PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_WIDGET_ID + "').show();");
	}

	protected void openConfirmDownloadNichtvorliegenVonAusschlussgruendenDialog() {
		PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_WIDGET_ID + "').show();");
	}

	protected void openConfirmDownloadEidesstattlicheVersicherungDialog() {
		PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_WIDGET_ID + "').show();");
	}

	protected void openConfirmDownloadAbsichtserklaerungDialog() {
		PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_ABSICHTSERKLAERUNG_WIDGET_ID + "').show();");
	}

	protected void openConfirmDownloadEintragungInWaehlerverzeichnisDialog() {
		PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_WIDGET_ID + "').show();");
	}

	protected BewerberValidator getBewerberValidator() {
		return bewerberValidator;
	}

	/**
	 * Records the form and person before branching, because the dialogs call back later and read
	 * this field. When the hint is disabled, the completeness check runs at once. Otherwise the
	 * hint dialog opens first.
	 */
	public void zustimmungserklaerungFuerBewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.BEWERBER_ZUSTIMMUNGSERKLAERUNG;
		zustimmungserklaerungHerunterladen();
	}

	public void zustimmungserklaerungFuerErsatzbewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG;
		zustimmungserklaerungHerunterladen();
	}

	private void zustimmungserklaerungHerunterladen() {
		if (isNotShowHinweisDatenNachtragenZustimmungserklaerung()) {
			confirmDownloadZustimmungserklaerungDialog();
		} else {
			openConfirmDownloadZustimmungserklaerungDialog();
		}
	}

	/**
	 * Stores the hint settings from the dialog, then continues with the completeness check.
	 */
	public void saveHinweisEinstellungenAndConfirmDownloadZustimmungserklaerungDialog() {
		saveHinweisEinstellungen();
		confirmDownloadZustimmungserklaerungDialog();
	}

	/**
	 * Prüft beim Download der Zustimmungserklärung, ob Anwenderdaten fehlen.
	 */
	public void confirmDownloadZustimmungserklaerungDialog() {
		WvpBewerber bewerber = getBewerber();
		String buttonComponentId = "btnBewerberZustimmungserklaerung";
		if (BewerberFormularDownloadTyp.ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG.equals(bewerberFormularDownloadTypToConfirm)) {
			bewerber = getErsatzbewerber();
			buttonComponentId = "btnErsatzbewerberZustimmungserklaerung";
		}

		if (!isNotShowHinweisFormularDatenFehlen() && !getBewerberValidator().validateFuerZustimmungserklaerung(bewerber, getAnwenderDaten()).isEmpty()) {
			openConfirmDownloadUnvollstaendigDialog();
		} else {
			clickButton(buttonComponentId);
		}
	}

	/**
	 * Same two-stage flow as the Zustimmungserklärung, for the Wählbarkeitsbescheinigung.
	 */
	public void waehlbarkeitsbescheinigungFuerBewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.BEWERBER_WAEHLBARKEITSBESCHEINIGUNG;
		waehlbarkeitsbescheinigungHerunterladen();
	}

	public void waehlbarkeitsbescheinigungFuerErsatzbewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG;
		waehlbarkeitsbescheinigungHerunterladen();
	}

	private void waehlbarkeitsbescheinigungHerunterladen() {
		if (isNotShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung()) {
			confirmDownloadWaehlbarkeitsbescheinigungDialog();
		} else {
			openConfirmDownloadWaehlbarkeitsbescheinigungDialog();
		}
	}

	public void saveHinweisEinstellungenAndConfirmDownloadWaehlbarkeitsbescheinigungDialog() {
		saveHinweisEinstellungen();
		confirmDownloadWaehlbarkeitsbescheinigungDialog();
	}

	/**
	 * Prüft beim Download der Wählbarkeitsbescheinigung, ob Anwenderdaten fehlen.
	 */
	public void confirmDownloadWaehlbarkeitsbescheinigungDialog() {
		WvpBewerber bewerber = getBewerber();
		String buttonComponentId = "btnBewerberWaehlbarkeitsbescheinigung";
		if (BewerberFormularDownloadTyp.ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG.equals(bewerberFormularDownloadTypToConfirm)) {
			bewerber = getErsatzbewerber();
			buttonComponentId = "btnErsatzbewerberWaehlbarkeitsbescheinigung";
		}

		if (!isNotShowHinweisFormularDatenFehlen()
				&& !getBewerberValidator().validateFuerWaehlbarkeitsbescheinigung(bewerber, getAnwenderDaten()).isEmpty()) {
			openConfirmDownloadUnvollstaendigDialog();
		} else {
			clickButton(buttonComponentId);
		}
	}

	/**
	 * Bewerber only, with no hint dialog. It goes straight to the completeness check.
	 */
	public void umzugserklaerungVorhandenFuerBewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.BEWERBER_UMZUGSERKLAERUNG_VORHANDEN;
		WvpBewerber bewerber = getBewerber();
		if (!isNotShowHinweisFormularDatenFehlen() && !getBewerberValidator().validateFuerUmzugserklaerung(bewerber, getAnwenderDaten()).isEmpty()) {
			openConfirmDownloadUnvollstaendigDialog();
		} else {
			clickButton("btnBewerberUmzugserklaerungVorhanden");
		}
	}

	/**
	 * Same two-stage flow, for the Nichtvorliegen von Ausschlussgründen form.
	 */
	public void nichtvorliegenVonAusschlussgruendenFuerBewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN;
		nichtvorliegenVonAusschlussgruendenHerunterladen();
	}

	public void nichtvorliegenVonAusschlussgruendenFuerErsatzbewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN;
		nichtvorliegenVonAusschlussgruendenHerunterladen();
	}

	private void nichtvorliegenVonAusschlussgruendenHerunterladen() {
		if (isNotShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden()) {
			confirmDownloadNichtvorliegenVonAusschlussgruendenDialog();
		} else {
			openConfirmDownloadNichtvorliegenVonAusschlussgruendenDialog();
		}
	}

	public void saveHinweisEinstellungenAndConfirmDownloadNichtvorliegenVonAusschlussgruendenDialog() {
		saveHinweisEinstellungen();
		confirmDownloadNichtvorliegenVonAusschlussgruendenDialog();
	}

	/**
	 * Prüft beim Download der Bescheinigung zum Nichtvorliegen von Ausschlussgründen, ob Anwenderdaten fehlen.
	 */
	public void confirmDownloadNichtvorliegenVonAusschlussgruendenDialog() {
		WvpBewerber bewerber = getBewerber();
		String buttonComponentId = "btnBewerberNichtvorliegenVonAusschlussgruenden";
		if (BewerberFormularDownloadTyp.ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN.equals(bewerberFormularDownloadTypToConfirm)) {
			bewerber = getErsatzbewerber();
			buttonComponentId = "btnErsatzbewerberNichtvorliegenVonAusschlussgruenden";
		}

		if (!isNotShowHinweisFormularDatenFehlen()
				&& !getBewerberValidator().validateFuerNichtvorliegenVonAusschlussgruenden(bewerber, getAnwenderDaten()).isEmpty()) {
			openConfirmDownloadUnvollstaendigDialog();
		} else {
			clickButton(buttonComponentId);
		}
	}

	/**
	 * Same two-stage flow, for the eidesstattliche Versicherung.
	 */
	public void eidesstattlicheVersicherungFuerBewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.BEWERBER_EIDESSTATTLICHE_VERSICHERUNG;
		eidesstattlicheVersicherungHerunterladen();
	}

	public void eidesstattlicheVersicherungFuerErsatzbewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG;
		eidesstattlicheVersicherungHerunterladen();
	}

	private void eidesstattlicheVersicherungHerunterladen() {
		if (isNotShowHinweisDatenNachtragenEidesstattlicheVersicherung()) {
			confirmDownloadEidesstattlicheVersicherungDialog();
		} else {
			openConfirmDownloadEidesstattlicheVersicherungDialog();
		}
	}

	public void saveHinweisEinstellungenAndConfirmDownloadEidesstattlicheVersicherungDialog() {
		saveHinweisEinstellungen();
		confirmDownloadEidesstattlicheVersicherungDialog();
	}

	/**
	 * Prüft beim Download der eidesstattlichen Versicherung, ob Anwenderdaten fehlen.
	 */
	public void confirmDownloadEidesstattlicheVersicherungDialog() {
		WvpBewerber bewerber = getBewerber();
		String buttonComponentId = "btnBewerberEidesstattlicheVersicherung";
		if (BewerberFormularDownloadTyp.ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG.equals(bewerberFormularDownloadTypToConfirm)) {
			bewerber = getErsatzbewerber();
			buttonComponentId = "btnErsatzbewerberEidesstattlicheVersicherung";
		}

		if (!isNotShowHinweisFormularDatenFehlen()
				&& !getBewerberValidator().validateFuerEidesstattlicheVersicherung(bewerber, getAnwenderDaten()).isEmpty()) {
			openConfirmDownloadUnvollstaendigDialog();
		} else {
			clickButton(buttonComponentId);
		}
	}

	/**
	 * Same two-stage flow, for the Absichtserklärung.
	 */
	public void absichtserklaerungFuerBewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.BEWERBER_ABSICHTSERKLAERUNG;
		absichtserklaerungHerunterladen();
	}

	public void absichtserklaerungFuerErsatzbewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.ERSATZBEWERBER_ABSICHTSERKLAERUNG;
		absichtserklaerungHerunterladen();
	}

	private void absichtserklaerungHerunterladen() {
		if (isNotShowHinweisDatenNachtragenAbsichtserklaerung()) {
			confirmDownloadAbsichtserklaerungDialog();
		} else {
			openConfirmDownloadAbsichtserklaerungDialog();
		}
	}

	public void saveHinweisEinstellungenAndConfirmDownloadAbsichtserklaerungDialog() {
		saveHinweisEinstellungen();
		confirmDownloadAbsichtserklaerungDialog();
	}

	/**
	 * Prüft beim Download der Absichtserklärung, ob Anwenderdaten fehlen.
	 */
	public void confirmDownloadAbsichtserklaerungDialog() {
		WvpBewerber bewerber = getBewerber();
		String buttonComponentId = "btnBewerberAbsichtserklaerung";
		if (BewerberFormularDownloadTyp.ERSATZBEWERBER_ABSICHTSERKLAERUNG.equals(bewerberFormularDownloadTypToConfirm)) {
			bewerber = getErsatzbewerber();
			buttonComponentId = "btnErsatzbewerberAbsichtserklaerung";
		}

		if (!isNotShowHinweisFormularDatenFehlen() && !getBewerberValidator().validateFuerAbsichtserklaerung(bewerber, getAnwenderDaten()).isEmpty()) {
			openConfirmDownloadUnvollstaendigDialog();
		} else {
			clickButton(buttonComponentId);
		}
	}

	/**
	 * Same two-stage flow, for the Eintragung in das Wählerverzeichnis.
	 */
	public void eintragungInWaehlerverzeichnisFuerBewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS;
		eintragungInWaehlerverzeichnisHerunterladen();
	}

	public void eintragungInWaehlerverzeichnisFuerErsatzbewerberHerunterladen() {
		bewerberFormularDownloadTypToConfirm = BewerberFormularDownloadTyp.ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS;
		eintragungInWaehlerverzeichnisHerunterladen();
	}

	private void eintragungInWaehlerverzeichnisHerunterladen() {
		if (isNotShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis()) {
			confirmDownloadEintragungInWaehlerverzeichnisDialog();
		} else {
			openConfirmDownloadEintragungInWaehlerverzeichnisDialog();
		}
	}

	/**
	 * Prüft beim Download der Bestätigung über die Eintragung ins Wählerverzeichnis, ob Anwenderdaten fehlen.
	 */
	public void confirmDownloadEintragungInWaehlerverzeichnisDialog() {
		WvpBewerber bewerber = getBewerber();
		String buttonComponentId = "btnBewerberEintragungInWaehlerverzeichnis";
		if (BewerberFormularDownloadTyp.ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS.equals(bewerberFormularDownloadTypToConfirm)) {
			bewerber = getErsatzbewerber();
			buttonComponentId = "btnErsatzbewerberEintragungInWaehlerverzeichnis";
		}

		if (!isNotShowHinweisFormularDatenFehlen()
				&& !getBewerberValidator().validateFuerEintragungInWaehlerzeichnis(bewerber, getAnwenderDaten()).isEmpty()) {
			openConfirmDownloadUnvollstaendigDialog();
		} else {
			clickButton(buttonComponentId);
		}
	}

	/**
	 * Copies the edits into the AnwenderDaten without history, so the form reflects current input.
	 * This persists the position and the persons through the DAOs as a side effect. The selected
	 * list and the two per-list capture settings are added to the context.
	 */
	protected BuildContext createBuildContext() {
		WvpWahl wahl = getWahl();
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		uebernehmeAenderungenInAnwenderDaten(anwenderDaten, false);
		BuildContext buildContext = new BuildContext(getCustomer(), anwenderDaten, wahl, isDirektwahlvorschlag());
		if (listenSessionStore.isSelected()) {
			buildContext.setListe(listenSessionStore.getListe());
		}
		buildContext.setVertrauenspersonenAnListeErfasst(wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen());
		buildContext.setAngabenZuAnlagenAnListeErfasst(wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, wahl));
		return buildContext;
	}

	/**
	 * Blocks on the future until the PDF is built. On interruption or a failed build, the error is
	 * logged and an empty DefaultStreamedContent is returned instead of a null.
	 */
	public StreamedContent getZustimmungserklaerungBewerber() {
		try {
			return formularProvider.getZustimmungserklaerungDownload(createBuildContext(), getBewerberFuerFormular(), false).get().getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getZustimmungserklaerungErsatzbewerber() {
		try {
			return formularProvider.getZustimmungserklaerungDownload(createBuildContext(), getErsatzbewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getWaehlbarkeitsbescheinigungBewerber() {
		try {
			return formularProvider.getWaehlbarkeitsbescheinigungDownload(createBuildContext(), getBewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getWaehlbarkeitsbescheinigungErsatzbewerber() {
		try {
			return formularProvider.getWaehlbarkeitsbescheinigungDownload(createBuildContext(), getErsatzbewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getUmzugserklaerungVorhandenBewerber() {
		try {
			return formularProvider.getUmzugserklaerungDownload(createBuildContext(), getBewerberFuerFormular(), false).get().getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getNichtvorliegenVonAusschlussgruendenBewerber() {
		try {
			return formularProvider.getNichtvorliegenVonAusschlussgruendenDownload(createBuildContext(), getBewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getNichtvorliegenVonAusschlussgruendenErsatzbewerber() {
		try {
			return formularProvider.getNichtvorliegenVonAusschlussgruendenDownload(createBuildContext(), getErsatzbewerberFuerFormular(), false)
					.get().getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getEidesstattlicheVersicherungBewerber() {
		try {
			return formularProvider.getEidesstattlicheVersicherungDownload(createBuildContext(), getBewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getEidesstattlicheVersicherungErsatzbewerber() {
		try {
			return formularProvider.getEidesstattlicheVersicherungDownload(createBuildContext(), getErsatzbewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getAbsichtserklaerungBewerber() {
		try {
			return formularProvider.getAbsichtserklaerungDownload(createBuildContext(), getBewerberFuerFormular(), false).get().getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getAbsichtserklaerungErsatzbewerber() {
		try {
			return formularProvider.getAbsichtserklaerungDownload(createBuildContext(), getErsatzbewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getEintragungInWaehlerverzeichnisBewerber() {
		try {
			return formularProvider.getEintragungInWaehlerverzeichnisDownload(createBuildContext(), getBewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	public StreamedContent getEintragungInWaehlerverzeichnisErsatzbewerber() {
		try {
			return formularProvider.getEintragungInWaehlerverzeichnisDownload(createBuildContext(), getErsatzbewerberFuerFormular(), false).get()
					.getDownload();
		} catch (InterruptedException | ExecutionException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return new DefaultStreamedContent();
	}

	/**
	 * Normalises the Geburtsdatum on the live cached object, so the form and any later save see
	 * the same value.
	 */
	private WvpBewerber getBewerberFuerFormular() {
		WvpBewerber bewerber = getBewerber();
		normalisiereGeburtsdatum(bewerber);
		return bewerber;
	}

	private WvpBewerber getErsatzbewerberFuerFormular() {
		WvpBewerber ersatzbewerber = getErsatzbewerber();
		normalisiereGeburtsdatum(ersatzbewerber);
		return ersatzbewerber;
	}
	
	/**
	 * Stores the hint settings, then dispatches on the recorded form type to the matching getter.
	 * With no recorded type it returns null. There is no Ersatzbewerber case for the
	 * Umzugserklärung, which matches the enum.
	 */
	public StreamedContent saveHinweisEinstellungenAndConfirmFormularDownload() {
		saveHinweisEinstellungen();
		if (bewerberFormularDownloadTypToConfirm == null) {
			return null;
		}
		switch (bewerberFormularDownloadTypToConfirm) {
		case BEWERBER_ZUSTIMMUNGSERKLAERUNG:
			return getZustimmungserklaerungBewerber();
		case BEWERBER_WAEHLBARKEITSBESCHEINIGUNG:
			return getWaehlbarkeitsbescheinigungBewerber();
		case BEWERBER_UMZUGSERKLAERUNG_VORHANDEN:
			return getUmzugserklaerungVorhandenBewerber();
		case BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN:
			return getNichtvorliegenVonAusschlussgruendenBewerber();
		case BEWERBER_EIDESSTATTLICHE_VERSICHERUNG:
			return getEidesstattlicheVersicherungBewerber();
		case BEWERBER_ABSICHTSERKLAERUNG:
			return getAbsichtserklaerungBewerber();
		case BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS:
			return getEintragungInWaehlerverzeichnisBewerber();
		case ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG:
			return getZustimmungserklaerungErsatzbewerber();
		case ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG:
			return getWaehlbarkeitsbescheinigungErsatzbewerber();
		case ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN:
			return getNichtvorliegenVonAusschlussgruendenErsatzbewerber();
		case ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG:
			return getEidesstattlicheVersicherungErsatzbewerber();
		case ERSATZBEWERBER_ABSICHTSERKLAERUNG:
			return getAbsichtserklaerungErsatzbewerber();
		case ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS:
			return getEintragungInWaehlerverzeichnisErsatzbewerber();
		default:
			return null;
		}
	}

	/**
	 * Shown only when a Wahl exists, the Wahl uses Ersatzbewerber and the view is not for a
	 * Direktwahlvorschlag.
	 */
	public boolean isListenpositionArtRendered() {
		WvpWahl wahl = getWahl();
		if (Objects.nonNull(wahl)) {
			return wahlDAO.isMitErsatzbewerbern() && !isDirektwahlvorschlag();
		}
		return false;
	}

	/**
	 * Depends only on the Wahl. The position argument is not consulted, which is why callers pass
	 * null.
	 */
	public boolean isNennungenRendered(WvpListenposition wvpListenposition) {
		WvpWahl wahl = getWahl();
		if (Objects.nonNull(wahl)) {
			return wahl.isWahlMitMehrfachnennungen();
		}
		return false;
	}

	public boolean isPnlListenpositionRendered() {
		return (!isDirektwahlvorschlag()) || isListenpositionArtRendered() || isAbstimmungsergebnisRendered();
	}

	/**
	 * Liefert, ob die Card Listenposition angezeigt wird.
	 */
	public boolean isCardListenpositionRendered() {
		return isPnlListenpositionRendered() || isNennungenRendered(null);
	}

	/**
	 * The PrimeFlex class "col-12" takes the full row when a custom panel is present. Otherwise
	 * "col-12 md:col-6" takes half the row from medium screens up.
	 */
	public String getCardListenpositionStyleClass() {
		if (isCustomPanelRendered()) {
			return "col-12";
		} else {
			return "col-12 md:col-6";
		}
	}

	public boolean isCardListenpositionSingleColumnLayout() {
		return !LayoutConstants.isEinspaltig(getCardListenpositionStyleClass()) || !isPnlListenpositionRendered() || !isNennungenRendered(null);
	}

	public boolean isBewerberPersonendatenLegendRendered() {
		return true;
	}

	/**
	 * The required list depends on the mode. A component counts as required when its ID is in that
	 * list.
	 */
	@Override
	public boolean isOrtsteilRequired(String componentId) {
		List<String> requiredComponentIds;
		if (isAufstellungsversammlung()) {
			requiredComponentIds = listenpositionViewFormBuilder.getRequiredComponentIdsAufstellungsversammlung();
		} else {
			requiredComponentIds = listenpositionViewFormBuilder.getRequiredComponentIds();
		}
		return requiredComponentIds.contains(componentId);
	}

	public boolean isStatdbezirkRendered() {

		WvpWahl wahl = getWahl();
		if (Objects.nonNull(wahl)) {
			return wahl.isStadtbezirkErfassen();
		}
		return false;
	}

	public boolean isAnschriftLandRendered() {
		return false;
	}

	public boolean isValidateAnschriftOrtAufListe() {
		return ortAufListeValidator.isValidateOrtAufListe();
	}

	public boolean isValdidateOrtIstWahlgebiet() {
		WvpWahl wahl = getWahl();
		if (Objects.nonNull(wahl)) {
			return WvpBewerberAnschriftValidationArt.ORT_IST_WAHLGEBIET.equals(wahl.getBewerberAnschriftValidationArt());
		}
		return false;
	}

	public boolean isValdidateStadtbezirkIstWahlgebiet() {
		WvpWahl wahl = getWahl();
		if (Objects.nonNull(wahl)) {
			return WvpBewerberAnschriftValidationArt.STADTBEZIRK_IST_WAHLGEBIET.equals(wahl.getBewerberAnschriftValidationArt());
		}
		return false;
	}

	/**
	 * Shown only in an Aufstellungsversammlung whose configuration records vote results.
	 */
	public boolean isAbstimmungsergebnisRendered() {
		return isAufstellungsversammlung() && aufstellungsversammlungKonfiguration.isAbstimmungsergebnisseErfassen();
	}

	public boolean isAbstimmungsergebnisRequired() {
		return false;
	}

	/**
	 * Thirteen targets: seven forms for the Bewerber and six for the Ersatzbewerber, which has no
	 * Umzugserklärung.
	 */
	private enum BewerberFormularDownloadTyp {
		BEWERBER_ZUSTIMMUNGSERKLAERUNG, BEWERBER_WAEHLBARKEITSBESCHEINIGUNG, BEWERBER_UMZUGSERKLAERUNG_VORHANDEN,
		BEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN, BEWERBER_EIDESSTATTLICHE_VERSICHERUNG, BEWERBER_ABSICHTSERKLAERUNG,
		BEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS, ERSATZBEWERBER_ZUSTIMMUNGSERKLAERUNG, ERSATZBEWERBER_WAEHLBARKEITSBESCHEINIGUNG,
		ERSATZBEWERBER_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN, ERSATZBEWERBER_EIDESSTATTLICHE_VERSICHERUNG, ERSATZBEWERBER_ABSICHTSERKLAERUNG,
		ERSATZBEWERBER_EINTRAGUNG_IN_WAEHLERVERZEICHNIS
	}

	public boolean isCustomPanelRendered() {
		return false;
	}

	/**
	 * Fixed list positions make the position number read-only, even when the view itself is
	 * editable.
	 */
	public boolean isPositionReadonly() {
		return isReadonly() || isFesteListenpositionen();
	}

	public boolean isDoppelkandidaturAuswahlRendered() {
		return getViewFormBuilder().isDoppelkandidaturAuswahlRendered();
	}

	public boolean isDoppelkandidaturAutomatischErkannt() {
		return false;
	}

	/**
	 * Returns null unless a subclass reports automatic detection.
	 * isDoppelkandidaturHinweisRendered relies on that null.
	 */
	public String getDoppelkandidaturHinweis() {
		if (isDoppelkandidaturAutomatischErkannt()) {
			return getMessage("bewerber.doppelkandidatur.automatisch.erkannt.hinweis");
		}
		return null;
	}

	public boolean isDoppelkandidaturHinweisRendered() {
		return StringUtils.isNotBlank(getDoppelkandidaturHinweis());
	}

	public boolean isDoppelkandidaturParteiRendered() {
		return getViewFormBuilder().isDoppelkandidaturParteiRendered();
	}

	public boolean isDoppelkandidaturGebietRendered() {
		return getViewFormBuilder().isDoppelkandidaturGebietRendered();
	}

	public boolean isDoppelkandidaturArtRendered() {
		return getViewFormBuilder().isDoppelkandidaturArtRendered();
	}

	public KandidiertAuchViewHelper getKandidiertAuchViewHelper() {
		return kandidiertAuchViewHelper;
	}

	/**
	 * Prefills "kandidiert auch für" from the Basisdaten only when the box is checked, the field
	 * is still blank and the first political group type is organised. Existing text is left
	 * unchanged.
	 */
	public void onKandidiertAuchChanged(AjaxBehaviorEvent event) {
		UIInput feld = (UIInput) event.getSource();
		Object submittedValue = feld.getSubmittedValue();
		WvpBewerber bewerber = getBewerber();
		WvpBasisdaten basisdaten = getAnwenderDaten().getBasisdaten();
		if ((Boolean) submittedValue && StringUtils.isBlank(bewerber.getKandidiertAuchFuer())
				&& basisdaten.getErstePolitischeGruppeArtOrDefault().isOrganisiert()) {
			bewerber.setKandidiertAuchFuer(basisdatenFormatter.formatVorbelegungBewerberKandidiertAuchFuer(basisdaten));
		}
	}

	protected boolean isFesteListenpositionen() {
		return getBewerberDAO().isFesteListenpositionen();
	}

	/**
	 * The position number is hidden only for a Direktwahlvorschlag outside an
	 * Aufstellungsversammlung.
	 */
	public boolean isPositionRendered() {
		return (!isDirektwahlvorschlag()) || isAufstellungsversammlung();
	}
	
	/**
	 * Empty by default. Subclasses can name extra components to update when an autocomplete item
	 * is selected.
	 */
	public String getCustomUpdateOnPersonendatenAutocompleteItemSelect() {
		return "";
	}
}
