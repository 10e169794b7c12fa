package de.quavatra.elect.wvp.presentation;

import jakarta.faces.convert.Converter;

import java.util.List;

import org.primefaces.event.SelectEvent;

/**
 * 
 * Diese Schnittstelle definiert wie eine Autocompletionliste und das Beachten
 * eines selektierten Eintrages genutzt wird. Für den Converter gibt es eine
 * Defaultimplementierung, so dass dieser für jeden Autocompletionszweck nicht
 * zuhandeln ist. Ähnlich verhält es sich mit der
 * {@link #getAutocompleteGroup(Object)}, die bei einem vorhandenen
 * <b>Distinct</b>-Ergebnis keine Beachtung benötigt, aber für
 * <b>Group-By</b>-ähnliche Logiken eine Gruppierung anbietet.
 * 
 *
 */
public interface AutocompleteHandler<T> {

	List<T> complete(final String query);

	void handleSelectAutocompleteEntry(final SelectEvent event);

	default Converter getConverter() {
		// Null means no custom converter is supplied for the component.
		return null;
	}

	default String getAutocompleteGroup(final T autocompleteEntry) {
		// The empty string puts every entry in one group, which suits distinct results.
		return "";
	}

	/**
	 * Feature-Toggle um nicht notwendige AC-Felder zu deaktivieren.
	 * 
	 * @return ist Standardmäßig {@code true}.
	 */
	default boolean isActive() {
		return true;
	}

}
