package de.quavatra.elect.wvp.model;

/**
 * Schritte der Abgabe eines Wahlvorschlags in ihrer Reihenfolge.
 */
public enum WvpAbgabeStatus {
    /**
     * The index is the ordinal, so inserting or reordering constants changes stored indices and
     * isFinal.
     */
    INITIAL,
    PLAUSIBILITAETSPRUEFUNG,
    FINALISIEREN,
    AUSDRUCKEN,
    UNTERSCHREIBEN,
    EINREICHEN,
    EINGEREICHT;

    public int getIndex() {
        return ordinal();
    }

    public static WvpAbgabeStatus valueOfIndex(int index) {
        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return values()[index];
    }

    public boolean isInitial() {
        return equals(INITIAL);
    }

    /**
     * Der letzte Schritt des Assistenten (Einreichen) ist erreicht.
     */
    public boolean isFinal() {
        // True for EINREICHEN and EINGEREICHT.
        return getIndex() >= EINREICHEN.getIndex();
    }

    public boolean isEingereicht() {
        return equals(EINGEREICHT);
    }
}
