package de.quavatra.elect.wvp.business.security.entity;

import de.quavatra.elect.jee.security.LoginData;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpEmailAdresseStatus;

import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

/**
 * LoginData erweitert um Zugangsdaten und TFA-Daten
 */
public class WvpLoginData extends LoginData {

	private final WvpCredentials credentials;

	private final String emailAdresse;

	private final WvpEmailAdresseStatus emailAdresseStatus;

	private final String totpSecret;

	private final boolean mussNotfallcodeAnzeigen;

	private final boolean tfaChallengeBeforePasswordChange;

	/**
	 * Erzeugt das LoginData-Objekt mit den uebergebenen Werten und nutzt die
	 * Konstruktion des Super-Objekts.
	 * 
	 * @param benutzerkennung der Login-Name des Benutzers
	 * @param passwort im Klartext wegen direktem Zugriff auf den Login-View (nicht
	 *                 unverschluesselt weitergeben)
	 * @param isErfolgreichAuthentifiziert true, wenn die Zugangsdaten OK sind
	 * @param anwenderDaten Anwenderdaten mit dem Anwendungszustand des Benutzers
	 */
	public WvpLoginData(
		final String benutzerkennung,
		final String passwort,
		final boolean isErfolgreichAuthentifiziert,
		final WvpAnwenderDaten anwenderDaten) {

		// Mandant 0, two empty strings and no groups. Only the success flag and the
		// must-change-password flag come from the caller.
		super(0L, benutzerkennung, "", "",
			isErfolgreichAuthentifiziert,
			anwenderDaten.getAnwendungZustand().isMussPasswortWechseln(),
			false,
			Collections.emptyList(), null, 0L);
		this.credentials = new WvpCredentials(benutzerkennung, passwort);
		emailAdresse = anwenderDaten.getAnwendungZustand().getEmailAdresse();
		emailAdresseStatus = anwenderDaten.getAnwendungZustand().getEmailAdresseStatus();
		totpSecret = anwenderDaten.getAnwendungZustand().getTotpSecret();
		// Blank or missing emergency code means the code still has to be shown.
		mussNotfallcodeAnzeigen = StringUtils.isBlank(anwenderDaten.getAnwendungZustand().getNotfallcode());
		// Reads the flag the base constructor just stored, so it reflects the must-change value
		// passed above. Example: must change and a TOTP secret present gives true. Without a
		// secret it gives false.
		tfaChallengeBeforePasswordChange = isMussPasswortWechseln() && StringUtils.isNotBlank(totpSecret);
	}

	public WvpCredentials getCredentials() {
		return credentials;
	}

	public String getEmailAdresse() {
		return emailAdresse;
	}

	public WvpEmailAdresseStatus getEmailAdresseStatus() {
		return emailAdresseStatus;
	}

	public String getTotpSecret() {
		return totpSecret;
	}

	public boolean isMussNotfallcodeAnzeigen() {
		return mussNotfallcodeAnzeigen;
	}

	public boolean isTfaChallengeBeforePasswordChange() {
		return tfaChallengeBeforePasswordChange;
	}

}
