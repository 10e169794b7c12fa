/*
 * Overrides two steps of the inherited plausibility check. Blanco lists whose first candidate is
 * identical get their own warnings ahead of the usual candidate checks. A missing deputy
 * Vertrauensperson raises no warning.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.List;

@Specializes
public class NlPlausibilitaetsPruefer extends PlausibilitaetsPruefer {

    @Inject
    private transient BlancoListenHabenIdentischenErstenBewerberValidator blancoListenHabenIdentischenErstenBewerberValidator;

    @Override
    protected void pruefeBereichBewerber(
            final WvpAnwenderDaten anwenderDaten,
            final List<WvpWarnung> warnungen,
            final List<WvpWarnungKontext> warnungKontexte,
            final WvpWarnungKontextArt warnungKontextArtListenpostion,
            final WvpWarnungKontextArt warnungKontextArtBewerber,
            final AbstractBewerberDAO bewerberDAO) {
        // The blanco-list warnings are added before the super call, so they come first in the
        // list, ahead of the inherited candidate warnings.
        warnungen.addAll(blancoListenHabenIdentischenErstenBewerberValidator.validate(anwenderDaten));
        super.pruefeBereichBewerber(anwenderDaten, warnungen, warnungKontexte, warnungKontextArtListenpostion,
                warnungKontextArtBewerber, bewerberDAO);
    }

    /**
     * The body is empty, so warnungen is left unchanged whatever the deputy list holds, including
     * an empty list.
     */
    protected void addWarnungFuerFehlendeStellvertretendeVertrauensperson(
            final List<WvpVertrauensperson> stellvertretendeVertrauenspersonen,
            final WvpAnwenderDaten anwenderDaten,
            final List<WvpWarnung> warnungen) {
        // Keine Warnung bei fehlender stellvertretender Vertrauensperson
    }

}
