/*
 * Checks a person's personal data and returns warnings: surname, first names, title and,
 * optionally, the address. The interface method applies fixed flags. The five-argument method lets
 * callers choose a presence-only mode, which checks only that required fields are filled and skips
 * title and first-name format checks. That mode is also passed on to the address validator.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.validation.TitelValidator;
import de.quavatra.elect.wvp.presentation.validation.VornamenVollstaendigValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonendatenValidator extends AbstractValidator
		implements WvpEntityValidator<WvpPersonendaten>, Serializable {

	@Inject
	protected transient AnschriftValidator anschriftValidator;

	@Inject
	private transient TitelValidator titelValidator;

	@Inject
	private transient VornamenVollstaendigValidator vornamenVollstaendigValidator;

	/**
	 * Fixed flags: the address is validated and full format checks run, since presence-only is
	 * false.
	 */
	@Override
	public List<WvpWarnung> validate(final WvpPersonendaten personendaten, final WvpWarnungKontext warnungKontext,
			final WvpAnwenderDaten anwenderDaten) {
		return validate(personendaten, warnungKontext, false, true, false);
	}

	public List<WvpWarnung> validate(final WvpPersonendaten personendaten, final WvpWarnungKontext warnungKontext,
			final boolean validateVornamenVollstaendig, final boolean validateAnschrift,
			boolean nurVorhandenseinVonPflichtangaben) {
		final List<WvpWarnung> warnungen = new ArrayList<>();

		addWarnungIfBlank(personendaten.getFamilienname(), WvpWarnungDetail.FAMILIENNAME_FEHLT, warnungKontext,
				warnungen);

		validateVornamen(personendaten, warnungKontext, warnungen, validateVornamenVollstaendig,
				nurVorhandenseinVonPflichtangaben);

		if (!nurVorhandenseinVonPflichtangaben) {
			addWarnungIfFalse(titelValidator.isValidTitel(personendaten.getTitel()), WvpWarnungDetail.TITEL_UNZULAESSIG, warnungKontext, warnungen);
		}
		if (validateAnschrift) {
			// A non-blank address is checked field by field by the address validator. A blank one
			// yields a single ANSCHRIFT_FEHLT warning instead.
			if (personendaten.getAnschrift().isNotBlank()) {
				warnungen.addAll(anschriftValidator.validate(personendaten.getAnschrift(), warnungKontext, nurVorhandenseinVonPflichtangaben));
			} else {
				warnungen.add(
						new WvpWarnung(warnungKontext, WvpWarnungDetail.ANSCHRIFT_FEHLT));
			}
		}

		return warnungen;
	}

	protected void validateVornamen(final WvpPersonendaten personendaten, final WvpWarnungKontext warnungKontext,
									final List<WvpWarnung> warnungen, boolean validateVornamenVollstaendig, boolean nurVorhandenseinVonPflichtangaben) {
		// The presence check runs in every mode. The format check below runs only when not in
		// presence-only mode.
		addWarnungIfBlank(personendaten.getVornamenVollstaendig(), WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_FEHLT,
				warnungKontext, warnungen);
		if (nurVorhandenseinVonPflichtangaben) {
			return;
		}
		addWarnungIfFalse(vornamenVollstaendigValidator.isValidVornamenVollstaendig(personendaten.getVornamenVollstaendig()), WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_UNZULAESSIG, warnungKontext, warnungen);

	}

}
