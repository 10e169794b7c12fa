/*
 * Backs the overview start page and decides which tiles render from flags in StatusErmittler.
 * While getWahl() returns null, every tile's disabled getter is true. Tile numbering and column
 * widths shift depending on whether an Aufstellungsversammlung or Niederschrift tile is shown. The
 * introduction flag is read once per view and then reset in the persisted user data.
 */
package de.quavatra.elect.wvp.presentation.uebersicht;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.primefaces.model.menu.MenuModel;

/**
 * Backing for 'uebersicht.xhtml'
 */
@ViewScoped
@Named(UebersichtView.COMPONENT_NAME)
@View(viewId = UebersichtView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class UebersichtView extends AbstractAnwenderDatenView {
	/** "/uebersicht/uebersicht.xhtml" */
	public static final String VIEW_ID = "/uebersicht/uebersicht.xhtml";

	/** "uebersichtView" */
	public static final String COMPONENT_NAME = "uebersichtView";

	@Inject
	private transient StatusErmittler statusErmittler;

	/**
	 * Null means not yet determined for this view. Once set, it stays cached for the view's
	 * lifetime.
	 */
	private Boolean showEinfuehrungOnLoad;

	@Override
	@Nullable
	protected String checkPreCondition() {

		return null;
	}

	@Override
	protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
		// insert nothing
	}

	/**
	 * This tile and the Niederschrift tile are mutually exclusive. When assemblies are captured
	 * under Wahlvorschläge, neither renders; otherwise the Niederschrift flag picks exactly one.
	 */
	public boolean isAufstellungsversammlungPanelRendered() {
		return !statusErmittler.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()
				&& !statusErmittler.isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite();
	}

	public boolean isAufstellungsversammlungPanelDisabled() {
		return getWahl() == null;
	}

	/**
	 * Shows the "nicht erfassen" text when the capture type says not to capture, and the generic
	 * "nicht erfasst" text otherwise.
	 */
	public String getAufstellungsversammlungPanelSummaryNichtErfasst() {
		if (getAnwenderDaten().getAufstellungsversammlungErfassungArt().isNichtErfassen()) {

			return getMessage("uebersicht.panel.summary.aufstellungsversammlung.nicht.erfassen");
		}

		return getMessage("uebersicht.panel.summary.nicht.erfasst");
	}

	public boolean isNiederschriftPanelRendered() {
		return !statusErmittler.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()
				&& statusErmittler.isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite();
	}

	public boolean isNiederschriftPanelDisabled() {
		return getWahl() == null;
	}

	public String getNiederschriftPanelSummaryNichtErfasst() {
		return getAufstellungsversammlungPanelSummaryNichtErfasst();
	}

	/**
	 * Exactly one of this tile and the Liste tile renders, chosen by the same StatusErmittler
	 * flag.
	 */
	public boolean isWahlvorschlagPanelRendered() {
		return !statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite();
	}

	public boolean isWahlvorschlagPanelDisabled() {
		return getWahl() == null;
	}

	public boolean isListePanelRendered() {
		return statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite();
	}

	public boolean isListePanelDisabled() {
		return getWahl() == null;
	}

	public boolean isAbgabePanelDisabled() {
		return getWahl() == null;
	}

	public boolean isFormularePanelDisabled() {
		return getWahl() == null;
	}

	public String getWahlvorschlagPanelTitel() {
		return getMessage("uebersicht.panel.title.wahlvorschlag", Integer.valueOf(getWahlvorschlagNummer()));
	}

	/**
	 * Example: when the Aufstellungsversammlung or Niederschrift tile occupies slot 2, the
	 * Wahlvorschlag tile becomes 3 and Abgabe becomes 4. Without such a tile they are 2 and 3.
	 */
	public int getWahlvorschlagNummer() {
		if (isAufstellungsversammlungPanelRendered() || isNiederschriftPanelRendered()) {
			return 3;
		} else {
			return 2;
		}
	}

	public int getAbgabeNummer() {
		if (isAufstellungsversammlungPanelRendered() || isNiederschriftPanelRendered()) {
			return 4;
		} else {
			return 3;
		}
	}

	/**
	 * Liefert einmalig je View, ob die Einführung beim Laden angezeigt werden soll, und setzt das Flag in den
	 * Anwenderdaten danach zurück.
	 */
	public boolean isShowEinfuehrungOnLoad() {
		// If no user data exists, false is returned without caching, so a later call tries again.
		if (this.showEinfuehrungOnLoad == null) {
			final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();

			if (anwenderDaten == null) {
				return false;
			}

			this.showEinfuehrungOnLoad = anwenderDaten.getAnwendungZustand().isShowEinfuehrung();

			// The flag is cleared and saved at once, so the next view load starts without the
			// introduction. This view keeps returning the cached true.
			if (this.showEinfuehrungOnLoad) {
				anwenderDaten.getAnwendungZustand().setShowEinfuehrung(false);
				saveAnwenderDaten();
			}
		}

		return this.showEinfuehrungOnLoad;
	}

	/**
	 * hol die AnwenderDaten in JSON, wird für den JS Zugriff verwendet
	 * 
	 * @return anwenderdaten as json String
	 */
	public String getAnwenderDatenAsJson() {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		return anwenderDaten.toJson();
	}

	@Override
	public String getViewId() {
		return VIEW_ID;
	}

	public String getUebersichtPanelStyleClass() {
		// With the extra tile, lg:col-3 fits four tiles in a twelve-column row. Otherwise lg:col-4
		// fits three.
		if (isAufstellungsversammlungPanelRendered() || isNiederschriftPanelRendered()) {
			return "col-12 md:col-6 lg:col-3";
		} else {
			return "col-12 md:col-6 lg:col-4";
		}
	}

	protected boolean isPartei() {

		return getAnwenderDaten().getBasisdaten().getErstePolitischeGruppeArtOrDefault().isOrganisiert();
	}

	protected boolean isEinzelbewerber() {

		return getAnwenderDaten().getBasisdaten().getErstePolitischeGruppeArtOrDefault().isEinzelbewerber();
	}

}
