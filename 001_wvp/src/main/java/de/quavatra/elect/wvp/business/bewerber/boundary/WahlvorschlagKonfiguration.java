package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpListenEingabeArt;
import de.quavatra.elect.wvp.model.WvpWahl;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.List;

/**
 * By default both per-list flags are false and no signatories are required. The public and
 * protected methods can be overridden to change this.
 */
public class WahlvorschlagKonfiguration implements Serializable {

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	@Inject
	private transient WahlDAO wahlDAO;

	protected WvpAnwenderDaten getAnwenderDaten() {

		return anwenderDatenDAO.getAnwenderDaten();
	}

	protected WahlDAO getWahlDAO() {

		return wahlDAO;
	}

	/**
	 * Zurückgeliefert wird, ob sowohl Vertrauenspersonen als auch Angaben zu
	 * Anlagen je Liste erfasst werden und damit die Kachel Liste den
	 * Wahlvorschlag ersetzt.
	 *
	 * @return ob die Kachel Liste den Wahlvorschlag ersetzt
	 */
	public boolean isKachelListeErsetztWahlvorschlag() {

		// The && short-circuits, so anwenderDaten and the Wahl are only loaded when
		// Vertrauenspersonen are captured per list.
		return isVertrauenspersonenJeListeErfassen()
				&& isAngabenZuAnlagenJeListeErfassen(getAnwenderDaten(), getWahlDAO().getWahl());
	}

	/**
	 * Zurückgeliefert wird, ob Vertrauenspersonen je Liste statt nur im
	 * Wahlvorschlag selbst zu erfassen sind.
	 *
	 * @return Ob Vertrauenspersonen je Liste erfasst werden.
	 */
	public boolean isVertrauenspersonenJeListeErfassen() {

		return false;
	}

	/**
	 * Zurückgeliefert wird, ob die Angaben zu Anlagen je Liste statt nur im
	 * Wahlvorschlag selbst zu erfassen sind.
	 *
	 * @return Ob Angaben zu Anlagen je Liste erfasst werden.
	 */
	public boolean isAngabenZuAnlagenJeListeErfassen(WvpAnwenderDaten anwenderDaten, WvpWahl wahl) {

		return false;
	}

	/**
	 * Zurückgeliefert wird, ob der Modus Mehrere Listen verwendet wird. Dabei
	 * kann es sich auch um Wahlvorschlagsgebiete innerhalb eines Wahlgebietes
	 * handeln.
	 *
	 * @return ob Modus Mehrere Listen verwendet wird
	 */
	protected boolean isModusMehrereListen(WvpAnwenderDaten anwenderDaten, WvpWahl wahl) {

		// The single-list input modes are never multi-list modes, regardless of the configured
		// areas.
		WvpListenEingabeArt listenEingabeArt = anwenderDaten.getBasisdaten().getListenEingabeArt();
		if (listenEingabeArt == WvpListenEingabeArt.LISTE_FUER_EINEN_WAHLKREIS
				|| listenEingabeArt == WvpListenEingabeArt.LISTE_FUER_ALLE_WAHLKREISE) {

			return false;
		}
		// Otherwise the mode counts as multi-list only when the fixed Wahlgebiet has more than one
		// Wahlvorschlagsgebiet. Exactly one area yields false.
		WvpGebiet festgelegtesWahlgebiet = anwenderDaten.getFestgelegtesWahlgebiet(wahl.getGebiete());
		List<WvpGebiet> listengebiete = WahlDAO.ermittleWahlvorschlagsgebieteFuerWahlgebiet(festgelegtesWahlgebiet,
				wahl);
		return listengebiete.size() > 1;
	}

	/**
	 * Zurückgeliefert wird, ob die Unterzeichnenden des Wahlvorschlages erfasst
	 * werden.
	 *
	 * @return Ob Unterzeichnende zu erfassen sind.
	 */
	public boolean isWahlvorschlagsunterzeichnendeErfassen() {

		// With the default count of 0 this returns false.
		return getAnzahlWahlvorschlagsunterzeichnende() > 0;
	}

	/**
	 * Zurückgeliefert wird die Anzahl der für einen Wahlvorschlag zu erfassenden
	 * Unterzeichnenden.
	 *
	 * @return Anzahl der Unterzeichnenden.
	 */
	public int getAnzahlWahlvorschlagsunterzeichnende() {

		return 0;
	}

}
