/*
 * Backs the user settings page, editing the user's data through the inherited edit view. Constant
 * flags fix which hint blocks the page shows. When two-factor support is available, the view also
 * checks and tracks the user's e-mail address. init takes a snapshot of the address when the view
 * is built. save checks the edited address against that snapshot, and on a change it notifies the
 * old address, marks the data as unverified and starts verification before handing over to the
 * parent save.
 */
package de.quavatra.elect.wvp.presentation.anwender;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.email.boundary.EmailService;
import de.quavatra.elect.wvp.business.email.boundary.EmailVerifikation;
import de.quavatra.elect.wvp.business.security.boundary.TfaSupported;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpEmailAdresseStatus;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenEditView;
import de.quavatra.elect.wvp.presentation.security.View;
import de.quavatra.elect.wvp.presentation.validation.EmailAdresseValidator;

import jakarta.annotation.PostConstruct;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(AnwenderEinstellungenView.COMPONENT_NAME)
@View(viewId = AnwenderEinstellungenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class AnwenderEinstellungenView extends AbstractAnwenderDatenEditView {

	public static final String VIEW_ID = "/anwender/einstellungen.xhtml";
	public static final String COMPONENT_NAME = "anwenderEinstellungenView";

	@Inject
	private transient TfaSupported tfaSupported;
	@Inject
	private transient EmailVerifikation emailVerifikation;
	@Inject
	private transient EmailAdresseValidator emailAdresseValidator;
	@Inject
	private transient EmailService emailService;

	/**
	 * The e-mail address as it stood when the view was created; it is set only in init, so every
	 * save in this view compares against that first value.
	 */
	private String emailAdresseBisher;

	@PostConstruct
	public void init() {
		// @PostConstruct runs after injection and before any action method, so the snapshot holds
		// the address before the user edits it.
		emailAdresseBisher = getAnwenderDaten().getAnwendungZustand().getEmailAdresse();
	}

	@Override
	protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
		// keine Warnungen beim Einstellungen-Editieren
	}

	/**
	 * The page opens without showing validation errors; they appear only after an action.
	 */
	@Override
	public boolean isShowValidationErrorsOnLoad() {
		return false;
	}

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		// A single breadcrumb entry with the page title; the "#" URL keeps it from navigating
		// away.
		final DefaultMenuItem anwenderEinstellungenItem = new DefaultMenuItem();
		anwenderEinstellungenItem.setValue(getMessage("anwender.einstellungen.page.title"));
		anwenderEinstellungenItem.setUrl("#");
		breadcrumbsModel.getElements().add(anwenderEinstellungenItem);
	}

	public boolean isEmailAdresseRendered() {
		// The e-mail field shows only when two-factor authentication is available, which is the
		// same condition that guards both e-mail checks in save.
		return tfaSupported.isTfaAvailable();
	}

	public boolean isShowAnwenderEinstellungenRendered() {
		return true;
	}

	public boolean isShowHinweisPersonendatenUeberallAendernRendered() {
		return true;
	}

	public boolean isShowHinweisFormularDatenFehlenRendered() {
		return true;
	}

	/**
	 * The hints for adding missing data to individual attachments are fixed to false on this page,
	 * unlike the general hints above, which always show.
	 */
	public boolean isShowHinweisDatenNachtragenAnlageZustimmungserklaerungRendered() {
		return false;
	}

	public boolean isShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigungRendered() {
		return false;
	}

	public boolean isShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruendenRendered() {
		return false;
	}

	public boolean isShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherungRendered() {
		return false;
	}

	public boolean isShowHinweisDatenNachtragenAnlageAbsichtserklaerungRendered() {
		return false;
	}

	public boolean isShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnisRendered() {
		return false;
	}

	public boolean isShowHinweisNiederschriftWarnungenRendered() {
		return true;
	}

	@Override
	@Redirect
	public String save() {
		// A malformed address is rejected only when two-factor support is on; the error is queued
		// and the same view id is returned before super.save is reached, so nothing is saved.
		if (tfaSupported.isTfaAvailable()
				&& !emailAdresseValidator.isValidEmailAdresse(getAnwenderDaten().getAnwendungZustand().getEmailAdresse())) {
			addErrorMessage("email.adresse.format.error");
			return getViewId();
		}

		if (tfaSupported.isTfaAvailable()
				&& emailAdresseBisher != null
				&& !emailAdresseBisher.equals(getAnwenderDaten().getAnwendungZustand().getEmailAdresse())) {
			// The notice goes to the previous address, the one held in the snapshot, not to the
			// new one.
			emailService.sendeBenachrichtigungEmailAdresseGeaendert(emailAdresseBisher);
			// The status is set before verification starts and before super.save, so the
			// unverified status is part of the data the parent save receives.
			getAnwenderDaten().getAnwendungZustand().setEmailAdresseStatus(WvpEmailAdresseStatus.NICHT_VERIFIZIERT);
			emailVerifikation.starteVerifikationDerEmailAdresse();
		}

		return super.save();
	}
}
