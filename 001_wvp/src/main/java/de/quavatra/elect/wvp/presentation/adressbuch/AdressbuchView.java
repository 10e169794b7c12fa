/*
 * Backs the address book page as a view-scoped JSF bean: it turns the user's stored Personendaten
 * into AdressbuchEntry rows, sorts them, and caches the list until reset clears it. Configuration
 * flags decide which person form fields the page renders. Adding or editing a person goes through
 * the conversation store and redirects to the edit page. Deleting takes two steps: one method
 * remembers the target or the selection and opens a PrimeFaces confirm dialog, then a confirm
 * method removes the data, saves the user data and calls reset so the next render rebuilds the
 * table from the saved state.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.StringUtil;
import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchCsvExporter;
import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchKonfiguration;
import de.quavatra.elect.wvp.business.formatter.control.PersonendatenFormatter;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenConversationStore;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.model.StreamedContent;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named("adressbuchView")
@View(viewId = AdressbuchView.VIEW_ID,
        useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class AdressbuchView extends AbstractAdressbuchView {

	/**
	 * Returned by getViewId, and by editPersonendaten when the id is null, so the user stays on
	 * this page.
	 */
	public static final String VIEW_ID = "/adressbuch/adressbuch.xhtml";
	public static final String COMPONENT_NAME = "adressbuchView";

	private static final String FORM_COMPONENT_ID = "frmAdressbuch";
	public static final String DATA_TABLE_WIDGET_VAR = "adressbuchDataTableWidget";
	private static final String DIALOG_CONFIRM_DELETE_COMPONENT_ID = "dlgConfirmDelete";
	private static final String DIALOG_CONFIRM_DELETE_WIDGET_ID = "dlgConfirmDeleteWgt";
	private static final String DIALOG_CONFIRM_DELETE_SELECTED_COMPONENT_ID = "dialogConfirmDeleteSelectedComponentId";
	private static final String DIALOG_CONFIRM_DELETE_SELECTED_WIDGET_ID = "dialogConfirmDeleteSelectedWidgetId";

	@Inject
	private transient PersonendatenConversationStore personendatenConversationStore;
	@Inject
	private transient PersonendatenFormatter personendatenFormatter;
	@Inject
	private transient AdressbuchCsvExporter adressbuchCsvExporter;
	@Inject
	protected transient StatusErmittler statusErmittler;
	@Inject
	private transient AdressbuchKonfiguration adressbuchKonfiguration;

	/**
	 * Sorted table rows. A null value means the next getAdressbuchEntries call rebuilds the list;
	 * reset sets it back to null after each deletion.
	 */
	private List<AdressbuchEntry> adressbuchEntries;

	protected List<String> renderedComponentIds;
	/**
	 * Holds the entry between deletePersonendaten opening the dialog and
	 * confirmDeletePersonendaten removing it. Meanwhile getDeleteConfirmMessage and
	 * getBtnDeleteLabel read it to build the dialog text.
	 */
	private AdressbuchEntry selectedAdressbuchEntry;
	private transient List<AdressbuchEntry> selectedEntries;
	/**
	 * Both edit-button values are cached on first read, so the readonly state is evaluated once
	 * per view; reset does not clear them.
	 */
	private String btnEditIconClass;
	private String btnEditTooltip;
	/**
	 * While false, the multi-delete button only switches selection mode on; the confirm dialog can
	 * open only while it is true.
	 */
	private boolean multipleDeletionActive;

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
		final DefaultMenuItem adressbuchItem = new DefaultMenuItem();
		adressbuchItem.setValue(getMessages().getMessageForMessageKey("adressbuch.page.title"));
		adressbuchItem.setUrl("#");
		breadcrumbsModel.getElements().add(adressbuchItem);
	}

	/**
	 * Wird auf der Seite adressbuch.xhtml in den einzelnen Formularelement der
	 * Personendaten verwendet, um das Rendering dieser Elemente in Abhängigkeit von Konfiguration.
	 */
	public boolean isRendered(final String componentId) {
		// The id list is built on the first call and kept for the view, so a configuration change
		// after that first call is not seen here.
		return getRenderedComponentIds().contains(componentId);
	}

	protected List<String> getRenderedComponentIds() {
		if (renderedComponentIds == null) {
			renderedComponentIds = new ArrayList<>();
			// Each call appends a component id only when its predicate holds for the injected
			// configuration.
			addIfTrue(AdressbuchKonfiguration::isTitelErfassen, PersonendatenComponentIds::getTitelId);
			addIfTrue(AdressbuchKonfiguration::isNamensbestandteileErfassen,
					PersonendatenComponentIds::getNamensbestandteileId);
			addIfTrue(AdressbuchKonfiguration::isFamiliennameErfassen,
					PersonendatenComponentIds::getFamiliennameId);
			addIfTrue(AdressbuchKonfiguration::isVornamenVollstaendigErfassen,
					PersonendatenComponentIds::getVornamenVollstaendigId);
			// The single Vorname field renders only when full first names are not captured, so the
			// two first-name fields never render together.
			addIfTrue(konfiguration -> !konfiguration.isVornamenVollstaendigErfassen()
							&& konfiguration.isVornameErfassen(),
					PersonendatenComponentIds::getVornameId);
			addIfTrue(AdressbuchKonfiguration::isGeschlechtErfassen,
					PersonendatenComponentIds::getGeschlechtId);
			addIfTrue(AdressbuchKonfiguration::isGeburtsdatumErfassen,
					PersonendatenComponentIds::getGeburtsdatumId);
			addIfTrue(AdressbuchKonfiguration::isStaatsangehoerigkeitErfassen,
					PersonendatenComponentIds::getStaatsangehoerigkeitId);
			// One Anschrift flag controls all three address fields: street, postcode and town.
			addIfTrue(AdressbuchKonfiguration::isAnschriftErfassen,
					PersonendatenComponentIds::getAnschriftStrasseId);
			addIfTrue(AdressbuchKonfiguration::isAnschriftErfassen,
					PersonendatenComponentIds::getAnschriftPostleitzahlId);
			addIfTrue(AdressbuchKonfiguration::isAnschriftErfassen,
					PersonendatenComponentIds::getAnschriftOrtId);
		}
		return renderedComponentIds;
	}

	/**
	 * Applies the id function to the fixed prefix "person" from getPersonendatenComponentIdPrefix,
	 * so the ids match the page's person form components.
	 */
	private void addIfTrue(final Predicate<AdressbuchKonfiguration> konfigurationFunction,
	                       final Function<String, String> componentIdFunction) {
		if (konfigurationFunction.test(adressbuchKonfiguration)) {
			renderedComponentIds.add(componentIdFunction.apply(getPersonendatenComponentIdPrefix()));
		}
	}

	public String getPersonendatenComponentIdPrefix() {
		return "person";
	}

	public String getFormComponentId() {
		return FORM_COMPONENT_ID;
	}

	public String getDataTableWidgetVar() {
		return DATA_TABLE_WIDGET_VAR;
	}

	public String getDialogConfirmDeleteComponentId() {
		return DIALOG_CONFIRM_DELETE_COMPONENT_ID;
	}

	public String getDialogConfirmDeleteWidgetId() {
		return DIALOG_CONFIRM_DELETE_WIDGET_ID;
	}

	public String getDialogConfirmDeleteSelectedComponentId() {
		return DIALOG_CONFIRM_DELETE_SELECTED_COMPONENT_ID;
	}

	public String getDialogConfirmDeleteSelectedWidgetId() {
		return DIALOG_CONFIRM_DELETE_SELECTED_WIDGET_ID;
	}

	public List<AdressbuchEntry> getAdressbuchEntries() {
		if (adressbuchEntries == null) {
			// Sorts by the normalized Familienname, ignoring case, with null keys last. For
			// example, the normalized keys "albers", null and "Schmidt" come out as albers,
			// Schmidt, null.
			adressbuchEntries = getAnwenderDaten().getPersonendaten().stream()
					.map(AdressbuchEntry::new)
					.sorted(Comparator.comparing(
							entry -> normalizeForSorting(entry.getPersonendaten().getFamilienname()),
							Comparator.nullsLast(String::compareToIgnoreCase)
					))
					.collect(Collectors.toList());
		}

		return adressbuchEntries;
	}

	@Redirect
	public String addPersonendaten() {
		// Closes any open conversation first, so the edit page starts without a previously
		// selected person.
		if (personendatenConversationStore.isSelected()) {
			personendatenConversationStore.close();
		}
		return "/adressbuch/person-bearbeiten.xhtml";
	}

	@Redirect
	public String editPersonendaten(final AdressbuchEntry adressbuchEntry) {
		return editPersonendaten(adressbuchEntry.getPersonendatenId());
	}

	@Redirect
	public String editPersonendaten(final String personendatenId) {
		// A null id means no person to edit, so the method returns this page's view id instead of
		// opening the editor.
		if (personendatenId == null) {
			return getViewId();
		}
		// The conversation must be started before the id is stored in it, so the edit page can
		// read which person to load.
		personendatenConversationStore.start();
		personendatenConversationStore.setPersonendatenId(personendatenId);
		return "/adressbuch/person-bearbeiten.xhtml";
	}

	public String getBtnEditIconClass() {
		if (btnEditIconClass == null) {
			btnEditIconClass = ermittleBtnEditIconClass();
		}
		return btnEditIconClass;
	}

	/**
	 * In readonly mode the edit button becomes a search icon, and its tooltip switches to the
	 * finalised wording.
	 */
	private String ermittleBtnEditIconClass() {
		if (isReadonly()) {
			return "fa fa-search";
		}
		return "fa fa-pencil";
	}

	public String getBtnEditTooltip() {
		if (btnEditTooltip == null) {
			btnEditTooltip = ermittleBtnEditTooltip();
		}
		return btnEditTooltip;
	}

	private String ermittleBtnEditTooltip() {
		if (isReadonly()) {
			return getMessage("adressbuch.action.edit.finalisiert");
		}
		return getMessage("adressbuch.action.edit");
	}

	public boolean isBtnAddPersonRendered() {
		return !isReadonly();
	}

	public boolean isBtnDeleteSelectedPersonenRendered() {
		return !isReadonly();
	}

	public boolean isBtnDeleteRendered() {
		return !isReadonly();
	}

	public void deletePersonendaten(final AdressbuchEntry adressbuchEntry) {
		// The delete action refuses readonly data on the server side as well, not only by hiding
		// the button.
		if (isReadonly()) {
			addErrorMessage("delete.error.finalisiert");
			return;
		}
		selectedAdressbuchEntry = adressbuchEntry;
		// The dialog is updated before the show script runs, so its message and button label
		// re-render for the newly selected entry.
		PrimeFaces.current().ajax().update(DIALOG_CONFIRM_DELETE_COMPONENT_ID);
		PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_DELETE_WIDGET_ID + "').show();");
	}

	/**
	 * Öffnet den Dialog zur Bestätigung der Löschaktion für die ausgewählten Einträge,
	 * sofern die Funktionalität zur Mehrfachselektion aktiviert ist.
	 * Falls die Funktionalität inaktiv ist, wird diese lediglich aktiviert.
	 */
	public void deleteSelectedPersonendaten() {
		if (isReadonly()) {
			addErrorMessage("delete.error.finalisiert");
			return;
		}
		// Three cases: mode off switches it on; mode on with an empty selection switches it off,
		// matching the "cancel" label; mode on with a selection opens the confirm dialog and
		// leaves the mode on.
		if (multipleDeletionActive && !getSelectedEntries().isEmpty()) {
			PrimeFaces.current().ajax().update(DIALOG_CONFIRM_DELETE_SELECTED_COMPONENT_ID);
			PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_DELETE_SELECTED_WIDGET_ID + "').show();");
		} else {
			multipleDeletionActive = !multipleDeletionActive;
		}
	}

	public String getDeleteSelectedLabel() {
		if (!multipleDeletionActive) {
			return getMessage("adressbuch.action.delete.multiple");
		}
		// The label mirrors the three states of deleteSelectedPersonendaten and shows the
		// selection count once entries are chosen.
		if (getSelectedEntries().isEmpty()) {
			return getMessage("cancel");
		}
		return getMessage("adressbuch.action.delete.selected", getSelectedEntries().size());
	}

	public String getDeleteSelectedConfirmMessage() {
		final List<String> personsInUse = getSelectedPersonsInUse();
		if (personsInUse.isEmpty()) {
			return getMessage("adressbuch.action.delete.selected.confirm.message",
					getSelectedEntries().size());
		} else {
			// At most five names are shown, joined with "; ". With seven persons in use, only the
			// first five appear.
			final String persons = personsInUse.stream()
					.limit(5)
					.collect(Collectors.joining("; "));
			return getMessage("adressbuch.action.delete.selected.confirm.message.person",
					persons);
		}
	}

	public String getBtnDeleteSelectedLabel() {
		String msgKey = "delete";
		if (!getSelectedPersonsInUse().isEmpty()) {
			msgKey = "adressbuch.action.delete.person";
		}
		return getMessage(msgKey);
	}

	/**
	 * Formats the names of the selected entries whose id any DAO still reports as referenced. Each
	 * entry may query up to five DAOs, and both the label and the message getters call this on
	 * every render.
	 */
	private List<String> getSelectedPersonsInUse() {
		return getSelectedEntries().stream()
				.filter(entry -> isPersonUsed(entry.getPersonendatenId()))
				.map(AdressbuchEntry::getPersonendaten)
				.map(personendatenFormatter::formatName)
				.collect(Collectors.toList());
	}

	public void confirmDeleteAllSelected() {
		final List<WvpPersonendaten> selectedPersonendaten = getSelectedPersonendaten();
		// An empty selection does nothing, and the mode stays active.
		if (!selectedPersonendaten.isEmpty()) {
			for (final WvpPersonendaten selectedEntry : selectedPersonendaten) {
				entfernePersonendaten(selectedEntry);
			}
			final int size = selectedPersonendaten.size();
			// One deleted person uses the single-person success key; for example, three use the
			// "selected" key with the count 3.
			if (size == 1) {
				addInfoMessage("adressbuch.action.delete.person.success", size);
			} else {
				addInfoMessage("adressbuch.action.delete.selected.success", size);
			}
			// Data is saved before reset, so the rebuilt list reflects the removals;
			// multi-selection mode is then switched off.
			saveAnwenderDaten();
			reset();
			multipleDeletionActive = false;
		}
	}

	public boolean isMultipleDeletionActive() {
		return multipleDeletionActive;
	}

	public void confirmDeletePersonendaten() {
		// Guards against a confirm arriving without a preceding deletePersonendaten, or after
		// reset has cleared the entry.
		if (selectedAdressbuchEntry == null) {
			return;
		}
		entfernePersonendaten(selectedAdressbuchEntry.getPersonendaten());
		addInfoMessage("adressbuch.action.delete.person.success");
		saveAnwenderDaten();
		reset();
	}

	public String getDeleteConfirmMessage() {
		String msgKey = "adressbuch.action.delete.confirm.message";
		// The default name is used when no entry is selected or its formatted name is blank. A
		// person still in use switches to the "person" message key.
		String name = getMessage("adressbuch.action.delete.person.default.name");
		if (selectedAdressbuchEntry != null) {
			final String personendatenName = personendatenFormatter
					.formatName(selectedAdressbuchEntry.getPersonendaten());
			if (StringUtils.isNotBlank(personendatenName)) {
				name = personendatenName;
			}

			final String personendatenId = selectedAdressbuchEntry.getPersonendatenId();
			if (isPersonUsed(personendatenId)) {
				msgKey = "adressbuch.action.delete.confirm.message.person";
				name = personendatenName;
			}
		}
		return getMessage(msgKey, name);
	}

	public String getBtnDeleteLabel() {
		String msgKey = "delete";
		if (selectedAdressbuchEntry != null) {
			final String personendatenId = selectedAdressbuchEntry.getPersonendatenId();
			if (isPersonUsed(personendatenId)) {
				msgKey = "adressbuch.action.delete.person";
			}
		}
		return getMessage(msgKey);
	}

	private boolean isPersonUsed(final String personendatenId) {
		// The checks stop at the first DAO that reports the id as referenced.
		return bewerberDAO.isBewerberMitPersonendatenIdVorhanden(personendatenId)
				|| aufstellungsversammlungBewerberDAO.isBewerberMitPersonendatenIdVorhanden(personendatenId)
				|| vertrauenspersonDAO.isVertrauenspersonMitPersonendatenIdVorhanden(personendatenId)
				|| aufstellungsversammlungVertrauenspersonDAO.isVertrauenspersonMitPersonendatenIdVorhanden(personendatenId)
				|| registrarDAO.isRegistrarMitPersonendatenIdVorhanden(personendatenId);
	}

	/**
	 * Clears the row cache and both selections so the next render reloads them; the rendered-id
	 * and edit-button caches stay as they are.
	 */
	public void reset() {
		adressbuchEntries = null;
		selectedAdressbuchEntry = null;
		selectedEntries = null;
		super.resetAnwenderDaten();
	}

	public boolean isBtnAdressbuchCsvExportierenRendered() {
		return true;
	}

	public StreamedContent adressbuchCsvExportieren() {
		return adressbuchCsvExporter.getPersonendatenCsvExport();
	}

	public boolean isBtnAdressbuchCsvImportierenRendered() {
		return !isReadonly();
	}

	@Redirect
	public String adressbuchCsvImportieren() {
		return "/adressbuch/adressbuch-importieren.xhtml";
	}

	public List<AdressbuchEntry> getSelectedEntries() {
		// Created lazily so callers never receive null; the setter can replace the list with the
		// table's selection.
		if (selectedEntries == null) {
			selectedEntries = new ArrayList<>();
		}
		return selectedEntries;
	}

	public void setSelectedEntries(final List<AdressbuchEntry> selectedEntries) {
		this.selectedEntries = selectedEntries;
	}

	public List<WvpPersonendaten> getSelectedPersonendaten() {
		return getSelectedEntries().stream()
				.map(AdressbuchEntry::getPersonendaten)
				.collect(Collectors.toList());
	}

	public boolean isSelectedPersonAddDisabled() {
		return getSelectedEntries().isEmpty();
	}

	public String normalizeForSorting(final String str) {
		return StringUtil.normalizeForSorting(str);
	}

	/**
	 * Ermittelt, ob Hilfetexte zum Adressbuch angezeigt werden sollen.
	 *
	 * @return true, wenn die Hilfe im Adressbuch beim Laden der Seite initial angezeigt werden soll, sonst false.
	 */
	public boolean isShowHilfeOnLoad() {
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		// Without user data the help stays hidden and nothing is saved.
		if (anwenderDaten == null) {
			return false;
		}
		final boolean showHilfeOnLoad = anwenderDaten.getAnwendungZustand().isShowAdressbuchHilfe();
		// The help shows only once: the first call that sees the flag true clears it and saves, so
		// later calls return false.
		if (showHilfeOnLoad) {
			anwenderDaten.getAnwendungZustand().setShowAdressbuchHilfe(false);
			saveAnwenderDaten();
		}
		return showHilfeOnLoad;
	}
}
