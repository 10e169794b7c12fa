/*
 * Hooks for login input. Each base method returns its argument unchanged, so only subclasses can
 * change the values.
 */
package de.quavatra.elect.jee.security;

import java.io.Serializable;

public class PrincipalLoginFilter implements Serializable{
	private static final long serialVersionUID = 1L;

	public String filterBenutzername(String name){
		return name;
	}
	public String filterPasswort(String pw){
		return pw;
	}
	public Long filterMandant(Long mandant){
		return mandant;
	}
}
