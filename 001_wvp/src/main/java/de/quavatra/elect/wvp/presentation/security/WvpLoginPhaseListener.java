/*
 * Runs after the JSF restore-view phase and, unless LoginUtil reports the view as transient,
 * steers the request through the login flow. When no user is logged in, offline mode logs in with
 * the configured offline credentials. Otherwise the requested view and its parameters are stored
 * in LoginGewuenschteSeite and the request is redirected to the login page. For a logged-in user,
 * pending steps are checked in a fixed priority: password change, TFA challenge, e-mail
 * verification, then Notfallcode confirmation. Each step redirects only when the user is not
 * already on its page. When no step is pending, non-postback, non-Ajax requests hand their
 * parameters to WvpRedirectParameterEvaluation.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.cdi.BeanManagerUtil;
import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.security.boundary.TfaSupported;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipalMarker;

import jakarta.faces.context.FacesContext;
import jakarta.faces.event.PhaseEvent;
import jakarta.faces.event.PhaseId;
import jakarta.faces.event.PhaseListener;
import jakarta.inject.Inject;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Erzwingt ggf. einen Login des Anwenders sowie einen (erneuten) Passwort Wechsel.
 * <p>
 * Die erste Abfrage prüft, ob der aktuelle Nutzer noch nicht eingeloggt ist: dann wird im
 * <em>Offline-Modus</em> direkt mit dem im Offline-Modus genutzten Anwendernamen eine Session gestartet bzw. - sonst
 * - auf die Login Seite umgeleitet.
 * </p>
 * <p>
 * Ist der Anwender eingeloggt, wird ggf. der Passwortwechsel, die 2FA Challenge, die Verifizierung der E-Mail Adresse
 * oder die Bestätigung des Notfallcodes verlangt. Die 2FA Schritte werden nur verlangt, wenn 2FA verfügbar ist.
 * </p>
 */
public class WvpLoginPhaseListener implements PhaseListener {

	private static final Logger LOG = LoggerFactory.getLogger(WvpLoginPhaseListener.class);

	private static final long serialVersionUID = 1L;

	@Inject
	private transient WvpPrincipal wvpPrincipal;

	@Inject
	private transient LoginUtil loginUtil;

	@Inject
	private transient WvpKonfiguration wvpKonfiguration;

	@Inject
	private transient LoginGewuenschteSeite loginGewuenschteSeite;

	/**
	 * Supplies the view ids of the TFA, e-mail and Notfallcode pages, and gates those three steps:
	 * when isTfaAvailable is false, none of them ever redirects.
	 */
	@Inject
	private transient TfaSupported tfaSupported;

	@Override
	public void afterPhase(PhaseEvent event) {
		FacesContext facesContext = event.getFacesContext();

		// Views that LoginUtil reports as transient pass through with no login or step checks.
		if (!loginUtil.isTransientView(facesContext)) {
			if (isUserLoggedIn(facesContext)) {
				handleUserAlreadyLoggedIn(event);
			} else {
				handleUserLogin(event);
			}
		}
	}

	/**
	 * Prüft, ob kein FacesContext bzw. keine ViewRoot vorhanden ist, und merkt in diesem Fall die Meldung zur
	 * abgelaufenen Session für die Login Seite vor.
	 */
	private boolean checkSessionAbgelaufen(FacesContext fc) {

		// A missing context and a missing view root both count as an expired session, and the
		// message key is queued for the login view. Every page check calls this first, so it never
		// reads the view id of a null view root.
		if (fc == null) {
			wvpPrincipal.getMessagesForLoginView().add("login.session.abgelaufen");
			return true;
		}

		if (fc.getViewRoot() == null) {
			wvpPrincipal.getMessagesForLoginView().add("login.session.abgelaufen");
			return true;
		}
		
		return false;
	}

	private boolean isUserLoggedIn(FacesContext fc) {
		return loginUtil.isLoggedIn();
	}

