package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;

/**
 * Session scoped, so title and text key stay set across requests until updateSidebarContent or
 * schliesseSidebar changes them.
 */
@SessionScoped
@Named(EingabehilfeSidebar.COMPONENT_NAME)
public class EingabehilfeSidebar implements Serializable {

	public static final String COMPONENT_NAME = "eingabehilfeSidebar";

	private static final String SIDEBAR_COMPONENT_ID = "hilfeSidebar";

	private static final String SIDEBAR_WIDGET_VAR = "hilfeSidebarWgt";

	/**
	 * Kommentar zur Identifikation des Hilfetextes, welcher als
	 * <code>${eingabehilfeSidebar.getHtmlKommentarForMsgKey(msgKey)}</code> im
	 * Eingabeformular zu setzen ist.
	 * 
	 * @param msgKey der Key der als (alternativer) Hilfetext gesetzt ist.
	 * @return HTML Kommentar zur Identifikation des Hilfetextes im Eingabeformular.
	 */
	public String getHtmlKommentarForMsgKey(final String msgKey) {
		// The key is inserted verbatim, e.g. "hilfe.x" gives "<!-- Lokalisierung des Hilfetexts
		// mittels: hilfe.x -->".
		return "<!-- Lokalisierung des Hilfetexts mittels: " + msgKey + " -->";
	}

	/**
	 * Ersetzungs-Key für Startseite
	 */
	private static final String URL_TO_UEBERSICHT = "##URL_TO_STARTSEITE##";

	/**
	 * Ersetzungs-Key für Kandidaten-Liste
	 */
	private static final String URL_TO_LISTE = "##URL_TO_LISTE##";

	/**
	 * Ersetzungs-Key für Anlagen-Liste
	 */
	private static final String URL_TO_ANLAGEN = "##URL_TO_ANLAGEN##";

	/**
	 * Ersetzungs-Key für Formular-Liste
	 */
	private static final String URL_TO_FORMULARE = "##URL_TO_FORMULARE##";

	@Inject
	private transient Messages messages;

	private String title;

	private String textMsgKey;

	public String getSidebarComponentId() {
		return SIDEBAR_COMPONENT_ID;
	}

	public String getSidebarWidgetVar() {
		return SIDEBAR_WIDGET_VAR;
	}

	/**
	 * Ist für diesen Hilfetext ein Texteintrag vorhanden?
	 * 
	 * @param textMsgKey Key für einen Hilfetext.
	 * @return True, wenn ein Hilfetext für den übergebenen Key vorhanden ist.
	 */
	public boolean isTextVorhanden(final String textMsgKey) {
		// Blank keys return false without a message lookup.
		if (StringUtils.isBlank(textMsgKey)) {
			return false;
		}

		final String text = messages.getMessageForMessageKey(textMsgKey);
		// A blank text counts as missing, and so does a text that both starts and ends with "???".
		// A text with "???" on only one side counts as present.
		return StringUtils.isNotBlank(text) && (!text.startsWith("???") || !text.endsWith("???"));
	}

	/**
	 * Aktualisiert die anzuzeigende Information in der Sidebar.
	 * 
	 * @param title      Titel, welcher in der Sidebar angezeigt wird.
	 * @param textMsgKey Message-Key, dessen Text-Wert in den lokalisierten Nachrichten angezeigt wird.
	 */
	public void updateSidebarContent(final String title, final String textMsgKey) {
		this.title = title;
		this.textMsgKey = textMsgKey;
	}

	/**
	 * Schließt die Sidebar.
	 */
	public void schliesseSidebar() {
		// State is cleared before the update so the re-rendered sidebar is empty. The client
		// script then hides the widget by its widget var, which must match the page.
		title = null;
		textMsgKey = null;

		PrimeFaces.current().ajax().update(SIDEBAR_COMPONENT_ID);
		PrimeFaces.current().executeScript("PF('" + SIDEBAR_WIDGET_VAR + "').hide();");
	}

	public String getTitle() {
		if (StringUtils.isBlank(title)) {
			return "";
		}

		return title;
	}

	public String getText() {
		if (StringUtils.isBlank(textMsgKey)) {
			// Without a key, a fixed fallback text is shown instead of an empty sidebar.
			return messages.getMessageForMessageKey("hilfe.sidebar.text.not.found");
		}

		return ersetzeInterneUrls(messages.getMessageForMessageKey(textMsgKey));
	}

	/**
	 * Ersetzt die Platzhalter für interne Seiten im Text durch
	 * Context-abhängige URLs.
	 * 
	 * @param text Text mit Platzhaltern.
	 * @return Text mit ersetzten URLs.
	 */
	private String ersetzeInterneUrls(String text) {
		// The keys are used as regular expressions, but "#", "_" and capitals have no special
		// meaning, so they match literally. Every occurrence becomes context path plus page, e.g.
		// "/app/uebersicht/uebersicht.xhtml".
		String result = text.replaceAll(URL_TO_UEBERSICHT, getUrlTo("/uebersicht/uebersicht.xhtml"));
		result = result.replaceAll(URL_TO_LISTE, getUrlTo("/bewerber/liste.xhtml"));
		result = result.replaceAll(URL_TO_ANLAGEN, getUrlTo("/anlage/anlagen.xhtml"));
		result = result.replaceAll(URL_TO_FORMULARE, getUrlTo("/formular/formulare.xhtml"));
		return result;
	}

	/**
	 * Liefert die URL zu einer View, hier wird der aktuelle Server bzw. Kontext vorangestellt.
	 * 
	 * @param viewId z.B.: {@code /bewerber/liste-.seite.xhtml}
	 * @return Gesamte URL der View z.B.: {@code http://203.0.113.10:9080/wvpA0/bewerber/liste-.xhtml}
	 */
	private String getUrlTo(String viewId) {
		// Only the context path is prepended, without scheme or host.
		return FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath() + viewId;
	}
}
