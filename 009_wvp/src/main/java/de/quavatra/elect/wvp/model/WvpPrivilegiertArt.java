package de.quavatra.elect.wvp.model;

/**
 * Die Art, wie ein/e Bewerber/in bzw. eine politische Gruppe privilegiert ist
 */
public enum WvpPrivilegiertArt {

  /**
   * noch nicht bekannt
   */
  UNBEKANNT,
  /**
   * privilegiert
   */
  PRIVILEGIERT,
  /**
   * nicht privilegiert
   */
  NICHT_PRIVILEGIERT,
  ;

  // Allgemeines -----------------------------------------------------------------------------
  public boolean isBlank() {
    return this.equals(UNBEKANNT);
  }

  public boolean isNotBlank() {
    return !isBlank();
  }

  /**
   * Both UNBEKANNT and NICHT_PRIVILEGIERT give false.
   */
  public boolean isPrivilegiert() {
    return this.equals(PRIVILEGIERT);
  }

}
