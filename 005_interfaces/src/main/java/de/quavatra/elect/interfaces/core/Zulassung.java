package de.quavatra.elect.interfaces.core;

/**
 * Aufzählung aller Zulassungsmöglichkeiten für Wahlvorschläge.
 */
@Deprecated
public enum Zulassung {

  /** Wahlvorschlag ist zugelassen */
  ZUGELASSEN,

  /** Wahlvorschlag ist nicht zugelassen */
  NICHT_ZUGELASSEN,

  /** Zulassung ist unbekannt */
  UNBEKANNT;

}
