package de.quavatra.elect.jee.security;

import java.io.Serializable;

/**
 * Marker Interface für unterschiedliche Realisierungen eines Principal.<br>
 * z.B. Hibernate-Entity, JPA-Entity, SpringData-Entity oder REST-Customizing
 * <br>
 * Um sowohl »Principal« als auch Interface »Serializable« zu implementieren,
 * dieser MarkerInterface wird in unterschiedlichen Klassenkonstellationen für
 * verschiedene Frameworks benötigt. Immer ABER mit Serializable.<br>
 */
public interface PrincipalMarker extends Serializable {
	String getName();

	/**
	 * Defaults to getName; override where the logged name should differ.
	 */
	default String getNameFuerProtokollierung() {
		return getName();
	}

	boolean isMustChangePassword();

	boolean isLoggedIn();

}
