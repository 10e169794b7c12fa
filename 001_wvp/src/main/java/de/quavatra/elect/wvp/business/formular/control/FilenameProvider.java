package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

/**
 * getFilenameForZipArchive names the archive, and getFilenameForBewerber names the single files
 * inside it. These file names need the position and list size from the BuildContext for zero
 * padding.
 */
public interface FilenameProvider {

    /**
     * Erzeugt den Download-Dateinamen für eine ZIP-Archiv
     *
     * @param pdfDownloadableFormType ist formular, für welches die zu Anlagen downloadbar sind
     * @return den Filename inkl. der Endung ".zip"
     */
    String getFilenameForZipArchive(PdfDownloadableFormType pdfDownloadableFormType);

    /**
     * Erzeugt den Filenamen für die Einzeldatei, die im Zip-Archiv verwendet wird.
     *
     * @param bewerber                  ist das Objekt, für den der Dateiname erzeugt wird
     * @param pdfDownloadableFormType ist Merkmal, welches die Anlage kenntlich macht
     * @param buildContext muss Listsize und Item- also Liste- bzw. Bewerberposition enthalten
     * @return Dateiname inkl. Endung ".pdf"
     */
    String getFilenameForBewerber(WvpBewerber bewerber, PdfDownloadableFormType pdfDownloadableFormType,
        BuildContext buildContext);
}
