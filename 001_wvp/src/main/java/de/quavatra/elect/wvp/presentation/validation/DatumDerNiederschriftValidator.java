/*
 * Rejects a record date before the meeting date, which is passed as the attribute
 * datumDerVersammlung. The check is skipped when either value is null.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Prüft Datum der Niederschrift: Es darf nicht vor dem Datum der Partei - Versammlung liegen
 *
 */
@Named(DatumDerNiederschriftValidator.COMPONENT_NAME)
public class DatumDerNiederschriftValidator extends AbstractDatumValidator {

	public static final String COMPONENT_NAME = "datumDerNiederschriftValidator";

	@Override
	public void validate(final FacesContext facesContext, final UIComponent uiComponent, final Object value)
			throws ValidatorException {

		final Object datumDerVersammlung = uiComponent.getAttributes().get("datumDerVersammlung");
		if (value == null || datumDerVersammlung == null) {
			return;
		}

		// Both values go through toString, so a non-String attribute is compared by its text form.
		if (isDatumDerNiederschriftVorDatumDerVersammlung(value.toString(), datumDerVersammlung.toString())) {
			final String errorMessage = getMessages()
					.lokalisiere(WvpWarnungDetail.DATUM_DER_NIEDERSCHRIFT_VOR_DATUM_DER_VERSAMMLUNG) + ".";
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}

	}

	/**
	 * Both texts must be non-blank and parse with the inherited parser; only then does a strictly
	 * earlier record date return true, so a record on the meeting day passes. If either date fails
	 * to parse, the result is false and no error is reported.
	 */
	public boolean isDatumDerNiederschriftVorDatumDerVersammlung(final String datumDerNiederschrift,
			final String datumDerVersammlung) {
		if (StringUtils.isNotBlank(datumDerNiederschrift) && StringUtils.isNotBlank(datumDerVersammlung)) {

			try {
				final Date niederschriftAm = parseAndNormalizeDate(datumDerNiederschrift);
				final Date versammlungAm = parseAndNormalizeDate(datumDerVersammlung);

				return niederschriftAm.before(versammlungAm);

			} catch (final ParseException e) {
				return false;
			}
		}

		return false;
	}
}
