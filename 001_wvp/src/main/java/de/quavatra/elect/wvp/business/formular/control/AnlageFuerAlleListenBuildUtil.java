/*
 * Calls the consumer once for each list in the user data that passes the filter, in stream order.
 * If no list matches, it calls the consumer once with null.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AnlageFuerAlleListenBuildUtil {
    public static void buildPdf(WvpAnwenderDaten anwenderDaten,
        Predicate<WvpListe> isBearbeitbarAndHasNoListenpositionFilter,
        ConsumerThrowingIOException<WvpListe> addPdfFunction) throws IOException {
        boolean documentIsEmpty = true;
        List<WvpListe> alleBearbeitbareListen = anwenderDaten.getListen().stream()
            .filter(isBearbeitbarAndHasNoListenpositionFilter).collect(Collectors.toList());
        for (WvpListe liste : alleBearbeitbareListen) {
            addPdfFunction.accept(liste);
            documentIsEmpty = false;
        }
        // The loop never ran, so the consumer gets its single null call.
        if (documentIsEmpty) {
            addPdfFunction.accept(null);
        }
    }
}
