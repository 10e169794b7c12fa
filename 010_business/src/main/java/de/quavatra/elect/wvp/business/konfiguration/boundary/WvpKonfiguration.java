/*
 * Reads every setting anew on each call from a JVM system property and falls back to a default
 * that the setting derives from the current customer's enum name in lower case. Boolean switches
 * go through Boolean.parseBoolean, so only the text "true", in any case, turns one on. File
 * getters build their paths under the resources directory. Election-specific files sit in
 * resources/[system-ID directory/]election ID. The one-argument variants look for an existing
 * system-ID directory, and the two-argument variants take the system ID from the caller. Because
 * nothing is cached, a property changed at runtime takes effect on the next call.
 */
package de.quavatra.elect.wvp.business.konfiguration.boundary;

import de.quavatra.elect.wvp.business.konfiguration.entity.WvpExterneRessourcenArt;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpKonfigurationWert;
import de.quavatra.elect.wvp.business.persistence.control.FileController;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Konfiguration der WVP: jeder {@link WvpKonfigurationWert} wird bei jedem Zugriff aus seiner System-Property
 * gelesen; fehlt diese, gilt der Standardwert des Kunden.
 */
@ApplicationScoped
public class WvpKonfiguration {

    /**
     * Property names for the two captcha keys. These are read directly, with no customer default,
     * and yield an empty string when unset.
     */
    public static final String CAPTCHA_PUBLIC_KEY = "elect.wvp.captcha.public.key";
    public static final String CAPTCHA_PRIVATE_KEY = "elect.wvp.captcha.private.key";

    /**
     * Fixed values that the offline-mode getters return unchanged; they are not read from any
     * property.
     */
    private static final String OFFLINE_BENUTZERKENNUNG = "offline";
    private static final String OFFLINE_DUMMY_PASSWORT = "offline";

    /**
     * File names inside a per-election directory, shared by the one- and two-argument getters
     * below.
     */
    private static final String WAHL_DATEI = "wahl.json";
    private static final String AKADEMISCHE_GRADE_DATEI = "akademischegrade.csv";
    private static final String EHRENAEMTER_DATEI = "ehrenaemter.csv";

    /**
     * Its enum name, lower-cased, is the key for every default; for example WVP becomes "wvp".
     */
    @Inject
    private CurrentCustomer currentCustomer;

    /**
     * The default is computed eagerly as the second argument, even when the property is set;
     * System.getProperty returns it only when the property is absent.
     */
    public String getKonfiguration(WvpKonfigurationWert wert) {
        return System.getProperty(wert.getSystemProperty(),
                wert.getDefaultValue(currentCustomer.getCustomer().name().toLowerCase()));
    }

    /**
     * parseBoolean yields false for null and for any text other than "true", so an unknown value
     * such as "yes" disables the feature.
     */
    private boolean isKonfiguriert(WvpKonfigurationWert wert) {
        return Boolean.parseBoolean(getKonfiguration(wert));
    }

    public boolean isOfflineModeAktiviert() {
        return isKonfiguriert(WvpKonfigurationWert.OFFLINE_MODE);
    }

    public String getOfflineBenutzerkennung() {
        return OFFLINE_BENUTZERKENNUNG;
    }

    public String getOfflineDummyPasswort() {
        return OFFLINE_DUMMY_PASSWORT;
    }

    public boolean isSessionCookieSecure() {
        return isKonfiguriert(WvpKonfigurationWert.SESSION_COOKIE_SECURE);
    }

    public boolean isIpLoggen() {
        return isKonfiguriert(WvpKonfigurationWert.IP_LOGGEN_AKTIVIEREN);
    }

    public boolean isIpAnonymisieren() {
        return isKonfiguriert(WvpKonfigurationWert.IP_ANONYMISIEREN);
    }

    public boolean isTfaAktiviert() {
        return isKonfiguriert(WvpKonfigurationWert.ALLOW_TFA);
    }

    public boolean isTfaNotwendig() {
        return isKonfiguriert(WvpKonfigurationWert.FORCE_TFA);
    }

    /**
     * Das Captcha ist aktiviert, wenn beide Schlüssel konfiguriert sind.
     */
    public boolean isCaptchaAktiviert() {
        // isNoneBlank is false if either key is null, empty or only whitespace; since both getters
        // default to "", one missing property is enough to disable the captcha.
        return StringUtils.isNoneBlank(getCaptchaPublicKey(), getCaptchaPrivateKey());
    }

    public String getCaptchaPublicKey() {
        return System.getProperty(CAPTCHA_PUBLIC_KEY, "");
    }

    public String getCaptchaPrivateKey() {
        return System.getProperty(CAPTCHA_PRIVATE_KEY, "");
    }

