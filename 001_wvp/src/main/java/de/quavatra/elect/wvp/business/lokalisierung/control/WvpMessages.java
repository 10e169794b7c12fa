package de.quavatra.elect.wvp.business.lokalisierung.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.entity.ExterneMessagesCache;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.Properties;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.RegExUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility Klasse für den Zugriff auf die Texte aus den Ressourcen-Verzeichnisses.
 * <p>
 * Diese kann in dem Ressourcen-Verzeichnis Nachrichten, HTML-Snippets und Dateinhalt nutzen,
 * die von Ausserhalb des Jars geändert werden können.
 */
@Specializes
@ApplicationScoped
public class WvpMessages extends Messages {

    public static final String BASE_NAME_FOR_WVP_MESSAGES = "messages_elect_wvp";
    public static final String BASE_NAME_FOR_WVP_CUSTOM_MESSAGES = "messages_elect_wvp_custom";

    private static final Logger LOG = LoggerFactory.getLogger(WvpMessages.class);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    private final ExterneMessagesCache externeMessagesCache = new ExterneMessagesCache(5);

    /**
     * Initialisierungsfunktion für das Speichern der Properties im PostStartup der Applikation.
     */
    public void init() {
        // Order: default bundle, optional customer bundle, subclass additions, then the external
        // properties file. The four text files are requested only so their defaults get copied
        // into the resource directory at startup; the results are discarded.
        LokalisierungStore.putProperties(BASE_NAME_FOR_WVP_MESSAGES);
        this.putCustomProperties();
        this.putAdditionalProperties();
        this.updatePropertiesDurchExterneFallsNotwendig("messages_elect_wvp_extern.properties");
        this.getTexteFile("datenschutz.html");
        this.getTexteFile("impressum.html");
        this.getTexteFile("einreichen.html");
        this.getTexteFile("barrierefreiheit.html");
    }

    protected void putCustomProperties() {
        try {
            // A missing customer bundle is expected and is only logged.
            LokalisierungStore.putProperties(BASE_NAME_FOR_WVP_CUSTOM_MESSAGES);
        }
        catch (MissingResourceException e) {
            LOG.info("Kein kundenspezifisches Message-Bundle {} gefunden.", BASE_NAME_FOR_WVP_CUSTOM_MESSAGES);
        }
    }

    /**
     * Empty by default. Subclasses register further bundles here, after the customer bundle and
     * before the external file is applied.
     */
    protected void putAdditionalProperties() {
        // Erweiterungspunkt für Subklassen
    }

    private String getRessourcenVerzeichnis() {
        return wvpKonfiguration.getRessourcenVerzeichnis();
    }

    @Override
    public String getMessageForMessageKey(final String msgKey, final Object... params) {
        // ruft bei jedem Zugriff die updates für die externen Properties beim Dateisystem ab
        this.updatePropertiesDurchExterneFallsNotwendig("messages_elect_wvp_extern.properties");
        return super.getMessageForMessageKey(msgKey, params);
    }

    @Override
    public boolean isMessageKeyVorhanden(final String msgKey) {
        // ruft bei jedem Zugriff die updates für die externen Properties beim Dateisystem ab
        this.updatePropertiesDurchExterneFallsNotwendig("messages_elect_wvp_extern.properties");
        return super.isMessageKeyVorhanden(msgKey);
    }

    // optimiert das Updaten von externen Properties beim Dateisystem
    private void updatePropertiesDurchExterneFallsNotwendig(final String dateiname) {
        // Reloads only when three conditions hold: external loading is enabled for this file, the
        // cache says a check is due, and the cache reports a changed modification time.
        if (this.isExterneRessourceLaden(dateiname)) {
            if (externeMessagesCache.isPruefungAufAenderungNotwendig(dateiname)) {
                // getTexteFile copies the default first when the file is missing, so an empty
                // resource directory gets filled on first access.
                final File propertiesFile = getTexteFile(dateiname);
                final long letzteAenderungTimestamp = propertiesFile.lastModified();
                if (externeMessagesCache.isDateiGeandert(dateiname, letzteAenderungTimestamp)) {
                    LokalisierungStore.putProperties(this.getPropertiesFromFile(propertiesFile));
                }
            }
        }
        else {
            LOG.debug("Das Laden externer Properties {} ist deaktiviert.", dateiname);
        }
    }

