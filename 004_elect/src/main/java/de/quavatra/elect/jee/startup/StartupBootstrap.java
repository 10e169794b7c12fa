/*
 * Runs one-time startup setup. It refreshes the logging flags, forces an Apache EL system
 * property, and then compares the JVM default locale, time zone and charset with the values from
 * StartupSystemDefaults. System properties decide how a mismatch is handled: log only, abort
 * startup by throwing, or change the JVM default. The checks run in a fixed order (locale, time
 * zone, charset), so an abort in one skips the checks after it.
 */
package de.quavatra.elect.jee.startup;

import de.quavatra.elect.jee.protokollierung.ProtokollAktiv;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApplicationScoped
public class StartupBootstrap {

    private static final Logger LOG = LoggerFactory.getLogger(StartupBootstrap.class);

    private static final String LINE_SEPARATOR = System.lineSeparator();



    /**
     * Set this to "true" to make a charset mismatch abort startup; it defaults to false.
     */
    public static final String DEFAULT_CHARSET_MUST_MATCH = "default.charset.must.match";


    /**
     * This is also written back with the resolved BOM decision, so later readers see one
     * normalized value.
     */
    public static final String DEFAULT_CHARSET_BOM_USAGE_ENABLED = "default.charset.bom.usage.enabled";

    /**
     * Older property name that is still honoured for the BOM switch.
     */
    private static final String DEFAULT_CHARSET_BOM_USAGE_ENABLED_LEGACY = "CsvZeichensatz.CHARSET_BOM_USAGE_ENABLED";


    /**
     * Locale defaults: the JVM locale is changed only when this property is "true", and a mismatch
     * aborts startup only when "must.match" is "true".
     */
    public static final String DEFAULT_LOCALE_SET_EXPECTED = "default.locale.set.expected";

    public static final String DEFAULT_LOCALE_MUST_MATCH = "default.locale.must.match";


    /**
     * Time zone defaults: the JVM zone is changed unless this property is "false", and a mismatch
     * aborts startup only when "must.match" is "true".
     */
    public static final String DEFAULT_TIMEZONE_SET_EXPECTED = "default.timezone.set.expected";

    public static final String DEFAULT_TIMEZONE_MUST_MATCH = "default.timezone.must.match";

    @Inject
    private transient ProtokollAktiv protokollAktiv;
    @Inject
    private transient StartupSystemDefaults startupSystemDefaults;

    /**
     * Per-instance guard; with application scope this gives one initialization per application.
     */
    private boolean initialized = false;

    public void startup() {
        if (isAlreadyInitialized()) {
            return;
        }
        init();
    }

    /**
     * Test-and-set: the first call returns false and sets the flag, and every later call returns
     * true.
     */
    protected boolean isAlreadyInitialized() {
        if (initialized) {
            return true;
        }

        initialized = true;
        return false;
    }

    /**
     * Logging and EL setup run before the checks, so they still happen even if a check aborts
     * startup.
     */
    protected void init() {
        initProtokollierung();
        initApacheSystemDefaults();

        checkSystemDefaults();
    }

    private void checkSystemDefaults() {
        checkDefaultLocale();
        checkDefaultTimeZone();
        checkDefaultCharset();
    }

