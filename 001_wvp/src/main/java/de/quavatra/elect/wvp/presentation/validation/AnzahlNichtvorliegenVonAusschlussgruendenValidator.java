/*
 * Supplies the expected count of statements on the Nichtvorliegen von Ausschlussgruenden and the
 * two warning message keys to AbstractAnzahlAnlagenValidator, registered as
 * anzahlNichtvorliegenVonAusschlussgruendenValidator.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.inject.Named;

import java.util.function.Predicate;

@Named(AnzahlNichtvorliegenVonAusschlussgruendenValidator.COMPONENT_NAME)
public class AnzahlNichtvorliegenVonAusschlussgruendenValidator extends
		AbstractAnzahlAnlagenValidator {

	public static final String COMPONENT_NAME = "anzahlNichtvorliegenVonAusschlussgruendenValidator";

	@Override
	protected int ermittleAnzahlSollWert(WvpAnwenderDaten anwenderDatenObjekt,
			Predicate<WvpBewerber> bewerberFilterObjekt) {
		// Delegates to countBewerberMitNichtvorliegenVonAusschlussgruenden on the anlagen
		// validator and passes the user data and the Bewerber filter unchanged.
		return getAnlagenValidator()
				.countBewerberMitNichtvorliegenVonAusschlussgruenden(
						anwenderDatenObjekt, bewerberFilterObjekt);
	}

	/**
	 * The part 1 and part 2 keys share one prefix and differ only in their trailing number.
	 */
	@Override
	protected String getWarnungTeil1MsgKey() {
		return "anlagen.warnung.message.nichtvorliegen.von.ausschlussgruenden.ungleich.anzahl.benoetigt.1";
	}

	@Override
	protected String getWarnungTeil2MsgKey() {
		return "anlagen.warnung.message.nichtvorliegen.von.ausschlussgruenden.ungleich.anzahl.benoetigt.2";
	}
}
