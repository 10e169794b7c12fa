/*
 * Two-state verification status where only VERIFIZIERT answers isVerifiziert with true.
 */
package de.quavatra.elect.wvp.model;

public enum WvpEmailAdresseStatus {

	NICHT_VERIFIZIERT,
	VERIFIZIERT {
		@Override
		public boolean isVerifiziert() {
			return true;
		}
	};

	public boolean isVerifiziert() {
		return false;
	}

}
