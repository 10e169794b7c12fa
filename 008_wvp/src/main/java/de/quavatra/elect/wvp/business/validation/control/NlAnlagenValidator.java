package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import jakarta.enterprise.inject.Specializes;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * NL-Implementierung der Prüfung der Angaben zu Anlagen: Umzugserklärung (OSV1-1).
 */
@Specializes
public class NlAnlagenValidator extends AnlagenValidator {

	private static final long serialVersionUID = 1L;

	/** Wahlen, bei denen ein Bewerber im Wahlgebiet wohnen muss und daher eine Umzugserklärung abgeben kann. */
	private static final Set<NlWvpWahlart> WAHLEN_MIT_UMZUGSERKLAERUNG = EnumSet.of(NlWvpWahlart.PROVINCIALE_STATEN,
			NlWvpWahlart.GEMEENTERAAD, NlWvpWahlart.EILANDSRAAD, NlWvpWahlart.BESTUURSCOMMISSIE, NlWvpWahlart.WATERSCHAP);

	/**
	 * @param wahl Wahl
	 * @return <code>true</code>, wenn bei der Wahl Umzugserklärungen (OSV1-1) abgegeben werden
	 */
	public boolean isUmzugserklaerungRelevant(final WvpWahl wahl) {
		// A missing Wahl means no Umzugserklärung is relevant.
		return wahl != null && WAHLEN_MIT_UMZUGSERKLAERUNG.contains(NlWvpWahlart.valueOf(wahl));
	}

	/**
	 * @param anwenderDaten Anwenderdaten
	 * @return <code>true</code>, wenn mindestens ein Bewerber eine Umzugserklärung abgibt
	 */
	public boolean isBewerberMitUmzugserklaerungVorhanden(final WvpAnwenderDaten anwenderDaten) {
		// Every bewerber who submits an Umzugserklärung is counted.
		return countBewerberMitUmzugserklaerung(anwenderDaten, bewerber -> true) > 0;
	}

	@Override
	protected void validateAnzahlUmzugserklaerungen(final WvpAngabenZuAnlagen angabenZuAnlagen,
			final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen, final WvpAnwenderDaten anwenderDaten) {
		// For Wahlen outside WAHLEN_MIT_UMZUGSERKLAERUNG, no warning is raised in either
		// direction.
		if (!isUmzugserklaerungRelevant(wahlDAO.getWahl())) {
			return;
		}
		final boolean benoetigt = isBewerberMitUmzugserklaerungVorhanden(anwenderDaten);
		// The two warnings exclude each other. One is raised when an Umzugserklärung is needed but
		// not stated, the other when it is stated but no bewerber needs one.
		addWarnungIfTrue(benoetigt && !angabenZuAnlagen.isMitUmzugserklaerung(),
				WvpWarnungDetail.ANLAGEN_UMZUGSERKLAERUNGEN_FEHLT, warnungKontext, warnungen);
		addWarnungIfTrue(!benoetigt && angabenZuAnlagen.isMitUmzugserklaerung(),
				WvpWarnungDetail.ANLAGEN_UMZUGSERKLAERUNGEN_UNGLEICH_ANZAHL_BENOETIGT, warnungKontext, warnungen);
	}
}
