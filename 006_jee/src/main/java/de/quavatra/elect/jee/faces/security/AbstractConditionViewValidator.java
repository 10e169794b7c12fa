/*
 * Finds the view bean whose annotation yields the requested view id and reflectively runs that
 * bean's @PreConditionCheck methods. checkView walks the handles from getAllViews, reads the
 * annotation type given by getViewAnnotationClass from each bean class and compares getViewId with
 * the id. On the first match it gets the bean instance and invokes every annotated public
 * no-argument method; a String result triggers a redirect to that view id. Reflection failures
 * become faces error messages, failures inside a method are rethrown, and an id with no matching
 * bean ends in an ElectCommonException that redirects to the start view.
 */
package de.quavatra.elect.jee.faces.security;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.exception.ElectCommonExceptionHandler;
import de.quavatra.elect.jee.faces.Escape;
import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.FacesMessageUtil;
import de.quavatra.elect.jee.faces.PreConditionCheck;

import jakarta.annotation.Nullable;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractConditionViewValidator<View extends Annotation> implements ConditionViewValidatorMarker {

    public static final String CONDITION_VIEW_VALIDATOR_NAME = "conditionViewValidator";
    private static final Logger LOG = LoggerFactory.getLogger(AbstractConditionViewValidator.class);

    protected AbstractConditionViewValidator() {
    }

    @Override
    public void checkView(final String viewId) {
        // The return below stops at the first matching bean, so a later bean declaring the same id
        // is never checked.
        for (Instance.Handle<Object> handle : getAllViews().handles()) {
            if (checkView(handle, viewId)) {
                return;
            }
        }
        LOG.warn("View-Annotation nicht gefunden {}", new Escape().encodeUrl(viewId));
        // The view id passes through encodeUrl both for the warning and as the message argument of
        // this key.
        throw new ElectCommonException(ElectCommonException.RedirectDestination.START_VIEW, "no.view.for.view.id.found", new Object[]{new Escape().encodeUrl(viewId)});
    }

    protected abstract Instance<Object> getAllViews();

    private boolean checkView(final Instance.Handle<Object> handle, final String viewId) {
        // The annotation is read from the bean's declared class, not from the instance; the raw
        // Class returned by getViewAnnotationClass makes this cast necessary.
        View viewAnnotation = (View) handle.getBean().getBeanClass().getAnnotation(getViewAnnotationClass());
        if (getViewId(viewAnnotation).equals(viewId)) {
            // Only the matching bean is instantiated or fetched through handle.get().
            checkViewPreConditionCheck(handle.get());
            return true;
        }
        return false;
    }

    protected abstract String getViewId(View viewAnnotation);

    protected abstract Class getViewAnnotationClass();

    private void checkViewPreConditionCheck(Object view) {
        // Class.getMethods returns methods in no specified order, so precondition methods must not
        // depend on running in a particular order.
        for (final Method method : getMethodsWithPreConditionCheckAnnotation(view)) {
            invokeMethod(view, method);
        }
    }

    private void invokeMethod(Object view, Method method) {
        try {
            // Called without arguments, so an annotated method that takes parameters fails with
            // IllegalArgumentException and is handled in the first catch.
            final Object invoke = method.invoke(view);
            redirectOnResultIsViewId(invoke);
        } catch (final IllegalAccessException | IllegalArgumentException ex) {
            // Access or argument errors only add a faces message, and the loop then continues with
            // the next method.
            handleException(ex);
        } catch (final InvocationTargetException ex) {
            if (isLogException(ex)) {
                logException(ex);
            }
            // An ElectCommonException anywhere in the cause chain is rethrown unchanged so its
            // redirect destination survives; anything else is wrapped in a RuntimeException.
            ElectCommonException electCommonException = extractElectCommonException(ex);
            if (electCommonException != null) {
                throw electCommonException;
            } else {
                throw new RuntimeException(ex.getMessage(), ex);
            }
        }
    }

    @Nullable
    protected ElectCommonException extractElectCommonException(Throwable ex) {
        // Prüfe die gesamte Ausnahmekette nach einer Instanz von ElectCommonException
        for (Throwable t = ex; t != null; t = t.getCause()) {
            if (t instanceof ElectCommonException) {
                return (ElectCommonException) t;
            }
        }
        return null;
    }

    protected boolean isLogException(final Throwable ex) {
        // Prüfe die gesamte Ausnahmekette nach einer Instanz einer der speziellen Klassen
        for (Throwable t = ex; t != null; t = t.getCause()) {
            // isInstance also matches subclasses; one special throwable at any depth of the chain
            // suppresses the warning.
            for (Class<?> specialExceptionClass : ElectCommonExceptionHandler.SPECIAL_EXCEPTION_CLASSES) {
                if (specialExceptionClass.isInstance(t)) {
                    return false;
                }
            }
        }
        return true; // Keine speziellen Ausnahmen gefunden
    }

    protected void redirectOnResultIsViewId(final Object invoke) {
        if (invoke instanceof String) {
            final String newViewId = (String) invoke;
            FacesContextUtil.redirectToView(newViewId);
        }
    }

    private void logException(final InvocationTargetException ex) {
        LOG.warn(ex.getMessage(), ex);
    }

    private void handleException(final Exception ex) {
        // Yields text such as "class java.lang.IllegalAccessException: " followed by the exception
        // message.
        FacesMessageUtil.addErrorMessage(ex.getClass().toString() + ": " + ex.getMessage());
    }

    private List<Method> getMethodsWithPreConditionCheckAnnotation(final Object view) {
        final List<Method> methods = new ArrayList<>();
        fillInMethodsWithPreConditionCheckForClass(view.getClass(), methods);
        // getMethods already includes inherited public methods, but a method's annotations are not
        // inherited by an override; when the runtime class overrides the annotated methods, their
        // declarations are found one level up. Only that one superclass is searched, and only if
        // nothing was found on the class itself.
        if (methods.isEmpty()) {
            fillInMethodsWithPreConditionCheckForClass(view.getClass().getSuperclass(), methods);
        }
        return methods;
    }

    protected void fillInMethodsWithPreConditionCheckForClass(final Class<?> clazz, final List<Method> methods) {
        for (final Method method : clazz.getMethods()) {
            if (method.isAnnotationPresent(PreConditionCheck.class)) {
                methods.add(method);
            }
        }
    }

}
