/*
 * Backs the page for editing one list position in the regular candidate workflow. It plugs the
 * concrete candidate and trust-person DAOs, warning contexts and page ids into
 * AbstractListenpositionView. It builds the breadcrumb trail from the status checker's start-page
 * setting and caches the form's required field ids on first use. It also extends the warning
 * refresh with attachment warnings, which run after the inherited checks.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.AnlagenValidator;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AbstractVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(ListenpositionView.COMPONENT_NAME)
@View(viewId = ListenpositionView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class ListenpositionView extends AbstractListenpositionView {

	public static final String VIEW_ID = "/bewerber/listenposition.xhtml";
	public static final String COMPONENT_NAME = "listenpositionView";

	/**
	 * Transient, so the injected services are left out when the view-scoped bean is serialized.
	 */
	@Inject
	private transient BewerberDAO bewerberDAO;

	@Inject
	private transient VertrauenspersonDAO vertrauenspersonDAO;

	@Inject
	private transient AnlagenValidator anlagenValidator;

	@Inject
	private transient StatusErmittler statusErmittler;
	
	/**
	 * Gecachte IDs der Pflichtfelder.
	 */
	protected List<String> requiredComponentIds;
	
	@Override
	protected String getViewId() {
		return VIEW_ID;
	}
	
	@Override
	protected String getParentViewId() {
		return "/bewerber/liste.xhtml";
	}
	
	/**
	 * Appends two or three items in order. When the list tile replaces the nomination on the start
	 * page, no nomination item is added and the list item takes the nomination page title;
	 * otherwise a nomination link comes first. The current position always comes last, titled by
	 * getPageTitle and linked to "#".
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
		// Liste der Bewerber
		final DefaultMenuItem listeItem = new DefaultMenuItem();
		listeItem.setValue(getMessage(listePageMsgKey));
		listeItem.setUrl(getUrlTo("/bewerber/liste.xhtml"));
		// Turns off escaping, so the list label's message text is rendered as markup rather than
		// as literal characters.
		listeItem.setEscape(false);
		breadcrumbsModel.getElements().add(listeItem);
		
		// 3. Breadcrumb
		final DefaultMenuItem listenpositionItem = new DefaultMenuItem();
		listenpositionItem.setValue(getPageTitle());
		listenpositionItem.setUrl("#");
		breadcrumbsModel.getElements().add(listenpositionItem);
	}
	
	@Override
	protected AbstractBewerberDAO getBewerberDAO() {
		return bewerberDAO;
	}

	@Override
	protected AbstractVertrauenspersonDAO getVertrauenspersonDAO() {
		return vertrauenspersonDAO;
	}

	@Override
	public boolean isAufstellungsversammlung() {
		return false;
	}

	@Override
	public WvpWarnungKontextArt getWarnungKontextArtBewerber() {
		return WvpWarnungKontextArt.BEWERBER;
	}

	@Override
	public WvpWarnungKontextArt getWarnungKontextArtListenposition() {
		return WvpWarnungKontextArt.LISTENPOSITION;
	}

	@Override
	protected WvpVertrauensperson findVertrauenspersonById(final String vertrauenspersonId) {
		return WvpAnwenderDatenUtil.findVertrauenspersonById(getAnwenderDaten(), vertrauenspersonId);
	}

	/**
	 * Asks the form builder once and keeps its list for later calls. Because the check is for
	 * null, a builder that returns null would be asked again on every call.
	 */
	@Override
	protected List<String> getRequiredComponentIds() {
		if (requiredComponentIds == null) {
			requiredComponentIds = getViewFormBuilder().getRequiredComponentIds();
		}
		return requiredComponentIds;
	}

	/**
	 * Runs the inherited warning refresh first. Then, only if attachment details are filled in, it
	 * validates them and replaces the stored warnings for the attachment context. With blank
	 * details, warnings already stored for that context are left as they were.
	 */
	@Override
	protected void aktualisiereWarnungen(final WvpAnwenderDaten anwenderDaten) {
		
		super.aktualisiereWarnungen(anwenderDaten);
		
		if (anwenderDaten.getAngabenZuAnlagen().isNotBlank()) {
			
			// Warnungen auf den Anlagen-Feldern
			final List<WvpWarnung> warnungenAnlagen = anlagenValidator.
					validate(anwenderDaten.getAngabenZuAnlagen(), AnlagenValidator.WARNUNG_KONTEXT, anwenderDaten);
			warnungDAO.aktualisiereWarnungenFuerKontexte(
					warnungenAnlagen,
					AnlagenValidator.WARNUNG_KONTEXT);
			
		}
		
	}
	
	/**
	 * Picks the help dialog page: the overview help for direct nominations, the candidate help
	 * otherwise.
	 */
	public String getBewerberHilfeDialogSrc() {
		// Für Direktwahlvorschläge gibt es einen anderen Hilfetext
		if (isDirektwahlvorschlag()) {
			return "/uebersicht/uebersicht-hilfe.xhtml";
		}
		return "/bewerber/bewerber-hilfe.xhtml";
	}
	
}
