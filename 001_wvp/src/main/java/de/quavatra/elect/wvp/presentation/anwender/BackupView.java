/*
 * Lets a user download all their data as a ZIP backup and restore a backup from a ZIP or JSON
 * file. Import runs in two requests. handleFileUpload parses the file into anwenderDatenToImport
 * and gathers validator messages about its backup metadata. importArchive, whose button is enabled
 * only when parsing succeeded and no messages exist, then rewrites the version data, moves old
 * state values into entity form, writes the data, re-runs the plausibility checks and saves again.
 * reset clears the pending import and the list session store and returns the overview page. The
 * getters feed the confirmation dialog with the backup's metadata.
 */
package de.quavatra.elect.wvp.presentation.anwender;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.business.anwender.boundary.BackupFilenameProvider;
import de.quavatra.elect.wvp.business.anwender.boundary.BackupMetadataFactory;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.BackupImportValidator;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpPersonendatenHistorie;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;
import de.quavatra.elect.wvp.presentation.security.View;

import com.google.gson.JsonParseException;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.model.file.UploadedFile;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;
import org.primefaces.util.Callbacks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ViewScoped
@Named(BackupView.COMPONENT_NAME)
@View(viewId = BackupView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class BackupView extends AbstractAnwenderDatenView {

	public static final String VIEW_ID = "/anwender/anwenderdaten-backup.xhtml";
	public static final String COMPONENT_NAME = "backupView";

	private static final String CONTENT_TYPE_ZIP = "application/zip";
	private static final String IMPORT_ACCEPTED_TYPES = ".zip,.json";
	/**
	 * Pattern for the upload component: it matches a dot or slash followed by zip or json, while
	 * the accepted types above only filter the browser's file chooser.
	 */
	private static final String IMPORT_ALLOWED_TYPES = "/(\\.|\\/)(zip|json)/";

	/**
	 * A ZIP import must contain this entry at the archive root, or it is rejected.
	 */
	private static final String ANWENDER_JSON = "anwender.json";
	private static final Logger LOG = LoggerFactory.getLogger(BackupView.class);

	/**
	 * The component id is used for the ajax update, and the widget id for the client-side show
	 * call.
	 */
	private static final String DIALOG_CONFIRM_IMPORT_COMPONENT_ID = "dlgConfirmImportBackup";
	private static final String DIALOG_CONFIRM_IMPORT_WIDGET_ID = "dlgConfirmImportBackupWgt";

	@Inject
	private transient FileController fileController;
	@Inject
	private transient BackupMetadataFactory backupMetadataFactory;
	@Inject
	private transient BackupImportValidator backupImportValidator;
	@Inject
	private transient ListenSessionStore listenSessionStore;
	@Inject
	private transient PlausibilitaetsPruefer plausibilitaetsPruefer;
	@Inject
	private transient StaatenProvider staatenProvider;
	@Inject
	private transient BackupFilenameProvider backupFilenameProvider;

	private String fileName;
	/**
	 * The parsed backup waiting to be imported; null means nothing importable is pending.
	 */
	protected WvpAnwenderDaten anwenderDatenToImport;
	/**
	 * Any entry here blocks the import.
	 */
	private List<String> importValidatorErrorMessages = new ArrayList<>();

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
		final DefaultMenuItem item = new DefaultMenuItem();
		item.setValue(getMessage("anwender.backup.page.title"));
		item.setUrl("#");
		breadcrumbsModel.getElements().add(item);
	}

	/**
	 * Wird aus der View aufgerufen, um den Download mit einem Archiv mit Daten des aktuellen
	 * Benutzers anzubieten.
	 *
	 * @return ein Stream mit dem Archiv
	 */
	public StreamedContent getDownloadExportArchive() {
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		// Fresh metadata is attached to the current user data before writing, so each archive
		// records its own creation details; the metadata stays set on the in-memory data
		// afterwards.
		anwenderDaten.setBackupMetadata(backupMetadataFactory.create());
		try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
			persistenceStore.writeZipFile(anwenderDaten, bos);
			// The whole archive is buffered in memory. Closing a ByteArrayInputStream has no
			// effect, so the stream returned through the supplier stays readable after the try
			// block ends.
			try (ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray())) {
				return DefaultStreamedContent.builder()
						.stream((Callbacks.SerializableSupplier<InputStream> & Serializable) () -> bis)
						.contentType(CONTENT_TYPE_ZIP)
						.name(backupFilenameProvider.getFilenameForBackupArchive())
						.build();
			}
		} catch (final IOException e) {
			addErrorMessage("anwender.backup.action.export.error");
			LOG.warn(getMessage("anwender.backup.action.export.error"), e);
			// After the message is queued and logged, the exception is rethrown, so the download
			// request fails instead of delivering an empty file.
			throw new RuntimeException(e);
		}
	}

	/*
	 * Zum Öffnen des Dialogs zur Bestätigung des Importierens.
	 */
	public void openConfirmImportDialog() {
		final PrimeFaces current = PrimeFaces.current();
		// The dialog is updated before it is shown, so it displays the metadata of the file just
		// uploaded.
		current.ajax().update(DIALOG_CONFIRM_IMPORT_COMPONENT_ID);
		current.executeScript("PF('" + DIALOG_CONFIRM_IMPORT_WIDGET_ID + "').show();");
	}

	@Redirect
	public String importArchive() {
		// Requires a parsed backup, which isBtnImportierenDisabled ensures. Example: if the latest
		// stored version is 7, the imported data gets version 7 and, when finalized, its list of
		// final versions becomes [8]; with no stored version, the base is 0.
		Long letzteVersionsnummer = fileController
				.getLetzteVersionsnummer(getAnwenderDaten().getBenutzerkennung());
		if (letzteVersionsnummer == null) {
			letzteVersionsnummer = 0L;
		}

		// speichere Benutzerdaten mit aktueller Versionsnummer (das ist die letzte Versionsnummer)
		anwenderDatenToImport
				.setBackupMetadata(null);
		anwenderDatenToImport.setVersion(letzteVersionsnummer);
		// Final versions from the backup are discarded because they refer to another storage
		// history.
		anwenderDatenToImport.getFinaleVersionen().clear();
		if (anwenderDatenToImport.getFinalisierenStatus().isFinalisiert()) {
			anwenderDatenToImport.addFinaleVersion(letzteVersionsnummer + 1L);
		}
		// Migration runs before the write, so the stored data already uses the entity form for
		// states.
		migriereDeprecated();
		persistenceStore.schreibeDaten(anwenderDatenToImport,
				getPrincipal().getCredentials());

		// Kurzer Info-Text "Backup-Datei … wurde erfolgreich importiert"
		addInfoMessage("anwender.backup.action.import.erfolg", fileName);

		// Warnungen und Fehler prüfen
		aktualsiereUndPersistiereWarnungenInAnwenderDaten();
		// reset clears the pending import, and its overview outcome becomes this action's result.
		return reset();
	}

	/**
	 * Zu migrierende Teile. Hinzufügen bei Modelländerungen
	 */
	private void migriereDeprecated() {
		if (anwenderDatenToImport == null) {
			return;
		}

		// The migration covers the main address, every person entry, every person history entry,
		// the meeting-room address and the four people who sign the record.
		migriereDeprecatedWvpStaat(anwenderDatenToImport.getBasisdaten().getAnschrift());

		for (final WvpPersonendaten personendaten : anwenderDatenToImport.getPersonendaten()) {
			migriereDeprecatedWvpStaaten(personendaten);
		}

		for (final WvpPersonendatenHistorie personendatenHistorie : anwenderDatenToImport.getAufstellungsversammlung().getPersonendatenHistorie()) {
			migriereDeprecatedWvpStaaten(personendatenHistorie);
		}

		final WvpNiederschrift niederschrift = anwenderDatenToImport.getNiederschrift();
		migriereDeprecatedWvpStaat(niederschrift.getAnschriftDesVersammlungsraumes());
		migriereDeprecatedWvpStaaten(niederschrift.getVersammlungsleiter());
		migriereDeprecatedWvpStaaten(niederschrift.getSchriftfuehrer());
		migriereDeprecatedWvpStaaten(niederschrift.getMitunterzeichner1());
		migriereDeprecatedWvpStaaten(niederschrift.getMitunterzeichner2());
	}

	private void migriereDeprecatedWvpStaaten(final WvpPersonendaten personendaten) {
		migriereDeprecatedWvpStaat(personendaten.getAnschrift());
		migriereDeprecatedWvpStaat(personendaten.getHauptwohnsitz());
		migriereDeprecatedWvpStaat(personendaten.getErreichbarkeitsanschrift());
	}

	/**
	 * Migriert den veralteten Staat der Anschrift in ein WvpStaatEntity anhand dessen
	 * ISO-3166-Alpha-2-Code und setzt den Staat auf null.
	 */
	private void migriereDeprecatedWvpStaat(final WvpAnschrift anschrift) {
		// A missing address, or one whose old state is already null, is skipped, so running the
		// migration twice changes nothing.
		if (anschrift== null || anschrift.getStaat() == null) {
			return;
		}
		// The entity is looked up by ISO 3166 alpha-2 code, and whatever the provider returns,
		// even for an unknown code, is stored. Clearing the old state afterwards marks the address
		// as migrated.
		anschrift.setStaatEntity(staatenProvider.getStaatByIso3166Alpha2(anschrift.getStaat().getIso3166Alpha2()));
		anschrift.setStaat(null);
	}

	private void aktualsiereUndPersistiereWarnungenInAnwenderDaten() {
		// resetAnwenderDaten comes before getAnwenderDaten, so the checks work on the data the
		// reset makes current, not on the instance held before the import.
		resetAnwenderDaten();
		final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		// A missing election area counts as not a direct election proposal.
		boolean isDirektwahlvorschlag =
				Optional.ofNullable(anwenderDaten.getBasisdaten().getWahlgebiet())
						.map(WvpGebiet::isDirektwahlgebiet)
						.orElse(false);
		plausibilitaetsPruefer
				.pruefeAlleBereicheIgnoreBlank(anwenderDaten, isDirektwahlvorschlag);
		saveAnwenderDaten();
	}

	public void handleFileUpload(final FileUploadEvent fileUploadEvent) {
		// Any previous upload, its messages and the list session store are cleared first, so a
		// failed or empty upload leaves nothing importable.
		reset();

		final UploadedFile file = fileUploadEvent.getFile();

		if (file == null) {
			return;
		}

		// Empty content or a missing file name ends the upload silently, with no error message.
		if (file.getContent().length == 0 || file.getFileName() == null) {
			return;
		}

		fileName = file.getFileName();
		try {

			// The file type is decided only by a case-insensitive ".json" ending; any other name
			// is treated as a ZIP.
			if (fileName != null && fileName.toLowerCase().endsWith(".json")) {
				anwenderDatenToImport = WvpAnwenderDaten.parse(file.getInputStream());
			} else {
				// The upload is copied to a temporary file because the ZIP file system is opened
				// from a Path; the finally block deletes that file even on a missing entry or a
				// parse error.
				final File destFile = File.createTempFile("OSV2020-PP-backup-", ".zip");
				try {
				FileUtils.copyInputStreamToFile(file.getInputStream(), destFile);
				final Path path = destFile.toPath();
				try (FileSystem fileSystem = FileSystems.newFileSystem(path)) {
					final java.nio.file.Path source = fileSystem.getPath(ANWENDER_JSON);
					if (Files.notExists(source)) {
						addErrorMessage("anwender.backup.action.import.error.invalid.file", fileName);
						// Returning here leaves anwenderDatenToImport null, so the import button
						// stays disabled.
						return;
					}
					try (final InputStream inputStream = Files.newInputStream(source)) {
						anwenderDatenToImport = WvpAnwenderDaten.parse(inputStream);
					}
				}
				} finally {
					Files.deleteIfExists(destFile.toPath());
				}
			}

			if (anwenderDatenToImport != null) {
				// The validator runs only on successfully parsed data and receives just its backup
				// metadata.
				importValidatorErrorMessages = backupImportValidator
						.validateImportierbar(anwenderDatenToImport.getBackupMetadata());
			}
		} catch (final IOException | JsonParseException e) {
			// The log entry names the file, while the user sees only a generic import error.
			LOG.warn(getMessage("anwender.backup.action.import.error.invalid.file", fileName), e);
			addErrorMessage("anwender.backup.action.import.error");
		}
	}

	@Redirect
	public String reset() {
		fileName = null;
		anwenderDatenToImport = null;
		importValidatorErrorMessages = new ArrayList<>();
		listenSessionStore.reset();
		return "/uebersicht/uebersicht.xhtml";
	}

	public String getFileName() {
		return fileName;
	}

	public WvpAnwenderDaten getAnwenderDatenToImport() {
		return anwenderDatenToImport;
	}

	public List<String> getImportValidatorErrorMessages() {
		return importValidatorErrorMessages;
	}

	public boolean isBtnImportierenDisabled() {
		// Import stays disabled until a file has been parsed and the validator has reported no
		// messages.
		return getAnwenderDatenToImport() == null
				|| !getImportValidatorErrorMessages().isEmpty();
	}

	public String getFileUploadAllowedTypes() {
		return IMPORT_ALLOWED_TYPES;
	}

	public String getFileUploadAcceptedTypes() {
		return IMPORT_ACCEPTED_TYPES;
	}

	public String getDialogConfirmImportComponentId() {
		return DIALOG_CONFIRM_IMPORT_COMPONENT_ID;
	}

	public String getDialogConfirmImportWidgetId() {
		return DIALOG_CONFIRM_IMPORT_WIDGET_ID;
	}

	public String getAnwendungsVersionBackup() {
		// Without a parsed backup or without metadata, for example a JSON file that has none, the
		// result is an empty string.
		return anwenderDatenToImport != null && anwenderDatenToImport.getBackupMetadata() != null
				? anwenderDatenToImport.getBackupMetadata()
						.getAnwendungsVersion()
				: "";
	}

	public String getModelVersionBackup() {
		return anwenderDatenToImport != null && anwenderDatenToImport.getBackupMetadata() != null
				? anwenderDatenToImport.getBackupMetadata()
						.getModelVersion()
				: "";
	}

	public String getWahlartBackup() {
		return null;
	}

	public Date getErstellungszeitpunktBackup() {
		// Unlike the string getters, this one returns null rather than an empty value when the
		// metadata is missing.
		return anwenderDatenToImport != null && anwenderDatenToImport.getBackupMetadata() != null
				? anwenderDatenToImport.getBackupMetadata()
						.getErstellungsZeitpunkt()
				: null;
	}
}
