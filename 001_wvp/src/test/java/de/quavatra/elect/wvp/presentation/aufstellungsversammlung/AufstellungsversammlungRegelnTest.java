/*
 * Checks the date rules of the Niederschrift, the minimum age on election day and the parity
 * counts per half of the list. Date and age validators run as real beans in Weld. The election
 * comes from a mocked WahlDAO that returns WAHL, and the user data is held in memory. Other
 * collaborators are mocks. The user data sits in the static field
 * AufstellungsversammlungTest.daten, which the shared SpeicherAnwenderDatenDAO returns, so it is
 * reset before every test. The parity checks call ParitaetsangabenErmittler and
 * ParitaetsangabenAttribut directly on data built in the test, without the container.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.quavatra.elect.jee.faces.messagehelper.AbstractResourceBundleResolver;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.NiederschriftKonfiguration;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.ParitaetsangabenErmittler;
import de.quavatra.elect.wvp.business.validation.control.ParitaetsangabenValidator;
import de.quavatra.elect.wvp.business.validation.control.ParitaetsangabenValidator.ParitaetsangabenAttribut;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.persistence.control.AnwenderDatenInitialisierer;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.validation.control.AbstimmungsergebnisseValidationUtil;
import de.quavatra.elect.wvp.business.validation.control.DublettenPruefer;
import de.quavatra.elect.wvp.business.validation.control.NiederschriftValidator;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.presentation.validation.AbstimmungsergebnisValidator;
import de.quavatra.elect.wvp.presentation.validation.AngabenZuMehrfachnennungenValidator;
import de.quavatra.elect.wvp.presentation.validation.AnzahlStimmberechtigteInAufstellungsversammlungValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumBeginnVertreterwahlenValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumDerAufstellungsversammlungValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumDerEinladungValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumDerNiederschriftValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumEndeVertreterwahlenValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumFormatValidator;
import de.quavatra.elect.wvp.presentation.validation.NennungenValidator;
import de.quavatra.elect.wvp.presentation.validation.UhrzeitFormatValidator;
import de.quavatra.elect.wvp.presentation.validation.WahlrechtAlterAmWahltagValidator;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.jboss.weld.junit.MockBean;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Regeln, auf denen die Aufstellungsversammlung beruht: Niederschrift, Datum zum Wahltag, Parität. */
@EnableWeld
class AufstellungsversammlungRegelnTest {

    /** Musterwahl wie gr2026 des Stand-ins: Wahltag 27.09.2026, früheste Versammlung 27.06.2025. */
    static final WvpWahl WAHL = WvpWahl.parse("{\"wahldatum\": \"27.09.2026\", \"fruehestesDatumDerAufstellungsversammlung\": \"2025-06-27 00:00:00\"}");

