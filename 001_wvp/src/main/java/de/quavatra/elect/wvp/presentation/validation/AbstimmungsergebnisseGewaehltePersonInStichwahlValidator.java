/*
 * Checks during a runoff that the person entered as elected is one of the runoff candidates, and
 * raises a localized error otherwise. validate acts only when the component's isStichwahl
 * attribute is true and its stichwahlBewerberEntries attribute holds an
 * AbstimmungsergebnisseTableEntries. It turns the input into a String id and passes it, with the
 * table's majority-vote candidate list, to isGewaehltePersonNichtInStichwahl.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisseTableEntries;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahlBewerberMitStimmen;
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

import org.apache.commons.lang3.StringUtils;

@Named(AbstimmungsergebnisseGewaehltePersonInStichwahlValidator.COMPONENT_NAME)
public class AbstimmungsergebnisseGewaehltePersonInStichwahlValidator
    implements Validator, Serializable {

  public static final String COMPONENT_NAME =
          "abstimmungsergebnisseGewaehltePersonInStichwahlValidator";

  @Inject
  private transient Messages messages;

  @Override
  public void validate(FacesContext facesContext, UIComponent uiComponent, Object value)
      throws ValidatorException {
    final Object stichwahlBewerberEntries = uiComponent.getAttributes().get("stichwahlBewerberEntries");
    final Object isStichwahl = uiComponent.getAttributes().get("isStichwahl");
    // isStichwahl must be a Boolean when present. A null or false flag, missing entries or an
    // empty selection skip the check.
    if (value == null || stichwahlBewerberEntries == null || isStichwahl == null || !(Boolean) isStichwahl) {
      return;
    }
    final AbstimmungsergebnisseTableEntries stichwahlBewerberTableEntries =
            (AbstimmungsergebnisseTableEntries) stichwahlBewerberEntries;
    if (isGewaehltePersonNichtInStichwahl(
            stichwahlBewerberTableEntries.getMehrheitswahl().getBewerberMitStimmen(), String.valueOf(value))) {
      final String errorMessage =
          messages.lokalisiere(
                  WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_GEWAEHLTE_PERSON_NICHT_IN_STICHWAHL)
              + ".";
      throw new ValidatorException(
          new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }
  }

  /**
   * Returns true when a non-blank id matches no candidate by equals. A blank id means nothing was
   * chosen and counts as valid. With an empty candidate list, any non-blank id is reported as
   * missing.
   */
  public boolean isGewaehltePersonNichtInStichwahl(final List<WvpMehrheitswahlBewerberMitStimmen> stichwahlBewerber,
                                                   final String bewerberGewaehltId) {
    if (StringUtils.isBlank(bewerberGewaehltId)) {
      return false;
    }
    return stichwahlBewerber.stream().noneMatch(bewerberMitStimmen -> bewerberGewaehltId.equals(bewerberMitStimmen.getBewerber()));
  }
}
