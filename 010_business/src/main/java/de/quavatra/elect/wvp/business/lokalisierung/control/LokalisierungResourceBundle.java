/*
 * A single shared ResourceBundle instance whose lookups, key checks and key enumeration all
 * delegate to LokalisierungStore's static data. Its locale is read from the current Faces view
 * root, and it falls back to the JVM default when there is no FacesContext or view root.
 */
package de.quavatra.elect.wvp.business.lokalisierung.control;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;
import jakarta.faces.context.FacesContext;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * {@link ResourceBundle}, das die Texte aus dem {@link LokalisierungStore} liefert.
 */
public class LokalisierungResourceBundle extends ResourceBundle {

    public static final LokalisierungResourceBundle INSTANCE = new LokalisierungResourceBundle();

    @Override
    protected Object handleGetObject(final @Nonnull String key) {
        return getObjectNonNull(key, true);
    }

    public Object getObjectNonNull(String key, boolean nonNull) {
        String result;
        // The Faces locale passes through LokalisierungLocale.byLocale, which always yields
        // DEUTSCH, so the request locale does not change which texts are returned.
        result = LokalisierungStore.getPropertyForKeyAndLocale(key, LokalisierungLocale.byLocale(getLocale()));
        if (result == null && nonNull) {
            // With nonNull set, a missing key such as "a.b" yields "???a.b???", so the gap shows
            // in the rendered text instead of producing null.
            result = "???" + key + "???";
        }
        return result;
    }

    @Override
    public boolean containsKey(final @Nonnull String key) {
        return LokalisierungStore.containsKey(key);
    }

    @Override
    public @Nonnull Enumeration<String> getKeys() {
        return LokalisierungStore.getKeys();
    }

    @Nullable
    protected static Locale getUserPreferredLocale() {
        if (FacesContext.getCurrentInstance() != null && FacesContext.getCurrentInstance().getViewRoot() != null) {
            return FacesContext.getCurrentInstance().getViewRoot().getLocale();
        } else {
            return null;
        }
    }

    public static Locale getLocaleOrDefault() {
        final Locale locale = getUserPreferredLocale();
        if (locale == null) {
            return Locale.getDefault();
        } else {
            return locale;
        }
    }

    @Override
    public Locale getLocale() {
        return getLocaleOrDefault();
    }

}
