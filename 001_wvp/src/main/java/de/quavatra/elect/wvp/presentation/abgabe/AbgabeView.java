/*
 * View-scoped, named bean for the first step of the submission wizard, bound to its page path and
 * guarded by the use-case permission in its annotation. It fills the hooks of its abstract base
 * with a single breadcrumb entry, the fixed status INITIAL and its own view ID.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@Named(AbgabeView.COMPONENT_NAME)
@ViewScoped
@View(viewId = AbgabeView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class AbgabeView extends AbstractAbgabeView {

	public static final String VIEW_ID = "/abgabe/abgabe.xhtml";
	public static final String COMPONENT_NAME = "abgabeView";

	@Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		DefaultMenuItem abgabeItem = new DefaultMenuItem();
		abgabeItem.setValue(getMessage("abgabe.page.title"));
		// The "#" URL leaves the entry without a target page, since it stands for the page being
		// shown.
		abgabeItem.setUrl("#");
		breadcrumbsModel.getElements().add(abgabeItem);
	}

	@Override
	public WvpAbgabeStatus getAbgabeStatus() {
		// Fixed, because this page is the wizard's first step; the navigator maps INITIAL back to
		// VIEW_ID.
		return WvpAbgabeStatus.INITIAL;
	}

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}
}
