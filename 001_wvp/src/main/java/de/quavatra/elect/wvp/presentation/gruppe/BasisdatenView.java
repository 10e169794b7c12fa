/*
 * JSF view-scoped backing bean for the "Basisdaten" page. It lazily takes the `WvpBasisdaten` from
 * the user data (`getAnwenderDaten()`) and offers three autocomplete handlers for the election,
 * the Wahlgebiet and the Listengebiet. It edits the political groups and the Wahlvorschlag name,
 * and prefills that name from the group names until the user types their own. `save()` writes the
 * selected election and area back, normalises the group list and clears dependent attachment
 * counts and warnings, then delegates to the inherited save. The view-scoped fields
 * `selektierteWahl`, `wahlgebiete` and the display strings are shared by the handlers, the Ajax
 * listeners and `save()`.
 */
package de.quavatra.elect.wvp.presentation.gruppe;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListeFactory;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.gruppe.boundary.PolitischeGruppeFactory;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.BasisdatenValidator;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpListenEingabeArt;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppeArt;
import de.quavatra.elect.wvp.model.WvpPrivilegiertArt;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.WvpWahlkonfigurationArt;
import de.quavatra.elect.wvp.model.WvpWahlvorschlagArt;
import de.quavatra.elect.wvp.model.WvpWahlvorschlagErstellungArt;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.AbstractAnschriftEditView;
import de.quavatra.elect.wvp.presentation.AnschriftEditView;
import de.quavatra.elect.wvp.presentation.AutocompleteHandler;
import de.quavatra.elect.wvp.presentation.security.View;
import de.quavatra.elect.wvp.presentation.validation.DatumFormatValidator;

import jakarta.annotation.PostConstruct;
import jakarta.faces.component.UIInput;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.component.inputtext.InputText;
import org.primefaces.event.SelectEvent;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * View-scoped, so the cached fields below live across the Ajax requests of one page instance; the
 * view ID and permission annotation tie the bean to `VIEW_ID`.
 */
