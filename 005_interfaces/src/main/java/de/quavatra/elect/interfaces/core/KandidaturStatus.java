package de.quavatra.elect.interfaces.core;

/** Enum für die Kandidaturstatuswerte */
public enum KandidaturStatus {

  /**
   * Ungeprüft (Für eingereichte Wahlvorschläge mit unbekannter Zulassungsfähigkeit (z.B. Kandidatur
   * VOR dem Zulassungsausschuss). Dieser Status wird nach der Zulassung auf die
   * expliziten (NICHT_ZUGELASSEN,
   * NICHT_MEHR_ZUGELASSEN_WEIL_ZULASSUNGSFAEHIGKEIT_NACH_ZULASSUNGSAUSSCHUSS_VERLOREN,
   * NICHT_MEHR_ZUGELASSEN_WEIL_ZULASSUNGSFAEHIGKEIT_VOR_ZULASSUNGSAUSSCHUSS_NICHT_VORLAG, ZUGELASSEN)
   * Status geändert.
   */
  @Deprecated
  UNGEPRUEFT,
  /**
   * Offen (Für eingereichte Wahlvorschläge mit unbekannter Zulassungsfähigkeit (z.B. Kandidatur
   * VOR dem Zulassungsausschuss). Dieser Status wird nach der Zulassung auf die
   * expliziten (NICHT_ZUGELASSEN,
   * NICHT_MEHR_ZUGELASSEN_WEIL_ZULASSUNGSFAEHIGKEIT_NACH_ZULASSUNGSAUSSCHUSS_VERLOREN, ZUGELASSEN)
   * Status geändert
   */
  OFFEN,
  /**
   * Zugelassen
   */
  ZUGELASSEN,
  /**
   * Zugelassen trotz Amtshinderniss. Amtshinderniss zum Zeitpunkt der Zulassung vorhanden, aber
   * nachträglich zugelassen, wenn die Amtsannahmeanzeige vor Wahlende vorgelegt wird.
   */
  ZUGELASSEN_NACHTRAEGLICH_AMTSHINDERNIS_VORHANDEN,
  /**
   * Zugelassen, obwohl die Amtsannahme zum Zeitpunkt der Zulassung verweigert war; nachträglich
   * zugelassen, wenn die Amtsannahmeerklärung vor Wahlende vorgelegt wird.
   */
  ZUGELASSEN_NACHTRAEGLICH_AMTSANNAHME_VERWEIGERT,
  /**
   * Kandidatur abgelehnt. Spezieller Grund steht in einem custom Feld vom Typ Freitext
   */
  NICHT_ZUGELASSEN,
  /**
   * Zulassung entfallen, da die Zulassungsfähigkeit nach dem Zulassungsausschuss aber vor der Wahl
   * verlorenging (z.B. Austritt aus der Partei). Spezieller Grund steht in einem custom Feld vom
   * Typ Freitext
   */
  NICHT_MEHR_ZUGELASSEN_WEIL_ZULASSUNGSFAEHIGKEIT_NACH_ZULASSUNGSAUSSCHUSS_VERLOREN,
  /**
   * Zulassung entfallen, da die Zulassungsfähigkeit nach dem Zulassungsausschuss aber vor der Wahl
   * nachgewiesen werden sollte. Spezieller Grund steht in einem custom Feld vom Typ Freitext
   */
  NICHT_MEHR_ZUGELASSEN_WEIL_ZULASSUNGSFAEHIGKEIT_VOR_ZULASSUNGSAUSSCHUSS_NICHT_VORLAG

}
