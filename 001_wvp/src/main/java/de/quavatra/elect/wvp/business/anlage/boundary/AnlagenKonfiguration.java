package de.quavatra.elect.wvp.business.anlage.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppeArt;

import jakarta.inject.Inject;
import jakarta.inject.Named;

/**
 * Fixed defaults for which attachment details are captured. Only the sum is switched on, and every
 * other capture flag returns false. The class and its getters are not final, so a subclass can
 * switch single items on.
 */
@Named(AnlagenKonfiguration.COMPONENT_NAME)
public class AnlagenKonfiguration {

    public static final String COMPONENT_NAME = "anlagenKonfiguration";

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;

    @Inject
    private transient WahlDAO wahlDAO;

    /**
     * Package-private cache for the group type. Null means it has not been loaded yet.
     */
    WvpPolitischeGruppeArt wvpPolitischeGruppeArt;

    /**
     * Asks the DAO on every call. Only the group type below is cached.
     */
    protected WvpAnwenderDaten getAnwenderDaten() {
        return anwenderDatenDAO.getAnwenderDaten();
    }

    /**
     * Not used in this class. It is exposed for subclasses.
     */
    protected WahlDAO getWahlDAO() {
        return wahlDAO;
    }

    /**
     * Steuert, ob die Summe der Anlagen erfasst und angezeigt werden soll.
     *
     * @return <code>true</code>, wenn die Summe der Anlagen erfasst und
     *         angezeigt werden soll.
     */
    public boolean isSummeErfassenUndAnzeigen() {
        // The only flag switched on by default, so the overall attachment sum is captured unless a
        // subclass overrides this.
        return true;
    }

    /**
     * Steuert, ob die Anzahl von Zustimmungserklärungen erfasst werden soll.
     *
     * @return <code>true</code>, wenn die Anzahl von Zustimmungserklärungen erfasst
     *         werden soll.
     */
    public boolean isAnzahlZustimmungserklaerungenErfassen() {
        // This flag and every capture flag after it are off by default.
        return false;
    }

    /**
     * Steuert, ob die Anzahl von Absichtserklärungen erfasst werden soll.
     *
     * @return <code>true</code>, wenn die Anzahl von Absichtserklärungen erfasst
     *         werden soll.
     */
    public boolean isAnzahlAbsichtserklaerungenErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Anzahl von Erklärungen der Parteilosigkeit erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn die Anzahl von Erklärungen der Parteilosigkeit
     *         erfasst werden soll.
     */
    public boolean isAnzahlErklaerungenParteilosigkeitErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Anzahl von Wählbarkeitsbescheinigungen erfasst werden soll.
     *
     * @return <code>true</code>, wenn die Anzahl von Wählbarkeitsbescheinigungen
     *         erfasst werden soll.
     */
    public boolean isAnzahlWaehlbarkeitsbescheinigungenErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Anzahl von Versicherungen des Nichtvorliegens von
     * Ausschlussgründen erfasst werden soll.
     *
     * @return <code>true</code>, wenn die Anzahl von Versicherungen des
     *         Nichtvorliegens von Ausschlussgründen erfasst werden soll.
     */
    public boolean isAnzahlNichtvorliegenVonAusschlussgruendenErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Anzahl von eidesstattlichen Versicherungen erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn die Anzahl von eidesstattlichen Versicherungen
     *         erfasst werden soll
     */
    public boolean isAnzahlEidesstattlicheVersicherungenErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Anzahl von Eintragungen in ein Wählerverzeichnis erfasst
     * werden soll.
     *
     * @return <code>true</code>, wenn die Anzahl von Eintragungen in ein
     *         Wählerverzeichnis erfasst werden soll.
     */
    public boolean isAnzahlEintragungenInWaehlerverzeichnisErfassen() {
        return false;
    }

