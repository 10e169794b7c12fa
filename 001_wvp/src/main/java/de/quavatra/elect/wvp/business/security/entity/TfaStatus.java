/*
 * Only NICHT_BESTANDEN requires a TFA challenge, and only BESTANDEN overrides isBestanden to
 * answer true instead of the default false.
 */
package de.quavatra.elect.wvp.business.security.entity;

public enum TfaStatus {
	NICHT_BESTANDEN {
		@Override
		public boolean isMustTfaChallenge() {
			return true;
		}

	},
	DEAKTIVIERT {
		@Override
		public boolean isMustTfaChallenge() {
			return false;
		}

	},
	BESTANDEN {
		@Override
		public boolean isMustTfaChallenge() {
			return false;
		}

		@Override
		public boolean isBestanden() {
			return true;
		}
	};

	public abstract boolean isMustTfaChallenge();

	public boolean isBestanden() {
		return false;
	}
}
