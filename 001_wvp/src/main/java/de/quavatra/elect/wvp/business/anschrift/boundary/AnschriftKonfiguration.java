package de.quavatra.elect.wvp.business.anschrift.boundary;

import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.presentation.AutocompleteHandler;
import de.quavatra.elect.wvp.presentation.InactiveAutocompleteHandler;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

/**
 * Fixed defaults for the address form. Street, house number, suffix, postcode and state are on for
 * both the address and the contact address. Delivery instruction, flat number and district are
 * off. The getters are not final and can be overridden.
 */
@Named(AnschriftKonfiguration.COMPONENT_NAME)
public class AnschriftKonfiguration implements Serializable {

    public static final String COMPONENT_NAME = "anschriftKonfiguration";

    @Inject
    private transient StaatenProvider staatenProvider;

    /**
     * Steuert, ob einer Anschrift eine eindeutige Art zugeordnet werden soll.
     *
     * @return <code>true</code>, wenn einer Anschrift eine eindeutige
     *         ({@link WvpAnschriftArt}) zugeordnet werden soll.
     */
    public boolean isBewerberAnschriftArtErfassen() {
        // When on, each address is given one distinct kind.
        return true;
    }

    /**
     * Steuert, ob die Straße angezeigt werden soll.
     *
     * @return <code>true</code>, wenn die Straße angezeigt wird.
     */
    public boolean isAnschriftStrasseErfassen() {
        return true;
    }

    /**
     * Steuert, ob die Hausnummer angezeigt werden soll.
     *
     * @return <code>true</code>, wenn die Hausnummer angezeigt wird.
     */
    public boolean isAnschriftHausnummerErfassen() {
        return true;
    }

    /**
     * Steuert, ob der Hausnummernzusatz angezeigt werden soll.
     *
     * @return <code>true</code>, wenn der Hausnummernzusatz angezeigt wird.
     */
    public boolean isAnschriftHausnummerzusatzErfassen() {
        return true;
    }

    /**
     * Steuert, ob Postleitzahl und Ort angezeigt werden sollen.
     *
     * @return <code>true</code>, wenn die Postleitzahl angezeigt wird.
     */
    public boolean isAnschriftPostleitzahlErfassen() {
        return true;
    }

    /**
     * Steuert, ob der Staat angezeigt werden soll.
     *
     * @return <code>true</code>, wenn der Staat einer Anschrift angezeigt und damit
     *         erfasst werden soll.
     */
    public boolean isAnschriftStaatErfassen() {
        return true;
    }

    /**
     * Steuert, ob ein Hinweis zur Erreichbarkeitsanschrift angezeigt werden soll.
     *
     * @return <code>true</code>, wenn der Hinweis zur Erreichbarkeitsanschrift
     *         angezeigt werden soll.
     */
    public boolean isErreichbarkeitsanschriftHinweisRendered() {
        return true;
    }

    /**
     * Steuert, ob die Straße einer Erreichbarkeitsanschrift angezeigt werden soll.
     *
     * @return <code>true</code>, wenn die Straße einer Erreichbarkeitsanschrift
     *         angezeigt werden soll.
     */
    public boolean isErreichbarkeitsanschriftStrasseErfassen() {
        return true;
    }

    /**
     * Steuert, ob die Hausnummer einer Erreichbarkeitsanschrift angezeigt werden
     * soll.
     *
     * @return <code>true</code>, wenn die Hausnummer einer Erreichbarkeitsanschrift
     *         angezeigt werden soll.
     */
    public boolean isErreichbarkeitsanschriftHausnummerErfassen() {
        return true;
    }

    /**
     * Steuert, ob der Hausnummernzusatz einer Erreichbarkeitsanschrift angezeigt
     * werden soll.
     *
     * @return <code>true</code>, wenn der Hausnummernzusatz einer
     *         Erreichbarkeitsanschrift angezeigt werden soll.
     */
    public boolean isErreichbarkeitsanschriftHausnummerzusatzErfassen() {
        return true;
    }

    /**
     * Steuert, ob die Postleitzahl und der Ort einer Erreichbarkeitsanschrift
     * angezeigt werden sollen.
     *
     * @return <code>true</code>, wenn die Postleitzahl angezeigt wird.
     */
    public boolean isErreichbarkeitsanschriftPostleitzahlErfassen() {
        return true;
    }

    /**
     * Steuert, ob der Staat der Erreichbarkeitsanschrift angezeigt werden soll.
     *
     * @return <code>true</code>, wenn der Staat der Erreichbarkeitsanschrift
     *         angezeigt werden soll.
     */
    public boolean isErreichbarkeitsanschriftStaatErfassen() {
        return true;
    }

    /**
     * Steuert, ob die Anweisung, welche die Zustellung der Post betrifft,
     * angezeigt werden soll.
     *
     * @return <code>true</code>, wenn die Anweisung, welche die Zustellung der Post
     *         betrifft, angezeigt werden soll.
     */
    public boolean isZustellanweisungErfassen() {
        // This flag and the two after it are the only address fields switched off.
        return false;
    }

    /**
     * Steuert, ob die Wohnungsnummer angezeigt werden soll.
     *
     * @return <code>true</code>, wenn die Wohnungsnummer angezeigt werden soll.
     */
    public boolean isWohnungsnummerErfassen() {
        return false;
    }

    /**
     * Steuert, ob der Ortsteil angezeigt werden soll.
     *
     * @return <code>true</code>, wenn der Ortsteil angezeigt werden soll.
     */
    public boolean isOrtsteilErfassen() {
        return false;
    }

    /**
     * Liefert den Default-Staat der Anwendung aus dem {@link StaatenProvider}.
     *
     * @return Default-Staat {@link WvpStaatEntity} der Anwendung
     */
    public WvpStaatEntity getDefaultStaat() {
        // Delegates to the injected provider on every call and does not cache the result.
        return staatenProvider.getDefaultStaat();
    }

    /**
     * Liefert den Autocomplete-Handler für das Feld Ort.
     *
     * @return {@link InactiveAutocompleteHandler#INSTANCE}, also kein aktiver
     *         Autocomplete für das Feld Ort.
     */
    public AutocompleteHandler<String> getOrtAutocompleteHandler() {
        // Autocomplete for the place field is always inactive. This matches OrteProvider, which
        // supplies no places.
        return InactiveAutocompleteHandler.INSTANCE;
    }
}
