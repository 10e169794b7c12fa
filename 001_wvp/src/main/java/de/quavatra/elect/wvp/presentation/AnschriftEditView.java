package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.anschrift.entity.PostleitzahlGemeindeEntry;
import de.quavatra.elect.wvp.model.WvpAnschriftArt;
import de.quavatra.elect.wvp.model.WvpBundesland;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.faces.event.AjaxBehaviorEvent;

import java.util.List;

/**
 * 
 * Diese Schnittstelle definiert die Bearbeitungsmöglichkeiten für eine
 * Anschrift inkl. Autocomplete.
 * 
 *
 */
@SuppressWarnings("squid:S00116") // Namen der Komponenten-Ids dürfen nicht extern geändert werden
public interface AnschriftEditView {

	/**
	 * getCurrentComponentId returns these ids, so business logic and messages match against these
	 * exact strings. Renaming one breaks that match.
	 */
	String ANSCHRIFT_ART_COMPONENT_ID = "AnschriftArt";

	String STRASSE_COMPONENT_ID = "Strasse";

	String HAUSNUMMER_COMPONENT_ID = "Hausnummer";

	String HAUSNUMMERZUSATZ_COMPONENT_ID = "Hausnummerzusatz";

	String WOHNUNGSNUMMER_COMPONENT_ID = "Wohnungsnumemr";

	String ZUSTELLWANWEISUNG_COMPONENT_ID = "Zustellanweisung";

	String POSTLEITZAHL_COMPONENT_ID = "Postleitzahl";

	String ORT_COMPONENT_ID = "Ort";

	String ORTSTEIL_COMPONENT_ID = "Ortsteil";

	String STADTBEZIRK_COMPONENT_ID = "Stadtbezirk";

	String LAND_COMPONENT_ID = "Land";

	String STAAT_COMPONENT_ID = "Staat";

	/**
	 * Die einzelnen Komponenten aus dem Anschrift-Formular werden als Attribute
	 * {@code id="..."} übernommen, um beispielsweise in der Geschäftslogik im
	 * Nachgang {@code getCurrentComponentId()} zu verwenden (z.B. für
	 * Fehlermeldungen mit allen Komponenten).
	 */
	default String getAnschriftArtComponentId() {
		// The default getters expose the constants as bean properties, so the form and the Java
		// code share the same ids.
		return ANSCHRIFT_ART_COMPONENT_ID;
	}

	default String getStrasseComponentId() {
		return STRASSE_COMPONENT_ID;
	}

	default String getHausnummerComponentId() {
		return HAUSNUMMER_COMPONENT_ID;
	}

	default String getHausnummerzusatzComponentId() {
		return HAUSNUMMERZUSATZ_COMPONENT_ID;
	}

	default String getWohnungsnummerComponentId() {
		return WOHNUNGSNUMMER_COMPONENT_ID;
	}

	default String getZustellwanweisungComponentId() {
		return ZUSTELLWANWEISUNG_COMPONENT_ID;
	}

	default String getPostleitzahlComponentId() {
		return POSTLEITZAHL_COMPONENT_ID;
	}

	default String getOrtComponentId() {
		return ORT_COMPONENT_ID;
	}

	default String getOrtsteilComponentId() {
		return ORTSTEIL_COMPONENT_ID;
	}

	default String getStadtbezirkComponentId() {
		return STADTBEZIRK_COMPONENT_ID;
	}

	default String getLandComponentId() {
		return LAND_COMPONENT_ID;
	}

	default String getStaatComponentId() {
		return STAAT_COMPONENT_ID;
	}

	List<WvpAnschriftArt> getAnschriftArten();

	List<WvpBundesland> getBundeslaender();

	List<WvpStaatEntity> getStaaten();

	void staatChanged(final AjaxBehaviorEvent event);

	void anschriftChanged(final AjaxBehaviorEvent event);

	boolean isAutocompleteAdresseEnabled();

	AutocompleteHandler<AdresseEntry> getStrasseAutocompleteHandler();

	AutocompleteHandler<AdresseEntry> getHausnummerAutocompleteHandler();

	AutocompleteHandler<AdresseEntry> getHausnummerzusatzAutocompleteHandler();

	AutocompleteHandler<PostleitzahlGemeindeEntry> getPostleitzahlAutocompleteHandler();

	/**
	 * Diese Methode wird durch die {@link AnschriftEditView}-Schnittstelle nicht
	 * benutzt, um den zweispaltigen Aufbau bei konkreten Views für die
	 * Tabulatorreihenfolge einfacher lösen zu können. Das Feld <b>Ortsteil</b> wird
	 * nur örtlich benötigt, wenn dieses über entsprechende Parameter explizit
	 * aktiviert wird. Die Zuordnung zur linken Spalte oder dann rechten Spalte
	 * übernimmt hier das {@code anschriftedit-*.xhtml}.
	 * 
	 * @return Dieses Feld für den Ortsteil muss in der Programmlogik über
	 *         Parameter konkret abgefragt werden.
	 */
	AutocompleteHandler<AdresseEntry> getOrtsteilAutocompleteHandler();

	/**
	 * Ort and Stadtbezirk handlers are typed on String, so InactiveAutocompleteHandler.INSTANCE
	 * fits here to switch such a field off.
	 */
	AutocompleteHandler<String> getOrtAutocompleteHandler();

	AutocompleteHandler<String> getStadtbezirkAutocompleteHandler();

	/**
	 * Gibt an, ob das Feld <b>Ortsteil</b> für die übergebene Komponente ein
	 * Pflichtfeld ist.
	 * 
	 * @param componentId ID der Komponente.
	 * @return Standardmäßig {@code false}.
	 */
	default boolean isOrtsteilRequired(final String componentId) {
		// Ortsteil is optional for every component unless an implementation overrides this.
		return false;
	}

}
