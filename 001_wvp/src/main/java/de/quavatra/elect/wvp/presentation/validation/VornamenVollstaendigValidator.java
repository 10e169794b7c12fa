/*
 * Faces validator for the full first names field. It throws a ValidatorException with the
 * localized VORNAMEN_VOLLSTAENDIG_UNZULAESSIG message when isValidVornamenVollstaendig rejects the
 * value's string form; null values are not checked.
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

@Named(VornamenVollstaendigValidator.COMPONENT_NAME)
public class VornamenVollstaendigValidator implements Validator, Serializable {
  public static final String COMPONENT_NAME = "vornamenVollstaendigValidator";

  @Inject
  private transient Messages messages;

  @Override
  public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
    if (value == null) {
      return;
    }

    if (!isValidVornamenVollstaendig(value.toString())) {
      String errorMessage = messages.lokalisiere(WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_UNZULAESSIG);
      throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }
  }

  /**
   * As written this accepts every string, so validate only throws if a subclass overrides it.
   */
  public boolean isValidVornamenVollstaendig(String value) {
    return true;
  }
}
