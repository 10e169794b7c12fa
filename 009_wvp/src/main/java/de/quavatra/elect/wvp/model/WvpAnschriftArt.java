/*
 * Enumerates three address kinds; each is-method returns true only when the receiver is that
 * method's matching constant.
 */
package de.quavatra.elect.wvp.model;

public enum WvpAnschriftArt {
    HAUPTWOHNSITZ,
    NEBENWOHNSITZ,
    ERREICHBARKEITSANSCHRIFT;

    public boolean isHauptwohnsitz() {
        return equals(HAUPTWOHNSITZ);
    }

    public boolean isNebenwohnsitz() {
        return equals(NEBENWOHNSITZ);
    }

    public boolean isErreichbarkeitsanschrift() {
        return equals(ERREICHBARKEITSANSCHRIFT);
    }
}
