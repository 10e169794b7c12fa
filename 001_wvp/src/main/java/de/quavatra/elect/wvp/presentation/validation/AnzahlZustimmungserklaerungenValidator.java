/*
 * Supplies the expected count of Zustimmungserklaerungen and the two warning message keys to
 * AbstractAnzahlAnlagenValidator, registered as anzahlZustimmungserklaerungenValidator.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.inject.Named;

import java.util.function.Predicate;

@Named(AnzahlZustimmungserklaerungenValidator.COMPONENT_NAME)
public class AnzahlZustimmungserklaerungenValidator extends
		AbstractAnzahlAnlagenValidator {

	public static final String COMPONENT_NAME = "anzahlZustimmungserklaerungenValidator";

	@Override
	protected int ermittleAnzahlSollWert(WvpAnwenderDaten anwenderDatenObjekt,
			Predicate<WvpBewerber> bewerberFilterObjekt) {
		// Delegates to countBewerberMitZustimmungserklaerung on the anlagen validator and passes
		// the user data and the Bewerber filter unchanged.
		return getAnlagenValidator().countBewerberMitZustimmungserklaerung(
				anwenderDatenObjekt, bewerberFilterObjekt);
	}

	/**
	 * The part 1 and part 2 keys share one prefix and differ only in their trailing number.
	 */
	@Override
	protected String getWarnungTeil1MsgKey() {
		return "anlagen.warnung.message.zustimmungserklaerungen.ungleich.anzahl.bewerber.1";
	}

	@Override
	protected String getWarnungTeil2MsgKey() {
		return "anlagen.warnung.message.zustimmungserklaerungen.ungleich.anzahl.bewerber.2";
	}
}
