package de.quavatra.elect.wvp.business.formular.entity;

/** Die ausgefüllten Formulare der deutschen Ausgabe für den Download. */
public enum WvpPdfDownloadableFormType implements PdfDownloadableFormType {
  WAHLVORSCHLAG("Wahlvorschlag.pdf"),
  NIEDERSCHRIFT("Niederschrift.pdf"),
  ZUSTIMMUNGSERKLAERUNG("Zustimmungserklaerung.pdf"),
  ZUSTIMMUNGSERKLAERUNG_ALLE("Zustimmungserklaerungen.pdf"),
  WAEHLBARKEITSBESCHEINIGUNG("Waehlbarkeitsbescheinigung.pdf"),
  WAEHLBARKEITSBESCHEINIGUNG_ALLE("Waehlbarkeitsbescheinigungen.pdf");

  private final String filename;

  WvpPdfDownloadableFormType(String filename) {
    this.filename = filename;
  }

  @Override
  public String getFilename() {
    return filename;
  }
}
