/*
 * Holds one user's login state and runs login and logout against the tenant's LoginService.
 * loginMandant filters the tenant number, user name and password, then asks the service for a
 * LoginData. login(LoginData) checks that data, has the subclass find or create and persist the
 * login entity, loads permissions, renews the HTTP session ID and fires a LoginChangeEvent. The
 * user counts as logged in while loginPK is non-null. clearLoginEntityState resets it together
 * with name, permissions and session data, and logout fires a LogoutChangeEvent with the values
 * captured before that reset. Subclasses supply persistence, permissions, the session timeout and
 * the PrincipalContext that holds every collaborator.
 */
package de.quavatra.elect.jee.security;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.session.SessionIdFilter;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.faces.context.FacesContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstrakte Basisklasse für Principals.
 */
public abstract class AbstractPrincipal<UseCasePerm extends Permission, PK, LoginEntity extends Login<PK>, PrincipalContextTp extends PrincipalContext<UseCasePerm, PK>>
        implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractPrincipal.class);

    private static final long serialVersionUID = 1L;

    public static final String COMPONENT_NAME = "principal";

    public static final String SYSTEM_BENUTZERKENNUNG = "***SYSTEM***";

    /**
     * Tenant number used by the deprecated login and changePassword overloads, which take no
     * tenant.
     */
    public static final long MANDATEN_NUMMER_KEIN_MANDANT = 0L;

    private PK loginPK;

    private String benutzerkennung;

    /**
     * Starts as UNBEKANNT and clearPrincipal puts it back to that; it is set from the request in
     * loginMandant or by the caller in login(LoginData, IpHostname).
     */
    private IpHostname ipHostname = IpHostname.UNBEKANNT;
    /**
     * Written only by handleHttpSession, so it stays null when no HTTP session exists at login.
     */
    private String sessionId;

    private boolean mustChangePassword;

    /**
     * Final and cleared in place rather than replaced; it holds the raw permissions, which
     * hasUseCasePermission narrows further with the context's filter.
     */
    private final Set<UseCasePerm> useCasePermissions;

    /**
     * Static, so every instance of every subclass in the class loader shares this counter, and it
     * never goes back to zero.
     */
    private static final AtomicLong USER_COUNT = new AtomicLong(0);

    private final String uuid;

    private Date letzteErfolgreicheAnmeldung;
    private long anzahlVorherigerFehlversuche;

    /**
     * The id comes from the shared counter, left-padded with zeros to five digits: the 42nd
     * instance gets "00042". From the 100000th instance on the id is longer, because leftPad never
     * truncates.
     */
    public AbstractPrincipal() {
        useCasePermissions = new HashSet<>();

        // fortlaufende, fünfstellige Nummer je Instanz
        uuid = StringUtils.leftPad(Long.toString(USER_COUNT.addAndGet(1)), 5, "0");
    }

    /**
     * Starts from the same cleared state that a logout leaves: ipHostname is UNBEKANNT and no
     * permissions are held.
     */
    @PostConstruct
    public void init() {
        clearLoginEntityState();
    }

    /**
     * @deprecated Benuztzen Sie statt dessen {@link #loginMandant(Long, String, String)}, damit bei der Anmeldung der
     *             Mandant angegeben werden kann.
     */
    @Deprecated
    public void login(String benutzerkennung, String passwortInClearText) {
        loginMandant(MANDATEN_NUMMER_KEIN_MANDANT, benutzerkennung, passwortInClearText);
    }

    public void loginMandant(Long mandantenNummer, String benutzerkennung, String passwortInClearText) {
        // Cleared first, so an attempt that fails in the filter checks or in the login service
        // leaves the principal logged out, even if it was logged in before.
        clearLoginEntityState();

        PrincipalLoginFilter filter = getPrincipalContext().getPrincipalLoginFilter();

        Long mandantenNummerFilter = filter.filterMandant(mandantenNummer);
        String benutzerkennungFilter = filter.filterBenutzername(benutzerkennung);
        String passwortInClearTextFilter = filter.filterPasswort(passwortInClearText);

        // A null tenant, or a blank user name or password after filtering, fails with the default
        // message key before the IP lookup and before any service is called.
        if (mandantenNummerFilter == null || StringUtils.isBlank(benutzerkennungFilter) || StringUtils.isBlank(passwortInClearTextFilter)) {
            throw new AuthentificationFailedException();
        }
        // Set before the service call so that the failure log in callLoginService can report the
        // caller's address.
        this.ipHostname = getPrincipalContext().getLoginIpBestimmer().bestimmeIpAdresseAusRequest();

        LoginData login = callLoginService(mandantenNummerFilter, benutzerkennungFilter, passwortInClearTextFilter);
        login(login);
    }

    /**
     * Looks up the LoginService for the tenant and returns its LoginData. Any exception is logged
     * with the URL-encoded user name and rethrown unchanged. Both loginMandant and
     * changePasswordMandant use it.
     */
    private LoginData callLoginService(Long mandantenNummer, String benutzerkennung, String passwortInClearText) {
        try {
            LoginService loginService = getPrincipalContext().getLoginServiceFactory().getLoginService(mandantenNummer);
            LOG.info(
                    "Longinservice: " + loginService.getServiceName() + " - " + esc(benutzerkennung) + ", mandantenNummer = " + mandantenNummer);
            return loginService.login(getLoginContext(), mandantenNummer, benutzerkennung, passwortInClearText);
        } catch (Exception e) {
            LOG.info("Anmeldung im LoginService nicht möglich: " + esc(benutzerkennung) + ", mandantenNummer = " + mandantenNummer
                    + ", ipHostname=" + getIpHostname() + ", " + e.getMessage());
            throw e;
        }
    }

    /**
     * URL-encodes the user name through the context's escape before it goes into a log line.
     */
    protected String esc(String benutzerkennung) {
        return getPrincipalContext().getEscape().encodeUrl(benutzerkennung);
    }

    /**
     * For callers that authenticated elsewhere: it records their address, then runs the same
     * checks and state setup as a password login.
     */
    public void login(LoginData loginData, IpHostname ipHostname) {
        this.ipHostname = ipHostname;
        login(loginData);
    }

    /**
     * checkLoginData rejects the data before anything is stored. initLoginEntityState then sets
     * loginPK, so from that point the principal counts as logged in. Both later rejections call
     * logout(false) to undo this, which also fires a LogoutChangeEvent.
     */
    public void login(LoginData loginData) {
        checkLoginData(loginData);

        LoginEntity login = initLoginEntityState(loginData);

        // Second lock check, this time against the persisted entity rather than the service's
        // LoginData; subclasses can override isGesperrt.
        if (isGesperrt(login)) {
            LOG.info("Nutzer gesperrt, Anmeldung nicht möglich: " + esc(loginData.getBenutzerkennung()) + ", mandantenNummer = "
                    + loginData.getMandantenNummer() + ", ipHostname=" + getIpHostname());
            logout(false);
            throw new AuthentificationFailedException("login.action.login.user.gesperrt.message", loginData.getBenutzerkennung());
        }

        // A null login permission skips this check; otherwise the permission must be both loaded
        // and accepted by the context's filter.
        if (getUseCasePermissionFuerAnmeldung() != null && !hasUseCasePermission(getUseCasePermissionFuerAnmeldung())) {
            LOG.info("Nutzer hat keine Rechte: " + esc(loginData.getBenutzerkennung()) + ", mandantenNummer = "
                    + loginData.getMandantenNummer() + ", ipHostname=" + getIpHostname());
            logout(false);
            throw new AuthentificationFailedException("login.action.login.error.message.kein.recht");
        }

        // Runs only after every check has passed, so a rejected login keeps its old session ID.
        handleHttpSession();

        // Copied from LoginData only after the checks; clearPrincipal resets them to null and 0 on
        // logout.
        this.anzahlVorherigerFehlversuche = loginData.getAnzahlVorherigerFehlversuche();
        this.letzteErfolgreicheAnmeldung = loginData.getLetzteErfolgreicheAnmeldung();

        fireLoginChangeEvent(login);
        LOG.info("Nutzer angemeldet: " + esc(loginData.getBenutzerkennung()) + ", mandantenNummer = " + loginData.getMandantenNummer());
    }

    protected boolean isGesperrt(LoginEntity login) {
        return login.isGesperrt();
    }

    /**
     * Two separate try blocks, so a failure to renew the session ID is only logged and does not
     * stop the timeout from being set. getSession(false) never creates a session; without one
     * nothing changes and sessionId stays null.
     */
    protected void handleHttpSession() {
        try {
            HttpSession session = (HttpSession) FacesContextUtil.getExternalContext().getSession(false);
            if (session != null) {
                LOG.info("Bisherige Session Id: " + SessionIdFilter.maskiere(session.getId()) + ", ipHostname=" + getIpHostname());
                ((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest()).changeSessionId();

                // changeSessionId keeps the same session object, so reading its id again yields
                // the new value.
                String newSessionId = session.getId();
                LOG.info("Neue Session Id: " + SessionIdFilter.maskiere(newSessionId) + ", ipHostname=" + getIpHostname());
                this.sessionId = newSessionId;
            }
        } catch (Exception e) {
            LOG.warn("Session Id kann nicht gesetzt werden! IpHostname=" + getIpHostname(), e);
        }

        try {
            HttpSession session = (HttpSession) FacesContextUtil.getExternalContext().getSession(false);
            if (session != null) {
                // Converts minutes to seconds: a timeout of 30 gives 1800.
                int maxInactiveInterval = (int) TimeUnit.SECONDS.convert(getSessionTimeoutInMinutes(), TimeUnit.MINUTES);
                session.setMaxInactiveInterval(maxInactiveInterval);
                LOG.info("Session-Timeout gesetzt, Session Id: " + SessionIdFilter.maskiere(session.getId()) + ", maxInactiveInterval="
                        + maxInactiveInterval);
            }
        } catch (Exception e) {
            LOG.warn("Session timeout kann nicht gesetzt werden! IpHostname=" + getIpHostname(), e);
        }
    }

    /**
     * The lock flag is tested first, so a locked user gets the lock message whether or not the
     * credentials were accepted.
     */
    private void checkLoginData(LoginData loginData) {
        if (loginData.isGesperrt()) {
            LOG.info("Nutzer gesperrt, Anmeldung nicht möglich: " + esc(loginData.getBenutzerkennung()) + ", mandantenNummer = "
                    + loginData.getMandantenNummer() + ", ipHostname=" + getIpHostname());
            throw new AuthentificationFailedException("login.action.login.user.gesperrt.message", loginData.getBenutzerkennung());
        }
        if (!loginData.isErfolgreichAuthentifiziert()) {
            LOG.info("Anmeldung nicht möglich: " + esc(loginData.getBenutzerkennung()) + ", mandantenNummer = " + loginData.getMandantenNummer()
                    + ", ipHostname=" + getIpHostname());
            throw new AuthentificationFailedException("login.action.login.error.message");
        }
    }

    /**
     * Returning null skips the permission check in login(LoginData).
     */
    protected abstract UseCasePerm getUseCasePermissionFuerAnmeldung();

    protected abstract int getSessionTimeoutInMinutes();

    /**
     * True from the moment initLoginEntityProperties stores the entity's key until
     * clearLoginEntityProperties removes it.
     */
    public boolean isLoggedIn() {
        return loginPK != null;
    }

    protected PK getLoginPK() {
        return loginPK;
    }

    public boolean isMustChangePassword() {
        return mustChangePassword;
    }

    public void setMustChangePassword(boolean mustChangePassword) {
        this.mustChangePassword = mustChangePassword;
    }

    /**
     * Needs both membership in the stored set and the context filter's approval for the current
     * loginPK. When the permission is not in the set, the filter is never consulted.
     */
    public boolean hasUseCasePermission(UseCasePerm permisson) {
        return this.useCasePermissions.contains(permisson) && this.getPrincipalContext().getUseCasePermissionFilter().test(permisson, loginPK);
    }

    /**
     * @return Alle gespeicherten Rechte, die {@link #hasUseCasePermission(Permission)} erfüllen.
     */
    @Deprecated
    public Collection<UseCasePerm> getUseCasePermissions() {
        // Returns a new set that holds only the permissions hasUseCasePermission accepts.
        return this.useCasePermissions.stream().filter(this::hasUseCasePermission).collect(Collectors.toSet());
    }

    /**
     * Checks the stored set only and skips the context filter that hasUseCasePermission applies.
     */
    public boolean isUnfilteredHasUseCasePermissionHandleWithCare(UseCasePerm permisson) {
        return this.useCasePermissions.contains(permisson);
    }

    protected void fireLoginChangeEvent(LoginEntity login) {
        // sessionId is null here when no HTTP session existed at login.
        this.getPrincipalContext().getLoginChangeEvent().fire(new LoginChangeEvent(login, getIpHostname(), this.sessionId));
    }

    /**
     * Serves as the container callback and as the general logout. The logging step swallows its
     * own exceptions so it cannot block the logout. logout(true), which also runs clearSession, is
     * called only while the user is logged in.
     */
    @PreDestroy
    public void logout() {
        try {
            if (StringUtils.isNotBlank(this.benutzerkennung)) {
                LOG.info("PreDestroy-logout: " + esc(benutzerkennung) + " - " + isLoggedIn());
            }
        } catch (Exception e) {
        }

        try {
            if (isLoggedIn()) {
                logout(true);
            }
        } catch (Exception e) {
            // An exception whose message contains WELD-001303 ends the method with no log entry;
            // all other exceptions are logged as warnings and not rethrown.
            if (StringUtils.isNotBlank(e.getMessage()) && e.getMessage().contains("WELD-001303")) {
                // Weld-Fehler WELD-001303 wird nicht geloggt
                return;
            }

            LOG.warn("Fehler beim Logout: " + e.getMessage(), e);
        }
    }

    public void logoutGUI() {
        LOG.info("logoutGUI: " + esc(benutzerkennung));

        // The logout runs while the session is still valid. If invalidating the session fails,
        // only the message is logged, without the stack trace.
        logout();

        try {
            FacesContextUtil.getExternalContext().invalidateSession();
        } catch (Exception e) {
            LOG.warn("Fehler beim Schließen der Session: " + e.getMessage());
        }
    }

    public void logoutMitMeldung(String messageKey, Object... params) {
        LOG.info("logoutMitMeldung: " + esc(benutzerkennung) + " - " + messageKey);

        // The error message is queued only while a user is logged in; logout(false) ends the login
        // but keeps the HTTP session and skips clearSession.
        if (isLoggedIn()) {
            getPrincipalContext().getMessages().addErrorMessage(messageKey, params);

            logout(false);
        }
    }

    public void logoutMitInfoMeldung(String messageKey, Object... params) {
        LOG.info("logoutMitInfoMeldung: " + esc(benutzerkennung) + " - " + messageKey);

        // Same flow as logoutMitMeldung, but it queues an info message.
        if (isLoggedIn()) {
            getPrincipalContext().getMessages().addInfoMessage(messageKey, params);

            logout(false);
        }
    }

    /**
     * Does nothing when no user is logged in. Name, address and session ID are read before
     * clearLoginEntityState wipes them, so the LogoutChangeEvent and the final log line still
     * carry the values from before the logout.
     */
    protected void logout(boolean killSession) {
        if (isLoggedIn()) {
            String benutzerkennungVorLogout = this.benutzerkennung;
            IpHostname ipHostnameVorLogout = getIpHostname();
            String sessionIdVorLogout = getSessionId();

            clearLoginEntityState();

            fireLogoutChangeEvent(benutzerkennungVorLogout, ipHostnameVorLogout, sessionIdVorLogout);
            if (killSession) {
                clearSession();
            }

            LOG.info("Nutzer abgemeldet: " + esc(benutzerkennungVorLogout));
        }
    }

    private void fireLogoutChangeEvent(String benutzerkennung, IpHostname ipHostname, String sessionId) {
        this.getPrincipalContext().getLogoutChangeEvent().fire(new LogoutChangeEvent(sessionId, benutzerkennung, ipHostname));
    }

    /**
     * Properties come first because that step persists the entity and sets loginPK, and
     * loadUseCasePermissions then reads that entity.
     */
    private LoginEntity initLoginEntityState(LoginData loginData) {
        LoginEntity result = initLoginEntityProperties(loginData);
        initLoginEntityPermissions(result);
        return result;
    }

    /**
     * Resets key, name and the password flag, empties the permission set, then resets address,
     * session ID and the login counters.
     */
    protected void clearLoginEntityState() {
        clearLoginEntityProperties();
        clearLoginEntityPermissions();
        clearPrincipal();
    }

    protected void clearPrincipal() {
        this.ipHostname = IpHostname.UNBEKANNT;
        this.sessionId = null;
        this.letzteErfolgreicheAnmeldung = null;
        this.anzahlVorherigerFehlversuche = 0L;
    }

    /**
     * Each write step is followed by flush(). Groups are copied from LoginData only when the
     * factory enables that for the tenant. loginPK is set after the group update, so the principal
     * counts as logged in only once the entity and its groups have been written.
     */
    protected LoginEntity initLoginEntityProperties(LoginData loginData) {
        this.mustChangePassword = loginData.isMussPasswortWechseln();

        this.benutzerkennung = loginData.getBenutzerkennung();
        LoginEntity loginEntity = findOrCreateEntity(loginData);
        LOG.info("Login - loginEntity: " + loginEntity);
        flush();

        if (this.getPrincipalContext().getLoginServiceFactory().isGruppenUebernehmen(loginData.getMandantenNummer())) {
            LOG.info("Übernehme Gruppen: " + loginData.getLoginGruppen());
            updateGruppen(loginEntity, loginData.getLoginGruppen());
            flush();
        }

        this.loginPK = loginEntity.getPk();
        LOG.info("Login - loginPK: " + loginPK);

        updateLastLoginTime(loginEntity);
        flush();

        return loginEntity;
    }

    protected void updateLastLoginTime(LoginEntity loginEntity) {
        loginEntity.updateLastLoginTime();
    }

    protected abstract void updateGruppen(LoginEntity loginEntity, List<LoginGruppe> loginGruppen);

    protected abstract LoginEntity findOrCreateEntity(LoginData loginData);

    protected abstract void flush();

    private void clearLoginEntityProperties() {
        this.loginPK = null;
        this.benutzerkennung = null;
        this.mustChangePassword = false;
    }

    /**
     * Adds the loaded permissions plus the default one. The set drops duplicates, and permissions
     * already present stay.
     */
    private void initLoginEntityPermissions(LoginEntity login) {
        useCasePermissions.addAll(loadUseCasePermissions(login));
        useCasePermissions.add(getDefaultPermission());
    }

    protected abstract UseCasePerm getDefaultPermission();

    protected abstract Collection<? extends UseCasePerm> loadUseCasePermissions(LoginEntity login);

    private void clearLoginEntityPermissions() {
        this.useCasePermissions.clear();
    }

    /**
     * Hook called only by logout(true); here it does nothing.
     */
    protected void clearSession() {
        // nop
    }

    /**
     * Adds to the stored set without clearing it; hasUseCasePermission still applies the context
     * filter to these entries.
     */
    protected void addPermissions(Collection<UseCasePerm> useCasePerms) {
        useCasePermissions.addAll(useCasePerms);
    }

    /**
     * @deprecated Benuztzen Sie statt dessen {@link #changePasswordMandant(Long, String, String, String)}, damit beim Passwortwechsel der
     *             Mandant angegeben werden kann.
     */
    @Deprecated
    public void changePassword(String benutzerkennung, String passwortAlt, String passwortNeu) {
        changePasswordMandant(MANDATEN_NUMMER_KEIN_MANDANT, benutzerkennung, passwortAlt, passwortNeu);
    }

    /**
     * Checks the old password through the tenant's LoginService and checkLoginData, so a locked or
     * rejected user cannot change it. It then changes the password through a fresh service lookup
     * and clears mustChangePassword. loginPK and the permissions are left unchanged.
     */
    public void changePasswordMandant(Long mandantenNummer, String benutzerkennung, String passwortAlt, String passwortNeu) {
        LoginData login = callLoginService(mandantenNummer, benutzerkennung, passwortAlt);
        checkLoginData(login);
        getPrincipalContext().getLoginServiceFactory().getLoginService(mandantenNummer).changePassword(getLoginContext(), mandantenNummer,
                benutzerkennung, passwortAlt, passwortNeu);
        this.mustChangePassword = false;
    }

    /**
     * Creates a new context for each service call; subclasses can override it to supply a
     * different one.
     */
    protected LoginServiceContext getLoginContext() {
        return new LoginServiceContext();
    }

    public abstract LoginEntity getLogin();

    /**
     * The user name from the last login; null after a logout.
     */
    public String getName() {
        return this.benutzerkennung;
    }

    public void keepAlive() {
        // nop
    }

    public IpHostname getIpHostname() {
        return ipHostname;
    }

    public String getSessionId() {
        return sessionId;
    }

    public abstract PrincipalContextTp getPrincipalContext();

    public String getUuid() {
        return uuid;
    }

    public Date getLetzteErfolgreicheAnmeldung() {
        return letzteErfolgreicheAnmeldung;
    }

    public long getAnzahlVorherigerFehlversuche() {
        return anzahlVorherigerFehlversuche;
    }

}
