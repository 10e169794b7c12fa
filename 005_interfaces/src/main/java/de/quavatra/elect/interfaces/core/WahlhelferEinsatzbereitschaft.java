/*
 * Four WahlhelferEinsatzbereitschaft constants; reordering them changes ordinal() but not name().
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferEinsatzbereitschaft {
	ANGEFRAGT, ZUGESAGT, BEREIT, ENTSCHULDIGT;
}
