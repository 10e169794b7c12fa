/*
 * Attendance status that Teilnahme marks as a required XML element.
 */
package de.quavatra.elect.interfaces.core;

public enum TeilnehmerStatus {
	TEILNAHME_VORGESEHEN,
	EINGELADEN,
	ZUGESAGT,
	ENTSCHULDIGT,
	UNENTSCHULDIGT,
	TEILGENOMMEN;
}
