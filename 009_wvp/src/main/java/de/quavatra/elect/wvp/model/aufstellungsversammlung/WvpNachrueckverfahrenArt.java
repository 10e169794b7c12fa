/*
 * Kinds of procedure for moving candidates up. UNBEKANNT is the blank value, and each of the other
 * five constants has its own is-method that compares by equals, so callers can test a case without
 * referring to the constants.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpNachrueckverfahrenArt {
    UNBEKANNT,
    HINTEN_DRAN,
    IN_DIE_LUECKE,
    NENNUNGEN_WIE_AUSGESCHIEDEN,
    ERHOEHUNG_DER_NENNUNGEN,
    FREITEXT;

    public boolean isBlank() {
        return equals(UNBEKANNT);
    }

    public boolean isHintenDran() {
        return equals(HINTEN_DRAN);
    }

    public boolean isInDieLuecke() {
        return equals(IN_DIE_LUECKE);
    }

    public boolean isNennungenWieAusgeschieden() {
        return equals(NENNUNGEN_WIE_AUSGESCHIEDEN);
    }

    public boolean isErhoehungDerNennungen() {
        return equals(ERHOEHUNG_DER_NENNUNGEN);
    }

    public boolean isFreitext() {
        return equals(FREITEXT);
    }
}
