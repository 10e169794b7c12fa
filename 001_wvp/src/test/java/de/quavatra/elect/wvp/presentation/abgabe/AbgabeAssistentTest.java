/*
 * Runs the submission wizard step by step through its real views, without a container. betrete
 * puts one shared anonymous AnwenderDatenDAO into each view and then lets the view record its
 * step. The views read and change the in-memory daten, and the assertions check its status fields.
 * One test follows the wizard from the check to submission; the other withdraws a finalisation.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAbgabe;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/**
 * Der Abgabe-Assistent über seine Schritt-Views und die Finalisierung des AnwenderDatenDAO; gespeichert wird in den
 * Anwenderdaten im Speicher (nur die Ablage ist ersetzt).
 */
class AbgabeAssistentTest {

    /**
     * A new field value per test instance, so the two tests never share status.
     */
    private final WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");

    /**
     * Only the data access and persist are replaced; finalisiere and finalisierenZuruecknehmen run
     * as inherited, on these in-memory data.
     */
    private final AnwenderDatenDAO dao = new AnwenderDatenDAO() {
        @Override
        public WvpAnwenderDaten getAnwenderDaten() {
            return daten;
        }

        @Override
        public void persist() {
            // Persisting only advances the version counter, so nothing is written.
            daten.naechsteVersion();
        }
    };

    /** Betritt den Schritt wie beim Aufruf der Seite (checkPreCondition aktualisiert den Abgabestatus). */
    private <T extends AbstractAbgabeView> T betrete(final T view) {
        try {
            // getDeclaredField does not search superclasses, so it has to be called on the class
            // that declares the field, not on the concrete view.
            final Field feld = AbstractAnwenderDatenView.class.getDeclaredField("anwenderDatenDAO");
            feld.setAccessible(true);
            feld.set(view, dao);
        } catch (final ReflectiveOperationException e) {
            // Turns the checked reflection exception into an unchecked one, so betrete can be used
            // inside expressions.
            throw new IllegalStateException(e);
        }
        // Each view passes its own step here, so entering views in a given order records that
        // order in the Abgabe data.
        view.aktualisiereAnwenderDaten(view.getAbgabeStatus());
        return view;
    }

    @Test
    void assistentFuehrtVonDerPruefungBisZumEingereichtenWahlvorschlag() {
        final WvpAbgabe abgabe = daten.getAbgabe();
        betrete(new PlausibilitaetspruefungViewOhnePruefung());
        // A fresh FinalisierenView is entered only to read the button state before anything has
        // been finalised.
        assertTrue(betrete(new FinalisierenView()).isBtnNextDisabled(), "weiter erst nach dem Finalisieren");

        final FinalisierenView finalisieren = betrete(new FinalisierenView());
        // The return value is the navigation outcome: after finalising, the wizard goes on to the
        // print page.
        assertEquals("/abgabe/ausdrucken.xhtml", finalisieren.finalisiereWahlvorschlag());
        assertTrue(daten.getFinalisierenStatus().isFinalisiert());
        assertFalse(finalisieren.isBtnNextDisabled());

        // Ohne heruntergeladenen finalen Ausdruck wird das Unterschreiben nicht als erreicht vermerkt.
        betrete(new AusdruckenView());
        final UnterschreibenView unterschreiben = betrete(new UnterschreibenView());
        assertEquals(WvpAbgabeStatus.AUSDRUCKEN, abgabe.getAbgabeStatusMaxErreicht());
        // Because the print step has not been completed, the submit step stays unreachable.
        assertTrue(unterschreiben.isStepDisabledEinreichen());

        abgabe.setFinalesFormularHeruntergeladen(true);
        // The print step is entered again after the flag is set; only then does entering the
        // signature step raise the maximum to UNTERSCHREIBEN.
        betrete(new AusdruckenView());
        betrete(new UnterschreibenView());
        assertEquals(WvpAbgabeStatus.UNTERSCHREIBEN, abgabe.getAbgabeStatusMaxErreicht());

        final EinreichenView einreichen = betrete(new EinreichenView());
        assertFalse(einreichen.isBtnFinishDisabled());
        // finish returns the overview page and moves both the current status and the maximum
        // status to EINGEREICHT.
        assertEquals("/uebersicht/uebersicht.xhtml", einreichen.finish());
        assertEquals(WvpAbgabeStatus.EINGEREICHT, abgabe.getAbgabeStatusAktuell());
        assertEquals(WvpAbgabeStatus.EINGEREICHT, abgabe.getAbgabeStatusMaxErreicht());
    }

    @Test
    void zuruecknehmenDerFinalisierungFuehrtZurPruefungZurueck() {
        final WvpAbgabe abgabe = daten.getAbgabe();
        betrete(new FinalisierenView()).finalisiereWahlvorschlag();
        // A second finalisation straight through the DAO, to check that it does not count another
        // final version.
        dao.finalisiere();
        assertEquals(1, daten.getAnzahlFinalerVersionen(), "erneutes Finalisieren legt keine weitere finale Version an");
        // Both flags are set here so that the assertion after the withdrawal can show that it
        // clears them.
        abgabe.setFinalesFormularHeruntergeladen(true);
        abgabe.setUnterschriftenVorhanden(true);

        dao.finalisierenZuruecknehmen();

        assertFalse(daten.getFinalisierenStatus().isFinalisiert());
        assertEquals(WvpAbgabeStatus.PLAUSIBILITAETSPRUEFUNG, abgabe.getAbgabeStatusAktuell());
        // The current status goes back to the check, while the highest step reached stays at
        // FINALISIEREN.
        assertEquals(WvpAbgabeStatus.FINALISIEREN, abgabe.getAbgabeStatusMaxErreicht());
        assertFalse(abgabe.isFinalesFormularHeruntergeladen() || abgabe.isUnterschriftenVorhanden());
        assertTrue(betrete(new FinalisierenView()).isBtnNextDisabled());
        // Both entries use new view instances, so the state they show comes only from the data
        // after the withdrawal.
        assertTrue(betrete(new FinalisierenView()).isStepDisabledAusdrucken());
    }

    /** Die Plausibilitätsprüfung selbst braucht die Validatoren; hier zählt nur der Schritt. */
    private static class PlausibilitaetspruefungViewOhnePruefung extends AbstractAbgabeView {
        @Override
        public WvpAbgabeStatus getAbgabeStatus() {
            return WvpAbgabeStatus.PLAUSIBILITAETSPRUEFUNG;
        }

        @Override
        protected String getViewId() {
            return PlausibilitaetspruefungView.VIEW_ID;
        }

        @Override
        protected void addBreadcrumbItems(final org.primefaces.model.menu.MenuModel breadcrumbsModel) {
            // keine
        }
    }
}
