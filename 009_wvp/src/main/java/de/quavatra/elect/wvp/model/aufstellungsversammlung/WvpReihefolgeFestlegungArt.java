/*
 * Ways of fixing the order of candidates. UNBEKANNT is blank, and only GEHEIME_ABSTIMMUNG and
 * FREITEXT have their own is-methods.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpReihefolgeFestlegungArt {
    UNBEKANNT,
    MIT_DER_WAHL,
    HOECHSTSTIMMENZAHL,
    GEHEIME_ABSTIMMUNG,
    FREITEXT;

    public boolean isBlank() {
        return equals(UNBEKANNT);
    }

    public boolean isGeheimeAbstimmung() {
        return equals(GEHEIME_ABSTIMMUNG);
    }

    public boolean isFreitext() {
        return equals(FREITEXT);
    }
}
