/*
 * Observes the initialization of each conversation context for a servlet request. It then sets the
 * injected conversation's timeout to one day.
 */
package de.quavatra.elect.wvp.business;

import jakarta.enterprise.context.Conversation;
import jakarta.enterprise.context.ConversationScoped;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;
import jakarta.servlet.ServletRequest;

import java.io.Serializable;

public class ConversationTimeoutDefaultSetter implements Serializable {

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
     */
    private static final long ONE_DAY_IN_MS = 86400000L;

    @SuppressWarnings("CdiInjectionPointsInspection")
    @Inject
    private transient Conversation conversation;

    public void conversationInitialized(@Observes @Initialized(ConversationScoped.class) ServletRequest payload) {
        conversation.setTimeout(ONE_DAY_IN_MS);
    }
}
