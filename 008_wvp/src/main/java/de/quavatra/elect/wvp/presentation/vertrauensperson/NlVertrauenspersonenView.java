/*
 * Specializes VertrauenspersonenView for the page /vertrauensperson/vertrauenspersonen.xhtml. It
 * decides per person whether a deputy entry is required, and it caps how many deputies can be
 * added. Before the inherited save runs, it splits name parts for the main record and for every
 * deputy record.
 */
package de.quavatra.elect.wvp.presentation.vertrauensperson;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.presentation.NlPersonendatenEditView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

@Specializes
@ViewScoped
@View(viewId = "/vertrauensperson/vertrauenspersonen.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlVertrauenspersonenView extends VertrauenspersonenView implements NlPersonendatenEditView {

    /**
     * Checked by isAddVertreterRendered. Once five deputies exist, the add control is hidden, but
     * removal stays available while editable.
     */
    private static final int MAX_STELLVERTRETENDE_VERTRAUENSPERSONEN = 5;

    @Override
    public boolean isStellvertretendeVertrauenspersonRequired(final WvpVertrauensperson vertrauensperson) {
        // A non-null person needs a deputy exactly when its data is not blank for the current user
        // data. Null falls back to the inherited rule.
        if (vertrauensperson != null) {
            return vertrauensperson.isNotBlank(getAnwenderDaten(), false);
        } else {
            return super.isStellvertretendeVertrauenspersonRequired(vertrauensperson);
        }
    }

    /**
     * This parameterless variant always reports that no deputy is required.
     */
    protected boolean isStellvertretendeVertrauenspersonRequired() {
        return false;
    }

    public boolean isAddVertreterRendered() {
        // For example, an editable form with 4 deputies gives true, and with 5 deputies gives
        // false.
        return !isReadonly() && getAnzahlStellvertretendeVertrauenspersonen() < MAX_STELLVERTRETENDE_VERTRAUENSPERSONEN;
    }

    public boolean isRemoveVertreterRendered() {
        return !isReadonly();
    }

    @Override
    protected String confirmSaveInternal(final boolean keepPersonendatenHistorie) {
        // Splitting runs on the transient person data first, so the inherited save sees the split
        // values.
        splitTussenvoegselIfRequested(getVertrauensperson().getPersonendatenTransient());
        for (final WvpVertrauensperson stellvVertrauensperson : getStellvertretendeVertrauenspersonen()) {
            splitTussenvoegselIfRequested(stellvVertrauensperson.getPersonendatenTransient());
        }
        return super.confirmSaveInternal(keepPersonendatenHistorie);
    }

}
