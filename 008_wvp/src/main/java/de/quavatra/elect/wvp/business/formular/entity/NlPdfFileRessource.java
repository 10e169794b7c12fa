/*
 * Maps each PDF template to its file name and opens it as a stream, either through an external
 * directory when external resources are enabled or from the bundled resource path for a language.
 * The overloads without a language use NIEDERLAENDISCH. Both branches build the internal location
 * with getInternalResourcePathAndFilename, so that location always follows
 * NlPdfDownloadProvider.getResourcePath.
 */
package de.quavatra.elect.wvp.business.formular.entity;

import de.quavatra.elect.wvp.business.FileUtil;
import de.quavatra.elect.wvp.business.formular.boundary.NlPdfDownloadProvider;
import de.quavatra.elect.wvp.model.WvpLanguage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Die Vorlagendateien für die Dokumente. */
public enum NlPdfFileRessource implements PdfFileRessource {
  /**
   * Template file names, used both for the internal resource path and for the external lookup;
   * they differ from the download names in NlPdfDownloadableFormType.
   */
  H1_KANDIDATENLISTE_TEIL_1("H1_Kandidatenliste_Teil_1.pdf"),
  H1_KANDIDATENLISTE_TEIL_2("H1_Kandidatenliste_Teil_2.pdf"),
  H1_KANDIDATENLISTE_ZUSATZSEITE_TEIL_2A("H1_KandidatenlisteZusatzseite_Teil_2a.pdf"),
  H1_KANDIDATENLISTE_TEIL_3("H1_Kandidatenliste_Teil_3.pdf"),
  H1_KANDIDATENLISTE_TEIL_4("H1_Kandidatenliste_Teil_4.pdf"),
  H1_KANDIDATENLISTE_TEIL_4A("H1_Kandidatenliste_Teil_4a.pdf"),
  H1_KANDIDATENLISTE_TEIL_4_EK("H1_Kandidatenliste_Teil_4_EK.pdf"),
  H1_KANDIDATENLISTE_TEIL_4A_EK("H1_Kandidatenliste_Teil_4a_EK.pdf"),
  H1_KANDIDATENLISTE_TEIL_4_TK("H1_Kandidatenliste_Teil_4_TK.pdf"),
  H1_KANDIDATENLISTE_TEIL_4A_TK("H1_Kandidatenliste_Teil_4a_TK.pdf"),
  H1_KANDIDATENLISTE_TEIL_4_EP("H1_Kandidatenliste_Teil_4_EP.pdf"),
  H1_KANDIDATENLISTE_TEIL_4A_EP("H1_Kandidatenliste_Teil_4a_EP.pdf"),
  H1_KANDIDATENLISTE_TEIL_1_BC("H1_Kandidatenliste_Teil_1_BC.pdf"),
  H1_KANDIDATENLISTE_TEIL_4_BC("H1_Kandidatenliste_Teil_4_BC.pdf"),
  H1_KANDIDATENLISTE_TEIL_4A_BC("H1_Kandidatenliste_Teil_4a_BC.pdf"),

  H3_1_VOLLMACHT_TEIL_1("H3_1_Vollmacht_Teil_1.pdf"),
  KANDIDATENLISTE_TEIL_2("Kandidatenliste_Teil_2.pdf"),
  KANDIDATENLISTE_ZUSATZSEITE_TEIL_2A("KandidatenlisteZusatzseite_Teil_2a.pdf"),
  H3_1_VOLLMACHT_TEIL_3("H3_1_Vollmacht_Teil_3.pdf"),
  H3_1_VOLLMACHT_TEIL_1_BC("H3_1_Vollmacht_Teil_1_BC.pdf"),
  H3_1_VOLLMACHT_TEIL_3_BC("H3_1_Vollmacht_Teil_3_BC.pdf"),

