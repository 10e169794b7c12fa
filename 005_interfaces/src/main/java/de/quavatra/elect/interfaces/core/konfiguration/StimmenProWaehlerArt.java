/*
 * Two options, each a plain constant with no fields or methods.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum StimmenProWaehlerArt {
    FIX,
    ANZAHL_SITZE_WAHLGEBIET;
}
