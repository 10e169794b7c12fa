/*
 * Backs the login page. It submits credentials, then routes a freshly logged-in user through any
 * pending step (password change, TFA challenge, e-mail address, emergency code) or on to the
 * desired page, and it records failed attempts for the CAPTCHA decision. checkLoggedInAlready uses
 * the same routing order for users who open the login page while already logged in. Messages
 * queued on the principal are shown once when this request-scoped bean is created. CAPTCHA display
 * and failure counting both use the address from WvpLoginIpBestimmer, so they refer to the same
 * counter.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.jee.security.AuthentificationFailedException;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.boundary.TfaSupported;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.control.WvpLoginIpBestimmer;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.AbstractView;

import jakarta.annotation.Nullable;
import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.servlet.ServletException;

import org.primefaces.model.menu.MenuModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
@Named(LoginView.COMPONENT_NAME)
@View(viewId = LoginView.VIEW_ID, useCase = UseCasePermission.OHNE)
public class LoginView extends AbstractView {

    public static final String VIEW_ID = "/security/login.xhtml";
    public final static String COMPONENT_NAME = "loginView";

    private static final Logger LOG = LoggerFactory.getLogger(LoginView.class);

    @Inject
    private transient LoginGewuenschteSeite loginGewuenschteSeite;

    @Inject
    private transient CaptchaPruefungBestimmer captchaPruefungBestimmer;

    @Inject
    private transient WvpLoginIpBestimmer wvpLoginIpBestimmer;

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Inject
    private transient LoginUtil loginUtil;

    @Inject
    private transient TfaSupported tfaSupported;

    @Inject
    private transient PersistenceStore persistenceStore;

    private String benutzerkennung;
    private String passwort;

    @PostConstruct
    public void onPostCOnstruct() {
        // Shows the messages the principal collected for this page and then clears the list, so
        // each message appears in only one request.
        for (final String msgKey : getPrincipal().getMessagesForLoginView()) {
            addInfoMessage(msgKey);
        }
        getPrincipal().getMessagesForLoginView().clear();
    }

    @Redirect
    public String login() throws ServletException {
        try {
            // Exceptions from the login are caught below. A login that throws nothing but leaves
            // the user logged out also falls through to the failure path.
            login(benutzerkennung, passwort);

            if (isLoggedIn()) {

                // Eine eventuell vorhandene Passwort-Reset-Datei des Benutzers im PersistenceStore löschen:
                final WvpPrincipal principal = getPrincipal();
                // This runs on every successful login, before any routing decision, whatever page
                // comes next.
                persistenceStore.loeschePasswordResetDatei(principal.getName());

                // The order of these checks matters: a forced password change comes first unless a
                // TFA challenge is pending and set to come before it. Example: if the user must
                // change the password and must pass TFA, and TFA is set to come before the change,
                // the TFA challenge view is returned; if TFA is not set to come first, the change
                // password view is returned.
                if (principal.isMustChangePassword() && (!principal.isMustTfaChallenge() || !principal.isTfaChallengeBeforePasswordChange())) {
                    addInfoMessage("login.action.login.change.password");
                    return ChangePasswordView.VIEW_ID;
                } else if (principal.isMustTfaChallenge()) {
                    // Wir sollen im ersten Schritt die TFA-Frage des Benutzers abrufen:
                    return tfaSupported.getTfaChallengeView();
                } else if (principal.isMustSubmitEmailAdresse() || principal.isMustVerifyEmailAdresse()) {
                    return tfaSupported.getEmailAdresseVerifizierenView();
                } else if (principal.isMustShowNotfallcode()) {
                    // Wir sollen den Notfallcode anzeigen bei der Anmeldung:
                    return tfaSupported.getNotfallcodeAnzeigenView();
                } else {
                    // With no pending step, the user goes to the page stored before login, or else
                    // to the start view.
                    return getStartViewId();
                }
            }
        } catch (AuthentificationFailedException ex) {
            LOG.warn("Fehler beim Anmelden, Benutzer: {}, Meldung: {}", benutzerkennung, ex.getMessage());
            addErrorMessage(ex.getMessageKey(), ex.getObjects());
        } catch (Exception exception) {
            LOG.error("Fehler beim Anmelden, Benutzer: {}, Meldung: {}", benutzerkennung, exception.getMessage(), exception);
            addErrorMessage("login.action.login.error.unknown", exception.getMessage());
        }

        // Falls die Anmeldung fehlgeschlagen ist, merken wir uns das als Fehlversuch:
        if (wvpKonfiguration.isCaptchaAktiviert()) {
            captchaPruefungBestimmer.addFehlversuch(wvpLoginIpBestimmer.getIpAdresseAusRequest());
        }
        return LoginView.VIEW_ID;
    }

    protected void login(final String benutzerkennung, final String passwort) {
        // The returned flag tells whether an existing session of this user was replaced, and that
        // is then reported to the user.
        boolean bestehendeSessionErsetzt = loginUtil.login(benutzerkennung, passwort);
        if (bestehendeSessionErsetzt) {
            addInfoMessage("login.bestehende.session.ersetzt");
        }
    }

    /**
     * Vorbedingung: Es muss ein gültiger Benutzer in der aktuellen Session vorhanden sein.
     *
     * @return die gewünschte Seite bzw. die Startseite.
     */
    private String getStartViewId() {
        return loginGewuenschteSeite.getStartViewId();
    }

    @Override
    public String getViewId() {
        return VIEW_ID;
    }

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        // Auf der Login-Seite werden keine Breadcrumbs hinzugefügt.
    }

    public String getBenutzerkennung() {
        return benutzerkennung;
    }

    public void setBenutzerkennung(final String benutzerkennung) {
        this.benutzerkennung = benutzerkennung;
    }

    public String getPasswort() {
        return passwort;
    }

    public void setPasswort(final String passwort) {
        this.passwort = passwort;
    }

    @Nullable
    @Override
    protected String checkPreCondition() {
        return null;
    }

    public void checkLoggedInAlready() {
        // Redirects only if the user is logged in and either offline mode is on or the request
        // carried at least one cookie.
        if ((wvpKonfiguration.isOfflineModeAktiviert() || !FacesContextUtil.getFacesContext().getExternalContext().getRequestCookieMap().isEmpty())
                && isLoggedIn()) {
            // Unlike login(), the default here is the resolver's start view, not the page stored
            // in LoginGewuenschteSeite, which is left untouched.
            String startViewId = getStartViewResolver().getStartViewId();
            final WvpPrincipal principal = getPrincipal();
            if (principal.isMustChangePassword() && (!principal.isMustTfaChallenge() || !principal.isTfaChallengeBeforePasswordChange())) {
                startViewId = ChangePasswordView.VIEW_ID;
            } else if (principal.isMustTfaChallenge()) {
                // Wir sollen im ersten Schritt die TFA-Frage des Benutzers abrufen:
                startViewId = tfaSupported.getTfaChallengeView();
            } else if (principal.isMustSubmitEmailAdresse() || principal.isMustVerifyEmailAdresse()) {
                startViewId = tfaSupported.getEmailAdresseVerifizierenView();
            } else if (principal.isMustShowNotfallcode()) {
                // Wir sollen den Notfallcode anzeigen bei der Anmeldung:
                startViewId = tfaSupported.getNotfallcodeAnzeigenView();
            }

            LOG.info("Nutzer bereits eingeloggt: {}, redirect zu StartView: {}", principal.getName(), startViewId);

            FacesContextUtil.redirectToView(startViewId);
        }
    }

    @Redirect
    public String logout() {
        // Ending the session is delegated to LoginUtil; the page then navigates back to the login
        // view.
        loginUtil.logout();

        return LoginView.VIEW_ID;
    }

    /**
     * Each call also triggers the periodic sweep of stale failure entries in
     * CaptchaPruefungBestimmer.
     */
    public boolean isPruefeCaptcha() {
        return captchaPruefungBestimmer.isPruefeCaptcha(wvpLoginIpBestimmer.getIpAdresseAusRequest());
    }

    public boolean isOfflineModeAktiviert() {
        return wvpKonfiguration.isOfflineModeAktiviert();
    }

    @Redirect
    public String goToPasswortVergessen() {
        return tfaSupported.getPasswortVergessenView();
    }

    /**
     * The forgot-password button is offered only when TFA is available.
     */
    public boolean isBtnPasswortVergessenRendered() {
        return tfaSupported.isTfaAvailable();
    }

}
