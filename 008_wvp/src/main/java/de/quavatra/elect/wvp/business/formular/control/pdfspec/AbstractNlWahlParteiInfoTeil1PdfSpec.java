/*
 * Extends the election info header with the "political_group" field; mapPoliticalGroup runs after
 * the superclass constructor has registered the election and constituency fields.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

public abstract class AbstractNlWahlParteiInfoTeil1PdfSpec extends AbstractNlWahlInfoTeil1PdfSpec {


  public AbstractNlWahlParteiInfoTeil1PdfSpec(final PdfFileRessource pdfFileRessource,
                                              final AnwenderDatenFormatter anwenderDatenFormatter,
                                              final BuildContext buildContext) {
    super(pdfFileRessource, anwenderDatenFormatter, buildContext);

    mapPoliticalGroup(anwenderDatenFormatter);
  }

}
