package de.quavatra.elect.jee.faces;

import de.quavatra.elect.jee.presentation.redirect.RedirectInterceptor;

import jakarta.el.ExpressionFactory;
import jakarta.el.ValueExpression;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.Bean;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.faces.application.Application;
import jakarta.faces.application.NavigationHandler;
import jakarta.faces.application.ProjectStage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;
import jakarta.faces.context.Flash;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility f&uuml;r JSF-Kontexte
 */
public final class FacesContextUtil {

  private static final Logger LOG = LoggerFactory.getLogger(FacesContextUtil.class);

  private static final String OUTCOME_NAVIGATE_TO_ERROR_VIEW = "navigateToErrorView";

  private static final String OUTCOME_NAVIGATE_TO_LOGIN_VIEW = "navigateToLoginView";

  private FacesContextUtil() {
  }

  public static FacesContext getFacesContext() {
    return FacesContext.getCurrentInstance();
  }

  public static ExternalContext getExternalContext() {
    return getFacesContext().getExternalContext();
  }

  public static HttpServletRequest getRequest() {
    return getRequest(getFacesContext());
  }

  public static HttpServletRequest getRequest(FacesContext fc) {
    // Throws ClassCastException if the external context does not wrap a servlet request.
    return (HttpServletRequest)fc.getExternalContext().getRequest();
  }

  public static String getContextPath() {
    return getRequest().getContextPath();
  }

  public static <T> T getElValue(FacesContext fc, String el, Class<T> clazz) {
    ExpressionFactory expressionFactory = fc.getApplication().getExpressionFactory();
    ValueExpression valueExpression = expressionFactory.createValueExpression(fc.getELContext(), el, clazz);

    // The expected type passed above makes EL coerce the result. The cast matches it.
    return (T)valueExpression.getValue(fc.getELContext());
  }

  public static <T> T getElValue(String el, Class<T> clazz) {
    return getElValue(FacesContext.getCurrentInstance(), el, clazz);
  }

  public static void redirectToView(String viewId) {
    redirectToView(FacesContext.getCurrentInstance(), viewId);
  }

  public static void redirectToViewNoRedirectParameter(String viewId) {
    redirectToView(FacesContext.getCurrentInstance(), viewId, false);
  }

