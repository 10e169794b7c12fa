package de.quavatra.elect.wvp.business.persistence.boundary;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.persistence.entity.DatenBereitsveraendertException;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.entity.AnwenderDatenDecryptException;
import de.quavatra.elect.wvp.business.security.entity.PasswortNullException;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpLogo;
import de.quavatra.elect.wvp.model.email.WvpEmailVerifikation;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Verschlüsselt und entschlüsselt Dateien und reicht diese an den {@link FileController} durch.
 */
public class PersistenceStore implements Serializable {

	/**
	 * Initialgröße des Buffers, mit dem {@link ByteArrayOutputStream} verwendet werden.
	 */
	public static final int BUFFER_SIZE = 1024 * 1024;

	private static final Logger LOG = LoggerFactory.getLogger(PersistenceStore.class);

	private static final String KEINE_DATEI_VORHANDEN = "keine.datei.vorhanden";
	private static final String FEHLER_DATEI_SCHREIBEN = "fehler.datei.schreiben";
	private static final String CREDENTIALS_UNVOLLSTAENDIG = "credentials.unvollstaendig";
	private static final String FEHLER_LOGO_LESEN = "fehler.logo.lesen";

	public static final String ANWENDER_JSON = "anwender.json";
	public static final String DATEINAME_LOGO_IN_ZIP = "logo";

	/**
	 * Offline user directories are created without a system id.
	 */
	private static final String SYSTEM_ID_OFFLINE_MODUS = null;
	private static final int LOGO_PASSWORD_LENGTH = 20;

	/**
	 * One shared SecureRandom serves all logo passwords.
	 */
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	/**
	 * Injected collaborators are transient, so they are excluded when this Serializable store is
	 * serialized.
	 */
	@Inject
	private transient FileController fileController;
	@Inject
	private transient EncryptionController encryptionController;
	@Inject
	private transient WvpKonfiguration wvpKonfiguration;
	@Inject
	private transient Messages messages;

	/**
	 * Gibt an ob ein Anwender unter dem Benutzernamen existiert
	 *
	 * @param benutzername
	 * @return true wenn ein Anwender mit dem entsprechenden Benutzernamen existiert
	 */
	public boolean isAnwender(final String benutzername) {
		return fileController.isBenutzerVerzeichnisVorhanden(benutzername);
	}

	/**
	 * Liest die aktuellsten Anwenderdaten eines Benutzers
	 *
	 * @param credentials Anmeldecredentials
	 * @return AnwenderDaten
	 */
	public WvpAnwenderDaten ladeAktuelleDaten(final WvpCredentials credentials) {
		final WvpCredentials finalCredentials;
		if (credentials == null) {
			// Null credentials are only accepted in offline mode, where the configured offline
			// user and dummy password stand in for them.
			if (wvpKonfiguration.isOfflineModeAktiviert()) {
				finalCredentials = new WvpCredentials(
						wvpKonfiguration.getOfflineBenutzerkennung(),
						wvpKonfiguration.getOfflineDummyPasswort());
			} else {
				// Outside offline mode, null credentials end the load before any file access.
				throw new ElectCommonException(CREDENTIALS_UNVOLLSTAENDIG);
			}
		} else {
			finalCredentials = credentials;
		}

		return fileController.getLetzteDatei(finalCredentials.getBenutzername())
				.map(file -> mapFileToAnwenderDaten(finalCredentials, file))
				.orElseThrow(() -> new ElectCommonException(
						KEINE_DATEI_VORHANDEN,
						finalCredentials.getBenutzername()));
	}

	/**
	 * Liest die Anwenderdaten einer Version eines Benutzers
	 *
	 * @param credentials Anmeldecredentials
	 * @param version     Versionsnummer
	 * @return AnwenderDaten
	 */
	public WvpAnwenderDaten ladeAnwenderDaten(
			final WvpCredentials credentials,
			final Long version) {
		if (credentials == null) {
			throw new ElectCommonException(CREDENTIALS_UNVOLLSTAENDIG);
		}

		return fileController.getDatei(credentials.getBenutzername(), version)
				.map(file -> mapFileToAnwenderDaten(credentials, file))
				.orElseThrow(() -> new ElectCommonException(KEINE_DATEI_VORHANDEN, credentials.getBenutzername()));
	}

