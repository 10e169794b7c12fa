/*
 * Holds the id of the selected Aufstellungsversammlung for the length of a CDI conversation and
 * resolves it to the object on demand. Because only the id is stored, each
 * getAufstellungsversammlung call looks the object up again in the current or given AnwenderDaten.
 * start begins a fresh long-running conversation, and close ends it only while a selection exists.
 */
package de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.Conversation;
import jakarta.enterprise.context.ConversationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;

@ConversationScoped
public class AufstellungsversammlungConversationStore implements Serializable {

  @Inject
  private transient Conversation conversation;

  @Inject
  private transient AnwenderDatenDAO anwenderDatenDAO;

  /**
   * A null value means nothing is selected; isSelected checks exactly this.
   */
  private String aufstellungsversammlungId;

  @Nullable
  public String getAufstellungsversammlungId() {
    return aufstellungsversammlungId;
  }

  public void setAufstellungsversammlungId(String aufstellungsversammlungId) {
    this.aufstellungsversammlungId = aufstellungsversammlungId;
  }

  public boolean isSelected() {
    return getAufstellungsversammlungId() != null;
  }

  @Nullable
  public WvpAufstellungsversammlung getAufstellungsversammlung() {
    return getAufstellungsversammlung(anwenderDatenDAO.getAnwenderDaten());
  }

  @Nullable
  public WvpAufstellungsversammlung getAufstellungsversammlung(WvpAnwenderDaten anwenderDaten) {
    if (isSelected()) {
      return anwenderDaten.getAufstellungsversammlungById(aufstellungsversammlungId);
    } else {
      return null;
    }
  }

  public void setAufstellungsversammlung(WvpAufstellungsversammlung aufstellungsversammlung) {
    // A null argument throws a NullPointerException; to clear the selection, call
    // setAufstellungsversammlungId(null).
    aufstellungsversammlungId = aufstellungsversammlung.getId();
  }

  public void start() {
    // A conversation that is already long-running is ended first, because CDI's begin throws
    // IllegalStateException on a non-transient conversation.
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
