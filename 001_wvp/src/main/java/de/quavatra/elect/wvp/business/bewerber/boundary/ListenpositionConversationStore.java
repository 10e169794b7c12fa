/*
 * Remembers, for one CDI conversation, only the id of the chosen list position and reloads the
 * entity through BewerberDAO on each getListenposition call, so callers get the stored state
 * rather than a held object; a null id means nothing is selected.
 */
package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.Conversation;
import jakarta.enterprise.context.ConversationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;

@ConversationScoped
public class ListenpositionConversationStore implements Serializable {

	@Inject
	private transient Conversation conversation;

	@Inject
	private transient BewerberDAO bewerberDAO;

	private String listenpositionId;

	@Nullable
	public String getListenpositionId() {

		return listenpositionId;
	}

	public void setListenpositionId(String listenpositionId) {

		this.listenpositionId = listenpositionId;
	}

	public boolean isSelected() {

		return getListenpositionId() != null;
	}

	@Nullable
	public WvpListenposition getListenposition() {

		if (isSelected()) {
			return bewerberDAO.findListenpositionById(getListenpositionId());
		}
		return null;
	}

	public void setListenposition(WvpListenposition listenposition) {

		// The argument must not be null, since its id is read directly.
		listenpositionId = listenposition.getId();
	}

	public void start() {

		// Ending first is needed because begin on an already long-running conversation throws.
		if (!conversation.isTransient()) {
			conversation.end();
		}
		conversation.begin();
	}

	public void close() {

		// Without a selection the conversation is left running.
		if (isSelected()) {
			conversation.end();
		}
	}

}