	/**
	 * entschlüsselt eine Datei und gibt die AnwenderDaten zurück
	 *
	 * @param credentials Anmeldecredentials
	 * @param file        Datei die gelesen werden soll
	 * @return AnwenderDaten
	 */
	protected WvpAnwenderDaten mapFileToAnwenderDaten(
			final WvpCredentials credentials,
			final File file) {
		try {
			final WvpAnwenderDaten anwenderDaten;
			if (wvpKonfiguration.isOfflineModeAktiviert()) {
				LOG.debug("Offline mode active, reading unencrypted file {}", file.getName());

				// In offline mode the file is a plain ZIP written by writeZipFile. It is opened as
				// a zip file system, and only the ANWENDER_JSON entry is read. The credentials are
				// then used only for messages.
				try (final FileSystem fileSystem = FileSystems.newFileSystem(file.toPath())) {
					final Path path = fileSystem.getPath(ANWENDER_JSON);

					try (final InputStream inputStream = Files.newInputStream(path)) {
						anwenderDaten = WvpAnwenderDaten.parse(inputStream);
					}
				}
			} else {
				anwenderDaten = encryptionController.decrypt(file, credentials);
			}
			erhoeheVersionInAnwenderDatenFallsVonDateinameAbweichend(
					anwenderDaten,
					file,
					credentials);

			return anwenderDaten;
		} catch (final AnwenderDatenDecryptException | IOException e) {
			LOG.warn("Datei {} lesen failed", file.getName(), e);
			throw new ElectCommonException(
					"fehler.datei.lesen",
					e,
					credentials.getBenutzername(),
					file.getName());
		} catch (final PasswortNullException e) {
			throw new ElectCommonException(
					"fehler.datei.lesen.passwort.null",
					e,
					credentials.getBenutzername(),
					file.getName());
		}
	}

	/**
	 * Erhöht die Versionsnummer der AnwenderDaten, bis sie der Versionsnummer des Dateinamens entspricht, wenn diese
	 * kleiner ist.
	 *
	 * @param anwenderDaten AnwenderDaten, deren Versionsnummer angepasst werden soll, wenn erforderlich
	 * @param file          Datei, aus der die AnwenderDaten entschlüsselt wurden
	 * @param credentials   Credentials des Benutzers
	 */
	private void erhoeheVersionInAnwenderDatenFallsVonDateinameAbweichend(
			final WvpAnwenderDaten anwenderDaten,
			final File file,
			final WvpCredentials credentials) {
		final Long versionFromFile = fileController.getVersionFromFile(file);
		boolean versionErhoeht = false;
		// A null version from the file name leaves the data unchanged. Otherwise naechsteVersion()
		// is called until the data version is no longer below the file's number. For example, file
		// version 7 and data version 5 keep the loop running until getVersion() reaches at least
		// 7.
		while (versionFromFile != null && versionFromFile > anwenderDaten.getVersion()) {
			anwenderDaten.naechsteVersion();
			versionErhoeht = true;
		}

		if (versionErhoeht) {
			LOG.warn(
					"Die Versionsnummer in den AnwenderDaten des Benutzers '{}' weicht von der Versionsnummer im "
					+ "Dateinamen '{}' ab und wurde entsprechend erhöht.",
					credentials.getBenutzername(),
					file.getName());
		}
	}

