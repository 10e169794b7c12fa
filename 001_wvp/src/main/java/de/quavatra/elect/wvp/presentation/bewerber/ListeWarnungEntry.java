/*
 * Pairs a list-position id with a display label and the warning texts for that position, all in
 * final fields; the list reference is stored as given.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import java.util.List;

public class ListeWarnungEntry {
	
	private final String listenpositionId;
	private final String label;
	private final List<String> warnungen;

	public ListeWarnungEntry(String listenpositionId, String label, List<String> warnungen) {
		this.listenpositionId = listenpositionId;
		this.label = label;
		this.warnungen = warnungen;
	}

	public String getListenpositionId() {
		return listenpositionId;
	}

	public String getLabel() {
		return label;
	}

	public List<String> getWarnungen() {
		return warnungen;
	}

}
