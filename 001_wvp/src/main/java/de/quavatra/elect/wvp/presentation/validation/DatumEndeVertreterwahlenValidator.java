/*
 * Checks the end of the delegate-election period against two attributes,
 * beginnZeitraumVertreterwahlen and datumDerVersammlung. Both checks use the inherited
 * isEndeVorBeginn, and each throws its own localized error. A null entered value skips both
 * checks; a missing attribute skips only its own check.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

/**
 * Prüft ob das Ende-Datum des Vertreterwahlzeitraums zulässig ist, das Datum muss gleich oder nach
 * dem Beginn-Datum liegen
 *
 * Außerdem darf das Datum nicht nach dem Datum der Aufstellungsversammlung liegen.
 *
 */
@Named(DatumEndeVertreterwahlenValidator.COMPONENT_NAME)
public class DatumEndeVertreterwahlenValidator extends AbstractDatumValidator {

	public static final String COMPONENT_NAME = "datumEndeVertreterwahlenValidator";

	@Override
	public void validate(final FacesContext facesContext, final UIComponent uiComponent, final Object value)
			throws ValidatorException {

		if (value == null) {
			return;
		}

		final Object beginnZeitraumVertreterwahlen = uiComponent.getAttributes().get("beginnZeitraumVertreterwahlen");
		// The start attribute goes first and the entered value second, so this fires when the
		// inherited check finds the end before the start.
		if (beginnZeitraumVertreterwahlen != null && isEndeVorBeginn(String.valueOf(beginnZeitraumVertreterwahlen),
				String.valueOf(value))) {
			final String errorMessage = getMessages().lokalisiere(
					WvpWarnungDetail.ENDE_ZEITRAUM_VERTRETERWAHLEN_VOR_BEGINN) + ".";
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}

		final Object datumDerVersammlung = uiComponent.getAttributes().get("datumDerVersammlung");
		// The roles shift here: the entered end date takes the first position and the meeting date
		// the second. The error therefore fires when the meeting comes before the end of the
		// period.
		if (datumDerVersammlung != null && isEndeVorBeginn(String.valueOf(value),
				String.valueOf(datumDerVersammlung))) {
			final String errorMessage = getMessages().lokalisiere(
					WvpWarnungDetail.ENDE_ZEITRAUM_VERTRETERWAHLEN_NACH_DATUM_DER_VERSAMMLUNG) + ".";
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}

	}

}
