/*
 * Adds access to the current election, loaded through WahlDAO, to the date helpers, so subclasses
 * can relate an entered date to election day and to dates shifted by years and days.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpWahl;

import jakarta.inject.Inject;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public abstract class AbstractDatumZuWahltagValidator extends AbstractDatumValidator {

  @Inject private transient WahlDAO wahlDAO;

  protected WvpWahl getWahl() {
    return wahlDAO.getWahl();
  }

  /**
   * Defaults to zero years, and subclasses can override it.
   */
  protected int getMaxJahreInDerVergangenheitAmWahltag() {
    return 0;
  }

  protected Calendar getWahldatum() throws ParseException {
    // The stored election date is parsed without normalizing, so it must already match
    // date.pattern.
    final Date wahldatum = parseDate(getWahl().getWahldatum());
    final Calendar wahldatumCalendar = Calendar.getInstance();
    wahldatumCalendar.setTime(wahldatum);
    return wahldatumCalendar;
  }

  protected Calendar getDatumPlusJahre(final String value, final int anzahlZuAddierendeJahre)
      throws ParseException {
    return getDatumPlusJahreUndTage(value, anzahlZuAddierendeJahre, 0);
  }

  protected Calendar getDatumPlusJahreUndTage(
      final String value, final int anzahlZuAddierendeJahre, final int anzahlZuAddierendeTage)
      throws ParseException {
    final Date datum = parseAndNormalizeDate(value);
    final Calendar datumCalendar = Calendar.getInstance();
    datumCalendar.setTime(datum);
    // Years are added before days. Calendar pins a day that no longer exists, so 29.02 plus one
    // year becomes 28.02.
    datumCalendar.add(Calendar.YEAR, anzahlZuAddierendeJahre);
    datumCalendar.add(Calendar.DAY_OF_YEAR, anzahlZuAddierendeTage);
    return datumCalendar;
  }
}