	private void handleUserLogin(PhaseEvent event) {
		// Offline mode logs in directly with the configured id and dummy password and does not
		// redirect, so the request carries on to the requested view.
		if (wvpKonfiguration.isOfflineModeAktiviert()) {

			LOG.info("Offline mode is active, skip redirection to login page");

			String offlineBenutzerkennung = wvpKonfiguration.getOfflineBenutzerkennung();

			String offlineDummyPasswort = wvpKonfiguration.getOfflineDummyPasswort();

			loginUtil.login(offlineBenutzerkennung, offlineDummyPasswort);

		} else if (isPageNeedsLogin(event.getFacesContext())) {
			LoginGewuenschteSeite loginGewuenschteSeite = holeLoginGewuenschteSeite(event.getFacesContext());

			// die gewuenschte Seite wird nur gemerkt, wenn es keine Passwort-/2FA-Seite ist und die Session nicht abgelaufen ist
			if (isChangePasswordPage(event.getFacesContext()) || isTfaChallengePage(event.getFacesContext())
					|| checkSessionAbgelaufen(event.getFacesContext())) {
				loginGewuenschteSeite.setViewId(null, new HashMap<>(0));
			} else {
				// Stores the view id together with the request parameters, so the originally
				// requested page can be restored after login.
				loginGewuenschteSeite.setViewId(event.getFacesContext().getViewRoot().getViewId(), event.getFacesContext()
						.getExternalContext().getRequestParameterMap());
			}

			redirectToLoginPage(event.getFacesContext());
		}
	}

	private WvpPrincipalMarker getPrincipal() {
		return wvpPrincipal;
	}

	private LoginGewuenschteSeite holeLoginGewuenschteSeite(FacesContext fc) {
		return this.loginGewuenschteSeite;
	}

	/**
	 * Leitet auf die Login Seite weiter
	 */
	private void redirectToLoginPage(FacesContext fc) {

		FacesContextUtil.redirectToView(fc, "/security/login.xhtml");

	}

	@Override
	public void beforePhase(PhaseEvent event) {
	}

	@Override
	public PhaseId getPhaseId() {
		// After restore view the view id is known, and a redirect issued here happens before any
		// later lifecycle phase runs.
		return PhaseId.RESTORE_VIEW;
	}

	/**
	 * Leitet auf die Seite zum Ändern des Kennworts weiter
	 */
	private void redirectToChangePasswordPage(FacesContext fc) {
		FacesContextUtil.redirectToView(fc, "/security/change-password.xhtml");
	}

	private boolean isChangePasswordPage(FacesContext fc) {

		if (checkSessionAbgelaufen(fc)) {
			return false;
		}

		if (StringUtils.isBlank(fc.getViewRoot().getViewId())) {
			return false;
		}

		return "/security/change-password.xhtml".equals(fc.getViewRoot().getViewId());
	}

	private void handleUserAlreadyLoggedIn(PhaseEvent event) {
		FacesContext facesContext = event.getFacesContext();

		// Example: if both a password change and a TFA challenge are pending and
		// isTfaChallengeBeforePasswordChange is true, this branch is skipped and the next one
		// redirects to TFA. If that flag is false, this branch redirects to the password page,
		// unless the user is already there.
		if (isUserHasToChangePassword() && !isChangePasswordPage(facesContext)
				&& !(isUserHasToTfaChallenge() && getPrincipal().isTfaChallengeBeforePasswordChange())) {
			redirectToChangePasswordPage(facesContext);

		} else if ((!isUserHasToChangePassword() || getPrincipal().isTfaChallengeBeforePasswordChange())
				&& isUserHasToTfaChallenge() && !isTfaChallengePage(facesContext)) {
			redirectToTfaChallengePage(facesContext);

		} else if (!isUserHasToChangePassword() && !isUserHasToTfaChallenge() && isUserHasToVerifyEmailAdresse()
				&& !isEmailAdresseVerifizierenPage(facesContext)) {
			redirectToEmailAdresseVerifizierenPage(facesContext);

		} else if (!isUserHasToChangePassword() && !isUserHasToTfaChallenge() && !isUserHasToVerifyEmailAdresse()
				&& isUserHasToConfirmNotfallcode() && !isNotfallcodeBestaetigenPage(facesContext)) {
			redirectToNotfallcodeBestaetigenPage(facesContext);
		} else if (!FacesContext.getCurrentInstance().isPostback() && !FacesContextUtil.isAjaxRequest()) {
			try {

				BeanManagerUtil.getBeanByClass(WvpRedirectParameterEvaluation.class)
						.accept(facesContext.getExternalContext().getRequestParameterMap());
			} catch (Exception e) {
				LOG.warn("Fehler beim Herstellen der redirect Parameter - ignoriere Parameter", e);
			}
		}
	}


