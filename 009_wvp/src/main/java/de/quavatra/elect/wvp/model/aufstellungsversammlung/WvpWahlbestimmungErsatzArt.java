package de.quavatra.elect.wvp.model.aufstellungsversammlung;

/** Wahlbestimmungen, die hier für diese Wahl bei der Aufstellung des Wahlvorschlags nur für die Wahl der Ersatzbewerber abweichen. */
public enum WvpWahlbestimmungErsatzArt {
    /**
     * UNBEKANNT is the unset state reported by isBlank. The other two constants each have a check
     * method.
     */
    UNBEKANNT,
    MEHRHEITSWAHL,
    ZWEITHOECHSTE_STIMMEN_BEWERBERWAHL;

    public boolean isBlank() {
        return equals(UNBEKANNT);
    }

    public boolean isMehrheitswahl() {
        return equals(MEHRHEITSWAHL);
    }

    public boolean isZweithoechsteStimmenBewerberwahl() {
        return equals(ZWEITHOECHSTE_STIMMEN_BEWERBERWAHL);
    }
}