    public WvpExterneRessourcenArt getWvpExterneRessourcenArt() {
        // Turns the configured text into the enum through the enum's own lookup, re-reading the
        // property on every call.
        return WvpExterneRessourcenArt.valueOfKonfiguration(getKonfiguration(WvpKonfigurationWert.EXTERNE_RESSOURCEN));
    }

    public boolean isExterneRessourcenAktiviert() {
        return getWvpExterneRessourcenArt().isExterneRessourceLaden();
    }

    public String getAblageVerzeichnis() {
        return getKonfiguration(WvpKonfigurationWert.ABLAGEVERZEICHNIS);
    }

    public String getRessourcenVerzeichnis() {
        return getKonfiguration(WvpKonfigurationWert.RESSOURCENVERZEICHNIS);
    }

    public File getZertifikat() {
        // A relative configured path is resolved by java.io.File against the working directory
        // when the file is used.
        return new File(getKonfiguration(WvpKonfigurationWert.ZERTIFIKAT));
    }

    public File getBerufeDatei() {
        // This file and the two below lie directly in the resources directory, not in an election
        // directory.
        return new File(getRessourcenVerzeichnis(), "berufe.csv");
    }

    public File getAdressenDatei() {
        return new File(getRessourcenVerzeichnis(), "adressen.csv");
    }

    public File getPostleitzahlenDatei() {
        return new File(getRessourcenVerzeichnis(), "postleitzahlen.csv");
    }

    /**
     * The directory is found by searching for an existing system-ID directory that holds this
     * election.
     */
    public File getWahlDatei(String wahlId) {
        return new File(ermittleRessourcenVerzeichnisFuerWahl(wahlId), WAHL_DATEI);
    }

    /**
     * The system-ID directory comes from the caller; a blank systemId places the file directly
     * under resources.
     */
    public File getWahlDatei(String wahlId, String systemId) {
        return new File(getRessourcenVerzeichnisFuerWahl(wahlId, systemId), WAHL_DATEI);
    }

    public File getAkademischeGradeDatei(String wahlId) {
        return new File(ermittleRessourcenVerzeichnisFuerWahl(wahlId), AKADEMISCHE_GRADE_DATEI);
    }

    public File getAkademischeGradeDatei(String wahlId, String systemId) {
        return new File(getRessourcenVerzeichnisFuerWahl(wahlId, systemId), AKADEMISCHE_GRADE_DATEI);
    }

    public File getEhrenaemterDatei(String wahlId) {
        return new File(ermittleRessourcenVerzeichnisFuerWahl(wahlId), EHRENAEMTER_DATEI);
    }

    public File getEhrenaemterDatei(String wahlId, String systemId) {
        return new File(getRessourcenVerzeichnisFuerWahl(wahlId, systemId), EHRENAEMTER_DATEI);
    }

    /**
     * Verzeichnis der Wahl, ggf. im System-ID-Verzeichnis, in dem die Wahl bereits liegt.
     */
    public String ermittleRessourcenVerzeichnisFuerWahl(String wahlId) {
        // For example, resources "/res", election "btw" and a found directory "D" give
        // "/res/D/btw"; when nothing is found (null) it gives "/res/btw".
        return getWahlVerzeichnis(ermittleSystemIdVerzeichnisNameByWahlId(wahlId), wahlId);
    }

    /**
     * Verzeichnis der Wahl im Verzeichnis der übergebenen System-ID.
     */
    public String getRessourcenVerzeichnisFuerWahl(String wahlId, @Nullable String systemId) {
        // Null, empty or whitespace-only systemId means no system-ID level. Otherwise the
        // directory name is the FileController prefix followed by the ID.
        return getWahlVerzeichnis(
                StringUtils.isBlank(systemId) ? null : FileController.SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId, wahlId);
    }

    /**
     * Name des System-ID-Verzeichnisses, in dem die Wahl liegt, oder <i>null</i>.
     */
    @Nullable
    public String ermittleSystemIdVerzeichnisNameByWahlId(String wahlId) {
        // The search itself is delegated to FileController with the resources directory as its
        // root; the result may be null.
        return FileController.ermittleSystemIdVerzeichnisNameByUnterverzeichnisName(getRessourcenVerzeichnis(), wahlId);
    }

    /**
     * Joins with the platform separator. On Unix, "/res", null and "btw" give "/res/btw", while
     * "/res", "D" and "btw" give "/res/D/btw"; wahlId is appended as given.
     */
    private String getWahlVerzeichnis(@Nullable String systemIdVerzeichnisName, String wahlId) {
        String verzeichnis = getRessourcenVerzeichnis();
        if (StringUtils.isNotBlank(systemIdVerzeichnisName)) {
            verzeichnis += File.separator + systemIdVerzeichnisName;
        }
        return verzeichnis + File.separator + wahlId;
    }
}
