/*
 * Cross-checks a total vote count entered in a results table. validate runs only for the component
 * whose isSumme attribute is true. It makes up to three comparisons in order and throws a
 * localized error at the first mismatch: the entered total against the sum of the individual rows,
 * then against the summeErsterWahlgang attribute, then against the anzahlStimmberechtigter
 * attribute. All text-to-number conversion goes through stringToLong, so text that is not all
 * digits counts as 0 instead of failing.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisTableEntry;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisseTableEntries;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@Named(AbstimmungsergebnisseSummeValidator.COMPONENT_NAME)
public class AbstimmungsergebnisseSummeValidator implements Validator, Serializable {

  public static final String COMPONENT_NAME = "abstimmungsergebnisseSummeValidator";

  @Inject
  private transient Messages messages;

  @Override
  public void validate(FacesContext facesContext, UIComponent uiComponent, Object value)
      throws ValidatorException {
    final Object tableEntries = uiComponent.getAttributes().get("abstimmungsergebnisseTableEntries");
    final Object isSumme = uiComponent.getAttributes().get("isSumme");
    if (value == null || tableEntries == null || isSumme == null || !(Boolean) isSumme) {
      return;
    }
    final AbstimmungsergebnisseTableEntries abstimmungsergebnisseTableEntries =
            (AbstimmungsergebnisseTableEntries) tableEntries;
    // The message is given the computed row sum, so the user sees what the individual entries add
    // up to.
    if (isSummeDerStimmenUngleichStimmenGesamt(abstimmungsergebnisseTableEntries, value)) {
      final String errorMessage =
              messages.getMessageForMessageKey(
                      "abstimmungsergebnisse.validation.summe.ungleich.stimmen.gesamt",
                      getSummeDerEinzelangaben(abstimmungsergebnisseTableEntries));
      throw new ValidatorException(
              new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }

    // Each optional attribute is compared only when present, and isAnzahlVerschieden treats a
    // blank value on either side as a match.
    final Object summeErsterWahlgang = uiComponent.getAttributes().get("summeErsterWahlgang");
    if (Objects.nonNull(summeErsterWahlgang) && isAnzahlVerschieden(summeErsterWahlgang, value)) {
      final String errorMessage =
              messages.getMessageForMessageKey(
                      "abstimmungsergebnisse.validation.summe.ungleich.summe.erster.wahlgang");
      throw new ValidatorException(
              new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }

    final Object anzahlStimmberechtigter = uiComponent.getAttributes().get("anzahlStimmberechtigter");
    if (Objects.nonNull(anzahlStimmberechtigter) && isAnzahlVerschieden(anzahlStimmberechtigter, value)) {
      final String errorMessage =
              messages.getMessageForMessageKey(
                      "abstimmungsergebnisse.validation.summe.ungleich.anzahl.stimmberechtigter");
      throw new ValidatorException(
              new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }
  }

  public boolean isSummeDerStimmenUngleichStimmenGesamt(
      final AbstimmungsergebnisseTableEntries abstimmungsergebnisseTableEntries,
      final Object stimmenGesamt) {
    if (stimmenGesamt == null || abstimmungsergebnisseTableEntries == null) {
      return false;
    }
    // A String total is parsed and an Integer or Long is widened. Any other type leaves the total
    // at 0.
    Long anzahlStimmenGesamt = 0L;
    if (stimmenGesamt instanceof String) {
      anzahlStimmenGesamt = stringToLong(String.valueOf(stimmenGesamt));
    } else if (stimmenGesamt instanceof Integer || stimmenGesamt instanceof Long) {
      anzahlStimmenGesamt = ((Number) stimmenGesamt).longValue();
    }
    Long summeBerechnet = getSummeDerEinzelangaben(abstimmungsergebnisseTableEntries);
    // Both sides are boxed Long, so equals compares their values. For example, a total of "20"
    // against rows "12" and "8" is equal and passes.
    return !anzahlStimmenGesamt.equals(summeBerechnet);
  }

  private Long getSummeDerEinzelangaben(AbstimmungsergebnisseTableEntries abstimmungsergebnisseTableEntries) {
    Long summeBerechnet = 0L;
    for (final AbstimmungsergebnisTableEntry abstimmungsergebnisTableEntry :
            abstimmungsergebnisseTableEntries.get()) {
      // Rows flagged as sums are skipped so the total is not counted into itself. A candidate row
      // adds its votes or vote ratio, a majority-vote row adds its count, and any other row adds 0
      // through the empty string.
      if (!abstimmungsergebnisTableEntry.isSumme()) {
        String stimmen = "";
        final WvpBewerber bewerber = abstimmungsergebnisTableEntry.getBewerber();
        if (bewerber != null) {
          stimmen = bewerber.getStimmenOderStimmenverhaeltnis();
        } else if (abstimmungsergebnisTableEntry.isMehrheitswahlStimmen()) {
          stimmen = abstimmungsergebnisTableEntry.getMehrheitswahlAnzahlStimmen();
        }
        summeBerechnet += stringToLong(stimmen);
      }
    }
    return summeBerechnet;
  }

  /**
   * Returns true only when both values are non-blank and their parsed numbers differ. For example,
   * "007" and 7 both become 7 and so are not different.
   */
  public boolean isAnzahlVerschieden(final Object stimmenGesamt, final Object otherStimmenGesamt) {
    if (Objects.isNull(stimmenGesamt) ||
        StringUtils.isBlank(String.valueOf(stimmenGesamt)) ||
        Objects.isNull(otherStimmenGesamt) ||
        StringUtils.isBlank(String.valueOf(otherStimmenGesamt))) {
      return false;
    }
    return !stringToLong(String.valueOf(stimmenGesamt)).equals(stringToLong(String.valueOf(otherStimmenGesamt)));
  }

  private Long stringToLong(final String stimmen) {
    Long stimmenLong = 0L;
    // Only plain digit strings, after trimming, are parsed, so "-5", "1.5" or "12a" yield 0.
    if (StringUtils.isNotBlank(stimmen) && stimmen.trim().matches("[0-9]+")) {
      try {
        stimmenLong = Long.parseLong(stimmen.trim());
      } catch (final NumberFormatException e) {
        // zu grosse Zahl: Wert bleibt 0
      }
    }
    return stimmenLong;
  }
}
