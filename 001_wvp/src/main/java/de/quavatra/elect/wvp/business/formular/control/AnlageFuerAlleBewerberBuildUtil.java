/*
 * Feeds candidates to a consumer for building one form each, or calls it once with null when there
 * are no list positions or no candidate passes the filter. getBewerberFuerExport picks the
 * candidates and sets their transient personal data before they reach the consumer.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AnlageFuerAlleBewerberBuildUtil {
    public static void buildPdf(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter,
        ConsumerThrowingIOException<WvpBewerber> addPdfFunction) throws IOException {
        // The assembly is read only when the user data has no list positions of its own, and it
        // must then be non-null. If both position lists are empty, no candidate lookup is done at
        // all.
        if (anwenderDaten.getListenpositionen().isEmpty() && anwenderDaten.getAufstellungsversammlung().getListenpositionen().isEmpty()) {
            addPdfFunction.accept(null);
        } else {
            boolean documentIsEmpty = true;
            List<WvpBewerber> bewerberGefiltert = getBewerberFuerExport(anwenderDaten, bewerberFilter);

            for (WvpBewerber bewerber : bewerberGefiltert) {
                addPdfFunction.accept(bewerber);
                documentIsEmpty = false;
            }
            // Reached when candidates exist but the filter rejects all of them.
            if (documentIsEmpty) {
                addPdfFunction.accept(null);
            }
        }
    }

    /**
     * Takes the candidates of the Wahlvorschlag and falls back to those of the
     * Aufstellungsversammlung only when that list is empty. The flag records which source was
     * used.
     */
    public static List<WvpBewerber> getBewerberFuerExport(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
        List<WvpBewerber> alleBewerber = WvpAnwenderDatenUtil.findBewerberInWahlvorschlag(anwenderDaten);
        boolean isBewerberInAufstellungsversammlung;
        if (alleBewerber.isEmpty()) {
            alleBewerber = WvpAnwenderDatenUtil.findBewerberInAufstellungsversammlung(anwenderDaten);
            isBewerberInAufstellungsversammlung = true;
        } else {
            isBewerberInAufstellungsversammlung = false;
        }
        // The lambda below needs an effectively final copy of the flag.
        final boolean finalIsBewerberInAufstellungsversammlung = isBewerberInAufstellungsversammlung;
        // peek runs only for candidates that pass the filter, and it runs during collect, so each
        // returned candidate has had findAndSetPersonendatenTransient called with the source flag.
        return alleBewerber.stream()
            .filter(bewerberFilter)
            .peek(bewerber -> bewerber.findAndSetPersonendatenTransient(anwenderDaten, finalIsBewerberInAufstellungsversammlung))
            .collect(Collectors.toList());
    }
}
