/*
 * Builds download file names for Dutch election forms from the form type's base filename plus
 * context parts. getFilenameForListe optionally adds a draft prefix from CONCEPT, then adds the
 * election abbreviation with its region, the constituency and the party name. It then normalizes
 * the name part and puts the extension back. getFilenameForBewerber works out the candidate's list
 * position and list, builds the list name through getFilenameForListe, and inserts the position
 * number and surname before the extension. Zip archive names use the base filename unchanged.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.util.FileUtil;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlBuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.NlWahlDAO;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpListenEingabeArt;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class NlFilenameProvider extends AbstractFilenameProvider {

	/**
	 * Length argument passed to every appendBeginningOf call in this class.
	 */
	private static final int NUMBER_OF_CHARS = 40;

	/**
	 * Written at the very start of list names while the user data is not finalised.
	 */
	private static final String CONCEPT = "Concept";

	/**
	 * Used only by appendWahlkreis to decide whether a constituency part belongs in the name.
	 */
	@Inject
	private transient NlWahlDAO nlWahlDAO;

	@Override
	public String getFilenameForZipArchive(final PdfDownloadableFormType pdfDownloadableFormType) {
		return getFileName(pdfDownloadableFormType);
	}

	private String getFileName(final PdfDownloadableFormType pdfDownloadableFormType) {
		return pdfDownloadableFormType.getFilename();
	}

	@Override
	public String getFilenameForBewerber(final WvpBewerber bewerber, final PdfDownloadableFormType pdfDownloadableFormType,
			final BuildContext buildContext) {
		// Position and list come from the context when set, otherwise they are derived from the
		// user data, so the name works both inside a per-list build and for a standalone
		// candidate.
		final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();

		WvpListenposition listenposition = buildContext.getListenposition();
		if (listenposition == null) {
			listenposition = findErsteListenpositionFuerBewerber(bewerber, anwenderDaten);
		}

		WvpListe liste = buildContext.getListe();
		// The list lookup needs a position id; without a position the list stays null.
		if (liste == null && listenposition != null) {
			liste = WvpAnwenderDatenUtil.findListeContainingListenpositionId(anwenderDaten.getListen(), listenposition.getId());
		}

		// Builds the list-level name with the list resolved above in place of the context's own
		// list.
		final String filename = getFilenameForListe(pdfDownloadableFormType, new NlBuildContext(buildContext).withListe(liste));

		// Splits at the first dot: "Form.pdf" gives "Form" and "pdf"; a name with no dot gives the
		// whole name and an empty extension, which leaves a trailing dot in the result.
		final String vorDemPunkt = StringUtils.substringBefore(filename, ".");
		final String nachDemPunkt = StringUtils.substringAfter(filename, ".");

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(vorDemPunkt);
		// The separator and number are added only when a position with a number was found;
		// appendNumber also receives the total count of list positions.
		if (listenposition != null && listenposition.getPosition() != null) {
			stringBuilder.append("_"); // NOSONAR
			appendNumber(stringBuilder, listenposition.getPosition(), anwenderDaten.getListenpositionen().size());
		}

		stringBuilder.append("_");

		// The surname comes from the candidate's personal data for this nomination and is always
		// preceded by "_", even when no position was added.
		appendBeginningOf(stringBuilder, bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getFamilienname(),
				NUMBER_OF_CHARS);

		// Normalization runs over the name part only, so the dot and the extension appended
		// afterwards stay as they are.
		stringBuilder = new StringBuilder(FileUtil.normalizeFileNamePreserveCase(stringBuilder.toString())); // NOSONAR

		stringBuilder.append(".");
		stringBuilder.append(nachDemPunkt);

		return stringBuilder.toString();
	}

	/**
	 * Scans positions in list order and returns the first whose bewerber id matches, or null if
	 * the candidate holds none; bewerber.getId() must be non-null because equals is called on it.
	 */
	private WvpListenposition findErsteListenpositionFuerBewerber(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
		for (final WvpListenposition listenposition : anwenderDaten.getListenpositionen()) {
			if (bewerber.getId().equals(listenposition.getBewerberId())) {
				return listenposition;
			}
		}

		return null;
	}

	@Override
	public String getFilenameForListe(final PdfDownloadableFormType pdfDownloadableFormType, final BuildContext buildContext) {
		final String filename = getFileName(pdfDownloadableFormType);

		return getFilenameForListe(filename, buildContext);
	}

	/**
	 * Assembles "[draft prefix_]base[_election][_region][_constituency][_party].ext", taking the
	 * base from the text before the filename's first dot.
	 */
	public String getFilenameForListe(final String filename, final BuildContext buildContext) {
		final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();

		StringBuilder stringBuilder = new StringBuilder();
		if (anwenderDaten.getFinalisierenStatus().isNichtFinalisiert()) {
			appendBeginningOf(stringBuilder, CONCEPT, NUMBER_OF_CHARS);
			stringBuilder.append("_");
		}

		stringBuilder.append(StringUtils.substringBefore(filename, "."));

		// Reihenfolge: Wahlkuerzel, Wahlkreis, Parteiname
		appendWahlkuerzel(stringBuilder, buildContext);
		appendWahlkreis(stringBuilder, buildContext);
		appendParteiname(anwenderDaten, stringBuilder);

		// Normalization covers the whole name part, including the draft prefix and base name,
		// before the extension is reattached.
		stringBuilder = new StringBuilder(FileUtil.normalizeFileNamePreserveCase(stringBuilder.toString())); // NOSONAR

		stringBuilder.append(".");
		stringBuilder.append(StringUtils.substringAfter(filename, "."));

		return stringBuilder.toString();
	}

	/**
	 * Appends the election category name joined with the election year, plus the fixed region's
	 * name unless it is blank or "Nederland"; nothing is added when the context has no election.
	 */
	private void appendWahlkuerzel(final StringBuilder stringBuilder, final BuildContext buildContext) {
		final WvpWahl wahl = buildContext.getWahl();
		if (wahl == null) {
			return;
		}

		// 1. Wahlkuerzel
		if (stringBuilder.length() > 0) {
			stringBuilder.append("_");
		}
		appendBeginningOf(stringBuilder, NlWvpWahlart.valueOf(wahl).getElectionCategoryType().name() + wahl.getWahljahr(),
				NUMBER_OF_CHARS);

		final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
		final WvpGebiet wahlgebiet = anwenderDaten.getFestgelegtesWahlgebiet(wahl.getWahlgebiete());
		if (wahlgebiet != null) {
			final String wahlgebietName = wahlgebiet.getName();
			// "Nederland" is left out here; appendWahlkreis is where that name gets written, for
			// the whole-country list modes.
			if (StringUtils.isNotBlank(wahlgebietName) && !"Nederland".equals(wahlgebietName)) {
				stringBuilder.append("_");
				appendBeginningOf(stringBuilder, normalizeGebietname(wahlgebietName), NUMBER_OF_CHARS);
			}
		}
	}

	/**
	 * Adds a constituency part only when the context has an election and nlWahlDAO reports several
	 * lists for it in the fixed region.
	 */
	private void appendWahlkreis(final StringBuilder stringBuilder, final BuildContext buildContext) {
		final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
		final WvpWahl wahl = buildContext.getWahl();
		if (wahl == null) {
			return;
		}
		final WvpGebiet wahlgebiet = anwenderDaten.getFestgelegtesWahlgebiet(wahl.getWahlgebiete());

		if (!nlWahlDAO.isWahlMitMehrerenListen(wahl, wahlgebiet)) {
			return;
		}

		final WvpListe liste = buildContext.getListe();
		// A list with assigned regions wins, unless lists are entered once for all constituencies;
		// in that case its first assigned region is written.
		if (liste != null && !liste.getZugeordneteGebiete().isEmpty()
				&& !WvpListenEingabeArt.LISTE_FUER_ALLE_WAHLKREISE.equals(anwenderDaten.getBasisdaten().getListenEingabeArt())) {
			stringBuilder.append("_");
			stringBuilder.append(normalizeGebietname(liste.getZugeordneteGebiete().get(0).getName()));
		}
		else {
			// 2. Wahlkreis / Nederland / Liste fuer alle Wahlkreise / Mehrere Listen
			if (WvpListenEingabeArt.LISTE_FUER_ALLE_WAHLKREISE.equals(anwenderDaten.getBasisdaten().getListenEingabeArt())
					|| WvpListenEingabeArt.MEHRERE_LISTEN.equals(anwenderDaten.getBasisdaten().getListenEingabeArt())) {
				// festgelegtes Wahlgebiet
				if (wahlgebiet != null) {
					final String wahlgebietName = wahlgebiet.getName();
					// In the all-constituencies and several-lists modes only a region named
					// exactly "Nederland" is written; any other fixed region is already covered by
					// appendWahlkuerzel.
					if (StringUtils.isNotBlank(wahlgebietName) && "Nederland".equals(wahlgebietName)) {
						stringBuilder.append("_");
						stringBuilder.append(normalizeGebietname(wahlgebietName));
					}
				}
			}
			else if (WvpListenEingabeArt.LISTE_FUER_EINEN_WAHLKREIS.equals(anwenderDaten.getBasisdaten().getListenEingabeArt())) {
				// For single-constituency entry, the first region of the first list in the user
				// data is written; with no list or no region nothing is appended, and other input
				// modes add nothing at all.
				anwenderDaten.getListen().stream().findFirst().map(ersteListe -> {
					return ersteListe.getZugeordneteGebiete().stream().findFirst().map(gebiet -> {
						stringBuilder.append("_");
						stringBuilder.append(normalizeGebietname(gebiet.getName()));

						return null;
					});
				});
			}
		}
	}

	/**
	 * Blank names become empty, so callers then append a lone "_"; otherwise underscores in the
	 * normalized name are removed so a region name cannot add separators of its own.
	 */
	private String normalizeGebietname(final String gebietName) {
		if (StringUtils.isBlank(gebietName)) {
			return "";
		}

		return FileUtil.normalizeFileNamePreserveCase(gebietName).replace("_", "");
	}

	/**
	 * The party name comes from the basisdaten; blank names are skipped, and underscores are
	 * stripped after normalization so the party stays a single underscore-separated part.
	 */
	private void appendParteiname(final WvpAnwenderDaten anwenderDaten, final StringBuilder stringBuilder) {
		final String parteiname = anwenderDaten.getBasisdaten().getName();
		if (StringUtils.isNotBlank(parteiname)) {
			final String parteinameOhneLeerSonderzeichen = FileUtil.normalizeFileNamePreserveCase(parteiname).replace("_", "");

			stringBuilder.append("_");
			appendBeginningOf(stringBuilder, parteinameOhneLeerSonderzeichen, NUMBER_OF_CHARS);
		}
	}

	/**
	 * Returns only the election part built by appendWahlkuerzel, or an empty string when the
	 * context has no election.
	 */
	public String getWahlkuerzel(final BuildContext buildContext) {
		final StringBuilder stringBuilder = new StringBuilder();

		appendWahlkuerzel(stringBuilder, buildContext);

		return stringBuilder.toString();
	}
}
