/*
 * Translates a submission status into the page path of the matching wizard step, used as a
 * redirect outcome. The parameterless method reads the status stored in the user data through the
 * DAO and routes it through the same mapping.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;

import jakarta.inject.Inject;
import jakarta.inject.Named;

@Named(AbgabeWizardNavigator.COMPONENT_NAME)
public class AbgabeWizardNavigator {

	public static final String COMPONENT_NAME = "abgabeWizardNavigator";

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	@Redirect
	public String navigateToAbgabeStatus(WvpAbgabeStatus abgabeStatus) {
		// A null outcome makes JSF redisplay the current view instead of navigating.
		if (abgabeStatus == null) {
			return null;
		}
		switch (abgabeStatus) {
			case INITIAL:
				return AbgabeView.VIEW_ID;
			case PLAUSIBILITAETSPRUEFUNG:
				return "/abgabe/plausibilitaetspruefung.xhtml";
			case FINALISIEREN:
				return "/abgabe/finalisieren.xhtml";
			case AUSDRUCKEN:
				return "/abgabe/ausdrucken.xhtml";
			case UNTERSCHREIBEN:
				return "/abgabe/unterschreiben.xhtml";
			case EINREICHEN:
				return "/abgabe/einreichen.xhtml";
			// A finished submission still opens the einreichen page, shared with EINREICHEN.
			case EINGEREICHT:
				return "/abgabe/einreichen.xhtml";
			default:
				return null;
		}
	}

	@Redirect
	public String navigateToAbgabeStatusGespeichert() {
		// Uses the persisted current status, so the redirect follows what was last saved.
		return navigateToAbgabeStatus(anwenderDatenDAO.getAnwenderDaten().getAbgabe().getAbgabeStatusAktuell());
	}
}
