/*
 * Runs a view-scoped page that uploads a CSV, XLSX or ODS file, previews its first rows with
 * guessed column assignments, and imports the rows as persons into the user's address book. An
 * upload resets all state and stores the bytes. For CSV it then guesses a charset, and it reads
 * the preview rows with blank rows and columns stripped. The indices of the stripped columns are
 * kept so that the full import and the warning check strip the same columns. Preview columns,
 * headers and warnings are cached lazily and dropped by the reset methods or setPreviewData.
 * Importing reads the file again, maps rows by the assigned headers, applies the delete or update
 * option, drops duplicates and caps the address book at 5000 entries.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import com.opencsv.exceptions.CsvException;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchCsvXlsxOdsImportMapper;
import de.quavatra.elect.wvp.business.exchange.boundary.ByteArrayCsvReader;
import de.quavatra.elect.wvp.business.exchange.boundary.ByteArrayOdsReader;
import de.quavatra.elect.wvp.business.exchange.boundary.ByteArrayXlsxReader;
import de.quavatra.elect.wvp.business.exchange.entity.AdressbuchImporteinstellungen;
import de.quavatra.elect.wvp.business.exchange.entity.CsvAnfuehrungszeichen;
import de.quavatra.elect.wvp.business.exchange.entity.CsvKonfiguration;
import de.quavatra.elect.wvp.business.exchange.entity.CsvTrennzeichen;
import de.quavatra.elect.wvp.business.exchange.entity.CsvZeichensatz;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.DublettenPruefer;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.file.UploadedFile;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ViewScoped
@Named(AdressbuchImportierenView.COMPONENT_NAME)
@View(viewId = AdressbuchImportierenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class AdressbuchImportierenView extends AbstractAdressbuchView {

	public static final String VIEW_ID = "/adressbuch/adressbuch-importieren.xhtml"; //$NON-NLS-1$

	public static final String COMPONENT_NAME = "adressbuchImportierenView"; //$NON-NLS-1$

	/**
	 * 1024 * 1024 = 1,048,576 bytes, handed to the upload component through getSizeLimit.
	 */
	private static final long FILE_SIZE_LIMIT_IN_BYTES = 1_048_576L; // 1MB (1024 * 1024)

	/**
	 * Rows read for the preview before blank rows are removed, so fewer than 12 rows may be shown.
	 */
	private static final int ANZAHL_ZEILEN_IN_VORSCHAU = 12;

	/**
	 * Row limit used only when the file is read again to build warnings in getWarnungen.
	 */
	private static final int ANZAHL_ZEILEN_MAXIMAL = 5000;

	/**
	 * Serves both as the row limit when reading the file for import and as the cap on the total
	 * number of address-book entries.
	 */
	private static final int ANZAHL_ADRESSBUCHEINTRAEGE_MAXIMAL = 5000;

	/**
	 * Highest n tried when looking up message keys of the form "<key>.alternative.n".
	 */
	private static final int ANZAHL_ALTERNATIVER_SPALTEN_HEADER_MAXIMAL = 20;

	private static final String DIALOG_CONFIRM_DELETE_COMPONENT_ID = "dlgConfirmDelete"; //$NON-NLS-1$

	private static final String DIALOG_CONFIRM_DELETE_WIDGET_ID = "dlgConfirmDeleteWgt"; //$NON-NLS-1$

	private static final Logger LOG = LoggerFactory.getLogger(AdressbuchImportierenView.class);

	@Inject
	private transient ByteArrayCsvReader byteArrayCsvReader;

	@Inject
	private transient ByteArrayXlsxReader byteArrayXlsxReader;

	@Inject
	private transient ByteArrayOdsReader byteArrayOdsReader;

	@Inject
	private transient AdressbuchCsvXlsxOdsImportMapper adressbuchCsvXlsxOdsImportMapper;

	@Inject
	private transient DublettenPruefer dublettenPruefer;

	@Inject
	private transient Messages messages;

	protected UploadedFile uploadedFile;

	protected byte[] uploadedFileContent;

	private boolean importierenDisabled = true;

	private int anzahlKopfzeilen = 1;

	private List<String[]> vorschauRows; // all Rows in Vorschau, not just displayed

	private List<ColumnModel> vorschauColumns;

	/**
	 * Filled from the last column to the first, so replaying the indices in stored order keeps the
	 * later ones valid. For example, removing 3 then 1 from a five-column row hits original
	 * columns 3 and 1.
	 */
	private final List<Integer> entfernteLeerspalten = new ArrayList<>(); // absteigende Spaltenindizes

	private List<String> columnHeaderZuImportieren;

	/**
	 * Maps a lowercased alternative header text to the translated main header it stands for; built
	 * once per view.
	 */
	private Map<String, String> alterantiveSpaltenHeaderMap;

	private CsvKonfiguration csvKonfiguration = new CsvKonfiguration();

	/**
	 * Null until the page selects an option, and importieren calls a method on it, so it must be
	 * set before importing.
	 */
	private AdressbuchImporteinstellungen adressbuchImporteinstellungen;

	/**
	 * Null means not yet computed; getWarnungen fills it and resetWarnungen or resetVorschau
	 * clears it.
	 */
	List<String> warnungen;

	@Override
	protected String getViewId() {
		return VIEW_ID;
	}

	@Override
	@Nullable
	protected String checkPreCondition() {
		return null;
	}

	@Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		var adressbuchItem = new DefaultMenuItem();
		adressbuchItem.setValue(getMessages().getMessageForMessageKey("adressbuch.page.title", new Object[] {})); //$NON-NLS-1$
		adressbuchItem.setUrl(getUrlTo("/adressbuch/adressbuch.xhtml")); //$NON-NLS-1$
		breadcrumbsModel.getElements().add(adressbuchItem);

		var adressbuchImportierenItem = new DefaultMenuItem();
		adressbuchImportierenItem.setValue(getMessages().getMessageForMessageKey("adressbuch.importieren.page.title", new Object[] {})); //$NON-NLS-1$
		adressbuchImportierenItem.setUrl("#"); //$NON-NLS-1$
		breadcrumbsModel.getElements().add(adressbuchImportierenItem);
	}

	public UploadedFile getUploadedFile() {
		return uploadedFile;
	}

	public void setUploadedFile(UploadedFile uploadedFile) {
		this.uploadedFile = uploadedFile;
	}

	public String getFileUploadAllowTypes() {
		// Regex in the JavaScript literal form that PrimeFaces expects; it accepts names ending in
		// .csv, .xlsx or .ods.
		return "/(\\.|\\/)(csv|xlsx|ods)$/"; //$NON-NLS-1$
	}

	public String getFileUploadAccept() {
		return ".csv,.xlsx,.ods"; //$NON-NLS-1$
	}

	public Long getSizeLimit() {
		return FILE_SIZE_LIMIT_IN_BYTES;
	}

	public void handleFileUpload(FileUploadEvent fileUploadEvent) {
		// Reset comes first so that a rejected or empty upload leaves no file selected and the
		// import button disabled.
		resetOnFileUpload();
		UploadedFile file = fileUploadEvent.getFile();

		// Only a file with a name and non-empty content is taken; otherwise the state stays reset.
		if (file != null && file.getContent() != null && file.getContent().length > 0 && file.getFileName() != null) {
			uploadedFile = file;
			uploadedFileContent = uploadedFile.getContent();
			// The charset must be settled before getContentRows, because the CSV reader decodes
			// with csvKonfiguration.
			versucheCsvEinstellungenZuBestimmen();
			setPreviewData(getContentRows());
			importierenDisabled = false;
		}
	}

	private void versucheCsvEinstellungenZuBestimmen() {
		// analyze all possible encodings, take the first that contains umlauts to
		// determine Zeichensatz for CSV
		// if this doesn't work as expected, one can just change manually
		try {
			if (isCsvDateiAusgewaehlt()) {
				// Each candidate is written into the shared csvKonfiguration while testing, so an
				// early return leaves the matching charset set; enum order decides which one wins.
				for (CsvZeichensatz csvZeichensatz : CsvZeichensatz.values()) {
					csvKonfiguration.setZeichensatz(csvZeichensatz);
					if (byteArrayCsvReader.isUmlauteVorhanden(uploadedFileContent, csvKonfiguration)) {
						return; // use first matching encoding
					}
				}
				// no umlauts detected, use default charset
				csvKonfiguration.setZeichensatz(CsvZeichensatz.getDefault());
			}
		} catch (IOException | CsvException e) {
			// A read failure is only logged, and csvKonfiguration keeps whichever charset was
			// tried last.
			var fehlerMsgKey = "adressbuch.import.upload.err.no.file"; //$NON-NLS-1$
			LOG.error(messages.getMessageForMessageKey(fehlerMsgKey, new Object[] {}), e);
		}
	}

	/**
	 * Picks the reader by file extension. On a read error it adds an error message and continues
	 * with an empty list. As a side effect it recomputes entfernteLeerspalten.
	 */
	public List<String[]> getContentRows() {
		List<String[]> rows = new ArrayList<>();
		try {
			if (isCsvDateiAusgewaehlt()) {
				rows = byteArrayCsvReader.read(uploadedFileContent, csvKonfiguration, ANZAHL_ZEILEN_IN_VORSCHAU);
			} else if (isXlsxDateiAusgewaehlt()) {
				rows = byteArrayXlsxReader.read(uploadedFileContent, ANZAHL_ZEILEN_IN_VORSCHAU);
			} else if (isOdsDateiAusgewaehlt()) {
				rows = byteArrayOdsReader.read(uploadedFileContent, ANZAHL_ZEILEN_IN_VORSCHAU);
			}
		} catch (IOException | CsvException e) {
			var fehlerMsgKey = "adressbuch.import.upload.err.no.file"; //$NON-NLS-1$
			addErrorMessage(fehlerMsgKey);
			LOG.error(messages.getMessageForMessageKey(fehlerMsgKey, new Object[] {}), e);
		}
		// Blank rows go first, so the column count in entferneLeerspalten comes from the first
		// non-blank row.
		entferneLeerzeilen(rows);
		entferneLeerspalten(rows);
		return rows;
	}

	/**
	 * Entfernt alle Leerzeilen
	 */
	private void entferneLeerzeilen(List<String[]> rows) {
		// Walks backwards so that removing an index does not shift rows not yet visited.
		for (int rowIndex = rows.size() - 1; rowIndex >= 0; rowIndex--) {
			// An empty array also matches allMatch and is removed.
			if (Arrays.stream(rows.get(rowIndex)).allMatch(StringUtils::isBlank)) {
				rows.remove(rowIndex);
			}
		}
	}

	/**
	 * Entfernt alle Leerspalten
	 */
	private void entferneLeerspalten(List<String[]> rows) {
		entfernteLeerspalten.clear();
		if (!rows.isEmpty()) {
			// Only indices within the first row's length are checked; extra cells in longer rows
			// are never removed here.
			String[] ersteZeile = rows.getFirst();
			for (int colIndex = ersteZeile.length - 1; colIndex >= 0; colIndex--) {
				final int finalColIndex = colIndex; // final zur Verwendung im Lambda
				// A column counts as empty when every row is too short for it or blank there.
				// Example: rows ["a","",""] and ["b",""] lose column 2, then column 1, leaving
				// ["a"],["b"], and entfernteLeerspalten becomes [2,1].
				if (rows.stream().allMatch(row -> finalColIndex >= row.length || StringUtils.isBlank(row[finalColIndex]))) {
					// ArrayUtils.remove returns a new, shorter array; rows too short for the index
					// are kept as they are.
					rows.replaceAll(row -> finalColIndex < row.length ? ArrayUtils.remove(row, finalColIndex) : row);
					entfernteLeerspalten.add(finalColIndex);
				}
			}
		}
	}

	/**
	 * Called after import or CSV settings change; it reads the preview again, which also drops the
	 * cached columns and warnings.
	 */
	public void aktualisiereEinstellungen() {
		resetWarnungen();
		setPreviewData(getContentRows());
	}

	public void resetOnFileUpload() {
		uploadedFile = null;
		uploadedFileContent = null;
		importierenDisabled = true;
		anzahlKopfzeilen = 1;
		// A new configuration, so CSV settings of an earlier file do not carry over to the next
		// charset guess.
		csvKonfiguration = new CsvKonfiguration();
		resetVorschau();
	}

	private void resetVorschau() {
		vorschauRows = null;
		vorschauColumns = null;
		warnungen = null;
	}

	public List<String[]> getPreviewData() {
		// Hands the page an empty list instead of null.
		if (vorschauRows == null) {
			vorschauRows = new ArrayList<>();
		}
		return vorschauRows;
	}

	public void setPreviewData(List<String[]> allRows) {
		vorschauRows = allRows;
		// Column headers are derived from the first row, so the cached column model must be
		// rebuilt.
		vorschauColumns = null; // reset columnModel
	}

	public ColumnModel getVorschauColumn(int columnIndex) {
		return getVorschauColumns().get(columnIndex);
	}

	public List<ColumnModel> getVorschauColumns() {
		if (vorschauColumns == null) {
			vorschauColumns = createDynamicColumns();
		}
		return vorschauColumns;
	}

	/**
	 * Creates one column per cell of the first preview row, plus a leading column with index -1
	 * and a null header for the selection checkbox. Example: the row ["Name","E-Mail"] gives three
	 * columns with fields "-1", "0" and "1".
	 */
	private List<ColumnModel> createDynamicColumns() {
		List<String[]> previewData = getPreviewData();
		if (previewData.isEmpty()) {
			return Collections.emptyList();
		}
		List<ColumnModel> columns = new ArrayList<>();
		String[] columnKeys = previewData.getFirst();
		for (int i = -1; i < columnKeys.length; i++) {
			String columnHeader = null;
			if (i >= 0) { // Skip checkboxColumm
				// The trimmed cell text of the first row is matched to an importable header; ""
				// means unassigned.
				columnHeader = ordneSpalteZu(columnKeys[i].trim());
			}
			columns.add(new ColumnModel(columnHeader, String.valueOf(i)));
		}

		return columns;
	}

	/**
	 * Tries a case-insensitive match against the translated main headers first, then looks up the
	 * lowercased text among the alternatives. Returns "" when neither matches.
	 */
	private String ordneSpalteZu(String columnKey) {
		if (StringUtils.isBlank(columnKey)) {
			return ""; //$NON-NLS-1$
		}
		for (String columnHeaderZuImportieren : getColumnHeaderZuImportieren()) {
			if (columnHeaderZuImportieren.equalsIgnoreCase(columnKey)) {
				return columnHeaderZuImportieren;
			}
		}

		return getAlterantiveSpaltenHeaderMap().getOrDefault(columnKey.toLowerCase(), ""); //$NON-NLS-1$
	}

	public List<String> getColumnHeaderZuImportieren() {
		if (columnHeaderZuImportieren == null) {
			// Headers are the messages for the mapper's mapping keys, in that map's key order, and
			// are cached for the life of the view.
			Set<String> adressbuchCsvXlsxOdsImportMappingMessageKeys = adressbuchCsvXlsxOdsImportMapper.getColumnMappings().keySet();
			columnHeaderZuImportieren = adressbuchCsvXlsxOdsImportMappingMessageKeys.stream()
					.map(messageKey -> getMessage(messageKey))
					.collect(Collectors.toList());
		}
		return columnHeaderZuImportieren;
	}

	private Map<String, String> getAlterantiveSpaltenHeaderMap() {
		if (alterantiveSpaltenHeaderMap == null) {
			alterantiveSpaltenHeaderMap = new HashMap<>();
			Set<String> adressbuchCsvXlsxOdsImportMappingMessageKeys = adressbuchCsvXlsxOdsImportMapper.getColumnMappings().keySet();
			for (String columnHeaderZuImportierenMsgKey : adressbuchCsvXlsxOdsImportMappingMessageKeys) {
				String columnHeaderZuImportieren = getMessage(columnHeaderZuImportierenMsgKey);
				List<String> alternativeSpaltenHeaders = getMessagesAnhandAlternativerKeys(columnHeaderZuImportierenMsgKey);
				for (String alternativerColumnHeader : alternativeSpaltenHeaders) {
					// If two main headers share an alternative text, the one processed later
					// overwrites the earlier entry.
					alterantiveSpaltenHeaderMap.put(alternativerColumnHeader.toLowerCase(), columnHeaderZuImportieren);
				}
			}
		}
		return alterantiveSpaltenHeaderMap;
	}

	private List<String> getMessagesAnhandAlternativerKeys(String messageKey) {
		List<String> alternativeMessages = new ArrayList<>();
		int counter = 1;

		// Stops at the first missing key, so alternatives must be numbered without gaps from 1. A
		// key whose text is blank is skipped but does not end the search.
		while (counter <= ANZAHL_ALTERNATIVER_SPALTEN_HEADER_MAXIMAL) {
			var alternativerMessageKey = messageKey + ".alternative." + counter; //$NON-NLS-1$
			if (!messages.isMessageKeyVorhanden(alternativerMessageKey)) {
				break;
			}
			String messageForMessageKey = getMessage(alternativerMessageKey).trim();
			if (StringUtils.isNotBlank(messageForMessageKey)) {
				alternativeMessages.add(messageForMessageKey);
			}
			counter++;
		}
		return alternativeMessages;
	}

	public boolean isBtnImportierenRendered() {
		return !isReadonly();
	}

	public boolean isBtnImportierenDisabled() {
		// Disabled until a file is loaded. While a preview is shown it is also disabled when no
		// column is assigned or one header is assigned twice.
		return importierenDisabled || (isVorschauRendered() && (isKeineSpalteZugeordnet() || isSpalteMehrfachZugeordnet()));
	}

	@Redirect
	public String importieren() {
		// When existing entries are to be deleted, it only opens the confirmation dialog and
		// returns null to stay on the page; confirmImportieren is not run here.
		if (getAdressbuchImporteinstellungen().isLoescheAlleVorhandenen()) {
			// zeige DeleteBestätigung, sonst process
			PrimeFaces.current().ajax().update(DIALOG_CONFIRM_DELETE_COMPONENT_ID);
			PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_DELETE_WIDGET_ID + "').show();"); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
		return confirmImportieren();
	}

	@Redirect
	public String confirmImportieren() {
		// This is the live list from the user data; the new persons are added to it before saving.
		List<WvpPersonendaten> existingPersonendaten = getAnwenderDaten().getPersonendaten();
		try {
			List<WvpPersonendaten> personendatenZuImportieren = mappePersonendaten();

			if (adressbuchImporteinstellungen.isLoescheAlleVorhandenen()) {
				// Works on a copy so that entfernePersonendaten does not change the list being
				// iterated.
				List<WvpPersonendaten> removeIds = new ArrayList<>(existingPersonendaten);
				removeIds.forEach(this::entfernePersonendaten);
			}

			if (adressbuchImporteinstellungen.isAktualisiereVorhandene()) {
				List<WvpPersonendaten> removeIds = new ArrayList<>();
				for (WvpPersonendaten person : personendatenZuImportieren) {
					// Each existing duplicate of an imported person is overwritten with that
					// person's data through copyFrom; the imported person is collected once per
					// duplicate found.
					findDubletten(person).stream() //
							.peek(dublette -> dublette.copyFrom(person)) //
							.forEach(ignored -> removeIds.add(person));
				}
				personendatenZuImportieren.removeAll(removeIds);
			}
			// neu einlesen und nur Personen ohne Dublette im Adressbuch übernehmen
			personendatenZuImportieren = mappePersonendaten().stream() //
					.filter(newPerson -> findDubletten(newPerson).isEmpty()) //
					.collect(Collectors.toList());

			// Room left under the 5000 cap. For example, with 4990 existing entries and 15 new
			// persons, the first 10 are kept and a warning is added.
			int maxAnzahlNeuePersonen = ANZAHL_ADRESSBUCHEINTRAEGE_MAXIMAL - existingPersonendaten.size();
			if (personendatenZuImportieren.size() > maxAnzahlNeuePersonen) {
				personendatenZuImportieren = personendatenZuImportieren.stream() //
						.limit(maxAnzahlNeuePersonen) //
						.collect(Collectors.toList());
				addWarningMessage("adressbuch.import.max.anzahl.eintraege", ANZAHL_ADRESSBUCHEINTRAEGE_MAXIMAL); //$NON-NLS-1$
			}

			existingPersonendaten.addAll(personendatenZuImportieren);
			saveAnwenderDaten();
			addInfoMessage("adressbuch.import.success", personendatenZuImportieren.size()); //$NON-NLS-1$
			// A successful import redirects to the address-book page; on any caught error the view
			// stays.
			return /* redirect */ "/adressbuch/adressbuch.xhtml"; //$NON-NLS-1$
		} catch (IOException | CsvException | RuntimeException e) {
			var msgKey = "import.error"; //$NON-NLS-1$
			addErrorMessage(msgKey);
			LOG.warn(getMessage(msgKey), e);
			return VIEW_ID;
		}
	}

	/**
	 * Reads up to 5000 rows in the file's format and strips them like the preview. It then maps
	 * them using the current column assignments and header-row count. Returns an empty list for an
	 * unknown extension.
	 */
	protected List<WvpPersonendaten> mappePersonendaten() throws IOException, CsvException {
		List<String[]> rows;
		if (isCsvDateiAusgewaehlt()) {
			rows = byteArrayCsvReader.read(uploadedFileContent, csvKonfiguration, ANZAHL_ADRESSBUCHEINTRAEGE_MAXIMAL);
		} else if (isXlsxDateiAusgewaehlt()) {
			rows = byteArrayXlsxReader.read(uploadedFileContent, ANZAHL_ADRESSBUCHEINTRAEGE_MAXIMAL);
		} else if (isOdsDateiAusgewaehlt()) {
			rows = byteArrayOdsReader.read(uploadedFileContent, ANZAHL_ADRESSBUCHEINTRAEGE_MAXIMAL);
		} else {
			return Collections.emptyList();
		}
		return adressbuchCsvXlsxOdsImportMapper.mapPersonendaten(entferneLeerzeilenUndLeerspaltenDerVorschau(rows),
				getColumnHeaderZugeordnet(), getAnzahlKopfzeilen());
	}

	/**
	 * Entfernt alle Leerzeilen und die in der Vorschau entfernten Leerspalten
	 */
	private List<String[]> entferneLeerzeilenUndLeerspaltenDerVorschau(List<String[]> rows) {
		entferneLeerzeilen(rows);
		// Only columns removed in the preview are removed here, even if other columns are blank in
		// the full data; the stored descending order keeps the indices aligned.
		for (int colIndex : entfernteLeerspalten) {
			rows.replaceAll(row -> colIndex < row.length ? ArrayUtils.remove(row, colIndex) : row);
		}
		return rows;
	}

	private List<WvpPersonendaten> findDubletten(WvpPersonendaten personendaten) {
		// Compares against the address book at the moment of the call, so earlier deletions and
		// updates are taken into account.
		return getAnwenderDaten().getPersonendaten().stream() //
				.filter(personendatenVorhanden -> dublettenPruefer.isDublette(personendaten, personendatenVorhanden)) //
				.collect(Collectors.toList());
	}

	// for template
	public List<AdressbuchImporteinstellungen> getVerfuegbareAdressbuchImporteinstellungen() {
		return Arrays.asList(AdressbuchImporteinstellungen.values());
	}

	public List<CsvZeichensatz> getVerfuegbareCsvZeichensaetze() {
		return Arrays.asList(CsvZeichensatz.values());
	}

	public List<CsvTrennzeichen> getVerfuegbareCsvTrennzeichen() {
		return Arrays.asList(CsvTrennzeichen.values());
	}

	public List<CsvAnfuehrungszeichen> getVerfuegbareCsvAnfuehrungszeichen() {
		return Arrays.asList(CsvAnfuehrungszeichen.values());
	}

	public AdressbuchImporteinstellungen getAdressbuchImporteinstellungen() {
		return adressbuchImporteinstellungen;
	}

	public void setAdressbuchImporteinstellungen(AdressbuchImporteinstellungen adressbuchImporteinstellungen) {
		this.adressbuchImporteinstellungen = adressbuchImporteinstellungen;
	}

	public CsvKonfiguration getCsvKonfiguration() {
		return csvKonfiguration;
	}

	public void setCsvKonfiguration(CsvKonfiguration csvKonfiguration) {
		this.csvKonfiguration = csvKonfiguration;
	}

	public int getAnzahlKopfzeilen() {
		return anzahlKopfzeilen;
	}

	public void setAnzahlKopfzeilen(int anzahlKopfzeilen) {
		this.anzahlKopfzeilen = anzahlKopfzeilen;
	}

	public boolean isAnzahlKopfzeilenRendered() {
		return isVorschauRendered();
	}

	public boolean isBtnDeleteRendered() {
		return true;
	}

	public String getDialogConfirmDeleteComponentId() {
		return DIALOG_CONFIRM_DELETE_COMPONENT_ID;
	}

	public String getDialogConfirmDeleteWidgetId() {
		return DIALOG_CONFIRM_DELETE_WIDGET_ID;
	}

	public List<String> getWarnungen() throws IOException, CsvException {
		// Computed once and then reused until it is reset.
		if (warnungen == null) {
			warnungen = new ArrayList<>();
			// With no assigned column, only this warning is given and the file is not read.
			if (isKeineSpalteZugeordnet()) {
				warnungen.add(getMessage("adressbuch.import.warnung.keine.spalte.zugeordnet")); //$NON-NLS-1$
			} else {
				if (isSpalteMehrfachZugeordnet()) {
					warnungen.add(getMessage("adressbuch.import.warnung.spalte.mehrfach.zugeordnet")); //$NON-NLS-1$
				}
				// A blank header marks a file column that the import will ignore.
				if (getColumnHeaderZugeordnet().stream().anyMatch(StringUtils::isBlank)) {
					warnungen.add(getMessage("adressbuch.import.warnung.nicht.zugeordnete.spalten.ignoriert")); //$NON-NLS-1$
				}
				List<String> unbekannteWerte = Collections.emptyList();
				if (isCsvDateiAusgewaehlt()) {
					// Reads up to 5000 rows again, strips them like the preview and adds the
					// mapper's messages about unrecognised values as warnings.
					unbekannteWerte = adressbuchCsvXlsxOdsImportMapper.validatePersonendaten(
							entferneLeerzeilenUndLeerspaltenDerVorschau(
									byteArrayCsvReader.read(uploadedFileContent, csvKonfiguration, ANZAHL_ZEILEN_MAXIMAL)),
							getColumnHeaderZugeordnet(), getAnzahlKopfzeilen());
				} else if (isXlsxDateiAusgewaehlt()) {
					unbekannteWerte = adressbuchCsvXlsxOdsImportMapper.validatePersonendaten(
							entferneLeerzeilenUndLeerspaltenDerVorschau(
									byteArrayXlsxReader.read(uploadedFileContent, ANZAHL_ZEILEN_MAXIMAL)),
							getColumnHeaderZugeordnet(), getAnzahlKopfzeilen());
				} else if (isOdsDateiAusgewaehlt()) {
					unbekannteWerte = adressbuchCsvXlsxOdsImportMapper.validatePersonendaten(
							entferneLeerzeilenUndLeerspaltenDerVorschau(
									byteArrayOdsReader.read(uploadedFileContent, ANZAHL_ZEILEN_MAXIMAL)),
							getColumnHeaderZugeordnet(), getAnzahlKopfzeilen());
				}
				if (!unbekannteWerte.isEmpty()) {
					warnungen.addAll(unbekannteWerte);
				}
			}
		}
		return warnungen;
	}

	private boolean isKeineSpalteZugeordnet() {
		// Also true when there are no file columns at all, because allMatch on an empty stream is
		// true.
		return getColumnHeaderZugeordnet().stream().allMatch(StringUtils::isBlank);
	}

	private boolean isSpalteMehrfachZugeordnet() {
		List<String> zugeorndeteSpaltenHeader = getColumnHeaderZugeordnet().stream()
				.filter(header -> !StringUtils.isBlank(header))
				.toList();
		int anzahlZugeordneteSpaltenHeader = zugeorndeteSpaltenHeader.size();
		// Example: ["Name","","Name"] filters to ["Name","Name"]; 1 distinct is less than 2, so
		// the result is true.
		return zugeorndeteSpaltenHeader.stream().distinct().count() < anzahlZugeordneteSpaltenHeader;
	}

	private List<String> getColumnHeaderZugeordnet() {
		// Yields one header per remaining file column in file order, with "" where nothing is
		// assigned.
		return getVorschauColumns().stream() //
				.skip(1) // Skip checkboxColumm
				.map(ColumnModel::getHeader) //
				.collect(Collectors.toList());
	}

	public void resetWarnungen() {
		warnungen = null;
	}

	public boolean isErweiterteImporteinstellungenRendered() {
		return isCsvDateiAusgewaehlt();
	}

	public boolean isErweiterteImporteinstellungenEingeklappt() {
		// More than two columns means at least two file columns besides the checkbox column.
		return isVorschauRendered() && getVorschauColumns().size() > 2;
	}

	public boolean isVorschauRendered() {
		return isCsvDateiAusgewaehlt() || isXlsxDateiAusgewaehlt() || isOdsDateiAusgewaehlt();
	}

	public boolean isWarnungenRendered() throws IOException, CsvException {
		// Warnings are computed only when file bytes are present.
		return isDateiAusgewaehlt() && !getWarnungen().isEmpty();
	}

	public boolean isDateiAusgewaehlt() {
		return uploadedFileContent != null;
	}

	public boolean isCsvDateiAusgewaehlt() {
		if (uploadedFile != null && uploadedFileContent != null) {
			// The type is decided only by the case-insensitive extension of the file name; the
			// content is not checked.
			return uploadedFile.getFileName().toLowerCase().endsWith(".csv"); //$NON-NLS-1$
		}
		return false;
	}

	public boolean isXlsxDateiAusgewaehlt() {
		if (uploadedFile != null && uploadedFileContent != null) {
			return uploadedFile.getFileName().toLowerCase().endsWith(".xlsx"); //$NON-NLS-1$
		}
		return false;
	}

	public boolean isOdsDateiAusgewaehlt() {
		if (uploadedFile != null && uploadedFileContent != null) {
			return uploadedFile.getFileName().toLowerCase().endsWith(".ods"); //$NON-NLS-1$
		}
		return false;
	}
}
