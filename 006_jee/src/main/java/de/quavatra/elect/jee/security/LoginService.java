/*
 * Contract for an authentication backend that LoginServiceFinder picks by getServiceName. Besides
 * login and password change, it reports per mandantenNummer which account features it supports.
 */
package de.quavatra.elect.jee.security;

public interface LoginService {
	/**
	 * A failed login is signalled by the checked AuthentificationFailedException.
	 */
	public LoginData login(LoginServiceContext context, Long mandantenNummer,
			String benutzername, String passwort)
			throws AuthentificationFailedException;

	public void changePassword(LoginServiceContext context,
			Long mandantenNummer, String benutzername, String altesPasswort,
			String neuesPasswort);

	public String getServiceName();

	public boolean isGruppenUebernehmen(Long mandantenNummer);

	public boolean isPasswortWechselnMoeglich(Long mandantenNummer);

	public String getPasswortFormatPattern(Long mandantenNummer);

	public String getPasswortFormatBeschreibung(Long mandantenNummer);

	public boolean isBenutzerAnlegenMoeglich(Long mandantenNummer);

	public boolean isSperrenMoeglich(Long mandantenNummer);

	public boolean isBenutzernameKannGewechseltWerden(Long mandantenNummer);
}
