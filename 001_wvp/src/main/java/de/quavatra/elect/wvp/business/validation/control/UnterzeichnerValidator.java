/*
 * Returns the warnings for one signer (WvpUnterzeichner), but only when the injected
 * WahlvorschlagKonfiguration says signers are captured. In that case a null signer gives a single
 * WAHLVORSCHLAGSUNTERZEICHNER_FEHLT warning. A present signer has its personal data checked by
 * PersonendatenValidator, and its Funktion checked for blankness.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>Validiert den Wahlvorschlagsunterzeichner.</p>
 *
 */
public class UnterzeichnerValidator extends AbstractValidator implements WvpEntityValidator<WvpUnterzeichner>, Serializable {

	@Inject
	private transient PersonendatenValidator personendatenValidator;

	@Inject
	private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

	@Override
	public List<WvpWarnung> validate(final WvpUnterzeichner unterzeichner, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten) {
		List<WvpWarnung> warnungen = new ArrayList<>();

		// With the flag off, nothing is checked and an empty list comes back, even for a null
		// signer.
		if (wahlvorschlagKonfiguration.isWahlvorschlagsunterzeichnendeErfassen()) {
			if (unterzeichner == null) {
				warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.WAHLVORSCHLAGSUNTERZEICHNER_FEHLT));
			} else {
				// The personal data depend on anwenderDaten and on whether the context kind is an
				// Aufstellungsversammlung context, so one signer can yield different data per
				// context.
				final WvpPersonendaten personendaten = unterzeichner.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext());
				// requireNonNull makes a signer without resolvable personal data throw
				// NullPointerException instead of producing a warning.
				warnungen.addAll(personendatenValidator.validate(Objects.requireNonNull(personendaten), warnungKontext, false, false, false));
				addWarnungIfBlank(personendaten.getFunktion(), WvpWarnungDetail.FUNKTION_FEHLT, warnungKontext, warnungen);
			}
		}

		return warnungen;
	}

}
