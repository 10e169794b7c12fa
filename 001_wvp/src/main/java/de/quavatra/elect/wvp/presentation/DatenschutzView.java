/*
 * Request-scoped bean named datenschutzView that ties the privacy page at /datenschutz.xhtml to
 * its base class. It is registered through @View with use case OHNE, and its back navigation is a
 * redirect to the login page.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

@RequestScoped
@Named(DatenschutzView.COMPONENT_NAME)
@View(viewId = DatenschutzView.VIEW_ID, useCase = UseCasePermission.OHNE)
public class DatenschutzView extends AbstractDatenschutzView {

	public static final String VIEW_ID = "/datenschutz.xhtml";

	public static final String COMPONENT_NAME = "datenschutzView";

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	@Redirect
	public String goBack() {
		return "/security/login.xhtml";
	}

}
