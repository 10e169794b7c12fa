/*
 * Collects WvpWarnung entries for a Bewerber by running a fixed series of checks over its
 * Personendaten and appending every result to one list that is returned to the caller. validate
 * reads the Personendaten variant that matches whether the warning context is an
 * Aufstellungsversammlung context. In that context it skips the presence checks unless
 * isVollstaendigeValidierungZurAufstellungsversammlung returns true. Many checks are gated by
 * overridable boolean hooks or are empty protected methods, so subclasses switch checks on or add
 * them by overriding. The validateFuer methods build their own BEWERBER context from the Bewerber
 * id and check the Wahlvorschlag Personendaten for one document, and four of them delegate to
 * validateFuerWaehlbarkeitsbescheinigung.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.validation.ErreichbarkeitsAnschriftVollstaendigValidator;
import de.quavatra.elect.wvp.presentation.validation.GeburtsdatumValidator;
import de.quavatra.elect.wvp.presentation.validation.VornameInVornamenVollstaendigValidator;
import de.quavatra.elect.wvp.presentation.validation.WahlrechtAlterAmWahltagValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Diese Klasse stellt die Grundlage für Validierung eines Bewerbers in
 * verschiedenen Phasen des Wahlablaufes zur Verfügung.
 */
public class BewerberValidator extends AbstractValidator implements WvpEntityValidator<WvpBewerber>, Serializable {

  /**
   * All injected collaborators are transient, so Java serialization of this Serializable validator
   * skips them.
   */
  @Inject
  private transient AnschriftValidator             anschriftValidator;
  @Inject
  protected transient PersonendatenValidator       personendatenValidator;
  @Inject
  protected transient GeburtsdatumValidator        geburtsdatumValidator;
  @Inject
  protected transient DublettenPruefer             dublettenPruefer;
  @Inject
  protected transient WahlrechtAlterAmWahltagValidator wahlrechtMindestalterAmWahltagValidator;
  @Inject
  private transient ErreichbarkeitsAnschriftVollstaendigValidator erreichbarkeitsAnschriftVollstaendigValidator;
  @Inject
  private transient VornameInVornamenVollstaendigValidator vornameInVornamenVollstaendigValidator;

  /**
   * Read in this class only through getWahlDAO, for subclasses.
   */
  @Inject
  private transient WahlDAO wahlDAO;

