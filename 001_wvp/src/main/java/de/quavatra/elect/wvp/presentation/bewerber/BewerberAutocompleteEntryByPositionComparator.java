package de.quavatra.elect.wvp.presentation.bewerber;

import java.util.Comparator;

/**
 * Ascending by position. A null entry or a null position sorts after all others, and two such
 * entries compare as equal.
 */
public class BewerberAutocompleteEntryByPositionComparator implements Comparator<BewerberAutocompleteEntry> {

	@Override
	public int compare(BewerberAutocompleteEntry o1, BewerberAutocompleteEntry o2) {
		if (o1 == null || o1.getPosition() == null) {
			if (o2 == null || o2.getPosition() == null) {
				return 0;
			} else {
				return 1; // Wenn das erste Objekt keine Position hat, soll es nach hinten geschoben werden.
			}
		} else if (o2 == null || o2.getPosition() == null) {
			return -1;
		}
		return o1.getPosition().compareTo(o2.getPosition());
	}

}
