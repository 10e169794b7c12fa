/*
 * Decides whether vote results for the nomination meeting must be entered yet, and whether any
 * have been entered so far. The requirement check takes the minutes from the user data. It
 * compares the meeting date, parsed with a pattern from the message bundle, against the current
 * time. The two "without result" checks load the user data through the DAO and report true when no
 * row carries a non-blank value.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;

import jakarta.inject.Inject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class AbstimmungsergebnisseValidationUtil {

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;
	@Inject
	private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;
	@Inject
	private transient Messages messages;

	/**
	 * Loads the user data via the DAO. Without stored data, nothing is required.
	 */
	public boolean isAbstimmungsergebnisRequired() {
		WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
		if (anwenderDaten == null) {
			return false;
		}
		return isAbstimmungsergebnisRequired(anwenderDaten.getNiederschrift());
	}

	public boolean isAbstimmungsergebnisRequired(WvpAnwenderDaten anwenderDaten) {
		if (anwenderDaten == null) {
			return false;
		}
		return isAbstimmungsergebnisRequired(anwenderDaten.getNiederschrift());
	}

	/**
	 * True only when the configuration asks for results, the minutes exist, their date parses and
	 * now lies strictly after that date. A blank or unparsable date yields false rather than an
	 * exception.
	 */
	public boolean isAbstimmungsergebnisRequired(WvpNiederschrift niederschrift) {
		if (aufstellungsversammlungKonfiguration.isAbstimmungsergebnisseErfassen() && Objects.nonNull(niederschrift)) {
			String datumDerVersammlung = niederschrift.getDatumDerVersammlung();
			if (StringUtils.isNotBlank(datumDerVersammlung)) {
				try {
					Date terminDerAufstellungsversammlung = getSimpleDateFormat().parse(datumDerVersammlung);
					// Ein Abstimmungsergebnis ist (erst) dann erforderlich, wenn
					// dieses erfasst werden sollte UND
					// das aktuelle Datum nach dem Termin der Aufstellungsversammlung liegt
					return new Date().after(terminDerAufstellungsversammlung);
				} catch (ParseException e) {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * The pattern comes from the message key "date.pattern", so the expected date format follows
	 * the message bundle. Non-lenient parsing rejects values such as a 32nd day instead of rolling
	 * them into the next month. A new formatter is built on each call, so no instance is shared
	 * between calls.
	 */
	private SimpleDateFormat getSimpleDateFormat() {
		String datePattern = messages.getMessageForMessageKey("date.pattern", new Object[0]);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
		simpleDateFormat.setLenient(false);
		return simpleDateFormat;
	}

	/**
	 * True when no data is stored or the list is empty, since anyMatch on an empty stream is
	 * false. False as soon as one list position has a non-blank value.
	 */
	public boolean isAlleListenpositionenAufstellungsversammlungOhneAbstimmungsergebnis() {
		WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();

		if (Objects.nonNull(anwenderDaten)) {
			return !anwenderDaten.getAufstellungsversammlung().getListenpositionen().stream()
					.anyMatch(listenposition -> StringUtils.isNotBlank(listenposition.getNennungenStimmenOderStimmenverhaeltnis()));
		} else {
			return true;
		}
	}

	/**
	 * Same rule as above, applied to the meeting's candidates as found by WvpAnwenderDatenUtil.
	 */
	public boolean isAlleBewerberAufstellungsversammlungOhneAbstimmungsergebnis() {
		WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();

		if (Objects.nonNull(anwenderDaten)) {
			return !WvpAnwenderDatenUtil.findBewerberInAufstellungsversammlung(anwenderDaten).stream()
					.anyMatch(bewerber -> StringUtils.isNotBlank(bewerber.getStimmenOderStimmenverhaeltnis()));
		} else {
			return true;
		}
	}
}