    private void checkDefaultCharset() {
        String charsetPropertyName = "file.encoding";

        // An explicit "false" under either property name wins over every source that would enable
        // BOM usage.
        boolean expectedCharsetBomUsageDisabled =
            "false".equalsIgnoreCase(System.getProperty(DEFAULT_CHARSET_BOM_USAGE_ENABLED))
            || "false".equalsIgnoreCase(System.getProperty(DEFAULT_CHARSET_BOM_USAGE_ENABLED_LEGACY));

        // Example: with the new name unset, the legacy name "true" and no explicit "false", BOM
        // usage is enabled even when the expected defaults say no.
        boolean expectedCharsetBomUsageEnabled =
            !expectedCharsetBomUsageDisabled
            && (startupSystemDefaults.isExpectedServerCharsetBomUsageEnabled()
                || "true".equalsIgnoreCase(System.getProperty(DEFAULT_CHARSET_BOM_USAGE_ENABLED))
                || "true".equalsIgnoreCase(System.getProperty(DEFAULT_CHARSET_BOM_USAGE_ENABLED_LEGACY)));

        System.setProperty(DEFAULT_CHARSET_BOM_USAGE_ENABLED, Boolean.toString(expectedCharsetBomUsageEnabled));

        LOG.info("Charset gefunden: " + Charset.defaultCharset() + " (BOM" + (expectedCharsetBomUsageEnabled ? "" : " NICHT") + " verwendet)");

        Charset expectedCharset = startupSystemDefaults.getExpectedServerCharset();

        LOG.info("Charset erwartet: " + expectedCharset);

        // The JVM default charset is only compared and never changed here; the message points to
        // file.encoding at server launch.
        if (expectedCharset.equals(Charset.defaultCharset())) {
            LOG.info("Charset stimmt überein");
        }
        else {
            String errorMsgPrefix = "Charset STIMMT NICHT ÜBEREIN, änderbar NUR VOR START DES SERVERS mit Property " + createProperty(charsetPropertyName, expectedCharset);

            // A missing property reads as "false", so a mismatch is only logged unless aborting is
            // requested.
            boolean mustMatch = "true".equalsIgnoreCase(System.getProperty(DEFAULT_CHARSET_MUST_MATCH, "false"));

            if (mustMatch) {
                LOG.error(errorMsgPrefix + ", Start ABGEBROCHEN, deaktivierbar mit Property " + createProperty(DEFAULT_CHARSET_MUST_MATCH, false));
                throw new RuntimeException("Charset STIMMT NICHT ÜBEREIN, Start ABGEBROCHEN, erwartet: " + expectedCharset + ", gefunden: " + Charset.defaultCharset());
            }
            else {
                LOG.error(errorMsgPrefix + ", Start nicht abgebrochen, aktivierbar mit Property " + createProperty(DEFAULT_CHARSET_MUST_MATCH, true));
            }
        }

    }

    private void checkDefaultTimeZone() {
        LOG.info("TimeZone gefunden: " + TimeZone.getDefault());

        TimeZone expectedServerTimeZone = startupSystemDefaults.getExpectedServerTimeZone();

        // The KEINE_DEFAULT_TIME_ZONE value means no expected zone is configured, so the check is
        // skipped.
        if (Objects.equals(StartupSystemDefaults.KEINE_DEFAULT_TIME_ZONE, expectedServerTimeZone)) {
            LOG.info("TimeZone erwartet NICHT gefunden");
            return;
        }

        LOG.info("TimeZone erwartet: " + expectedServerTimeZone);

        if (TimeZone.getDefault().equals(expectedServerTimeZone)) {
            LOG.info("TimeZone stimmt überein");
        }
        else {
            String errorMsgPrefix = "TimeZone STIMMT NICHT ÜBEREIN";

            // An abort throws before the zone is changed, so the set-expected step only runs when
            // startup goes on.
            boolean mustMatch = "true".equalsIgnoreCase(System.getProperty(DEFAULT_TIMEZONE_MUST_MATCH, "false"));

            if (mustMatch) {
                LOG.error(errorMsgPrefix + ", Start ABGEBROCHEN, deaktivierbar mit Property " + createProperty(DEFAULT_TIMEZONE_MUST_MATCH, false));
                throw new RuntimeException("TimeZone STIMMT NICHT ÜBEREIN, Start ABGEBROCHEN, erwartet: " + expectedServerTimeZone + ", gefunden: " + TimeZone.getDefault());
            }
            else {
                LOG.info(errorMsgPrefix + ", Start nicht abgebrochen, aktivierbar mit Property " + createProperty(DEFAULT_TIMEZONE_MUST_MATCH, true));
            }
            // Unlike the locale check, this defaults to "true", so a mismatched JVM zone is
            // switched to the expected zone unless the property disables it.
            boolean setExpected = "true".equalsIgnoreCase(System.getProperty(DEFAULT_TIMEZONE_SET_EXPECTED, "true"));
            if (setExpected) {
                LOG.error(errorMsgPrefix + ", ändere auf erwartete TimeZone, deaktivierbar mit Property " + createProperty(DEFAULT_TIMEZONE_SET_EXPECTED, false));

                // This changes the default zone for the whole JVM, including other applications in
                // the same server.
                TimeZone.setDefault(expectedServerTimeZone);

                LOG.info("TimeZone geändert: " + TimeZone.getDefault());
            }
            else {
                LOG.error(errorMsgPrefix + ", ändere NICHT auf erwartete TimeZone, aktivierbar mit Property " + createProperty(DEFAULT_TIMEZONE_SET_EXPECTED, true));
            }
        }

    }

