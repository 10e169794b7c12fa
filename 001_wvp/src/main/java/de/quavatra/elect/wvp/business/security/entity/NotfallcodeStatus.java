/*
 * Only NICHT_ANGEZEIGT requires the Notfallcode to be shown; WvpPrincipal sets ANGEZEIGT after
 * display.
 */
package de.quavatra.elect.wvp.business.security.entity;

public enum NotfallcodeStatus {
	NICHT_ANGEZEIGT {
		@Override
		public boolean isMustShowNotfallcode() {
			return true;
		}
	},
	DEAKTIVIERT {
		@Override
		public boolean isMustShowNotfallcode() {
			return false;
		}
	},
	ANGEZEIGT {
		@Override
		public boolean isMustShowNotfallcode() {
			return false;
		}
	};

	public abstract boolean isMustShowNotfallcode();
}
