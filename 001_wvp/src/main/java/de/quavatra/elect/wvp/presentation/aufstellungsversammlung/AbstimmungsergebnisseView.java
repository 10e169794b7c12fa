/*
 * Backs the page for entering voting results of a nomination assembly, for both candidates and
 * substitute candidates. Four result tables are built lazily by the injected entries creator and
 * cached in fields for the life of the view; the run-off tables are derived from the main and
 * substitute tables. Save actions first copy the edited rows back into the record (Niederschrift)
 * and into the list positions and candidates held by the DAO, and only then call the inherited
 * save. Whether a majority vote with run-off is possible is read once from wahlDAO. That flag
 * switches between the majority-vote tables and the list-oriented actions such as sorting and
 * renumbering, and it decides whether saving may first need a confirmation dialog.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AbstimmungsergebnisseTableEntriesCreator;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisTableEntry;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisseTableEntries;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberFactory;
import de.quavatra.elect.wvp.business.formatter.control.BewerberFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.AbstimmungsergebnisseValidationUtil;
import de.quavatra.elect.wvp.business.validation.control.AbstimmungsergebnisseValidator;
import de.quavatra.elect.wvp.business.validation.control.ListenpositionValidator;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahlBesonderheitenArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahlBewerberMitStimmen;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahlErgebnisArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpWahlbestimmungErsatzArt;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenEditView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.component.UIInput;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * View zur Erfassung der Ergebnisse von Abstimmungen waehrend der Aufstellungsversammlung
 * und zur Erfassung der Ergebnisse der Wahl der Ersatz-Bewerber.
 *
 */
