package de.quavatra.elect.wvp.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

class WvpAnwenderDatenTest {

    @Test
    void jsonErhaeltDatumUndAnschrift() {
        final WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
        final Date wahlDatum = new Date(1_788_000_000_123L);
        daten.getBasisdaten().setWahlDatum(wahlDatum);
        final WvpPersonendaten person = new WvpPersonendaten();
        person.getAnschrift().setStrasse("Hauptstraße");
        person.getAnschrift().setPostleitzahl("10115");
        person.getAnschrift().setOrt("Berlin");
        daten.addPersonendaten(person);

        final WvpAnwenderDaten gelesen = WvpAnwenderDaten.parse(daten.toJson());

        assertEquals(wahlDatum, gelesen.getBasisdaten().getWahlDatum());
        final WvpPersonendaten personGelesen = gelesen.getPersonendatenById(person.getId());
        assertEquals("Hauptstraße", personGelesen.getAnschrift().getStrasse());
        assertEquals("10115", personGelesen.getAnschrift().getPostleitzahl());
        assertEquals("Berlin", personGelesen.getAnschrift().getOrt());
        assertEquals(WvpAnschriftArt.ERREICHBARKEITSANSCHRIFT,
                personGelesen.getErreichbarkeitsanschrift().getAnschriftArt());
    }
}
