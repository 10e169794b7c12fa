package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;

/**
 * Ermöglicht die Erzeugung abgekürzter Strings für Dateinamen, aufbereitet mit führenden Nullen um
 * die korrekte Reihenfolge im Zip-Archiv sicherzustellen.
 */
public  abstract class AbstractFilenameProvider implements FilenameProvider {

    protected static final int KEINE_POSITION = -1;

    /**
     * Erzeugt den Download-Dateinamen eines Formulars zum Wahlvorschlag bzw. zur Liste des BuildContext.
     *
     * @return Dateiname inkl. Endung ".pdf"
     */
    public abstract String getFilenameForListe(PdfDownloadableFormType pdfDownloadableFormType, BuildContext buildContext);

    /**
     * Appends at most length characters of value and skips everything except letters, digits and
     * spaces. A null value appends nothing. Example: "Müller-Lüdenscheid" with length 8 appends
     * "MüllerLü".
     */
    protected void appendBeginningOf(StringBuilder filenamendBeginngPart, String value,
        int length) {
        if (value == null) {
            return;
        }
        int counter = 0;
        for (char c : value.toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == ' ') {
                counter++;
                filenamendBeginngPart.append(c);
            }
            if (counter == length) {
                break;
            }
        }
    }

    /**
     * Pads the index so names sort correctly: two digits, or three when listSize is 100 or more.
     * Index 7 of 20 gives "07", index 7 of 150 gives "007", and index 42 of 150 gives "042".
     */
    protected void appendNumber(StringBuilder filename, long currentIndex,
        int listSize) {
        if (listSize >= 100 && currentIndex < 100) {
            filename.append("0");
        }
        if (currentIndex < 10) {
            filename.append("0");
        }
        filename.append(currentIndex);
    }
}
