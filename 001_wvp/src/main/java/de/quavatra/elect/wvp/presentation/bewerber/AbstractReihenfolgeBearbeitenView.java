/*
 * Backs a page where the order of the candidate list is edited in a table before it is saved.
 * getEntries lazily builds a cached list of table rows from the Listenpositionen that the
 * subclass's DAO returns. Drag and drop, row reorder, renumbering and the vote sort all rearrange
 * that cached list in memory. save copies the rows back onto the Listenpositionen by index, sorts
 * them and persists the user data, while reset drops the cache so that the next read reloads from
 * the DAO. Subclasses supply the DAO, the parent page, the range check and whether an
 * Aufstellungsversammlung is being edited.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.formatter.control.BewerberFormatter;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPerson;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.bewerber.WvpNennungen;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.event.DragDropEvent;
import org.primefaces.event.ReorderEvent;

/**
 * View-Klasse für die Seite zum Bearbeiten der Reihenfolge.
 */
public abstract class AbstractReihenfolgeBearbeitenView extends AbstractAnwenderDatenView {

	/**
	 * onDrop compares the fourth colon-separated segment of the dragged and dropped client ids
	 * against these column ids to decide what moves.
	 */
	private static final String DRAG_ICON_COMPONENT_ID = "dragIcon";
	private static final String POSITION_COMPONENT_ID = "position";
	private static final String BEWERBER_COMPONENT_ID = "bewerber";
	private static final String ERSATZBEWERBER_COMPONENT_ID = "ersatzbewerber";
	private static final String NENNUNGEN_LISTENPOSITION_ART_COMPONENT_ID = "nennungenListenpositionArt";
	private static final String STIMMEN_COMPONENT_ID = "stimmen";

	@Inject
	private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

	@Inject
	private transient BewerberFormatter bewerberFormatter;

	/**
	 * Cached table rows in display order; null means not yet loaded, and getEntries then rebuilds
	 * the list from the DAO.
	 */
	private List<ReihenfolgeBearbeitenTableEntry> entries;

	protected abstract String getParentViewId();

	protected abstract AbstractBewerberDAO getBewerberDAO();

	public abstract boolean isAufstellungsversammlung();

	/**
	 * Builds one row per Listenposition, defaulting a missing Art to BEWERBER and missing
	 * Nennungen to EINFACH, and resolving the Bewerber and Ersatzbewerber ids to display names
	 * through the DAO. The result is cached, so edits to the rows survive further calls until
	 * reset clears the field.
	 */
	public List<ReihenfolgeBearbeitenTableEntry> getEntries() {
		if (entries == null) {
			entries = new ArrayList<>();
			for (WvpListenposition listenposition : getListenpositionen()) {
				ReihenfolgeBearbeitenTableEntry entry = new ReihenfolgeBearbeitenTableEntry();
				entry.setPosition(listenposition.getPosition());

				WvpListenpositionArt listenpositionArt = listenposition.getArt();
				if (listenpositionArt == null) {
					listenpositionArt = WvpListenpositionArt.BEWERBER;
				}
				entry.setListenpositionArt(listenpositionArt);

				WvpNennungen nennungen = listenposition.getNennungen();
				if (nennungen == null) {
					nennungen = WvpNennungen.EINFACH;
				}
				entry.setNennungen(nennungen);

				String bewerberId = listenposition.getBewerberId();
				entry.setBewerberId(bewerberId);

				WvpBewerber bewerber = getBewerberDAO().findBewerberById(bewerberId);
				entry.setBewerberName(getBewerberName(bewerber));

				// Votes are copied only when the Bewerber was found; an unknown id leaves them
				// unset, which the vote sort treats like a blank value.
				if (Objects.nonNull(bewerber)) {
					entry.setBewerberStimmenOderStimmenverhaeltnis(bewerber.getStimmenOderStimmenverhaeltnis());
				}

				String ersatzbewerberId = listenposition.getErsatzbewerberId();
				entry.setErsatzbewerberId(ersatzbewerberId);
				entry.setErsatzbewerberName(getBewerberName(getBewerberDAO().findBewerberById(ersatzbewerberId)));

				entries.add(entry);
			}
		}
		return entries;
	}

