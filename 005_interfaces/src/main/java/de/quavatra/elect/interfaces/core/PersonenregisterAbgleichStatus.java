package de.quavatra.elect.interfaces.core;

/**
 * Person holds this nullable, next to the separately set personenregisterAbgleichZeitpunkt.
 */
public enum PersonenregisterAbgleichStatus {
   /** Es ist kein Abgleich mit dem Personenregister notwendig. */
   KEIN_ABGLEICH_NOTWENDIG,
   /** Es ist ein Abgleich mit dem Personenregister notwendig. */
   ABGLEICH_NOTWENDIG,
   /** Es wurde bereits ein Abgleich mit dem Personenregister durchgeführt. */
   ABGLEICH_DURCHGEFUEHRT
}
