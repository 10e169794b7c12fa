package de.quavatra.elect.interfaces.core.internet;

/**
 * Status einer Seite im Internetauftritt.
 */
public enum InternetSeiteStatus {

  /** Seite braucht noch weiter Konfiguration */
  KONFIGURATION_NOTWENDIG,

  /** Seite ist konfiguriert und aktiv. */
  AKTIV,

  /**
   * Seite soll nicht im Internetauftritt angezeigt werden
   */
  DEAKTIVIERT,

  /** Seite ist konfiguriert, kann zurzeit aber nicht angezeigt werden. */
  FEHLER
}
