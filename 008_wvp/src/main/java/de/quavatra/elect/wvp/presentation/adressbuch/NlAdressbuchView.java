/*
 * Specializes the address book view for Dutch elections. It fixes which person-data fields are
 * shown, and it blocks adding the selected persons to the list when nothing is selected or when
 * the selection would exceed the election's maximum number of list positions.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

import java.util.ArrayList;
import java.util.List;

@Specializes
@ViewScoped
@View(viewId = "/adressbuch/adressbuch.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlAdressbuchView extends AdressbuchView {

	/**
	 * Built lazily on the first call and then cached in the inherited field. Every id is derived
	 * from the same component id prefix, and person-data fields not added here are not rendered.
	 */
	protected List<String> getRenderedComponentIds() {
		if (renderedComponentIds == null) {
			renderedComponentIds = new ArrayList<>();
			renderedComponentIds.add(PersonendatenComponentIds.getVornamenVollstaendigId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getVornameId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getNamensbestandteileId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getFamiliennameId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getGeschlechtId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getGeburtsdatumId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getPersonenkennungId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getAnschriftOrtId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getAnschriftStaatId(getPersonendatenComponentIdPrefix()));
			renderedComponentIds.add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(getPersonendatenComponentIdPrefix()));
		}
		return renderedComponentIds;
	}

	public boolean isSelectedPersonAddDisabled() {
		if (getSelectedEntries().isEmpty()) {
			return true;
		}
		// Example: with a maximum of 50 and 48 candidates already listed, 3 selected gives 50 <
		// 51, so adding is disabled. With 2 selected, 50 < 50 is false, so adding is enabled. A
		// maximum of 0 or less imposes no limit, which leaves an empty selection as the only
		// blocker.
		final long maxAnzahlListenpositionen = wahlDAO.getMaxAnzahlListenpositionen();
		return maxAnzahlListenpositionen > 0
				&& maxAnzahlListenpositionen < (getSelectedEntries().size() + statusErmittler.getAnzahlBewerberOnListe());
	}
}
