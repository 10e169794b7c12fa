/*
 * Drives the candidate-list workflow through the application's view beans as the pages call them:
 * base data with political groups, lists, candidates from the form and from the address book,
 * substitutes, drag-and-drop reordering, deletion, consent flags, the candidate maximum and
 * position numbering. Weld loads the application packages with discovery mode ALL, and the nested
 * Ansicht extension supplies the view scope. Before each test, system properties point storage,
 * resources and certificate at fresh locations, an election file with the maximum lowered to three
 * is written, an encrypted account is stored, and the user logs in through a mocked FacesContext.
 * Tests call Ansicht.verlassen to get new view beans and neuGeladen to check what was actually
 * stored.
 */
package de.quavatra.elect.wvp.business.bewerber;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.quavatra.elect.jee.cdi.InstanceFinder;
import de.quavatra.elect.jee.exception.LastExceptionStore;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.faces.security.SecurityViewPhaseListener;
import de.quavatra.elect.jee.presentation.security.StartViewResolver;
import de.quavatra.elect.jee.protokollierung.ProtokollAktiv;
import de.quavatra.elect.jee.security.LoginServiceFactory;
import de.quavatra.elect.jee.startup.StartupBootstrap;
import de.quavatra.elect.wvp.business.AbstractExterneDateiCache;
import de.quavatra.elect.wvp.business.FileUtil;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppeArt;
import de.quavatra.elect.wvp.model.WvpWahlvorschlagArt;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.presentation.LayoutConstants;
import de.quavatra.elect.wvp.presentation.bewerber.ListeHinzufuegenView;
import de.quavatra.elect.wvp.presentation.bewerber.ListeView;
import de.quavatra.elect.wvp.presentation.bewerber.ListenpositionView;
import de.quavatra.elect.wvp.presentation.bewerber.ReihenfolgeBearbeitenView;
import de.quavatra.elect.wvp.presentation.gruppe.BasisdatenView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.SessionScoped;
import jakarta.enterprise.context.spi.AlterableContext;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.spi.AfterBeanDiscovery;
import jakarta.enterprise.inject.spi.Extension;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.behavior.Behavior;
import jakarta.faces.context.FacesContext;
import jakarta.faces.context.FacesContextWrapper;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;

import org.jboss.weld.bootstrap.spi.BeanDiscoveryMode;
import org.jboss.weld.context.bound.BoundConversationContext;
import org.jboss.weld.context.bound.BoundLiteral;
import org.jboss.weld.context.bound.MutableBoundRequest;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.primefaces.event.DragDropEvent;

/**
 * Basisdaten, Listen und Listenpositionen über die Views und Klassen der Anwendung, so wie die Seiten sie aufrufen:
 * angemeldet mit einem Konto, wie das Wahlamt es anlegt, mit der Beispielwahl des Stand-ins (höchstens drei Bewerber).
 */
@EnableWeld
class ListenJobsTest {

    /** Die Klassen der Anwendung wie im Portal (beans.xml: alle Klassen); ViewScoped über {@link Ansicht}. */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(new Weld().disableDiscovery().setBeanDiscoveryMode(BeanDiscoveryMode.ALL)
                    .addPackages(true, FileUtil.class, AbstractExterneDateiCache.class, EncryptionController.class, LayoutConstants.class,
                            Messages.class, StartupBootstrap.class, ProtokollAktiv.class, StartViewResolver.class, LoginServiceFactory.class,
                            InstanceFinder.class, LastExceptionStore.class, SecurityViewPhaseListener.class)
                    .addExtension(new Ansicht()))
            .activate(RequestScoped.class, SessionScoped.class).build();

    /**
     * Static, so JUnit shares one temporary directory across all tests of the class; each setup
     * creates new storage and resource subdirectories inside it.
     */
    @TempDir
    static Path run;

