/*
 * Backs the page for adding or editing one address-book person, together with that person's
 * optional Aufstellungsversammlung history record. The person is loaded lazily from the
 * conversation store, or created by the factory when none is selected. The history is looked up by
 * the person's id in the user data. Ajax events are routed by the current component id to either
 * the person or the history, and they set separate change flags. Saving passes through up to two
 * confirmation dialogs before confirmSaveInternal persists, calls reset and closes the store.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.gruppe.boundary.RegistrarDAO;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenConversationStore;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.business.personendaten.control.PersonendatenWarnungenAktualisierer;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AufstellungsversammlungVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpPersonendatenHistorie;
import de.quavatra.elect.wvp.presentation.AbstractPersonendatenEditView;
import de.quavatra.elect.wvp.presentation.KeepPersonendatenHistorieDialogView;
import de.quavatra.elect.wvp.presentation.ToggleHandler;
import de.quavatra.elect.wvp.presentation.adressbuch.form.PersonBearbeitenViewFormBuilder;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.component.UIInput;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * View-scoped, so the cached person, history and flags last across Ajax requests on the same page
 * until reset clears them.
 */
@ViewScoped
@Named(PersonBearbeitenView.COMPONENT_NAME)
@View(viewId = PersonBearbeitenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class PersonBearbeitenView extends AbstractPersonendatenEditView
    implements KeepPersonendatenHistorieDialogView {

  /**
   * getViewId returns the same literal separately. saveAndNext returns this constant to open the
   * page again after a save.
   */
  public static final String VIEW_ID = "/adressbuch/person-bearbeiten.xhtml";

  /** Komponentenidentifikator. */
  public static final String COMPONENT_NAME = "personBearbeitenView";

  /**
   * Every history component id also starts with "person". Tests that must tell the two apart
   * therefore check the longer history prefix first.
   */
  public static final String PERSON_COMPONENT_ID_PREFIX = "person";
  public static final String PERSON_HISTORIE_COMPONENT_ID_PREFIX =
      "personAufstellungsversammlung";

  /**
   * The server-side component id is used for the Ajax update. The widget id is used in the client
   * script that shows the dialog.
   */
  private static final String DIALOG_CONFIRM_SAVE_COMPONENT_ID =
      "dlgConfirmSave";

  private static final String DIALOG_CONFIRM_SAVE_WIDGET_ID =
      "dlgConfirmSaveWgt";

  /**
   * Source of the person selected for editing. It is closed after cancel and after a completed
   * save.
   */
  @Inject
  private transient PersonendatenConversationStore personendatenConversationStore;

  @Inject
  private transient PersonendatenWarnungenAktualisierer personendatenWarnungenAktualisierer;

  @Inject
  private transient PersonBearbeitenViewFormBuilder personBearbeitenViewFormBuilder;

  @Inject
  protected transient AdressbuchKonfiguration adressbuchKonfiguration;

  @Inject
  protected transient PersonendatenFactory personendatenFactory;

  @Inject
  private transient BewerberDAO bewerberDAO;

  @Inject
  private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

  @Inject
  private transient VertrauenspersonDAO vertrauenspersonDAO;

  @Inject
  private transient AufstellungsversammlungVertrauenspersonDAO aufstellungsversammlungVertrauenspersonDAO;

  @Inject
  private transient RegistrarDAO registrarDAO;

  /**
   * Filled on first access from the form builder. reset does not clear it, so it stays for the
   * life of the view.
   */
  protected List<String> renderedComponentIds;

  protected List<String> requiredComponentIds;

  /**
   * Null means "not loaded yet". The next getPersonendaten call loads or creates the person.
   */
  private WvpPersonendaten personendaten;

  /**
   * Set only inside getPersonendaten. aktualisiereWarnungen and isBtnSaveAndNextRendered read the
   * field directly, so it is only meaningful after the person has been loaded.
   */
  private boolean neuePerson;

  /**
   * Set by change events whose component id is outside the history prefix. It gates the
   * keep-history dialog, the creation of a new history and the refresh of warnings.
   */
  protected boolean personChanged = false;

  /**
   * Starts collapsed. On every person load it is set again from whether the
   * Erreichbarkeitsanschrift is blank.
   */
  private final ToggleHandler personErreichbarkeitsanschriftToggleHandler =
      new ToggleHandler(true);

  private WvpPersonendatenHistorie personendatenHistorie;

  /**
   * Uses a Boolean so that null can mean "not computed yet", as distinct from a cached false.
   */
  private Boolean personendatenHistorieRendered;

  /**
   * Set by edits to history components and by deleting the history. It lets aktualisiereWarnungen
   * refresh even when the person itself is unchanged.
   */
  private boolean personendatenHistorieChanged = false;

  private final ToggleHandler personHistorieErreichbarkeitsanschriftToggleHandler =
      new ToggleHandler(true);

  @Override
  protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
    // Two crumbs: a link back to the address book, then the current page title with a "#" URL as
    // the last, non-navigating entry.
    final DefaultMenuItem adressbuchItem = new DefaultMenuItem();
    adressbuchItem
        .setValue(getMessages().getMessageForMessageKey("adressbuch.page.title"));
    adressbuchItem.setUrl(getUrlTo(getParentViewId()));
    breadcrumbsModel.getElements().add(adressbuchItem);

    final DefaultMenuItem personbearbeitungItem = new DefaultMenuItem();
    personbearbeitungItem.setValue(getPageTitel());
    personbearbeitungItem.setUrl("#");
    breadcrumbsModel.getElements().add(personbearbeitungItem);
  }

  @Override
  protected String getViewId() {
    return "/adressbuch/person-bearbeiten.xhtml";
  }

  @Override
  protected String getParentViewId() {
    return "/adressbuch/adressbuch.xhtml";
  }

  @Override
  protected List<String> getRenderedComponentIds() {
    // Lazy cache so the form builder is asked only once per view.
    if (renderedComponentIds == null) {
      renderedComponentIds =
          personBearbeitenViewFormBuilder.getRenderedComponentIds();
    }

    return renderedComponentIds;
  }

  @Override
  protected List<String> getRequiredComponentIds() {
    if (requiredComponentIds == null) {
      requiredComponentIds =
          personBearbeitenViewFormBuilder.getRequiredComponentIds();
    }

    return requiredComponentIds;
  }

  @Override
  protected Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter() {
    return personBearbeitenViewFormBuilder.getStaatsangehoerigkeitenFilter();
  }

  @Override
  public Integer getMaxAnzahlStaatsangehoerigkeiten() {
    return personBearbeitenViewFormBuilder
        .getMaxAnzahlStaatsangehoerigkeiten();
  }

  public String getPersonendatenComponentIdPrefix() {
    return PERSON_COMPONENT_ID_PREFIX;
  }

  /**
   * If the store has a selection, its person is taken and marked as existing. If the result is
   * still null, because nothing is selected or the store returns null, the factory creates a new
   * person marked as new. The collapse state of the Erreichbarkeitsanschrift panel is only set
   * here on load. A person set through setPersonendaten leaves neuePerson and the toggle
   * unchanged.
   */
  public WvpPersonendaten getPersonendaten() {
    if (this.personendaten == null) {
      if (personendatenConversationStore.isSelected()) {
        this.personendaten = personendatenConversationStore.getPersonendaten();
        this.neuePerson = false;
      }

      if (this.personendaten == null) {
        this.personendaten = personendatenFactory.create();
        this.neuePerson = true;
      }

      this.personErreichbarkeitsanschriftToggleHandler
          .setCollapsed(this.personendaten.getErreichbarkeitsanschrift()
              .isBlank());
    }

    return this.personendaten;
  }

  public void setPersonendaten(final WvpPersonendaten personendaten) {
    this.personendaten = personendaten;
  }

  public String getPersonHistorieComponentIdPrefix() {
    return PERSON_HISTORIE_COMPONENT_ID_PREFIX;
  }

  /**
   * Lookup by the person's id, which may load the person first. A null result is not cached, so
   * the lookup runs again on every call for as long as no history exists. The toggle is only
   * adjusted when a history is found.
   */
  public WvpPersonendatenHistorie getPersonendatenHistorie() {
    if (this.personendatenHistorie == null) {
      this.personendatenHistorie = getAnwenderDaten().getAufstellungsversammlung()
          .getPersonendatenHistorieById(getPersonendaten().getId());

      if (Objects.nonNull(this.personendatenHistorie)) {
        this.personHistorieErreichbarkeitsanschriftToggleHandler
            .setCollapsed(this.personendatenHistorie
                .getErreichbarkeitsanschrift().isBlank());
      }
    }

    return this.personendatenHistorie;
  }

  public void setPersonendatenHistorie(
      final WvpPersonendatenHistorie personendatenHistorie) {
    this.personendatenHistorie = personendatenHistorie;
  }

  /**
   * Computed once and then held until reset. A history that appears or disappears later does not
   * change rendering before that.
   */
  public boolean isPersonendatenHistorieRendered() {
    if (this.personendatenHistorieRendered == null) {
      this.personendatenHistorieRendered =
          Objects.nonNull(getPersonendatenHistorie());
    }

    return this.personendatenHistorieRendered;
  }

  /**
   * The headline that marks the current data is only needed when a second panel, history or
   * custom, is shown next to it.
   */
  public boolean isPanelHeadlinePersonendatenAktuellRendered() {
    return isPersonendatenHistorieRendered() || isCustomPanelRendered();
  }

  public String getPanelHeadlinePersonendatenAktuell() {
    return getMessage("adressbuch.person.bearbeiten.separator.aktuell");
  }

  public boolean isPersonendatenLegendRendered() {
    return true;
  }

  /**
   * The order matters. The change flag is set before aktualisiereWarnungen so that warnings are
   * refreshed for an existing person. The user data is saved before reset clears the cached person
   * and the flags. Returning the own view id shows the page again without the history.
   */
  @Redirect
  public String deletePersonendatenHistorie() {
    getPersonendatenDAO().deleteHistorie(getPersonendatenHistorie().getId());
    this.personendatenHistorieChanged = true;
    aktualisiereWarnungen(getAnwenderDaten());
    saveAnwenderDaten();
    reset();
    return getViewId();
  }

  /**
   * Depends on isNeuePerson, which loads the person if needed so that the flag is valid.
   */
  public String getPageTitel() {
    if (isNeuePerson()) {
      return getMessage("adressbuch.person.hinzufuegen.page.title");
    }

    return getMessage("adressbuch.person.bearbeiten.page.title");
  }

  /** Erst nach dem Laden der Personendaten ist bekannt, ob die Person neu ist. */
  public boolean isNeuePerson() {
    getPersonendaten();
    return this.neuePerson;
  }

  /**
   * Same new-or-existing switch as the page title, using the header keys.
   */
  public String getPageHeader() {
    if (isNeuePerson()) {
      return getMessage("adressbuch.person.hinzufuegen.page.header");
    }

    return getMessage("adressbuch.person.bearbeiten.page.header");
  }

  @Redirect
  @Override
  public String cancel() {
    // Clears the cached state before the store is closed. Without this, the view-scoped bean would
    // keep the edited instance.
    reset();
    this.personendatenConversationStore.close();
    return super.cancel();
  }

  /**
   * The next getter calls reload the person and history and recompute rendering. The component id
   * caches and toggle handlers are kept. neuePerson is not cleared here, but the next person load
   * overwrites it.
   */
  public void reset() {
    this.personendaten = null;
    this.personChanged = false;

    this.personendatenHistorie = null;
    this.personendatenHistorieRendered = null;
    this.personendatenHistorieChanged = false;
    resetAnwenderDaten();
  }

  /**
   * Offering to keep the history only makes sense when the person was actually edited and a
   * history can be created for it.
   */
  private boolean isNeedsDialogKeepHistory() {
    return this.personChanged
        && isPersonendatenHistorieErzeugenMoeglich(getPersonendaten());
  }

  public String getDialogConfirmSaveComponentId() {
    return DIALOG_CONFIRM_SAVE_COMPONENT_ID;
  }

  public String getDialogConfirmSaveWidgetId() {
    return DIALOG_CONFIRM_SAVE_WIDGET_ID;
  }

  /**
   * First stage: if confirmation is needed, the dialog component is re-rendered and shown by
   * client script. Returning null keeps the user on the page, and the dialog then calls
   * confirmSave or confirmSaveMitHinweisEinstellungen. Otherwise the flow goes straight to the
   * second stage.
   */
  @Redirect
  @Override
  public String save() {
    if (isSaveNeedsConfirmation()) {
      PrimeFaces.current().ajax().update(DIALOG_CONFIRM_SAVE_COMPONENT_ID);
      PrimeFaces.current()
          .executeScript(
              "PF('" + DIALOG_CONFIRM_SAVE_WIDGET_ID + "').show();");
      return null;
    }

    return confirmSave();
  }

  /**
   * Because of short-circuit evaluation, the usage queries only run when the hint setting in the
   * application state is on.
   */
  private boolean isSaveNeedsConfirmation() {
    return this.getAnwenderDaten().getAnwendungZustand()
        .isShowHinweisPersonendatenUeberallAendern()
        && isPersonUsed();
  }

  /**
   * The checks stop at the first DAO that reports a reference. At most five queries run, and only
   * one runs when the person is already a Bewerber.
   */
  private boolean isPersonUsed() {
    final String personendatenId = this.getPersonendaten().getId();

    // Suche nach allen bekannten Anwendungsfällen
    return this.bewerberDAO
        .isBewerberMitPersonendatenIdVorhanden(personendatenId) ||
        this.aufstellungsversammlungBewerberDAO
            .isBewerberMitPersonendatenIdVorhanden(personendatenId) ||
        this.vertrauenspersonDAO
            .isVertrauenspersonMitPersonendatenIdVorhanden(
                personendatenId) ||
        this.aufstellungsversammlungVertrauenspersonDAO
            .isVertrauenspersonMitPersonendatenIdVorhanden(
                personendatenId) ||
        this.registrarDAO
            .isRegistrarMitPersonendatenIdVorhanden(personendatenId);
  }

  /**
   * Stores the hint settings chosen in the dialog before continuing, so a changed setting affects
   * later saves.
   */
  @Redirect
  public String confirmSaveMitHinweisEinstellungen() {
    saveHinweisEinstellungen();
    return confirmSave();
  }

  /**
   * Second stage: when the keep-history dialog is needed, it is opened and null keeps the page.
   * The dialog's answer then calls one of the two confirmSaveAnd... methods.
   */
  @Redirect
  public String confirmSave() {
    if (isNeedsDialogKeepHistory()) {
      openKeepHistoryDialog();
      return null;
    }

    return confirmSaveAndNotKeepPersonendatenHistorie();
  }

  @Override
  @Redirect
  public String confirmSaveAndNotKeepPersonendatenHistorie() {
    return confirmSaveInternal(false);
  }

  @Override
  @Redirect
  public String confirmSaveAndKeepPersonendatenHistorie() {
    return confirmSaveInternal(true);
  }

  /**
   * Changes are applied to the user data before super.save runs. Afterwards reset and close
   * discard the edited instance, so later access does not reuse it. The view id from super.save is
   * passed through.
   */
  protected String confirmSaveInternal(
      final boolean keepPersonendatenHistorie) {
    uebernehmeAenderungenInAnwenderDaten(keepPersonendatenHistorie);

    final String viewId = super.save();
    reset();
    this.personendatenConversationStore.close();
    return viewId;
  }

  /**
   * A blank person is skipped entirely, so nothing is persisted and no history is created. A new
   * history needs both the keep choice and a real edit to the person. The history fetched
   * afterwards is looked up again if none was cached, which may pick up one created in this step.
   */
  protected void uebernehmeAenderungenInAnwenderDaten(
      final boolean keepPersonendatenHistorie) {
    final WvpPersonendaten personendaten = getPersonendaten();
    if (personendaten.isNotBlank()) {
      // Eine neue Historie wird nur angelegt, wenn sie behalten werden soll
      // und die Personendaten verändert wurden.
      if (keepPersonendatenHistorie && this.personChanged) {
        getPersonendatenDAO()
            .createAndSetPersonendatenHistorieIfNotExists(personendaten.getId());
      }

      bereinigeStaatsangehoerigkeiten(personendaten);

      getPersonendatenDAO().persist(personendaten);

      // Bestehende Historie speichern, aber keine neue Historie anlegen!
      final WvpPersonendatenHistorie personendatenHistorie =
          getPersonendatenHistorie();
      bereinigeStaatsangehoerigkeiten(personendatenHistorie);
      getPersonendatenDAO()
          .persist(personendatenHistorie);
    }
  }

  /**
   * Null-tolerant because the history is absent for most persons.
   */
  private void bereinigeStaatsangehoerigkeiten(
      final WvpPersonendaten personendaten) {
    if (personendaten == null) {
      return;
    }

    personendaten.bereinigeStaatsangehoerigkeiten();
  }

  /**
   * A null result from save means a dialog was opened. The later confirmation then returns its own
   * view id, not VIEW_ID. Otherwise this page is opened again after the save.
   */
  @Redirect
  public String saveAndNext() {
    if (save() == null) {
      return null;
    } else {
      return VIEW_ID;
    }
  }

  /**
   * Skips both dialogs and always takes the keep-history path. A history is still only created
   * when personChanged is set. The returned view id is discarded.
   */
  public void savePerson() {
    confirmSaveAndKeepPersonendatenHistorie();
  }

  public ToggleHandler getPersonErreichbarkeitsanschriftToggleHandler() {
    return this.personErreichbarkeitsanschriftToggleHandler;
  }

  public ToggleHandler getPersonHistorieErreichbarkeitsanschriftToggleHandler() {
    return this.personHistorieErreichbarkeitsanschriftToggleHandler;
  }

  /**
   * Person autocomplete is switched off on this page. Accordingly, completion returns null and
   * selection does nothing.
   */
  @Override
  protected boolean isPersonendatenAutocompleteActive() {
    return false;
  }

  @Override
  protected List<WvpPersonendaten> completePersonendaten(
      final String query) {
    return null;
  }

  @Override
  protected void handleSelectPersonendatenAutocompleteEntry(
      final SelectEvent event) {
    // NOP not possible
  }

  /**
   * Gender is taken from the current person, falling back to the salutation, and never from the
   * history.
   */
  @Override
  protected WvpGeschlecht bestimmeGeschlechtZumFiltern() {
    return getPersonendaten().getGeschlechtOderGeschlechtAusAnrede();
  }

  /**
   * Routes a postcode selection to the address whose component id matches, either the current
   * person or the history. The Land is updated only for the Anschrift, and only when the
   * configuration records it. Hauptwohnsitz and Erreichbarkeitsanschrift get only postcode and
   * place. Unknown ids are ignored.
   */
  @Override
  protected void handleSelectPostleitzahlGemeindeEntry(
      final SelectEvent event) {
    switch (getCurrentComponentId()) {
    case "personAnschriftPostleitzahl":
      aktualisierePostleitzahlUndOrt(getPersonendaten().getAnschrift(),
          event);
      if (this.adressbuchKonfiguration.isAnschriftLandErfassen()) {
        aktualisiereLand(getPersonendaten().getAnschrift(), event);
      }
      break;
    case "personAufstellungsversammlungAnschriftPostleitzahl":
      aktualisierePostleitzahlUndOrt(
          getPersonendatenHistorie().getAnschrift(), event);
      if (this.adressbuchKonfiguration.isAnschriftLandErfassen()) {
        aktualisiereLand(getPersonendatenHistorie().getAnschrift(), event);
      }
      break;
    case "personHauptwohnsitzPostleitzahl":
      aktualisierePostleitzahlUndOrt(getPersonendaten().getHauptwohnsitz(),
          event);
      break;
    case "personAufstellungsversammlungHauptwohnsitzPostleitzahl":
      aktualisierePostleitzahlUndOrt(
          getPersonendatenHistorie().getHauptwohnsitz(), event);
      break;
    case "personErreichbarkeitsanschriftPostleitzahl":
      aktualisierePostleitzahlUndOrt(
          getPersonendaten().getErreichbarkeitsanschrift(), event);
      break;
    case "personAufstellungsversammlungErreichbarkeitsanschriftPostleitzahl":
      aktualisierePostleitzahlUndOrt(
          getPersonendatenHistorie().getErreichbarkeitsanschrift(), event);
      break;
    default:
      // NOP do nothing
    }
  }

  /**
   * The change is first recorded through anschriftChanged, which sets the person or history flag
   * by prefix. Then the Staat is written to the address matching the component id.
   */
  @Override
  public void staatChanged(final AjaxBehaviorEvent event) {
    anschriftChanged(event);

    switch (getCurrentComponentId()) {
    case "personAnschriftStaat":
      aktualisiereStaat(getPersonendaten().getAnschrift(), event);
      break;
    case "personAufstellungsversammlungAnschriftStaat":
      aktualisiereStaat(getPersonendatenHistorie().getAnschrift(), event);
      break;
    case "personHauptwohnsitzStaat":
      aktualisiereStaat(getPersonendaten().getHauptwohnsitz(), event);
      break;
    case "personAufstellungsversammlungHauptwohnsitzStaat":
      aktualisiereStaat(getPersonendatenHistorie().getHauptwohnsitz(),
          event);
      break;
    case "personErreichbarkeitsanschriftStaat":
      aktualisiereStaat(getPersonendaten().getErreichbarkeitsanschrift(),
          event);
      break;
    case "personAufstellungsversammlungErreichbarkeitsanschriftStaat":
      aktualisiereStaat(
          getPersonendatenHistorie().getErreichbarkeitsanschrift(), event);
      break;
    default:
      // NOP do nothing
    }
  }

  /**
   * Picks the address whose street is being typed and delegates to the overload taking that
   * address. An unknown component id yields an empty list rather than null.
   */
  @Override
  protected List<AdresseEntry> completeStrasse(final String query) {
    final List<AdresseEntry> result;

    switch (getCurrentComponentId()) {
    case "personAnschriftStrasse":
      result = completeStrasse(getPersonendaten().getAnschrift(), query);
      break;
    case "personAufstellungsversammlungAnschriftStrasse":
      result = completeStrasse(getPersonendatenHistorie().getAnschrift(),
          query);
      break;
    case "personHauptwohnsitzStrasse":
      result = completeStrasse(getPersonendaten().getHauptwohnsitz(), query);
      break;
    case "personAufstellungsversammlungHauptwohnsitzStrasse":
      result = completeStrasse(getPersonendatenHistorie().getHauptwohnsitz(),
          query);
      break;
    case "personErreichbarkeitsanschriftStrasse":
      result = completeStrasse(
          getPersonendaten().getErreichbarkeitsanschrift(), query);
      break;
    case "personAufstellungsversammlungErreichbarkeitsanschriftStrasse":
      result = completeStrasse(
          getPersonendatenHistorie().getErreichbarkeitsanschrift(), query);
      break;
    default:
      result = Collections.emptyList();
    }

    return result;
  }

  /**
   * Same dispatch as completeStrasse, for house numbers.
   */
  @Override
  protected List<AdresseEntry> completeHausnummer(final String query) {
    final List<AdresseEntry> result;

    switch (getCurrentComponentId()) {
    case "personAnschriftHausnummer":
      result = completeHausnummer(getPersonendaten().getAnschrift(), query);
      break;
    case "personAufstellungsversammlungAnschriftHausnummer":
      result =
          completeHausnummer(getPersonendatenHistorie().getAnschrift(), query);
      break;
    case "personHauptwohnsitzHausnummer":
      result = completeHausnummer(getPersonendaten().getHauptwohnsitz(), query);
      break;
    case "personAufstellungsversammlungHauptwohnsitzHausnummer":
      result = completeHausnummer(
          getPersonendatenHistorie().getHauptwohnsitz(), query);
      break;
    case "personErreichbarkeitsanschriftHausnummer":
      result = completeHausnummer(
          getPersonendaten().getErreichbarkeitsanschrift(), query);
      break;
    case "personAufstellungsversammlungErreichbarkeitsanschriftHausnummer":
      result = completeHausnummer(
          getPersonendatenHistorie().getErreichbarkeitsanschrift(), query);
      break;
    default:
      result = Collections.emptyList();
    }

    return result;
  }

  /**
   * Same dispatch as completeStrasse, for house number suffixes.
   */
  @Override
  protected List<AdresseEntry> completeHausnummerzusatz(final String query) {
    final List<AdresseEntry> result;

    switch (getCurrentComponentId()) {
    case "personAnschriftHausnummerzusatz":
      result =
          completeHausnummerzusatz(getPersonendaten().getAnschrift(), query);
      break;
    case "personAufstellungsversammlungAnschriftHausnummerzusatz":
      result = completeHausnummerzusatz(getPersonendatenHistorie().getAnschrift(),
          query);
      break;
    case "personHauptwohnsitzHausnummerzusatz":
      result =
          completeHausnummerzusatz(getPersonendaten().getHauptwohnsitz(), query);
      break;
    case "personAufstellungsversammlungHauptwohnsitzHausnummerzusatz":
      result = completeHausnummerzusatz(
          getPersonendatenHistorie().getHauptwohnsitz(), query);
      break;
    case "personErreichbarkeitsanschriftHausnummerzusatz":
      result = completeHausnummerzusatz(
          getPersonendaten().getErreichbarkeitsanschrift(), query);
      break;
    case "personAufstellungsversammlungErreichbarkeitsanschriftHausnummerzusatz":
      result = completeHausnummerzusatz(
          getPersonendatenHistorie().getErreichbarkeitsanschrift(), query);
      break;
    default:
      result = Collections.emptyList();
    }

    return result;
  }

  /**
   * Same dispatch as completeStrasse, for the Ortsteil.
   */
  @Override
  protected List<AdresseEntry> completeOrtsteil(final String query) {
    final List<AdresseEntry> result;

    switch (getCurrentComponentId()) {
    case "personAnschriftOrtsteil":
      result = completeOrtsteil(getPersonendaten().getAnschrift(), query);
      break;
    case "personAufstellungsversammlungAnschriftOrtsteil":
      result = completeOrtsteil(getPersonendatenHistorie().getAnschrift(),
          query);
      break;
    case "personHauptwohnsitzOrtsteil":
      result = completeOrtsteil(getPersonendaten().getHauptwohnsitz(), query);
      break;
    case "personAufstellungsversammlungHauptwohnsitzOrtsteil":
      result = completeOrtsteil(getPersonendatenHistorie().getHauptwohnsitz(),
          query);
      break;
    case "personErreichbarkeitsanschriftOrtsteil":
      result = completeOrtsteil(getPersonendaten().getErreichbarkeitsanschrift(),
          query);
      break;
    case "personAufstellungsversammlungErreichbarkeitsanschriftOrtsteil":
      result = completeOrtsteil(
          getPersonendatenHistorie().getErreichbarkeitsanschrift(), query);
      break;
    default:
      result = Collections.emptyList();
    }

    return result;
  }

  /**
   * Warnings are refreshed only for an existing person with edits to the person or the history. A
   * newly created person, however much it was edited, triggers no refresh. The field is read
   * directly, so the person must have been loaded first.
   */
  @Override
  protected void aktualisiereWarnungen(final WvpAnwenderDaten anwenderDaten) {
    if (!this.neuePerson
        && (this.personChanged || this.personendatenHistorieChanged)) {
      this.personendatenWarnungenAktualisierer
          .aktualisiereWarnungenFuerPersonendaten(getPersonendaten(),
              anwenderDaten);
    }
  }

  /**
   * Example: "personAufstellungsversammlungGeburtsname" matches the history prefix and marks the
   * history. "personGeburtsname" does not, so it marks the person.
   */
  @Override
  public void personendatenChanged(final AjaxBehaviorEvent event) {
    if (getCurrentComponentId().startsWith(getPersonHistorieComponentIdPrefix())) {
      this.personendatenHistorieChanged = true;
    } else {
      this.personChanged = true;
    }
  }

  /**
   * The event source must be a UIInput whose submitted value is a String, or the casts fail. The
   * raw submitted value is written to the model, not a converted one.
   */
  @Override
  public void updatePersonendaten(final AjaxBehaviorEvent event) {
    personendatenChanged(event);
    final UIInput uiInput = (UIInput) event.getSource();
    final String submittedValue = (String) uiInput.getSubmittedValue();
    aktualisiereModelUeberAktuellenFacesKontext(submittedValue);
  }

  /**
   * Only the two Geburtsname ids are supported. Any other id throws. The Optional guards the
   * history case, where getPersonendatenHistorie returns null if no history exists.
   */
  protected void aktualisiereModelUeberAktuellenFacesKontext(
      final String wert) {
    final String componentId = getCurrentComponentId();

    switch (componentId) {
    case "personGeburtsname":
      Optional.ofNullable(getPersonendaten())
          .ifPresent(p -> p.setGeburtsname(wert));
      break;

    case "personAufstellungsversammlungGeburtsname":
      Optional.ofNullable(getPersonendatenHistorie())
          .ifPresent(p -> p.setGeburtsname(wert));
      break;

    default:
      throw new UnsupportedOperationException("Setzen des Wertes " +
          "f\u00fcr die Komponente mit der ID '" + componentId +
          "' wird nicht unterst\u00fctzt.");
    }
  }

  /**
   * Validation settings for this page: no errors are shown on first load, titles are validated,
   * and first names are not checked for completeness.
   */
  @Override
  public boolean isShowValidationErrorsOnLoad() {
    return false;
  }

  @Override
  public boolean isValidateTitel() {
    return true;
  }

  @Override
  public boolean isValidateVornamenVollstaendig() {
    return false;
  }

  /**
   * Every address edit counts as a person or history change, routed by the same prefix rule.
   */
  @Override
  public void anschriftChanged(final AjaxBehaviorEvent event) {
    personendatenChanged(event);
  }

  /**
   * Always false here, so the "current data" headline depends only on whether a history exists.
   */
  public boolean isCustomPanelRendered() {
    return false;
  }

  /**
   * The save-and-next button is offered only for new persons. It reads the field directly, so it
   * relies on the person having been loaded.
   */
  public boolean isBtnSaveAndNextRendered() {
    return this.neuePerson;
  }
}
