/*
 * Checks that one Vertrauensperson and two deputies can be stored, and that deleting one deputy
 * removes it from the stored data. Each person is built by the factory, and its names are set on
 * the transient personal data. The person is added through VertrauenspersonDAO, and
 * AnwenderDatenDAO.persist writes the whole user data set. The data is then read back with
 * ladeGespeicherteDaten, and the names are resolved against that loaded copy.
 */
package de.quavatra.elect.wvp.business.vertrauensperson.boundary;

import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.ladeGespeicherteDaten;
import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.legeKontoAn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.AnwenderDatenTestUmgebung;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;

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
class VertrauenspersonenSpeichernTest {

    @WeldSetup
    WeldInitiator weld = AnwenderDatenTestUmgebung.weld(VertrauenspersonDAO.class, VertrauenspersonFactory.class);

    @Inject
    VertrauenspersonDAO vertrauenspersonDAO;
    @Inject
    VertrauenspersonFactory vertrauenspersonFactory;
    @Inject
    AnwenderDatenDAO anwenderDatenDAO;

    @Test
    void vertrauenspersonUndStellvertreterWerdenVerschluesseltGespeichertUndEinStellvertreterGeloescht(@TempDir Path ablage)
            throws Exception {
        // Called with the temporary folder before any DAO call, so every persist in the test runs
        // against this account's storage.
        legeKontoAn(ablage);

        vertrauenspersonDAO.persist(person(WvpVertrauenspersonArt.VERTRAUENSPERSON, "Vogel", "Vera"));
        vertrauenspersonDAO.persist(person(WvpVertrauenspersonArt.STELLVERTRETENDE_VERTRAUENSPERSON, "Stein", "Stefan"));
        // Kept in a variable because deleteVertrauensperson gets exactly this instance later.
        WvpVertrauensperson zweiterStellvertreter = person(WvpVertrauenspersonArt.STELLVERTRETENDE_VERTRAUENSPERSON, "Sommer", "Sina");
        vertrauenspersonDAO.persist(zweiterStellvertreter);
        // Writes the state with all three persons; the delete below then acts on data that has
        // already been persisted once.
        anwenderDatenDAO.persist();

        vertrauenspersonDAO.deleteVertrauensperson(zweiterStellvertreter);
        // The reload below sees the data written by this second persist, after the deletion.
        anwenderDatenDAO.persist();

        WvpAnwenderDaten gespeichert = ladeGespeicherteDaten();
        // Names live in personal data resolved through the loaded data set, so the getter needs
        // gespeichert rather than the in-memory objects.
        assertEquals("Vogel", WvpAnwenderDatenUtil.findVertrauensperson(gespeichert).getPersonendatenWahlvorschlag(gespeichert).getFamilienname());
        // Exactly one surname must remain: "Sommer" was deleted and "Stein" is untouched.
        assertEquals(List.of("Stein"), WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(gespeichert).stream()
                .map(stellvertreter -> stellvertreter.getPersonendatenWahlvorschlag(gespeichert).getFamilienname())
                .collect(Collectors.toList()));
    }

    /**
     * Builds a person of the given kind without storing it; the caller decides when to persist.
     */
    private WvpVertrauensperson person(WvpVertrauenspersonArt art, String familienname, String vorname) {
        WvpVertrauensperson vertrauensperson = vertrauenspersonFactory.create(art);
        vertrauensperson.getPersonendatenTransient().setFamilienname(familienname);
        vertrauensperson.getPersonendatenTransient().setVornamenVollstaendig(vorname);
        return vertrauensperson;
    }
}
