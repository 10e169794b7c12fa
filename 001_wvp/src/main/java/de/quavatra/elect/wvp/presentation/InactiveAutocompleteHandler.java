/*
 * AutocompleteHandler that switches an autocomplete field off. isActive returns false, complete
 * returns null, selections are ignored, and the converter and grouping fall back to the interface
 * defaults.
 */
package de.quavatra.elect.wvp.presentation;

import java.util.List;

import org.primefaces.event.SelectEvent;

/**
 * 
 * Diese Implementierung deaktiviert AutocompleteHandler.
 * 
 */
public class InactiveAutocompleteHandler implements AutocompleteHandler<String> {

	/**
	 * The handler holds no state, so one shared INSTANCE serves every caller.
	 */
	public static final InactiveAutocompleteHandler INSTANCE = new InactiveAutocompleteHandler();

	@Override
	public List<String> complete(final String query) {
		return null;
	}

	@Override
	public void handleSelectAutocompleteEntry(final SelectEvent event) {
		// Nothing to do here
	}

	@Override
	public boolean isActive() {
		return false;
	}

}
