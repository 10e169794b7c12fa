/*
 * Request-scoped bean named barrierefreiheitNotTransientView that ties the accessibility page at
 * /barrierefreiheit-not-transient.xhtml to its base class. It is registered through @View with use
 * case OHNE, and its back navigation leads to the overview page.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

@RequestScoped
@Named(BarrierefreiheitNotTransientView.COMPONENT_NAME)
@View(viewId = BarrierefreiheitNotTransientView.VIEW_ID, useCase = UseCasePermission.OHNE)
public class BarrierefreiheitNotTransientView extends AbstractBarrierefreiheitView {

	public static final String VIEW_ID = "/barrierefreiheit-not-transient.xhtml";

	public static final String COMPONENT_NAME = "barrierefreiheitNotTransientView";

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	public String goBack() {
		return "/uebersicht/uebersicht.xhtml";
	}

}
