/*
 * Compares the data captured for the Aufstellungsversammlung with the Wahlvorschlag data and
 * returns one WvpWarnung for each difference found. The public entry method first checks the list
 * positions. Direct proposals are checked slot by slot through pruefeDirektbewerber, and list
 * proposals index by index. If configured, it then checks the Vertrauensperson and the first
 * stellvertretende Vertrauensperson. Every comparison ends in the null-aware Personendaten
 * comparison, which walks a list of attribute getters and treats two blank strings as equal. Both
 * getter lists are protected hooks, and the address list is empty here, so by default only
 * personal attributes are compared.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Prüft auf Abweichung zur Aufstellungsversammlung.
 */
public class AbweichungZurAufstellungsversammlungPruefer implements Serializable {
  /**
   * Kontext art carried by every warning this class creates, both the general ones and the
   * position-specific ones.
   */
  public static final WvpWarnungKontextArt WARNUNG_KONTEXT_ART =  WvpWarnungKontextArt.ABWEICHUNG_ZUR_AUFSTELLUNGSVERSAMMLUNG;

  /**
   * Context without a position id, used for warnings about the whole proposal, a direct candidate
   * slot or the Vertrauenspersonen rather than a single list entry.
   */
  public static final WvpWarnungKontext WARNUNG_KONTEXT_ALLGEMEIN =
      new WvpWarnungKontext(WARNUNG_KONTEXT_ART);

  /**
   * Getters whose values decide whether two Personendaten differ. Each pair of values goes through
   * isNotEqual, and the first differing attribute ends the comparison.
   */
  private static final List<Function<WvpPersonendaten, Object>> DIFF_RELEVANTE_PERSONENDATEN_ATTRIBUTE = Arrays.asList(
      WvpPersonendaten::getFamilienname,
      WvpPersonendaten::getNamensbestandteile,
      WvpPersonendaten::getVornamenVollstaendig,
      WvpPersonendaten::getVorname,
      WvpPersonendaten::getGeburtsdatum,
      WvpPersonendaten::getGeburtsort);

  /**
   * Transient, so it is not part of the serialized state and is supplied by injection. It decides
   * whether the Vertrauenspersonen checks run.
   */
  @Inject
  private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

