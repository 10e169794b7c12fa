/*
 * For each list position that passes the filter, calls the list consumer and then the candidate
 * consumer, so the two consumers receive matching pairs in position order. When there is nothing
 * to export, only the candidate consumer is called, once, with null.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AnlageFuerListenpositionenBuildUtil {
    public static void buildPdf(WvpAnwenderDaten anwenderDaten,
        Predicate<WvpListenposition> listenpositionFilter,
        ConsumerThrowingIOException<WvpListe> addPdfListeFunction,
        ConsumerThrowingIOException<WvpBewerber> addPdfBewerberFunction)
        throws IOException {
        // The null call happens only if both lists and positions are empty. With lists but no
        // positions, the else branch runs and ends in the same null call.
        if (anwenderDaten.getListen().isEmpty() && anwenderDaten.getListenpositionen().isEmpty()) {
            addPdfBewerberFunction.accept(null);
        } else {
            boolean documentIsEmpty = true;
            List<WvpListenposition> listenpositionList = anwenderDaten.getListenpositionen().stream()
                .filter(listenpositionFilter).collect(Collectors.toList());
            for (WvpListenposition listenposition : listenpositionList) {
                // May be null when no list holds this position's id. That null is passed on to the
                // list consumer unchanged.
                WvpListe wvpListe = findWvpListe(anwenderDaten, listenposition);
                addPdfListeFunction.accept(wvpListe);
                // The lookup result is passed on as is, including when no candidate has the id.
                WvpBewerber bewerberById = WvpAnwenderDatenUtil.findBewerberById(anwenderDaten,
                    listenposition.getBewerberId());
                addPdfBewerberFunction.accept(bewerberById);
                documentIsEmpty = false;
            }
            // The list consumer is not called in this case.
            if (documentIsEmpty) {
                addPdfBewerberFunction.accept(null);
            }
        }
    }

    /**
     * Returns the first list whose id list contains the position's id, or null if none does.
     */
    private static WvpListe findWvpListe(WvpAnwenderDaten anwenderDaten,
        WvpListenposition listenposition) {
        return anwenderDaten.getListen().stream()
            .filter(liste -> liste.getListenpositionenIds().contains(
                listenposition.getId())).findFirst().orElse(null);
    }
}
