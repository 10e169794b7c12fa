/*
 * Bundles the injected collaborators the base principal needs: login service factory, login IP
 * lookup, login and logout events, login filter, escaping and messages. The getters return the
 * WVP-specific beans under the framework's general types. WvpPrincipal hands this object to its
 * base class through getPrincipalContext.
 */
package de.quavatra.elect.wvp.business.security.entity;

import de.quavatra.elect.jee.faces.Escape;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.security.LoginChangeEvent;
import de.quavatra.elect.jee.security.LoginIpBestimmer;
import de.quavatra.elect.jee.security.LoginServiceFactory;
import de.quavatra.elect.jee.security.LogoutChangeEvent;
import de.quavatra.elect.jee.security.PrincipalContext;
import de.quavatra.elect.jee.security.PrincipalLoginFilter;
import de.quavatra.elect.jee.security.UseCasePermissionFilter;
import de.quavatra.elect.wvp.business.security.control.WvpLoginIpBestimmer;
import de.quavatra.elect.wvp.business.security.control.WvpLoginServiceFactory;

import jakarta.enterprise.event.Event;
import jakarta.inject.Inject;

public class WvpPrincipalContext implements PrincipalContext<UseCasePermission, String> {

	@Inject
	private transient WvpLoginServiceFactory wvpLoginServiceFactory;

	@Inject
	private transient WvpLoginIpBestimmer wvpLoginIpBestimmer;

	@Inject
	private transient Event<LoginChangeEvent> loginChangeEvent;

	@Inject
	private transient Event<LogoutChangeEvent> logoutChangeEvent;

	@Inject
	private transient PrincipalLoginFilter principalLoginFilter;

	@Inject
	private transient Escape escape;

	@Inject
	private transient Messages messages;

	/**
	 * Returns the WVP factory as the general LoginServiceFactory type.
	 */
	public LoginServiceFactory getLoginServiceFactory() {
		return wvpLoginServiceFactory;
	}

	public LoginIpBestimmer getLoginIpBestimmer() {
		return wvpLoginIpBestimmer;
	}

	public Event<LoginChangeEvent> getLoginChangeEvent() {
		return loginChangeEvent;
	}

	public Event<LogoutChangeEvent> getLogoutChangeEvent() {
		return logoutChangeEvent;
	}

	public Messages getMessages() {
		return messages;
	}

	public UseCasePermissionFilter<UseCasePermission, String> getUseCasePermissionFilter() {
		// alle Permissions werden zugelassen
		return (permission, pk) -> true;
	}

	/**
	 * The filter comes from injection.
	 */
	public PrincipalLoginFilter getPrincipalLoginFilter() {
		return principalLoginFilter;
	}

	public Escape getEscape() {
		return escape;
	}

}
