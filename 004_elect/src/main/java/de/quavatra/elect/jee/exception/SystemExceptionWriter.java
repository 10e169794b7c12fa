package de.quavatra.elect.jee.exception;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Diese Klasse dient dem Logging von Exceptions.
 * </p>
 * 
 *
 */
public class SystemExceptionWriter implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(SystemExceptionWriter.class);

    /**
     * Konstante für die Serialisierung
     */
    private static final long serialVersionUID = 1L;

    /**
     * Logging-Ausgabe einer Exception
     * 
     * @param message
     *            Log-Meldung
     * @param ex
     *            auslösende Exception
     */
    public void writeSystemException(final String message, final Throwable ex) {

        // Always logs at warn with stack trace. A null ex throws NullPointerException here,
        // because its message is read first.
        LOG.warn("Fehler: " + message + ", " + ex.getMessage(), ex);

    }

}
