/*
 * Named view-scoped bean for the page that adds or edits a Liste, registered under its view id
 * with the ANWENDUNG_BENUTZEN permission. It plugs the user's Listen, its own view id and the
 * Liste overview as return target into the shared base class, and it builds the breadcrumb trail.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(value = ListeHinzufuegenView.COMPONENT_NAME)
@View(viewId = ListeHinzufuegenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class ListeHinzufuegenView extends AbstractListeHinzufuegenView {

	public static final String VIEW_ID = "/bewerber/liste-hinzufuegen.xhtml";
	public static final String COMPONENT_NAME = "listeHinzufuegenView";

	@Inject
	private transient StatusErmittler statusErmittler;

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		// When isKachelListeErsetztWahlvorschlagAufStartseite is true, the Liste crumb takes the
		// Wahlvorschlag title and no separate Wahlvorschlag crumb is added; otherwise the trail is
		// Wahlvorschlag, Liste, current page.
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
		listeItem.setUrl(getUrlTo("/bewerber/liste.xhtml"));
		breadcrumbsModel.getElements().add(listeItem);

		// The last crumb points at the current page, and its title depends on whether a new Liste
		// is being created; setEscape(false) renders the message text without HTML escaping.
		String listeHinzufuegenMsgKey = isNeueListe() ? "liste.hinzufuegen.breadcrumb"
			: "liste.bearbeiten.breadcrumb";
		DefaultMenuItem listeHinzufuegenItem = new DefaultMenuItem();
		listeHinzufuegenItem.setValue(getMessage(listeHinzufuegenMsgKey));
		listeHinzufuegenItem.setUrl("#"); // Aktuelle Seite
		listeHinzufuegenItem.setEscape(false);
		breadcrumbsModel.getElements().add(listeHinzufuegenItem);
	}

	@Override
	protected List<WvpListe> getListen() {
		return getAnwenderDaten().getListen();
	}

	@Override
	protected String getParentViewId() {
		return "/bewerber/liste.xhtml";
	}

}
