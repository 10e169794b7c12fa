/*
 * Three round constants; declaration order fixes their ordinal() and compareTo results.
 */
package de.quavatra.elect.interfaces.core;

public enum Wahlgang {
    ERSTER_WAHLGANG,
    ZWEITER_WAHLGANG,
    WIEDERHOLUNG
}
