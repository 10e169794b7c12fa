/*
 * Blank-page spec that is also skipped whenever the page-number offset is even, so the blank page
 * is kept only at odd offsets.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

public class LeerseiteBeiGerademSeitenzahlOffsetPdfSpec extends LeerseitePdfSpec {

    public LeerseiteBeiGerademSeitenzahlOffsetPdfSpec(PdfFileRessource pdfFileRessource) {
        super(pdfFileRessource);
    }

    @Override
    public boolean isSkipPdf(int seitenzahlOffset) {
        // Offset 4 skips the page; offset 5 keeps it, because the inherited check from PdfFormSpec
        // returns false.
        return super.isSkipPdf(seitenzahlOffset) || (seitenzahlOffset % 2) == 0;
    }
}