    private Map<String, String> getPropertiesFromFile(final File propertiesFile) {
        // Calls super so that this lookup does not start another external reload.
        final String fehlermeldung = super.getMessageForMessageKey("texte.laden.error");
        final String dateiname = propertiesFile.getName();
        final long letzteAenderungTimestamp = propertiesFile.lastModified();
        final Properties properties = new Properties();
        try (final FileInputStream fileInputStream = new FileInputStream(propertiesFile)) {
            properties.load(fileInputStream);
            // The cache is updated only after a successful load. On an IOException the error is
            // logged, and whatever was read, possibly nothing, is still returned and stored.
            externeMessagesCache.put(dateiname, properties, letzteAenderungTimestamp);
        }
        catch (final IOException e) {
            LOG.error(fehlermeldung, e);
        }
        return this.convertProperties2Map(properties);
    }

    private Map<String, String> convertProperties2Map(final Properties properties) {
        return properties.stringPropertyNames().stream().collect(Collectors.toMap(Function.identity(),
            stringPropertyName -> this.removeScriptTags(properties.getProperty(stringPropertyName)), (a, b) -> b));
    }

    private String removeScriptTags(final String text) {
        if (text == null) {
            return text;
        }
        String result = text;
        String tempText;

        // wiederholt, bis nichts mehr entfernt wird, z.B. gegen "<scr<script>ipt>"
        do {
            tempText = result;
            // Matches opening and closing tags case-insensitively, with optional spaces after "<",
            // e.g. "< script type=a>" and "</Script>". Text between the tags is kept.
            result = RegExUtils.removePattern(tempText, "(?i)<(/)?[ ]*script[^>]*>");
        } while (result.length() < tempText.length());
        return result;
    }

    /**
     * Prueft ob das HTML-Snippet als externe Datei in dem Ressourcenverzeichnis vorhanden ist, wenn
     * nicht wird es von dem Class-Path geladen und in dem Ressourcenverzeichnis gespeichert.
     *
     * @return String html Snippet Datenschutzerklaerung
     */
    public String getDatenschutzHtmlSnippet() {
        return this.removeScriptTags(this.getTextFileInhalt("datenschutz.html"));
    }

    /**
     * Diese Methode prueft ob das HTML-Snippet als externe Datei in dem Ressourcenverzeichnis vorhanden
     * ist, wenn nicht wird es von dem Class-Path geladen und in dem Ressourcenverzeichnis gespeichert.
     *
     * @return String mit html Snippet Impressum
     */
    public String getImpressumHtmlSnippet() {
        return this.removeScriptTags(this.getTextFileInhalt("impressum.html"));
    }

    /**
     * Diese Methode prueft ob das HTML-Snippet als externe Datei in dem Ressourcenverzeichnis vorhanden
     * ist, wenn nicht wird es von dem Class-Path geladen und in dem Ressourcenverzeichnis gespeichert.
     *
     * @return String mit html Snippet Einreichen
     */
    public String getEinreichenHtmlSnippet() {
        return this.removeScriptTags(this.getTextFileInhalt("einreichen.html"));
    }

    /**
     * Diese Methode prueft ob das HTML-Snippet als externe Datei in dem Ressourcenverzeichnis vorhanden
     * ist, wenn nicht wird es von dem Class-Path geladen und in dem Ressourcenverzeichnis gespeichert.
     * Gibt es das Snippet nicht im Class-Path, wird ein leerer String geliefert.
     *
     * @return String mit html Snippet Barrierefreiheit
     */
    public String getBarrierefreiheitHtmlSnippet() {
        // Presence is checked with the plain name only, not the "_custom" variant. The stream is
        // opened just for this test and closed at once.
        try (final InputStream inputStream = Thread.currentThread().getContextClassLoader()
            .getResourceAsStream("barrierefreiheit.html")) {
            if (inputStream == null) {
                return "";
            }
        }
        catch (final IOException e) {
            // ignore
        }
        return this.removeScriptTags(this.getTextFileInhalt("barrierefreiheit.html"));
    }

    private String getTextFileInhalt(final String dateiname) {
        if (isExterneRessourceLaden(dateiname)) {

            // When a check is due, the file goes through the timestamp-aware cache. Otherwise the
            // cached content is used, and the file is read only on a cache miss.
            if (externeMessagesCache.isPruefungAufAenderungNotwendig(dateiname)) {
                return this.getTextDateiInhaltFromFile(getTexteFile(dateiname));
            }
            else {
                String inhalt = externeMessagesCache.getInhaltById(dateiname);
                if (inhalt == null) {
                    inhalt = this.getTextDateiInhaltFromFile(getTexteFile(dateiname));
                }
                return inhalt;
            }
        }
        else {
            // With external loading off, the classpath is read on every call, preferring the
            // "_custom" variant. Read errors yield an empty string.
            try (InputStream resourceAsStream = getCustomResourceOrResourceAsStream(dateiname)) {
                return IOUtils.toString(resourceAsStream, StandardCharsets.UTF_8);
            }
            catch (final IOException e) {
                LOG.error("Fehler beim Einlesen des Texts aus '{}'", dateiname, e);
                return "";
            }
        }
    }

