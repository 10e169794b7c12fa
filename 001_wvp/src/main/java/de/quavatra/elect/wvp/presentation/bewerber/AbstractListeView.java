/*
 * Backs a JSF list page of Bewerber entries. Subclasses supply the DAO, the Listenpositionen and
 * the warning contexts, and this class turns them into table rows, a merged and shortened warning
 * panel, button visibility rules and the actions behind those buttons. Table rows, warning
 * entries, rendered component ids and the selection are built lazily on first read and cached in
 * fields; reset() drops them so the next read rebuilds from the DAO. Each changing action checks
 * the read-only or finalised state first, then changes data through the DAO, saves the
 * Anwenderdaten and resets. Bulk actions depend on multipleSelectionActive and selectedEntries,
 * which the page sets through the selection methods.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberFactory;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenpositionConversationStore;
import de.quavatra.elect.wvp.business.bewerber.control.ListenPositionCalculator;
import de.quavatra.elect.wvp.business.formatter.control.PersonendatenFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.validation.control.BewerberValidator;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPerson;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;

/** Liste der Bewerber. */
public abstract class AbstractListeView extends AbstractAnwenderDatenView {

    /**
     * Upper bound for the shortened warning list, counting the hint entry that
     * kuerzeListeAnWarnungen appends. With 20 warnings the panel shows 14 of them plus one hint
     * naming 6 hidden.
     */
    private static final int MAX_ANZAHL_BEWERBER_WARNUNGEN = 15;

    /**
     * Client id of the confirm dialog, refreshed through a PrimeFaces ajax update before the
     * dialog is opened.
     */
    private static final String DIALOG_CONFIRM_DELETE_SELECTED_COMPONENT_ID =
            "dialogConfirmDeleteSelectedPositionenComponentId";
    /**
     * Widget variable of the same dialog, used in the PF('...').show() script that opens it.
     */
    private static final String DIALOG_CONFIRM_DELETE_SELECTED_WIDGET_ID =
            "dialogConfirmDeleteSelectedPositionenWidgetId";

    @Inject
    protected transient PlausibilitaetsPruefer plausibilitaetsPruefer;
    @Inject
    protected transient StatusErmittler statusErmittler;
    @Inject
    private transient ListenpositionConversationStore listenpositionConversationStore;
    @Inject
    private transient ListenSessionStore listenSessionStore;
    @Inject
    protected transient WarnungDAO warnungDAO;
    @Inject
    protected transient PersonendatenFormatter personendatenFormatter;
    @Inject
    protected transient ListenPositionCalculator listenPositionCalculator;
    @Inject
    protected transient BewerberFactory bewerberFactory;
    @Inject
    private transient BewerberValidator bewerberValidator;
    @Inject
    private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

    /**
     * Lazily filled by getRenderedComponentIds(); protected so subclasses can read or extend the
     * set.
     */
    protected List<String> renderedComponentIds;
    /**
     * Row cache for getListeTableEntries(). Null means not yet built, and reset() sets it back to
     * null.
     */
    private List<ListeTableEntry> tableEntries;
    /**
     * Shortened view of warnungEntriesVollstaendig; both stay cached until reset().
     */
    private List<ListeWarnungEntry> warnungEntries;
    private List<ListeWarnungEntry> warnungEntriesVollstaendig;

    /**
     * Computed once on first read from the read-only and fixed-position state; reset() leaves both
     * values in place.
     */
    private String btnEditTooltip = null;
    private String btnEditIconClass = null;
    /**
     * True while the table is in multi-select mode; the bulk buttons and their labels read it.
     */
    private boolean multipleSelectionActive = false;

    /**
     * Created empty on first access. reset() sets it to null and cancelMultipleSelection() sets it
     * to a fresh empty list.
     */
    private transient List<ListeTableEntry> selectedEntries;

    /**
     * Pages ask this for each Personendaten field; only ids returned by getRenderedComponentIds()
     * are shown.
     */
    public boolean isRendered(final String componentId) {
        return getRenderedComponentIds().contains(componentId);
    }

