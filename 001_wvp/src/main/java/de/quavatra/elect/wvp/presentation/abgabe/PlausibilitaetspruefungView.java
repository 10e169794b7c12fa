/*
 * Backs the plausibility-check step. Whenever the user data is updated for this step, the checks
 * for all areas run and the data is saved, and the page then lists the resulting warnings per area
 * in an accordion. Each area's warnings are fetched once from StatusErmittler and cached in fields
 * for the view's lifetime. The total count, the panel title and the initially open panels are all
 * derived from those cached lists. The Niederschrift list also gathers the Aufstellungsversammlung
 * details, so the Beteiligte getter contributes nothing of its own.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.presentation.PlausisAnzeigenView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Collections;
import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(PlausibilitaetspruefungView.COMPONENT_NAME)
@View(viewId = PlausibilitaetspruefungView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class PlausibilitaetspruefungView extends AbstractAbgabeView implements PlausisAnzeigenView {
    public static final String VIEW_ID = "/abgabe/plausibilitaetspruefung.xhtml";
    public static final String COMPONENT_NAME = "plausibilitaetspruefungView";

    @Inject
    private transient StatusErmittler statusErmittler;

    @Inject
    private transient PlausibilitaetsPruefer plausibilitaetsPruefer;

    /**
     * Each list stays null until its getter first runs and is then reused, so warnings produced by
     * later changes within the same view are not shown.
     */
    private List<String> statusDetailsBasisdaten;
    private List<String> statusDetailsBewerber;
    private List<String> statusDetailsVertrauenspersonen;
    private List<String> statusDetailsAnlagen;
    private List<String> statusDetailsWahlvorschlagsunterzeichnende;
    private List<String> statusDetailsAbweichungZurAufstellungsversammlung;
    private List<String> statusDetailsNiederschrift;

    /**
     * Sum of all area warnings, cached on the first call to getAnzahlWarnungen.
     */
    private Integer anzahlWarnungen;

    /**
     * Index des im AccordionPanel aktuell aktiven Panels (der aktiven Panels).
     */
    private String activeIndex;

    @Override
    protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
        // Abgabe
        final var abgabeItem = new DefaultMenuItem();
        abgabeItem.setValue(getMessage("abgabe.page.title"));
        abgabeItem.setUrl(getUrlTo("/abgabe/abgabe.xhtml"));
        breadcrumbsModel.getElements().add(abgabeItem);

        // Plausibilitätsprüfung
        final var plausibilitaetspruefungItem = new DefaultMenuItem();
        plausibilitaetspruefungItem.setValue(getMessage("plausibilitaetspruefung.page.title"));
        plausibilitaetspruefungItem.setUrl("#");
        breadcrumbsModel.getElements().add(plausibilitaetspruefungItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    public WvpAbgabeStatus getAbgabeStatus() {
        return WvpAbgabeStatus.PLAUSIBILITAETSPRUEFUNG;
    }

    /**
     * The checks run on the current user data before the inherited update. If that update reports
     * that it saved nothing, the data is saved here, so either path ends with a save and the
     * method always returns true.
     */
    @Override
    protected boolean aktualisiereAnwenderDaten(final WvpAbgabeStatus abgabeStatus) {
        // Führe Pflicht- und Plausibilitätsprüfung für alle WVP-Bereiche aus:
        plausibilitaetsPruefer.pruefeAlleBereiche(getAnwenderDaten(), wahlDAO.isDirektwahlvorschlag());

        // Aktualisiere AnwenderDaten
        final var anwenderDatenGespeichert = super.aktualisiereAnwenderDaten(abgabeStatus);
        if (!anwenderDatenGespeichert) {
            // aktualisiereAnwenderDaten hat keine AnwenderDaten gespeichert => speichere AnwenderDaten
            saveAnwenderDaten();
        }
        return true;
    }

    @Override
    public boolean isWarnungVorhanden() {
        // True as soon as any of the seven counted areas has a warning.
        return getAnzahlWarnungen() > 0;
    }

    public int getAnzahlWarnungen() {
        if (anzahlWarnungen == null) {
            // Adds the sizes of the seven area lists, each fetched only once; for example, two
            // Basisdaten warnings and one Anlagen warning give 3. The Beteiligte list is left out
            // because those warnings are already inside the Niederschrift list.
            anzahlWarnungen = getWarnungMessagesBasisdaten().size() + getWarnungMessagesBewerber().size() //
                    + getWarnungMessagesVertrauenspersonen().size() + getWarnungMessagesAnlagen().size() //
                    + getWarnungMessagesWahlvorschlagsunterzeichnende().size() //
                    + getWarnungMessagesNiederschrift().size() + getWarnungMessagesAbweichungenZurAufstellungsversammlung().size();
        }
        return anzahlWarnungen;
    }

    @Override
    public String getWarnungenTitle() {
        final var anzahlWarnungen = getAnzahlWarnungen();
        // Picks the title by count: 0 gives the "keine" text, 1 gives the "eine" text, and
        // anything larger, say 4, gives the "mehrere" text with 4 as its argument.
        if (anzahlWarnungen == 0) {
            return getMessage("plausibilitaetspruefung.panel.warnungen.title.keine");
        }
        if (anzahlWarnungen == 1) {
            return getMessage("plausibilitaetspruefung.panel.warnungen.title.eine");
        }
        return getMessage("plausibilitaetspruefung.panel.warnungen.title.mehrere", anzahlWarnungen);
    }

    @Override
    public List<String> getWarnungMessagesBasisdaten() {
        if (statusDetailsBasisdaten == null) {
            statusDetailsBasisdaten = statusErmittler.getStatusDetailsBasisdaten();
        }
        return statusDetailsBasisdaten;
    }

    @Override
    public List<String> getWarnungMessagesBewerber() {
        if (statusDetailsBewerber == null) {
            statusDetailsBewerber = statusErmittler.getStatusDetailsBewerber(false);
        }
        return statusDetailsBewerber;
    }

    @Override
    public List<String> getWarnungMessagesVertrauenspersonen() {
        if (statusDetailsVertrauenspersonen == null) {
            statusDetailsVertrauenspersonen = statusErmittler.getStatusDetailsVertrauenspersonen();
        }
        return statusDetailsVertrauenspersonen;
    }

    @Override
    public List<String> getWarnungMessagesAufstellungsversammlungBeteiligte() {
        // Warnungen zu den Beteiligten sind in den Warnungen zur Niederschrift enthalten
        return Collections.emptyList();
    }

    @Override
    public List<String> getWarnungMessagesAnlagen() {
        if (statusDetailsAnlagen == null) {
            statusDetailsAnlagen = statusErmittler.getStatusDetailsAnlagen();
        }
        return statusDetailsAnlagen;
    }

    @Override
    public List<String> getWarnungMessagesWahlvorschlagsunterzeichnende() {
        if (statusDetailsWahlvorschlagsunterzeichnende == null) {
            statusDetailsWahlvorschlagsunterzeichnende = statusErmittler.getStatusDetailsWahlvorschlagsunterzeichnende();
        }
        return statusDetailsWahlvorschlagsunterzeichnende;
    }

    @Override
    public List<String> getWarnungMessagesNiederschrift() {
        // The list from getStatusDetailsNiederschrift is extended in place with five further lists
        // in the order below, which is also their display order. This requires that list to accept
        // additions.
        if (statusDetailsNiederschrift == null) {
            statusDetailsNiederschrift = statusErmittler.getStatusDetailsNiederschrift();
            statusDetailsNiederschrift.addAll(statusErmittler.getStatusDetailsAufstellungsversammlungAbstimmungsergebnisse());
            statusDetailsNiederschrift.addAll(statusErmittler.getStatusDetailsAufstellungsversammlungParitaetsangaben());
            statusDetailsNiederschrift.addAll(statusErmittler.getStatusDetailsAufstellungsversammlungVertrauenspersonen());
            statusDetailsNiederschrift.addAll(statusErmittler.getStatusDetailsAufstellungsversammlungBeteiligte());
            statusDetailsNiederschrift.addAll(statusErmittler.getStatusDetailsAufstellungsversammlungBewerber(false));
        }
        return statusDetailsNiederschrift;
    }

    @Override
    public List<String> getWarnungMessagesAbweichungenZurAufstellungsversammlung() {
        if (statusDetailsAbweichungZurAufstellungsversammlung == null) {
            statusDetailsAbweichungZurAufstellungsversammlung = statusErmittler.getStatusDetailsAbweichungenZurAufstellungsversammlung();
        }
        return statusDetailsAbweichungZurAufstellungsversammlung;
    }

    @Override
    public String getActiveIndex() {
        // Computed only while no index is set; once the accordion has sent a value through
        // setActiveIndex, that value is kept.
        if (activeIndex == null) {
            activeIndex = bestimmeAktiveIndizes();
        }
        return this.activeIndex;
    }

    /**
     * Counts the areas that have warnings, checking them in the same order as getAnzahlWarnungen,
     * and marks that many panels from the start as open. With three such areas the result is
     * "0,1,2", and with none it is an empty string.
     */
    private String bestimmeAktiveIndizes() {
        int aktiveBereicheMitWarnungen = 0;
        if (!getWarnungMessagesBasisdaten().isEmpty()) {
            aktiveBereicheMitWarnungen++;
        }
        if (!getWarnungMessagesBewerber().isEmpty()) {
            aktiveBereicheMitWarnungen++;
        }
        if (!getWarnungMessagesVertrauenspersonen().isEmpty()) {
            aktiveBereicheMitWarnungen++;
        }
        if (!getWarnungMessagesAnlagen().isEmpty()) {
            aktiveBereicheMitWarnungen++;
        }
        if (!getWarnungMessagesWahlvorschlagsunterzeichnende().isEmpty()) {
            aktiveBereicheMitWarnungen++;
        }
        if (!getWarnungMessagesNiederschrift().isEmpty()) {
            aktiveBereicheMitWarnungen++;
        }
        if (!getWarnungMessagesAbweichungenZurAufstellungsversammlung().isEmpty()) {
            aktiveBereicheMitWarnungen++;
        }
        // Joins 0 to n-1 with commas, the format the accordion takes for several open panels.
        final var sb = new StringBuilder();
        for (int i = 0; i < aktiveBereicheMitWarnungen; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(i);
        }
        return sb.toString();
    }

    @Override
    public void setActiveIndex(final String activeIndex) {
        // Stores the panels the user opened or closed, so they stay as chosen on later requests
        // within the view.
        this.activeIndex = activeIndex;
    }

}
