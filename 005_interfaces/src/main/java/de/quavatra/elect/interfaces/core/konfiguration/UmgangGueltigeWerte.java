/*
 * Two plain constants; the order shown fixes ordinal() and compareTo results.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum UmgangGueltigeWerte {
    ERFASSEN_ALS_STIMMEN,
    ERFASSEN_ALS_STIMMZETTEL;
}
