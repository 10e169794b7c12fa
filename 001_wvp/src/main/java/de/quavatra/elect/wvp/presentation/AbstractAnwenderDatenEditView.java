/*
 * Drives save and cancel for user-data edit forms and decides which buttons are shown and how the
 * cancel button is labelled. A save from a read-only view is refused and the user stays on the
 * page, but only when the persistence store is in read-only mode or the data is finalised;
 * otherwise warnings are updated, the data saved and the overview returned.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

public abstract class AbstractAnwenderDatenEditView extends AbstractAnwenderDatenView {

	public static final String FORM_COMPONENT_ID = "anwenderDatenEditForm";

	public String getFormComponentId() {
		return FORM_COMPONENT_ID;
	}

	@Redirect
	public String save() {

		if (isReadonly()) {
			// Read-only mode is checked before finalisation, so a user affected by both sees only
			// the read-only error. If neither applies, saving goes ahead even though the view is
			// read-only.
			if (persistenceStore.isReadonlyModus(principal.getCredentials())) {
				addErrorMessage("save.error.readonly");
				return getViewId();
			}
			if (getAnwenderDaten().getFinalisierenStatus().isFinalisiert()) {
				addErrorMessage("save.error.finalisiert");
				return getViewId();
			}
		}

		// Warnings are recomputed before saving so that saveAnwenderDaten works with the current
		// warning state.
		aktualisiereWarnungen(getAnwenderDaten());
		saveAnwenderDaten();
		addSaveSuccessMessage();
		return getParentViewId();
	}

	protected void addSaveSuccessMessage() {
		addInfoMessage("save.success");
	}

	@Redirect
	public String cancel() {
		// Unsaved changes are discarded before leaving for the parent view.
		resetAnwenderDaten();
		return getParentViewId();
	}

	public boolean isBtnSaveRendered() {
		return !isReadonly();
	}

	public boolean isBtnCancelRendered() {
		return true;
	}

	public String getBtnCancelLabel() {
		// In read-only mode the button only navigates away, so it is labelled "back" instead of
		// "cancel".
		if (isReadonly()) {
			return getMessage("back");
		}
		return getMessage("cancel");
	}

	protected String getParentViewId() {
		return "/uebersicht/uebersicht.xhtml";
	}

	protected abstract void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten);

	/**
	 * Gibt zurück, ob beim Öffnen der View Validierungsfehler angezeigt werden sollen.
	 *
	 * @return Anzeigen von Validierungsfehlern beim Öffnen der View
	 */
	public abstract boolean isShowValidationErrorsOnLoad();

}
