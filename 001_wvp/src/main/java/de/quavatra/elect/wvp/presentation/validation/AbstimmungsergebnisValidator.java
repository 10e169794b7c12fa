/*
 * Rejects a vote result whose value plus the count in the component's andereStimmen attribute
 * exceeds the count in its anzahlStimmberechtigter attribute, and reports it as a localized error.
 * The JSF validate method reads both attributes and passes them to a private comparison that
 * tolerates nulls. A public overload runs the same comparison for a WvpAbstimmungsergebnis, using
 * its dafuer and dagegen counts.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAbstimmungsergebnis;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Objects;

@Named(AbstimmungsergebnisValidator.COMPONENT_NAME)
public class AbstimmungsergebnisValidator implements Validator, Serializable {

  public static final String COMPONENT_NAME = "abstimmungsergebnisValidator";

  @Inject
  private transient Messages messages;

  @Override
  public void validate(
      final FacesContext facesContext, final UIComponent uiComponent, final Object value)
      throws ValidatorException {
    final Object andereStimmen = uiComponent.getAttributes().get("andereStimmen");
    final Object anzahlStimmberechtigter = uiComponent.getAttributes().get("anzahlStimmberechtigter");
    // Without a value or an eligible-voter count there is nothing to compare, so validation
    // passes.
    if (value == null || anzahlStimmberechtigter == null) {
      return;
    }
    // A missing andereStimmen attribute stays null and counts as zero below. Attributes that are
    // present must be Integer, or the casts throw ClassCastException.
    Integer andererStimmwert = null;
    if (Objects.nonNull(andereStimmen)) {
      andererStimmwert = (Integer) andereStimmen;
    }
    if (isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
        (Integer) value, andererStimmwert, (Integer) anzahlStimmberechtigter)) {
      final String errorMessage =
          messages.lokalisiere(
                  WvpWarnungDetail.ABSTIMMUNGSERGEBNIS_UEBERSTEIGT_ANZAHL_STIMMBERECHTIGTER)
              + ".";
      throw new ValidatorException(
          new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }
  }

  private boolean isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
      final Integer stimmwert, final Integer andererStimmwert, final Integer anzahlStimmberechtigter) {
    // Subtracts each non-null count from the eligible count. For example, 10 eligible with 6 and 5
    // gives -1 and fails, while 6 and 4 gives 0 and passes.
    if (Objects.nonNull(anzahlStimmberechtigter)) {
      int differenz = anzahlStimmberechtigter;
      if (Objects.nonNull(stimmwert)) {
        differenz -= stimmwert;
      }
      if (Objects.nonNull(andererStimmwert)) {
        differenz -= andererStimmwert;
      }
      return differenz < 0;
    }
    return false;
  }

  /**
   * abstimmungsergebnis must not be null, but either of its vote counts may be.
   */
  public boolean isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
      final WvpAbstimmungsergebnis abstimmungsergebnis, final Integer anzahlStimmberechtigter) {
    return isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
        abstimmungsergebnis.getDafuer(), abstimmungsergebnis.getDagegen(), anzahlStimmberechtigter);
  }
}
