/*
 * Specializes the finalize view for Dutch elections. The finalize button is additionally disabled
 * when any current warning falls outside a fixed list of tolerated warning details. A custom hint
 * appears whenever any warning exists, and the deletion hint is never rendered.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

import java.util.Arrays;
import java.util.List;

@Specializes
@ViewScoped
@View(viewId = "/abgabe/finalisieren.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlFinalisierenView extends FinalisierenView {

	/**
	 * Warnings with these details do not block finalizing; any other detail does.
	 */
	private static final List<WvpWarnungDetail> ZUGELASSENE_WARNUNGEN = Arrays.asList(
			WvpWarnungDetail.ORT_NICHT_AUF_LISTE,
			WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_ORT_NICHT_AUF_LISTE,
			WvpWarnungDetail.POSTLEITZAHLFORMAT_FEHLERHAFT,
			WvpWarnungDetail.BEWERBER_ZU_JUNG,
			WvpWarnungDetail.BEWERBER_ZU_ALT,
			WvpWarnungDetail.FAMILIENNAME_ENTHAELT_KEINEN_GROSSBUCHSTABEN,
			WvpWarnungDetail.VORNAME_UNZULAESSIG,
			WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_UNZULAESSIG,
			WvpWarnungDetail.BEWERBER_MEHRFACH_AUF_LISTE,
			WvpWarnungDetail.ERSATZBEWERBER_MEHRFACH_AUF_LISTE,
			WvpWarnungDetail.VERTRAUENSPERSONEN_IDENTISCH,
			WvpWarnungDetail.ANLAGEN_UMZUGSERKLAERUNGEN_FEHLT,
			WvpWarnungDetail.ANLAGEN_UMZUGSERKLAERUNGEN_UNGLEICH_ANZAHL_BENOETIGT);

	public boolean hinweisZurLoeschungRendered() {
		return false;
	}

	@Override
	public boolean isBtnFinalisierenDisabled() {
		// Example: with only a BEWERBER_ZU_ALT warning, the outcome rests on the superclass.
		// Adding one warning whose detail is not listed disables the button regardless of the
		// superclass. An empty warning list never disables the button through this clause.
		return super.isBtnFinalisierenDisabled() || (getAnwenderDaten().getWarnungen().stream()
				.anyMatch(wvpWarnung -> !ZUGELASSENE_WARNUNGEN.contains(wvpWarnung.getWarnungDetail())));
	}

	public boolean isCustomHinweisRendered() {
		// Shows even when every present warning is a tolerated one.
		return !getAnwenderDaten().getWarnungen().isEmpty();
	}
}
