package de.quavatra.elect.interfaces.core;

/**
 * UNBEKANNT means no declaration yet. It is distinct from NICHT_ERTEILT, which covers a declined
 * consent.
 */
public enum ZustimmungSpeicherung {
  /**
   * Der Wahlberechtigte hat sich noch nicht über die Zustimmung zur dauerhaften Speicherung
   * erklärt.
   */
  UNBEKANNT,

  /** Der Wahlberechtigte hat seine Zustimmung zur dauerhaften Speicherung erteilt. */
  ERTEILT,

  /**
   * Der Wahlberechtigte hat seine Zustimmung zur dauerhaften Speicherung nicht erteilt oder nicht
   * erteilen wollen.
   */
  NICHT_ERTEILT
}