    /** Meldungen ohne JSF, mit dem Datumsformat des Bundles. */
    static class TestMessages extends AufstellungsversammlungTest.TestMessages {
        /**
         * Validators ask for "date.pattern" to parse input such as "27.09.2026" with dd.MM.yyyy;
         * every other key comes back unchanged.
         */
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            return "date.pattern".equals(msgKey) ? "dd.MM.yyyy" : msgKey;
        }
    }

    /**
     * A fresh mock per call, so every WeldInitiator built for a test instance gets its own mock.
     */
    static WahlDAO wahlDAO() {
        WahlDAO wahlDAO = mock(WahlDAO.class);
        when(wahlDAO.getWahl()).thenReturn(WAHL);
        return wahlDAO;
    }

    /**
     * SpeicherAnwenderDatenDAO is request scoped, so the request context must be activated.
     * Everything the validators need but the test does not exercise is mocked.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(NiederschriftValidator.class, DatumFormatValidator.class, DatumDerNiederschriftValidator.class,
            DatumDerEinladungValidator.class, DatumDerAufstellungsversammlungValidator.class, UhrzeitFormatValidator.class,
            AnzahlStimmberechtigteInAufstellungsversammlungValidator.class, AbstimmungsergebnisValidator.class,
            AngabenZuMehrfachnennungenValidator.class, NennungenValidator.class, DatumBeginnVertreterwahlenValidator.class,
            DatumEndeVertreterwahlenValidator.class, NiederschriftKonfiguration.class, AufstellungsversammlungKonfiguration.class,
            WahlrechtAlterAmWahltagValidator.class, AufstellungsversammlungTest.SpeicherAnwenderDatenDAO.class, TestMessages.class)
            .addBeans(MockBean.of(wahlDAO(), WahlDAO.class), MockBean.of(mock(StatusErmittler.class), StatusErmittler.class),
                    MockBean.of(mock(DublettenPruefer.class), DublettenPruefer.class),
                    MockBean.of(mock(AbstimmungsergebnisseValidationUtil.class), AbstimmungsergebnisseValidationUtil.class),
                    MockBean.of(mock(AbstractResourceBundleResolver.class), AbstractResourceBundleResolver.class),
                    MockBean.of(mock(LoginUtil.class), LoginUtil.class), MockBean.of(mock(PersistenceStore.class), PersistenceStore.class),
                    MockBean.of(mock(WvpPrincipal.class), WvpPrincipal.class),
                    MockBean.of(mock(AnwenderDatenInitialisierer.class), AnwenderDatenInitialisierer.class))
            .activate(RequestScoped.class).build();

    @Inject
    NiederschriftValidator niederschriftValidator;
    @Inject
    WahlrechtAlterAmWahltagValidator wahlrechtAlterAmWahltagValidator;

    /**
     * SpeicherAnwenderDatenDAO reads this static field, so a new data set here keeps validator
     * state from carrying over between tests.
     */
    @BeforeEach
    void neueAnwenderDaten() {
        AufstellungsversammlungTest.daten = new WvpAnwenderDaten("anna");
    }

    /**
     * Fixes the date of the Niederschrift at 15.07.2026, so callers vary only the invitation and
     * the meeting.
     */
    List<WvpWarnungDetail> warnungenZurVersammlung(String datumDerEinladung, String datumDerVersammlung) {
        return warnungenZurVersammlung("15.07.2026", datumDerEinladung, datumDerVersammlung);
    }

    /**
     * The validator gets the Niederschrift, the context derived from it and the shared data. Only
     * the warning details are kept, so tests can check membership.
     */
    List<WvpWarnungDetail> warnungenZurVersammlung(String datumDerNiederschrift, String datumDerEinladung, String datumDerVersammlung) {
        WvpNiederschrift niederschrift = new WvpNiederschrift();
        niederschrift.setDatumDerNiederschrift(datumDerNiederschrift);
        niederschrift.setDatumDerEinladung(datumDerEinladung);
        niederschrift.setDatumDerVersammlung(datumDerVersammlung);
        return niederschriftValidator.validate(niederschrift, NiederschriftValidator.getWarnungKontextFuerNiederschrift(niederschrift),
                AufstellungsversammlungTest.daten).stream().map(w -> w.getWarnungDetail()).toList();
    }

    @Test
    void niederschriftPrueftDatumDerVersammlungGegenWahlUndEinladung() {
        // The meeting on 26.06.2025 is one day before the earliest allowed date in WAHL,
        // 27.06.2025.
        assertTrue(warnungenZurVersammlung("01.06.2025", "26.06.2025").contains(WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_ZU_FRUEH));
        // A meeting two days after the invitation gets this warning, while the case below, nine
        // days after, gets neither warning.
        assertTrue(warnungenZurVersammlung("08.07.2026", "10.07.2026").contains(WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_NICHT_NACH_DATUM_DER_EINLADUNG));
        List<WvpWarnungDetail> gueltig = warnungenZurVersammlung("01.07.2026", "10.07.2026");
        assertFalse(gueltig.contains(WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_ZU_FRUEH));
        assertFalse(gueltig.contains(WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_NICHT_NACH_DATUM_DER_EINLADUNG));
        // With both dates missing, the validator reports the missing meeting date.
        assertTrue(warnungenZurVersammlung(null, null).contains(WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_FEHLT));
        // die Einladung wird am Datum der Niederschrift gemessen, nicht am Datum der Versammlung
        assertFalse(warnungenZurVersammlung("01.07.2026", "20.06.2025").contains(WvpWarnungDetail.DATUM_DER_EINLADUNG_NICHT_VOR_DATUM_DER_NIEDERSCHRIFT));
        // The invitation on the same day as the Niederschrift counts as not before it, so equal
        // dates give the warning.
        assertTrue(warnungenZurVersammlung("15.07.2026", "15.07.2026", "20.07.2026").contains(WvpWarnungDetail.DATUM_DER_EINLADUNG_NICHT_VOR_DATUM_DER_NIEDERSCHRIFT));
    }

    @Test
    void bewerberMussAmWahltagAchtzehnSein() {
        // Election day is 27.09.2026. Born 27.09.2008 reaches 18 on that day and passes; born one
        // day later is still 17 and fails.
        assertTrue(wahlrechtAlterAmWahltagValidator.isMindestalterAmWahltag("27.09.2008"));
        assertFalse(wahlrechtAlterAmWahltagValidator.isMindestalterAmWahltag("28.09.2008"));
    }

    @Test
    void paritaetZaehltFrauenUndMaennerJeListenhaelfte() {
        WvpAnwenderDaten daten = new WvpAnwenderDaten("paula");
        WvpGeschlecht[] geschlechter = { WvpGeschlecht.WEIBLICH, WvpGeschlecht.MAENNLICH, WvpGeschlecht.WEIBLICH, WvpGeschlecht.WEIBLICH, WvpGeschlecht.MAENNLICH };
        // Each pass creates personal data with a gender, a candidate and a list position numbered
        // i + 1. Positions 1 to 5 therefore get W, M, W, W, M.
        for (int i = 0; i < geschlechter.length; i++) {
            WvpPersonendaten personendaten = new WvpPersonendaten();
            personendaten.setGeschlecht(geschlechter[i]);
            daten.addPersonendaten(personendaten);
            WvpBewerber bewerber = new WvpBewerber(personendaten);
            daten.addBewerber(bewerber);
            daten.getAufstellungsversammlung().addListenposition(new WvpListenposition(bewerber, null, Long.valueOf(i + 1)));
        }
        // 5 Sitze: erste Hälfte Plätze 1-2, zweite Hälfte Plätze 3-5
        assertEquals(1, ParitaetsangabenErmittler.ermittleAnzahlWeiblicheBewerberErsteHaelfte(daten.getAufstellungsversammlung(), daten, 5));
        assertEquals(2, ParitaetsangabenErmittler.ermittleAnzahlWeiblicheBewerberZweiteHaelfte(daten.getAufstellungsversammlung(), daten, 5));
        assertEquals(1, ParitaetsangabenErmittler.ermittleAnzahlMaennlicheBewerberZweiteHaelfte(daten.getAufstellungsversammlung(), daten, 5));
        daten.getAufstellungsversammlung().getNiederschrift().setAnzahlGewaehlterStimmberechtigterCustom1_1(7);
        // A value entered in the Niederschrift takes precedence: the getter returns the entered 7,
        // not the computed 1.
        assertEquals(7, ParitaetsangabenErmittler.getAnzahlWeiblicheBewerberErsteHaelfte(daten.getAufstellungsversammlung(), daten, 5));
        // mehr gewählte Männer in der zweiten Hälfte als Sitze der Hälfte: die Warnung nennt dieses Feld
        daten.getAufstellungsversammlung().getNiederschrift().setAnzahlAngetretenerStimmberechtigterCustom2_2(9);
        List<WvpWarnung> warnungen = new ArrayList<>();
        // The value 9 is checked against the list of five seats; the second half has only three
        // places, positions 3 to 5.
        ParitaetsangabenAttribut.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2.plausibilisiere(9, daten.getAufstellungsversammlung(), null,
                warnungen, daten, 5, new ParitaetsangabenValidator());
        assertTrue(warnungen.stream().anyMatch(w -> w.getWarnungDetail() == WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2_ZU_HOCH));
    }

    @Test
    void paritaetGewaehlteOhneAngetreteneLiefertWarnungen() {
        WvpAnwenderDaten daten = new WvpAnwenderDaten("paula");
        // Gewählte 1/1 erfasst, Angetretene 1/1 noch leer
        List<WvpWarnung> warnungen = new ArrayList<>();
        // The data is empty, with no candidates and no count of people who stood, so 7 elected for
        // this field is reported as too high.
        ParitaetsangabenAttribut.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1.plausibilisiere(7, daten.getAufstellungsversammlung(), null,
                warnungen, daten, 5, new ParitaetsangabenValidator());
        assertTrue(warnungen.stream().anyMatch(w -> w.getWarnungDetail() == WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1_ZU_HOCH));
    }
}
