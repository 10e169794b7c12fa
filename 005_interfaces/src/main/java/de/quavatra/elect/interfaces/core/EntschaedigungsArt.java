/*
 * Enum with no constants; any variable of this type is null.
 */
package de.quavatra.elect.interfaces.core;

public enum EntschaedigungsArt {
}
