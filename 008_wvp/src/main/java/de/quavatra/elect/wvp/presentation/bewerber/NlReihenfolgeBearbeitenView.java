/*
 * Replaces the base reorder view by CDI specialization and hides the button for updating positions
 * by always returning false.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

@Specializes
@ViewScoped
@View(viewId = "/bewerber/reihenfolge-bearbeiten.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlReihenfolgeBearbeitenView extends ReihenfolgeBearbeitenView {

	public boolean isBtnPositionenAktualisierenRendered() {
		return false;
	}
}
