/*
 * Backs the page for changing the order of positions on the regular candidate list. It supplies
 * page ids, the candidate DAO and the plausibility check to AbstractReihenfolgeBearbeitenView.
 * Positions come from the list currently selected in the session store when there is one, and
 * otherwise from the inherited lookup. Breadcrumbs follow the same start-page rule as the
 * list-position page.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(ReihenfolgeBearbeitenView.COMPONENT_NAME)
@View(viewId = ReihenfolgeBearbeitenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class ReihenfolgeBearbeitenView extends AbstractReihenfolgeBearbeitenView {

	public static final String VIEW_ID = "/bewerber/reihenfolge-bearbeiten.xhtml";
	public static final String COMPONENT_NAME = "reihenfolgeBearbeitenView";

	@Inject
	private transient BewerberDAO bewerberDAO;

	@Inject
	private transient PlausibilitaetsPruefer plausibilitaetsPruefer;
	
	/**
	 * Session-held list selection; when it reports a selection, that list decides which positions
	 * are loaded.
	 */
	@Inject
	private transient ListenSessionStore listenSessionStore;
	
	@Inject
	private transient StatusErmittler statusErmittler;

	/**
	 * Produces nomination, list and reorder items when the list tile does not replace the
	 * nomination on the start page. Otherwise the nomination item is dropped and the list item
	 * takes the nomination page title. The last item links to "#", as it names the current page.
	 */
	@Override
	protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
		
		String listePageMsgKey = "liste.page.breadcrumb"; 
		
		if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite() ) {
			// Dann ist die Liste wirklich die Startseite
			listePageMsgKey = "wahlvorschlag.page.title";
			
		} else {
			
			// 1. Breadcrumb 
			// Wahlvorschlag
			final DefaultMenuItem wahlvorschlagItem = new DefaultMenuItem();
			wahlvorschlagItem.setValue(getMessage("wahlvorschlag.page.title"));
			wahlvorschlagItem.setUrl(getUrlTo("/wahlvorschlag/wahlvorschlag.xhtml"));
			breadcrumbsModel.getElements().add(wahlvorschlagItem);
			
		};
		
		// 2. Breadcrumb
		// Liste
		final DefaultMenuItem listeItem = new DefaultMenuItem();
		listeItem.setValue(getMessage(listePageMsgKey));
		listeItem.setUrl(getUrlTo("/bewerber/liste.xhtml"));
		// Renders the list label without escaping, so markup in that message text takes effect.
		listeItem.setEscape(false);
		breadcrumbsModel.getElements().add(listeItem);

		// 3. Breadcrumb
		// Reihenfolge bearbeiten
		final DefaultMenuItem reihenfolgeBearbeitenItem = new DefaultMenuItem();
		reihenfolgeBearbeitenItem.setValue(getMessage("reihenfolge.bearbeiten.page.breadcrumb"));
		reihenfolgeBearbeitenItem.setUrl("#");
		breadcrumbsModel.getElements().add(reihenfolgeBearbeitenItem);
	}
	
	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	protected String getParentViewId() {
		return "/bewerber/liste.xhtml";
	}

	@Override
	protected AbstractBewerberDAO getBewerberDAO() {
		return bewerberDAO;
	}

	@Override
	public boolean isAufstellungsversammlung() {
		return false;
	}

	/**
	 * Queries the DAO with the selected list on every call, without caching, and falls back to the
	 * base class when nothing is selected.
	 */
	@Override
	protected List<WvpListenposition> getListenpositionen() {
		if (listenSessionStore.isSelected()) {
			return getBewerberDAO().findListenpositionenByListe(listenSessionStore.getListe());
		}
		return super.getListenpositionen();
	}

	/**
	 * Delegates the candidate-area check to the injected plausibility checker, passing the given
	 * user data unchanged.
	 */
	@Override
	protected void pruefeBereichBewerber(final WvpAnwenderDaten anwenderDaten) {
		plausibilitaetsPruefer.pruefeBereichBewerber(anwenderDaten);
	}
	
}
