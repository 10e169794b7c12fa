/*
 * Checks the annex validator's rule that an entered total must match the individual annex items.
 * An account is created in a temporary directory, so the validator receives user data loaded
 * through the DAO. With only the logo ticked, a total of 3 gives one warning, a total of 1 gives
 * none, and no total at all gives none.
 */
package de.quavatra.elect.wvp.business.validation.control;

import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.legeKontoAn;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.AnwenderDatenTestUmgebung;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.inject.Inject;

import java.nio.file.Path;
import java.util.List;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class AnlagenValidatorTest {

    @WeldSetup
    WeldInitiator weld = AnwenderDatenTestUmgebung.weld(AnlagenValidator.class);

    @Inject
    AnlagenValidator anlagenValidator;
    @Inject
    AnwenderDatenDAO anwenderDatenDAO;

    @Test
    void gesamtzahlMussDerSummeDerEinzelangabenEntsprechen(@TempDir Path ablage) throws Exception {
        // legeKontoAn must run before validiere, because the DAO supplies the user data passed to
        // the validator.
        legeKontoAn(ablage);
        WvpAngabenZuAnlagen angaben = new WvpAngabenZuAnlagen();
        angaben.setMitLogo(true);

        angaben.setAnzahlAnlagen(3);
        List<WvpWarnung> warnungen = validiere(angaben);
        assertEquals(1, warnungen.size());
        assertEquals(WvpWarnungDetail.ANLAGEN_GESAMT_UNGLEICH_SUMME_EINZELANGABEN, warnungen.get(0).getWarnungDetail());
        // The parameters are 1 and 3. Here 3 is the entered total, and 1 is the total that makes
        // the warning disappear below.
        assertArrayEquals(new Object[] {1, 3}, warnungen.get(0).getParams());

        angaben.setAnzahlAnlagen(1);
        assertEquals(List.of(), validiere(angaben));
        angaben.setAnzahlAnlagen(null);
        assertEquals(List.of(), validiere(angaben));
    }

    /**
     * Always validates in the validator's own warning context.
     */
    private List<WvpWarnung> validiere(WvpAngabenZuAnlagen angaben) {
        return anlagenValidator.validate(angaben, AnlagenValidator.WARNUNG_KONTEXT, anwenderDatenDAO.getAnwenderDaten());
    }
}
