package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.security.LoginServiceFactory;

import jakarta.enterprise.inject.Specializes;

/**
 * {@link WvpLoginServiceFactory} ist für die Auswahl des LoginService zuständig.
 */
@Specializes
public class WvpLoginServiceFactory extends LoginServiceFactory {

	/**
	 * Every mandant number gets WvpLoginService. The name must equal its getServiceName.
	 */
	@Override
	protected String getLoginServiceName(Long mandantenNummer) {
		return WvpLoginService.WVP_LOGIN_SERVICE;
	}

}
