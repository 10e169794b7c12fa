/*
 * Checks a Vertrauensperson in a given warning context and returns the collected warnings.
 * validate first asks the hook isValidateVertrauensperson, then handles a null person through
 * isVertrauenspersonOptional. For a present person it runs the personal-data check and then four
 * protected steps in fixed order, all appending to one shared list: contact data, non-identity
 * with other Vertrauenspersonen, non-identity with Bewerber, and vote result. The identity and
 * vote-result steps reload WvpAnwenderDaten from AnwenderDatenDAO instead of using validate's
 * argument. The public context constants are what the identity step compares contexts against.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.validation.AbstimmungsergebnisValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * <p>Validiert eine Vertrauensperson.</p>
 *
 */
public class VertrauenspersonValidator extends AbstractValidator implements WvpEntityValidator<WvpVertrauensperson>, Serializable {

	/** {@link WvpWarnungKontext} f??r Aufstellungsversammlung - Vertrauensperson */
	public static final WvpWarnungKontext WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON = new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON);

	/** {@link WvpWarnungKontext} f??r Aufstellungsversammlung - Stellvertretende Vertrauensperson */
	public static final WvpWarnungKontext WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON = new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON);

	/** {@link WvpWarnungKontext} f??r Aufstellungsversammlung - Ersatzmitglied Vertrauensperson */
	public static final WvpWarnungKontext WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON = new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON);

	/** {@link WvpWarnungKontext} f??r Aufstellungsversammlung - Stellvertretendes Ersatzmitglied Vertrauensperson */
	public static final WvpWarnungKontext WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON = new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON);

	/** {@link WvpWarnungKontext} f??r Vertrauensperson */
	public static final WvpWarnungKontext WARNUNG_KONTEXT_VERTRAUENSPERSON = new WvpWarnungKontext(WvpWarnungKontextArt.VERTRAUENSPERSON);

	/** {@link WvpWarnungKontext} f??r Stellvertretende Vertrauensperson */
	public static final WvpWarnungKontext WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON = new WvpWarnungKontext(WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON);

	@Inject
	private transient PersonendatenValidator personendatenValidator;

	@Inject
	private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;

	@Inject
	private transient AbstimmungsergebnisValidator abstimmungsergebnisValidator;

	/**
	 * Protected, so subclasses can read the current user data the same way the steps below do.
	 */
	@Inject
	protected transient AnwenderDatenDAO anwenderDatenDAO;

	@Inject
	private transient WahlDAO wahlDAO;

	@Inject
	protected transient DublettenPruefer dublettenPruefer;

	/**
	 * Warnings appear in the order the steps below run, because each step appends to the same
	 * list.
	 */
	@Override
	public List<WvpWarnung> validate(final WvpVertrauensperson vertrauensperson, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten) {
		List<WvpWarnung> warnungen = new ArrayList<>();

		// A subclass can switch validation off for some persons or contexts; the result is then an
		// empty list.
		if (isValidateVertrauensperson(vertrauensperson, warnungKontext, anwenderDaten)) {
			if (vertrauensperson == null) {
				// Without an override, a missing person always yields VERTRAUENSPERSON_FEHLT.
				if (!isVertrauenspersonOptional(warnungKontext, anwenderDaten)) {
					warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.VERTRAUENSPERSON_FEHLT));
				}
			} else {
				// The personal data are resolved for the context kind, either the assembly or the
				// proposal view, before PersonendatenValidator checks them.
				warnungen.addAll(personendatenValidator.validate(vertrauensperson.getPersonendaten(anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext()), warnungKontext, anwenderDaten));
				validateKontaktdaten(vertrauensperson, warnungKontext, warnungen, anwenderDaten);
				// The steps from here on receive a non-null person, because the null case is
				// handled above.
				validateVertrauenspersonenNichtIdentisch(vertrauensperson, warnungKontext, warnungen);
				validateVertrauenspersonNichtBewerber(vertrauensperson, warnungKontext, warnungen);
				validateAbstimmungsergebnis(vertrauensperson, warnungKontext, warnungen);
			}
		}

		return warnungen;
	}

	/**
	 * <p>
	 * Ob die Vertrauensperson validiert werden soll.
	 * </p>
	 *
	 * @param vertrauensperson {@link WvpVertrauensperson}.
	 * @param warnungKontext   {@link WvpWarnungKontext}.
	 * @param anwenderDaten    {@link WvpAnwenderDaten}
	 * @return <code>true</code>, wenn die Vertrauensperson validiert werden soll
	 */
	protected boolean isValidateVertrauensperson(final WvpVertrauensperson vertrauensperson, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten) {
		// Default: every call is validated.
		return true;
	}

	/**
	 * <p>
	 * Ob die Vertrauensperson optional ist.
	 * </p>
	 *
	 * @param warnungKontext {@link WvpWarnungKontext}.
	 * @param anwenderDaten  {@link WvpAnwenderDaten}
	 * @return <code>true</code>, wenn die Vertrauensperson optional ist
	 */
	protected boolean isVertrauenspersonOptional(final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten) {
		// Default: a Vertrauensperson is mandatory in every context.
		return false;
	}

	/**
	 * <p>
	 * Validiert die Kontaktdaten der Vertrauensperson.
	 * </p>
	 *
	 * @param vertrauensperson {@link WvpVertrauensperson}.
	 * @param warnungKontext   {@link WvpWarnungKontext}.
	 * @param warnungen        Liste der zur??ckzugebenden {@link WvpWarnung}en.
	 * @param anwenderDaten    {@link WvpAnwenderDaten}
	 */
	protected void validateKontaktdaten(final WvpVertrauensperson vertrauensperson, final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen, final WvpAnwenderDaten anwenderDaten) {
		// Default: no contact checks; subclasses add them by appending to warnungen.
		return;
	}

	/**
	 * <p>
	 * Validiert, ob die Vertrauenspersonen nicht identisch sind.
	 * </p>
	 *
	 * @param vertrauensperson {@link WvpVertrauensperson}.
	 * @param warnungKontext   {@link WvpWarnungKontext}.
	 * @param warnungen        Liste der zur??ckzugebenden {@link WvpWarnung}en.
	 */
	protected void validateVertrauenspersonenNichtIdentisch(final WvpVertrauensperson vertrauensperson, final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen) {
		// These user data come from the DAO. If they are null, all three checks below are skipped
		// and no identity warning is added.
		WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();

		// Stellvertreter darf nicht die gleiche Vertrauensperson-Entit??t haben wie der Vertrauensperson
		if (WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON.equals(warnungKontext) && Objects.nonNull(anwenderDaten)) {
			addWarnungIfTrue(dublettenPruefer.isDublette(vertrauensperson, WvpAnwenderDatenUtil.findAufstellungsversammlungVertrauensperson(anwenderDaten), anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext()), WvpWarnungDetail.VERTRAUENSPERSONEN_IDENTISCH, warnungKontext, warnungen);
		}

		// The same comparison in the proposal context, against the proposal's main
		// Vertrauensperson.
		if (WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON.equals(warnungKontext) && Objects.nonNull(anwenderDaten)) {
			addWarnungIfTrue(dublettenPruefer.isDublette(vertrauensperson, WvpAnwenderDatenUtil.findVertrauensperson(anwenderDaten), anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext()), WvpWarnungDetail.VERTRAUENSPERSONEN_IDENTISCH, warnungKontext, warnungen);
		}

		// A replacement (Ersatz) person is compared with the main person and all deputies of the
		// same scope. If it is also a deputy, it is further compared with all Ersatz persons of
		// that scope. Example: a deputy Ersatz in an assembly context is checked against the
		// assembly's main person, its deputies and its Ersatz list.
		if (Objects.nonNull(vertrauensperson) && vertrauensperson.getVertrauenspersonArt().isErsatz() && Objects.nonNull(anwenderDaten)) {
			List<WvpVertrauensperson> andereVertrauenspersonen = new ArrayList<>();

			// The context kind, not the person, decides whether the assembly lists or the proposal
			// lists are searched.
			if (warnungKontext.getKontextArt().isAufstellungsversammlungKontext()) {
				andereVertrauenspersonen.add(WvpAnwenderDatenUtil.findAufstellungsversammlungVertrauensperson(anwenderDaten));
				andereVertrauenspersonen.addAll(WvpAnwenderDatenUtil.findAufstellungsversammlungStellvertretendeVertrauenspersonen(anwenderDaten));
				if (vertrauensperson.getVertrauenspersonArt().isStellvertretend()) {
					andereVertrauenspersonen.addAll(WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen()));
				}
			} else {
				andereVertrauenspersonen.add(WvpAnwenderDatenUtil.findVertrauensperson(anwenderDaten));
				andereVertrauenspersonen.addAll(WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(anwenderDaten));
				if (vertrauensperson.getVertrauenspersonArt().isStellvertretend()) {
					andereVertrauenspersonen.addAll(WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(anwenderDaten.getVertrauenspersonen()));
				}
			}

			// anyMatch stops at the first duplicate, so this block adds at most one
			// VERTRAUENSPERSONEN_IDENTISCH, however many matches exist.
			boolean dubletteGefunden = andereVertrauenspersonen.stream().anyMatch(andereVertrauensperson -> dublettenPruefer.isDublette(vertrauensperson, andereVertrauensperson, anwenderDaten, warnungKontext.getKontextArt().isAufstellungsversammlungKontext()));
			addWarnungIfTrue(dubletteGefunden, WvpWarnungDetail.VERTRAUENSPERSONEN_IDENTISCH, warnungKontext, warnungen);
		}
	}

	/**
	 * <p>
	 * Validiert, ob die Vertrauenspersonen nicht Bewerber ist.
	 * </p>
	 *
	 * @param vertrauensperson {@link WvpVertrauensperson}.
	 * @param warnungKontext   {@link WvpWarnungKontext}.
	 * @param warnungen        Liste der zur??ckzugebenden {@link WvpWarnung}en.
	 */
	protected void validateVertrauenspersonNichtBewerber(final WvpVertrauensperson vertrauensperson, final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen) {
		// The whole check is off unless a subclass overrides the hook to return true.
		if (isValidateVertrauenspersonNichtBewerber()) {
			final WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();

			if (Objects.nonNull(anwenderDaten)) {
				final boolean isAufstellungsversammlungKontext = warnungKontext.getKontextArt().isAufstellungsversammlungKontext();
				// The person's data are resolved once for the context kind and reused for every
				// Bewerber compared below.
				final WvpPersonendaten vertrauenspersonPersonendaten = vertrauensperson.getPersonendaten(anwenderDaten, isAufstellungsversammlungKontext);
				List<WvpBewerber> bewerbende = new ArrayList<>();

				if (isAufstellungsversammlungKontext) {
					// The decision goes through getWahlDAO(), so an override of that getter
					// changes it. For a direct proposal only the elected Bewerber and
					// Ersatzbewerber count, each added only when non-null.
					if (getWahlDAO().isDirektwahlvorschlag()) {
						Optional.ofNullable(WvpAnwenderDatenUtil.getAufstellungsversammlungBewerberGewaehlt(anwenderDaten)).ifPresent(bewerbende::add);
						Optional.ofNullable(WvpAnwenderDatenUtil.getAufstellungsversammlungErsatzbewerberGewaehlt(anwenderDaten)).ifPresent(bewerbende::add);
					} else {
						// For other proposals, every Bewerber of the assembly is compared.
						bewerbende = WvpAnwenderDatenUtil.findBewerberInAufstellungsversammlung(anwenderDaten);
					}
				}

				// Written as a second if rather than an else. Because the flag is final, exactly
				// one of the two branches fills bewerbende.
				if (!isAufstellungsversammlungKontext) {
					bewerbende = WvpAnwenderDatenUtil.findBewerberInWahlvorschlag(anwenderDaten);
				}

				// The first match adds VERTRAUENSPERSON_IDENTISCH_MIT_BEWERBER and returns.
				// Example: with three Bewerber, a match on the second gives one warning, and the
				// third is never compared.
				for (final WvpBewerber bewerber : bewerbende) {
					final WvpPersonendaten bewerberPersonendaten = bewerber.getPersonendaten(anwenderDaten, isAufstellungsversammlungKontext);

					// Compares personal data through the two-argument isDublette, not the entity
					// overload used in the identity step.
					if (dublettenPruefer.isDublette(vertrauenspersonPersonendaten, bewerberPersonendaten)) {
						addWarnung(WvpWarnungDetail.VERTRAUENSPERSON_IDENTISCH_MIT_BEWERBER, warnungKontext, warnungen);
						return;
					}
				}
			}
		}
	}

	/**
	 * Ob die Vertrauensperson nicht identisch mit dem Bewerber in einem Wahlvorschlag sein darf.
	 *
	 * @return <code>true</code>, wenn die Nicht-Bewerber-Pr??fung durchgef??hrt werden soll
	 */
	protected boolean isValidateVertrauenspersonNichtBewerber() {
		// Default: the Bewerber comparison is disabled.
		return false;
	}

	/**
	 * <p>
	 * Validiert das Abstimmungsergebnis.
	 * </p>
	 *
	 * @param vertrauensperson {@link WvpVertrauensperson}.
	 * @param warnungKontext   {@link WvpWarnungKontext}.
	 * @param warnungen        Liste der zur??ckzugebenden {@link WvpWarnung}en.
	 */
	protected void validateAbstimmungsergebnis(final WvpVertrauensperson vertrauensperson, final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen) {
		// Vote results are checked only in assembly contexts, and only when the util reports them
		// as required. Otherwise this step adds nothing.
		if (warnungKontext.getKontextArt().isAufstellungsversammlungKontext() && abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired()) {
			// The helper gets separate details for a missing result and an incomplete one.
			addWarnungIfNotVollstaendig(vertrauensperson.getAbstimmungsergebnis(), WvpWarnungDetail.ABSTIMMUNGSERGEBNIS_FEHLT, WvpWarnungDetail.ABSTIMMUNGSERGEBNIS_UNVOLLSTAENDIG, warnungKontext, warnungen);
			// The result is compared with the number of eligible voters, which is null when no
			// user data exist. That null is passed on unchanged to AbstimmungsergebnisValidator.
			addWarnungIfTrue(abstimmungsergebnisValidator.isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(vertrauensperson.getAbstimmungsergebnis(), getAnzahlStimmberechtigterDerAufstellungsversammlung()), WvpWarnungDetail.ABSTIMMUNGSERGEBNIS_UEBERSTEIGT_ANZAHL_STIMMBERECHTIGTER, warnungKontext, warnungen);
		}
	}

	/**
	 * <p>
	 * Gibt die Anzahl der Stimmberechtigten der Aufstellungsversammlung zur??ck.
	 * </p>
	 *
	 * @return Anzahl der Stimmberechtigen
	 */
	private Integer getAnzahlStimmberechtigterDerAufstellungsversammlung() {
		// Read from the DAO each time, independently of the data passed to validate.
		final WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();

		if (Objects.nonNull(anwenderDaten)) {
			// The count is taken from the user data's Niederschrift.
			return anwenderDaten.getNiederschrift().getAnzahlStimmberechtigter();
		}

		// A null return signals that no user data are loaded.
		return null;
	}

	/**
	 * @return {@link WahlDAO}
	 */
	protected WahlDAO getWahlDAO() {
		// The direct-proposal decision in validateVertrauenspersonNichtBewerber uses this getter
		// rather than the field.
		return wahlDAO;
	}

}
