package de.quavatra.elect.wvp.business.formular.entity;

/** Die Vorlagendateien der deutschen Formulare (unter {@code formulare/}). */
public enum WvpPdfFileRessource implements PdfFileRessource {
  WAHLVORSCHLAG("Wahlvorschlag.pdf"),
  WAHLVORSCHLAG_BEWERBER("Wahlvorschlag_Bewerber.pdf"),
  NIEDERSCHRIFT("Niederschrift.pdf"),
  NIEDERSCHRIFT_BEWERBER("Niederschrift_Bewerber.pdf"),
  ZUSTIMMUNGSERKLAERUNG("Zustimmungserklaerung.pdf"),
  WAEHLBARKEITSBESCHEINIGUNG("Waehlbarkeitsbescheinigung.pdf");

  private final String filename;

  WvpPdfFileRessource(String filename) {
    this.filename = filename;
  }

  @Override
  public String getFilename() {
    return filename;
  }
}
