package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import java.util.function.Function;

/**
 * Erzeugt aus den Anwenderdaten einen String.
 */
public interface AnwenderDatenToString extends Function<WvpAnwenderDaten, String> {
}
