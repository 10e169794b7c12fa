package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.jee.security.AuthentificationFailedException;
import de.quavatra.elect.wvp.business.email.boundary.EmailService;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.presentation.AbstractView;
import de.quavatra.elect.wvp.presentation.validation.WvpPasswordFormatRegexValidator;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request-scoped, so the three password fields hold values for only one form submission.
 */
@Named
@View(viewId = ChangePasswordView.VIEW_ID, useCase = UseCasePermission.PASSWORT_AENDERN)
@RequestScoped
public class ChangePasswordView extends AbstractView {

    public static final String VIEW_ID = "/security/change-password.xhtml";

    private static final Logger LOG = LoggerFactory.getLogger(ChangePasswordView.class);

    @Inject
    private transient LoginUtil loginUtil;

    @Inject
    private transient PersistenceStore persistenceStore;

    @Inject
    private transient EmailService emailService;


    private String passwortBisher;
    private String passwortNeu;
    private String passwortNeuMatch;

    @Nullable
    @Override
    protected String checkPreCondition() {
        return null;
    }

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        final DefaultMenuItem changePasswordItem = new DefaultMenuItem();
        changePasswordItem.setValue(getMessage("change.password.page.title"));
        changePasswordItem.setUrl("#");
        breadcrumbsModel.getElements().add(changePasswordItem);
    }

    /**
     * The old-password field is hidden after a link-based reset or a forced change. In that case
     * changePassword takes the old password from the login instead.
     */
    public boolean isPasswortBisherRendered() {
        return !getPrincipal().isPasswortAusLink() && !getPrincipal().isMustChangePassword();
    }

    public String getPasswortBisher() {
        return passwortBisher;
    }

    public void setPasswortBisher(String passwortBisher) {
        this.passwortBisher = passwortBisher;
    }

    public String getPasswortNeu() {
        return passwortNeu;
    }

    public void setPasswortNeu(String passwortNeu) {
        this.passwortNeu = passwortNeu;
    }

    public String getPasswortNeuMatch() {
        return passwortNeuMatch;
    }

    public void setPasswortNeuMatch(String passwortNeuMatch) {
        this.passwortNeuMatch = passwortNeuMatch;
    }

    /**
     * @return <code>true</code>, wenn der Anwender das Passwort freiwillig / absichtlich ändert; <code>false</code>, wenn er sein
     * Passwort von der Applikation zwangsweise ändern lassen muss.
     */
    public boolean isCancelBtnRendered() {
        return isFreiwilligeAenderungDesPassworts();
    }

    private boolean isFreiwilligeAenderungDesPassworts() {
        return !getPrincipal().isMustChangePassword();
    }

    @Redirect
    public String changePassword() {
        // This is read before the password changes, so the notification below depends on the state
        // when the user entered the page.
        final boolean freiwilligeAenderungDesPassworts = isFreiwilligeAenderungDesPassworts();

        // Each failed check returns VIEW_ID, which redisplays the form with only the first failing
        // message. The order of the checks decides which message the user sees.
        if (!WvpPasswordFormatRegexValidator.isValidPasswort(passwortNeu)) {
            addErrorMessage("eingabehilfe.text.neues.passwort");
            return VIEW_ID;
        }

        String passwortBisher = getPasswortBisher();
        if (!isPasswortBisherRendered() && (getPrincipal().getLogin() != null)) {
            // Wenn der Anwender einen gültigen Token beim Neustart aka der Wiederherstellung bekommt,
            // dann hat er in der GUI keine Möglichkeit das alte Passwort bereitzustellen.
            // Wir tragen das alte Passwort stillschweigend aus dem Login ein ;-)
            passwortBisher = getPrincipal().getLogin().getPasswort();
        }

        // 1. Neues Passwort darf nicht mit altem Passwort übereinstimmen:
        if (passwortNeu.equals(passwortBisher)) {
            addErrorMessage("change.password.action.change.error.message.neues.und.altes.passwort.gleich");
            return VIEW_ID;
        }

        // 2. Neues Passwort darf nicht bereits mal verwendet worden sein:
        if (persistenceStore.isDateiDesBenutzersAusVergangenheitEntschluesselbar(new WvpCredentials(getPrincipal().getName(), passwortNeu))) {
            addErrorMessage("change.password.action.change.error.message.neues.passwort.zuvor.verwendet");
            return VIEW_ID;
        }

        // The confirmation mismatch is checked after the history checks, so those messages take
        // precedence.
        if (!passwortNeu.equals(passwortNeuMatch)) {
            addErrorMessage("change.password.action.change.error.message");
            return VIEW_ID;
        }

        try {
            // A failed authentication here shows the same message key as a confirmation mismatch.
            loginUtil.changePassword(passwortBisher, passwortNeu);
            addInfoMessage("change.password.action.change.success.message");

            if (freiwilligeAenderungDesPassworts) {
                // Only voluntary changes send the notification email. A forced change sends none.
                emailService.sendeBenachrichtigungPasswortGeaendert();
            }
        } catch (AuthentificationFailedException e) {
            addErrorMessage("change.password.action.change.error.message");
            return VIEW_ID;
        } catch (Exception e) {
            LOG.error("Fehler beim Wechseln des Passwortes für Benutzer ''{}''", getPrincipal().getName(), e);
            // Other exceptions are logged with the user name and rethrown, so the view is not
            // redisplayed for them.
            throw e;
        }

        // Falls das automatische Ausloggen nach Ändern des Passwortes aktivert ist,
        // müssen wir das hier zusätzlich berücksichtigen, da es sonst dabei bleibt, dass der Anwender noch
        // eingeloggt ist -> das führt dazu, dass der Anwender bei der Weiterleitung an login.xhtml sofort
        // wieder raus geleitet wird
        if (loginUtil.isLogoutAfterPasswordChange()) {

            // The user is sent to the login view here, because a session that stays logged in
            // would be redirected away from login.xhtml immediately.
            FacesContextUtil.redirectToLoginView();
            return LoginView.VIEW_ID;
        }

        return getStartViewResolver().getStartViewId();
    }

    @Redirect
    public String cancel() {
        return getStartViewResolver().getStartViewId();
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }
}
