/*
 * Request-scoped bean named impressumNotTransientView that ties the legal notice page at
 * /impressum-not-transient.xhtml to its base class. It is registered through @View with use case
 * OHNE, and its back navigation leads to the overview page.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

@RequestScoped
@Named(ImpressumNotTransientView.COMPONENT_NAME)
@View(viewId = ImpressumNotTransientView.VIEW_ID, useCase = UseCasePermission.OHNE)
public class ImpressumNotTransientView extends AbstractImpressumView {

	public static final String VIEW_ID = "/impressum-not-transient.xhtml";

	public static final String COMPONENT_NAME = "impressumNotTransientView";

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	public String goBack() {
		return "/uebersicht/uebersicht.xhtml";
	}

}
