/*
 * Keeps, per session, the page and request parameters a user wanted before login, and hands them
 * out once to decide where to go after login. getStartViewId passes the stored parameters to the
 * redirect parameter evaluation and then clears the stored target, so a later call falls back to
 * the start view.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.presentation.security.StartViewResolver;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;

import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SessionScoped
@Named(LoginGewuenschteSeite.COMPONENT_NAME)
public class LoginGewuenschteSeite implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String COMPONENT_NAME = "loginGewuenschteSeite";

    private static final Logger LOG = LoggerFactory.getLogger(LoginGewuenschteSeite.class);

    @Inject
    protected transient StartViewResolver startViewResolver;

    @Inject
    private transient WvpRedirectParameterEvaluation electRedirectParameterEvaluation;

    @Inject
    private transient WvpPrincipal principal;

    private String viewId;
    private Map<String, String> parameter = new HashMap<>();

    public String getViewId() {
        return viewId;
    }

    public void setViewId(final String viewId, final Map<String, String> parameter) {
        this.viewId = viewId;
        this.parameter = parameter;
    }

    public String getStartViewId() {
        // setViewId accepts a null parameter map, so it is replaced by an empty map before being
        // handed on.
        if (parameter == null) {
            parameter = new HashMap<>();
        }
        electRedirectParameterEvaluation.accept(parameter);

        String target = viewId;
        viewId = null;
        parameter = new HashMap<>();

        // If no target is stored, or the stored target is the error page, the resolver's start
        // view is used instead; for example, a stored "/error.xhtml" is discarded.
        if (target == null || ErrorView.VIEW_ID.equals(target)) {
            target = startViewResolver.getStartViewId();
        }
        LOG.info("Start-View für " + principal.getName() + " ist: " + target);

        return target;
    }


    /**
     * Leitet nach dem Login auf die gewünschte Seite bzw. die Startseite weiter.
     */
    public void redirectAfterLogin() {

        String startViewId = getStartViewId();
        FacesContextUtil.redirectToView(startViewId);
    }



}
