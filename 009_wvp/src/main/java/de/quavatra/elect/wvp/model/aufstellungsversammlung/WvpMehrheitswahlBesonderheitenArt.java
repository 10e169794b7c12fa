/*
 * Lists the special circumstances a majority vote result can carry.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpMehrheitswahlBesonderheitenArt {
    WIEDERHOLUNG_ERSTER_WAHLGANG,
    LOSENTSCHEID;
}
