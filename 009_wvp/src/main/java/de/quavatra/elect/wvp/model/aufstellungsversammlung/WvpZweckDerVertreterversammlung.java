/*
 * Purposes of a representative assembly. Each constant carries a fixed string from getValue: "Off"
 * for UNBEKANNT and "Aufstellung1" to "Aufstellung3" for the other three.
 * AUFSTELLUNG_VON_ERSATZBEWERBERN has no is-method, so it must be tested with equals or ==.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpZweckDerVertreterversammlung {
    UNBEKANNT("Off"),
    AUFSTELLUNG_EINES_WAHLVORSCHLAGS("Aufstellung1"),
    WIEDERHOLUNG_DER_ABSTIMMUNG("Aufstellung2"),
    AUFSTELLUNG_VON_ERSATZBEWERBERN("Aufstellung3");

    private final String value;

    WvpZweckDerVertreterversammlung(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isBlank() {
        return equals(UNBEKANNT);
    }

    public boolean isAufstellungEinesWahlvorschlags() {
        return equals(AUFSTELLUNG_EINES_WAHLVORSCHLAGS);
    }

    public boolean isWiederholungDerAbstimmung() {
        return equals(WIEDERHOLUNG_DER_ABSTIMMUNG);
    }
}
