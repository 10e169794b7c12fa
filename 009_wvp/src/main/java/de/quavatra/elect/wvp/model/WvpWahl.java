/*
 * Holds the settings of one election as a mutable bean and converts it to and from pretty-printed
 * JSON with Gson. Gson writes and reads the fields directly, so the two earliest-date fields are
 * kept as text in a fixed pattern and are converted to Date only inside their accessors. Three
 * derived getters filter the shared list of areas by kind. Equality and hash code cover every
 * field, and they cover the areas in list order, so reordering the list changes both results.
 */
package de.quavatra.elect.wvp.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.quavatra.elect.wvp.model.bewerber.WvpBewerberAnschriftValidationArt;

import jakarta.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WvpWahl implements Serializable {

  /**
   * Day-and-month prefix that marks an unset election date; isWahldatumNichtFestgelegt matches it
   * with startsWith, so the year after it is ignored.
   */
  public static final String WAHLDATUM_NICHT_FESTGELEGT = "01.01.";

  /**
   * Shared by both converters and used for the stored text of both earliest-date fields; changing
   * it makes previously stored values unparsable, and convertStringToDate then returns null for
   * them.
   */
  private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

  private String wahlname;
  private String wahlkurzname;
  private String wahlart;
  private String wahldatum;
  private String wahldatumLang;
  private String gremiumbezeichnung;
  /**
   * Default of one naming; isWahlMitMehrfachnennungen is true only for values above 1.
   */
  private long maxAnzahlNennungen = 1;
  private long maxAnzahlErsatzbewerber = 0;
  private boolean gruppenvereinigungenErlaubt = true;
  /**
   * Must not be null, because addGebiet, the three filters, hashCode and equals all iterate or add
   * to it without a check.
   */
  private List<WvpGebiet> gebiete = new ArrayList<>(1);
  private String abgabefrist;
  /**
   * Kept as text in DATE_FORMAT instead of as a Date, and filled only through the Date setter or
   * by Gson.
   */
  private String fruehestesDatumDerAufstellungsversammlung;
  private String fruehesterBeginnDerVertreterwahlen;
  private boolean hauptwohnsitzErfassen = false;
  private boolean erreichbarkeitsanschriftErfassen = false;
  private boolean stadtbezirkErfassen = false;
  /**
   * Defaults apply to new instances and to JSON that omits these keys, because Gson keeps field
   * initializers when it uses the no-argument constructor.
   */
  private WvpBewerberAnschriftValidationArt bewerberAnschriftValidationArt = WvpBewerberAnschriftValidationArt.KEINE_VALIDATION;
  private WvpZugriffscodePruefungArt zugriffscodePruefung = WvpZugriffscodePruefungArt.AKTIVIERT;
  private String impressum;
  private String datenschutzerklaerung;
  private String platzhalterBehoerdeGebietsname;
  private String platzhalterBehoerdeGebietsnameGenitiv;
  private String platzhalterBehoerdeGebietsnameImGebiet;

  public String getWahlname() {
    return wahlname;
  }

  public void setWahlname(final String wahlname) {
    this.wahlname = wahlname;
  }

  public String getWahlkurzname() {
    return wahlkurzname;
  }

  public void setWahlkurzname(final String wahlkurzname) {
    this.wahlkurzname = wahlkurzname;
  }

  public String getWahlart() {
    return wahlart;
  }

  public void setWahlart(final String wahlart) {
    this.wahlart = wahlart;
  }

  public String getWahldatum() {
    return wahldatum;
  }

  public void setWahldatum(final String wahldatum) {
    this.wahldatum = wahldatum;
  }

  public String getWahldatumLang() {
    return wahldatumLang;
  }

  public void setWahldatumLang(final String wahldatumLang) {
    this.wahldatumLang = wahldatumLang;
  }

  public String getWahljahr() {
    // Das Wahljahr sind die letzten vier Zeichen des Wahldatums.
    if (StringUtils.isBlank(getWahldatum()) || getWahldatum().length() < 4) {
      return "";
    }
    // Takes the last four characters whatever they are: for example, "12345" gives "2345".
    return getWahldatum().substring(getWahldatum().length() - 4);
  }

  /**
   * Gibt an, ob kein Wahldatum hinterlegt ist oder eines mit Tag 01.01. (und beliebigem Jahr).
   *
   * @return true, wenn kein Wahldatum hinterlegt ist oder eines mit Tag 01.01.
   */
  public boolean isWahldatumNichtFestgelegt()
  {
    final String wahldatum = getWahldatum();
    // Any value shorter than eight characters counts as not set, even when it does not begin with
    // the prefix.
    if (StringUtils.isBlank(wahldatum) || wahldatum.length() < 8) {
      return true;
    }
    // From eight characters on, only the prefix decides.
    return wahldatum.startsWith(WAHLDATUM_NICHT_FESTGELEGT);
  }

  public String getGremiumbezeichnung() {
    return gremiumbezeichnung;
  }

  public void setGremiumbezeichnung(final String gremiumbezeichnung) {
    this.gremiumbezeichnung = gremiumbezeichnung;
  }

  public long getMaxAnzahlNennungen() {
    return maxAnzahlNennungen;
  }

  public void setMaxAnzahlNennungen(final long maxAnzahlNennungen) {
    this.maxAnzahlNennungen = maxAnzahlNennungen;
  }

  public long getMaxAnzahlErsatzbewerber() {
    return maxAnzahlErsatzbewerber;
  }

  public void setMaxAnzahlErsatzbewerber(final long maxAnzahlErsatzbewerber) {
    this.maxAnzahlErsatzbewerber = maxAnzahlErsatzbewerber;
  }

  public List<WvpGebiet> getGebiete() {
    // Returns the live list, so changes made through it also change equals and hashCode.
    return gebiete;
  }

  /**
   * Liefert alle Wahlgebiete.
   *
   * @return alle Wahlgebiete
   */
  public List<WvpGebiet> getWahlgebiete() {
    // Builds a new list on each call in the order of gebiete, so adding to the result does not
    // change this election.
    return getGebiete().stream().filter(WvpGebiet::isWahlgebiet).collect(Collectors.toList());
  }

  /**
   * Liefert alle Listenwahlgebiete.
   *
   * @return alle Listenwahlgebiete
   */
  public List<WvpGebiet> getListenwahlgebiete() {
    return getGebiete().stream().filter(WvpGebiet::isListenwahlgebiet).collect(Collectors.toList());
  }

  /**
   * Liefert alle Direktwahlgebiete.
   *
   * @return alle Direktwahlgebiete
   */
  public List<WvpGebiet> getDirektwahlgebiete() {
    return getGebiete().stream().filter(WvpGebiet::isDirektwahlgebiet).collect(Collectors.toList());
  }

  /**
   * Ob Gruppenvereinigungen erlaubt sind.
   *
   * @return Ob Gruppenvereinigungen erlaubt sind.
   */
  public boolean isGruppenvereinigungenErlaubt() {
    return gruppenvereinigungenErlaubt;
  }

  /**
   * Setzt das Flag, ob Gruppenvereinigungen erlaubt sind.
   *
   * @param gruppenvereinigungenErlaubt Das Flag, ob Gruppenvereinigungen erlaubt sind.
   */
  public void setGruppenvereinigungenErlaubt(final boolean gruppenvereinigungenErlaubt) {
    this.gruppenvereinigungenErlaubt = gruppenvereinigungenErlaubt;
  }

  public void setGebiete(final List<WvpGebiet> gebiete) {
    // Stores the given list itself, so later changes by the caller, and later calls to addGebiet,
    // affect the same list.
    this.gebiete = gebiete;
  }

  public void addGebiet(final WvpGebiet gebiet) {
    this.gebiete.add(gebiet);
  }

  public String getAbgabefrist() {
    return abgabefrist;
  }

  public void setAbgabefrist(final String abgabefrist) {
    this.abgabefrist = abgabefrist;
  }

  public boolean isHauptwohnsitzErfassen() {
    return hauptwohnsitzErfassen;
  }

  public void setHauptwohnsitzErfassen(final boolean hauptwohnsitzErfassen) {
    this.hauptwohnsitzErfassen = hauptwohnsitzErfassen;
  }

  public boolean isErreichbarkeitsanschriftErfassen() {
    return erreichbarkeitsanschriftErfassen;
  }

  public void setErreichbarkeitsanschriftErfassen(final boolean erreichbarkeitsanschriftErfassen) {
    this.erreichbarkeitsanschriftErfassen = erreichbarkeitsanschriftErfassen;
  }

  public boolean isStadtbezirkErfassen() {
    return stadtbezirkErfassen;
  }

  public void setStadtbezirkErfassen(final boolean stadtbezirkErfassen) {
    this.stadtbezirkErfassen = stadtbezirkErfassen;
  }

  public WvpBewerberAnschriftValidationArt getBewerberAnschriftValidationArt() {
    return bewerberAnschriftValidationArt;
  }

  public void setBewerberAnschriftValidationArt(final WvpBewerberAnschriftValidationArt bewerberAnschriftValidationArt) {
    this.bewerberAnschriftValidationArt = bewerberAnschriftValidationArt;
  }

  public WvpZugriffscodePruefungArt getZugriffscodePruefung() {
    return zugriffscodePruefung;
  }

  public void setZugriffscodePruefung(final WvpZugriffscodePruefungArt zugriffscodePruefung) {
    this.zugriffscodePruefung = zugriffscodePruefung;
  }

  @Nullable
  public String getImpressum() {
    return impressum;
  }

  public void setImpressum(@Nullable final String impressum) {
    this.impressum = impressum;
  }

  @Nullable
  public String getDatenschutzerklaerung() {
    return datenschutzerklaerung;
  }

  public void setDatenschutzerklaerung(@Nullable final String datenschutzerklaerung) {
    this.datenschutzerklaerung = datenschutzerklaerung;
  }

  public String getPlatzhalterBehoerdeGebietsname() {
    return platzhalterBehoerdeGebietsname;
  }

  public void setPlatzhalterBehoerdeGebietsname(String platzhalterBehoerdeGebietsname) {
    this.platzhalterBehoerdeGebietsname = platzhalterBehoerdeGebietsname;
  }

  public String getPlatzhalterBehoerdeGebietsnameGenitiv() {
    return platzhalterBehoerdeGebietsnameGenitiv;
  }

  public void setPlatzhalterBehoerdeGebietsnameGenitiv(String platzhalterBehoerdeGebietsnameGenitiv) {
    this.platzhalterBehoerdeGebietsnameGenitiv = platzhalterBehoerdeGebietsnameGenitiv;
  }

  public String getPlatzhalterBehoerdeGebietsnameImGebiet() {
    return platzhalterBehoerdeGebietsnameImGebiet;
  }

  public void setPlatzhalterBehoerdeGebietsnameImGebiet(String platzhalterBehoerdeGebietsnameImGebiet) {
    this.platzhalterBehoerdeGebietsnameImGebiet = platzhalterBehoerdeGebietsnameImGebiet;
  }

  /**
   * Ob es sich bei der Wahl um eine Wahl mit Mehrfachnennungen handelt.
   *
   * @return Ob es sich bei der Wahl um eine Wahl mit Mehrfachnennungen handelt.
   */
  public boolean isWahlMitMehrfachnennungen() {
    // Values of 1, 0 or any negative number give false; only 2 and above give true.
    return getMaxAnzahlNennungen() > 1;
  }

  /** Gibt das früheste Datum der Aufstellungsversammlung zurück.
   * @return das früheste Datum der Aufstellungsversammlung.
   */
  public Date getFruehestesDatumDerAufstellungsversammlung() {
    // Returns null when the stored text is blank or does not parse, and returns a new Date on each
    // call, so changing the result leaves the field unchanged.
    return convertStringToDate(fruehestesDatumDerAufstellungsversammlung);
  }

  /** Setzt das früheste Datum der Aufstellungsversammlung.
   * @param fruehestesDatumDerAufstellungsversammlung das früheste Datum der Aufstellungsversammlung
   */
  public void setFruehestesDatumDerAufstellungsversammlung(final Date fruehestesDatumDerAufstellungsversammlung) {
    // Null clears the field. The pattern stops at seconds, so milliseconds are lost: a Date with
    // 500 ms reads back without them.
    this.fruehestesDatumDerAufstellungsversammlung = convertDateToString(fruehestesDatumDerAufstellungsversammlung);
  }

  /** Gibt den frühesten Beginn der Vertreterwahlen zurück.
   * @return der früheste Beginn der Vertreterwahlen.
   */
  public Date getFruehesterBeginnDerVertreterwahlen() {
    return convertStringToDate(fruehesterBeginnDerVertreterwahlen);
  }

  /** Setzt den frühesten Beginn der Vertreterwahlen.
   * @param fruehesterBeginnDerVertreterwahlen der früheste Beginn der Vertreterwahlen
   */
  public void setFruehesterBeginnDerVertreterwahlen(final Date fruehesterBeginnDerVertreterwahlen) {
    this.fruehesterBeginnDerVertreterwahlen = convertDateToString(fruehesterBeginnDerVertreterwahlen);
  }

  /**
   * Erzeugt aus dem übergebenen Date einen String.
   * @param date ein Date
   * @return ein string
   */
  private String convertDateToString(final Date date) {
    if (date == null) {
      return null;
    }
    // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It uses
    // the default time zone, just as parsing does.
    return new SimpleDateFormat(DATE_FORMAT).format(date);
  }

  /**
   * Erzeugt aus dem übergebenen String ein Date.
   * @param dateString ein String
   * @return ein Date
   */
  private Date convertStringToDate(final String dateString) {
    if (StringUtils.isNotBlank(dateString)) {
      try {
        // Parses from the start of the text, and the default formatter is lenient, so out-of-range
        // parts roll over instead of failing.
        return new SimpleDateFormat(DATE_FORMAT).parse(dateString);
      } catch (final ParseException e) {
        // Text that cannot be parsed gives the same null as an empty field, so callers cannot tell
        // the two cases apart.
        return null;
      }
    }
    return null;
  }

  private static Gson createGson() {
    // Pretty printing changes only the output; parsing accepts compact and indented JSON alike.
    return new GsonBuilder().setPrettyPrinting().create();
  }

  public String toJson() {
    final Gson gson = createGson();
    // Serializes the raw fields, so both earliest dates appear as pattern text and every area is
    // nested in full.
    return gson.toJson(this);
  }

  public void toJson(final OutputStream os) {
    final Gson gson = createGson();
    // Closing the writer flushes it and also closes the caller's stream, so nothing else can be
    // written to that stream afterwards.
    try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os, StandardCharsets.UTF_8);) {
      gson.toJson(this, outputStreamWriter);
    } catch (final IOException e) {
      // The I/O failure is rethrown unchecked with its message and cause, so callers need no
      // throws clause.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  public static WvpWahl parse(final String json) {
    final Gson gson = createGson();
    // Gson returns null for empty input, so callers must check the result before they use it.
    return gson.fromJson(json, WvpWahl.class);
  }

  public static WvpWahl parse(final InputStream is) {
    final Gson gson = createGson();
    // Like the writing variant, this also closes the caller's stream once reading ends.
    try (InputStreamReader inputStreamReader = new InputStreamReader(is, StandardCharsets.UTF_8);) {
      return gson.fromJson(inputStreamReader, WvpWahl.class);
    } catch (final IOException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  @Override
  public int hashCode() {
    // Fixed seeds keep the hash stable across runs. The date fields are appended as raw text,
    // without the getters, so no parsing happens and even unparsable text still counts.
    final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 31)
      .append(getWahlname())
      .append(getWahlkurzname())
      .append(getWahlart())
      .append(getWahldatum())
      .append(getWahldatumLang())
      .append(getGremiumbezeichnung())
      .append(getMaxAnzahlNennungen())
      .append(getMaxAnzahlErsatzbewerber())
      .append(isGruppenvereinigungenErlaubt())
      .append(getAbgabefrist())
      .append(fruehestesDatumDerAufstellungsversammlung)
      .append(fruehesterBeginnDerVertreterwahlen)
      .append(isHauptwohnsitzErfassen())
      .append(isErreichbarkeitsanschriftErfassen())
      .append(isStadtbezirkErfassen())
      .append(getBewerberAnschriftValidationArt())
      .append(getZugriffscodePruefung())
      .append(getImpressum())
      .append(getDatenschutzerklaerung())
      .append(getPlatzhalterBehoerdeGebietsname())
      .append(getPlatzhalterBehoerdeGebietsnameGenitiv())
      .append(getPlatzhalterBehoerdeGebietsnameImGebiet())
    ;
    // Areas are appended in list order, which matches the index-by-index comparison in equals.
    for (WvpGebiet gebiet : getGebiete()) {
      hashCodeBuilder.append(gebiet);
    }
    return hashCodeBuilder.toHashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    boolean result = false;
    // A null argument or a different type gives false. A subclass instance passes this check.
    if (obj instanceof WvpWahl) {
      final WvpWahl other = (WvpWahl) obj;
      // The same instance is equal without comparing any field.
      if (obj == this) {
        result = true;
      } else {
        final EqualsBuilder equalsBuilder = new EqualsBuilder()
          .append(getWahlname(), other.getWahlname())
          .append(getWahlkurzname(), other.getWahlkurzname())
          .append(getWahlart(), other.getWahlart())
          .append(getWahldatum(), other.getWahldatum())
          .append(getWahldatumLang(), other.getWahldatumLang())
          .append(getGremiumbezeichnung(), other.getGremiumbezeichnung())
          .append(getMaxAnzahlNennungen(), other.getMaxAnzahlNennungen())
          .append(getMaxAnzahlErsatzbewerber(), other.getMaxAnzahlErsatzbewerber())
          .append(isGruppenvereinigungenErlaubt(), other.isGruppenvereinigungenErlaubt())
          .append(getAbgabefrist(), other.getAbgabefrist())
          .append(fruehestesDatumDerAufstellungsversammlung, other.fruehestesDatumDerAufstellungsversammlung)
          .append(fruehesterBeginnDerVertreterwahlen, other.fruehesterBeginnDerVertreterwahlen)
          .append(isHauptwohnsitzErfassen(), other.isHauptwohnsitzErfassen())
          .append(isErreichbarkeitsanschriftErfassen(), other.isErreichbarkeitsanschriftErfassen())
          .append(isStadtbezirkErfassen(), other.isStadtbezirkErfassen())
          .append(getBewerberAnschriftValidationArt(), other.getBewerberAnschriftValidationArt())
          .append(getZugriffscodePruefung(), other.getZugriffscodePruefung())
          .append(getImpressum(), other.getImpressum())
          .append(getDatenschutzerklaerung(), other.getDatenschutzerklaerung())
          .append(getPlatzhalterBehoerdeGebietsname(), other.getPlatzhalterBehoerdeGebietsname())
          .append(getPlatzhalterBehoerdeGebietsnameGenitiv(), other.getPlatzhalterBehoerdeGebietsnameGenitiv())
          .append(getPlatzhalterBehoerdeGebietsnameImGebiet(), other.getPlatzhalterBehoerdeGebietsnameImGebiet())
          .append(getGebiete().size(), other.getGebiete().size())
        ;
        // Stops at the shorter list so get never goes out of range. A size mismatch has already
        // made the builder unequal, so the extra elements need no comparison.
        for (int i = 0; i < getGebiete().size() && i < other.getGebiete().size(); i++) {
          final WvpGebiet gebiet = getGebiete().get(i);
          final WvpGebiet otherGebiet = other.getGebiete().get(i);
          equalsBuilder.append(gebiet, otherGebiet);
        }
        // The result is true only if every appended pair matched; after the first mismatch the
        // builder skips the remaining comparisons.
        result = equalsBuilder.isEquals();
      }
    }
    return result;
  }
}
