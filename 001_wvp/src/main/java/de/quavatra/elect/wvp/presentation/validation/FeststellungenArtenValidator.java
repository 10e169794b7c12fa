/*
 * A JSF validator that checks whether enough WvpFeststellungArt entries were selected. validate
 * takes the selected array and the Boolean component attribute "gemeinsamerWahlvorschlag". When
 * both are present, it calls isArtDerStimmberechtigungUnvollstaendig, which compares the array
 * length with the size of the list NiederschriftKonfiguration returns for that flag. A shorter
 * selection raises a ValidatorException with a localized error.
 */
package de.quavatra.elect.wvp.presentation.validation;

import static java.util.Objects.nonNull;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.NiederschriftKonfiguration;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpFeststellungArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.List;

@Named(FeststellungenArtenValidator.COMPONENT_NAME)
public class FeststellungenArtenValidator implements Validator, Serializable {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "feststellungenArtenValidator";

    @Inject
    private transient NiederschriftKonfiguration niederschriftKonfiguration;

    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext aFacesContext, UIComponent aUiComponent, Object aArtDerFeststellungDerStimmberechtigungMehrfach)
                    throws ValidatorException {
        // When set, this attribute must be a Boolean, because the condition below casts it.
        Object gemeinsamerWahlvorschlag = aUiComponent.getAttributes().get("gemeinsamerWahlvorschlag");

        // If either input is null, validation is skipped. The && short-circuits, so the casts and
        // the configuration lookup run only when both inputs are present.
        if (nonNull(aArtDerFeststellungDerStimmberechtigungMehrfach) && nonNull(gemeinsamerWahlvorschlag)
                        && isArtDerStimmberechtigungUnvollstaendig((WvpFeststellungArt[]) aArtDerFeststellungDerStimmberechtigungMehrfach,
                                        ((Boolean) gemeinsamerWahlvorschlag).booleanValue())) {

            // The localized text gets a trailing period and is used as both summary and detail.
            String detail = messages.lokalisiere(WvpWarnungDetail.FESTSTELLUNGEN_ARTEN_UNVOLLSTAENDIG) + ".";
            FacesMessage facesMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR, detail, detail);
            throw new ValidatorException(facesMessage);
        }
    }

    /**
     * Weniger ausgewählte Feststellungsarten als die zu erfassenden gelten als unvollständig.
     */
    public boolean isArtDerStimmberechtigungUnvollstaendig(WvpFeststellungArt[] aArtDerFeststellungDerStimmberechtigungMehrfach,
                                                           boolean aGemeinsamerWahlvorschlag) {
        // Only counts are compared, not which kinds were chosen. With three configured kinds, two
        // selected entries return true, and three or more return false, even if duplicates or
        // unlisted kinds make up the number.
        List<WvpFeststellungArt> feststellungsartenZuErfassen =
                        niederschriftKonfiguration.getFeststellungsartenZuErfassen(aGemeinsamerWahlvorschlag);
        return aArtDerFeststellungDerStimmberechtigungMehrfach.length < feststellungsartenZuErfassen.size();
    }
}
