/*
 * Barrier-free accessibility page base bean: it sets no precondition, adds one breadcrumb entry
 * titled from message resources, and serves an HTML snippet from the injected message source.
 * Subclasses supply the back navigation.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.wvp.business.lokalisierung.control.WvpMessages;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * Abstrakte Basis-Bean für die Barrierefreiheit-Views.
 */
public abstract class AbstractBarrierefreiheitView extends AbstractView {

	@Inject
	private transient WvpMessages messages;

  @Override
  @Nullable
  protected String checkPreCondition() {
    return null;
  }

  @Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		DefaultMenuItem item = new DefaultMenuItem();
		item.setValue(getMessage("barrierefreiheit.page.title"));
		item.setUrl("#");
		breadcrumbsModel.getElements().add(item);
	}

	public abstract String goBack();

	public String getBarrierefreiheitHtmlSnippet() {
		return messages.getBarrierefreiheitHtmlSnippet();
	}
}