@ViewScoped
@Named(AbstimmungsergebnisseView.COMPONENT_NAME)
@View(viewId = AbstimmungsergebnisseView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class AbstimmungsergebnisseView extends AbstractAnwenderDatenEditView {

    public static final String VIEW_ID = "/aufstellungsversammlung/abstimmungsergebnisse.xhtml";
    public static final String COMPONENT_NAME = "abstimmungsergebnisseView";

    /**
     * The two field ids are exposed through getters so the page can use them, and they are the
     * only ids that aktualisiereModelUeberAktuellenFacesKontext accepts.
     */
    private static final String ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID = "abstimmungsergebnisDafuer";
    private static final String ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID = "abstimmungsergebnisDagegen";
    private static final String DIALOG_CONFIRM_SAVE_COMPONENT_ID = "dlgConfirmSave";
    /**
     * Resolves to "dlgConfirmSaveWgt", the PrimeFaces widget name that save() opens with a
     * PF(...).show() script.
     */
    private static final String DIALOG_CONFIRM_SAVE_WIDGET_ID = DIALOG_CONFIRM_SAVE_COMPONENT_ID + "Wgt";
    /**
     * Label keys of run-off rows start with this prefix and end in a 1-based number, for example
     * "Stichwahl Bewerber 2"; uebenehmeTableEntries parses that number into a list index.
     */
    private static final String STICHWAHL_BEWERBER_PREFIX = "Stichwahl Bewerber ";

    @Inject
    private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

    @Inject
    private transient BewerberFactory bewerberFactory;

    @Inject
    private transient PlausibilitaetsPruefer plausibilitaetsPruefer;

    @Inject
    private transient ListenpositionValidator listenpositionValidator;

    @Inject
    private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;

    @Inject
    private transient BewerberFormatter bewerberFormatter;

    @Inject
    private transient StatusErmittler statusErmittler;

    @Inject
    private transient WarnungDAO warnungDAO;

    @Inject
    private transient AbstimmungsergebnisseTableEntriesCreator abstimmungsergebnisseTableEntriesCreator;

    /**
     * Cached table models. A null value means "rebuild on next access", so setting a field to null
     * is how actions force a rebuild.
     */
    private AbstimmungsergebnisseTableEntries entries;
    private AbstimmungsergebnisseTableEntries ersatzEntries;
    private AbstimmungsergebnisseTableEntries stichwahlBewerberEntries;
    private AbstimmungsergebnisseTableEntries stichwahlErsatzbewerberEntries;
    /**
     * Boxed so that null can mean "not yet determined"; filled once by
     * isMehrheitswahlMitStichwahlmoeglichkeit.
     */
    private Boolean mehrheitswahlMitStichwahlmoeglichkeit;
    /**
     * Cached reference to the record from the user data. Edits go to this object, and it is
     * written back with setNiederschrift during data transfer.
     */
    protected WvpNiederschrift niederschrift;
    /**
     * Cached number of voters. If the record returns null, the getter asks again on every call.
     */
    private Integer stimmberechtigteDerAufstellungsversammlung;

    /**
     * Adds two crumbs: a link back to the assembly overview and an entry for the current page with
     * the URL "#".
     */
    @Override
    protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
        final DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
        aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
        aufstellungsversammlungItem.setUrl(getUrlTo("/aufstellungsversammlung/aufstellungsversammlung.xhtml"));
        breadcrumbsModel.getElements().add(aufstellungsversammlungItem);

        final DefaultMenuItem abstimmungsergebnisseItem = new DefaultMenuItem();
        abstimmungsergebnisseItem.setValue(getMessage("abstimmungsergebnisse.page.title"));
        abstimmungsergebnisseItem.setUrl("#");
        breadcrumbsModel.getElements().add(abstimmungsergebnisseItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    protected String getParentViewId() {
        return "/aufstellungsversammlung/aufstellungsversammlung.xhtml";
    }

    public String getAbstimmungsergebnisDafuerComponentId() {
        return ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
    }

    public String getAbstimmungsergebnisDagegenComponentId() {
        return ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
    }

    public String getDialogConfirmSaveComponentId() {
        return DIALOG_CONFIRM_SAVE_COMPONENT_ID;
    }

    public String getDialogConfirmSaveWidgetId() {
        return DIALOG_CONFIRM_SAVE_WIDGET_ID;
    }

    public boolean isMehrheitswahlBesonderheitenRendered() {
        return false;
    }

    /**
     * Ermittelt die Liste aller moeglichen Besonderheiten der Mehrheitswahl.
     *
     * @return Liste aller moeglichen Besonderheiten der Mehrheitswahl
     */
    public List<WvpMehrheitswahlBesonderheitenArt> getArtenAnBesonderheiten() {
        return Arrays.asList(WvpMehrheitswahlBesonderheitenArt.values());
    }

    /**
     * Liefert die Eintraege mit Abstimmungsergebnissen der Bewerber.
     *
     * @return Eintraege mit Abstimmungsergebnissen der Bewerber.
     */
    public AbstimmungsergebnisseTableEntries getEntries() {
        // Built on first access from the user data and the record. Later calls return the same
        // object, so edits made in the table survive until the field is cleared.
        if (entries == null) {
            entries = abstimmungsergebnisseTableEntriesCreator.createEntries(getAnwenderDaten(), getNiederschrift());
        }
        return entries;
    }

    public AbstimmungsergebnisseTableEntries getErsatzEntries() {
        if (ersatzEntries == null) {
            ersatzEntries = abstimmungsergebnisseTableEntriesCreator.createErsatzEntries(getAnwenderDaten(), getNiederschrift());
        }
        return ersatzEntries;
    }

    public AbstimmungsergebnisseTableEntries getStichwahlBewerberEntries() {
        if (stichwahlBewerberEntries == null) {
            // Depends on getEntries(), so the main table is built first if needed. The readonly
            // flag is taken at creation time and is not re-read while the cache is alive.
            stichwahlBewerberEntries =
                    abstimmungsergebnisseTableEntriesCreator.createStichwahlBewerberEntries(getNiederschrift(), getEntries(),
                            isReadonly());
        }
        return stichwahlBewerberEntries;
    }

    public AbstimmungsergebnisseTableEntries getStichwahlErsatzbewerberEntries() {
        if (stichwahlErsatzbewerberEntries == null) {
            // Built from the substitute table, in the same way the run-off candidate table is
            // built from the main table.
            stichwahlErsatzbewerberEntries =
                    abstimmungsergebnisseTableEntriesCreator.createStichwahlErsatzbewerberEntries(getNiederschrift(), getErsatzEntries(),
                            isReadonly());
        }
        return stichwahlErsatzbewerberEntries;
    }

    /**
     * Ermittelt die vorgeschlagenen Bewerber.
     *
     * @return Liste mit den ermittelten Bewerbern
     */
    public List<WvpBewerber> getVorgeschlageneBewerber() {
        return abstimmungsergebnisseTableEntriesCreator.getVorgeschlageneBewerber(getEntries());
    }

    /**
     * Ermittelt die vorgeschlagenen Ersatzbewerber.
     *
     * @return Liste mit den ermittelten Ersatzbewerbern
     */
    public List<WvpBewerber> getVorgeschlageneErsatzbewerber() {
        return abstimmungsergebnisseTableEntriesCreator.getVorgeschlageneErsatzbewerber(getErsatzEntries());
    }

    public boolean isBtnAddPersonStichwahlRendered() {
        return false;
    }

    public boolean isBtnAddPersonStichwahlDisabled() {
        // Disabled once the number of run-off rows reaches the candidate count reported by
        // statusErmittler. For example, with 4 candidates and 4 rows, no fifth row can be added.
        return getNiederschrift().getStichwahlBewerber().getBewerberMitStimmen().size() >= statusErmittler
                .getAnzahlAufstellungsversammlungBewerber();
    }

    /**
     * Fuegt eine Zeile fuer einen weiteren Stichwahlbewerber hinzu.
     */
    public void addPersonStichwahl() {
        // Copies the values typed so far into the model first, without removing empty rows, so the
        // rebuilt table does not lose input.
        uebernehmeDatenBewerberwahl(false);

        getNiederschrift().getStichwahlBewerber().addBewerberMitStimmen(new WvpMehrheitswahlBewerberMitStimmen());
        // Clears the cache so the next getter call rebuilds the table including the new empty row.
        stichwahlBewerberEntries = null;
    }

    public boolean isBtnRemovePersonStichwahlRendered() {
        return false;
    }

    public boolean isBtnRemovePersonStichwahlDisabled() {
        // Removal is disabled at two rows or fewer, so a run-off always keeps at least two rows.
        return getNiederschrift().getStichwahlBewerber().getBewerberMitStimmen().size() <= 2;
    }

    /**
     * Entfernt eine Zeile fuer einen Stichwahlbewerber.
     */
    public void removePersonStichwahl() {
        uebernehmeDatenBewerberwahl(false);

        // Always removes the last row, at index size - 1.
        getNiederschrift().getStichwahlBewerber()
                .removeBewerberMitStimmen(getNiederschrift().getStichwahlBewerber().getBewerberMitStimmen().size() - 1);
        stichwahlBewerberEntries = null;
    }

    public int getTabindexOffsetErsatzEntries() {
        // Tab order is laid out block by block: main table cells, then the result fields, then the
        // substitute table. For example, with 3 editable columns, 5 entries and 12 result fields,
        // the substitute table starts at 3*5+12+1 = 28.
        return getAnzahlEditierbareSpalten() * getAnzahlEntries() + getAnzahlErgebnisFelder() + 1;
    }

    public int getTabindexOffsetStichwahlBewerberEntries() {
        // The run-off candidate table directly follows the main table cells. With 3 columns and 5
        // entries it starts at 3*5+2 = 17.
        return getAnzahlEditierbareSpalten() * getAnzahlEntries() + 2;
    }

    public int getTabindexOffsetStichwahlErsatzbewerberEntries() {
        // Follows the substitute table. Continuing the example with 4 substitute entries, it
        // starts at 28+3*4+2 = 42.
        return getTabindexOffsetErsatzEntries() + getAnzahlEditierbareSpalten() * getAnzahlErsatzEntries() + 2;
    }

    public int getTabindexButtons() {
        // Places the buttons after both tables and two sets of result fields. With the same
        // numbers the buttons start at 15+12+12+12+1 = 52.
        return getAnzahlEditierbareSpalten() * getAnzahlEntries() + getAnzahlEditierbareSpalten() * getAnzahlErsatzEntries()
                + getAnzahlErgebnisFelder() + getAnzahlErgebnisFelder() + 1;
    }

    private int getAnzahlEditierbareSpalten() {
        // One editable column per row, or three when the vote uses Nennungen.
        int result = 1;
        if (isWahlMitNennungen()) {
            result += 2;
        }
        return result;
    }

    public int getAnzahlEntries() {
        return getEntries().size();
    }

    public int getAnzahlErsatzEntries() {
        return getErsatzEntries().size();
    }

    public int getAnzahlErgebnisFelder() {
        int result = 0;
        if (isMehrheitswahlMitStichwahlmoeglichkeit()) {
            // Twelve result fields (3 groups of 4) exist only in the run-off mode; otherwise the
            // result is 0 and the tab offsets ignore them.
            result = 3 * 4;
        }
        return result;
    }

    @Override
    @Redirect
    @SuppressWarnings("PMD.AvoidDuplicateLiterals")
    public String save() {
        // The confirmation is only asked in list mode (no run-off). The dialog is re-rendered so
        // its message reflects the current excess, and then it is opened by script. Returning null
        // keeps the user on the page until they confirm, and the confirmation calls confirmSave.
        if ((!isMehrheitswahlMitStichwahlmoeglichkeit()) && (isSaveNeedsConfirmation())) {
            PrimeFaces.current().ajax().update(DIALOG_CONFIRM_SAVE_COMPONENT_ID);
            PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_SAVE_WIDGET_ID + "').show();");
        } else {
            return confirmSave();
        }
        return null;
    }

    /**
     * Ermittelt, ob vor dem Speichern eine Bestaetigung durch den Benutzer erforderlich ist, weil die
     * maximale Anzahl an Listenpositionen ueberschritten ist.
     *
     * @return true, wenn die Bestaetigung noetig ist, false anderenfalls.
     */
    private boolean isSaveNeedsConfirmation() {
        return Objects.nonNull(getWarnungFuerUeberschritteneMaxListenposition());
    }

    private WvpWarnung getWarnungFuerUeberschritteneMaxListenposition() {
        // The first argument is passed as null. A maximum of -1 or less is treated as "no limit",
        // and no warning is produced then.
        final long maxAnzahlListenpositionen = listenpositionValidator.getMaxAnzahlListenpositionen(null, getAnwenderDaten());
        if (maxAnzahlListenpositionen > -1) {
            // Only entries that carry a list position count toward the sum of Nennungen.
            final List<WvpListenposition> listenpositionenDerEntries = getEntries().get().stream()
                    .filter(entry -> Objects.nonNull(entry.getListenposition()))
                    .map(entry -> entry.getListenposition())
                    .collect(Collectors.toList());
            final long summeNennungenVonBewerberpositionen = aufstellungsversammlungBewerberDAO
                    .summiereNennungenVonBewerberpositionen(listenpositionenDerEntries);
            // The warning detail names either list positions or Nennungen, depending on the voting
            // mode. Its parameter is the excess: for example, a maximum of 10 and a sum of 13 give
            // a difference of 3.
            if (summeNennungenVonBewerberpositionen > maxAnzahlListenpositionen) {
                WvpWarnungDetail warnungDetail = WvpWarnungDetail.MAX_ANZAHL_LISTENPOSITIONEN_UEBERSCHRITTEN;
                if (isWahlMitNennungen()) {
                    warnungDetail = WvpWarnungDetail.MAX_ANZAHL_NENNUNGEN_UEBERSCHRITTEN;
                }
                final long differenz = summeNennungenVonBewerberpositionen - maxAnzahlListenpositionen;
                return new WvpWarnung(new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION),
                        warnungDetail, differenz);
            }
        }
        return null;
    }

    /**
     * Transfer order matters: candidate results first (with empty rows removed), then substitute
     * results, and only then the inherited save of the user data.
     */
    @Redirect
    public String confirmSave() {
        // Uebernehme die ausgefuellten abhaengig von der Stichwahl in verschiedene Entitaeten:
        uebernehmeDatenBewerberwahl(true);
        // TODO Hier muessen noch 2 etwas subtilere Sachverhalte geregelt werden:
        // 1. Was, wenn mit dem Kopieren von gewählten Bewerbern auf die Ersatz-Liste der Bedarf
        // an einer Ersatz-Liste entsteht?
        // 2. Was ist, wenn ich mit dem Button "Ermittlung der Namen nach Abstimmung" voreingestellte Abbrüche
        // der Ersatzbewerberwahl wieder rückgängig machen will?
        uebernehmeDatenErsatzbewerberwahl();
        return super.save();
    }

    @SuppressWarnings("PMD.NPathComplexity")
    public void uebernehmeDatenBewerberwahl(final boolean uebernahmeZumSpeichern) {
        // Main table values always go into the majority vote for candidates.
        uebenehmeTableEntries(getEntries(), getNiederschrift().getMehrheitswahlBewerber(), uebernahmeZumSpeichern);
        if (isMehrheitswahlMitStichwahlmoeglichkeit()) {
            // The run-off table is only copied in run-off mode. Afterwards the cached record is
            // set back on the user data so the save sees it.
            uebenehmeTableEntries(getStichwahlBewerberEntries(), getNiederschrift().getStichwahlBewerber(), uebernahmeZumSpeichern);
            getAnwenderDaten().setNiederschrift(getNiederschrift());
        }
        if (uebernahmeZumSpeichern) {
            // List positions are only re-sorted when saving, not on intermediate transfers such as
            // adding or removing run-off rows.
            aufstellungsversammlungBewerberDAO.sortiereListenpositionen();
        }
    }

    private void uebernehmeDatenErsatzbewerberwahl() {
        // Substitute results are only copied in run-off mode. Positions are sorted between the two
        // copies, after the substitute majority-vote table and before its run-off table.
        if (isMehrheitswahlMitStichwahlmoeglichkeit()) {
            uebenehmeTableEntries(getErsatzEntries(), getNiederschrift().getMehrheitswahlErsatzbewerber(), true);
            aufstellungsversammlungBewerberDAO.sortiereListenpositionen();
            uebenehmeTableEntries(getStichwahlErsatzbewerberEntries(), getNiederschrift().getStichwahlErsatzbewerber(), true);
            getAnwenderDaten().setNiederschrift(getNiederschrift());
        }
    }

    private void uebenehmeTableEntries(final AbstimmungsergebnisseTableEntries abstimmungsergebnisseTableEntries,
            final WvpMehrheitswahl mehrheitswahlBewerber,
            final boolean removeEmpty) {
        // Rows come in two kinds. Majority-vote rows are sorted by their label key into the vote
        // totals or a run-off candidate; all other rows carry a list position and a candidate that
        // are written back onto the objects found in the DAO.
        for (final AbstimmungsergebnisTableEntry entry : abstimmungsergebnisseTableEntries.get()) {
            if (entry.isMehrheitswahlStimmen()) {
                if ("abstimmungsergebnisse.label.nein.stimmen".equals(entry.getMehrheitswahlLabelMsgKey())) {
                    mehrheitswahlBewerber.setNeinStimmen(entry.getMehrheitswahlAnzahlStimmen());
                } else if ("abstimmungsergebnisse.label.stimmenenthaltungen".equals(entry.getMehrheitswahlLabelMsgKey())) {
                    mehrheitswahlBewerber.setStimmenenthaltungen(entry.getMehrheitswahlAnzahlStimmen());
                } else if ("abstimmungsergebnisse.label.ungueltige.stimmen".equals(entry.getMehrheitswahlLabelMsgKey())) {
                    mehrheitswahlBewerber.setUngueltigeStimmen(entry.getMehrheitswahlAnzahlStimmen());
                } else if ("abstimmungsergebnisse.label.stimmen.gesamt".equals(entry.getMehrheitswahlLabelMsgKey())) {
                    mehrheitswahlBewerber.setStimmenGesamt(entry.getMehrheitswahlAnzahlStimmen());
                } else if ((entry.getMehrheitswahlLabelMsgKey() != null) && (entry
                        .getMehrheitswahlLabelMsgKey().startsWith(STICHWAHL_BEWERBER_PREFIX))) {
                    // Turns the 1-based suffix into an index; "Stichwahl Bewerber 3" gives index
                    // 2. A suffix that is not an integer throws NumberFormatException here.
                    final int index = Integer.parseInt(entry.getMehrheitswahlLabelMsgKey().substring(STICHWAHL_BEWERBER_PREFIX.length())) - 1;
                    // Stelle sicher, dass entsprechend vor dem gewählten Wert viele neue elemente in der liste angelegt werden
                    // damit bei mehreren Stichwahlbewerbern, nur weil man den Ersten nicht als Bewerber erfasst, die Reihenfolge
                    // trotzdem erhalten bleibt
                    for (int size = mehrheitswahlBewerber.getBewerberMitStimmen().size(); size < (index + 1); size++) {
                        mehrheitswahlBewerber.addBewerberMitStimmen(new WvpMehrheitswahlBewerberMitStimmen());
                    }
                    final WvpMehrheitswahlBewerberMitStimmen bewerberMitStimmen = mehrheitswahlBewerber.getBewerberMitStimmen().get(index);
                    bewerberMitStimmen.setBewerber(entry.getMehrheitswahlBewerber());
                    bewerberMitStimmen.setStimmen(entry.getMehrheitswahlAnzahlStimmen());
                }
            } else {
                // Copies the edited values onto the list position and candidate found by id,
                // keeping the found objects' candidate link and transfer id. A row without a
                // matching id is not handled here.
                final WvpListenposition listenposition = aufstellungsversammlungBewerberDAO.findListenpositionById(entry.getListenpositionId());
                listenposition.copyEigenschaftenOhneBewerber(entry.getListenposition());
                final WvpBewerber bewerber = aufstellungsversammlungBewerberDAO.findBewerberById(entry.getBewerberId());
                bewerber.copyEigenschaftenOhneUebernahmeId(entry.getBewerber());
            }
        }
        // wenn kein Eintrag fuer Nein-Stimmen vorhanden ist, werden die erfassten Nein-Stimmen zurueckgesetzt
        if (StringUtils.isNotBlank(mehrheitswahlBewerber.getNeinStimmen())
                && abstimmungsergebnisseTableEntries.get().stream().noneMatch(
                        e -> "abstimmungsergebnisse.label.nein.stimmen".equals(e.getMehrheitswahlLabelMsgKey()))) {
            mehrheitswahlBewerber.setNeinStimmen(null);
        }
        if (removeEmpty) {
            // Only on save are empty run-off rows dropped; intermediate transfers keep them so the
            // row count the user sees stays the same.
            mehrheitswahlBewerber.removeEmptyBewerberMitStimmen();
        }
    }

    @Redirect
    public String saveAndOrderByStimmen() {
        // Sorting is refused if any non-blank vote value is not made only of digits, for example a
        // ratio. The warning is shown, but the data is still saved and the page reset below.
        if (getEntries().get().stream().anyMatch(e -> StringUtils.isNotBlank(e.getBewerber().getStimmenOderStimmenverhaeltnis())
                && !StringUtils.isNumeric(e.getBewerber().getStimmenOderStimmenverhaeltnis()))) {
            addWarningMessage("abstimmungsergebnisse.warning.message.sortieren.nicht.moeglich");
        } else {
            // Non-substitute rows come before substitute rows. Within each group, rows are ordered
            // by votes in descending order, and blank values count as -1000 so they sink to the
            // end. For example, A with 12, B with blank and substitute C with 30 are ordered A, B,
            // C.
            getEntries().get().sort((o1, o2) -> {
                if ((!o1.isErsatzbewerber() && o2.isErsatzbewerber())) {
                    return -1;
                }
                if ((o1.isErsatzbewerber() && !o2.isErsatzbewerber())) {
                    return 1;
                }
                String stimmen1 = o1.getBewerber().getStimmenOderStimmenverhaeltnis();
                if (StringUtils.isBlank(stimmen1)) {
                    stimmen1 = "-1000";
                }
                String stimmen2 = o2.getBewerber().getStimmenOderStimmenverhaeltnis();
                if (StringUtils.isBlank(stimmen2)) {
                    stimmen2 = "-1000";
                }
                try {
                    // isNumeric accepts digit strings of any length. A value beyond the long range
                    // makes Long.valueOf throw, and such pairs are then treated as equal.
                    return -1 * Long.valueOf(stimmen1).compareTo(Long.valueOf(stimmen2));
                } catch (final NumberFormatException e) {
                    return 0;
                }
            });
            // Renumbers positions in the new order before saving.
            positionenAktualisieren();
        }
        confirmSave();
        // The result of confirmSave is discarded; navigation goes through reset so the tables are
        // rebuilt from the saved state.
        return reset();
    }

    @Redirect
    public String saveAndConvert() {
        final long maxAnzahlListenpositionen = listenpositionValidator.getMaxAnzahlListenpositionen(null, getAnwenderDaten());
        if (maxAnzahlListenpositionen > -1) {
            long nennungenCount = 0;
            // Adds up the Nennungen of non-substitute positions in table order. Each position at
            // which the running sum passes the maximum becomes a substitute position. For example,
            // with a maximum of 4 and Nennungen 2,2,1,1, the running sums 2,4,5,6 turn the third
            // and fourth positions into substitutes.
            for (final AbstimmungsergebnisTableEntry entry : getEntries().get()) {
                final WvpListenposition listenposition = entry.getListenposition();
                // The type is checked before it is changed, so converted positions still count
                // toward later sums.
                if (!listenposition.getArt().isErsatz()) {
                    nennungenCount += listenposition.getAnzahlNennungen();
                    if (nennungenCount > maxAnzahlListenpositionen) {
                        listenposition.setArt(WvpListenpositionArt.ERSATZ);
                    }
                }
            }
        }
        // Saves with the converted types; without a limit (-1) nothing is converted and the save
        // runs directly.
        return confirmSave();
    }

    @Redirect
    public String saveAndKopiereUnterlegene() {
        final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        final WvpBewerber bewerberGewaehlt = WvpAnwenderDatenUtil.getAufstellungsversammlungBewerberGewaehlt(anwenderDaten);
        // Without an elected candidate only an error message is added; the code below still
        // transfers the table data, saves and resets.
        if (bewerberGewaehlt == null) {
            addErrorMessage("abstimmungsergebnisse.action.unterlegene.kopieren.error.kein.bewerber.gewaehlt");
        } else {
            // The losing candidates are all non-substitute positions whose candidate is not the
            // elected one, in the order of the assembly's position list.
            final List<WvpListenposition> unterlegeneBewerberpositionen = anwenderDaten.getAufstellungsversammlung().getListenpositionen()
                    .stream()
                    .filter(listenposition -> (!listenposition.getArt().isErsatz())
                            && !bewerberGewaehlt.getId().equals(listenposition.getBewerberId()))
                    .collect(Collectors.toList());
            final List<WvpListenposition> ersatzpositionen = anwenderDaten.getAufstellungsversammlung().getListenpositionen()
                    .stream()
                    .filter(listenposition -> listenposition.getArt().isErsatz())
                    .collect(Collectors.toList());
            // Points to the next existing substitute position to reuse. It only advances when a
            // losing candidate is actually found.
            int ersatzpositionIndex = 0;
            for (final WvpListenposition unterlegeneBewerberposition : unterlegeneBewerberpositionen) {
                final WvpBewerber unterlegenerBewerber = WvpAnwenderDatenUtil.findBewerberById(anwenderDaten,
                        unterlegeneBewerberposition.getBewerberId());
                if (Objects.nonNull(unterlegenerBewerber)) {
                    final WvpListenposition ersatzposition;
                    // Existing substitute positions are filled first. When they run out, new empty
                    // positions are appended. For example, 3 losing candidates and 1 substitute
                    // position reuse that one and add two new ones.
                    if (ersatzpositionen.size() > ersatzpositionIndex) {
                        ersatzposition = ersatzpositionen.get(ersatzpositionIndex);
                    } else {
                        ersatzposition = new WvpListenposition(null, null, null);
                        anwenderDaten.getAufstellungsversammlung().addListenposition(ersatzposition);
                    }
                    final WvpBewerber ersatzbewerber;
                    // The candidate already on the position is overwritten; only if none was
                    // recorded is a new one created through the factory and registered in the user
                    // data.
                    if (ersatzposition.isBewerberErfasst()) {
                        ersatzbewerber = WvpAnwenderDatenUtil.findBewerberById(anwenderDaten, ersatzposition.getBewerberId());
                    } else {
                        ersatzbewerber = bewerberFactory.create();
                        anwenderDaten.addBewerber(ersatzbewerber);
                    }
                    ersatzposition.setBewerberId(ersatzbewerber.getId());
                    ersatzbewerber.copyEigenschaftenOhneUebernahmeId(unterlegenerBewerber);
                    // Votes are not carried over to the substitute entry.
                    ersatzbewerber.setStimmenOderStimmenverhaeltnis(null);

                    ersatzpositionIndex++;
                }
            }
        }

        // Runs after the copy so the main table's edits are also stored. The inherited save is
        // then called directly, without the confirmation check.
        uebernehmeDatenBewerberwahl(true);

        super.save();

        return reset();
    }

    @Override
    protected void aktualisiereWarnungen(final WvpAnwenderDaten anwenderDaten) {
        // Two plausibility checks run on the user data: one for the assembly's candidates and one
        // for its voting results.
        plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);
        plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(anwenderDaten);
    }

    @Override
    public boolean isShowValidationErrorsOnLoad() {
        // Validation errors are shown on load whenever a warning exists in the context type used
        // by the voting results validator.
        return warnungDAO.isWarnungInKontextArtVorhanden(AbstimmungsergebnisseValidator.WARNUNG_KONTEXT.getKontextArt());
    }

    /**
     * Setze alle Formulardaten auf den letzten gespeicherten Stand zurueck und lade die Seite neu.
     *
     * @return View-ID, so dass die Formulardaten neu geladen werden
     */
    @Redirect
    public String reset() {
        // Only the main table cache is cleared here. Returning the view id navigates back to this
        // page.
        entries = null;
        return getViewId();
    }

    public boolean isPnlErsatzbewerberwahlBestimmungArtRendered() {
        return true;
    }

    public boolean isBtnSaveAndKopiereUnterlegeneRendered() {
        // Copying losing candidates is offered only when substitutes are chosen by majority vote.
        return getNiederschrift().getWahlbestimmungErsatz().isMehrheitswahl();
    }

    public boolean isBtnSaveAndOrderByStimmenRendered() {
        // The list tools (sorting, renumbering, block vote) appear only when editable and not in
        // run-off mode.
        return !isReadonly() && !isMehrheitswahlMitStichwahlmoeglichkeit();
    }

    public boolean isBtnResetRendered() {
        return !isReadonly();
    }

    public boolean isBtnPositionenAktualisierenRendered() {
        return !isReadonly() && !isMehrheitswahlMitStichwahlmoeglichkeit();
    }

    public boolean isBtnBlockabstimmungErfassenRendered() {
        return !isReadonly() && !isMehrheitswahlMitStichwahlmoeglichkeit();
    }

    public void positionenAktualisieren() {
        long position = 0;
        for (final AbstimmungsergebnisTableEntry entry : getEntries().get()) {
            // Assigns positions 1..n in the current table order, with a pre-increment so numbering
            // starts at 1.
            entry.getListenposition().setPosition(++position);
        }
    }

    @Redirect
    public String blockabstimmungErfassen() {
        return "/aufstellungsversammlung/blockabstimmung-erfassen.xhtml";
    }

    public String getConfirmationMessage() {
        String warnungMsg = "";
        // Recomputes the warning, so the text matches the current data. Without a warning the
        // message gets an empty string as its argument.
        final WvpWarnung warnung = getWarnungFuerUeberschritteneMaxListenposition();
        if (Objects.nonNull(warnung)) {
            warnungMsg = getMessages().lokalisiere(warnung.getWarnungDetail(), warnung.getParams());
        }
        return getMessage("abstimmungsergebnisse.action.save.confirm.message", warnungMsg);
    }

    public boolean isMehrheitswahlMitStichwahlmoeglichkeit() {
        if (mehrheitswahlMitStichwahlmoeglichkeit == null) {
            // Determined once per view instance from wahlDAO.isDirektwahlvorschlag(); later
            // changes are not picked up until a new view is created.
            mehrheitswahlMitStichwahlmoeglichkeit = wahlDAO.isDirektwahlvorschlag();
        }
        return mehrheitswahlMitStichwahlmoeglichkeit;
    }

    public WvpNiederschrift getNiederschrift() {
        if (niederschrift == null) {
            niederschrift = getAnwenderDaten().getNiederschrift();
        }
        return niederschrift;
    }

    public List<WvpMehrheitswahlErgebnisArt> getMehrheitswahlErgebnisArten() {
        return Arrays.asList(WvpMehrheitswahlErgebnisArt.values());
    }

    public List<WvpMehrheitswahlErgebnisArt> getStichwahlErgebnisArten() {
        return getMehrheitswahlErgebnisArten();
    }

    public List<WvpWahlbestimmungErsatzArt> getWahlbestimmungErsatzArten() {
        return Arrays.asList(WvpWahlbestimmungErsatzArt.values());
    }

    public boolean isAbstimmungsergebnisRequired() {
        return abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(getAnwenderDaten());
    }

    public Integer getAnzahlStimmberechtigterDerAufstellungsversammlung() {
        if (stimmberechtigteDerAufstellungsversammlung == null) {
            stimmberechtigteDerAufstellungsversammlung = getAnwenderDaten().getNiederschrift().getAnzahlStimmberechtigter();
        }
        return stimmberechtigteDerAufstellungsversammlung;
    }

    /**
     * Uebernimmt den eingegebenen Wert eines Feldes des Abstimmungsergebnisses zum Wahlverfahren der
     * Ersatzbewerber in das Model.
     *
     * @param event AJAX-Event, welches durch das Aktualisieren der Eingabe eines Attributes fuer die
     *        Ersatzbewerberwahl ausgeloest wurde
     */
    public void updateAbstimmungsergebnisse(final AjaxBehaviorEvent event) {
        // Uses the submitted raw value of the input that fired the event, before conversion and
        // validation.
        final UIInput feld = (UIInput) event.getSource();
        aktualisiereModelUeberAktuellenFacesKontext(feld.getSubmittedValue());
    }

    /**
     * Aktualisiert das Model mit dem vom Faces-Kontext uebergebenen Wert fuer eine Komponente.
     *
     * @param wert zu setzender Wert
     */
    @SuppressWarnings("PMD.UseProperClassLoader")
    private void aktualisiereModelUeberAktuellenFacesKontext(final Object wert) {
        final String componentId = getCurrentComponentId();
        // Only the "for" and "against" fields of the substitute voting procedure are accepted; any
        // other component id throws UnsupportedOperationException.
        switch (componentId) {
            case ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
                this.getNiederschrift().getWahlverfahrenErsatzAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
                break;
            case ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
                this.getNiederschrift().getWahlverfahrenErsatzAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
                break;
            default:
                throw new UnsupportedOperationException("Setzen des Wertes für die Komponente mit der ID '" + componentId
                        + "' wird nicht unterstützt.");
        }
    }

    public String formatBewerberById(final String bewerberId) {
        // Looks up the candidate in the user data by id and formats title, name parts, family name
        // and first names.
        final WvpBewerber bewerber = WvpAnwenderDatenUtil.findBewerberById(getAnwenderDaten(), bewerberId);
        return bewerberFormatter.formatTitelNamensbestandteileFamiliennameVornamen(bewerber);
    }

}