  /**
   * Validiert die Angaben eines Bewerbers.
   */
  @Override
  public List<WvpWarnung> validate(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final WvpAnwenderDaten anwenderDaten) {
    // The order of warnings in the result follows the order of the calls below, with the Dubletten
    // check first.
    List<WvpWarnung> warnungen = new ArrayList<>();

    warnungen.addAll(
    dublettenPruefer.pruefeAufUnzulaessigeDubletten(bewerber, warnungKontext.getKontextArt(), anwenderDaten));

    // The flag selects which Personendaten variant the Bewerber returns, and every helper repeats
    // this call with the same arguments.
    WvpPersonendaten bewerberPersonendaten = bewerber.getPersonendaten(anwenderDaten,
        warnungKontext.getKontextArt().isAufstellungsversammlungKontext());
    // Passes true, the result of isValidiereAnschrift (always true here) and false as the three
    // flags, whose meaning lies in PersonendatenValidator.
    warnungen.addAll(personendatenValidator.validate(bewerberPersonendaten, warnungKontext, true,
        isValidiereAnschrift(warnungKontext), false));

    // The helpers return nothing and append to warnungen, so this list is the state they share.
    validateAnrede(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateVornameInVornamenVollstaendig(bewerber, warnungKontext, warnungen, anwenderDaten);
    validiereGeschlecht(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateGeburtsdatum(bewerber, warnungKontext, anwenderDaten, warnungen);
    validateGeburtsort(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateGeburtsname(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateStaatsangehoerigkeit(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateBeruf(bewerber, warnungKontext, anwenderDaten, warnungen);

    validateAnschriftOrtsteil(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateAnschriftLand(bewerber, warnungKontext, warnungen, anwenderDaten);

    // isNotBlank is tested first, so an empty Erreichbarkeitsanschrift yields no warning and only
    // a filled but incomplete one adds ERREICHBARKEITSANSCHRIFT_UNVOLLSTAENDIG;
    // getErreichbarkeitsanschrift must not return null.
    if(bewerberPersonendaten.getErreichbarkeitsanschrift().isNotBlank()
      && this.erreichbarkeitsAnschriftVollstaendigValidator.isUnvollstaendig(bewerberPersonendaten.getErreichbarkeitsanschrift())) {
      warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_UNVOLLSTAENDIG));
    }

    // Empty in this class, so nothing is added unless a subclass overrides it.
    validateDoppelkandidatur(bewerber, warnungKontext, warnungen, anwenderDaten);

    // Attachment checks run only outside Aufstellungsversammlung contexts, even when
    // isVollstaendigeValidierungZurAufstellungsversammlung returns true. With the base hooks and a
    // non-null Bewerber, Zustimmungserklaerung, Waehlbarkeitsbescheinigung and Nichtvorliegen von
    // Ausschlussgruenden are checked.
    if(!warnungKontext.getKontextArt().isAufstellungsversammlungKontext()) {
      // Anlagen
      if(isValidiereZustimmungserklaerungVorhanden(bewerber, anwenderDaten)) {
        addWarnungIfFalse(bewerber.isZustimmungserklaerungVorhanden(), WvpWarnungDetail.ZUSTIMMUNGSERKLAERUNG_FEHLT,
            warnungKontext, warnungen);
      }
      if(isValidiereWaehlbarkeitsbescheinigungVorhanden(bewerber, anwenderDaten)) {
        addWarnungIfFalse(bewerber.isWaehlbarkeitsbescheinigungVorhanden(),
            WvpWarnungDetail.WAEHLBARKEITSBESCHEINIGUNG_FEHLT, warnungKontext, warnungen);
      }
      if(isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(bewerber, anwenderDaten)) {
        addWarnungIfFalse(bewerber.isNichtvorliegenVonAusschlussgruendenVorhanden(),
            WvpWarnungDetail.NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_FEHLT, warnungKontext, warnungen);
      }
      // The Eidesstattliche Versicherung and Waehlerverzeichnis hooks return false here, so these
      // two checks run only when a subclass overrides them.
      if(isValidiereEidesstattlicheVersicherungVorhanden(bewerber, anwenderDaten)) {
        addWarnungIfFalse(bewerber.isEidesstattlicheVersicherungVorhanden(),
            WvpWarnungDetail.EIDESSTATTLICHE_VERSICHERUNG_FEHLT, warnungKontext, warnungen);
      }
      if(isValidiereEintragungInWaehlerverzeichnisVorhanden(bewerber, anwenderDaten)) {
        addWarnungIfFalse(bewerber.isEintragungInWaehlerverzeichnisVorhanden(),
            WvpWarnungDetail.EINTRAGUNG_IN_WAEHLERVERZEICHNIS_FEHLT, warnungKontext, warnungen);
      }
    }
    // The base hook returns false, so the Adressenverzeichnis lookup runs only in subclasses that
    // enable it.
    if(isValidiereAnschriftImAdressenverzeichnis()) {
      warnungen.addAll(anschriftValidator.validateAnschriftImAdressenverzeichnis(bewerberPersonendaten.getAnschrift(),
          warnungKontext));
    }
    return warnungen;
  }

  /**
   * Outside an Aufstellungsversammlung context this is true. Inside one it equals
   * isVollstaendigeValidierungZurAufstellungsversammlung, which is false here, so missing-field
   * warnings are then suppressed.
   */
  protected boolean isAngabeAufVorhandenseinPruefen(WvpWarnungKontext warnungKontext) {
    return !warnungKontext.getKontextArt().isAufstellungsversammlungKontext()
        || isVollstaendigeValidierungZurAufstellungsversammlung();
  }

  /**
   * Ignores its argument and always returns true; subclasses can decide per context.
   */
  protected boolean isValidiereAnschrift(WvpWarnungKontext warnungKontext) {
    return true;
  }

  protected boolean isValidiereAnschriftImAdressenverzeichnis() {
    return false;
  }

  /**
   * Hook that re-enables the presence checks inside Aufstellungsversammlung contexts when it
   * returns true.
   */
  protected boolean isVollstaendigeValidierungZurAufstellungsversammlung() {
    // Bei der Bewerberanlage im Rahmen der Aufstellungsversammlung
    // muss so nicht schon alles da sein.
    return false;
  }

  protected void validateAnrede(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // Disabled by default through isValidiereAnrede. A null Anrede fires the first warning and a
    // non-null blank one fires the second, so at most one ANREDE_FEHLT is added.
    if(isValidiereAnrede() && isAngabeAufVorhandenseinPruefen(warnungKontext)) {
      addWarnungIfNull(bewerber.getPersonendaten(anwenderDaten,
          warnungKontext.getKontextArt().isAufstellungsversammlungKontext()).getAnrede(), WvpWarnungDetail.ANREDE_FEHLT,
          warnungKontext, warnungen);
      addWarnungIfTrue(
          bewerber.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext())
              .getAnrede() != null
          && bewerber.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext())
              .getAnrede().isBlank(),
          WvpWarnungDetail.ANREDE_FEHLT, warnungKontext, warnungen);
    }
  }

  /**
   * Returns false, so validateAnrede does nothing unless a subclass overrides this hook.
   */
  protected boolean isValidiereAnrede() {
    return false;
  }

  private void validiereGeschlecht(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // Same pattern as validateAnrede, but enabled by default: a null Geschlecht or a non-null
    // blank one gives exactly one GESCHLECHT_FEHLT.
    if(isValidiereGeschlecht() && isAngabeAufVorhandenseinPruefen(warnungKontext)) {
      addWarnungIfNull(bewerber.getPersonendaten(anwenderDaten,
          warnungKontext.getKontextArt().isAufstellungsversammlungKontext()).getGeschlecht(),
          WvpWarnungDetail.GESCHLECHT_FEHLT, warnungKontext,
          warnungen);
      addWarnungIfTrue(bewerber.getPersonendaten(anwenderDaten,
          warnungKontext.getKontextArt().isAufstellungsversammlungKontext()).getGeschlecht() != null
          && bewerber.getPersonendaten(anwenderDaten,
          warnungKontext.getKontextArt().isAufstellungsversammlungKontext()).getGeschlecht().isBlank(),
          WvpWarnungDetail.GESCHLECHT_FEHLT,
          warnungKontext, warnungen);
    }
  }

  protected boolean isValidiereGeschlecht() {
    return true;
  }

  protected void validateBeruf(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final WvpAnwenderDaten anwenderDaten, final List<WvpWarnung> warnungen) {
    // Only the presence of Beruf is checked here, and only when isAngabeAufVorhandenseinPruefen
    // allows it.
    if (isAngabeAufVorhandenseinPruefen(warnungKontext)) {
      addWarnungIfBlank(bewerber.getPersonendaten(anwenderDaten,
          warnungKontext.getKontextArt().isAufstellungsversammlungKontext()).getBeruf(), WvpWarnungDetail.BERUF_FEHLT,
          warnungKontext, warnungen);
    }
  }

  private void validateAnschriftOrtsteil(WvpBewerber bewerber, WvpWarnungKontext warnungKontext,
      List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // Unlike the presence checks, this is not gated by the context, so once enabled it also runs
    // in Aufstellungsversammlung contexts; getAnschrift must not return null.
    if (isValidiereAnschriftOrtsteil()) {
      addWarnungIfBlank(
          bewerber.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext())
              .getAnschrift().getOrtsteil(),
          WvpWarnungDetail.ORTSTEIL_FEHLT, warnungKontext, warnungen);
    }
  }

  /**
   * Returns false, so the Ortsteil check is off by default.
   */
  protected boolean isValidiereAnschriftOrtsteil() {
    return false;
  }

  /**
   * Empty hook, also called by validateFuerZustimmungserklaerung and
   * validateFuerWaehlbarkeitsbescheinigung.
   */
  protected void validateAnschriftLand(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
  }

  protected void validateGeburtsdatum(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final WvpAnwenderDaten anwenderDaten, final List<WvpWarnung> warnungen) {
    // The value is read once and used by both the presence check and the format and age checks.
    String geburtsdatum = bewerber
        .getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext())
        .getGeburtsdatum();
    // Only the presence check depends on the context. The format and age checks below run in every
    // context, so the result for a blank value there depends on GeburtsdatumValidator.
    if (isAngabeAufVorhandenseinPruefen(warnungKontext)) {
      addWarnungIfBlank(geburtsdatum, WvpWarnungDetail.GEBURTSDATUM_FEHLT, warnungKontext, warnungen);
    }
    if (geburtsdatumValidator.isValidDatumFormat(geburtsdatum)) {
      // When the minimum age is not reached, the warning is BEWERBER_ZU_JUNG, or the
      // NICHT_FESTGELEGT variant when no Wahldatum is set and the minimum age is reached within
      // the Wahljahr. Either way exactly one age warning is added.
      if (!wahlrechtMindestalterAmWahltagValidator
          .isMindestalterAmWahltag(geburtsdatum)) {
        WvpWarnungDetail warnungDetailBewerberZuJung = WvpWarnungDetail.BEWERBER_ZU_JUNG;
        if ( wahlrechtMindestalterAmWahltagValidator
            .isWahldatumNichtFestgelegtUndMindestalterWirdImWahljahrErreicht(geburtsdatum) ) {
          warnungDetailBewerberZuJung = WvpWarnungDetail.BEWERBER_ZU_JUNG_WAHLDATUM_NICHT_FESTGELEGT;
        }
        warnungen.add(new WvpWarnung(warnungKontext, warnungDetailBewerberZuJung));
      }
      // The maximum-age hook runs only for a date in valid format, whatever the minimum-age
      // outcome.
      validateHochstalterAmWahltag(bewerber, warnungKontext, warnungen, anwenderDaten);
    } else {
      // An invalid format skips both age checks and adds only this warning.
      warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.GEBURTSDATUM_FALSCHES_FORMAT));
    }
  }

  private void validateGeburtsort(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // Off by default through isValidiereGeburtsort. It is also used by two validateFuer methods,
    // which pass their own BEWERBER context.
    if(isValidiereGeburtsort() && isAngabeAufVorhandenseinPruefen(warnungKontext)) {
      addWarnungIfBlank(bewerber.getPersonendaten(anwenderDaten,
          warnungKontext.getKontextArt().isAufstellungsversammlungKontext()).getGeburtsort(),
          WvpWarnungDetail.GEBURTSORT_FEHLT,
          warnungKontext, warnungen);
    }
  }

  protected boolean isValidiereGeburtsort() {
    return false;
  }

  /**
   * Empty hook for Geburtsname checks.
   */
  protected void validateGeburtsname(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
  }

  /**
   * Empty hook for Staatsangehoerigkeit checks.
   */
  protected void validateStaatsangehoerigkeit(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
  }

  /**
   * Empty hook, reached only from validateGeburtsdatum after a successful format check.
   */
  protected void validateHochstalterAmWahltag(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
  }

  protected void validateVornameInVornamenVollstaendig(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // The Vorname presence check needs both the context gate and isVornameRequired.
    WvpPersonendaten personendaten = bewerber.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext());
    if (isAngabeAufVorhandenseinPruefen(warnungKontext) && isVornameRequired(personendaten)) {
      addWarnungIfBlank(personendaten.getVorname(), WvpWarnungDetail.VORNAME_FEHLT, warnungKontext, warnungen);
    }

    // The containment check is not gated by context or by isVornameRequired, so it runs on every
    // call. Its result for blank values depends on VornameInVornamenVollstaendigValidator.
    if(!this.vornameInVornamenVollstaendigValidator.isVornameInVornamenVollstaendigEnthalten(personendaten.getVorname(), personendaten.getVornamenVollstaendig())) {
      warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.VORNAME_NICHT_IN_VORNAMEN_VOLLSTAENDIG));
    }
  }

  /**
   * In validateVornameInVornamenVollstaendig wird auf fehlenden Vornamen nur prüfen,
   * wenn mehrere Vornamen existieren (isMehrereVornamen();). In abgeleiteten Klassen
   * kann aber evtl. generell ein Vorname eingefordert werden. Daher die Methode isVornameRequired.
   * @param personendaten
   * @return true, wenn ein Vorname nicht leer sein darf.
   */
  protected boolean isVornameRequired(WvpPersonendaten personendaten) {
    // In the base class, a Vorname is required only when several Vornamen exist.
    return personendaten.isMehrereVornamen();
  }

  private void validateHauptwohnsitz(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
    // Called only by validateFuerWaehlbarkeitsbescheinigung and validateFuerAbsichtserklaerung,
    // not by validate. It reads Personendaten through getPersonendaten with the context flag
    // rather than getPersonendatenWahlvorschlag. For a Nebenwohnsitz, a blank Hauptwohnsitz gives
    // HAUPTWOHNSITZ_FEHLT, otherwise the Hauptwohnsitz is checked as an address with flag true.
    if (bewerber.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext())
        .getAnschrift().getAnschriftArt().isNebenwohnsitz()) {
      if (bewerber.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext())
          .getHauptwohnsitz().isBlank()) {
        warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.HAUPTWOHNSITZ_FEHLT));
      } else {
        warnungen.addAll(anschriftValidator.validate(bewerber.getPersonendaten(anwenderDaten,
            warnungKontext.getKontextArt().isAufstellungsversammlungKontext()).getHauptwohnsitz(), warnungKontext, true));
      }
    }
  }

  protected void validateDoppelkandidatur(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext,
      final List<WvpWarnung> warnungen, final WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
  }

  public boolean isValidiereZustimmungserklaerungVorhanden(final WvpBewerber bewerber,
      final WvpAnwenderDaten anwenderDaten) {
    // validate dereferences the Bewerber earlier and never reaches this with null, so the guard
    // only matters for outside callers of this public method.
    if(bewerber == null) {
      return false;
    }
    // von abgeleiteten Klasse implementierbar
    return true;
  }

  /**
   * Returns true for any non-null Bewerber, like the Zustimmungserklaerung hook.
   */
  public boolean isValidiereWaehlbarkeitsbescheinigungVorhanden(final WvpBewerber bewerber,
      final WvpAnwenderDaten anwenderDaten) {
    if(bewerber == null) {
      return false;
    }
    // von abgeleiteten Klasse implementierbar
    return true;
  }

  /**
   * Returns true for any non-null Bewerber, like the other enabled attachment hooks.
   */
  public boolean isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(final WvpBewerber bewerber,
      final WvpAnwenderDaten anwenderDaten) {
    if(bewerber == null) {
      return false;
    }
    // von abgeleiteten Klasse implementierbar
    return true;
  }

  /**
   * validate does not consult this hook, and it returns false whatever the arguments.
   */
  public boolean isValidiereUmzugserklaerungVorhanden(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
    return false;
  }

  /**
   * Returns false, which keeps the Eidesstattliche Versicherung check in validate off.
   */
  public boolean isValidiereEidesstattlicheVersicherungVorhanden(final WvpBewerber bewerber,
      final WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
    return false;
  }

  /**
   * validate does not consult this hook, and it returns false whatever the arguments.
   */
  public boolean isValidiereAbsichtserklaerungVorhanden(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
    // von abgeleiteten Klasse implementierbar
    return false;
  }

  /**
   * Unlike the enabled hooks it has no null check and always returns false.
   */
  public boolean isValidiereEintragungInWaehlerverzeichnisVorhanden(final WvpBewerber bewerber,
      final WvpAnwenderDaten anwenderDaten) {
    return false;
  }

  public List<WvpWarnung> validateFuerZustimmungserklaerung(WvpBewerber bewerber, WvpAnwenderDaten anwenderDaten) {
    // Each validateFuer method builds a fresh BEWERBER context from the Bewerber id, so a null
    // Bewerber fails here.
    List<WvpWarnung> warnungen = new ArrayList<>();
    WvpWarnungKontext warnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER, bewerber.getId());

    // Uses the three-argument validate overload with anwenderDaten, unlike the other document
    // checks, which pass explicit flags.
    warnungen.addAll(personendatenValidator.validate(
        // Personendaten des Wahlvorschlags verwenden und prüfen
        bewerber.getPersonendatenWahlvorschlag(anwenderDaten), warnungKontext, anwenderDaten));

    // Only the presence of the Geburtsdatum is checked here, with no format or age check as in
    // validate.
    addWarnungIfBlank(bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getGeburtsdatum(),
        WvpWarnungDetail.GEBURTSDATUM_FEHLT, warnungKontext, warnungen);
    validateGeburtsort(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateAnschriftLand(bewerber, warnungKontext, warnungen, anwenderDaten);
    // Beruf is required for this document with no context gate, unlike validateBeruf.
    addWarnungIfBlank(bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getBeruf(), WvpWarnungDetail.BERUF_FEHLT,
        warnungKontext, warnungen);

    return warnungen;
  }

  public List<WvpWarnung> validateFuerWaehlbarkeitsbescheinigung(WvpBewerber bewerber, WvpAnwenderDaten anwenderDaten) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    WvpWarnungKontext warnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER, bewerber.getId());
    // The second flag is false for a Nebenwohnsitz address. For example, with a Nebenwohnsitz the
    // address flag is false and validateHauptwohnsitz below checks the Hauptwohnsitz instead.
    warnungen.addAll(
        // Personendaten des Wahlvorschlags verwenden und prüfen
        personendatenValidator.validate(bewerber.getPersonendatenWahlvorschlag(anwenderDaten), warnungKontext, false,
            !bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getAnschrift().getAnschriftArt().isNebenwohnsitz(),
            true));
    addWarnungIfBlank(bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getGeburtsdatum(),
        WvpWarnungDetail.GEBURTSDATUM_FEHLT, warnungKontext, warnungen);
    validateGeburtsort(bewerber, warnungKontext, warnungen, anwenderDaten);
    validateAnschriftLand(bewerber, warnungKontext, warnungen, anwenderDaten);
    // The Hauptwohnsitz check adds warnings only when the address is a Nebenwohnsitz.
    validateHauptwohnsitz(bewerber, warnungKontext, warnungen, anwenderDaten);

    return warnungen;
  }

  public List<WvpWarnung> validateFuerUmzugserklaerung(WvpBewerber bewerber, WvpAnwenderDaten anwenderDaten) {
    // Same checks as the Waehlbarkeitsbescheinigung, so changing that method also changes this
    // document's result.
    return validateFuerWaehlbarkeitsbescheinigung(bewerber, anwenderDaten);
  }

  public List<WvpWarnung> validateFuerNichtvorliegenVonAusschlussgruenden(WvpBewerber bewerber,
      WvpAnwenderDaten anwenderDaten) {
    // Delegates to the same checks as the Waehlbarkeitsbescheinigung.
    return validateFuerWaehlbarkeitsbescheinigung(bewerber, anwenderDaten);
  }

  public List<WvpWarnung> validateFuerEidesstattlicheVersicherung(WvpBewerber bewerber, WvpAnwenderDaten anwenderDaten) {
    // Delegates to the same checks as the Waehlbarkeitsbescheinigung.
    return validateFuerWaehlbarkeitsbescheinigung(bewerber, anwenderDaten);
  }

  public List<WvpWarnung> validateFuerAbsichtserklaerung(WvpBewerber bewerber, WvpAnwenderDaten anwenderDaten) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    WvpWarnungKontext warnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER, bewerber.getId());
    // Same checks as validateFuerWaehlbarkeitsbescheinigung, minus the Geburtsort and
    // AnschriftLand checks.
    warnungen.addAll(
        // Personendaten des Wahlvorschlags verwenden und prüfen
        personendatenValidator.validate(bewerber.getPersonendatenWahlvorschlag(anwenderDaten), warnungKontext, false,
            !bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getAnschrift().getAnschriftArt().isNebenwohnsitz(),
            true));
    addWarnungIfBlank(bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getGeburtsdatum(),
        WvpWarnungDetail.GEBURTSDATUM_FEHLT, warnungKontext, warnungen);
    validateHauptwohnsitz(bewerber, warnungKontext, warnungen, anwenderDaten);

    return warnungen;
  }

  public List<WvpWarnung> validateFuerEintragungInWaehlerzeichnis(final WvpBewerber bewerber,
      final WvpAnwenderDaten anwenderDaten) {
    // Shares its checks with the Waehlbarkeitsbescheinigung.
    return validateFuerWaehlbarkeitsbescheinigung(bewerber, anwenderDaten);
  }

  protected WahlDAO getWahlDAO() {
    // Gives subclasses access to the injected WahlDAO, which is transient and private.
    return this.wahlDAO;
  }

}
