package de.quavatra.elect.wvp.business;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util-Klasse für Dateioperationen.
 */
public class FileUtil {

    private static final Logger LOG = LoggerFactory.getLogger(FileUtil.class);

    private FileUtil() {
    }

    /**
     * Bei lesbarer Datei wird ein InputStream auf diese geliefert.
     * Ist die Datei nicht vorhanden, wird die entsprechende Resource ins Zielverzeichnis kopiert
     * und danach ein InputStream auf die Datei geliefert. Ist die Datei weiterhin nicht lesbar,
     * wird ein InputStream auf die Resource geliefert.
     *
     * @param fileExtern
     *            zu verwendende externe Datei, die vorhanden sein sollte oder kopiert werden muss
     * @param defaultResourcePath
     *            der Name der Default-Resource, die ggf. ins selbe Verzeichnis kopiert werden soll, 
     *            in dem fileExtern liegen muss.
     * @return ein InputStream auf Datei oder Resource
     */
    public static InputStream getInputStreamFromFileExternOrCopyDefaultResource(final File fileExtern,
        final String defaultResourcePath) throws IOException {
        // Fallback order: the readable external file, then copy the default resource and retry,
        // then stream directly from the classpath resource.
        if (fileExtern.canRead()) {
            return new FileInputStream(fileExtern);
        } else {
            copyDefaultResourceToFileExternIfNotExists(fileExtern, defaultResourcePath);
            if (fileExtern.canRead()) {
                return new FileInputStream(fileExtern);
            }
        }
        // This can be null when the resource is missing too, because getResourceAsStream returns
        // null for unknown names.
        return getInputStreamFromResource(defaultResourcePath);
    }

    private static void copyDefaultResourceToFileExternIfNotExists(final File fileExtern, final String defaultResourcePath) {
        // An existing but unreadable file is never overwritten. Only a missing file is created.
        if (!fileExtern.exists()) {
            // fileExtern must have a parent directory, since getParentFile() returns null for a
            // bare file name.
            final File zielVerzeichnis = fileExtern.getParentFile();
            if (!zielVerzeichnis.exists()) {
                zielVerzeichnis.mkdirs();
            }
            try (InputStream defaultResourceInputStream =
                Thread.currentThread().getContextClassLoader().getResourceAsStream(defaultResourcePath)) {
                // A missing or empty default resource creates no file, so the caller falls back to
                // the resource stream.
                if (defaultResourceInputStream != null && defaultResourceInputStream.available() > 0) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(fileExtern)) {
                        IOUtils.copy(defaultResourceInputStream, fileOutputStream);
                    }
                }
            } catch (final IOException e) {
                // Copy errors are only logged. The caller still gets a stream from the classpath
                // resource.
                LOG.error("Kopieren von Default-Daten nach '{}' fehlgeschlagen", fileExtern.getPath(), e);
            }
        }
    }
    
    /**
     * Liefert einen InputStream auf die angegebene Resource.
     *
     * @param resourceFileName
     *            zu ladende Resource (relativ zum classpath); darf nicht <code>null</code> sein
     * @return InputStream auf die angegebene Resource
     */
    public static InputStream getInputStreamFromResource(final String resourceFileName) {
        return Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceFileName);
    }
}
