/*
 * A JSF validator that checks the validated number by means of the ParitaetsangabenAttribut given
 * as a component attribute. validate needs the value plus four attributes: that
 * ParitaetsangabenAttribut, a WvpAufstellungsversammlung, WvpAnwenderDaten and a seat count. It
 * returns quietly if any of them is null. Otherwise it lets plausibilisiere fill a new warning
 * list, passing along the injected ParitaetsangabenValidator. All collected warnings are then
 * joined into one error message.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.validation.control.ParitaetsangabenValidator;
import de.quavatra.elect.wvp.business.validation.control.ParitaetsangabenValidator.ParitaetsangabenAttribut;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Named(ParitaetsangabePlausibelValidator.COMPONENT_NAME)
public class ParitaetsangabePlausibelValidator implements Validator, Serializable {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "paritaetsangabePlausibelValidator";

    @Inject
    private transient ParitaetsangabenValidator paritaetsangabenValidator;

    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext aFacesContext, UIComponent aUiComponent, Object anzahlListenbewerber)
        throws ValidatorException {
        // The casts below fix the expected attribute types: ParitaetsangabenAttribut,
        // WvpAufstellungsversammlung, WvpAnwenderDaten and Long.
        Object pParitaetsangabenAttributObj = aUiComponent.getAttributes().get("paritaetsangabenAttribut");
        Object pAufstellungsversammlungObj = aUiComponent.getAttributes().get("aufstellungsversammlung");
        Object pAnwenderDatenObj = aUiComponent.getAttributes().get("anwenderDaten");
        Object pAnzahlSitzeImWahlgebietObj = aUiComponent.getAttributes().get("anzahlSitzeImWahlgebiet");

        if (Objects.isNull(anzahlListenbewerber) || Objects.isNull(pParitaetsangabenAttributObj) || Objects
            .isNull(pAufstellungsversammlungObj) || Objects.isNull(pAnwenderDatenObj) || Objects
            .isNull(pAnzahlSitzeImWahlgebietObj)) {
            return;
        }

        // The value must already be an Integer here; a Long or a String throws ClassCastException.
        final Integer anzahl = (Integer) anzahlListenbewerber;
        final ParitaetsangabenAttribut paritaetsangabenAttribut = (ParitaetsangabenAttribut) pParitaetsangabenAttributObj;
        final WvpAufstellungsversammlung aufstellungsversammlung = (WvpAufstellungsversammlung) pAufstellungsversammlungObj;
        final WvpAnwenderDaten pAnwenderDaten = (WvpAnwenderDaten) pAnwenderDatenObj;
        // The seat count attribute must be a Long; an Integer fails the cast before unboxing.
        final long anzahlSitzeImWahlgebiet = ((Long) pAnzahlSitzeImWahlgebietObj).longValue();

        // The list is passed in to be filled, and only its contents after the call decide the
        // outcome.
        List<WvpWarnung> warnungen = new ArrayList<>();
        paritaetsangabenAttribut.plausibilisiere(anzahl, aufstellungsversammlung, null, warnungen, pAnwenderDaten,
            anzahlSitzeImWahlgebiet, paritaetsangabenValidator);

        if (!warnungen.isEmpty()) {
            // Each localized warning detail is followed by ". ", so two warnings give "A. B. "
            // with a trailing space. The combined text is both summary and detail.
            StringBuilder sb = new StringBuilder();
            for (WvpWarnung warnung : warnungen) {
                sb.append(messages.lokalisiere(warnung.getWarnungDetail()));
                sb.append(". ");
            }
            String warnungDetail = sb.toString();
            FacesMessage facesMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR, warnungDetail, warnungDetail);
            throw new ValidatorException(facesMessage);
        }
    }
}
