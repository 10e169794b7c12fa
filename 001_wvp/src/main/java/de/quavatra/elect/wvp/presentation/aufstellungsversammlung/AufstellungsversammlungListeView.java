/*
 * Backs the candidate-list page of the Aufstellungsversammlung by tying the shared list logic of
 * AbstractListeView to the assembly's own data. That data is the list positions inside the user
 * data, the assembly candidate DAO, the assembly warning context kinds and the assembly view IDs.
 * Edits run through the inherited list logic into these hooks. Afterwards aktualisiereWarnungen
 * reruns the inherited checks plus the Niederschrift and voting-result checks, and the user data
 * is saved.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.bewerber.AbstractListeView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

/**
 * View der Aufstellungsversammlung.
 */
@ViewScoped
@Named("aufstellungsversammlungListeView")
@View(
  viewId = AufstellungsversammlungListeView.VIEW_ID,
  useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class AufstellungsversammlungListeView extends AbstractListeView
{
  public static final String VIEW_ID = "/aufstellungsversammlung/liste.xhtml";
  public static final String COMPONENT_NAME = "aufstellungsversammlungListeView";

  @Inject
  private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

  @Inject
  private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

  @Override
  protected void addBreadcrumbItems(final MenuModel breadcrumbsModel)
  {
    final DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
    aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
    // The first crumb links back to the assembly page, while the second stands for this page and
    // therefore carries only '#'.
    aufstellungsversammlungItem.setUrl(getUrlTo("/aufstellungsversammlung/aufstellungsversammlung.xhtml"));
    breadcrumbsModel.getElements().add(aufstellungsversammlungItem);

    final DefaultMenuItem listeItem = new DefaultMenuItem();
    listeItem.setValue(getMessage("liste.page.breadcrumb"));
    listeItem.setUrl("#");
    // With escaping turned off, the breadcrumb message is rendered as markup rather than as
    // literal text.
    listeItem.setEscape(false);
    breadcrumbsModel.getElements().add(listeItem);
  }

  @Override
  protected String getViewId()
  {
    return VIEW_ID;
  }

  @Override
  protected AbstractBewerberDAO getBewerberDAO()
  {
    return aufstellungsversammlungBewerberDAO;
  }

  @Override
  protected List<WvpListenposition> getListenpositionen()
  {
    // When fixed positions are configured and the assembly has none yet, they are initialised
    // here, so the first read of the list already sees them. Later reads skip this step as long as
    // the list is not empty.
    if (isFesteListenpositionen()
      && getAnwenderDaten().getAufstellungsversammlung().getListenpositionen().isEmpty())
    {
      initialisiereFesteListenpositionen();
    }

    return getAnwenderDaten().getAufstellungsversammlung().getListenpositionen();
  }

  @Override
  protected List<WvpListenposition> getListenpositionen(final WvpListe liste)
  {
    // The liste argument is ignored. Every list maps to the same assembly position list, including
    // its lazy initialisation.
    return getListenpositionen();
  }

  @Override
  protected WvpVertrauensperson findVertrauenspersonById(final String vertrauenspersonId)
  {
    return WvpAnwenderDatenUtil.findAufstellungsversammlungVertrauenspersonById(
      getAnwenderDaten(), vertrauenspersonId);
  }

  @Override
  protected WvpWarnungKontextArt getWarnungKontextArtFuerListenposition()
  {
    return WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION;
  }

  @Override
  protected WvpWarnungKontextArt getWarnungKontextArtFuerBewerber()
  {
    return WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER;
  }

  @Override
  protected WvpWarnungKontext[] getWarnungKontexteFuerBewerber(final WvpListenposition listenposition)
  {
    final List<WvpWarnungKontext> wvpWarnungKontexte = new ArrayList<>();
    // The position context is always added. The candidate context follows only when a candidate is
    // recorded, so the array holds one or two entries.
    wvpWarnungKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION,
      listenposition.getId()));

    if (listenposition.isBewerberErfasst())
    {
      wvpWarnungKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER,
        listenposition.getBewerberId()));
    }

    return wvpWarnungKontexte.toArray(new WvpWarnungKontext[wvpWarnungKontexte.size()]);
  }

  @Override
  protected WvpWarnungKontext[] getWarnungKontexteFuerErsatzbewerber(final WvpListenposition listenposition)
  {
    // Exactly one context, of the candidate kind, keyed by the substitute's ID.
    return new WvpWarnungKontext[]{
      new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER, listenposition.getErsatzbewerberId())
    };
  }

  @Override
  protected void aktualisiereWarnungen(final WvpAnwenderDaten anwenderDaten)
  {
    super.aktualisiereWarnungen(anwenderDaten);

    final WvpNiederschrift niederschrift = anwenderDaten.getNiederschrift();
    boolean isNiederschriftNotBlank = niederschrift.isNotBlankOhneBeteiligteUndParitaetsangaben();

    // Each section the configuration does not let the user capture is ANDed into the flag.
    // Example: with beteiligte not captured, filled core fields but blank beteiligte give true &
    // false = false, and the Niederschrift check is skipped. With both sections captured, the core
    // fields alone decide.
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

    // The voting-result check runs on every call, whatever the state of the Niederschrift.
    plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(anwenderDaten);
  }

  @Override
  protected void pruefeUndAktualisiereDublettenWarnungen(final WvpAnwenderDaten anwenderDaten)
  {
    // The assembly candidate check always runs, and it runs before the status of the candidate
    // section is read.
    plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);
    if (!statusErmittler.getStatusBewerber().isNichtErfasst())
    {
      // Der kombinierte Dubletten-Check wird nur ausgeführt, wenn im Bewerber-Bereich bereits Daten erfasst sind.
      plausibilitaetsPruefer.pruefeBereichBewerber(anwenderDaten);
    }
  }

  @Override
  protected String getListenpositionViewId()
  {
    return AufstellungsversammlungListenpositionView.VIEW_ID;
  }

  @Override
  protected String getReihenfolgeBearbeitenViewId()
  {
    return "/aufstellungsversammlung/reihenfolge-bearbeiten.xhtml";
  }

  /**
   * Marks this as the assembly variant for any shared list logic that asks.
   */
  @Override
  public boolean isAufstellungsversammlung()
  {
    return true;
  }

  @Override
  public int getAnzahlBewerber()
  {
    // Both counts come from the status determiner rather than from the position list held here.
    return statusErmittler.getAnzahlAufstellungsversammlungBewerber();
  }

  @Override
  public int getAnzahlErsatzbewerber()
  {
    return statusErmittler.getAnzahlAufstellungsversammlungErsatzbewerber();
  }

  @Override
  public void addBewerberToList(final List<WvpPersonendaten> selectedEntries)
  {
    // Each selected entry gets its own candidate and list position. Warnings are then refreshed
    // once for the whole batch, the result is saved, and the view is reset last. An empty
    // selection still refreshes and saves.
    for (final WvpPersonendaten selectedEntry : selectedEntries)
    {
      createAndPersistBewerberAndListenposition(selectedEntry);
    }

    aktualisiereWarnungen(getAnwenderDaten());
    saveAnwenderDaten();

    reset();
  }
}
