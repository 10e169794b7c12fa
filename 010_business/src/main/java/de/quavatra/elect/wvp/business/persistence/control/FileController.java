/*
 * Manages the on-disk storage of user and election data below the two root directories that
 * WvpKonfiguration supplies: the storage root and the resources root. In the storage root, each
 * user has a directory named after the normalized user name. It holds six-digit versioned zip
 * archives that contain anwender.json, plus marker files, a logo and reset or verification files.
 * User directories may sit directly in the root or inside one "_sys_" system-ID directory, so
 * almost every lookup first scans the "_sys_" directories to find where the user currently lives.
 * Outgoing mails are queued as files below the resources root, and the migration methods move old
 * directories into system-ID directories and count them. The only state kept in memory is a static
 * cache of version numbers keyed by file name.
 */
package de.quavatra.elect.wvp.business.persistence.control;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.util.FileUtil;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.model.email.WvpEmailVerifikation;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <em>Filecontroller</em> für Anwendungsdatens<br>
 */
public class FileController {

  /**
   * Anzahl der Zeichen der Versionsnummer/des Dateinamens
   */
  public static final int ANZAHL_ZEICHEN_VERSIONSNUMMER = 6;

  /**
   * Prefix für Verzeichnisnamen für System-IDs
   */
  public static final String SYSTEM_ID_VERZEICHNISNAME_PREFIX = "_sys_";

  /**
   * Name der Datei für das Logo
   */
  public static final String LOGO_DATEINAME = "logo";

  /**
   * Name der Datei für die Sperre
   */
  public static final String READONLY_DATEINAME = "readonly";

  /**
   * Name der Datei für den Löschstatus
   */
  public static final String DELETED_DATEINAME = "deleted";

  /**
   * Name der Datei für die Verifikation der E-Mail-Adresse
   */
  public static final String EMAIL_ADRESSE_VERIFIKATION_DATEINAME = "email-verification";

  /**
   * Name der Datei für die verifizierte E-Mail-Adresse
   */
  public static final String EMAIL_ADRESSE_VERIFIZIERT_DATEINAME = "email-verification.ok";

  /**
   * Name der Datei für das Zurücksetzen des Passwort
   */
  public static final String PASSWORD_RESET_DATEINAME = "password-reset";

  /**
   * Name der Datei für das Zurücksetzen der Zwei-Faktor-Authentisierung
   */
  public static final String TFA_RESET_DATEINAME = "tfa-reset";

  /**
   * Matches the whole file name (String.matches needs a full match), so only exactly six digits
   * followed by a lower-case ".zip" qualify; "000042.zip" matches, "42.zip" and "000042.ZIP" do
   * not.
   */
  public static final String REGEX_DATEINAME_ZIP = "[0-9]{" + ANZAHL_ZEICHEN_VERSIONSNUMMER + "}\\.zip";

  /**
   * Entry name read from the root of each versioned zip archive by getAnwenderDatei.
   */
  public static final String ANWENDER_JSON = "anwender.json";

  /**
   * Also the name that ermittleAnzahlWahlenInsgesamtSystemIdNichtMigriert excludes from the count
   * of unmigrated election directories.
   */
  public static final String EMAIL_VERZEICHNIS = "email";

  /**
   * Outbox for queued mail files, relative to the resources root or to its "_sys_" system-ID
   * directory (see getEmailAusgangVerzeichnis).
   */
  public static final String EMAIL_AUSGANG_VERZEICHNIS = EMAIL_VERZEICHNIS + File.separator + "ausgang";

  /**
   * Target of verschiebeEmailDateienInFehlerverzeichnis; it shares the "email" parent with the
   * outbox.
   */
  public static final String EMAIL_FEHLER_VERZEICHNIS = EMAIL_VERZEICHNIS + File.separator + "error";

  /**
   * Suffix that File.createTempFile appends to every queued mail file in createEmailDatei.
   */
  public static final String EMAIL_DATEI_SUFFIX = ".wvpmail";

  private static final Logger LOG = LoggerFactory.getLogger(FileController.class);
  /**
   * Maps a file name to its parsed version number and is shared by all instances because it is
   * static; entries are keyed by bare name only, so "000042.zip" in two users' directories shares
   * one entry. A null result from the parser is not stored, because
   * ConcurrentHashMap.computeIfAbsent records no mapping for null.
   */
  private static final Map< String, Long > VERSIONNUMBER_CACHE = new ConcurrentHashMap< >();

  /**
   * Supplies the storage root, the resources root and the election-related file locations; every
   * path in this class is built from it.
   */
  @Inject
  private transient WvpKonfiguration wvpKonfiguration;

  /**
   * Returns null when the user has no directory or no matching archive; otherwise returns the
   * number parsed from the highest-named archive.
   */
  @Nullable
  public Long getLetzteVersionsnummer(String benutzername) {
    return getLetzteDatei(benutzername) //
        .map(this::getVersionFromFile) //
        .orElse(null);
  }

  /**
   * Shorthand for getDatei with no version, which selects the newest archive.
   */
  public Optional< File > getLetzteDatei(String benutzername) {
    return getDatei(benutzername, null);
  }

  /**
   * Finds a versioned zip archive in the user's current directory, which is resolved through the
   * "_sys_" scan. Non-matching files such as markers or the logo are ignored by the name filter.
   */
  public Optional< File > getDatei(String benutzername, Long versionsnummer) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    final File dir = new File(benutzerVerzeichnis);

    // A missing user directory is a normal case and gives an empty result rather than an error.
    if (!dir.isDirectory()) {
      return Optional.empty();
    }

