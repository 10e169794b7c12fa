/*
 * Checks how ListenFormatter names lists together with their areas, using mocked WahlDAO,
 * AnwenderDatenDAO and Messages fields set directly on the formatter. The user data holds two
 * lists, one with the single area Ost and one with Nord and Süd. The test expects the multi-area
 * list to be named through a message key, and several lists to be joined line by line.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Listennamen mit Gebieten, wie die Seiten sie für die gewählte Liste und die Listen einer Aufstellungsversammlung zeigen.
 */
class ListenFormatterTest {

    @Test
    void listeMitMehrerenGebietenHeisstNachIhrerNummerImWahlvorschlag() {
        final WvpGebiet nord = new WvpGebiet("Nord", "1", 30);
        final WvpGebiet sued = new WvpGebiet("Süd", "2", 30);
        final WvpGebiet ost = new WvpGebiet("Ost", "3", 30);
        final WvpAnwenderDaten anwenderDaten = new WvpAnwenderDaten("anna");
        final WvpListe listeOst = new WvpListe();
        listeOst.addZugeordnetesGebiet(ost);
        final WvpListe listeNordSued = new WvpListe();
        listeNordSued.addZugeordnetesGebiet(nord);
        listeNordSued.addZugeordnetesGebiet(sued);
        anwenderDaten.addListe(listeOst);
        anwenderDaten.addListe(listeNordSued);

        final ListenFormatter listenFormatter = new ListenFormatter();
        listenFormatter.wahlDAO = mock(WahlDAO.class);
        // Supplies every list area in the order Nord, Süd, Ost.
        when(listenFormatter.wahlDAO.getListengebiete()).thenReturn(List.of(nord, sued, ost));
        listenFormatter.anwenderDatenDAO = mock(AnwenderDatenDAO.class);
        when(listenFormatter.anwenderDatenDAO.getAnwenderDaten()).thenReturn(anwenderDaten);
        listenFormatter.messages = mock(Messages.class);
        // Only the number 2 is stubbed, because the Nord/Süd list is the second list added to the
        // user data and the test expects it to be named by that position.
        when(listenFormatter.messages.getMessageForMessageKey("liste.table.listensatz.name", 2)).thenReturn("Liste 2");

        assertEquals("Liste 2 (Nord, Süd)", listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(listeNordSued)));
        // The lines follow the order of getListen, so Ost comes first. The single-area list is
        // expected as its area name followed by empty parentheses.
        assertEquals("Ost ()\nListe 2 (Nord, Süd)", listenFormatter.formatListenNamenMitGebieten(anwenderDaten.getListen()));
    }
}
