/*
 * Backs the finalisation step. finalisiereWahlvorschlag finalises through the inherited DAO and
 * moves on to the print page. Taking finalisation back is a two-step exchange:
 * finalisierenZuruecknehmen re-renders and opens a confirmation dialog, and
 * confirmFinalisierenZuruecknehmen then performs the reversal, queues a success message and
 * returns to the overview. The Next button stays disabled until the status reports the proposal as
 * finalised, and the finalise button is disabled in read-only mode. Status and version are read
 * from the user data on every call rather than cached.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.model.WvpFinalisierenStatus;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(FinalisierenView.COMPONENT_NAME)
@View(viewId = FinalisierenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class FinalisierenView extends AbstractAbgabeView {
	public static final String VIEW_ID = "/abgabe/finalisieren.xhtml";
	public static final String COMPONENT_NAME = "finalisierenView";

	private static final String DIALOG_CONFIRM_FINALISIEREN_ZUREUCKNEHMEN_ID = "dlgConfirmFinalisierenZuruecknehmen";
	/**
	 * Yields "dlgConfirmFinalisierenZuruecknehmenWgt". The page's dialog must use the id and this
	 * widget name, or the update and show calls in finalisierenZuruecknehmen reach nothing.
	 */
	private static final String DIALOG_CONFIRM_FINALISIEREN_ZUREUCKNEHMEN_WIDGET_ID = DIALOG_CONFIRM_FINALISIEREN_ZUREUCKNEHMEN_ID + "Wgt";

	@Override
	protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
		// Abgabe
		final var abgabeItem = new DefaultMenuItem();
		abgabeItem.setValue(getMessage("abgabe.page.title"));
		abgabeItem.setUrl(getUrlTo("/abgabe/abgabe.xhtml"));
		breadcrumbsModel.getElements().add(abgabeItem);

		// Finalisieren
		final var finalisierenItem = new DefaultMenuItem();
		finalisierenItem.setValue(getMessage("finalisieren.page.title"));
		finalisierenItem.setUrl("#");
		breadcrumbsModel.getElements().add(finalisierenItem);
	}

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	public WvpAbgabeStatus getAbgabeStatus() {
		return WvpAbgabeStatus.FINALISIEREN;
	}

	public String getDialogConfirmFinalisierenZureucknehmenId() {
		return DIALOG_CONFIRM_FINALISIEREN_ZUREUCKNEHMEN_ID;
	}

	public String getDialogConfirmFinalisierenZureucknehmenWidgetId() {
		return DIALOG_CONFIRM_FINALISIEREN_ZUREUCKNEHMEN_WIDGET_ID;
	}

	public WvpFinalisierenStatus getFinalisierenStatus() {
		return getAnwenderDaten().getFinalisierenStatus();
	}

	public String getFinaleVersion() {
		// Reads the count afresh on each call and turns it into text for display.
		return String.valueOf(getAnwenderDaten().getAnzahlFinalerVersionen());
	}

	@Redirect
	public String finalisiereWahlvorschlag() {
		anwenderDatenDAO.finalisiere();
		return "/abgabe/ausdrucken.xhtml";
	}

	public void finalisierenZuruecknehmen() {
		// The dialog is re-rendered in the ajax response first, so it shows current data, and is
		// then opened on the client through its widget name.
		PrimeFaces.current().ajax().update(DIALOG_CONFIRM_FINALISIEREN_ZUREUCKNEHMEN_ID);
		PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_FINALISIEREN_ZUREUCKNEHMEN_WIDGET_ID + "').show();");
	}

	@Redirect
	public String confirmFinalisierenZuruecknehmen() {
		anwenderDatenDAO.finalisierenZuruecknehmen();
		addInfoMessage("finalisieren.action.finalisieren.zuruecknehmen.success.message");
		return "/uebersicht/uebersicht.xhtml";
	}

	public boolean isBtnFinalisierenDisabled() {
		return isReadonlyModus();
	}

	@Override
	public boolean isBtnNextDisabled() {
		// Moving on is only possible once the proposal is finalised.
		return !getFinalisierenStatus().isFinalisiert();
	}

	public boolean hinweisZurLoeschungRendered() {
		// Leaving the message text blank hides the deletion hint.
		return StringUtils.isNotBlank(getMessage("hinweis.zur.loeschung"));
	}

	/**
	 * @return Liefert grundsätzlich <code>false</code>.
	 */
	public boolean isCustomHinweisRendered() {
		return false;
	}
}
