/*
 * Builds account-related e-mails and passes them to EmailStore.createEncryptedEmailDatei. Each
 * public sender returns silently when EmailServiceSupported reports the service unavailable;
 * otherwise it fills subject and body from message keys, wraps them in a WvpEmail with the user
 * id, type and recipient, and adds the system id that FileController resolves for that user id
 * before storing it. The three notifications share one private path that stamps the current date
 * and time.
 */
package de.quavatra.elect.wvp.business.email.boundary;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.boundary.EmailStore;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.security.boundary.EmailServiceSupported;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.email.WvpEmail;
import de.quavatra.elect.wvp.model.email.WvpEmailType;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class EmailService implements Serializable {

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	@Inject
	private transient FileController fileController;

	@Inject
	private transient EmailStore emailStore;

	@Inject
	private transient EmailServiceSupported emailServiceSupported;

	@Inject
	private transient Messages messages;

	public boolean isEmailServiceAvailable() {

		return emailServiceSupported.isEmailServiceAvailable();
	}

	/**
	 * Sends to the address held in the current user's application state; user id and confirmation
	 * link fill the body placeholders.
	 */
	public void sendeEmailAdresseVerifikation(String bestaetigungslink) {

		// Checking first means no message lookup or file is made when mail is off.
		if (!isEmailServiceAvailable()) {
			return;
		}
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		String benutzerkennung = anwenderDaten.getBenutzerkennung();
		String empfaengerAdresse = anwenderDaten.getAnwendungZustand().getEmailAdresse();

		String betreff = messages.getMessageForMessageKey("email.service.email.adresse.verifikation.betreff");
		String inhalt = messages.getMessageForMessageKey("email.service.email.adresse.verifikation.inhalt",
				benutzerkennung, bestaetigungslink);

		WvpEmail email = new WvpEmail(anwenderDaten.getBenutzerkennung(), WvpEmailType.VERIFIKATION_EMAIL_ADRESSE,
				empfaengerAdresse, betreff, inhalt);
		email.setSystemId(getSystemId(benutzerkennung));
		emailStore.createEncryptedEmailDatei(email);
	}

	/**
	 * Takes the user id as an argument instead of reading the current user, and sets no recipient
	 * address, only the user id.
	 */
	public void sendePasswortZuruecksetzenVerifikation(String benutzerkennung, String bestaetigungslink) {

		if (!isEmailServiceAvailable()) {
			return;
		}
		String betreff = messages.getMessageForMessageKey("email.service.passwort.zuruecksetzen.verifikation.betreff");
		String inhalt = messages.getMessageForMessageKey("email.service.passwort.zuruecksetzen.verifikation.inhalt",
				benutzerkennung, bestaetigungslink);

		WvpEmail email = new WvpEmail(benutzerkennung, WvpEmailType.VERIFIKATION_PASSWORT_ZURUECKSETZEN, null, betreff,
				inhalt);
		email.setSystemId(getSystemId(benutzerkennung));
		emailStore.createEncryptedEmailDatei(email);
	}

	/**
	 * Same shape as the verification mail, with the reset link in the body and type
	 * PASSWORT_ZURUECKSETZEN.
	 */
	public void sendePasswortZuruecksetzen(String benutzerkennung, String passwortZuruecksetzenLink) {

		if (!isEmailServiceAvailable()) {
			return;
		}
		String betreff = messages.getMessageForMessageKey("email.service.passwort.zuruecksetzen.betreff");
		String inhalt = messages.getMessageForMessageKey("email.service.passwort.zuruecksetzen.inhalt", benutzerkennung,
				passwortZuruecksetzenLink);

		WvpEmail email = new WvpEmail(benutzerkennung, WvpEmailType.PASSWORT_ZURUECKSETZEN, null, betreff, inhalt);
		email.setSystemId(getSystemId(benutzerkennung));
		emailStore.createEncryptedEmailDatei(email);
	}

	/**
	 * Passes the old address as recipient, so the notice reaches the address that was replaced.
	 */
	public void sendeBenachrichtigungEmailAdresseGeaendert(String alteEmailAdresse) {

		sendeBenachrichtigungKontoaenderung(alteEmailAdresse,
				"email.service.benachrichtigung.email.adresse.geaendert.inhalt");
	}

	public void sendeBenachrichtigungPasswortGeaendert() {

		sendeBenachrichtigungKontoaenderung("email.service.benachrichtigung.passwort.geaendert.inhalt");
	}

	public void sendeBenachrichtigungTfaGeaendert() {

		sendeBenachrichtigungKontoaenderung("email.service.benachrichtigung.tfa.geaendert.inhalt");
	}

	/**
	 * A null recipient means the current stored address is used.
	 */
	private void sendeBenachrichtigungKontoaenderung(String inhaltMsgKey) {

		sendeBenachrichtigungKontoaenderung(null, inhaltMsgKey);
	}

	private void sendeBenachrichtigungKontoaenderung(String empfaengerEmailAdresse, String inhaltMsgKey) {

		if (!isEmailServiceAvailable()) {
			return;
		}
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		String benutzerkennung = anwenderDaten.getBenutzerkennung();
		String empfaengerAdresse = anwenderDaten.getAnwendungZustand().getEmailAdresse();
		// A non-blank override wins; null or blank keeps the stored address.
		if (StringUtils.isNotBlank(empfaengerEmailAdresse)) {
			empfaengerAdresse = empfaengerEmailAdresse;
		}
		// One Date feeds both formats so date and time describe the same instant; formatters are
		// created per call with patterns from the message bundle.
		Date now = new Date();
		String datum = new SimpleDateFormat(messages.getMessageForMessageKey("date.pattern")).format(now);
		String uhrzeit = new SimpleDateFormat(messages.getMessageForMessageKey("time.pattern")).format(now);

		String betreff = messages.getMessageForMessageKey("email.service.benachrichtigung.betreff");
		// The body key receives user id, date and time as its three arguments.
		String inhalt = messages.getMessageForMessageKey(inhaltMsgKey, benutzerkennung, datum, uhrzeit);

		WvpEmail email = new WvpEmail(anwenderDaten.getBenutzerkennung(), WvpEmailType.NACHRICHT, empfaengerAdresse,
				betreff, inhalt);
		email.setSystemId(getSystemId(benutzerkennung));
		emailStore.createEncryptedEmailDatei(email);
	}

	private WvpAnwenderDaten getAnwenderDaten() {

		return anwenderDatenDAO.getAnwenderDaten();
	}

	/**
	 * Resolved per mail from the given user id.
	 */
	private String getSystemId(String benutzerkennung) {

		return fileController.ermittleSystemIdByBenutzername(benutzerkennung);
	}

}
