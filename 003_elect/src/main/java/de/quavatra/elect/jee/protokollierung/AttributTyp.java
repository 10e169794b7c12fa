/*
 * Each constant describes how a logged attribute value is written as the stored string, how that
 * string is read back into an object, and how it is shown to a user. Writing goes through
 * konvertiereInZuschreibendenString, reading through getValueAsObject or a typed getter, and
 * display through getLocalized. A typed getter throws UnsupportedOperationException unless a
 * constant overrides it, and the isX flags report which ones are overridden. BIG_DECIMAL has a
 * getter but no flag. LEGACY and LOB reuse STRING, and TIMESTAMP reuses DATE for writing and
 * reading.
 */
package de.quavatra.elect.jee.protokollierung;

import de.quavatra.elect.jee.faces.IMessages;
import de.quavatra.elect.util.ClassUtil;

import jakarta.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Typen protokollierter Attributwerte mit ihren Regeln zum Schreiben, Lesen und Lokalisieren.
 */
public enum AttributTyp {

  /**
   * Für Attribute, deren Wert nicht protokolliert wird.
   */
  OHNE {
    @Override
    @Nullable
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      return null;
    }

    @Override
    @Nullable
    public Object getValueAsObject(String string) {
      return null;
    }

    @Override
    @Nullable
    public String getLocalized(String object, IMessages messages, Locale locale) {
      // The stored string is ignored, and the localized name of OHNE itself is shown, since no
      // value is kept for this type.
      return messages.lokalisiere(OHNE);
    }

