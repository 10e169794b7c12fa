/*
 * Lists the user's Aufstellungsversammlungen as table rows and dispatches the row actions (add,
 * edit, copy, delete, download the Niederschrift) as redirects to the Niederschrift page or back
 * to this view. Rows are built once from the user data, with a candidate count, localized
 * Niederschrift warnings and a style class each, and are cached until reset. Edit, copy and add
 * hand their selection to the page through the injected conversation store, either by id or by the
 * object itself. A download first records the chosen row's id in view state, which the download
 * and the warning lookup then read.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungConversationStore;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.NiederschriftValidator;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.primefaces.PrimeFaces;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ViewScoped
@Named(AufstellungsversammlungenAnzeigenView.COMPONENT_NAME)
@View(viewId = AufstellungsversammlungenAnzeigenView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class AufstellungsversammlungenAnzeigenView
        extends AbstractAufstellungsversammlungView {
    public static final String VIEW_ID = "/aufstellungsversammlung/aufstellungsversammlungen-anzeigen.xhtml";
    public static final String COMPONENT_NAME = "aufstellungsversammlungenAnzeigenView";

    private static final Logger LOG = LoggerFactory
            .getLogger(AufstellungsversammlungenAnzeigenView.class);

    @Inject
    private transient WarnungDAO warnungDAO;

    @Inject
    private transient AufstellungsversammlungConversationStore aufstellungsversammlungConversationStore;

    /**
     * Lazily built row cache; null means "rebuild on next access", which reset() uses after a
     * delete.
     */
    private List<AufstellungsversammlungenTableEntry> tableEntries;

    /**
     * Id of the row whose Niederschrift is being checked and downloaded; stays null until
     * niederschriftPruefenUndHerunterladen sets it.
     */
    private String selectedAufstellungsversammlungId = null;

    /**
     * Cached on first read, so the read-only state at that moment fixes the tooltip for the
     * lifetime of the view.
     */
    private String btnEditTooltip = null;

    /**
     * Cached like the tooltip, with the same read-only decision.
     */
    private String btnEditIconClass = null;

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    /**
     * Numbers rows from 1 in the order the user data returns them; the number only drives the
     * alternating style class. With no Aufstellungsversammlungen the result is an empty list that
     * is still cached.
     */
    public List<AufstellungsversammlungenTableEntry> getAufstellungsversammlungenTableEntries() {
        if (tableEntries == null) {
            tableEntries = new ArrayList<>();
            long positionFortlaufend = 1;
            for (WvpAufstellungsversammlung aufstellungsversammlung : getAnwenderDaten()
                    .getAufstellungsversammlungen()) {
                tableEntries.add(createAufstellungsversammlungenTableEntry(positionFortlaufend,
                    aufstellungsversammlung));
                positionFortlaufend++;
            }
        }
        return tableEntries;
    }

    /**
     * Each row costs one warning lookup, keyed by the context that NiederschriftValidator derives
     * from the row's Niederschrift.
     */
    private AufstellungsversammlungenTableEntry createAufstellungsversammlungenTableEntry(
            long positionFortlaufend,
            WvpAufstellungsversammlung aufstellungsversammlung) {
        Long anzahlBewerber = bestimmeAnzahlBewerberInAufstellungsversammlung(
            aufstellungsversammlung);
        List<WvpWarnung> warnungenNiederschrift = warnungDAO.findWarnungenInKontext(
            NiederschriftValidator.getWarnungKontextFuerNiederschrift(
                aufstellungsversammlung.getNiederschrift()));
        return new AufstellungsversammlungenTableEntry(aufstellungsversammlung, anzahlBewerber,
                getWarnungMessagesForWarnungen(warnungenNiederschrift),
                getRowStyleClass(positionFortlaufend));

    }

    /**
     * Sums the candidate counts over every area assigned to the Aufstellungsversammlung, for
     * example areas with 3 and 5 candidates give 8; with no assigned areas the result is 0.
     */
    protected Long bestimmeAnzahlBewerberInAufstellungsversammlung(
            WvpAufstellungsversammlung aufstellungsversammlung) {
        long result = 0;
        for (WvpGebiet gebiet : aufstellungsversammlung.bestimmeZugeordneteGebiete()) {
            result += WvpAnwenderDatenUtil.bestimmeAnzahlBewerberImWahlvorschlagImGebiet(
                getAnwenderDaten(), gebiet);
        }
        return result;
    }

    /**
     * Localizes each warning's detail key with its parameters, keeping the order of the input
     * list.
     */
    private List<String> getWarnungMessagesForWarnungen(List<WvpWarnung> warnungen) {
        return warnungen.stream()
                .map(warnung -> getMessages().lokalisiere(warnung.getWarnungDetail(),
                    warnung.getParams()))
                .collect(Collectors.toList());
    }

    /**
     * Position 1 yields " elect-datatable-row-even" and position 2 yields "
     * elect-datatable-row-odd", each with a leading space.
     */
    private String getRowStyleClass(long position) {
        String rowStyleClass = "";
        if (position % 2 == 0) {
            rowStyleClass += " elect-datatable-row-odd";
        } else {
            rowStyleClass += " elect-datatable-row-even";
        }
        return rowStyleClass;
    }

    public boolean isBtnAddAufstellungsversammlungRendered() {
        return !isReadonly();
    }

    public boolean isAufstellungsversammlungHinzufuegenDisabled() {
        return false;
    }

    /**
     * A previously selected conversation is closed so the Niederschrift page does not keep editing
     * an older selection.
     */
    @Redirect
    public String addAufstellungsversammlung() {
        if (aufstellungsversammlungConversationStore.isSelected()) {
            aufstellungsversammlungConversationStore.close();
        }

        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // Only when the single existing Aufstellungsversammlung is still blank is that object
        // handed to the page; in every other case no conversation is started here.
        if (anwenderDaten.getAufstellungsversammlungen().size() == 1
                && anwenderDaten.getAufstellungsversammlung().isBlank(anwenderDaten)) {
            aufstellungsversammlungConversationStore.start();
            aufstellungsversammlungConversationStore
                    .setAufstellungsversammlung(anwenderDaten.getAufstellungsversammlung());
        }

        return "/aufstellungsversammlung/niederschrift.xhtml";
    }

    @Redirect
    public String editAufstellungsversammlung(AufstellungsversammlungenTableEntry tableEntry) {
        return editAufstellungsversammlungMitId(tableEntry.getAufstellungsversammlungId());
    }

    /**
     * A null id keeps the user on this list view instead of opening an empty conversation.
     */
    @Redirect
    public String editAufstellungsversammlungMitId(String aufstellungsversammlungId) {
        if (aufstellungsversammlungId == null) {
            return getViewId();
        }
        aufstellungsversammlungConversationStore.start();
        aufstellungsversammlungConversationStore
                .setAufstellungsversammlungId(aufstellungsversammlungId);
        return "/aufstellungsversammlung/niederschrift.xhtml";
    }

    public String getBtnEditTooltip() {
        if (btnEditTooltip == null) {
            btnEditTooltip = ermittleBtnEditTooltip();
        }
        return btnEditTooltip;
    }

    public String getBtnEditIconClass() {
        if (btnEditIconClass == null) {
            btnEditIconClass = ermittleBtnEditIconClass();
        }
        return btnEditIconClass;
    }

    /**
     * Read-only mode switches to the tooltip text for viewing a finalized entry.
     */
    private String ermittleBtnEditTooltip() {
        if (isReadonly()) {
            return getMessage("aufstellungsversammlungen.action.edit.finalisiert");
        } else {
            return getMessage("aufstellungsversammlungen.action.edit");
        }
    }

    /**
     * Read-only mode shows a search icon instead of a pencil, matching the view-only tooltip.
     */
    private String ermittleBtnEditIconClass() {
        if (isReadonly()) {
            return "fa fa-search";
        } else {
            return "fa fa-pencil";
        }
    }

    public boolean isBtnCopyAufstellungsversammlungRendered() {
        return !isReadonly();
    }

    /**
     * Without a row the user stays on the list.
     */
    @Redirect
    public String copyAufstellungsversammlung(AufstellungsversammlungenTableEntry tableEntry) {
        if (tableEntry == null) {
            return getViewId();
        }

        // The copy constructor supplies a fresh id, which is later read back through getId() to
        // select the copy.
        WvpAufstellungsversammlung aufstellungsversammlungKopie = new WvpAufstellungsversammlung(
                tableEntry.getAufstellungsversammlung());

        // Hook for subclasses to clear Niederschrift fields that must not carry over into a copy;
        // here it does nothing.
        bereinigeNiederschriftKopie(aufstellungsversammlungKopie.getNiederschrift());

        // The copy is added and saved before the conversation points at its id, so the
        // Niederschrift page opens the copy, not the source.
        getAnwenderDaten().addAufstellungsversammlung(aufstellungsversammlungKopie);
        saveAnwenderDaten();

        aufstellungsversammlungConversationStore.start();

        aufstellungsversammlungConversationStore
                .setAufstellungsversammlungId(aufstellungsversammlungKopie.getId());

        return "/aufstellungsversammlung/niederschrift.xhtml";
    }

    public boolean isBtnNiederschriftHerunterladenRendered() {
        return true;
    }

    public void niederschriftPruefenUndHerunterladen(AufstellungsversammlungenTableEntry tableEntry) {
        if (tableEntry == null) {
            return;
        }

        // Remembered for the later download request and for getWarnungMessagesNiederschrift, which
        // both resolve the row by this id.
        selectedAufstellungsversammlungId = tableEntry.getAufstellungsversammlungId();

        pruefenUndHerunterladen();
    }

    @Override
    protected void clickDownloadButton() {
        // The doubled backslashes reach jQuery as an escaped colon, which JSF client ids contain
        // as a separator; the script clicks the hidden download button of the confirm dialog.
        PrimeFaces.current()
                .executeScript("$('#dlgConfirmSaveAndDownloadFrm\\\\:btnDownload').click();");
    }

    /**
     * Hint settings are saved before the download is produced, and then the same content is
     * returned as by niederschriftHerunterladen.
     */
    public StreamedContent saveHinweisEinstellungenAndNiederschriftHerunterladen() {
        saveHinweisEinstellungen();
        return niederschriftHerunterladen();
    }

    /**
     * Returns null, after logging, when no row was selected or building the download fails.
     */
    public StreamedContent niederschriftHerunterladen() {
        if (selectedAufstellungsversammlungId == null) {
            LOG.error("Herunterladen der Niederschrift fehlgeschlagen, weil "
                    + "'selectedAufstellungsversammlungId' null ist.");
            return null;
        }

        try {
            WvpAufstellungsversammlung aufstellungsversammlung = getAnwenderDaten()
                    .getAufstellungsversammlungById(selectedAufstellungsversammlungId);
            // get() blocks until the asynchronous Niederschrift document is built; the boolean
            // argument is passed as false.
            return formularProvider
                    .getNiederschriftDownload(createBuildContext(), aufstellungsversammlung, false)
                    .get()
                    .getDownload();
        } catch (InterruptedException | ExecutionException e) {
            LOG.error("Herunterladen der Niederschrift fehlgeschlagen.", e);
        }

        return null;
    }

    @Override
    public List<String> getWarnungMessagesNiederschrift() {
        // Computed only while the inherited cache field is null; a missing selection or an unknown
        // id passes a null Niederschrift id to the status lookup.
        if (statusDetailsNiederschrift == null) {
            String niederschriftId = null;
            if (selectedAufstellungsversammlungId != null) {
                niederschriftId = Optional
                        .ofNullable(getAnwenderDaten()
                                .getAufstellungsversammlungById(selectedAufstellungsversammlungId))
                        .map(aufstellungsversammlung -> aufstellungsversammlung.getNiederschrift()
                                .getId())
                        .orElse(null);
            }
            statusDetailsNiederschrift = statusErmittler
                    .getStatusDetailsNiederschrift(niederschriftId);
        }
        return statusDetailsNiederschrift;
    }

    protected void bereinigeNiederschriftKopie(WvpNiederschrift niederschriftKopie) {
        // Basisimplementierung ist leer. An dieser Stelle kann durch ein
        // Overriding Eigenschaften der Niederschrift zurückgesetzt werden,
        // die bei der Kopie nicht kopiert werden dürfen.
    }

    public boolean isBtnDeleteAufstellungsversammlungRendered() {
        return !isReadonly();
    }

    @Redirect
    public String deleteAufstellungsversammlung(AufstellungsversammlungenTableEntry tableEntry) {
        // The server refuses the delete in read-only mode as well, even though the delete button
        // is not rendered then.
        if (isReadonly()) {
            addErrorMessage("delete.error.finalisiert");
            return getViewId();
        }

        WvpAufstellungsversammlung aufstellungsversammlung = tableEntry.getAufstellungsversammlung();

        // Warnings are removed while the Aufstellungsversammlung and its Niederschrift are still
        // available, since their context key is derived from that Niederschrift.
        warnungDAO.removeWarnungenFuerKontexte(
            NiederschriftValidator.getWarnungKontextFuerNiederschrift(
                aufstellungsversammlung.getNiederschrift()));

        getAnwenderDaten().removeAufstellungsversammlung(aufstellungsversammlung);
        saveAnwenderDaten();

        addInfoMessage("aufstellungsversammlung.action.delete.success");
        // Clears the row cache so the deleted entry disappears on the next render.
        reset();
        return getViewId();
    }

    /**
     * Setzt zwischengespeicherte Daten zurück
     */
    public void reset() {
        // Drops the cached rows, resets the status lookup and reloads the user data through the
        // superclass.
        tableEntries = null;
        statusErmittler.reset();
        super.resetAnwenderDaten();
    }

    public String getAufstellungsversammlungHilfeDialogSrc() {
        return "/aufstellungsversammlung/aufstellungsversammlung-hilfe.xhtml";
    }

    /**
     * One-shot flag: after it is read as true it is cleared and saved, so the help opens on a
     * single load only; without user data it reports false.
     */
    public boolean isShowHilfeOnLoad() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        if (anwenderDaten == null) {
            return false;
        }
        boolean showHilfeOnLoad = anwenderDaten.getAnwendungZustand()
                .isShowAufstellungsversammlungHilfe();
        if (showHilfeOnLoad) {
            anwenderDaten.getAnwendungZustand().setShowAufstellungsversammlungHilfe(false);
            saveAnwenderDaten();
        }
        return showHilfeOnLoad;
    }

}
