/*
 * Supplies the expected count of Absichtserklaerungen and the two warning message keys to
 * AbstractAnzahlAnlagenValidator, registered as anzahlAbsichtserklaerungenValidator.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.inject.Named;

import java.util.function.Predicate;

@Named(AnzahlAbsichtserklaerungenValidator.COMPONENT_NAME)
public class AnzahlAbsichtserklaerungenValidator extends
		AbstractAnzahlAnlagenValidator {

	public static final String COMPONENT_NAME = "anzahlAbsichtserklaerungenValidator";

	@Override
	protected int ermittleAnzahlSollWert(WvpAnwenderDaten anwenderDatenObjekt,
			Predicate<WvpBewerber> bewerberFilterObjekt) {
		// Delegates to countBewerberMitAbsichtserklaerung on the anlagen validator and passes the
		// user data and the Bewerber filter unchanged.
		return getAnlagenValidator().countBewerberMitAbsichtserklaerung(
				anwenderDatenObjekt, bewerberFilterObjekt);
	}

	/**
	 * The part 1 and part 2 keys share one prefix and differ only in their trailing number.
	 */
	@Override
	protected String getWarnungTeil1MsgKey() {
		return "anlagen.warnung.message.absichtserklaerungen.ungleich.gewaehlten.angaben.bei.den.bewerbern.1";
	}

	@Override
	protected String getWarnungTeil2MsgKey() {
		return "anlagen.warnung.message.absichtserklaerungen.ungleich.gewaehlten.angaben.bei.den.bewerbern.2";
	}
}
