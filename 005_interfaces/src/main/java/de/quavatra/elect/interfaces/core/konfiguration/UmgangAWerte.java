/*
 * Six plain constants; their declaration order fixes ordinal() and the natural ordering.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum UmgangAWerte {
    NICHT_VORHANDEN,
    NUR_AUSWERTEN,
    ANZEIGEN,
    ERFASSEN,
    ERFASSEN_UND_PRUEFEN,
    ERFASSEN_ODER_ANZEIGEN_NACH_WERTE_AM_GEBIET;
}
