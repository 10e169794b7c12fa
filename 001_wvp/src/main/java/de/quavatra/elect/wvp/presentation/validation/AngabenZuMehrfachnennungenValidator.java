/*
 * Rejects a Mehrfachnennungen selection that contradicts itself or that conflicts with the stored
 * list positions. validate casts the submitted value to an array of
 * WvpAngabenZumAntragAufMehrfachnennungen. It first fails when both ANTRAG_NICHT_GESTELLT and
 * ANTRAG_GESTELLT_ABER_ABGELEHNT are selected. Otherwise, if either one is selected, it reads the
 * list positions through AnwenderDatenDAO and fails when any of them has more than one Nennung.
 * Each error text is localized through Messages and ends with an appended full stop.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAngabenZumAntragAufMehrfachnennungen;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Validiert den Antrag auf Mehrfachnennungen
 */
@Named(AngabenZuMehrfachnennungenValidator.COMPONENT_NAME)
public class AngabenZuMehrfachnennungenValidator implements
		Validator, Serializable {

	/** der Komponentenname */
	public static final String COMPONENT_NAME = "anganbenZuMehrfachnennungenValidator";

	/** Schnittstelle zur Lokalisierung */
	@Inject
	private transient Messages messages;

	/** Schnittstelle zu den Anwenderdaten */
	@Inject
	transient AnwenderDatenDAO anwenderDatenDAO;

	/**
	 * Throws a ValidatorException for the first rule that is broken. It returns normally when
	 * neither of the two values is selected, or when no list position has more than one Nennung.
	 */
	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value)
			throws ValidatorException {
		// A null value means nothing was selected, so no rule is checked and no data is read.
		if (value == null) {
			return;
		}
		// The cast requires the component to submit an array of this enum type; any other type
		// raises ClassCastException here.
		WvpAngabenZumAntragAufMehrfachnennungen[] allevAngabenZuMehrfachnennungen = (WvpAngabenZumAntragAufMehrfachnennungen[]) value;
		// Arrays.asList wraps the array so that contains can test membership for the checks below.
		List<WvpAngabenZumAntragAufMehrfachnennungen> angabenZuMehrfachnennungen = Arrays
				.asList(allevAngabenZuMehrfachnennungen);

		/*
		 * validiere keine widerspruechlichen Angaben zur Beantragung auf Mehrfachnennungen,
		 * z.B. Antrag nicht gestellt und Antrag gestellt aber abgelehnt
		 * zusammen:
		 */
		boolean isAntragNichtGestellt = angabenZuMehrfachnennungen
				.contains(WvpAngabenZumAntragAufMehrfachnennungen.ANTRAG_NICHT_GESTELLT);
		// The two flags are computed once and combined by isAntragNichtGestelltAberAbgelehnt.
		// Example: a selection of both values gives true and true, so the contradiction error is
		// thrown before the DAO is used.
		boolean isAntragAbgelehnt = angabenZuMehrfachnennungen
				.contains(WvpAngabenZumAntragAufMehrfachnennungen.ANTRAG_GESTELLT_ABER_ABGELEHNT);
		if (isAntragNichtGestelltAberAbgelehnt(isAntragNichtGestellt,
				isAntragAbgelehnt)) {
			String errorMessage = messages
					.lokalisiere(WvpWarnungDetail.FESTSTELLUNG_DES_ANTRAGS_AUF_MEHRFACHNENNUNGEN_FEHLER)
					+ ".";
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
		/* einzeln: */
		else if (angabenZuMehrfachnennungen
				.contains(WvpAngabenZumAntragAufMehrfachnennungen.ANTRAG_NICHT_GESTELLT)
				|| angabenZuMehrfachnennungen
						.contains(WvpAngabenZumAntragAufMehrfachnennungen.ANTRAG_GESTELLT_ABER_ABGELEHNT)) {

			/* wenn Antrag nicht genehmigt wurde */
			/*
			 * es darf keine Listenposition mit mehr als einer Nennung
			 * geben
			 */
			List<WvpListenposition> mehrfachnennungen = anwenderDatenDAO
					.getAnwenderDaten()
					.getListenpositionen()
					.stream()
					.filter(lp -> lp.getNennungen()
							.getAnzahlNennungen() > 1).collect(Collectors.toList());
			// Example: the selection {ANTRAG_NICHT_GESTELLT} with one list position holding 2
			// Nennungen gives a one-element list here, so the error is thrown.
			if (!mehrfachnennungen.isEmpty()) {
				String errorMessage = messages
						.lokalisiere(WvpWarnungDetail.MEHRFACHNENNUNGEN_ERFASST_ABER_KEIN_ANTRAG_GESTELLT_ODER_ANTRAG_GESTELLT_ABER_ABGELEHNT)
						+ ".";

				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, errorMessage,
						errorMessage));
			}
		}
	}

	/**
	 * prüft, ob die Widersprüchlichkeit vorliegt Beantragung der Zulassung auf Mehrfachnennungen 
	 * 1. Antrag nicht gestellt 2. Antrag gestellt aber abgelehnt
	 */
	public boolean isAntragNichtGestelltAberAbgelehnt(boolean isAntragNichtGestellt, boolean isAntragAbgelehnt) {
		// True only when both flags are set; either flag alone is handled by the single-value
		// branch in validate.
		return	isAntragNichtGestellt && isAntragAbgelehnt;
	}
}
