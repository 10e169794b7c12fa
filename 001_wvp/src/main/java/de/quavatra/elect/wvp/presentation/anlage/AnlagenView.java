/*
 * Backs the JSF page where the user records which enclosures go with an election proposal, either
 * once for the whole proposal or, when the configuration asks for it, once per selected list.
 * Input fields send ajax events to updateAngabenZuAnlagen, which writes each submitted value
 * straight into one lazily loaded WvpAngabenZuAnlagen object and marks the form as changed. The
 * per-field getters read from that same object through their own cache fields, which each setter
 * clears. save copies the object back into the user data or into the matching list before
 * delegating to the superclass, and aktualisiereWarnungen validates it into a warning context tied
 * to the active list when lists are in use. Rendered and required flags come from
 * AnlagenKonfiguration and AnlagenValidator, and hint texts combine message keys with applicant
 * counts filtered to the active list.
 */
package de.quavatra.elect.wvp.presentation.anlage;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.PreConditionCheck;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anlage.boundary.AnlagenKonfiguration;
import de.quavatra.elect.wvp.business.anlage.boundary.AnzahlAnlagenSummierer;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.business.formatter.control.ListenFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.AnlagenValidator;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenEditView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.faces.component.UIInput;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(AnlagenView.COMPONENT_NAME)
@View(viewId = AnlagenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class AnlagenView extends AbstractAnwenderDatenEditView {

    /**
     * Page path returned by getViewId; the parent page is chosen separately in getParentViewId.
     */
    public static final String VIEW_ID = "/anlage/anlagen.xhtml";

    public static final String COMPONENT_NAME = "anlagenView";
    /**
     * Id of the confirm dialog that logoHochladen re-renders via ajax before showing it.
     */
    private static final String DIALOG_CONFIRM_SAVE_COMPONENT_ID = "dlgConfirmSave";
    /**
     * Client widget name of the same dialog, used in the PF('...').show() script, so it must match
     * the widget name declared in the page.
     */
    private static final String DIALOG_CONFIRM_SAVE_WIDGET_ID = "dlgConfirmSaveWgt";
    /**
     * Each of these id values is a case label in updateAngabenZuAnlagen and is handed to the page
     * through a matching getter, so the page components must carry exactly these ids; an id the
     * switch does not know makes the update throw.
     */
    private static final String ANZAHL_ZUSTIMMUNGSERKLAERUNGEN_COMPONENT_ID = "zustimmungserklaerungen";
    private static final String CHECKBOX_ZUSTIMMUNGSERKLAERUNG_COMPONENT_ID = "zustimmungserklaerung";
    private static final String ANZAHL_WAEHLBARKEITSBESCHEINIGUNGEN_COMPONENT_ID = "waehlbarkeitsbescheinigungen";
    private static final String CHECKBOX_WAEHLBARKEITSBESCHEINIGUNG_COMPONENT_ID = "waehlbarkeitsbescheinigung";
    private static final String ANZAHL_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID = "nichtvorliegenVonAusschlussgruenden";
    private static final String ANZAHL_ABSICHTSERKLAERUNGEN_COMPONENT_ID = "absichtserklaerungen";
    private static final String CHECKBOX_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID = "cbNichtvorliegenVonAusschlussgruenden";
    private static final String ANZAHL_ANLAGEN_16A_COMPONENT_ID = "anlagen16A";
    private static final String ANZAHL_EIDESSTATTLICHE_VERSICHERUNGEN_COMPONENT_ID = "eidesstattlicheVersicherungen";
    private static final String CHECKBOX_EIDESSTATTLICHE_VERSICHERUNG_COMPONENT_ID = "eidesstattlicheVersicherung";
    private static final String ANZAHL_EINTRAGUNGEN_IN_WAEHLERVERZEICHNIS_COMPONENT_ID = "eintragungenInWaehlerverzeichnis";
    private static final String ANZAHL_UNTERSTUETZERUNTERSCHRIFTEN_COMPONENT_ID = "unterstuetzerunterschrtiften";
    private static final String ANZAHL_ERKLAERUNGEN_PARTEILOSIGKEIT_COMPONENT_ID = "erklaerungenParteilosigkeit";
    private static final String NIEDERSCHRIFT_AUFSTELLUNGSVERSAMMLUNG_COMPONENT_ID = "niederschriftDerAufstellungsvesammlung";
    private static final String SATZUNG_UND_PROGRAMM_COMPONENT_ID = "satzungUndProgramm";
    private static final String NIEDERSCHRIFT_VORSTAENDEWAHL_COMPONENT_ID = "niederschriftDerWahlDerVorstaende";
    private static final String VOLLMACHT_VORSTAENDE_COMPONENT_ID = "vollmachtDerBeteiligtenVorstaende";
    private static final String BESCHEINIGUNG_PARTEIEIGENSCHAFT_COMPONENT_ID = "bescheinigungParteieigenschaft";
    private static final String BESCHEINIGUNG_KEINE_PARTEIORGANISATION_IM_WAHLGEBIET_COMPONENT_ID = "bescheinigungKeineParteiorganisationImWahlgebiet";
    private static final String BESCHEINIGUNG_PARTEIMITGLIEDSCHAFT_COMPONENT_ID = "bescheinigungParteimitgliedschaft";
    private static final String NACHWEIS_MIETGLIEDSCHAFTLICHER_ORGANISATION_DER_WAEHLERGRUPPE_COMPONENT_ID = "nachweisMitgliedschaftlicherOrganisationDerWaehlergruppe";
    private static final String NACHWEIS_EINTRAGUNG_IM_VEREINSREGISTER_COMPONENT_ID = "nachweisEintragungImVereinsregister";
    private static final String BESTAETIGUNG_DES_VORSTANDS_DER_WAEHLERGRUPPE_COMPONENT_ID = "bestaetigungDesVorstandsDerWaehlergruppe";
    private static final String LOGO_COMPONENT_ID = "logo";
    private static final String ANZAHL_ANLAGEN_GESAMT_COMPONENT_ID = "anlagenGesamt";

    /**
     * Injected collaborators are marked transient, so Java serialization of the view-scoped bean
     * skips them.
     */
    @Inject
    private transient WarnungDAO warnungDAO;

    @Inject
    private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

    @Inject
    private transient AnlagenKonfiguration anlagenKonfiguration;

    @Inject
    private transient AnlagenValidator anlagenValidator;

    /**
     * Protected so subclasses can compute totals with the same summing service.
     */
    @Inject
    protected transient AnzahlAnlagenSummierer anzahlAnlagenSummierer;

    @Inject
    private transient ListenSessionStore listenSessionStore;

    @Inject
    private transient ListenFormatter listenFormatter;

    @Inject
    private transient StatusErmittler statusErmittler;

    /**
     * The one form object that every field update writes into until save copies it back; loaded on
     * first use by getAngabenZuAnlagen and never reloaded during the bean's lifetime.
     */
    private WvpAngabenZuAnlagen angabenZuAnlagen;
    /**
     * Checkbox states for a direct proposal; null means not derived yet, and the getters then
     * derive them from the matching count in the form object.
     */
    private Boolean mitZustimmungserklaerungDirektkandidat;
    private Boolean mitWaehlbarkeitsbescheinigungDirektkandidat;
    private Boolean mitNichtvorliegenVonAusschlussgruendenDirektkandidat;
    private Boolean mitEidesstattlicherVersicherungDirektkandidat;
    /**
     * Per-field caches of the counts in the form object; null means the next getter call reads the
     * model again, which each setter forces by clearing its field.
     */
    protected Integer anzahlAnlagenGesamt;
    protected Integer anzahlZustimmungserklaerungen;
    protected Integer anzahlWaehlbarkeitsbescheinigungen;
    protected Integer anzahlNichtvorliegenVonAusschlussgruenden;
    protected Integer anzahlEidesstattlicheVersicherungen;
    protected Integer anzahlEintragungenInWaehlerverzeichnis;
    protected Integer anzahlUnterstuetzungsunterschriften;
    protected Integer anzahlAbsichtserklaerungen;
    protected Integer anzahlErklaerungenParteilosigkeit;
    /**
     * Set by any ajax field update and cleared only by reset during cancel; logoHochladen uses it
     * to ask before leaving with unsaved edits.
     */
    private boolean angabenZuAnlagenChanged = false;

    /**
     * Runs as a page precondition and is also called from the helpers below whenever per-list
     * capture is on but no list is active.
     */
    @PreConditionCheck
    @SuppressWarnings("unused")
    public void redirectIfNecessary() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // Only per-list capture needs a selected list; with form-wide capture nothing happens.
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, getWahl())){
            if (!listenSessionStore.isSelected()) {
                // In tile mode the user must pick a list first, so the page shows an error and
                // sends the user back to the list page; otherwise the first list in the user data
                // becomes the active one.
                if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
                    addErrorMessage("liste.error.keine.liste.selektiert");
                    FacesContextUtil.redirectToView(getParentViewId());
                } else {
                    // If the user data has no lists, nothing is selected and getActiveList keeps
                    // returning null.
                    anwenderDaten.getListen().stream().findFirst().ifPresent(listenSessionStore::setListe);
                }
            }
        }
    }

    /**
     * Adds two crumbs: a link back to the parent page and a non-navigating entry for this page,
     * whose url "#" keeps it on the current page.
     */
    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem wahlvorschlagItem = new DefaultMenuItem();
        wahlvorschlagItem.setValue(getMessage("wahlvorschlag.page.title"));
        // Uses getParentViewId, so the crumb follows the same tile-mode switch as the redirect.
        wahlvorschlagItem.setUrl(getUrlTo(getParentViewId()));
        breadcrumbsModel.getElements().add(wahlvorschlagItem);
        DefaultMenuItem anlagenItem = new DefaultMenuItem();
        anlagenItem.setValue(getMessage("anlagen.page.breadcrumb"));
        anlagenItem.setUrl("#");
        breadcrumbsModel.getElements().add(anlagenItem);
    }

    /**
     * In tile mode the title names the active list with its areas, formatted from a one-element
     * list; otherwise a fixed title text is used.
     */
    public String getPageTitle() {
        if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
            return getMessage("anlagen.page.title.je.liste", listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(getActiveList())));
        } else {
            return getMessage("anlagen.page.title");
        }
    }

    /**
     * Same switch as getPageTitle, but reading the header message keys.
     */
    public String getPageHeader() {
        if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
            return getMessage("anlagen.page.header.je.liste", listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(getActiveList())));
        } else {
            return getMessage("anlagen.page.header");
        }
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    /**
     * Tile mode returns to the list overview, the other mode to the proposal page; the breadcrumb
     * and the redirect both rely on this choice.
     */
    @Override
    protected String getParentViewId() {
        if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
            return "/bewerber/liste.xhtml";
        } else {
            return "/wahlvorschlag/wahlvorschlag.xhtml";
        }
    }

    /**
     * The hint methods call this getter rather than the field, so a subclass overriding it changes
     * which validator counts the applicants.
     */
    protected AnlagenValidator getAnlagenValidator() {
        return anlagenValidator;
    }

    /**
     * Loads once per view; later calls return the same instance, so edits made through the setters
     * and updateAngabenZuAnlagen accumulate on it until save.
     */
    public WvpAngabenZuAnlagen getAngabenZuAnlagen() {
        if (angabenZuAnlagen == null) {
            angabenZuAnlagen = getAngabenZuAnlagenFromAnwenderDaten(getAnwenderDaten());
        }
        return angabenZuAnlagen;
    }

    /**
     * Picks the data source: with per-list capture the enclosure data of the active list, found
     * again by id in the given user data; otherwise the form-wide data of the user data.
     */
    protected WvpAngabenZuAnlagen getAngabenZuAnlagenFromAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, getWahl())) {
            WvpListe activeList = getActiveList();
            // Without an active list it triggers the redirect logic and then falls through to the
            // form-wide data below.
            if (activeList == null) {
                redirectIfNecessary();
            } else {
                // If the list id is no longer in the given user data, or the list has no enclosure
                // data yet, a fresh empty WvpAngabenZuAnlagen is returned instead of null.
                return Optional.ofNullable(WvpAnwenderDatenUtil.findListeById(anwenderDaten, activeList.getId()))
                        .map(WvpListe::getAngabenZuAnlagen)
                        .orElse(new WvpAngabenZuAnlagen());
            }
        }
        // Form-wide path; the returned object is used as is, not copied, by the code here.
        return anwenderDaten.getAngabenZuAnlagen();
    }

    /**
     * Derives the checkbox state from the stored count on first read: a null or 0 count gives
     * false, 3 gives true.
     */
    public Boolean getMitZustimmungserklaerungDirektkandidat() {
        if (mitZustimmungserklaerungDirektkandidat == null) {
            Integer anzahlZustimmungserklaerungen = getAngabenZuAnlagen().getAnzahlZustimmungserklaerungen();
            mitZustimmungserklaerungDirektkandidat = anzahlZustimmungserklaerungen != null && anzahlZustimmungserklaerungen > 0;
        }
        return mitZustimmungserklaerungDirektkandidat;
    }

    /**
     * Stores only the checkbox state for the page; the count itself is changed through
     * updateAngabenZuAnlagen.
     */
    public void setMitZustimmungserklaerungDirektkandidat(Boolean mitZustimmungserklaerungDirektkandidat) {
        this.mitZustimmungserklaerungDirektkandidat = mitZustimmungserklaerungDirektkandidat;
    }

    /**
     * Same derivation as the consent checkbox, using the eligibility certificate count: only a
     * count above 0 gives true.
     */
    public Boolean getMitWaehlbarkeitsbescheinigungDirektkandidat() {
        if (mitWaehlbarkeitsbescheinigungDirektkandidat == null) {
            Integer anzahlWaehlbarkeitsbescheinigungen = getAngabenZuAnlagen().getAnzahlWaehlbarkeitsbescheinigungen();
            mitWaehlbarkeitsbescheinigungDirektkandidat = anzahlWaehlbarkeitsbescheinigungen != null && anzahlWaehlbarkeitsbescheinigungen > 0;
        }
        return mitWaehlbarkeitsbescheinigungDirektkandidat;
    }

    public void setMitWaehlbarkeitsbescheinigungDirektkandidat(Boolean mitWaehlbarkeitsbescheinigungDirektkandidat) {
        this.mitWaehlbarkeitsbescheinigungDirektkandidat = mitWaehlbarkeitsbescheinigungDirektkandidat;
    }

    /**
     * Same derivation for the no-exclusion-grounds checkbox: a null or 0 count gives false.
     */
    public Boolean getMitNichtvorliegenVonAusschlussgruendenDirektkandidat() {
        if (mitNichtvorliegenVonAusschlussgruendenDirektkandidat == null) {
            Integer anzahlNichtvorliegenVonAusschlussgruenden = getAngabenZuAnlagen().getAnzahlNichtvorliegenVonAusschlussgruenden();
            mitNichtvorliegenVonAusschlussgruendenDirektkandidat = anzahlNichtvorliegenVonAusschlussgruenden != null && anzahlNichtvorliegenVonAusschlussgruenden > 0;
        }
        return mitNichtvorliegenVonAusschlussgruendenDirektkandidat;
    }

    public void setMitNichtvorliegenVonAusschlussgruendenDirektkandidat(Boolean mitNichtvorliegenVonAusschlussgruendenDirektkandidat) {
        this.mitNichtvorliegenVonAusschlussgruendenDirektkandidat = mitNichtvorliegenVonAusschlussgruendenDirektkandidat;
    }

    /**
     * Same derivation for the sworn statement checkbox: a null or 0 count gives false.
     */
    public Boolean getMitEidesstattlicherVersicherungDirektkandidat() {
        if (mitEidesstattlicherVersicherungDirektkandidat == null) {
            Integer anzahlEidesstattlicheVersicherungen = getAngabenZuAnlagen().getAnzahlEidesstattlicheVersicherungen();
            mitEidesstattlicherVersicherungDirektkandidat = anzahlEidesstattlicheVersicherungen != null && anzahlEidesstattlicheVersicherungen > 0;
        }
        return mitEidesstattlicherVersicherungDirektkandidat;
    }

    public void setMitEidesstattlicherVersicherungDirektkandidat(Boolean mitEidesstattlicherVersicherungDirektkandidat) {
        this.mitEidesstattlicherVersicherungDirektkandidat = mitEidesstattlicherVersicherungDirektkandidat;
    }

    /**
     * Returns the total the user entered; only in read-only mode and when no total was entered
     * does it fall back to the summing service, which receives the form object, the user data and
     * the election.
     */
    public Integer getAnzahlAnlagenGesamt() {
        if (anzahlAnlagenGesamt == null) {
            WvpAngabenZuAnlagen angabenZuAnlagen = getAngabenZuAnlagen();
            anzahlAnlagenGesamt = angabenZuAnlagen.getAnzahlAnlagen();
            // In edit mode a missing total stays null, so the field is shown empty and this method
            // re-reads the model on every call until a value appears.
            if (anzahlAnlagenGesamt == null && isReadonly()) {
                anzahlAnlagenGesamt = anzahlAnlagenSummierer.getAnzahlAnlagenOderSummeWennNull(angabenZuAnlagen, getAnwenderDaten(), getWahl());
            }
        }
        return anzahlAnlagenGesamt;
    }

    /**
     * Writes the total into the form object and clears the cache so the next getter call reads the
     * new value back, including the read-only fallback.
     */
    public void setAnzahlAnlagenGesamt(Integer anzahlAnlagenGesamt) {
        getAngabenZuAnlagen().setAnzahlAnlagen(anzahlAnlagenGesamt);
        this.anzahlAnlagenGesamt = null;
    }

    /**
     * Each count getter below caches the model value once; a null model value is not cached, so it
     * is read again on the next call.
     */
    public Integer getAnzahlZustimmungserklaerungen() {
        if (anzahlZustimmungserklaerungen == null) {
            anzahlZustimmungserklaerungen = getAngabenZuAnlagen().getAnzahlZustimmungserklaerungen();
        }
        return anzahlZustimmungserklaerungen;
    }

    /**
     * Each count setter below writes through to the form object and then clears its cache field,
     * keeping the getter and the model in step.
     */
    public void setAnzahlZustimmungserklaerungen(Integer anzahlZustimmungserklaerungen) {
        getAngabenZuAnlagen().setAnzahlZustimmungserklaerungen(anzahlZustimmungserklaerungen);
        this.anzahlZustimmungserklaerungen = null;
    }

    public Integer getAnzahlAbsichtserklaerungen() {
        if (anzahlAbsichtserklaerungen == null) {
            anzahlAbsichtserklaerungen = getAngabenZuAnlagen().getAnzahlAbsichtserklaerungen();
        }
        return anzahlAbsichtserklaerungen;
    }

    public void setAnzahlAbsichtserklaerungen(Integer anzahlAbsichtserklaerungen) {
        getAngabenZuAnlagen().setAnzahlAbsichtserklaerungen(anzahlAbsichtserklaerungen);
        this.anzahlAbsichtserklaerungen = null;
    }

    public Integer getAnzahlErklaerungenParteilosigkeit() {
        if (anzahlErklaerungenParteilosigkeit == null) {
            anzahlErklaerungenParteilosigkeit = getAngabenZuAnlagen().getAnzahlErklaerungenParteilosigkeit();
        }
        return anzahlErklaerungenParteilosigkeit;
    }

    public void setAnzahlErklaerungenParteilosigkeit(Integer anzahlErklaerungenParteilosigkeit) {
        getAngabenZuAnlagen().setAnzahlErklaerungenParteilosigkeit(anzahlErklaerungenParteilosigkeit);
        this.anzahlErklaerungenParteilosigkeit = null;
    }

    public Integer getAnzahlWaehlbarkeitsbescheinigungen() {
        if (anzahlWaehlbarkeitsbescheinigungen == null) {
            anzahlWaehlbarkeitsbescheinigungen = getAngabenZuAnlagen().getAnzahlWaehlbarkeitsbescheinigungen();
        }
        return anzahlWaehlbarkeitsbescheinigungen;
    }

    public void setAnzahlWaehlbarkeitsbescheinigungen(Integer anzahlWaehlbarkeitsbescheinigungen) {
        getAngabenZuAnlagen().setAnzahlWaehlbarkeitsbescheinigungen(anzahlWaehlbarkeitsbescheinigungen);
        this.anzahlWaehlbarkeitsbescheinigungen = null;
    }

    public Integer getAnzahlNichtvorliegenVonAusschlussgruenden() {
        if (anzahlNichtvorliegenVonAusschlussgruenden == null) {
            anzahlNichtvorliegenVonAusschlussgruenden = getAngabenZuAnlagen().getAnzahlNichtvorliegenVonAusschlussgruenden();
        }
        return anzahlNichtvorliegenVonAusschlussgruenden;
    }

    public void setAnzahlNichtvorliegenVonAusschlussgruenden(Integer anzahlNichtvorliegenVonAusschlussgruenden) {
        getAngabenZuAnlagen().setAnzahlNichtvorliegenVonAusschlussgruenden(anzahlNichtvorliegenVonAusschlussgruenden);
        this.anzahlNichtvorliegenVonAusschlussgruenden = null;
    }

    public Integer getAnzahlEidesstattlicheVersicherungen() {
        if (anzahlEidesstattlicheVersicherungen == null) {
            anzahlEidesstattlicheVersicherungen = getAngabenZuAnlagen().getAnzahlEidesstattlicheVersicherungen();
        }
        return anzahlEidesstattlicheVersicherungen;
    }

    public void setAnzahlEidesstattlicheVersicherungen(Integer anzahlEidesstattlicheVersicherungen) {
        getAngabenZuAnlagen().setAnzahlEidesstattlicheVersicherungen(anzahlEidesstattlicheVersicherungen);
        this.anzahlEidesstattlicheVersicherungen = null;
    }

    public Integer getAnzahlEintragungenInWaehlerverzeichnis() {
        if (anzahlEintragungenInWaehlerverzeichnis == null) {
            anzahlEintragungenInWaehlerverzeichnis = getAngabenZuAnlagen().getAnzahlEintragungenInWaehlerverzeichnis();
        }
        return anzahlEintragungenInWaehlerverzeichnis;
    }

    public void setAnzahlEintragungenInWaehlerverzeichnis(Integer anzahlEintragungenInWaehlerverzeichnis) {
        getAngabenZuAnlagen().setAnzahlEintragungenInWaehlerverzeichnis(anzahlEintragungenInWaehlerverzeichnis);
        this.anzahlEintragungenInWaehlerverzeichnis = null;
    }

    public Integer getAnzahlUnterstuetzungsunterschriften() {
        if (anzahlUnterstuetzungsunterschriften == null) {
            anzahlUnterstuetzungsunterschriften = getAngabenZuAnlagen().getAnzahlUnterstuetzungsunterschriften();
        }
        return anzahlUnterstuetzungsunterschriften;
    }

    public void setAnzahlUnterstuetzungsunterschriften(Integer anzahlUnterstuetzungsunterschriften) {
        getAngabenZuAnlagen().setAnzahlUnterstuetzungsunterschriften(anzahlUnterstuetzungsunterschriften);
        this.anzahlUnterstuetzungsunterschriften = null;
    }

    /**
     * Every *Readonly flag below returns false here, leaving all count fields editable; being
     * public and non-final, each can be overridden by a subclass.
     */
    public boolean isAnzahlAnlagenGesamtReadonly() {
        return false;
    }

    public boolean isAnzahlZustimmungserklaerungenReadonly() {
        return false;
    }

    public boolean isAnzahlAbsichtserklaerungenReadonly() {
        return false;
    }

    public boolean isAnzahlErklaerungenParteilosigkeitReadonly() {
        return false;
    }

    public boolean isAnzahlWaehlbarkeitsbescheinigungenReadonly() {
        return false;
    }

    public boolean isAnzahlNichtvorliegenVonAusschlussgruendenReadonly() {
        return false;
    }

    public boolean isAnzahlEidesstattlicheVersicherungenReadonly() {
        return false;
    }

    public boolean isAnzahlEintragungenInWaehlerverezichnisReadonly() {
        return false;
    }

    public boolean isAnzahlUnterstuetzerunterschriftenReadonly() {
        return false;
    }

    /**
     * @return logo-upload.xhtml
     */
    @Redirect
    public String logoHochladen() {
        // With unsaved changes the bean shows a confirm dialog instead of navigating: the dialog
        // is re-rendered first, then opened by a client script, and returning null keeps the user
        // on this page.
        if (angabenZuAnlagenChanged) {
            PrimeFaces.current().ajax().update(DIALOG_CONFIRM_SAVE_COMPONENT_ID);
            PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_SAVE_WIDGET_ID + "').show();");
            return null;
        } else {
            // Without changes it navigates directly, exactly like the dialog's "don't save"
            // choice.
            return confirmNichtSpeichernUndLogoHochladen();
        }
    }

    /**
     * @return logo-upload.xhtml
     */
    @Redirect
    public String confirmNichtSpeichernUndLogoHochladen() {
        // Leaves for the logo upload page without saving; the edits exist only in this bean.
        return "/anlage/logo-upload.xhtml";
    }

    /**
     * @return logo-upload.xhtml
     */
    @Redirect
    public String confirmSpeichernUndLogoHochladen() {
        // Saves first so the edits are stored before leaving; the outcome of save() is not used,
        // and the logo page is returned in either case.
        save();
        return "/anlage/logo-upload.xhtml";
    }

    /**
     * Copies the form object back into the model before the superclass save runs, so the
     * superclass always sees the current edits.
     */
    @Override
    @Redirect
    public String save() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // Per-list mode writes into the matching list; form-wide mode replaces the enclosure data
        // on the user data itself.
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, getWahl())) {
            WvpListe activeList = getActiveList();
            if (activeList == null) {
                // Without an active list only the redirect logic runs, and nothing is written
                // before super.save().
                redirectIfNecessary();
            } else {
                // If no list with the active id exists in the user data, ifPresent skips the write
                // silently.
                Optional.ofNullable(WvpAnwenderDatenUtil.findListeById(anwenderDaten, activeList.getId()))
                        .ifPresent(liste -> liste.setAngabenZuAnlagen(getAngabenZuAnlagen()));
            }
        } else {
            anwenderDaten.setAngabenZuAnlagen(getAngabenZuAnlagen());
        }
        return super.save();
    }

    /**
     * Recomputes the warnings for the given user data rather than the cached form object, so it
     * reads whatever the caller passes in.
     */
    @Override
    public void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = Collections.emptyList();
        WvpAngabenZuAnlagen angabenZuAnlagen = getAngabenZuAnlagenFromAnwenderDaten(anwenderDaten);
        WvpWarnungKontext warnungKontext = createWarnungKontext();
        // Blank enclosure data skips validation, so warnings stays the empty list.
        if (angabenZuAnlagen.isNotBlank()) {
            warnungen = anlagenValidator.validate(angabenZuAnlagen, warnungKontext, anwenderDaten);
        }
        // The DAO is called in both cases with the context from createWarnungKontext, which is
        // list-specific in per-list mode.
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontext);
    }

    /**
     * Starts from the validator's fixed context; in per-list mode it builds a new context with the
     * same kind, a null second argument and the active list id, so warnings of different lists
     * stay apart.
     */
    private WvpWarnungKontext createWarnungKontext() {
        WvpWarnungKontext warnungKontext = AnlagenValidator.WARNUNG_KONTEXT;
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(getAnwenderDaten(), getWahl())) {
            WvpListe activeList = getActiveList();
            if (activeList == null) {
                // Without an active list the redirect logic runs and the fixed context is returned
                // unchanged.
                redirectIfNecessary();
            } else {
                warnungKontext = new WvpWarnungKontext(warnungKontext.getKontextArt(),
                        null, activeList.getId());
            }
        }
        return warnungKontext;
    }

    /**
     * Clears the change marker before the superclass cancel, so a later logo navigation no longer
     * asks for confirmation.
     */
    @Override
    @Redirect
    public String cancel() {
        reset();
        return super.cancel();
    }

    private void reset() {
        angabenZuAnlagenChanged = false;
    }

    /**
     * Validation messages are shown on load only when warnings are already stored for the current,
     * possibly list-specific, context.
     */
    @Override
    public boolean isShowValidationErrorsOnLoad() {
        return warnungDAO.isWarnungInKontextVorhanden(createWarnungKontext());
    }

    /**
     * Called by ajax from each field; it marks the form as changed and stores the raw submitted
     * value under the field named by the current component id.
     */
    public void updateAngabenZuAnlagen(AjaxBehaviorEvent event) {
        angabenZuAnlagenChanged = true;
        // Hier wird lediglich der "Auslöser" auf den aktuellen Wert überprüft.
        UIInput feld = (UIInput) event.getSource();
        // The submitted value is the raw request value, not a converted one, so number fields
        // arrive as strings and go through convertToInteger, while checkboxes are cast to Boolean.
        Object submittedValue = feld.getSubmittedValue();
        String componentId = getCurrentComponentId();

        // Dispatches on the id of the component that fired the event; the case labels are the id
        // constants above.
        switch (componentId) {

            case ANZAHL_ZUSTIMMUNGSERKLAERUNGEN_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlZustimmungserklaerungen(convertToInteger(submittedValue));
                break;

            case CHECKBOX_ZUSTIMMUNGSERKLAERUNG_COMPONENT_ID:
                // For a direct proposal the checkbox stands in for a count: checked stores
                // getBewerberCheckboxAnzahl(), 1 here, and unchecked stores 0, which the matching
                // Mit…Direktkandidat getter would later read back as false.
                if ((boolean) submittedValue) {
                    getAngabenZuAnlagen().setAnzahlZustimmungserklaerungen(getBewerberCheckboxAnzahl());
                } else {
                    getAngabenZuAnlagen().setAnzahlZustimmungserklaerungen(0);
                }
                break;

            case ANZAHL_WAEHLBARKEITSBESCHEINIGUNGEN_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlWaehlbarkeitsbescheinigungen(convertToInteger(submittedValue));
                break;

            case CHECKBOX_WAEHLBARKEITSBESCHEINIGUNG_COMPONENT_ID:
                if ((boolean) submittedValue) {
                    getAngabenZuAnlagen().setAnzahlWaehlbarkeitsbescheinigungen(getBewerberCheckboxAnzahl());
                } else {
                    getAngabenZuAnlagen().setAnzahlWaehlbarkeitsbescheinigungen(0);
                }
                break;

            case ANZAHL_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlNichtvorliegenVonAusschlussgruenden(convertToInteger(submittedValue));
                break;

            case CHECKBOX_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID:
                if ((boolean) submittedValue) {
                    getAngabenZuAnlagen().setAnzahlNichtvorliegenVonAusschlussgruenden(getBewerberCheckboxAnzahl());
                } else {
                    getAngabenZuAnlagen().setAnzahlNichtvorliegenVonAusschlussgruenden(0);
                }
                break;

            // The 16A count has no count getter in this bean and is written only through this
            // case.
            case ANZAHL_ANLAGEN_16A_COMPONENT_ID:
               getAngabenZuAnlagen().setAnzahlAnlagen16A(convertToInteger(submittedValue));
               break;

            case ANZAHL_EIDESSTATTLICHE_VERSICHERUNGEN_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlEidesstattlicheVersicherungen(convertToInteger(submittedValue));
                break;

            case CHECKBOX_EIDESSTATTLICHE_VERSICHERUNG_COMPONENT_ID:
                if ((boolean) submittedValue) {
                    getAngabenZuAnlagen().setAnzahlEidesstattlicheVersicherungen(getBewerberCheckboxAnzahl());
                } else {
                    getAngabenZuAnlagen().setAnzahlEidesstattlicheVersicherungen(0);
                }
                break;

            case ANZAHL_EINTRAGUNGEN_IN_WAEHLERVERZEICHNIS_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlEintragungenInWaehlerverzeichnis(convertToInteger(submittedValue));
                break;

            case ANZAHL_UNTERSTUETZERUNTERSCHRIFTEN_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlUnterstuetzungsunterschriften(convertToInteger(submittedValue));
                break;

            // Boolean fields store the submitted value as Boolean on the form object.
            case NIEDERSCHRIFT_AUFSTELLUNGSVERSAMMLUNG_COMPONENT_ID:
                getAngabenZuAnlagen().setMitNiederschriftDerAufstellungsvesammlung((Boolean) submittedValue);
                break;

            case SATZUNG_UND_PROGRAMM_COMPONENT_ID:
                getAngabenZuAnlagen().setMitSatzungUndProgramm((Boolean) submittedValue);
                break;
            case NIEDERSCHRIFT_VORSTAENDEWAHL_COMPONENT_ID:
                getAngabenZuAnlagen().setMitNiederschriftDerWahlDerVorstaende((Boolean) submittedValue);
                break;
            case VOLLMACHT_VORSTAENDE_COMPONENT_ID:
                getAngabenZuAnlagen().setMitVollmachtDerBeteiligtenVorstaende((Boolean) submittedValue);
                break;

            case ANZAHL_ABSICHTSERKLAERUNGEN_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlAbsichtserklaerungen(convertToInteger(submittedValue));
                break;

            case ANZAHL_ERKLAERUNGEN_PARTEILOSIGKEIT_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlErklaerungenParteilosigkeit(convertToInteger(submittedValue));
                break;

            case BESCHEINIGUNG_PARTEIEIGENSCHAFT_COMPONENT_ID:
                getAngabenZuAnlagen().setMitBescheinigungParteieigenschaft((Boolean) submittedValue);
                break;

            case BESCHEINIGUNG_KEINE_PARTEIORGANISATION_IM_WAHLGEBIET_COMPONENT_ID:
                getAngabenZuAnlagen().setMitBescheinigungKeineParteiorganisationImWahlgebiet((Boolean) submittedValue);
                break;

            case BESCHEINIGUNG_PARTEIMITGLIEDSCHAFT_COMPONENT_ID:
                getAngabenZuAnlagen().setMitBescheinigungParteimitgliedschaft((Boolean) submittedValue);
                break;

            case NACHWEIS_MIETGLIEDSCHAFTLICHER_ORGANISATION_DER_WAEHLERGRUPPE_COMPONENT_ID:
                getAngabenZuAnlagen().setMitNachweisMitgliedschaftlicheOrganisation((Boolean) submittedValue);
                break;

            case NACHWEIS_EINTRAGUNG_IM_VEREINSREGISTER_COMPONENT_ID:
                getAngabenZuAnlagen().setMitNachweisEintragungVereinsregister((Boolean) submittedValue);
                break;

            case BESTAETIGUNG_DES_VORSTANDS_DER_WAEHLERGRUPPE_COMPONENT_ID:
                getAngabenZuAnlagen().setMitBestaetigungVorstand((Boolean) submittedValue);
                break;

            case LOGO_COMPONENT_ID:
                getAngabenZuAnlagen().setMitLogo((Boolean) submittedValue);
                break;

            // The total entered by the user; getHinweisAnlagenGesamt compares it against the
            // computed sum only by showing the computed value as a hint.
            case ANZAHL_ANLAGEN_GESAMT_COMPONENT_ID:
                getAngabenZuAnlagen().setAnzahlAnlagen(convertToInteger(submittedValue));
                break;

            // Any component id without a case throws, so a new field on the page needs its own
            // case here.
            default:
                throw new UnsupportedOperationException("Setzen des Wertes für die " +
                        "Komponente mit der ID '" + componentId + "' wird nicht unterstützt.");
        }
    }

    /**
     * Count stored when a direct-proposal checkbox is ticked; 1 here, and subclasses can return
     * another value.
     */
    protected int getBewerberCheckboxAnzahl() {
        return 1;
    }

    /**
     * Converts a submitted text to a number, giving null instead of failing: "12" gives 12, "+5"
     * gives 5, while "", " 3", "abc" and "2147483648" (too large for an int) all give null because
     * Integer.valueOf throws NumberFormatException, which is swallowed.
     */
    private Integer convertToInteger(Object submittedValue) {
        Integer submittedIntegerValue = null;
        try {
            // A null submission also ends as null, since Integer.valueOf throws
            // NumberFormatException for a null string.
            submittedIntegerValue = Integer.valueOf((String) submittedValue);
        } catch (NumberFormatException ignored) {
        }
        return submittedIntegerValue;
    }

    /**
     * The id getters below hand the constants to the page so its component ids and the switch in
     * updateAngabenZuAnlagen stay identical.
     */
    public String getDialogConfirmSaveComponentId() {
        return DIALOG_CONFIRM_SAVE_COMPONENT_ID;
    }

    public String getDialogConfirmSaveWidgetId() {
        return DIALOG_CONFIRM_SAVE_WIDGET_ID;
    }

    public String getAnzahlZustimmungserklaerungenComponentId() {
        return ANZAHL_ZUSTIMMUNGSERKLAERUNGEN_COMPONENT_ID;
    }

    public String getAnzahlAbsichtserklaerungenComponentId() {
        return ANZAHL_ABSICHTSERKLAERUNGEN_COMPONENT_ID;
    }

    public String getCheckboxZustimmungserklaerungComponentId() {
        return CHECKBOX_ZUSTIMMUNGSERKLAERUNG_COMPONENT_ID;
    }

    public String getAnzahlWaehlbarkeitsbescheinigungenComponentId() {
        return ANZAHL_WAEHLBARKEITSBESCHEINIGUNGEN_COMPONENT_ID;
    }

    public String getCheckboxWaehlbarkeitsbescheinigungComponentId() {
        return CHECKBOX_WAEHLBARKEITSBESCHEINIGUNG_COMPONENT_ID;
    }

    public String getAnzahlNichtvorliegenVonAusschlussgruendenComponentId() {
        return ANZAHL_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID;
    }

    public String getCheckboxNichtvorliegenVonAusschlussgruendenComponentId() {
        return CHECKBOX_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_COMPONENT_ID;
    }

    public String getAnzahlAnlagen16AComponentId() {
        return ANZAHL_ANLAGEN_16A_COMPONENT_ID;
    }

    public String getAnzahlEidesstattlicheVersicherungenComponentId() {
        return ANZAHL_EIDESSTATTLICHE_VERSICHERUNGEN_COMPONENT_ID;
    }

    public String getCheckboxEidesstattlicheVersicherungComponentId() {
        return CHECKBOX_EIDESSTATTLICHE_VERSICHERUNG_COMPONENT_ID;
    }

    public String getAnzahlEintragungenInWaehlerverzeichnisComponentId() {
        return ANZAHL_EINTRAGUNGEN_IN_WAEHLERVERZEICHNIS_COMPONENT_ID;
    }

    public String getAnzahlUnterstuetzerunterschriftenComponentId() {
        return ANZAHL_UNTERSTUETZERUNTERSCHRIFTEN_COMPONENT_ID;
    }

    public String getAnzahlErklaerungenParteilosigkeitComponentId() {
        return ANZAHL_ERKLAERUNGEN_PARTEILOSIGKEIT_COMPONENT_ID;
    }

    public String getNiederschriftAufstellungsversammlungComponentId() {
        return NIEDERSCHRIFT_AUFSTELLUNGSVERSAMMLUNG_COMPONENT_ID;
    }

    public String getSatzungUndProgrammComponentId() {
        return SATZUNG_UND_PROGRAMM_COMPONENT_ID;
    }

    public String getNiederschriftVorstaendewahlComponentId() {
        return NIEDERSCHRIFT_VORSTAENDEWAHL_COMPONENT_ID;
    }

    public String getVollmachtVorstaendeComponentId() {
        return VOLLMACHT_VORSTAENDE_COMPONENT_ID;
    }

    public String getBescheinigungParteieigenschaftComponentId() {
        return BESCHEINIGUNG_PARTEIEIGENSCHAFT_COMPONENT_ID;
    }

    public String getBescheinigungKeineParteiorganisationImWahlgebietComponentId() {
        return BESCHEINIGUNG_KEINE_PARTEIORGANISATION_IM_WAHLGEBIET_COMPONENT_ID;
    }

    public String getBescheinigungParteimitgliedschaftComponentId() {
        return BESCHEINIGUNG_PARTEIMITGLIEDSCHAFT_COMPONENT_ID;
    }

    public String getNachweisMitgliedschaftlicherOrganisationDerWaehlergruppeComponentId() {
        return NACHWEIS_MIETGLIEDSCHAFTLICHER_ORGANISATION_DER_WAEHLERGRUPPE_COMPONENT_ID;
    }

    public String getNachweisEintragungImVereinsregisterComponentId() {
        return NACHWEIS_EINTRAGUNG_IM_VEREINSREGISTER_COMPONENT_ID;
    }

    public String getBestaetigungDesVorstandsDerWaehlergruppeComponentId() {
        return BESTAETIGUNG_DES_VORSTANDS_DER_WAEHLERGRUPPE_COMPONENT_ID;
    }

    public String getLogoComponentId() {
        return LOGO_COMPONENT_ID;
    }

    public String getAnzahlAnlagenGesamtComponentId() {
        return ANZAHL_ANLAGEN_GESAMT_COMPONENT_ID;
    }

    // Ankreuzfelder "Anlage liegt bei" je Anlagenart: im deutschen Portal gibt es diese Komponenten nicht.

    public String getVollmachtComponentId() {
        // Each of these getters returns null, so page expressions reading them get no id.
        return null;
    }

    public String getUnterstuetzerunterschriftenComponentId() {
        return null;
    }

    public String getZustimmungserklaerungenComponentId() {
        return null;
    }

    public String getIdentitaetsnachweisKandidatenComponentId() {
        return null;
    }

    public String getZahlungsnachweisComponentId() {
        return null;
    }

    public String getUmzugserklaerungComponentId() {
        return null;
    }

    public String getEidesstattlicheversicherungComponentId() {
        return null;
    }

    public String getNichtvorliegenvonausschlussgruendenComponentId() {
        return null;
    }

    /**
     * The count field and the checkbox for consent declarations are exclusive: with capture
     * enabled, a direct proposal shows only the checkbox, every other proposal only the count
     * field.
     */
    public boolean isAnzahlZustimmungserklaerungenRendered() {
        return isAnzahlZustimmungserklaerungenErfassen() && !isDirektwahlvorschlag();
    }

    protected boolean isAnzahlZustimmungserklaerungenErfassen() {
        return anlagenKonfiguration.isAnzahlZustimmungserklaerungenErfassen();
    }

    public boolean isAnzahlErklaerungenParteilosigkeitRendered() {
        return anlagenKonfiguration.isAnzahlErklaerungenParteilosigkeitErfassen();
    }

    public boolean isAnzahlAbsichtserklaerungenRendered() {
        return anlagenKonfiguration.isAnzahlAbsichtserklaerungenErfassen();
    }

    /**
     * Counterpart of isAnzahlZustimmungserklaerungenRendered: same configuration flag, opposite
     * direct-proposal test.
     */
    public boolean isCheckboxZustimmungserklaerungRendered() {
        return isAnzahlZustimmungserklaerungenErfassen() && isDirektwahlvorschlag();
    }

    /**
     * Same exclusive pairing as for consent declarations, but for eligibility certificates.
     */
    public boolean isAnzahlWaehlbarkeitsbescheinigungenRendered() {
        return isAnzahlWaehlbarkeitsbescheinigungenErfassen() && !isDirektwahlvorschlag();
    }

    protected boolean isAnzahlWaehlbarkeitsbescheinigungenErfassen() {
        return anlagenKonfiguration.isAnzahlWaehlbarkeitsbescheinigungenErfassen();
    }

    public boolean isCheckboxWaehlbarkeitsbescheinigungRendered() {
        return isAnzahlWaehlbarkeitsbescheinigungenErfassen() && isDirektwahlvorschlag();
    }

    /**
     * Count field for no-exclusion grounds; the checkbox variant below uses the same flag with the
     * direct-proposal test reversed.
     */
    public boolean isAnzahlNichtvorliegenVonAusschlussgruendenRendered() {
        return anlagenKonfiguration.isAnzahlNichtvorliegenVonAusschlussgruendenErfassen() && !isDirektwahlvorschlag();
    }

    public boolean isCheckboxNichtvorliegenVonAusschlussgruendenRendered() {
        return anlagenKonfiguration.isAnzahlNichtvorliegenVonAusschlussgruendenErfassen() && isDirektwahlvorschlag();
    }

    /**
     * With capture enabled and a direct proposal, only the checkbox below is shown; otherwise only
     * this count field.
     */
    public boolean isAnzahlEidesstattlicheVersicherungenRendered() {
        return anlagenKonfiguration.isAnzahlEidesstattlicheVersicherungenErfassen() && !isDirektwahlvorschlag();
    }

    /**
     * The download link follows the count field, so it is hidden for direct proposals.
     */
    public boolean isAnzahlEidesstattlicheVersicherungenDownloadRendered() {
        return isAnzahlEidesstattlicheVersicherungenRendered();
    }

    public boolean isCheckboxEidesstattlicheVersicherungRendered() {
        return anlagenKonfiguration.isAnzahlEidesstattlicheVersicherungenErfassen() && isDirektwahlvorschlag();
    }

    public boolean isAnzahlEintragungenInWaehlerverzeichnisRendered() {
        return anlagenKonfiguration.isAnzahlEintragungenInWaehlerverzeichnisErfassen();
    }

    public boolean isAnzahlUnterstuetzerunterschriftenRendered() {
        return anlagenKonfiguration.isAnzahlUnterstuetzerunterschriftenErfassen();
    }

    /**
     * The download link follows the support signature count field.
     */
    public boolean isUnterstuetzerunterschriftenDownloadRendered() {
        return isAnzahlUnterstuetzerunterschriftenRendered();
    }

    public boolean isNiederschriftAufstellungsversammlungRendered() {
        return anlagenKonfiguration.isNiederschriftAufstellungsversammlungErfassen();
    }

    /**
     * The download link follows the assembly minutes field.
     */
    public boolean isNiederschriftAufstellungsversammlungDownloadRendered() {
        return isNiederschriftAufstellungsversammlungRendered();
    }

    public boolean isSatzungUndProgrammRendered() {
        return anlagenKonfiguration.isSatzungUndProgrammErfassen();
    }

    public boolean isNiederschriftVorstandswahlRendered() {
        return anlagenKonfiguration.isNiederschriftWahlDerVorstaendeErfassen();
    }

    public boolean isVollmachtVorstaendeRendered() {
        return anlagenKonfiguration.isVollmachtVorstaendeErfassen();
    }

    public boolean isLogoRendered() {
        return anlagenKonfiguration.isLogoErfassen();
    }

    /**
     * Required flags come from the validator while rendered flags come from the configuration, so
     * a field can be shown but optional.
     */
    public boolean isNiederschriftAufstellungsversammlungRequired() {
        return anlagenValidator.isNiederschriftAufstellungsversammlungRequired();
    }

    public boolean isBescheinigungParteieigenschaftRendered() {
        return anlagenKonfiguration.isBescheinigungParteieigenschaftErfassen();
    }

    public boolean isBescheinigungParteieigenschaftRequired() {
        return anlagenValidator.isBescheinigungParteieigenschaftRequired();
    }

    public boolean isBescheinigungKeineParteiorganisationImWahlgebietRendered() {
        return anlagenKonfiguration.isBescheinigungKeineParteiorganisationImWahlgebietErfassen();
    }

    public boolean isBescheinigungKeineParteiorganisationImWahlgebietRequired() {
        return anlagenValidator.isBescheinigungKeineParteiorganisationImWahlgebietRequired();
    }

    public boolean isBescheinigungParteimitgliedschaftRendered() {
        return anlagenKonfiguration.isBescheinigungParteimitgliedschaftErfassen();
    }

    public boolean isBescheinigungParteimitgliedschaftRequired() {
        return anlagenValidator.isBescheinigungParteimitgliedschaftRequired();
    }

    public boolean isNachweisDerEintragungImVereinsregisterRendered() {
        return anlagenKonfiguration.isNachweisEintragungImVereinsregisterErfassen();
    }

    public boolean isNachweisDerEintragungImVereinsregisterRequired() {
        return anlagenValidator.isNachweisEintragungImVereinsregisterRequired();
    }

    public boolean isNachweisMitgliedschaftlicherOrganisationDerWaehlergruppeRendered() {
        return anlagenKonfiguration.isNachweisMitgliedschaftlicherOrganisationDerWaehlergruppeErfassen();
    }

    public boolean isNachweisMitgliedschaftlicherOrganisationDerWaehlergruppeRequired() {
        return anlagenValidator.isNachweisMitgliedschaftlicherOrganisationDerWaehlergruppeRequired();
    }

    public boolean isBestaetigungDesVorstandsDerWaehlergruppeRendered() {
        return anlagenKonfiguration.isBestaetigungDesVorstandsDerWaehlergruppeErfassen();
    }

    public boolean isBestaetigungDesVorstandsDerWaehlergruppeRequired() {
        return anlagenValidator.isBestaetigungDesVorstandsDerWaehlergruppeRequired();
    }

    public boolean isSatzungUndProgrammRequired() {
        return anlagenValidator.isSatzungUndProgrammRequired();
    }

    public boolean isNiederschriftVorstandswahlRequired() {
        return anlagenValidator.isNiederschriftVorstandswahlRequired();
    }

    public boolean isVollmachtVorstaendeRequired() {
        return anlagenValidator.isVollmachtVorstaendeRequired();
    }

    public boolean isLogoRequired() {
        return anlagenValidator.isLogoRequired();
    }

    /**
     * The separator text comes from the message bundle; the rendered check below hides it when
     * that text is blank, so emptying the message hides the separator.
     */
    public String getSeparatorZustimmungserklaerungen() {
        return getMessage("anlagen.separator.zustimmungserklaerungen");
    }

    public boolean isSeparatorZustimmungserklaerungenRendered() {
        return StringUtils.isNotBlank(getSeparatorZustimmungserklaerungen());
    }

    public String getSeparatorNiederschriftAufstellungsversammlung() {
        return getMessage("anlagen.separator.niederschrift.aufstellungsversammlung");
    }

    public boolean isSeparatorNiederschriftAufstellungsversammlungRendered() {
        // Same rule: a blank or empty message text hides the minutes separator.
        return StringUtils.isNotBlank(getSeparatorNiederschriftAufstellungsversammlung());
    }

    public String getLabelCheckboxZustimmungserklaerung() {
        return getMessage("anlagen.label.zustimmungserklaerung.direktkandidat");
    }

    public String getLabelNiederschriftAufstellungsversammlung() {
        return getMessage("anlagen.label.niederschrift.aufstellungsversammlung", 1);
    }

    public String getHinweisNiederschriftAufstellungsversammlung() {
        return getMessage("anlagen.info.message.niederschrift.aufstellungsversammlung");
    }

    public String getSeparatorSumme() {
        return getMessage("anlagen.separator.summe");
    }

    public String getLabelAnlagenGesamt() {
        return getMessage("anlagen.label.anlagen.gesamt");
    }

    public String getHinweisSatzungUndProgramm() {
        return getMessage("anlagen.info.message.satzung.und.programm");
    }


    public String getPlaceholderAnlagenGesamt() {
        return getMessage("anlagen.placeholder.anlagen.gesamt");
    }

    /**
     * Shows the computed sum as a hint only when it is positive: a sum of 7 gives the message with
     * 7, a sum of 0 gives null and no hint.
     */
    public String getHinweisAnlagenGesamt() {
        int count = getAnzahlAnlagenGesamtSollWert();
        if (count > 0) {
            return getMessage("anlagen.info.message.anlagen.gesamt", count);
        }
        return null;
    }

    /**
     * Computes the expected total from the individual positions of the current form object through
     * the summing service, independent of the total the user typed.
     */
    public int getAnzahlAnlagenGesamtSollWert() {
        return anzahlAnlagenSummierer.summiereAnzahlAnlagenAusEinzelpositionen(getAngabenZuAnlagen(), getAnwenderDaten(), getWahl());
    }

    /**
     * The hint counts applicants with a consent declaration, restricted by getBewerberFilter to
     * the active list in per-list mode.
     */
    public String getHinweisZustimmungserklaerungen() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return getMessage("anlagen.info.message.zustimmungserklaerungen",
                getAnlagenValidator().countBewerberMitZustimmungserklaerung(anwenderDaten, getBewerberFilter(anwenderDaten)));
    }

    /**
     * Same pattern as the consent hint, counting applicants with a declaration of intent under the
     * same filter.
     */
    public String getHinweisAbsichtserklaerungen() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return getMessage("anlagen.info.message.absichtserklaerungen",
                getAnlagenValidator().countBewerberMitAbsichtserklaerung(anwenderDaten, getBewerberFilter(anwenderDaten)));
    }

    public String getHinweisErklaerungenParteilosigkeit() {
        // The hint stays visible only while no count has been entered; any value, even 0, hides
        // it.
        if (getAngabenZuAnlagen().getAnzahlErklaerungenParteilosigkeit() == null) {
            return getMessage("anlagen.info.message.erklaerungen.parteilosigkeit");
        } else {
            return null;
        }
    }

    /**
     * Counts applicants with an eligibility certificate, filtered to the active list in per-list
     * mode.
     */
    public String getHinweisWaehlbarkeitsbescheinigungen() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return getMessage("anlagen.info.message.waehlbarkeitsbescheinigungen",
                getAnlagenValidator().countBewerberMitWaehlbarkeitsbescheinigung
                    (anwenderDaten, getBewerberFilter(anwenderDaten)));
    }

    /**
     * Counts applicants with a no-exclusion-grounds statement under the same filter.
     */
    public String getHinweisNichtvorliegenVonAusschlussgruenden() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return getMessage("anlagen.info.message.nichtvorliegen.von.ausschlussgruenden",
                getAnlagenValidator().countBewerberMitNichtvorliegenVonAusschlussgruenden
                    (anwenderDaten, getBewerberFilter(anwenderDaten)));
    }

    /**
     * Uses the validator's count of non-German applicants with an eligibility certificate for the
     * 16A hint.
     */
    public String getHinweisAnlagen16A() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return getMessage("anlagen.info.message.anlagen.16A",
                getAnlagenValidator().countBewerberNichtDeutschMitWaehlbarkeitsbescheinigung
                    (anwenderDaten, getBewerberFilter(anwenderDaten)));
    }

    /**
     * Counts applicants with a sworn statement under the same filter.
     */
    public String getHinweisEidesstattlicheVersicherungen() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return getMessage("anlagen.info.message.eidesstattliche.versicherungen",
                getAnlagenValidator().countBewerberMitEidesstattlicherVersicherung
                    (anwenderDaten, getBewerberFilter(anwenderDaten)));
    }

    /**
     * Counts applicants with a voter register entry under the same filter.
     */
    public String getHinweisEintragungenInWaehlerverzeichnis() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return getMessage("anlagen.info.message.eintragungen.in.waehlerverzeichnis",
                getAnlagenValidator().countBewerberMitEintragungInWaehlerverzeichnis
                    (anwenderDaten, getBewerberFilter(anwenderDaten)));
    }

    /**
     * Public variant for page expressions; it builds the filter from the current user data.
     */
    @SuppressWarnings("unused")
    public Predicate<WvpBewerber> getBewerberFilter() {
        return getBewerberFilter(getAnwenderDaten());
    }

    /**
     * Starts with a filter that accepts every applicant; in per-list mode it narrows to applicants
     * whose list ids include the active list's id.
     */
    private Predicate<WvpBewerber> getBewerberFilter(WvpAnwenderDaten anwenderDaten) {
        Predicate<WvpBewerber> bewerberFilter = bewerber -> true;
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, getWahl())) {
            WvpListe activeList = getActiveList();
            if (activeList == null) {
                // Without an active list the redirect logic runs and the accept-all filter is
                // returned.
                redirectIfNecessary();
            } else {
                // The lambda keeps the given user data and the list found now, so it tests
                // membership against them even if the session selection changes later.
                bewerberFilter = bewerber -> WvpAnwenderDatenUtil.findListenIdsByBewerberId(anwenderDaten, bewerber.getId())
                        .contains(activeList.getId());
            }
        }
        return bewerberFilter;
    }

    public String getAnlageHerunterladenText() {
        return getMessage("anlagen.link.formulare");
    }

    /**
     * These methods return message keys, not texts, so the page resolves the help text itself.
     */
    public String getHilfeMsgKeyUnterstuetzungsunterschriften() {
        return "eingabehilfe.text.anlagen.unterstuetzungsunterschriften";
    }

    public String getHilfeMsgKeySatzungUndProgramm() {
        return "eingabehilfe.text.anlagen.satzung.und.programm";
    }

    public String getHilfeMsgKeyNiederschriftVorstandswahl() {
        return "eingabehilfe.text.anlagen.niederschrift.vorstandswahl";
    }

    public String getHilfeMsgKeyVollmachtVorstaende() {
        return "eingabehilfe.text.anlagen.vollmacht.vorstaende";
    }

    public String getHilfeMsgKeyNachweisOrganisation() {
        return "eingabehilfe.text.anlagen.nachweis.organisation";
    }

    /**
     * The session-wide list selection, which may be null; every per-list path above checks for
     * null and then calls redirectIfNecessary.
     */
    @Nullable
    protected WvpListe getActiveList() {
        return listenSessionStore.getListe();
    }
}
