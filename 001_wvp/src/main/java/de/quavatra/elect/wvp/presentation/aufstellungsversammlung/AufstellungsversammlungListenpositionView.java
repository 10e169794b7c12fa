/*
 * Backs the page for editing a single list position of the Aufstellungsversammlung by plugging
 * assembly-specific parts into AbstractListenpositionView. These parts are the assembly candidate
 * and trusted-person DAOs, the assembly warning context kinds, the list view as parent and a
 * three-level breadcrumb. Required form fields come lazily from the view form builder and are
 * cached in the bean. After edits, aktualisiereWarnungen extends the inherited checks with the
 * same Niederschrift and voting-result checks the list view uses.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AbstractVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AufstellungsversammlungVertrauenspersonDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.bewerber.AbstractListenpositionView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * View für Angaben zu einem Bewerber.
 */
@ViewScoped
@Named("aufstellungsversammlungListenpositionView")
@View(
  viewId = AufstellungsversammlungListenpositionView.VIEW_ID,
  useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class AufstellungsversammlungListenpositionView extends AbstractListenpositionView
{
  public static final String VIEW_ID = "/aufstellungsversammlung/listenposition.xhtml";
  public static final String COMPONENT_NAME = "aufstellungsversammlungListenpositionView";

  @Inject
  private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

  @Inject
  private transient AufstellungsversammlungVertrauenspersonDAO aufstellungsversammlungVertrauenspersonDAO;

  @Inject
  private transient PlausibilitaetsPruefer plausibilitaetsPruefer;

  /**
   * Decides which Niederschrift sections count when aktualisiereWarnungen judges whether the
   * record is filled.
   */
  @Inject
  private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

  /**
   * Null until the first getRequiredComponentIds call, then reused for this view instance.
   */
  protected List<String> requiredComponentIds;

  @Override
  protected String getViewId()
  {
    return VIEW_ID;
  }

  @Override
  protected String getParentViewId()
  {
    // Points upward to the list page, the same target the middle breadcrumb links to.
    return AufstellungsversammlungListeView.VIEW_ID;
  }

  @Override
  protected void addBreadcrumbItems(final MenuModel breadcrumbsModel)
  {
    final DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
    aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
    aufstellungsversammlungItem.setUrl(getUrlTo("/aufstellungsversammlung/aufstellungsversammlung.xhtml"));
    breadcrumbsModel.getElements().add(aufstellungsversammlungItem);

    final DefaultMenuItem listeItem = new DefaultMenuItem();
    listeItem.setValue(getMessage("liste.page.breadcrumb"));
    listeItem.setUrl(getUrlTo(AufstellungsversammlungListeView.VIEW_ID));
    listeItem.setEscape(false);
    breadcrumbsModel.getElements().add(listeItem);

    final DefaultMenuItem listenpositionItem = new DefaultMenuItem();
    // The last crumb shows this position's page title and, because it is the current page, links
    // only to '#'.
    listenpositionItem.setValue(getPageTitle());
    listenpositionItem.setUrl("#");
    breadcrumbsModel.getElements().add(listenpositionItem);
  }

  @Override
  protected AbstractBewerberDAO getBewerberDAO()
  {
    return aufstellungsversammlungBewerberDAO;
  }

  @Override
  protected AbstractVertrauenspersonDAO getVertrauenspersonDAO()
  {
    return aufstellungsversammlungVertrauenspersonDAO;
  }

  @Override
  public boolean isAufstellungsversammlung()
  {
    return true;
  }

  @Override
  public WvpWarnungKontextArt getWarnungKontextArtBewerber()
  {
    return WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER;
  }

  @Override
  public WvpWarnungKontextArt getWarnungKontextArtListenposition()
  {
    return WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION;
  }

  @Override
  protected WvpVertrauensperson findVertrauenspersonById(final String vertrauenspersonId)
  {
    // Looks up the ID among the assembly's trusted persons held in the user data.
    return WvpAnwenderDatenUtil.findAufstellungsversammlungVertrauenspersonById(
      getAnwenderDaten(), vertrauenspersonId);
  }

  /**
   * Listet die erforderlichen Formularfelder. Lazy-Initialisierung.
   *
   * @return Liste der erforderlichen Component IDs.
   */
  @Override
  protected List<String> getRequiredComponentIds()
  {
    if (requiredComponentIds == null)
    {
      // Takes the assembly-specific required IDs from the form builder, and later calls return the
      // cached list.
      requiredComponentIds = getViewFormBuilder().getRequiredComponentIdsAufstellungsversammlung();
    }

    return requiredComponentIds;
  }

  @Override
  protected void aktualisiereWarnungen(final WvpAnwenderDaten anwenderDaten)
  {
    // The inherited checks run first, followed by the gated Niederschrift check.
    super.aktualisiereWarnungen(anwenderDaten);

    final WvpNiederschrift niederschrift = anwenderDaten.getNiederschrift();
    // The flag starts from whether the core fields are filled, and each section the configuration
    // excludes from capture is ANDed in. Example: with paritaetsangaben not captured and blank,
    // filled core fields give true & false = false, so the Niederschrift check is skipped. With
    // both sections captured, the core fields alone decide.
    boolean isNiederschriftNotBlank = niederschrift.isNotBlankOhneBeteiligteUndParitaetsangaben();

    if (!aufstellungsversammlungKonfiguration.isBeteiligteErfassen())
    {
      isNiederschriftNotBlank &= niederschrift.isBeteiligteNotBlank();
    }
    if (!aufstellungsversammlungKonfiguration.isParitaetsangabenErfassen())
    {
      isNiederschriftNotBlank &= niederschrift.isParitaetsangabenNotBlank();
    }
    if (isNiederschriftNotBlank)
    {
      plausibilitaetsPruefer.pruefeBereichNiederschrift(anwenderDaten);
    }

    // The voting-result check runs unconditionally on each refresh.
    plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(anwenderDaten);
  }
}
