/*
 * Rejects an invitation date that is not far enough before the record date, which the page passes
 * as the attribute datumDerNiederschrift. The check is skipped when either date is null. It runs
 * only when NiederschriftKonfiguration says a record date is captured.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.NiederschriftKonfiguration;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

/**
 * Prüft Datum der Einladung: Es muss mindestens einen Tag vor dem Datum der Niederschrift liegen
 *
 */
@Named(DatumDerEinladungValidator.COMPONENT_NAME)
public class DatumDerEinladungValidator extends AbstractDatumValidator {

	public static final String COMPONENT_NAME = "datumDerEinladungValidator";

	@Inject
	private transient NiederschriftKonfiguration niederschriftKonfiguration;

	@Override
	public void validate(final FacesContext facesContext, final UIComponent uiComponent, final Object value)
			throws ValidatorException {

		final Object datumDerNiederschrift = uiComponent.getAttributes().get("datumDerNiederschrift");

		if (value == null || datumDerNiederschrift == null) {
			return;
		}

		if (isDatumDerEinladungNichtVorDatumDerNiederschrift(String.valueOf(value),
				String.valueOf(datumDerNiederschrift))) {
			final String errorMessage = getMessages()
					.lokalisiere(WvpWarnungDetail.DATUM_DER_EINLADUNG_NICHT_VOR_DATUM_DER_NIEDERSCHRIFT) + ".";
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

	/**
	 * Calls the inherited day-gap helper with the record date as subject and the invitation date
	 * as reference, requiring getMindAnzahlTageVorDatumDerNiederschrift days. Without the
	 * configuration flag it returns false.
	 */
	public boolean isDatumDerEinladungNichtVorDatumDerNiederschrift(final String datumDerEinladung,
			final String datumDerNiederschrift) {
		if (niederschriftKonfiguration.isDatumDerNiederschriftErfassen()) {
			return isDatumWenigerAlsXTageNachAnderenDaten(getMindAnzahlTageVorDatumDerNiederschrift(),
					datumDerNiederschrift, datumDerEinladung);
		}

		return false;
	}

	/**
	 * Protected so a subclass can require a different gap; the default 1 is the one day named in
	 * the class description.
	 */
	protected int getMindAnzahlTageVorDatumDerNiederschrift() {
		return 1;
	}
}
