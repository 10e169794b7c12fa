/*
 * Names an electoral list for display, preferring the name of its area over a numbered label.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import jakarta.enterprise.inject.Specializes;

import java.util.List;

@Specializes
public class NlListenFormatter extends ListenFormatter {

    public String formatListenName(WvpListe liste, int listNumber) {
        if (liste == null) {
            return "";
        }

        // Wir verwenden als Listennamen den Gebietsnamen, wenn es nur ein Gebiet gibt.
        final List<WvpGebiet> gebiete = liste.getZugeordneteGebiete(wahlDAO.getListengebiete());
        // Areas are matched against the election's list areas through the inherited wahlDAO; with
        // zero or several matches the numbered message label is used instead.
        if (gebiete.size() == 1) {
            return gebiete.get(0).getName();
        }

        return messages.getMessageForMessageKey("liste.table.listensatz.name", listNumber);
    }
}
