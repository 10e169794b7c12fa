/*
 * Checked exception that only passes a message text to Exception.
 */
package de.quavatra.elect.wvp.business.exchange.entity;

public class MappingException extends Exception {
    public MappingException(final String errorMsg) {
	super(errorMsg);
    }
}
