package de.quavatra.elect.util;

/**
 * Defines the various statuses of options regarding directories.
 *
 * See VerzeichnisPruefer
 * Use the offered testers there.
 *
 */
public enum VerzeichnisStatus {
	/**
	 * Directory has been tested to exist AND is writable.
	 */
	EXISTIERT_UND_BESCHREIBBAR {
		/**
		 * Overwritten Method: Only within this context this is allowed.
		 */
		@Override
		public boolean isOk() {
			// This constant has a body, so it is an anonymous subclass. Compare types with
			// getDeclaringClass(), not getClass().
			return true;
		}
	},

	/**
	 * The directory does not exist.
	 */
	EXISTIERT_NICHT,

	/**
	 * Exists, is not a directory.
	 * File called as directory for example.
	 */
	KEIN_VERZEICHNIS,

	/**
	 * Exists and is a directory, but is not writable.
	 */
	NICHT_BESCHREIBBAR;

	/**
	 * Holds whether the directory exists and is a directory.<br />
	 * Returns false per default. Only {@link VerzeichnisStatus#EXISTIERT_UND_BESCHREIBBAR} returns true, all others
	 * return false.
	 *
	 * @return true if it exists and is writable
	 */
	public boolean isOk() {
		// Applies to every constant without its own body, so the three failure states all report
		// false.
		return false;
	}
}
