/*
 * Specializes the print view so the attachments info section is never rendered.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import jakarta.enterprise.inject.Specializes;

@Specializes
public class NlAusdruckenView extends AusdruckenView {

	public boolean isAnlagenInfosRendered() {
		return false;
	}

}
