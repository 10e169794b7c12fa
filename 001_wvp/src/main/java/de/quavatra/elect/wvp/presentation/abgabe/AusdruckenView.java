/*
 * Printing step of the submission wizard. It fixes the step to AUSDRUCKEN and supplies breadcrumb
 * entries and print button texts from message keys, while state, navigation and attachment data
 * come from AbstractAbgabeView.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(AusdruckenView.COMPONENT_NAME)
@View(viewId = AusdruckenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class AusdruckenView extends AbstractAbgabeView {

    /**
     * Die View-ID
     */
    public static final String VIEW_ID = "/abgabe/ausdrucken.xhtml";
    /**
     * Der Component-Name.
     */
    public static final String COMPONENT_NAME = "ausdruckenView";

    /**
     * Adds two entries: a link to the main submission page, then an entry for this page.
     */
    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem abgabeItem = new DefaultMenuItem();
        abgabeItem.setValue(getMessage("abgabe.page.title"));
        abgabeItem.setUrl(getUrlTo("/abgabe/abgabe.xhtml"));
        breadcrumbsModel.getElements().add(abgabeItem);

        DefaultMenuItem ausdruckenItem = new DefaultMenuItem();
        ausdruckenItem.setValue(getMessage("ausdrucken.page.title"));
        // The "#" URL keeps the entry for the current page from navigating anywhere else.
        ausdruckenItem.setUrl("#");
        breadcrumbsModel.getElements().add(ausdruckenItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    public WvpAbgabeStatus getAbgabeStatus() {
        // AUSDRUCKEN is the last status the maximum may reach without a downloaded final form.
        return WvpAbgabeStatus.AUSDRUCKEN;
    }

    public String getBtnAusdruckenLabel() {
        String formularTitel = getMessage("formulare.label.wahlvorschlag.titel");
        // The form title message is inserted as a parameter into the button label message.
        return getMessage("ausdrucken.action.wahlvorschlag.ausdrucken", formularTitel);
    }

    public String getBtnAusdruckenHinweis() {
        return getMessage("formulare.label.wahlvorschlag.rechtsgrundlage");
    }

    public boolean isAnlagenInfosRendered() {
            // Always true, so the attachment information is shown on this step.
            return true;
    }

}
