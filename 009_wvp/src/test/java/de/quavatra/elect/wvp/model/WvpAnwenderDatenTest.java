/*
 * Checks the user-data model: a JSON round trip keeps the election date and a person's address,
 * and the older format with a single assembly object is still read. It also checks that copy
 * constructors for persons, lists and assemblies do not share mutable state with the original. The
 * last test sets and reads a WvpWahl date field in eight parallel tasks.
 */
package de.quavatra.elect.wvp.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class WvpAnwenderDatenTest {

    @Test
    void jsonErhaeltDatumUndAnschrift() {
        final WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
        // The value has a millisecond part of 123, and Date equality compares milliseconds, so any
        // loss of precision in JSON would fail the assertion.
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
        // After parsing, the person's reachability address is expected to report the type
        // ERREICHBARKEITSANSCHRIFT.
        assertEquals(WvpAnschriftArt.ERREICHBARKEITSANSCHRIFT,
                personGelesen.getErreichbarkeitsanschrift().getAnschriftArt());
    }

    @Test
    void altesFormatMitEinzelnerAufstellungsversammlungWirdUebernommen() {
        // In this format "aufstellungsversammlung" is a single object, not a list. It is expected
        // to become a list with that one entry.
        final WvpAnwenderDaten gelesen = WvpAnwenderDaten.parse("{\"aufstellungsversammlung\": {\"id\": \"alt-1\"}}");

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

        final WvpPersonendaten kopie = new WvpPersonendaten(person);
        // Clearing the original after copying shows that the copy keeps its own reference.
        person.setStaatsangehoerigkeit(null);
        // die Kopie behält ihre Staatsangehörigkeit, das Original ist mit [null] leer
        assertEquals(staat, kopie.getStaatsangehoerigkeit());
        assertTrue(person.isBlank());
    }

    @Test
    void listenkopieAendertOriginalNicht() {
        final WvpListe liste = new WvpListe();
        liste.addZugeordnetesGebiet(new WvpGebiet("Nord"));
        // Clearing the areas and adding a position on the copy must leave both collections of the
        // original unchanged, so the copy has to hold collections of its own.
        final WvpListe kopie = new WvpListe(liste);
        kopie.clearZugeordneteGebiete();
        kopie.getListenpositionenIds().add("pos-1");

        assertEquals(1, liste.getZugeordneteGebiete().size());
        assertTrue(liste.getListenpositionenIds().isEmpty());
    }

    @Test
    void niederschriftkopieTeiltKeineBestimmtenTeilnehmer() {
        final WvpAufstellungsversammlung versammlung = new WvpAufstellungsversammlung();
        versammlung.getNiederschrift().getBestimmterTeilnehmer1().setFamilienname("Muster");
        versammlung.getNiederschrift().getBestimmterTeilnehmer1().setZugleichMitunterzeichner(true);
        final WvpAufstellungsversammlung kopie = new WvpAufstellungsversammlung(versammlung);
        // Only the copy's name changes, so the participant object must not be shared, while the
        // co-signer flag is still carried over.
        kopie.getNiederschrift().getBestimmterTeilnehmer1().setFamilienname("Beispiel");

        assertEquals("Muster", versammlung.getNiederschrift().getBestimmterTeilnehmer1().getFamilienname());
        assertTrue(kopie.getNiederschrift().getBestimmterTeilnehmer1().isZugleichMitunterzeichner());
    }

    @Test
    void datumsfelderDerWahlInParallelenThreads() throws Exception {
        // Each task builds its own WvpWahl, so the assertions check that parallel use of separate
        // instances never mixes their dates.
        final ExecutorService threads = Executors.newFixedThreadPool(8);
        final List<Future<?>> ergebnisse = new ArrayList<>();
        for (int t = 0; t < 8; t++) {
            // The dates are 40 days apart, 86,400,000 ms times 40 = 3,456,000,000 ms per step. The
            // long factor keeps t=7, 24,192,000,000 ms, from overflowing int.
            final Date datum = new Date(1_700_000_000_000L + t * 86_400_000L * 40);
            ergebnisse.add(threads.submit(() -> {
                final WvpWahl wahl = new WvpWahl();
                for (int i = 0; i < 2000; i++) {
                    wahl.setFruehesterBeginnDerVertreterwahlen(datum);
                    assertEquals(datum, wahl.getFruehesterBeginnDerVertreterwahlen());
                }
                return null;
            }));
        }
        for (final Future<?> ergebnis : ergebnisse) {
            // get rethrows an assertion failure from a task as an ExecutionException, so the test
            // fails in that case too.
            ergebnis.get();
        }
        threads.shutdown();
    }
}
