/*
 * A permission that renders itself as localized text through Messages.
 */
package de.quavatra.elect.jee.security;

import de.quavatra.elect.jee.faces.Messages;

public interface Permission {
	String lokalisiere(Messages messages);
}
