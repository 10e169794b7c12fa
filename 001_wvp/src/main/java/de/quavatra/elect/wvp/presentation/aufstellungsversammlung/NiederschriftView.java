/*
 * Backs the JSF form for recording the minutes (Niederschrift) of a nomination assembly. The
 * minutes object is loaded lazily through getNiederschrift, which asks getAufstellungsversammlung
 * to pick the target assembly: the one selected in the conversation store, a lazily created new
 * one, or the single assembly of the user data, depending on configuration. Ajax edits reach the
 * cached minutes through updateNiederschrift, which dispatches on the id of the component that
 * fired. save writes the minutes back with aktualisiereNiederschriftInAnwenderDaten before closing
 * the conversation store and delegating to the superclass. Most remaining methods are predicates
 * and option lists for the facelet, driven by NiederschriftKonfiguration,
 * AufstellungsversammlungKonfiguration and StatusErmittler.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.PreConditionCheck;
import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungConversationStore;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.NiederschriftKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListeFactory;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListenSessionStore;
import de.quavatra.elect.wvp.business.formatter.control.ListenFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.AbstimmungsergebnisseValidationUtil;
import de.quavatra.elect.wvp.business.validation.control.NiederschriftValidator;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAngabenZumAntragAufMehrfachnennungen;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpArtDerFeststellungDerStimmberechtigung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpArtDerVersammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlungErfassungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpBewerberBenennungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpBlockwahlStreichungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpEbeneDerVersammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpEinwendungenArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpErhoehungAnzahlBewerberArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpFeststellungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpGemeinsamerWahlvorschlagVersammlungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNachrueckverfahrenArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpReihefolgeFestlegungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpWahlbestimmung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpZweckDerVertreterversammlung;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.presentation.AbstractAnschriftEditView;
import de.quavatra.elect.wvp.presentation.AnschriftEditView;
import de.quavatra.elect.wvp.presentation.security.View;
import de.quavatra.elect.wvp.presentation.validation.DatumFormatValidator;

import jakarta.annotation.Nullable;
import jakarta.annotation.PostConstruct;
import jakarta.faces.component.UIInput;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.event.SelectEvent;
import org.primefaces.model.DualListModel;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(NiederschriftView.COMPONENT_NAME)
@View(viewId = NiederschriftView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class NiederschriftView extends AbstractAnschriftEditView implements AnschriftEditView {

  private static final long serialVersionUID = 0L;

  public static final String VIEW_ID = "/aufstellungsversammlung/niederschrift.xhtml";
  /**
   * Name under which EL expressions in the facelet reach this bean.
   */
  public static final String COMPONENT_NAME = "niederschriftView";

  /**
   * These ids must equal the ids of the matching components in the facelet.
   * aktualisiereModelUeberAktuellenFacesKontext compares the current component id against them,
   * and a component whose id has no matching case makes it throw.
   */
  private static final String DATUM_DER_NIEDERSCHRIFT_COMPONENT_ID = "datumDerNiederschrift";

  private static final String DATUM_DER_EINLADUNG_COMPONENT_ID = "datumDerEinladung";
  private static final String DATUM_DER_EINLADUNG_2_COMPONENT_ID = "datumDerEinladung2";
  private static final String DATUM_DER_EINLADUNG_3_COMPONENT_ID = "datumDerEinladung3";
  private static final String DATUM_DER_VERSAMMLUNG_COMPONENT_ID = "datumDerVersammlung";

  private static final String EINLADUNG_ERFOLGTE_SATZUNGSMAESSIG_FORM_UND_FRISTGERECHT_ID = "einladungErfolgteSatzungsmaessigFormUndFristgerecht";
  private static final String GEHEIME_ABSTIMMUNG_FESTGESTELLT_ID = "geheimeAbstimmungFestgestellt";
  private static final String JEDER_TEILNEHMER_HAT_DAS_RECHT_BEWERBER_VORZUSCHLAGEN_ID = "jederTeilnehmerHatDarRechtBewerberVorzuschlagen";
  private static final String BEWERBER_HATTEN_GELEGENHEIT_ZU_PROGRAMMVORSTELLUNG_ID = "bewerberHattenGelegenheitZuProgrammvorstellung";

  /**
   * Concatenated with "Postleitzahl" and "Staat" in handleSelectPostleitzahlGemeindeEntry and
   * staatChanged, giving the ids "versammlungsraumPostleitzahl" and "versammlungsraumStaat" that
   * those handlers react to.
   */
  private static final String VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX = "versammlungsraum";

  private static final String BEGINN_ZEITRAUM_VERTRETERWAHLEN_COMPONENT_ID = "beginnZeitraumVertreterwahlen";
  private static final String ENDE_ZEITRAUM_VERTRETERWAHLEN_COMPONENT_ID = "endeZeitraumVertreterwahlen";

  private static final String WAHLVERFAHREN_EINZELN_JA_NEIN_VON_COMPONENT_ID = "wahlverfahrenEinzelnJaNeinVon";
  private static final String WAHLVERFAHREN_EINZELN_JA_NEIN_BIS_COMPONENT_ID = "wahlverfahrenEinzelnJaNeinBis";
  private static final String WAHLVERFAHREN_STIMMENVERGABE_VON_COMPONENT_ID = "wahlverfahrenStimmenvergabeVon";
  private static final String WAHLVERFAHREN_STIMMENVERGABE_BIS_COMPONENT_ID = "wahlverfahrenStimmenvergabeBis";
  private static final String WAHLVERFAHREN_BLOCKWAHL_VON_COMPONENT_ID = "wahlverfahrenBlockwahlVon";
  private static final String WAHLVERFAHREN_BLOCKWAHL_BIS_COMPONENT_ID = "wahlverfahrenBlockwahlBis";
  private static final String WAHLVERFAHREN_BLOCKWAHL_STREICHUNG_ART_COMPONENT_ID = "wahlverfahrenBlockwahlStreichungArt";
  private static final String WAHLVERFAHREN_FREIE_EINGABE_COMPONENT_ID = "wahlverfahrenFreieEingabe";
  private static final String WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID = "wahlverfahrenAbstimmungsergebnisDafuer";
  private static final String WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID = "wahlverfahrenAbstimmungsergebnisDagegen";

  /**
   * Protected rather than private, so subclasses can refer to the list place ids.
   */
  protected static final String EINZELN_GEWAEHLTE_LISTENPLAETZE_COMPONENT_ID =
      "einzelnGewaehlteListenplaetze";
  protected static final String GEMEINSAM_GEWAEHLTE_LISTENPLAETZE_COMPONENT_ID =
      "gemeinsamGewaehlteListenplaetze";

  private static final String EINZELN_GEWAEHLTE_ERSATZPLAETZE_COMPONENT_ID =
      "einzelnGewaehlteErsatzplaetze";
  private static final String GEMEINSAM_GEWAEHLTE_ERSATZPLAETZE_COMPONENT_ID =
      "gemeinsamGewaehlteErsatzplaetze";

  private static final String NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID =
      "nachrueckverfahrenAbstimmungsergebnisDafuer";
  private static final String NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID =
      "nachrueckverfahrenAbstimmungsergebnisDagegen";

  private static final String GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID =
      "gemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnisDafuer";
  private static final String GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID =
      "gemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnisDagegen";

  private static final String GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID =
      "gemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnisDafuer";
  private static final String GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID =
      "gemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnisDagegen";

  private static final String ZURUECKNAHME_DES_WAHLVORCHLAGS_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID =
      "zuruecknahmeDesWahlvorschlagsAbstimmungsergebnisDafuer";
  private static final String ZURUECKNAHME_DES_WAHLVORCHLAGS_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID =
      "zuruecknahmeDesWahlvorschlagsAbstimmungsergebnisDagegen";

  /**
   * Every injected service is transient, so it is left out when the view-scoped bean is serialized
   * with the view state.
   */
  @Inject private transient WarnungDAO warnungDAO;

  @Inject protected transient DatumFormatValidator datumFormatValidator;

  @Inject private transient StatusErmittler statusErmittler;

  @Inject private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;

  @Inject private transient PlausibilitaetsPruefer plausibilitaetsPruefer;

  @Inject private transient NiederschriftKonfiguration niederschriftKonfiguration;

  @Inject
  private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

  @Inject
  private transient AufstellungsversammlungConversationStore aufstellungsversammlungConversationStore;

  @Inject private transient ListenSessionStore listenSessionStore;
  @Inject private transient ListenFormatter listenFormatter;
  @Inject protected transient ListeFactory listeFactory;

  /**
   * Loaded on the first call to getNiederschrift and then reused, so every Ajax update in this
   * view edits the same object until save writes it back.
   */
  private WvpNiederschrift niederschrift;
  /**
   * Assembly created by getAufstellungsversammlung when multiple assemblies or per-list recording
   * is active and none is selected in the conversation store. It is reused across calls and is
   * added to the user data only in aktualisiereNiederschriftInAnwenderDaten.
   */
  private WvpAufstellungsversammlung neueAufstellungsversammlung;
  /**
   * Holds the user's choice of whether the minutes are recorded. It is read from the assembly on
   * first access and written back on save only when isArtDerErfassungRendered is true.
   */
  private WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt;
  /**
   * Pick-list model for multiple area selection: the source holds the selectable areas that are
   * not yet assigned, and the target holds the assigned ones. It stays null unless
   * initListengebiete runs with isGebietRendered and isGebietMehrfachauswahl both true.
   */
  private DualListModel<WvpGebiet> listengebieteSelektiert;
  /**
   * Single-area selection, used instead of listengebieteSelektiert when isGebietMehrfachauswahl is
   * false.
   */
  private WvpGebiet listengebietSelektiert;
  /**
   * Cache filled by getListengebieteAuswaehlbar from ermittleAuswaehlbareListengebiete.
   */
  private List<WvpGebiet> listengebieteAuswaehlbar;

  /**
   * Option lists for the select components. Each is computed on its getter's first call and then
   * kept for the lifetime of the view.
   */
  private List<WvpArtDerFeststellungDerStimmberechtigung> artenDerFeststellungDerStimmberechtigung;
  private List<WvpFeststellungArt> feststellungArten;
  private List<WvpGemeinsamerWahlvorschlagVersammlungArt> gemeinsamerWahlvorschlagVersammlungArten;
  protected List<WvpEbeneDerVersammlung> ebenenDerVersammlung;
  protected List<WvpArtDerVersammlung> artenDerVersammlung;
  protected List<WvpAngabenZumAntragAufMehrfachnennungen> angabenZumAntragAufMehrfachnennungen;
  private List<WvpEinwendungenArt> einwendungenArten;
  private List<WvpBewerberBenennungArt> bewerberBenennungen;
  protected List<WvpWahlbestimmung> wahlbestimmungen;
  private List<WvpBlockwahlStreichungArt> blockwahlStreichungArten;
  protected List<WvpReihefolgeFestlegungArt> reihefolgeFestlegungArten;
  protected List<WvpNachrueckverfahrenArt> nachrueckverfahrenArten;
  protected List<WvpErhoehungAnzahlBewerberArt> erhoehungAnzahlBewerberArten;
  protected List<WvpZweckDerVertreterversammlung> zweckeDerVertreterversammlung;

  /**
   * Runs as a precondition of the page. When assemblies are recorded under election proposals, a
   * list must be selected in the session; without one, an error message is queued and the user is
   * sent back to getParentViewId, which is the list view in that configuration. In every other
   * configuration it does nothing.
   */
  @PreConditionCheck
  public void redirectIfNecessary() {
    if (aufstellungsversammlungKonfiguration
            .isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()
        && !listenSessionStore.isSelected()) {
      addErrorMessage("liste.error.keine.liste.selektiert");
      FacesContextUtil.redirectToView(getParentViewId());
    }
  }

  /**
   * Three cases. In per-list mode a "wahlvorschlag" item linking to the parent view is added and
   * the last item is titled as an assembly page. Otherwise an assembly item is added only when the
   * minutes tile does not replace the assembly tile on the start page. If neither applies, only
   * the minutes item appears.
   */
  @Override
  protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
    String niederschriftItemMsgKey = "niederschrift.page.breadcrumb";
    if (aufstellungsversammlungKonfiguration
        .isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
      niederschriftItemMsgKey = "aufstellungsversammlung.page.title";
      final DefaultMenuItem listeItem = new DefaultMenuItem();
      listeItem.setValue(getMessage("wahlvorschlag.page.title"));
      listeItem.setUrl(getUrlTo(getParentViewId()));
      breadcrumbsModel.getElements().add(listeItem);
    } else if (!statusErmittler.isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite()) {
      final DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
      aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
      aufstellungsversammlungItem.setUrl(getUrlTo(getParentViewId()));
      breadcrumbsModel.getElements().add(aufstellungsversammlungItem);
    }

    final DefaultMenuItem niederschriftItem = new DefaultMenuItem();
    niederschriftItem.setValue(getMessage(niederschriftItemMsgKey));
    // "#" makes the last crumb, which stands for the current page, point to the page itself.
    niederschriftItem.setUrl("#");
    breadcrumbsModel.getElements().add(niederschriftItem);
  }

  /**
   * In per-list mode the title carries the formatted name of the active list with its areas. That
   * formatting is given a one-element list built from getActiveList.
   */
  public String getPageTitle() {
    if (aufstellungsversammlungKonfiguration
        .isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
      return getMessage(
          "niederschrift.page.title.je.liste",
          listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(getActiveList())));
    } else {
      return getMessage(
          "niederschrift.page.title");
    }
  }

  /**
   * Same two cases as getPageTitle, but with the header message keys.
   */
  public String getPageHeader() {
    if (aufstellungsversammlungKonfiguration
        .isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
      return getMessage(
          "niederschrift.page.header.je.liste",
          listenFormatter.formatListenNamenMitGebieten(Collections.singletonList(getActiveList())));
    } else {
      return getMessage(
          "niederschrift.page.header");
    }
  }

  @Override
  protected String getViewId() {
    return VIEW_ID;
  }

  /**
   * Checked in order and the first match wins. Per-list mode goes to the list view even if the
   * other flags are also set; after that come the start page, the list of assemblies and finally
   * the single assembly page.
   */
  @Override
  protected String getParentViewId() {
    if (aufstellungsversammlungKonfiguration
        .isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
      return "/bewerber/liste.xhtml";
    } else if (statusErmittler.isKachelNiederschriftErsetztAufstellungsversammlungAufStartseite()) {
      return "/uebersicht/uebersicht.xhtml";
    } else if (statusErmittler.isMehrereAufstellungsversammlungenErfassbar()) {
      return "/aufstellungsversammlung/aufstellungsversammlungen-anzeigen.xhtml";
    } else {
      return "/aufstellungsversammlung/aufstellungsversammlung.xhtml";
    }
  }

  /**
   * Both subtitles are empty here; a subclass can override them to show text.
   */
  public String getSubtitle1() {
    return "";
  }

  public String getSubtitle2() {
    return "";
  }

  /**
   * These getters expose the component id constants to the facelet, so the ids in the markup and
   * the cases in aktualisiereModelUeberAktuellenFacesKontext come from the same constants.
   */
  public String getDatumDerNiederschriftComponentId() {
    return DATUM_DER_NIEDERSCHRIFT_COMPONENT_ID;
  }

  public String getDatumDerEinladungComponentId() {
    return DATUM_DER_EINLADUNG_COMPONENT_ID;
  }

  public String getBeginnZeitraumVertreterwahlenComponentId() {
    return BEGINN_ZEITRAUM_VERTRETERWAHLEN_COMPONENT_ID;
  }

  public String getEndeZeitraumVertreterwahlenComponentId() {
    return ENDE_ZEITRAUM_VERTRETERWAHLEN_COMPONENT_ID;
  }

  public String getDatumDerEinladung2ComponentId() {
    return DATUM_DER_EINLADUNG_2_COMPONENT_ID;
  }

  public String getDatumDerEinladung3ComponentId() {
    return DATUM_DER_EINLADUNG_3_COMPONENT_ID;
  }

  public String getDatumDerVersammlungComponentId() {
    return DATUM_DER_VERSAMMLUNG_COMPONENT_ID;
  }

  public String getEinladungErfolgteSatzungsmaessigFormUndFristgerechtId() {
    return EINLADUNG_ERFOLGTE_SATZUNGSMAESSIG_FORM_UND_FRISTGERECHT_ID;
  }

  public String getGeheimeAbstimmungFestgestelltId() {
    return GEHEIME_ABSTIMMUNG_FESTGESTELLT_ID;
  }

  public String getJederTeilnehmerHatDasRechtBewerberVorzuschlagenId() {
    return JEDER_TEILNEHMER_HAT_DAS_RECHT_BEWERBER_VORZUSCHLAGEN_ID;
  }

  public String getBewerberHattenGelegenheitZuProgrammvorstellungId() {
    return BEWERBER_HATTEN_GELEGENHEIT_ZU_PROGRAMMVORSTELLUNG_ID;
  }

  public String getVersammlungsraumComponentIdPrefix() {
    return VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX;
  }

  public String getWahlverfahrenEinzelnJaNeinVonComponentId() {
    return WAHLVERFAHREN_EINZELN_JA_NEIN_VON_COMPONENT_ID;
  }

  public String getWahlverfahrenEinzelnJaNeinBisComponentId() {
    return WAHLVERFAHREN_EINZELN_JA_NEIN_BIS_COMPONENT_ID;
  }

  public String getWahlverfahrenStimmenvergabeVonComponentId() {
    return WAHLVERFAHREN_STIMMENVERGABE_VON_COMPONENT_ID;
  }

  public String getWahlverfahrenStimmenvergabeBisComponentId() {
    return WAHLVERFAHREN_STIMMENVERGABE_BIS_COMPONENT_ID;
  }

  public String getWahlverfahrenBlockwahlVonComponentId() {
    return WAHLVERFAHREN_BLOCKWAHL_VON_COMPONENT_ID;
  }

  public String getWahlverfahrenBlockwahlBisComponentId() {
    return WAHLVERFAHREN_BLOCKWAHL_BIS_COMPONENT_ID;
  }

  public String getWahlverfahrenBlockwahlStreichungArtComponentId() {
    return WAHLVERFAHREN_BLOCKWAHL_STREICHUNG_ART_COMPONENT_ID;
  }

  public String getWahlverfahrenFreieEingabeComponentId() {
    return WAHLVERFAHREN_FREIE_EINGABE_COMPONENT_ID;
  }

  public String getWahlverfahrenAbstimmungsergebnisDafuerComponentId() {
    return WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
  }

  public String getWahlverfahrenAbstimmungsergebnisDagegenComponentId() {
    return WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
  }

  public String getEinzelnGewaehlteListenplaetzeComponentId() {
    return EINZELN_GEWAEHLTE_LISTENPLAETZE_COMPONENT_ID;
  }

  public String getGemeinsamGewaehlteListenplaetzeComponentId() {
    return GEMEINSAM_GEWAEHLTE_LISTENPLAETZE_COMPONENT_ID;
  }

  public String getEinzelnGewaehlteErsatzplaetzeComponentId() {
    return EINZELN_GEWAEHLTE_ERSATZPLAETZE_COMPONENT_ID;
  }

  public String getGemeinsamGewaehlteErsatzplaetzeComponentId() {
    return GEMEINSAM_GEWAEHLTE_ERSATZPLAETZE_COMPONENT_ID;
  }

  public String getNachrueckverfahrenAbstimmungsergebnisDafuerComponentId() {
    return NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
  }

  public String getNachrueckverfahrenAbstimmungsergebnisDagegenComponentId() {
    return NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
  }

  public String getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnisDafuerComponentId() {
    return GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
  }

  public String getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnisDagegenComponentId() {
    return GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
  }

  public String getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnisDafuerComponentId() {
    return GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
  }

  public String getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnisDagegenComponentId() {
    return GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
  }

  public String getZuruecknahmeDesWahlvorchlagsAbstimmungsergebnisDafuerComponentId() {
    return ZURUECKNAHME_DES_WAHLVORCHLAGS_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID;
  }

  public String getZuruecknahmeDesWahlvorchlagsAbstimmungsergebnisDagegenComponentId() {
    return ZURUECKNAHME_DES_WAHLVORCHLAGS_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID;
  }

  /**
   * The minutes count as filled when any field other than Beteiligte and Paritätsangaben is set.
   * Those two groups also count, but only when the configuration does not record them separately.
   * Filled minutes are checked for plausibility; empty ones have all warnings of their context
   * removed, so a blank form leaves no stale warnings. The candidate and trustee checks run only
   * when the assembly has list positions or trustees.
   */
  @Override
  protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
    final WvpAufstellungsversammlung aufstellungsversammlung = getAufstellungsversammlung(anwenderDaten);
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();
    boolean isNiederschriftNotBlank = niederschrift.isNotBlankOhneBeteiligteUndParitaetsangaben();
    if (!aufstellungsversammlungKonfiguration.isBeteiligteErfassen()) {
      isNiederschriftNotBlank |= niederschrift.isBeteiligteNotBlank();
    }
    if (!aufstellungsversammlungKonfiguration.isParitaetsangabenErfassen()) {
      isNiederschriftNotBlank |= niederschrift.isParitaetsangabenNotBlank();
    }
    if (isNiederschriftNotBlank) {
      plausibilitaetsPruefer.pruefeBereichNiederschrift(anwenderDaten);
    } else {
      warnungDAO.removeWarnungenFuerKontexte(
          NiederschriftValidator.getWarnungKontextFuerNiederschrift(niederschrift));
    }

    if (!aufstellungsversammlung.getListenpositionen().isEmpty()) {
      plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);
    }

    if (!aufstellungsversammlung.getVertrauenspersonen().isEmpty()) {
      plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungVertrauenspersonen(anwenderDaten);
    }
  }

  /**
   * The order matters. aktualisiereNiederschriftInAnwenderDaten asks the conversation store
   * whether an assembly is selected, so closing the store first would make the minutes go into a
   * new assembly instead of the selected one. Writing to the user data has to happen before
   * super.save, which persists them.
   */
  @Override
  @Redirect
  public String save() {
    aktualisiereNiederschriftInAnwenderDaten();
    aufstellungsversammlungConversationStore.close();
    return super.save();
  }

  /**
   * Closes the assembly conversation and delegates to the superclass without calling
   * aktualisiereNiederschriftInAnwenderDaten. The dates are therefore not normalised, and no new
   * assembly is added to the user data.
   */
  @Override
  @Redirect
  public String cancel() {
    aufstellungsversammlungConversationStore.close();
    return super.cancel();
  }

  /**
   * Prepares the cached minutes and stores them. If no objections are recorded, the numbers of
   * annex 1 and annex 2 are cleared so they do not survive an earlier choice. In multiple or
   * per-list mode the minutes go into the selected assembly, or into the new one, which is then
   * added to the user data. Otherwise they replace the minutes held directly in the user data.
   */
  protected void aktualisiereNiederschriftInAnwenderDaten() {
    WvpNiederschrift niederschrift = getNiederschrift();
    normalisiereDatumsangaben(niederschrift);
    if (niederschrift.getEinwendungenArt().isKeineEinwendungen()) {
      niederschrift.setNummernAnlage1(null);
      niederschrift.setNummernAnlage2(null);
    }

    if (statusErmittler.isMehrereAufstellungsversammlungenErfassbar()
        || aufstellungsversammlungKonfiguration
            .isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
      WvpAufstellungsversammlung aufstellungsversammlung;
      if (aufstellungsversammlungConversationStore.isSelected()) {
        aufstellungsversammlung = aufstellungsversammlungConversationStore.getAufstellungsversammlung();
      } else {
        if (neueAufstellungsversammlung == null) {
          neueAufstellungsversammlung = new WvpAufstellungsversammlung();
        }
        getAnwenderDaten().addAufstellungsversammlung(neueAufstellungsversammlung);
        aufstellungsversammlung = neueAufstellungsversammlung;
      }
      aufstellungsversammlung.setNiederschrift(niederschrift);
      // The capture type is written only when its selector is shown; otherwise the assembly keeps
      // its previous value.
      if (isArtDerErfassungRendered()) {
        aufstellungsversammlung.setErfassungArt(aufstellungsversammlungErfassungArt);
      }
      // The selected areas are kept on the assembly's first list, which is created if the assembly
      // has none yet.
      if (isGebietRendered()) {
        if (aufstellungsversammlung.getListen().isEmpty()) {
          aufstellungsversammlung.addListe(listeFactory.createFuerAufstellungsversammlung());
        }
        final WvpListe liste = aufstellungsversammlung.getListen().get(0);
        // Cleared before re-adding, so areas the user removed disappear. If no selection model
        // exists, the list ends up with no areas.
        liste.clearZugeordneteGebiete();
        if (isGebietMehrfachauswahl()) {
          if (listengebieteSelektiert != null) {
            // MUSS aufsteigend nach Position in der Tabelle sortiert werden:
            listengebieteSelektiert
                .getTarget()
                .sort(Comparator.comparing(wahlDAO.getListengebiete()::indexOf));
            listengebieteSelektiert.getTarget().forEach(liste::addZugeordnetesGebiet);
          }
        } else {
          if (listengebietSelektiert != null) {
            liste.addZugeordnetesGebiet(listengebietSelektiert);
          }
        }
      }
    } else {
      getAnwenderDaten().setNiederschrift(niederschrift);
    }
  }

  /**
   * Rewrites exactly five fields, each through datumFormatValidator.normalize: the date of the
   * minutes, the three invitation dates and the date of the assembly. It is called from
   * aktualisiereNiederschriftInAnwenderDaten before the minutes are stored.
   */
  protected void normalisiereDatumsangaben(WvpNiederschrift niederschrift) {
    niederschrift.setDatumDerNiederschrift(
        datumFormatValidator.normalize(niederschrift.getDatumDerNiederschrift()));
    final String datumDerEinladungNormalisiert =
        datumFormatValidator.normalize(niederschrift.getDatumDerEinladung());
    niederschrift.setDatumDerEinladung(datumDerEinladungNormalisiert);
    niederschrift.setDatumDerEinladung2(
        datumFormatValidator.normalize(niederschrift.getDatumDerEinladung2()));
    niederschrift.setDatumDerEinladung3(
        datumFormatValidator.normalize(niederschrift.getDatumDerEinladung3()));
    niederschrift.setDatumDerVersammlung(
        datumFormatValidator.normalize(niederschrift.getDatumDerVersammlung()));
  }

  /**
   * Loaded once per view. Later calls return the same instance, which the Ajax updates and save
   * then act on.
   */
  public WvpNiederschrift getNiederschrift() {
    if (niederschrift == null) {
      niederschrift = getNiederschriftFromAnwenderDaten();
    }
    return niederschrift;
  }

  /**
   * Protected hook for the source of the minutes. By default it returns the minutes of the
   * assembly chosen by getAufstellungsversammlung.
   */
  protected WvpNiederschrift getNiederschriftFromAnwenderDaten() {
    return getAufstellungsversammlung(getAnwenderDaten()).getNiederschrift();
  }

  /**
   * Multiple or per-list mode takes the assembly selected in the conversation store, resolved
   * against the given user data. Without a selection it returns neueAufstellungsversammlung,
   * creating it on first use. In per-list mode the new assembly gets a list carrying the areas of
   * the active list; if there is no active list, redirectIfNecessary is called and the new
   * assembly stays without a list. In the remaining mode it returns the user data's single
   * assembly.
   */
  private WvpAufstellungsversammlung getAufstellungsversammlung(WvpAnwenderDaten anwenderDaten) {
    final WvpAufstellungsversammlung aufstellungsversammlung;
    if (statusErmittler.isMehrereAufstellungsversammlungenErfassbar()
        || aufstellungsversammlungKonfiguration
            .isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
      if (aufstellungsversammlungConversationStore.isSelected()) {
        aufstellungsversammlung = aufstellungsversammlungConversationStore.getAufstellungsversammlung(anwenderDaten);
      } else {
        if (neueAufstellungsversammlung == null) {
          neueAufstellungsversammlung = new WvpAufstellungsversammlung();
          if (aufstellungsversammlungKonfiguration.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
            final WvpListe activeList = getActiveList();
            if (activeList == null) {
              redirectIfNecessary();
            } else {
              final WvpListe liste = listeFactory.createFuerAufstellungsversammlung();
              liste.setZugeordneteGebiete(activeList.getZugeordneteGebiete());
              neueAufstellungsversammlung.addListe(liste);
            }
          }
        }
        aufstellungsversammlung = neueAufstellungsversammlung;
      }
    } else {
      aufstellungsversammlung = anwenderDaten.getAufstellungsversammlung();
    }
    return aufstellungsversammlung;
  }

  /**
   * Read lazily from the assembly. After that the field holds the user's choice until save copies
   * it back.
   */
  public WvpAufstellungsversammlungErfassungArt
      getAufstellungsversammlungErfassungArt() {
    if (aufstellungsversammlungErfassungArt == null) {
      aufstellungsversammlungErfassungArt =
          getAufstellungsversammlung(getAnwenderDaten()).getErfassungArt();
    }
    return aufstellungsversammlungErfassungArt;
  }

  public void setAufstellungsversammlungErfassungArt(
      WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt) {
    this.aufstellungsversammlungErfassungArt = aufstellungsversammlungErfassungArt;
  }

  /**
   * Offers only the two explicit choices, ERFASSEN and NICHT_ERFASSEN.
   */
  public List<WvpAufstellungsversammlungErfassungArt> getErfassungArten() {
    return Arrays.asList(
        WvpAufstellungsversammlungErfassungArt.ERFASSEN,
        WvpAufstellungsversammlungErfassungArt.NICHT_ERFASSEN);
  }

  /**
   * True whenever the capture-type selector is hidden. Otherwise it is true only when a type is
   * chosen and that type means recording. Example: in per-list mode with no type chosen yet, the
   * result is false.
   */
  public boolean isNiederschriftErfassen() {
    return !isArtDerErfassungRendered()
        || (getAufstellungsversammlungErfassungArt() != null
            && getAufstellungsversammlungErfassungArt().isErfassen());
  }

  /**
   * Validation messages are shown when the page opens only if warnings already exist in the
   * context of the current minutes.
   */
  @Override
  public boolean isShowValidationErrorsOnLoad() {
    return warnungDAO.isWarnungInKontextVorhanden(
        NiederschriftValidator.getWarnungKontextFuerNiederschrift(getNiederschrift()));
  }

  /**
   * Liefert die auswählbaren "Arten der Feststellung der Stimmberechtigung".
   */
  public List<WvpArtDerFeststellungDerStimmberechtigung> getArtenDerFeststellungDerStimmberechtigung() {
    // Blank enum values are filtered out so they cannot be chosen.
    if (artenDerFeststellungDerStimmberechtigung == null) {
      artenDerFeststellungDerStimmberechtigung = Arrays.stream(
              WvpArtDerFeststellungDerStimmberechtigung.values()).filter(e -> !e.isBlank())
          .collect(Collectors.toList());
    }
    return artenDerFeststellungDerStimmberechtigung;
  }

  /**
   * Liefert die auswählbaren "Feststellungen Arten".
   */
  public List<WvpFeststellungArt> getFeststellungsArten() {
    // The list depends on whether the proposal is a joint one at the moment of the first call.
    // Because it is cached, a change of proposal type later in the same view does not change the
    // list.
    if (feststellungArten == null) {
      feststellungArten =
          niederschriftKonfiguration.getFeststellungsartenZuErfassen(isGemeinsamerWahlvorschlag());
    }
    return feststellungArten;
  }

  /**
   * Liefert die auswählbaren "Gemeinsame Wahlvorschlag Versammlung Arten".
   */
  public List<WvpGemeinsamerWahlvorschlagVersammlungArt>
      getGemeinsamerWahlvorschlagVersammlungArten() {
    // Unlike most of the other option lists, this one contains every enum value, with no blank
    // filter.
    if (gemeinsamerWahlvorschlagVersammlungArten == null) {
      gemeinsamerWahlvorschlagVersammlungArten =
          Arrays.asList(WvpGemeinsamerWahlvorschlagVersammlungArt.values());
    }
    return gemeinsamerWahlvorschlagVersammlungArten;
  }

  public List<WvpEbeneDerVersammlung> getEbenenDerVersammlung() {
    // Blank values are excluded.
    if (ebenenDerVersammlung == null) {
      ebenenDerVersammlung =
          Arrays.stream(WvpEbeneDerVersammlung.values())
              .filter(e -> !e.isBlank())
              .collect(Collectors.toList());
    }
    return ebenenDerVersammlung;
  }

  /**
   * Resolves the display text for the enum value through the message bundle.
   */
  public String lokalisiereWvpEbeneDerVersammlung(WvpEbeneDerVersammlung wvpEbeneDerVersammlung) {
    return getMessage(wvpEbeneDerVersammlung);
  }

  public boolean isArtDerVersammlungRendered() {
    return niederschriftKonfiguration.isArtDerVersammlungErfassen();
  }

  public List<WvpArtDerVersammlung> getArtenDerVersammlung() {
    // Both blank and custom types are excluded, so only the predefined types of assembly can be
    // selected.
    if (artenDerVersammlung == null) {
      artenDerVersammlung =
          Arrays.stream(WvpArtDerVersammlung.values())
              .filter(e -> !e.isBlank() && !e.isCustomArt())
              .collect(Collectors.toList());
    }
    return artenDerVersammlung;
  }

  public String lokalisiereWvpArtDerVersammlung(WvpArtDerVersammlung wvpArtDerVersammlung) {
    return getMessage(wvpArtDerVersammlung);
  }

  public List<WvpAngabenZumAntragAufMehrfachnennungen> getAngabenZumAntragAufMehrfachnennungen() {
    // Offers only two fixed choices: application made or not made.
    if (angabenZumAntragAufMehrfachnennungen == null) {
      angabenZumAntragAufMehrfachnennungen =
          Arrays.asList(
              WvpAngabenZumAntragAufMehrfachnennungen.ANTRAG_GESTELLT,
              WvpAngabenZumAntragAufMehrfachnennungen.ANTRAG_NICHT_GESTELLT);
    }
    return angabenZumAntragAufMehrfachnennungen;
  }

  /**
   * Blank values are excluded; the next option lists are built the same way.
   */
  public List<WvpEinwendungenArt> getEinwendungenArten() {
    if (einwendungenArten == null) {
      einwendungenArten =
          Arrays.stream(WvpEinwendungenArt.values())
              .filter(e -> !e.isBlank())
              .collect(Collectors.toList());
    }
    return einwendungenArten;
  }

  public List<WvpBewerberBenennungArt> getBewerberBenennungen() {
    if (bewerberBenennungen == null) {
      bewerberBenennungen =
          Arrays.stream(WvpBewerberBenennungArt.values())
              .filter(e -> !e.isBlank())
              .collect(Collectors.toList());
    }
    return bewerberBenennungen;
  }

  /**
   * Direct proposals offer SATZUNG and KEINE_BESONDERE_REGELUNG; all others offer SATZUNG and
   * BESCHLUSS. The branch is chosen on the first call and cached for the view.
   */
  public List<WvpWahlbestimmung> getWahlbestimmungen() {
    if (wahlbestimmungen == null) {
      if (isDirektwahlvorschlag()) {
        wahlbestimmungen =
            Arrays.asList(
                WvpWahlbestimmung.SATZUNG, WvpWahlbestimmung.KEINE_BESONDERE_REGELUNG);
      } else {
        wahlbestimmungen =
            Arrays.asList(WvpWahlbestimmung.SATZUNG, WvpWahlbestimmung.BESCHLUSS);
      }
    }
    return wahlbestimmungen;
  }

  public List<WvpBlockwahlStreichungArt> getBlockwahlStreichungArten() {
    if (blockwahlStreichungArten == null) {
      blockwahlStreichungArten =
          Arrays.stream(WvpBlockwahlStreichungArt.values())
              .filter(e -> !e.isBlank())
              .collect(Collectors.toList());
    }
    return blockwahlStreichungArten;
  }

  public List<WvpReihefolgeFestlegungArt> getReihefolgeFestlegungArten() {
    if (reihefolgeFestlegungArten == null) {
      reihefolgeFestlegungArten =
          Arrays.stream(WvpReihefolgeFestlegungArt.values())
              .filter(e -> !e.isBlank())
              .collect(Collectors.toList());
    }
    return reihefolgeFestlegungArten;
  }

  public List<WvpNachrueckverfahrenArt> getNachrueckverfahrenArten() {
    if (nachrueckverfahrenArten == null) {
      nachrueckverfahrenArten =
          Arrays.stream(WvpNachrueckverfahrenArt.values())
              .filter(e -> !e.isBlank())
              .collect(Collectors.toList());
    }
    return nachrueckverfahrenArten;
  }

  public List<WvpErhoehungAnzahlBewerberArt> getErhoehungAnzahlBewerberArten() {
    if (erhoehungAnzahlBewerberArten == null) {
      erhoehungAnzahlBewerberArten =
          Arrays.stream(WvpErhoehungAnzahlBewerberArt.values())
              .filter(e -> !e.isBlank())
              .collect(Collectors.toList());
    }
    return erhoehungAnzahlBewerberArten;
  }

  /**
   * Offers only two fixed purposes: nominating a proposal or repeating the vote.
   */
  public List<WvpZweckDerVertreterversammlung> getZweckeDerVertreterversammlung() {
    if (zweckeDerVertreterversammlung == null) {
      zweckeDerVertreterversammlung =
          Arrays.asList(
              WvpZweckDerVertreterversammlung.AUFSTELLUNG_EINES_WAHLVORSCHLAGS,
              WvpZweckDerVertreterversammlung.WIEDERHOLUNG_DER_ABSTIMMUNG);
    }
    return zweckeDerVertreterversammlung;
  }

  /**
   * Ajax listener for the fields listed in aktualisiereModelUeberAktuellenFacesKontext. It takes
   * the source input's submitted value and applies it to the cached minutes without a full form
   * submit.
   */
  public void updateNiederschrift(AjaxBehaviorEvent event) {
    final UIInput feld = (UIInput) event.getSource();
    aktualisiereModelUeberAktuellenFacesKontext(feld.getSubmittedValue());
  }

  /**
   * Dispatches on the current component id. Checkbox fields become true only when the value equals
   * Boolean.TRUE; anything else, including null, becomes false. Date and text fields take
   * wert.toString(), and count and position fields go through stringObject2Integer. Example: the
   * id "datumDerEinladung2" calls setDatumDerEinladung2. Any other id throws
   * UnsupportedOperationException, so each new Ajax-bound field needs its own case.
   */
  protected void aktualisiereModelUeberAktuellenFacesKontext(Object wert) {
    final String componentId = getCurrentComponentId();

    switch (componentId) {
      case GEHEIME_ABSTIMMUNG_FESTGESTELLT_ID:
        getNiederschrift().setGeheimeAbstimmungFestgestellt(Boolean.TRUE.equals(wert));
        break;
      case JEDER_TEILNEHMER_HAT_DAS_RECHT_BEWERBER_VORZUSCHLAGEN_ID:
        getNiederschrift()
            .setJederTeilnehmerHatDasRechtBewerberVorzuschlagen(Boolean.TRUE.equals(wert));
        break;
      case BEWERBER_HATTEN_GELEGENHEIT_ZU_PROGRAMMVORSTELLUNG_ID:
        getNiederschrift()
            .setBewerberHattenGelegenheitZuProgrammvorstellung(Boolean.TRUE.equals(wert));
        break;
      case EINLADUNG_ERFOLGTE_SATZUNGSMAESSIG_FORM_UND_FRISTGERECHT_ID:
        getNiederschrift()
            .setEinladungenErfolgtenSatzungsmaessigFormUndFristgerecht(Boolean.TRUE.equals(wert));
        break;
      case DATUM_DER_NIEDERSCHRIFT_COMPONENT_ID:
        getNiederschrift().setDatumDerNiederschrift(wert.toString());
        break;
      case DATUM_DER_EINLADUNG_COMPONENT_ID:
        getNiederschrift().setDatumDerEinladung(wert.toString());
        break;
      case DATUM_DER_EINLADUNG_2_COMPONENT_ID:
        getNiederschrift().setDatumDerEinladung2(wert.toString());
        break;
      case DATUM_DER_EINLADUNG_3_COMPONENT_ID:
        getNiederschrift().setDatumDerEinladung3(wert.toString());
        break;
      case DATUM_DER_VERSAMMLUNG_COMPONENT_ID:
        getNiederschrift().setDatumDerVersammlung(wert.toString());
        break;
      case WAHLVERFAHREN_EINZELN_JA_NEIN_VON_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenEinzelnJaNein().setPositionVon(stringObject2Integer(wert));
        break;
      case WAHLVERFAHREN_EINZELN_JA_NEIN_BIS_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenEinzelnJaNein().setPositionBis(stringObject2Integer(wert));
        break;
      case WAHLVERFAHREN_STIMMENVERGABE_VON_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenStimmenvergabe().setPositionVon(stringObject2Integer(wert));
        break;
      case WAHLVERFAHREN_STIMMENVERGABE_BIS_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenStimmenvergabe().setPositionBis(stringObject2Integer(wert));
        break;
      case WAHLVERFAHREN_BLOCKWAHL_VON_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenBlockwahl().setPositionVon(stringObject2Integer(wert));
        break;
      case WAHLVERFAHREN_BLOCKWAHL_BIS_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenBlockwahl().setPositionBis(stringObject2Integer(wert));
        break;
      case WAHLVERFAHREN_FREIE_EINGABE_COMPONENT_ID:
        getNiederschrift().setWahlverfahren(wert.toString());
        break;
      case WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
        break;
      case WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
        getNiederschrift().getWahlverfahrenAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
        break;
      case EINZELN_GEWAEHLTE_LISTENPLAETZE_COMPONENT_ID:
        getNiederschrift().setEinzelnGewaehlteListenplaetze(wert.toString());
        break;
      case GEMEINSAM_GEWAEHLTE_LISTENPLAETZE_COMPONENT_ID:
        getNiederschrift().setGemeinsamGewaehlteListenplaetze(wert.toString());
        break;
      case EINZELN_GEWAEHLTE_ERSATZPLAETZE_COMPONENT_ID:
        getNiederschrift().setEinzelnGewaehlteErsatzplaetze(wert.toString());
        break;
      case GEMEINSAM_GEWAEHLTE_ERSATZPLAETZE_COMPONENT_ID:
        getNiederschrift().setGemeinsamGewaehlteErsatzplaetze(wert.toString());
        break;
      case NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
        getNiederschrift().getNachrueckverfahrenAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
        break;
      case NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
        getNiederschrift().getNachrueckverfahrenAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
        break;
      case GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
        getNiederschrift().getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
        break;
      case GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
        getNiederschrift().getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
        break;
      case GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
        getNiederschrift().getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
        break;
      case GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
        getNiederschrift().getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
        break;
      case ZURUECKNAHME_DES_WAHLVORCHLAGS_ABSTIMMUNGSERGEBNIS_DAFUER_COMPONENT_ID:
        getNiederschrift().getZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis().setDafuer(stringObject2Integer(wert));
        break;
      case ZURUECKNAHME_DES_WAHLVORCHLAGS_ABSTIMMUNGSERGEBNIS_DAGEGEN_COMPONENT_ID:
        getNiederschrift().getZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis().setDagegen(stringObject2Integer(wert));
        break;
      default:
        throw new UnsupportedOperationException(
            "Setzen des Wertes für die Komponente mit der ID '"
                + componentId
                + "' wird nicht unterstützt.");
    }
  }

  /**
   * The capture-type selector exists only in per-list mode, which also makes
   * isNiederschriftErfassen depend on it only there.
   */
  public boolean isArtDerErfassungRendered() {
    return aufstellungsversammlungKonfiguration.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen();
  }

  public boolean isOrtDerNiederschriftRendered() {
    return niederschriftKonfiguration.isOrtDerNiederschriftErfassen();
  }

  public boolean isDatumDerNiederschriftRendered() {
    return niederschriftKonfiguration.isDatumDerNiederschriftErfassen();
  }

  /**
   * The invitation panel is shown when at least one of its parts, the convening bodies or the
   * first invitation date, is shown.
   */
  public boolean isPnlEinladungRendered() {
    return isEinberufendeStellenRendered() || isEinladung1Rendered();
  }

  public boolean isPnlMehrfachnennungenRendered() {
    return isAntragAufMehrfachnennungenRendered();
  }

  /**
   * Shares the configuration flag with isAntragAufMehrfachnennungenRendered, so the field is
   * mandatory whenever it is visible.
   */
  public boolean isAntragAufMehrfachnennungenRequired() {
    return niederschriftKonfiguration.isAntragAufMehrfachnennungenErfassen();
  }

  public boolean isAntragAufMehrfachnennungenRendered() {
    return niederschriftKonfiguration.isAntragAufMehrfachnennungenErfassen();
  }

  public boolean isEinberufendeStellenRendered() {
    return niederschriftKonfiguration.isEinberufendeStellenErfassen();
  }

  public boolean isEinladung1Rendered() {
    return niederschriftKonfiguration.isDatumDerEinladungErfassen();
  }

  public boolean isFormDerEinladung1Rendered() {
    return niederschriftKonfiguration.isFormDerEinladungErfassen();
  }

  /**
   * All four conditions must hold: a joint assembly, a joint proposal, at least two political
   * groups, and a second group with a non-blank name. Example: with groups ["X", ""] the second
   * invitation stays hidden.
   */
  public boolean isEinladung2Rendered() {
    WvpBasisdaten basisdaten = getAnwenderDaten().getBasisdaten();
    return getNiederschrift().getGemeinsamerWahlvorschlagVersammlungArt().isGemeinsameVersammlung()
        && basisdaten.getWahlvorschlagArt().isGemeinsamerWahlvorschlag()
        && basisdaten.getPolitischeGruppen().size() > 1
        && StringUtils.isNotBlank(basisdaten.getPolitischeGruppen().get(1).getName());
  }

  /**
   * The form of the second invitation is shown only alongside that invitation and only when
   * invitation forms are recorded at all.
   */
  public boolean isFormDerEinladung2Rendered() {
    return isEinladung2Rendered() && isFormDerEinladung1Rendered();
  }

  /**
   * Same rule as isEinladung2Rendered, but for the third group at index 2, which needs at least
   * three groups.
   */
  public boolean isEinladung3Rendered() {
    WvpBasisdaten basisdaten = getAnwenderDaten().getBasisdaten();
    return getNiederschrift().getGemeinsamerWahlvorschlagVersammlungArt().isGemeinsameVersammlung()
        && basisdaten.getWahlvorschlagArt().isGemeinsamerWahlvorschlag()
        && basisdaten.getPolitischeGruppen().size() > 2
        && StringUtils.isNotBlank(basisdaten.getPolitischeGruppen().get(2).getName());
  }

  public boolean isFormDerEinladung3Rendered() {
    return isEinladung3Rendered() && isFormDerEinladung1Rendered();
  }

  /**
   * Fixed answers like this one are plain hooks: this class hard-codes them, and a subclass can
   * override them to change the form.
   */
  public boolean isArtDerVersammlungMehrfachauswahl() {
    return true;
  }

  public boolean isNameDesVersammlungsraumesRequired() {
    return true;
  }

  public boolean isAnschriftDesVersammlungsraumesDetailliertErfassen() {
    return niederschriftKonfiguration.isAnschriftDesVersammlungsraumesDetailliertErfassen();
  }

  public boolean isZweckDerVertreterversammlungMehrfachauswahl() {
    return false;
  }

  public boolean isAnzahlGeladeneRendered() {
    return false;
  }

  public boolean isAnzahlStimmberechtigterRendered() {
    return true;
  }

  public boolean isHinweisAnwesenheitslisteRendered() {
    return niederschriftKonfiguration.isHinweisAnwesenheitslisteRendered();
  }

  public boolean isAnzahlStimmberechtigterCustom1Rendered() {
    return false;
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom1_1Rendered() {
    return niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom1_1Rendered();
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom1_2Rendered() {
    return niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom1_2Rendered();
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom1_1Rendered() {
    return niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom1_1Rendered();
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom1_2Rendered() {
    return niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom1_2Rendered();
  }

  public boolean isAnzahlStimmberechtigterCustom2Rendered() {
    return false;
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom2_1Rendered() {
    return niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom2_1Rendered();
  }

  public boolean isAnzahlAngetretenerStimmberechtigterCustom2_2Rendered() {
    return niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom2_2Rendered();
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom2_1Rendered() {
    return niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom2_1Rendered();
  }

  public boolean isAnzahlGewaehlterStimmberechtigterCustom2_2Rendered() {
    return niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom2_2Rendered();
  }

  public boolean isEbeneDerVersammlungRendered() {
    return false;
  }

  public boolean isUhrzeitDerVersammlungRendered() {
    return true;
  }

  public boolean isEroeffnungsuhrzeitDerVersammlungRendered() {
    return niederschriftKonfiguration.isEroeffnungsuhrzeitDerVersammlungRendered();
  }

  public boolean isZweckDerVertreterversammlungRendered() {
    return false;
  }

  /**
   * isAnzahlStimmberechtigterRendered returns true here, so the panel is always shown unless that
   * method is overridden.
   */
  public boolean isPnlBeteiligteRendered() {
    return isAnzahlStimmberechtigterRendered() || isVersammlungsleiterRendered();
  }

  /**
   * Shown only when StatusErmittler says the assembly's participants are not recorded separately
   * and the configuration asks for this person. The signers below follow the same rule.
   */
  public boolean isVersammlungsleiterRendered() {
    return !statusErmittler.isAufstellungsversammlungBeteiligteErfassen()
        && niederschriftKonfiguration.isVersammlungsleiterErfassen();
  }

  public boolean isSchriftfuehrerRendered() {
    return !statusErmittler.isAufstellungsversammlungBeteiligteErfassen()
        && niederschriftKonfiguration.isSchriftfuehrerErfassen();
  }

  public boolean isMitunterzeichnerRendered() {
    return !statusErmittler.isAufstellungsversammlungBeteiligteErfassen()
        && niederschriftKonfiguration.isMitunterzeichnerErfassen();
  }

  public boolean isMitunterzeichner3Rendered() {
    return !statusErmittler.isAufstellungsversammlungBeteiligteErfassen()
        && niederschriftKonfiguration.isMitunterzeichner3Erfassen();
  }

  public boolean isMitunterzeichner4Rendered() {
    return !statusErmittler.isAufstellungsversammlungBeteiligteErfassen()
        && niederschriftKonfiguration.isMitunterzeichner4Erfassen();
  }

  public boolean isMitunterzeichner5Rendered() {
    return !statusErmittler.isAufstellungsversammlungBeteiligteErfassen()
        && niederschriftKonfiguration.isMitunterzeichner5Erfassen();
  }

  /**
   * The panel label carries a count: the number of assessment types, plus one when the period of
   * delegate elections is shown. Example: three types and a visible period give 4.
   */
  public String getLabelPnlFeststellungen() {
    int anzahlFeststellungen = getFeststellungsArten().size();
    if (isZeitraumVertreterwahlenRendered()) {
      anzahlFeststellungen++;
    }
    return getMessage("niederschrift.panel.feststellungen", anzahlFeststellungen);
  }

  /**
   * Requires the configuration flag and a Vertreterversammlung type, either as the single assembly
   * type or among the multiple-choice types.
   */
  public boolean isZeitraumVertreterwahlenRendered() {
    return niederschriftKonfiguration.isZeitraumVertreterwahlenErfassen() &&
        (getNiederschrift().
            getArtDerVersammlung().isVertreterversammlung() ||
            Arrays.stream(getNiederschrift().
                    getArtDerVersammlungMehrfach()).
            anyMatch(WvpArtDerVersammlung::isVertreterversammlung));
  }

  public boolean isFeststellungenArtenRendered() {
    return niederschriftKonfiguration.isFeststellungenArtenErfassen(isGemeinsamerWahlvorschlag());
  }

  public boolean isFeststellungenArtenLabelRendered() {
    return isZeitraumVertreterwahlenRendered();
  }

  public String getLabelFeststellungenArten() {
    return getMessage("niederschrift.label.feststellungen.arten");
  }

  /**
   * Required exactly when rendered, using the joint-proposal state the configuration check sees.
   */
  public boolean isFeststellungenArtenRequired() {
    return isFeststellungenArtenRendered();
  }

  /**
   * Uses the counted panel label, unless the dedicated assessment-type label is shown, which
   * happens when the period of delegate elections is rendered.
   */
  public String getFeststellungenArtenRequiredMessage() {
    String labelFeststellungen = getLabelPnlFeststellungen();
    if (isFeststellungenArtenLabelRendered()) {
      labelFeststellungen = getLabelFeststellungenArten();
    }
    return getMessage("jakarta.faces.component.UIInput.REQUIRED_detail", labelFeststellungen);
  }

  /**
   * When the group label is hidden, each item label gets the required-marker span appended, so
   * every option shows the asterisk itself.
   */
  public String getFeststellungArtItemLabel(WvpFeststellungArt item) {
    if (isFeststellungenArtenLabelRendered()) {
      return getMessage(item);
    } else {
      return getMessage(item) + "<span class=\"ui-outputlabel-rfi\">*</span>";
    }
  }

  public boolean isPnlWahlverfahrenRendered() {
    return true;
  }

  public boolean isBewerberBenennungRendered() {
    return false;
  }

  public boolean isWahlbestimmungRendered() {
    return niederschriftKonfiguration.isWahlbestimmungErfassen();
  }

  public boolean isWahlbestimmungMehrfachauswahl() {
    return false;
  }

  public boolean isWahlverfahrenVersammlungsbeschlussDetailsRendered() {
    return niederschriftKonfiguration.isWahlverfahrenVersammlungsbeschlussDetailsErfassen();
  }

  public boolean isWahlverfahrenEinzelnJaNeinRendered() {
    return isWahlbestimmungNachBeschluss();
  }

  /**
   * Read-only only when a fixed start position exists. getWahlverfahrenEinzelnJaNeinVonFixert
   * returns null here, so the field stays editable unless that method is overridden.
   */
  public boolean isWahlverfahrenEinzelnJaNeinVonReadonly() {
    return getWahlverfahrenEinzelnJaNeinVonFixert() != null;
  }

  public Integer getWahlverfahrenEinzelnJaNeinVonFixert() {
    return null;
  }

  public boolean isWahlverfahrenStimmvergabeRendered() {
    return isWahlbestimmungNachBeschluss();
  }

  public boolean isWahlverfahrenBlockwahlRendered() {
    return isWahlbestimmungNachBeschluss();
  }

  public boolean isWahlverfahrenBlockwahlStreichungArtRendered() {
    return isWahlverfahrenBlockwahlRendered();
  }

  public boolean isSeparatorWahlverfahrenFreieEingabeRendered() {
    return isWahlverfahrenFreieEingabeRendered();
  }

  public boolean isWahlverfahrenFreieEingabeRendered() {
    return isWahlbestimmungNachBeschluss();
  }

  /**
   * Free text becomes mandatory when the procedure is set by resolution and none of the three
   * structured procedures has data. Example: if only Blockwahl is filled in, free text is
   * optional.
   */
  public boolean isWahlverfahrenFreieEingabeRequired() {
    return isWahlbestimmungNachBeschluss()
        && getNiederschrift().getWahlverfahrenEinzelnJaNein().isBlank()
        && getNiederschrift().getWahlverfahrenStimmenvergabe().isBlank()
        && getNiederschrift().getWahlverfahrenBlockwahl().isBlank();
  }

  /**
   * True when the single-choice provision is a resolution, or when any entry in the
   * multiple-choice array is one.
   */
  public boolean isWahlbestimmungNachBeschluss() {
    return getNiederschrift().getWahlbestimmung().isBeschluss()
        || Arrays.stream(getNiederschrift().getWahlbestimmungMehrfach())
            .anyMatch(WvpWahlbestimmung::isBeschluss);
  }

  public boolean isWahlverfahrenAbstimmungergebnisRendered() {
    return niederschriftKonfiguration.isWahlverfahrenAbstimmungergebnisErfassen();
  }

  /**
   * Hidden when the configuration disables it. With a known election area, it follows whether that
   * area elects several candidates. Without user data or an area it defaults to shown.
   */
  public boolean isReihenfolgeBewerberRendered() {
    if (!niederschriftKonfiguration.isFestlegungReihenfolgeErfassen()) {
      return false;
    }

    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    if (anwenderDaten != null && anwenderDaten.getBasisdaten().getWahlgebiet() != null) {
      return anwenderDaten.getBasisdaten().getWahlgebiet().isWahlMitMehrerenBewerbern();
    }
    return true;
  }

  public boolean isEinzelnGemeinsamGewaehlteListenplaetzeImmerRendered() {
    return niederschriftKonfiguration.isEinzelnGemeinsamGewaehlteListenplaetzeImmerErfassen();
  }

  /**
   * Needs the configuration flag and an election with more than one substitute candidate, as
   * reported by wahlDAO.
   */
  public boolean isReihenfolgeErsatzbewerberRendered() {
    if (!niederschriftKonfiguration.isFestlegungReihenfolgeErfassen()) {
      return false;
    }
    return wahlDAO.isMitMehrerenErsatzbewerbern();
  }

  /**
   * Shown whenever no election exists yet. Otherwise it needs the candidate order to be shown and
   * the election to have substitute candidates.
   */
  public boolean isNachrueckverfahrenRendered() {
    final WvpWahl wahl = getWahl();
    if (wahl == null) {
      // Noch keine Wahl vorhanden
      return true;
    }
    return isReihenfolgeBewerberRendered() && wahlDAO.isMitErsatzbewerbern();
  }

  /**
   * True when FREITEXT is among the selected succession procedures, which reveals the free-text
   * field.
   */
  public boolean isNachrueckverfahrenFreitextRendered() {
    return Arrays.asList(getNiederschrift().getNachrueckverfahrenArt())
        .contains(WvpNachrueckverfahrenArt.FREITEXT);
  }

  public boolean isErhoehungAnzahlBewerberRendered() {
    return niederschriftKonfiguration.isErhoehungAnzahlBewerberArtErfassen();
  }

  /**
   * Separate assemblies for a joint proposal are allowed only when neither candidate order nor
   * substitute order is shown.
   */
  public boolean isGemeinsamerWahlvorschlagBeiGetrenntenAufstellungsversammlungenErlaubt() {
    return !isReihenfolgeBewerberRendered() && !isReihenfolgeErsatzbewerberRendered();
  }

  public boolean isGemeinsamerWahlvorschlagVersammlungArtRendered() {
    return isGemeinsamerWahlvorschlag()
        && isGemeinsamerWahlvorschlagBeiGetrenntenAufstellungsversammlungenErlaubt();
  }

  public boolean isGemeinsamerWahlvorschlag() {
    return getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag();
  }

  /**
   * The joint-proposal fields appear only when the assembly-type choice is shown and set to
   * separate assemblies.
   */
  public boolean isGemeinsamerWahlvorschlagRendered() {
    return isGemeinsamerWahlvorschlagVersammlungArtRendered()
        && getNiederschrift()
            .getGemeinsamerWahlvorschlagVersammlungArt()
            .isGetrennteVersammlungen();
  }

  /**
   * The candidate count comes from the assembly when StatusErmittler says candidates are recorded
   * there, and from the general candidate count otherwise. An order is mandatory only above one
   * candidate; with one candidate it is optional.
   */
  public boolean isReihenfolgeBewerberRequired() {
    int anzahlBewerber;
    if (statusErmittler.isAufstellungsversammlungBewerberErfassen()) {
      anzahlBewerber = statusErmittler.getAnzahlAufstellungsversammlungBewerber();
    } else {
      anzahlBewerber = statusErmittler.getAnzahlBewerber();
    }
    return anzahlBewerber > 1;
  }

  /**
   * Same source rule as isReihenfolgeBewerberRequired, but applied to substitute candidates.
   */
  public boolean isReihenfolgeErsatzbewerberRequired() {
    int anzahlErsatzbewerber;
    if (statusErmittler.isAufstellungsversammlungBewerberErfassen()) {
      anzahlErsatzbewerber = statusErmittler.getAnzahlAufstellungsversammlungErsatzbewerber();
    } else {
      anzahlErsatzbewerber = statusErmittler.getAnzahlErsatzbewerber();
    }
    return anzahlErsatzbewerber > 1;
  }

  /**
   * Requires more than one candidate and at least one substitute, taken from the same source.
   * Example: 3 candidates and 0 substitutes give false.
   */
  public boolean isNachrueckverfahrenRequired() {
    int anzahlBewerber;
    int anzahlErsatzbewerber;
    if (statusErmittler.isAufstellungsversammlungBewerberErfassen()) {
      anzahlBewerber = statusErmittler.getAnzahlAufstellungsversammlungBewerber();
      anzahlErsatzbewerber = statusErmittler.getAnzahlAufstellungsversammlungErsatzbewerber();
    } else {
      anzahlBewerber = statusErmittler.getAnzahlBewerber();
      anzahlErsatzbewerber = statusErmittler.getAnzahlErsatzbewerber();
    }
    return anzahlBewerber > 1 && anzahlErsatzbewerber > 0;
  }

  public boolean isZuruecknahmeRendered() {
    return niederschriftKonfiguration.isZuruecknahmeErfassen();
  }

  public boolean isEinwendungenRendered() {
    return niederschriftKonfiguration.isEinwendungenErfassen();
  }

  /**
   * Annex 2 for objections is tied to the objections section being shown.
   */
  public boolean isEinwendungenAnlage2Erfassen() {
    return isEinwendungenRendered();
  }

  public boolean isEinwendungenErsatzRendered() {
    return false;
  }

  public boolean isBestimmteTeilnehmerRendered() {
    return niederschriftKonfiguration.isBestimmteTeilnehmerErfassen();
  }

  public boolean isBestimmterTeilnehmer3Rendered() {
    return niederschriftKonfiguration.isBestimmterTeilnehmer3Erfassen();
  }

  public boolean isBestimmterTeilnehmer4Rendered() {
    return niederschriftKonfiguration.isBestimmterTeilnehmer4Erfassen();
  }

  public boolean isBemerkungenRendered() {
    return niederschriftKonfiguration.isBemerkungenErfassen();
  }

  public boolean isBemerkungenMehrzeilig() {
    return niederschriftKonfiguration.isBemerkungenMehrzeilig();
  }

  /**
   * Does nothing here. staatChanged still calls it first, before handling the country.
   */
  @Override
  public void anschriftChanged(AjaxBehaviorEvent event) {
    // Wird nicht benötigt.
  }

  /**
   * Reacts only to the venue postal-code component. Selections from any other address component
   * leave the venue address untouched.
   */
  @Override
  protected void handleSelectPostleitzahlGemeindeEntry(SelectEvent event) {
    if ((VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Postleitzahl").equals(getCurrentComponentId())) {
      aktualisierePostleitzahlUndOrt(getNiederschrift().getAnschriftDesVersammlungsraumes(), event);
    }
  }

  /**
   * Updates the venue address only when the event comes from the "versammlungsraumStaat"
   * component.
   */
  @Override
  public void staatChanged(AjaxBehaviorEvent event) {
    anschriftChanged(event);
    if ((VERSAMMLUNGSRAUM_COMPONENT_ID_PREFIX + "Staat").equals(getCurrentComponentId())) {
      aktualisiereStaat(getNiederschrift().getAnschriftDesVersammlungsraumes(), event);
    }
  }

  /**
   * No suggestions are offered for the venue street; the house number, suffix and district
   * completers below also return empty lists.
   */
  @Override
  protected List<AdresseEntry> completeStrasse(String query) {
    return Collections.emptyList();
  }

  @Override
  protected List<AdresseEntry> completeHausnummer(String query) {
    return Collections.emptyList();
  }

  @Override
  protected List<AdresseEntry> completeHausnummerzusatz(String query) {
    return Collections.emptyList();
  }

  @Override
  protected List<AdresseEntry> completeOrtsteil(String query) {
    return Collections.emptyList();
  }

  /**
   * Whether vote results are mandatory is decided by the validation helper from the current
   * minutes.
   */
  public boolean isAbstimmungsergebnisRequired() {
    return abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(getNiederschrift());
  }

  public String getLabelNamesDesVersammlungsraumes() {
    return getMessage("niederschrift.label.name.des.versammlungsraumes");
  }

  /**
   * Returns message keys rather than texts; the facelet resolves them for the input help.
   */
  public String getEingabehilfeTextMsgKeyArtDerVersammlung() {
    return "eingabehilfe.text.niederschrift.art.der.versammlung";
  }

  public String getEingabehilfeTextMsgKeyPanelWahlverfahren() {
    return "eingabehilfe.text.niederschrift.wahlverfahren";
  }

  public String getEingabehilfeTextMsgKeyPanelMehrfachnennungen() {
    return "eingabehilfe.text.niederschrift.mehrfachnennungen";
  }

  public String getLabelPnlEiwendungen() {
    return getMessage("niederschrift.panel.einwendungen");
  }

  /**
   * Runs after injection and prepares the area selection, but only when isGebietRendered is true,
   * which it is not in this class unless overridden. Multiple mode puts the assigned areas in the
   * target and the other selectable areas in the source. Example: selectable [A, B, C] with [B]
   * assigned gives source [A, C] and target [B]. Single mode selects the first assigned area, if
   * there is one.
   */
  @PostConstruct
  private void initListengebiete() {
    if (isGebietRendered()) {
      final List<WvpGebiet> zugeordneteGebiete =
          getAufstellungsversammlung(getAnwenderDaten()).bestimmeZugeordneteGebiete();
      if (isGebietMehrfachauswahl()) {
        listengebieteSelektiert = new DualListModel<>();
        final ArrayList<WvpGebiet> nichtzugeordneteGebiete =
            new ArrayList<>(getListengebieteAuswaehlbar());
        nichtzugeordneteGebiete.removeAll(zugeordneteGebiete);
        listengebieteSelektiert.setSource(nichtzugeordneteGebiete);
        listengebieteSelektiert.setTarget(zugeordneteGebiete);
      } else {
        zugeordneteGebiete.stream().findFirst().ifPresent(this::setListengebietSelektiert);
      }
    }
  }

  /**
   * Both area flags are false here, so the area logic in initListengebiete and in
   * aktualisiereNiederschriftInAnwenderDaten runs only in subclasses that override them.
   */
  public boolean isGebietRendered() {
    return false;
  }

  public boolean isGebietMehrfachauswahl() {
    return false;
  }

  public DualListModel<WvpGebiet> getListengebieteSelektiert() {
    return listengebieteSelektiert;
  }

  public void setListengebieteSelektiert(DualListModel<WvpGebiet> listengebieteSelektiert) {
    this.listengebieteSelektiert = listengebieteSelektiert;
  }

  public WvpGebiet getListengebietSelektiert() {
    return listengebietSelektiert;
  }

  public void setListengebietSelektiert(WvpGebiet listengebietSelektiert) {
    this.listengebietSelektiert = listengebietSelektiert;
  }

  /**
   * Computed once per view through the ermittleAuswaehlbareListengebiete hook.
   */
  public List<WvpGebiet> getListengebieteAuswaehlbar() {
    if (listengebieteAuswaehlbar == null) {
      listengebieteAuswaehlbar = ermittleAuswaehlbareListengebiete();
    }
    return listengebieteAuswaehlbar;
  }

  /**
   * By default every area of the election is selectable.
   */
  protected List<WvpGebiet> ermittleAuswaehlbareListengebiete() {
    return wahlDAO.getListengebiete();
  }

  /**
   * A null area gives an empty label instead of failing.
   */
  public String formatListengebietItemLabel(WvpGebiet listengebiet) {
    if (listengebiet == null) {
      return "";
    }
    return listengebiet.getName();
  }

  /**
   * Empty when no single area is selected. Otherwise it fills the hint message with the area's
   * label and the number of candidates the proposal has in that area.
   */
  public String getHinweisListengebiet() {
    final WvpGebiet listengebietSelektiert = getListengebietSelektiert();
    if (listengebietSelektiert == null) {
      return "";
    }
    final String labelListengebietSelektiert = formatListengebietItemLabel(listengebietSelektiert);
    final long anzahlBewerberInWahlvorschlagVonListengebietSelektiert =
        bestimmeAnzahlBewerberImWahlvorschlagImGebiet(listengebietSelektiert);
    return getMessage(
        "niederschrift.hinweis.gebiet",
        labelListengebietSelektiert,
        anzahlBewerberInWahlvorschlagVonListengebietSelektiert);
  }

  private long bestimmeAnzahlBewerberImWahlvorschlagImGebiet(WvpGebiet listengebietSelektiert) {
    return WvpAnwenderDatenUtil.bestimmeAnzahlBewerberImWahlvorschlagImGebiet(
        getAnwenderDaten(), listengebietSelektiert);
  }

  /**
   * Falls back to a message text when StatusErmittler reports no deadline or a blank one, so the
   * explanation always names something.
   */
  public String getErlauterungErhoehungAnzahlBewerber() {
    String abgabefrist = statusErmittler.bestimmeAbgabefrist();
    if (StringUtils.isBlank(abgabefrist)) {
      abgabefrist = getMessage("abgabefrist.nicht.gesetzt.ende");
    }
    return getMessage("niederschrift.erlaeuterung.erhoehung.anzahl.bewerber", abgabefrist);
  }

  /**
   * The warning text for a missing type of increase, followed by a period.
   */
  public String getErhoehungAnzahlBewerberArtRequiredMessage() {
    return getMessage(WvpWarnungDetail.ERHOEHUNG_ANZAHL_BEWERBER_ART_FEHLT) + ".";
  }

  /**
   * Returns the list selected in the session, or null when there is none.
   * getAufstellungsversammlung checks for that null case and calls redirectIfNecessary.
   */
  @Nullable
  protected WvpListe getActiveList() {
    return listenSessionStore.getListe();
  }
}
