package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.startup.PostStartup;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link CaptchaPruefenPostStartup} erkennt, ob die Absicherung der Login-View durch ein Captchaverfahren deaktiviert
 * ist, und weist in so einem Fall per LOG darauf hin.
 */
public class CaptchaPruefenPostStartup implements PostStartup {

	private static final Logger LOG = LoggerFactory.getLogger(CaptchaPruefenPostStartup.class);

	@Inject
	private transient WvpKonfiguration wvpKonfiguration;

	@Override
	public void postStartup() {
		// Only logs; startup continues with the captcha off. The warning is framed by separator
		// lines logged at info level.
		if (!wvpKonfiguration.isCaptchaAktiviert()) {
			LOG.info(
					"****************************************************************************************************************");
			LOG.warn(
					"ACHTUNG: Die Absicherung der Anmeldung mittels Captcha ist deaktiviert! Wie Sie das Captcha-Verfahren aktivieren, erfahren Sie im Betriebshandbuch in Abschnitt 'Anmeldemaske mittels Captcha absichern'.");
			LOG.info(
					"****************************************************************************************************************");
		}
	}

}
