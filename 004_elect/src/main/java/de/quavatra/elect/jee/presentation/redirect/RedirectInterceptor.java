/*
 * Wraps each @Redirect method and turns its returned view id into a Faces redirect outcome. The
 * outcome is the result's string plus "?faces-redirect=true", followed by "&key=value" for each
 * entry of the request's RedirectParameterAttachement map. The static helpers are public, so code
 * outside the interceptor can build the same suffix.
 */
package de.quavatra.elect.jee.presentation.redirect;

import de.quavatra.elect.jee.cdi.BeanManagerUtil;
import de.quavatra.elect.jee.exception.ElectCommonExceptionHandler;

import jakarta.annotation.Nullable;
import jakarta.annotation.Priority;
import jakarta.interceptor.AroundInvoke;
import jakarta.interceptor.Interceptor;
import jakarta.interceptor.InvocationContext;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Redirect
@Interceptor
@Priority(1)
public class RedirectInterceptor implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String REDIRECT_SUFFIX = "?faces-redirect=true";

    private static final Logger LOG = LoggerFactory.getLogger(RedirectInterceptor.class);

    @AroundInvoke
    @Nullable
    public Object secure(InvocationContext ctx) throws Exception {
        try {
            Object proceed = ctx.proceed();
            // A null outcome is passed through unchanged, so Faces stays on the current view and
            // no suffix is added.
            if (proceed == null) {
                return null;
            }
            return concat(proceed.toString(), getRedirectSuffix());
        }
        catch (Exception ex) {
            // Exceptions from the target go to the shared handler; if that handler returns, the
            // caller gets null.
            ElectCommonExceptionHandler.handleException(ex);
            return null;
        }
    }

    public static String getRedirectSuffix() {
        return getRedirectSuffix(true);
    }

    public static String getRedirectSuffix(boolean includeRedirectParameter) {

        // With false, no bean lookup happens and only the bare "?faces-redirect=true" is returned.
        if (!includeRedirectParameter) {
            return REDIRECT_SUFFIX;
        }

        try {
            RedirectParameterAttachement redirectParameterAttachement = BeanManagerUtil
                    .getBeanByClass(RedirectParameterAttachement.class);

            StringBuilder result = new StringBuilder();
            result.append(REDIRECT_SUFFIX);
            // Example: the map {id=7} yields "?faces-redirect=true&id=7".
            redirectParameterAttachement.getParameterMap()
                    .forEach((key, value) -> {
                        result.append("&");
                        result.append(key);
                        result.append("=");
                        result.append(value);
                    });
            return result.toString();
        }
        catch (Exception e) {
            // If the bean lookup or the map build throws, a warning is logged and the suffix falls
            // back to the bare redirect flag.
            LOG.warn("Fehler beim REDIRECT_SUFFIX: " + e.getMessage(), e);
            return REDIRECT_SUFFIX;
        }
    }

    /**
     * A blank part yields the other part. If the view id already holds a query and the suffix
     * starts with "?", the two are joined with "&": "a.xhtml?x=1" plus "?faces-redirect=true"
     * gives "a.xhtml?x=1&faces-redirect=true".
     */
    public static String concat(String viewId, String redirectSuffix) {
        if (StringUtils.isBlank(viewId)) {
            return redirectSuffix;
        }
        if (StringUtils.isBlank(redirectSuffix)) {
            return viewId;
        }
        if (viewId.contains("?") && (redirectSuffix.startsWith("?"))) {
            return viewId + "&" + redirectSuffix.substring(1);
        }
        return viewId + redirectSuffix;
    }
}
