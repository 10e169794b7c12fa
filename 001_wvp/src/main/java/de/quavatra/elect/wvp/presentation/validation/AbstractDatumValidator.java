/*
 * Parses dates against the localized date.pattern message, normalizes short inputs and compares
 * dates by day offsets, as shared support for validators. The SimpleDateFormat and the delimiter
 * are read lazily from date.pattern and cached per instance until reset clears them. normalize
 * inserts missing delimiters and widens two-digit years before parseAndNormalizeDate parses with
 * the non-lenient format. The comparison helpers treat blank or unparseable input as no violation.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.faces.validator.Validator;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractDatumValidator implements Validator, Serializable {
  @Inject transient Messages messages;
  private String delimiter;
  private SimpleDateFormat simpleDateFormat;

  protected Messages getMessages() {
    return messages;
  }

  /**
   * Validiert eine Datumseingabe
   *
   * @param value die Datumseingabe
   * @return TRUE falls value null oder ein Datum ist, ansonsten FALSE
   */
  public boolean isValidDatumFormat(final String value) {
    if (value == null) {
      return true;
    }
    try {
      parseAndNormalizeDate(value);
      return true;
    } catch (ParseException e) {
      return false;
    }
  }

  public Date parseAndNormalizeDate(final String value) throws ParseException {
    return getSimpleDateFormat().parse(normalize(value));
  }

  public Date parseAndNormalizeDateCatchingParseException(final String value) {
    try {
      return parseAndNormalizeDate(value);
    } catch (final ParseException e) {
      return null;
    }
  }

  /**
   * Parses without normalizing, so the input must already match the pattern.
   */
  protected Date parseDate(final String value) throws ParseException {
    return getSimpleDateFormat().parse(value);
  }

  public SimpleDateFormat getSimpleDateFormat() {
    if (simpleDateFormat == null) {
      final String datePattern = messages.getMessageForMessageKey("date.pattern");
      simpleDateFormat = new SimpleDateFormat(datePattern);
      // Non-lenient parsing rejects impossible dates, such as a 31st in a 30-day month, instead of
      // rolling them over.
      simpleDateFormat.setLenient(false);
    }
    return simpleDateFormat;
  }

  public String normalize(final String value) {
    if (StringUtils.isBlank(value)) {
      return value;
    }
    String normalisiertesDatum = value;
    final String d = getDelimiter();
    // An input of 6 or 8 characters without a delimiter gets one inserted after the second and
    // fourth characters. Inserting at 4 first keeps position 2 valid. For example, with "." as the
    // delimiter, "010223" becomes "01.02.23".
    if (!value.contains(d) && (value.length() == 6 || value.length() == 8)) {
      normalisiertesDatum =
          new StringBuilder(value).insert(4, d).insert(2, d).toString();
    }
    // zunächst mit 4-stelliger Jahreszahl interpretieren
    try {
      normalisiertesDatum = getSimpleDateFormat().format(parseDate(normalisiertesDatum));
      return korrigiereZweistelligeJahreszahl(normalisiertesDatum);
    } catch (final ParseException e) {
      // When parsing fails, a 00 group before a delimiter and a 0000 group are replaced by X
      // characters, and the string is returned without reformatting.
      normalisiertesDatum = normalisiertesDatum.replace("00" + d, "XX" + d);
      normalisiertesDatum = normalisiertesDatum.replace("0000", "XXXX");
      return normalisiertesDatum;
    }
  }

  private String korrigiereZweistelligeJahreszahl(final String datum) {
    // zweistellige Jahreszahl erkennen
    final String jahrZweistellig = getJahrZweistellig(datum);
    final String aktuellesJahrZweistellig =
            getJahrZweistellig(getSimpleDateFormat().format(new Date()));
    // Jahre bis einschliesslich aktuelles Jahr + 1 als 20xx, ansonsten als 19xx interpretieren
    String jahrPrefix = "19";
    // If the current year ends in 30, for example, years ending 00 to 31 get 20 and the rest get
    // 19. The replacement changes the date only where the delimiter is followed by 00.
    if (Integer.parseInt(jahrZweistellig)
        <= Integer.parseInt(aktuellesJahrZweistellig) + 1) {
      jahrPrefix = "20";
    }
    return datum.replace(getDelimiter() + "00", getDelimiter() + jahrPrefix);
  }

  private String getJahrZweistellig(final String datum) {
    return StringUtils.substring(datum, -2);
  }

  private String getDelimiter() {
    if (delimiter == null) {
      final String datePattern = messages.getMessageForMessageKey("date.pattern");
      delimiter =
          datePattern
              .chars()
              .filter(codePoint -> !Character.isLetterOrDigit(codePoint))
              .mapToObj(c -> (char) c)
              .findFirst()
              .map(Objects::toString)
              .orElse(".");
    }
    return delimiter;
  }

  /**
   * Clears both caches so the next use rebuilds them from date.pattern.
   */
  protected void reset() {
    delimiter = null;
    simpleDateFormat = null;
  }

  public boolean isEndeVorBeginn(final String datumBeginn, final String datumEnde) {
    // End lies before start exactly when start plus zero days is strictly after end, so equal
    // dates are not reported.
    return isDatumWenigerAlsXTageNachAnderenDaten(0, datumEnde, datumBeginn);
  }

  /**
   * True if any non-blank, parseable other date plus mindAnzahlTageDifferenz days is strictly
   * after datum. For example, with 3, an other date of 01.01 becomes 04.01, which is after a datum
   * of 03.01. A blank or unparseable datum gives false, and such other dates are ignored.
   */
  protected boolean isDatumWenigerAlsXTageNachAnderenDaten(
      final int mindAnzahlTageDifferenz, final String datum, final String... andereDaten) {
    if (StringUtils.isNotBlank(datum)) {
      try {
        final Date date = parseAndNormalizeDate(datum);
        return Arrays.asList(andereDaten).stream()
            .anyMatch(
                anderesDatum -> {
                  if (StringUtils.isNotBlank(anderesDatum)) {
                    try {
                      final GregorianCalendar anderesDatumPlusMindAnzahlTageCalendar =
                          new GregorianCalendar();
                      anderesDatumPlusMindAnzahlTageCalendar.setTime(
                          parseAndNormalizeDate(anderesDatum));
                      anderesDatumPlusMindAnzahlTageCalendar.add(
                          Calendar.DAY_OF_YEAR, mindAnzahlTageDifferenz);
                      return anderesDatumPlusMindAnzahlTageCalendar.getTime().after(date);
                    } catch (final ParseException e1) {
                      return false;
                    }
                  } else {
                    return false;
                  }
                });
      } catch (final ParseException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * True if datum minus maxAnzahlTageDifferenz days is strictly after any non-blank, parseable
   * other date. For example, with 10 and a datum of 20.01 the limit is 10.01, so 05.01 gives true
   * and 10.01 gives false.
   */
  protected boolean isDatumMehrAlsXTageNachAnderenDaten(final int maxAnzahlTageDifferenz,
      final String datum, final String... andereDaten) {
    if (StringUtils.isNotBlank(datum)) {
      try {
        final Date referenzDatum = parseAndNormalizeDate(datum);
        return Arrays.asList(andereDaten).stream().anyMatch(erfasstesDatum -> {
          if (StringUtils.isNotBlank(erfasstesDatum)) {
            try {
              final GregorianCalendar maxErlaubtesDatum = new GregorianCalendar();
              maxErlaubtesDatum.setTime(referenzDatum);
              maxErlaubtesDatum.add(Calendar.DAY_OF_YEAR, -maxAnzahlTageDifferenz);
              final Date datumDasNichtMehrAlsXTageDavorLiegenDarf = parseAndNormalizeDate(erfasstesDatum);
              return maxErlaubtesDatum.getTime().after(datumDasNichtMehrAlsXTageDavorLiegenDarf);
            } catch (ParseException e1) {
              return false;
            }
          } else {
            return false;
          }
        });
      } catch (final ParseException e) {
        return false;
      }
    }
    return false;
  }
}
