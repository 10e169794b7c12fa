/*
 * Holds the logged-in user's session state for WVP: login and password change go through the base
 * class with a fixed mandant number 0, and each one keeps a WvpLogin with the plain credentials.
 * When the base class hands over login data, initLoginEntityProperties derives the TFA,
 * Notfallcode and e-mail status from it. The login view flow reads these through the isMust
 * methods and moves them forward through the tfaChallengePassed, notfallcodeAngezeigt and
 * emailAdresse callbacks. Before that derivation, or after a logout, the status fields are null
 * and every isMust method answers true.
 */
package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.security.AbstractPrincipal;
import de.quavatra.elect.jee.security.LoginData;
import de.quavatra.elect.jee.security.LoginGruppe;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.security.boundary.TfaSupported;
import de.quavatra.elect.wvp.business.security.entity.EmailAdresseStatus;
import de.quavatra.elect.wvp.business.security.entity.NotfallcodeStatus;
import de.quavatra.elect.wvp.business.security.entity.TfaStatus;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.business.security.entity.WvpLogin;
import de.quavatra.elect.wvp.business.security.entity.WvpLoginData;
import de.quavatra.elect.wvp.business.security.entity.WvpPrincipalContext;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Eingeloggte Principal fuer WVP.
 */
@SessionScoped
@Named("principal")
public class WvpPrincipal extends AbstractPrincipal<UseCasePermission, String, WvpLogin, WvpPrincipalContext> implements WvpPrincipalMarker {

	/**
	 * Passed to loginMandant and changePasswordMandant; WvpLogin.getMandantenNummer also answers
	 * 0, so both sides agree.
	 */
	private static final long MANDATEN_NUMMER = 0L;

	/**
	 * Handed to the base class through getPrincipalContext.
	 */
	@Inject
	@SuppressWarnings({ "findbugs:SE_BAD_FIELD" })
	private transient WvpPrincipalContext principalContext;

	/**
	 * Supplies the offline-mode switch for loadUseCasePermissions and the TFA switches for
	 * isChallengeTfa.
	 */
	@Inject
	@SuppressWarnings({ "findbugs:SE_BAD_FIELD" })
	private transient WvpKonfiguration wvpKonfiguration;

	/**
	 * Gates TFA and e-mail handling: if isTfaAvailable is false, the TFA, Notfallcode and e-mail
	 * statuses all become DEAKTIVIERT.
	 */
	@Inject
	@SuppressWarnings({ "findbugs:SE_BAD_FIELD" })
	private transient TfaSupported tfaSupported;

	/**
	 * Only returned by getLogin while its Benutzerkennung still matches the base class's login PK.
	 */
	private WvpLogin wvpLogin;

	/**
	 * Final and handed out as the live list, so callers add to it directly; neither logout method
	 * clears it.
	 */
	private final List<String> messagesForLoginView = new ArrayList<>();

	/**
	 * Null means not yet derived, and isMustTfaChallenge then answers true.
	 */
	private TfaStatus tfaStatus = null;

	private NotfallcodeStatus notfallcodeStatus = null;

	private EmailAdresseStatus emailAdresseStatus = null;

	/**
	 * Boolean so that null can mean not yet derived; isTfaChallengeBeforePasswordChange reads null
	 * as false.
	 */
	private Boolean tfaChallengeBeforePasswordChange = null;

	/**
	 * Changed only through the setter and reset to false by both logout methods.
	 */
	private boolean passwortAusLink = false;

	@Override
	protected UseCasePermission getUseCasePermissionFuerAnmeldung() {
		return UseCasePermission.ANWENDUNG_BENUTZEN;
	}

	/**
	 * Not an override; the value is a fixed 30 minutes.
	 */
	protected int getSessionTimeoutInMinutes() {
		// Sonderlocke fuer WVP Online:
		return 30;
	}

	@SuppressWarnings("unused")
	@Override
	protected void updateGruppen(final WvpLogin wvpLogin, final List<LoginGruppe> loginGruppen) {
		// keine Gruppen
	}

	@Deprecated
	@Override
	public void logout() {
		// The base logout runs first, then the WVP fields are reset; logoutGUI resets the same
		// fields, so a new field must be added to both.
		super.logout();
		// Sitzungszustand zuruecksetzen
		wvpLogin = null;
		tfaStatus = null;
		notfallcodeStatus = null;
		emailAdresseStatus = null;
		tfaChallengeBeforePasswordChange = null;
		passwortAusLink = false;
	}

