/*
 * Turns a raw configuration string into a policy that decides whether external resources and forms
 * may be loaded. valueOfKonfiguration resolves the string to a constant, and callers then ask that
 * constant either globally or per file name.
 */
package de.quavatra.elect.wvp.business.konfiguration.entity;

import java.util.Arrays;

public enum WvpExterneRessourcenArt {
    DEAKTIVIERT {
        @Override
        public boolean isExterneRessourceLaden(String dateiname) {
            return false;
        }
    },
    ALLE {
        @Override
        public boolean isExterneRessourceLaden(String dateiname) {
            return true;
        }
    },
    IMPRESSUM_DATENSCHUTZ {
        @Override
        public boolean isExterneRessourceLaden(String dateiname) {
            return Arrays
                    .asList("impressum.html", "datenschutz.html")
                    .contains(dateiname);
        }
    },
    IMPRESSUM_DATENSCHUTZ_URL {
        @Override
        public boolean isExterneRessourceLaden(String dateiname) {
            return Arrays
                    .asList("impressum.html", "datenschutz.html")
                    .contains(dateiname);
        }
    },
    FORMULARE {
        @Override
        public boolean isExterneRessourceLaden(String dateiname) {
            return false;
        }

        @Override
        public boolean isExterneFormulareLaden() {
            return true;
        }
    };

    /**
     * Only ALLE answers true here, so IMPRESSUM_DATENSCHUTZ and IMPRESSUM_DATENSCHUTZ_URL allow
     * their two files only through the overload that takes a file name.
     */
    public boolean isExterneRessourceLaden() {
        return ALLE.equals(this);
    }

    /**
     * FORMULARE overrides this to return true, so forms may be loaded only under ALLE and
     * FORMULARE.
     */
    public boolean isExterneFormulareLaden() {
        return isExterneRessourceLaden();
    }

    public abstract boolean isExterneRessourceLaden(String dateiname);

    public boolean isImpressumDatenschutzUrl() {
        return IMPRESSUM_DATENSCHUTZ_URL.equals(this);
    }

    public static WvpExterneRessourcenArt valueOfKonfiguration(final String konfigurationWert) {
        for (final WvpExterneRessourcenArt wvpExterneRessourcenArt : WvpExterneRessourcenArt.values()) {
            if (wvpExterneRessourcenArt.name().equals(konfigurationWert)) {
                return wvpExterneRessourcenArt;
            }
        }
        // Fallback for strings that match no constant name: "true" in any letter case gives ALLE,
        // and anything else, including null, gives DEAKTIVIERT. For example, "TRUE" gives ALLE,
        // but "alle" gives DEAKTIVIERT, because the name comparison above is case-sensitive.
        if (Boolean.parseBoolean(konfigurationWert)) {
            return ALLE;
        }
        return DEAKTIVIERT;
    }
}