    protected List<String> getRenderedComponentIds() {
        // Built once: the five ids for Familienname, Vorname, Beruf, Geburtsdatum and Anschrift,
        // each formed with the prefix from getPersonendatenComponentIdPrefix(). A subclass that
        // overrides the prefix therefore gets its own ids.
        if (renderedComponentIds == null) {
            renderedComponentIds = new ArrayList<String>();
            renderedComponentIds.add(
                    PersonendatenComponentIds.getFamiliennameId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(PersonendatenComponentIds.getVornameId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(PersonendatenComponentIds.getBerufId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(
                    PersonendatenComponentIds.getGeburtsdatumId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(PersonendatenComponentIds.getAnschriftId(getPersonendatenComponentIdPrefix()));
        }
        return renderedComponentIds;
    }

    /**
     * Prefix for the Personendaten component ids; subclasses may override it to match their page.
     */
    public String getPersonendatenComponentIdPrefix() {
        return "bewerber";
    }

    protected abstract AbstractBewerberDAO getBewerberDAO();

    /**
     * Gibt die Listenpositionen der aktuell in der Tabelle angezeigten Liste zurück.
     */
    protected abstract List<WvpListenposition> getListenpositionen();

    /**
     * Gibt die Listenpositionen der übergebenen Liste zurück.
     */
    protected abstract List<WvpListenposition> getListenpositionen(WvpListe liste);

    /**
     * Delegates to the DAO; this answer decides many of the button, column and add rules below.
     */
    protected boolean isFesteListenpositionen() {
        return getBewerberDAO().isFesteListenpositionen();
    }

    /**
     * Lets the DAO create the fixed positions, then stores the changed Anwenderdaten at once.
     */
    protected void initialisiereFesteListenpositionen() {
        getBewerberDAO().initialisiereFesteListenpositionen();
        saveAnwenderDaten();
    }

    public List<ListeTableEntry> getListeTableEntries() {
        // Built once per cache cycle by walking getListenpositionen() in order.
        // positionFortlaufend counts rows from 1 and drives the alternating row styles.
        if (tableEntries == null) {
            tableEntries = new ArrayList<>();
            long positionFortlaufend = 1;
            boolean ersatzpositionGefunden = false;
            final List<WvpListenposition> listenpositionen =
                    getListenpositionen();
            for (final WvpListenposition listenposition : listenpositionen) {
                // A position with no Art counts as a regular position.
                final boolean isErsatzposition =
                        Objects.nonNull(listenposition.getArt())
                                && listenposition.getArt().isErsatz();
                // Only the first Ersatz position is flagged, and only when the list has more than
                // two positions. For [regular, regular, Ersatz, Ersatz] the third gets the top
                // border and the fourth does not; a two-position list never gets one.
                final boolean isErsteErsatzposition = !ersatzpositionGefunden
                        && isErsatzposition && listenpositionen.size() > 2;
                createTableEntryForListenposition(listenposition, positionFortlaufend, isErsteErsatzposition);
                // Set after the row is created so that the current position can still be the first
                // one.
                if (isErsatzposition) {
                    ersatzpositionGefunden = true;
                }

                positionFortlaufend++;
            }
        }
        return tableEntries;
    }

    /**
     * Hook for subclasses. By default each position yields one row for its Bewerber; an override
     * can also call createTableEntryForErsatzbewerber to add a row for the Ersatzbewerber.
     */
    protected void createTableEntryForListenposition(final WvpListenposition listenposition,
            final long positionFortlaufend, final boolean isErsteErsatzposition) {
        createTableEntryForBewerber(listenposition, positionFortlaufend, isErsteErsatzposition);
    }

    /**
     * Appends to tableEntries, so it may only run while getListeTableEntries() is building the
     * list.
     */
    protected void createTableEntryForBewerber(final WvpListenposition listenposition,
            final long positionFortlaufend, final boolean isErsteErsatzposition) {
        // The lookup may return null. The row is still added, and the helper methods below return
        // their empty defaults for a null Bewerber: 0 Anlagen, no labels, an empty position text
        // and no Bevollmaechtigter.
        WvpBewerber bewerber = getBewerberDAO().findBewerberById(listenposition.getBewerberId());
        if (Objects.nonNull(bewerber)) {
            // Loads the Personendaten into the Bewerber before hasBevollmaechtigter reads them
            // further down.
            findAndSetPersonendatenTransient(bewerber);
        }
        final List<WvpWarnung> warnungenBewerber = warnungDAO
                .findWarnungenInKontext(
                        getWarnungKontexteFuerBewerber(listenposition));
        tableEntries.add(new ListeTableEntry(
                listenposition, bewerber,
                false,
                getWarnungMessagesForWarnungen(warnungenBewerber),
                getAnzahlAnlagen(bewerber),
                getAnlagenMessages(bewerber),
                getVerknuepftePositionenFormatted(listenposition, bewerber),
                hasBevollmaechtigter(listenposition, bewerber),
                getBevollmaechtigterTooltiopEntries(listenposition, bewerber),
                getRowStyleClass(positionFortlaufend, false, isErsteErsatzposition)));
    }

    /**
     * Works like createTableEntryForBewerber, but for the Ersatzbewerber of the position. The true
     * flag marks the row as an Ersatz row, so deleteListenposition later removes only the
     * Ersatzbewerber.
     */
    protected void createTableEntryForErsatzbewerber(final WvpListenposition listenposition,
            final long positionFortlaufend, final boolean isErsteErsatzposition) {
        WvpBewerber ersatzbewerber =
                getBewerberDAO().findBewerberById(listenposition.getErsatzbewerberId());
        if (Objects.nonNull(ersatzbewerber)) {
            findAndSetPersonendatenTransient(ersatzbewerber);
        }
        final List<WvpWarnung> warnungenErsatzbewerber = warnungDAO
                .findWarnungenInKontext(
                        getWarnungKontexteFuerErsatzbewerber(listenposition));
        tableEntries.add(new ListeTableEntry(
                listenposition, ersatzbewerber,
                true,
                getWarnungMessagesForWarnungen(warnungenErsatzbewerber),
                getAnzahlAnlagen(ersatzbewerber),
                getAnlagenMessages(ersatzbewerber),
                getVerknuepftePositionenFormatted(listenposition, ersatzbewerber),
                hasBevollmaechtigter(listenposition, ersatzbewerber),
                getBevollmaechtigterTooltiopEntries(listenposition, ersatzbewerber),
                getRowStyleClass(positionFortlaufend, true, isErsteErsatzposition)));
    }

    protected abstract WvpVertrauensperson findVertrauenspersonById(final String vertrauenspersonId);

    /**
     * Personendaten are resolved from the current Anwenderdaten, with the Aufstellungsversammlung
     * flag passed along.
     */
    protected void findAndSetPersonendatenTransient(final WvpPerson person) {
        person.findAndSetPersonendatenTransient(getAnwenderDaten(), isAufstellungsversammlung());
    }

    protected abstract WvpWarnungKontextArt getWarnungKontextArtFuerListenposition();

    protected abstract WvpWarnungKontextArt getWarnungKontextArtFuerBewerber();

    protected abstract WvpWarnungKontext[] getWarnungKontexteFuerBewerber(final WvpListenposition listenposition);

    protected abstract WvpWarnungKontext[] getWarnungKontexteFuerErsatzbewerber(final WvpListenposition listenposition);

    /**
     * Each warning becomes one localised text built from its detail key and parameters, kept in
     * input order.
     */
    private List<String> getWarnungMessagesForWarnungen(final List<WvpWarnung> warnungen) {
        return warnungen.stream()
                .map(warnung -> getMessages().lokalisiere(warnung.getWarnungDetail(), warnung.getParams()))
                .collect(Collectors.toList());
    }

    /**
     * Counts up to six documents. Each counts only if it is marked as present and the validator
     * checks that document for this Bewerber under the current Anwenderdaten. A Bewerber with
     * Zustimmungserklaerung and Waehlbarkeitsbescheinigung present, both checked, yields 2.
     */
    private int getAnzahlAnlagen(final WvpBewerber bewerber) {
        if (bewerber == null) {
            return 0;
        }

        final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        int anlagen = 0;
        if (bewerber.isZustimmungserklaerungVorhanden() && bewerberValidator
                .isValidiereZustimmungserklaerungVorhanden(bewerber, anwenderDaten)) {
            anlagen++;
        }
        if (bewerber.isAbsichtserklaerungVorhanden()
                && bewerberValidator.isValidiereAbsichtserklaerungVorhanden(bewerber, anwenderDaten)) {
            anlagen++;
        }
        if (bewerber.isWaehlbarkeitsbescheinigungVorhanden() && bewerberValidator
                .isValidiereWaehlbarkeitsbescheinigungVorhanden(bewerber, anwenderDaten)) {
            anlagen++;
        }
        if (bewerber.isNichtvorliegenVonAusschlussgruendenVorhanden() && bewerberValidator
                .isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(bewerber, anwenderDaten)) {
            anlagen++;
        }
        if (bewerber.isEidesstattlicheVersicherungVorhanden() && bewerberValidator
                .isValidiereEidesstattlicheVersicherungVorhanden(bewerber, anwenderDaten)) {
            anlagen++;
        }
        if (bewerber.isEintragungInWaehlerverzeichnisVorhanden() && bewerberValidator
                .isValidiereEintragungInWaehlerverzeichnisVorhanden(bewerber, anwenderDaten)) {
            anlagen++;
        }

        return anlagen;
    }

    /**
     * Uses the same six conditions as getAnzahlAnlagen, so for a non-null Bewerber the list size
     * matches that count. The label for the Waehlbarkeitsbescheinigung comes from an overridable
     * method.
     */
    private List<String> getAnlagenMessages(final WvpBewerber bewerber) {

        if (bewerber == null) {
            return Collections.emptyList();
        }

        final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();

        final List<String> anlagen = new ArrayList<>();

        if (bewerber.isZustimmungserklaerungVorhanden()
                && bewerberValidator.isValidiereZustimmungserklaerungVorhanden(bewerber, anwenderDaten)) {
            anlagen.add(getMessage("bewerber.label.zustimmungserklaerung"));
        }
        if (bewerber.isAbsichtserklaerungVorhanden()
                && bewerberValidator.isValidiereAbsichtserklaerungVorhanden(bewerber, anwenderDaten)) {
            anlagen.add(getMessage("bewerber.label.absichtserklaerung"));
        }
        if (bewerber.isWaehlbarkeitsbescheinigungVorhanden() && bewerberValidator
                .isValidiereWaehlbarkeitsbescheinigungVorhanden(bewerber, anwenderDaten)) {
            anlagen.add(getLabelWaehlbarkeitsbescheinigung(bewerber));
        }
        if (bewerber.isNichtvorliegenVonAusschlussgruendenVorhanden() && bewerberValidator
                .isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(bewerber, anwenderDaten)) {
            anlagen.add(getMessage("bewerber.label.nichtvorliegen.von.ausschlussgruenden"));
        }
        if (bewerber.isEidesstattlicheVersicherungVorhanden() && bewerberValidator
                .isValidiereEidesstattlicheVersicherungVorhanden(bewerber, anwenderDaten)) {
            anlagen.add(getMessage("bewerber.label.eidesstattliche.versicherung"));
        }
        if (bewerber.isEintragungInWaehlerverzeichnisVorhanden() && bewerberValidator
                .isValidiereEintragungInWaehlerverzeichnisVorhanden(bewerber, anwenderDaten)) {
            anlagen.add(getMessage("bewerber.label.eintragung.in.waehlerverzeichnis"));
        }

        return anlagen;
    }

    /**
     * Subclasses can override this to use a different label for the Waehlbarkeitsbescheinigung.
     */
    protected String getLabelWaehlbarkeitsbescheinigung(final WvpBewerber bewerber) {
        return getMessage("bewerber.label.waehlbarkeitsbescheinigung");
    }

    /**
     * Lists the positions of the other Listenpositionen where this Bewerber appears as Bewerber or
     * Ersatzbewerber, joined with ", ". A Bewerber on positions 1 and 4, shown in the row for
     * position 1, yields "4".
     */
    private String getVerknuepftePositionenFormatted(final WvpListenposition listenposition,
            final WvpBewerber bewerber) {
        if (listenposition != null && bewerber != null) {
            return getBewerberDAO()
                    .findListenpositionenByBewerberIdOrErsatzbewerberId(bewerber.getId()).stream()
                    .filter(listenpositionenMitSelbemBewerber -> {
                        // The current position is kept only when it holds the same person as both
                        // Bewerber and Ersatzbewerber; such a person at position 3 shows "3" in
                        // its own row.
                        return !listenpositionenMitSelbemBewerber.equals(listenposition)
                                || (listenposition.getBewerberId() != null
                                        && listenposition.getBewerberId()
                                                .equals(listenposition.getErsatzbewerberId()));
                        // handelt sich um dieselbe Position, aber Bewerberposition und Ersatzbewerberposition sind
                        // derselbe Bewerber -> dann anzeigen
                    })
                    .map(WvpListenposition::getPosition).map(String::valueOf)
                    .collect(Collectors.joining(", "));
        }
        // With no position or no Bewerber the text is empty.
        return "";
    }

    /**
     * Builds a class string in which each class is preceded by a space, so the result starts with
     * a space.
     */
    protected String getRowStyleClass(final long position, final boolean isErsatzbewerber,
            final boolean isErsteErsatzposition) {
        String rowStyleClass = "";
        // Marks the start of the Ersatz block with a top border.
        if (isErsteErsatzposition) {
            rowStyleClass += " elect-datatable-row-border-top";
        }
        // Even row numbers get the class named -odd and odd numbers the class named -even.
        // Position 2 with the flag set yields " elect-datatable-row-border-top
        // elect-datatable-row-odd".
        if (position % 2 == 0) {
            rowStyleClass += " elect-datatable-row-odd";
        } else {
            rowStyleClass += " elect-datatable-row-even";
        }
        return rowStyleClass;
    }

    /**
     * Gibt die zusammengefassten Warnungen für die Tabelle zurück. <br>
     * Ist die Liste größer als MAX_ANZAHL_BEWERBER_WARNUNGEN, so wird die Liste gekürzt und als letztes Element
     * eine entsprechende Nachricht hinzugefügt.
     */
    public List<ListeWarnungEntry> getListeWarnungEntries() {
        // Cached, and based on the full list, so the full list is built first if needed.
        if (warnungEntries == null) {
            warnungEntries = kuerzeListeAnWarnungen(
                    getWarnungEntriesVollstaendig(), MAX_ANZAHL_BEWERBER_WARNUNGEN);
        }
        return warnungEntries;
    }

    /**
     * Gibt alle Warnungen für die Tabelle zurück.
     */
    protected List<ListeWarnungEntry> getWarnungEntriesVollstaendig() {
        // The list currently selected in the session store decides which list-level warnings are
        // included.
        if (warnungEntriesVollstaendig == null) {
            warnungEntriesVollstaendig = ermittleWarnungEntriesVollstaendig(
                    listenSessionStore.getListe());
        }
        return warnungEntriesVollstaendig;
    }

    /**
     * Collects warnings in a fixed order: general Listenposition warnings, warnings of the given
     * list, general Bewerber warnings, then per position its Bewerber and Ersatzbewerber warnings.
     * Entries for Listenposition contexts are held back and merged after all others, so they come
     * last. Each entry passes through mergeListeWarnungEntry, which combines entries with equal
     * labels.
     */
    protected List<ListeWarnungEntry> ermittleWarnungEntriesVollstaendig(final WvpListe liste) {
        final List<ListeWarnungEntry> warnungEntriesVollstaendig = new ArrayList<>();

        // Warnungen für alle Listenpositionen
        final WvpWarnungKontext kontextListenpositionAllgemein = new WvpWarnungKontext(
                getWarnungKontextArtFuerListenposition());
        // The lookup context carries only the Art; for the list below it also carries the list id.
        final List<WvpWarnung> warnungenListenpositionenAllgemein = warnungDAO
                .findWarnungenInKontext(kontextListenpositionAllgemein);
        for (final WvpWarnung warnungAllgemein : warnungenListenpositionenAllgemein) {
            final ListeWarnungEntry warnungEntry = new ListeWarnungEntry(
                    null,
                    getMessages().lokalisiere(
                            warnungAllgemein.getWarnungDetail(), warnungAllgemein.getParams()),
                    Collections.emptyList());
            mergeListeWarnungEntry(warnungEntriesVollstaendig, warnungEntry);
        }

        // Warnungen für eine Liste (betrifft alle Listenpositionen der Liste -> wird wie allgemeine Warnung
        // behandelt)
        if (liste != null) {
            // derzeit nur für Listenpositionskontext
            final WvpWarnungKontext kontextListe = new WvpWarnungKontext(getWarnungKontextArtFuerListenposition(), null,
                    liste.getId());
            // Uses the same Listenposition Art as above, narrowed to the given list by its id.
            final List<WvpWarnung> warnungenListe = warnungDAO
                    .findWarnungenInKontext(kontextListe);

            for (final WvpWarnung warnungListe : warnungenListe) {
                final ListeWarnungEntry warnungEntry = new ListeWarnungEntry(
                        null,
                        getMessages().lokalisiere(
                                warnungListe.getWarnungDetail(), warnungListe.getParams()),
                        Collections.emptyList());
                mergeListeWarnungEntry(warnungEntriesVollstaendig, warnungEntry);
            }
        }

        // Warnungen für alle Bewerber
        final WvpWarnungKontext kontextBewerberAllgemein = new WvpWarnungKontext(
                getWarnungKontextArtFuerBewerber());
        final List<WvpWarnung> warnungenBewerberAllgemein = warnungDAO
                .findWarnungenInKontext(kontextBewerberAllgemein);
        for (final WvpWarnung warnungAllgemein : warnungenBewerberAllgemein) {
            final ListeWarnungEntry warnungEntry = new ListeWarnungEntry(
                    null,
                    getMessages().lokalisiere(
                            warnungAllgemein.getWarnungDetail(), warnungAllgemein.getParams()),
                    Collections.emptyList());
            mergeListeWarnungEntry(warnungEntriesVollstaendig, warnungEntry);
        }

        // Held back here so that position-level entries follow all Bewerber entries in the result.
        final List<ListeWarnungEntry> warnungenFuerListenpositionen = new ArrayList<>();
        // Warnungen für einzelne Bewerber
        for (WvpListenposition listenposition : getListenpositionen(liste)) {

            // Copied into an ArrayList because Arrays.asList gives a fixed-size list, and the
            // Ersatzbewerber contexts may be appended.
            List<WvpWarnungKontext> kontexte =
                    new ArrayList<>(
                            Arrays.asList(getWarnungKontexteFuerBewerber(listenposition)));
            // Ersatzbewerber contexts are added only when an Ersatzbewerber is recorded and is a
            // different person. A person in both slots of one position is therefore not looked up
            // twice.
            if (listenposition.isErsatzbewerberErfasst()
                    && !listenposition.getErsatzbewerberId().equals(listenposition.getBewerberId())) {
                kontexte.addAll(
                        Arrays.asList(getWarnungKontexteFuerErsatzbewerber(listenposition)));
            }

            // A single DAO call fetches the warnings for all contexts of this position.
            Map<WvpWarnungKontext, List<WvpWarnung>> detailsPerKontext = warnungDAO
                    .collectWarnungenPerKontext(kontexte);

            // Iterates the context list rather than the map, so entries follow the order of the
            // contexts. Contexts without warnings produce no entry.
            for (WvpWarnungKontext kontext : kontexte) {
                List<WvpWarnung> warnungen = detailsPerKontext.get(kontext);
                if (warnungen != null && !warnungen.isEmpty()) {
                    final ListeWarnungEntry warnungEntry = new ListeWarnungEntry(
                            listenposition.getId(), getWarnungLabel(listenposition, kontext),
                            getWarnungMessagesForWarnungen(warnungen));
                    if (kontext.getKontextArt().isListenpositionKontext()) {
                        warnungenFuerListenpositionen.add(warnungEntry);
                    } else {
                        mergeListeWarnungEntry(warnungEntriesVollstaendig, warnungEntry);
                    }
                }
            }
        }
        // The held-back Listenposition entries are merged last.
        mergeListeWarnungEntries(warnungEntriesVollstaendig, warnungenFuerListenpositionen);
        return warnungEntriesVollstaendig;
    }

    /**
     * Merges each entry in order, so earlier entries win as the target for equal labels.
     */
    private void mergeListeWarnungEntries(final List<ListeWarnungEntry> listeWarnungEntries,
            final List<ListeWarnungEntry> weitereListeWarnungEntries) {
        for (final ListeWarnungEntry weitereListeWarnungEntry : weitereListeWarnungEntries) {
            mergeListeWarnungEntry(listeWarnungEntries, weitereListeWarnungEntry);
        }
    }

    /**
     * An entry whose label is null is always appended. Otherwise its warnings are appended to the
     * first existing entry with an equal label, and the entry itself is added only when no such
     * entry exists. The existing entry's warning list must accept additions.
     */
    private void mergeListeWarnungEntry(final List<ListeWarnungEntry> listeWarnungEntries,
            final ListeWarnungEntry weitereListeWarnungEntry) {
        if (weitereListeWarnungEntry.getLabel() == null) {
            listeWarnungEntries.add(weitereListeWarnungEntry);
        } else {
            final List<ListeWarnungEntry> listeWarnungEntriesMitGleichemLabel =
                    listeWarnungEntries.stream()
                            .filter(listeWarnungEntry -> weitereListeWarnungEntry.getLabel()
                                    .equals(listeWarnungEntry.getLabel()))
                            .collect(Collectors.toList());
            if (listeWarnungEntriesMitGleichemLabel.isEmpty()) {
                listeWarnungEntries.add(weitereListeWarnungEntry);
            } else {
                listeWarnungEntriesMitGleichemLabel.get(0).getWarnungen()
                        .addAll(weitereListeWarnungEntry.getWarnungen());
            }
        }
    }

    /**
     * Es werden maximal {@code maxAnzahlEintraege} Elemente aus der übergebenen Liste zurückgegeben. Ist die Liste
     * größer als {@code maxAnzahlEintraege}, so wird die Liste gekürzt und als letztes Element eine entsprechende
     * Nachricht hinzugefügt. Beispiel für {@code maxAnzahlEintraege = 3} und
     * {@code warnungen = [a, b, c, d, e]} wird folgende Liste zurückgegeben:
     * {@code [a, b, Zusätzlich wurden 3 Warnungen ausgeblendet]}.
     */
    private List<ListeWarnungEntry> kuerzeListeAnWarnungen(
            final List<ListeWarnungEntry> warnungen, final int maxAnzahlEintraege) {
        // Lists no longer than the limit are returned unchanged, as the same list instance.
        if (warnungen.size() <= maxAnzahlEintraege) {
            return warnungen;
        }
        // The hint takes one slot, so one more entry is hidden than the surplus. 20 entries with
        // limit 15 keep 14 and report 20 - 15 + 1 = 6 hidden.
        final int anzahlAusgeblendet = warnungen.size() - maxAnzahlEintraege + 1;
        // Copied so the result can grow without changing the cached full list.
        final List<ListeWarnungEntry> result = new ArrayList<>(warnungen.subList(0, maxAnzahlEintraege - 1));
        result.add(new ListeWarnungEntry(
                null, getMessage("liste.warnung.ausgeblendete", anzahlAusgeblendet),
                Collections.emptyList()));
        return result;
    }

    /**
     * The message key comes from the StatusErmittler for this position and context. The position
     * number is passed as the message parameter, or null when no position is given.
     */
    private String getWarnungLabel(final WvpListenposition listenposition, final WvpWarnungKontext kontext) {
        Long position = null;
        if (Objects.nonNull(listenposition)) {
            position = listenposition.getPosition();
        }
        return getMessage(
                statusErmittler.getWarnungMessageKey(listenposition, kontext), position);
    }

    /**
     * Does not delete anything. It puts the single row into the selection, refreshes the confirm
     * dialog and opens it; confirmDeleteAllSelected() deletes whatever is selected.
     */
    public void deleteListenposition(final ListeTableEntry tableEntry) {

        getSelectedEntries().clear();
        getSelectedEntries().add(tableEntry);

        PrimeFaces.current().ajax().update(DIALOG_CONFIRM_DELETE_SELECTED_COMPONENT_ID);
        PrimeFaces.current()
                .executeScript("PF('" + DIALOG_CONFIRM_DELETE_SELECTED_WIDGET_ID + "').show();");
    }

    /**
     * With the flag set this is a full single delete. With false, as confirmDeleteAllSelected()
     * passes, it only changes the data and leaves numbering, warnings, saving and reset to the
     * caller.
     */
    public void deleteListenposition(final ListeTableEntry tableEntry, boolean saveAnwenderDatenAndAddInfoMessage) {

        final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // Finalised data is never changed; the user gets an error message instead.
        if (anwenderDaten.getFinalisierenStatus().isFinalisiert()) {
            addErrorMessage("delete.error.finalisiert");
            return;
        }

        // Reloaded by id from the DAO instead of taken from the row; if none is found, nothing is
        // changed.
        final WvpListenposition listenposition =
                getBewerberDAO().findListenpositionById(tableEntry.getListenpositionId());

        if (listenposition != null) {
            boolean listenpositionGeloescht = false;
            // An Ersatz row removes only the Ersatzbewerber and any other row only the Bewerber,
            // so a position can keep the other person.
            if (tableEntry.isErsatzbewerber()) {
                getBewerberDAO().entferneErsatzbewerberVonListenposition(listenposition);
            } else {
                getBewerberDAO().entferneBewerberVonListenposition(listenposition);
            }
            // The position itself is deleted only with free positions and only when neither
            // Bewerber nor Ersatzbewerber is left. Fixed positions always stay, and are merely
            // emptied.
            if (!(isFesteListenpositionen()
                    || listenposition.isBewerberErfasst()
                    || listenposition.isErsatzbewerberErfasst())) {
                getBewerberDAO().deleteListenposition(listenposition);
                listenpositionGeloescht = true;
            }

            // nur Objekt aus Liste löschen, wenn Liste selektiert und Listenposition gelöscht
            if (listenSessionStore.isSelected() && listenpositionGeloescht) {
                // The matching list in the Anwenderdaten drops the id of the deleted position. A
                // position that was only emptied stays in the list.
                final WvpListe liste = listenSessionStore.getListe();
                getAnwenderDaten().getListen().stream()
                        .filter(liste::equals)
                        .findFirst().ifPresent(l -> l.removeListenpositionId(listenposition.getId()));
            }

            // Numbering is refreshed before the warnings are rechecked and the data saved.
            if (saveAnwenderDatenAndAddInfoMessage) {
                addInfoMessage("liste.action.delete.success");
                getBewerberDAO().aktualisiereLfdNummer();
                aktualisiereWarnungen(anwenderDaten);
                saveAnwenderDaten();
            }

        }
        // Reset runs whenever the flag is set, even when no position was found, so the cached
        // table is rebuilt.
        if (saveAnwenderDatenAndAddInfoMessage) {
            reset();
        }
    }

    /**
     * By default this only rechecks duplicate warnings; subclasses can extend it.
     */
    protected void aktualisiereWarnungen(final WvpAnwenderDaten anwenderDaten) {
        pruefeUndAktualisiereDublettenWarnungen(anwenderDaten);
    }

    protected abstract void pruefeUndAktualisiereDublettenWarnungen(final WvpAnwenderDaten anwenderDaten);

    /**
     * Drops all caches and the selection, clears the StatusErmittler, unselects all rows of the
     * data table widget and calls resetAnwenderDaten() of the base class. Every getter then
     * rebuilds on its next call. Callers that want to keep a selection must copy it first, as
     * setzeWertAnSelectBewerbern does.
     */
    public void reset() {
        tableEntries = null;
        warnungEntries = null;
        warnungEntriesVollstaendig = null;
        statusErmittler.reset();

        multipleSelectionActive = false;
        selectedEntries = null;
        PrimeFaces.current().executeScript("PF('adressbuchDataTableWidget').unselectAllRows();");

        super.resetAnwenderDaten();
    }

    /**
     * Shown when the data is editable and a new position can be added, either because positions
     * are free or because a fixed one is blank. It is hidden while multi-select is on and the
     * select button is shown. With fixed positions and none blank it is hidden.
     */
    public boolean isBtnAddListenpositionRendered() {
        return !isReadonly()
                && (!isFesteListenpositionen()
                        || getListenpositionen().stream()
                                .anyMatch(WvpListenposition::isBlank))
                && (!isMultipleSelectionActive() || !isBtnSelectPersonenRendered());
    }

    /**
     * Follows the same rule as the add button above.
     */
    public boolean isBtnAddFromAdressbuchRendered() {
        return !isReadonly() && (!isFesteListenpositionen()
                || getListenpositionen().stream().anyMatch(WvpListenposition::isBlank))
                && (!isMultipleSelectionActive() || !isBtnSelectPersonenRendered());
    }

    /**
     * Reordering is offered only for free positions.
     */
    public boolean isBtnReihenfolgeBearbeitenRendered() {
        return !isReadonly() && !isFesteListenpositionen()
                && (!isMultipleSelectionActive() || !isBtnSelectPersonenRendered());
    }

    public boolean isBtnDeleteListenpositionRendered() {
        return !isReadonly();
    }

    /**
     * Bulk delete needs more than one row and free positions, since fixed positions are never
     * deleted.
     */
    public boolean isBtnDeleteSelectedPersonenRendered() {
        return !isReadonly() && getListeTableEntries().size() > 1
                && !isFesteListenpositionen();
    }

    /**
     * A fresh Bewerber from the factory serves as a probe: the button appears only when
     * Zustimmungserklaerungen are checked at all under the current Anwenderdaten. The next three
     * buttons work the same way for their documents.
     */
    public boolean isBtnZustimmungserklaerungenVorhandenSetzenRendered() {
        return bewerberValidator.isValidiereZustimmungserklaerungVorhanden(
                bewerberFactory.create(), getAnwenderDaten())
                && isNotReadonlyUndMehrAlsEinBewerber();
    }

    public boolean isBtnWaehlbarkeitsbescheinigungenVorhandenSetzenRendered() {
        return bewerberValidator.isValidiereWaehlbarkeitsbescheinigungVorhanden(
                bewerberFactory.create(), getAnwenderDaten())
                && isNotReadonlyUndMehrAlsEinBewerber();
    }

    public boolean isBtnNichtvorliegenVonAusschlussgruendenVorhandenSetzenRendered() {
        return bewerberValidator.isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(
                bewerberFactory.create(), getAnwenderDaten())
                && isNotReadonlyUndMehrAlsEinBewerber();
    }

    public boolean isBtnEidesstattlicheVersicherungVorhandenSetzenRendered() {
        return bewerberValidator.isValidiereEidesstattlicheVersicherungVorhanden(
                bewerberFactory.create(), getAnwenderDaten())
                && isNotReadonlyUndMehrAlsEinBewerber();
    }

    /**
     * Bulk setters need at least two rows.
     */
    private boolean isNotReadonlyUndMehrAlsEinBewerber() {
        return !isReadonly() && getListeTableEntries().size() > 1;
    }

    /**
     * The select button is shown when at least two of three bulk actions are available: delete,
     * Zustimmungserklaerungen and Waehlbarkeitsbescheinigungen. In read-only mode all three are
     * hidden, so the count is 0 and the result is false.
     */
    public boolean isBtnSelectPersonenRendered() {
        int anzahlActionsFuerSelektiertenPersonen = 0;
        if (isBtnDeleteSelectedPersonenRendered()) {
            anzahlActionsFuerSelektiertenPersonen++;
        }
        if (isBtnZustimmungserklaerungenVorhandenSetzenRendered()) {
            anzahlActionsFuerSelektiertenPersonen++;
        }
        if (isBtnWaehlbarkeitsbescheinigungenVorhandenSetzenRendered()) {
            anzahlActionsFuerSelektiertenPersonen++;
        }
        return anzahlActionsFuerSelektiertenPersonen > 1;
    }

    public boolean isListenpositionHinzufuegenDisabled() {
        return isMultipleSelectionActive();
    }

    /**
     * Ends any running Listenposition conversation before navigating. With fixed positions the
     * first blank one is opened for editing; otherwise, or when none is blank, the view id for a
     * new position is returned.
     */
    @Redirect
    public String addListenposition() {
        if (listenpositionConversationStore.isSelected()) {
            listenpositionConversationStore.close();
        }
        if (isFesteListenpositionen()) {
            for (final WvpListenposition listenposition : getListenpositionen()) {
                if (listenposition.isBlank()) {
                    return editListenpositionMitId(listenposition.getId());
                }
            }
        }
        return getListenpositionViewId();
    }

    protected abstract String getListenpositionViewId();

    @Redirect
    public String editListenposition(final ListeTableEntry tableEntry) {
        return editListenpositionMitId(tableEntry.getListenpositionId());
    }

    /**
     * A null id leads back to the list page without starting a conversation. Otherwise a
     * conversation is started and the id is stored in it before the detail view id is returned.
     */
    @Redirect
    public String editListenpositionMitId(final String listenpositionId) {
        if (listenpositionId == null) {
            return "/bewerber/liste.xhtml";
        }
        listenpositionConversationStore.start();
        listenpositionConversationStore.setListenpositionId(listenpositionId);
        return getListenpositionViewId();
    }

    /**
     * Cached after the first call, like the icon class below.
     */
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

    @Redirect
    public String reihenfolgeBearbeiten() {
        return getReihenfolgeBearbeitenViewId();
    }

    protected abstract String getReihenfolgeBearbeitenViewId();

    public abstract boolean isAufstellungsversammlung();

    public boolean isListeFuerAlleLaender() {
        return false;
    }

    /**
     * Read-only takes precedence over fixed positions; with neither, the normal edit tooltip is
     * used.
     */
    private String ermittleBtnEditTooltip() {
        if (isReadonly()) {
            return getMessage("liste.action.edit.finalisiert");
        } else if (isFesteListenpositionen()) {
            return getMessage("liste.action.edit.feste.position");
        }
        return getMessage("liste.action.edit");
    }

    /**
     * Read-only rows get a search icon, all others a pencil.
     */
    private String ermittleBtnEditIconClass() {
        if (isReadonly()) {
            return "fa fa-search";
        }
        return "fa fa-pencil";
    }

    public int getRowButtonsRowSpan() {
        return 1;
    }

    /**
     * Getter with a side effect: the first call that finds the flag set clears it and saves, so
     * the help opens on only one load.
     */
    public boolean isShowHilfeOnLoad() {
        final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        if (anwenderDaten == null) {
            return false;
        }
        boolean showHilfeOnLoad = anwenderDaten.getAnwendungZustand().isShowBewerberHilfe();
        if (showHilfeOnLoad) {
            // Hilfe bei erstem Aufruf nur einmal anzeigen
            anwenderDaten.getAnwendungZustand().setShowBewerberHilfe(false);
            saveAnwenderDaten();
        }
        return showHilfeOnLoad;
    }

    public abstract int getAnzahlBewerber();

    public abstract int getAnzahlErsatzbewerber();

    /**
     * Counts the full list, not the shortened one, so hidden warnings are included.
     */
    public String getWarnungenZusammenfassung() {
        return getMessage("status.label.warnung.mit.anzahl", getWarnungEntriesVollstaendig().size());
    }

    public boolean isClmPositionRendered() {
        return !isFesteListenpositionen();
    }

    public boolean isClmAnlageRendered() {
        return true;
    }

    public boolean isClmNennungenUndErsatzRendered() {
        return isWahlMitNennungen() || isWahlMitErsatzbewerbern();
    }

    /**
     * Needs both an Aufstellungsversammlung and a configuration that records voting results.
     */
    public boolean isClmAbstimmungsergebnisRendered() {
        return isAufstellungsversammlung()
                && aufstellungsversammlungKonfiguration.isAbstimmungsergebnisseErfassen();
    }

    public boolean isClmVerknuepfungRendered() {
        return false;
    }

    public boolean isClmBevollmaechtigterRendered() {
        return false;
    }

    public boolean isClmUmzugserklaerungVorhandenRendered() {
        return false;
    }

    /**
     * Reads the transient Personendaten, which the row builders load before calling this.
     */
    protected boolean hasBevollmaechtigter(final WvpListenposition listenposition, final WvpBewerber bewerber) {
        if (bewerber == null) {
            return false;
        }
        return StringUtils
                .isNotBlank(bewerber.getPersonendatenTransient().getBevollmaechtigtePersonId());
    }

    /**
     * Always returns a one-element list. It holds an empty text when there is no
     * Bevollmaechtigter, otherwise the formatted name looked up in the Anwenderdaten.
     */
    protected List<String> getBevollmaechtigterTooltiopEntries(final WvpListenposition listenposition,
            final WvpBewerber bewerber) {
        if (!hasBevollmaechtigter(listenposition, bewerber)) {
            return Collections.singletonList("");
        }
        final String bevollmaechtigtePersonId =
                bewerber.getPersonendatenTransient().getBevollmaechtigtePersonId();
        final WvpPersonendaten personendaten = getAnwenderDaten().getPersonendatenById(bevollmaechtigtePersonId);
        return Collections.singletonList(personendatenFormatter.formatName(personendaten));
    }

    /**
     * A different label is used when exactly one blank fixed position is left.
     */
    public String getBtnAddFromAddressbookLabel() {
        if (isFesteListenpositionen()
                && getListenpositionen().stream().filter(WvpListenposition::isBlank).count() == 1) {
            return getMessage("liste.action.listenposition.adressbuch.waehlen.ez");
        }
        return getMessage("liste.action.listenposition.adressbuch.waehlen");
    }

    /**
     * Sets the flag on all selected Bewerber through setzeWertAnSelectBewerbern. The following
     * methods do the same for the other documents and for false.
     */
    public void zustimmungserklaerungenVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setZustimmungserklaerungVorhanden, true,
                "liste.action.zustimmungserklaerungen.vorhanden.setzen.success");
    }

    /**
     * The label carries the number of selected rows, like the other bulk labels below.
     */
    public String getBtnZustimmungserklaerungenVorhandenLabel() {
        return getMessage("liste.action.zustimmungserklaerungen.vorhanden.setzen",
                getSelectedEntries().size());
    }

    public void zustimmungserklaerungenNichtVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setZustimmungserklaerungVorhanden, false,
                "liste.action.zustimmungserklaerungen.nicht.vorhanden.setzen.success");
    }

