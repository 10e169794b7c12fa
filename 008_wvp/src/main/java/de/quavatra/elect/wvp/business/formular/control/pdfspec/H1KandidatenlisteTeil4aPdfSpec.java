/*
 * Variant of the Teil4 page for zero or one deputy Vertrauensperson. It keeps all of the parent's
 * field mappings and adds per-person and label mappings under the postfix "1", which resolve the
 * first deputy. Its isWritePdf is the exact complement of the parent's condition, so for any data
 * only one of the two specs writes its page.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;

import java.util.function.Function;

public class H1KandidatenlisteTeil4aPdfSpec extends H1KandidatenlisteTeil4PdfSpec {

	public H1KandidatenlisteTeil4aPdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			BuildContext buildContext) {
		super(pdfFileRessource, formatter, buildContext);
		// The lambda runs each time the page is filled, so the first deputy is looked up in the
		// data being rendered, not at construction.
		Function<WvpAnwenderDaten, WvpVertrauensperson> vertrauenspersonFunction = getVertrauenspersonFunction();
		String fieldNamePostfix = "1";
		createMappingsFuerEineVertrauensperson(fieldNamePostfix, vertrauenspersonFunction);
		createMappingsFuerLabels(fieldNamePostfix, vertrauenspersonFunction);
	}

	private Function<WvpAnwenderDaten, WvpVertrauensperson> getVertrauenspersonFunction() {
		// Erste stellvertretende Vertrauensperson
		return anwenderDaten -> WvpAnwenderDatenUtil.findErsteStellvertretendeVertrauensperson(anwenderDaten);
	}

	@Override
	public boolean isWritePdf(WvpAnwenderDaten daten) {
		// With one deputy the parent returns false and this returns true, so the page still
		// appears.
		return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(daten).size() <= 1;
	}
}
