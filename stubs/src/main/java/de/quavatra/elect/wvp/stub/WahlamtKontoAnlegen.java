package de.quavatra.elect.wvp.stub;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.security.control.AesGcmCipherFactory;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.control.RsaCipherStreamEncrypter;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahlkonfigurationArt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

/**
 * Stand-in für das System des Wahlamts, nicht Teil des Portals.
 * <p>
 * Das Wahlamt vergibt die Zugangsdaten (Benutzerkennung, initialer Zugriffscode) zu einer Wahl. Dieses Programm legt
 * ein Konto so an, wie das Portal es liest: Version 1 der Anwenderdaten, mit dem Zugriffscode verschlüsselt, in der
 * Ablage, und die Wahldatei der Wahl (aus {@code wahlen/<wahlId>.json}) im Ressourcenverzeichnis. Die Verzeichnisse
 * und das Zertifikat kommen aus denselben Einstellungen {@code elect.wvp.*} wie beim Portal. Hat der Stand-in keine
 * Wahldatei zur wahlId, gilt das Konto einer Wahl, die das Portal selbst mitbringt (vordefiniert, so die acht Wahlen
 * des niederländischen Portals, z. B. {@code gemeenteraad}).
 * <p>
 * Aufruf: {@code WahlamtKontoAnlegen <benutzerkennung> <zugriffscode> <wahlId>}
 */
public class WahlamtKontoAnlegen {

    public static void main(final String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("Aufruf: WahlamtKontoAnlegen <benutzerkennung> <zugriffscode> <wahlId>");
            System.exit(2);
        }
        final String benutzerkennung = args[0];
        final String zugriffscode = args[1];
        final String wahlId = args[2];

        final Weld weld = new Weld().disableDiscovery().addBeanClasses(PersistenceStore.class, FileController.class,
                EncryptionController.class, AesGcmCipherFactory.class, RsaCipherStreamEncrypter.class,
                WvpKonfiguration.class, CurrentCustomer.class, Messages.class, LokalisierungResourceBundleResolver.class);
        try (WeldContainer container = weld.initialize();
                InputStream wahl = WahlamtKontoAnlegen.class.getResourceAsStream("/wahlen/" + wahlId + ".json")) {
            final WvpKonfiguration konfiguration = container.select(WvpKonfiguration.class).get();
            final WvpAnwenderDaten anwenderDaten = new WvpAnwenderDaten(benutzerkennung, zugriffscode, wahlId);
            if (wahl == null) {
                System.out.println("Keine Wahldatei für " + wahlId + ": Konto für eine im Portal vordefinierte Wahl.");
                anwenderDaten.setWvpWahlkonfigurationArt(WvpWahlkonfigurationArt.VORDEFINIERT);
            } else {
                final File wahlDatei = konfiguration.getWahlDatei(wahlId);
                wahlDatei.getParentFile().mkdirs();
                Files.copy(wahl, wahlDatei.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }

            final ByteArrayOutputStream datei = new ByteArrayOutputStream();
            container.select(EncryptionController.class).get().encrypt(
                    anwenderDaten, datei,
                    new WvpCredentials(benutzerkennung, zugriffscode), konfiguration.getZertifikat());
            container.select(PersistenceStore.class).get().schreibeDaten(datei.toByteArray(), benutzerkennung, null);
            System.out.println("Konto " + benutzerkennung + " für die Wahl " + wahlId + " angelegt.");
        }
    }

}
