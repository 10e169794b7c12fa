/*
 * Selects whether an email body is plain text or HTML; WvpEmail defaults to TEXT.
 */
package de.quavatra.elect.wvp.model.email;

public enum WvpEmailBodyType {
	TEXT, HTML
}
