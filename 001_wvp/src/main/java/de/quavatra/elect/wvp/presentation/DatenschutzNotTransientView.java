/*
 * Request-scoped bean named datenschutzNotTransientView that ties the privacy page at
 * /datenschutz-not-transient.xhtml to its base class. It is registered through @View with use case
 * OHNE, and its back navigation is a redirect to the overview page.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

@RequestScoped
@Named(DatenschutzNotTransientView.COMPONENT_NAME)
@View(viewId = DatenschutzNotTransientView.VIEW_ID, useCase = UseCasePermission.OHNE)
public class DatenschutzNotTransientView extends AbstractDatenschutzView {

	public static final String VIEW_ID = "/datenschutz-not-transient.xhtml";

	public static final String COMPONENT_NAME = "datenschutzNotTransientView";

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	@Redirect
	public String goBack() {
		return "/uebersicht/uebersicht.xhtml";
	}

}