    /**
     * Steuert, ob eine Anzahl von Unterstützerunterschriften erfasst werden soll.
     *
     * @return <code>true</code>, wenn die Anzahl von Unterstützerunterschriften
     *         erfasst werden soll.
     */
    public boolean isAnzahlUnterstuetzerunterschriftenErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Niederschrift der Aufstellungsversammlung erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn die Niederschrift der Aufstellungsversammlung
     *         erfasst werden soll.
     */
    public boolean isNiederschriftAufstellungsversammlungErfassen() {
        return false;
    }

    /**
     * Steuert, ob ein Dokument mit der Satzung und dem Programm erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn ein Dokument mit der Satzung und dem
     *         Programm erfasst werden soll.
     */
    public boolean isSatzungUndProgrammErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Niederschrift über die Wahl der Vorstände erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn die Niederschrift über die Wahl der Vorstände
     *         erfasst werden soll.
     */
    public boolean isNiederschriftWahlDerVorstaendeErfassen() {
        return false;
    }

    /**
     * Steuert, ob die Vollmacht der Vorstände erfasst werden soll.
     *
     * @return <code>true</code>, wenn die Vollmacht der Vorstände erfasst werden
     *         soll.
     */
    public boolean isVollmachtVorstaendeErfassen() {
        return false;
    }

    /**
     * Steuert, ob ein Logo erfasst werden soll.
     *
     * @return <code>true</code>, wenn ein Logo erfasst werden soll.
     */
    public boolean isLogoErfassen() {
        return false;
    }

    /**
     * Steuert, ob eine Bescheinigung der Parteieigenschaft erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn eine Bescheinigung der Parteieigenschaft
     *         erfasst werden soll.
     */
    public boolean isBescheinigungParteieigenschaftErfassen() {
        return false;
    }

    /**
     * Steuert, ob eine Bescheinigung über die Parteimitgliedschaft
     * erfasst werden soll.
     *
     * @return <code>true</code>, wenn eine Bescheinigung über die
     *         Parteimitgliedschaft erfasst werden soll.
     */
    public boolean isBescheinigungParteimitgliedschaftErfassen() {
        return false;
    }

    /**
     * Steuert, ob eine Bescheinigung erfasst werden soll, dass es im Wahlgebiet keine
     * Parteiorganisation gibt.
     *
     * @return <code>true</code>, wenn eine Bescheinigung erfasst werden soll, dass es im
     *         Wahlgebiet keine Parteiorganisation gibt.
     */
    public boolean isBescheinigungKeineParteiorganisationImWahlgebietErfassen() {
        return false;
    }

    /**
     * Steuert, ob ein Nachweis der mitgliedschaftlichen Organisation der
     * Wählergruppe erfasst werden soll.
     *
     * @return <code>true</code>, wenn ein Nachweis der mitgliedschaftlichen
     *         Organisation der Wählergruppe erfasst werden soll.
     */
    public boolean isNachweisMitgliedschaftlicherOrganisationDerWaehlergruppeErfassen() {
        return false;
    }

    /**
     * Steuert, ob ein Nachweis über die Eintragung im Vereinsregister erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn ein Nachweis über die Eintragung im
     *         Vereinsregister erfasst werden soll.
     */
    public boolean isNachweisEintragungImVereinsregisterErfassen() {
        return false;
    }

    /**
     * Steuert, ob eine Bestätigung des Vorstands der Wählergruppe erfasst werden
     * soll.
     *
     * @return <code>true</code>, wenn eine Bestätigung des Vorstands der Wählergruppe
     *         erfasst werden soll.
     */
    public boolean isBestaetigungDesVorstandsDerWaehlergruppeErfassen() {
        return false;
    }

    protected WvpPolitischeGruppeArt getWvpPolitischeGruppeArt() {
        // Loaded once from the base data and reused, so later changes to the base data are not
        // seen here. If the lookup returns null, the next call loads it again.
        if (wvpPolitischeGruppeArt == null) {
            // Requires user data and base data to be present. A null at either point throws here.
            WvpBasisdaten basisdaten = getAnwenderDaten().getBasisdaten();
            wvpPolitischeGruppeArt = basisdaten.getErstePolitischeGruppeArtOrDefault();
        }

        return wvpPolitischeGruppeArt;
    }
}
