/*
 * Backs the JSF page where the participants recorded in the WvpNiederschrift of an
 * Aufstellungsversammlung are entered: the Versammlungsraum address, the Versammlungsleiter, the
 * Schriftfuehrer, four BestimmterTeilnehmer and five Mitunterzeichner, each with its own address
 * block. Every address input has an id made of one of the prefixes below plus a field suffix such
 * as Postleitzahl, Staat, Strasse, Hausnummer, Hausnummerzusatz or Ortsteil. The page reads the
 * prefixes through the getters, and the overridden callbacks switch on the current component id to
 * pick the address object to update or query. Which blocks appear comes from the injected
 * configuration, and the panel style classes are derived from the same flags so the grid follows
 * how many blocks are shown. Warnings are recomputed by the validator and handed to the WarnungDAO
 * under the validator's context kind, which also decides whether errors show on load.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungBeteiligteKonfiguration;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.AufstellungsversammlungBeteiligteValidator;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.presentation.AbstractAnschriftEditView;
import de.quavatra.elect.wvp.presentation.AnschriftEditView;
import de.quavatra.elect.wvp.presentation.LayoutConstants;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.primefaces.event.SelectEvent;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(AufstellungsversammlungBeteiligteView.COMPONENT_NAME)
@View(viewId = AufstellungsversammlungBeteiligteView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE_ERFASSEN)
public class AufstellungsversammlungBeteiligteView extends AbstractAnschriftEditView implements AnschriftEditView {

  /**
   * VIEW_ID is also what getViewId returns, so the annotation and the runtime view id cannot drift
   * apart.
   */
  public static final String VIEW_ID = "/aufstellungsversammlung/beteiligte.xhtml";
  public static final String COMPONENT_NAME = "aufstellungsversammlungBeteiligteView";

  /**
   * Each prefix is used twice: returned to the page by its getter to build component ids, and
   * concatenated with a suffix in the switch case labels. A static final String plus a literal is
   * a constant expression, so the labels compile; renaming a prefix therefore changes page ids and
   * case labels together.
   */
  private static final String VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX = "versammlungsraum";
  private static final String VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX = "versammlungsleiter";
  private static final String SCHRIFTFUEHRER_COMPONENT_ID_PREFIX = "schriftfuehrer";
  private static final String BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX = "bestimmterteilnehmer1";
  private static final String BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX = "bestimmterteilnehmer2";
  private static final String BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX = "bestimmterteilnehmer3";
  private static final String BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX = "bestimmterteilnehmer4";
  private static final String MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX = "mitunterzeichner1";
  private static final String MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX = "mitunterzeichner2";
  private static final String MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX = "mitunterzeichner3";
  private static final String MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX = "mitunterzeichner4";
  private static final String MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX = "mitunterzeichner5";

  /**
   * The injected collaborators are transient, so they are kept out of the serialized state of this
   * view-scoped bean.
   */
  @Inject
  private transient WarnungDAO warnungDAO;

  /**
   * Sole source of every rendered flag below, and through those flags of the panel style classes
   * as well.
   */
  @Inject
  private transient AufstellungsversammlungBeteiligteKonfiguration aufstellungsversammlungBeteiligteKonfiguration;

  /**
   * Produces the warnings for this page; its WARNUNG_KONTEXT supplies both the validation context
   * and the context kind used with the DAO.
   */
  @Inject
  private transient AufstellungsversammlungBeteiligteValidator aufstellungsversammlungBeteiligteValidator;

  /**
   * Adds two crumbs after whatever the base class already put in the model: a link back to the
   * Aufstellungsversammlung page, then an entry for this page.
   */
  @Override
  protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
    DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
    aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
    // Same path as getParentViewId; if the parent page moves, both literals have to change.
    aufstellungsversammlungItem.setUrl(getUrlTo("/aufstellungsversammlung/aufstellungsversammlung.xhtml"));
    breadcrumbsModel.getElements().add(aufstellungsversammlungItem);
    DefaultMenuItem beteiligteItem = new DefaultMenuItem();
    beteiligteItem.setValue(getMessage("beteiligte.page.breadcrumb"));
    // The last crumb is the page being shown, so it gets "#" instead of a real URL.
    beteiligteItem.setUrl("#");
    breadcrumbsModel.getElements().add(beteiligteItem);
  }

  @Override
  protected String getViewId() {
    return VIEW_ID;
  }

  /**
   * Returned as a literal rather than through a constant, so it must stay in step with the
   * breadcrumb URL above.
   */
  @Override
  protected String getParentViewId() {
    return "/aufstellungsversammlung/aufstellungsversammlung.xhtml";
  }

  /**
   * Recomputes the warnings for this page from the current WvpNiederschrift and hands them to the
   * DAO grouped under the validator's context kind.
   */
  @Override
  protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
    List<WvpWarnung> warnungen = new ArrayList<>();
    WvpNiederschrift niederschrift = anwenderDaten.getNiederschrift();
    // The validator only runs when isBeteiligteNotBlank reports entered data; otherwise the list
    // stays empty.
    if (niederschrift.isBeteiligteNotBlank()) {
      warnungen.addAll(aufstellungsversammlungBeteiligteValidator.validate(niederschrift,
          AufstellungsversammlungBeteiligteValidator.WARNUNG_KONTEXT, anwenderDaten));
    }
    // Called in both branches, so the DAO receives an empty list for this context kind when
    // nothing was entered, rather than being skipped.
    warnungDAO.aktualisiereWarnungenFuerKontextArten(warnungen,
        AufstellungsversammlungBeteiligteValidator.WARNUNG_KONTEXT.getKontextArt());
  }

  /**
   * Errors are shown on load exactly when the DAO reports at least one warning stored for this
   * page's context kind, for example after aktualisiereWarnungen found problems on an earlier
   * visit.
   */
  @Override
  public boolean isShowValidationErrorsOnLoad() {
    return warnungDAO.isWarnungInKontextArtVorhanden(AufstellungsversammlungBeteiligteValidator.WARNUNG_KONTEXT.getKontextArt());
  }

  /**
   * The component-id prefix getters exist so the page can build ids such as "versammlungsraum" +
   * "Strasse" that match the case labels in the callbacks below.
   */
  public String getVersammlungsraumComponentIdPrefix() {
    return VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX;
  }

  public String getVersammlungsleiterComponentIdPrefix() {
    return VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX;
  }

  public String getSchriftfuehrerComponentIdPrefix() {
    return SCHRIFTFUEHRER_COMPONENT_ID_PREFIX;
  }

  public String getBestimmterTeilnehmer1ComponentIdPrefix() {
    return BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX;
  }

  public String getBestimmterTeilnehmer2ComponentIdPrefix() {
    return BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX;
  }

  public String getBestimmterTeilnehmer3ComponentIdPrefix() {
    return BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX;
  }

  public String getBestimmterTeilnehmer4ComponentIdPrefix() {
    return BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX;
  }

  public String getMitunterzeichner1ComponentIdPrefix() {
    return MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX;
  }

  public String getMitunterzeichner2ComponentIdPrefix() {
    return MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX;
  }

  public String getMitunterzeichner3ComponentIdPrefix() {
    return MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX;
  }

  public String getMitunterzeichner4ComponentIdPrefix() {
    return MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX;
  }

  public String getMitunterzeichner5ComponentIdPrefix() {
    return MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX;
  }

  /**
   * Reads through getAnwenderDaten on every call instead of caching, so each callback works on
   * whatever record the base class currently holds.
   */
  public WvpNiederschrift getNiederschrift() {
    return getAnwenderDaten().getNiederschrift();
  }

  /**
   * Routes a postcode/Gemeinde selection to the address whose Postleitzahl input fired it.
   * Example: id "schriftfuehrer" + "Postleitzahl" = "schriftfuehrerPostleitzahl" updates the
   * Schriftfuehrer's address.
   */
  @Override
  protected void handleSelectPostleitzahlGemeindeEntry(SelectEvent event) {
    // There is no default branch, so an id that matches no label changes nothing; a null id makes
    // the String switch throw NullPointerException.
    switch (getCurrentComponentId()) {
      case VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getAnschriftDesVersammlungsraumes(), event);
        break;
      case VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getVersammlungsleiter().getAnschrift(), event);
        break;
      case SCHRIFTFUEHRER_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getSchriftfuehrer().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getBestimmterTeilnehmer1().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getBestimmterTeilnehmer2().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getBestimmterTeilnehmer3().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getBestimmterTeilnehmer4().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getMitunterzeichner1().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getMitunterzeichner2().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getMitunterzeichner3().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getMitunterzeichner4().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX + "Postleitzahl":
        aktualisierePostleitzahlUndOrt(getNiederschrift().getMitunterzeichner5().getAnschrift(), event);
        break;
    }
  }

  /**
   * Handles a change of the Staat input for whichever address block it belongs to, using the same
   * prefix-plus-suffix dispatch with the suffix "Staat".
   */
  @Override
  public void staatChanged(AjaxBehaviorEvent event) {
    // anschriftChanged runs first; in this class its body is empty, so aktualisiereStaat on the
    // matched address is the only effect here.
    anschriftChanged(event);
    switch (getCurrentComponentId()) {
      case VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getAnschriftDesVersammlungsraumes(), event);
        break;
      case VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getVersammlungsleiter().getAnschrift(), event);
        break;
      case SCHRIFTFUEHRER_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getSchriftfuehrer().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getBestimmterTeilnehmer1().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getBestimmterTeilnehmer2().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getBestimmterTeilnehmer3().getAnschrift(), event);
        break;
      case BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getBestimmterTeilnehmer4().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getMitunterzeichner1().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getMitunterzeichner2().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getMitunterzeichner3().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getMitunterzeichner4().getAnschrift(), event);
        break;
      case MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX + "Staat":
        aktualisiereStaat(getNiederschrift().getMitunterzeichner5().getAnschrift(), event);
        break;
    }
  }

  /**
   * Dispatches the one-argument completion to the inherited two-argument overload with the address
   * that owns the focused Strasse input. Example: current id "mitunterzeichner3Strasse" queries
   * the third Mitunterzeichner's address with the typed text.
   */
  @Override
  protected List<AdresseEntry> completeStrasse(String query) {
    return switch (getCurrentComponentId()) {
      case VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getAnschriftDesVersammlungsraumes(), query);
      case VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getVersammlungsleiter().getAnschrift(), query);
      case SCHRIFTFUEHRER_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getSchriftfuehrer().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getBestimmterTeilnehmer1().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getBestimmterTeilnehmer2().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getBestimmterTeilnehmer3().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getBestimmterTeilnehmer4().getAnschrift(), query);
      case MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getMitunterzeichner1().getAnschrift(), query);
      case MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getMitunterzeichner2().getAnschrift(), query);
      case MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getMitunterzeichner3().getAnschrift(), query);
      case MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getMitunterzeichner4().getAnschrift(), query);
      case MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX + "Strasse":
        yield completeStrasse(getNiederschrift().getMitunterzeichner5().getAnschrift(), query);
      // Any id outside the known blocks yields an empty suggestion list instead of throwing.
      default:
        yield Collections.emptyList();
    };
  }

  /**
   * Same dispatch as completeStrasse, keyed on the "Hausnummer" suffix; unknown ids give an empty
   * list.
   */
  @Override
  protected List<AdresseEntry> completeHausnummer(String query) {
    return switch (getCurrentComponentId()) {
      case VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getAnschriftDesVersammlungsraumes(), query);
      case VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getVersammlungsleiter().getAnschrift(), query);
      case SCHRIFTFUEHRER_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getSchriftfuehrer().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getBestimmterTeilnehmer1().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getBestimmterTeilnehmer2().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getBestimmterTeilnehmer3().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getBestimmterTeilnehmer4().getAnschrift(), query);
      case MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getMitunterzeichner1().getAnschrift(), query);
      case MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getMitunterzeichner2().getAnschrift(), query);
      case MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getMitunterzeichner3().getAnschrift(), query);
      case MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getMitunterzeichner4().getAnschrift(), query);
      case MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX + "Hausnummer":
        yield completeHausnummer(getNiederschrift().getMitunterzeichner5().getAnschrift(), query);
      default:
        yield Collections.emptyList();
    };
  }

  /**
   * Same dispatch keyed on "Hausnummerzusatz"; note that "versammlungsraumHausnummer" does not
   * match here because case labels compare whole strings.
   */
  @Override
  protected List<AdresseEntry> completeHausnummerzusatz(String query) {
    return switch (getCurrentComponentId()) {
      case VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getAnschriftDesVersammlungsraumes(), query);
      case VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getVersammlungsleiter().getAnschrift(), query);
      case SCHRIFTFUEHRER_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getSchriftfuehrer().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getBestimmterTeilnehmer1().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getBestimmterTeilnehmer2().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getBestimmterTeilnehmer3().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getBestimmterTeilnehmer4().getAnschrift(), query);
      case MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getMitunterzeichner1().getAnschrift(), query);
      case MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getMitunterzeichner2().getAnschrift(), query);
      case MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getMitunterzeichner3().getAnschrift(), query);
      case MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getMitunterzeichner4().getAnschrift(), query);
      case MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX + "Hausnummerzusatz":
        yield completeHausnummerzusatz(getNiederschrift().getMitunterzeichner5().getAnschrift(), query);
      default:
        yield Collections.emptyList();
    };
  }

  /**
   * Same dispatch keyed on "Ortsteil"; adding a new address block means adding a case to this and
   * each of the other five switches.
   */
  @Override
  protected List<AdresseEntry> completeOrtsteil(String query) {
    return switch (getCurrentComponentId()) {
      case VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getAnschriftDesVersammlungsraumes(), query);
      case VERSAMMLUNGSLEITER_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getVersammlungsleiter().getAnschrift(), query);
      case SCHRIFTFUEHRER_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getSchriftfuehrer().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_1_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getBestimmterTeilnehmer1().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_2_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getBestimmterTeilnehmer2().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_3_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getBestimmterTeilnehmer3().getAnschrift(), query);
      case BESTIMMTER_TEILNEHMER_4_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getBestimmterTeilnehmer4().getAnschrift(), query);
      case MITUNTERZEICHNER_1_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getMitunterzeichner1().getAnschrift(), query);
      case MITUNTERZEICHNER_2_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getMitunterzeichner2().getAnschrift(), query);
      case MITUNTERZEICHNER_3_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getMitunterzeichner3().getAnschrift(), query);
      case MITUNTERZEICHNER_4_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getMitunterzeichner4().getAnschrift(), query);
      case MITUNTERZEICHNER_5_COMPONENT_ID_PREFIX + "Ortsteil":
        yield completeOrtsteil(getNiederschrift().getMitunterzeichner5().getAnschrift(), query);
      default:
        yield Collections.emptyList();
    };
  }

  /**
   * Overrides the interface method with an empty body, so the call at the start of staatChanged
   * has no effect in this class.
   */
  @Override
  public void anschriftChanged(AjaxBehaviorEvent event) {
  }

  /**
   * The Titel is validated on this page in every case.
   */
  public boolean isValidateTitel() {
    return true;
  }

  /**
   * The rendered flags below each forward one configuration switch, so what the page shows is
   * decided by the configuration alone.
   */
  public boolean isVornamenVollstaendigRendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isVornamenVollstaendigErfassen();
  }

  public boolean isVornameRendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isVornameErfassen();
  }

  /**
   * Besides hiding the block, this flag widens the Schriftfuehrer panel to the full row when it is
   * false.
   */
  public boolean isVersammlungsleiterRendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isVersammlungsleiterErfassen();
  }

  /**
   * Besides hiding the block, this flag widens the Versammlungsleiter panel to the full row when
   * it is false.
   */
  public boolean isSchriftfuehrerRendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isSchriftfuehrerErfassen();
  }

  public boolean isBestimmterTeilnehmer1Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer1Erfassen();
  }

  public boolean isBestimmterTeilnehmer2Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer2Erfassen();
  }

  public boolean isBestimmterTeilnehmer3Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer3Erfassen();
  }

  public boolean isBestimmterTeilnehmer4Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer4Erfassen();
  }

  public boolean isMitunterzeichner1Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner1Erfassen();
  }

  public boolean isMitunterzeichner2Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner2Erfassen();
  }

  public boolean isMitunterzeichner3Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner3Erfassen();
  }

  public boolean isMitunterzeichner4Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner4Erfassen();
  }

  public boolean isMitunterzeichner5Rendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner5Erfassen();
  }

  /**
   * Decides whether the checkboxes marking a BestimmterTeilnehmer as also Mitunterzeichner appear,
   * again taken straight from the configuration.
   */
  public boolean isCheckboxenBestimmteTeilnehmerZugleichMitunterzeichnerRendered() {
    return aufstellungsversammlungBeteiligteKonfiguration.isCheckboxenBestimmteTeilnehmerZugleichMitunterzeichnerRendered();
  }

  /**
   * The Versammlungsleiter and Schriftfuehrer panels share a row: half width from the md
   * breakpoint when the Schriftfuehrer is shown, full width when it is alone.
   */
  public String getPanelStyleClassVersammlungsleiter() {
    String styleClass;
    if (isSchriftfuehrerRendered()) {
      styleClass = "col-12 md:col-6";
    } else {
      styleClass = "col-12";
    }
    return styleClass;
  }

  /**
   * The result is the inverse of what LayoutConstants.isEinspaltig reports for the style class
   * above, so it follows the Schriftfuehrer flag.
   */
  public boolean isSingleColumnLayoutVersammlungsleiter() {
    return !LayoutConstants.isEinspaltig(getPanelStyleClassVersammlungsleiter());
  }

  /**
   * Mirror of getPanelStyleClassVersammlungsleiter: the Schriftfuehrer gets half width only when
   * the Versammlungsleiter panel is rendered beside it.
   */
  public String getPanelStyleClassSchriftfuehrer() {
    String styleClass;
    if (isVersammlungsleiterRendered()) {
      styleClass = "col-12 md:col-6";
    } else {
      styleClass = "col-12";
    }
    return styleClass;
  }

  /**
   * Inverse of LayoutConstants.isEinspaltig for the Schriftfuehrer class, so it follows the
   * Versammlungsleiter flag.
   */
  public boolean isSingleColumnLayoutSchriftfuehrer() {
    return !LayoutConstants.isEinspaltig(getPanelStyleClassSchriftfuehrer());
  }

  /**
   * Fixed two-column class, independent of how many BestimmterTeilnehmer flags are set.
   */
  public String getPanelStyleClassBestimmterTeilnehmer() {
    return "col-12 md:col-6";
  }

  /**
   * Because the class above is fixed, this result does not depend on any configuration flag.
   */
  public boolean isSingleColumnLayoutBestimmterTeilnehmer() {
    return !LayoutConstants.isEinspaltig(getPanelStyleClassBestimmterTeilnehmer());
  }

  /**
   * Counts the rendered Mitunterzeichner blocks to choose a grid class that fills the row evenly.
   */
  public String getPanelStyleClassMitunterzeichner() {
    int anzahlMitunterzeichner = 0;
    if (isMitunterzeichner1Rendered()) {
      anzahlMitunterzeichner++;
    }
    if (isMitunterzeichner2Rendered()) {
      anzahlMitunterzeichner++;
    }
    if (isMitunterzeichner3Rendered()) {
      anzahlMitunterzeichner++;
    }
    if (isMitunterzeichner4Rendered()) {
      anzahlMitunterzeichner++;
    }
    if (isMitunterzeichner5Rendered()) {
      anzahlMitunterzeichner++;
    }
    String styleClass;
    // Only 1 and 3 get special classes; 0, 2, 4 and 5 all fall to the two-column default. Example:
    // blocks 1, 2 and 3 rendered gives a count of 3 and "col-12 md:col-6 lg:col-4", three per row
    // on large screens; blocks 1 and 4 give 2 and "col-12 md:col-6".
    switch (anzahlMitunterzeichner) {
      case 1:
        styleClass = "col-12";
        break;
      case 3:
        styleClass = "col-12 md:col-6 lg:col-4";
        break;
      default:
        styleClass = "col-12 md:col-6";
        break;
    }
    return styleClass;
  }

  /**
   * Inverse of LayoutConstants.isEinspaltig for the count-based class, so it changes when the
   * number of rendered Mitunterzeichner changes.
   */
  public boolean isSingleColumnLayoutMitunterzeichner() {
    return !LayoutConstants.isEinspaltig(getPanelStyleClassMitunterzeichner());
  }

}
