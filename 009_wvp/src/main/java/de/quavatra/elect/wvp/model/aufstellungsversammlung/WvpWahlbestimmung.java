/*
 * General election rules of the assembly. Each constant carries a fixed string from getValue:
 * "Off" for UNBEKANNT and "Auswahl6" to "Auswahl9" for the other four in declaration order. The
 * is-methods compare by equals, one for each constant.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

/** Wahlbestimmungen, die für diese Vertreterversammlung bei der Aufstellung des Wahlvorschlags allgemein gelten. */
public enum WvpWahlbestimmung {
    UNBEKANNT("Off"),
    SATZUNG("Auswahl6"),
    GELTENDE_BESTIMMUNGEN("Auswahl7"),
    BESCHLUSS("Auswahl8"),
    KEINE_BESONDERE_REGELUNG("Auswahl9");

    /**
     * Set once per constant in the constructor and never changed.
     */
    private final String value;

    WvpWahlbestimmung(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isBlank() {
        return equals(UNBEKANNT);
    }

    public boolean isSatzung() {
        return equals(SATZUNG);
    }

    public boolean isGeltendeBestimmungen() {
        return equals(GELTENDE_BESTIMMUNGEN);
    }

    public boolean isBeschluss() {
        return equals(BESCHLUSS);
    }

    public boolean isKeineBesondereRegelung() {
        return equals(KEINE_BESONDERE_REGELUNG);
    }
}