    @Override
    public boolean isFlashbackSupported() {
      return false;
    }
  },

  /**
   * LEGACY: Supporttyp fuer deprecated protokollierte Werte.<br>
   * Print-Regeln:<br>
   * STRING: protokollierter Wert
   */
  @Deprecated LEGACY {
    @Override
    public boolean isString() {
      // The flag and the string reader come from STRING, so a legacy value is read back exactly as
      // it was stored.
      return STRING.isString();
    }

    @Override
    public String getValueAsString(String string) {
      return STRING.getValueAsString(string);
    }

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      final String zuSchreibenderWert;

      // The written text is already in display form: enums and booleans are localized here, so
      // getLocalized can return the stored string as it stands.
      if (object instanceof Enum) {
        zuSchreibenderWert = messages.lokalisiere((Enum<?>)object);
      }
      else if (object instanceof Date) {
        // Unlike DATE, this ignores the passed DateFormat and writes medium date and time styles
        // in the German locale.
        zuSchreibenderWert = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.GERMANY).format((Date)object);
      }
      else if (object instanceof Boolean) {
        zuSchreibenderWert = messages.lokalisiere((Boolean)object);
      }
      else {
        // Any other type, numbers included, is written with toString, and a null object throws
        // NullPointerException here.
        zuSchreibenderWert = object.toString();
      }

      return zuSchreibenderWert;
    }

    @Override
    public boolean isFlashbackSupported() {
      return false;
    }

    @Override
    public Object getValueAsObject(String string) {
      return getValueAsString(string);
    }

    @Override
    public String getLocalized(String object, IMessages messages, Locale locale) {
      return getValueAsString(object);
    }

  },

  /**
   * Fuer einfache String-Typen.
   * <br>
   * Print-Regeln<br>
   * String selber
   */
  STRING {
    @Override
    public boolean isString() {
      return true;
    }

    @Override
    public String getValueAsString(String string) {
      return string;
    }

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      // The cast passes null through and throws ClassCastException for any object that is not a
      // String.
      return (String)object;
    }

    @Override
    public Object getValueAsObject(String string) {
      return getValueAsString(string);
    }

    @Override
    public String getLocalized(String object, IMessages messages, Locale locale) {
      return getValueAsString(object);
    }
  },

  /**
   * Print-Regeln<br>
   * Als String wird false bzw. true geschrieben<br>
   * Die Lokalisierung erfolgt ueber <code>IMessages.lokalisiere(Boolean)</code>.
   */
  BOOLEAN {
    @Override
    public boolean isBoolean() {
      return true;
    }

    @Override
    @Nullable
    public Boolean getValueAsBoolean(String string) {
      if (string == null) {
        return null;
      }
      // Boolean.valueOf yields true only for "true" in any letter case. Text such as "yes" or "1"
      // gives false, never an exception.
      return Boolean.valueOf(string);
    }

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      return object.toString();
    }

    @Override
    public Object getValueAsObject(String string) {
      return getValueAsBoolean(string);
    }

    @Override
    public String getLocalized(String object, IMessages messages, Locale locale) {
      return messages.lokalisiere(getValueAsBoolean(object));
    }
  },

  /**
   * Print-Regeln<br>
   * String ohne Gruppentrenner; lokalisiert mit Tausendertrenner des Locales (z.B. 1234567 => 1.234.567)
   */
  LONG {
    @Override
    public boolean isLong() {
      return true;
    }

    @Override
    @Nullable
    public Long getValueAsLong(String string) {
      if (string == null) {
        return null;
      }
      // The written form comes from toString, which has no grouping. Text such as "1.234" or "1.5"
      // throws NumberFormatException.
      return Long.valueOf(string);
    }

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      return object.toString();
    }

    @Override
    public Object getValueAsObject(String string) {
      return getValueAsLong(string);
    }

    @Nullable
    @Override
    public String getLocalized(String object, IMessages messages, Locale locale) {
      final Long aLong = getValueAsLong(object);
      if (aLong == null) {
        return null;
      }

      // The integer instance adds the locale's grouping, so 1234567 becomes "1,234,567" with
      // Locale.US.
      return NumberFormat.getIntegerInstance(locale).format(aLong);
    }

  },
  /**
   * Print-Regeln<br>
   * Nutzt toString()
   * <br>
   */
  BIG_DECIMAL {
    @Nullable
    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      // BigDecimal.toString may use exponent notation, such as "1E+3", which new BigDecimal parses
      // back to the same value and scale.
      return object.toString();
    }

    @Nullable
    @Override
    public Object getValueAsObject(String string) {
      return getValueAsBigDecimal(string);
    }

    @Nullable
    @Override
    public BigDecimal getValueAsBigDecimal(String string) {
      if (string == null) {
        return null;
      }
      // The constructor keeps the scale, so "1.50" stays 1.50 and getLocalized shows "1.50".
      // Malformed text throws NumberFormatException.
      return new BigDecimal(string);
    }

    @Nullable
    @Override
    public String getLocalized(String object, IMessages messages, Locale locale) {
      final BigDecimal bd = getValueAsBigDecimal(object);
      if (bd == null) {
        return null;
      }
      // unverändert über toString(), ohne Locale-Formatierung
      return bd.toString();
    }
  },
  /**
   * Print-Regeln<br>
   * String ohne Gruppentrenner; lokalisiert ueber das NumberFormat des Locales
   */
  DOUBLE {
    @Override
    public boolean isDouble() {
      return true;
    }

    @Override
    @Nullable
    public Double getValueAsDouble(String string) {
      if (string == null) {
        return null;
      }
      return Double.valueOf(string);
    }

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      return object.toString();
    }

    @Override
    public Object getValueAsObject(String string) {
      return getValueAsDouble(string);
    }

    @Override
    @Nullable
    public String getLocalized(String object, IMessages messages, Locale locale) {
      final Double aDouble = getValueAsDouble(object);
      if (aDouble == null) {
        return null;
      }

      // The number instance rounds to at most three fraction digits by default. For example,
      // 1234.5678 is shown as "1.234,568" with Locale.GERMANY.
      return NumberFormat.getNumberInstance(locale).format(aDouble);
    }

  },

  /**
   * Für Datumsangaben OHNE Zeitanteil. <br>
   *
   * Print-Regeln<br>
   * Als String wird das Datum mit dem uebergebenen DateFormat geschrieben<br>
   * Lokalisiert wird mit
   * <pre>
   * DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format()
   * </pre>
   */
  DATE {
    @Override
    public boolean isDate() {
      return true;
    }

    @Override
    @Nullable
    public Date getValueAsDate(String string) {
      if (string == null) {
        return null;
      }

      try {
        // A new parser per call means no SimpleDateFormat, which is not thread-safe, is shared.
        // The offset in the pattern fixes the instant, so the parser's default time zone does not
        // shift the result.
        return new SimpleDateFormat(DATE_PATTERN).parse(string);
      }
      catch (ParseException e) {
        // A string that does not match DATE_PATTERN stops reading with an unchecked exception that
        // keeps the ParseException as its cause.
        throw new RuntimeException(e.getMessage(), e);
      }
    }

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      // The caller's formatter is used, so the text can be read back only if df uses DATE_PATTERN,
      // as one from createDateFormat does. The object must be a Date.
      return df.format((Date)object);
    }

    @Override
    public Object getValueAsObject(String string) {
      return getValueAsDate(string);
    }

    @Nullable
    @Override
    public String getLocalized(String object, IMessages messages, Locale locale) {
      final Date aDate = getValueAsDate(object);
      if (aDate == null) {
        return null;
      }

      // The medium date style alone is used, so the time of day in the stored value is not shown.
      return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(aDate);
    }
  },

  /**
   * Für Datumsangaben MIT Zeitanteil. <br>
   *
   * Schreiben und Lesen wie <code>DATE</code>.
   * <br>
   * Lokalisiert wird mit
   * <pre>
   * DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale).format()
   * </pre>
   */
  TIMESTAMP {
    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      // Writing and reading are delegated to DATE. Only the display differs, by showing the time
      // as well.
      return DATE.konvertiereInZuschreibendenString(object, df, messages);
    }

    @Override
    public Object getValueAsObject(String string) {
      return DATE.getValueAsObject(string);
    }

    @Nullable
    @Override
    public String getLocalized(String object, IMessages messages, Locale locale) {
      final Date aDate = getValueAsDate(object);
      if (aDate == null) {
        return null;
      }

      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale).format(aDate);
    }

    @Override
    public boolean isDate() {
      return DATE.isDate();
    }

    @Override
    @Nullable
    public Date getValueAsDate(String string) {
      return DATE.getValueAsDate(string);
    }
  },

  /**
   * Für Enums. <br>
   *
   * Print-Regeln<br>
   * Geschrieben wird <code>&lt;klassenname&gt;|&lt;enum-wert&gt;</code>,
   * lokalisiert ueber <code>IMessages.lokalisiere(Enum)</code>.
   */
  ENUM {

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      // The written form is the class name, a bar, and the constant's toString. getValueAsEnum can
      // read it back only if the class name is one that Class.forName accepts.
      return ClassUtil.getClassName(object) + ENUM_SPLIT + object;
    }

    @Override
    public boolean isEnum() {
      return true;
    }

    @Override
    public Object getValueAsObject(String string) {
      return getValueAsEnum(string);
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends Enum> E getValueAsEnum(String string) {
      if (string == null) {
        return null;
      }

      // The bar is a regex metacharacter, so it is escaped to split on it literally. Text without
      // a bar leaves one element, and splitted[1] then throws ArrayIndexOutOfBoundsException.
      final String[] splitted = string.split("\\" + ENUM_SPLIT);
      final Class aClass;
      try {
        aClass = Class.forName(splitted[0]);
        // The constant part is trimmed and upper-cased, so "java.time.DayOfWeek| monday" yields
        // DayOfWeek.MONDAY. An unknown constant name throws IllegalArgumentException.
        return (E)Enum.valueOf(aClass, splitted[1].trim().toUpperCase());
      }
      catch (ClassNotFoundException e) {
        throw new RuntimeException(e.getMessage(), e);
      }
    }

    @Override
    @Nullable
    public String getLocalized(String object, IMessages messages, Locale locale) {
      return messages.lokalisiere(getValueAsEnum(object));
    }

  },

  /**
   * Fuer LOB-Typen.
   *
   * Print-Regeln<br>
   * Verhaelt sich wie <code>STRING</code>
   */
  LOB {
    @Override
    public boolean isString() {
      // Every method here delegates to STRING, so a LOB is written, read and shown exactly like a
      // plain string.
      return STRING.isString();
    }

    @Override
    public String getValueAsString(String string) {
      return STRING.getValueAsString(string);
    }

    @Override
    public String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages) {
      return STRING.konvertiereInZuschreibendenString(object, df, messages);
    }

    @Override
    public Object getValueAsObject(String string) {
      return STRING.getValueAsObject(string);
    }

    @Override
    @Nullable
    public String getLocalized(String object, IMessages messages, Locale locale) {
      return STRING.getLocalized(object, messages, locale);
    }
  },
  ;

  /**
   * Separates the class name from the constant in values written by ENUM.
   */
  private static final String ENUM_SPLIT = "|";
  /**
   * This pattern is shared by the DATE reader and createDateFormat. The trailing Z is a numeric
   * offset such as +0100, so each written value carries its own zone.
   */
  private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

  /**
   * The isX flags default to false. Any constant that overrides a flag also overrides the matching
   * getValueAsX reader.
   */
  public boolean isString() {
    return false;
  }

  /**
   * Gibt den geparseten String zurueck oder <code>null</code>
   */
  @Nullable
  public String getValueAsString(String string) {
    // Only STRING, LEGACY and LOB override this. Every other constant throws here.
    throw new UnsupportedOperationException();
  }

  public boolean isBoolean() {
    return false;
  }

  @Nullable
  public Boolean getValueAsBoolean(String string) {
    throw new UnsupportedOperationException();
  }

  public boolean isLong() {
    return false;
  }

  @Nullable
  public Long getValueAsLong(String string) {
    throw new UnsupportedOperationException();
  }

  public boolean isDouble() {
    return false;
  }

  @Nullable
  public Double getValueAsDouble(String string) {
    throw new UnsupportedOperationException();
  }

  public boolean isDate() {
    return false;
  }

  @Nullable
  public Date getValueAsDate(String string) {
    // Only DATE and TIMESTAMP override this. The others throw.
    throw new UnsupportedOperationException();
  }

  @Nullable
  public BigDecimal getValueAsBigDecimal(String string) {
    // Only BIG_DECIMAL overrides this, and it has no matching isX flag.
    throw new UnsupportedOperationException();
  }

  /**
   * Every constant implements this. df is used only by DATE and TIMESTAMP, and messages only by
   * LEGACY. OHNE returns null.
   */
  @Nullable
  public abstract String konvertiereInZuschreibendenString(Object object, DateFormat df, IMessages messages);

  public boolean isEnum() {
    return false;
  }

  /**
   * This is the inverse of the writer: it returns the object for the type, such as a Long for LONG
   * or a Date for TIMESTAMP. Null input gives null for every constant, and OHNE always returns
   * null.
   */
  @Nullable
  public abstract Object getValueAsObject(String string);

  /**
   * Gibt den geparseten String als Enum zurueck oder <code>null</code>
   */
  @Nullable
  public <E extends Enum> E getValueAsEnum(String string) {
    throw new UnsupportedOperationException();
  }

  /**
   * Apart from OHNE, each constant first reads the stored string with its own reader and then
   * formats it. The locale matters only for LONG, DOUBLE, DATE and TIMESTAMP, and messages only
   * for OHNE, BOOLEAN and ENUM.
   */
  @Nullable
  public abstract String getLocalized(String object, IMessages messages, Locale locale);

    /**
     * Gibt an, ob der Typ Flashback unterstuetzt.
     *
     * @return true, wenn Flashback unterstuetzt wird.
     */
  public boolean isFlashbackSupported() {
    // Only OHNE and LEGACY override this to return false.
    return true;
  }

  public static DateFormat createDateFormat(Locale locale, TimeZone timeZone) {
    // Each call builds a new formatter. The time zone sets the local time and offset that are
    // written; with UTC, for example, the text ends in +0000. DATE still reads any offset back to
    // the same instant.
    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN, locale);
    simpleDateFormat.setTimeZone(timeZone);
    return simpleDateFormat;
  }

}
