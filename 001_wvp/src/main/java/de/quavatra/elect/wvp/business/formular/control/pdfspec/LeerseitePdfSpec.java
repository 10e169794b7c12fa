/*
 * Spec for a blank page that prints no page numbers and counts as zero pages, while keeping the
 * other PdfFormSpec defaults such as writing the PDF.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

public class LeerseitePdfSpec extends PdfFormSpec {

    public LeerseitePdfSpec(PdfFileRessource pdfFileRessource) {
        super(pdfFileRessource);
    }

    @Override
    public boolean isPrintSeitenzahlen() {
        return false;
    }

    @Override
    public int getNumberOfPages() {
        return 0;
    }
}
