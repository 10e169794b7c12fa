/*
 * Checks that WvpAnwenderDaten survives a JSON round trip with a date and an address, and that an
 * old single aufstellungsversammlung is read into the list. Also checks that copies of
 * WvpPersonendaten and WvpListe do not share changes with their originals.
 */
package de.quavatra.elect.wvp.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class WvpAnwenderDatenTest {

    @Test
    void jsonErhaeltDatumUndAnschrift() {
        final WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
        // The millisecond part .123 checks that the date adapter keeps milliseconds.
        final Date wahlDatum = new Date(1_788_000_000_123L);
        daten.getBasisdaten().setWahlDatum(wahlDatum);
        final WvpPersonendaten person = new WvpPersonendaten();
        person.getAnschrift().setStrasse("Hauptstraße");
        person.getAnschrift().setPostleitzahl("10115");
        person.getAnschrift().setOrt("Berlin");
        daten.addPersonendaten(person);

        final WvpAnwenderDaten gelesen = WvpAnwenderDaten.parse(daten.toJson());

        assertEquals(wahlDatum, gelesen.getBasisdaten().getWahlDatum());
        // Finding the person by its id works only because the id is written to JSON and read back
        // from it.
        final WvpPersonendaten personGelesen = gelesen.getPersonendatenById(person.getId());
        assertEquals("Hauptstraße", personGelesen.getAnschrift().getStrasse());
        assertEquals("10115", personGelesen.getAnschrift().getPostleitzahl());
        assertEquals("Berlin", personGelesen.getAnschrift().getOrt());
        // The test never sets this kind, yet it must read back as ERREICHBARKEITSANSCHRIFT.
        assertEquals(WvpAnschriftArt.ERREICHBARKEITSANSCHRIFT,
                personGelesen.getErreichbarkeitsanschrift().getAnschriftArt());
    }

    @Test
    void altesFormatMitEinzelnerAufstellungsversammlungWirdUebernommen() {
        final WvpAnwenderDaten gelesen = WvpAnwenderDaten.parse("{\"aufstellungsversammlung\": {\"id\": \"alt-1\"}}");

        // The given id alt-1 must appear, so a parsed id replaces the random one.
        assertEquals(List.of("alt-1"), gelesen.getAufstellungsversammlungen().stream().map(AbstractWvpEntity::getId).toList());
    }

    @Test
    void personendatenKopieUndStaatsangehoerigkeit() {
        final WvpStaatEntity staat = new WvpStaatEntity();
        staat.setIso3166Alpha2("DE");
        final WvpPersonendaten person = new WvpPersonendaten();
        person.setStaatsangehoerigkeit(staat);
        // eine Staatsangehörigkeit allein macht die Person nicht leer
        assertTrue(person.isNotBlank());

        // The copy is taken while the original still has the state set.
        final WvpPersonendaten kopie = new WvpPersonendaten(person);
        person.setStaatsangehoerigkeit(null);
        // die Kopie behält ihre Staatsangehörigkeit, das Original ist mit [null] leer
        assertEquals(staat, kopie.getStaatsangehoerigkeit());
        assertTrue(person.isBlank());
    }

    @Test
    void listenkopieAendertOriginalNicht() {
        final WvpListe liste = new WvpListe();
        liste.addZugeordnetesGebiet(new WvpGebiet("Nord"));
        final WvpListe kopie = new WvpListe(liste);
        // Both changes are made on the copy only. The assertions below expect the original's area
        // list and position-id list to stay as they were.
        kopie.clearZugeordneteGebiete();
        kopie.getListenpositionenIds().add("pos-1");

        assertEquals(1, liste.getZugeordneteGebiete().size());
        assertTrue(liste.getListenpositionenIds().isEmpty());
    }
}
