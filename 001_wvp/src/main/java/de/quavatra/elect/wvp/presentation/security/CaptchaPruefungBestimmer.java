/*
 * Counts failed logins per client address for the whole application and decides whether the login
 * page must show and check a CAPTCHA. addFehlversuch adds failures and isPruefeCaptcha reads them,
 * and both use getIpFromIpHostname for the key so they hit the same entry. Reading first sweeps
 * out stale entries. The map and the last sweep time are shared by all callers.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.security.IpHostname;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.time.DateUtils;

@ApplicationScoped
public class CaptchaPruefungBestimmer {

    /**
     * The count is compared with >=, so after five failures from one address the sixth attempt
     * gets the CAPTCHA.
     */
    private static final long MAX_ANZAHL_FEHLVERSUCHE_OHNE_CAPTCHA = 5L;

    /**
     * Shared key for addresses with neither an IP nor a hostname, so all such clients count
     * together.
     */
    private static final String DEFAULT_IP_ADRESSE = "####DEFAULT_IP####";

    /**
     * Serves both as the minimum gap between sweeps and as the age after which an address's last
     * failure is dropped.
     */
    private static final int FEHLVERSUCHE_LOESCHEN_NACH_MINUTEN = 30;


    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    private ConcurrentHashMap<String, LoginFehlversucheEntry> loginFehlversuchProIpAdresse = new ConcurrentHashMap<>();

    private Date letzteLoeschungVonFehlversuchen = new Date();


    public boolean isPruefeCaptcha(final IpHostname aIpHostname) {
        boolean captchaPruefenUndZeigen = false;

        // Bestimmen, ob CAPTCHA überhaupt angezeigt werden soll:
        if (wvpKonfiguration.isCaptchaAktiviert()) {
            loescheAbgelaufeneFehlversuche();
            final LoginFehlversucheEntry loginFehlversucheEntry = loginFehlversuchProIpAdresse.get(getIpFromIpHostname(aIpHostname));
            if (Objects.nonNull(loginFehlversucheEntry)) {
                captchaPruefenUndZeigen = loginFehlversucheEntry.getAnzahlFehlversuche() >= MAX_ANZAHL_FEHLVERSUCHE_OHNE_CAPTCHA;
            }
        }

        return captchaPruefenUndZeigen;
    }

    private void loescheAbgelaufeneFehlversuche() {
        // Example: if the last sweep was 31 minutes ago, the sweep runs, and an entry whose last
        // failure was 35 minutes ago is removed, which resets that address to zero failures.
        final Date loeschungBevor = DateUtils.addMinutes(new Date(), -1 * FEHLVERSUCHE_LOESCHEN_NACH_MINUTEN);
        if (letzteLoeschungVonFehlversuchen.before(loeschungBevor)) {
            // Removing entries while iterating is allowed here because ConcurrentHashMap iterators
            // never throw ConcurrentModificationException.
            for (final Map.Entry<String, LoginFehlversucheEntry> entry : loginFehlversuchProIpAdresse.entrySet()) {
                if (entry.getValue().getLetzterFehlversuch().before(loeschungBevor)) {
                    loginFehlversuchProIpAdresse.remove(entry.getKey());
                }
            }

            letzteLoeschungVonFehlversuchen = new Date(); // zeigt an, dass wir einen Aufräumlauf durchgeführt haben
        }
    }


    public void addFehlversuch(final IpHostname aIpHostname) {

        final String ip = getIpFromIpHostname(aIpHostname);
        // The first failure of an address creates an entry at zero, which is incremented right
        // after.
        final LoginFehlversucheEntry loginFehlversucheEntry = loginFehlversuchProIpAdresse.computeIfAbsent(ip, s -> new LoginFehlversucheEntry());
        loginFehlversucheEntry.incrementFehlversuche(new Date());

    }

    /**
     * Prefers the IP, then the hostname, then the shared default key; a null argument also yields
     * the default key.
     */
    private String getIpFromIpHostname(final IpHostname aIpHostname){
        if (Objects.nonNull(aIpHostname)) {
            String ip = aIpHostname.getIp();
            if (Objects.nonNull(ip)) {
                return ip;
            }
            ip = aIpHostname.getHostname();
            if (Objects.nonNull(ip)) {
                return ip;
            }
        }
        return DEFAULT_IP_ADRESSE;
    }

    /**
     * Je IP-Adresse merken wir uns die Anzahl der Fehlversuche und den Zeitpunkt des letzten Fehlversuches.
     */
    private class LoginFehlversucheEntry {
        private final AtomicLong anzahlFehlversuche = new AtomicLong(0);
        private Date letzterFehlversuch = new Date();

        public long getAnzahlFehlversuche() {
            return anzahlFehlversuche.get();
        }

        public Date getLetzterFehlversuch() {
            return letzterFehlversuch;
        }

        public void incrementFehlversuche(final Date aZeitpunkt) {
            anzahlFehlversuche.incrementAndGet();
            letzterFehlversuch = aZeitpunkt;
        }
    }
}
