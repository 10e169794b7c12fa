/*
 * Runs the real candidate DAOs and views of the Aufstellungsversammlung inside Weld. The user data
 * lives in the static field daten and is returned by SpeicherAnwenderDatenDAO. Views are built as
 * unmanaged beans, so their injection and post-construct run as in the application. bewerber
 * stores a candidate together with its list position; namenDerAufstellungsversammlung reads the
 * surnames back in list order. The tests cover block voting, sorting by votes, taking candidates
 * into the Wahlvorschlag and back into a second meeting, replacement candidates, and adding from
 * the address book.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.faces.messagehelper.AbstractResourceBundleResolver;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenpositionConversationStore;
import de.quavatra.elect.wvp.business.bewerber.control.ListenPositionCalculator;
import de.quavatra.elect.wvp.business.validation.control.BewerberValidator;
import de.quavatra.elect.wvp.business.validation.control.AbstimmungsergebnisseValidationUtil;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AbstimmungsergebnisseTableEntriesCreator;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberFactory;
import de.quavatra.elect.wvp.business.formatter.control.BewerberFormatter;
import de.quavatra.elect.wvp.business.formatter.control.PersonendatenFormatter;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.persistence.control.AnwenderDatenInitialisierer;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonFactory;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.business.validation.control.ListenpositionValidator;

import de.quavatra.elect.wvp.presentation.ViewPreConditionChecker;
import de.quavatra.elect.wvp.presentation.WvpStartViewResolver;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.enterprise.inject.spi.Unmanaged;
import jakarta.inject.Inject;

import java.util.List;

import org.jboss.weld.junit.MockBean;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Aufstellungsversammlung durch die echten Beans und Views: Bewerber mit Stimmen, Blockabstimmung, Übernahme. */
@EnableWeld
class AufstellungsversammlungTest {

    /**
     * Static so the bean, which the container creates on its own, can reach the data the test sets
     * up. AufstellungsversammlungRegelnTest uses the same field.
     */
    static WvpAnwenderDaten daten;

    /** Anwenderdaten im Speicher statt aus der verschlüsselten Ablage. */
    @RequestScoped
    static class SpeicherAnwenderDatenDAO extends AnwenderDatenDAO {
        /**
         * Every caller in the request gets the same object the test prepared and later inspects.
         */
        @Override
        public WvpAnwenderDaten getAnwenderDaten() {
            return daten;
        }

        /**
         * Changes stay only in daten, so assertions read them directly from there.
         */
        @Override
        public void persist() {
            // nichts zu schreiben
        }
    }

    /** Meldungen ohne JSF. */
    static class TestMessages extends Messages {
        /**
         * Returns the key, so no resource bundle is needed.
         */
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            return msgKey;
        }

        /**
         * Informational and warning messages are dropped here, because these calls would need a
         * FacesContext.
         */
        @Override
        public void addInfoMessage(String msgKey, Object... params) {
            // ohne FacesContext
        }

