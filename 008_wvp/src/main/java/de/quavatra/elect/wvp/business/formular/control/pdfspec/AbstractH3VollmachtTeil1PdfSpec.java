/*
 * Supplies the message keys for the constituency text on the first H3 page. The introduction key
 * is specific to H3, while the list text and its "alle" variant use the h3h9 key base. For
 * Frisian, each key gets a language suffix, and every other language uses the plain key.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpLanguage;

/**
 * Erste Seite der H3-1/H3-2 (Vollmacht zur Führung der Bezeichnung): Wahl, politische Gruppe und die Wahlkreise
 * der Liste.
 */
public abstract class AbstractH3VollmachtTeil1PdfSpec extends AbstractNlWahlParteiInfoTeil1PdfSpec {

  protected AbstractH3VollmachtTeil1PdfSpec(final PdfFileRessource pdfFileRessource,
                                            final AnwenderDatenFormatter anwenderDatenFormatter, final BuildContext buildContext) {
    super(pdfFileRessource, anwenderDatenFormatter, buildContext);
  }

  /**
   * Example: a non-Frisian language yields "formulare.kieskringen.einleitung.h3".
   */
  @Override
  protected String getMsgKeyWahlkreiseEinleitung(final WvpLanguage language) {
    return "formulare.kieskringen.einleitung.h3" + getSprachsuffix(language);
  }

  @Override
  protected String getMsgKeyWahlkreise(final WvpLanguage language) {
    return "formulare.kieskringen.h3h9" + getSprachsuffix(language);
  }

  @Override
  protected String getMsgKeyWahlkreiseAlle(final WvpLanguage language) {
    return "formulare.kieskringen.h3h9.alle" + getSprachsuffix(language);
  }

  /**
   * Returns "." plus the language abbreviation only for FRIESISCH, and "" for every other
   * language, so most keys stay unsuffixed.
   */
  private static String getSprachsuffix(final WvpLanguage language) {
    return WvpLanguage.FRIESISCH.equals(language) ? "." + language.getLanguageAbbreviation() : "";
  }
}
