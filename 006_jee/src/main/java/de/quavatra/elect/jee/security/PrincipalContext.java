package de.quavatra.elect.jee.security;

import de.quavatra.elect.jee.faces.Escape;
import de.quavatra.elect.jee.faces.Messages;

import jakarta.enterprise.event.Event;

import java.io.Serializable;

/**
 * Stellt allgemeine Schnittstellen bereit, die für UseCases benötigt werden.
 * Principal (der aktuell eingelogte User) und UseCase (die aktuelle Funktion
 * innerhalb der Anwendung) ergeben in Kombination erst den
 * Anwendungskontext.
 */
public interface PrincipalContext<UseCasePerm extends Permission, PK> extends Serializable {

	/**
	 * Accessors for the collaborators a use case needs.
	 */
	LoginServiceFactory getLoginServiceFactory();

	LoginIpBestimmer getLoginIpBestimmer();

	/**
	 * Login and logout events. LogoutChangeEvent carries session id, user id and address.
	 */
	Event<LoginChangeEvent> getLoginChangeEvent();

	Event<LogoutChangeEvent> getLogoutChangeEvent();

	Messages getMessages();

	/**
	 * Typed with this context's permission and key types.
	 */
	UseCasePermissionFilter<UseCasePerm, PK> getUseCasePermissionFilter();

	PrincipalLoginFilter getPrincipalLoginFilter();

	Escape getEscape();
}
