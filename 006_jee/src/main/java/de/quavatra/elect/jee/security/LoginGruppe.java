package de.quavatra.elect.jee.security;

import java.io.Serializable;

/**
 * Gruppe, der ein angemeldeter Benutzer angeh&ouml;rt.
 */
public class LoginGruppe implements Serializable {
	/**
	 * No fields and no equals override, so instances differ only by identity.
	 */
	private static final long serialVersionUID = 1L;
}