	protected List<WvpListenposition> getListenpositionen() {
		return getBewerberDAO().findAllListenpositionen();
	}

	/**
	 * A missing Bewerber gets a localized placeholder; otherwise the person data is loaded onto
	 * the Bewerber before it is formatted.
	 */
	private String getBewerberName(WvpBewerber bewerber) {
		if (bewerber == null) {
			return getMessage("reihenfolge.bearbeiten.label.bewerber.unbekannt");
		}

		findAndSetPersonendatenTransient(bewerber);

		return bewerberFormatter.formatTitelVornamenNamensbestandteileFamilienname(bewerber);
	}

	private void findAndSetPersonendatenTransient(WvpPerson person) {
		person.findAndSetPersonendatenTransient(getAnwenderDaten(), isAufstellungsversammlung());
	}

	/**
	 * Reorders the cached rows to follow the given position numbers, each parsed with
	 * Long.valueOf, so a non-numeric string throws NumberFormatException. Each string picks the
	 * first row with that position, strings that match no row are dropped, and rows not named are
	 * left out; for example rows at positions 1, 2, 3 with input "3", "1" become rows 3 then 1.
	 */
	public void setEntries(List<String> entryPositions) {
		List<ReihenfolgeBearbeitenTableEntry> entriesNeu = new ArrayList<>();
		for (String entryPosition : entryPositions) {
			for (ReihenfolgeBearbeitenTableEntry entry : getEntries()) {
				if (entry.getPosition().equals(Long.valueOf(entryPosition))) {
					entriesNeu.add(entry);
					break;
				}
			}
		}
		this.entries = entriesNeu;
	}

	/**
	 * Speichert die geänderte Reihenfolge.
	 */
	@Redirect
	public String save() {
		// Finalised data must not change, so saving stops with an error message and stays on this
		// page.
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if (anwenderDaten.getFinalisierenStatus().isFinalisiert()) {
			addErrorMessage("save.error.finalisiert");
			return "/bewerber/reihenfolge-bearbeiten.xhtml";
		}

		// Row data is written into the Listenpositionen first, so the sort and the range check
		// that follow work on the new values before they are persisted.
		bearbeiteListenpositionen();
		getBewerberDAO().sortiereListenpositionen();
		pruefeBereichBewerber(anwenderDaten);

		super.saveAnwenderDaten();

		return getParentViewId();
	}

	/**
	 * Copies the i-th cached row onto the i-th Listenposition in the order the DAO returns them,
	 * overwriting position, ids, Nennungen and Art. The cache must hold at least as many rows as
	 * there are Listenpositionen, or get throws IndexOutOfBoundsException.
	 */
	protected void bearbeiteListenpositionen() {
		int index = 0;
		for (WvpListenposition listenposition : getListenpositionen()) {
			ReihenfolgeBearbeitenTableEntry entry = getEntries().get(index);
			listenposition.setPosition(entry.getPosition());
			listenposition.setBewerberId(entry.getBewerberId());
			listenposition.setErsatzbewerberId(entry.getErsatzbewerberId());
			listenposition.setNennungen(entry.getNennungen());
			listenposition.setArt(entry.getListenpositionArt());
			index++;
		}
	}

	protected abstract void pruefeBereichBewerber(WvpAnwenderDaten anwenderDaten);

	/**
	 * Die Seite wird verlassen, ohne dass Änderungen gespeichert werden.
	 */
	@Redirect
	public String cancel() {
		return getParentViewId();
	}

	/**
	 * Die neue Sortierung wird verworfen.
	 *
	 * @return die somit neue Seite
	 */
	@Redirect
	public String reset() {
		// Clearing the cache discards unsaved reordering; after the redirect to this view,
		// getEntries reads fresh rows.
		entries = null;
		return getViewId();
	}

	/**
	 * Neunummerierung der Position-Nummerierung, je nach Reihenfolge der Tabelle.
	 */
	public void positionenAktualisieren() {
		// Numbers the rows 1, 2, 3 and so on in their current order; the prefix increment makes
		// the first row 1.
		long position = 0;
		for (ReihenfolgeBearbeitenTableEntry entry : getEntries()) {
			entry.setPosition(++position);
		}
	}

