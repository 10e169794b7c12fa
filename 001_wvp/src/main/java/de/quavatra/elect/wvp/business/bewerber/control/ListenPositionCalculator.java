/*
 * Works out the number and kind of the next list position from DAO counts, scoped to the list held
 * in the session when one is selected and to all positions otherwise.
 */
package de.quavatra.elect.wvp.business.bewerber.control;

import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;

import jakarta.inject.Inject;

import java.io.Serializable;

public class ListenPositionCalculator implements Serializable {

	@Inject
	private transient WahlDAO wahlDAO;

	public long getNextPosition(AbstractBewerberDAO bewerberDAO, ListenSessionStore listenSessionStore) {

		if (listenSessionStore != null && listenSessionStore.isSelected()) {
			WvpListe liste = listenSessionStore.getListe();
			// Taking the larger of count and highest recorded position keeps the result past both:
			// 3 ids with highest position 5 gives 6, 4 ids with highest 2 gives 5.
			return Math.max(liste.getListenpositionenIds().size(),
					bewerberDAO.getMaxErfasstePosition(liste)) + 1;
		}
		return Math.max(bewerberDAO.countListenpositionen(), bewerberDAO.getMaxErfasstePosition()) + 1;
	}

	public WvpListenpositionArt getNextListenpositionArt(AbstractBewerberDAO bewerberDAO,
			ListenSessionStore listenSessionStore) {

		// Sobald die Nennungen der Bewerberpositionen die maximale Anzahl an
		// Listenpositionen erreichen, folgt ein Ersatzbewerber.
		WvpListenpositionArt listenpositionArt = WvpListenpositionArt.BEWERBER;
		if (wahlDAO.isMitMehrerenErsatzbewerbern()) {
			WvpListe liste = null;
			if (listenSessionStore != null && listenSessionStore.isSelected()) {
				liste = listenSessionStore.getListe();
			}
			// With no selected list, null is passed to the limit lookup; e.g. a limit of 10 turns
			// the kind to ERSATZ once nominations sum to 10, while 9 keeps BEWERBER.
			if (bewerberDAO.summiereNennungenVonBewerberpositionen() >= wahlDAO.getMaxAnzahlListenpositionen(liste)) {

				listenpositionArt = WvpListenpositionArt.ERSATZ;
			}
		}
		return listenpositionArt;
	}

}
