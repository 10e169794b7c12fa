/*
 * Returns an empty result unless a Wahlvorschlagart is set, it is ohne Kennwort, and there are at
 * least two lists. The reference candidate comes from the first position of the first list. Each
 * list is then checked against it, including the first list, which matches itself. Example: lists
 * A and B start with candidate b1 and list C starts with b2, so the only warning concerns C's
 * first position.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Bei Listen ohne Kennwort (blanco) werden mehrere Listen über den ersten Bewerber als zusammengehörig erkannt:
 * alle Listen müssen denselben ersten Bewerber haben. Jede Liste mit einem anderen ersten Bewerber als die erste
 * Liste erhält eine Warnung an ihrer ersten Position.
 */
@ApplicationScoped
public class BlancoListenHabenIdentischenErstenBewerberValidator {

	public Collection<WvpWarnung> validate(final WvpAnwenderDaten anwenderDaten) {
		final List<WvpWarnung> warnungen = new ArrayList<>();
		// The null check on the Wahlvorschlagart must come first, because the second condition
		// calls a method on it.
		if (anwenderDaten.getBasisdaten().getWahlvorschlagArt() == null
				|| !anwenderDaten.getBasisdaten().getWahlvorschlagArt().isOhneKennwort()
				|| anwenderDaten.getListen().size() < 2) {
			return warnungen;
		}
		final WvpListenposition ersteDerErstenListe = findeErstePosition(anwenderDaten, anwenderDaten.getListen().getFirst());
		// If the first list has no resolvable first position, the reference ID is null. Every list
		// whose first position has a non-null candidate ID then gets a warning.
		final String ersterBewerberId = ersteDerErstenListe == null ? null : ersteDerErstenListe.getBewerberId();
		for (final WvpListe liste : anwenderDaten.getListen()) {
			final WvpListenposition erste = findeErstePosition(anwenderDaten, liste);
			// A list without a resolvable first position is skipped and never warned about.
			if (erste != null && !Objects.equals(ersterBewerberId, erste.getBewerberId())) {
				// The warning context is the position's ID together with the ID of the list it
				// belongs to.
				warnungen.add(new WvpWarnung(new WvpWarnungKontext(WvpWarnungKontextArt.LISTENPOSITION, erste.getId(),
						liste.getId()), WvpWarnungDetail.BEWERBER_NICHT_IDENTISCH));
			}
		}
		return warnungen;
	}

	/**
	 * Returns null for a list with no position IDs, or when the first ID resolves to no position,
	 * because the empty Optional falls through to orElse.
	 */
	private static WvpListenposition findeErstePosition(final WvpAnwenderDaten anwenderDaten, final WvpListe liste) {
		return liste.getListenpositionenIds().stream()
				.findFirst()
				.map(id -> WvpAnwenderDatenUtil.findListenpositionById(anwenderDaten, id))
				.orElse(null);
	}
}