    @Inject
    LoginUtil loginUtil;
    @Inject
    AnwenderDatenDAO anwenderDatenDAO;
    @Inject
    BewerberDAO bewerberDAO;
    @Inject
    PersonendatenFactory personendatenFactory;
    @Inject
    PlausibilitaetsPruefer plausibilitaetsPruefer;
    /**
     * The injected references stay the same for the whole test; for a normal-scoped bean the
     * target instance is looked up in its context on each call, so after Ansicht.verlassen the
     * next call on a view-scoped bean reaches a newly created instance.
     */
    @Inject
    @View
    BasisdatenView basisdatenView;
    @Inject
    @View
    ListeView listeView;
    @Inject
    @View
    ListeHinzufuegenView listeHinzufuegenView;
    @Inject
    @View
    ListenpositionView listenpositionView;
    @Inject
    @View
    ReihenfolgeBearbeitenView reihenfolgeBearbeitenView;

    @BeforeEach
    void kontoAnlegenUndAnmelden() throws Exception {
        final PersistenceStore persistenceStore = weld.select(PersistenceStore.class).get();
        final WvpKonfiguration konfiguration = weld.select(WvpKonfiguration.class).get();
        // Fresh directories per test, so the account and data written by one test are not seen by
        // the next.
        System.setProperty("elect.wvp.ablageverzeichnis", Files.createTempDirectory(run, "ablage").toString());
        System.setProperty("elect.wvp.ressourcenverzeichnis", Files.createTempDirectory(run, "ressourcen").toString());
        System.setProperty("elect.wvp.zertifikat", new File(getClass().getResource("/wvpcert.crt").toURI()).getPath());
        // Read from the neighbouring stubs module, relative to the working directory; the plain
        // text replacement lowers the candidate maximum from 30 to 3 and only matches that exact
        // spacing. The limit of three is what the maximum test relies on: the fourth address-book
        // person becomes a substitute.
        final String wahl = Files.readString(Path.of("../stubs/src/main/resources/wahlen/gr2026.json"))
                .replace("\"maxAnzahlBewerber\": 30", "\"maxAnzahlBewerber\": 3");
        // Writes the election where the configuration expects the file for gr2026, creating the
        // parent directories first.
        final File wahlDatei = konfiguration.getWahlDatei("gr2026");
        wahlDatei.getParentFile().mkdirs();
        Files.writeString(wahlDatei.toPath(), wahl, StandardCharsets.UTF_8);

        final ByteArrayOutputStream datei = new ByteArrayOutputStream();
        // Creates the account data for the test user and its start code, encrypts it with those
        // credentials and the configured certificate, and stores the encrypted bytes under the
        // user name.
        weld.select(EncryptionController.class).get().encrypt(new WvpAnwenderDaten("anna", "Start-Code-2026", "gr2026"), datei,
                new WvpCredentials("anna", "Start-Code-2026"), konfiguration.getZertifikat());
        persistenceStore.schreibeDaten(datei.toByteArray(), "anna", null);

        // Anfrage einer HTTP-Sitzung ohne Server: die Anmeldung merkt sich deren Sitzungs-ID
        final FacesContext facesContext = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        final HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn("sitzung-1");
        when(facesContext.getExternalContext().getSession(false)).thenReturn(session);
        when(facesContext.getExternalContext().getRequest()).thenReturn(mock(HttpServletRequest.class));
        // Message lookups for the bundle "msgs" resolve to the FacesMessages bundle on the test
        // class path.
        when(facesContext.getApplication().getResourceBundle(facesContext, "msgs")).thenReturn(ResourceBundle.getBundle("FacesMessages"));
        // The anonymous wrapper is only a way to reach the protected static setCurrentInstance,
        // which makes the mock the FacesContext returned by getCurrentInstance on this thread.
        new FacesContextWrapper(facesContext) {
            {
                setCurrentInstance(facesContext);
            }
        };
        // Runs after the mocked context is installed, since login reads the session from it.
        loginUtil.login("anna", "Start-Code-2026");
        // Binds the conversation context to empty request and session maps and activates it, so
        // conversation-scoped beans work without a servlet request.
        final BoundConversationContext conversationContext = weld.select(BoundConversationContext.class, BoundLiteral.INSTANCE).get();
        conversationContext.associate(new MutableBoundRequest(new HashMap<>(), new HashMap<>()));
        conversationContext.activate();
    }