@ViewScoped
@Named(BasisdatenView.COMPONENT_NAME)
@View(viewId = BasisdatenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class BasisdatenView extends AbstractAnschriftEditView implements AnschriftEditView {
    public static final String VIEW_ID = "/gruppe/basisdaten.xhtml";
    public static final String COMPONENT_NAME = "basisdatenView";
    /**
     * Joins the names of several groups in a joint Wahlvorschlag, e.g. "A" and "B" give "A / B".
     */
    private static final String SEPARATOR_GEMEINSAMER_NAME = " / ";
    /**
     * These component IDs are compared with `getCurrentComponentId()` in
     * `aktualisiereModelUeberAktuellenFacesKontext`, so the page's input components must use
     * exactly these IDs.
     */
    private static final String PARTEI_NAME_COMPONENT_ID = "parteiName";
    private static final String PARTEI_KURZNAME_COMPONENT_ID = "parteiKurzname";
    private static final String PARTEI_REGISTRIERENDER_COMPONENT_ID = "parteiRegistrierenderComponentId";
    private static final String WAHL_COMPONENT_ID = "wahl";
    /**
     * Injected services are `transient`, so they are left out when the view-scoped bean is
     * serialized.
     */
    @Inject
    protected transient WarnungDAO warnungDAO;
    @Inject
    private transient BasisdatenValidator basisdatenValidator;
    @Inject
    private transient DatumFormatValidator datumFormatValidator;
    @Inject
    private transient AnwenderDatenFormatter anwenderDatenFormatter;
    @Inject
    private transient PolitischeGruppeFactory politischeGruppeFactory;
    @Inject
    protected transient BewerberDAO bewerberDAO;
    @Inject
    private transient ListenSessionStore listenSessionStore;
    @Inject
    private transient ListeFactory listeFactory;

    /**
     * Set once by `getBasisdaten()` from the user data and reused afterwards; most methods go
     * through that getter instead of reading the field.
     */
    protected WvpBasisdaten basisdaten;
    protected String wahlgebietDarstellung;

    private String wahlDarstellung;
    private List<WvpGebiet> wahlgebiete;
    private List<WvpWahl> wahlen;
    private WvpWahl selektierteWahl;
    private WvpWahlkonfigurationArt wahlArt;
    /**
     * Captured in `onPostConstruct`: whether an area or an election was already present when the
     * page was opened.
     */
    private boolean wahlgebietInitialSelektiert;
    private boolean wahlInitialSelektiert;
    /**
     * First political group, resolved lazily by `getPolitischeGruppe()`.
     */
    private WvpPolitischeGruppe politischeGruppe;
    /**
     * Records the group art as it was when that group was first loaded.
     */
    protected WvpPolitischeGruppeArt politischeGruppeArtAlt;
    /**
     * True while the Wahlvorschlag name is blank or equal to the name built from the group names;
     * only then do the prefill listeners overwrite it. Set in `getBasisdaten()` and in the
     * `*Changed` listeners.
     */
    private boolean wahlvorschlagNameLeerOderIdentischPartei;
    private boolean wahlvorschlagKurznameLeerOderIdentischPartei;
    /**
     * Created once and reused, unlike the election and Listengebiet handlers, which are new on
     * each getter call.
     */
    private transient WahlgebietAutocompleteHandler wahlgebietAutocompleteHandler;
    protected String listenGebietDarstellung;
    protected List<WvpListenEingabeArt> listenEingabeArten;
    protected List<WvpWahlvorschlagArt> wahlvorschlagArten;
    protected List<WvpPolitischeGruppeArt> politischeGruppeArten;
    private List<WvpPrivilegiertArt> privilegiertArten;
    private List<WvpWahlvorschlagErstellungArt> erstellungArten;

    @PostConstruct
    public void onPostConstruct() {
        // Calling `getBasisdaten()` here also initialises the two prefill flags, before any Ajax
        // listener can read them.
        wahlgebietInitialSelektiert = Objects.nonNull(getBasisdaten().getWahlgebiet());
        wahlInitialSelektiert = StringUtils.isNotBlank(getAnwenderDaten().getWahlId());
        wahlArt = getAnwenderDaten().getWvpWahlkonfigurationArt();
        List<WvpGebiet> wahlgebieteDerWahl = getWahlgebieteDerWahl();
        // An empty result is not stored, so `wahlgebiete` stays null and `getWahlgebiete()` loads
        // it lazily from the election later.
        if (!wahlgebieteDerWahl.isEmpty()) {
            this.wahlgebiete = wahlgebieteDerWahl;
        }
    }

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        // URL "#" keeps the crumb from navigating; with escaping off, the message text is rendered
        // as markup.
        DefaultMenuItem parteidatenItem = new DefaultMenuItem();
        parteidatenItem.setValue(getMessage("parteidaten.page.title"));
        parteidatenItem.setUrl("#");
        parteidatenItem.setEscape(false);
        breadcrumbsModel.getElements().add(parteidatenItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    /**
     * The rendered/required/disabled/readonly flags below fix this page's layout; most return
     * constants, so a page variant changes them by overriding.
     */
    public boolean isWahlPanelRendered() {
        return true;
    }

    /**
     * The area panel shows if the chosen election allows area selection or allows
     * Gruppenvereinigungen.
     */
    public boolean isWahlgebietPanelRendered() {
        return isMitWahlgebietAuswahl() || isMitGruppenvereinigung();
    }

    public boolean isWahlvorschlagsartPanelRendered() {
        return false;
    }

    public boolean isWahlvorschlagsartRendered() {
        return true;
    }

    public boolean isWahlvorschlagsgebietRendered() {
        return true;
    }

    public boolean isPolitischeGruppenPanelRendered() {
        return true;
    }

    public boolean isPolitischeGruppenHinweisGemeinsamerWahlvorschlagRendered() {
        return false;
    }

    public boolean isAddPolitischeGruppenRendered() {
        return false;
    }

    public boolean isPolitischeGruppeKurznameRequired() {
        return true;
    }

    public boolean isPolitischeGruppeArtRendered() {
        return true;
    }

    public boolean isZusatzbezeichnungRendered() {
        return false;
    }

    public boolean isWahlvorschlagPanelRendered() {
        return true;
    }

    public boolean isWahlvorschlagNameRendered() {
        return true;
    }

    /**
     * The name field locks when the Basisdaten mark the group name as fixed.
     */
    public boolean isWahlvorschlagNameDisabled() {
        return getBasisdaten().isPolitischeGruppeNameFixiert();
    }

    public boolean isWahlvorschlagNameRequired() {
        return true;
    }

    public boolean isWahlvorschlagKurznameRendered() {
        return true;
    }

    public boolean isWahlvorschlagKurznameRequired() {
        return false;
    }

    public boolean isPrivilegiertRendered() {
        return false;
    }

    public boolean isWahlvorschlagErstellungArtRendered() {
        return false;
    }

    public boolean isAnschriftPanelRendered() {
        return false;
    }

    public boolean isAnschriftNameRendered() {
        return false;
    }

    public boolean isDatenschutzPanelRendered() {
        return false;
    }

    public boolean isDatenschutzVerantwortlicherRequired() {
        return true;
    }

    public boolean isDatenschutzVerantwortlicherKontaktdatenRequired() {
        return false;
    }

    public boolean isDatenschutzVerantwortlicherKontaktdatenRendered() {
        return false;
    }

    public boolean isListenEingabeArtPanelRendered() {
        return false;
    }

    public boolean isListenEingabeArtAuswahlRendered() {
        return true;
    }

    public boolean isListenEingabeArtReadonly() {
        return false;
    }

    public boolean isListengebietReadonly() {
        return false;
    }

    /**
     * Cached on first use: all enum values in declaration order, as a fixed-size list.
     */
    public List<WvpListenEingabeArt> getListenEingabeArten() {
        if (listenEingabeArten == null) {
            listenEingabeArten = Arrays.asList(WvpListenEingabeArt.values());
        }
        return listenEingabeArten;
    }

    /**
     * Not cached; each call goes to `wahlDAO`, and `getListenGebietDarstellung()` calls it several
     * times.
     */
    public List<WvpGebiet> getListengebiete() {
        return wahlDAO.getListengebiete();
    }

    /**
     * Suggests Listengebiete whose display text contains the query, ignoring case. Areas without a
     * display text are skipped, and an empty query matches every area.
     */
    public class ListengebietAutocompleteHandler implements AutocompleteHandler<String> {
        @Override
        public List<String> complete(String query) {
            return getListengebiete()
                    .stream()
                    .map(getGebietDarstellungFunction())
                    .filter(Objects::nonNull)
                    .filter(darstellung -> StringUtils.containsIgnoreCase(darstellung, query))
                    .collect(Collectors.toList());
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            // Keine Behandlung notwendig
        }

        /**
         * Delegates to the outer bean's overridable placeholder, which is empty here.
         */
        public String getListengebietePlaceholder() {
            return BasisdatenView.this.getListengebietPlaceholder();
        }
    }

    protected String getListengebietPlaceholder() {
        return "";
    }

    /**
     * Every mapping between a `WvpGebiet` and its text goes through this function, both for
     * display and for looking an area up by text. Overriding it changes both consistently.
     */
    protected Function<WvpGebiet, String> getGebietDarstellungFunction() {
        return WvpGebiet::getDarstellungOrName;
    }

    public de.quavatra.elect.wvp.presentation.gruppe.BasisdatenView.ListengebietAutocompleteHandler getListengebietAutocompleteHandler() {
        return new ListengebietAutocompleteHandler();
    }

    /**
     * Derived only while still null. With exactly one Listengebiet, that area's text is used. With
     * input art `LISTE_FUER_EINEN_WAHLKREIS` and exactly one list, the text of the first
     * Listengebiet assigned to that list is used. In any other case it stays null and is tried
     * again on the next call.
     */
    public String getListenGebietDarstellung() {
        if (listenGebietDarstellung == null) {
            if (getListengebiete().size() == 1) {
                // Nur 1 Listengebiet ==> Direktes Setzen des Namens
                setListenGebietDarstellung(getGebietDarstellungFunction().apply(getListengebiete().get(0)));
            } else if (getBasisdaten().getListenEingabeArt() == WvpListenEingabeArt.LISTE_FUER_EINEN_WAHLKREIS) {
                List<WvpListe> listen = getAnwenderDaten().getListen();
                if (listen.size() == 1) {
                    WvpListe liste = listen.get(0);
                    liste.getZugeordneteGebiete(getListengebiete())
                            .stream()
                            .map(getGebietDarstellungFunction())
                            .findFirst()
                            .ifPresent(this::setListenGebietDarstellung);
                }
            }
        }
        return listenGebietDarstellung;
    }

    public void setListenGebietDarstellung(String listenGebietDarstellung) {
        this.listenGebietDarstellung = listenGebietDarstellung;
    }

    /**
     * On first load, decides whether the stored names may still be prefilled. Example: a joint
     * Wahlvorschlag with groups "A" and "B" and name "A / B" gives true, so later party edits
     * overwrite it. A name "Bündnis" gives false and is kept.
     */
    public WvpBasisdaten getBasisdaten() {
        if (basisdaten == null) {
            basisdaten = getAnwenderDaten().getBasisdaten();
            wahlvorschlagNameLeerOderIdentischPartei = StringUtils.isBlank(basisdaten.getName())
                    || buildWahlvorschlagNameAusParteiNamen(basisdaten).equals(basisdaten.getName());
            wahlvorschlagKurznameLeerOderIdentischPartei = StringUtils.isBlank(basisdaten.getKurzname())
                    || buildWahlvorschlagKurznameAusParteiKurznamen(basisdaten).equals(basisdaten.getKurzname());
        }
        return basisdaten;
    }

    public boolean isWahlgebietInitialSelektiert() {
        return wahlgebietInitialSelektiert;
    }

    public boolean isWahlInitialSelektiert() {
        return wahlInitialSelektiert;
    }

    /**
     * Lazily takes the text of the area already in the Basisdaten; if there is none, it stays
     * null.
     */
    public String getWahlgebietDarstellung() {
        if (wahlgebietDarstellung == null) {
            Optional.ofNullable(getBasisdaten().getWahlgebiet())
                    .map(getGebietDarstellungFunction())
                    .ifPresent(this::setWahlgebietDarstellung);
        }
        return wahlgebietDarstellung;
    }

    /**
     * Setting the text also resolves it to a `WvpGebiet` in the Basisdaten. Passing null, as after
     * an election change, clears the area when area selection is active.
     */
    public void setWahlgebietDarstellung(String wahlgebietDarstellung) {
        this.wahlgebietDarstellung = wahlgebietDarstellung;
        setWahlgebiet(wahlgebietDarstellung);
    }

    /**
     * Acts only when the election offers area selection. It looks for the exact display text among
     * the election's areas and writes the first match, or null if none matches, into the
     * Basisdaten. Returns the same value.
     */
    protected WvpGebiet setWahlgebiet(String wahlgebietDarstellung) {
        WvpGebiet wahlgebietSelected = null;
        if (isMitWahlgebietAuswahl()) {
            wahlgebietSelected = getWahlgebiete()
                    .stream()
                    .filter(wvpGebiet -> Objects.equals(getGebietDarstellungFunction().apply(wvpGebiet), wahlgebietDarstellung))
                    .findFirst()
                    .orElse(null);
            getBasisdaten().setWahlgebiet(wahlgebietSelected);
        }
        return wahlgebietSelected;
    }

    /**
     * Lazily uses the short name of the current election.
     */
    public String getWahlDarstellung() {
        if (wahlDarstellung == null) {
            Optional.ofNullable(getWahl())
                    .map(WvpWahl::getWahlkurzname)
                    .ifPresent(this::setWahlDarstellung);
        }
        return wahlDarstellung;
    }

    public void setWahlDarstellung(String wahlDarstellung) {
        this.wahlDarstellung = wahlDarstellung;
    }

    /**
     * The label depends on the inherited `isDirektwahlvorschlag()`.
     */
    public String getWahlvorschlagsart() {
        if (isDirektwahlvorschlag()) {
            return getMessage("parteidaten.label.wahlvorschlagsart.direktkandidat");
        }

        return getMessage("parteidaten.label.wahlvorschlagsart.liste");
    }

    public String getLabelWahlvorschlagsgebiet() {
        if (isDirektwahlvorschlag()) {
            return getMessage("parteidaten.label.wahlkreis");
        }

        return getMessage("parteidaten.label.bundesland");
    }

    public boolean isWahlvorschlagstraegerArtRendered() {
        return isDirektwahlvorschlag();
    }

    public void onWahlvorschlagstraegerArtChange(AjaxBehaviorEvent event) {
        // Handler um Änderungen eines Wahlvorschlagsträgers zu behandeln.
    }

    /**
     * On first call, creates and registers a group if there is none; otherwise it takes the first.
     * Either way, it records that group's art in `politischeGruppeArtAlt`.
     */
    public WvpPolitischeGruppe getPolitischeGruppe() {
        if (politischeGruppe == null) {
            List<WvpPolitischeGruppe> politischeGruppen = getAnwenderDaten().getBasisdaten().getPolitischeGruppen();
            if (politischeGruppen.isEmpty()) {
                politischeGruppe = createPolitischeGruppe();
                getAnwenderDaten().getBasisdaten().addPolitischeGruppe(politischeGruppe);
            } else {
                politischeGruppe = politischeGruppen.get(0);
            }
            politischeGruppeArtAlt = politischeGruppe.getPolitischeGruppeArt();
        }
        return politischeGruppe;
    }

    /**
     * The order matters: resolve the area and election, normalise the groups, post-process names
     * from the cleaned groups, reset dependent attachment data and warnings, write back, mark as
     * edited, then call the inherited save.
     */
    @Redirect
    @Override
    public String save() {
        // The area autocomplete stores only the text, not the `WvpGebiet`. Resolving it here keeps
        // the Basisdaten area in line with what the user chose.
        setWahlgebiet(wahlgebietDarstellung);
        if (wahlArt == WvpWahlkonfigurationArt.VORDEFINIERT) {
            // Resolves the election ID from the chosen short name.
            String wahlId = wahlDAO.getAnwenderWahlIdByName(wahlDarstellung);
            getAnwenderDaten().setWvpWahlkonfigurationArt(WvpWahlkonfigurationArt.VORDEFINIERT);
            getAnwenderDaten().setWahlId(wahlId);
        }
        // Normalises the group list by Wahlvorschlag art. `ALLEINIGER` keeps only the first group.
        // `GEMEINSAMER` drops blank groups, e.g. A, B and an empty padded group become A and B.
        // Any other art gets one new group.
        if (getBasisdaten().getPolitischeGruppen() != null && !getBasisdaten().getPolitischeGruppen().isEmpty()) {
            List<WvpPolitischeGruppe> politischeGruppen;

            switch (getBasisdaten().getWahlvorschlagArt()) {
                case ALLEINIGER_WAHLVORSCHLAG:
                    WvpPolitischeGruppe politischeGruppe = getBasisdaten().getPolitischeGruppen().get(0);
                    politischeGruppen = Collections.singletonList(politischeGruppe);
                    break;
                case GEMEINSAMER_WAHLVORSCHLAG:
                    politischeGruppen = getBasisdaten().getPolitischeGruppen()
                            .stream()
                            .filter(WvpPolitischeGruppe::isNotBlank)
                            .collect(Collectors.toList());
                    break;
                default:
                    // This assigns the switch-local variable declared in the first case, not the
                    // `politischeGruppe` field.
                    politischeGruppe = createPolitischeGruppe();
                    // Für den Fall das ein Wahlvorschlagsart gespeichert wird, der im Menü nicht angezeigt wird.
                    politischeGruppen = Collections.singletonList(politischeGruppe);
            }
            getBasisdaten().setPolitischeGruppen(politischeGruppen);
        }
        // Runs after normalisation so that names are derived from the cleaned group list.
        fuehreWahlvorschlagNameNachbehandlungDurch();

        WvpAngabenZuAnlagen angabenZuAnlagen = getAnwenderDaten().getAngabenZuAnlagen();
        // For `EINREICHENDE_PERSON`, the assembly-record attachment flag is dropped together with
        // its warnings.
        if (WvpWahlvorschlagErstellungArt.EINREICHENDE_PERSON.equals(getBasisdaten().getErstellungArt())) {
            angabenZuAnlagen.setMitNiederschriftDerAufstellungsvesammlung(false);
            loescheWarnungenMitDetail(WvpWarnungDetail.ANLAGE_NIEDERSCHRIFT_AUFSTELLUNGSVERSAMMLUNG_FEHLT);
        }
        // Only applies when the privileged choice is on the page (never here). A privileged
        // Wahlvorschlag then has positive supporter-signature counts cleared on the main data and
        // on each list.
        if (isPrivilegiertRendered()) {
            if (basisdaten.getPrivilegiert().isPrivilegiert()) {
                anzahlUnterstuetzerunterschriftenZuruecksetzen(angabenZuAnlagen);
                for (WvpListe liste : getAnwenderDaten().getListen()) {
                    anzahlUnterstuetzerunterschriftenZuruecksetzen(liste.getAngabenZuAnlagen());
                }
            }
        }

        // When the first group is not a party, party-related attachment data is reset on the main
        // data and on every list.
        if (!basisdaten.getErstePolitischeGruppeArtOrDefault().isPartei()) {
            anzahlParteiAnlagenZuruecksetzen(angabenZuAnlagen);
            for (WvpListe liste : getAnwenderDaten().getListen()) {
                anzahlParteiAnlagenZuruecksetzen(liste.getAngabenZuAnlagen());
            }
        }

        getAnwenderDaten().setBasisdaten(getBasisdaten());
        getAnwenderDaten().getAnwendungZustand().setBasisdatenBearbeitet(true);
        return super.save();
    }

    /**
     * Ohne Kennwort clears all three name fields. The two sync branches copy names between the
     * first group and the Wahlvorschlag, and only run when exactly one of the two panels is shown.
     * With both panels shown, as here, neither runs. The side-effecting `getPolitischeGruppen()`
     * is short-circuited away in that case.
     */
    protected void fuehreWahlvorschlagNameNachbehandlungDurch() {
        if (getBasisdaten().getWahlvorschlagArt().isOhneKennwort()) {
            getBasisdaten().setName(null);
            getBasisdaten().setKurzname(null);
            getBasisdaten().setZusatzbezeichnung(null);
        }

        if (isPolitischeGruppenPanelRendered() && !isWahlvorschlagPanelRendered() && !getPolitischeGruppen().isEmpty()) {
            WvpPolitischeGruppe wvpPolitischeGruppe = getPolitischeGruppen().get(0);
            getBasisdaten().setName(wvpPolitischeGruppe.getName());
            getBasisdaten().setKurzname(wvpPolitischeGruppe.getKurzname());
        }

        if (!isPolitischeGruppenPanelRendered() && isWahlvorschlagPanelRendered() && !getPolitischeGruppen().isEmpty()) {
            WvpPolitischeGruppe wvpPolitischeGruppe = getPolitischeGruppen().get(0);
            wvpPolitischeGruppe.setName(getBasisdaten().getName());
            wvpPolitischeGruppe.setKurzname(getBasisdaten().getKurzname());
        }

    }

    /**
     * Null-safe; only a count above zero is cleared back to null, while zero or null stays
     * unchanged.
     */
    private void anzahlUnterstuetzerunterschriftenZuruecksetzen(WvpAngabenZuAnlagen angabenZuAnlagen) {
        if (angabenZuAnlagen != null
                && angabenZuAnlagen.getAnzahlUnterstuetzungsunterschriften() != null
                && angabenZuAnlagen.getAnzahlUnterstuetzungsunterschriften() > 0) {
            angabenZuAnlagen.setAnzahlUnterstuetzungsunterschriften(null);
        }
    }

    /**
     * Clears a positive Parteilosigkeit count together with its missing-count warnings, and
     * unticks the membership certificate.
     */
    private void anzahlParteiAnlagenZuruecksetzen(WvpAngabenZuAnlagen angabenZuAnlagen) {
        if (angabenZuAnlagen == null) {
            return;
        }
        if (angabenZuAnlagen.getAnzahlErklaerungenParteilosigkeit() != null && angabenZuAnlagen.getAnzahlErklaerungenParteilosigkeit() > 0) {
            angabenZuAnlagen.setAnzahlErklaerungenParteilosigkeit(null);
            loescheWarnungenMitDetail(WvpWarnungDetail.ANLAGEN_ANZAHL_ERKLAERUNGEN_PARTEILOSIGKEIT_FEHLT);
        }
        if (angabenZuAnlagen.isMitBescheinigungParteimitgliedschaft()) {
            angabenZuAnlagen.setMitBescheinigungParteimitgliedschaft(false);
        }
    }

    /**
     * Matches are collected into a separate list first, so removing them does not modify the
     * warning list while it is being streamed.
     */
    protected void loescheWarnungenMitDetail(WvpWarnungDetail warnungDetail) {
        for (WvpWarnung warnungZuLoeschen : getAnwenderDaten().getWarnungen()
                .stream()
                .filter(warnung -> warnungDetail.equals(warnung.getWarnungDetail()))
                .collect(Collectors.toList())) {
            getAnwenderDaten().getWarnungen().remove(warnungZuLoeschen);
        }
    }

    /**
     * Overridable hook; every place that creates groups goes through it.
     */
    protected WvpPolitischeGruppe createPolitischeGruppe() {
        return politischeGruppeFactory.create();
    }

    /**
     * Deletes every list except the first via the DAO, walking backwards so lower indices stay
     * valid if deletion shrinks `listen`. With no list, it creates one that holds all position
     * IDs. The session store is then reset.
     */
    protected WvpListe ensureSingleList() {
        List<WvpListe> listen = getAnwenderDaten().getListen();
        for (int i = listen.size() - 1; i > 0; i--) {
            bewerberDAO.deleteListe(listen.get(i));
        }
        if (listen.isEmpty()) {
            WvpListe neueListe = listeFactory.create();
            listen.add(neueListe);
            neueListe.getListenpositionenIds().addAll(
                    getAnwenderDaten().getListenpositionen().stream()
                            .map(AbstractWvpEntity::getId)
                            .collect(Collectors.toList()));
        }
        listenSessionStore.reset();
        return listen.get(0);
    }

    /**
     * Blank Basisdaten produce an empty warning list; the DAO is still called with it for the
     * Basisdaten context.
     */
    @Override
    protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = Collections.emptyList();
        if (anwenderDaten.getBasisdaten().isNotBlank()) {
            warnungen = basisdatenValidator.validate(anwenderDaten.getBasisdaten(), BasisdatenValidator.WARNUNG_KONTEXT, anwenderDaten);
        }
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, BasisdatenValidator.WARNUNG_KONTEXT);
    }

    /**
     * In read-only mode, the cancel button becomes a back-to-overview button.
     */
    @Override
    public String getBtnCancelLabel() {
        if (isReadonly()) {
            return getMessage("back.to.uebersicht");
        }
        return super.getBtnCancelLabel();
    }

    /**
     * Validation errors show on load whenever warnings exist for the `BASISDATEN` context.
     */
    @Override
    public boolean isShowValidationErrorsOnLoad() {
        return warnungDAO.isWarnungInKontextArtVorhanden(WvpWarnungKontextArt.BASISDATEN);
    }

    @Override
    public void anschriftChanged(AjaxBehaviorEvent event) {
        // noop
    }

    /**
     * Only reacts to a selection from the "Postleitzahl" component, and updates the Basisdaten
     * address.
     */
    @Override
    protected void handleSelectPostleitzahlGemeindeEntry(SelectEvent event) {
        if ("Postleitzahl".equals(getCurrentComponentId())) {
            aktualisierePostleitzahlUndOrt(getBasisdaten().getAnschrift(), event);
        }
    }

    /**
     * Delegates to the no-op `anschriftChanged` first, then updates the country only for the
     * "Staat" component.
     */
    @Override
    public void staatChanged(AjaxBehaviorEvent event) {
        anschriftChanged(event);
        if ("Staat".equals(getCurrentComponentId())) {
            aktualisiereStaat(getBasisdaten().getAnschrift(), event);
        }
    }

    /**
     * Address completions work against the address held in the Basisdaten.
     */
    @Override
    protected List<AdresseEntry> completeStrasse(String query) {
        return completeStrasse(getBasisdaten().getAnschrift(), query);
    }

    @Override
    protected List<AdresseEntry> completeHausnummer(String query) {
        return completeHausnummer(getBasisdaten().getAnschrift(), query);
    }

    @Override
    protected List<AdresseEntry> completeHausnummerzusatz(String query) {
        return completeHausnummerzusatz(getBasisdaten().getAnschrift(), query);
    }

    @Override
    protected List<AdresseEntry> completeOrtsteil(String query) {
        return completeOrtsteil(getBasisdaten().getAnschrift(), query);
    }

    /**
     * Prefers the election chosen in this view over the stored one; false when there is no
     * election.
     */
    public boolean isMitGruppenvereinigung() {
        WvpWahl wahl = Optional.ofNullable(selektierteWahl).orElse(getWahl());
        return Optional.ofNullable(wahl).map(WvpWahl::isGruppenvereinigungenErlaubt).orElse(false);
    }

    /**
     * All arts except `OHNE_KENNWORT`. They are copied into an `ArrayList` because the
     * `Arrays.asList` view does not support `remove`.
     */
    public List<WvpWahlvorschlagArt> getWahlvorschlagArten() {
        if (wahlvorschlagArten == null) {
            wahlvorschlagArten = new ArrayList<>(Arrays.asList(WvpWahlvorschlagArt.values()));
            wahlvorschlagArten.remove(WvpWahlvorschlagArt.OHNE_KENNWORT);
        }
        return wahlvorschlagArten;
    }

    /**
     * Only `PARTEI` and `EINZELBEWERBER` are offered here.
     */
    public List<WvpPolitischeGruppeArt> getPolitischeGruppeArten() {
        if (politischeGruppeArten == null) {
            politischeGruppeArten = Arrays.asList(WvpPolitischeGruppeArt.PARTEI, WvpPolitischeGruppeArt.EINZELBEWERBER);
        }
        return politischeGruppeArten;
    }

    public String lokalisierePolitischeGruppeArt(WvpPolitischeGruppeArt politischeGruppeArt) {
        return getMessage(politischeGruppeArt);
    }

    public List<WvpPrivilegiertArt> getPrivilegiertArten() {
        if (privilegiertArten == null) {
            privilegiertArten = Arrays.asList(WvpPrivilegiertArt.values());
        }
        return privilegiertArten;
    }

    /**
     * Offers only the creation arts whose `isNotEmpty()` holds.
     */
    public List<WvpWahlvorschlagErstellungArt> getErstellungArten() {
        if (erstellungArten == null) {
            erstellungArten = Arrays.stream(WvpWahlvorschlagErstellungArt.values())
                    .filter(WvpWahlvorschlagErstellungArt::isNotEmpty)
                    .collect(Collectors.toList());
        }
        return erstellungArten;
    }

    public String lokalisiereErstellungArt(WvpWahlvorschlagErstellungArt erstellungArt) {
        return getMessage(erstellungArt);
    }

    /**
     * Uses the same election fallback as `isMitGruppenvereinigung`; the DAO decides the answer. No
     * election gives false.
     */
    public boolean isMitWahlgebietAuswahl() {
        WvpWahl w = Optional.ofNullable(selektierteWahl).orElse(getWahl());
        return Optional.ofNullable(w)
                .map(wahl -> wahlDAO.isMitWahlgebietAuswahl(wahl))
                .orElse(false);
    }

    /**
     * The label embeds the election's short name, or "" without an election.
     */
    public String getLabelWahlgebiet() {
        WvpWahl wvpWahl = Optional.ofNullable(selektierteWahl).orElse(getWahl());
        String wahlname = Optional.ofNullable(wvpWahl).map(WvpWahl::getWahlkurzname).orElse("");
        return getMessage("parteidaten.label.wahlgebiet", wahlname);
    }

    /**
     * Loaded lazily for the effective election. The cache is replaced when the election changes
     * through the `WAHL` component.
     */
    public List<WvpGebiet> getWahlgebiete() {
        if (wahlgebiete == null) {
            WvpWahl wahl = Optional.ofNullable(selektierteWahl).orElse(getWahl());
            wahlgebiete = wahlDAO.getWahlgebieteByWahl(wahl);
        }
        return wahlgebiete;
    }

    public de.quavatra.elect.wvp.presentation.gruppe.BasisdatenView.WahlgebietAutocompleteHandler getWahlgebietAutocompleteHandler() {
        if (wahlgebietAutocompleteHandler == null) {
            wahlgebietAutocompleteHandler = new WahlgebietAutocompleteHandler();
        }
        return wahlgebietAutocompleteHandler;
    }

    public String getParteiNameComponentId() {
        return PARTEI_NAME_COMPONENT_ID;
    }

    public String getParteiKurznameComponentId() {
        return PARTEI_KURZNAME_COMPONENT_ID;
    }

    public String getParteiRegistrierenderComponentId() {
        return PARTEI_REGISTRIERENDER_COMPONENT_ID;
    }

    public String getWahlComponentId() {
        return WAHL_COMPONENT_ID;
    }

    /**
     * The party name is written into the group first, so the derived name includes it. Example: a
     * single group named "Partei X" with the flag still true sets the Wahlvorschlag name to
     * "Partei X".
     */
    public void prefillWahlvorschlagName(AjaxBehaviorEvent event) {
        updateBasisdaten(event);
        if (wahlvorschlagNameLeerOderIdentischPartei) {
            getBasisdaten().setName(buildWahlvorschlagNameAusParteiNamen(getBasisdaten()));
        }
    }

    public void prefillWahlvorschlagKurzname(AjaxBehaviorEvent event) {
        updateBasisdaten(event);
        if (wahlvorschlagKurznameLeerOderIdentischPartei) {
            getBasisdaten().setKurzname(buildWahlvorschlagKurznameAusParteiKurznamen(getBasisdaten()));
        }
    }

    /**
     * The event source must be a PrimeFaces `InputText`. Its raw submitted value is used, with
     * null turned into "". A custom name clears the flag, so later party edits no longer overwrite
     * it.
     */
    public void wahlvorschlagNameChanged(AjaxBehaviorEvent event) {
        Object value = ((InputText) event.getSource()).getSubmittedValue();
        String neuerName = value == null ? "" : value.toString();
        WvpBasisdaten basisdaten = getBasisdaten();
        basisdaten.setName(neuerName);
        wahlvorschlagNameLeerOderIdentischPartei = StringUtils.isBlank(neuerName)
                || neuerName.equals(buildWahlvorschlagNameAusParteiNamen(basisdaten));
    }

    public void wahlvorschlagKurznameChanged(AjaxBehaviorEvent event) {
        Object value = ((InputText) event.getSource()).getSubmittedValue();
        String neuerKurzname = value == null ? "" : value.toString();
        WvpBasisdaten basisdaten = getBasisdaten();
        basisdaten.setKurzname(neuerKurzname);
        wahlvorschlagKurznameLeerOderIdentischPartei = StringUtils.isBlank(neuerKurzname)
                || neuerKurzname.equals(buildWahlvorschlagKurznameAusParteiKurznamen(basisdaten));
    }

    /**
     * The source must be a `UIInput`. For party fields, the component must carry an Integer
     * attribute `parteiNrIndex` that selects the group.
     */
    public void updateBasisdaten(AjaxBehaviorEvent event) {
        UIInput feld = (UIInput) event.getSource();
        Integer parteiNrIndex = (Integer) event.getComponent().getAttributes().get("parteiNrIndex");
        aktualisiereModelUeberAktuellenFacesKontext(feld.getSubmittedValue(), parteiNrIndex);
    }

    /**
     * Dispatches on the current component ID, and any other ID throws. The submitted value must be
     * non-null. For the election, the date is parsed with the "date.pattern" message. A parse that
     * fails yields null, and the date is then left unchanged. The election's areas replace the
     * cache, and the area text and area are cleared.
     */
    private void aktualisiereModelUeberAktuellenFacesKontext(Object wert, Integer parteiNr) {
        String componentId = getCurrentComponentId();
        switch (componentId) {
            case PARTEI_NAME_COMPONENT_ID:
                getPolitischeGruppe(parteiNr).setName(wert.toString());
                break;
            case PARTEI_KURZNAME_COMPONENT_ID:
                getPolitischeGruppe(parteiNr).setKurzname(wert.toString());
                break;
            case WAHL_COMPONENT_ID: {
                final WvpWahl wahlByName = wahlDAO.getAnwenderWahlByName(wert.toString());
                final SimpleDateFormat sdf = new SimpleDateFormat(getMessage("date.pattern"));
                Optional.ofNullable(wahlByName).map(WvpWahl::getWahldatum)
                        .filter(StringUtils::isNotBlank)
                        .map(d -> sdf.parse(d, new ParsePosition(0)))
                        .ifPresent(this::setWahlDatum);
                setWahlgebiete(wahlDAO.getWahlgebieteByWahl(wahlByName));
                setWahlgebietDarstellung(null);
                break;
            }
            default:
                throw new UnsupportedOperationException("Setzen des Wertes für die Komponente mit der ID '" + componentId
                        + "' wird nicht unterstützt.");
        }
    }

    private void setWahlgebiete(List<WvpGebiet> wahlgebiete) {
        this.wahlgebiete = wahlgebiete;
    }

    public void prefillWahlDatum(AjaxBehaviorEvent event) {
        updateBasisdaten(event);
    }

    /**
     * Uses the cached areas or loads them for the effective election, then filters by
     * case-insensitive containment of the query.
     */
    public class WahlgebietAutocompleteHandler implements AutocompleteHandler<String> {

        @Override
        public List<String> complete(String query) {
            return Optional.ofNullable(wahlgebiete).orElse(BasisdatenView.this.getWahlgebiete())
                    .stream()
                    .map(getGebietDarstellungFunction())
                    .filter(Objects::nonNull)
                    .filter(darstellung -> StringUtils.containsIgnoreCase(darstellung, query))
                    .collect(Collectors.toList());
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            // Stores only the text; the `WvpGebiet` is resolved later by `setWahlgebiet` in
            // `save()`.
            wahlgebietDarstellung = (String) event.getObject();
        }

        /**
         * Shows the first five area texts joined with ", ", or "" while no areas are loaded.
         */
        public String getWahlgebietePlaceholder() {
            if (wahlgebiete == null) {
                return "";
            }
            return wahlgebiete.stream()
                    .limit(5)
                    .map(getGebietDarstellungFunction())
                    .collect(Collectors.joining(", "));
        }
    }

    /**
     * Joint Wahlvorschläge get the plural panel label.
     */
    public String getLabelPanelParteidaten() {
        if (getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag()) {
            return getMessage("parteidaten.panel.parteidaten.mz");
        }
        return getMessage("parteidaten.panel.parteidaten.ez");
    }

    public String getLabelPolitischeGruppeName() {
        return getMessage("parteidaten.label.partei.name");
    }

    public String getLabelPanelWahlvorschlag() {
        return getMessage("parteidaten.panel.wahlvorschlag");
    }

    public String getLabelWahlvorschlagName() {
        return getMessage("parteidaten.label.name");
    }

    public String getLabelWahlvorschlagKurzname() {
        if (getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag()) {
            return getMessage("parteidaten.label.kurzname.mz");
        } else {
            return getMessage("parteidaten.label.kurzname");
        }
    }

    /**
     * Adds at most one group when `number` is at or past the end, so `number` may exceed the last
     * index by at most one. Example: with 2 groups, index 2 appends one and returns it.
     */
    public WvpPolitischeGruppe getPolitischeGruppe(int number) {
        if (getBasisdaten().getPolitischeGruppen().size() <= number) {
            getBasisdaten().addPolitischeGruppe(createPolitischeGruppe());
        }
        return getBasisdaten().getPolitischeGruppen().get(number);
    }

    /**
     * Ensures at least one group. `ALLEINIGER` shows only the first; other arts are padded so at
     * least two groups are shown. Calling this can therefore add empty groups to the Basisdaten.
     */
    public List<WvpPolitischeGruppe> getPolitischeGruppen() {
        List<WvpPolitischeGruppe> politischeGruppen = getBasisdaten().getPolitischeGruppen();
        if (politischeGruppen.isEmpty()) {
            getBasisdaten().addPolitischeGruppe(createPolitischeGruppe());
        }

        if (getBasisdaten().getWahlvorschlagArt() == WvpWahlvorschlagArt.ALLEINIGER_WAHLVORSCHLAG) {
            return Collections.singletonList(getBasisdaten().getPolitischeGruppen().get(0));
        } else {
            // bei gemeinsamen Wahlvorschlägen immer mindestens zwei politische Gruppen anzeigen
            if (politischeGruppen.size() < 2) {
                getBasisdaten().addPolitischeGruppe(createPolitischeGruppe());
            }
            return politischeGruppen;
        }
    }

    public void addPolitischeGruppen() {
        getBasisdaten().addPolitischeGruppe(createPolitischeGruppe());
    }

    protected String buildWahlvorschlagNameAusParteiNamen(WvpBasisdaten basisdaten) {
        return buildAusParteiNamen(basisdaten, WvpPolitischeGruppe::getName);
    }

    private String buildWahlvorschlagKurznameAusParteiKurznamen(WvpBasisdaten basisdaten) {
        return buildAusParteiNamen(basisdaten, WvpPolitischeGruppe::getKurzname);
    }

    /**
     * For joint Wahlvorschläge, non-blank values are joined, e.g. "A", "" and "B" give "A / B".
     * Otherwise it uses the first group's value, or "" when there is no group or the value is
     * null.
     */
    private String buildAusParteiNamen(WvpBasisdaten basisdaten, Function<WvpPolitischeGruppe, String> getter) {
        List<WvpPolitischeGruppe> politischeGruppen = basisdaten.getPolitischeGruppen();
        if (basisdaten.getWahlvorschlagArt().isGemeinsamerWahlvorschlag()) {
            return politischeGruppen
                    .stream()
                    .map(getter)
                    .filter(StringUtils::isNotBlank)
                    .collect(Collectors.joining(SEPARATOR_GEMEINSAMER_NAME));
        }
        if (politischeGruppen.isEmpty()) {
            return "";
        }
        return StringUtils.defaultString(getter.apply(politischeGruppen.get(0)));
    }

    /**
     * When an election ID is already stored, only that election is offered, rebuilt on each call.
     * Otherwise all elections are loaded once. With exactly one, its short name is set directly as
     * the display text.
     */
    public List<WvpWahl> getWahlen() {
        final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        if (StringUtils.isNotBlank(anwenderDaten.getWahlId())) {
            this.wahlen = Collections.singletonList(getWahl());
            return this.wahlen;
        }
        // Im Fall von nur einer Wahl den Darstellungstext setzen
        if (wahlen == null) {
            wahlen = wahlDAO.getAnwenderWahlen();
            if (wahlen.size() == 1) {
                WvpWahl wvpWahl = wahlen.get(0);
                wahlDarstellung = wvpWahl.getWahlkurzname();
            }
        }
        return wahlen;
    }

    /**
     * Prefers the date in the Basisdaten. Otherwise it formats the election's date and parses it
     * when the format is valid; a parse failure leaves the result null.
     */
    public Date getWahlDatum() {
        Date wahldatum = getBasisdaten().getWahlDatum();
        if (wahldatum == null) {
            String wahldatumAsString = anwenderDatenFormatter.formatWahldatum(getWahl());
            if (datumFormatValidator.isValidDatumFormat(wahldatumAsString)) {
                try {
                    wahldatum = datumFormatValidator.getSimpleDateFormat().parse(wahldatumAsString);
                } catch (ParseException e) {
                    // Do nothing
                }
            }
        }
        return wahldatum;
    }

    public void setWahlDatum(Date wahlDatum) {
        getBasisdaten().setWahlDatum(wahlDatum);
    }

    public WvpWahl getSelektierteWahl() {
        return selektierteWahl;
    }

    /**
     * A new handler on each call; it carries no state of its own.
     */
    public WahlAutocompleteHandler getWahlAutocompleteHandler() {
        return new WahlAutocompleteHandler();
    }

    public class WahlAutocompleteHandler implements AutocompleteHandler<String> {

        @Override
        public List<String> complete(String query) {
            return getWahlen()
                    .stream()
                    .map(WvpWahl::getWahlkurzname)
                    .filter(Objects::nonNull)
                    .filter(darstellung -> StringUtils.containsIgnoreCase(darstellung, query))
                    .collect(Collectors.toList());
        }

        /**
         * Selecting an election stores its ID and the `VORDEFINIERT` config art in the user data
         * and here. It also sets `selektierteWahl`, which the area and Gruppenvereinigung checks
         * then use.
         */
        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            wahlDarstellung = (String) event.getObject();
            getAnwenderDaten().setWahlId(wahlDAO.getAnwenderWahlIdByName(wahlDarstellung));
            getAnwenderDaten().setWvpWahlkonfigurationArt(WvpWahlkonfigurationArt.VORDEFINIERT);
            wahlArt = WvpWahlkonfigurationArt.VORDEFINIERT;
            selektierteWahl = wahlDAO.getAnwenderWahlByName(wahlDarstellung);
        }
    }

    /**
     * Judged by the first group's art, or its default when there is no group.
     */
    protected boolean isOrganisiert() {
        return getBasisdaten().getErstePolitischeGruppeArtOrDefault().isOrganisiert();
    }

    protected boolean isEinzelbewerber() {
        return getBasisdaten().isEinzelbewerber();
    }

    /**
     * The following getters only return message keys for the page's help dialogs.
     */
    public String getParteiNameHilfeTitelMsgKey() {
        return "eingabehilfe.titel.parteidaten.partei.name";
    }

    public String getParteiNameHilfeTextMsgKey() {
        return "eingabehilfe.text.parteidaten.partei.name";
    }

    public String getParteiKurznameHilfeTitelMsgKey() {
        return "eingabehilfe.titel.parteidaten.partei.kurzname";
    }

    public String getParteiKurznameHilfeTextMsgKey() {
        return "eingabehilfe.text.parteidaten.partei.kurzname";
    }

    public String getPolitischeGruppeArtHilfeTitelMsgKey() {
        return "eingabehilfe.titel.parteidaten.politische.gruppe.art";
    }

    public String getPolitischeGruppeArtHilfeTextMsgKey() {
        return "eingabehilfe.text.parteidaten.politische.gruppe.art";
    }

    public String getWahlvorschlagNameHilfeTitelMsgKey() {
        return "eingabehilfe.titel.parteidaten.name";
    }

    public String getWahlvorschlagNameHilfeTextMsgKey() {
        return "eingabehilfe.text.parteidaten.name";
    }

    public String getWahlvorschlagKurznameHilfeTitelMsgKey() {
        return "eingabehilfe.titel.parteidaten.kurzname";
    }

    public String getWahlvorschlagKurznameHilfeTextMsgKey() {
        return "eingabehilfe.text.parteidaten.kurzname";
    }

    public String getWahlvorschlagPriviligiertHilfeTextMsgKey() {
        return "eingabehilfe.text.parteidaten.privilegiert";
    }

}
