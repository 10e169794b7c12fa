/*
 * Backs the page where the parity figures of an Aufstellungsversammlung's Niederschrift are
 * entered as a table of five rows, each with two numeric columns. The rows are built once per view
 * and read and write the Niederschrift through getter and setter lambdas, so the page edits the
 * Niederschrift of the cached Aufstellungsversammlung. Saving hands that Niederschrift back to the
 * Anwenderdaten before the inherited save runs. Refreshing warnings validates the Niederschrift
 * only when parity data is present and stores the result under the validator's context type. The
 * seat count of the fixed Wahlgebiet is looked up lazily for the page.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.ParitaetenTableEntry;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.ParitaetsangabenValidator;
import de.quavatra.elect.wvp.business.validation.control.ParitaetsangabenValidator.ParitaetsangabenAttribut;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenEditView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(ParitaetsangabenView.COMPONENT_NAME)
@View(viewId = ParitaetsangabenView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class ParitaetsangabenView extends AbstractAnwenderDatenEditView {

	public static final String VIEW_ID = "/aufstellungsversammlung/paritaetsangaben.xhtml";
	public static final String COMPONENT_NAME = "paritaetsangabenView";

	@Inject private transient ParitaetsangabenValidator paritaetsangabenValidator;

	@Inject private transient WarnungDAO warnungDAO;

	/**
	 * Filled on first access by getAufstellungsversammlung and then reused for the lifetime of the
	 * view, so every table row works on the same instance.
	 */
	private WvpAufstellungsversammlung aufstellungsversammlung;

	/**
	 * Null until getTableEntries first runs; the rows are then kept for the whole view scope.
	 */
	private List<ParitaetenTableEntry> tableEntries;

	/**
	 * A boxed Long so that null can mean "not yet computed"; a computed 0 is cached like any other
	 * value.
	 */
	private Long anzahlSitzeImWahlgebiet;

	/**
	 * Adds two crumbs: a link back to the Aufstellungsversammlung page, then this page's own
	 * entry.
	 */
	@Override
	protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {

		final DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
		aufstellungsversammlungItem.setValue(this.getMessage("aufstellungsversammlung.page.title"));
		aufstellungsversammlungItem.setUrl(this.getUrlTo("/aufstellungsversammlung/aufstellungsversammlung.xhtml"));
		breadcrumbsModel.getElements().add(aufstellungsversammlungItem);

		final DefaultMenuItem paritaetsangabenItem = new DefaultMenuItem();
		paritaetsangabenItem.setValue(this.getMessage("paritaetsangaben.page.breadcrumb"));
		// "#" keeps the last crumb, the current page, from leading anywhere else.
		paritaetsangabenItem.setUrl("#");
		breadcrumbsModel.getElements().add(paritaetsangabenItem);
	}

	@Override
	protected String getViewId() {
		return ParitaetsangabenView.VIEW_ID;
	}

	@Override
	protected String getParentViewId() {
		return "/aufstellungsversammlung/aufstellungsversammlung.xhtml";
	}

	/**
	 * Lazily fetches the Aufstellungsversammlung from the Anwenderdaten once; later calls return
	 * the cached object even if the Anwenderdaten change.
	 */
	public WvpAufstellungsversammlung getAufstellungsversammlung() {
		if (this.aufstellungsversammlung == null) {
			this.aufstellungsversammlung = this.getAnwenderDaten().getAufstellungsversammlung();
		}
		return this.aufstellungsversammlung;
	}

	public WvpNiederschrift getNiederschrift() {
		return this.getAufstellungsversammlung().getNiederschrift();
	}

	public String getSubtitel() {
		return this.getMessage("paritaetsangaben.page.subtitle");
	}

	/**
	 * Builds the five rows on the first call and returns the same list afterwards. Each lambda
	 * calls getNiederschrift when it runs instead of holding a Niederschrift reference, so reads
	 * and writes always go to the Niederschrift of the cached Aufstellungsversammlung.
	 */
	public List<ParitaetenTableEntry> getTableEntries() {
		if (this.tableEntries == null) {
			this.tableEntries = new ArrayList<>();
			// Gives the rows indexes in insertion order, from 0 for the Wahlberechtigte row to 4
			// for the second Gewaehlte row.
			int index = 0;
			// This row is not split into halves, so the second label and the second pair of help
			// keys are null.
			this.tableEntries.add(new ParitaetenTableEntry(index++,
					ParitaetsangabenAttribut.ANZAHL_STIMMBERECHTIGTER_CUSTOM1,
					ParitaetsangabenAttribut.ANZAHL_STIMMBERECHTIGTER_CUSTOM2,
					this.getMessage("paritaetsangaben.table.row.wahlberechtigte"), null,
					() -> this.getNiederschrift().getAnzahlStimmberechtigterCustom1(),
					anzahl -> this.getNiederschrift().setAnzahlStimmberechtigterCustom1(anzahl),
					() -> this.getNiederschrift().getAnzahlStimmberechtigterCustom2(),
					anzahl -> this.getNiederschrift().setAnzahlStimmberechtigterCustom2(anzahl),
					"eingabehilfe.title.paritaetsangaben.wahlberechtigte",
					"eingabehilfe.text.paritaetsangaben.wahlberechtigte", null, null));
			// The Angetretene figure is recorded for each half separately; this row and the next
			// share the row label and help text and differ only in the half label, the half help
			// keys and the Niederschrift fields they bind.
			this.tableEntries.add(new ParitaetenTableEntry(index++,
					ParitaetsangabenAttribut.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_1,
					ParitaetsangabenAttribut.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_1,
					this.getMessage("paritaetsangaben.table.row.angetretene"),
					this.getMessage("paritaetsangaben.table.row.erste.haelfte"),
					() -> this.getNiederschrift().getAnzahlAngetretenerStimmberechtigterCustom1_1(),
					anzahl -> this.getNiederschrift().setAnzahlAngetretenerStimmberechtigterCustom1_1(anzahl),
					() -> this.getNiederschrift().getAnzahlAngetretenerStimmberechtigterCustom2_1(),
					anzahl -> this.getNiederschrift().setAnzahlAngetretenerStimmberechtigterCustom2_1(anzahl),
					"eingabehilfe.title.paritaetsangaben.angetretene",
					"eingabehilfe.text.paritaetsangaben.angetretene",
					"eingabehilfe.title.paritaetsangaben.erste.haelfte",
					"eingabehilfe.text.paritaetsangaben.erste.haelfte"));
			this.tableEntries.add(new ParitaetenTableEntry(index++,
					ParitaetsangabenAttribut.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_2,
					ParitaetsangabenAttribut.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_2,
					this.getMessage("paritaetsangaben.table.row.angetretene"),
					this.getMessage("paritaetsangaben.table.row.zweite.haelfte"),
					() -> this.getNiederschrift().getAnzahlAngetretenerStimmberechtigterCustom1_2(),
					anzahl -> this.getNiederschrift().setAnzahlAngetretenerStimmberechtigterCustom1_2(anzahl),
					() -> this.getNiederschrift().getAnzahlAngetretenerStimmberechtigterCustom2_2(),
					anzahl -> this.getNiederschrift().setAnzahlAngetretenerStimmberechtigterCustom2_2(anzahl),
					"eingabehilfe.title.paritaetsangaben.angetretene",
					"eingabehilfe.text.paritaetsangaben.angetretene",
					"eingabehilfe.title.paritaetsangaben.zweite.haelfte",
					"eingabehilfe.text.paritaetsangaben.zweite.haelfte"));
			// Unlike the rows above, the two Gewaehlte rows pass two extra arguments: false and a
			// placeholder message.
			this.tableEntries.add(new ParitaetenTableEntry(index++,
					ParitaetsangabenAttribut.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1,
					ParitaetsangabenAttribut.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_1,
					this.getMessage("paritaetsangaben.table.row.gewaehlte"),
					this.getMessage("paritaetsangaben.table.row.erste.haelfte"),
					() -> this.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom1_1(),
					anzahl -> this.getNiederschrift().setAnzahlGewaehlterStimmberechtigterCustom1_1(anzahl),
					() -> this.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom2_1(),
					anzahl -> this.getNiederschrift().setAnzahlGewaehlterStimmberechtigterCustom2_1(anzahl),
					"eingabehilfe.title.paritaetsangaben.gewaehlte",
					"eingabehilfe.text.paritaetsangaben.gewaehlte",
					"eingabehilfe.title.paritaetsangaben.erste.haelfte",
					"eingabehilfe.text.paritaetsangaben.erste.haelfte", false,
					this.getMessage("paritaetsangaben.placeholder.automatisch.berechnet")));
			this.tableEntries.add(new ParitaetenTableEntry(index++,
					ParitaetsangabenAttribut.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_2,
					ParitaetsangabenAttribut.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2,
					this.getMessage("paritaetsangaben.table.row.gewaehlte"),
					this.getMessage("paritaetsangaben.table.row.zweite.haelfte"),
					() -> this.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom1_2(),
					anzahl -> this.getNiederschrift().setAnzahlGewaehlterStimmberechtigterCustom1_2(anzahl),
					() -> this.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom2_2(),
					anzahl -> this.getNiederschrift().setAnzahlGewaehlterStimmberechtigterCustom2_2(anzahl),
					"eingabehilfe.title.paritaetsangaben.gewaehlte",
					"eingabehilfe.text.paritaetsangaben.gewaehlte",
					"eingabehilfe.title.paritaetsangaben.zweite.haelfte",
					"eingabehilfe.text.paritaetsangaben.zweite.haelfte", false,
					this.getMessage("paritaetsangaben.placeholder.automatisch.berechnet")));
		}
		return this.tableEntries;
	}

	/**
	 * Writes the edited Niederschrift back to the Anwenderdaten first, so the inherited save works
	 * with the Niederschrift that the table changed.
	 */
	@Override
	@Redirect
	public String save() {
		this.getAnwenderDaten().setNiederschrift(this.getNiederschrift());

		return super.save();
	}

	/**
	 * Builds the warnings for this page's context. When no parity data is entered, the list stays
	 * empty, but it is still handed to the DAO, so the update for the context type runs in every
	 * case.
	 */
	@Override
	protected void aktualisiereWarnungen(final WvpAnwenderDaten anwenderDaten) {
		final List<WvpWarnung> warnungen = new ArrayList<>();

		final WvpNiederschrift niederschrift = anwenderDaten.getNiederschrift();
		if (niederschrift.isParitaetsangabenNotBlank()) {
			warnungen.addAll(this.paritaetsangabenValidator.validate(niederschrift,
					ParitaetsangabenValidator.WARNUNG_KONTEXT, anwenderDaten));
		}

		this.warnungDAO.aktualisiereWarnungenFuerKontextArten(warnungen,
				ParitaetsangabenValidator.WARNUNG_KONTEXT.getKontextArt());
	}

	/**
	 * True when warnings of this page's context type already exist, so the page can show them as
	 * soon as it loads.
	 */
	@Override
	public boolean isShowValidationErrorsOnLoad() {
		return this.warnungDAO
				.isWarnungInKontextArtVorhanden(ParitaetsangabenValidator.WARNUNG_KONTEXT.getKontextArt());
	}

	/**
	 * Computed once per view through bestimmeAnzahlSitzeImWahlgebiet; a result of 0 is cached as
	 * well and not looked up again.
	 */
	public long getAnzahlSitzeImWahlgebiet() {
		if (this.anzahlSitzeImWahlgebiet == null) {
			this.anzahlSitzeImWahlgebiet = this.bestimmeAnzahlSitzeImWahlgebiet();
		}
		return this.anzahlSitzeImWahlgebiet;
	}

	/**
	 * Returns the maximum number of Bewerber of the Wahlgebiet fixed for the Anwenderdaten among
	 * the Wahl's Wahlgebiete, or 0 when none is fixed. Protected so that subclasses can change the
	 * lookup.
	 */
	protected long bestimmeAnzahlSitzeImWahlgebiet() {
		final WvpGebiet festgelegtesWahlgebiet = this.getAnwenderDaten()
				.getFestgelegtesWahlgebiet(this.getWahlgebieteDerWahl());
		if (festgelegtesWahlgebiet == null) {
			return 0;
		}

		return festgelegtesWahlgebiet.getMaxAnzahlBewerber();
	}
}
