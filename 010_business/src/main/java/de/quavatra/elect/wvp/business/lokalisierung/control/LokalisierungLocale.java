/*
 * Maps each localisation language, here only DEUTSCH, to its java Locale.
 */
package de.quavatra.elect.wvp.business.lokalisierung.control;

import java.util.Locale;

public enum LokalisierungLocale {

    DEUTSCH(Locale.GERMAN) {
        @Override
        public boolean isInIso_8859_1Enthalten() {
            return true;
        }
    };

    private final Locale locale;

    private LokalisierungLocale(final Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return this.locale;
    }

    public abstract boolean isInIso_8859_1Enthalten();

    /**
     * The argument is ignored and the leading locale is returned, so every request resolves to
     * DEUTSCH whatever locale is passed.
     */
    public static LokalisierungLocale byLocale(Locale locale) {
        return getFuehrendesLocale();
    }

    public static LokalisierungLocale getFuehrendesLocale() {
        return DEUTSCH;
    }
}