  public static void redirectToExternalUrl(String url) {
    try {
      FacesContext.getCurrentInstance().getExternalContext().redirect(url);
    }
    catch ( IOException e ) {
      // Wraps the checked IOException so callers need not declare it.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  public static void redirectToView(FacesContext fc, String viewId) {
    redirectToView(fc, viewId, true);
  }

  public static void redirectToView(FacesContext fc, String viewId, boolean includeRediretParameter) {
    // Once the response is complete, the method returns without navigating.
    if ( fc.getResponseComplete() ) {
      // Die Antwort leitet schon weiter (z.B. zur Anmeldung); ein zweiter Redirect wuerde sie ueberschreiben.
      LOG.debug("Redirect nicht ausgeführt: " + viewId + ", Antwort bereits abgeschlossen");
      return;
    }
    try {
      Application application = fc.getApplication();
      NavigationHandler navigationHandler = application.getNavigationHandler();
      // A null action means no action method is involved. The outcome is the view ID plus the
      // suffix RedirectInterceptor gives for the flag.
      navigationHandler.handleNavigation(fc, null,
          RedirectInterceptor.concat(viewId, RedirectInterceptor.getRedirectSuffix(includeRediretParameter)));
    }
    catch ( IllegalStateException e ) {
      // The exception is only logged. The caller continues as if no redirect had been attempted.
      LOG.debug("Redirect nicht ausgeführt: " + viewId + ", " + e.getMessage());
    }
  }

  /**
   * Navigiert zur Fehleransicht.<br>
   * Die Methode l&ouml;st das Outcome {@code navigateToErrorView} aus, das durch eine Navigation-Rule in JSF behandelt wird.
   */
  public static void redirectToErrorView() {
    triggerNavigationRule(OUTCOME_NAVIGATE_TO_ERROR_VIEW);
  }

  /**
   * Navigiert zur Anmeldeansicht.<br>
   * Die Methode l&ouml;st das Outcome {@code navigateToLoginView} aus, das durch eine Navigation-Rule in JSF behandelt wird.
   */
  public static void redirectToLoginView() {
    triggerNavigationRule(OUTCOME_NAVIGATE_TO_LOGIN_VIEW);
  }

  private static void triggerNavigationRule(String outcome) {
    final FacesContext facesContext = FacesContext.getCurrentInstance();
    final Application application = facesContext.getApplication();
    final NavigationHandler navigationHandler = application.getNavigationHandler();
    navigationHandler.handleNavigation(facesContext, null, outcome);
    // Skips the remaining lifecycle phases, so the navigated view is rendered next.
    facesContext.renderResponse();
  }

  public static String getCurrentViewId() {
    return getCurrentViewId(getFacesContext());
  }

  /**
   * Supponiert einen Pfad vom Topic zum Page-Entry und beantwortet das Topic darauf.
   *
   * @return {@code null}, wenn der Pfad nicht dem Muster &quot;/topic/page&quot; oder l&auml;nger verl&auml;uft
   */
  public static String getCurrentTopic() {
    String currentViewId = getCurrentViewId();
    String topic;
    // Needs at least one "/" after the leading character. "/page.xhtml" gives null.
    if ( StringUtils.isBlank(currentViewId) || currentViewId.length() < 2 || !currentViewId.substring(1).contains("/") ) {
      topic = null;
    }
    else {
      // Cuts at the last "/". "/topic/page.xhtml" gives "topic", and "/a/b/c.xhtml" gives "a/b".
      topic = currentViewId.substring(1, currentViewId.lastIndexOf("/"));
    }

    return topic;
  }

  private static String getCurrentViewId(FacesContext fc) {
    return fc.getViewRoot().getViewId();
  }

  public static UIComponent getCurrentComponent() {
    return UIComponent.getCurrentComponent(FacesContext.getCurrentInstance());
  }

  public static UIComponent getCurrentCompositeComponent() {
    return UIComponent.getCurrentCompositeComponent(FacesContext.getCurrentInstance());
  }

  /**
   * Liefert den Flash-Scope des aktuellen externen Kontexts.
   */
  public static Flash flashScope() {
    return FacesContext.getCurrentInstance().getExternalContext().getFlash();
  }

  @SuppressWarnings( "unchecked" )
  public static <T> T getContextualInstance(BeanManager manager, Class<T> type) {
    T result = null;
    // Returns null if no bean matches. CDI's resolve throws on ambiguity it cannot reduce to one
    // bean.
    Bean<?> bean = manager.resolve(manager.getBeans(type));
    if ( bean != null ) {
      CreationalContext<T> context = (CreationalContext<T>)manager.createCreationalContext(bean);
      if ( context != null ) {
        // Returns a contextual reference, not a new instance. Its scope decides which object it
        // reaches.
        result = (T)manager.getReference(bean, type, context);
      }
    }
    return result;
  }

  public static BeanManager getBeanManager() {
    // Expects the servlet context to hold the BeanManager under its class name. Otherwise the
    // result is null.
    return (BeanManager)((ServletContext)getFacesContext().getExternalContext().getContext())
        .getAttribute(BeanManager.class.getName());
  }

  public static <T> T getContextualInstance(Class<T> type) {
    return getContextualInstance(getBeanManager(), type);
  }

  /**
   * Springt nach der aktuellen Phase direkt zur Render-Response-Phase.
   */
  public static void renderResponse() {
    FacesContext.getCurrentInstance().renderResponse();
  }

  public static boolean isAjaxRequest() {
    // Both checks return false when no partial view context exists.
    return getFacesContext().getPartialViewContext() != null && getFacesContext().getPartialViewContext().isAjaxRequest();
  }

  public static boolean isPartialRequest() {
    return getFacesContext().getPartialViewContext() != null && getFacesContext().getPartialViewContext().isPartialRequest();
  }

  /**
   * Stellt sicher, dass {@link #isDevelopmentStage()} {@code true} ist, oder bricht ansonsten mit Ausnahme im Stil {@code assert} ab.
   */
  public static void requireDevelopmentStage() {
    if ( !isDevelopmentStage() ) {
      throw new IllegalStateException("Nur für Entwicklung zulässig!");
    }
  }

  /**
   * Fragt ab, ob die Anwendung sich im Entwicklungsstatus befindet.<br>
   * Ein in {@link DevelopmentStore} gesetzter Wert hat Vorrang vor der {@link ProjectStage}.
   *
   * @return True, falls Applikation in Entwicklung
   */
  public static boolean isDevelopmentStage() {
    if ( DevelopmentStore.isDevelopmentStageSet() ) { // &= Store wurde gesetzt, NICHT nur initialisiert --> hier vorrangig!
      return DevelopmentStore.isDevelopmentStage();
    }
    else {
      // With neither a store value nor a FacesContext, this reports false.
      return getFacesContext() != null && getFacesContext().isProjectStage(ProjectStage.Development);
    }
  }
}