	@Override
	public void logoutGUI() {
		super.logoutGUI();
		// Sitzungszustand zuruecksetzen
		wvpLogin = null;
		tfaStatus = null;
		notfallcodeStatus = null;
		emailAdresseStatus = null;
		tfaChallengeBeforePasswordChange = null;
		passwortAusLink = false;
	}

	/**
	 * Erstmaliges Login mit WVP-Credentials.
	 * <p>
	 * Die Mandanten-Nummer ist fest 0
	 * 
	 * @param benutzerkennung der User-Name
	 * @param passwortInClearText im Klartext
	 */
	public void loginWvpBenutzer(final String benutzerkennung, final String passwortInClearText) {
		// wvpLogin is assigned only after loginMandant returns normally, so if it throws, the
		// earlier value stays.
		super.loginMandant(MANDATEN_NUMMER, benutzerkennung, passwortInClearText);
		this.wvpLogin = new WvpLogin(new WvpCredentials(benutzerkennung, passwortInClearText));
	}

	/**
	 * Bestimmt TFA-, Notfallcode- und E-Mail-Status aus den Login-Daten.
	 */
	@Override
	protected WvpLogin initLoginEntityProperties(final LoginData loginData) {
		// Assumes every LoginData that reaches here is a WvpLoginData; any other subclass raises
		// ClassCastException.
		final WvpLoginData wvpLoginData = (WvpLoginData) loginData;
		tfaStatus = bestimmeTfaStatus(wvpLoginData);
		notfallcodeStatus = bestimmeNotfallcodeStatus(wvpLoginData);
		emailAdresseStatus = bestimmeEmailAdresseStatus(wvpLoginData);
		tfaChallengeBeforePasswordChange = wvpLoginData.isTfaChallengeBeforePasswordChange();
		// The status fields are set before the base class builds the login entity.
		return super.initLoginEntityProperties(loginData);
	}

	/**
	 * Setzt ein neues unverschluesseltes Passwort fuer einen bereits eingeloggt
	 * sein muessenden Benutzer.
	 * 
	 * @param benutzerkennung der User-Name
	 * @param passwortAlt im Klartext
	 * @param passwortNeu im Klartext
	 */
	public void changeWvpPassword(final String benutzerkennung, final String passwortAlt, final String passwortNeu) {
		super.changePasswordMandant(MANDATEN_NUMMER, benutzerkennung, passwortAlt, passwortNeu);
		// The stored credentials switch to the new password only after the base change returns
		// normally.
		this.wvpLogin = new WvpLogin(new WvpCredentials(benutzerkennung, passwortNeu));
	}

	/**
	 * Erzeugt das Login-Entity aus den Credentials der Login-Daten.
	 */
	@Override
	protected WvpLogin findOrCreateEntity(final LoginData loginData) {
		return new WvpLogin(((WvpLoginData) loginData).getCredentials());
	}

	/**
	 * Persist/Merge des Login-Entities und seiner Permissions
	 * <p>
	 * WVP braucht nicht
	 */
	protected void flush() {
		// denn WVP braucht nicht
	}

	@Override
	protected UseCasePermission getDefaultPermission() {
		return UseCasePermission.OHNE;
	}

	@Override
	protected Collection<? extends UseCasePermission> loadUseCasePermissions(final WvpLogin login) {
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and remove
		// would throw UnsupportedOperationException; every constant is granted, UNSINN and OHNE
		// included.
		final List<UseCasePermission> useCasePermissions = new ArrayList<>(Arrays.asList(UseCasePermission.values()));
		if (wvpKonfiguration.isOfflineModeAktiviert()) {
			// In offline mode the password change permission is withdrawn.
			useCasePermissions.remove(UseCasePermission.PASSWORT_AENDERN);
		}
		return useCasePermissions;
	}

	@Override
	@Nullable
	public WvpLogin getLogin() {
		// Compares case-insensitively: a stored "Mueller" against the login PK "mueller" is
		// returned, while a blank or different Benutzerkennung gives null.
		if (wvpLogin != null && StringUtils.isNotBlank(wvpLogin.getBenutzerkennung()) && wvpLogin.getBenutzerkennung().equalsIgnoreCase(getLoginPK())) {
			return wvpLogin;
		}
		return null;
	}

	/**
	 * Get the {@link #principalContext}
	 * 
	 * @return the {@link #principalContext}
	 */
	@Override
	public WvpPrincipalContext getPrincipalContext() {
		return principalContext;
	}

