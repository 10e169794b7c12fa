/*
 * Builds a Weld container for tests from a few root classes by following their @Inject fields,
 * replaces the principal with a fixed logged-in test user and the messages with a JSF-free
 * variant, and adds a simple view scope. legeKontoAn needs the started container: it sets system
 * properties for the storage directory and certificate, encrypts a fresh user data object for the
 * test user and writes it to the store. ladeGespeicherteDaten then reads the current stored state
 * back. Interfaces, abstract classes and classes outside the application package are not
 * collected.
 */
package de.quavatra.elect.wvp;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.AlterableContext;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.spi.AfterBeanDiscovery;
import jakarta.enterprise.inject.spi.Extension;
import jakarta.faces.view.ViewScoped;
import jakarta.enterprise.context.SessionScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Specializes;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.junit.MockBean;
import org.jboss.weld.junit5.WeldInitiator;

/**
 * Testumgebung: die echten CDI-Klassen eines Ablaufs (samt allem, was sie per {@code @Inject} brauchen) in Weld,
 * ein angemeldeter Benutzer und sein verschlüsseltes Konto in einer temporären Ablage.
 */
public final class AnwenderDatenTestUmgebung {

    /**
     * Credentials returned by every TestPrincipal and used for encrypting and storing the test
     * account.
     */
    public static final WvpCredentials ANNA = new WvpCredentials("anna", "Neues-Passwort-2026");

    /** Meldungen ohne JSF: liefert den Schlüssel und merkt sich Fehlermeldungen. */
    public static class TestMessages extends Messages {
        /**
         * Keys of error messages in call order; never cleared, so it grows for the life of the
         * instance.
         */
        private final List<String> fehler = new ArrayList<>();

        public List<String> getFehler() {
            return fehler;
        }

        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            // Returning the key makes assertions independent of resource bundles.
            return msgKey;
        }

        @Override
        public void addErrorMessage(String msgKey, Object... params) {
            fehler.add(msgKey);
        }

        @Override
        public void addInfoMessage(String msgKey, Object... params) {
            // ohne FacesContext nichts anzuzeigen
        }
    }

    /** Angemeldeter Benutzer ohne Login-Ablauf. */
    static class TestPrincipal extends WvpPrincipal {
        @Override
        public WvpCredentials getCredentials() {
            return ANNA;
        }
    }

    /** Kontext für {@code @ViewScoped}-Beans ohne JSF: eine Instanz je Bean und Test. */
    public static class ViewKontextExtension implements Extension {
        void registriere(@Observes AfterBeanDiscovery afterBeanDiscovery) {
            afterBeanDiscovery.addContext(new AlterableContext() {
                private final Map<Contextual<?>, Object> instanzen = new HashMap<>();

                @Override
                public Class<? extends Annotation> getScope() {
                    return ViewScoped.class;
                }

                @Override
                @SuppressWarnings("unchecked")
                public <T> T get(Contextual<T> contextual, CreationalContext<T> creationalContext) {
                    // Creates an instance at most once per contextual; later calls return the same
                    // one. Backed by a HashMap, so not meant for concurrent access.
                    return (T) instanzen.computeIfAbsent(contextual, c -> contextual.create(creationalContext));
                }

                @Override
                @SuppressWarnings("unchecked")
                public <T> T get(Contextual<T> contextual) {
                    // Returns null while no instance exists yet.
                    return (T) instanzen.get(contextual);
                }

                @Override
                public boolean isActive() {
                    return true;
                }

                @Override
                public void destroy(Contextual<?> contextual) {
                    // Only drops the map entry; the bean's destroy callbacks are not invoked here.
                    instanzen.remove(contextual);
                }
            });
        }
    }

    private AnwenderDatenTestUmgebung() {
    }

    /** Weld mit den Wurzelklassen und ihren injizierten Klassen; Principal und Meldungen als Testfassung. */
    public static WeldInitiator weld(Class<?>... wurzeln) {
        // LinkedHashSet keeps discovery order and doubles as the visited set that stops recursion
        // on cyclic injections.
        Set<Class<?>> klassen = new LinkedHashSet<>();
        for (Class<?> wurzel : wurzeln) {
            sammle(wurzel, klassen);
        }
        // TestMessages stands in for Messages, which sammle skips.
        klassen.add(TestMessages.class);
        klassen.add(LokalisierungResourceBundleResolver.class);
        // Discovery is off, so only the collected classes become beans; request and session scope
        // are activated, and the principal is a mock bean built from TestPrincipal, since sammle
        // skips WvpPrincipal.
        return WeldInitiator.from(new Weld().disableDiscovery().addExtension(new ViewKontextExtension())
                        .beanClasses(klassen.toArray(new Class<?>[0])))
                .activate(RequestScoped.class, SessionScoped.class)
                .addBeans(MockBean.builder().types(WvpPrincipal.class).creating(new TestPrincipal()).build())
                .build();
    }

    private static void sammle(Class<?> klasse, Set<Class<?>> klassen) {
        // add returns false for a class already collected, which also ends cycles; the other
        // checks leave out types Weld cannot instantiate, foreign libraries and the two replaced
        // types.
        if (klasse.isInterface() || Modifier.isAbstract(klasse.getModifiers()) || !klasse.getName().startsWith("de.quavatra")
                || klasse == WvpPrincipal.class || klasse == Messages.class || !klassen.add(klasse)) {
            return;
        }
        // A specializing bean needs the class it specializes in the deployment too, so the
        // superclass is walked as well.
        if (klasse.isAnnotationPresent(Specializes.class)) {
            sammle(klasse.getSuperclass(), klassen);
        }
        // Walks the class and its superclasses up to Object, because inherited @Inject fields need
        // their beans as well.
        for (Class<?> k = klasse; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field feld : k.getDeclaredFields()) {
                // Instance fields are skipped because their raw type is the Instance wrapper, not
                // a bean class; type arguments are never followed.
                if (feld.isAnnotationPresent(Inject.class) && feld.getType() != Instance.class) {
                    sammle(feld.getType(), klassen);
                }
            }
        }
    }

    /** Ablage und Zertifikat setzen und das Konto anlegen, wie es das Wahlamt tut. */
    public static void legeKontoAn(Path ablage) throws Exception {
        // These system properties stay set for the rest of the JVM run, so later tests see the
        // latest directory.
        System.setProperty("elect.wvp.ablageverzeichnis", ablage.toString());
        System.setProperty("elect.wvp.zertifikat",
                new File(AnwenderDatenTestUmgebung.class.getResource("/wvpcert.crt").toURI()).getPath());
        // CDI.current() needs a running container, e.g. inside a test using the weld setup.
        EncryptionController encryptionController = CDI.current().select(EncryptionController.class).get();
        ByteArrayOutputStream datei = new ByteArrayOutputStream();
        encryptionController.encrypt(new WvpAnwenderDaten(ANNA.getBenutzername(), ANNA.getPasswort(), "gr2026"), datei, ANNA,
                CDI.current().select(WvpKonfiguration.class).get().getZertifikat());
        // The encrypted bytes are stored under the test user's name.
        CDI.current().select(PersistenceStore.class).get().schreibeDaten(datei.toByteArray(), ANNA.getBenutzername(), null);
    }

    /** Liest den zuletzt gespeicherten Stand des Benutzers neu aus der Ablage. */
    public static WvpAnwenderDaten ladeGespeicherteDaten() {
        // Reads with the fixed test credentials, so it only finds data written for that user.
        return CDI.current().select(PersistenceStore.class).get().ladeAktuelleDaten(ANNA);
    }
}
