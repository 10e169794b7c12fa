/*
 * Keeps all localized texts in one static map from locale to key/text map, which is filled in the
 * static initializer from the technical messages bundle and extended through putProperties.
 * Lookups, key checks and key enumeration read the leading locale's map. In development stage,
 * missing keys are reported on stderr. Because the data is static, every bundle and caller in the
 * JVM sees the same texts.
 */
package de.quavatra.elect.wvp.business.lokalisierung.control;

import de.quavatra.elect.jee.faces.DevelopmentStore;

import jakarta.annotation.Nullable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Store zuständig für die Lokalisierungen (Locale). Im Store werden die Propertys verfügbar gemacht.
 */
public class LokalisierungStore implements Serializable {

    /**
     * Messages, welche initial gesetzt werden sollen.
     */
    public static final String BASE_NAME_FOR_WVP_TECHNICAL_MESSAGES = "messages_elect_wvp_technical";

    /**
     * Store, welcher die geschachtelten Properties enthält.
     */
    private static final Map<LokalisierungLocale, Map<String, String>> propertiesNachLocale = new EnumMap<>(LokalisierungLocale.class);

    /**
     * Keys equal to, or starting with, one of these entries are exempt from the development-stage
     * missing-key warning in containsKey.
     */
    private static final Set<String> MISSING_KEY_PREFIX_WHITELIST = new HashSet<>(Arrays.asList("", "internet.praesentation"));

    /**
     * Initiales Bestücken des Stores mit den technischen Messages.
     */
    static {
        // Runs once when the class is first used, so the technical messages are present before any
        // lookup; if the bundle cannot be found, getBundle throws MissingResourceException and
        // class initialization fails.
        putProperties(BASE_NAME_FOR_WVP_TECHNICAL_MESSAGES);
    }

    /**
     * Abfragen des Enumerations-Stores für Lokalisierte Bezeichnungen.
     *
     * @return die Aufzählungs-Schlüssel für den Lokalisierten Store
     */
    public static Enumeration<String> getKeys() {
        if (DevelopmentStore.isDevelopmentStage()) {
            System.err.println("LokalisierungStore.getKeys - FIX ME(!)");
        }
        final Enumeration<String> result;
        // Only the leading locale's keys are enumerated, and the result stays empty until a map
        // has been stored for that locale.
        if (propertiesNachLocale.containsKey(LokalisierungLocale.getFuehrendesLocale())) {
            result = Collections.enumeration(propertiesNachLocale.getOrDefault(LokalisierungLocale.getFuehrendesLocale(), Collections.emptyMap()).keySet());
        } else {
            result = Collections.emptyEnumeration();
        }
        return result;
    }

    public static boolean containsKey(final String key) {
        boolean result = false;
        if (propertiesNachLocale.containsKey(LokalisierungLocale.getFuehrendesLocale())) {
            result = propertiesNachLocale.getOrDefault(LokalisierungLocale.getFuehrendesLocale(), Collections.emptyMap()).containsKey(key);
        }
        if (DevelopmentStore.isDevelopmentStage() && !result && !isInWhiteList(key)) {
            System.err.println("Missing key(contains): '" + key + "'");
        }
        return result;
    }

    private static boolean isInWhiteList(final String key) {
        if (key == null) {
            return false;
        } else if (MISSING_KEY_PREFIX_WHITELIST.contains(key)) {
            return true;
        } else {
            // prüfe auch, ob der key mit einem whitelisteten key beginnt
            return MISSING_KEY_PREFIX_WHITELIST.stream().anyMatch(key::startsWith);
        }
    }

    /**
     * Getter für den Store von Lokalisierungs-Daten
     *
     * @return den Store von Lokalisierungs-Daten
     */
    public static Map<LokalisierungLocale, Map<String, String>> getPropertiesNachLocale() {
        // Returns the live static map rather than a copy, so changes made by callers affect every
        // later lookup.
        return propertiesNachLocale;
    }

    @Nullable
    public static String getPropertyForKeyAndLocale(final String key, final LokalisierungLocale lokalisierungLocale) {
        final Map<String, String> propertiesNachLocaleOrDefault = propertiesNachLocale.getOrDefault(lokalisierungLocale, Collections.emptyMap());

        String result = propertiesNachLocaleOrDefault.get(key);
        // A key mapped to null counts as present and yields "". An absent key yields null, except
        // the empty key, which yields "".
        if (result == null && propertiesNachLocaleOrDefault.containsKey(key)) {
            // wenn key-> null gemapped wird, ist containsKey(key)==true..
            result = "";
        } else if (result == null) {
            if ("".equals(key)) {
                result = "";
            } else if (DevelopmentStore.isDevelopmentStage() && LokalisierungLocale.getFuehrendesLocale().equals(lokalisierungLocale)) {
                // show message in development log
                System.err.println("Missing key: '" + key + "'");
            }
        }
        return result;
    }

    public static void putProperties(final Map<String, String> properties) {
        final LokalisierungLocale lokalisierungLocale = LokalisierungLocale.getFuehrendesLocale();
        // Reuses the locale's existing map, or a new one if none exists, so entries are merged and
        // existing keys are overwritten; the put below registers a newly created map.
        final Map<String, String> propertiesDesFuehrendenLocale = getPropertiesDesFuehrendenLocale(lokalisierungLocale);
        propertiesDesFuehrendenLocale.putAll(properties);
        propertiesNachLocale.put(lokalisierungLocale, propertiesDesFuehrendenLocale);
    }

    /**
     * Lädt die Properties des Bundles und fügt sie dem Store hinzu; vorhandene Schlüssel werden überschrieben.
     *
     * @param bundleBaseName Basisname des zu ladenden Bundles
     */
    public static void putProperties(final String bundleBaseName) {
        final LokalisierungLocale lokalisierungLocale = LokalisierungLocale.getFuehrendesLocale();
        // Standard bundle resolution for Locale.GERMAN prefers a German-specific file such as
        // messages_elect_wvp_technical_de over the base-name file.
        final ResourceBundle bundle = ResourceBundle.getBundle(bundleBaseName, lokalisierungLocale.getLocale());
        final Map<String, String> properties = getPropertiesDesFuehrendenLocale(lokalisierungLocale);
        // keySet includes keys from parent bundles, and getString throws ClassCastException for
        // any value that is not a String.
        for (final String key : bundle.keySet()) {
            properties.put(key, bundle.getString(key));
        }
        propertiesNachLocale.put(lokalisierungLocale, properties);
    }

    private static Map<String, String> getPropertiesDesFuehrendenLocale(LokalisierungLocale fuehrendesLocale) {
        Map<String, String> propertiesNachLocale = LokalisierungStore.propertiesNachLocale.get(fuehrendesLocale);
        // Null means nothing has been stored for this locale yet; the new map becomes visible only
        // once the caller puts it into propertiesNachLocale.
        if (propertiesNachLocale == null) {
            propertiesNachLocale = new HashMap<>();
        }
        return propertiesNachLocale;
    }

}
