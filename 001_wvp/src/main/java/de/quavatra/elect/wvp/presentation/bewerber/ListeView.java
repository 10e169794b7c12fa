/*
 * Backs the candidate-list page as a view-scoped bean. The user picks one of several lists, and
 * the page shows that list's positions, the Bewerber and Ersatzbewerber counts and a warning total
 * for each list. It also shows summary tiles for Niederschrift, Vertrauenspersonen and Anlagen,
 * and offers creating, deleting and switching lists. The selected list lives in
 * listenSessionStore, and nearly every getter reads it from there. Two per-view caches,
 * warnungenProListe and kachelListeTitel, are filled lazily. Any mutation ends in reset(), which
 * re-runs initList() to repair the selection and clears both caches so they are rebuilt for the
 * new data.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.PreConditionCheck;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anlage.boundary.AnzahlAnlagenSummierer;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungConversationStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.business.formatter.control.ListenFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.AnlagenValidator;
import de.quavatra.elect.wvp.business.validation.control.NiederschriftValidator;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.validation.entity.AnwendungBereichStatus;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.annotation.PostConstruct;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * Plugs this page into AbstractListeView's hooks: BewerberDAO as the data source, LISTENPOSITION
 * and BEWERBER as warning context kinds, and the list in listenSessionStore as the scope for
 * counts, positions and tiles.
 */
