/*
 * Backs the page where the signers of a nomination are edited: a view-scoped JSF bean holds a
 * fixed number of signer slots, each with personal data and an address. The signer list is built
 * lazily from the user data and padded with empty signers from the factory. Handlers run inside a
 * repeated row and find their signer through the UI repeat index, which is also the key in the set
 * of edited rows. Saving runs through up to two dialogs: a confirmation hint, then a keep-history
 * choice. It ends in confirmSaveInternal, which persists non-blank signers, deletes blank ones and
 * calls the inherited save.
 */
package de.quavatra.elect.wvp.presentation.wahlvorschlag;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.personendaten.control.PersonendatenWarnungenAktualisierer;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.business.wahlvorschlag.boundary.UnterzeichnerDAO;
import de.quavatra.elect.wvp.business.wahlvorschlag.boundary.UnterzeichnerFactory;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.AbstractPersonendatenEditView;
import de.quavatra.elect.wvp.presentation.KeepPersonendatenHistorieDialogView;
import de.quavatra.elect.wvp.presentation.LayoutConstants;
import de.quavatra.elect.wvp.presentation.security.View;
import de.quavatra.elect.wvp.presentation.wahlvorschlag.form.WahlvorschlagsunterzeichnendeViewFormBuilder;

import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(WahlvorschlagsunterzeichnendeView.COMPONENT_NAME)
@View(viewId = WahlvorschlagsunterzeichnendeView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class WahlvorschlagsunterzeichnendeView
        extends AbstractPersonendatenEditView
        implements KeepPersonendatenHistorieDialogView {

    public static final String VIEW_ID = "/wahlvorschlag/wahlvorschlagsunterzeichnende.xhtml";
    public static final String COMPONENT_NAME = "wahlvorschlagsunterzeichnendeView";

    public static final String UNTERZEICHNER_COMPONENT_ID_PREFIX = "unterzeichner";

    /**
     * Number of signer slots shown; it drives padding in getUnterzeichnende and the card layout,
     * where 3 falls to the default branch "col-12 md:col-6 lg:col-4".
     */
    private static final int ANZAHL_UNTERZEICHNENDE = 3;
    private static final String DIALOG_CONFIRM_SAVE_COMPONENT_ID = "dlgConfirmSave";
    private static final String DIALOG_CONFIRM_SAVE_WIDGET_ID = "dlgConfirmSaveWgt";
    @Inject
    private transient WahlvorschlagsunterzeichnendeViewFormBuilder wahlvorschlagsunterzeichnendeViewFormBuilder;
    @Inject
    private transient UnterzeichnerFactory unterzeichnerFactory;
    @Inject
    private transient UnterzeichnerDAO unterzeichnerDAO;
    @Inject
    private transient PersonendatenWarnungenAktualisierer personendatenWarnungenAktualisierer;
    @Inject
    private transient WarnungDAO warnungDAO;

    private List<WvpUnterzeichner> unterzeichnende;
    /**
     * Row positions in unterzeichnende, not entity ids, whose personal data was edited by typing;
     * picking an existing record or removing the data drops the position again, and the set
     * decides the save hint, the history dialog and history creation.
     */
    private final Set<Integer> unterzeichnerChanged = new HashSet<>();

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem wahlvorschlagItem = new DefaultMenuItem();
        wahlvorschlagItem.setValue(getMessage("wahlvorschlag.page.title"));
        // Links back to the nomination page returned by getParentViewId.
        wahlvorschlagItem.setUrl(getUrlTo(getParentViewId()));
        breadcrumbsModel.getElements().add(wahlvorschlagItem);

        DefaultMenuItem wahlvorschlagsunterzeichnendeItem = new DefaultMenuItem();
        wahlvorschlagsunterzeichnendeItem.setValue(getMessage("wahlvorschlagsunterzeichnende.page.breadcrumb"));
        // The last crumb is the current page, so it links nowhere.
        wahlvorschlagsunterzeichnendeItem.setUrl("#");
        breadcrumbsModel.getElements().add(wahlvorschlagsunterzeichnendeItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    protected String getParentViewId() {
        return "/wahlvorschlag/wahlvorschlag.xhtml";
    }

    @Override
    protected List<String> getRenderedComponentIds() {
        return wahlvorschlagsunterzeichnendeViewFormBuilder.getRenderedComponentIds();
    }

    @Override
    protected List<String> getRequiredComponentIds() {
        return wahlvorschlagsunterzeichnendeViewFormBuilder.getRequiredComponentIds();
    }

    /**
     * Built once per view and then cached: the list comes from the user data, each signer's
     * transient personal data is resolved, and missing slots are padded.
     */
    public List<WvpUnterzeichner> getUnterzeichnende() {
        if (unterzeichnende == null) {
            WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
            unterzeichnende = anwenderDaten.getWahlvorschlagsunterzeichnende();
            unterzeichnende.forEach(unterzeichner -> unterzeichner.findAndSetPersonendatenTransient(anwenderDaten, isAufstellungsversammlung()));

            // Only a shorter list is padded; a longer one is kept as is.
            if (unterzeichnende.size() < getAnzahlUnterzeichnende()) {
                initialisiereUnterzeichnende(unterzeichnende);
            }
        }
        return unterzeichnende;
    }

    private void initialisiereUnterzeichnende(List<WvpUnterzeichner> unterzeichnende) {
        // Fills from the current size up to the slot count, e.g. with one stored signer the loop
        // runs for indices 1 and 2 and adds two empty ones.
        for (int i = unterzeichnende.size(); i < getAnzahlUnterzeichnende(); i++) {
            unterzeichnende.add(unterzeichnerFactory.create());
        }
    }

    private WvpUnterzeichner getCurrentUnterzeichner() {
        return getUnterzeichner(getCurrentUnterzeichnerIndex());
    }

    private WvpUnterzeichner getUnterzeichner(int index) {
        return getUnterzeichnende().get(index);
    }

    /**
     * The index is only meaningful while a row of the repeating component is processed, so every
     * handler that uses getCurrentUnterzeichner must be invoked from inside a row.
     */
    private int getCurrentUnterzeichnerIndex() {
        return getCurrentIndexFromUIRepeat();
    }

    public String getUnterzeichnerComponentIdPrefix() {
        return UNTERZEICHNER_COMPONENT_ID_PREFIX;
    }

    public int getAnzahlUnterzeichnende() {
        return ANZAHL_UNTERZEICHNENDE;
    }

    public String getDialogConfirmSaveComponentId() {
        return DIALOG_CONFIRM_SAVE_COMPONENT_ID;
    }

    public String getDialogConfirmSaveWidgetId() {
        return DIALOG_CONFIRM_SAVE_WIDGET_ID;
    }

    @Override
    public boolean isValidateTitel() {
        return false;
    }

    @Override
    public boolean isValidateVornamenVollstaendig() {
        return false;
    }

    @Override
    protected Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter() {
        return wahlvorschlagsunterzeichnendeViewFormBuilder.getStaatsangehoerigkeitenFilter();
    }

    @Override
    protected WvpGeschlecht bestimmeGeschlechtZumFiltern() {
        return WvpGeschlecht.UNBEKANNT;
    }

    @Override
    protected boolean isPersonendatenAutocompleteActive() {
        return true;
    }

    /**
     * The typed text is first written into the matching field of the current signer so the search
     * sees the input in progress; the signer's own record is then filtered out of the candidates
     * so it cannot be offered to itself.
     */
    @Override
    protected List<WvpPersonendaten> completePersonendaten(String query) {
        aktualisiereModelUeberAktuellenFacesKontext(query);

        WvpPersonendaten personendatenForAutocomplete = getCurrentUnterzeichner().getPersonendatenTransient();
        return getPersonendatenDAO().findPersonendatenForAutocomplete(personendatenForAutocomplete).stream()
                .filter(p -> !p.equals(getCurrentUnterzeichner().getPersonendatenTransient()))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    private void aktualisiereModelUeberAktuellenFacesKontext(String wert) {
        String componentId = getCurrentComponentId();
        // Only the four name inputs are supported; autocomplete on any other component id ends in
        // an UnsupportedOperationException.
        switch (componentId) {
            case "unterzeichnerFamilienname":
                getCurrentUnterzeichnerPersonendaten().setFamilienname(wert);
                break;
            case "unterzeichnerNamensbestandteile":
                getCurrentUnterzeichnerPersonendaten().setNamensbestandteile(wert);
                break;
            case "unterzeichnerVorname":
                getCurrentUnterzeichnerPersonendaten().setVorname(wert);
                break;
            case "unterzeichnerVornamenVollstaendig":
                getCurrentUnterzeichnerPersonendaten().setVornamenVollstaendig(wert);
                break;
            default:
                throw new UnsupportedOperationException("Setzen des Wertes für die Komponente mit der ID '" + componentId + "' wird nicht unterstützt.");
        }
    }

    /**
     * Resolves the personal data through the user data, unlike getPersonendatenTransient, which
     * returns the cached reference.
     */
    private WvpPersonendaten getCurrentUnterzeichnerPersonendaten() {
        return getCurrentUnterzeichner().getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung());
    }

    @Override
    protected void handleSelectPersonendatenAutocompleteEntry(SelectEvent event) {
        // A missing event or selection leaves the signer untouched.
        if (event == null || event.getObject() == null) {
            return;
        }
        // The selected autocomplete value is a personal-data id string, not an object.
        String selectedPersonendatenId = (String) event.getObject();
        WvpUnterzeichner unterzeichner = getCurrentUnterzeichner();
        // Choosing an existing record replaces the signer's data instead of editing it, so the row
        // no longer counts as changed.
        unterzeichnerChanged.remove(getCurrentUnterzeichnerIndex());
        unterzeichner.setPersonendatenId(selectedPersonendatenId);
        // Reloads the transient data so the form shows the selected record immediately.
        unterzeichner.findAndSetPersonendatenTransient(getAnwenderDaten(), isAufstellungsversammlung());
    }

    @Override
    public void personendatenChanged(AjaxBehaviorEvent event) {
        // Marks the current row as edited; address and state changes and updatePersonendaten all
        // route here.
        unterzeichnerChanged.add(getCurrentUnterzeichnerIndex());
    }

    @Override
    public void updatePersonendaten(AjaxBehaviorEvent event) {
        personendatenChanged(event);
    }

    @Override
    protected void handleSelectPostleitzahlGemeindeEntry(SelectEvent event) {
        aktualisierePostleitzahlUndOrt(getCurrentUnterzeichnerPersonendaten().getAnschrift(), event);
    }

    @Override
    public void staatChanged(AjaxBehaviorEvent event) {
        // The row is flagged before the state is applied to the address.
        anschriftChanged(event);
        aktualisiereStaat(getCurrentUnterzeichnerPersonendaten().getAnschrift(), event);
    }

    @Override
    protected List<AdresseEntry> completeStrasse(String query) {
        return completeStrasse(getCurrentUnterzeichnerPersonendaten().getAnschrift(), query);
    }

    @Override
    protected List<AdresseEntry> completeHausnummer(String query) {
        return completeHausnummer(getCurrentUnterzeichnerPersonendaten().getAnschrift(), query);
    }

    @Override
    protected List<AdresseEntry> completeHausnummerzusatz(String query) {
        return completeHausnummerzusatz(getCurrentUnterzeichnerPersonendaten().getAnschrift(), query);
    }

    @Override
    protected List<AdresseEntry> completeOrtsteil(String query) {
        return completeOrtsteil(getCurrentUnterzeichnerPersonendaten().getAnschrift(), query);
    }

    @Override
    public void anschriftChanged(AjaxBehaviorEvent event) {
        personendatenChanged(event);
    }

    /**
     * Warnings are recomputed for all slots as soon as one signer has content; with every slot
     * blank all warnings of this context kind are removed instead.
     */
    @Override
    protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
        List<WvpUnterzeichner> unterzeichnende = getUnterzeichnende();
        // The null check guards slots without a signer object.
        if (unterzeichnende.stream().anyMatch(unterzeichner -> unterzeichner != null && unterzeichner.isNotBlank(anwenderDaten, isAufstellungsversammlung()))) {
            personendatenWarnungenAktualisierer.aktualisiereWarnungenFuerPersonen(unterzeichnende, anwenderDaten);
        } else {
            warnungDAO.removeWarnungenFuerKontextArten(Collections.singleton(getWarnungKontextArt()));
        }
    }

    @Override
    public boolean isShowValidationErrorsOnLoad() {
        // Validation messages show on first render exactly when warnings of this context kind are
        // already stored.
        return warnungDAO.isWarnungInKontextArtVorhanden(getWarnungKontextArt());
    }

    private WvpWarnungKontextArt getWarnungKontextArt() {
        return WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER;
    }

    /**
     * Always false in this view, so every personal-data lookup and history check runs in the
     * non-assembly mode.
     */
    private boolean isAufstellungsversammlung() {
        return false;
    }

    private boolean isNeedsDialogKeepHistory() {
        if (!isAufstellungsversammlung()) {
            int unterzeichnerIndex = 0;
            // The counter must advance in step with the list so it matches the positions stored in
            // unterzeichnerChanged.
            for (WvpUnterzeichner unterzeichner : getUnterzeichnende()) {
                WvpPersonendaten personendatenUnterzeichner = unterzeichner.getPersonendatenTransient();
                // The dialog is needed only when an edited row's personal data allows a history
                // entry; one such row is enough.
                if (unterzeichnerChanged.contains(unterzeichnerIndex) && isPersonendatenHistorieErzeugenMoeglich(personendatenUnterzeichner)) {
                    return true;
                }
                unterzeichnerIndex++;
            }
        }
        return false;
    }

    @Override
    @Redirect
    public String save() {
        // When confirmation is needed, the dialog is re-rendered, shown through its widget script,
        // and null keeps the user on the page.
        if (isSaveNeedsConfirmation()) {
            PrimeFaces.current().ajax().update(new String[]{DIALOG_CONFIRM_SAVE_COMPONENT_ID});
            PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_SAVE_WIDGET_ID + "').show();");
            return null;
        } else {
            return confirmSave();
        }
    }

    private boolean isSaveNeedsConfirmation() {
        // The hint is shown only if the user setting asks for it and at least one edited row
        // belongs to a signer already stored, found by id; edits of new signers never trigger it.
        return getAnwenderDaten().getAnwendungZustand().isShowHinweisPersonendatenUeberallAendern()
                && unterzeichnerChanged.stream().anyMatch(index -> getUnterzeichnerDAO().findUnterzeichnerById(getUnterzeichner(index).getId()) != null);
    }

    @Redirect
    public String confirmSaveMitHinweisEinstellungen() {
        // Stores the user's hint settings first, then continues with the same chain as a confirmed
        // save.
        saveHinweisEinstellungen();
        return confirmSave();
    }

    @Redirect
    public String confirmSave() {
        // Second stage of saving: opens the keep-history dialog when needed, otherwise saves
        // without creating history.
        if (isNeedsDialogKeepHistory()) {
            openKeepHistoryDialog();
            return null;
        } else {
            return confirmSaveAndNotKeepPersonendatenHistorie();
        }
    }

    @Redirect
    @Override
    public String confirmSaveAndNotKeepPersonendatenHistorie() {
        return confirmSaveInternal(false);
    }

    @Redirect
    @Override
    public String confirmSaveAndKeepPersonendatenHistorie() {
        return confirmSaveInternal(true);
    }

    protected String confirmSaveInternal(boolean keepPersonendatenHistorie) {
        // Changes are written into the user data before the inherited save, whose result decides
        // the navigation.
        uebernehmeAenderungenInAnwenderDaten(keepPersonendatenHistorie);
        return super.save();
    }

    protected void uebernehmeAenderungenInAnwenderDaten(boolean keepPersonendatenHistorie) {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        int unterzeichnerIndex = 0;
        // The index follows list order so that it matches the positions in unterzeichnerChanged.
        for (WvpUnterzeichner unterzeichner : getUnterzeichnende()) {
            if (unterzeichner.isNotBlank(anwenderDaten, isAufstellungsversammlung())) {
                // History is created only when the user chose to keep it and this row was edited
                // by typing.
                if (keepPersonendatenHistorie && unterzeichnerChanged.contains(unterzeichnerIndex)) {
                    getPersonendatenDAO().createAndSetPersonendatenHistorieIfNotExists(unterzeichner);
                }

                // Runs after the history step and before persisting, so the overwrite check sees
                // the final state of the signer.
                getPersonendatenDAO().verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(unterzeichner);
                persistiereUnterzeichner(unterzeichner);
            } else {
                // A blank slot removes any stored signer for it, so clearing a signer's data
                // deletes the signer on save.
                loescheUnterzeichnerInAnwenderDaten(unterzeichner);
            }
            unterzeichnerIndex++;
        }
    }

    protected void persistiereUnterzeichner(WvpUnterzeichner unterzeichner) {
        getUnterzeichnerDAO().persist(unterzeichner);
    }

    protected void loescheUnterzeichnerInAnwenderDaten(WvpUnterzeichner unterzeichner) {
        getUnterzeichnerDAO().deleteUnterzeichner(unterzeichner);
    }

    private UnterzeichnerDAO getUnterzeichnerDAO() {
        return unterzeichnerDAO;
    }

    public boolean isBtnRemovePersonendatenFromUnterzeichnerRendered(WvpUnterzeichner unterzeichner) {
        // The remove button appears only on editable pages and for signers that have content.
        return !isReadonly() && unterzeichner.isNotBlank(getAnwenderDaten(), isAufstellungsversammlung());
    }

    public void removePersonendatenFromUnterzeichner(WvpUnterzeichner unterzeichner) {
        // Blank personal data makes this a no-op.
        if (unterzeichner.getPersonendatenTransient().isNotBlank()) {
            WvpUnterzeichner neuerUnterzeichner = unterzeichnerFactory.create();
            // Instead of clearing fields, the signer is pointed at the id and empty data of a
            // freshly created signer, so the previously linked record's fields are not changed
            // here.
            unterzeichner.setPersonendatenId(neuerUnterzeichner.getPersonendatenId());
            unterzeichner.setPersonendatenTransient(neuerUnterzeichner.getPersonendatenTransient());
            // After removal the row no longer counts as edited, so it triggers neither the hint
            // nor history.
            unterzeichnerChanged.remove(getCurrentUnterzeichnerIndex());
        }
    }

    public String getCardContainerStyleClass() {
        String styleClass;
        // One card takes full width, two or four cards split in halves from medium screens, any
        // other count uses thirds on large screens.
        switch (getAnzahlUnterzeichnende()) {
            case 1:  styleClass = "col-12"; break;
            case 2:
            case 4:  styleClass = "col-12 md:col-6"; break;
            default: styleClass = "col-12 md:col-6 lg:col-4"; break;
        }
        return styleClass;
    }

    public boolean isFieldsetSingleColumnLayout() {
        // Returns the negation of LayoutConstants.isEinspaltig applied to the card class, so it
        // changes with the slot count through getCardContainerStyleClass.
        return !LayoutConstants.isEinspaltig(getCardContainerStyleClass());
    }
}
