package de.quavatra.elect.wvp.model;

import java.io.Serializable;

/**
 * Geschlecht einer Person.
 */
public enum WvpGeschlecht implements Serializable {

  /** Das Geschlecht ist (noch) nicht bekannt. */
  UNBEKANNT,

  /** Die Person ist männlich. */
  MAENNLICH,

  /** Die Person ist weiblich. */
  WEIBLICH,

  /** Die Person ist divers. */
  DIVERS,

  /** Die Person will keine Angabe machen. */
  KEINE_ANGABE;

  /**
   * Das Geschlecht ist noch leer.
   */
  public boolean isBlank() {
    // Only UNBEKANNT counts as blank. KEINE_ANGABE is a deliberate answer and is not blank.
    return this.equals(UNBEKANNT);
  }

  /**
   * Das Geschlecht ist maennlich.
   */
  public boolean isMaennlich() {
    return this.equals(MAENNLICH);
  }

  /**
   * Das Geschlecht ist weiblich.
   */
  public boolean isWeiblich() {
    return this.equals(WEIBLICH);
  }

  /**
   * Das Geschlecht ist divers.
   */
  public boolean isDivers() {
    return this.equals(DIVERS);
  }

  /**
   * Das Geschlecht ist keine Angabe.
   */
  public boolean isKeineAngabe() {
    return this.equals(KEINE_ANGABE);
  }

}
