/*
 * Resolves the LoginService for a mandantenNummer through LoginServiceFinder by name, and passes
 * each capability query on to that service. The base getLoginServiceName returns the same
 * placeholder for every number, and subclasses can override it. The account "admin" is detected
 * case-insensitively and barred from renaming.
 */
package de.quavatra.elect.jee.security;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;

@ApplicationScoped
public class LoginServiceFactory implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String ADMIN_KENNUNG = "admin";

	@Inject
	private transient LoginServiceFinder loginServiceFinder;

	public LoginService getLoginService(Long mandantenNummer) {
		return loginServiceFinder.getLoginService(getLoginServiceName(mandantenNummer));
	}

	/**
	 * Every number maps to this one placeholder, so the lookup only finds a specific service if
	 * one registers this name. Otherwise the finder's default service is used.
	 */
	protected String getLoginServiceName(Long mandantenNummer) {
		return "SPECIALISE-ME";
	}

	/**
	 * A null login is never treated as admin; the comparison ignores case, so "Admin" also
	 * matches.
	 */
	public boolean isAdminUser(Login<?> login) {
		return login != null && isAdminKennung(login.getBenutzerkennung());
	}

	public static boolean isAdminKennung(String kennung) {
		return ADMIN_KENNUNG.equalsIgnoreCase(kennung);
	}

	/**
	 * Admin accounts get false before any service lookup. For all other logins, the service chosen
	 * for the login's mandantenNummer decides.
	 */
	public boolean isBenutzernameKannGewechseltWerden(Login<?> login) {
		if(isAdminUser(login)){
			return false;
		}else {
			return getLoginService(login.getMandantenNummer()).isBenutzernameKannGewechseltWerden(login.getMandantenNummer());
		}
	}

	public boolean isGruppenUebernehmen(Long mandantenNummer) {
		return getLoginService(mandantenNummer).isGruppenUebernehmen(mandantenNummer);
	}

	public boolean isPasswortWechselnMoeglich(Long mandantenNummer) {
		return getLoginService(mandantenNummer).isPasswortWechselnMoeglich(mandantenNummer);
	}

	public String getPasswortFormatPattern(Long mandantenNummer) {
		return getLoginService(mandantenNummer).getPasswortFormatPattern(mandantenNummer);
	}

	public String getPasswortFormatBeschreibung(Long mandantenNummer) {
		return getLoginService(mandantenNummer).getPasswortFormatBeschreibung(mandantenNummer);
	}

	public boolean isBenutzerAnlegenMoeglich(Long mandantenNummer) {
		return getLoginService(mandantenNummer).isBenutzerAnlegenMoeglich(mandantenNummer);
	}

	public boolean isSperrenMoeglich(Long mandantenNummer) {
		return getLoginService(mandantenNummer).isSperrenMoeglich(mandantenNummer);
	}
}