        @Override
        public void addWarnMessage(String msgKey, Object... params) {
            // ohne FacesContext
        }
    }

    /**
     * By default the election is a bare WvpWahl. A test can stub more on the injected mock, such
     * as isDirektwahlvorschlag.
     */
    static WahlDAO wahlDAO() {
        WahlDAO wahlDAO = mock(WahlDAO.class);
        when(wahlDAO.getWahl()).thenReturn(new WvpWahl());
        return wahlDAO;
    }

    /**
     * The request context is activated for the request scoped DAO. Every dependency not under test
     * is a mock, including the list stores and the list position calculator.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(AufstellungsversammlungBewerberDAO.class, BewerberDAO.class, BewerberFactory.class,
            VertrauenspersonFactory.class, PersonendatenFactory.class, PersonendatenDAO.class, WarnungDAO.class,
            SpeicherAnwenderDatenDAO.class, TestMessages.class, AbstimmungsergebnisseTableEntriesCreator.class, BewerberFormatter.class)
            .addBeans(MockBean.of(wahlDAO(), WahlDAO.class), MockBean.of(mock(AnschriftKonfiguration.class), AnschriftKonfiguration.class),
                    MockBean.of(mock(PlausibilitaetsPruefer.class), PlausibilitaetsPruefer.class),
                    MockBean.of(mock(PersistenceStore.class), PersistenceStore.class), MockBean.of(mock(WvpPrincipal.class), WvpPrincipal.class),
                    MockBean.of(mock(LoginUtil.class), LoginUtil.class), MockBean.of(mock(CurrentCustomer.class), CurrentCustomer.class),
                    MockBean.of(mock(WahlvorschlagKonfiguration.class), WahlvorschlagKonfiguration.class),
                    MockBean.of(mock(ListenpositionValidator.class), ListenpositionValidator.class),
                    MockBean.of(mock(AbstimmungsergebnisseValidationUtil.class), AbstimmungsergebnisseValidationUtil.class),
                    MockBean.of(mock(StatusErmittler.class), StatusErmittler.class),
                    MockBean.of(mock(AnwenderDatenInitialisierer.class), AnwenderDatenInitialisierer.class),
                    MockBean.of(mock(PersonendatenFormatter.class), PersonendatenFormatter.class),
                    MockBean.of(mock(AbstractResourceBundleResolver.class), AbstractResourceBundleResolver.class),
                    MockBean.of(mock(ViewPreConditionChecker.class), ViewPreConditionChecker.class),
                    MockBean.of(mock(WvpStartViewResolver.class), WvpStartViewResolver.class),
                    MockBean.of(mock(ListenSessionStore.class), ListenSessionStore.class),
                    MockBean.of(mock(ListenpositionConversationStore.class), ListenpositionConversationStore.class),
                    MockBean.of(mock(ListenPositionCalculator.class), ListenPositionCalculator.class),
                    MockBean.of(mock(BewerberValidator.class), BewerberValidator.class),
                    MockBean.of(mock(AufstellungsversammlungKonfiguration.class), AufstellungsversammlungKonfiguration.class))
            .activate(RequestScoped.class).build();

    @Inject
    BeanManager beanManager;
    @Inject
    AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;
    @Inject
    BewerberDAO bewerberDAO;
    @Inject
    BewerberFactory bewerberFactory;
    @Inject
    WahlDAO wahlDAO;

    /** Liste der Aufstellungsversammlung mit Zugriff auf das Hinzufügen aus dem Adressbuch. */
    static class TestListeView extends AufstellungsversammlungListeView {
        /**
         * Makes the protected address book path callable from the test.
         */
        WvpListenposition ausAdressbuch(WvpPersonendaten personendaten) {
            return createAndPersistBewerberAndListenposition(personendaten);
        }
    }

    @BeforeEach
    void neueAnwenderDaten() {
        // A new data set for each test, so list positions and candidates from one test never
        // appear in the next.
        daten = new WvpAnwenderDaten("anna", "Start-Code-2026", "gr2026");
    }

    <T> T view(Class<T> viewClass) {
        // The order is newInstance, produce, inject, postConstruct: the view's post-construct runs
        // only after its dependencies are injected.
        return new Unmanaged<>(beanManager, viewClass).newInstance().produce().inject().postConstruct().get();
    }

    /**
     * The candidate is persisted before its list position, and the list position refers to that
     * candidate. Positions are passed in explicitly, so each test sets the order.
     */
    WvpBewerber bewerber(long position, String familienname, String stimmen) {
        WvpPersonendaten personendaten = new WvpPersonendaten();
        personendaten.setFamilienname(familienname);
        WvpBewerber bewerber = bewerberFactory.create(personendaten);
        bewerber.setStimmenOderStimmenverhaeltnis(stimmen);
        aufstellungsversammlungBewerberDAO.persist(bewerber);
        aufstellungsversammlungBewerberDAO.persist(new WvpListenposition(bewerber, null, Long.valueOf(position)));
        return bewerber;
    }

    /**
     * Follows the list positions in their current order and looks up each candidate by id; a
     * reordering shows up directly in the result.
     */
    List<String> namenDerAufstellungsversammlung() {
        return daten.getAufstellungsversammlung().getListenpositionen().stream()
                .map(lp -> aufstellungsversammlungBewerberDAO.findBewerberById(lp.getBewerberId()).getPersonendaten(daten, true).getFamilienname())
                .toList();
    }

    @Test
    void bewerberMitStimmenUndBlockabstimmungNachStimmenSortiertInDenWahlvorschlagUndZurueckInEineZweiteVersammlung() {
        bewerber(1, "Erste", "20");
        WvpBewerber zweiter = bewerber(2, "Zweiter", null);
        WvpBewerber dritte = bewerber(3, "Dritte", null);

        BlockabstimmungErfassenView block = view(BlockabstimmungErfassenView.class);
        block.setPositionVon(2L);
        block.setPositionBis(3L);
        // The blank-padded input is stored trimmed, as "31", on both positions 2 and 3.
        block.setBewerberStimmenOderStimmenverhaeltnis(" 31 ");
        block.save();
        assertEquals("31", zweiter.getStimmenOderStimmenverhaeltnis());
        assertEquals("31", dritte.getStimmenOderStimmenverhaeltnis());

        AbstimmungsergebnisseView abstimmungsergebnisse = view(AbstimmungsergebnisseView.class);
        // Entry 2 belongs to Dritte, as the assertion at the end confirms; it now has 35 against
        // Zweiter's 31 and Erste's 20.
        abstimmungsergebnisse.getEntries().get().get(2).getBewerber().setStimmenOderStimmenverhaeltnis("35");
        abstimmungsergebnisse.saveAndOrderByStimmen();
        // Sorted by votes, highest first: 35, 31, 20.
        assertEquals(List.of("Dritte", "Zweiter", "Erste"), namenDerAufstellungsversammlung());
        // The positions are renumbered 1 to 3 after sorting.
        assertEquals(List.of(1L, 2L, 3L), daten.getAufstellungsversammlung().getListenpositionen().stream().map(WvpListenposition::getPosition).toList());

        aufstellungsversammlungBewerberDAO.uebernehmeBewerberInWahlvorschlag();
        // All three candidates arrive in the Wahlvorschlag.
        assertEquals(3, daten.getListenpositionen().size());
        WvpAufstellungsversammlung zweite = new WvpAufstellungsversammlung();
        // The newly added meeting becomes the current one, so the transfer below fills it rather
        // than the first meeting.
        daten.addAufstellungsversammlung(zweite);
        bewerberDAO.uebernehmeBewerberInAufstellungsversammlung();
        assertEquals(zweite, daten.getAufstellungsversammlung());
        assertEquals(List.of("Dritte", "Zweiter", "Erste"), namenDerAufstellungsversammlung());

        // A JSON round trip shows that the votes set through the view end up in the serialised
        // data.
        WvpAnwenderDaten gespeichert = WvpAnwenderDaten.parse(daten.toJson());
        assertEquals("35", WvpAnwenderDatenUtil.findBewerberById(gespeichert, dritte.getId()).getStimmenOderStimmenverhaeltnis());
    }

    @Test
    void sortierenNachStimmenNurMitZahlenUndOhneStimmenZuletzt() {
        // With the ratio "3:1" among the values, sorting leaves the order unchanged.
        bewerber(1, "Ohne", null);
        bewerber(2, "Zwoelf", "12");
        WvpBewerber verhaeltnis = bewerber(3, "Verhaeltnis", "3:1");

        view(AbstimmungsergebnisseView.class).saveAndOrderByStimmen();
        assertEquals(List.of("Ohne", "Zwoelf", "Verhaeltnis"), namenDerAufstellungsversammlung());

        // Once every value is a number, sorting gives 12 before 7, and the candidate without votes
        // goes last.
        verhaeltnis.setStimmenOderStimmenverhaeltnis("7");
        view(AbstimmungsergebnisseView.class).saveAndOrderByStimmen();
        assertEquals(List.of("Zwoelf", "Verhaeltnis", "Ohne"), namenDerAufstellungsversammlung());
    }

    @Test
    void gewaehlterErsatzbewerberFolgtImWahlvorschlagDessenEigenenPositionen() {
        bewerber(1, "Gewaehlte", null);
        // A position with neither candidate nor type, placed between the elected candidate and the
        // replacement.
        aufstellungsversammlungBewerberDAO.persist(new WvpListenposition(null, null, 2L));
        WvpBewerber ersatz = bewerber(3, "Ersatz", null);
        // Index 2 is the third list position, the one that holds Ersatz.
        daten.getAufstellungsversammlung().getListenpositionen().get(2).setArt(WvpListenpositionArt.ERSATZ);

        aufstellungsversammlungBewerberDAO.uebernehmeGewaehlteDerAufstellungsversammlungInWahlvorschlag();
        // Only two positions come out: the empty position 2 is not taken over, and Ersatz follows
        // directly at position 2.
        assertEquals(List.of(1L, 2L), daten.getListenpositionen().stream().map(WvpListenposition::getPosition).toList());
        assertEquals(ersatz.getId(), daten.getListenpositionen().get(1).getBewerberId());
    }

    @Test
    void festeListenpositionenOhneFreiePositionLassenVorhandenenBewerberBestehen() {
        // Turns on the direct-election case, in which list positions are fixed.
        when(wahlDAO.isDirektwahlvorschlag()).thenReturn(true);
        WvpBewerber vorhanden = bewerber(1, "Vorhanden", null);

        // Adds the same personal data again from the address book while the only position is
        // taken. Afterwards the existing candidate is still there and the list is unchanged.
        view(TestListeView.class).ausAdressbuch(vorhanden.getPersonendaten(daten, true));
        assertNotNull(aufstellungsversammlungBewerberDAO.findBewerberById(vorhanden.getId()));
        assertEquals(List.of("Vorhanden"), namenDerAufstellungsversammlung());
    }
}
