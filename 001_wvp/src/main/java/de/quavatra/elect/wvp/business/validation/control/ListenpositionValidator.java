/*
 * Checks one list position (Listenposition) and, through separate public methods, the lists as a
 * whole, returning warnings in a list instead of throwing. validate runs numbering and nomination
 * checks and vote-result checks (vote results only in the Aufstellungsversammlung context). It
 * then checks candidates and trust persons, and, outside that context, compares the position and
 * its candidates' personal data with what the Aufstellungsversammlung recorded. The list-level
 * methods check emptiness and minimum and maximum counts per list, or over all positions when no
 * lists exist. The context kind picks which DAO supplies lists and positions, and election limits
 * come from WahlDAO through overridable getters.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpPersonendatenHistorie;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.validation.NennungenValidator;
import de.quavatra.elect.wvp.presentation.validation.PositionValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The injected collaborators are transient, so Java serialization skips them and only the
 * non-transient state of the validator is written.
 */
public class ListenpositionValidator extends AbstractValidator implements WvpEntityValidator<WvpListenposition>,
		Serializable {

	@Inject
	private transient PositionValidator positionValidator;

	@Inject
	private transient NennungenValidator nennungenValidator;

	@Inject
	protected transient BewerberDAO bewerberDAO;

	@Inject
	private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	@Inject
	protected transient WahlDAO wahlDAO;

	@Inject
	private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;

	@Inject
	private transient VertrauenspersonValidator vertrauenspersonValidator;

	@Inject
	private transient AbweichungZurAufstellungsversammlungPruefer abweichungZurAufstellungsversammlungPruefer;

	@Inject
	private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

	/**
	 * Warnings tied to this position use the given context, while checks that concern the whole
	 * position set report in a context built only from the context kind.
	 */
	@Override
	public List<WvpWarnung> validate(final WvpListenposition listenposition, final WvpWarnungKontext warnungKontext,
			final WvpAnwenderDaten anwenderDaten) {
		final List<WvpWarnung> warnungen = new ArrayList<>();

		// Built from the kind alone, so warnings such as a missing position or too many
		// Ersatzbewerber are not tied to this position's identifiers.
		final WvpWarnungKontext warnungKontextAllgemein = new WvpWarnungKontext(warnungKontext.getKontextArt());
		validateMaxAnzahlErsatzbewerber(listenposition, warnungKontextAllgemein, warnungen);

		if (listenposition.getPosition() == null) {
			warnungen.add(new WvpWarnung(warnungKontextAllgemein, WvpWarnungDetail.POSITION_FEHLT));
		}
		if (positionValidator.isPositionMehrfachVerwendet(listenposition.getPosition(), listenposition.getId(),
				warnungKontext.getKontextArt())) {
			warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.POSITION_MEHRFACH_VERWENDET));
		}
		if (positionValidator.isPositionNichtFortlaufend(listenposition.getPosition(), listenposition.getId(),
				listenposition.getArt(), warnungKontext.getKontextArt())) {
			warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.POSITION_NICHT_FORTLAUFEND));
		}
		if (nennungenValidator.isAnzahlNennungenNichtAbsteigend(listenposition.getNennungen(),
				listenposition.getId(), listenposition.getPosition(), listenposition.getArt(),
				warnungKontext.getKontextArt())) {
			warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.NENNUNGEN_NICHT_ABSTEIGEND));
		}

		// Nennungen/Stimmen/Stimmenverhältnis
		if (warnungKontext.getKontextArt().isAufstellungsversammlungKontext()) {
			// Vote results exist only for the Aufstellungsversammlung, so this check is skipped in
			// every other context.
			validateNennungenStimmenOderStimmenverhaeltnis(listenposition, warnungKontext, warnungKontextAllgemein,
					warnungen);
		}

		// Bewerber
		if (listenposition.getBewerberId() == null) {
			// A missing candidate is only reported when the election is not a Direktwahlvorschlag.
			addWarnungIfTrue(!isDirektwahlvorschlag(), WvpWarnungDetail.BEWERBER_FEHLT, warnungKontext, warnungen);
		} else {
			// Bewerber und Ersatzbewerber identisch?
			if (listenposition.getBewerberId().equals(listenposition.getErsatzbewerberId())) {
				addWarnungIfTrue(!isDirektwahlvorschlag(), WvpWarnungDetail.BEWERBER_UND_ERSATZBEWERBER_IDENTISCH,
						warnungKontext, warnungen);
			}
		}

		// Vertrauenspersonen
		if (listenposition.isVertrauenspersonErfasst()) {
			// Trust-person ids are resolved against the pool of the current context: the
			// Aufstellungsversammlung's own persons there, the user data's persons otherwise.
			List<WvpVertrauensperson> alleVertrauenspersonen;
			if (warnungKontext.getKontextArt().isAufstellungsversammlungKontext()) {
				alleVertrauenspersonen = anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen();
			} else {
				alleVertrauenspersonen = anwenderDaten.getVertrauenspersonen();
			}
			for (final WvpVertrauensperson vertrauensperson : listenposition.getVertrauenspersonenIds().stream()
					.map(vertrauenspersonId -> WvpAnwenderDatenUtil.findVertrauenspersonById(alleVertrauenspersonen,
							vertrauenspersonId))
					.collect(Collectors.toList())) {
				// Only whether the person validator found anything matters; its detailed warnings
				// are not added, and each faulty person yields one "incomplete" warning whose
				// detail comes from the person's kind.
				addWarnungIfFalse(
						vertrauenspersonValidator.validate(vertrauensperson, warnungKontext, anwenderDaten).isEmpty(),
						vertrauensperson.getVertrauenspersonArt().getWvpWarnungDetailPersonUnvollstaendig(),
						warnungKontext, warnungen);
			}
		}

		// Abweichungen zur Aufstellungsversammlung prüfen
		if (!warnungKontext.getKontextArt().isAufstellungsversammlungKontext()
				&& aufstellungsversammlungKonfiguration.isBewerberErfassen()
				&& anwenderDaten.getAufstellungsversammlungErfassungArt().isErfassen()) {
			// This block runs only outside the Aufstellungsversammlung context, when the
			// configuration captures candidates and the user data's capture kind is Erfassen. The
			// position comparison is skipped for a Direktwahlvorschlag, but the personal-data
			// history checks below still run.
			if (!isDirektwahlvorschlag()) {
				// Abweichung Listenposition
				final int listenpositionIndex = anwenderDaten.getListenpositionen().indexOf(listenposition);
				final List<WvpListenposition> aufstellungsversammlungListenpositionen = anwenderDaten
						.getAufstellungsversammlung().getListenpositionen();
				// If the Aufstellungsversammlung holds fewer entries (e.g. size 2 and index 2),
				// there is no counterpart and the "missing" warning is added instead of a
				// comparison.
				final WvpListenposition listenpositionAufstellungsversammlung = aufstellungsversammlungListenpositionen
						.size() > listenpositionIndex ? aufstellungsversammlungListenpositionen.get(listenpositionIndex)
								: null;
				if (listenpositionAufstellungsversammlung == null) {
					warnungen.add(new WvpWarnung(warnungKontext,
							WvpWarnungDetail.LISTENPOSITION_FEHLT_IN_AUFSTELLUNGSVERSAMMLUNG));
				} else if (abweichungZurAufstellungsversammlungPruefer.isUnterschiedlich(
						listenpositionAufstellungsversammlung, listenposition, anwenderDaten)) {
					warnungen.add(new WvpWarnung(warnungKontext,
							WvpWarnungDetail.LISTENPOSITION_WEICHT_VON_AUFSTELLUNGSVERSAMMLUNG_AB));
				}
			}

			// Abweichungen dieses Bewerbers (inkl. Ersatzbewerber) in der Personendatenhistorie
			// der Aufstellungsversammlung
			if (listenposition.isBewerberErfasst()) {
				// Bewerber and Ersatzbewerber are checked separately, so one position can add up
				// to two history warnings.
				addWarnungIfAbweichendePersonendatenHistorieVorhanden(listenposition.getBewerberId(), anwenderDaten,
						warnungen);
			}
			if (listenposition.isErsatzbewerberErfasst()) {
				addWarnungIfAbweichendePersonendatenHistorieVorhanden(listenposition.getErsatzbewerberId(),
						anwenderDaten, warnungen);
			}
		}

		return warnungen;
	}

	/**
	 * The warning is attached to a BEWERBER context carrying the candidate id, not to the
	 * position. An unknown candidate resolves to a null personal-data id, which is passed to both
	 * lookups. A warning is added only when a history entry exists and differs from the current
	 * personal data, so having no history means no warning.
	 */
	private void addWarnungIfAbweichendePersonendatenHistorieVorhanden(final String bewerberId,
			final WvpAnwenderDaten anwenderDaten, final List<WvpWarnung> warnungen) {
		final WvpWarnungKontext bewerberWarnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER,
				bewerberId);
		final String bewerberPersonendatenId = Optional.ofNullable(WvpAnwenderDatenUtil.findBewerberById(anwenderDaten, bewerberId))
				.map(WvpBewerber::getPersonendatenId)
				.orElse(null);
		final WvpPersonendaten bewerberPersonendaten = anwenderDaten
				.getPersonendatenById(bewerberPersonendatenId);
		final WvpPersonendatenHistorie bewerberPersonendatenHistorie = anwenderDaten
				.getAufstellungsversammlung().getPersonendatenHistorieById(bewerberPersonendatenId);
		addWarnungIfTrue(bewerberPersonendatenHistorie != null && abweichungZurAufstellungsversammlungPruefer
						.isUnterschiedlich(bewerberPersonendatenHistorie, bewerberPersonendaten),
				WvpWarnungDetail.ABWEICHENDE_PERSONENDATENHISTORIE_VORHANDEN, bewerberWarnungKontext, warnungen);
	}

	/**
	 * Liste darf nicht leer sein in W-Modus bzw. AW-Modus.
	 *
	 * @param anwenderDaten                Anwenderdaten
	 * @param warnungKontextAllgemein Warnungkontext
	 * @return Warnungen
	 */
	public List<WvpWarnung> validateListeNichtLeer(final WvpAnwenderDaten anwenderDaten,
			final WvpWarnungKontext warnungKontextAllgemein) {
		// In the Aufstellungsversammlung context no lists are loaded, so the position-based branch
		// below always applies there. Otherwise the lists come from the regular bewerberDAO field.
		final List<WvpWarnung> warnungen = new ArrayList<>();

		// Starts empty so that the Aufstellungsversammlung context, which never fills it, falls
		// through to the position-based check.
		List<WvpListe> listen = new ArrayList<>();
		List<WvpListenposition> listenpositionen;
		if (warnungKontextAllgemein.getKontextArt().isAufstellungsversammlungKontext()) {
			listenpositionen = anwenderDaten.getAufstellungsversammlung().getListenpositionen();
		} else {
			listen = bewerberDAO.findAllListen();
			listenpositionen = anwenderDaten.getListenpositionen();
		}
		if (listen.isEmpty()) {
			// Without lists, one LISTE_LEER warning is added unless at least one position is not
			// blank, so an all-blank or empty position list counts as empty.
			addWarnungIfFalse(listenpositionen.stream().anyMatch(listenposition -> !listenposition.isBlank()),
					WvpWarnungDetail.LISTE_LEER, warnungKontextAllgemein, warnungen);
		} else {
			for (final WvpListe liste : listen) {
				// Each list gets its own context carrying its id, so an empty list is reported per
				// list rather than once overall.
				final WvpWarnungKontext warnungKontextListe = new WvpWarnungKontext(
						warnungKontextAllgemein.getKontextArt(), null, liste.getId());
				addWarnungIfTrue(liste.getListenpositionenIds().isEmpty(), WvpWarnungDetail.LISTE_LEER,
						warnungKontextListe, warnungen);
			}
		}

		return warnungen;
	}

	/**
	 * The DAO depends on the context kind. Without lists, all positions are checked together with
	 * a null list and the general context. Otherwise each list is checked on its own positions.
	 * Because the loop runs over the same list, only one of the two paths does any work.
	 */
	public List<WvpWarnung> validateMinAnzahlListenpositionen(final WvpAnwenderDaten anwenderDaten,
			final WvpWarnungKontext warnungKontextAllgemein) {
		final List<WvpWarnung> warnungen = new ArrayList<>();

		final AbstractBewerberDAO bewerberDAO = getBewerberDAO(warnungKontextAllgemein.getKontextArt());

		final List<WvpListe> listen = bewerberDAO.findAllListen();
		final List<WvpListenposition> listenpositionen = bewerberDAO.findAllListenpositionen();
		if (listen.isEmpty()) {
			validateMinAnzahlListenpositionen(null, listenpositionen, anwenderDaten, warnungKontextAllgemein,
					warnungen);
		}
		for (final WvpListe liste : listen) {
			// A position belongs to a list when its id appears in the list's position ids, so once
			// lists exist, positions in no list are counted nowhere.
			final List<WvpListenposition> listenpositionenAufListe = listenpositionen.stream()
					.filter(listenposition -> liste.getListenpositionenIds().contains(listenposition.getId()))
					.collect(Collectors.toList());
			final WvpWarnungKontext warnungKontextListe = new WvpWarnungKontext(
					warnungKontextAllgemein.getKontextArt(), null, liste.getId());
			validateMinAnzahlListenpositionen(liste, listenpositionenAufListe, anwenderDaten, warnungKontextListe,
					warnungen);
		}

		return warnungen;
	}

	private void validateMinAnzahlListenpositionen(final WvpListe liste,
			final List<WvpListenposition> listenpositionen, final WvpAnwenderDaten anwenderDaten,
			final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen) {
		final long minAnzahlListenpositionen = getMinAnzahlListenpositionen(liste);
		// Only positions with a captured candidate count. For example, a minimum of 5 with 3 such
		// positions adds a warning carrying a shortfall of 2.
		long anzahlListenpositionenMitBewerbern = listenpositionen.stream()
				.filter(WvpListenposition::isBewerberErfasst).count();
		if (anzahlListenpositionenMitBewerbern < minAnzahlListenpositionen) {
			final long differenz = minAnzahlListenpositionen - anzahlListenpositionenMitBewerbern;
			warnungen.add(new WvpWarnung(warnungKontext,
					WvpWarnungDetail.MIN_ANZAHL_LISTENPOSITIONEN_UNTERSCHRITTEN, differenz));
		}
	}

	/**
	 * Same per-list split as the minimum check, but each list, or the list-less case, is checked
	 * only when isValidiereMaxAnzahlBewerber accepts its maximum.
	 */
	public List<WvpWarnung> validateMaxAnzahlListenpositionen(final WvpAnwenderDaten anwenderDaten,
			final WvpWarnungKontext warnungKontextAllgemein) {
		final List<WvpWarnung> warnungen = new ArrayList<>();

		final AbstractBewerberDAO bewerberDAO = getBewerberDAO(warnungKontextAllgemein.getKontextArt());
		final List<WvpListe> listen = bewerberDAO.findAllListen();
		final List<WvpListenposition> listenpositionen = bewerberDAO.findAllListenpositionen();
		if (listen.isEmpty()
				&& isValidiereMaxAnzahlBewerber(getMaxAnzahlListenpositionen(null, anwenderDaten),
						warnungKontextAllgemein)) {
			validateMaxAnzahlListenpositionen(null, listenpositionen, anwenderDaten, warnungKontextAllgemein,
					warnungen);
		}
		for (final WvpListe liste : listen) {
			if (isValidiereMaxAnzahlBewerber(getMaxAnzahlListenpositionen(liste, anwenderDaten),
					warnungKontextAllgemein)) {
				final List<WvpListenposition> listenpositionenAufListe = listenpositionen.stream()
						.filter(listenposition -> liste.getListenpositionenIds().contains(listenposition.getId()))
						.collect(Collectors.toList());
				final WvpWarnungKontext warnungKontextListe = new WvpWarnungKontext(
						warnungKontextAllgemein.getKontextArt(), null, liste.getId());
				validateMaxAnzahlListenpositionen(liste, listenpositionenAufListe, anwenderDaten,
						warnungKontextListe, warnungen);
			}
		}

		return warnungen;
	}

	private void validateMaxAnzahlListenpositionen(final WvpListe liste,
			final List<WvpListenposition> listenpositionen, final WvpAnwenderDaten anwenderDaten,
			final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen) {
		final long maxAnzahlListenpositionen = getMaxAnzahlListenpositionen(liste, anwenderDaten);
		// The maximum is compared with the sum of nominations, not with the number of positions.
		// For example, a maximum of 10 and a sum of 12 gives an excess of 2. The DAO is picked
		// again from this context's kind, which the list contexts copy from the general one.
		final long summeNennungenVonBewerberpositionen = getBewerberDAO(warnungKontext.getKontextArt())
				.summiereNennungenVonBewerberpositionen(listenpositionen);
		if (summeNennungenVonBewerberpositionen > maxAnzahlListenpositionen) {
			WvpWarnungDetail warnungDetail = getWarnungDetailMaxAnzahlListenpositionenUeberschritten(anwenderDaten);
			// For elections with multiple nominations, the overridable default detail is replaced
			// by the nomination-specific one.
			if (isWahlMitMehrfachnennungen()) {
				warnungDetail = WvpWarnungDetail.MAX_ANZAHL_NENNUNGEN_UEBERSCHRITTEN;
			}
			final long differenz = summeNennungenVonBewerberpositionen - maxAnzahlListenpositionen;
			warnungen.add(
					new WvpWarnung(warnungKontext, warnungDetail, differenz));
		}
	}

	/**
	 * Delegates to WahlDAO. Callers pass a null list when no lists exist.
	 */
	public long getMinAnzahlListenpositionen(final WvpListe liste) {
		return getWahlDAO().getMinAnzahlListenpositionen(liste);
	}

	/**
	 * Delegates to WahlDAO with the list only. Callers pass null when no lists exist.
	 */
	public long getMaxAnzahlListenpositionen(final WvpListe liste, final WvpAnwenderDaten anwenderDaten) {
		return getWahlDAO().getMaxAnzahlListenpositionen(liste);
	}

	/**
	 * Protected and given the user data, so a subclass can choose a different detail for an
	 * exceeded maximum.
	 */
	protected WvpWarnungDetail getWarnungDetailMaxAnzahlListenpositionenUeberschritten(
			final WvpAnwenderDaten anwenderDaten) {
		return WvpWarnungDetail.MAX_ANZAHL_LISTENPOSITIONEN_UEBERSCHRITTEN;
	}

	/**
	 * A negative maximum such as -1 disables the check everywhere. Outside the
	 * Aufstellungsversammlung context any maximum from 0 up is checked. Inside it, the maximum
	 * must exceed 1 and a vote result must be required for the user data loaded from
	 * anwenderDatenDAO, not for data passed by a caller. For example, a maximum of 1 in that
	 * context skips the check.
	 */
	protected boolean isValidiereMaxAnzahlBewerber(final long maxAnzahlBewerber,
			final WvpWarnungKontext warnungKontext) {
		return maxAnzahlBewerber > -1
				&& (!warnungKontext.getKontextArt().isAufstellungsversammlungKontext()
				|| (maxAnzahlBewerber > 1 && abstimmungsergebnisseValidationUtil
						.isAbstimmungsergebnisRequired(anwenderDatenDAO.getAnwenderDaten())));
	}

	/**
	 * Gibt {@code true} zurück, wenn es sich um eine Wahl mit Mehrfachnennungen handelt.
	 *
	 * @return {@code true}, wenn es sich um eine Wahl mit Mehrfachnennungen handelt
	 */
	private boolean isWahlMitMehrfachnennungen() {
		// When no election is loaded, it counts as one without multiple nominations.
		final WvpWahl wahl = getWahlDAO().getWahl();
		return Objects.nonNull(wahl) && wahl.isWahlMitMehrfachnennungen();
	}

	protected void validateMaxAnzahlErsatzbewerber(final WvpListenposition listenposition,
												   final WvpWarnungKontext warnungKontextAllgemein, final List<WvpWarnung> warnungen) {

		// Runs only for Ersatzpositionen or positions with an Ersatzbewerber, but counts every
		// Ersatzbewerber through the DAO. Each such position therefore adds the same warning: a
		// maximum of 3 and a count of 5 gives an excess of 2 on every qualifying position.
		if (listenposition.isErsatzpositionOderMitErsatzbewerber()) {
			final long maxAnzahlErsatzbewerber = getMaxAnzahlErsatzbewerber();
			if (isValidiereMaxAnzahlBewerber(maxAnzahlErsatzbewerber, warnungKontextAllgemein)) {
				final long anzahlErsatzbewerber = getBewerberDAO(warnungKontextAllgemein.getKontextArt())
						.countErsatzbewerber();
				if (anzahlErsatzbewerber > maxAnzahlErsatzbewerber) {
					final long differenz = anzahlErsatzbewerber - maxAnzahlErsatzbewerber;
					warnungen.add(new WvpWarnung(warnungKontextAllgemein,
							WvpWarnungDetail.MAX_ANZAHL_ERSATZBEWERBER_UEBERSCHRITTEN, differenz));
				}
			}
		}
	}

	private long getMaxAnzahlErsatzbewerber() {
		return getWahlDAO().getMaxAnzahlErsatzbewerber();
	}

	protected void validateNennungenStimmenOderStimmenverhaeltnis(final WvpListenposition listenposition,
			final WvpWarnungKontext warnungKontext, final WvpWarnungKontext warnungKontextAllgemein,
			final List<WvpWarnung> warnungen) {

		// Pruefe nur bei mehr als einer Nennung und wenn ein Abstimmungsergebnis erforderlich ist
		if (listenposition.getAnzahlNennungen() > 1
				&& abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired()) {
			WvpWarnungKontext warnungKontextZuVerwenden = warnungKontext;
			// These defaults give a per-position warning. addWarnungIfBlank adds the warning only
			// when the position's nominations/votes/ratio value is blank.
			WvpWarnungDetail warnungDetail = WvpWarnungDetail.NENNUNGEN_STIMMEN_ODER_STIMMENVERHAELTNIS_FEHLT;
			// Nur eine Warnung im allgemeinen Kontext, falls alle Listenpositionen der
			// Aufstellungsversammlung ohne Abstimmungsergebnis sind.
			if (abstimmungsergebnisseValidationUtil
					.isAlleListenpositionenAufstellungsversammlungOhneAbstimmungsergebnis()) {
				warnungKontextZuVerwenden = warnungKontextAllgemein;
				warnungDetail = WvpWarnungDetail.NENNUNGEN_STIMMEN_ODER_STIMMENVERHAELTNISSE_FEHLEN;
			}
			addWarnungIfBlank(listenposition.getNennungenStimmenOderStimmenverhaeltnis(), warnungDetail,
					warnungKontextZuVerwenden, warnungen);
		}
	}

	public boolean isDirektwahlvorschlag() {
		return getWahlDAO().isDirektwahlvorschlag();
	}

	/**
	 * Aufstellungsversammlung context kinds read their candidates, lists and positions from the
	 * Aufstellungsversammlung DAO, and all other kinds from the regular one.
	 */
	private AbstractBewerberDAO getBewerberDAO(final WvpWarnungKontextArt warnungKontextArtBewerber) {
		if (warnungKontextArtBewerber.isAufstellungsversammlungKontext()) {
			return aufstellungsversammlungBewerberDAO;
		}

		return bewerberDAO;
	}

	/**
	 * Every election limit and election flag in this class is read through this protected
	 * accessor, so a subclass can supply a different WahlDAO in one place.
	 */
	protected WahlDAO getWahlDAO() {
		return wahlDAO;
	}

}
