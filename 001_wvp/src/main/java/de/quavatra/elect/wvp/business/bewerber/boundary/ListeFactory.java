/*
 * Creates new WvpListe objects. create asks WahlvorschlagKonfiguration whether trustees and
 * attachment details are kept per list and, for each that is, seeds an empty container; the
 * attachment check reads the current user data and election from the DAOs on every call.
 */
package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;

public class ListeFactory implements Serializable {

	@Inject
	private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	@Inject
	private transient WahlDAO wahlDAO;

	public WvpListe create() {

		WvpListe liste = new WvpListe();
		if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
			liste.setVertrauenspersonIds(new ArrayList<>());
		}
		if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDatenDAO.getAnwenderDaten(),
				wahlDAO.getWahl())) {
			liste.setAngabenZuAnlagen(new WvpAngabenZuAnlagen());
		}
		return liste;
	}

	/**
	 * Skips the configuration checks, so no containers are seeded.
	 */
	public WvpListe createFuerAufstellungsversammlung() {

		return new WvpListe();
	}

}
