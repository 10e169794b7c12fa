/*
 * Request-scoped holder of extra parameters that RedirectInterceptor appends to redirect URLs. The
 * map is built lazily once per request.
 */
package de.quavatra.elect.jee.presentation.redirect;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

@Named(RedirectParameterAttachement.COMPONENT_NAME)
@RequestScoped
public class RedirectParameterAttachement implements Serializable {

    public static final String COMPONENT_NAME = "redirectParameterAttachement";

    private static final long serialVersionUID = 1L;

    private Map<String, String> map = null;

    public Map<String, String> getParameterMap() {
        if (map == null) {
            map = buildMap();
        }
        return map;
    }

    /**
     * This is the override point for subclasses; the default map adds no parameters.
     */
    protected Map<String, String> buildMap() {
        return Collections.emptyMap();
    }

    /**
     * Drops the cached map, so the next getParameterMap call runs buildMap again.
     */
    public void reset() {
        map = null;
    }
}
