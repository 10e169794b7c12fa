/*
 * Outcome kinds of a majority vote. Only MEHRHEIT answers true to isGewaehlt, and only
 * KEINE_MEHRHEIT answers true to isStichwahl. UNBEKANNT answers false to both and is the only
 * blank value.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpMehrheitswahlErgebnisArt {
    UNBEKANNT,
    MEHRHEIT {
        @Override
        public boolean isGewaehlt() {
            return true;
        }
    },
    KEINE_MEHRHEIT {
        @Override
        public boolean isStichwahl() {
            return true;
        }
    };

    public boolean isBlank() {
        return equals(UNBEKANNT);
    }

    public boolean isGewaehlt() {
        return false;
    }

    public boolean isStichwahl() {
        return false;
    }
}