    @AfterEach
    void anfrageBeenden() {
        // Clears the view instances and the thread's FacesContext so the next test starts with
        // neither from this one.
        Ansicht.verlassen();
        new FacesContextWrapper(null) {
            {
                setCurrentInstance(null);
            }
        };
    }

    /** Neue Anfrage: die Daten werden aus der Ablage gelesen. */
    private WvpAnwenderDaten neuGeladen() {
        // Assertions on the result therefore check what was written to storage, not the in-memory
        // state the views changed.
        anwenderDatenDAO.reset();
        return anwenderDatenDAO.getAnwenderDaten();
    }

    private Set<WvpWarnungDetail> warnungen() {
        // Only the kinds of warning are compared, as a set, so their order and duplicates do not
        // matter.
        return anwenderDatenDAO.getAnwenderDaten().getWarnungen().stream().map(WvpWarnung::getWarnungDetail).collect(Collectors.toSet());
    }

    private List<String> namenInDerListe() {
        // Leaves the view first, so the table comes from a newly created ListeView rather than one
        // kept from an earlier step.
        Ansicht.verlassen();
        // Family names in table order.
        return listeView.getListeTableEntries().stream().map(entry -> entry.getWvpBewerber().getPersonendatenTransient().getFamilienname())
                .collect(Collectors.toList());
    }

    /** Wie auf der Seite: Bewerber hinzufügen (oder Position bearbeiten), Namen eingeben, speichern. */
    private void bewerberErfassen(final String vorname, final String familienname) {
        // Starts from a new ListenpositionView so no state kept in an earlier instance of that
        // bean is reused.
        Ansicht.verlassen();
        final WvpPersonendaten personendaten = listenpositionView.getBewerber().getPersonendatenTransient();
        personendaten.setVorname(vorname);
        personendaten.setFamilienname(familienname);
        listenpositionView.save();
    }

    /**
     * Creates the person through the factory and adds it only to the in-memory user data; nothing
     * is written here.
     */
    private WvpPersonendaten imAdressbuch(final String vorname, final String familienname) {
        final WvpPersonendaten personendaten = personendatenFactory.create();
        personendaten.setVorname(vorname);
        personendaten.setFamilienname(familienname);
        anwenderDatenDAO.getAnwenderDaten().addPersonendaten(personendaten);
        return personendaten;
    }

    @Test
    void basisdatenMitZweiGruppenWerdenGeprueftUndGespeichert() {
        // A joint proposal with only the first group named and no proposal name must produce both
        // the warning for a joint proposal with a single party and the missing-name warning.
        basisdatenView.getBasisdaten().setWahlvorschlagArt(WvpWahlvorschlagArt.GEMEINSAMER_WAHLVORSCHLAG);
        final List<WvpPolitischeGruppe> gruppen = basisdatenView.getPolitischeGruppen();
        gruppen.get(0).setName("Bürgerliste Musterstadt");
        gruppen.get(0).setPolitischeGruppeArt(WvpPolitischeGruppeArt.PARTEI);
        basisdatenView.save();
        assertTrue(warnungen().containsAll(Set.of(WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_HAT_NUR_EINE_PARTEI, WvpWarnungDetail.NAME_FEHLT)));

        // Second pass on a new view: with a proposal name and a second party, saving leaves no
        // warnings, and the reloaded data holds both groups in order.
        Ansicht.verlassen();
        basisdatenView.getBasisdaten().setName("Bürgerliste Musterstadt / Grüne Mitte");
        final WvpPolitischeGruppe zweite = basisdatenView.getPolitischeGruppen().get(1);
        zweite.setName("Grüne Mitte");
        zweite.setPolitischeGruppeArt(WvpPolitischeGruppeArt.PARTEI);
        basisdatenView.save();
        assertTrue(warnungen().isEmpty());
        assertEquals(List.of("Bürgerliste Musterstadt", "Grüne Mitte"), neuGeladen().getBasisdaten().getPolitischeGruppen().stream()
                .map(WvpPolitischeGruppe::getName).collect(Collectors.toList()));
    }

