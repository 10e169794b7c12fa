/*
 * Base for validators that compare a count entered by the user with an expected count of
 * attachments derived from user data. validate reads the anwenderDaten and bewerberFilter
 * component attributes and asks the subclass for the expected number through
 * ermittleAnzahlSollWert. When isInvalid reports a mismatch, it raises an error built from two
 * message keys the subclass provides.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.validation.control.AnlagenValidator;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;

import java.util.function.Predicate;

public abstract class AbstractAnzahlAnlagenValidator implements Validator {

  @Inject private AnlagenValidator anlagenValidator;
  @Inject private transient Messages messages;

  @Override
  public void validate(FacesContext facesContext, UIComponent uiComponent, Object value)
      throws ValidatorException {
    final Object anwenderDatenObjekt = uiComponent.getAttributes().get("anwenderDaten");
    final Object bewerberFilterObjekt = uiComponent.getAttributes().get("bewerberFilter");
    // Any missing input skips validation instead of failing it.
    if (value == null || anwenderDatenObjekt == null || bewerberFilterObjekt == null) {
      return;
    }
    try {
      final int anzahlIstWert = (int) value;
      // The bewerberFilter attribute must hold a Predicate over WvpBewerber, and it is passed
      // unchanged to the subclass together with the user data.
      final int anzahlSollWert = ermittleAnzahlSollWert((WvpAnwenderDaten) anwenderDatenObjekt, (Predicate<WvpBewerber>) bewerberFilterObjekt);
      if (isInvalid(anzahlIstWert, anzahlSollWert)) {
        final String errorMessage = getErrorMessage(anzahlSollWert, anzahlIstWert);
        throw new ValidatorException(
            new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
      }
    } catch (final NumberFormatException e) {
    }
  }

  protected abstract int ermittleAnzahlSollWert(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter);

  /**
   * The default rule demands exact equality, and because the method is protected, subclasses can
   * replace it.
   */
  protected boolean isInvalid(int anzahlIstWert, int anzahlSollWert) {
    return anzahlIstWert != anzahlSollWert;
  }

  /**
   * Joins three localized parts with spaces: the first key formatted with the expected count, the
   * fixed anlagen.link.bewerber text, and the second key formatted with the actual count. For
   * example, expected 3 and actual 2 put 3 into part one and 2 into part three.
   */
  protected String getErrorMessage(int anzahlSollWert, int anzahlIstWert) {
    String errorMessage = getMessages().getMessageForMessageKey(getWarnungTeil1MsgKey(), anzahlSollWert) + " ";
    errorMessage += getMessages().getMessageForMessageKey("anlagen.link.bewerber") + " ";
    errorMessage += getMessages().getMessageForMessageKey(getWarnungTeil2MsgKey(), anzahlIstWert);
    return errorMessage;
  }

  protected abstract String getWarnungTeil1MsgKey();

  protected abstract String getWarnungTeil2MsgKey();

  protected AnlagenValidator getAnlagenValidator() {
    return anlagenValidator;
  }

  protected Messages getMessages() {
    return messages;
  }

  /**
   * Reports the validator as enabled, and subclasses can override this.
   */
  public boolean isDisabled() {
    return false;
  }
}
