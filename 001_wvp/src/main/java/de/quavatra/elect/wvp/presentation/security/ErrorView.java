package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

/**
 * Da die VIEW_ID in {@link de.quavatra.elect.wvp.presentation.security.LoginGewuenschteSeite} gespeichert wird und diese nach einem
 * erfolgreichen Login verwendet wird für die Weiterleitung, darf "/error.xhtml" NICHT als Ziel verwendet werden in der
 * {@link de.quavatra.elect.wvp.presentation.security.LoginGewuenschteSeite}.
 */
@Named
@RequestScoped
@View(viewId = ErrorView.VIEW_ID, useCase = UseCasePermission.OHNE)
public class ErrorView {

    /**
     * LoginGewuenschteSeite.getStartViewId replaces this id with the start view, so a login never
     * ends on the error page.
     */
    public static final String VIEW_ID = "/error.xhtml";

}
