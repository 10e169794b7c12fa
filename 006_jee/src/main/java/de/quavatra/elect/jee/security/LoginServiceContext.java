package de.quavatra.elect.jee.security;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Container für den Transport von Parametern, die ein LoginService benoetigt, um seine Arbeit auszuführen.
 * Bewusste Beschraenkung auf den Kontext in Form von Key-Value-Pairs, um die Ausführung von Methoden eines LoginServices immer nur von fremden Informationen abhängig zu machen aber nicht zu koppeln.
 * Nur so kann ein LoginService generisch bleiben und wird damit wiederverwendbar.
 */
public class LoginServiceContext implements Serializable{
	private static final long serialVersionUID = 1L;
	private final Map<String, Object> params = new HashMap<>();
	
	/**
	 * An existing name is overwritten.
	 */
	public void put(String paramName, Object value){
		params.put(paramName, value);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T get(String paramName, Class<T> clazz){
		return (T)params.get(paramName);
	}
}
