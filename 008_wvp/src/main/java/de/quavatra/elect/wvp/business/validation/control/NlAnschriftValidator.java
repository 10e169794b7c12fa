/*
 * Specializes the general address validator for NL, so the container injects this class wherever
 * the base validator is requested. Each method builds a new warning list and runs independent
 * checks on the address, passing the list to the inherited add helpers along with the warning
 * context. Because no check stops the others, one address can produce several warnings. The list
 * order follows the order of the calls.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import jakarta.enterprise.inject.Specializes;

import java.util.ArrayList;
import java.util.List;

/**
 * NL-Implementierung der Anschrift-Validator-Klasse.
 */
@Specializes
public class NlAnschriftValidator extends AnschriftValidator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<WvpWarnung> validate(WvpAnschrift anschrift, WvpWarnungKontext warnungKontext,
			boolean nurVorhandenseinVonPflichtangaben) {
		// A fresh list per call means callers own the result, and nothing carries over between
		// addresses. Only the place and the state are checked here, while the contact address
		// below also checks street and postcode.
		List<WvpWarnung> warnungen = new ArrayList<>();
		addWarnungIfBlank(anschrift.getOrt(), WvpWarnungDetail.ORT_FEHLT, warnungKontext, warnungen);
		addWarnungIfTrue(ortAufListeValidator.isOrtNichtAufListe(anschrift.getOrt(), anschrift),
				WvpWarnungDetail.ORT_NICHT_AUF_LISTE, warnungKontext, warnungen);
		addWarnungIfNull(anschrift.getStaatEntity(), WvpWarnungDetail.STAAT_FEHLT, warnungKontext, warnungen);
		addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(anschrift.getOrt()),
				WvpWarnungDetail.ORT_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext, warnungen);
		return warnungen;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<WvpWarnung> validateErreichbarkeitsanschrift(WvpAnschrift anschrift, WvpWarnungKontext warnungKontext) {
		List<WvpWarnung> warnungen = new ArrayList<>();
		// Missing-field checks come first, then list and format checks, then character-set checks.
		// The warnings appear in that order.
		addWarnungIfBlank(anschrift.getStrasse(), WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_STRASSE_FEHLT,
				warnungKontext, warnungen);
		addWarnungIfBlank(anschrift.getPostleitzahl(), WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_POSTLEITZAHL_FEHLT,
				warnungKontext, warnungen);
		// Unlike the other checks in this method, a bad postcode format is reported with the
		// general detail rather than an ERREICHBARKEITSANSCHRIFT_ variant. A blank postcode is
		// passed to the format validator as well.
		addWarnungIfTrue(postleitzahlValidator.isPostleitzahlFormatFehlerhaft(anschrift.getPostleitzahl(), anschrift),
				WvpWarnungDetail.POSTLEITZAHLFORMAT_FEHLERHAFT, warnungKontext, warnungen);
		addWarnungIfBlank(anschrift.getOrt(), WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_ORT_FEHLT, warnungKontext,
				warnungen);
		addWarnungIfTrue(ortAufListeValidator.isOrtNichtAufListe(anschrift.getOrt(), anschrift),
				WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_ORT_NICHT_AUF_LISTE, warnungKontext, warnungen);
		addWarnungIfNull(anschrift.getStaatEntity(), WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_STAAT_FEHLT,
				warnungKontext, warnungen);
		// Each of street, postcode and place is checked separately against the supported character
		// set, so a value can get both a missing or format warning and a character warning.
		addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(anschrift.getStrasse()),
				WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_STRASSE_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext,
				warnungen);
		addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(anschrift.getPostleitzahl()),
				WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_POSTLEITZAHL_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext,
				warnungen);
		addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(anschrift.getOrt()),
				WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_ORT_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext,
				warnungen);
		return warnungen;
	}
}
