package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;

import java.io.IOException;

/**
 * <p>
 * Der AnlageBuildDirector erzeugt eine konkrete Anlage in Abhängigkeit von seinem Datenkontext.
 * </p>
 */
public interface AnlageBuildDirector {

    /**
     * Erzeugt die Anlage. Fügt das Ergebnis dem eigegebenen pdfBuilder hinzu.
     *
     * @param pdfBuilder  ist der gemeinsame Aggregator für alle Dokumente bzw. Builder
     * @param buildContext Kontext, um mehrere kombinierbare Anlagen angemessen bauen zu können
     * @throws IOException wenn beim Erzeugen der Anlage ein Ein-/Ausgabefehler auftritt
     */
    void buildPdf(PdfBuilder pdfBuilder, BuildContext buildContext) throws IOException;

    /**
     * DefaultPdfKonfiguration has the same two flags. Its defaults are no optimization and
     * encryption on.
     */
    boolean isOptimizeDocuments();

    boolean isEncryptPdf();
}
