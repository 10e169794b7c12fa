/*
 * Copies candidate and Vertrauenspersonen data between the Aufstellungsversammlung and the
 * Wahlvorschlag of the current user data, in either direction. Each direction has a two-step pair
 * of actions. The first action asks the DAOs whether the copy would overwrite existing data. If it
 * would, it refreshes and opens a PrimeFaces confirm dialog and stays on the page; if not, it
 * calls the matching confirm method directly. The confirm method copies the data, re-sorts the
 * list positions, runs the plausibility checks for the affected areas, saves, and returns the view
 * id. The id getters let the page markup use the same component ids that the Java code updates.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;

import jakarta.inject.Inject;

import org.primefaces.PrimeFaces;

public abstract class AbstractDatenUebernehmenView extends AbstractAnwenderDatenView {

    /**
     * The component id is used for the ajax update and the widget id for the PF() script call, so
     * both must match the dialog declared in the page.
     */
    private static final String DIALOG_CONFIRM_UEBERNEHMEN_COMPONENT_ID = "dlgConfirmUebernehmen";
    private static final String DIALOG_CONFIRM_UEBERNEHMEN_WIDGET_ID = "dlgConfirmUebernehmenWgt";
    private static final String BTN_UEBERNEHMEN_ID = "btnUebernehmen";

    /**
     * Transient, so these injected services are not part of the view's serialized state.
     */
    @Inject
    protected transient StatusErmittler statusErmittler;
    @Inject
    protected transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;
    @Inject
    protected transient BewerberDAO bewerberDAO;
    @Inject
    protected transient PlausibilitaetsPruefer plausibilitaetsPruefer;

    public String getDialogConfirmUebernehmenComponentId() {
        return DIALOG_CONFIRM_UEBERNEHMEN_COMPONENT_ID;
    }

    public String getDialogConfirmUebernehmenWidgetId() {
        return DIALOG_CONFIRM_UEBERNEHMEN_WIDGET_ID;
    }

    public String getBtnUebernehmenId() {
        return BTN_UEBERNEHMEN_ID;
    }

    /**
     * Each subclass decides whether the transfer button is shown.
     */
    public abstract boolean isBtnUebernehmenRendered();

    @Redirect
    public String ausAufstellungsversammlungUebernehmen() {
        // Returning null keeps JSF on the current page so the dialog can open. The dialog is
        // updated before it is shown so it renders the current state.
        if (isAusAufstellungsversammlungUebernehmenNeedsConfirmation()) {
            PrimeFaces.current().ajax().update(DIALOG_CONFIRM_UEBERNEHMEN_COMPONENT_ID);
            PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_UEBERNEHMEN_WIDGET_ID + "').show();");
            return null;
        }
        else {
            return confirmAusAufstellungsversammlungUebernehmen();
        }
    }

    /**
     * Protected so subclasses can change the rule. A confirmation is needed if either the
     * Vertrauenspersonen or the Bewerber copy would overwrite data.
     */
    protected boolean isAusAufstellungsversammlungUebernehmenNeedsConfirmation() {
        return aufstellungsversammlungBewerberDAO.isUebernahmeVertrauenspersonenInWahlvorschlagUeberschreibtDaten() ||
            aufstellungsversammlungBewerberDAO.isUebernahmeBewerberInWahlvorschlagUeberschreibtDaten();
    }

    @Redirect
    public String confirmAusAufstellungsversammlungUebernehmen() {
        // For a Direktwahlvorschlag only the elected candidates of the Aufstellungsversammlung are
        // copied; otherwise all Bewerber are copied.
        if (isDirektwahlvorschlag()) {
            // Initialisation happens only while the Wahlvorschlag has no list positions yet, so
            // existing positions are left untouched.
            if (bewerberDAO.isFesteListenpositionen() && getAnwenderDaten().getListenpositionen().isEmpty()) {
                // Felder mit Listennummern der festen Listenpositionen benötigen in der Tabelle Daten, um sortieren zu
                // können:
                bewerberDAO.initialisiereFesteListenpositionen();
            }
            aufstellungsversammlungBewerberDAO.uebernehmeGewaehlteDerAufstellungsversammlungInWahlvorschlag();
        } else {
            aufstellungsversammlungBewerberDAO.uebernehmeBewerberInWahlvorschlag();
        }
        // Runs after either branch and before the checks below, so the checks work on the sorted
        // positions.
        bewerberDAO.sortiereListenpositionen(); // aktualisiere die übernommenen Listennummern

        // Vertrauenspersonen are copied and checked only while their capture is enabled; otherwise
        // only the Bewerber area is checked.
        if (statusErmittler.isAufstellungsversammlungVertrauenspersonenErfassen()) {
            aufstellungsversammlungBewerberDAO.uebernehmeVertrauenspersonenInWahlvorschlag();
            plausibilitaetsPruefer
                    .pruefeBereichVertrauenspersonen(getAnwenderDaten());
        }
        plausibilitaetsPruefer.pruefeBereichBewerber(getAnwenderDaten());
        // The Anlagen area is checked only when something has been entered there; blank input
        // skips the check.
        if (getAnwenderDaten().getAngabenZuAnlagen().isNotBlank()) {
            // Angaben zu Anlagen vorhanden -> Führe eine Prüfung durch
            plausibilitaetsPruefer.pruefeBereichAngabenZuAnlagen(getAnwenderDaten());
        }
        addInfoMessage("wahlvorschlag.action.aus.aufstellungsversammlung.uebernehmen.success");
        saveAnwenderDaten();
        // After saving, returning the view id navigates back to this same view.
        return getViewId();
    }

    @Redirect
    public String ausWahlvorschlagUebernehmen() {
        if (isAusWahlvorschlagUebernehmenNeedsConfirmation()) {
            PrimeFaces.current().ajax().update(DIALOG_CONFIRM_UEBERNEHMEN_COMPONENT_ID);
            PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_UEBERNEHMEN_WIDGET_ID + "').show();");
            return null;
        }
        else {
            return confirmAusWahlvorschlagUebernehmen();
        }
    }

    /**
     * Mirror of the check above for the opposite direction. It is private, so subclasses cannot
     * change it.
     */
    private boolean isAusWahlvorschlagUebernehmenNeedsConfirmation() {
        return bewerberDAO.isUebernahmeVertrauenspersonenInAufstellungsversammlungUeberschreibtDaten() ||
            bewerberDAO.isUebernahmeBewerberInAufstellungsversammlungUeberschreibtDaten();
    }

    @Redirect
    public String confirmAusWahlvorschlagUebernehmen() {
        // Mirrors the other direction: fixed positions are initialised only in an empty
        // Aufstellungsversammlung list, and then only the Bewerber with fixed positions are
        // copied.
        if (isDirektwahlvorschlag()) {
            if (aufstellungsversammlungBewerberDAO.isFesteListenpositionen() &&
                getAnwenderDaten().getAufstellungsversammlung().getListenpositionen().isEmpty()) {
                // Felder mit Listennummern der festen Listenpositionen benötigen in der Tabelle Daten, um sortieren zu
                // können:
                aufstellungsversammlungBewerberDAO.initialisiereFesteListenpositionen();
            }
            bewerberDAO.uebernehmeBewerberFesterPositionenInAufstellungsversammlung();
        } else {
            bewerberDAO.uebernehmeBewerberInAufstellungsversammlung();
        }

        // The target list is now the Aufstellungsversammlung, so that DAO sorts its own positions.
        aufstellungsversammlungBewerberDAO.sortiereListenpositionen(); // aktualisiere die übernommenen Listennummern

        if (statusErmittler.isAufstellungsversammlungVertrauenspersonenErfassen()) {
            bewerberDAO.uebernehmeVertrauenspersonenInAufstellungsversammlung();
            plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungVertrauenspersonen(getAnwenderDaten());
        }
        plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(getAnwenderDaten());
        // Voting results are checked only when their capture is enabled and their status is not
        // "not captured" (isNichtErfasst). Example: capture enabled but nothing captured yet skips
        // the check.
        if (statusErmittler.isAufstellungsversammlungAbstimmungsergebnisseErfassen() &&
            !statusErmittler.getStatusAufstellungsversammlungAbstimmungsergebnisse().isNichtErfasst()) {
            plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(getAnwenderDaten());
        }
        saveAnwenderDaten();
        addInfoMessage("aufstellungsversammlung.action.aus.wahlvorschlag.uebernehmen.success");
        return getViewId();
    }

}
