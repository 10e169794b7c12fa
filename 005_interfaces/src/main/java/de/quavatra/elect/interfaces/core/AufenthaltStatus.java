/*
 * Enum without constants; a variable of this type can only hold null.
 */
package de.quavatra.elect.interfaces.core;

public enum AufenthaltStatus {
}
