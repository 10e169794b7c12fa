/*
 * Base for the Impressum page view. checkPreCondition returns null on every call, and the
 * breadcrumb gets one item with the localised page title. Each subclass supplies the goBack
 * navigation.
 */
package de.quavatra.elect.wvp.presentation;

import jakarta.annotation.Nullable;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

public abstract class AbstractImpressumView extends AbstractView {

    @Nullable
    @Override
    protected String checkPreCondition() {
        return null;
    }

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem impressumItem = new DefaultMenuItem();
        impressumItem.setValue(getMessage("impressum.page.title"));
        // With "#" as the URL the item stays on the current page and serves only as a label.
        impressumItem.setUrl("#");
        breadcrumbsModel.getElements().add(impressumItem);
    }

    public abstract String goBack();

}
