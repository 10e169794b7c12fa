/*
 * Gives the generic condition validator every bean carrying the View qualifier, the View
 * annotation type, and each view's id as read from that annotation.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.faces.security.AbstractConditionViewValidator;

import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import jakarta.inject.Named;

@Named("conditionViewValidator")
public class ConditionViewValidator extends AbstractConditionViewValidator<View> {

    @Inject
    @View
    private transient Instance<Object> views;


    protected Instance<Object> getAllViews() {
        return views;
    }

    protected Class getViewAnnotationClass() {
        return View.class;
    }

    @Override
    protected String getViewId(View viewAnnotation) {
        return viewAnnotation.viewId();
    }

}
