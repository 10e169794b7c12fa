package de.quavatra.elect.wvp.business.security.boundary;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

/**
 * {@link TfaSupported} bietet Abfragen für erweiterte Funktionen, die Zwei-Faktor-Authentifizierung benötigen. Ist in
 * der Standard-Implementierung deaktiviert. Um {@link TfaSupported} zu aktivieren, müssen diese Methoden in einer
 * CDI-@Specialized-Implementierung überschrieben werden.
 */
@ApplicationScoped
public class TfaSupported implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Abfrage, ob derzeit TFA verfügbar ist.
	 * @return true, wenn Passwort vergessen gesetzt und TFA aktiviert ist.
	 */
	public boolean isTfaAvailable() {
		// Fixed default: TFA off. The view getters below return empty values, because such views
		// exist only in a specialising bean.
		return false;
	}

	/**
	 * @return die View für E-Mail-Adressänderung und Verifizierung.
	 */
	public String getEmailAdresseVerifizierenView() {
		return "";
	}

	/**
	 * @return die AGO für den E-Mail-Adress-Bestätigungslink.
	 */
	public String getEmailAdresseBestaetigungslinkView() {
		return "";
	}

	/**
	 * @return die View für Passwort vergessen.
	 */
	public String getPasswortVergessenView() {
		return "";
	}

	/**
	 * @return die AGO für den Passwort-Vergessen-Bestätigungslink.
	 */
	public String getPasswortVergessenBestaetigungslinkView() {
		return "";
	}

	/**
	 * @return die View für TFA-Challenge.
	 */
	public Set<String> getTfaChallengeViews() {
		// With an empty set, no view counts as a TFA challenge view.
		return Collections.emptySet();
	}

	/**
	 * @return die View für TFA-Challenge.
	 */
	public String getTfaChallengeView() {
		return "";
	}

	/**
	 * @return die View für Notfallcode anzeigen.
	 */
	public String getNotfallcodeAnzeigenView() {
		return "";
	}

}