    @Test
    void listeWirdAngelegtUndMitIhrenBewerbernGeloescht() {
        // Saving the add-list form without any input creates a list; the form entry then adds one
        // candidate to it.
        listeHinzufuegenView.save();
        bewerberErfassen("Anna", "Alt");
        assertEquals(1, neuGeladen().getListen().get(0).getListenpositionenIds().size());

        Ansicht.verlassen();
        // Deleting the active list must also remove its positions, checked on the reloaded data.
        listeView.confirmDeleteActiveListe();
        assertTrue(neuGeladen().getListen().isEmpty());
        assertTrue(anwenderDatenDAO.getAnwenderDaten().getListenpositionen().isEmpty());
    }

    @Test
    void bewerberNeuUndAusDemAdressbuchBearbeitenVerschiebenLoeschen() {
        // One candidate comes from the form, two more from the address book in one call, and the
        // table shows them in that order.
        bewerberErfassen("Anna", "Alt");
        final WvpPersonendaten berta = imAdressbuch("Berta", "Brandt");
        listeView.addBewerberToList(List.of(berta, imAdressbuch("Carl", "Conrad")));
        assertEquals(List.of("Alt", "Brandt", "Conrad"), namenInDerListe());
        // aus dem Adressbuch: der Bewerber verweist auf die Person im Adressbuch, es entsteht keine Kopie
        assertEquals(berta.getId(), listeView.getListeTableEntries().get(1).getWvpBewerber().getPersonendatenId());
        // Three persons in total: the one from the form and the two added to the address book.
        assertEquals(3, anwenderDatenDAO.getAnwenderDaten().getPersonendaten().size());

        // bearbeiten: Ersatzbewerber der ersten Position
        listeView.editListenposition(listeView.getListeTableEntries().get(0));
        Ansicht.verlassen();
        final WvpPersonendaten ersatz = listenpositionView.getErsatzbewerber().getPersonendatenTransient();
        ersatz.setVorname("Dora");
        ersatz.setFamilienname("Dorn");
        listenpositionView.save();
        // Saving with a substitute name marks the position as having a substitute in the stored
        // data.
        assertTrue(neuGeladen().getListenpositionen().get(0).isErsatzbewerberErfasst());

        // verschieben per Drag and Drop: die erste Zeile hinter die zweite, dann speichern
        Ansicht.verlassen();
        // The client ids carry row indexes 0 and 1; dropping the drag icon of row 0 on row 1 moves
        // the first entry behind the second, and save then stores the new order.
        reihenfolgeBearbeitenView.onDrop(new DragDropEvent<>(mock(UIComponent.class), mock(Behavior.class),
                "anwenderDatenEditForm:tbl:0:dragIcon", "anwenderDatenEditForm:tbl:1:dragIcon"));
        reihenfolgeBearbeitenView.save();
        assertEquals(List.of("Brandt", "Alt", "Conrad"), namenInDerListe());

        // löschen, bestätigt im Dialog
        listeView.setSelectedEntries(List.of(listeView.getListeTableEntries().get(0)));
        listeView.confirmDeleteAllSelected();
        assertEquals(List.of("Alt", "Conrad"), namenInDerListe());
        // The two remaining positions are stored as 1 and 2, with no gap left by the deleted one.
        assertEquals(List.of(1L, 2L), neuGeladen().getListenpositionen().stream().map(WvpListenposition::getPosition)
                .collect(Collectors.toList()));
    }

    @Test
    void zustimmungserklaerungenFuerAlleAusgewaehltenBewerberVorhanden() {
        bewerberErfassen("Anna", "Alt");
        bewerberErfassen("Berta", "Brandt");
        // Both candidates entered through the form lack a consent declaration, so that warning is
        // present.
        assertTrue(warnungen().contains(WvpWarnungDetail.ZUSTIMMUNGSERKLAERUNG_FEHLT));

        Ansicht.verlassen();
        // Multiple selection is switched on before every row is selected and the consent flag is
        // set for all of them in one action.
        listeView.activateMultipleSelection();
        listeView.setSelectedEntries(listeView.getListeTableEntries());
        listeView.zustimmungserklaerungenVorhandenSetzen();
        assertTrue(neuGeladen().getBewerber().stream().allMatch(WvpBewerber::isZustimmungserklaerungVorhanden));
        // The warning disappears once every stored candidate has the flag.
        assertFalse(warnungen().contains(WvpWarnungDetail.ZUSTIMMUNGSERKLAERUNG_FEHLT));
    }

