package de.quavatra.elect.interfaces.core;

/**
 * Beschreibt den Grund für eine mögliche Komplikation bei der Verknüpfung
 */
public enum VerknuepfungsArt {
	/**
	 * Each constant names one kind of conflict found while linking records.
	 */
	WAHLVORSCHLAG_DUBLETTE,
	WAHLHELFER_DUBLETTE,
	KANDIDATUR_DUBLETTE,
	WAHLHELFER_GESPERRT;
}