@ViewScoped
@Named(ListeView.COMPONENT_NAME)
@View(viewId = ListeView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class ListeView extends AbstractListeView {

	/**
	 * Also returned by navigateToNiederschrift, so the user stays on this page when a precondition
	 * fails.
	 */
	public static final String VIEW_ID = "/bewerber/liste.xhtml";

	public static final String COMPONENT_NAME = "listeView";

	/**
	 * The component id is used for the ajax update, and the widget id goes into the PF('...')
	 * client script. Both must match the confirm dialog declared in the page.
	 */
	private static final String DIALOG_CONFIRM_DELETE_LISTE_COMPONENT_ID = "dlgConfirmListe";
	private static final String DIALOG_CONFIRM_DELETE_LISTE_WIDGET_ID = "dlgConfirmListeWgt";

	@Inject
	private transient BewerberDAO bewerberDAO;

	@Inject
	private transient AnlagenValidator anlagenValidator;

	@Inject
	protected transient ListenSessionStore listenSessionStore;

	@Inject
	protected transient ListenFormatter listenFormatter;

	@Inject
	private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

	@Inject
	private transient AufstellungsversammlungConversationStore aufstellungsversammlungConversationStore;

	@Inject
	private transient AnzahlAnlagenSummierer anzahlAnlagenSummierer;

	/**
	 * Lazy cache from list to warning total, filled by getAnzahlWarnungenFuerListe. It is keyed by
	 * WvpListe, so it depends on that type's equals/hashCode. reset() sets it to null so totals
	 * are recomputed after data changes.
	 */
	private Map<WvpListe, Integer> warnungenProListe;

	/**
	 * Null means not yet computed. Filled by getKachelnListeTitel and cleared by reset().
	 */
	private String kachelListeTitel;

	/**
	 * Repairs the selection. If a list is selected, the store is re-pointed to the equal instance
	 * from getListen(). If nothing is selected afterwards, the first list is chosen. With no lists
	 * at all, nothing gets selected.
	 */
	@PostConstruct
	public void initList() {
		if (listenSessionStore.isSelected()) {
			// If no equal list exists in getListen(), the store keeps its previous value here.
			getListen().stream().filter(this::isActiveList).findFirst().ifPresent(listenSessionStore::setListe);
		}
		if (!listenSessionStore.isSelected()) {
			getListen().stream().findFirst().ifPresent(listenSessionStore::setListe);
		}
	}

	@PreConditionCheck
	public void redirectIfNecessary() {
		// Redirects only when more than one Listengebiet exists and either no list exists yet in
		// multi-list mode or the selected list has no assigned Gebiete. Example: with 3
		// Listengebiete, zero lists and multi-list mode on, the user goes to liste-hinzufuegen.
		// With a single Listengebiet there is never a redirect.
		if (((getAnwenderDaten().getListen().isEmpty() && isMultipleListsRendered()) || (listenSessionStore.isSelected() && !listenSessionStore.getListe().hatZugeordneteGebiete()))
				&& wahlDAO.getListengebiete().size() > 1) {
			FacesContextUtil.redirectToView("/bewerber/liste-hinzufuegen.xhtml");
		}
	}

	@Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		// When the list tile replaces the Wahlvorschlag on the start page, this page is itself
		// titled Wahlvorschlag and no parent crumb is added. Otherwise a Wahlvorschlag crumb links
		// back before the list crumb.
		String listePageMsgKey = "liste.page.breadcrumb";
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
			listePageMsgKey = "wahlvorschlag.page.title";
		} else {
			DefaultMenuItem wahlvorschlagItem = new DefaultMenuItem();
			wahlvorschlagItem.setValue(getMessage("wahlvorschlag.page.title"));
			wahlvorschlagItem.setUrl(getUrlTo("/wahlvorschlag/wahlvorschlag.xhtml"));
			breadcrumbsModel.getElements().add(wahlvorschlagItem);
		}
		DefaultMenuItem listeItem = new DefaultMenuItem();
		listeItem.setValue(getMessage(listePageMsgKey));
		// The last crumb points to "#" because it is the current page. Escaping is off, so the
		// message text is rendered as markup.
		listeItem.setUrl("#");
		listeItem.setEscape(false);
		breadcrumbsModel.getElements().add(listeItem);
	}

	/**
	 * The same flag that switches the breadcrumb also switches the title, the header and the
	 * parent view used by goBack.
	 */
	public String getPageTitle() {
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
			return getMessage("wahlvorschlag.page.title");
		}
		return getMessage("liste.page.title");
	}

	public String getPageHeader() {
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
			return getMessage("wahlvorschlag.page.header");
		}
		return getMessage("liste.page.header");
	}

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	private String getParentViewId() {
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
			return "/uebersicht/uebersicht.xhtml";
		}
		return "/wahlvorschlag/wahlvorschlag.xhtml";
	}

	/**
	 * Only multi-list mode needs the full width, since the tiles and list switching appear only
	 * there.
	 */
	public boolean isContentUsesFullWidth() {
		return isMultipleListsRendered();
	}

	@Override
	protected AbstractBewerberDAO getBewerberDAO() {
		return bewerberDAO;
	}

	@Override
	protected List<WvpListenposition> getListenpositionen() {
		// With no list selected, this falls through to all positions in the Anwenderdaten.
		return getListenpositionen(listenSessionStore.getListe());
	}

	@Override
	protected List<WvpListenposition> getListenpositionen(WvpListe liste) {
		// Fixed positions are created lazily on first access while the Anwenderdaten hold none.
		// That happens before either branch below, so both see the initialised positions.
		if (isFesteListenpositionen() && getAnwenderDaten().getListenpositionen().isEmpty()) {
			initialisiereFesteListenpositionen();
		}
		if (liste == null) {
			return getAnwenderDaten().getListenpositionen();
		}
		return getBewerberDAO().findListenpositionenByListe(liste);
	}

	@Override
	protected WvpVertrauensperson findVertrauenspersonById(String vertrauenspersonId) {
		return WvpAnwenderDatenUtil.findVertrauenspersonById(getAnwenderDaten(), vertrauenspersonId);
	}

	@Override
	protected WvpWarnungKontextArt getWarnungKontextArtFuerListenposition() {
		return WvpWarnungKontextArt.LISTENPOSITION;
	}

	@Override
	protected WvpWarnungKontextArt getWarnungKontextArtFuerBewerber() {
		return WvpWarnungKontextArt.BEWERBER;
	}

	@Override
	protected WvpWarnungKontext[] getWarnungKontexteFuerBewerber(WvpListenposition listenposition) {
		ArrayList<WvpWarnungKontext> wvpWarnungKontexte = new ArrayList<>();
		wvpWarnungKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.LISTENPOSITION, listenposition.getId()));
		if (listenposition.isBewerberErfasst()) {
			WvpWarnungKontext warnungKontextBewerber = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER,
					listenposition.getBewerberId());
			wvpWarnungKontexte.add(warnungKontextBewerber);
			wvpWarnungKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER,
					warnungKontextBewerber.getObjectId(), warnungKontextBewerber.getListeId()));
			WvpWarnungKontext warnungKontextBewerberAufListe = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER,
					listenposition.getBewerberId(), WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(
							getBewerberDAO().findAllListen(), listenposition.getId()));
			// Skipping equal contexts keeps the same context from being listed twice.
			if (!warnungKontextBewerber.equals(warnungKontextBewerberAufListe)) {
				wvpWarnungKontexte.add(warnungKontextBewerberAufListe);
				wvpWarnungKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER,
						warnungKontextBewerberAufListe.getObjectId(), warnungKontextBewerberAufListe.getListeId()));
			}
		}
		return wvpWarnungKontexte.toArray(new WvpWarnungKontext[wvpWarnungKontexte.size()]);
	}

	@Override
	protected WvpWarnungKontext[] getWarnungKontexteFuerErsatzbewerber(WvpListenposition listenposition) {
		return new WvpWarnungKontext[] {
				new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER, listenposition.getErsatzbewerberId()) };
	}

	@Override
	protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
		// The base class warnings run first, then the Anlagen validation. If the Angaben zu
		// Anlagen are blank, the Anlagen contexts in warnungDAO are left as they were.
		super.aktualisiereWarnungen(anwenderDaten);
		if (anwenderDaten.getAngabenZuAnlagen().isNotBlank()) {
			List<WvpWarnung> warnungenAnlagen = anlagenValidator.validate(anwenderDaten.getAngabenZuAnlagen(),
					AnlagenValidator.WARNUNG_KONTEXT, anwenderDaten);
			warnungDAO.aktualisiereWarnungenFuerKontexte(warnungenAnlagen, AnlagenValidator.WARNUNG_KONTEXT);
		}
	}

	@Override
	protected void pruefeUndAktualisiereDublettenWarnungen(WvpAnwenderDaten anwenderDaten) {
		// The duplicate check covers the whole Bewerber area of the Anwenderdaten, not only the
		// selected list.
		plausibilitaetsPruefer.pruefeBereichBewerber(anwenderDaten);
	}

	@Override
	protected String getListenpositionViewId() {
		return "/bewerber/listenposition.xhtml";
	}

	@Override
	protected String getReihenfolgeBearbeitenViewId() {
		return "/bewerber/reihenfolge-bearbeiten.xhtml";
	}

	@Override
	public boolean isAufstellungsversammlung() {
		return false;
	}

	@Override
	public int getAnzahlBewerber() {
		// If nothing is selected, the count runs over all positions in the Anwenderdaten via
		// getListenpositionen(null).
		return getAnzahlBewerber(listenSessionStore.getListe());
	}

	@Override
	public int getAnzahlErsatzbewerber() {
		return getAnzahlErsatzbewerber(listenSessionStore.getListe());
	}

	public int getAnzahlBewerber(WvpListe liste) {
		return statusErmittler.getAnzahlBewerber(getListenpositionen(liste));
	}

	public int getAnzahlErsatzbewerber(WvpListe liste) {
		return statusErmittler.getAnzahlErsatzbewerber(getListenpositionen(liste));
	}

	/**
	 * Sums the full warning entries of the list, plus the Aufstellungsversammlung,
	 * Vertrauenspersonen and Anlagen warnings when each feature is enabled. Example: 2 entries
	 * plus 1 Niederschrift warning plus 3 Vertrauenspersonen warnings gives 6. The value is cached
	 * per list until reset(), so warnings added later show only after a reset.
	 */
	public Integer getAnzahlWarnungenFuerListe(WvpListe liste) {
		if (warnungenProListe == null) {
			warnungenProListe = new HashMap<>();
		}

		if (!warnungenProListe.containsKey(liste)) {
			int warnungenFuerListe = ermittleWarnungEntriesVollstaendig(liste).size();
			if (statusErmittler.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
				warnungenFuerListe += getWarnungenFuerAufstellungsversammlung(getAufstellungsversammlungFuerListe(liste))
						.size();
			}
			if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
				warnungenFuerListe += getVertrauenspersonenWarnungenFuerListe(liste).size();
			}
			if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(getAnwenderDaten(), getWahl())) {
				warnungenFuerListe += getAnlagenWarnungenFuerListe(liste).size();
			}
			warnungenProListe.put(liste, warnungenFuerListe);
		}
		return warnungenProListe.get(liste);
	}

	public List<WvpListe> getListen() {
		return getAnwenderDaten().getListen();
	}

	public boolean isCreateListeRendered() {
		return !isReadonly() && hasUnzugeordneteGebiete();
	}

	/**
	 * Compares the summed sizes of the assigned-Gebiete lists of all lists with the number of
	 * Listengebiete. Example: 4 Listengebiete and lists with 1 and 2 Gebiete gives 3 < 4, so true.
	 * Sizes are added, not distinct Gebiete counted.
	 */
	public boolean hasUnzugeordneteGebiete() {
		int total = wahlDAO.getListengebiete().size();
		long zugeordnet = getAnwenderDaten().getListen().stream().map(WvpListe::getZugeordneteGebiete)
				.mapToLong(List::size).sum();
		return zugeordnet < total;
	}

	private int getListNumber(WvpListe liste) {
		// Gives a 1-based position in the Anwenderdaten lists. A list not contained there yields
		// 0, because indexOf returns -1.
		return getAnwenderDaten().getListen().indexOf(liste) + 1;
	}

	public String getActiveListName() {
		// With no selection this passes null to the formatter.
		return getListName(getActiveList());
	}

	public String getListName(WvpListe liste) {
		return listenFormatter.formatListenName(liste, getListNumber(liste));
	}

	public String getListGebiete(WvpListe liste) {
		return listenFormatter.formatListenGebiete(liste);
	}

	@Redirect
	public String redirectToWahlkreis() {
		return "/bewerber/liste-hinzufuegen.xhtml";
	}

	public String getDialogConfirmDeleteListeComponentId() {
		return DIALOG_CONFIRM_DELETE_LISTE_COMPONENT_ID;
	}

	public String getDialogConfirmDeleteListeWidgetId() {
		return DIALOG_CONFIRM_DELETE_LISTE_WIDGET_ID;
	}

	/**
	 * Does not delete anything. It only refreshes the confirm dialog and opens it on the client.
	 * The deletion happens in confirmDeleteActiveListe once the user confirms.
	 */
	public void deleteActiveListe() {
		PrimeFaces.current().ajax().update(DIALOG_CONFIRM_DELETE_LISTE_COMPONENT_ID);
		PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_DELETE_LISTE_WIDGET_ID + "').show();");
	}

	/**
	 * The Aufstellungsversammlung is looked up through the active list, so its Niederschrift
	 * warnings and the Aufstellungsversammlung itself must be removed before the store is reset.
	 * Then the list is deleted and the data persisted. reset() selects the first remaining list
	 * through initList. Finally redirectIfNecessary may send the user to the add page, for example
	 * after the last list is deleted in multi-list mode.
	 */
	public void confirmDeleteActiveListe() {
		if (listenSessionStore.isSelected()) {
			if (statusErmittler.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
				WvpAufstellungsversammlung activeAufstellungsversammlung = getActiveAufstellungsversammlung();
				if (activeAufstellungsversammlung != null) {
					warnungDAO.removeWarnungenFuerKontexte(
							NiederschriftValidator.getWarnungKontextFuerNiederschrift(
									activeAufstellungsversammlung.getNiederschrift()));

					getAnwenderDaten().removeAufstellungsversammlung(activeAufstellungsversammlung);
				}
			}

			getBewerberDAO().deleteListe(listenSessionStore.getListe());
			anwenderDatenDAO.persist();

			listenSessionStore.reset();
			reset();
		}
		redirectIfNecessary();
	}

	@Redirect
	public void createListe() {
		// Clears the selection so the add page does not start from the current list.
		listenSessionStore.reset();
		FacesContextUtil.redirectToView("/bewerber/liste-hinzufuegen.xhtml");
	}

	public void setActiveList(WvpListe liste) {
		// reset() runs first because its initList would otherwise re-resolve the selection.
		// Setting the list last makes it the one that stays, and the cleared caches are rebuilt
		// for it.
		reset();
		listenSessionStore.setListe(liste);
	}

	@Nullable
	protected WvpListe getActiveList() {
		return listenSessionStore.getListe();
	}

	public boolean isActiveList(WvpListe liste) {
		// Null-safe comparison, so with nothing selected only a null argument counts as active.
		return Objects.equals(liste, listenSessionStore.getListe());
	}

	@Nullable
	private WvpGebiet getActiveGebiet() {
		return getGebietFuerListe(getActiveList());
	}

	/**
	 * Returns the first of the list's Gebiete that is among wahlDAO.getGebiete(). Returns null for
	 * a null list or when no Gebiet matches.
	 */
	private WvpGebiet getGebietFuerListe(WvpListe liste) {
		if (liste == null) {
			return null;
		}
		return liste.getZugeordneteGebiete(wahlDAO.getGebiete()).stream().findFirst().orElse(null);
	}

	public boolean isMultipleListsRendered() {
		return statusErmittler.isMehrereListenRendered();
	}

	public boolean isBtnChangeWahlkreisRendered() {
		// The change-Wahlkreis and delete buttons both need write access and multi-list mode.
		return !isReadonly() && isMultipleListsRendered();
	}

	public boolean isBtnDeleteListRendered() {
		return !isReadonly() && isMultipleListsRendered();
	}

	@Override
	public void addBewerberToList(List<WvpPersonendaten> selectedEntries) {
		WvpListe liste = listenSessionStore.getListe();

		for (WvpPersonendaten selectedEntry : selectedEntries) {
			WvpListenposition listenposition = createAndPersistBewerberAndListenposition(selectedEntry);

			if (liste != null && listenposition != null) {
				getAnwenderDaten().getListen().stream().filter(liste::equals).findFirst()
						.filter(l -> !l.getListenpositionenIds().contains(listenposition.getId()))
						.ifPresent(l -> l.addListenpositionId(listenposition.getId()));
				if (!liste.getListenpositionenIds().contains(listenposition.getId())) {
					liste.addListenpositionId(listenposition.getId());
				}
			}
		}

		aktualisiereWarnungen(getAnwenderDaten());
		saveAnwenderDaten();
		reset();
	}

	public boolean isKachelnAnzeigen() {
		// Tiles need multi-list mode and at least one enabled tile.
		return isMultipleListsRendered() && (isKachelNiederschriftRendered() || isKachelVertrauenspersonenRendered()
				|| isKachelAngabenZuAnlagenRendered());
	}

	public boolean isKachelNiederschriftRendered() {
		return statusErmittler.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen() && !getAnwenderDaten()
				.getAnwendungZustand().getAufstellungsversammlungErfassungArt().isNichtErfassen();
	}

	public boolean isKachelVertrauenspersonenRendered() {
		return wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen();
	}

	public boolean isKachelAngabenZuAnlagenRendered() {
		return wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(getAnwenderDaten(), getWahl());
	}

	public String getKachelnListeTitel() {
		if (kachelListeTitel == null) {
			kachelListeTitel = bestimmeKachelListeTitel();
		}
		return kachelListeTitel;
	}

	/**
	 * Formats the single active list with its Gebiete. Returns an empty string when nothing is
	 * selected.
	 */
	protected String bestimmeKachelListeTitel() {
		if (listenSessionStore.isSelected()) {
			return listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(getActiveList()));
		}
		return "";
	}

	public String getKachelSummaryNiederschrift() {
		// Order of precedence: a version marked as not to be recorded shows its own message, a
		// filled one shows date and time, and anything else counts as not recorded. A blank date
		// or time is replaced by a localized placeholder rather than left empty.
		WvpAufstellungsversammlung activeAufstellungsversammlung = getActiveAufstellungsversammlung();
		if (activeAufstellungsversammlung != null && activeAufstellungsversammlung.getErfassungArt() != null
				&& activeAufstellungsversammlung.getErfassungArt().isNichtErfassen()) {
			return getMessage("uebersicht.panel.summary.aufstellungsversammlung.nicht.erfassen");
		}
		if (activeAufstellungsversammlung != null && !activeAufstellungsversammlung.isBlank(getAnwenderDaten())) {
			WvpNiederschrift niederschrift = activeAufstellungsversammlung.getNiederschrift();
			String datumDerVersammlung = niederschrift.getDatumDerVersammlung();
			if (StringUtils.isBlank(datumDerVersammlung)) {
				datumDerVersammlung = getMessage("date.unknown");
			}
			String uhrzeitDerVersammlung = niederschrift.getUhrzeitDerVersammlung();
			if (StringUtils.isBlank(uhrzeitDerVersammlung)) {
				uhrzeitDerVersammlung = getMessage("time.unknown");
			}
			return getMessage("liste.panel.summary.aufstellungsversammlung", datumDerVersammlung, uhrzeitDerVersammlung);
		}
		return getMessage("uebersicht.panel.summary.nicht.erfasst");
	}

	public AnwendungBereichStatus getKachelStatusNiederschrift() {
		// Warnings win over any recorded state. A filled version or one marked as not to be
		// recorded counts as ERFASST. A missing version counts as NICHT_ERFASST.
		if (!getKachelStatusDetailsNiederschrift().isEmpty()) {
			return AnwendungBereichStatus.WARNUNG_VORHANDEN;
		}
		WvpAufstellungsversammlung activeAufstellungsversammlung = getActiveAufstellungsversammlung();
		if (activeAufstellungsversammlung != null && (activeAufstellungsversammlung.isNotBlank(getAnwenderDaten())
				|| (activeAufstellungsversammlung.getErfassungArt() != null
						&& activeAufstellungsversammlung.getErfassungArt().isNichtErfassen()))) {
			return AnwendungBereichStatus.ERFASST;
		}
		return AnwendungBereichStatus.NICHT_ERFASST;
	}

	public String getKachelStatusLabelNiederschriftKurz() {
		// The short label depends only on how many detail messages exist.
		return StatusErmittler.getStatusLabelKurz(getKachelStatusDetailsNiederschrift().size());
	}

	public List<String> getKachelStatusDetailsNiederschrift() {
		return getWarnungMessagesForWarnungen(
				getWarnungenFuerAufstellungsversammlung(getActiveAufstellungsversammlung()));
	}

	private List<WvpWarnung> getWarnungenFuerAufstellungsversammlung(
			WvpAufstellungsversammlung aufstellungsversammlung) {
		// With no Aufstellungsversammlung there are no warnings, so the tile shows none.
		if (aufstellungsversammlung == null) {
			return Collections.emptyList();
		}
		return warnungDAO.findWarnungenInKontext(
				NiederschriftValidator.getWarnungKontextFuerNiederschrift(aufstellungsversammlung.getNiederschrift()));
	}

	private WvpAufstellungsversammlung getActiveAufstellungsversammlung() {
		return getAufstellungsversammlungFuerListe(getActiveList());
	}

	private WvpAufstellungsversammlung getAufstellungsversammlungFuerListe(WvpListe liste) {
		// Uses the first Gebiet of the list and the first Aufstellungsversammlung found for it.
		// Returns null if either lookup comes up empty.
		return WvpAnwenderDatenUtil.findAufstellungsversammlungenByGebiet(getAnwenderDaten(), getGebietFuerListe(liste),
				wahlDAO.getListengebiete()).stream().findFirst().orElse(null);
	}

	private List<String> getWarnungMessagesForWarnungen(List<WvpWarnung> warnungen) {
		// Each warning is localized with its parameters. Warnings whose context is a
		// Vertrauensperson kind get the localized kind name and ": " as a prefix, so the tile
		// tells the person roles apart.
		return warnungen.stream().map(warnung -> {
			String lokalisierteWarnung = getMessages().lokalisiere(warnung.getWarnungDetail(), warnung.getParams());
			WvpWarnungKontext warnungKontext = warnung.getWarnungKontext();
			if (warnungKontext != null && warnungKontext.getKontextArt().isVertrauenspersonKontext()) {
				lokalisierteWarnung = getMessage(warnungKontext.getKontextArt()) + ": " + lokalisierteWarnung;
			}
			return lokalisierteWarnung;
		}).collect(Collectors.toList());
	}

	public String getKachelSummaryVertrauenspersonen() {
		final WvpListe activeList = getActiveList();
		if (activeList != null) {
			final List<String> vertrauenspersonIds = activeList.getVertrauenspersonIds();
			if (vertrauenspersonIds == null || vertrauenspersonIds.isEmpty()) {
				return getMessage("uebersicht.panel.summary.nicht.erfasst");
			}

			final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			// Names are joined with " & ", giving for example "A & B" for two found persons. An id
			// without a matching Vertrauensperson contributes an empty string to the join.
			return vertrauenspersonIds.stream().map(id -> {
				WvpVertrauensperson vertrauensperson = WvpAnwenderDatenUtil.findVertrauenspersonById(anwenderDaten, id);
				if (vertrauensperson != null) {
					return personendatenFormatter.formatVornamenTitelNamensbestandteileFamilienname(
							anwenderDaten.getPersonendatenById(vertrauensperson.getPersonendatenId()));
				}
				return "";
			}).collect(Collectors.joining(" & "));
		}
		return "";
	}

	public AnwendungBereichStatus getKachelStatusVertrauenspersonen() {
		final WvpListe activeList = getActiveList();

		if (activeList != null) {
			// Warnings outrank the recorded state, as in the other tiles.
			if (!getKachelStatusDetailsVertrauenspersonen().isEmpty()) {
				return AnwendungBereichStatus.WARNUNG_VORHANDEN;
			}

			final List<String> vertrauenspersonIds = activeList.getVertrauenspersonIds();

			if (vertrauenspersonIds == null || vertrauenspersonIds.isEmpty()) {
				return AnwendungBereichStatus.NICHT_ERFASST;
			}

			return AnwendungBereichStatus.ERFASST;
		}
		return AnwendungBereichStatus.NICHT_ERFASST;
	}

	public String getKachelStatusLabelVertrauenspersonenKurz() {
		return StatusErmittler.getStatusLabelKurz(getKachelStatusDetailsVertrauenspersonen().size());
	}

	public List<String> getKachelStatusDetailsVertrauenspersonen() {
		return getWarnungMessagesForWarnungen(getVertrauenspersonenWarnungenFuerListe(getActiveList()));
	}

	public String getKachelSummaryAnlagen() {
		WvpListe activeList = getActiveList();
		if (activeList != null) {
			WvpAngabenZuAnlagen angabenZuAnlagen = activeList.getAngabenZuAnlagen();
			if (angabenZuAnlagen == null || angabenZuAnlagen.isBlank()) {
				return getMessage("uebersicht.panel.summary.nicht.erfasst");
			}

			// The count is taken from anzahlAnlagenSummierer with the Anwenderdaten and the Wahl,
			// not from the Angaben alone.
			int summeAnlagen = anzahlAnlagenSummierer.getAnzahlAnlagenOderSummeWennNull(angabenZuAnlagen,
					getAnwenderDaten(), getWahl());
			return getMessage("uebersicht.panel.summary.anlagen", summeAnlagen);
		}
		return "";
	}

	public AnwendungBereichStatus getKachelStatusAnlagen() {
		WvpListe activeList = getActiveList();
		if (activeList != null) {
			if (!getKachelStatusDetailsAnlagen().isEmpty()) {
				return AnwendungBereichStatus.WARNUNG_VORHANDEN;
			}
			WvpAngabenZuAnlagen angabenZuAnlagen = activeList.getAngabenZuAnlagen();
			// Null or blank Angaben count as not recorded.
			if (angabenZuAnlagen == null || !angabenZuAnlagen.isNotBlank()) {
				return AnwendungBereichStatus.NICHT_ERFASST;
			}
			return AnwendungBereichStatus.ERFASST;
		}
		return AnwendungBereichStatus.NICHT_ERFASST;
	}

	public String getKachelStatusLabelAnlagenKurz() {
		return StatusErmittler.getStatusLabelKurz(getKachelStatusDetailsAnlagen().size());
	}

	public List<String> getKachelStatusDetailsAnlagen() {
		return getWarnungMessagesForWarnungen(getAnlagenWarnungenFuerListe(getActiveList()));
	}

	private List<WvpWarnung> getVertrauenspersonenWarnungenFuerListe(WvpListe liste) {
		// Keeps only the list's warnings whose context kind is VERTRAUENSPERSON or
		// STELLVERTRETENDE_VERTRAUENSPERSON.
		List<WvpWarnungKontextArt> vertrauenspersonKontextArten = Arrays
				.asList(WvpWarnungKontextArt.VERTRAUENSPERSON, WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON);
		return getWarnungenFuerListe(liste).stream()
				.filter(warnung -> vertrauenspersonKontextArten.contains(warnung.getWarnungKontext().getKontextArt()))
				.collect(Collectors.toList());
	}

	/**
	 * Keeps only the list's warnings with the ANLAGEN context kind.
	 */
	private List<WvpWarnung> getAnlagenWarnungenFuerListe(WvpListe liste) {
		return getWarnungenFuerListe(liste).stream()
				.filter(warnung -> WvpWarnungKontextArt.ANLAGEN.equals(warnung.getWarnungKontext().getKontextArt()))
				.collect(Collectors.toList());
	}

	private List<WvpWarnung> getWarnungenFuerListe(WvpListe liste) {
		if (liste != null) {
			// Warnings are looked up by list id. A null list yields an empty list, so the tile
			// getters can pass getActiveList() unchecked.
			return warnungDAO.findWarnungenByListeId(liste.getId());
		}
		return Collections.emptyList();
	}

	/**
	 * Picks the responsive grid class from the number of visible tiles. Example: 2 tiles give
	 * "col-12 md:col-6", so each takes half the width from medium screens up. A count of 0 falls
	 * through to the default class.
	 */
	public String getUebersichtPanelStyleClass() {
		int anzahlKacheln = 0;
		if (isKachelNiederschriftRendered()) {
			anzahlKacheln++;
		}
		if (isKachelVertrauenspersonenRendered()) {
			anzahlKacheln++;
		}
		if (isKachelAngabenZuAnlagenRendered()) {
			anzahlKacheln++;
		}
		switch (anzahlKacheln) {
			case 1:
				return "col-12";
			case 2:
				return "col-12 md:col-6";
			case 3:
				return "col-12 md:col-6 lg:col-4";
		}
		return "col-12 md:col-6 lg:col-3";
	}

	@Redirect
	public String navigateToNiederschrift() {
		// Both checks add an error message and keep the user on this page instead of navigating.
		if (getActiveList() == null) {
			addErrorMessage("liste.error.keine.liste.selektiert");
			return VIEW_ID;
		}

		WvpGebiet activeGebiet = getActiveGebiet();
		if (activeGebiet == null) {
			addErrorMessage("liste.error.kein.gebiet.zugeordnet");
			return VIEW_ID;
		}

		// An open conversation is closed first, so the Niederschrift page never sees a previous
		// selection.
		if (aufstellungsversammlungConversationStore.isSelected()) {
			aufstellungsversammlungConversationStore.close();
		}

		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		List<WvpAufstellungsversammlung> aufstellungsversammlungenZugeordnet = WvpAnwenderDatenUtil.findAufstellungsversammlungenByGebiet(
				anwenderDaten, activeGebiet, wahlDAO.getListengebiete());
		// A conversation is started only when the Gebiet has an Aufstellungsversammlung, and the
		// first one found is selected. Otherwise the page opens without a conversation.
		if (!aufstellungsversammlungenZugeordnet.isEmpty()) {
			aufstellungsversammlungConversationStore.start();
			aufstellungsversammlungConversationStore.setAufstellungsversammlung(aufstellungsversammlungenZugeordnet
					.get(0));
		}

		return "/aufstellungsversammlung/niederschrift.xhtml";
	}

	@Override
	public void reset() {
		super.reset();
		initList();
		warnungenProListe = null;
		kachelListeTitel = null;
	}

	@Redirect
	public String goBack() {
		return getParentViewId();
	}

	@Override
	public boolean isShowHilfeOnLoad() {
		// For a Direktwahlvorschlag the help never opens automatically, whatever the base class
		// would decide.
		if (isDirektwahlvorschlag()) {
			return false;
		}
		return super.isShowHilfeOnLoad();
	}

	public String getBewerberHilfeDialogSrc() {
		if (isDirektwahlvorschlag()) {
			return "/uebersicht/uebersicht-hilfe.xhtml";
		}
		return "/bewerber/bewerber-hilfe.xhtml";
	}
}
