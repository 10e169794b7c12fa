package de.quavatra.elect.wvp.business.personendaten.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.enterprise.context.Conversation;
import jakarta.enterprise.context.ConversationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;

/**
 * Dieses Bean hält die ID der {@link WvpPersonendaten} zur Wiederverwendung in den Seiten des Personendaten-Use Cases.
 */
@ConversationScoped
public class PersonendatenConversationStore implements Serializable {

	/**
	 * Both injected fields are transient, so only personendatenId belongs to the serialized state
	 * of this conversation-scoped bean.
	 */
	@Inject
	private transient Conversation conversation;

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	/**
	 * Speichert {@link WvpPersonendaten#getId()}.
	 */
	private String personendatenId;

	public String getPersonendatenId() {
		return personendatenId;
	}

	public void setPersonendatenId(String personendatenId) {
		this.personendatenId = personendatenId;
	}

	/**
	 * Prüft, ob für den Personendaten-Use Case betrachtete Personendaten selektiert wurden.
	 * <p/>
	 * Es sollte dazu {@link #start()} verwendet werden, damit die Conversation nicht
	 * transient ist. Bei einer transienten Conversation liefert {@link #getPersonendaten()} nicht den vorigen Wert,
	 * wodurch {@code false} zurückgegeben wird.
	 *
	 * @return Ob für den Personendaten-Use Case betrachtete Personendaten selektiert wurden
	 */
	public boolean isSelected() {
		return getPersonendatenId() != null;
	}

	/**
	 * Liefert die für den Personendaten-Use Case betrachteten Personendaten auf Basis der gespeicherten Identifikation
	 * {@link WvpPersonendaten#getId()}.
	 *
	 * @return Die für den Personendaten-Use Case betrachteten Personendaten
	 */
	public WvpPersonendaten getPersonendaten() {

		if (isSelected()) {
			// The record is looked up again on every call, so later changes to the user data are
			// visible here.
			return anwenderDatenDAO.getAnwenderDaten().getPersonendatenById(getPersonendatenId());
		}
		return null;
	}

	/**
	 * Speichert die übergebenen Personendaten {@code wvpPersonendaten}.
	 *
	 * @param wvpPersonendaten Die zu speichernden Personendaten
	 */
	public void setPersonendaten(WvpPersonendaten wvpPersonendaten) {
		// A null argument throws NullPointerException.
		this.personendatenId = wvpPersonendaten.getId();
	}

	/**
	 * Startet eine neue Conversation und löscht dabei die vorigen Personendaten.
	 */
	public void start() {

		// Ending a long-running conversation first discards the stored ID; begin() on a
		// conversation that is already long-running would throw IllegalStateException.
		if (!conversation.isTransient()) {
			conversation.end();
		}
		conversation.begin();
	}

	/**
	 * Beendet die Conversation, sofern Personendaten selektiert wurden.
	 */
	public void close() {

		// Without a selection the conversation is left as it is.
		if (isSelected()) {
			conversation.end();
		}
	}
}
