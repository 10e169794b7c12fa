/*
 * Specializes the base data validator for NL. The political group, the Kennwort and the privileged
 * type are validated only when the proposal type is not "ohne Kennwort". Validation of the list
 * input type depends on how many list areas the election has. Warnings are appended to the
 * caller's list through the inherited add helpers, and the NL-specific Kennwort and
 * registering-person rules come from the two injected presentation validators.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.validation.NlKennwortValidator;
import de.quavatra.elect.wvp.presentation.validation.NlRegistrierendePersonValididator;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.List;

/**
 * NL-Implementierung der Basisdaten-Validator-Klasse.
 */
@Specializes
public class NlBasisdatenValidator extends BasisdatenValidator {

	@Inject
	private transient NlKennwortValidator kennwortValidator;

	@Inject
	private transient NlRegistrierendePersonValididator nlRegistrierendePersonValididator;

	/**
	 * Validiert die politische Gruppe, falls der Wahlvorschlag nicht ohne Kennwort angelegt wurde.
	 */
	@Override
	protected void validatePolitischeGruppe(WvpPolitischeGruppe politischeGruppe, WvpBasisdaten basisdaten,
			WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		// Proposals without a Kennwort skip every group check, so no group warning appears for
		// them.
		if (!basisdaten.getWahlvorschlagArt().isOhneKennwort()) {
			addWarnungIfBlank(politischeGruppe.getName(), WvpWarnungDetail.NAME_PARTEI_FEHLT, warnungKontext,
					warnungen);
			addWarnungIfBlank(politischeGruppe.getKurzname(), WvpWarnungDetail.KURZNAME_PARTEI_FEHLT, warnungKontext,
					warnungen);

			// The lookup can return null, for example when no ID is set, and that case is reported
			// as REGISTRIERENDE_PERSON_PARTEI_FEHLT. The same value is then still handed to the
			// completeness check.
			final WvpPersonendaten registrierendePerson = anwenderDaten.getPersonendatenById(politischeGruppe.getRegistrierendePersonendatenId());
			addWarnungIfNull(registrierendePerson, WvpWarnungDetail.REGISTRIERENDE_PERSON_PARTEI_FEHLT,
					warnungKontext, warnungen);
			addWarnungIfTrue(
					nlRegistrierendePersonValididator.isRegistrierendePersonUnvollstaendig(registrierendePerson),
					WvpWarnungDetail.REGISTRIERENDE_PERSON_PARTEI_UNVOLLSTAENDIG, warnungKontext, warnungen);
			addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(politischeGruppe.getName()),
					WvpWarnungDetail.NAME_PARTEI_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext, warnungen);
			addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(politischeGruppe.getKurzname()),
					WvpWarnungDetail.KURZNAME_PARTEI_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext, warnungen);
		}
	}

	@Override
	protected void validateKennwort(WvpBasisdaten basisdaten, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		// The base data name serves as the Kennwort here.
		String kennwort = basisdaten.getName();
		if (basisdaten.getWahlvorschlagArt().isOhneKennwort()) {
			return;
		}
		addWarnungIfBlank(kennwort, WvpWarnungDetail.NAME_FEHLT, warnungKontext, warnungen);
		// The length check and the content check both report NAME_UNZULAESSIG, so the warning
		// alone does not show which rule failed. A Kennwort breaking both rules can be reported
		// twice.
		addWarnungIfFalse(kennwortValidator.isKennwortLengthValid(kennwort), WvpWarnungDetail.NAME_UNZULAESSIG,
				warnungKontext, warnungen);
		addWarnungIfFalse(kennwortValidator.isKennwortValid(kennwort), WvpWarnungDetail.NAME_UNZULAESSIG, warnungKontext,
				warnungen);
		addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(kennwort),
				WvpWarnungDetail.NAME_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext, warnungen);
	}

	/**
	 * Die Privilegiert-Art wird nur bei Wahlvorschlägen mit Kennwort validiert.
	 */
	@Override
	protected boolean isValidatePrivilegiertArt(WvpBasisdaten basisdaten) {
		return !basisdaten.getWahlvorschlagArt().isOhneKennwort();
	}

	/**
	 * Die Listeneingabeart wird nur validiert, wenn es mehr als ein Listengebiet gibt.
	 */
	@Override
	protected boolean isValidateListenEingabeArt() {
		// With exactly one Listengebiet, 1 > 1 is false and the input type is not validated. With
		// two or more it is.
		return getWahlDAO().getListengebiete().size() > 1;
	}

}
