/*
 * Lists the downloadable NL documents; each constant holds its download file name and overrides
 * one or more protected predicates that otherwise return false. The static finders stream over
 * values(), keep the constant whose predicate is true and throw ElectCommonException with a
 * message key when none matches, so callers pick a document by its role rather than by naming a
 * constant. Only the Vollmacht choice depends on the user data: H3_2 for a joint proposal, H3_1
 * otherwise.
 */
package de.quavatra.elect.wvp.business.formular.entity;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import java.util.Arrays;

/** Wahlvorschlagsformulare und weitere Dokumente für den Download. */
public enum NlPdfDownloadableFormType implements PdfDownloadableFormType {
  H1_KANDIDATENLISTE("H1_Kandidatenlijst.pdf") {
    @Override
    protected boolean isWahlvorschlag() {
      return true;
    }
  },
  H3_1_VOLLMACHT("H3_1_MachtigingPlaatsenAanduiding.pdf") {
    @Override
    protected boolean isVollmachtFuerAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
      // Negation of the H3_2_VOLLMACHT check, so for any given data exactly one of the two
      // Vollmacht constants matches.
      return !anwenderDaten.getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag();
    }
  },
  H3_2_VOLLMACHT("H3_2_MachtigingPlaatsenSamenvoeging.pdf") {
    @Override
    protected boolean isVollmachtFuerAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
      return anwenderDaten.getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag();
    }
  },
  H4_UNTERSTUETZERUNTERSCHRIFTEN("H4_Ondersteuningsverklaring.pdf") {
    @Override
    protected boolean isUnterstuetzerunterschriften() {
      return true;
    }
  },
  H9_ZUSTIMMUNGSERKLAERUNG("H9_Instemmingsverklaring.pdf") {
    @Override
    protected boolean isZustimmungserklaerungFuer() {
      return true;
    }
  },
  OSV1_1_UMZUGSERKLAERUNG("OSV1_1_VerklaringVoorgenomenVestiging.pdf") {
    @Override
    protected boolean isUmzugserklaerung() {
      return true;
    }
  },
  Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN("Y35_VerklaringKiesgerechtigdheid.pdf") {
    @Override
    protected boolean isNichtvorliegenVonAusschlussgruenden() {
      return true;
    }
  },
  Y13_EIDESSTATTLICHEVERSICHERUNG("Y13_VerklaringNietInAndereLidstaat.pdf") {
    @Override
    protected boolean isEidesstattlicheVersicherung() {
      return true;
    }
  };

  /**
   * Name offered for download, which differs from the template names held in NlPdfFileRessource.
   */
  private final String filename;

  NlPdfDownloadableFormType(String filename) {
    this.filename = filename;
  }

  @Override
  public String getFilename() {
    return filename;
  }

  /**
   * No constant overrides this, so getNiederschrift always ends in its ElectCommonException.
   */
  protected boolean isNiederschrift() {
    return false;
  }

  protected boolean isWahlvorschlag() {
    return false;
  }

  /**
   * Takes the user data because the Vollmacht choice depends on it; this default ignores the
   * argument.
   */
  protected boolean isVollmachtFuerAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
    return false;
  }

  protected boolean isUnterstuetzerunterschriften() {
    return false;
  }

  protected boolean isZustimmungserklaerungFuer() {
    return false;
  }

  protected boolean isUmzugserklaerung() {
    return false;
  }

  /**
   * No constant overrides this either, so getWaehlbarkeitsbescheinigung always throws.
   */
  protected boolean isWaehlbarkeitsbescheinigung() {
    return false;
  }

  protected boolean isNichtvorliegenVonAusschlussgruenden() {
    return false;
  }

  protected boolean isEidesstattlicheVersicherung() {
    return false;
  }

  /**
   * Each finder below follows this pattern. Every flag is true for at most one constant, so
   * whenever findAny finds a match it returns that one constant and the result does not vary.
   */
  public static NlPdfDownloadableFormType getNiederschrift() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isNiederschrift)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.niederschrift.fehlt"));
  }

  public static NlPdfDownloadableFormType getWahlvorschlag() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isWahlvorschlag)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.wahlvorschlag.fehlt"));
  }

  /**
   * The predicate reads anwenderDaten, its Basisdaten and its WahlvorschlagArt, so none of them
   * may be null. For example, with a joint proposal H3_1 returns false and H3_2 returns true, so
   * H3_2_VOLLMACHT is returned; every other constant falls back to the default false.
   */
  public static NlPdfDownloadableFormType getVollmachtByAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
    return Arrays.stream(values())
        .filter(pdfDownloadableFormType -> pdfDownloadableFormType.isVollmachtFuerAnwenderDaten(anwenderDaten))
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.vollmacht.fehlt"));
  }

  public static NlPdfDownloadableFormType getZustimmungserklaerung() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isZustimmungserklaerungFuer)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.zustimmungserklaerung.fehlt"));
  }

  public static NlPdfDownloadableFormType getUnterstuetzerunterschriften() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isUnterstuetzerunterschriften)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.unterstuetzerunterschriften.fehlt"));
  }

  public static NlPdfDownloadableFormType getUmzugserklaerung() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isUmzugserklaerung)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.umuzgserklaerung.fehlt"));
  }

  public static NlPdfDownloadableFormType getWaehlbarkeitsbescheinigung() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isWaehlbarkeitsbescheinigung)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.waehlbarkeitsbescheinigung.fehlt"));
  }

  public static NlPdfDownloadableFormType getNichtvorliegenVonAusschlussgruenden() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isNichtvorliegenVonAusschlussgruenden)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.nichtvorliegen.von.ausschlussgruenden.fehlt"));
  }

  public static NlPdfDownloadableFormType getEidesstattlicheVersicherung() {
    return Arrays.stream(values())
        .filter(NlPdfDownloadableFormType::isEidesstattlicheVersicherung)
        .findAny()
        .orElseThrow(() -> new ElectCommonException("formulare.eidesstattliche.versicherung.fehlt"));
  }
}
