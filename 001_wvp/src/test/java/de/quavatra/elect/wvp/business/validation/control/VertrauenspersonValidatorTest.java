/*
 * Checks the trustee validator for both the main trustee and the deputy, covering a missing
 * person, blank names, and a deputy identical to the stored trustee. Each test starts from a
 * freshly created account whose user data are loaded once and passed to every validation. Persons
 * come from the factory with a fixed address, and only the names vary. The identity case needs the
 * main trustee persisted before the deputy is validated.
 */
package de.quavatra.elect.wvp.business.validation.control;

import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.legeKontoAn;
import static de.quavatra.elect.wvp.business.validation.control.VertrauenspersonValidator.WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON;
import static de.quavatra.elect.wvp.business.validation.control.VertrauenspersonValidator.WARNUNG_KONTEXT_VERTRAUENSPERSON;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.AnwenderDatenTestUmgebung;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonFactory;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import jakarta.inject.Inject;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class VertrauenspersonValidatorTest {

    /**
     * Adds the validator, the DAO and the factory to the shared test container setup.
     */
    @WeldSetup
    WeldInitiator weld = AnwenderDatenTestUmgebung.weld(VertrauenspersonValidator.class, VertrauenspersonDAO.class,
            VertrauenspersonFactory.class);

    @Inject
    VertrauenspersonValidator validator;
    @Inject
    VertrauenspersonDAO vertrauenspersonDAO;
    @Inject
    VertrauenspersonFactory vertrauenspersonFactory;
    @Inject
    AnwenderDatenDAO anwenderDatenDAO;

    /**
     * Set in konto before each test and handed to every validation.
     */
    WvpAnwenderDaten anwenderDaten;

    /**
     * Runs before each test with a new temporary directory, so each test starts from its own
     * storage location.
     */
    @BeforeEach
    void konto(@TempDir Path ablage) throws Exception {
        legeKontoAn(ablage);
        anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
    }

    @Test
    void vollstaendigeVertrauenspersonIstOhneWarnung() {
        // A person with both names and a full address yields an empty list.
        assertEquals(List.of(), details(person(WvpVertrauenspersonArt.VERTRAUENSPERSON, "Vogel", "Vera"), WARNUNG_KONTEXT_VERTRAUENSPERSON));
    }

    @Test
    void fehlendeVertrauenspersonUndFehlendeNamenWerdenGemeldet() {
        // A null trustee yields exactly one warning.
        assertEquals(List.of(WvpWarnungDetail.VERTRAUENSPERSON_FEHLT), details(null, WARNUNG_KONTEXT_VERTRAUENSPERSON));
        // A blank family name and an empty first name each count as missing. Because contains is
        // used, further warnings in the list do not fail this check.
        List<WvpWarnungDetail> ohneNamen = details(person(WvpVertrauenspersonArt.VERTRAUENSPERSON, " ", ""), WARNUNG_KONTEXT_VERTRAUENSPERSON);
        assertEquals(List.of(true, true), List.of(ohneNamen.contains(WvpWarnungDetail.FAMILIENNAME_FEHLT),
                ohneNamen.contains(WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_FEHLT)));
    }

    @Test
    void stellvertreterDarfNichtDieVertrauenspersonSein() {
        // The main trustee must be persisted first, since the deputy is then compared against it.
        vertrauenspersonDAO.persist(person(WvpVertrauenspersonArt.VERTRAUENSPERSON, "Vogel", "Vera"));

        // The same family name and first name give exactly VERTRAUENSPERSONEN_IDENTISCH. Changing
        // only the first name to Viktor gives no warning, so a matching family name alone is not
        // enough.
        assertEquals(List.of(WvpWarnungDetail.VERTRAUENSPERSONEN_IDENTISCH),
                details(person(WvpVertrauenspersonArt.STELLVERTRETENDE_VERTRAUENSPERSON, "Vogel", "Vera"), WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON));
        assertEquals(List.of(),
                details(person(WvpVertrauenspersonArt.STELLVERTRETENDE_VERTRAUENSPERSON, "Vogel", "Viktor"), WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON));
    }

    private List<WvpWarnungDetail> details(WvpVertrauensperson vertrauensperson, WvpWarnungKontext kontext) {
        // Keeps the validator's order, because the tests compare these lists with assertEquals.
        return validator.validate(vertrauensperson, kontext, anwenderDaten).stream().map(WvpWarnung::getWarnungDetail).collect(Collectors.toList());
    }

    private WvpVertrauensperson person(WvpVertrauenspersonArt art, String familienname, String vorname) {
        // The factory creates a person of the given kind. Names and address are set on its
        // transient Personendaten, and the address is the object already held there.
        WvpVertrauensperson vertrauensperson = vertrauenspersonFactory.create(art);
        vertrauensperson.getPersonendatenTransient().setFamilienname(familienname);
        vertrauensperson.getPersonendatenTransient().setVornamenVollstaendig(vorname);
        WvpAnschrift anschrift = vertrauensperson.getPersonendatenTransient().getAnschrift();
        anschrift.setStrasse("Hauptstraße");
        anschrift.setHausnummer("1");
        anschrift.setPostleitzahl("10115");
        anschrift.setOrt("Berlin");
        return vertrauensperson;
    }
}
