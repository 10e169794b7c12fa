package de.quavatra.elect.interfaces.was.replikation;

/**
 * Möglicher Status, ob oder von wem eine Eingabe gemacht werden kann oder nicht.
 * <p>
 * Wertänderungen sind als Replikationsnachricht {@link ReplikationNachricht} zu übertragen.
 */
public enum Ergebniseingabestatus {
	/**
	 * Eingaben sind möglich = erfolgreich mit Ergebniseingangsart änderbar.
	 */
	EINGABE_MOEGLICH,

	/**
	 * Internes System ist für Eingabe freigegeben, alle anderen Ergebniseingangsarten sind gesperrt.
	 */
	EINGABE_MOEGLICH_INTERN,

	/**
	 * Externes System ist für Eingabe freigegeben, alle anderen Ergebniseingangsarten sind gesperrt.
	 */
	EINGABE_MOEGLICH_EXTERN,

	/**
	 * Gebiet ist gesperrt, Eingaben sind nicht möglich.
	 */
	GESPERRT,

	/**
	 * Keine weitere Bearbeitung, das Wahlergebnis ist abgeschlossen.
	 */
	ABGESCHLOSSEN,

	/**
	 * Das Ergebnis wurde freigegeben und wird über Replikationsnachricht {@link ReplikationNachricht} verteilt.
	 */
	FREIGEGEBEN,

	/**
	 * Im Gebiet ist die Auszählung ausgeblieben.
	 */
	AUSBLEIBEND;
}
