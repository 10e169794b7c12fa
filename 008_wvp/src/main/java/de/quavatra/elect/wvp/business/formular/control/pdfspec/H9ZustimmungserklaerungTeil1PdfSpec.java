/*
 * Supplies the message keys for the electoral-district texts on the H9 consent-declaration first
 * page. It overrides the three key getters of AbstractNlWahlParteiInfoTeil1PdfSpec and adds
 * nothing else. All three share one rule: FRIESISCH appends "." plus that language's abbreviation,
 * and every other language gets the bare key.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpLanguage;

public class H9ZustimmungserklaerungTeil1PdfSpec extends AbstractNlWahlParteiInfoTeil1PdfSpec {

	public H9ZustimmungserklaerungTeil1PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter anwenderDatenFormatter,
			BuildContext buildContext) {
		super(pdfFileRessource, anwenderDatenFormatter, buildContext);
	}

	@Override
	protected String getMsgKeyWahlkreiseEinleitung(WvpLanguage lng) {
		String suffix = "";
		// Only FRIESISCH gets a suffix, so a null or any other language keeps
		// "formulare.kieskringen.einleitung.h9" unchanged.
		if (WvpLanguage.FRIESISCH.equals(lng)) {
			suffix = "." + lng.getLanguageAbbreviation();
		}
		return "formulare.kieskringen.einleitung.h9" + suffix;
	}

	@Override
	protected String getMsgKeyWahlkreise(WvpLanguage lng) {
		String suffix = "";
		if (WvpLanguage.FRIESISCH.equals(lng)) {
			suffix = "." + lng.getLanguageAbbreviation();
		}
		// The district key uses the shared "h3h9" segment rather than an H9-only one.
		return "formulare.kieskringen.h3h9" + suffix;
	}

	@Override
	protected String getMsgKeyWahlkreiseAlle(WvpLanguage lng) {
		String suffix = "";
		if (WvpLanguage.FRIESISCH.equals(lng)) {
			suffix = "." + lng.getLanguageAbbreviation();
		}
		// The "alle" key follows the same suffix rule as the two getters above.
		return "formulare.kieskringen.h3h9.alle" + suffix;
	}
}
