/*
 * Records whether a request for multiple nominations was made, with UNBEKANNT as a separate
 * unknown state.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpAngabenZumAntragAufMehrfachnennungen {
  UNBEKANNT,
  ANTRAG_GESTELLT,
  ANTRAG_NICHT_GESTELLT,
  ANTRAG_GESTELLT_ABER_ABGELEHNT;

  /**
   * A rejected request still counts as made, so ANTRAG_GESTELLT_ABER_ABGELEHNT is true here and in
   * isAbgelehnt.
   */
  public boolean isGestellt() {
    return equals(ANTRAG_GESTELLT) || isAbgelehnt();
  }

  public boolean isNichtGestellt() {
    return equals(ANTRAG_NICHT_GESTELLT);
  }

  public boolean isAbgelehnt() {
    return equals(ANTRAG_GESTELLT_ABER_ABGELEHNT);
  }

  public boolean isUnbekannt() {
    return equals(UNBEKANNT);
  }
}