  H3_2_VOLLMACHT_TEIL_1("H3_2_Vollmacht_Teil_1.pdf"),
  H3_2_VOLLMACHT_TEIL_3("H3_2_Vollmacht_Teil_3.pdf"),
  H3_2_VOLLMACHT_ZUSATZSEITE_TEIL_3A("H3_2_Vollmacht_Teil_3a.pdf"),
  H3_2_VOLLMACHT_TEIL_1_BC("H3_2_Vollmacht_Teil_1_BC.pdf"),

  H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_1("H4_Unterstuetzerunterschriften_Teil_1.pdf"),
  H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_3("H4_Unterstuetzerunterschriften_Teil_3.pdf"),
  H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_1_BC("H4_Unterstuetzerunterschriften_Teil_1_BC.pdf"),
  H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_3_BC("H4_Unterstuetzerunterschriften_Teil_3_BC.pdf"),

  H9_ZUSTIMMUNGSERKLAERUNG_TEIL_1("H9_Zustimmungserklaerung_Teil_1.pdf"),
  H9_ZUSTIMMUNGSERKLAERUNG_TEIL_3("H9_Zustimmungserklaerung_Teil_3.pdf"),
  H9_ZUSTIMMUNGSERKLAERUNG_TEIL_1_BC("H9_Zustimmungserklaerung_Teil_1_BC.pdf"),

  OSV1_1_UMZUGSERKLAERUNG("OSV1_1_Umzugserklaerung.pdf"),
  OSV1_1_UMZUGSERKLAERUNG_BC("OSV1_1_Umzugserklaerung_BC.pdf"),
  OSV1_1_UMZUGSERKLAERUNG_BLANCO("OSV1_1_Umzugserklaerung_blanco.pdf"),
  OSV1_1_UMZUGSERKLAERUNG_BLANCO_BC("OSV1_1_Umzugserklaerung_blanco_BC.pdf"),

  Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN("Y35_NichtvorliegenVonAusschlussgruenden.pdf"),
  Y13_EIDESSTATTLICHEVERSICHERUNG("Y13_EidesstattlicheVersicherung.pdf");

  private final String filename;

  NlPdfFileRessource(String filename) {
    this.filename = filename;
  }

  public String getFilename() {
    return filename;
  }

  public String getInternalResourcePathAndFilename() {
    return getInternalResourcePathAndFilename(WvpLanguage.NIEDERLAENDISCH);
  }

  /**
   * Joins the language path and the file name without adding a separator, so any separator has to
   * come from the path returned by getResourcePath.
   */
  public String getInternalResourcePathAndFilename(WvpLanguage language) {
    return NlPdfDownloadProvider.getResourcePath(language) + filename;
  }

  /**
   * Overload for the default language; any IOException comes from the three-argument form.
   */
  public InputStream getInputStream(String ressourcenVerzeichnisExtern, boolean isExterneRessourcenAktiviert)
      throws IOException {
    return getInputStream(ressourcenVerzeichnisExtern, isExterneRessourcenAktiviert, WvpLanguage.NIEDERLAENDISCH);
  }

  public InputStream getInputStream(
      String ressourcenVerzeichnisExtern, boolean isExterneRessourcenAktiviert, WvpLanguage language)
      throws IOException {
    if (isExterneRessourcenAktiviert) {
      // The external file resolves to dir/formulare/filename. For example, dir /data and
      // H9_Zustimmungserklaerung_Teil_1.pdf give
      // /data/formulare/H9_Zustimmungserklaerung_Teil_1.pdf on a system that uses '/' as
      // separator. The language is not part of this name; it only affects the internal path passed
      // along.
      File fileExtern =
          new File(ressourcenVerzeichnisExtern + File.separator + "formulare", getFilename());
      // FileUtil receives both the external file and the internal resource path, and its result is
      // returned unchanged.
      return FileUtil.getInputStreamFromFileExternOrCopyDefaultResource(
          fileExtern, getInternalResourcePathAndFilename(language));
    } else {
      // When external resources are disabled, ressourcenVerzeichnisExtern is not read at all, so
      // it may be null here.
      return FileUtil.getInputStreamFromResource(getInternalResourcePathAndFilename(language));
    }
  }
}
