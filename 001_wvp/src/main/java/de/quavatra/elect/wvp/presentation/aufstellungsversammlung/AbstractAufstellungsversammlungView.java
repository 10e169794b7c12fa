package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.formular.boundary.PdfDownloadProvider;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlungErfassungArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.AbstractDatenUebernehmenView;
import de.quavatra.elect.wvp.presentation.PlausisAnzeigenView;

import jakarta.inject.Inject;

import java.util.Collections;
import java.util.List;

import org.primefaces.PrimeFaces;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * Abstract View der Aufstellungsversammlung.
 *
 */
public abstract class AbstractAufstellungsversammlungView extends AbstractDatenUebernehmenView
  implements PlausisAnzeigenView
{
  /**
   * These IDs must match the component and widget IDs in the page markup. The form ID and the
   * button ID are joined in clickDownloadButton to build the button's client ID.
   */
  private static final String FORM_COMPONENT_ID = "frmAufstellungsversammlung";
  private static final String DLG_CONFIRM_SAVE_AND_DOWNLOAD_COMPONENT_ID = "dlgConfirmSaveAndDownload";
  private static final String DLG_CONFIRM_SAVE_AND_DOWNLOAD_WIDGET_ID = "dlgConfirmSaveAndDownloadWgt";
  protected static final String DLG_CONFIRM_SAVE_AND_DOWNLOAD_FORM_ID = "dlgConfirmSaveAndDownloadFrm";
  protected static final String BTN_DOWNLOAD_ID = "btnDownload";

  @Inject
  protected transient PdfDownloadProvider formularProvider;

  @Inject
  private transient WarnungDAO warnungDAO;

  private WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt;
  private List<String> statusDetailsBasisdaten;
  private List<String> statusDetailsBewerber;
  private List<String> statusDetailsVertrauenspersonen;
  private List<String> statusDetailsAufstellungsversammlungBeteiligte;
  protected List<String> statusDetailsNiederschrift;

  // Index der geöffneten Bereiche der Accordions.
  private String activeIndex = "0,1,2,3,4";

  @Override
  protected void addBreadcrumbItems(final MenuModel breadcrumbsModel)
  {
    final DefaultMenuItem aufstellungsversammlungenAnzeigenItem = new DefaultMenuItem();
    aufstellungsversammlungenAnzeigenItem.setValue(getMessage("aufstellungsversammlung.page.title"));
    aufstellungsversammlungenAnzeigenItem.setUrl("#"); // Da wir im selben View sind.
    breadcrumbsModel.getElements().add(aufstellungsversammlungenAnzeigenItem);
  }

  public String getFormComponentId()
  {
    return FORM_COMPONENT_ID;
  }

  public String getDlgConfirmSaveAndDownloadComponentId()
  {
    return DLG_CONFIRM_SAVE_AND_DOWNLOAD_COMPONENT_ID;
  }

  public String getDlgConfirmSaveAndDownloadWidgetId()
  {
    return DLG_CONFIRM_SAVE_AND_DOWNLOAD_WIDGET_ID;
  }

  public String getDlgConfirmSaveAndDownloadFormId()
  {
    return DLG_CONFIRM_SAVE_AND_DOWNLOAD_FORM_ID;
  }

  public String getBtnDownloadId()
  {
    return BTN_DOWNLOAD_ID;
  }

  public boolean isBtnNiederschriftErfassenDisabled()
  {
    return isReadonly();
  }

  public boolean isBtnNiederschriftErfassenDennochUeberspringenDisabled()
  {
    return isReadonly();
  }

  /**
   * Prüft, ob der Niederschrift-Erfassen-Überspringen Button gezeigt werden soll. Dieser
   * wird nur angezeigt, wenn die Daten nicht schreibgeschützt sind und als Erfassungsart
   * "Niederschrift erfassen" gewählt ist.
   * @return true, wenn der Button gezeigt wird, sonst false.
   */
  public boolean isBtnNiederschriftErfassenDennochUeberspringenRendered()
  {
    // The button is hidden whenever the data is read-only, whatever capture mode is stored.
    return !isReadonly() && getAufstellungsversammlungErfassungArt().isErfassen();
  }

  /**
   * Prüft, ob der Übernehmen Button gezeigt werden soll. Der Button wird nur angezeigt,
   * wenn die Daten nicht schreibgeschützt sind, als Erfassungsart "Niederschrift erfassen"
   * gewählt ist und Bewerber oder Vertrauenspersonen zumindest teilweise erfasst sind.
   * @return true, wenn der Button gezeigt wird, sonst false.
   */
  @Override
  public boolean isBtnUebernehmenRendered()
  {
    // Needs capture mode plus at least one of the two areas being not "nicht erfasst". Bewerber
    // filled and Vertrauenspersonen empty is enough to show the button.
    return !isReadonly() && getAufstellungsversammlungErfassungArt().isErfassen() &&
      (!statusErmittler.getStatusBewerber().isNichtErfasst() || !statusErmittler.getStatusVertrauenspersonen().isNichtErfasst());
  }

  public WvpAufstellungsversammlungErfassungArt getAufstellungsversammlungErfassungArt()
  {
    // The mode is read from the user data only on first access and then kept in this view
    // instance. Later changes to the user data are not seen through this getter.
    if (aufstellungsversammlungErfassungArt == null)
    {
      aufstellungsversammlungErfassungArt = getAnwenderDaten().getAufstellungsversammlungErfassungArt();
    }
    return aufstellungsversammlungErfassungArt;
  }

  /**
   * Setzt die Einstellung für die Aufstellungsversammlung auf "Niederschrift erfassen"
   * und prüft die Plausibilitäten der bereits erfassten Bereiche neu.
   * @return View ID des Views.
   */
  @Redirect
  public String niederschriftErfassen()
  {
    final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();

    // Änderungen übernehmen:
    anwenderDaten.setAufstellungsversammlungErfassungArt(WvpAufstellungsversammlungErfassungArt.ERFASSEN);

    // Each area is rechecked only if it already holds data, so switching the mode creates no
    // warnings for areas the user has not started.
    if (anwenderDaten.getNiederschrift().isNotBlankOhneBeteiligteUndParitaetsangaben())
    {
      // Plausis neu prüfen
      plausibilitaetsPruefer.pruefeBereichNiederschrift(anwenderDaten);
    }
    if (!anwenderDaten.getAufstellungsversammlung().getListenpositionen().isEmpty())
    {
      plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);
    }
    if (!anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen().isEmpty())
    {
      plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungVertrauenspersonen(anwenderDaten);
    }
    if (anwenderDaten.getAufstellungsversammlung().getNiederschrift().isBeteiligteNotBlank())
    {
      plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBeteiligte(anwenderDaten);
    }
    if (anwenderDaten.getAufstellungsversammlung().getNiederschrift().isParitaetsangabenNotBlank())
    {
      plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungParitaetsangaben(anwenderDaten);
    }

    // Saved after the checks, so the new mode and the warnings they produce are stored together.
    saveAnwenderDaten();

    // Stays on this page instead of leaving to the overview.
    return getViewId();
  }

  /**
   * Setzt die Einstellung für die Aufstellungsversammlung auf "Niederschrift überspringen"
   * und entfernt alle relevanten Warnungen, wie sie beim Erfassen-Modus erzeugt wurden.
   * @return View ID der Übersicht.
   */
  @Redirect
  public String niederschriftErfassenUeberspringen()
  {
    final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();

    // Änderungen übernehmen:
    anwenderDaten.setAufstellungsversammlungErfassungArt(WvpAufstellungsversammlungErfassungArt.NICHT_ERFASSEN);

    // Warnings from capture mode would otherwise remain for the skipped areas. They are removed
    // before saving so the stored data holds no stale warnings.
    warnungDAO.removeWarnungenFuerKontextArten(WvpWarnungKontextArt.getAufstellungsversammlungKontextArten());

    saveAnwenderDaten();

    // Skipping leaves this page and goes to the overview.
    return "/uebersicht/uebersicht.xhtml";
  }

  /**
   * Checks all areas relevant to the record, then either starts the download at once or first
   * shows the confirm dialog when warnings exist.
   */
  public void pruefenUndHerunterladen()
  {
    plausibilitaetsPruefer.pruefeNiederschriftRelevanteBereiche(getAnwenderDaten());
    saveAnwenderDaten(); // Plausibilitäten und Warnungen wurden geändert, daher speichern.

    // Leere die gecachten und angezeigten Warnungen:
    statusDetailsBasisdaten = null;
    // All cached warning lists are dropped, so each getter recomputes them from the freshly
    // checked data.
    statusDetailsBewerber = null;
    statusDetailsVertrauenspersonen = null;
    statusDetailsAufstellungsversammlungBeteiligte = null;
    statusDetailsNiederschrift = null;

    // The download starts straight away only when the hint is switched off or there is nothing to
    // warn about.
    if (isNotShowHinweisNiederschriftWarnungen() || !isWarnungVorhanden())
    {
      // Kein Hinweisdialog nötig: Hinweis abgeschaltet oder keine Warnungen vorhanden.
      clickDownloadButton();
    }
    else
    {
      // The dialog is rerendered before it is shown, so it lists the refreshed warnings and not
      // those from an earlier request.
      PrimeFaces.current().ajax().update(DLG_CONFIRM_SAVE_AND_DOWNLOAD_COMPONENT_ID);
      PrimeFaces.current().executeScript(
        "PF('" + DLG_CONFIRM_SAVE_AND_DOWNLOAD_WIDGET_ID + "').show();");
    }
  }

  /**
   * Starts the download in the browser by clicking the download button through script. The request
   * goes through that button's own action.
   */
  protected void clickDownloadButton()
  {
    // Der Doppelpunkt im Komponenten-Identifier muss für den jQuery-Selektor maskiert werden.
    PrimeFaces.current().executeScript(
        "$('#" + FORM_COMPONENT_ID
        + "\\\\:" + BTN_DOWNLOAD_ID
        + "').click();");
  }

  @Override
  public String getWarnungenTitle()
  {
    return getMessage("niederschrift.panel.plausis.title");
  }

  @Override
  public List<String> getWarnungMessagesBasisdaten()
  {
    // Cache gecachte Plausis, wenn Anwender diese nicht korrigiert hat.
    if (statusDetailsBasisdaten == null)
    {
      // Only the base data details relevant to the record are shown here, not all base data
      // warnings.
      statusDetailsBasisdaten = statusErmittler.getStatusDetailsBasisdatenRelevantFuerNiederschrift();
    }
    return statusDetailsBasisdaten;
  }

  @Override
  public List<String> getWarnungMessagesBewerber()
  {
    // Cache gecachte Plausis, wenn Anwender diese nicht korrigiert hat.
    if (statusDetailsBewerber == null)
    {
      statusDetailsBewerber = statusErmittler.getStatusDetailsAufstellungsversammlungBewerber(false);
    }
    return statusDetailsBewerber;
  }

  @Override
  public List<String> getWarnungMessagesVertrauenspersonen()
  {
    // Cache gecachte Plausis, wenn Anwender diese nicht korrigiert hat.
    if (statusDetailsVertrauenspersonen == null)
    {
      statusDetailsVertrauenspersonen = statusErmittler.getStatusDetailsAufstellungsversammlungVertrauenspersonen();
    }
    return statusDetailsVertrauenspersonen;
  }

  @Override
  public List<String> getWarnungMessagesAufstellungsversammlungBeteiligte()
  {
    // Cache gecachte Plausis, wenn der Anwender diese nicht korrigiert hat.
    if (statusDetailsAufstellungsversammlungBeteiligte == null)
    {
      statusDetailsAufstellungsversammlungBeteiligte =
        statusErmittler.getStatusDetailsAufstellungsversammlungBeteiligte();
    }
    return statusDetailsAufstellungsversammlungBeteiligte;
  }

  @Override
  public List<String> getWarnungMessagesAnlagen()
  {
    // Annexes, signatories and deviations have no warnings in this view, so an empty list is
    // always returned.
    return Collections.emptyList();
  }

  @Override
  public List<String> getWarnungMessagesWahlvorschlagsunterzeichnende()
  {
    return Collections.emptyList();
  }

  @Override
  public List<String> getWarnungMessagesNiederschrift()
  {
    // Cache gecachte Plausis, wenn der Anwender diese nicht korrigiert hat.
    if (statusDetailsNiederschrift == null)
    {
      statusDetailsNiederschrift = statusErmittler.getStatusDetailsNiederschrift();
    }
    return statusDetailsNiederschrift;
  }

  @Override
  public List<String> getWarnungMessagesAbweichungenZurAufstellungsversammlung()
  {
    return Collections.emptyList();
  }

  @Override
  public String getActiveIndex()
  {
    return activeIndex;
  }

  @Override
  public void setActiveIndex(final String activeIndex)
  {
    this.activeIndex = activeIndex;
  }

  protected BuildContext createBuildContext()
  {
    // A new context is built on every call from the current user data and election.
    return new BuildContext(getCustomer(), getAnwenderDaten(), getWahl(), isDirektwahlvorschlag());
  }
}