    @Test
    void hoechstzahlDerBewerberUndNeuNummerierenDerPositionen() {
        // Four persons against a maximum of three: three become candidate positions and the fourth
        // a substitute position.
        listeView.addBewerberToList(List.of(imAdressbuch("A", "Alt"), imAdressbuch("B", "Brandt"), imAdressbuch("C", "Conrad"),
                imAdressbuch("D", "Dorn")));
        assertEquals(List.of(WvpListenpositionArt.BEWERBER, WvpListenpositionArt.BEWERBER, WvpListenpositionArt.BEWERBER,
                WvpListenpositionArt.ERSATZ), neuGeladen().getListenpositionen().stream().map(WvpListenposition::getArt)
                .collect(Collectors.toList()));
        // im Formular angelegt ist die Position eine Bewerberposition: eine zu viel
        bewerberErfassen("E", "Engel");
        // Four candidate positions now exceed the maximum of three.
        assertTrue(warnungen().contains(WvpWarnungDetail.MAX_ANZAHL_LISTENPOSITIONEN_UEBERSCHRITTEN));

        // Giving the second position number 1 yields a duplicate and a gap; the checker is called
        // directly because this change goes past any view save.
        anwenderDatenDAO.getAnwenderDaten().getListenpositionen().get(1).setPosition(1L);
        plausibilitaetsPruefer.pruefeBereichBewerber(anwenderDatenDAO.getAnwenderDaten());
        assertTrue(warnungen().containsAll(Set.of(WvpWarnungDetail.POSITION_MEHRFACH_VERWENDET, WvpWarnungDetail.POSITION_NICHT_FORTLAUFEND)));

        Ansicht.verlassen();
        // positionenAktualisieren renumbers the positions and save stores them; five positions
        // become 1 to 5 in list order.
        reihenfolgeBearbeitenView.positionenAktualisieren();
        reihenfolgeBearbeitenView.save();
        assertFalse(warnungen().contains(WvpWarnungDetail.POSITION_MEHRFACH_VERWENDET));
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L), neuGeladen().getListenpositionen().stream().map(WvpListenposition::getPosition)
                .collect(Collectors.toList()));
    }

    /** ViewScoped ohne JSF: die Views einer Ansicht leben bis {@link #verlassen()}, wie bis zur nächsten Seite. */
    public static class Ansicht implements Extension, AlterableContext {
        /**
         * One instance per bean in a static map: clearing it ends every view-scoped bean at once,
         * and since it is static it also outlives a test until anfrageBeenden clears it.
         */
        private static final Map<Contextual<?>, Object> INSTANZEN = new HashMap<>();

        static void verlassen() {
            INSTANZEN.clear();
        }

        /**
         * Registers this object as the context for ViewScoped once bean discovery is done.
         */
        void kontextAnmelden(@Observes final AfterBeanDiscovery afterBeanDiscovery) {
            afterBeanDiscovery.addContext(this);
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return ViewScoped.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T get(final Contextual<T> contextual, final CreationalContext<T> creationalContext) {
            // Creates the instance on first request and then returns the same object until it is
            // removed or the map is cleared.
            if (!INSTANZEN.containsKey(contextual)) {
                INSTANZEN.put(contextual, contextual.create(creationalContext));
            }
            return (T) INSTANZEN.get(contextual);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T get(final Contextual<T> contextual) {
            // Returns null while no instance has been created yet.
            return (T) INSTANZEN.get(contextual);
        }

        @Override
        public boolean isActive() {
            // Always active, so view-scoped beans work on the test thread without a JSF view.
            return true;
        }

        @Override
        public void destroy(final Contextual<?> contextual) {
            // Only removes the instance from the map.
            INSTANZEN.remove(contextual);
        }
    }
}
