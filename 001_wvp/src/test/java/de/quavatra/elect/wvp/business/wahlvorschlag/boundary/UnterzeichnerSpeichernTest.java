/*
 * Stores two signatories, each with a first name and a function, and persists the user data. It
 * then reloads the stored data and checks that both come back in insertion order with their
 * functions. Personal data is resolved through the loaded data set, not through the objects built
 * in the test.
 */
package de.quavatra.elect.wvp.business.wahlvorschlag.boundary;

import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.ladeGespeicherteDaten;
import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.legeKontoAn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.AnwenderDatenTestUmgebung;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;

import jakarta.inject.Inject;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class UnterzeichnerSpeichernTest {

    @WeldSetup
    WeldInitiator weld = AnwenderDatenTestUmgebung.weld(UnterzeichnerDAO.class, UnterzeichnerFactory.class);

    @Inject
    UnterzeichnerDAO unterzeichnerDAO;
    @Inject
    UnterzeichnerFactory unterzeichnerFactory;
    @Inject
    AnwenderDatenDAO anwenderDatenDAO;

    @Test
    void zweiUnterzeichnendeWerdenMitFunktionGespeichert(@TempDir Path ablage) throws Exception {
        legeKontoAn(ablage);

        unterzeichnerDAO.persist(unterzeichner("Ulrich", "Vorsitzender"));
        unterzeichnerDAO.persist(unterzeichner("Ute", "Schriftführerin"));
        // Only this call writes the data set; the two DAO calls before it only add the
        // signatories.
        anwenderDatenDAO.persist();

        WvpAnwenderDaten gespeichert = ladeGespeicherteDaten();
        // Comparing a List checks order as well: Ulrich must come before Ute, as they were added.
        assertEquals(List.of("Ulrich Vorsitzender", "Ute Schriftführerin"), gespeichert.getWahlvorschlagsunterzeichnende().stream()
                .map(u -> u.getPersonendatenWahlvorschlag(gespeichert))
                .map(p -> p.getVornamenVollstaendig() + " " + p.getFunktion())
                .collect(Collectors.toList()));
    }

    private WvpUnterzeichner unterzeichner(String vorname, String funktion) {
        WvpUnterzeichner unterzeichner = unterzeichnerFactory.create();
        // Every signatory gets the same surname, so the assertion tells them apart only by first
        // name and function.
        unterzeichner.getPersonendatenTransient().setFamilienname("Muster");
        unterzeichner.getPersonendatenTransient().setVornamenVollstaendig(vorname);
        unterzeichner.getPersonendatenTransient().setFunktion(funktion);
        return unterzeichner;
    }
}
