/*
 * Backs the page for entering Vertrauenspersonen and adds to the shared base view a per-list mode
 * that WahlvorschlagKonfiguration switches on. In that mode the list held in ListenSessionStore
 * decides what is shown and changed. Reads filter the user data by that list's stored person ids,
 * saving links the new id to the list, deleting unlinks it, and the warning contexts carry the
 * list id. With the mode off, every lookup and write goes straight to the base class. A status
 * flag from StatusErmittler chooses the parent page and whether titles name the active list.
 */
package de.quavatra.elect.wvp.presentation.vertrauensperson;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.PreConditionCheck;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.business.formatter.control.ListenFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.validation.control.VertrauenspersonValidator;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AbstractVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(VertrauenspersonenView.COMPONENT_NAME)
@View(viewId = "/vertrauensperson/vertrauenspersonen.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class VertrauenspersonenView extends AbstractVertrauenspersonenView {

	public static final String VIEW_ID = "/vertrauensperson/vertrauenspersonen.xhtml";

	public static final String COMPONENT_NAME = "vertrauenspersonenView";

	/**
	 * Injected services are transient, so they are not serialized with the view-scoped state of
	 * this bean.
	 */
	@Inject
	private transient VertrauenspersonDAO vertrauenspersonDAO;
	@Inject
	private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;
	@Inject
	private transient ListenSessionStore listenSessionStore;
	@Inject
	private transient ListenFormatter listenFormatter;
	@Inject
	private transient StatusErmittler statusErmittler;

	/**
	 * Nothing happens when per-list mode is off or a list is already selected. The methods below
	 * call this again whenever they find no active list.
	 */
	@PreConditionCheck
	public void redirectIfNecessary() {
		// Without a selected list: go back to the parent view, or fall back to the first list
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen() && !listenSessionStore.isSelected()) {
			// With the list-tile start page, a missing selection is an error, and the user is sent
			// back to the list page with a message.
			if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
				addErrorMessage("liste.error.keine.liste.selektiert");
				FacesContextUtil.redirectToView(getParentViewId());
			} else {
				// Otherwise the first list of the user data is selected silently. When the user
				// has no lists, nothing is selected and no redirect happens.
				getAnwenderDaten().getListen().stream().findFirst().ifPresent(listenSessionStore::setListe);
			}
		}
	}

	/**
	 * Builds a two-level trail: the parent page, whose target comes from getParentViewId, followed
	 * by this page with the placeholder URL #.
	 */
	@Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		DefaultMenuItem wahlvorschlagItem = new DefaultMenuItem();
		wahlvorschlagItem.setValue(getMessage("wahlvorschlag.page.title"));
		wahlvorschlagItem.setUrl(getUrlTo(getParentViewId()));
		breadcrumbsModel.getElements().add(wahlvorschlagItem);

		DefaultMenuItem vertrauenspersonenItem = new DefaultMenuItem();
		vertrauenspersonenItem.setValue(getMessage("vertrauenspersonen.page.breadcrumb"));
		vertrauenspersonenItem.setUrl("#");
		breadcrumbsModel.getElements().add(vertrauenspersonenItem);
	}

	/**
	 * With list tiles, title and header name the active list, passed to ListenFormatter as a
	 * one-element list. Otherwise a fixed text is used.
	 */
	public String getPageTitle() {
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
			return getMessage("vertrauenspersonen.page.title.je.liste",
					listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(getActiveList())));
		}
		return getMessage("vertrauenspersonen.page.title");
	}

	public String getPageHeader() {
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
			return getMessage("vertrauenspersonen.page.header.je.liste",
					listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(getActiveList())));
		}
		return getMessage("vertrauenspersonen.page.header");
	}

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	/**
	 * The redirect and the breadcrumb both read their target from here, so they always agree.
	 */
	@Override
	protected String getParentViewId() {
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
			return "/bewerber/liste.xhtml";
		}
		return "/wahlvorschlag/wahlvorschlag.xhtml";
	}

	@Override
	public boolean isAufstellungsversammlung() {
		return false;
	}

	@Override
	protected AbstractVertrauenspersonDAO getVertrauenspersonDAO() {
		return vertrauenspersonDAO;
	}

	/**
	 * In per-list mode each find method picks its role only from the persons of the active list,
	 * so persons linked only to other lists are not found. Otherwise the base lookup runs.
	 */
	@Override
	protected WvpVertrauensperson findVertrauensperson() {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			return WvpAnwenderDatenUtil.findVertrauensperson(getVertrauenspersonenFromAnwenderDaten(getAnwenderDaten()));
		}
		return super.findVertrauensperson();
	}

	@Override
	protected List<WvpVertrauensperson> findStellvertretendeVertrauenspersonen() {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(getVertrauenspersonenFromAnwenderDaten(getAnwenderDaten()));
		}
		return super.findStellvertretendeVertrauenspersonen();
	}

	@Override
	protected List<WvpVertrauensperson> findErsatzVertrauenspersonen() {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			return WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(getVertrauenspersonenFromAnwenderDaten(getAnwenderDaten()));
		}
		return super.findErsatzVertrauenspersonen();
	}

	@Override
	protected List<WvpVertrauensperson> findErsatzStellvertretendeVertrauenspersonen() {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			return WvpAnwenderDatenUtil.findErsatzStellvertretendeVertrauenspersonen(getVertrauenspersonenFromAnwenderDaten(getAnwenderDaten()));
		}
		return super.findErsatzStellvertretendeVertrauenspersonen();
	}

	@Override
	protected List<WvpVertrauensperson> getVertrauenspersonenFromAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			WvpListe activeList = getActiveList();
			if (activeList != null) {
				// The session list is looked up again by id in the given data, and its ids are
				// mapped to persons in their stored order. If the data has no list with that id,
				// the result is empty.
				return Optional.ofNullable(WvpAnwenderDatenUtil.findListeById(anwenderDaten, activeList.getId()))
						.map(WvpListe::getVertrauenspersonIds).orElse(Collections.emptyList()).stream()
						.map(id -> WvpAnwenderDatenUtil.findVertrauenspersonById(anwenderDaten, id))
						.collect(Collectors.toList());
			} else {
				// After the redirect check, the method falls through and returns all persons of
				// the data, unfiltered.
				redirectIfNecessary();
			}
		}

		return anwenderDaten.getVertrauenspersonen();
	}

	@Override
	protected void persistiereVertrauensperson(WvpVertrauensperson vertrauensperson) {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			WvpListe activeList = getActiveList();
			if (activeList == null) {
				// With no active list the redirect check runs, but the person is still handed to
				// the base class below.
				redirectIfNecessary();
			} else {
				// The id is linked to the list instance found in the user data, not to the one
				// held by the session store. A list missing from the data is left untouched.
				WvpListe aktiveListeInAnwenderDaten = WvpAnwenderDatenUtil.findListeById(getAnwenderDaten(),
						activeList.getId());
				if (aktiveListeInAnwenderDaten != null) {
					aktiveListeInAnwenderDaten.addVertrauenspersonId(vertrauensperson.getId());
				}
			}
		}

		super.persistiereVertrauensperson(vertrauensperson);
	}

	@Override
	protected void loescheVertrauenspersonInAnwenderDaten(WvpVertrauensperson vertrauensperson) {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			WvpListe activeList = getActiveList();
			if (activeList == null) {
				redirectIfNecessary();
			} else {
				// The inverse of persistiereVertrauensperson: the id is unlinked from the list in
				// the user data before the base class deletes the person.
				WvpListe aktiveListeInAnwenderDaten = WvpAnwenderDatenUtil.findListeById(getAnwenderDaten(),
						activeList.getId());
				if (aktiveListeInAnwenderDaten != null) {
					aktiveListeInAnwenderDaten.removeVertrauenspersonId(vertrauensperson.getId());
				}
			}
		}

		super.loescheVertrauenspersonInAnwenderDaten(vertrauensperson);
	}

	@Override
	protected WvpWarnungKontext getWarnungKontextVertrauensperson() {
		WvpWarnungKontext warnungKontext = VertrauenspersonValidator.WARNUNG_KONTEXT_VERTRAUENSPERSON;
		warnungKontext = addListeIdToWarnungKontext(warnungKontext);
		return warnungKontext;
	}

	@Override
	protected WvpWarnungKontext getWarnungKontextStellvertretendeVertrauensperson() {
		WvpWarnungKontext warnungKontext = VertrauenspersonValidator.WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON;
		warnungKontext = addListeIdToWarnungKontext(warnungKontext);
		return warnungKontext;
	}

	/**
	 * The shared constant is never changed. In per-list mode a new context is built with the same
	 * kind, null as the second value, and the active list id. Without an active list, the constant
	 * is returned as is after the redirect check.
	 */
	private WvpWarnungKontext addListeIdToWarnungKontext(WvpWarnungKontext warnungKontext) {
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			WvpListe activeList = getActiveList();
			if (activeList == null) {
				redirectIfNecessary();
			} else {
				warnungKontext = new WvpWarnungKontext(warnungKontext.getKontextArt(), null, activeList.getId());
			}
		}
		return warnungKontext;
	}

	/**
	 * Both Ersatz roles return null in either mode.
	 */
	@Override
	protected WvpWarnungKontext getWarnungKontextErsatzVertrauensperson() {
		return null;
	}

	@Override
	protected WvpWarnungKontext getWarnungKontextErsatzStellvertretendeVertrauensperson() {
		return null;
	}

	/**
	 * Null when no list is selected; the callers above check for this and fall back to
	 * redirectIfNecessary.
	 */
	@Nullable
	protected WvpListe getActiveList() {
		return listenSessionStore.getListe();
	}
}
