/*
 * Models the e-mail address step of login: only NICHT_ERFASST demands entering an address, and
 * only ERFASST demands verifying it, while DEAKTIVIERT and VERIFIZIERT demand neither.
 */
package de.quavatra.elect.wvp.business.security.entity;

public enum EmailAdresseStatus {
	DEAKTIVIERT {
		@Override
		public boolean isMustEnterEmailAdresse() {
			return false;
		}

		@Override
		public boolean isMustVerifyEmailAdresse() {
			return false;
		}
	},
	NICHT_ERFASST {
		@Override
		public boolean isMustEnterEmailAdresse() {
			return true;
		}

		@Override
		public boolean isMustVerifyEmailAdresse() {
			return false;
		}
	},
	ERFASST {
		@Override
		public boolean isMustEnterEmailAdresse() {
			return false;
		}

		@Override
		public boolean isMustVerifyEmailAdresse() {
			return true;
		}
	},
	VERIFIZIERT {
		@Override
		public boolean isMustEnterEmailAdresse() {
			return false;
		}

		@Override
		public boolean isMustVerifyEmailAdresse() {
			return false;
		}
	};

	/**
	 * Each constant overrides both abstract methods, so a new constant must decide both answers.
	 */
	public abstract boolean isMustEnterEmailAdresse();

	public abstract boolean isMustVerifyEmailAdresse();
}
