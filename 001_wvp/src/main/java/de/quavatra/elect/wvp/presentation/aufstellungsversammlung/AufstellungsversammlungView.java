/*
 * Backs the Aufstellungsversammlung overview page: it decides which buttons render, streams the
 * Niederschrift and Anwesenheitsliste documents, and sizes the overview panel by counting tiles.
 * Both downloads go through the inherited formularProvider and block on the future it returns.
 * Tile counts come from flags of the inherited statusErmittler. Failures while producing a
 * document are logged and yield null instead of content.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.concurrent.ExecutionException;

import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ViewScoped
@Named(AufstellungsversammlungView.COMPONENT_NAME)
@View(viewId = AufstellungsversammlungView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class AufstellungsversammlungView extends AbstractAufstellungsversammlungView {

    public static final String VIEW_ID = "/aufstellungsversammlung/aufstellungsversammlung.xhtml";
    public static final String COMPONENT_NAME = "aufstellungsversammlungView";

    private static final Logger LOG = LoggerFactory.getLogger(AufstellungsversammlungView.class);

    @Inject
    private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    /**
     * Shown only in edit mode and only when the entry mode is Erfassen.
     */
    public boolean isBtnCheckAndDownloadRendered() {
        return !isReadonly() && getAufstellungsversammlungErfassungArt().isErfassen();
    }

    /**
     * Depends on configuration availability and the entry mode but not on read-only state, unlike
     * the button above.
     */
    public boolean isBtnDownloadAnwesenheitslisteRendered() {
        return aufstellungsversammlungKonfiguration.isDownloadAnwesenheitslisteVerfuegbar()
                && getAufstellungsversammlungErfassungArt().isErfassen();
    }

    /**
     * Der Download-Button ist nur im Nur-Lese-Modus sichtbar.
     */
    public String getBtnDownloadStyleClass() {
        if (isReadonly())
            return "";
        return "hidden";
    }

    /**
     * Saves the hint settings first, then builds the Niederschrift in the same action. It returns
     * that content, or null when building fails.
     */
    public StreamedContent saveHinweisEinstellungenAndNiederschriftHerunterladen() {
        saveHinweisEinstellungen();

        return niederschriftHerunterladen();
    }

    public StreamedContent niederschriftHerunterladen() {
        try {
            // get() blocks the request thread until the future completes; a failure inside it
            // surfaces as ExecutionException.
            DownloadErzeugenResult downloadResult = formularProvider.getNiederschriftDownload(createBuildContext(), false).get();

            return downloadResult.getDownload();
        } catch (final InterruptedException | ExecutionException e) {
            // The error is only logged; the caller receives null and so gets no file.
            LOG.error("Herunterladen der Niederschrift fehlgeschlagen.", e);

            return null;
        }
    }

    public StreamedContent anwesenheitslisteHerunterladen() {
        try {
            // Uses the same blocking pattern as the Niederschrift download, with the
            // Anwesenheitsliste form instead.
            DownloadErzeugenResult downloadResult = formularProvider.getAnwesenheitslisteDownload(createBuildContext(), false).get();

            return downloadResult.getDownload();
        } catch (final InterruptedException | ExecutionException e) {
            LOG.error("Herunterladen der Anwesenheitsliste fehlgeschlagen.", e);

            return null;
        }
    }

    /**
     * Bestimmt die Breite des Panels mit Abschnitten zur Erledigung und der Erledigungs-Button
     * @return Style-Klasse des Panels mit Abschnitten zur Erledigung PanelContainer
     */
    public String getUebersichtPanelStyleClass() {

        // Maps the tile count to grid columns. For example, with only the Bewerber and
        // Vertrauenspersonen flags true the count is 3, giving col-12 md:col-6 lg:col-4, which is
        // three tiles per row on large screens.
        switch(getAnzahlKacheln()) {
            case 1: return "col-12";
            case 2: return "col-12 md:col-6";
            case 3:
            case 5:
            case 6:
            case 9: return "col-12 md:col-6 lg:col-4";
            case 4:
            case 7:
            case 8:
            case 10:
            case 11: return "col-12 md:col-6 lg:col-3";
            default: return "col-12 md:col-6 lg:col-2";
        }
    }

    private int getAnzahlKacheln() {
        // Starts at 1 for a tile that is always present, and each true statusErmittler flag adds
        // one, so the result lies between 1 and 6.
        var anzahlKacheln = 1;
        if(statusErmittler.isAufstellungsversammlungBewerberErfassen()) {
            anzahlKacheln++;
        }
        if(statusErmittler.isAufstellungsversammlungAbstimmungsergebnisseErfassen()) {
            anzahlKacheln++;
        }
        if(statusErmittler.isAufstellungsversammlungParitaetsangabenErfassen()) {
            anzahlKacheln++;
        }
        if(statusErmittler.isAufstellungsversammlungVertrauenspersonenErfassen()) {
            anzahlKacheln++;
        }
        if(statusErmittler.isAufstellungsversammlungBeteiligteErfassen()) {
            anzahlKacheln++;
        }
        return anzahlKacheln;
    }

}
