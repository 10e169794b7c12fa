/*
 * Declares the H32 power-of-attorney first page. It hands its arguments unchanged to
 * AbstractH3VollmachtTeil1PdfSpec and adds nothing of its own.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

public class H32VollmachtTeil1PdfSpec extends AbstractH3VollmachtTeil1PdfSpec {
	public H32VollmachtTeil1PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter anwenderDatenFormatter,
			BuildContext context) {
		super(pdfFileRessource, anwenderDatenFormatter, context);
	}
}
