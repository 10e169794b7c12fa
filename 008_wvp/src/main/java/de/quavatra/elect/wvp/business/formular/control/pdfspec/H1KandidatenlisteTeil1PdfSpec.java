/*
 * Supplies the message keys for the H1 form's district text. Each key gets a language suffix only
 * for Friesian, which appends "." plus the language abbreviation to the base key; every other
 * language uses the base key unchanged.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpLanguage;

public class H1KandidatenlisteTeil1PdfSpec extends AbstractNlWahlParteiInfoTeil1PdfSpec {

  public H1KandidatenlisteTeil1PdfSpec(final PdfFileRessource pdfFileRessource,
                                       final AnwenderDatenFormatter anwenderDatenFormatter, final BuildContext buildContext) {
    super(pdfFileRessource, anwenderDatenFormatter, buildContext);
  }

  @Override
  protected String getMsgKeyWahlkreiseEinleitung(final WvpLanguage language) {
    String languageSuffix = "";
    // equals on the constant keeps a null language safe; it then uses the base key.
    if (WvpLanguage.FRIESISCH.equals(language)) {
      languageSuffix = "." + language.getLanguageAbbreviation();
    }
    return "formulare.kieskringen.einleitung.h1" + languageSuffix;
  }

  @Override
  protected String getMsgKeyWahlkreise(final WvpLanguage language) {
    String languageSuffix = "";
    if (WvpLanguage.FRIESISCH.equals(language)) {
      languageSuffix = "." + language.getLanguageAbbreviation();
    }
    return "formulare.kieskringen.h1" + languageSuffix;
  }

  @Override
  protected String getMsgKeyWahlkreiseAlle(final WvpLanguage language) {
    String languageSuffix = "";
    if (WvpLanguage.FRIESISCH.equals(language)) {
      languageSuffix = "." + language.getLanguageAbbreviation();

    }
    return "formulare.kieskringen.h1.alle" + languageSuffix;
  }
}
