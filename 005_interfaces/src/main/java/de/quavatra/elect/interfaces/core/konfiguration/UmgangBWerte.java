/*
 * Two plain constants with no fields, methods or explicit ordering.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum UmgangBWerte {
    NICHT_VORHANDEN,
    ERFASSEN;
}
