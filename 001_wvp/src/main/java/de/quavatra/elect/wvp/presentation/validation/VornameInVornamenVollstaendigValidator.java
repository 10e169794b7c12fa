/*
 * Faces validator that rejects a Vorname when any of its space-separated parts is not also a whole
 * word of the component attribute vornamenVollstaendig. validate reads that attribute and skips
 * the check when either value is null. Otherwise it delegates to
 * isVornameInVornamenVollstaendigEnthalten, which splits both strings on single spaces and
 * compares words exactly and case-sensitively.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

@Named(VornameInVornamenVollstaendigValidator.COMPONENT_NAME)
public class VornameInVornamenVollstaendigValidator implements Validator, Serializable {

  public static final String COMPONENT_NAME = "vornameInVornamenVollstaendigValidator";

  @Inject
  private transient Messages messages;

  @Override
  public void validate(FacesContext facesContext, UIComponent uiComponent, Object vorname) throws ValidatorException {
    Object vornamenVollstaendigAttribut = uiComponent.getAttributes().get("vornamenVollstaendig");

    if (vorname == null || vornamenVollstaendigAttribut == null) {
      return;
    }

    // On failure the localized message, with a period appended, becomes both summary and detail.
    if (!isVornameInVornamenVollstaendigEnthalten(vorname.toString(), vornamenVollstaendigAttribut.toString())) {
      String errorMessage = messages.lokalisiere(WvpWarnungDetail.VORNAME_NICHT_IN_VORNAMEN_VOLLSTAENDIG) + ".";
      throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }
  }

  /**
   * Blank input on either side passes. For example, A B against A C B passes, while Ab against Abc
   * fails, because only whole words match. A double space in vorname yields an empty part, which
   * fails unless vornamenVollstaendig also contains one.
   */
  public boolean isVornameInVornamenVollstaendigEnthalten(String vorname, String vornamenVollstaendig) {
    if (isDisabled() || StringUtils.isBlank(vorname) || StringUtils.isBlank(vornamenVollstaendig)) {
      return true;
    }

    return Arrays.stream(vorname.split(" "))
            .allMatch(einzelname -> isEinzelnameInVornamenVollstaendigEnthalten(einzelname, vornamenVollstaendig));
  }

  /**
   * Returns false here; a subclass returning true makes every value pass.
   */
  public boolean isDisabled() {
    return false;
  }

  private boolean isEinzelnameInVornamenVollstaendigEnthalten(String vorname, String vornamenVollstaendig) {
    for (String vornameAusVornamenVollstaendig : vornamenVollstaendig.split(" ")) {
      if (vorname.equals(vornameAusVornamenVollstaendig)) {
        return true;
      }
    }
    return false;
  }
}
