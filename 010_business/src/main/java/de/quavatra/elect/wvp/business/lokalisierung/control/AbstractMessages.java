/*
 * Serves message lookups from the shared LokalisierungResourceBundle instance without ever
 * returning null, because unknown keys and keys stored with a null text both yield "". Key
 * enumeration and locale come from that instance.
 */
package de.quavatra.elect.wvp.business.lokalisierung.control;

import jakarta.annotation.Nonnull;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * {@link ResourceBundle}, das an {@link LokalisierungResourceBundle} delegiert und für unbekannte Schlüssel einen leeren
 * Text liefert.
 */
public abstract class AbstractMessages extends ResourceBundle {

    @Override
    protected Object handleGetObject(final @Nonnull String key) {
        if (LokalisierungResourceBundle.INSTANCE.containsKey(key)) {
            // Passing false suppresses the ???key??? placeholder, so the null check below turns a
            // missing text into "".
            final Object result = LokalisierungResourceBundle.INSTANCE.getObjectNonNull(key, false);
            if (result == null) {
                return "";
            } else {
                return result;
            }
        } else {
            return "";
        }
    }

    @Override
    public @Nonnull Enumeration<String> getKeys() {
        return LokalisierungResourceBundle.INSTANCE.getKeys();
    }

    @Override
    public Locale getLocale() {
        return LokalisierungResourceBundle.INSTANCE.getLocale();
    }

}
