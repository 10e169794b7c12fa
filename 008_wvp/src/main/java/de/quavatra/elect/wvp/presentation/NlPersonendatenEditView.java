/*
 * Gives personendaten edit views a default step that moves the tussenvoegsel out of the family
 * name. It runs only when the person's split flag is set.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.wvp.business.personendaten.control.TussenvoegselSplitter;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

public interface NlPersonendatenEditView extends PersonendatenEditView {

	default void splitTussenvoegselIfRequested(final WvpPersonendaten personendaten) {
		if (personendaten.getSplitNamensbestandteile()) {
			TussenvoegselSplitter.splitTussenvoegselFromFamilienname(personendaten);
		}
	}
}
