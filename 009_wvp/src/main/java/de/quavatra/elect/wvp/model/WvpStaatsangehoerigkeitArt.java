package de.quavatra.elect.wvp.model;

/**
 * Staatsangehörigkeit-Auswahl.
 */
public enum WvpStaatsangehoerigkeitArt {

    UNBEKANNT,
    KEINE_DEUTSCHE,
    DEUTSCHE_UND_AUSLAENDISCHE,
    NACH_STICHTAG_EINGEBUERGERT;

    /**
     * Ist die Staatsangehörigkeit nicht ausgewählt?.
     *
     * @return boolean Ist die Staatsangehörigkeit nicht ausgewählt
     */
    public boolean isBlank() {
        // Only UNBEKANNT counts as no selection; a null field cannot call this and must be checked
        // separately.
        return UNBEKANNT.equals(this);
    }

    /**
     * Ist die Staatsangehörigkeit ausgewählt?.
     *
     * @return boolean Ist die Staatsangehörigkeit ausgewählt
     */
    public boolean isNotBlank() {
        return !isBlank();
    }

}
