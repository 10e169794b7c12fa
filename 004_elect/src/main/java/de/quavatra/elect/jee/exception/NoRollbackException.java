/*
 * An EJB container passes this runtime exception to callers without forcing a transaction
 * rollback. Its cause must be non-null because its message is copied.
 */
package de.quavatra.elect.jee.exception;

import jakarta.ejb.ApplicationException;

@ApplicationException(rollback = false)
public class NoRollbackException extends RuntimeException {

    /**
     * erzwungene konstante Serialisierungs-ID
     */
    private static final long serialVersionUID = 1L;

    public NoRollbackException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

}