	/**
	 * Die Anzeigereihenfolge der Listenpositionen wird nach Anzahl der Stimmen sortiert, absteigend.
	 *
	 * Bei den Listenpositionen vom Typ 'Ersatz' wird die Anzahl der Stimmen nicht berücksichtigt und sie werden nach den
	 * normalen Listenpositionen dargestellt.
	 *
	 * Listenpositionen ohne Stimmenangabe werden ans Ende des jeweiligen Blocks sortiert.
	 */
	public void nachStimmenSortierenUndPositionenAktualisieren() {
		// Non-Ersatz rows come before Ersatz rows; within each block, votes are compared as longs
		// and the result is negated, giving descending order.
		getEntries().sort((entry1, entry2) -> {
			if (!entry1.getListenpositionArt().isErsatz() && entry2.getListenpositionArt().isErsatz()) {
				return -1;
			}

			if (entry1.getListenpositionArt().isErsatz() && !entry2.getListenpositionArt().isErsatz()) {
				return 1;
			}

			// A blank vote value becomes -1000, so in the descending order it falls behind any
			// non-negative count; for example "12" against a blank compares 12 with -1000, and the
			// negated result -1 puts "12" first.
			String stimmen1 = entry1.getBewerberStimmenOderStimmenverhaeltnis();
			if (StringUtils.isBlank(stimmen1)) {
				stimmen1 = "-1000";
			}

			String stimmen2 = entry2.getBewerberStimmenOderStimmenverhaeltnis();
			if (StringUtils.isBlank(stimmen2)) {
				stimmen2 = "-1000";
			}

			// Values that do not parse as a long compare as equal instead of aborting the sort.
			try {
				return -1 * Long.valueOf(stimmen1).compareTo(Long.valueOf(stimmen2));
			} catch (NumberFormatException e) {
				return 0;
			}
		});

		// Positions are renumbered 1 to n so that they follow the sorted order.
		positionenAktualisieren();
	}

	public String getDragIconComponentId() {
		return DRAG_ICON_COMPONENT_ID;
	}

	public String getPositionComponentId() {
		return POSITION_COMPONENT_ID;
	}

	public String getBewerberComponentId() {
		return BEWERBER_COMPONENT_ID;
	}

	public String getErsatzbewerberComponentId() {
		return ERSATZBEWERBER_COMPONENT_ID;
	}

	public String getNennungenListenpositionArtComponentId() {
		return NENNUNGEN_LISTENPOSITION_ART_COMPONENT_ID;
	}

	public String getStimmenComponentId() {
		return STIMMEN_COMPONENT_ID;
	}

	/**
	 * Editing actions are hidden in read-only mode, while cancel stays available so the page can
	 * always be left.
	 */
	public boolean isBtnSaveRendered() {
		return !isReadonly();
	}

	public boolean isBtnCancelRendered() {
		return true;
	}

	public boolean isBtnResetRendered() {
		return !isReadonly();
	}

	public boolean isBtnPositionenAktualisierenRendered() {
		return !isReadonly();
	}

	/**
	 * Der Button wird nicht angezeigt, wenn
	 * <ul>
	 * <li>es sich nicht um eine Aufstellungsversammlung handelt</li>
	 * <li>es sich nur um Stimmenverhältnis-Angaben statt konkreten Zahlen handelt</li>
	 * <li>in den Daten 'ungültige' Werte vorliegen</li>
	 * </ul>
	 *
	 * @return wenn der Button anzuzeigen ist oder nicht
	 */
	public boolean isBtnNachStimmenSortierenRendered() {
		// StringUtils.isNumeric accepts digits only, so any non-blank value with a sign, decimal
		// point or ratio hides the button, while blank values do not. This keeps the sort away
		// from values it cannot compare as numbers.
		return !isReadonly() && isAufstellungsversammlung()
			&& aufstellungsversammlungKonfiguration.isAbstimmungsergebnisseErfassen()
			&& !getEntries().stream()
				.anyMatch(entry -> StringUtils.isNotBlank(entry.getBewerberStimmenOderStimmenverhaeltnis())
					&& !StringUtils.isNumeric(entry.getBewerberStimmenOderStimmenverhaeltnis()));

	}

