/*
 * View-scoped JSF bean behind the Wahlvorschlag page. It adds its breadcrumb entry and exposes the
 * form and dialog ids to the page. It decides whether the take-over button is shown and whether
 * the page should ask about taking over data from the Aufstellungsversammlung. Before delegating
 * that take-over to the base class, it checks whether the selected candidates are ambiguous and,
 * if so, opens a dialog instead. The flag set by nichtUebernehmen lives as long as the view and
 * suppresses the take-over prompt from then on.
 */
package de.quavatra.elect.wvp.presentation.wahlvorschlag;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.presentation.AbstractDatenUebernehmenView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import org.primefaces.PrimeFaces;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(WahlvorschlagView.COMPONENT_NAME)
@View(viewId = WahlvorschlagView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
/**
 * Die View-Klasse für Wahlvorschläge.
 *
 */
public class WahlvorschlagView extends AbstractDatenUebernehmenView {

  public static final String VIEW_ID = "/wahlvorschlag/wahlvorschlag.xhtml";
  public static final String COMPONENT_NAME = "wahlvorschlagView";

  private static final String FORM_COMPONENT_ID = "frmWahlvorschlag";
  private static final String DIALOG_UEBERNEHMEN_NICHT_EINDEUTIG_COMPONENT_ID = "dlgUebernehmenNichtEindeutig";
  private static final String DIALOG_UEBERNEHMEN_NICHT_EINDEUTIG_WIDGET_ID = "dlgUebernehmenNichtEindeutigWgt";

  /**
   * Once set by nichtUebernehmen, it stays true for the rest of the view scope, so
   * isUebernehmenNachfragen returns false from then on.
   */
  private boolean nichtUebernehmenSelected = false;

  @Override
  protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
    // The URL "#" makes the breadcrumb entry a label for the current page rather than a link
    // elsewhere.
    DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
    aufstellungsversammlungItem.setValue(getMessage("wahlvorschlag.page.title"));
    aufstellungsversammlungItem.setUrl("#");

    breadcrumbsModel.getElements().add(aufstellungsversammlungItem);
  }

  @Override
  protected String getViewId() {
    return VIEW_ID;
  }

  public String getFormComponentId() {
    return FORM_COMPONENT_ID;
  }

  public String getDialogUebernehmenNichtEindeutigComponentId() {
    return DIALOG_UEBERNEHMEN_NICHT_EINDEUTIG_COMPONENT_ID;
  }

  public String getDialogUebernehmenNichtEindeutigWidgetId() {
    return DIALOG_UEBERNEHMEN_NICHT_EINDEUTIG_WIDGET_ID;
  }

  /**
   * The prompt appears only while the button is rendered, the base class does not already require
   * a confirmation, and the user has not declined.
   */
  public boolean isUebernehmenNachfragen() {
    return isBtnUebernehmenRendered()
        && !isAusAufstellungsversammlungUebernehmenNeedsConfirmation()
        && !nichtUebernehmenSelected;
  }

  public void nichtUebernehmen() {
    nichtUebernehmenSelected = true;
  }

  @Override
  public boolean isBtnUebernehmenRendered() {
    // Because && binds tighter than ||, the last part reads as (Bewerber are recorded and their
    // status is not nicht erfasst) or (Vertrauenspersonen are recorded and their status is not
    // nicht erfasst).
    return !isReadonly()
        && !getAnwenderDaten().getAufstellungsversammlungErfassungArt().isNichtErfassen()
        && !statusErmittler.isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite()
        && (statusErmittler.isAufstellungsversammlungBewerberErfassen()
            && !statusErmittler.getStatusAufstellungsversammlungBewerber().isNichtErfasst()
            || statusErmittler.isAufstellungsversammlungVertrauenspersonenErfassen()
            && !statusErmittler.getStatusAufstellungsversammlungVertrauenspersonen().isNichtErfasst());
  }

  public boolean isBtnUebernehmenDisabled() {
    return isReadonly();
  }

  @Override
  @Redirect
  public String ausAufstellungsversammlungUebernehmen() {
    // In the ambiguous case the dialog is re-rendered and then shown by client script; returning
    // null keeps the current page and skips the base class take-over.
    if (isUebernehmenNichtEindeutig()) {
      PrimeFaces.current().ajax().update(DIALOG_UEBERNEHMEN_NICHT_EINDEUTIG_COMPONENT_ID);
      PrimeFaces.current().executeScript("PF('" + DIALOG_UEBERNEHMEN_NICHT_EINDEUTIG_WIDGET_ID + "').show();");
      return null;
    }

    return super.ausAufstellungsversammlungUebernehmen();
  }

  private boolean isUebernehmenNichtEindeutig() {
    // Ambiguous only for a Direktwahlvorschlag. Example: with 2 Bewerber and none elected, the DAO
    // yields null, so the result is true.
    return isDirektwahlvorschlag() &&
        (statusErmittler.getAnzahlAufstellungsversammlungBewerber() > 0
            && aufstellungsversammlungBewerberDAO.getGewaehltenOderEinzigenBewerber() == null
            || statusErmittler.getAnzahlAufstellungsversammlungErsatzbewerber() > 0
            && aufstellungsversammlungBewerberDAO.getGewaehltenOderEinzigenErsatzbewerber() == null);
  }

  public String getUebersichtPanelStyleClass() {
    // The two base tiles plus one per enabled section give 2 to 4. With both sections enabled the
    // count is 4, which selects "col-12 md:col-6 lg:col-3".
    int anzahlKacheln = 2;
    if (statusErmittler.isVertrauenspersonenErfassen()) {
      ++anzahlKacheln;
    }
    if (statusErmittler.isWahlvorschlagsunterzeichnendeErfassen()) {
      ++anzahlKacheln;
    }
    switch (anzahlKacheln) {
      case 1: // nur ein Panel
        return "col-12";
      case 2: // zwei Panels überbreit anzeigen
        return "col-12 md:col-6";
      case 3:
      case 5:
      case 6:
      case 9:
        return "col-12 md:col-6 lg:col-4";
      case 4:
      case 7:
      case 8:
      case 10: // 3. Reihe kürzer
      case 11: // 3. Reihe kürzer
        return "col-12 md:col-6 lg:col-3";
      default:
        return "col-12 md:col-6 lg:col-2";
    }
  }
}
