package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.faces.PreConditionCheck;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpCustomer;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;

import jakarta.annotation.Nullable;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.DefaultMenuModel;
import org.primefaces.model.menu.MenuModel;

/**
 * Superklasse für alle Basis-Funktionen für Views.
 * 
 * Diese Klasse enthält Funktionen zur i18n bzw. Auslesen des aktuellen
 * Benutzers/Kunden.
 */
public abstract class AbstractView implements Serializable {

	/**
	 * Injected collaborators are transient, so they are not part of the serialized view state.
	 * getBreadcrumbsModel also reads messages directly.
	 */
	@Inject
	private transient Messages messages;

	@Inject
	private transient CurrentCustomer currentCustomer;

	@Inject
	private transient WvpPrincipal principal;

	@Inject
	private transient LoginUtil loginUtil;

	@Inject
	private transient WvpStartViewResolver startViewResolver;

	@Inject
	private transient ViewPreConditionChecker viewPreConditionChecker;

	/**
	 * Breadcrump.
	 */
	private MenuModel breadcrumbsModel;

	/**
	 * Methode wird von einem {@link PreConditionCheck}-Filter aufgerufen, um zu
	 * überprüfen, ob alles korrekt für die Darstellung der View vorbereitet ist oder
	 * die View nicht dargestellt werden darf aufgrund von Rollen /
	 * Zugriffsrechten.
	 * 
	 * @return {@code null}, wenn die View dargestellt werden kann; ansonsten ein
	 *         Redirect, wenn eine Bedingung der View nicht erfüllt ist oder der
	 *         aktuelle Benutzer nicht berechtigt ist, die View darzustellen.
	 */
	@PreConditionCheck
	public String doPreConditionCheck() {
		// The shared checker runs first. Only when it returns null does the view-specific
		// checkPreCondition run, so a redirect from the shared checker always wins.
		final String preConditionCheckerResult = viewPreConditionChecker.checkPreCondition();
		if (preConditionCheckerResult == null) {
			return checkPreCondition();
		}

		return preConditionCheckerResult;
	}

	/**
	 * Methode wird von der Methode {@link #doPreConditionCheck()} aufgerufen wenn
	 * von {@link ViewPreConditionChecker#checkPreCondition()} noch nichts
	 * zurückgegeben wurde und erlaubt somit den Views eigene
	 * Prüfbedingungen/Berechtigungen einzuführen.
	 * 
	 * @return {@code null}, wenn die View dargestellt werden kann; ansonsten ein
	 *         Redirect, wenn eine Bedingung der View nicht erfüllt oder der aktuelle
	 *         Besucher einer Seite keine Berechtigungen dafür hat.
	 */
	@Nullable
	protected abstract String checkPreCondition();

	protected Messages getMessages() {
		return messages;
	}

	/**
	 * Lokalisiert das übergebene Enum {@code enumValue} in der aktuellen
	 * Sprachversion.
	 * 
	 * @param enumValue Ein {Enum}-Wert.
	 * @return String-Wert des {enumValue} in der aktuell gewählten Sprachversion.
	 */
	protected String getMessage(final Enum<?> enumValue) {
		return getMessages().lokalisiere(enumValue);
	}

	/**
	 * Lokalisiert die Message mit Schlüssel {@code msgKey} in der aktuellen
	 * Sprachversion.
	 * 
	 * @param msgKey Schlüssel für eine Message; darf nicht leer oder
	 *               {@code null} sein.
	 * @param params Zusätzliche Parameter, die optional vorkommende
	 *               Platzhalter ersetzen; z.B.
	 *               <code>Pflichtfeld</code> mit zwei optionalen Platzhaltern
	 *               <code>{0}</code> und <code>{1}</code>.
	 * @return String-Wert der Message mit Schlüssel {@code msgKey} in der
	 *         aktuell gewählten Sprachversion.
	 */
	protected String getMessage(final String msgKey, Object... params) {
		return getMessages().getMessageForMessageKey(msgKey, params);
	}

	/**
	 * Fügt einen erfolgreichen Status mit einer zusätzlichen Business-Message in
	 * die über die Faces-Messages hinzu.
	 * 
	 * @param msgKey Lokalisierungs-Schlüssel; darf nicht leer oder {@code null}
	 *               sein.
	 * @param params Zusätzliche Parameter, die optional vorkommende Platzhalter
	 *               ersetzen; z.B. <code>Pflichtfeld</code> mit zwei optionalen
	 *               Platzhaltern <code>{0}</code> und <code>{1}</code>.
	 */
	protected void addInfoMessage(final String msgKey, final Object... params) {
		getMessages().addInfoMessage(msgKey, params);
	}

	/**
	 * Fügt eine Warnung mit einer zusätzlichen Business-Message in die über die
	 * Faces-Messages hinzu.
	 * 
	 * @param msgKey Lokalisierungs-Schlüssel; darf nicht leer oder {@code null}
	 *               sein.
	 * @param params Zusätzliche Parameter, die optional vorkommende Platzhalter
	 *               ersetzen; z.B. <code>Pflichtfeld</code> mit zwei optionalen
	 *               Platzhaltern <code>{0}</code> und <code>{1}</code>.
	 */
	protected void addWarningMessage(final String msgKey, final Object... params) {
		getMessages().addWarnMessage(msgKey, params);
	}

	/**
	 * Fügt eine Fehler mit einer zusätzlichen Business-Message in die über die
	 * Faces-Messages hinzu.
	 * 
	 * @param msgKey Lokalisierungs-Schlüssel; darf nicht leer oder {@code null}
	 *               sein.
	 * @param params Zusätzliche Parameter, die optional vorkommende Platzhalter
	 *               ersetzen; z.B. <code>Pflichtfeld</code> mit zwei optionalen
	 *               Platzhaltern <code>{0}</code> und <code>{1}</code>.
	 */
	protected void addErrorMessage(final String msgKey, final Object... params) {
		getMessages().addErrorMessage(msgKey, params);
	}

