package de.quavatra.elect.wvp.business.formular.entity;

import de.quavatra.elect.wvp.business.FileUtil;
import de.quavatra.elect.wvp.model.WvpLanguage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Interface für den Zugriff auf Druckformular-PDF-Dateien.
 *
 */
public interface PdfFileRessource {

    String getFilename();

    /**
     * Example: "antrag.pdf" gives "formulare/antrag.pdf".
     */
    default String getInternalResourcePathAndFilename() {
        return "formulare/" + this.getFilename();
    }

    /**
     * @param language Sprache des Formulars (in der Default-Implementierung nicht genutzt)
     * @return Pfad zum fileResourcen.
     */
    default String getInternalResourcePathAndFilename(final WvpLanguage language) {
        return this.getInternalResourcePathAndFilename();
    }

    /**
     * Laedt den InputStream der internen PDF-Datei aus dem Jar; externe Ressourcen werden nicht herangezogen.
     *
     * @param ressourcenVerzeichnisExtern String
     * @return InputStream
     * @throws IOException bei Problemen mit dem Zugriff auf die Datei.
     */
    default InputStream getInputStream(final String ressourcenVerzeichnisExtern) throws IOException {
        return this.getInputStream(ressourcenVerzeichnisExtern, false);
    }

    default InputStream getInputStream(final String ressourcenVerzeichnisExtern,
            final boolean isExterneRessourcenAktiviert, final WvpLanguage language) throws IOException {
        // Sprache wird in der default implementierung nicht herangezogen
        return this.getInputStream(ressourcenVerzeichnisExtern, isExterneRessourcenAktiviert);
    }

    /**
     * Wenn externe Ressourcen aktiviert sind, wird die PDF-Datei aus dem externen Ressourcenverzeichnis
     * geladen; existiert sie dort nicht, wird die interne PDF-Datei aus dem Jar als Default kopiert.
     * Sonst wird die interne PDF-Datei geladen.
     */
    default InputStream getInputStream(final String ressourcenVerzeichnisExtern,
            final boolean isExterneRessourcenAktiviert) throws IOException {
        if (isExterneRessourcenAktiviert) {
            // The external copy lives in a "formulare" subfolder of the given directory, e.g.
            // "/res" and "antrag.pdf" give "/res/formulare/antrag.pdf". The internal path is
            // passed along as the default to copy there.
            final File fileExtern = new File(ressourcenVerzeichnisExtern + File.separator + "formulare",
                    this.getFilename());
            return FileUtil.getInputStreamFromFileExternOrCopyDefaultResource(fileExtern,
                    this.getInternalResourcePathAndFilename());
        } else {
            return FileUtil.getInputStreamFromResource(this.getInternalResourcePathAndFilename());
        }
    }
}
