package de.quavatra.elect.wvp.business.security.boundary;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

/**
 * {@link EmailServiceSupported} bietet Abfragen für erweiterte Funktionen, die E-Mail-Dienstauftrag benötigen. Ist in
 * der Standard-Implementierung deaktiviert. Um {@link EmailServiceSupported} zu aktivieren, müssen diese Methoden in
 * einer CDI-@Specialized-Implementierung überschrieben werden.
 */
@ApplicationScoped
public class EmailServiceSupported implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Abfrage, ob derzeit der E-Mail-Dienst verfügbar ist.
	 * @return true, wenn E-Mail-Dienst verfügbar.
	 */
	public boolean isEmailServiceAvailable() {
		// Fixed default: no e-mail service. A specialising bean must override this to enable the
		// extended functions.
		return false;
	}

}