	/**
	 * Prüft, ob eine der letzten Dateien des Benutzers oder seine initiale Datei mit den Credentials entschlüsselt
	 * werden kann.
	 *
	 * @param credentials Credentials des Benutzers
	 * @return {@code true} wenn eine geprüfte Datei mit den Credentials lesbar ist
	 */
	public boolean isDateiDesBenutzersAusVergangenheitEntschluesselbar(final WvpCredentials credentials) {
		if (credentials == null) {
			return false;
		}

		final Long letzteVersionsnummer = fileController.getLetzteVersionsnummer(credentials.getBenutzername());
		if (letzteVersionsnummer == null) {
			return false;
		}

		// The number of past versions tried before falling back to the initial file.
		final long anzahlZuPruefenderVersionenDerVergangenheit = 50;
		final long initialeVersionsnummer = WvpAnwenderDaten.INITIAL;
		// This bounds the search to at most 51 versions. For example, newest version 120 checks
		// 120 down to 70. If 120 minus 50 falls below INITIAL, the loop stops at INITIAL instead.
		final long minimaleVersionsnummer = Math.max(
				letzteVersionsnummer - anzahlZuPruefenderVersionenDerVergangenheit,
				initialeVersionsnummer);

		// The newest version is tried first, so the common case returns after one decrypt.
		for (long versionsnummer = letzteVersionsnummer; versionsnummer >= minimaleVersionsnummer; versionsnummer--) {
			if (isEntschluesselbar(credentials, versionsnummer)) {
				return true;
			}
		}

		// The initial file is checked separately only when the loop stopped above it. Otherwise
		// the loop has already covered it.
		if (minimaleVersionsnummer > initialeVersionsnummer && isEntschluesselbar(
				credentials,
				initialeVersionsnummer)) {
			return true;
		}

		return false;
	}

