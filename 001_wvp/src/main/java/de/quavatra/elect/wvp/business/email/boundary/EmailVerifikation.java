/*
 * Sends and checks confirmation links for two flows: verifying the user's email address and
 * resetting a password. Starting a flow stores a new verification object under the user identifier
 * through the persistence store. It then builds a link carrying that identifier and the object's
 * token, and hands the link to the email service. Validation reads both values back from the
 * current request and loads the stored object through a flow-specific reader. It compares the
 * tokens and checks the 24-hour window, then runs a flow-specific success action. For email, that
 * action writes a confirmation file, which isEmailAdresseVerifiziert later turns into a persisted
 * VERIFIZIERT status.
 */
package de.quavatra.elect.wvp.business.email.boundary;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.util.DateUtil;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpKonfigurationWert;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.boundary.TfaSupported;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpEmailAdresseStatus;
import de.quavatra.elect.wvp.model.email.WvpEmailVerifikation;

import jakarta.inject.Inject;
import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public class EmailVerifikation implements Serializable {
    /**
     * Query parameter names shared by link creation and validation, so a link built here is only
     * readable if both sides keep the same names.
     */
    private static final String URL_ATTRIBUT_BENUTZERKENNUNG = "user";
    private static final String URL_ATTRIBUT_TOKEN = "key";
    /**
     * The window is measured from the creation date stored in the verification object, not from
     * when the mail was sent.
     */
    private static final long TOKEN_GUELTIGKEIT_IN_STUNDEN = 24;

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;
    @Inject
    private transient PersistenceStore persistenceStore;
    @Inject
    private transient EmailService emailService;
    @Inject
    private transient TfaSupported tfaSupported;
    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    /**
     * A stored VERIFIZIERT status wins at once; otherwise the confirmation file written by a
     * successful link validation is looked for, so the status check never needs the request.
     */
    public boolean isEmailAdresseVerifiziert() {
        final WvpAnwenderDaten anwenderDaten = getWvpAnwenderDaten();
        if (anwenderDaten.getAnwendungZustand().getEmailAdresseStatus().isVerifiziert()) {
            return true;
        } else {
            final String benutzerkennung = anwenderDaten.getBenutzerkennung();
            if (persistenceStore.isEmailAdresseBestaetigungsdateiVorhanden(benutzerkennung)) {
                // The status is persisted before the verification files are deleted, so the
                // confirmation file remains available until the status has been stored.
                anwenderDaten.getAnwendungZustand().setEmailAdresseStatus(WvpEmailAdresseStatus.VERIFIZIERT);
                anwenderDatenDAO.persist();
                persistenceStore.loescheEmailAdresseVerifikationDateien(benutzerkennung);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The link embeds the token of the object just written, so validation only matches against
     * what the store returns for this identifier.
     */
    public void starteVerifikationDerEmailAdresse() {
        final WvpAnwenderDaten anwenderDaten = getWvpAnwenderDaten();
        final String benutzerkennung = anwenderDaten.getBenutzerkennung();
        final WvpEmailVerifikation wvpEmailVerifikation = new WvpEmailVerifikation();
        persistenceStore.schreibeEmailAdresseVerifikation(benutzerkennung, wvpEmailVerifikation);

        final String bestaetigungslink =
                createBestaetigungslink(tfaSupported.getEmailAdresseBestaetigungslinkView(), benutzerkennung,
                        wvpEmailVerifikation.getVerificationToken());

        emailService.sendeEmailAdresseVerifikation(bestaetigungslink);
    }

    public void startePasswortZuruecksetzenAnfrage(String benutzerkennung) {
        // Unknown identifiers are skipped silently: no file is written and no mail is sent, and
        // the caller gets no signal either way.
        if (persistenceStore.isAnwender(benutzerkennung)) {
            final WvpEmailVerifikation wvpEmailVerifikation = new WvpEmailVerifikation();
            persistenceStore.schreibePasswordResetDatei(benutzerkennung, wvpEmailVerifikation);
            final String bestaetigungslink =
                    createBestaetigungslink(tfaSupported.getPasswortVergessenBestaetigungslinkView(), benutzerkennung,
                            wvpEmailVerifikation.getVerificationToken());

            emailService.sendePasswortZuruecksetzenVerifikation(benutzerkennung, bestaetigungslink);
        }
    }

    public String createBestaetigungslink(String targetView, String benutzerkennung, String verificationToken) {
        final StringBuilder stringBuilder = new StringBuilder();
        // A current request is needed even when SERVER_URL is configured, because the context path
        // always comes from it.
        final HttpServletRequest httpServletRequest = FacesContextUtil.getRequest();

        final String serverUrl = wvpKonfiguration.getKonfiguration(WvpKonfigurationWert.SERVER_URL);
        if (serverUrl != null) {
            stringBuilder.append(serverUrl);
        } else {
            stringBuilder.append(httpServletRequest.getScheme()).append("://");
            stringBuilder.append(httpServletRequest.getLocalName());
            final int serverPort = httpServletRequest.getLocalPort();
            if (serverPort != 80) {
                stringBuilder.append(":").append(serverPort);
            }
        }
        stringBuilder.append(httpServletRequest.getContextPath());
        stringBuilder.append(targetView).append("?").append(URL_ATTRIBUT_BENUTZERKENNUNG).append("=")
                .append(urlEncode(benutzerkennung)).append("&").append(URL_ATTRIBUT_TOKEN).append("=")
                .append(urlEncode(verificationToken));

        return stringBuilder.toString();
    }

    /**
     * @return true, wenn der Link zur Verifikation der Email-Adresse gültig ist, sonst false.
     */
    public boolean validateEmailAdresseVerifikationLink() {
        // On success the email confirmation file is written, and isEmailAdresseVerifiziert
        // consumes it on its next call.
        return validateBestaetigungslink(pBenutzerkennung -> persistenceStore.leseEmailAdresseVerifikation(
                pBenutzerkennung), pBenutzerkennung -> persistenceStore.schreibeEmailAdresseBestaetigungsdatei(
                pBenutzerkennung));
    }

    /**
     * @return true, wenn der Link zum Zurücksetzen des Passwords gültig ist, sonst false.
     */
    public boolean validatePasswortZuruecksetzenAngfrageLink() {
        // On success the reset file is deleted, so a second validation of the same link finds
        // nothing and returns false.
        return validateBestaetigungslink(pBenutzerkennung -> persistenceStore.lesePasswordResetDatei(pBenutzerkennung), pBenutzerkennung -> persistenceStore.loeschePasswordResetDatei(pBenutzerkennung));
    }

    private boolean validateBestaetigungslink(Function<String, Optional<WvpEmailVerifikation>> leseVerifikationDateiByBenutzerkennungFunction,
            Consumer<String> doOnSuccessBenutzerkennungConsumer) {
        final HttpServletRequest httpServletRequest = FacesContextUtil.getRequest();
        final String benutzerkennung = getBenutzerkennungFromBestaetigungslink(httpServletRequest);
        final String verificationToken = httpServletRequest.getParameter(URL_ATTRIBUT_TOKEN);
        final Optional<WvpEmailVerifikation> wvpEmailVerifikationOptional = leseVerifikationDateiByBenutzerkennungFunction.apply(benutzerkennung);
        if (wvpEmailVerifikationOptional.isPresent()) {
            final WvpEmailVerifikation wvpEmailVerifikation = wvpEmailVerifikationOptional.get();
            // Comparing from the stored token means a missing key parameter (null) simply fails
            // the check.
            if (wvpEmailVerifikation.getVerificationToken().equals(verificationToken)) {
                final LocalDateTime tokenCreationDateTime = DateUtil.asLocalDateTime(wvpEmailVerifikation.getCreationDate());
                final LocalDateTime now = DateUtil.asLocalDateTime(new Date());
                // In den letzten 24 Stunden erzeugter Token?
                if (tokenCreationDateTime.plusHours(TOKEN_GUELTIGKEIT_IN_STUNDEN).isAfter(now)) {
                    // The success action runs only after the stored object exists, the token
                    // matches and the window holds.
                    doOnSuccessBenutzerkennungConsumer.accept(benutzerkennung);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The servlet container has already decoded the parameter, so this returns the identifier as
     * it was before urlEncode.
     */
    public String getBenutzerkennungFromBestaetigungslink(HttpServletRequest httpServletRequest) {
        return httpServletRequest.getParameter(URL_ATTRIBUT_BENUTZERKENNUNG);
    }

    public String getTokenFromBestaetigungslink(HttpServletRequest httpServletRequest) {
        return httpServletRequest.getParameter(URL_ATTRIBUT_TOKEN);
    }

    /**
     * Null passes through unchanged; other values use form encoding in UTF-8, which turns spaces
     * into plus signs.
     */
    private String urlEncode(String value) {
        if (value == null) {
            return null;
        }

        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Callers dereference the result directly, so the DAO must return data for the current user.
     */
    private WvpAnwenderDaten getWvpAnwenderDaten() {
        return anwenderDatenDAO.getAnwenderDaten();
    }
}
