/*
 * Reads and changes the signer list held in the current user data, fetching that data from
 * AnwenderDatenDAO on every call instead of keeping it. persist either adds a signer or, if one
 * with the same id is stored, swaps it for the given object; on both paths it then stores the
 * signer's person data through PersonendatenDAO. deleteUnterzeichner first drops the warnings
 * bound to the signer's context, then removes the signer, and leaves the person data in place. The
 * injected DAOs are transient, so they are not part of serialized state.
 */
package de.quavatra.elect.wvp.business.wahlvorschlag.boundary;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class UnterzeichnerDAO implements Serializable {
    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;
    @Inject
    private transient PersonendatenDAO personendatenDAO;
    @Inject
	private transient WarnungDAO warnungDAO;

	public WvpAnwenderDaten getAnwenderDaten() {
		return anwenderDatenDAO.getAnwenderDaten();
	}

	/**
	 * Returns the list held in the user data itself, so replaceAll in persist changes the stored
	 * list directly.
	 */
	private List<WvpUnterzeichner> getUnterzeichnende() {
		return getAnwenderDaten().getWahlvorschlagsunterzeichnende();
	}

    public WvpUnterzeichner findUnterzeichnerById(String id) {
        return WvpAnwenderDatenUtil.findUnterzeichnerById(getUnterzeichnende(), id);
    }

    public boolean isUnterzeichnerMitPersonendatenIdVorhanden(String personendatenId) {
        return WvpAnwenderDatenUtil.isUnterzeichnerMitPersonendatenIdVorhanden(getUnterzeichnende(), personendatenId);
    }

	public void persist(WvpUnterzeichner unterzeichner) {
		if(unterzeichner == null) { return; }
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		/*
		 * Wir prüfen, ob der Unterzeichner bereits in anwenderDaten gespeichert ist.
		 * Wenn ja, tauschen wir das gecachte Objekt aus. Ansonsten fügen wir den
		 * Unterzeichner neu hinzu.
		 */
		WvpUnterzeichner unterzeichnerAttached = findUnterzeichnerById(unterzeichner.getId());
		if(unterzeichnerAttached == null) {
			// füge Unterzeichner hinzu
			addUnterzeichnerToAnwenderDaten(unterzeichner);
		} else {
			// tausche Unterzeichner im Cache gegen das neue Objekt aus.
		    getUnterzeichnende().replaceAll(unterzeichnerInAnwenderDaten -> {
		        // Only entries equal to the object found by id are replaced with the new instance.
		        // Every other entry is kept as it is.
		        return (unterzeichnerAttached.equals(unterzeichnerInAnwenderDaten)) ? unterzeichner : unterzeichnerInAnwenderDaten;
		    });
		}
		// enthaltene Personendaten speichern
		personendatenDAO.persist(unterzeichner.getPersonendaten(anwenderDaten, isAufstellungsversammlung()));
	}

    private void addUnterzeichnerToAnwenderDaten(WvpUnterzeichner unterzeichner) {
	    getAnwenderDaten().addWahlvorschlagsunterzeichner(unterzeichner);
	}

    public void deleteUnterzeichner(WvpUnterzeichner unterzeichner) {
        if(unterzeichner == null) { return; }
		/*
		 * 1. Warnungen zum Unterzeichner löschen.
		 */
		warnungDAO.removeWarnungenFuerKontexte(Collections.singleton(getWarnungKontextFuer(unterzeichner)));
		
		/*
		 * 2. Entferne Unterzeichner.
		 */
		removeUnterzeichnerFromAnwenderDaten(unterzeichner);
		// die Personendaten des Unterzeichners sind nicht zu löschen.
	}

	@Nullable
	private WvpWarnungKontext getWarnungKontextFuer(WvpUnterzeichner unterzeichner) {
	    if (unterzeichner == null) {
	    	return null;
		}
		return new WvpWarnungKontext(WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER, unterzeichner.getId());
	}

	private void removeUnterzeichnerFromAnwenderDaten(WvpUnterzeichner unterzeichner) {
	    getAnwenderDaten().removeWahlvorschlagsunterzeichner(unterzeichner);
	}

	private boolean isAufstellungsversammlung() {
		return false;
	}

}
