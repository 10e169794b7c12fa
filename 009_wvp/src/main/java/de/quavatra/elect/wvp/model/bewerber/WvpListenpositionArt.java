/*
 * Slot kind; only ERSATZ counts as a substitute slot.
 */
package de.quavatra.elect.wvp.model.bewerber;

public enum WvpListenpositionArt {

	BEWERBER, ERSATZ;

	public boolean isErsatz() {
		return equals(ERSATZ);
	}

}
