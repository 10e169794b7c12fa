/*
 * Normalises postal codes typed into a JSF input. getAsObject passes the raw value to
 * formatPostleitzahl, which asks isNiederlande whether the contact address of the conversation's
 * list position lies in the default state. That lookup walks from the list position to the
 * applicant and then to its nomination personal data. A Dutch-shaped code gets its space from
 * NlAnschriftFormatter; any other code loses all whitespace.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenpositionConversationStore;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

@Specializes
public class NlAnschriftConverter extends AnschriftConverter {

    @Inject
    private transient ListenpositionConversationStore listenpositionConversationStore;
    @Inject
    private BewerberDAO bewerberDAO;
    @Inject
    private NlAnschriftFormatter nlAnschriftFormatter;

    public String formatPostleitzahl(final String postleitzahl) {
        if (postleitzahl == null) {
            return "";
        }

        // Only a trimmed value of four digits, at most one whitespace and two letters gets a
        // space, e.g. "1234ab" becomes "1234 ab" with its case kept, while "12 345" falls through
        // and becomes "12345".
        if (isNiederlande() && postleitzahl.trim().matches("^[0-9]{4}\\s{0,1}[a-zA-Z]{2}$")) {
            return nlAnschriftFormatter.insertWhitespace(postleitzahl.trim());
        }

        return StringUtils.deleteWhitespace(postleitzahl);
    }

    protected boolean isNiederlande() {
        final WvpStaatEntity staatEntity = Optional.ofNullable(listenpositionConversationStore.getListenposition())
                                                   .map(WvpListenposition::getBewerberId)
                                                   .map(bewerberDAO::findBewerberById)
                                                   .map(bewerber -> bewerber.getPersonendatenWahlvorschlag(bewerberDAO.getAnwenderDaten()))
                                                   .map(WvpPersonendaten::getErreichbarkeitsanschrift)
                                                   .map(WvpAnschrift::getStaatEntity)
                                                   .orElse(null);
        // A missing link anywhere in the lookup chain, such as no list position in the
        // conversation, counts as the default state.
        return staatEntity == null || staatEntity.isDefaultStaat();
    }

    /**
     * A null submitted value yields an empty string rather than null.
     */
    public Object getAsObject(FacesContext facesContext, UIComponent component, String value) {
        return formatPostleitzahl(value);
    }
}
