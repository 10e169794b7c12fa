/*
 * Tracks the current tab of the PrimeFaces introduction wizard and derives from it which control
 * buttons render and the close button label. handleFlow stores each new step and queues the
 * control bar for re-rendering. Because the bean is request scoped, currentStep starts at the
 * first tab on every request, and only a handleFlow call within the same request moves it.
 */
package de.quavatra.elect.wvp.presentation.uebersicht;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

import org.primefaces.event.FlowEvent;

/**
 * Die Request Scoped BackingBean Komponente für das Wizard der Einführung.
 * 
 */
@RequestScoped
@Named(UebersichtHilfeWizard.COMPONENT_NAME)
public class UebersichtHilfeWizard implements Serializable {
	/** Name beim Injizieren/Navigation. */
	public static final String COMPONENT_NAME = "uebersichtHilfeWizard";

	private static final String FIRST_WIZARD_TAB_COMPONENT_ID = "tabWillkommen";
	private static final String LAST_WIZARD_TAB_COMPONENT_ID = "tabBeginnen";
	@Inject
	private transient Messages messages;
	/**
	 * Compared against the first and last tab ids; any step between them renders both Back and
	 * Next.
	 */
	private String currentStep = FIRST_WIZARD_TAB_COMPONENT_ID;

	public String getFirstWizardTabComponentId() {
		return FIRST_WIZARD_TAB_COMPONENT_ID;
	}

	public String getLastWizardTabComponentId() {
		return LAST_WIZARD_TAB_COMPONENT_ID;
	}

	/**
	 * Prüft, ob der letzte Schritt ausgewählt ist
	 */
	private boolean isLastStepActive() {
		return getLastWizardTabComponentId().equals(currentStep);
	}

	private boolean isFirstStepActive() {
		return getFirstWizardTabComponentId().equals(currentStep);
	}

	public boolean isBtnHilfeBackRendered() {
		return !isFirstStepActive();
	}

	public boolean isBtnHilfeNextRendered() {
		return !isLastStepActive();
	}

	/**
	 * Example: on "tabBeginnen" the label comes from the last-step key. On "tabWillkommen" or any
	 * middle step it comes from the plain close key.
	 */
	public String getBtnHilfeCloseLabel() {
		if (isLastStepActive()) {
			return messages.getMessageForMessageKey("einfuehrung.action.close.last.step");
		} else {
			return messages.getMessageForMessageKey("einfuehrung.action.close");
		}
	}

	/**
	 * Aufgerufen bei jedem Tab-Wechsel. Speichert den neuen Schritt und löst ein Rerender des Control Bars aus, damit die Buttons den Schritt widerspiegeln.
	 */
	public String handleFlow(FlowEvent event) {

		currentStep = event.getNewStep();

		// Adds the control bar to the Ajax render ids, so the button flags above are re-evaluated
		// with the new step in the same response.
		FacesContext.getCurrentInstance().getPartialViewContext().getRenderIds().add("frmHilfe:hilfeControls");

		// Returning the new step lets the wizard proceed to it unchanged; no step is ever vetoed
		// here.
		return currentStep;
	}

	public boolean isBtnHilfeUeberspringenRendered() {
		return !isLastStepActive();
	}

	public boolean isBtnHilfeLoslegenRendered() {
		return isLastStepActive();
	}

	public String getMessageKeyWillkommenContent() {
		return "einfuehrung.step.willkommen.content";
	}
}