	protected boolean isEntschluesselbar(
			final WvpCredentials credentials,
			final long versionsnummer) {
		final Optional<File> optionalFile = fileController.getDatei(credentials.getBenutzername(), versionsnummer);
		if (optionalFile.isPresent()) {
			try {
				mapFileToAnwenderDaten(credentials, optionalFile.get());
				return true;
			} catch (final Exception e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Liest die Datei eines Benutzer mit einer spezifischen Versionsnummer und gibt den Inhalt als byte array zurück.
	 * Sollte eine Logo Datei vorhanden sein so wird diese in das ZIP File mit integiert
	 *
	 * @param benutzername  Benutzername des Benutzers
	 * @param versionsnummer Versionsnummer der Datei die ausgelesen werden soll
	 * @return Das byte array mit dem Inhalt der Datei
	 */
	public byte[] ladeDaten(
			final String benutzername,
			final Long versionsnummer) {
		if (benutzername == null) {
			throw new ElectCommonException(KEINE_DATEI_VORHANDEN, benutzername);
		} else {
			final Optional<File> datei = fileController.getDatei(benutzername, versionsnummer);
			if (datei.isPresent()) {
				if (isLogoVorhanden(benutzername)) {
					try (FileInputStream fis = new FileInputStream(datei.get());
						 ZipInputStream zis = new ZipInputStream(fis);
						 ByteArrayOutputStream bos = new ByteArrayOutputStream();
						 ZipOutputStream zos = new ZipOutputStream(bos);) {
						ZipEntry zipEntry;
						// The stored ZIP is rebuilt entry by entry so the logo can be appended as
						// an extra entry. Only entry names are carried over.
						while ((zipEntry = zis.getNextEntry()) != null) {
							zos.putNextEntry(new ZipEntry(zipEntry.getName()));
							IOUtils.copy(zis, zos);
							zos.closeEntry();
						}

						final FileInputStream logoFileInputStream = fileController.leseLogoDatei(benutzername);
						zos.putNextEntry(new ZipEntry(DATEINAME_LOGO_IN_ZIP));
						IOUtils.copy(logoFileInputStream, zos);
						zos.closeEntry();
						// Closing the stream writes the ZIP's closing records into bos.
						// toByteArray() before this would return an incomplete archive.
						zos.close();
						return bos.toByteArray();
					} catch (final Exception ex) {
					}
				} else {
					// Without a logo, the stored file bytes are returned unchanged.
					try (FileInputStream fis = new FileInputStream(datei.get());) {
						final byte[] daten = new byte[fis.available()];
						try (BufferedInputStream bif = new BufferedInputStream(fis)) {
							bif.read(daten);
						}
						return daten;
					} catch (final Exception ex) {
					}
				}
			}
			// Reached when no file exists for this version, and also when reading or repacking
			// threw.
			throw new ElectCommonException("datei.nicht.vorhanden", benutzername, versionsnummer);
		}
	}

	/**
	 * Verschlüsselt die AnwenderDaten und prüft ob die auf dem Filesystem gefundene Datei von der Version
	 * der gewünschten abweicht. Wenn die Versionen nicht übereinstimmen wird die Schreibung /
	 * Verschlüsselung abgebrochen.
	 *
	 * @param daten AnwenderDaten, die verschlüsselt und gespeichert werden sollen
	 * @param credentials Credentials des Benutzers
	 */
	public void schreibeDaten(
			final WvpAnwenderDaten daten,
			final WvpCredentials credentials) {
		try (ByteArrayOutputStream bos = new ByteArrayOutputStream(BUFFER_SIZE);) {
			final long erwarteteVersion = daten.getVersion();
			// This call advances daten in place before encryption, so the written file carries
			// naechsteVersion, and getVersion() afterwards returns the advanced number even if a
			// later step throws. erwarteteVersion must be read first because it is the number the
			// newest stored file has to match.
			final long naechsteVersion = daten.naechsteVersion();

			if (wvpKonfiguration.isOfflineModeAktiviert()) {
				writeZipFile(daten, bos);
			} else {
				encryptionController.encrypt(daten, bos, credentials, wvpKonfiguration.getZertifikat());
			}

			// The version check runs after encryption and just before the file is created. A
			// mismatch means another version was stored since daten was loaded, so nothing is
			// written and DatenBereitsveraendertException is reported under its own message key.
			checkLetzteVersionFilesystem(erwarteteVersion, credentials);

			final File file = createFile(credentials, bos, naechsteVersion);

			// A written file that cannot be read back is deleted, so it never remains as the
			// newest version that later loads would pick up.
			testDecryptWrittenFile(credentials, file);
		} catch (final DatenBereitsveraendertException e) {
			final String fehlerMsgKey = "fehler.daten.veraendert";
			LOG.error(messages.getMessageForMessageKey(fehlerMsgKey), e);
			throw new ElectCommonException(fehlerMsgKey, e);
		} catch (final Throwable e) {
			final String fehlerMsgKey = "fehler.verschluesseln";
			LOG.error(messages.getMessageForMessageKey(fehlerMsgKey, credentials.getBenutzername()), e);
			throw new ElectCommonException(fehlerMsgKey, e, credentials.getBenutzername());
		}
	}

	/**
	 * Creates the initial anwender file in offline mode, to create an anwenderDatum which is always available without
	 * the user to log in with credentials
	 */
	public void createInitialAnwenderFile() {
		if (!wvpKonfiguration.isOfflineModeAktiviert()) {
			return;
		}

		final String benutzer = wvpKonfiguration.getOfflineBenutzerkennung();
		final String dummyPasswort = wvpKonfiguration.getOfflineDummyPasswort();
		final WvpCredentials credentials = new WvpCredentials(benutzer, dummyPasswort);
		// The offline user gets data whose password change flag is cleared, so no change is forced
		// after opening.
		final WvpAnwenderDaten anwenderDaten = new WvpAnwenderDaten(benutzer, dummyPasswort, null);
		anwenderDaten.getAnwendungZustand().setMussPasswortWechseln(false);

		try (final ByteArrayOutputStream bos = new ByteArrayOutputStream(BUFFER_SIZE)) {
			writeZipFile(anwenderDaten, bos);

			final long naechsteVersion = WvpAnwenderDaten.INITIAL;
			// The directory must exist before createFile. The offline user has no system id, so
			// null is passed.
			fileController.createBenutzerVerzeichnis(credentials.getBenutzername(), SYSTEM_ID_OFFLINE_MODUS);
			// Written as version INITIAL without the version check that
			// schreibeDaten(WvpAnwenderDaten, WvpCredentials) performs.
			createFile(credentials, bos, naechsteVersion);
		} catch (final Exception e) {
			final String fehlerMsgKey = "fehler.verschluesseln";
			LOG.error(messages.getMessageForMessageKey(fehlerMsgKey, credentials.getBenutzername()), e);
			throw new ElectCommonException(fehlerMsgKey, e, credentials.getBenutzername());
		}
	}

	private File createFile(
			final WvpCredentials credentials,
			final ByteArrayOutputStream bos,
			final long naechsteVersion) {
		// The controller decides the path for this version. This method only fills it with the
		// buffered bytes.
		final File file = fileController.createFile(naechsteVersion, credentials.getBenutzername());

		try (FileOutputStream fos = new FileOutputStream(file)) {
			IOUtils.write(bos.toByteArray(), fos);
			return file;
		} catch (final Exception e) {
			LOG.error(
					messages.getMessageForMessageKey(
							FEHLER_DATEI_SCHREIBEN,
							credentials.getBenutzername(),
							file.getName()),
					e);
			// A partly written file is removed so it does not become the newest, unreadable
			// version.
			loescheDateiWegenSchreibfehler(file);
			throw new ElectCommonException(
					FEHLER_DATEI_SCHREIBEN,
					e,
					credentials.getBenutzername(),
					file.getName());
		}
	}

	/**
	 * Writes a WvpAnwenderDaten file in a given stream
	 *
	 * @param daten the AnwenderDaten
	 * @param os    OutputStream
	 * @throws IOException
	 */
	public void writeZipFile(
			final WvpAnwenderDaten daten,
			final OutputStream os)
			throws IOException {
		try (ByteArrayOutputStream datenAsStream = new ByteArrayOutputStream(BUFFER_SIZE);
			 ZipOutputStream zos = new ZipOutputStream(os);) {
			daten.toJson(datenAsStream);

			zos.putNextEntry(new ZipEntry(ANWENDER_JSON));
			zos.write(datenAsStream.toByteArray());
			zos.closeEntry();
			zos.finish();
		}
	}

	/**
	 * Versucht eine gerade geschriebene Datei zu entschlüsseln.
	 * Tritt hierbei ein Fehler auf, wird ein {@link ElectCommonException} geworfen.
	 * Die Datei wird in diesem Fall gelöscht.
	 *
	 * @param credentials Credentials des Benutzers
	 * @param file        Datei die entschlüsselt werden soll
	 */
	private void testDecryptWrittenFile(
			final WvpCredentials credentials,
			final File file) {
		// Offline files are unencrypted ZIPs, so there is nothing to decrypt-test.
		if (wvpKonfiguration.isOfflineModeAktiviert()) {
			LOG.debug("skip test decrypt file as offline mode is active");
			return;
		}

		try {
			// A null result is handled like a decrypt error, so the file is deleted as well.
			if (encryptionController.decrypt(file, credentials) == null) {
				throw new ElectCommonException(
						FEHLER_DATEI_SCHREIBEN,
						credentials.getBenutzername(),
						file.getName());
			}
		} catch (final Throwable e) {
			LOG.error(
					messages.getMessageForMessageKey(
							FEHLER_DATEI_SCHREIBEN,
							credentials.getBenutzername(),
							file.getName()),
					e);
			loescheDateiWegenSchreibfehler(file);
			throw new ElectCommonException(
					FEHLER_DATEI_SCHREIBEN,
					e,
					credentials.getBenutzername(),
					file.getName());
		}
	}

	/**
	 * Prüft, ob die letzte Version im Filesystem der erwarteten Versionsnummer entspricht.
	 * Ist das nicht der Fall, wird ein {@link DatenBereitsveraendertException} geworfen.
	 *
	 * @param erwarteteVersion Versionnummer, die die letzte im Filesystem haben muss
	 * @param credentials      Credentials des Benutzers
	 */
	private void checkLetzteVersionFilesystem(
			final long erwarteteVersion,
			final WvpCredentials credentials) {
		final Long letzteVersionFilesystem = fileController.getLetzteVersionsnummer(credentials.getBenutzername());
		if (letzteVersionFilesystem == null) {
			throw new ElectCommonException(KEINE_DATEI_VORHANDEN, credentials.getBenutzername());
		}

		if (!letzteVersionFilesystem.equals(erwarteteVersion)) {
			throw new DatenBereitsveraendertException(
					credentials.getBenutzername(),
					letzteVersionFilesystem,
					erwarteteVersion);
		}
	}

	/**
	 * Schreibt AnwenderDaten, die bereits  in Bytes vorliegen. Im Gegensatz zu {@link #schreibeDaten(WvpAnwenderDaten,
	 * WvpCredentials)}} werden
	 * die Daten nicht ver- und entschlüsselt. Außerdem wird nur die tatsächliche Versionsnummer ermittelt und keine
	 * Überprüfung durchgeführt, ob die AnwenderDaten aktuell sind.
	 *
	 * @param daten      AnwenderDaten, die gespeichert werden sollen
	 * @param benutzername Benutzername des Benutzers
	 * @param systemId   System-Id für ein neu anzulegendes Benutzerverzeichnis
	 */
	public void schreibeDaten(
			final byte[] daten,
			final String benutzername,
			final String systemId) {
		// A null byte array or a blank user name is rejected before any directory is created.
		if (daten == null || StringUtils.isBlank(benutzername)) {
			throw new ElectCommonException(CREDENTIALS_UNVOLLSTAENDIG);
		}

		Long letzteVersionFilesystem = fileController.getLetzteVersionsnummer(benutzername);
		// When the user has no version yet, the directory is created with systemId, and the first
		// file gets version 0 + 1 = 1. No currency check is made, so this always appends after the
		// newest version.
		if (letzteVersionFilesystem == null) {
			letzteVersionFilesystem = 0L;
			fileController.createBenutzerVerzeichnis(benutzername, systemId);
		}

		final File file = fileController.createFile(letzteVersionFilesystem + 1, benutzername);

		try (FileOutputStream fos = new FileOutputStream(file);) {
			IOUtils.write(daten, fos);
		} catch (final Throwable e) {
			LOG.error(messages.getMessageForMessageKey(FEHLER_DATEI_SCHREIBEN, benutzername, file.getName()), e);
			loescheDateiWegenSchreibfehler(file);
			throw new ElectCommonException(FEHLER_DATEI_SCHREIBEN, benutzername, file.getName(), e);
		}
	}

	private void loescheDateiWegenSchreibfehler(final File file) {
		if (file.exists()) {
			LOG.warn("Lösche '{}' aufgrund eines Fehlers beim Schreiben.", file.getPath());
			if (!file.delete()) {
				LOG.error(
						"Löschen von '{}' nach Fehler beim Schreiben fehlgeschlagen. Bitte Löschen Sie diese manuell, "
						+ "sollte das zugehörige Benutzerkonto korrupt sein.",
						file.getPath());
			}
		}
	}

	/**
	 * Gibt an, ob die letzte Version nur für lesende Zwecke verwenet werden soll
	 *
	 * @param credentials Anmeldecredentials
	 * @return true wenn ja
	 */
	public boolean isReadonlyModus(final WvpCredentials credentials) {
		// Missing or blank user names are never read-only.
		if (credentials == null || StringUtils.isBlank(credentials.getBenutzername())) {
			return false;
		}
		return fileController.isReadonlyDateiVorhanden(credentials.getBenutzername());
	}

	/**
	 * Gibt zurück, ob der Benutzer gelöscht wurde.
	 *
	 * @param benutzername Benutzername
	 * @return true wenn ja
	 */
	public boolean isAnwenderGeloescht(final String benutzername) {
		// A null user name is reported as not deleted, without touching the file system.
		if (benutzername == null) {
			return false;
		}
		return fileController.isDeletedDateiVorhanden(benutzername);
	}

	/**
	 * Resets the files of the offline user in offline mode by deleting and recreating the user directory
	 */
	public void resetAnwenderDateien() {
		if (!wvpKonfiguration.isOfflineModeAktiviert()) {
			LOG.info("reset of anwenderDaten is only allowed in offline mode, skipping.");
			return;
		}

		final String benutzername = wvpKonfiguration.getOfflineBenutzerkennung();
		// The directory is only recreated when deletion reported success. No initial file is
		// written here.
		if (fileController.deleteBenutzerVerzeichnis(benutzername)) {
			fileController.createBenutzerVerzeichnis(benutzername, SYSTEM_ID_OFFLINE_MODUS);
		}
	}

	@Nullable
	public Date getLetzteAenderungAktuelleDatei(final String benutzername) {
		// null when the user has no file yet.
		return fileController.getLetzteDatei(benutzername)
				.map(File::lastModified)
				.map(Date::new)
				.orElse(null);
	}

	@Nullable
	public Date getLetzteAenderungDatei(
			final String benutzername,
			final Long versionsnummer) {
		// null when this version does not exist.
		return fileController.getDatei(benutzername, versionsnummer)
				.map(File::lastModified)
				.map(Date::new)
				.orElse(null);
	}

	/**
	 * Versucht ein Logo zu speichern. Das Logo wird mit einem zufälligen Passwort verschlüsselt. Das genutzte Password
	 * wird zurückgegeben. Schlägt die Verschlüsselung fehl, wird das Logo unverschlüsselt gespeichert.
	 *
	 * @param benutzername Benutzername des Anwenders, zu dem das Logo gehört
	 * @param dateiInhalt  Inhalt der Logo-Datei
	 * @return Das generierte Passwort mit der das Logo verschlüsselt wurde. {@code null}, wenn die Verschlüsselung
	 * fehlgeschlagen ist
	 */
	public String schreibeLogo(final String benutzername, final byte[] dateiInhalt) {
		try {
			// The random password is returned to the caller and is the only way to decrypt the
			// stored logo.
			final String passwort = getLogoPasswort();
			final byte[] bytesEncrypted = encryptionController.encryptBytes(passwort, benutzername, dateiInhalt);

			fileController.schreibeLogoDatei(benutzername, bytesEncrypted);
			return passwort;
		} catch (final GeneralSecurityException e) {
			LOG.error("Logo konnte nicht verschlüsselt werden.", e);
			// On encryption failure the logo is stored unencrypted and null is returned. leseLogo
			// reads such a logo as plain bytes when the stored password is null.
			fileController.schreibeLogoDatei(benutzername, dateiInhalt);
			return null;
		}
	}

	/**
	 * Methode Die ein sicheres Passwort generiert
	 *
	 * @return das generierte Passwort
	 */
	private String getLogoPasswort() {
		// 20 characters of ASCII letters and digits from SecureRandom. Start and end 0 mean the
		// library's default range, filtered to letters and digits.
		return RandomStringUtils.random(LOGO_PASSWORD_LENGTH, 0, 0, true, true, null, SECURE_RANDOM);
	}

	/**
	 * Gibt ein Logo zurück
	 *
	 * @param benutzername user id
	 * @param logo         Logo-Daten mit dem Passwort, falls das Logo verschlüsselt ist
	 * @return der Inhalt der Logo-Datei
	 */
	public byte[] leseLogo(final String benutzername, final WvpLogo logo) {
		try {
			final FileInputStream fileInputStream = fileController.leseLogoDatei(benutzername);

			// A null password marks a logo stored unencrypted by schreibeLogo.
			if (logo.getPasswort() == null) {
				return IOUtils.toByteArray(fileInputStream);
			} else {
				return encryptionController.decryptBytes(
						logo.getPasswort(),
						benutzername,
						() -> fileInputStream);
			}
		} catch (final GeneralSecurityException e) {
			LOG.error("Logo konnte nicht entschlüsselt werden.", e);
		} catch (final FileNotFoundException e) {
			LOG.error("Logo-Datei nicht gefunden.", e);
		} catch (final IOException e) {
			LOG.error("Logo-Datei konnte nicht gelesen werden.", e);
		}
		// Every read or decrypt failure ends in the same FEHLER_LOGO_LESEN error.
		throw new ElectCommonException(FEHLER_LOGO_LESEN, benutzername);
	}

	/**
	 * Löscht das Logo eine Benutzer
	 *
	 * @param benutzername user id
	 * @return true wenn es geklappt hat
	 */
	public boolean loescheLogo(final String benutzername) {
		return fileController.deleteLogoDatei(benutzername);
	}

	/**
	 * Prüft ob ein Logo im System vorhanden ist
	 *
	 * @param benutzername user id
	 * @return true wenn vorhanden
	 */
	public boolean isLogoVorhanden(final String benutzername) {
		return fileController.isLogoDateiVorhanden(benutzername);
	}

	/**
	 * Schreibt die Datei mit der E-Mail-Adresse zur Verifikation in das Benutzerverzeichnis. Vorhandene
	 * Verifikationsdateien werden vorher gelöscht.
	 */
	public void schreibeEmailAdresseVerifikation(
			final String benutzername,
			final WvpEmailVerifikation emailVerifikation) {
		// Lösche altes Pending bzw. Verifikations-Datei
		loescheEmailAdresseVerifikationDateien(benutzername);

		try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
			emailVerifikation.toJson(outputStream);
			// A false result from the controller is treated as a write error.
			if (!fileController.createEmailVerifikationDatei(benutzername, outputStream.toByteArray())) {
				throw new ElectCommonException(FEHLER_DATEI_SCHREIBEN, benutzername, "email-verification");
			}
		} catch (final IOException e) {
			LOG.error(
					messages.getMessageForMessageKey(FEHLER_DATEI_SCHREIBEN, benutzername, "email-verification"),
					e);
			throw new ElectCommonException(FEHLER_DATEI_SCHREIBEN, benutzername, "email-verification", e);
		}
	}

	public Optional<WvpEmailVerifikation> leseEmailAdresseVerifikation(final String benutzername) {
		// Empty when the controller finds no verification file.
		return Optional.ofNullable(fileController.leseEmailVerifikationDatei(benutzername));
	}

	public void schreibeEmailAdresseBestaetigungsdatei(final String benutzername) {
		fileController.createEmailAdresseVerifiziertDatei(benutzername);
	}

	/**
	 * Gibt zurück, ob die Adresse verifiziert wurde
	 *
	 * @param benutzername Benutzername des Benutzers
	 * @return true wenn ja
	 */
	public boolean isEmailAdresseBestaetigungsdateiVorhanden(final String benutzername) {
		return fileController.isEmailAdresseVerifiziertDateiVorhanden(benutzername);
	}

	/**
	 * Löscht Dateien die nur während der E-Mail Verifikation existieren
	 */
	public void loescheEmailAdresseVerifikationDateien(final String benutzername) {
		// Both the pending and the verified file are removed, so a new address always starts
		// unverified.
		fileController.deleteEmailVerifikationDatei(benutzername);
		fileController.deleteEmailAdresseVerifiziertDatei(benutzername);
	}

	/**
	 * Schreibt die Datei mit der Verifikations-Daten zum Zurücksetzen des Passwortes.
	 */
	public void schreibePasswordResetDatei(
			final String benutzername,
			final WvpEmailVerifikation emailVerifikation) {
		// Only one password reset file exists at a time. The old one is removed first.
		loeschePasswordResetDatei(benutzername);

		try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
			emailVerifikation.toJson(outputStream);
			if (!fileController.createPasswordResetDatei(benutzername, outputStream.toByteArray())) {
				throw new ElectCommonException(FEHLER_DATEI_SCHREIBEN, benutzername, "password-reset");
			}
		} catch (final IOException e) {
			LOG.error(messages.getMessageForMessageKey(FEHLER_DATEI_SCHREIBEN, benutzername, "password-reset"), e);
			throw new ElectCommonException(FEHLER_DATEI_SCHREIBEN, benutzername, "password-reset", e);
		}
	}

	public Optional<WvpEmailVerifikation> lesePasswordResetDatei(final String benutzername) {
		// Empty when the controller finds no reset file.
		return Optional.ofNullable(fileController.lesePasswordResetDatei(benutzername));
	}

	public void loeschePasswordResetDatei(final String benutzername) {
		fileController.deletePasswordResetDatei(benutzername);
	}

	public boolean schreibeTfaResetDatei(final String benutzername) {
		return fileController.createTfaResetDatei(benutzername);
	}

	public boolean isTfaReset(final String benutzername) {
		// A null user name never has a reset pending.
		if (benutzername == null) {
			return false;
		}
		return fileController.isTfaResetDateiVorhanden(benutzername);
	}

	public void loescheTfaResetDatei(final String benutzername) {
		fileController.deleteTfaResetDatei(benutzername);
	}
}