  /**
   * Prüft auf Abweichungen zwischen der Aufstellungsversammlung und dem Wahlvorschlag.
   */
  public List<WvpWarnung> pruefeAufAbweichungenZumWahlvorschlag(
      WvpAnwenderDaten anwenderDaten, boolean direktwahlvorschlag) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    // When the Aufstellungsversammlung is not set to be captured, none of the checks run and the
    // empty list is returned.
    if (anwenderDaten.getAufstellungsversammlungErfassungArt().isErfassen()) {
      List<WvpListenposition> listenpositionenAufstellungsversammlung =
          anwenderDaten.getAufstellungsversammlung().getListenpositionen();
      List<WvpListenposition> listenpositionenWahlvorschlag =
          anwenderDaten.getListenpositionen();
      // The first call covers positions whose Art is not Ersatz and the second covers Ersatz
      // positions. Each call can add at most one warning with its own detail.
      if (direktwahlvorschlag) {
        // bei Direktwahlvorschlägen werden Direktkandidat und Ersatzbewerber
        // getrennt verglichen
        pruefeDirektbewerber(
            listenposition -> !listenposition.getArt().isErsatz(),
            daten -> WvpAnwenderDatenUtil.getAufstellungsversammlungBewerberGewaehlt(daten),
            WvpWarnungDetail.AUFSTELLUNGSVERSAMMLUNG_DIREKTKANDIDAT_UNGLEICH_WAHLVORSCHLAG,
            anwenderDaten,
            warnungen);
        pruefeDirektbewerber(
            listenposition -> listenposition.getArt().isErsatz(),
            daten -> WvpAnwenderDatenUtil.getAufstellungsversammlungErsatzbewerberGewaehlt(daten),
            WvpWarnungDetail.AUFSTELLUNGSVERSAMMLUNG_DIREKTKANDIDAT_ERSATZ_UNGLEICH_WAHLVORSCHLAG,
            anwenderDaten,
            warnungen);
      } else {
        // Example: 5 positions in the Aufstellungsversammlung and 3 in the proposal give one count
        // warning, and the loop below still compares indexes 0 to 2.
        if (listenpositionenAufstellungsversammlung.size() != listenpositionenWahlvorschlag.size()) {
          warnungen.add(
              new WvpWarnung(
                  WARNUNG_KONTEXT_ALLGEMEIN,
                  WvpWarnungDetail.AUFSTELLUNGSVERSAMMLUNG_ANZAHL_POSITIONEN_UNGLEICH_WAHLVORSCHLAG));
        }
        // Positions are paired by list index, not by position number. An entry inserted on one
        // side shifts every later pair, and each of those pairs may be reported.
        for (int i = 0; i < listenpositionenAufstellungsversammlung.size()
            && i < listenpositionenWahlvorschlag.size(); i++) {
          WvpListenposition listenpositionAufstellungsversammlung =
              listenpositionenAufstellungsversammlung.get(i);
          WvpListenposition listenpositionWahlvorschlag =
              listenpositionenWahlvorschlag.get(i);
          // The context carries the proposal's position id, so the warning is attached to that
          // entry rather than to the proposal as a whole.
          WvpWarnungKontext warnungKontextListenposition =
              new WvpWarnungKontext(WARNUNG_KONTEXT_ART, listenpositionWahlvorschlag.getId());
          if (isUnterschiedlich(
              listenpositionAufstellungsversammlung, listenpositionWahlvorschlag, anwenderDaten)) {
            warnungen.add(
                new WvpWarnung(
                    warnungKontextListenposition,
                    WvpWarnungDetail.AUFSTELLUNGSVERSAMMLUNG_POSITION_UNGLEICH_WAHLVORSCHLAG));
          }
        }
      }
      // Vertrauenspersonen are compared only when the configuration asks for them to be captured;
      // otherwise the position warnings alone are returned.
      if (
          (aufstellungsversammlungKonfiguration.isVertrauenspersonenErfassen())) {
        // Either side may end up null when no such Vertrauensperson exists. isUnterschiedlich
        // treats two nulls as equal and exactly one null as a difference.
        WvpPersonendaten personendatenAufstellungsversammlung =
            Optional.ofNullable(WvpAnwenderDatenUtil
                .findAufstellungsversammlungVertrauensperson(anwenderDaten))
                .map(vertrauensperson ->
                    vertrauensperson.getPersonendatenAufstellungsversammlung(anwenderDaten))
                .orElse(null);
        WvpPersonendaten personendatenWahlvorschlag = Optional
            .ofNullable(WvpAnwenderDatenUtil.findVertrauensperson(anwenderDaten))
            .map(vertrauensperson ->
                vertrauensperson.getPersonendatenWahlvorschlag(anwenderDaten))
            .orElse(null);
        // Ersatz Vertrauenspersonen are read only from the Aufstellungsversammlung, as accepted
        // alternatives for the proposal's Vertrauensperson.
        List<WvpVertrauensperson> ersatzVertrauenspersonen =
            WvpAnwenderDatenUtil
                .findVertrauenspersonenByArt(
                    anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen(),
                    WvpVertrauenspersonArt.ERSATZ_VERTRAUENSPERSON);
        // Warns only if the proposal's Vertrauensperson differs from the main one and from every
        // Ersatz one. With no Ersatz entries allMatch is true, so only the main comparison counts.
        // If the proposal matches the second of two Ersatz persons, allMatch is false and no
        // warning is added.
        if (isUnterschiedlich(personendatenAufstellungsversammlung, personendatenWahlvorschlag)
            && ersatzVertrauenspersonen.stream().allMatch(
                ersatzVertrauenspersonAufstellungsversammlung -> isUnterschiedlich(
                    ersatzVertrauenspersonAufstellungsversammlung.getPersonendatenAufstellungsversammlung(anwenderDaten),
                    personendatenWahlvorschlag))) {
          warnungen.add(
              new WvpWarnung(
                  WARNUNG_KONTEXT_ALLGEMEIN,
                  WvpWarnungDetail.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON_UNGLEICH_WAHLVORSCHLAG));
        }
        // Same check for the first stellvertretende Vertrauensperson, with the
        // ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON entries as accepted alternatives.
        WvpPersonendaten stellvertretendePersonendatenAufstellungsversammlung = Optional
            .ofNullable(WvpAnwenderDatenUtil
                .findAufstellungsversammlungErsteStellvertretendeVertrauensperson(anwenderDaten))
            .map(vertrauensperson ->
                vertrauensperson.getPersonendatenAufstellungsversammlung(anwenderDaten))
            .orElse(null);
        WvpPersonendaten stellvertretendePersonendatenWahlvorschlag = Optional
            .ofNullable(WvpAnwenderDatenUtil.findErsteStellvertretendeVertrauensperson(anwenderDaten))
            .map(vertrauensperson ->
                vertrauensperson.getPersonendatenWahlvorschlag(anwenderDaten))
            .orElse(null);
        List<WvpVertrauensperson> ersatzStellvertretendeVertrauenspersonen =
            WvpAnwenderDatenUtil
                .findVertrauenspersonenByArt(
                    anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen(),
                    WvpVertrauenspersonArt.ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON);
        if (isUnterschiedlich(
                stellvertretendePersonendatenAufstellungsversammlung,
                stellvertretendePersonendatenWahlvorschlag)
            && ersatzStellvertretendeVertrauenspersonen.stream().allMatch(
                ersatzStellvertretendeVertrauenspersonAufstellungsversammlung -> isUnterschiedlich(
                    ersatzStellvertretendeVertrauenspersonAufstellungsversammlung.getPersonendatenAufstellungsversammlung(anwenderDaten),
                    stellvertretendePersonendatenWahlvorschlag))) {
          warnungen.add(
              new WvpWarnung(
                  WARNUNG_KONTEXT_ALLGEMEIN,
                  WvpWarnungDetail.AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON_UNGLEICH_WAHLVORSCHLAG));
        }
      }
    }
    return warnungen;
  }

  /**
   * Compares one direct candidate slot, chosen by the predicate, and adds warningDetail with the
   * general context when the persons differ. It does nothing unless exactly one proposal position
   * matches, so zero or several proposal positions give no warning at all.
   */
  private void pruefeDirektbewerber(
      Predicate<WvpListenposition> listenpositionPredicate,
      Function<WvpAnwenderDaten, WvpBewerber> bewerberGewaehltFunction,
      WvpWarnungDetail warnungDetail,
      WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen) {
    List<WvpListenposition> listenpositionenWahlvorschlag =
        anwenderDaten.getListenpositionen().stream()
        .filter(listenpositionPredicate)
        .collect(Collectors.toList());
    if (listenpositionenWahlvorschlag.size() == 1) {
      List<WvpListenposition> listenpositionenAufstellungsversammlung =
          anwenderDaten.getAufstellungsversammlung().getListenpositionen().stream()
          .filter(listenpositionPredicate)
          .collect(Collectors.toList());
      WvpPersonendaten personendatenAufstellungsversammlung;
      // A Bewerber id that finds no Bewerber yields null Personendaten, which counts as a
      // difference only if the proposal side is present.
      if (listenpositionenAufstellungsversammlung.size() == 1) {
        personendatenAufstellungsversammlung =
            Optional.ofNullable(
                  WvpAnwenderDatenUtil.findBewerberById(anwenderDaten,
                      listenpositionenAufstellungsversammlung.get(0).getBewerberId()))
              .map(bewerber -> bewerber.getPersonendatenAufstellungsversammlung(anwenderDaten))
              .orElse(null);
      } else {
        // keine eindeutige Listenposition in der Aufstellungsversammlung:
        // es wird der dort gewählte Bewerber herangezogen
        personendatenAufstellungsversammlung =
            Optional.ofNullable(bewerberGewaehltFunction.apply(anwenderDaten))
              .map(bewerber -> bewerber.getPersonendatenAufstellungsversammlung(anwenderDaten))
              .orElse(null);
      }
      // The proposal side reads getPersonendatenWahlvorschlag and the other side
      // getPersonendatenAufstellungsversammlung, so the same Bewerber is reported when its two
      // data sets differ.
      WvpPersonendaten personendatenWahlvorschlag =
          Optional.ofNullable(
                WvpAnwenderDatenUtil.findBewerberById(anwenderDaten,
                    listenpositionenWahlvorschlag.get(0).getBewerberId()))
            .map(bewerber -> bewerber.getPersonendatenWahlvorschlag(anwenderDaten))
            .orElse(null);
      if (isUnterschiedlich(personendatenAufstellungsversammlung, personendatenWahlvorschlag)) {
        warnungen.add(
            new WvpWarnung(WARNUNG_KONTEXT_ALLGEMEIN, warnungDetail));
      }
    }
  }

  /**
   * True if the position number, Nennungen or Art differ, or if the Personendaten of the Bewerber
   * or of the Ersatzbewerber differ. A missing Bewerber on both sides compares as equal.
   */
  protected boolean isUnterschiedlich(
      WvpListenposition listenpositionAufstellungsversammlung,
      WvpListenposition listenpositionWahlvorschlag,
      WvpAnwenderDaten anwenderDaten) {
    WvpBewerber aufstellungsversammlungBewerber =
        WvpAnwenderDatenUtil
        .findBewerberById(anwenderDaten, listenpositionAufstellungsversammlung.getBewerberId());
    WvpPersonendaten aufstellungsversammlungPersonendaten =
        Optional.ofNullable(aufstellungsversammlungBewerber)
          .map(bewerber -> bewerber.getPersonendatenAufstellungsversammlung(anwenderDaten))
          .orElse(null);
    WvpBewerber wahlvorschlagBewerber =
        WvpAnwenderDatenUtil
            .findBewerberById(anwenderDaten, listenpositionWahlvorschlag.getBewerberId());
    WvpPersonendaten wahlvorschlagPersonendaten =
        Optional.ofNullable(wahlvorschlagBewerber)
            .map(bewerber -> bewerber.getPersonendatenWahlvorschlag(anwenderDaten))
            .orElse(null);
    WvpBewerber aufstellungsversammlungErsatzbewerber =
        WvpAnwenderDatenUtil.findBewerberById(
            anwenderDaten, listenpositionAufstellungsversammlung.getErsatzbewerberId());
    WvpPersonendaten aufstellungsversammlungErsatzpersonendaten =
        Optional.ofNullable(aufstellungsversammlungErsatzbewerber)
          .map(bewerber -> bewerber.getPersonendatenAufstellungsversammlung(anwenderDaten))
          .orElse(null);
    WvpBewerber wahlvorschlagErsatzbewerber =
        WvpAnwenderDatenUtil.findBewerberById(
            anwenderDaten, listenpositionWahlvorschlag.getErsatzbewerberId());
    WvpPersonendaten wahlvorschlagErsatzpersonendaten =
        Optional.ofNullable(wahlvorschlagErsatzbewerber)
            .map(bewerber -> bewerber.getPersonendatenWahlvorschlag(anwenderDaten))
            .orElse(null);
    // Nennungen are compared null-tolerantly with Objects.equals, while position and Art call
    // equals on the proposal's values. The Personendaten comparisons run only when these fields
    // all match.
    return !listenpositionWahlvorschlag.getPosition().equals(listenpositionAufstellungsversammlung.getPosition())
          || !Objects.equals(listenpositionWahlvorschlag.getNennungen(), listenpositionAufstellungsversammlung.getNennungen())
          || !listenpositionWahlvorschlag.getArt().equals(listenpositionAufstellungsversammlung.getArt())
          || isUnterschiedlich(aufstellungsversammlungPersonendaten, wahlvorschlagPersonendaten)
          || isUnterschiedlich(aufstellungsversammlungErsatzpersonendaten, wahlvorschlagErsatzpersonendaten);
  }

  /**
   * Public null-aware comparison: two nulls are equal, exactly one null is a difference, and
   * otherwise the attribute getters decide.
   */
  public boolean isUnterschiedlich(
      WvpPersonendaten aufstellungsversammlungPersonendaten,
      WvpPersonendaten wahlvorschlagPersonendaten) {
    // The Anschrift, Hauptwohnsitz and Erreichbarkeitsanschrift getters are called only inside the
    // lambdas, so with an empty address getter list they are never read.
    if (aufstellungsversammlungPersonendaten == null) {
      return (wahlvorschlagPersonendaten != null);
    } else if (wahlvorschlagPersonendaten == null) {
      // aufstellungsversammlungPersonendaten == null wurde schon oben behandelt
      return true;
    } else {
      // Es ist ausreichend, dass an einer Stelle ein Unterschied zwischen Aufstellungsversammlungs
      // und Wahlvorschlagsdaten festgestellt wurde
      return getDiffRelevantePersonendatenAttribute().stream().anyMatch(
        getter -> isNotEqual(getter.apply(aufstellungsversammlungPersonendaten),
                             getter.apply(wahlvorschlagPersonendaten)))
          || getDiffRelevanteAnschriftAttribute().stream().anyMatch(
        getter -> isNotEqual(getter.apply(aufstellungsversammlungPersonendaten.getAnschrift()),
                             getter.apply(wahlvorschlagPersonendaten.getAnschrift())))
          || getDiffRelevanteAnschriftAttribute().stream().anyMatch(
        getter -> isNotEqual(getter.apply(aufstellungsversammlungPersonendaten.getHauptwohnsitz()),
                             getter.apply(wahlvorschlagPersonendaten.getHauptwohnsitz())))
          || getDiffRelevanteAnschriftAttribute().stream().anyMatch(
        getter -> isNotEqual(getter.apply(aufstellungsversammlungPersonendaten.getErreichbarkeitsanschrift()),
                             getter.apply(wahlvorschlagPersonendaten.getErreichbarkeitsanschrift())));
    }
  }

  /**
   * Overridable hook. It returns the shared static list itself, not a copy.
   */
  protected List<Function<WvpPersonendaten, Object>> getDiffRelevantePersonendatenAttribute() {
    return DIFF_RELEVANTE_PERSONENDATEN_ATTRIBUTE;
  }

  /**
   * Returns an empty list here, so each anyMatch over it is false and no address attribute counts
   * as a difference unless an override supplies getters. The raw cast adapts the untyped
   * Collections.EMPTY_LIST to the generic return type.
   */
  protected List<Function<WvpAnschrift, Object>> getDiffRelevanteAnschriftAttribute() {
    return (List) Collections.EMPTY_LIST;
  }

  /**
   * Blank equivalence applies only when both values are Strings. A null against "" goes to
   * isNotEqualOrNull and counts as a difference, while "" against "  " counts as equal.
   */
  private boolean isNotEqual(Object wert1, Object wert2) {
    if (wert1 instanceof String && wert2 instanceof String) {
      // bei Strings gelten zwei leere bzw. nur aus Leerzeichen bestehende Werte als gleich
      return isNotEqualOrBlank((String) wert1, (String) wert2);
    } else {
      // ansonsten wird nur geprüft, ob wert1 und wert2 unterschiedlich sind
      return isNotEqualOrNull(wert1, wert2);
    }
  }

  /**
   * Example: "" and "  " are equal, while "Anna" and "Anna " differ because the non-blank branch
   * uses exact, case-sensitive equals.
   */
  private boolean isNotEqualOrBlank(String wert1, String wert2) {
    if (StringUtils.isBlank(wert1)) {
      return StringUtils.isNotBlank(wert2);
    } else {
      return (!wert1.equals(wert2));
    }
  }

  /**
   * Null-safe equals: two nulls are equal, and otherwise the first value's own equals decides.
   */
  private boolean isNotEqualOrNull(Object wert1, Object wert2) {
    if (wert1 == null) {
      return wert2 != null;
    } else {
      return (!wert1.equals(wert2));
    }
  }
}
