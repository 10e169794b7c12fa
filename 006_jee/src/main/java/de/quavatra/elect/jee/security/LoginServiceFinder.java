/*
 * Chooses one of the injected LoginService beans by service name, ignoring case, and returns the
 * first match in iteration order. If nothing matches, it logs an error and returns the injected
 * DefaultLoginService, so callers always get a service back.
 */
package de.quavatra.elect.jee.security;

import de.quavatra.elect.jee.cdi.InstanceFinder;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
public class LoginServiceFinder implements InstanceFinder{
	private static final Logger LOG = LoggerFactory.getLogger(LoginServiceFinder.class);
	private static final long serialVersionUID = 1L;
	@Inject
	private transient Instance<LoginService> loginServices;
	@Inject
	private transient DefaultLoginService defaultLoginService;

	/**
	 * serviceNameToFind must not be null, because equalsIgnoreCase is called on it.
	 */
	public LoginService getLoginService(String serviceNameToFind) {
		for (LoginService loginService : loginServices) {
			if(serviceNameToFind.equalsIgnoreCase(loginService.getServiceName())){
				return loginService;
			}
		}

		LOG.error("Kein Login-Sevice mit dem Namen '"+serviceNameToFind+"' gefunden! Konfiguration anpassen! Verwende: "+defaultLoginService.getServiceName());
		return defaultLoginService;
	}

	public Set<String> getRegisterServiceNames(){
		// A Set, so two beans with the same name show up once; lookup returns only the first of
		// them.
		Set<String> result = new HashSet<>();
		for (LoginService loginService : loginServices) {
			result.add(loginService.getServiceName());
		}
		return result;
	}
}
