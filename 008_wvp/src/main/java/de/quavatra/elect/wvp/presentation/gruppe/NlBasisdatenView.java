/*
 * Extends the base-data page for Dutch elections. It limits the selectable Wahlvorschlag types,
 * suggests party names from MasterElectTreeReader, keeps the registering person of each political
 * group through the inner AdressbuchHandler, and handles the language choice for Frisian areas.
 * Before the base save, it adjusts the data for proposals without Kennwort and assigns list areas
 * by the chosen list input mode. Several getters re-apply the Wahlgebiet from its display string,
 * so rendering can update the base data and reset the language. Message keys for labels and help
 * texts get suffixes that depend on NlWahlDAO's election checks.
 */
package de.quavatra.elect.wvp.presentation.gruppe;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.nl.met.MasterElectTreeReader;
import de.quavatra.elect.wvp.business.formatter.control.PersonendatenFormatter;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenByFamiliennameComparator;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.wahl.boundary.NlWahlDAO;
import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpListenEingabeArt;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.WvpPrivilegiertArt;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.WvpWahlvorschlagArt;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.presentation.AutocompleteHandler;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;

@Specializes
@ViewScoped
@View(viewId = "/gruppe/basisdaten.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlBasisdatenView extends BasisdatenView implements AutocompleteHandler<String> {

    /**
     * Id of the component that is refreshed by ajax after a registering person is chosen.
     */
    private static final String FORM_ADD_PERSON_COMPONENT_ID = "formAddPerson";

    @Inject
    private transient PersonendatenFormatter personendatenFormatter;

    @Inject
    private transient NlWahlDAO nlWahlDAO;

    /**
     * Created lazily by getMasterElectTreeReader; because the field is transient, it is null after
     * the view is deserialised and is rebuilt on the next access.
     */
    private transient MasterElectTreeReader masterElectTreeReader;

    /**
     * Handler the page is currently working with; resetAdressbuchHandler sets it back to null.
     */
    private transient AdressbuchHandler activeAdressbuchHandler;

    /**
     * Cached read-only flag; it stays null until isListenEingabeArtReadonly first computes it and
     * is then kept for the life of the view.
     */
    private Boolean listenEingabeArtReadonly;

    public NlBasisdatenView() {
        super();
    }

    public String getFormAddComponentPersonId() {
        return FORM_ADD_PERSON_COMPONENT_ID;
    }

    @Override
    protected WvpGebiet setWahlgebiet(String wahlgebietDarstellung) {
        WvpGebiet wahlgebiet = super.setWahlgebiet(wahlgebietDarstellung);
        WvpBasisdaten basisdaten = getBasisdaten();
        /*
         * Wenn die Sprache Friesisch ausgewählt ist, und
         * plötzlich
         * das Wahlgebiet nicht mehr zum Friesischen Sprachgebiet gehört,
         * dann wird durch einen Umschalten auf Niederländisch die Sprache
         * dynamisch umgebogen.
         */
        if (WvpLanguage.FRIESISCH.equals(basisdaten.getLanguage())
                && (wahlgebiet == null || !wahlgebiet.isFriesisch())) {
            basisdaten.setLanguage(WvpLanguage.NIEDERLAENDISCH);
        }
        // The area is returned whether or not the language was switched.
        return wahlgebiet;
    }

    @Override
    public List<WvpWahlvorschlagArt> getWahlvorschlagArten() {
        // Filled once into the inherited field; the list order is the order in which the choices
        // are offered.
        if (wahlvorschlagArten == null) {
            wahlvorschlagArten =
                    Arrays.asList(
                            WvpWahlvorschlagArt.ALLEINIGER_WAHLVORSCHLAG,
                            WvpWahlvorschlagArt.GEMEINSAMER_WAHLVORSCHLAG,
                            WvpWahlvorschlagArt.OHNE_KENNWORT);
        }
        return wahlvorschlagArten;
    }

    public boolean isOhneKennwort() {
        return !getBasisdaten().getWahlvorschlagArt().isOhneKennwort();
    }

    @Override
    public boolean isAddPolitischeGruppenRendered() {
        // Groups can be added only when a Gruppenvereinigung applies and the proposal is a joint
        // one.
        return isMitGruppenvereinigung() && getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag();
    }

    /**
     * Handler, um das Adressbuch anzusprechen.
     */
    public class AdressbuchHandler implements AutocompleteHandler<WvpPersonendaten> {

        /**
         * The only state of a handler: the group whose registering-person id is read and written.
         */
        private final WvpPolitischeGruppe politischeGruppe;

        public AdressbuchHandler(WvpPolitischeGruppe politischeGruppe) {
            this.politischeGruppe = politischeGruppe;
        }

        /**
         * Matches the query case-insensitively as a substring of surname or first name across all
         * persons of the user data, sorted by PersonendatenByFamiliennameComparator; with
         * StringUtils.containsIgnoreCase a null query matches nobody.
         */
        @Override
        public List<WvpPersonendaten> complete(String query) {
            WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
            return anwenderDaten.getPersonendaten().stream()
                    .filter(
                            person -> StringUtils.containsIgnoreCase(person.getFamilienname(), query)
                                    || StringUtils.containsIgnoreCase(person.getVorname(), query))
                    .sorted(new PersonendatenByFamiliennameComparator())
                    .collect(Collectors.toList());
        }

        @Override
        public void handleSelectAutocompleteEntry(SelectEvent event) {
            WvpPersonendaten personendaten = (WvpPersonendaten) event.getObject();
            setSelectedPerson(personendaten);
        }

        /**
         * Finds the person whose id equals the id stored on the group, and returns null when no
         * person has that id.
         */
        public WvpPersonendaten getSelectedPerson() {
            String id = politischeGruppe.getRegistrierendePersonendatenId();
            return getAnwenderDaten().getPersonendaten().stream()
                    .filter(person -> Objects.equals(id, person.getId()))
                    .findFirst()
                    .orElse(null);
        }

        public void setSelectedPerson(WvpPersonendaten personendaten) {
            // A null selection clears the group's registering-person id; the ajax update then
            // refreshes the formAddPerson component so it shows the change.
            String id = Optional.ofNullable(personendaten).map(AbstractWvpEntity::getId).orElse(null);
            politischeGruppe.setRegistrierendePersonendatenId(id);
            PrimeFaces.current().ajax().update(FORM_ADD_PERSON_COMPONENT_ID);
        }

    }

    /**
     * A new handler is created on each call, so handlers share no state except the group they
     * point at.
     */
    public AdressbuchHandler getAdressbuchHandler(int index) {
        return new AdressbuchHandler(getPolitischeGruppe(index));
    }

    public AdressbuchHandler getActiveAdressbuchHandler() {
        return activeAdressbuchHandler;
    }

    public void setActiveAdressbuchHandler(AdressbuchHandler adressbuchHandler) {
        this.activeAdressbuchHandler = adressbuchHandler;
    }

    public void resetAdressbuchHandler() {
        setActiveAdressbuchHandler(null);
    }

    public String getRegistrierenderLabel(WvpPersonendaten personendaten) {
        return personendatenFormatter.formatName(personendaten);
    }

    private MasterElectTreeReader getMasterElectTreeReader() {
        if (masterElectTreeReader == null) {
            masterElectTreeReader = new MasterElectTreeReader();
        }
        return masterElectTreeReader;
    }

    public List<String> getPoliticalParties() {
        return getMasterElectTreeReader().getPoliticalParties();
    }

    /**
     * Suggests known parties that are not yet used as a group name, matched case-insensitively by
     * substring; a null query gives an empty list, and a party already taken by a group is left
     * out even when it matches.
     */
    public List<String> complete(String query) {
        if (query == null) {
            return Collections.emptyList();
        }
        List<String> existingGroups = getPolitischeGruppen().stream().map(WvpPolitischeGruppe::getName).collect(Collectors.toList());
        return getPoliticalParties().stream()
                .filter(p -> !existingGroups.contains(p))
                .filter(p -> p.toLowerCase().contains(query.toLowerCase()))
                .collect(Collectors.toList());
    }

    @Override
    public void handleSelectAutocompleteEntry(SelectEvent event) {
        // Selecting a suggested party prefills the Wahlvorschlag name.
        prefillWahlvorschlagName(event);
    }

    public List<WvpLanguage> getAvailableLanguages() {
        return Arrays.asList(WvpLanguage.values());
    }

    public WvpLanguage getLanguage() {
        return getBasisdaten().getLanguage();
    }

    public void setLanguage(WvpLanguage language) {
        getBasisdaten().setLanguage(language);
    }

    /**
     * Language settings are offered only when an area is set and is Frisian, the same condition
     * setWahlgebiet uses to keep Frisian as the language.
     */
    public boolean isSpracheinstellungenRendered() {
        if (getBasisdaten().getWahlgebiet() == null) {
            return false;
        }
        return getBasisdaten().getWahlgebiet().isFriesisch();
    }

    public boolean isListenEingabeArtPanelRendered() {
        // Prefers the selected election and falls back to getWahl(). The Wahlgebiet is re-applied
        // from its display string first so the DAO is asked about the current area, and that can
        // also switch the language through the setWahlgebiet override.
        WvpWahl wahl = Optional.ofNullable(getSelektierteWahl()).orElse(getWahl());
        setWahlgebiet(getWahlgebietDarstellung());
        return nlWahlDAO.isWahlMitMehrerenListen(wahl, getBasisdaten().getWahlgebiet());
    }

    public boolean isListenEingabeArtReadonly() {
        if (listenEingabeArtReadonly == null) {
            // Becomes read-only once an input mode is set and at least one list exists; later
            // changes are not seen because the result is cached.
            listenEingabeArtReadonly = getBasisdaten().getListenEingabeArt() != null && !getAnwenderDaten().getListen().isEmpty();
        }
        return listenEingabeArtReadonly;
    }

    public List<WvpListenEingabeArt> getListenEingabeArten() {
        // The list order is the order in which the modes are offered.
        return Arrays.asList(
                WvpListenEingabeArt.LISTE_FUER_ALLE_WAHLKREISE,
                WvpListenEingabeArt.MEHRERE_LISTEN,
                WvpListenEingabeArt.LISTE_FUER_EINEN_WAHLKREIS
                );

    }

    public List<WvpGebiet> getListengebiete() {
        // Same election choice and Wahlgebiet refresh as isListenEingabeArtPanelRendered.
        WvpWahl wahl = Optional.ofNullable(getSelektierteWahl()).orElse(getWahl());
        setWahlgebiet(getWahlgebietDarstellung());
        return nlWahlDAO.getListengebiete(wahl, getBasisdaten().getWahlgebiet());
    }

    @Override
    protected String getListengebietPlaceholder() {
        // Shows at most the first five list areas, joined by ", "; for example, seven areas give
        // five names.
        return getListengebiete().stream()
                .limit(5L)
                .map(getGebietDarstellungFunction())
                .collect(Collectors.joining(", "));
    }

    @Redirect
    @Override
    public String save() {
        // Without Kennwort, the privilege status is reset to UNBEKANNT and Vollmacht is switched
        // off before saving.
        if (getBasisdaten().getWahlvorschlagArt().isOhneKennwort()) {
            getBasisdaten().setPrivilegiert(WvpPrivilegiertArt.UNBEKANNT);
            getAnwenderDaten().getAngabenZuAnlagen().setMitVollmacht(false);
        }
        WvpListenEingabeArt listenEingabeArt = getBasisdaten().getListenEingabeArt();
        // With no input mode chosen, the code behaves like LISTE_FUER_ALLE_WAHLKREISE: a single
        // list is assigned every list area.
        if (listenEingabeArt == null) {
            WvpListe liste = ensureSingleList();
            liste.setZugeordneteGebiete(getListengebiete());
        } else {
            switch (listenEingabeArt) {
            case LISTE_FUER_ALLE_WAHLKREISE:
                WvpListe liste = ensureSingleList();
                liste.setZugeordneteGebiete(getListengebiete());
                break;
            case LISTE_FUER_EINEN_WAHLKREIS:
                liste = ensureSingleList();
                // Only areas whose display string equals the chosen one are assigned; a blank
                // choice leaves the list's areas as they were.
                if (StringUtils.isNotBlank(getListenGebietDarstellung())) {
                    List<WvpGebiet> gebiete = getListengebiete().stream()
                            .filter(g -> StringUtils.equals(getGebietDarstellungFunction().apply(g), getListenGebietDarstellung()))
                            .collect(Collectors.toList());
                    liste.setZugeordneteGebiete(gebiete);
                }
                break;
            // MEHRERE_LISTEN lands here and leaves the lists unchanged.
            default:
                break;
            }
        }
        // The base save runs after these adjustments, so they are part of what is saved.
        return super.save();
    }

    /**
     * @return Liefert ein Label für die Kandidateneinstellungen passend zur Wahlart
     */
    public String getLabelCustomOptionsPanel() {
        String msgKey = "parteidaten.panel.kandidateneinstellungen";
        msgKey = appendElectionCategory(msgKey);
        return getMessage(msgKey);
    }

    public String getLabelGetrennteFormulareCheckbox() {
        String msgKey = "parteidaten.label.formulare.getrennt.erzeugen";
        // The Umzugserklärung suffix is appended before the EP suffix. Example: with isTK() true
        // and isEP() false the key ends in .ohne.umzugserklaerung; with only isEP() true it ends
        // in .EP; with both it ends in .ohne.umzugserklaerung.EP.
        msgKey = appendOhneUmzugserklaerung(msgKey);
        msgKey = appendElectionCategory(msgKey);
        return getMessage(msgKey);
    }

    public String getMsgKeyHilfeTitelGetrennteFormulareCheckbox() {
        String msgKey = "eingabehilfe.titel.kandidateneinstellungen.formulare.getrennt";
        msgKey = appendOhneUmzugserklaerung(msgKey);
        msgKey = appendElectionCategory(msgKey);
        return msgKey;
    }

    public String getMsgKeyHilfeTextGetrennteFormulareCheckbox() {
        String msgKey = "eingabehilfe.text.kandidateneinstellungen.formulare.getrennt";
        msgKey = appendOhneUmzugserklaerung(msgKey);
        msgKey = appendElectionCategory(msgKey);
        return msgKey;
    }

    private String appendOhneUmzugserklaerung(String msgKey) {
        // Appended when either isEK() or isTK() is true.
        if (nlWahlDAO.isEK() || nlWahlDAO.isTK()) {
            msgKey += ".ohne.umzugserklaerung";
        }
        return msgKey;
    }

    /**
     * Kategorie EP beachten
     */
    private String appendElectionCategory(String msgKey) {
        if (nlWahlDAO.isEP()) {
            msgKey += ".EP";
        }
        return msgKey;
    }
}
