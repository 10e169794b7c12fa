/*
 * Supplies the expected count of eidesstattliche Versicherungen and the two warning message keys
 * to AbstractAnzahlAnlagenValidator, registered as anzahlEidesstattlicheVersicherungenValidator.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.inject.Named;

import java.util.function.Predicate;

@Named(AnzahlEidesstattlicheVersicherungenValidator.COMPONENT_NAME)
public class AnzahlEidesstattlicheVersicherungenValidator extends
		AbstractAnzahlAnlagenValidator {

	public static final String COMPONENT_NAME = "anzahlEidesstattlicheVersicherungenValidator";

	@Override
	protected int ermittleAnzahlSollWert(WvpAnwenderDaten anwenderDatenObjekt,
			Predicate<WvpBewerber> bewerberFilterObjekt) {
		// Delegates to countBewerberMitEidesstattlicherVersicherung on the anlagen validator and
		// passes the user data and the Bewerber filter unchanged.
		return getAnlagenValidator()
				.countBewerberMitEidesstattlicherVersicherung(
						anwenderDatenObjekt, bewerberFilterObjekt);
	}

	/**
	 * The part 1 and part 2 keys share one prefix and differ only in their trailing number.
	 */
	@Override
	protected String getWarnungTeil1MsgKey() {
		return "anlagen.warnung.message.eidesstattliche.versicherungen.ungleich.anzahl.benoetigt.1";
	}

	@Override
	protected String getWarnungTeil2MsgKey() {
		return "anlagen.warnung.message.eidesstattliche.versicherungen.ungleich.anzahl.benoetigt.2";
	}
}
