/*
 * Checks a WvpAnschrift for missing mandatory fields. Unless asked to check presence only, it also
 * checks for a faulty Postleitzahl format, an Ort not on the list and, for Bewerber contexts, the
 * Wahlgebiet. Each check appends to a fresh list of WvpWarnung, all built with the caller's
 * context. A separate method matches the address against the entries of the injected
 * AdressenProvider, treating blank fields as wildcards.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.anschrift.boundary.AdressenProvider;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.validation.AnschriftInWahlgebietValidator;
import de.quavatra.elect.wvp.presentation.validation.OrtAufListeValidator;
import de.quavatra.elect.wvp.presentation.validation.PostleitzahlValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Stellt fest, ob die Angaben einer Anschrift vollständig bzw. gültig sind.
 */
public class AnschriftValidator extends AbstractValidator
    implements WvpEntityValidator<WvpAnschrift>, Serializable {
  /**
   * Collaborators are transient, so they are left out of serialization and supplied by injection.
   */
  @Inject
  protected transient PostleitzahlValidator postleitzahlValidator;

  @Inject
  protected transient OrtAufListeValidator ortAufListeValidator;

  @Inject
  protected transient AnschriftInWahlgebietValidator anschriftInWahlgebietValidator;

  @Inject
  protected transient AdressenProvider adressenProvider;

  @Inject
  protected transient AnschriftKonfiguration anschriftKonfiguration;

  @Inject
  private transient WahlDAO wahlDAO;

  @Inject
  private transient AnwenderDatenDAO anwenderDatenDAO;

  /**
   * The anwenderDaten argument is not used. The full check runs, and the Wahlgebiet check fetches
   * its data from anwenderDatenDAO instead.
   */
  @Override
  public List<WvpWarnung> validate(WvpAnschrift anschrift, WvpWarnungKontext warnungKontext,
      WvpAnwenderDaten anwenderDaten) {
    return validate(anschrift, warnungKontext, false);
  }

  public List<WvpWarnung> validate(WvpAnschrift anschrift, WvpWarnungKontext warnungKontext,
      boolean nurVorhandenseinVonPflichtangaben) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    // The presence checks run regardless of the flag, so a caller passing true still gets warnings
    // for missing Strasse, Postleitzahl and Ort.
    addWarnungIfBlank(anschrift.getStrasse(), WvpWarnungDetail.STRASSE_FEHLT, warnungKontext,
        warnungen);
    warnungen.addAll(validateHausnummer(anschrift, warnungKontext));
    addWarnungIfBlank(anschrift.getPostleitzahl(), WvpWarnungDetail.POSTLEITZAHL_FEHLT,
        warnungKontext, warnungen);
    addWarnungIfBlank(anschrift.getOrt(), WvpWarnungDetail.ORT_FEHLT, warnungKontext, warnungen);
    // Format, list and Wahlgebiet checks are skipped when only the presence of mandatory fields is
    // wanted.
    if (!nurVorhandenseinVonPflichtangaben) {
      addWarnungIfTrue(
          postleitzahlValidator.isPostleitzahlFormatFehlerhaft(anschrift.getPostleitzahl(), anschrift),
          WvpWarnungDetail.POSTLEITZAHLFORMAT_FEHLERHAFT, warnungKontext, warnungen);
      addWarnungIfTrue(ortAufListeValidator.isOrtNichtAufListe(anschrift.getOrt(), anschrift),
          WvpWarnungDetail.ORT_NICHT_AUF_LISTE, warnungKontext, warnungen);

      WvpWahl wahl = wahlDAO.getWahl();
      // The Wahlgebiet check needs a Wahl from wahlDAO and applies only when the context art is a
      // Bewerber context.
      if (Objects.nonNull(wahl)
          && warnungKontext.getKontextArt().isBewerberKontext()) {
        WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
        // The Wahl's validation art chooses which Gebietsname of the address is checked.
        String gebietsnameZuValidieren =
            wahl.getBewerberAnschriftValidationArt().getGebietsname(anschrift);
        WvpWarnung warnung = anschriftInWahlgebietValidator.validate(gebietsnameZuValidieren,
            anwenderDaten, wahl, warnungKontext);
        // A null result from the Wahlgebiet validator means nothing is added.
        if (Objects.nonNull(warnung)) {
          warnungen.add(warnung);
        }
      }
    }
    return warnungen;
  }

  /**
   * Prüft eine Erreichbarkeitsanschrift; im deutschen Portal wie jede andere Anschrift.
   *
   * @param anschrift Die zu prüfende Anschrift.
   * @param warnungKontext Der Warnungskontext zur Fehlermeldung.
   * @return Die Warnungen.
   */
  public List<WvpWarnung> validateErreichbarkeitsanschrift(WvpAnschrift anschrift, WvpWarnungKontext warnungKontext) {
    return validate(anschrift, warnungKontext, false);
  }

  protected List<WvpWarnung> validateHausnummer(WvpAnschrift anschrift,
      WvpWarnungKontext warnungKontext) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    // In the Niederschrift context a missing Hausnummer is not reported; every other context
    // requires it.
    if (!NiederschriftValidator.WARNUNG_KONTEXT_ART.equals(warnungKontext.getKontextArt())) {
      addWarnungIfBlank(anschrift.getHausnummer(), WvpWarnungDetail.HAUSNUMMER_FEHLT,
          warnungKontext, warnungen);
    }
    return warnungen;
  }

  /**
   * Diese Methode überprüft, ob eine gegebene Anschrift einen Eintrag im Adressenverzeichnis hat.
   *
   * @param anschrift Die zu prüfende Anschrift.
   * @param warnungKontext Der Warnungskontext zur Fehlermeldung.
   * @return Die Warnungen, falls nicht gültig.
   */
  public List<WvpWarnung> validateAnschriftImAdressenverzeichnis(
      WvpAnschrift anschrift, WvpWarnungKontext warnungKontext) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    // A null or blank address produces no directory warning at all.
    if (anschrift != null && anschrift.isNotBlank()) {
      WvpWarnungDetail warnungDetail = WvpWarnungDetail.ANSCHRIFT_NICHT_IM_VERZEICHNIS;
      // Erreichbarkeitsanschriften get their own detail so the message can name that kind of
      // address.
      if (anschrift.getAnschriftArt().isErreichbarkeitsanschrift()) {
        warnungDetail = WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_NICHT_IM_VERZEICHNIS;
      }
      List<AdresseEntry> adressen = adressenProvider.getAdressen();
      // An empty directory disables the check, so no warning is added.
      if (!adressen.isEmpty()) {
        // Each blank field acts as a wildcard, and each filled field must equal the entry's value
        // exactly. Example: Strasse "Hauptstr." with a blank Hausnummer matches every directory
        // entry on that street, whatever its number.
        List<AdresseEntry> passendeAdressenImVerzeichnis =
            adressen.stream()
                .filter(adresseEntry -> StringUtils.isBlank(anschrift.getStrasse())
                    || anschrift.getStrasse().equals(adresseEntry.getStrasse()))
                .filter(adresseEntry -> StringUtils.isBlank(anschrift.getHausnummer())
                    || anschrift.getHausnummer().equals(adresseEntry.getHausnummer()))
                .filter(adresseEntry -> StringUtils.isBlank(anschrift.getPostleitzahl())
                    || anschrift.getPostleitzahl().equals(adresseEntry.getPostleitzahl()))
                .filter(adresseEntry -> StringUtils.isBlank(anschrift.getOrt())
                    || anschrift.getOrt().equals(adresseEntry.getOrt()))
                .filter(adresseEntry -> StringUtils.isBlank(anschrift.getOrtsteil())
                    || anschrift.getOrtsteil().equals(adresseEntry.getOrtsteil()))
                .collect(Collectors.toList());
        // One matching entry is enough to avoid the warning.
        addWarnungIfTrue(passendeAdressenImVerzeichnis.isEmpty(), warnungDetail, warnungKontext,
            warnungen);
      }
    }
    return warnungen;
  }

  /**
   * Accessor for subclasses, since the field itself is private.
   */
  protected WahlDAO getWahlDAO() {
    return wahlDAO;
  }
}