	protected WvpCustomer getCustomer() {
		// Delegates on every call, so the view never caches a customer.
		return currentCustomer.getCustomer();
	}

	protected WvpPrincipal getPrincipal() {
		return principal;
	}

	protected boolean isLoggedIn() {
		return loginUtil.isLoggedIn();
	}

	protected WvpStartViewResolver getStartViewResolver() {
		return startViewResolver;
	}

	public MenuModel getBreadcrumbsModel() {
		// Built once per view instance. Later calls return the same model, so a later change of
		// login state or view id does not alter it.
		if (breadcrumbsModel == null) {
			breadcrumbsModel = new DefaultMenuModel();

			final String msgKeyStartseiteTitle = "uebersicht.page.title";
			String urlStartseite = getRootContextPath();

			// Transient views (as decided by LoginUtil for getViewId) link home to the login page,
			// all others to the overview. For example, context path "/app" gives
			// "/app/security/login.xhtml" or "/app/uebersicht/uebersicht.xhtml".
			if (isTransientView()) {
				urlStartseite += "/security/login.xhtml";

			} else {
				urlStartseite += "/uebersicht/uebersicht.xhtml";
			}

			// Home-Icon
			final DefaultMenuItem uebersichtIconItem = new DefaultMenuItem();
			uebersichtIconItem.setValue(messages.getMessageForMessageKey(msgKeyStartseiteTitle));
			uebersichtIconItem.setUrl(urlStartseite);
			uebersichtIconItem.setImmediate(true);
			breadcrumbsModel.getElements().add(uebersichtIconItem);

			// Übersicht
			final DefaultMenuItem uebersichtLabelItem = new DefaultMenuItem();
			// The label item shares title key and URL with the icon item; only the label gets the
			// chevron style class. Both home items are added before addBreadcrumbItems, so
			// subclass entries always follow them.
			uebersichtLabelItem.setValue(messages.getMessageForMessageKey(msgKeyStartseiteTitle));
			uebersichtLabelItem.setUrl(urlStartseite);
			uebersichtLabelItem.setImmediate(true);
			uebersichtLabelItem.setContainerStyleClass("ui-breadcrumb-chevron");
			breadcrumbsModel.getElements().add(uebersichtLabelItem);

			// Stages hinzufügen
			addBreadcrumbItems(breadcrumbsModel);
		}

		return breadcrumbsModel;
	}

	/**
	 * Called only once, from the first getBreadcrumbsModel call, with the two home items already
	 * present. Implementations append further stages.
	 */
	protected abstract void addBreadcrumbItems(final MenuModel breadcrumbs);

	/**
	 * Liefert die URL zu einer View, hier wird der aktuelle Server bzw. Kontext
	 * vorangestellt.
	 * 
	 * @param viewId z.B.: {@code /bewerber/liste-.seite.xhtml}
	 * @return Gesamte URL der View z.B.:
	 *         {@code http://203.0.113.10:9080/wvpA0/bewerber/liste-.seite.xhtml}
	 */
	protected String getUrlTo(final String viewId) {
		// Only the request context path is prepended, and no scheme or host is added. For example,
		// "/app" + "/bewerber/liste.xhtml" gives "/app/bewerber/liste.xhtml".
		return getRootContextPath() + viewId;
	}

	private String getRootContextPath() {
		// Requires a current FacesContext, so this only works during a Faces request.
		return FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
	}

	/**
	 * Liefert die ID der aktuellen Komponente, für die diese Methode aufgerufen
	 * wurde. Diese Methode wird meist innerhalb eines Change- oder
	 * Action-Listeners verwendet, um die detaillierte Komponente zu ermitteln, die
	 * den Listener ausgelöst hat.
	 * 
	 * @return Die ID der aktuellen Komponente.
	 */
	protected String getCurrentComponentId() {
		final FacesContext context = FacesContext.getCurrentInstance();
		// Needs a current component, as inside a listener. Otherwise getCurrentComponent returns
		// null and this line throws a NullPointerException.
		return (String) UIComponent.getCurrentComponent(context).getAttributes().get("id");

	}

	/**
	 * Wandelt eine String-Object in einen Integer um.
	 * 
	 * @param wert String-Object
	 * @return Integer oder {@code null}, wenn der Wert leer oder keine Zahl ist
	 */
	protected Integer stringObject2Integer(final Object wert) {
		// Null and blank input return null without parsing. "42" gives 42. " 42" and "4.2" give
		// null, since the text is not trimmed. "3000000000" gives null because it exceeds the int
		// range.
		if ((wert != null) && StringUtils.isNotBlank(wert.toString())) {
			try {
				return Integer.valueOf(wert.toString());
			} catch (final NumberFormatException e) {
				// ignoriere hier
				return null;
			}

		} else {
			return null;
		}
	}

	/**
	 * isTransientView and redirectTo both rely on this, so it must return the id of the concrete
	 * page.
	 */
	protected abstract String getViewId();

	/**
	 * Prüft über {@link LoginUtil}, ob die aktuelle View eine transiente View ist.
	 * 
	 * @return {@code true}, wenn die aktuelle View transient ist
	 */
	protected boolean isTransientView() {
		return loginUtil.isTransientView(getViewId());
	}

	/**
	 * Returns the view's own id, marked for redirect, to reload the current view.
	 */
	@Redirect
	public String redirectTo() {
		return getViewId();
	}

}
