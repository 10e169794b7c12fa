/*
 * Ten icon constants; Gebietsart stores one, and JAXB serializes it under its constant name.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum Icon {
    KEIN,
    ROOT,
    ALERT,
    WAHLLOKAL,
    BRIEFWAHLLOKAL,
    RESERVEPOOL,
    NODE_1,
    NODE_2,
    NODE_2_TEILGEBIET,
    PERSON;
}
