package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.security.boundary.AngemeldeteBenutzer;

import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.component.UIViewRoot;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request-scoped and named "loginUtil" for use from views. Ties the principal's login to the
 * single-session tracking in AngemeldeteBenutzer.
 */
@RequestScoped
@Named(LoginUtil.COMPONENT_NAME)
public class LoginUtil implements Serializable {

	public static final String COMPONENT_NAME = "loginUtil";

	/**
	 * Liste aller Views, die "öffentlich" erreichbar sein dürfen, ohne sich vorher anzumelden.
	 */
	public static final List<String> TRANSIENT_VIEW_IDS = Arrays.asList("/start.xhtml", "/security/login.xhtml",
			"/impressum.xhtml", "/datenschutz.xhtml", "/security/verify-email.xhtml",
			"/security/verify-password-reset.xhtml", "/security/passwort-vergessen.xhtml",
			"/security/password-reset.xhtml", "/barrierefreiheit.xhtml");

	private static final Logger LOG = LoggerFactory.getLogger(LoginUtil.class);
	@Inject
	private transient WvpPrincipal principal;
	@Inject
	private transient WvpKonfiguration wvpKonfiguration;
	@Inject
	private transient AngemeldeteBenutzer angemeldeteBenutzer;

	/**
	 * @return das WVP-spezifische {@link WvpPrincipal}.
	 */
	protected WvpPrincipal getPrincipal() {
		return principal;
	}

	/**
	 * Meldet mit den eingegebenen Benutzer-Daten an der WVP an.
	 *
	 * @param passwort Passwort
	 * @return true, wenn der Benutzer bereits in einer anderen Session angemeldet war.
	 */
	public boolean login(String benutzerkennung, String passwort) {
		// Registration follows loginWvpBenutzer and uses the session id the principal holds after
		// that call.
		getPrincipal().loginWvpBenutzer(benutzerkennung, passwort);
		return angemeldeteBenutzer.login(benutzerkennung, getPrincipal().getSessionId());
	}

	/**
	 * @return true, wenn der WVP-Benutzer angemeldet ist.
	 */
	public boolean isLoggedIn() {
		WvpPrincipal principal = getPrincipal();
		boolean loggedIn = principal.isLoggedIn();
		// A logged-in session that is no longer the user's latest is logged out here. A second
		// login therefore displaces the first on the first one's next isLoggedIn call.
		if (loggedIn && !angemeldeteBenutzer.isAktiveSession(principal.getName(), principal.getSessionId())) {
			// Wenn die Session nicht die neueste Session ist, wird sie abgemeldet.
			if (!wvpKonfiguration.isOfflineModeAktiviert()) {
				// The hint for the login view is added only outside offline mode. In offline mode
				// the logout is silent.
				principal.getMessagesForLoginView().add("login.neuere.session.vorhanden");
			}
			LOG.info("Neuere Session vorhanden, Benutzer wird abgemeldet: " + principal.getName());
			principal.logoutGUI();
			return false;
		}
		return loggedIn;
	}

	/**
	 * Meldet den aktuell angemeldeten Benutzer der Wahl-Vorschlags-Portal ab.
	 */
	public void logout() {
		WvpPrincipal principal = getPrincipal();
		// The name is read and the tracking entry removed before logoutGUI ends the session.
		angemeldeteBenutzer.logout(principal.getName());
		principal.logoutGUI();
	}

	/**
	 * Wechselt das Passwort des angemeldeten Benutzers.
	 *
	 * @param passwortAlt Altes passwort.
	 * @param passwortNeu Neues Passwort.
	 */
	public void changePassword(String passwortAlt, String passwortNeu) {
		// Uses the name of the current principal, so only the logged-in user's own password is
		// changed.
		principal.changeWvpPassword(getPrincipal().getName(), passwortAlt, passwortNeu);
		if (isLogoutAfterPasswordChange()) {
			// Nach dem Wechseln vom Passwort automatisch abmelden.
			logout();
		}
	}

	/**
	 * @return true, wenn nach dem Wechseln vom Passwort den aktuell angemeldeten Benutzer abgemeldet werden soll.
	 */
	public boolean isLogoutAfterPasswordChange() {
		// Fixed to true, so every password change ends with a logout.
		return true;
	}

	/**
	 * @return true, wenn auf die aktuell aufgerufene View auch ohne Anmeldung zugegriffen werden darf.
	 */
	public boolean isTransientView() {
		return isTransientView(FacesContextUtil.getFacesContext());
	}

	/**
	 * @param facesContext der {@link FacesContext}, von dem die View geholt wird.
	 * @return true, wenn auf die aktuell aufgerufene View auch ohne Anmeldung zugegriffen werden darf.
	 */
	public boolean isTransientView(FacesContext facesContext) {
		// In offline mode no view is public, so every view requires a login.
		if (wvpKonfiguration.isOfflineModeAktiviert()) {
			return false;
		}
		final UIViewRoot viewRoot = facesContext.getViewRoot();
		// A missing view root counts as not public.
		return viewRoot != null && isTransientView(viewRoot.getViewId());
	}

	/**
	 * @param viewId die ViewId, die überprüft werden.
	 * @return true, wenn auf die View "viewId" auch ohne Anmeldung zugegriffen werden darf.
	 */
	public boolean isTransientView(String viewId) {
		return TRANSIENT_VIEW_IDS.contains(viewId);
	}

}
