package de.quavatra.elect.wvp.model;

import java.io.Serializable;

/**
 * Anrede einer Person.
 */
public enum WvpAnrede implements Serializable {

    /** Die Anrede ist (noch) nicht bekannt. */
    UNBEKANNT(WvpGeschlecht.UNBEKANNT),

    FRAU(WvpGeschlecht.WEIBLICH),

    HERR(WvpGeschlecht.MAENNLICH);

    private final WvpGeschlecht wvpGeschlecht;

    /**
     * Each salutation fixes exactly one gender; UNBEKANNT maps to the unknown gender.
     */
    WvpAnrede(WvpGeschlecht wvpGeschlecht) {
        this.wvpGeschlecht = wvpGeschlecht;
    }

    /**
     * Das zur Anrede passende Geschlecht.
     */
    public WvpGeschlecht getWvpGeschlecht() {
        return wvpGeschlecht;
    }

    /**
     * Die Anrede ist noch leer.
     */
    public boolean isBlank() {
        // Only UNBEKANNT counts as blank; FRAU and HERR never do.
        return this.equals(UNBEKANNT);
    }
}
