/*
 * Faces validator that checks a birth date against the election day supplied by
 * AbstractDatumZuWahltagValidator, requiring the person to reach MINDESTALTER_AM_WAHLTAG by that
 * day. validate skips null, then runs the minimum check followed by the maximum hook. Each age
 * check adds years to the value through getDatumPlusJahre and compares the result with
 * getWahldatum. A ParseException counts as passing.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Optional;

@Named(WahlrechtAlterAmWahltagValidator.COMPONENT_NAME)
public class WahlrechtAlterAmWahltagValidator extends AbstractDatumZuWahltagValidator {

  public static final String COMPONENT_NAME = "wahlrechtAlterAmWahltagValidator";
  public static final int MINDESTALTER_AM_WAHLTAG = 18;
  public static final int HOECHSTALTER_AM_WAHLTAG = 100;

  /**
   * The checks read the limits through these methods, so a subclass can change a limit without
   * touching the comparisons.
   */
  protected int getMindestalterAmWahltag() {
    return MINDESTALTER_AM_WAHLTAG;
  }

  protected int getHoechstalterAmWahltag() {
    return HOECHSTALTER_AM_WAHLTAG;
  }

  @Override
  public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
    if (value == null) {
      return;
    }
    validateMindestalterAmWahltag(value);
    validateHoechstalterAmWahltag(value);
  }

  /**
   * When the date is too young, the message changes in one case: if the election date is not fixed
   * and the person is at most one year short, the message for an unfixed election date is used
   * instead.
   */
  protected void validateMindestalterAmWahltag(Object value) {
    if (!isMindestalterAmWahltag(value.toString())) {
      WvpWarnungDetail warnungDetail = WvpWarnungDetail.BEWERBER_ZU_JUNG;
      if (isWahldatumNichtFestgelegtUndMindestalterWirdImWahljahrErreicht(value.toString())) {
        warnungDetail = WvpWarnungDetail.BEWERBER_ZU_JUNG_WAHLDATUM_NICHT_FESTGELEGT;
      }
      String errorMessage = messages.lokalisiere(warnungDetail) + ".";
      throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
    }
  }

  /**
   * A missing Wahl counts as a fixed date, so only the plain too-young message can follow.
   */
  public boolean isWahldatumNichtFestgelegtUndMindestalterWirdImWahljahrErreicht(String value) {
    return Optional.ofNullable(getWahl())
            .map(WvpWahl::isWahldatumNichtFestgelegt)
            .orElse(false)
            && isNichtMehrAlsEinJahrUnterMindestalterAmWahltag(value);
  }

  protected void validateHoechstalterAmWahltag(Object value) {
    //Kein Höchstalter implementiert
  }

  public boolean isMindestalterAmWahltag(String value) {
    return isMindestalterAmWahltag(value, getMindestalterAmWahltag());
  }

  private boolean isNichtMehrAlsEinJahrUnterMindestalterAmWahltag(String value) {
    return isMindestalterAmWahltag(value, getMindestalterAmWahltag() - 1);
  }

  /**
   * Passes when birth date plus the given years falls on or before the election day. With 18
   * years, someone turning 18 on election day passes, while someone whose 18th birthday is the day
   * after fails. With 17 years the latter passes, which is the at most one year short case.
   */
  private boolean isMindestalterAmWahltag(String value, int mindestalterAmWahltag) {
    if (value == null) {
      return true;
    }
    try {
      Calendar wahldatumCalendar = getWahldatum();
      Calendar geburtsdatumPlusMindestalter = getDatumPlusJahre(value, mindestalterAmWahltag);
      if (!geburtsdatumPlusMindestalter.after(wahldatumCalendar)) {
        return true;
      }
      return false;
    } catch (ParseException e) {
      return true;
    }
  }

  /**
   * Passes while the election day is before birth date plus the maximum plus one years, meaning
   * the person is at most 100 on that day. Someone whose 101st birthday is election day fails, and
   * null or unparsable values pass.
   */
  public boolean isHoechstalterAmWahltag(String value) {
    if (value == null) {
      return true;
    }
    try {
      Calendar wahldatumCalendar = getWahldatum();
      Calendar geburtsdatumPlusHoechstalterPlus1 = getDatumPlusJahre(value, this.getHoechstalterAmWahltag() + 1);
      if (wahldatumCalendar.before(geburtsdatumPlusHoechstalterPlus1)) {
        return true;
      }
      return false;
    } catch (ParseException e) {
      return true;
    }
  }
}