    // Erstellt ein File aus dem Dateinamen und kopiert ggf. die Default-Datei dorthin.
    private File getTexteFile(final String dateiname) {
        final File file = new File(this.getRessourcenVerzeichnis(), dateiname);
        this.kopiereDefaultDateiFallsNichtVorhanden(file);
        return file;
    }

    // Liest den Inhalt der Datei ein.
    private String getTextDateiInhaltFromFile(final File textFile) {
        final String fehlermeldung = super.getMessageForMessageKey("texte.laden.error");
        final String dateiname = textFile.getName();
        final long letzteAenderungTimestamp = textFile.lastModified();
        // A cache hit requires the same name and modification time, so an edited file is read
        // again.
        String inhalt = externeMessagesCache.getInhaltById(dateiname, letzteAenderungTimestamp);
        if (inhalt == null) {
            try (Stream<String> lines = Files.lines(textFile.toPath(), StandardCharsets.UTF_8)) {
                final StringBuilder stringBuilder = new StringBuilder();
                // Each line gets a '\n', so line endings are normalised and a trailing newline is
                // added, e.g. "a\r\nb" becomes "a\nb\n". If reading fails, null is returned.
                lines.forEachOrdered(line -> stringBuilder.append(line).append('\n'));
                inhalt = stringBuilder.toString();
                externeMessagesCache.put(dateiname, inhalt, letzteAenderungTimestamp);
            }
            catch (final IOException e) {
                LOG.error(fehlermeldung, e);
            }
        }
        return inhalt;
    }

    // Kopiert die Default-Datei in angegebenes Verzeichnis falls diese nicht vorhanden ist.
    private void kopiereDefaultDateiFallsNichtVorhanden(final File textFile) {
        final String dateiname = textFile.getName();
        if (this.isExterneRessourceLaden(dateiname)) {
            // An existing file is never overwritten, so local edits survive restarts.
            if (!textFile.exists()) {
                try (InputStream defaultTextFileInputStream = this.getCustomResourceOrResourceAsStream(dateiname)) {
                    // An absent or empty default resource is not copied, so no empty file is
                    // created. Missing parent directories are created first, and errors are
                    // logged, not rethrown.
                    if (Objects.nonNull(defaultTextFileInputStream) && defaultTextFileInputStream.available() > 0) {
                        final File zielVerzeichnis = textFile.getParentFile();
                        if (!zielVerzeichnis.exists()) {
                            zielVerzeichnis.mkdirs();
                        }
                        try (FileOutputStream textFileOutputStream = new FileOutputStream(textFile)) {
                            IOUtils.copy(defaultTextFileInputStream, textFileOutputStream);
                        }
                    }
                }
                catch (final IOException e) {
                    LOG.error("Default-Text-Datei '{}' konnte nicht nach '{}' kopiert werden",
                        dateiname, textFile.getPath(), e);
                }
            }
        }
        else {
            LOG.debug("Das Kopieren der Default-Text-Datei '{}' ist deaktiviert.", textFile);
        }
    }

    private boolean isExterneRessourceLaden(final String dateiname) {
        return wvpKonfiguration.getWvpExterneRessourcenArt().isExterneRessourceLaden(dateiname);
    }

    // Bevorzugt custom
    private InputStream getCustomResourceOrResourceAsStream(final String dateiname) {
        // Looks up "name_custom.ext" first and falls back to the plain name. Returns null when
        // neither exists.
        InputStream inputStream = Thread.currentThread().getContextClassLoader()
            .getResourceAsStream(this.getCustomDateiname(dateiname));
        if (inputStream == null) {
            inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(dateiname);
        }
        return inputStream;
    }

    // Returns the custom Dateiname (ex.'filename_custom.type')
    String getCustomDateiname(final String dateiname) {
        // Inserts before the last dot, e.g. "datenschutz.html" gives "datenschutz_custom.html" and
        // "a.b.html" gives "a.b_custom.html".
        final int indexLetzterPunkt = dateiname.lastIndexOf('.');

        return dateiname.substring(0, indexLetzterPunkt) + "_custom" + dateiname.substring(indexLetzterPunkt);
    }
}