	/**
	 * Prüft, ob die aktuelle Seite den Login benötigt
	 */
	private boolean isPageNeedsLogin(FacesContext fc) {
		if (checkSessionAbgelaufen(fc)) {
			return false;
		}

		if (StringUtils.isBlank(fc.getViewRoot().getViewId())) {
			return false;
		}

		// View ids listed in LoginUtil.TRANSIENT_VIEW_IDS need no login. An expired session or a
		// blank id also yields false, so no redirect to login happens.
		return !LoginUtil.TRANSIENT_VIEW_IDS.contains(fc.getViewRoot().getViewId());
	}

	private boolean isUserHasToChangePassword() {
		return getPrincipal().isMustChangePassword();
	}

	private void redirectToEmailAdresseVerifizierenPage(FacesContext fc) {
		FacesContextUtil.redirectToView(fc, tfaSupported.getEmailAdresseVerifizierenView());
	}

	private boolean isEmailAdresseVerifizierenPage(FacesContext fc) {

		if (checkSessionAbgelaufen(fc)) {
			return false;
		}

		if (StringUtils.isBlank(fc.getViewRoot().getViewId())) {
			return false;
		}

		return tfaSupported.getEmailAdresseVerifizierenView().equals(fc.getViewRoot().getViewId());
	}

	private boolean isUserHasToVerifyEmailAdresse() {
		// Either a pending e-mail submission or a pending e-mail verification sends the user to
		// the same verification view.
		return tfaSupported.isTfaAvailable()
				&& (getPrincipal().isMustSubmitEmailAdresse() || getPrincipal().isMustVerifyEmailAdresse());
	}

	private void redirectToTfaChallengePage(FacesContext fc) {
		FacesContextUtil.redirectToView(fc, tfaSupported.getTfaChallengeView());
	}

	private boolean isTfaChallengePage(FacesContext fc) {

		if (checkSessionAbgelaufen(fc)) {
			return false;
		}

		if (StringUtils.isBlank(fc.getViewRoot().getViewId())) {
			return false;
		}

		// The TFA challenge may consist of several views, and the user counts as being on the
		// challenge if the current view is any of them.
		return tfaSupported.getTfaChallengeViews().contains(fc.getViewRoot().getViewId());
	}

	private boolean isUserHasToTfaChallenge() {
		return tfaSupported.isTfaAvailable()
				&& getPrincipal().isMustTfaChallenge();
	}

	private void redirectToNotfallcodeBestaetigenPage(FacesContext fc) {
		FacesContextUtil.redirectToView(fc, tfaSupported.getNotfallcodeAnzeigenView());
	}

	private boolean isNotfallcodeBestaetigenPage(FacesContext fc) {

		if (checkSessionAbgelaufen(fc)) {
			return false;
		}

		if (StringUtils.isBlank(fc.getViewRoot().getViewId())) {
			return false;
		}

		return tfaSupported.getNotfallcodeAnzeigenView().equals(fc.getViewRoot().getViewId());
	}

	private boolean isUserHasToConfirmNotfallcode() {
		return tfaSupported.isTfaAvailable() && getPrincipal().isMustShowNotfallcode();
	}

}
