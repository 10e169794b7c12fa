package de.quavatra.elect.wvp.business.formular.control;

import jakarta.enterprise.inject.Specializes;

/**
 * PDF-Konfiguration der deutschen Ausgabe: beim Flatten der Formulare wird die Unicode-Schrift Liberation Sans
 * verwendet, die PDFBox selbst mitliefert.
 */
@Specializes
public class WvpPdfKonfiguration extends DefaultPdfKonfiguration {

  /**
   * Classpath resource path, not a file path; it resolves only while the PDFBox jar is on the
   * classpath.
   */
  public static final String UNICODE_FONT_RESOURCE_PATH = "org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf";

  @Override
  public String getUnicodeFontResourcePath() {
    return UNICODE_FONT_RESOURCE_PATH;
  }
}
