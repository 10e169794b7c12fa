package de.quavatra.elect.interfaces.core;

/**
 * UNBEKANNT stands for a missing value. DIVERS is a distinct, known value.
 */
public enum Geschlecht {
    /**
     * Männlich.
     */
    MAENNLICH,

    /**
     * Weiblich.
     */
    WEIBLICH,

    /**
     * Divers.
     */
    DIVERS,

    /**
     * Geschlecht ist nicht bekannt.
     */
    UNBEKANNT
}
