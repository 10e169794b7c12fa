/*
 * Gives the generic security view validator all View-annotated beans and decides, for each view,
 * from its use case whether the current principal may open it.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.faces.security.AbstractSecurityViewValidator;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;

import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import jakarta.inject.Named;

@Named("securityViewValidator")
public class UseCaseSecurityViewValidator extends AbstractSecurityViewValidator<UseCasePermission, View> {

    @Inject
    @View
    private transient Instance<Object> views;

    @Override
    protected Instance<Object> getAllViews() {
        return views;
    }

    @Override
    protected String getViewId(final View viewAnnotation) {
        return viewAnnotation.viewId();
    }

    @Override
    protected Class<View> getViewAnnotationClass() {
        return View.class;
    }

    @Override
    protected boolean isKeinUseCaseAngegben(final View view) {
        // A null use case and UNSINN are treated the same way, as no use case declared.
        return view.useCase() == null || UseCasePermission.UNSINN.equals(view.useCase());
    }

    @Override
    protected boolean isPermissionErfuellt(final View view) {
        // OHNE opens the view to anyone; any other use case must be held by the inherited
        // principal.
        return UseCasePermission.OHNE.equals(view.useCase()) || principal.hasUseCasePermission(view.useCase());
    }

    @Override
    protected UseCasePermission getRequiredPermission(final View view) {
        return view.useCase();
    }
}