    public String getBtnZustimmungserklaerungenNichtVorhandenLabel() {
        return getMessage("liste.action.zustimmungserklaerungen.nicht.vorhanden.setzen",
                getSelectedEntries().size());
    }

    public void waehlbarkeitsbescheinigungenVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setWaehlbarkeitsbescheinigungVorhanden, true,
                "liste.action.waehlbarkeitsbescheinigungen.vorhanden.setzen.success");
    }

    public String getBtnWaehlbarkeitsbescheinigungenVorhandenLabel() {
        return getMessage("liste.action.waehlbarkeitsbescheinigungen.vorhanden.setzen",
                getSelectedEntries().size());
    }

    public void waehlbarkeitsbescheinigungenNichtVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setWaehlbarkeitsbescheinigungVorhanden, false,
                "liste.action.waehlbarkeitsbescheinigungen.nicht.vorhanden.setzen.success");
    }

    public String getBtnWaehlbarkeitsbescheinigungenNichtVorhandenLabel() {
        return getMessage("liste.action.waehlbarkeitsbescheinigungen.nicht.vorhanden.setzen",
                getSelectedEntries().size());
    }

    public void nichtvorliegenVonAusschlussgruendenVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setNichtvorliegenVonAusschlussgruendenVorhanden, true,
                "liste.action.nichtvorliegen.von.ausschlussgruenden.vorhanden.setzen.success");
    }

    public String getBtnNichtvorliegenVonAusschlussgruendenVorhandenLabel() {
        return getMessage("liste.action.nichtvorliegen.von.ausschlussgruenden.vorhanden.setzen",
                getSelectedEntries().size());
    }

    public void nichtvorliegenVonAusschlussgruendenNichtVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setNichtvorliegenVonAusschlussgruendenVorhanden, false,
                "liste.action.nichtvorliegen.von.ausschlussgruenden.nicht.vorhanden.setzen.success");
    }

    public String getBtnNichtvorliegenVonAusschlussgruendenNichtVorhandenLabel() {
        return getMessage("liste.action.nichtvorliegen.von.ausschlussgruenden.nicht.vorhanden.setzen",
                getSelectedEntries().size());
    }

    public void eidesstattlicheVersicherungVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setEidesstattlicheVersicherungVorhanden, true,
                "liste.action.eidesstattliche.versicherung.vorhanden.setzen.success");
    }

    public String getBtnEidesstattlicheVersicherungVorhandenLabel() {
        return getMessage("liste.action.eidesstattliche.versicherung.vorhanden.setzen",
                getSelectedEntries().size());
    }

    public void eidesstattlicheVersicherungNichtVorhandenSetzen() {
        setzeWertAnSelectBewerbern(WvpBewerber::setEidesstattlicheVersicherungVorhanden, false,
                "liste.action.eidesstattliche.versicherung.nicht.vorhanden.setzen.success");
    }

    public String getBtnEidesstattlicheVersicherungNichtVorhandenLabel() {
        return getMessage("liste.action.eidesstattliche.versicherung.nicht.vorhanden.setzen",
                getSelectedEntries().size());
    }

    /**
     * Applies one document flag to every selected row's Bewerber, then runs the plausibility check
     * for the Bewerber area, saves once and reports the count. Read-only data gets an error and
     * nothing changes. Past that check, multi-select ends in every case, even with an empty
     * selection.
     */
    protected void setzeWertAnSelectBewerbern(final BiConsumer<WvpBewerber, Boolean> consumer, final boolean value,
            final String msgKeySuccess) {
        if (isReadonly()) {
            addErrorMessage("delete.error.finalisiert");
            return;
        }

        final List<ListeTableEntry> selectedPersonendaten = getSelectedEntries();

        if (!selectedPersonendaten.isEmpty()) {
            for (final ListeTableEntry selectedEntry : selectedPersonendaten) {
                // Rows without a Bewerber are skipped, but they are still counted in the success
                // message.
                WvpBewerber bewerber = selectedEntry.getWvpBewerber();
                if (bewerber != null) {
                    // The setter is applied to the instance the DAO returns for the id, not to the
                    // one held in the row.
                    WvpBewerber bewerberAttached =
                            getBewerberDAO().findBewerberById(bewerber.getId());
                    consumer.accept(bewerberAttached, value);
                }
            }

            // Runs after all changes so the checks see the new values.
            plausibilitaetsPruefer.pruefeBereichBewerber(getAnwenderDaten());

            saveAnwenderDaten();
            addInfoMessage(msgKeySuccess, selectedPersonendaten.size());

            // nach erfolgreicher Änderung der Bewerberdaten, muss die Tabelle neu aufgebaut werden
            final List<ListeTableEntry> selectedEntriesVorReset = new ArrayList<>(getSelectedEntries());
            // The selection is copied before this call because reset() sets selectedEntries to
            // null; it is restored afterwards.
            reset();
            setSelectedEntries(selectedEntriesVorReset);
        }

        multipleSelectionActive = false;
    }

    /**
     * The first press turns multi-select on. With multi-select active and a selection, it opens
     * the confirm dialog; with multi-select active and nothing selected, it turns multi-select off
     * again. Read-only data gets an error.
     */
    public void deleteSelectedPersonendaten() {

        if (isReadonly()) {
            addErrorMessage("delete.error.finalisiert");
            return;
        }

        if (isMultipleSelectionActive() && !getSelectedEntries().isEmpty()) {
            PrimeFaces.current().ajax().update(DIALOG_CONFIRM_DELETE_SELECTED_COMPONENT_ID);
            PrimeFaces.current()
                    .executeScript("PF('" + DIALOG_CONFIRM_DELETE_SELECTED_WIDGET_ID + "').show();");
        }
        // wenn einzelne Listenpositionen gelöscht werden soll, muss davor die Mehrfachauswahl aktiviert werden.
        // Nach der erfolgreicher Löschung wird die Mehrfachauswahl deaktiviert.
        else {
            multipleSelectionActive = !multipleSelectionActive;
        }
    }

    /**
     * Has three states: outside multi-select the start label; in multi-select with nothing
     * selected and no select button the cancel label; otherwise the delete label with the count.
     */
    public String getBtnDeleteSelectedLabel() {
        if (!isMultipleSelectionActive()) {
            return getMessage("liste.action.delete.multiple");
        }
        if (getSelectedEntries().isEmpty() && !isBtnSelectPersonenRendered()) {
            return getMessage("cancel");
        }
        return getMessage("liste.action.delete.selected",
                getSelectedEntries().size());
    }

    public String getDeleteSelectedConfirmMessage() {
        return getMessage("liste.action.delete.selected.confirm.message",
                getSelectedEntries().size());
    }

    /**
     * Deletes each selected row with the flag false, then refreshes numbering and warnings, saves
     * and resets once for the whole batch. An empty selection changes nothing.
     */
    public void confirmDeleteAllSelected() {
        if (isReadonly()) {
            addErrorMessage("delete.error.finalisiert");
            return;
        }
        final List<ListeTableEntry> selectedPersonendaten = getSelectedEntries();
        if (!selectedPersonendaten.isEmpty()) {
            for (ListeTableEntry selectedEntry : selectedPersonendaten) {
                deleteListenposition(selectedEntry, false);
            }
            addInfoMessage("liste.action.delete.selected.success", selectedPersonendaten.size());

            getBewerberDAO().aktualisiereLfdNummer();
            aktualisiereWarnungen(getAnwenderDaten());
            saveAnwenderDaten();
            reset();
        }
    }

    public String getDialogConfirmDeleteSelectedComponentId() {
        return DIALOG_CONFIRM_DELETE_SELECTED_COMPONENT_ID;
    }

    public String getDialogConfirmDeleteSelectedWidgetId() {
        return DIALOG_CONFIRM_DELETE_SELECTED_WIDGET_ID;
    }

    public boolean isMultipleSelectionActive() {
        return multipleSelectionActive;
    }

    public void activateMultipleSelection() {
        multipleSelectionActive = true;
    }

    /**
     * Leaves multi-select and empties the selection.
     */
    public void cancelMultipleSelection() {
        multipleSelectionActive = false;
        selectedEntries = new ArrayList<>();
    }

    /**
     * Never returns null, since the list is created on first access.
     */
    public List<ListeTableEntry> getSelectedEntries() {
        if (selectedEntries == null) {
            selectedEntries = new ArrayList<>();
        }
        return selectedEntries;
    }

    public void setSelectedEntries(final List<ListeTableEntry> selectedEntries) {
        this.selectedEntries = selectedEntries;
    }

    public abstract void addBewerberToList(final List<WvpPersonendaten> personendaten);

    /**
     * Reuses an existing Bewerber with the same Personendaten unless a subclass asks for a new one
     * each time, then places it on the next free position. When no position is free it returns
     * null with a warning; only a Bewerber created in this call is deleted again, and an existing
     * one is left alone.
     */
    protected WvpListenposition createAndPersistBewerberAndListenposition(final WvpPersonendaten selectedEntry) {
        WvpBewerber bewerber = null;
        boolean bewerberNeuAngelegt = false;

        if (!isAddBewerberLegtImmerNeuenBewerberAn()) {
            bewerber = WvpAnwenderDatenUtil
                    .findBewerberByPersonendatenId(getBewerberDAO().findAllBewerber(),
                            selectedEntry.getId())
                    .stream()
                    .findFirst()
                    .orElse(null);
        }

        if (bewerber == null) {
            bewerber = bewerberFactory.create(selectedEntry);
            getBewerberDAO().persist(bewerber);
            bewerberNeuAngelegt = true;
        }

        WvpListenposition listenposition = createOrGetNaechsteFreieListenpositionUndSetzeBewerber(bewerber);
        if (listenposition == null) {
            if (bewerberNeuAngelegt) {
                getBewerberDAO().deleteBewerber(bewerber);
            }
            addWarningMessage("liste.action.listenposition.adressbuch.waehlen.nicht.moeglich");
            return null;
        }
        // Persisted in both cases, for a blank fixed position that was found as well as for a
        // newly built one.
        getBewerberDAO().persist(listenposition);
        return listenposition;
    }

    /**
     * Subclasses return true to skip the lookup by Personendaten id.
     */
    protected boolean isAddBewerberLegtImmerNeuenBewerberAn() {
        return false;
    }

    /**
     * With fixed positions the first blank one receives the Bewerber id, and null is returned when
     * none is blank. Otherwise a new position is built with the next number and the Art that the
     * calculator returns.
     */
    private WvpListenposition createOrGetNaechsteFreieListenpositionUndSetzeBewerber(final WvpBewerber bewerber) {

        if (isFesteListenpositionen()) {
            final WvpListenposition listenposition = getListenpositionen().stream()
                    .filter(WvpListenposition::isBlank)
                    .findFirst().orElse(null);
            if (listenposition != null) {
                listenposition.setBewerberId(bewerber.getId());
            }
            return listenposition;
        }
        ListenSessionStore listenSessionStore = this.listenSessionStore;
        // For an Aufstellungsversammlung the calculator gets null instead of the session's list
        // store.
        if (isAufstellungsversammlung()) {
            listenSessionStore = null;
        }

        WvpListenposition listenposition = new WvpListenposition(bewerber, null,
                listenPositionCalculator.getNextPosition(getBewerberDAO(), listenSessionStore));
        listenposition
                .setArt(listenPositionCalculator.getNextListenpositionArt(getBewerberDAO(), listenSessionStore));
        return listenposition;
    }
}
