/*
 * Request-scoped JSF bean for /start.xhtml, named "startView" and declared with use-case
 * permission OHNE. Its redirect method chooses the entry page from the configuration and sends the
 * browser there through FacesContextUtil. The AbstractView hooks are overridden to add no
 * breadcrumbs and to report no precondition.
 */
package de.quavatra.elect.wvp;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.AbstractView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.primefaces.model.menu.MenuModel;

@RequestScoped
@Named(StartView.COMPONENT_NAME)
@View(viewId = "/start.xhtml", useCase = UseCasePermission.OHNE)
public class StartView extends AbstractView {

    public static final String VIEW_ID = "/start.xhtml";
    public static final String COMPONENT_NAME = "startView";

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Override
    protected String getViewId() {
        // The same path also appears in VIEW_ID and in the @View annotation, so all three must be
        // changed together.
        return "/start.xhtml";
    }

    @Override
    protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
        // wird hier nicht angezeigt
    }

    @Override
    @Nullable
    protected String checkPreCondition() {
        return null;
    }
    
    /**
     * Ermittelt die Startseite für die Anwendung und leitet darauf um.<br>
     * Im Standard ist das die Login-Seite; im Offline-Modus ist das die
     * Übersicht.
     */
    public void redirect() {
        String startseite = "/security/login.xhtml";
        // Offline mode replaces the login page with the overview page; otherwise the login default
        // stays.
        if (wvpKonfiguration.isOfflineModeAktiviert()) {
            startseite = "/uebersicht/uebersicht.xhtml";
        }
    	FacesContextUtil.redirectToView(startseite);
    }
}
