/*
 * Base for the Datenschutz page view. checkPreCondition returns null on every call, and the
 * breadcrumb gets a single item carrying the localised page title. Subclasses decide where goBack
 * leads.
 */
package de.quavatra.elect.wvp.presentation;

import jakarta.annotation.Nullable;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

public abstract class AbstractDatenschutzView extends AbstractView {

    @Nullable
    @Override
    protected String checkPreCondition() {
        return null;
    }

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem datenschutzItem = new DefaultMenuItem();
        datenschutzItem.setValue(getMessage("datenschutz.page.title"));
        // "#" makes the item point to the current page, so it only labels where the user is.
        datenschutzItem.setUrl("#");
        breadcrumbsModel.getElements().add(datenschutzItem);
    }

    public abstract String goBack();

}
