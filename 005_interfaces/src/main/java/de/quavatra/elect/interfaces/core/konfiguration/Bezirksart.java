/*
 * Four district kinds; Gebietsart stores one, and JAXB writes it under its constant name.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum Bezirksart {
    KEINE, STIMMBEZIRK, BRIEFWAHLBEZIRK, RESERVEBEZIRK;
}
