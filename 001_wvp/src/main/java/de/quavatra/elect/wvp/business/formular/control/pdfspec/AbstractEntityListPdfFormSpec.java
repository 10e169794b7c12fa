/*
 * Abstract base for a form spec whose fields repeat once per list entity. Subclasses fill mappings
 * for the list from a page offset, blank those mappings, and report the list size and how many
 * entities fit on a page. isSeiteHinzufuegen combines these to decide whether a page is needed.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

public abstract class AbstractEntityListPdfFormSpec extends PdfFormSpec {

    /**
     * Shared with subclasses, which use it when building the entity field values.
     */
    protected final AnwenderDatenFormatter formatter;

    public AbstractEntityListPdfFormSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter) {
        super(pdfFileRessource);
        this.formatter = formatter;
    }

    public abstract void createEntityListMappings(WvpAnwenderDaten anwenderDaten, int basePageOffset);

    public abstract void putEmptyEntityListMappings();

    public abstract int getListSize(WvpAnwenderDaten anwenderDaten);

    public int getAnzahlEntitiesVorDerSeite(WvpAnwenderDaten daten) {
        return 0;
    }

    public int getAnzahlEntitiesNachDerSeite(WvpAnwenderDaten daten) {
        return 0;
    }

    public abstract int getAnzahlEntitiesProSeite();

    public boolean isSeiteHinzufuegen(WvpAnwenderDaten anwenderDaten) {
        // A page is needed while entities remain beyond those placed before it. With the default
        // of zero before the page, any non-empty list gives true; with 3 entities before and a
        // list size of 3 it gives false.
        return getAnzahlEntitiesVorDerSeite(anwenderDaten) < getListSize(anwenderDaten);
    }

    public boolean isSeiteHinzufuegenErzwingen() {
        return false;
    }
}
