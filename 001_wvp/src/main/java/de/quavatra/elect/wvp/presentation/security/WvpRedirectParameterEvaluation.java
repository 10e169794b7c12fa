package de.quavatra.elect.wvp.presentation.security;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request Scoped BEAN zur Auswertung der Request Parameter nach der Anmeldung.
 */
@RequestScoped
@Named(WvpRedirectParameterEvaluation.COMPONENT_NAME)
public class WvpRedirectParameterEvaluation implements Serializable {
	/** Name beim Injizieren/Navigation. */
	public static final String COMPONENT_NAME = "wvpRedirectParameterEvaluation";

	/**
	 * Id für Serialisierung.
	 */
	private static final long serialVersionUID = 1L;

	/** Logger for this class. */
	private static final Logger LOGGER = LoggerFactory.getLogger(WvpRedirectParameterEvaluation.class);

	/**
	 * Wertet die Parameter einer URL nach einem Login aus; derzeit ohne Wirkung.
	 * 
	 * @param parameter Enthält die Parameter, z. Zt. aus {@link jakarta.faces.context.FacesContext#getExternalContext()},
	 *            methode {@link jakarta.faces.context.ExternalContext#getRequestParameterMap()} .
	 */
	public void accept(Map<String, String> parameter) {

	}

}