	public boolean isClmnStimmenOderStimmenverhaeltnisRendered() {
		return isAufstellungsversammlung() && aufstellungsversammlungKonfiguration.isAbstimmungsergebnisseErfassen();
	}

	/**
	 * Die Spalten-übergreifende Handhabung von Drag'n'Drop erfordert eine Auswertungen der
	 * ComponentId(s) um zu erkennen, welche Spalte gerade Drag und Drop unterstützt.
	 */
	public void onDrop(DragDropEvent event) {
		// Client ids are expected to have four colon-separated segments, the third being the row
		// index and the fourth the column id; for example "a:b:2:bewerber" means row 2 in column
		// bewerber.
		String dragId = event.getDragId();
		String dropId = event.getDropId();

		// Only the columns listed in the switch below support drag and drop.
		String dragComponentType = extractComponentType(dragId);
		String dropComponentType = extractComponentType(dropId);
		if (dragComponentType == null || !dragComponentType.equals(dropComponentType)) {
			// No DnD across different types is supported
			return;
		}
		Integer dragPosition = extractPosition(dragId);
		Integer dropPosition = extractPosition(dropId);
		if (dragPosition == null || dropPosition == null) {
			return;
		}

		// When moving an entry downwards, the dragged entry is removed before the drop index,
		// so the insert index is shifted by one.
		if (dragPosition < dropPosition) {
			// Worked example: for rows A, B, C, D, dragging A (index 0) onto C (index 2) shifts
			// the drop index to 3, and reorderEntries yields B, C, A, D, so A lands where C was.
			dropPosition = dropPosition + 1;
		}

		// The rows are rearranged first; the column-specific handler then decides whether whole
		// rows moved or only one column's values.
		reorderEntries(dragPosition, dropPosition);

		switch (dragComponentType) {
		case DRAG_ICON_COMPONENT_ID:
		case POSITION_COMPONENT_ID:
		case NENNUNGEN_LISTENPOSITION_ART_COMPONENT_ID:
		case STIMMEN_COMPONENT_ID:
			// The whole row is moved, positions are renumbered according to the new order.
			onReorderListenpositionen();
			break;
		case BEWERBER_COMPONENT_ID:
			onReorderBewerberpositionen();
			break;
		case ERSATZBEWERBER_COMPONENT_ID:
			onReorderErsatzbewerberpositionen();
			break;
		default:
			throw new UnsupportedOperationException(
				"Spalte '" + dragComponentType + "' unterstützt kein Drag'n'Drop.");
		}
	}

	/**
	 * Returns the fourth segment, or null for a null id or for any other number of segments.
	 */
	private String extractComponentType(String componentId) {
		if (componentId == null) {
			return null;
		}

		String[] componentIdTeile = componentId.split(":");
		if (componentIdTeile.length == 4) {
			return componentIdTeile[3];
		} else {
			return null;
		}
	}

	/**
	 * Returns the third segment as a row index; a non-numeric segment throws NumberFormatException
	 * from Integer.valueOf.
	 */
	private Integer extractPosition(String componentId) {
		if (componentId == null) {
			return null;
		}

		String[] componentIdTeile = componentId.split(":");
		if (componentIdTeile.length == 4) {
			return Integer.valueOf(componentIdTeile[2]);
		} else {
			return null;
		}
	}

	/**
	 * Builds a new list with the dragged row inserted before the row at dropPosition and left out
	 * at its old index; when dropPosition equals the size, no index matches and the row is
	 * appended. Example: rows A, B, C, D with drag 3 and drop 1 give A, D, B, C.
	 */
	private void reorderEntries(Integer dragPosition, Integer dropPosition) {
		ReihenfolgeBearbeitenTableEntry dragEntry = getEntries().get(dragPosition);
		List<ReihenfolgeBearbeitenTableEntry> entriesNeu = new ArrayList<>(entries.size());

		int index = 0;
		boolean dragEntryHinzugefuegt = false;
		for (ReihenfolgeBearbeitenTableEntry entry : getEntries()) {
			if (index == dropPosition) {
				entriesNeu.add(dragEntry);
				dragEntryHinzugefuegt = true;
			}
			if (!entry.equals(dragEntry)) {
				entriesNeu.add(entry);
			}
			index++;
		}
		if (!dragEntryHinzugefuegt) {
			entriesNeu.add(dragEntry);
		}
		entries = entriesNeu;
	}

