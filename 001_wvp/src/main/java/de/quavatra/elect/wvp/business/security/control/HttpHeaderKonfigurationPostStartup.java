/*
 * Startup hook that switches off the Elect framework's default Content-Security-Policy header and
 * logs that it did so. The disable call runs unconditionally; the injected configuration is not
 * read in postStartup.
 */
package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.faces.HttpHeaderContentSecurityPolicyContent;
import de.quavatra.elect.jee.faces.HttpSecurityHeader;
import de.quavatra.elect.jee.startup.PostStartup;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpHeaderKonfigurationPostStartup implements PostStartup {

	private static final String GOOGLE_COM = "https://www.google.com";
	private static final String GSTATIC_COM = "https://www.gstatic.com";

	private static final Logger LOG = LoggerFactory.getLogger(HttpHeaderKonfigurationPostStartup.class);

	@Inject
	private transient WvpKonfiguration wvpKonfiguration;

	@Override
	public void postStartup() {
		// Default-CSP des Elect-Frameworks abschalten
		HttpSecurityHeader.disableCSP();
		// Logged after the disable call, so the message appears only when disableCSP returned
		// without throwing.
		LOG.info("Elect-CSP deaktiviert");
	}

	private void erweitereContentSecurityPolicyAufloginViewUmGoogleUrls() {
		Map<String, String> additionalPolicies = new LinkedHashMap<>(2);
		additionalPolicies.put("default-src", GOOGLE_COM);
		additionalPolicies.put("script-src", GOOGLE_COM + " " + GSTATIC_COM);
		HttpSecurityHeader.addCsp("/security/login.xhtml",
				new HttpHeaderContentSecurityPolicyContent(additionalPolicies));
	}

}
