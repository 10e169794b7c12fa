package de.quavatra.elect.interfaces.core.internet;

/**
 * Status eines Widgets auf einer Internetseite.
 */
public enum InternetWidgetStatus {

  /** Widget braucht noch weitere Konfiguration */
  KONFIGURATION_NOTWENDIG,

  /** Widget ist konfiguriert und aktiv. */
  AKTIV,

  /** Widget soll nicht angezeigt werden */
  DEAKTIVIERT,

  /** Widget ist konfiguriert, kann zurzeit aber nicht angezeigt werden. */
  FEHLER

}