    try {
      // Only the directory's own entries are listed; judging by the argument false, subdirectories
      // are not descended into.
      final List< File > fileList = FileUtil.listFilesInDirectoryFast(dir, false);

      final Stream< File > filesInDirectoryStream = //
          fileList.stream().filter(file -> file.getName().matches(REGEX_DATEINAME_ZIP));

      if (versionsnummer == null) {
        // Because every accepted name has exactly six zero-padded digits, name order equals
        // numeric order: "000010.zip" sorts after "000009.zip", so the maximum is the newest
        // version.
        return filesInDirectoryStream.max(Comparator.comparing(File::getName));
      }

      // Every file reaching this filter matched the ".zip" regex, so getVersionFromFile returns a
      // non-null Long here and equals compares by value; for example 42L selects "000042.zip".
      return filesInDirectoryStream.filter(file -> getVersionFromFile(file).equals(versionsnummer)).findFirst();
    } catch (final IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
      // A listing failure is not turned into an empty result; it surfaces to the caller as
      // ElectCommonException with the user name.
      throw new ElectCommonException("fehler.dateien.lesen", benutzername, e);
    }
  }

  public Optional< byte[] > getLetzteAnwenderDatei(String benutzername) {
    return getAnwenderDatei(benutzername, null);
  }

  /**
   * Opens the chosen archive as a zip file system and returns the raw bytes of anwender.json; an
   * absent archive gives an empty Optional, not an exception.
   */
  public Optional< byte[] > getAnwenderDatei(String benutzername, Long versionsnummer) {
    final Optional< File > zipDatei = getDatei(benutzername, versionsnummer);

    if (zipDatei.isPresent()) {
      final File file = zipDatei.get();

      // The try-with-resources block closes the zip file system, and with it the archive file,
      // before the method returns.
      try (FileSystem fileSystem = FileSystems.newFileSystem(file.toPath())) {
        final Path path = fileSystem.getPath(ANWENDER_JSON);

        return Optional.of(Files.readAllBytes(path));
      } catch (final IOException e) {
        // This also covers an archive that lacks anwender.json, because reading a missing entry
        // throws an IOException subclass.
        throw new ElectCommonException("fehler.dateien.lesen", benutzername, e);
      }
    }

    return Optional.empty();
  }

  /**
   * Builds the path where a user directory should live for the given system ID, without checking
   * the disk. With storage root R, system ID "A" and normalized name N, the result is R/_sys_A/N;
   * with a blank system ID it is R/N.
   */
  public String getBenutzerVerzeichnisPfadByBenutzername(String benutzername, @Nullable String systemId) {
    String verzeichnis = wvpKonfiguration.getAblageVerzeichnis();
    if (StringUtils.isNotBlank(systemId)) {
      verzeichnis += File.separator + SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId;
    }

    verzeichnis += File.separator + getVerzeichnisNameByBenutzername(benutzername);
    return verzeichnis;
  }

  /**
   * Unlike getBenutzerVerzeichnisPfadByBenutzername, this finds where the user directory currently
   * exists by scanning the "_sys_" directories. If none contains it, the path falls back to R/N
   * directly in the storage root, even when that directory does not exist either.
   */
  public String ermittleBenutzerVerzeichnisPfadByBenutzername(String benutzername) {
    String benutzerVerzeichnisPfad = wvpKonfiguration.getAblageVerzeichnis();

    final String systemverzeichnisName = ermittleSystemIdVerzeichnisNameByBenutzername(benutzername);
    if (StringUtils.isNotBlank(systemverzeichnisName)) {
      benutzerVerzeichnisPfad += File.separator + systemverzeichnisName;
    }

    benutzerVerzeichnisPfad += File.separator + getVerzeichnisNameByBenutzername(benutzername);

    return benutzerVerzeichnisPfad;
  }

  /**
   * Ermittelt den Namen des System-ID-Verzeichnis, in dem der Benutzername abgelegt ist. Es wird ggf. <i>null</i>
   * zurückgegeben, wenn kein System-ID-Verzeichnis gefunden wurde (Rückwärtskompatibilität).
   *
   * @param benutzername
   * @return Name ohne Pfad.
   */
  @Nullable
  public String ermittleSystemIdVerzeichnisNameByBenutzername(String benutzername) {
    // The user's directory name is the normalized user name, so the search uses the same
    // normalization as path building.
    final String verzeichnisNameBenutzer = getVerzeichnisNameByBenutzername(benutzername);
    return ermittleSystemIdVerzeichnisNameByUnterverzeichnisName(wvpKonfiguration.getAblageVerzeichnis(),
        verzeichnisNameBenutzer);
  }

  /**
   * Ermittelt die System-ID, in dem der Benutzername abgelegt ist. Es wird ggf. <i>null</i> zurückgegeben, wenn kein
   * System-ID-Verzeichnis gefunden wurde.
   *
   * @param benutzername
   * @return System-ID ohne Prefix.
   */
  @Nullable
  public String ermittleSystemIdByBenutzername(String benutzername) {
    final String systemIdVerzeichnisName = ermittleSystemIdVerzeichnisNameByBenutzername(benutzername);
    if (StringUtils.isBlank(systemIdVerzeichnisName)) {
      return null;
    }
    // A name that is only the prefix "_sys_" carries no ID and yields null. "_sys_42" yields "42".
    if (systemIdVerzeichnisName.length() > SYSTEM_ID_VERZEICHNISNAME_PREFIX.length()) {
      return systemIdVerzeichnisName.replace(SYSTEM_ID_VERZEICHNISNAME_PREFIX, "");
    }
    return null;
  }

  /**
   * The single place that maps user names to directory names; path building, lookup, cleanup and
   * migration all depend on it agreeing.
   */
  private String getVerzeichnisNameByBenutzername(String benutzername) {
    return FileUtil.normalizeFileName(benutzername);
  }

  /**
   * @param uebergeordneterVerzeichnisPfad  Pfad des Verzeichnis, welches den Namen eines System-ID-Verzeichnis enthält.
   * @param enthaltenerVerzeichnisName Name des Verzeichnis, welches sich in einem System-ID-Verzeichnis befindet.
   * @return den Namen des System-ID-Verzeichnis, in dem der Verzeichnis mit dem Namen <i>enthaltenerVerzeichnisName</i>
   * abgelegt ist. Es wird ggf. <i>null</i> zurückgegeben, wenn kein System-ID-Verzeichnis gefunden wurde
   * (Rückwärtskompatibilität).
   */
  @Nullable
  public static String ermittleSystemIdVerzeichnisNameByUnterverzeichnisName(String uebergeordneterVerzeichnisPfad,
      String enthaltenerVerzeichnisName) {
    final File uebergeordnetesVerzeichnis = new File(uebergeordneterVerzeichnisPfad);
    // The filter checks names only, so plain files starting with "_sys_" are listed as well; they
    // never match because the child check below requires a directory.
    final File[] systemverzeichnisse = uebergeordnetesVerzeichnis
        .listFiles((dir, name) -> name.startsWith(SYSTEM_ID_VERZEICHNISNAME_PREFIX));
    // listFiles returns null when the parent is not a directory or cannot be read, and that also
    // ends in a null result.
    if (systemverzeichnisse != null) {
      for (final File systemVerzeichnis : systemverzeichnisse) {
        // The first system directory that contains the named subdirectory wins. listFiles has no
        // defined order, so if the same name exists under two system directories, either one may
        // be returned.
        if (new File(systemVerzeichnis, enthaltenerVerzeichnisName).isDirectory()) {
          return systemVerzeichnis.getName();
        }
      }
    }
    return null;
  }

  /**
   * Returns null for names that do not end in ".zip" in any letter case. Results come from the
   * static cache, so repeated calls for the same name do not parse again.
   */
  public Long getVersionFromFile(File file) {
    return extractVersion(file.getName());
  }

  /**
   * Only builds the File for the next archive in the user's current directory; nothing is created
   * on disk. Version 42 gives "000042.zip".
   */
  public File createFile(long version, String benutzername) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);
    final String fileName = leftPadVersionForFilename(version) + ".zip";
    return new File(benutzerVerzeichnis, fileName);
  }

  /**
   * Pads to six digits with leading zeros, for example 7 becomes "000007". Longer numbers are not
   * cut, so only versions up to 999999 give names that REGEX_DATEINAME_ZIP accepts.
   */
  public String leftPadVersionForFilename(long version) {
    return StringUtils.leftPad(String.valueOf(version), ANZAHL_ZEICHEN_VERSIONSNUMMER, '0');
  }

  /**
   * Null-safe entry to the cache; a null name is answered without touching the map, which rejects
   * null keys.
   */
  @Nullable
  private static Long extractVersion(String name) {
    if (name == null) {
      return null;
    }
    // Parsing exceptions from extractVersionFromString pass out of computeIfAbsent, and no entry
    // is stored for that name.
    return VERSIONNUMBER_CACHE.computeIfAbsent(name, FileController::extractVersionFromString);
  }

  /**
   * Takes everything before the first dot and strips leading zeros before parsing: "000042.zip"
   * gives "000042", then "42", then 42. The first dot is used, so any digits after it are ignored.
   */
  private static Long extractVersionFromString(String name) {
    try {
      if (name.endsWith(".zip") //
          || name.endsWith(".ZIP") //
          || name.toLowerCase().endsWith(".zip")) {

        // A name such as "abc.zip" reaches parseLong with non-digits, and the resulting exception
        // becomes an ElectCommonException with the file name.
        final String id = StringUtils.stripStart(name.substring(0, name.indexOf('.')), "0");
        return Long.parseLong(id);
      }
    } catch (final Exception e) {
      LOG.error(e.getLocalizedMessage(), e);
      throw new ElectCommonException("fehler.datei.versionsummer", name, e);
    }
    // Reached for names not ending in ".zip", meaning the name is not a versioned archive.
    return null;
  }

  /**
   * Creates the directory for a target system ID, including a missing "_sys_" parent; it must run
   * before createDatei, whose createNewFile needs an existing directory.
   */
  public void createBenutzerVerzeichnis(String benutzername, @Nullable String systemId) {
    final String benutzerVerzeichnis = getBenutzerVerzeichnisPfadByBenutzername(benutzername, systemId);
    // The boolean result of mkdirs is ignored, so a failure here shows up only later, when files
    // are written.
    new File(benutzerVerzeichnis).mkdirs();
  }

  /**
   * Deletes the user's current directory recursively and returns true when it is gone afterwards,
   * including the case where it never existed.
   */
  public boolean deleteBenutzerVerzeichnis(String benutzername) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    final File benutzerDirectory = new File(benutzerVerzeichnis);
    if (!benutzerDirectory.exists()) {
      return true;
    }
    try {
      FileUtils.forceDelete(benutzerDirectory);
    } catch (final IOException e) {
      LOG.error("Anwenderverzeichnis konnte nicht gelöscht werden.", e);
    }
    // A failed forceDelete is only logged; the outcome is judged from the disk, so a partial
    // delete that left the directory returns false.
    return !benutzerDirectory.exists();
  }

  /**
   * Creates an empty marker; its presence is what isReadonlyDateiVorhanden reports.
   */
  public boolean createReadonlyDatei(String benutzername) {
    return createDatei(benutzername, READONLY_DATEINAME);
  }

  public boolean createDeletedDatei(String benutzername) {
    return createDatei(benutzername, DELETED_DATEINAME);
  }

  /**
   * Erzeugt für alle Benutzerverzeichnisse, die in der Liste der übergebenen Benutzerkennungen nicht enthalten sind,
   * eine Lösch-Datei (<i>deleted</i>).
   *
   * @param benutzerkennungen
   * @param systemId System-ID, anhand der ein Systemverzeichnis ermittelt wird. Es werden nur Benutzerverzeichnis des
   *        Systemverzeichnisses betrachtet.
   * @return Liste der Benutzerverzeichnisnamen, für die festgestellt wurde, dass keine zugehörige Benutzerkennung mehr
   *         existiert.
   */
  public Collection< String > createDeletedDateiFuerAlleAnderen(List< String> benutzerkennungen, String systemId) {
    // Only user directories inside the given system ID's directory are examined; directories
    // directly in the storage root or under other system IDs are never marked.
    final File ablageVerzeichnis = new File(wvpKonfiguration.getAblageVerzeichnis(),
        SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId);
    if (!ablageVerzeichnis.isDirectory()) {
      LOG.info("Anwenderverzeichnis zum Bereinigen gelöschter Benutzerkonten nicht vorhanden: "
          + ablageVerzeichnis.getAbsolutePath());
      return Collections.emptyList();
    }

    final String[] dateiNamenImAblageverzeichnis = ablageVerzeichnis.list();
    // list returns null on an I/O error even though the directory check just passed; that case is
    // logged and treated like an empty directory.
    if (dateiNamenImAblageverzeichnis == null) {
      LOG.error("Inhalt des Anwenderverzeichnis konnte beim Bereinigen gelöschter Benutzerkonten nicht ausgelesen werden: "
          + ablageVerzeichnis.getAbsolutePath());
      return Collections.emptyList();
    }

    // Bestimme alle Benutzerverzeichnisse, für die kein zugehöriger Benutzer mehr existiert
    final Set< String > benutzerverzeichnisnamen = new HashSet<>(Arrays.asList(dateiNamenImAblageverzeichnis));
    // User IDs are normalized the same way as directory names so that they compare equal to the
    // entry names. Whatever remains, including plain files, counts as having no user.
    benutzerverzeichnisnamen
        .removeAll(benutzerkennungen.stream().map(FileUtil::normalizeFileName).collect(Collectors.toSet()));

    for (final String benutzerverzeichnisname : benutzerverzeichnisnamen) {
      // Ignoriere System-ID-Verzeichnisse
      if (!benutzerverzeichnisname.startsWith(SYSTEM_ID_VERZEICHNISNAME_PREFIX)) {
        // The directory name is passed in as if it were a user name, so createDatei normalizes it
        // again and finds the directory through the "_sys_" scan across all system directories. If
        // that creation fails, it throws, which ends the loop.
        createDeletedDatei(benutzerverzeichnisname);
        LOG.info("Anwenderverzeichnis '" + benutzerverzeichnisname
            + "' auf gelöscht gesetzt, weil keine zugehörige Benutzerkennung mehr existiert.");
      }
    }

    // The returned set is the set after removal; names starting with "_sys_" are skipped in the
    // loop but stay in the returned set.
    return benutzerverzeichnisnamen;
  }

  /**
   * Shared creator for empty marker files. It returns false for a blank name, true if the marker
   * already exists, and otherwise the result of createNewFile, which is false if another caller
   * created it first.
   */
  private boolean createDatei(String benutzername, String dateiname) {
    if (StringUtils.isBlank(benutzername)) {
      return false;
    }

    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    try {
      final File datei = new File(benutzerVerzeichnis, dateiname);
      // Existing markers are left untouched, which keeps the modification time that
      // isDeletedDateiLaengerVorhandenAls measures.
      if (datei.exists()) {
        return true;
      }

      LOG.debug("Erstelle Datei: " + datei);

      return datei.createNewFile();
    } catch (final IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
      // createNewFile throws when the user directory is missing, so creating a marker for a user
      // without a directory ends in this exception.
      throw new ElectCommonException("fehler.datei.schreiben", e, benutzername, dateiname);
    }
  }

  public boolean deleteReadonlyDatei(String benutzername) {
    return deleteDatei(benutzername, READONLY_DATEINAME);
  }

  public boolean deleteDeletedDatei(String benutzername) {
    return deleteDatei(benutzername, DELETED_DATEINAME);
  }

  /**
   * Unlike createDatei and isDateiVorhanden, there is no blank-name check here. A missing file
   * counts as deleted and returns true; otherwise the result of File.delete is returned.
   */
  private boolean deleteDatei(String benutzername, String dateiname) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    final File datei = new File(benutzerVerzeichnis, dateiname);
    if (!datei.exists()) {
      return true;
    }
    return datei.delete();
  }

  public boolean isReadonlyDateiVorhanden(String benutzername) {
    return isDateiVorhanden(benutzername, READONLY_DATEINAME);
  }

  public boolean isDeletedDateiVorhanden(String benutzername) {
    return isDateiVorhanden(benutzername, DELETED_DATEINAME);
  }

  /**
   * @param benutzername
   * @param anzahlTage Ist die Anzahl der Tage < 1, dann ergibt die Methode <i>true</i>.
   * @return Ist die letzte Änderung der Datei länger als die übergebene Anzahl Tage her?
   */
  public boolean isDeletedDateiLaengerVorhandenAls(String benutzername, Long anzahlTage) {
    if (StringUtils.isBlank(benutzername)) {
      return false;
    }

    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);
    final File deletedDatei = new File(benutzerVerzeichnis, DELETED_DATEINAME);
    if (deletedDatei.exists()) {
      // Any value below 1, including 0 and negatives, means an existing marker counts as old
      // enough at once.
      if (anzahlTage < 1) {
        return true;
      }
      final Date letzteDateiAenderung = new Date();
      letzteDateiAenderung.setTime(deletedDatei.lastModified());
      // Adds the days to the marker's modification time and checks whether that point has passed.
      // For a marker modified 10 days ago, 7 gives true because the deadline lies 3 days back, and
      // 30 gives false.
      return DateUtils.addDays(letzteDateiAenderung, anzahlTage.intValue()).before(new Date());
    }

    return false;
  }

  /**
   * The logo is written into the user's current directory; schreibeDatei creates that directory if
   * it is missing, and an existing logo is overwritten.
   */
  public boolean schreibeLogoDatei(String benutzername, byte[] dateiInhalt) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    final File datei = new File(benutzerVerzeichnis, LOGO_DATEINAME);

    return schreibeDatei(datei, dateiInhalt);
  }

  /**
   * Returns null, without throwing, when no logo exists. The caller owns the returned stream and
   * must close it.
   */
  public FileInputStream leseLogoDatei(String benutzername) throws FileNotFoundException {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    final File datei = new File(benutzerVerzeichnis, LOGO_DATEINAME);

    if (!datei.exists()) {
      return null;
    }

    return new FileInputStream(datei);
  }

  public boolean deleteLogoDatei(String benutzername) {
    return deleteDatei(benutzername, LOGO_DATEINAME);
  }

  public boolean isLogoDateiVorhanden(String benutzername) {
    return isDateiVorhanden(benutzername, LOGO_DATEINAME);
  }

  /**
   * Shared presence check for per-user files; a blank user name returns false without resolving
   * any path.
   */
  private boolean isDateiVorhanden(String benutzername, String dateiname) {
    if (StringUtils.isBlank(benutzername)) {
      return false;
    }

    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    return new File(benutzerVerzeichnis, dateiname).exists();
  }

  /**
   * Checks the user's current directory after the "_sys_" scan, so it finds both migrated and
   * unmigrated directories.
   */
  public boolean isBenutzerVerzeichnisVorhanden(String benutzername) {
    if (StringUtils.isBlank(benutzername)) {
      return false;
    }

    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    return new File(benutzerVerzeichnis).exists();
  }

  /**
   * Writing uses the WvpKonfiguration lookups that take a system ID, while the matching
   * isXxxVorhanden and leseXxx methods below use the one-argument lookups.
   */
  public boolean schreibeWahlDatei(String wahlId, String systemId, byte[] dateiInhalt) {
    return schreibeDatei(wvpKonfiguration.getWahlDatei(wahlId, systemId), dateiInhalt);
  }

  public boolean schreibeAkademischeGradeDatei(String wahlId, String systemId, byte[] dateiInhalt) {
    return schreibeDatei(wvpKonfiguration.getAkademischeGradeDatei(wahlId, systemId), dateiInhalt);
  }

  public boolean schreibeEhrenaemterDatei(String wahlId, String systemId, byte[] dateiInhalt) {
    return schreibeDatei(wvpKonfiguration.getEhrenaemterDatei(wahlId, systemId), dateiInhalt);
  }

  /**
   * The occupations, addresses and postcodes files have a single location each, without an
   * election or system ID.
   */
  public boolean schreibeBerufeDatei(byte[] dateiInhalt) {
    return schreibeDatei(wvpKonfiguration.getBerufeDatei(), dateiInhalt);
  }

  public boolean schreibeAdressenDatei(byte[] dateiInhalt) {
    return schreibeDatei(wvpKonfiguration.getAdressenDatei(), dateiInhalt);
  }

  public boolean schreibePostleitzahlenDatei(byte[] dateiInhalt) {
    return schreibeDatei(wvpKonfiguration.getPostleitzahlenDatei(), dateiInhalt);
  }

  /**
   * Creates missing parent directories and then writes all bytes, replacing any earlier content
   * because FileOutputStream truncates. Failures are logged and reported as false, never thrown.
   */
  private boolean schreibeDatei(File datei, byte[] dateiInhalt) {
    if (!createDirectoryIfNotExists(datei.getParentFile())) {
      return false;
    }

    // If the target path is an existing directory, opening the stream fails and the method returns
    // false.
    try (FileOutputStream fos = new FileOutputStream(datei)) {
      fos.write(dateiInhalt);
      return true;
    } catch (final IOException e) {
      LOG.error("Datei '{}' konnte nicht geschrieben werden.", datei.getAbsolutePath(), e);
      return false;
    }
  }

  /**
   * Returns true when the path already exists, even as a plain file; in that case the later write
   * fails instead.
   */
  private boolean createDirectoryIfNotExists(File verzeichnis) {
    if (!verzeichnis.exists()) {
      try {
        if (verzeichnis.mkdirs()) {
          return true;
        }
        LOG.error("Anlegen des Verzeichnisses '{}' gescheitert.", verzeichnis.getAbsolutePath());
        return false;
      } catch (final SecurityException e) {
        LOG.error("Verzeichnis '{}' konnte nicht angelegt werden.", verzeichnis.getAbsolutePath(), e);
        return false;
      }
    }
    return true;
  }

  /**
   * Existence is checked with the one-argument lookup, so only the location WvpKonfiguration
   * resolves for the election ID alone is considered.
   */
  public boolean isWahlDateiVorhanden(String wahlId) {
    return wvpKonfiguration.getWahlDatei(wahlId).exists();
  }

  public boolean isAkademischeGradeDateiVorhanden(String wahlId) {
    return wvpKonfiguration.getAkademischeGradeDatei(wahlId).exists();
  }

  public boolean isEhrenaemterDateiVorhanden(String wahlId) {
    return wvpKonfiguration.getEhrenaemterDatei(wahlId).exists();
  }

  public boolean isBerufeDateiVorhanden() {
    return wvpKonfiguration.getBerufeDatei().exists();
  }

  public boolean isAdressenDateiVorhanden() {
    return wvpKonfiguration.getAdressenDatei().exists();
  }

  public boolean isPostleitzahlenDateiVorhanden() {
    return wvpKonfiguration.getPostleitzahlenDatei().exists();
  }

  /**
   * Returns null when the file is missing or cannot be read, so callers must check for null.
   */
  public byte[] leseWahlDatei(String wahlId) {
    return leseDatei(wvpKonfiguration.getWahlDatei(wahlId));
  }

  public byte[] leseAkademischeGradeDatei(String wahlId) {
    return leseDatei(wvpKonfiguration.getAkademischeGradeDatei(wahlId));
  }

  public byte[] leseEhrenaemterDatei(String wahlId) {
    return leseDatei(wvpKonfiguration.getEhrenaemterDatei(wahlId));
  }

  public byte[] leseBerufeDatei() {
    return leseDatei(wvpKonfiguration.getBerufeDatei());
  }

  public byte[] leseAdressenDatei() {
    return leseDatei(wvpKonfiguration.getAdressenDatei());
  }

  public byte[] lesePostleitzahlenDatei() {
    return leseDatei(wvpKonfiguration.getPostleitzahlenDatei());
  }

  /**
   * Reads the whole file into memory. A missing file and a read error both give null, so callers
   * cannot tell them apart.
   */
  @Nullable
  private byte[] leseDatei(File datei) {
    if (!datei.exists()) {
      return null;
    }

    try (FileInputStream fis = new FileInputStream(datei)) {
      return IOUtils.toByteArray(fis);
    } catch (final IOException e) {
      LOG.error("Datei '{}' konnte nicht gelesen werden.", datei.getAbsolutePath(), e);
      return null;
    }
  }

  /**
   * Queues one mail as a new file in the outbox of the given system ID, or in the outbox directly
   * below the resources root when the ID is blank. It returns false on any failure instead of
   * throwing.
   */
  public boolean createEmailDatei(byte[] dateiInhalt, String systemId) {
    final File emailAusgangVerzeichnis = new File(getEmailAusgangVerzeichnis(systemId));
    if (!createDirectoryIfNotExists(emailAusgangVerzeichnis)) {
      return false;
    }

    try {
      // Starting each name with the current time in milliseconds lets the names show the order of
      // creation; createTempFile needs a prefix of at least three characters, which this always
      // meets.
      final String emailDateiPrefix = new Date().getTime() + "_";
      // createTempFile atomically creates an empty file with a unique name of the form
      // "<millis>_<random>.wvpmail", so two mails in the same millisecond do not collide.
      final File emailFile = File.createTempFile(emailDateiPrefix, EMAIL_DATEI_SUFFIX, emailAusgangVerzeichnis);
      if (schreibeDatei(emailFile, dateiInhalt)) {
        return true;
      }
      // Removes the empty placeholder from the failed write so the outbox never keeps an empty
      // mail file.
      emailFile.delete();
      return false;
    } catch (final IOException e) {
      LOG.error("E-Mail-Datei konnte nicht angelegt werden.", e);
      return false;
    }
  }

  /**
   * @param systemId
   * @return Map, wobei der Key der Dateiname ohne Pfad und der Value den Dateiinhalt enthält.
   */
  public Map< String, byte[] > getEmailDateien(String systemId) {
    final File emailAusgangVerzeichnis = new File(getEmailAusgangVerzeichnis(systemId));
    final Map< String, byte[] > emailDateien = new LinkedHashMap<>();
    if (emailAusgangVerzeichnis.exists()) {
      // Files are collected in listFiles order, which is not sorted. If the path exists but is not
      // a listable directory, listFiles returns null and requireNonNull throws
      // NullPointerException. Entries that cannot be read, such as subdirectories, are skipped.
      for (final File file : Objects.requireNonNull(emailAusgangVerzeichnis.listFiles())) {
        final byte[] emailDatei = leseDatei(file);
        if (emailDatei != null) {
          emailDateien.put(file.getName(), emailDatei);
        }
      }
    }

    return emailDateien;
  }

  /**
   * The names are taken relative to the outbox, as returned by getEmailDateien. Names that no
   * longer exist are ignored silently.
   */
  public void deleteEmailDateien(List< String> emailDateiNamen, String systemId) {
    final File emailAusgangVerzeichnis = new File(getEmailAusgangVerzeichnis(systemId));
    for (final String emailDateiName : emailDateiNamen) {
      final File emailFile = new File(emailAusgangVerzeichnis.getAbsolutePath(), emailDateiName);
      if (emailFile.exists()) {
        if (!emailFile.delete()) {
          // When immediate deletion fails, deletion is scheduled for JVM exit; until then the file
          // stays in the outbox and getEmailDateien will still return it.
          emailFile.deleteOnExit();
        }
      }
    }
  }

  /**
   * Moves named mail files from the outbox to the error directory of the same system ID, keeping
   * their names.
   */
  public void verschiebeEmailDateienInFehlerverzeichnis(List< String> emailDateiNamen, String systemId) {
    final File emailAusgangVerzeichnis = new File(getEmailAusgangVerzeichnis(systemId));
    final File emailFehlerVerzeichnis = new File(getEmailFehlerVerzeichnis(systemId));
    // If the error directory cannot be created, no file is moved and the failure is only logged.
    if (!createDirectoryIfNotExists(emailFehlerVerzeichnis)) {
      return;
    }
    for (final String emailDateiName : emailDateiNamen) {
      final File emailFile = new File(emailAusgangVerzeichnis.getAbsolutePath(), emailDateiName);
      if (emailFile.exists()) {
        final File emailFehlerFile = new File(emailFehlerVerzeichnis.getAbsolutePath(), emailDateiName);
        // A failed rename is logged and the loop goes on with the next name; the file stays in the
        // outbox.
        if (!emailFile.renameTo(emailFehlerFile)) {
          LOG.error("E-Mail-Datei konnte nicht von '{}' nach '{}' verschoben werden.", emailFile.getAbsoluteFile(),
              emailFehlerFile.getAbsoluteFile());
        }
      }
    }
  }

  /**
   * With resources root S and system ID "A" the result is S/_sys_A/email/ausgang; with a blank ID
   * it is S/email/ausgang.
   */
  private String getEmailAusgangVerzeichnis(String systemId) {
    String emailAusgangVerzeichnis = wvpKonfiguration.getRessourcenVerzeichnis();
    if (StringUtils.isNotBlank(systemId)) {
      emailAusgangVerzeichnis += File.separator + SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId;
    }
    emailAusgangVerzeichnis += File.separator + EMAIL_AUSGANG_VERZEICHNIS;
    return emailAusgangVerzeichnis;
  }

  private String getEmailFehlerVerzeichnis(String systemId) {
    String emailFehlerVerzeichnis = wvpKonfiguration.getRessourcenVerzeichnis();
    if (StringUtils.isNotBlank(systemId)) {
      emailFehlerVerzeichnis += File.separator + SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId;
    }
    emailFehlerVerzeichnis += File.separator + EMAIL_FEHLER_VERZEICHNIS;
    return emailFehlerVerzeichnis;
  }

  /**
   * Overwrites any earlier verification file in the user's current directory with the given bytes.
   */
  public boolean createEmailVerifikationDatei(String benutzername, byte[] dateiInhalt) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);
    final File datei = new File(benutzerVerzeichnis, EMAIL_ADRESSE_VERIFIKATION_DATEINAME);

    return schreibeDatei(datei, dateiInhalt);
  }

  @Nullable
  public WvpEmailVerifikation leseEmailVerifikationDatei(String benutzername) {
    return leseEmailVerifikationDatei(benutzername, EMAIL_ADRESSE_VERIFIKATION_DATEINAME);
  }

  /**
   * Shared reader for the verification and the password-reset file; both are parsed with
   * WvpEmailVerifikation.parse. A missing file or an IOException during reading gives null.
   */
  private WvpEmailVerifikation leseEmailVerifikationDatei(String benutzername, String dateiname) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);

    final File datei = new File(benutzerVerzeichnis, dateiname);

    if (!datei.exists()) {
      return null;
    }

    try (FileInputStream fileInputStream = new FileInputStream(datei)) {
      return WvpEmailVerifikation.parse(fileInputStream);
    } catch (final IOException e) {
      LOG.error("Datei '{}' konnte nicht gelesen werden.", datei.getAbsolutePath(), e);
      return null;
    }
  }

  public boolean isEmailVerifikationDateiVorhanden(String benutzername) {
    return isDateiVorhanden(benutzername, EMAIL_ADRESSE_VERIFIKATION_DATEINAME);
  }

  public boolean deleteEmailVerifikationDatei(String benutzername) {
    return deleteDatei(benutzername, EMAIL_ADRESSE_VERIFIKATION_DATEINAME);
  }

  /**
   * Creates an empty marker in the user's directory; this throws if the directory is missing (see
   * createDatei).
   */
  public boolean createEmailAdresseVerifiziertDatei(String benutzername) {
    return createDatei(benutzername, EMAIL_ADRESSE_VERIFIZIERT_DATEINAME);
  }

  public boolean isEmailAdresseVerifiziertDateiVorhanden(String benutzername) {
    return isDateiVorhanden(benutzername, EMAIL_ADRESSE_VERIFIZIERT_DATEINAME);
  }

  public boolean deleteEmailAdresseVerifiziertDatei(String benutzername) {
    return deleteDatei(benutzername, EMAIL_ADRESSE_VERIFIZIERT_DATEINAME);
  }

  /**
   * Stores the password-reset data in the same way as the verification file;
   * lesePasswordResetDatei reads it back through the same parser.
   */
  public boolean createPasswordResetDatei(String benutzername, byte[] dateiInhalt) {
    final String benutzerVerzeichnis = ermittleBenutzerVerzeichnisPfadByBenutzername(benutzername);
    final File datei = new File(benutzerVerzeichnis, PASSWORD_RESET_DATEINAME);

    return schreibeDatei(datei, dateiInhalt);
  }

  /**
   * Returns null when no reset file exists or it cannot be read.
   */
  @Nullable
  public WvpEmailVerifikation lesePasswordResetDatei(String benutzername) {
    return leseEmailVerifikationDatei(benutzername, PASSWORD_RESET_DATEINAME);
  }

  public boolean deletePasswordResetDatei(String benutzername) {
    return deleteDatei(benutzername, PASSWORD_RESET_DATEINAME);
  }

  /**
   * Creates an empty marker in the user's directory; isTfaResetDateiVorhanden reports its
   * presence.
   */
  public boolean createTfaResetDatei(String benutzername) {
    return createDatei(benutzername, TFA_RESET_DATEINAME);
  }

  /**
   * Löscht die Datei {@link #TFA_RESET_DATEINAME}.
   * @param benutzername
   */
  public boolean deleteTfaResetDatei(String benutzername) {
    return deleteDatei(benutzername, TFA_RESET_DATEINAME);
  }

  /**
   * @param benutzername
   * @return true, wenn Datei {@link #TFA_RESET_DATEINAME} vorhanden ist.
   */
  public boolean isTfaResetDateiVorhanden(String benutzername) {
    return isDateiVorhanden(benutzername, TFA_RESET_DATEINAME);
  }

  /**
   * Migriert die Benutzerverzeichnisse für die gegebenen Benutzerkennungen in das Unterverzeichnis, das der gegebenen
   * System-ID entspricht.
   *
   * @param benutzerkennungen Liste von Benutzerkennungen. Duplikate werden ignoriert.
   * @param systemId System-ID
   * @return true, wenn der Vorgang für alle Benutzer erfolgreich war und kein Benutzerverzeichnis für ein anderes
   *         System-ID-Verzeichnis migriert wurde.
   */
  public boolean migriereBenutzerVerzeichnisse(List< String> benutzerkennungen, String systemId) {
    boolean result = true;
    // Copying into a HashSet drops duplicates, so each user is processed once, in no defined
    // order.
    for (final String benutzerkennung : new HashSet<>(benutzerkennungen)) {
      LOG.info("Migriere Benutzerkennung '{}' zur System-ID '{}'...", benutzerkennung, systemId);
      // Users without a directory, and blank user names, count as migrated and do not change the
      // result.
      if (!isBenutzerVerzeichnisVorhanden(benutzerkennung)) {
        LOG.info("Für die Benutzerkennung '{}' existiert kein Benutzerverzeichnis.", benutzerkennung);
        // Kein Benutzerverzeichnis vorhanden, Benutzerkennung zählt als migriert
        continue;
      }

      // A blank result means the directory was found directly in the storage root, not inside any
      // "_sys_" directory.
      final String systemIdVerzeichnisNameAktuell = ermittleSystemIdVerzeichnisNameByBenutzername(benutzerkennung);
      if (StringUtils.isBlank(systemIdVerzeichnisNameAktuell)) {

        // Benutzerverzeichnis liegt noch nicht in einem System-ID-Verzeichnis, also migrieren
        final File benutzerVerzeichnisAktuell = new File(
            ermittleBenutzerVerzeichnisPfadByBenutzername(benutzerkennung));
        // The source is the root-level path found by the scan and the target is
        // R/_sys_<systemId>/N; moveDirectory fails, among other cases, when the target already
        // exists.
        final File benutzerVerzeichnisNeu = new File(
            getBenutzerVerzeichnisPfadByBenutzername(benutzerkennung, systemId));

        try {
          // A failed move only sets the result to false; the loop still processes the remaining
          // users.
          FileUtils.moveDirectory(benutzerVerzeichnisAktuell, benutzerVerzeichnisNeu);
          LOG.info("Anwenderverzeichnis '{}' für Benutzerkennung '{}' in Unterverzeichnis '{}' verschoben.",
              benutzerVerzeichnisAktuell.getName(), benutzerkennung, benutzerVerzeichnisNeu.getParentFile().getName());
        } catch (final IOException e) {
          LOG.error("Anwenderverzeichnis für Benutzerkennung '" + benutzerkennung + "' konnte nicht von '"
              + benutzerVerzeichnisAktuell.getAbsolutePath() + "' nach '" + benutzerVerzeichnisNeu.getAbsolutePath()
              + "' verschoben werden.", e);
          result = false;
        }
        continue;
      }

      // Benutzerverzeichnis liegt bereits in einem System-ID- Verzeichnis
      if (systemIdVerzeichnisNameAktuell.equals(SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId)) {
        // A user already in the requested system directory is skipped without changing the result.
        LOG.info("Anwenderverzeichnis für Benutzerkennung '{}' ist bereits zur System-ID '{}' migriert.",
            benutzerkennung, systemId);
        continue;
      }

      // Benutzerverzeichnis liegt bereits in einem anderen System-ID-Verzeichnis, also nicht migrieren
      LOG.error(
          "Anwenderverzeichnis für Benutzerkennung '{}' wurde bereits für ein anderes System mit der ID '{}' migriert.",
          benutzerkennung, systemIdVerzeichnisNameAktuell.substring(SYSTEM_ID_VERZEICHNISNAME_PREFIX.length()));
      // Cutting the prefix off the found directory name gives the other system ID for the log, for
      // example "_sys_B" gives "B".
      result = false;
    }

    return result;
  }

  /**
   * Migriert die Wahlverzeichnisse für die gegebenen Wahl-IDs in das Unterverzeichnis, das der gegebenen
   * System-ID entspricht.
   *
   * @param wahlIds Liste von Wahl-IDs. Duplikate werden ignoriert.
   * @param systemId System-ID
   * @return true, wenn der Vorgang für alle Wahlen erfolgreich war und kein Wahlverzeichnis für eine andere
   *         System-ID-Verzeichnis migriert wurde.
   */
  public boolean migriereWahlVerzeichnisse(List< String > wahlIds, String systemId) {
    boolean result = true;
    // Same flow as migriereBenutzerVerzeichnisse, applied to election directories in the resources
    // root. Each election ID is processed once.
    for (final String wahlId : new HashSet<>(wahlIds)) {
      LOG.info("Migriere Wahl '{}' zur System-ID '{}'...", wahlId, systemId);

      // The move source comes from ermittleRessourcenVerzeichnisFuerWahl and the target from
      // getRessourcenVerzeichnisFuerWahl with the system ID.
      if (!new File(wvpKonfiguration.ermittleRessourcenVerzeichnisFuerWahl(wahlId)).exists()) {
        LOG.info("Für die Wahl-ID '{}' existiert kein Wahlverzeichnis.", wahlId);
        // Kein Wahlverzeichnis vorhanden, Wahl-ID zählt als migriert
        continue;
      }

      // A blank name means the election directory is not yet inside a system-ID directory, so it
      // is moved.
      final String systemIdVerzeichnisNameAktuell = wvpKonfiguration.ermittleSystemIdVerzeichnisNameByWahlId(wahlId);
      if (StringUtils.isBlank(systemIdVerzeichnisNameAktuell)) {

        // Wahlverzeichnis liegt noch nicht in einem System-ID-Verzeichnis, also migrieren
        final File wahlVerzeichnisAktuell = new File(
            wvpKonfiguration.ermittleRessourcenVerzeichnisFuerWahl(wahlId));
        final File wahlVerzeichnisNeu = new File(
            wvpKonfiguration.getRessourcenVerzeichnisFuerWahl(wahlId, systemId));

        try {
          // A move failure only marks the overall result as false, and processing continues with
          // the next election.
          FileUtils.moveDirectory(wahlVerzeichnisAktuell, wahlVerzeichnisNeu);
          LOG.info("Wahlverzeichnis '{}' für Wahl-ID '{}' in Unterverzeichnis '{}' verschoben.",
              wahlVerzeichnisAktuell.getName(), wahlId, wahlVerzeichnisNeu.getParentFile().getName());
        } catch (final IOException e) {
          LOG.error("Wahlverzeichnis für Wahl-ID '" + wahlId + "' konnte nicht von '"
              + wahlVerzeichnisAktuell.getAbsolutePath() + "' nach '" + wahlVerzeichnisNeu.getAbsolutePath()
              + "' verschoben werden.", e);
          result = false;
        }
        continue;
      }

      // Wahlverzeichnis liegt bereits in einem System-ID-Verzeichnis
      if (systemIdVerzeichnisNameAktuell.equals(SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId)) {
        LOG.info("Wahlverzeichnis für Wahl-ID '{}' ist bereits zur System-ID '{}' migriert.", wahlId, systemId);
        continue;
      }

      // Wahlverzeichnis liegt in einem anderen System-ID-Verzeichnis, also nicht migrieren
      LOG.error("Wahlverzeichnis für Wahl-ID '{}' wurde bereits für ein anderes System mit der ID '{}' migriert.",
          wahlId, systemIdVerzeichnisNameAktuell.substring(SYSTEM_ID_VERZEICHNISNAME_PREFIX.length()));
      // The election directory already lies under a different system ID, so it is left where it is
      // and the result becomes false.
      result = false;
    }

    return result;
  }

  /**
   * Bestimmt, wie viele Anwender mit den gegebenen Benutzerkennungen bereits in ein System-ID-Verzeichnis der
   * übergebenen System-ID migriert wurden.
   *
   * @param benutzerkennungen
   * @param systemId
   * @return Anzahl der Benutzerkennungen der Liste, die bereits in das System-ID-Verzeichnis migriert wurden.
   */
  public long ermittleAnzahlAnwenderSystemIdMigriert(List< String > benutzerkennungen, String systemId) {
    // Counts exact matches with "_sys_" plus the ID. Duplicates in the list are counted each time,
    // and users without a directory are never counted.
    final String systemIdVerzeichnisName = SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId;
    return benutzerkennungen.stream()
        .filter(benutzername -> systemIdVerzeichnisName
            .equals(ermittleSystemIdVerzeichnisNameByBenutzername(benutzername)))
        .count();
  }

  /**
   * @param benutzerkennungen
   * @param systemId
   * @return Anzahl der Benutzerkennungen der Liste, die nicht in das System-ID-Verzeichnis der übergebenen System-ID
   *         migriert wurden.
   */
  public long ermittleAnzahlAnwenderSystemIdNichtMigriert(List< String > benutzerkennungen,
      @SuppressWarnings("unused") String systemId) {
    // Counts users whose directory exists directly in the storage root. The systemId argument
    // plays no part, so the count is the same for every ID.
    return benutzerkennungen.stream()
        .filter(benutzername -> StringUtils.isBlank(ermittleSystemIdVerzeichnisNameByBenutzername(benutzername))
            && isBenutzerVerzeichnisVorhanden(benutzername))
        .count();
  }

  /**
   * Bestimmt, wie viele Wahlen mit den gegebenen Wahl-IDs bereits in ein System-ID-Verzeichnis der
   * übergebenen System-ID migriert wurden.
   *
   * @param wahlIds
   * @param systemId
   * @return Anzahl der Wahl-IDs der Liste, die bereits in das System-ID-Verzeichnis migriert wurden.
   */
  public long ermittleAnzahlWahlenSystemIdMigriert(List< String > wahlIds, String systemId) {
    // Counts each list entry whose election directory is found inside this system's directory;
    // duplicates are counted again.
    final String systemIdVerzeichnisName = SYSTEM_ID_VERZEICHNISNAME_PREFIX + systemId;
    return wahlIds.stream()
        .filter(wahlId -> systemIdVerzeichnisName
            .equals(wvpKonfiguration.ermittleSystemIdVerzeichnisNameByWahlId(wahlId)))
        .count();
  }

  /**
   * @param wahlIds
   * @param systemId
   * @return Anzahl der Wahl-IDs der Liste, die nicht in das System-ID-Verzeichnis der übergebenen System-ID
   *         migriert wurden.
   */
  public long ermittleAnzahlWahlenSystemIdNichtMigriert(List< String > wahlIds,
      @SuppressWarnings("unused") String systemId) {
    // Counts elections whose directory exists but is not inside any "_sys_" directory; like the
    // user variant, it ignores systemId.
    return wahlIds.stream()
        .filter(wahlId -> StringUtils.isBlank(wvpKonfiguration.ermittleSystemIdVerzeichnisNameByWahlId(wahlId))
            && new File(wvpKonfiguration.ermittleRessourcenVerzeichnisFuerWahl(wahlId)).exists())
        .count();
  }

  /**
   * Bestimmt, wie viele Anwender insgesamt noch nicht in System-ID-Verzeichnisse migriert wurden.
   * @return Anzahl der Unterverzeichnis im Ablageverzeichnis, die nicht mit "_sys_" beginnen.
   */
  public long ermittleAnzahlAnwenderInsgesamtSystemIdNichtMigriert() {
    // Counts across all users, not just those in a list; a missing storage root gives 0.
    final File ablageVerzeichnis = new File(wvpKonfiguration.getAblageVerzeichnis());
    if (ablageVerzeichnis.isDirectory()) {
      // Only directories are counted, so plain files in the storage root are ignored.
      final File[] unterverzeichnisseNichtMigriert = ablageVerzeichnis.listFiles(
          pathname -> pathname.isDirectory() && !pathname.getName().startsWith(SYSTEM_ID_VERZEICHNISNAME_PREFIX));
      if (unterverzeichnisseNichtMigriert != null) {
        return unterverzeichnisseNichtMigriert.length;
      }
    }

    return 0;
  }

  /**
   * Bestimmt, wie viele Wahlen insgesamt noch nicht in System-ID-Verzeichnisse migriert wurden.
   * @return Anzahl der Unterverzeichnis im Ressourcenverzeichnis, die nicht mit "_sys_" beginnen.
   */
  public long ermittleAnzahlWahlenInsgesamtSystemIdNichtMigriert() {
    final File ressourcenVerzeichnis = new File(wvpKonfiguration.getRessourcenVerzeichnis());
    if (ressourcenVerzeichnis.isDirectory()) {
      // Besides "_sys_" directories, the "formulare" and "email" directories are left out, the
      // latter being the unprefixed mail outbox root; every other subdirectory counts as an
      // unmigrated election.
      final File[] unterverzeichnisseNichtMigriert = ressourcenVerzeichnis
          .listFiles(pathname -> pathname.isDirectory() && !pathname.getName().equals("formulare")
              && !pathname.getName().equals("email") && !pathname.getName().startsWith(SYSTEM_ID_VERZEICHNISNAME_PREFIX));
      if (unterverzeichnisseNichtMigriert != null) {
        return unterverzeichnisseNichtMigriert.length;
      }
    }

    return 0;
  }
}
