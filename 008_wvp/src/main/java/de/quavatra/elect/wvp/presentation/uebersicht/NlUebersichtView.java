/*
 * Replaces the general overview view through CDI specialization, for the same page and use-case
 * permission. It changes one thing: the Aufstellungsversammlung panel is hidden.
 */
package de.quavatra.elect.wvp.presentation.uebersicht;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

/**
 * Subclass für Nl-spezifische Anpassungen in der Übersicht.
 */
@Specializes
@ViewScoped
@View(viewId = "/uebersicht/uebersicht.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlUebersichtView extends UebersichtView {

	@Override
	public boolean isAufstellungsversammlungPanelRendered() {
		// Constant false, so the page hides this panel whatever the data holds.
		return false;
	}
	
}