	/** Positionen renummerieren (siehe {@link #onDrop(DragDropEvent)}) */
	public void onReorderListenpositionen() {
		long position = 0;
		for (ReihenfolgeBearbeitenTableEntry entry : getEntries()) {
			entry.setPosition(++position);
		}
	}

	/**
	 * Per Drag'n'Drop werden nur die Bewerber (IDs und Namen) verschoben, nicht die Listenpositionen.
	 *
	 * Die IDs müssen aus der jetzigen Reihenfolge gespeichert und in der alten Reihenfolge neu eingefügt werden.
	 */
	public void onReorderBewerberpositionen() {
		// After reorderEntries the rows are in the dragged order but still carry their old
		// positions. The ids and names are captured in that order, the rows are sorted back by
		// position, and the captured values are reassigned by index, so only this column moves.
		// Example: rows 1:X, 2:Y, 3:Z with row 0 dropped onto row 2 become 1:Y, 2:Z, 3:X.
		List<String> bewerberIds = getEntries().stream()
			.map(ReihenfolgeBearbeitenTableEntry::getBewerberId)
			.collect(Collectors.toList());
		List<String> bewerberNamen = getEntries().stream()
			.map(ReihenfolgeBearbeitenTableEntry::getBewerberName)
			.collect(Collectors.toList());

		this.entries = getEntries()
			.stream()
			.sorted((entry1, entry2) -> entry1.getPosition().compareTo(entry2.getPosition()))
			.collect(Collectors.toList());

		int index = 0;
		for (ReihenfolgeBearbeitenTableEntry entry : getEntries()) {
			entry.setBewerberId(bewerberIds.get(index));
			entry.setBewerberName(bewerberNamen.get(index));
			index++;
		}
	}

	/**
	 * Per Drag'n'Drop werden nur die Ersatzbewerber (IDs und Namen) verschoben, nicht die Listenpositionen.
	 *
	 * Die IDs müssen aus der jetzigen Reihenfolge gespeichert und in der alten Reihenfolge neu eingefügt werden.
	 */
	public void onReorderErsatzbewerberpositionen() {
		// Same procedure as for the Bewerber, applied only to the Ersatzbewerber id and name.
		List<String> ersatzbewerberIds = getEntries().stream()
			.map(ReihenfolgeBearbeitenTableEntry::getErsatzbewerberId)
			.collect(Collectors.toList());
		List<String> ersatzbewerberNamen = getEntries().stream()
			.map(ReihenfolgeBearbeitenTableEntry::getErsatzbewerberName)
			.collect(Collectors.toList());

		entries = getEntries()
			.stream()
			.sorted((entry1, entry2) -> entry1.getPosition().compareTo(entry2.getPosition()))
			.collect(Collectors.toList());

		int index = 0;
		for (ReihenfolgeBearbeitenTableEntry entry : getEntries()) {
			entry.setErsatzbewerberId(ersatzbewerberIds.get(index));
			entry.setErsatzbewerberName(ersatzbewerberNamen.get(index));
			index++;
		}
	}

	/** Positionen renummerieren */
	public void onRowReorder(ReorderEvent event) {
		// The event is not read; positions are renumbered from the current row order.
		onReorderListenpositionen();
	}

	/**
	 * Reading this getter has a side effect: when the flag is set it is cleared and saved at once,
	 * so true is returned on the first load only. Without user data the result is false.
	 */
	public boolean isShowHilfeOnLoad() {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if (anwenderDaten == null) {
			return false;
		}
		boolean showHilfeOnLoad = anwenderDaten.getAnwendungZustand().isShowReihenfolgeBearbeitenHilfe();
		if (showHilfeOnLoad) {
			anwenderDaten.getAnwendungZustand().setShowReihenfolgeBearbeitenHilfe(false);
			saveAnwenderDaten();
		}
		return showHilfeOnLoad;
	}

}
