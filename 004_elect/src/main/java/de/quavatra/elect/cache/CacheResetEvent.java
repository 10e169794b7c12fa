package de.quavatra.elect.cache;

import de.quavatra.elect.jee.cdi.BeanManagerUtil;

import jakarta.enterprise.event.Event;
import jakarta.inject.Inject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Dient dem Auslösen eines CacheResetEvents.
 * </p>
 * 
 * <p>
 * Grundlegende Struktur der Funktionalität:
 * <ul>
 * <li>Bietet eine resetCache-Methode an. Der Aufruf dieser Methode signalisiert, dass ein Cache-Reset durchgeführt werden soll.</li>
 * </ul>
 * </p>
 * 
 *
 */
public class CacheResetEvent implements Serializable {

    /**
     * erzwungene Konstante
     */
    private static final long serialVersionUID = 1L;

    private static final Logger LOG = LoggerFactory.getLogger(CacheResetEvent.class);

    @Inject
    private transient Event<CacheResetEvent> event;

    /**
     * Feuert ein neues CacheResetEvent an alle Observer des Events.
     */
    public void sendEvent() {
        // A fresh, stateless instance is fired; observers receive nothing but the event type.
        event.fire(new CacheResetEvent());
    }

    /**
     * Löst eine Benachrichtigung zum Zurücksetzen des Caches aus
     */
    public static void resetCache() {

        LOG.info("Send Cache-Reset Event");

        try {
            // Looked up through the BeanManager because this static method has no injection of its
            // own. Any failure, such as a missing container, is only logged, so callers never get
            // an exception.
            BeanManagerUtil.getBeanByClass(CacheResetEvent.class).sendEvent();
        } catch (Exception e) {
            LOG.warn("Cannot sent Cache-Reset Event: " + e.getMessage(), e);
        }
    }

}
