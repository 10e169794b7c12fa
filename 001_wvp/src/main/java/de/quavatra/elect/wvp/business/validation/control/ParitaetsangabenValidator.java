/*
 * Checks the parity figures recorded in a Niederschrift of an Aufstellungsversammlung, collecting
 * each finding as a WvpWarnung in a fresh list that validate returns. validate runs four stages in
 * a fixed order: presence of six fields, range and sum of the Stimmberechtigter counts,
 * plausibility of the Angetretener counts, then plausibility of the Gewaehlter counts. The last
 * two stages run only when WvpAnwenderDatenUtil finds an Aufstellungsversammlung for the
 * Niederschrift id. Those stages compare the entered figures with a seat count taken from the
 * WahlDAO and with counts from ParitaetsangabenErmittler. The nested enum ties each parity field
 * to its per-field plausibility method, so a single field's check can be run through its constant.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.ParitaetsangabenErmittler;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the injected WahlDAO it holds no instance state, and each validate call builds its
 * own warning list, so nothing carries over between calls.
 */
public class ParitaetsangabenValidator extends AbstractValidator
    implements WvpEntityValidator<WvpNiederschrift>, Serializable {

  /**
   * Shared context of kind AUFSTELLUNGSVERSAMMLUNG_PARITAETSANGABEN, created once per class.
   * validate itself attaches the warnungKontext passed in, not this constant.
   */
  public static final WvpWarnungKontext WARNUNG_KONTEXT = new WvpWarnungKontext(
      WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_PARITAETSANGABEN);

  /**
   * Injected. Because it is transient it is left out when the validator is serialized, and it is
   * null after deserialization until it is set again.
   */
  @Inject
  private transient WahlDAO wahlDAO;

  /**
   * Each constant stands for one parity field and forwards plausibilisiere, arguments unchanged,
   * to the validator's matching private method. The validator arrives as a parameter because enum
   * constants are static and have no enclosing instance; being nested, they may still call its
   * private methods. Only the plausibility step is reached this way, not the range check done by
   * validateFormat.
   */
  public enum ParitaetsangabenAttribut {
    /**
     * The two Stimmberechtigter constants have no plausibility rule. Their only checks are the
     * presence, range and sum checks run inside validate.
     */
    ANZAHL_STIMMBERECHTIGTER_CUSTOM1 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        // nothing to do
      }
    },
    ANZAHL_STIMMBERECHTIGTER_CUSTOM2 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        // nothing to do
      }
    },
    /**
     * The Angetretener constants reach methods that dereference the Aufstellungsversammlung, so
     * the caller must pass a non-null one.
     */
    ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_1 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlAngetretenerStimmberechtigterCustom1_1(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    },
    ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_2 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlAngetretenerStimmberechtigterCustom1_2(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    },
    ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_1 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlAngetretenerStimmberechtigterCustom2_1(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    },
    ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_2 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlAngetretenerStimmberechtigterCustom2_2(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    },
    /**
     * The Gewaehlter constants reach the half-of-seats, exceeds-Angetretener and actual-Bewerber
     * checks. anzahlSitzeImWahlgebiet sets the half-of-seats limit, for example 25 seats give a
     * limit of 12.
     */
    ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlGewaehlterStimmberechtigterCustom1_1(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    },
    ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_2 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlGewaehlterStimmberechtigterCustom1_2(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    },
    ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_1 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlGewaehlterStimmberechtigterCustom2_1(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    },
    ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2 {
      @Override
      public void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
          WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
          long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator) {
        validator.plausibilisiereAnzahlGewaehlterStimmberechtigterCustom2_2(anzahl, aufstellungsversammlung,
            warnungKontext, warnungen, anwenderDaten, anzahlSitzeImWahlgebiet);
      }
    };

    /**
     * anzahl is the field value under test and may be null, in which case none of the delegated
     * methods adds anything. warnungen is appended to in place and is not returned.
     */
    public abstract void plausibilisiere(Integer anzahl, WvpAufstellungsversammlung aufstellungsversammlung,
        WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten,
        long anzahlSitzeImWahlgebiet, ParitaetsangabenValidator validator);
  }

  /**
   * Returns the warnings in stage order, or an empty list when nothing is found. niederschrift
   * must be non-null, since its id is read before any check runs.
   */
  @Override
  public List<WvpWarnung> validate(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
      WvpAnwenderDaten anwenderDaten) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    // Looks the Aufstellungsversammlung up by id within anwenderDaten. A null result makes the two
    // later stages return at once, so only presence, range and sum get checked.
    WvpAufstellungsversammlung aufstellungsversammlung = WvpAnwenderDatenUtil
        .findAufstellungsversammlungByNiederschriftId(anwenderDaten, niederschrift.getId());

    // Presence is checked only for the Stimmberechtigter and Angetretener fields. A missing
    // Gewaehlter count produces no warning anywhere and simply skips that field's plausibility
    // checks.
    validateRequired(niederschrift, warnungKontext, warnungen);
    validateAnzahlStimmberechtigter(niederschrift, warnungKontext, warnungen);
    validateAnzahlAngetretener(aufstellungsversammlung, warnungKontext, warnungen, anwenderDaten);
    validateAnzahlGewaehlter(aufstellungsversammlung, warnungKontext, warnungen, anwenderDaten);

    return warnungen;
  }

  private void validateRequired(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen) {
    addWarnungIfNull(niederschrift.getAnzahlStimmberechtigterCustom1(),
        WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_CUSTOM1_FEHLT, warnungKontext, warnungen);
    addWarnungIfNull(niederschrift.getAnzahlStimmberechtigterCustom2(),
        WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_CUSTOM2_FEHLT, warnungKontext, warnungen);

    addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_1(),
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_1_FEHLT, warnungKontext, warnungen);
    addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_2(),
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_2_FEHLT, warnungKontext, warnungen);
    addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_1(),
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_1_FEHLT, warnungKontext, warnungen);
    addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_2(),
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_2_FEHLT, warnungKontext, warnungen);
  }

  /**
   * Reads from the niederschrift parameter, whereas the later stages read from the Niederschrift
   * attached to the found Aufstellungsversammlung.
   */
  private void validateAnzahlStimmberechtigter(WvpNiederschrift niederschrift,
      WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
    Integer anzahlStimmberechtigterCustom1 = niederschrift.getAnzahlStimmberechtigterCustom1();
    Integer anzahlStimmberechtigterCustom2 = niederschrift.getAnzahlStimmberechtigterCustom2();

    // A null value passes the range check, because absence is already reported by
    // validateRequired. A missing value therefore yields one warning, not two.
    validateFormat(anzahlStimmberechtigterCustom1,
        WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_CUSTOM1_FALSCHES_FORMAT, warnungKontext, warnungen);
    validateFormat(anzahlStimmberechtigterCustom2,
        WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_CUSTOM2_FALSCHES_FORMAT, warnungKontext, warnungen);

    Integer anzahlStimmberechtigterGesamt = niederschrift.getAnzahlStimmberechtigter();
    // The sum check needs a total and at least one part. With both parts null nothing is compared,
    // so an empty breakdown against a total of, say, 40 produces no sum warning.
    if (anzahlStimmberechtigterGesamt != null
        && (anzahlStimmberechtigterCustom1 != null || anzahlStimmberechtigterCustom2 != null)) {
      // Missing parts count as zero. Parts 30 and null against a total of 30 give 30 + 0 == 30 and
      // pass; the same parts against 35 fail, and UNGLEICH_SUMME_DER_UNTERMENGEN goes to
      // addWarnungIfFalse. This check runs even when a part already failed the range check.
      addWarnungIfFalse(
          nullToZero(anzahlStimmberechtigterCustom1)
              + nullToZero(anzahlStimmberechtigterCustom2) == anzahlStimmberechtigterGesamt,
          WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_UNGLEICH_SUMME_DER_UNTERMENGEN,
          warnungKontext, warnungen);
    }
  }

  /**
   * Runs only with an Aufstellungsversammlung, checking the range and then the plausibility of the
   * four Angetretener counts.
   */
  private void validateAnzahlAngetretener(WvpAufstellungsversammlung aufstellungsversammlung,
      WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    if (aufstellungsversammlung == null) {
      return;
    }

    // Values come from the Niederschrift reached through the found Aufstellungsversammlung rather
    // than from the one passed to validate.
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();
    final Integer anzahlAngetretenerStimmberechtigterCustom1_1 = niederschrift
        .getAnzahlAngetretenerStimmberechtigterCustom1_1();
    final Integer anzahlAngetretenerStimmberechtigterCustom1_2 = niederschrift
        .getAnzahlAngetretenerStimmberechtigterCustom1_2();
    final Integer anzahlAngetretenerStimmberechtigterCustom2_1 = niederschrift
        .getAnzahlAngetretenerStimmberechtigterCustom2_1();
    final Integer anzahlAngetretenerStimmberechtigterCustom2_2 = niederschrift
        .getAnzahlAngetretenerStimmberechtigterCustom2_2();

    validateFormat(anzahlAngetretenerStimmberechtigterCustom1_1,
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_1_FALSCHES_FORMAT,
        warnungKontext, warnungen);
    validateFormat(anzahlAngetretenerStimmberechtigterCustom1_2,
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_2_FALSCHES_FORMAT,
        warnungKontext, warnungen);
    validateFormat(anzahlAngetretenerStimmberechtigterCustom2_1,
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_1_FALSCHES_FORMAT,
        warnungKontext, warnungen);
    validateFormat(anzahlAngetretenerStimmberechtigterCustom2_2,
        WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_2_FALSCHES_FORMAT,
        warnungKontext, warnungen);

    // The seat count is fetched once here and shared by the four checks below.
    // validateAnzahlGewaehlter fetches it again, so each validate call reaches the WahlDAO twice.
    long anzahlRatsmitglieder = getAnzahlRatsmitglieder(anwenderDaten);

    // Plausibility runs whatever the range check found, so an out-of-range value such as 1000 can
    // add a second warning here.
    plausibilisiereAnzahlAngetretenerStimmberechtigterCustom1_1(
        anzahlAngetretenerStimmberechtigterCustom1_1, aufstellungsversammlung, warnungKontext, warnungen,
        anwenderDaten, anzahlRatsmitglieder);
    plausibilisiereAnzahlAngetretenerStimmberechtigterCustom1_2(
        anzahlAngetretenerStimmberechtigterCustom1_2, aufstellungsversammlung, warnungKontext, warnungen,
        anwenderDaten, anzahlRatsmitglieder);
    plausibilisiereAnzahlAngetretenerStimmberechtigterCustom2_1(
        anzahlAngetretenerStimmberechtigterCustom2_1, aufstellungsversammlung, warnungKontext, warnungen,
        anwenderDaten, anzahlRatsmitglieder);
    plausibilisiereAnzahlAngetretenerStimmberechtigterCustom2_2(
        anzahlAngetretenerStimmberechtigterCustom2_2, aufstellungsversammlung, warnungKontext, warnungen,
        anwenderDaten, anzahlRatsmitglieder);
  }

  /**
   * Applies only when a value was entered and its Gewaehlter counterpart is empty. In that case
   * the count from ParitaetsangabenErmittler.getAnzahlWeiblicheBewerberErsteHaelfte takes the
   * place of the Gewaehlter value, and an Angetretener count below it gets the UEBERSTEIGT detail
   * that the Gewaehlter check also uses.
   */
  private void plausibilisiereAnzahlAngetretenerStimmberechtigterCustom1_1(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    // The null test on the Gewaehlter value makes this check and the one in
    // plausibilisiereAnzahlGewaehlterStimmberechtigterCustom1_1 mutually exclusive, so this field
    // pair can add the UEBERSTEIGT detail at most once.
    if (anzahl != null && niederschrift.getAnzahlGewaehlterStimmberechtigterCustom1_1() == null) {
      // The comparison is strict: with 5 Bewerber counted, 3 attending adds the detail, while 5
      // attending does not.
      addWarnungIfTrue(
          anzahl < ParitaetsangabenErmittler.getAnzahlWeiblicheBewerberErsteHaelfte(aufstellungsversammlung,
              anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_1,
          warnungKontext, warnungen);
    }
  }

  /**
   * Same rule as the Custom1_1 check, using the Custom1_2 fields and detail and
   * getAnzahlWeiblicheBewerberZweiteHaelfte.
   */
  private void plausibilisiereAnzahlAngetretenerStimmberechtigterCustom1_2(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    if (anzahl != null && niederschrift.getAnzahlGewaehlterStimmberechtigterCustom1_2() == null) {
      addWarnungIfTrue(
          anzahl < ParitaetsangabenErmittler.getAnzahlWeiblicheBewerberZweiteHaelfte(aufstellungsversammlung,
              anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_2,
          warnungKontext, warnungen);
    }
  }

  /**
   * Same rule as the Custom1_1 check, using the Custom2_1 fields and detail and
   * getAnzahlMaennlicheBewerberErsteHaelfte.
   */
  private void plausibilisiereAnzahlAngetretenerStimmberechtigterCustom2_1(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    if (anzahl != null && niederschrift.getAnzahlGewaehlterStimmberechtigterCustom2_1() == null) {
      addWarnungIfTrue(
          anzahl < ParitaetsangabenErmittler.getAnzahlMaennlicheBewerberErsteHaelfte(aufstellungsversammlung,
              anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_1,
          warnungKontext, warnungen);
    }
  }

  /**
   * Same rule as the Custom1_1 check, using the Custom2_2 fields and detail and
   * getAnzahlMaennlicheBewerberZweiteHaelfte.
   */
  private void plausibilisiereAnzahlAngetretenerStimmberechtigterCustom2_2(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    if (anzahl != null && niederschrift.getAnzahlGewaehlterStimmberechtigterCustom2_2() == null) {
      addWarnungIfTrue(
          anzahl < ParitaetsangabenErmittler.getAnzahlMaennlicheBewerberZweiteHaelfte(aufstellungsversammlung,
              anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_2,
          warnungKontext, warnungen);
    }
  }

  /**
   * Runs only with an Aufstellungsversammlung and reads its Niederschrift. A missing Gewaehlter
   * value is never reported; it only skips that field's checks.
   */
  private void validateAnzahlGewaehlter(WvpAufstellungsversammlung aufstellungsversammlung,
      WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    if (aufstellungsversammlung == null) {
      return;
    }

    long anzahlRatsmitglieder = getAnzahlRatsmitglieder(anwenderDaten);
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    Integer anzahlGewaehlterStimmberechtigterCustom1_1 = niederschrift
        .getAnzahlGewaehlterStimmberechtigterCustom1_1();
    Integer anzahlGewaehlterStimmberechtigterCustom1_2 = niederschrift
        .getAnzahlGewaehlterStimmberechtigterCustom1_2();
    Integer anzahlGewaehlterStimmberechtigterCustom2_1 = niederschrift
        .getAnzahlGewaehlterStimmberechtigterCustom2_1();
    Integer anzahlGewaehlterStimmberechtigterCustom2_2 = niederschrift
        .getAnzahlGewaehlterStimmberechtigterCustom2_2();

    validateFormat(anzahlGewaehlterStimmberechtigterCustom1_1,
        WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1_FALSCHES_FORMAT, warnungKontext,
        warnungen);
    validateFormat(anzahlGewaehlterStimmberechtigterCustom1_2,
        WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_2_FALSCHES_FORMAT, warnungKontext,
        warnungen);
    validateFormat(anzahlGewaehlterStimmberechtigterCustom2_1,
        WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_1_FALSCHES_FORMAT, warnungKontext,
        warnungen);
    validateFormat(anzahlGewaehlterStimmberechtigterCustom2_2,
        WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2_FALSCHES_FORMAT, warnungKontext,
        warnungen);

    // The plausibility checks follow the range checks whatever those found, each comparing one
    // field against the seat limit, its Angetretener counterpart and the ermittled Bewerber count.
    plausibilisiereAnzahlGewaehlterStimmberechtigterCustom1_1(anzahlGewaehlterStimmberechtigterCustom1_1,
        aufstellungsversammlung, warnungKontext, warnungen, anwenderDaten, anzahlRatsmitglieder);
    plausibilisiereAnzahlGewaehlterStimmberechtigterCustom1_2(anzahlGewaehlterStimmberechtigterCustom1_2,
        aufstellungsversammlung, warnungKontext, warnungen, anwenderDaten, anzahlRatsmitglieder);
    plausibilisiereAnzahlGewaehlterStimmberechtigterCustom2_1(anzahlGewaehlterStimmberechtigterCustom2_1,
        aufstellungsversammlung, warnungKontext, warnungen, anwenderDaten, anzahlRatsmitglieder);
    plausibilisiereAnzahlGewaehlterStimmberechtigterCustom2_2(anzahlGewaehlterStimmberechtigterCustom2_2,
        aufstellungsversammlung, warnungKontext, warnungen, anwenderDaten, anzahlRatsmitglieder);

  }

  /**
   * Three independent checks run on an entered value, and each may add its own warning. One value
   * can therefore yield up to three warnings here, plus one from the range check.
   */
  private void plausibilisiereAnzahlGewaehlterStimmberechtigterCustom1_1(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    if (anzahl != null) {
      // The limit is half the seats, rounded down: 25 seats give 12, so 13 is too high. When no
      // Wahlgebiet is set the seat count is 0, and every value above 0 is too high.
      long anzahlRatsmitgliederHaelfte = getAnzahlRatsmitgliederHaelfte(anzahlSitzeImWahlgebiet);
      addWarnungIfTrue(anzahl > anzahlRatsmitgliederHaelfte,
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1_ZU_HOCH, warnungKontext,
          warnungen);

      // Skipped when the Angetretener count is missing. Equality is allowed, so 4 elected of 4
      // attending passes while 5 of 4 adds the detail.
      addWarnungIfTrue(
          niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_1() != null
              && anzahl > niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_1(),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_1,
          warnungKontext, warnungen);

      // Compares the entered value with
      // ParitaetsangabenErmittler.ermittleAnzahlWeiblicheBewerberErsteHaelfte using != and hands
      // UNGLEICH_TATSAECHLICHE_BEWERBER to addWarnungIfTrue when they compare unequal, in either
      // direction.
      addWarnungIfTrue(
          anzahl != ParitaetsangabenErmittler.ermittleAnzahlWeiblicheBewerberErsteHaelfte(
              aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1_UNGLEICH_TATSAECHLICHE_BEWERBER,
          warnungKontext, warnungen);
    }
  }

  /**
   * Same three checks as Custom1_1, using the Custom1_2 fields and details and
   * ermittleAnzahlWeiblicheBewerberZweiteHaelfte.
   */
  private void plausibilisiereAnzahlGewaehlterStimmberechtigterCustom1_2(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    if (anzahl != null) {
      long anzahlRatsmitgliederHaelfte = getAnzahlRatsmitgliederHaelfte(anzahlSitzeImWahlgebiet);
      addWarnungIfTrue(anzahl > anzahlRatsmitgliederHaelfte,
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_2_ZU_HOCH, warnungKontext,
          warnungen);

      addWarnungIfTrue(
          niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_2() != null
              && anzahl > niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_2(),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_2,
          warnungKontext, warnungen);

      addWarnungIfTrue(
          anzahl != ParitaetsangabenErmittler.ermittleAnzahlWeiblicheBewerberZweiteHaelfte(
              aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_2_UNGLEICH_TATSAECHLICHE_BEWERBER,
          warnungKontext, warnungen);
    }
  }

  /**
   * Same three checks as Custom1_1, using the Custom2_1 fields and details and
   * ermittleAnzahlMaennlicheBewerberErsteHaelfte.
   */
  private void plausibilisiereAnzahlGewaehlterStimmberechtigterCustom2_1(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    if (anzahl != null) {
      long anzahlRatsmitgliederHaelfte = getAnzahlRatsmitgliederHaelfte(anzahlSitzeImWahlgebiet);
      addWarnungIfTrue(anzahl > anzahlRatsmitgliederHaelfte,
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_1_ZU_HOCH, warnungKontext,
          warnungen);

      addWarnungIfTrue(
          niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_1() != null
              && anzahl > niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_1(),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_1,
          warnungKontext, warnungen);

      addWarnungIfTrue(
          anzahl != ParitaetsangabenErmittler.ermittleAnzahlMaennlicheBewerberErsteHaelfte(
              aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_1_UNGLEICH_TATSAECHLICHE_BEWERBER,
          warnungKontext, warnungen);
    }
  }

  /**
   * Same three checks as Custom1_1, using the Custom2_2 fields and details and
   * ermittleAnzahlMaennlicheBewerberZweiteHaelfte.
   */
  private void plausibilisiereAnzahlGewaehlterStimmberechtigterCustom2_2(Integer anzahl,
      WvpAufstellungsversammlung aufstellungsversammlung, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

    if (anzahl != null) {
      final long anzahlRatsmitgliederHaelfte = getAnzahlRatsmitgliederHaelfte(anzahlSitzeImWahlgebiet);
      addWarnungIfTrue(anzahl > anzahlRatsmitgliederHaelfte,
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2_ZU_HOCH, warnungKontext,
          warnungen);

      addWarnungIfTrue(
          niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_2() != null
              && anzahl > niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_2(),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_2,
          warnungKontext, warnungen);

      addWarnungIfTrue(
          anzahl != ParitaetsangabenErmittler.ermittleAnzahlMaennlicheBewerberZweiteHaelfte(
              aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet),
          WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2_UNGLEICH_TATSAECHLICHE_BEWERBER,
          warnungKontext, warnungen);
    }
  }

  /**
   * Shared range check for every count field. The caller chooses which FALSCHES_FORMAT detail is
   * raised.
   */
  private void validateFormat(Integer anzahl, WvpWarnungDetail warnungDetail,
      WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
    // Accepts 0 to 999 inclusive: -1 and 1000 add the detail, 0 and 999 do not, and null adds
    // nothing.
    addWarnungIfTrue(anzahl != null && (anzahl < 0 || anzahl > 999), warnungDetail, warnungKontext, warnungen);
  }

  /**
   * Lets the sum check treat a missing part as 0 without unboxing a null Integer, which would
   * throw NullPointerException.
   */
  private int nullToZero(Integer anzahl) {
    return anzahl == null ? 0 : anzahl;
  }

  /**
   * Asks anwenderDaten for its chosen Wahlgebiet among all Wahlgebiete loaded through getWahlDAO,
   * querying the DAO on every call. Being protected, it can be overridden by a subclass to supply
   * the seat count another way.
   */
  protected long getAnzahlRatsmitglieder(WvpAnwenderDaten anwenderDaten) {
    WvpGebiet festgelegtesWahlgebiet = anwenderDaten.getFestgelegtesWahlgebiet(getWahlDAO().getWahlgebiete());
    // With no Wahlgebiet set the seat count is 0, which makes every half-of-seats limit 0 as well.
    if (festgelegtesWahlgebiet == null)
      return 0;
    // The area's maximum number of Bewerber is the figure every check here treats as the seat
    // count.
    return festgelegtesWahlgebiet.getMaxAnzahlBewerber();
  }

  /**
   * Long division truncates toward zero: 7 gives 3, 1 gives 0 and 0 gives 0.
   */
  private long getAnzahlRatsmitgliederHaelfte(long anzahlRatsmitglieder) {
    return anzahlRatsmitglieder / 2;
  }

  /**
   * All DAO access in this class goes through this getter, so an override replaces the injected
   * field for getAnzahlRatsmitglieder.
   */
  protected WahlDAO getWahlDAO() {
    return wahlDAO;
  }

}