    private void checkDefaultLocale() {
        LOG.info("Locale gefunden: " + Locale.getDefault());

        Locale expectedServerLocale = startupSystemDefaults.getExpectedServerLocale();

        // The KEIN_DEFAULT_LOCALE value means no expected locale is configured, so the check is
        // skipped.
        if (Objects.equals(StartupSystemDefaults.KEIN_DEFAULT_LOCALE, expectedServerLocale)) {
            LOG.info("Locale erwartet NICHT gefunden");
            return;
        }

        LOG.info("Locale erwartet: " + expectedServerLocale);

        if (Locale.getDefault().equals(expectedServerLocale)) {
            LOG.info("Locale stimmt überein");
        }
        else {
            String errorMsgPrefix = "Locale STIMMT NICHT ÜBEREIN";

            boolean mustMatch = "true".equalsIgnoreCase(System.getProperty(DEFAULT_LOCALE_MUST_MATCH, "false"));

            if (mustMatch) {
                LOG.error(errorMsgPrefix + ", Start ABGEBROCHEN, deaktivierbar mit Property " + createProperty(DEFAULT_LOCALE_MUST_MATCH, false));
                throw new RuntimeException("Locale STIMMT NICHT ÜBEREIN, Start ABGEBROCHEN, erwartet: " + expectedServerLocale + ", gefunden: " + Locale.getDefault());
            }
            else {
                LOG.info(errorMsgPrefix + ", Start nicht abgebrochen, aktivierbar mit Property " + createProperty(DEFAULT_LOCALE_MUST_MATCH, true));
            }

            // This defaults to "false", so a mismatched locale is left as it is unless the
            // property asks for the change.
            boolean setExpected = "true".equalsIgnoreCase(System.getProperty(DEFAULT_LOCALE_SET_EXPECTED, "false"));
            if (setExpected) {
                LOG.error(errorMsgPrefix + ", ändere auf erwartetes Locale, deaktivierbar mit Property " + createProperty(DEFAULT_LOCALE_SET_EXPECTED, false));

                Locale.setDefault(expectedServerLocale);

                LOG.info("Locale geändert: " + Locale.getDefault());
            }
            else {
                LOG.error(errorMsgPrefix + ", ändere NICHT auf erwartetes Locale, aktivierbar mit Property " + createProperty(DEFAULT_LOCALE_SET_EXPECTED, true));
            }
        }
    }

    /**
     * Builds the launch option shown in log hints; for example, ("default.locale.must.match",
     * false) gives "-Ddefault.locale.must.match=false".
     */
    private String createProperty(String property, Object b) {
        return "-D" + property + "=" + b;
    }


    private void initProtokollierung() {
        // Calls init explicitly, so the static flags are set from the bean's init methods before
        // they are logged.
        protokollAktiv.init();
        LOG.info("Protokollierung von Änderungen an Entitäten ist aktiv: " + ProtokollAktiv.isProtokollierungAktiv());
        LOG.info("Protokollierung von Änderungen an Entitäten werden asynchron geschrieben: " + ProtokollAktiv.isProtokollierungAsynchron());
    }

    private void initApacheSystemDefaults() {
        String elParserCoerceToZero = "org.apache.el.parser.COERCE_TO_ZERO";
        // Overwrites this system property for the whole JVM on every startup, replacing any value
        // given at launch; the dump below logs the resulting value at debug level.
        System.getProperties().put(elParserCoerceToZero, "false");

        StringBuilder dump = new StringBuilder();
        dump.append("Overriding org.apache.* properties");
        dump.append(LINE_SEPARATOR);
        dump.append(LINE_SEPARATOR).append("system-parameters:");
        dump.append(LINE_SEPARATOR).append("\tname:\t").append(elParserCoerceToZero);
        dump.append(LINE_SEPARATOR).append("\tvalue:\t").append(System.getProperty(elParserCoerceToZero));
        dump.append(LINE_SEPARATOR);
        LOG.debug(dump.toString());
    }
}
