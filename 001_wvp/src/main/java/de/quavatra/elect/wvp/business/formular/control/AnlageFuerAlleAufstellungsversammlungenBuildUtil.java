/*
 * Calls the given consumer once for each assembly in the user data that passes the filter, in the
 * order the user data returns them. If none passes, the consumer is called once with null, so it
 * always runs at least once.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AnlageFuerAlleAufstellungsversammlungenBuildUtil {
    public static void buildPdf(WvpAnwenderDaten anwenderDaten,
        Predicate<WvpAufstellungsversammlung>
            aufstellungsversammlungFilter,
        ConsumerThrowingIOException<WvpAufstellungsversammlung> addPdfFunction)
        throws IOException {
        boolean documentIsEmpty = true;
        List<WvpAufstellungsversammlung> aufstellungsversammlungList = anwenderDaten.getAufstellungsversammlungen().stream()
            .filter(aufstellungsversammlungFilter).collect(Collectors.toList());
        for (WvpAufstellungsversammlung wvpAufstellungsversammlung : aufstellungsversammlungList) {
            // An IOException from the consumer ends the loop at once; calls already made are not
            // undone.
            addPdfFunction.accept(wvpAufstellungsversammlung);
            documentIsEmpty = false;
        }
        // Still true only when the filter removed every assembly or there were none, which leads
        // to the single null call.
        if (documentIsEmpty) {
            addPdfFunction.accept(null);
        }
    }
}
