package de.quavatra.elect.interfaces.was.replikation;

/**
 * Typ der Replikationsnachricht.
 */
public enum ReplikationTyp {

	/**
	 * Komplette initiale Wahlbeschreibung als Wahl.
	 */
	WAHL_IMPORT,

	/**
	 * Stimmen-Zählergebnis, welches geändert wurde, wird verteilt.
	 */
	STIMMEN_ERFASSUNG,

	/**
	 * Gebietsstatus, welches geändert wurde, wird verteilt.
	 */
	GEBIET_UPDATE,

	/**
	 * Anwendungsinformationen, welche geändert wurden, werden verteilt.
	 */
	SYSTEM_UPDATE,

	/**
	 * Editierbare Wahlparameter, welche geändert wurden, wird verteilt.
	 */
	WAHL_UPDATE,

	/**
	 * Wahlbeteiligungserfassung und -veröffentlichung-Parameter, welche geändert wurden, werden verteilt.
	 */
	WAHLBETEILIGUNG_AUSWERTUNG_UPDATE,

	/**
	 * Zählergebnis der Wahlbeteiligung, welches geändert wurde, wird verteilt.
	 */
	WAHLBETEILIGUNG_ERFASSUNG,

	/**
	 * Wahlbeteiligungsverlauf, welcher geändert wurde, wird verteilt.
	 */
	WAHLBETEILUGUNG_VERLAUF;
}