	public WvpCredentials getCredentials() {
		final WvpLogin login = getLogin();
		if (login == null) {
			return null;
		}
		// Builds a new credentials object from the matching login, and gives null when getLogin
		// finds none.
		return new WvpCredentials(login.getBenutzerkennung(), login.getPasswort());
	}

	public List<String> getMessagesForLoginView() {
		return messagesForLoginView;
	}

	private EmailAdresseStatus bestimmeEmailAdresseStatus(final WvpLoginData loginData) {
		// Order of checks: TFA unavailable gives DEAKTIVIERT, then a blank address gives
		// NICHT_ERFASST, a verified one gives VERIFIZIERT, and anything else gives ERFASST.
		if (tfaSupported.isTfaAvailable()) {
			if (StringUtils.isBlank(loginData.getEmailAdresse())) {
				return EmailAdresseStatus.NICHT_ERFASST;
			} else if (loginData.getEmailAdresseStatus().isVerifiziert()) {
				return EmailAdresseStatus.VERIFIZIERT;
			} else {
				return EmailAdresseStatus.ERFASST;
			}
		} else {
			return EmailAdresseStatus.DEAKTIVIERT;
		}
	}

	@Override
	public boolean isMustSubmitEmailAdresse() {
		// Null counts as still needing entry.
		return emailAdresseStatus == null || emailAdresseStatus.isMustEnterEmailAdresse();
	}

	@Override
	public boolean isMustVerifyEmailAdresse() {
		return emailAdresseStatus == null || emailAdresseStatus.isMustVerifyEmailAdresse();
	}

	@Override
	public void emailAdresseSubmitted() {
		// Moves to ERFASST, so isMustVerifyEmailAdresse then answers true.
		emailAdresseStatus = EmailAdresseStatus.ERFASST;
	}

	@Override
	public void emailAdresseVerified() {
		emailAdresseStatus = EmailAdresseStatus.VERIFIZIERT;
	}

	private TfaStatus bestimmeTfaStatus(final WvpLoginData loginData) {
		if (isChallengeTfa(loginData)) {
			return TfaStatus.NICHT_BESTANDEN;
		} else {
			return TfaStatus.DEAKTIVIERT;
		}
	}

	private boolean isChallengeTfa(final WvpLoginData loginData) {
		// isTfaNotwendig forces a challenge whatever the TOTP secret holds; otherwise TFA must be
		// switched on and a secret stored. For example, available, not notwendig, aktiviert, blank
		// secret gives false, and so DEAKTIVIERT.
		return tfaSupported.isTfaAvailable() && (wvpKonfiguration.isTfaNotwendig() || (wvpKonfiguration.isTfaAktiviert() && StringUtils.isNotBlank(loginData.getTotpSecret())));
	}

	@Override
	public boolean isMustTfaChallenge() {
		return tfaStatus == null || tfaStatus.isMustTfaChallenge();
	}

	@Override
	public void tfaChallengePassed() {
		tfaStatus = TfaStatus.BESTANDEN;
	}

	public boolean isTfaChallengePassed() {
		// Only BESTANDEN counts; null and the other statuses give false.
		return tfaStatus != null && tfaStatus.equals(TfaStatus.BESTANDEN);
	}

	private NotfallcodeStatus bestimmeNotfallcodeStatus(final WvpLoginData loginData) {
		if (isChallengeTfa(loginData)) {
			// The flag is true when the user's Notfallcode is blank, which leads to
			// NICHT_ANGEZEIGT, the one status that requires showing the code.
			if (loginData.isMussNotfallcodeAnzeigen()) {
				return NotfallcodeStatus.NICHT_ANGEZEIGT;
			} else {
				return NotfallcodeStatus.ANGEZEIGT;
			}
		} else {
			return NotfallcodeStatus.DEAKTIVIERT;
		}
	}

	@Override
	public boolean isMustShowNotfallcode() {
		return notfallcodeStatus == null || notfallcodeStatus.isMustShowNotfallcode();
	}

	@Override
	public void notfallcodeAngezeigt() {
		notfallcodeStatus = NotfallcodeStatus.ANGEZEIGT;
	}

	@Override
	public boolean isTfaChallengeBeforePasswordChange() {
		// Null, meaning nothing derived yet, reads as false.
		return tfaChallengeBeforePasswordChange != null && tfaChallengeBeforePasswordChange;
	}

	public boolean isPasswortAusLink() {
		return passwortAusLink;
	}

	public void setPasswortAusLink(final boolean passwortAusLink) {
		this.passwortAusLink = passwortAusLink;
	}

}
