/*
 * Derives download filenames from the form type's default filename by splitting it at its first
 * dot: the part before becomes the stem, extended with underscore-separated parts, and the part
 * after is reattached as the extension once the stem has been normalized. Bewerber names add the
 * first list position and the family name; list names add an Entwurf prefix and the Kurzname.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.util.FileUtil;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Dateinamen der deutschen Formulare, z.B. {@code Entwurf_Wahlvorschlag_ABC.pdf} oder
 * {@code Zustimmungserklaerung_03_Mustermann.pdf}.
 */
public class WvpFilenameProvider extends AbstractFilenameProvider {

  /**
   * Limit passed to appendBeginningOf for both family names and Kurznamen.
   */
  private static final int NUMBER_OF_CHARS = 40;

  private static final String ENTWURF = "Entwurf";

  @Override
  public String getFilenameForZipArchive(final PdfDownloadableFormType pdfDownloadableFormType) {
    // Keeps only the text before the first dot, e.g. a default filename Wahlvorschlag.pdf becomes
    // Wahlvorschlag.zip; a name with no dot keeps its whole text.
    return StringUtils.substringBefore(pdfDownloadableFormType.getFilename(), ".") + ".zip";
  }

  @Override
  public String getFilenameForBewerber(final WvpBewerber bewerber, final PdfDownloadableFormType pdfDownloadableFormType,
                                       final BuildContext buildContext) {
    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
    final String filename = pdfDownloadableFormType.getFilename();

    StringBuilder stringBuilder = new StringBuilder(StringUtils.substringBefore(filename, "."));
    final WvpListenposition listenposition = findErsteListenpositionFuerBewerber(bewerber, anwenderDaten);
    // Only the first list position of the Bewerber counts; a Bewerber without one, or whose
    // position number is null, gets no number part.
    if (listenposition != null && listenposition.getPosition() != null) {
      stringBuilder.append("_");
      // The total number of list positions is passed to appendNumber together with the position.
      appendNumber(stringBuilder, listenposition.getPosition(), anwenderDaten.getListenpositionen().size());
    }
    final WvpPersonendaten personendaten = bewerber.getPersonendatenWahlvorschlag(anwenderDaten);
    // Missing or blank family names are skipped entirely, so no dangling underscore is left.
    if (personendaten != null && StringUtils.isNotBlank(personendaten.getFamilienname())) {
      stringBuilder.append("_");
      appendBeginningOf(stringBuilder, personendaten.getFamilienname(), NUMBER_OF_CHARS);
    }
    // Normalization runs on the stem only, before the extension is appended, so the dot and the
    // extension are not touched by it.
    stringBuilder = new StringBuilder(FileUtil.normalizeFileNamePreserveCase(stringBuilder.toString()));

    // substringAfter splits at the first dot; a default filename without a dot yields an empty
    // extension, so the result then ends in a bare dot.
    return stringBuilder.append(".").append(StringUtils.substringAfter(filename, ".")).toString();
  }

  @Override
  public String getFilenameForListe(final PdfDownloadableFormType pdfDownloadableFormType, final BuildContext buildContext) {
    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
    final String filename = pdfDownloadableFormType.getFilename();

    StringBuilder stringBuilder = new StringBuilder();
    // Example: for a not yet finalized list, Entwurf_ is placed before the stem; finalized lists
    // get no prefix.
    if (anwenderDaten.getFinalisierenStatus().isNichtFinalisiert()) {
      stringBuilder.append(ENTWURF).append("_");
    }
    stringBuilder.append(StringUtils.substringBefore(filename, "."));
    final String kurzname = anwenderDaten.getBasisdaten().getKurzname();
    if (StringUtils.isNotBlank(kurzname)) {
      stringBuilder.append("_");
      appendBeginningOf(stringBuilder, kurzname, NUMBER_OF_CHARS);
    }
    stringBuilder = new StringBuilder(FileUtil.normalizeFileNamePreserveCase(stringBuilder.toString()));

    return stringBuilder.append(".").append(StringUtils.substringAfter(filename, ".")).toString();
  }

  private WvpListenposition findErsteListenpositionFuerBewerber(final WvpBewerber bewerber,
                                                                final WvpAnwenderDaten anwenderDaten) {
    // Matches on the Bewerber id with Objects.equals, so a null id matches positions whose
    // Bewerber id is also null; the first match in list order wins.
    return anwenderDaten.getListenpositionen().stream()
      .filter(listenposition -> Objects.equals(bewerber.getId(), listenposition.getBewerberId()))
      .findFirst()
      .orElse(null);
  }
}
