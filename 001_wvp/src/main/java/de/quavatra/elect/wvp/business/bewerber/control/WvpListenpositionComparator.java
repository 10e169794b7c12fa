/*
 * Sorts list positions with null entries last, then by Art, then by position number with null
 * numbers last.
 */
package de.quavatra.elect.wvp.business.bewerber.control;

import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.util.Comparator;
import java.util.Objects;

public class WvpListenpositionComparator implements Comparator<WvpListenposition> {

	@Override
	public int compare(WvpListenposition listenposition1, WvpListenposition listenposition2) {

		if (listenposition1 == null) {
			if (listenposition2 == null) {
				return 0;
			}
			return 1;
		}
		// The Art step is skipped when either Art is null, so such pairs are ordered by position
		// alone; when both Arts are set and differ, they decide regardless of the numbers.
		if (listenposition2 != null && Objects.nonNull(listenposition1.getArt())
				&& Objects.nonNull(listenposition2.getArt())) {
			int artResult = listenposition1.getArt().compareTo(listenposition2.getArt());
			if (artResult != 0) {
				return artResult;
			}
		}

		if (listenposition2 == null) {
			return -1;
		}
		if (listenposition1.getPosition() == null) {
			if (listenposition2.getPosition() == null) {
				return 0;
			}
			return 1;
		}
		if (listenposition2.getPosition() == null) {
			return -1;
		}
		return listenposition1.getPosition().compareTo(listenposition2.getPosition());
	}

}
