/*
 * View-scoped PrimeFaces backing bean for the forms page. It decides which download panels are
 * shown and routes each download request through optional hint and completeness dialogs. It then
 * starts PDF generation through PdfDownloadProvider as a Future and tracks progress in a shared
 * monitor. A typical flow is: a *Herunterladen method records the pending form type in
 * downloadableFormTypeToConfirm and opens a dialog or clicks a hidden form button by client
 * script. A getFile* method then calls erzeugeDownload, and repeated poll calls turn the finished
 * Future into the StreamedContent returned by getStreamedContent. Direct downloads skip the Future
 * bookkeeping and return content in the same request.
 */
package de.quavatra.elect.wvp.presentation.formular;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.faces.FacesContextUtil;
import de.quavatra.elect.jee.faces.FacesMessageUtil;
import de.quavatra.elect.wvp.business.formular.boundary.PdfDownloadProvider;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.BewerberValidator;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;
import de.quavatra.elect.wvp.presentation.PlausisAnzeigenView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Function;

import org.primefaces.PrimeFaces;
import org.primefaces.model.StreamedContent;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View scope keeps the pending form type, the running Future, the finished download and the
 * monitor alive across the separate AJAX requests of one page visit; poll and cancelProgress
 * depend on that state surviving between requests.
 */
@ViewScoped
@Named(FormulareView.COMPONENT_NAME)
@View(viewId = FormulareView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class FormulareView extends AbstractAnwenderDatenView
    implements PlausisAnzeigenView, DownloadErzeugenProgressView {

  public static final String VIEW_ID = "/formular/formulare.xhtml";
  public static final String COMPONENT_NAME = "formulareView";

  private static final Logger LOG = LoggerFactory.getLogger(FormulareView.class);

  /**
   * Button ids are combined with FRM_COMPONENT_ID by clickButton into a jQuery selector, so each
   * value must match the id of a button inside that form on the page, or the script click matches
   * nothing.
   */
  private static final String BTN_WAHLVORSCHLAG_DOWNLOAD_ID = "btnWahlvorschlagDownload";
  private static final String BTN_NIEDERSCHRIFT_DOWNLOAD_ID = "btnNiederschriftDownload";
  private static final String BTN_ZUSTIMMUNGSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID =
      "btnZustimmungserklaerungFuerAlleDownload";
  private static final String BTN_UMZUGSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID =
      "btnUmzugserklaerungFuerAlleDownload";
  private static final String BTN_ABSICHTSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID =
      "btnAbsichtserklaerungFuerAlleDownload";
  private static final String BTN_WAEHLBARKEITSBESCHEINIGUNG_FUER_ALLE_DOWNLOAD_ID =
      "btnWaehlbarkeitsbescheinigungFuerAlleDownload";
  private static final String BTN_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_FUER_ALLE_DOWNLOAD_ID =
      "btnNichtvorliegenVonAusschlussgruendenFuerAlleDownload";
  private static final String BTN_EIDESSTATTLICHE_VERSICHERUNG_FUER_ALLE_DOWNLOAD_ID =
      "btnEidesstattlicheVersicherungFuerAlleDownload";
  private static final String BTN_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_FUER_ALLE_DOWNLOAD_ID =
      "btnEintragungInWaehlerverzeichnisFuerAlleDownload";
  /**
   * Id of the enclosing form; JSF prefixes child ids with it and a colon, which clickButton
   * escapes for jQuery.
   */
  private static final String FRM_COMPONENT_ID = "anwenderDatenEditForm";
  /**
   * Widget ids are used inside PF('...').show() scripts and must equal the widget variable names
   * of the dialogs on the page.
   */
  private static final String DLG_CONFIRM_DOWNLOAD_WAHLVORSCHLAG_ENTWURF_WIDGET_ID =
      "dlgConfirmDownloadWahlvorschlagEntwurfWgt";
  /**
   * Component id, not widget id: niederschriftHerunterladen uses it for an AJAX update of the
   * dialog before showing it through the matching widget id.
   */
  private static final String DLG_CONFIRM_DOWNLOAD_NIEDERSCHRIFT_COMPONENT_ID =
      "dlgConfirmDownloadNiederschrift";
  private static final String DLG_CONFIRM_DOWNLOAD_NIEDERSCHRIFT_WIDGET_ID =
      "dlgConfirmDownloadNiederschriftWgt";
  private static final String DLG_CONFIRM_DOWNLOAD_UNVOLLSTAENDIG_WIDGET_ID =
      "dlgConfirmDownloadUnvollstaendigWgt";
  private static final String DLG_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_WIDGET_ID =
      "dlgConfirmDownloadZustimmungserklaerungWgt";
  private static final String DLG_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_WIDGET_ID =
      "dlgConfirmDownloadWaehlbarkeitsbescheinigungWgt";
  private static final String
      DLG_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_WIDGET_ID =
          "dlgConfirmDownloadNichtvorliegenVonAusschlussgruendenWgt";
  private static final String DLG_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_WIDGET_ID =
      "dlgConfirmDownloadEidesstattlicheVersicherungWgt";
  private static final String DLG_CONFIRM_DOWNLOAD_ABSICHTSERKLAERRUNG_WIDGET_ID =
      "dlgConfirmDownloadAbsichtserklaerungWgt";
  private static final String DLG_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_WIDGET_ID =
      "dlgConfirmDownloadEintragungInWaehlerverzeichnisWgt";
  /**
   * Placeholder in the draft-hint message that getWahlvorschlagEntwurfDialogMessage replaces; it
   * is passed to replaceAll as a regex, and it holds no regex metacharacters, so it matches
   * literally.
   */
  private static final String URL_TO_ABGABE = "##URL_TO_ABGABE##";

  /**
   * Injected services are transient so they are left out when the view-scoped bean is serialized.
   */
  @Inject protected transient BewerberValidator bewerberValidator;

  @Inject protected transient PdfDownloadProvider formularProvider;

  @Inject private transient PlausibilitaetsPruefer plausibilitaetsPruefer;

  @Inject protected transient StatusErmittler statusErmittler;

  @Inject private transient WvpKonfiguration wvpKonfiguration;

  /**
   * Warning lists are loaded lazily by the getWarnungMessages* methods; null means not loaded yet,
   * and once set a list is kept for the rest of the view's life.
   */
  private List<String> statusDetailsBasisdaten;
  protected List<String> statusDetailsBewerber;
  private List<String> statusDetailsVertrauenspersonen;
  private List<String> statusDetailsAufstellungsversammlungBeteiligte;
  private List<String> statusDetailsNiederschrift;

  /**
   * Comma-separated indices of the open warning sections, exposed through
   * getActiveIndex/setActiveIndex; the default opens indices 0 through 4.
   */
  private String activeIndex = "0,1,2,3,4";

  /**
   * Remembers which form the user asked for between the request that opens a confirmation dialog
   * and the later request that confirms it; saveHinweisEinstellungenAndConfirmFormularDownload
   * switches on it.
   */
  protected FormularDownloadTyp downloadableFormTypeToConfirm;

  /**
   * One monitor per view instance; erzeugeDownload resets it for each new download instead of
   * creating a new one, so the progress dialog can keep binding to the same object.
   */
  private final DownloadErzeugenProgressMonitor downloadErzeugenProgressMonitor =
      new DownloadErzeugenProgressMonitor();
  /**
   * Volatile because consecutive requests for the same view may run on different threads; a
   * non-null value means a finished download is ready to stream.
   */
  private volatile StreamedContent downloadErzeugenResult;
  /**
   * Non-null exactly while a generation is tracked: set in erzeugeDownload, cleared in poll once
   * done, and cleared on failure or cancel.
   */
  private volatile Future<DownloadErzeugenResult> downloadErzeugenFuture;

  @Override
  protected @Nullable String checkPreCondition() {
    return null;
  }

  @Override
  protected String getViewId() {
    return VIEW_ID;
  }

  @Override
  protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
    DefaultMenuItem formulareItem = new DefaultMenuItem();
    formulareItem.setValue(getMessages().getMessageForMessageKey("formulare.page.title"));
    formulareItem.setUrl("#");
    formulareItem.setEscape(false);

    breadcrumbsModel.getElements().add(formulareItem);
  }

  /**
   * The panel flags below are constant for this view, and public non-final methods, so a subclass
   * can switch panels on or off by overriding a single method.
   */
  public boolean isAusgefuelltePdfFormularePanelRendered() {
    return true;
  }

  /**
   * With assemblies recorded per proposal, a single assembly with at least one list that is not
   * marked "do not record" is enough; e.g. assembly A with lists but marked "do not record" and
   * assembly B without lists gives false, while an assembly with lists and a null recording mode
   * gives true. Otherwise the global recording mode decides, and that getter must return a
   * non-null value.
   */
  public boolean isNiederschriftPanelRendered() {
    if (statusErmittler.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
      // Die Niederschrift wird nur angezeigt, wenn mindestens eine Aufstellungsversammlung
      // Listen hat und nicht als "nicht erfassen" gekennzeichnet ist.
      return getAnwenderDaten().getAufstellungsversammlungen().stream()
          .anyMatch(
              aufstellungsversammlung ->
                  !aufstellungsversammlung.getListen().isEmpty()
                      && (aufstellungsversammlung.getErfassungArt() == null
                          || !aufstellungsversammlung.getErfassungArt().isNichtErfassen()));
    }

    // Sonst wird die Niederschrift nur bei "nicht erfassen" nicht angezeigt.
    return !getAnwenderDaten().getAufstellungsversammlungErfassungArt().isNichtErfassen();
  }

  public boolean isVollmachtPanelRendered() {
    return false;
  }

  public boolean isAnwesenheitslistePanelRendered() {
    return false;
  }

  public boolean isEinzelunterstuetzerunterschriftPanelRendered() {
    return false;
  }

  public boolean isUnterstuetzerunterschriftenPanelRendered() {
    return false;
  }

  public boolean isWaehlbarkeitsbescheinigungPanelRendered() {
    return true;
  }

  public boolean isZustimmungserklaerungPanelRendered() {
    return true;
  }

  public boolean isUmzugserklaerungPanelRendered() {
    return false;
  }

  public boolean isNichtVorliegenVonAusschlussgruendenPanelRendered() {
    return false;
  }

  /**
   * Direct-download flags that delegate to their base flag follow any override of that base flag,
   * so both panels appear or disappear together.
   */
  public boolean isNichtVorliegenVonAusschlussgruendenDirektPanelRendered() {
    return isNichtVorliegenVonAusschlussgruendenPanelRendered();
  }

  public boolean isEidesstattlicheVersicherungPanelRendered() {
    return false;
  }

  public boolean isAbsichtserklaerungPanelRendered() {
    return false;
  }

  public boolean isAbsichtserklaerungDirektPanelRendered() {
    return isAbsichtserklaerungPanelRendered();
  }

  /** Download der finalisierten Daten als ein Archiv: im deutschen Portal nicht angeboten. */
  public boolean isFinalisierteDatenDownloadPanelRendered() {
    return false;
  }

  public boolean isEintragungInWaehlerverzeichnisPanelRendered() {
    return false;
  }

  /**
   * Enables the section of blank direct-download forms as a whole, while each individual direct
   * panel below still has its own flag.
   */
  public boolean isDirektPanelsRendered() {
    return true;
  }

  public boolean isWahlvorschlagDirektPanelRendered() {
    return false;
  }

  public boolean isWahlvorschlagBeiblattDirektPanelRendered() {
    return false;
  }

  public boolean isNiederschriftDirektPanelRendered() {
    return false;
  }

  public boolean isNiederschriftBeiblattDirektPanelRendered() {
    return false;
  }

  public boolean isNiederschriftEidesstattlicheVersicherungDirektPanelRendered() {
    return false;
  }

  public boolean isEinzelunterstuetzerunterschriftDirektPanelRendered() {
    return isEinzelunterstuetzerunterschriftPanelRendered();
  }

  public boolean isUnterstuetzerunterschriftenDirektPanelRendered() {
    return isUnterstuetzerunterschriftenPanelRendered();
  }

  public boolean isEidesstattlicheVersicherungDirektPanelRendered() {
    return isEidesstattlicheVersicherungPanelRendered();
  }

  public boolean isEintragungInWaehlerverzeichnisDirektPanelRendered() {
    return isEintragungInWaehlerverzeichnisPanelRendered();
  }

  /**
   * The custom card stays hidden; its header getter returns an empty string accordingly.
   */
  public boolean isCustomCardRendered() {
    return false;
  }

  /* Methoden zum Binden der UI-Elemente mit dem UseCase */

  public String getFrmComponentId() {
    return FRM_COMPONENT_ID;
  }

  public String getBtnWahlvorschlagDownloadId() {
    return BTN_WAHLVORSCHLAG_DOWNLOAD_ID;
  }

  public String getBtnNiederschriftDownloadId() {
    return BTN_NIEDERSCHRIFT_DOWNLOAD_ID;
  }

  public String getBtnZustimmungserklaerungFuerAlleDownloadId() {
    return BTN_ZUSTIMMUNGSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID;
  }

  public String getBtnUmzugserklaerungFuerAlleDownloadId() {
    return BTN_UMZUGSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID;
  }

  public String getBtnAbsichtserklaerungFuerAlleDownloadId() {
    return BTN_ABSICHTSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID;
  }

  public String getBtnWaehlbarkeitsbescheinigungFuerAlleDownloadId() {
    return BTN_WAEHLBARKEITSBESCHEINIGUNG_FUER_ALLE_DOWNLOAD_ID;
  }

  public String getBtnNichtvorliegenVonAusschlussgruendenFuerAlleDownloadId() {
    return BTN_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_FUER_ALLE_DOWNLOAD_ID;
  }

  public String getBtnEidesstattlicheVersicherungFuerAlleDownloadId() {
    return BTN_EIDESSTATTLICHE_VERSICHERUNG_FUER_ALLE_DOWNLOAD_ID;
  }

  public String getBtnEintragungInWaehlerverzeichnisFuerAlleDownloadId() {
    return BTN_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_FUER_ALLE_DOWNLOAD_ID;
  }

  public String getDlgConfirmDownloadWahlvorschlagEntwurfWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_WAHLVORSCHLAG_ENTWURF_WIDGET_ID;
  }

  public String getDlgConfirmDownloadNiederschriftComponentId() {
    return DLG_CONFIRM_DOWNLOAD_NIEDERSCHRIFT_COMPONENT_ID;
  }

  public String getDlgConfirmDownloadNiederschriftWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_NIEDERSCHRIFT_WIDGET_ID;
  }

  public String getDlgConfirmDownloadUnvollstaendigWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_UNVOLLSTAENDIG_WIDGET_ID;
  }

  public String getDlgConfirmDownloadZustimmungserklaerungWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_WIDGET_ID;
  }

  public String getDlgConfirmDownloadWaehlbarkeitsbescheinigungWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_WIDGET_ID;
  }

  public String getDlgConfirmDownloadNichtvorliegenVonAusschlussgruendenWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_WIDGET_ID;
  }

  public String getDlgConfirmDownloadEidesstattlicheVersicherungWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_WIDGET_ID;
  }

  public String getDlgConfirmDownloadAbsichtserklaerungWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_ABSICHTSERKLAERRUNG_WIDGET_ID;
  }

  public String getDlgConfirmDownloadEintragungInWaehlerverzeichnisWidgetId() {
    return DLG_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_WIDGET_ID;
  }

  /**
   * Only drops the references, so isDownloadErzeugungLaeuft and isDownloadBereit both become
   * false; it does not cancel a Future that is still running.
   */
  private void resetDownloadErzeugen() {
    downloadErzeugenResult = null;
    downloadErzeugenFuture = null;
  }

  @Override
  public boolean isDownloadErzeugungLaeuft() {
    // A Future that has already finished but has not been picked up by poll still counts as
    // running until poll clears it.
    return downloadErzeugenFuture != null;
  }

  @Override
  public DownloadErzeugenProgressMonitor getDownloadErzeugenProgressMonitor() {
    return downloadErzeugenProgressMonitor;
  }

  @Override
  public boolean isDownloadBereit() {
    return downloadErzeugenResult != null;
  }

  /** Fragt den Stand der asynchronen Download-Erzeugung ab. */
  @Override
  public void poll() {
    // Nothing happens when no Future is tracked, so stray polls after completion or cancel are
    // harmless no-ops.
    if (isDownloadErzeugungLaeuft()) {
      if (downloadErzeugenFuture.isCancelled()) {
        // A cancelled Future is handled as a failure without a cause, which shows the abort
        // message and reloads the view.
        onDokumentGenerierenFailed(null);
      } else if (downloadErzeugenFuture.isDone()) {
        // The Future is done at this point, so get() returns at once instead of blocking the
        // polling request.
        try {
          DownloadErzeugenResult result = downloadErzeugenFuture.get();
          // The download is stored before the Future is cleared; on the failure path
          // onDokumentGenerierenFailed resets both fields again, so only a successful result stays
          // available.
          downloadErzeugenResult = result.getDownload();
          // Clearing the Future makes later polls do nothing, which guarantees the success or
          // failure handling runs once per download.
          downloadErzeugenFuture = null;

          if (result.hasException()) {
            onDokumentGenerierenFailed(result.getException());
          } else {
            onDokumentGenerierenSuccess();
          }

        } catch (Exception ex) {
          onDokumentGenerierenFailed(ex);
        }
      }
    }
  }

  /**
   * A null throwable means the generation was cancelled: the user gets an error message and the
   * current view is reloaded. With a throwable the error is logged and only the monitor shows the
   * exception message, so the progress dialog stays open with that text.
   */
  private void onDokumentGenerierenFailed(@Nullable Throwable throwable) {
    resetDownloadErzeugen();
    if (throwable == null) {
      downloadErzeugenProgressMonitor.error(getMessage("formulare.progress.abgebrochen"));
      FacesMessageUtil.addErrorMessage("formulare.progress.abgebrochen");
      FacesContextUtil.redirectToView(FacesContextUtil.getCurrentViewId());
    } else {
      LOG.error(getMessage("formulare.progress.abgebrochen"), throwable);
      downloadErzeugenProgressMonitor.error(getMessage("formulare.progress.abgebrochen.exception"));
    }
  }

  /**
   * Order matters: the monitor is marked done, then the hidden download button of the progress
   * dialog form is clicked, then the progress dialog is hidden; the scripts are queued in this
   * order and run on the client after the response.
   */
  private void onDokumentGenerierenSuccess() {
    downloadErzeugenProgressMonitor.done(getMessage("formulare.progress.beendet"));
    clickButton(getFrmProgressDialogComponentId(), getBtnDownloadComponentId());
    PrimeFaces.current().executeScript("PF('" + getDlgProgressWidgetId() + "').hide();");
  }

  @Override
  public boolean isBtnCancelRendered() {
    return true;
  }

  @Override
  public void cancelProgress() {
    if (isDownloadErzeugungLaeuft()) {
      downloadErzeugenProgressMonitor.getCancelRequested().set(true);
      downloadErzeugenProgressMonitor.progress(getMessage("formulare.progress.abgebrochen"));
      downloadErzeugenFuture.cancel(false);
      addInfoMessage("formulare.progress.abgebrochen");
    }

    resetDownloadErzeugen();
    FacesContextUtil.redirectToView(FacesContextUtil.getCurrentViewId());
  }

  @Override
  public StreamedContent getStreamedContent() {
    return downloadErzeugenResult;
  }

  /**
   * The type is stored before any dialog opens so the later confirm request knows which form was
   * meant. A draft (not finalized) Wahlvorschlag whose hint is relevant goes through the draft
   * dialog; otherwise the download button is clicked at once.
   */
  public void wahlvorschlagHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.WAHLVORSCHLAG;
    if (isWahlvorschlagEntwurf() && isHinweisWahlvorschlagEntwurfRelevant()) {
      openConfirmDownloadWahlvorschlagEntwurfDialog();
    } else {
      confirmDownloadWahlvorschlagDialog();
    }
  }

  /**
   * Sets the type again because the draft dialog may call this method directly in a new request.
   */
  public void confirmDownloadWahlvorschlagDialog() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.WAHLVORSCHLAG;
    clickButton(BTN_WAHLVORSCHLAG_DOWNLOAD_ID);
  }

  /**
   * When the Niederschrift is recorded, the plausibility check runs and the data are saved before
   * isWarnungVorhanden is consulted. The warning dialog appears only if the Niederschrift is
   * recorded, hints are not switched off and a warning exists; otherwise the download starts
   * directly.
   */
  public void niederschriftHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.NIEDERSCHRIFT;
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    boolean isNiederschriftErfassen = anwenderDaten.getAufstellungsversammlungErfassungArt().isErfassen();
    if (isNiederschriftErfassen) {
      plausibilitaetsPruefer.pruefeNiederschriftRelevanteBereiche(anwenderDaten);
      saveAnwenderDaten();
    }
    if (isNiederschriftErfassen
        && !isNotShowHinweisNiederschriftWarnungen()
        && isWarnungVorhanden()) {
      // The dialog content is updated by AJAX before it is shown.
      PrimeFaces.current().ajax().update(DLG_CONFIRM_DOWNLOAD_NIEDERSCHRIFT_COMPONENT_ID);
      PrimeFaces.current().executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_NIEDERSCHRIFT_WIDGET_ID + "').show();");
    } else {
      clickButton(BTN_NIEDERSCHRIFT_DOWNLOAD_ID);
    }
  }

  /**
   * Two-stage check: first a hint about data to add later, unless the user switched that hint off;
   * then the completeness check in the confirm method. E.g. hint shown → user confirms → one
   * candidate invalid → incomplete dialog.
   */
  public void zustimmungserklaerungFuerAlleHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.ZUSTIMMUNGSERKLAERUNG_ALLE;
    if (isNotShowHinweisDatenNachtragenZustimmungserklaerung()) {
      confirmDownloadZustimmungserklaerungDialog();
    } else {
      openConfirmDownloadZustimmungserklaerungDialog();
    }
  }

  /**
   * Stores the hint settings the user chose in the dialog before continuing with the completeness
   * step.
   */
  public void saveHinweisEinstellungenAndConfirmDownloadZustimmungserklaerungDialog() {
    saveHinweisEinstellungen();
    confirmDownloadZustimmungserklaerungDialog();
  }

  public void confirmDownloadZustimmungserklaerungDialog() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.ZUSTIMMUNGSERKLAERUNG_ALLE;
    // The completeness check is skipped when missing-data hints are switched off; otherwise every
    // relevant candidate must validate without messages, else the incomplete dialog opens instead
    // of the download.
    if (isNotShowHinweisFormularDatenFehlen() || isAlleBewerberValidFuerZustimmungserklaerung()) {
      clickButton(BTN_ZUSTIMMUNGSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID);
    } else {
      openConfirmDownloadUnvollstaendigDialog();
    }
  }

  /**
   * Only candidates for which the validator deems this form relevant are checked, and the loop
   * stops at the first one with messages. Example: three candidates, the second not relevant, the
   * third with one message → false; an empty candidate list → true.
   */
  private boolean isAlleBewerberValidFuerZustimmungserklaerung() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
      if (bewerberValidator.isValidiereZustimmungserklaerungVorhanden(bewerber, anwenderDaten)) {
        if (!bewerberValidator.validateFuerZustimmungserklaerung(bewerber, anwenderDaten).isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Same two-stage flow as the Zustimmungserklaerung: hint dialog unless switched off, then
   * completeness check in the confirm method.
   */
  public void waehlbarkeitsbescheinigungFuerAlleHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.WAEHLBARKEITSBESCHEINIGUNG_ALLE;
    if (isNotShowHinweisDatenNachtragenWaehlbarkeitsbescheinigung()) {
      confirmDownloadWaehlbarkeitsbescheinigungDialog();
    } else {
      openConfirmDownloadWaehlbarkeitsbescheinigungDialog();
    }
  }

  /**
   * Persists the dialog's hint settings, then runs the completeness step for the
   * Waehlbarkeitsbescheinigung.
   */
  public void saveHinweisEinstellungenAndConfirmDownloadWaehlbarkeitsbescheinigungDialog() {
    saveHinweisEinstellungen();
    confirmDownloadWaehlbarkeitsbescheinigungDialog();
  }

  /**
   * Passes straight to the button click when missing-data hints are off or all relevant candidates
   * validate cleanly.
   */
  public void confirmDownloadWaehlbarkeitsbescheinigungDialog() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.WAEHLBARKEITSBESCHEINIGUNG_ALLE;
    if (isNotShowHinweisFormularDatenFehlen() || isAlleBewerberValidFuerWaehlbarkeitsbescheinigung()) {
      clickButton(BTN_WAEHLBARKEITSBESCHEINIGUNG_FUER_ALLE_DOWNLOAD_ID);
    } else {
      openConfirmDownloadUnvollstaendigDialog();
    }
  }

  /**
   * Protected so subclasses can reuse it; returns true for an empty candidate list and false at
   * the first relevant candidate with validation messages.
   */
  protected boolean isAlleBewerberValidFuerWaehlbarkeitsbescheinigung() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
      if (bewerberValidator.isValidiereWaehlbarkeitsbescheinigungVorhanden(bewerber, anwenderDaten)) {
        if (!bewerberValidator.validateFuerWaehlbarkeitsbescheinigung(bewerber, anwenderDaten)
            .isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Same hint-then-completeness flow for the Nichtvorliegen von Ausschlussgruenden form.
   */
  public void nichtvorliegenVonAusschlussgruendenFuerAlleHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ALLE;
    if (isNotShowHinweisDatenNachtragenNichtvorliegenVonAusschlussgruenden()) {
      confirmDownloadNichtvorliegenVonAusschlussgruendenDialog();
    } else {
      openConfirmDownloadNichtvorliegenVonAusschlussgruendenDialog();
    }
  }

  public void saveHinweisEinstellungenAndConfirmDownloadNichtvorliegenVonAusschlussgruendenDialog() {
    saveHinweisEinstellungen();
    confirmDownloadNichtvorliegenVonAusschlussgruendenDialog();
  }

  /**
   * The type is set again because the dialog can call this method on its own in a later request.
   */
  public void confirmDownloadNichtvorliegenVonAusschlussgruendenDialog() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ALLE;
    if (isNotShowHinweisFormularDatenFehlen()
        || isAlleBewerberValidFuerNichtvorliegenVonAusschlussgruenden()) {
      clickButton(BTN_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_FUER_ALLE_DOWNLOAD_ID);
    } else {
      openConfirmDownloadUnvollstaendigDialog();
    }
  }

  /**
   * Candidates whose validator says the form is not relevant are skipped entirely, so they never
   * block the download.
   */
  protected boolean isAlleBewerberValidFuerNichtvorliegenVonAusschlussgruenden() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
      if (bewerberValidator.isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(bewerber, anwenderDaten)) {
        if (!bewerberValidator.validateFuerNichtvorliegenVonAusschlussgruenden(bewerber, anwenderDaten)
            .isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Same hint-then-completeness flow for the Eidesstattliche Versicherung.
   */
  public void eidesstattlicheVersicherungFuerAlleHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.EIDESSTATTLICHE_VERSICHERUNG_ALLE;
    if (isNotShowHinweisDatenNachtragenEidesstattlicheVersicherung()) {
      confirmDownloadEidesstattlicheVersicherungDialog();
    } else {
      openConfirmDownloadEidesstattlicheVersicherungDialog();
    }
  }

  public void saveHinweisEinstellungenAndConfirmDownloadEidesstattlicheVersicherungDialog() {
    saveHinweisEinstellungen();
    confirmDownloadEidesstattlicheVersicherungDialog();
  }

  /**
   * Either missing-data hints are off or every relevant candidate validates without messages;
   * otherwise the incomplete dialog opens.
   */
  public void confirmDownloadEidesstattlicheVersicherungDialog() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.EIDESSTATTLICHE_VERSICHERUNG_ALLE;
    if (isNotShowHinweisFormularDatenFehlen() || isAlleBewerberValidFuerEidesstattlicheVersicherung()) {
      clickButton(BTN_EIDESSTATTLICHE_VERSICHERUNG_FUER_ALLE_DOWNLOAD_ID);
    } else {
      openConfirmDownloadUnvollstaendigDialog();
    }
  }

  /**
   * Stops at the first relevant candidate with messages; with no candidates it returns true.
   */
  private boolean isAlleBewerberValidFuerEidesstattlicheVersicherung() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
      if (bewerberValidator.isValidiereEidesstattlicheVersicherungVorhanden(bewerber, anwenderDaten)) {
        if (!bewerberValidator
            .validateFuerEidesstattlicheVersicherung(bewerber, anwenderDaten)
            .isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Has no hint dialog: only the completeness check decides between clicking the download button
   * and opening the incomplete dialog.
   */
  public void umzugserklaerungFuerAlleHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.UMZUGSERKLAERUNG_ALLE;
    if (isNotShowHinweisFormularDatenFehlen() || isAlleBewerberValidFuerUmzugserklaerung()) {
      clickButton(BTN_UMZUGSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID);
    } else {
      openConfirmDownloadUnvollstaendigDialog();
    }
  }

  /**
   * Checks only candidates for which the Umzugserklaerung is relevant; one with messages makes the
   * result false.
   */
  private boolean isAlleBewerberValidFuerUmzugserklaerung() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
      if (bewerberValidator.isValidiereUmzugserklaerungVorhanden(bewerber, anwenderDaten)) {
        if (!bewerberValidator.validateFuerUmzugserklaerung(bewerber, anwenderDaten).isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Same hint-then-completeness flow for the Absichtserklaerung.
   */
  public void absichtserklaerungFuerAlleHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.ABSICHTSERKLAERUNG_ALLE;
    if (isNotShowHinweisDatenNachtragenAbsichtserklaerung()) {
      confirmDownloadAbsichtserklaerungDialog();
    } else {
      openConfirmDownloadAbsichtserklaerungDialog();
    }
  }

  public void saveHinweisEinstellungenAndConfirmDownloadAbsichtserklaerungDialog() {
    saveHinweisEinstellungen();
    confirmDownloadAbsichtserklaerungDialog();
  }

  /**
   * The type is stored again so a direct call from the dialog still has it.
   */
  public void confirmDownloadAbsichtserklaerungDialog() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.ABSICHTSERKLAERUNG_ALLE;
    if (isNotShowHinweisFormularDatenFehlen() || isAlleBewerberValidFuerAbsichtserklaerung()) {
      clickButton(BTN_ABSICHTSERKLAERUNG_FUER_ALLE_DOWNLOAD_ID);
    } else {
      openConfirmDownloadUnvollstaendigDialog();
    }
  }

  /**
   * Returns false as soon as one relevant candidate has validation messages.
   */
  private boolean isAlleBewerberValidFuerAbsichtserklaerung() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
      if (bewerberValidator.isValidiereAbsichtserklaerungVorhanden(bewerber, anwenderDaten)) {
        if (!bewerberValidator.validateFuerAbsichtserklaerung(bewerber, anwenderDaten).isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * The order is reversed here: completeness is checked first and, if incomplete, only the
   * incomplete dialog opens; the hint dialog is considered only when the data pass or missing-data
   * hints are off.
   */
  public void eintragungInWaehlerverzeichnisFuerAlleHerunterladen() {
    downloadableFormTypeToConfirm = FormularDownloadTyp.EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ALLE;
    if (!isNotShowHinweisFormularDatenFehlen() && !isAlleBewerberValidFuerEintragungInWaehlerverzeichnis()) {
      openConfirmDownloadUnvollstaendigDialog();
    } else {
      if (isNotShowHinweisDatenNachtragenEintragungInWaehlerverzeichnis()) {
        clickButton(BTN_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_FUER_ALLE_DOWNLOAD_ID);
      } else {
        openConfirmDownloadEintragungInWaehlerverzeichnisDialog();
      }
    }
  }

  /**
   * Candidates for which the form is not relevant are skipped; the first relevant candidate with
   * messages returns false.
   */
  private boolean isAlleBewerberValidFuerEintragungInWaehlerverzeichnis() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
      if (bewerberValidator.isValidiereEintragungInWaehlerverzeichnisVorhanden(bewerber, anwenderDaten)) {
        if (!bewerberValidator
            .validateFuerEintragungInWaehlerzeichnis(bewerber, anwenderDaten)
            .isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * In offline mode with finalized data, the last final data set without the address book is
   * loaded instead of the current data, so the forms reflect the finalized state. The per-list
   * flags are computed from the same data set that goes into the context.
   */
  protected BuildContext createBuildContext() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    if (wvpKonfiguration.isOfflineModeAktiviert() && anwenderDaten.getFinalisierenStatus().isFinalisiert()) {
      anwenderDaten = anwenderDatenDAO.getLetzteFinaleAnwenderDatenOhneAdressbuch();
    }

    WvpWahl wahl = getWahl();
    BuildContext buildContext =
        new BuildContext(getCustomer(), anwenderDaten, wahl, isDirektwahlvorschlag());
    buildContext.setVertrauenspersonenAnListeErfasst(
        wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen());
    buildContext.setAngabenZuAnlagenAnListeErfasst(
        wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, wahl));
    return buildContext;
  }

  /**
   * Uses a progress size of 1 for downloads that report no size of their own.
   */
  protected void erzeugeDownload(
      Function<BuildContext, Future<DownloadErzeugenResult>> downloadErzeugenFunction) {
    erzeugeDownload(downloadErzeugenFunction, buildContext -> 1);
  }

  protected void erzeugeDownload(
      Function<BuildContext, Future<DownloadErzeugenResult>> downloadErzeugenFunction,
      Function<BuildContext, Integer> progressSizeFunction) {
    // Resets first so a leftover result from an earlier download is never streamed. The size is
    // computed from the context before the monitor is reset with it; the Future is started only
    // after the monitor is prepared, so it starts from a fresh state.
    resetDownloadErzeugen();
    BuildContext buildContext = createBuildContext().withProgressMonitor(downloadErzeugenProgressMonitor);
    Integer progressSize = progressSizeFunction.apply(buildContext);
    downloadErzeugenProgressMonitor.reset(progressSize);
    downloadErzeugenProgressMonitor.progress(getMessage("formulare.progress.starten"));
    downloadErzeugenFuture = downloadErzeugenFunction.apply(buildContext);
    // Showing the progress dialog is what leads to poll being called until the Future is done.
    PrimeFaces.current().executeScript("PF('" + getDlgProgressWidgetId() + "').show();");
  }

  /**
   * Blocks the request on get() until the content is built; no progress monitor is attached.
   * Interruption and execution failures are logged and rethrown as ElectCommonException.
   */
  protected StreamedContent erzeugeDirektDownload(
      Function<BuildContext, Future<DownloadErzeugenResult>> downloadErzeugenFunction) {
    Future<DownloadErzeugenResult> direktDownloadFuture =
        downloadErzeugenFunction.apply(createBuildContext());
    try {
      return direktDownloadFuture.get().getDownload();
    } catch (InterruptedException | ExecutionException e) {
      LOG.error(e.getLocalizedMessage(), e);
      throw new ElectCommonException(e.getLocalizedMessage(), e);
    }
  }

  /**
   * The final printout is the same download as the Wahlvorschlag.
   */
  public void getFileFinalausdruck() {
    getFileWahlvorschlag();
  }

  public void getFileWahlvorschlag() {
    // The download status is updated before generation starts, so the flag is set even if the
    // generation later fails.
    aktualisiereStatusFinalesFormularHeruntergeladen();
    erzeugeDownload(
        buildContext -> formularProvider.getWahlvorschlagDownload(buildContext),
        buildContext -> formularProvider.getWahlvorschlagProgressSize(buildContext));
  }

  public void getFileNiederschrift() {
    erzeugeDownload(
        buildContext -> formularProvider.getNiederschriftDownload(buildContext, true),
        buildContext -> formularProvider.getNiederschriftProgressSize(buildContext)
    );
  }

  public void getFileAnwesenheitsliste() {
    erzeugeDownload(
            buildContext -> formularProvider.getAnwesenheitslisteDownload(buildContext, true),
            buildContext -> formularProvider.getAnwesenheitslisteProgressSize(buildContext));
  }

  public void getFileVollmacht() {
    erzeugeDownload(
        buildContext -> formularProvider.getVollmachtDownload(buildContext),
        buildContext -> formularProvider.getVollmachtProgressSize(buildContext));
  }

  public void getFileEinzelunterstuetzerunterschrift() {
    erzeugeDownload(
        buildContext -> formularProvider.getEinzelunterstuetzerunterschriftDownload(buildContext),
        buildContext -> formularProvider.getEinzelunterstuetzerunterschriftProgressSize(buildContext));
  }

  public void getFileUnterstuetzerunterschriften() {
    erzeugeDownload(
        buildContext -> formularProvider.getUnterstuetzerunterschriftenDownload(buildContext),
        buildContext -> formularProvider.getUnterstuetzerunterschriftenProgressSize(buildContext));
  }

  public void getFileZustimmungserklaerungFuerAlleBewerber() {
    erzeugeDownload(
        buildContext -> formularProvider.getZustimmungserklaerungFuerAlleBewerberDownload(buildContext),
        buildContext -> formularProvider.getZustimmungserklaerungFuerAlleBewerberProgressSize(buildContext));
  }

  public void getFileWaehlbarkeitsbescheinigungFuerAlleBewerber() {
    erzeugeDownload(
        buildContext -> formularProvider.getWaehlbarkeitsbescheinigungFuerAlleBewerberDownload(buildContext),
        buildContext -> formularProvider.getWaehlbarkeitsbescheinigungFuerAlleBewerberProgressSize(buildContext));
  }

  public void getFileNichtvorliegenVonAusschlussgruendenFuerAlleBewerber() {
    erzeugeDownload(
        buildContext -> formularProvider.getNichtvorliegenVonAusschlussgruendenFuerAlleBewerberDownload(buildContext),
        buildContext -> formularProvider.getNichtvorliegenVonAusschlussgruendenFuerAlleBewerberProgressSize(buildContext));
  }

  public void getFileEidesstattlicheVersicherungFuerAlleBewerber() {
    erzeugeDownload(
        buildContext -> formularProvider.getEidesstattlicheVersicherungFuerAlleBewerberDownload(buildContext),
        buildContext -> formularProvider.getEidesstattlicheVersicherungFuerAlleBewerberProgressSize(buildContext));
  }

  public void getFileUmzugserklaerungFuerAlleBewerber() {
    erzeugeDownload(
        buildContext -> formularProvider.getUmzugserklaerungFuerAlleBewerberDownload(buildContext),
        buildContext -> formularProvider.getUmzugserklaerungFuerAlleBewerberProgressSize(buildContext));
  }

  public void getFileAbsichtserklaerungFuerAlleBewerber() {
    erzeugeDownload(
        buildContext -> formularProvider.getAbsichtserklaerungFuerAlleBewerberDownload(buildContext),
        buildContext -> formularProvider.getAbsichtserklaerungFuerAlleBewerberProgressSize(buildContext));
  }

  public void getFileEintragungInWaehlerverzeichnisFuerAlleBewerber() {
    erzeugeDownload(
        buildContext -> formularProvider.getEintragungInWaehlerverzeichnisFuerAlleBewerberDownload(buildContext),
        buildContext -> formularProvider.getEintragungInWaehlerverzeichnisFuerAlleBewerberProgressSize(buildContext));
  }

  /**
   * These direct downloads call provider methods that return content at once, while the ones
   * further down wait for a Future through erzeugeDirektDownload.
   */
  public StreamedContent getFileWahlvorschlagDirekt() {
    return formularProvider.getWahlvorschlagDirectDownload(createBuildContext());
  }

  public StreamedContent getFileWahlvorschlagBeiblattDirekt() {
    return formularProvider.getWahlvorschlagBeiblattDirectDownload(createBuildContext());
  }

  public StreamedContent getFileNiederschriftDirekt() {
    return formularProvider.getNiederschriftDirectDownload(createBuildContext());
  }

  public StreamedContent getFileNiederschriftBeiblattDirekt() {
    return formularProvider.getNiederschriftBeiblattDirectDownload(createBuildContext());
  }

  public StreamedContent getFileNiederschriftEidesstattlicheVersicherungDirekt() {
    return formularProvider.getNiederschriftEidesstattlicheVersicherungDirectDownload(
        createBuildContext());
  }

  public StreamedContent getFileEinzelunterstuetzerunterschriftDirekt() {
    return formularProvider.getEinzelunterstuetzerunterschriftDirectDownload(createBuildContext());
  }

  public StreamedContent getFileUnterstuetzerunterschriftenDirekt() {
    return formularProvider.getUnterstuetzerunterschriftenDirectDownload(createBuildContext());
  }

  public StreamedContent getFileZustimmungserklaerungDirekt() {
    return erzeugeDirektDownload(
        buildContext ->
            formularProvider.getZustimmungserklaerungDownload(buildContext, null, false));
  }

  public StreamedContent getFileWaehlbarkeitsbescheinigungDirekt() {
    return erzeugeDirektDownload(
        buildContext ->
            formularProvider.getWaehlbarkeitsbescheinigungDownload(buildContext, null, false));
  }

  public StreamedContent getFileNichtvorliegenVonAusschlussgruendenDirekt() {
    return erzeugeDirektDownload(
        buildContext ->
            formularProvider.getNichtvorliegenVonAusschlussgruendenDownload(
                buildContext, null, false));
  }

  public StreamedContent getFileEidesstattlicheVersicherungDirekt() {
    return erzeugeDirektDownload(
        buildContext ->
            formularProvider.getEidesstattlicheVersicherungDownload(buildContext, null, false));
  }

  public StreamedContent getFileUmzugserklaerungDirekt() {
    return erzeugeDirektDownload(
        buildContext -> formularProvider.getUmzugserklaerungDownload(buildContext, null, false));
  }

  public StreamedContent getFileAbsichtserklaerungDirekt() {
    return erzeugeDirektDownload(
        buildContext -> formularProvider.getAbsichtserklaerungDownload(buildContext, null, false));
  }

  public StreamedContent getFileEintragungInWaehlerverzeichnisDirekt() {
    return erzeugeDirektDownload(
        buildContext ->
            formularProvider.getEintragungInWaehlerverzeichnisDownload(buildContext, null, false));
  }

  /**
   * Hook for wahlvorschlagHerunterladen: true here, so every draft Wahlvorschlag shows the draft
   * hint first.
   */
  public boolean isHinweisWahlvorschlagEntwurfRelevant() {
    return true;
  }

  /**
   * Only finalized data that are not yet marked change the flag, so repeated downloads save only
   * once.
   */
  protected void aktualisiereStatusFinalesFormularHeruntergeladen() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    if (anwenderDaten.getFinalisierenStatus().isFinalisiert()
        && !anwenderDaten.getAbgabe().isFinalesFormularHeruntergeladen()) {
      anwenderDaten.getAbgabe().setFinalesFormularHeruntergeladen(true);
      saveAnwenderDaten();
    }
  }

  /**
   * Generic variant that takes the form type as a value instead of a provider method per form.
   */
  protected Future<DownloadErzeugenResult> getDownload(
      PdfDownloadableFormType downloadableFormType, BuildContext buildContext) {
    return formularProvider.getPdfDownload(downloadableFormType, buildContext, true);
  }

  /**
   * Example: button btnWahlvorschlagDownload yields the script
   * $('#anwenderDatenEditForm\\:btnWahlvorschlagDownload').click(); the JavaScript string becomes
   * a single backslash, which escapes the colon of the JSF client id for jQuery.
   */
  protected void clickButton(String buttonComponentId) {
    clickButton(FRM_COMPONENT_ID, buttonComponentId);
  }

  protected void clickButton(String formComponentId, String buttonComponentId) {
    PrimeFaces.current()
        .executeScript("$('#" + formComponentId + "\\\\:" + buttonComponentId + "').click();");
  }

  /**
   * Each opener runs show() on the widget; the widget ids must match the dialogs' widget variables
   * on the page.
   */
  protected void openConfirmDownloadWahlvorschlagEntwurfDialog() {
    PrimeFaces.current()
        .executeScript(
            "PF('" + DLG_CONFIRM_DOWNLOAD_WAHLVORSCHLAG_ENTWURF_WIDGET_ID + "').show();");
  }

  protected void openConfirmDownloadUnvollstaendigDialog() {
    PrimeFaces.current()
        .executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_UNVOLLSTAENDIG_WIDGET_ID + "').show();");
  }

  protected void openConfirmDownloadZustimmungserklaerungDialog() {
    PrimeFaces.current()
        .executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_ZUSTIMMUNGSERKLAERUNG_WIDGET_ID + "').show();");
  }

  protected void openConfirmDownloadWaehlbarkeitsbescheinigungDialog() {
    PrimeFaces.current()
        .executeScript(
            "PF('" + DLG_CONFIRM_DOWNLOAD_WAEHLBARKEITSBESCHEINIGUNG_WIDGET_ID + "').show();");
  }

  protected void openConfirmDownloadNichtvorliegenVonAusschlussgruendenDialog() {
    PrimeFaces.current()
        .executeScript(
            "PF('"
                + DLG_CONFIRM_DOWNLOAD_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_WIDGET_ID
                + "').show();");
  }

  protected void openConfirmDownloadEidesstattlicheVersicherungDialog() {
    PrimeFaces.current()
        .executeScript(
            "PF('" + DLG_CONFIRM_DOWNLOAD_EIDESSTATTLICHE_VERSICHERUNG_WIDGET_ID  + "').show();");
  }

  protected void openConfirmDownloadAbsichtserklaerungDialog() {
    PrimeFaces.current()
        .executeScript("PF('" + DLG_CONFIRM_DOWNLOAD_ABSICHTSERKLAERRUNG_WIDGET_ID + "').show();");
  }

  protected void openConfirmDownloadEintragungInWaehlerverzeichnisDialog() {
    PrimeFaces.current()
        .executeScript(
            "PF('" + DLG_CONFIRM_DOWNLOAD_EINTRAGUNG_IN_WAEHLERVERZEICHNIS_WIDGET_ID  + "').show();");
  }

  /**
   * Saves hint settings, then starts the download for the stored type, skipping all further
   * dialogs and completeness checks. Returns false when no type is stored or the type has no case
   * below; e.g. VOLLMACHT reaches default and returns false without starting anything.
   */
  public boolean saveHinweisEinstellungenAndConfirmFormularDownload() {
    saveHinweisEinstellungen();
    if (downloadableFormTypeToConfirm == null) {
      return false;
    }
    switch (downloadableFormTypeToConfirm) {
      case WAHLVORSCHLAG:
        getFileWahlvorschlag();
        return true;
      case NIEDERSCHRIFT:
        getFileNiederschrift();
        return true;
      case ZUSTIMMUNGSERKLAERUNG_ALLE:
        getFileZustimmungserklaerungFuerAlleBewerber();
        return true;
      case WAEHLBARKEITSBESCHEINIGUNG_ALLE:
        getFileWaehlbarkeitsbescheinigungFuerAlleBewerber();
        return true;
      case UMZUGSERKLAERUNG_ALLE:
        getFileUmzugserklaerungFuerAlleBewerber();
        return true;
      case NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ALLE:
        getFileNichtvorliegenVonAusschlussgruendenFuerAlleBewerber();
        return true;
      case EIDESSTATTLICHE_VERSICHERUNG_ALLE:
        getFileEidesstattlicheVersicherungFuerAlleBewerber();
        return true;
      case ABSICHTSERKLAERUNG_ALLE:
        getFileAbsichtserklaerungFuerAlleBewerber();
        return true;
      case EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ALLE:
        getFileEintragungInWaehlerverzeichnisFuerAlleBewerber();
        return true;
      default:
        return false;
    }
  }

  /**
   * Header and label getters read localized texts by message key; most direct-panel texts reuse
   * the "alle" variants.
   */
  public String getDirektPanelsHeader() {
    return getMessage("formulare.panel.unausgefuellte.pdf.formulare");
  }

  public String getCustomCardHeader() {
    return "";
  }

  public String getWahlvorschlagDownloadPanelTitle() {
    return getMessage("formulare.label.wahlvorschlag.titel");
  }

  public String getWahlvorschlagDownloadPanelSubtitle() {
    return getMessage("formulare.label.wahlvorschlag.subtitel");
  }

  public String getWahlvorschlagDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.wahlvorschlag.rechtsgrundlage");
  }

  public String getWahlvorschlagAnlageNummer() {
    return getMessage("formulare.label.wahlvorschlag.anlage.nr");
  }

  public String getWahlvorschlagDirektDownloadPanelTitle() {
    return getWahlvorschlagDownloadPanelTitle();
  }

  public String getWahlvorschlagDirektDownloadPanelSubtitle() {
    return getWahlvorschlagDownloadPanelSubtitle();
  }

  public String getWahlvorschlagDirektDownloadPanelRechtsgrundlage() {
    return getWahlvorschlagDownloadPanelRechtsgrundlage();
  }

  public String getWahlvorschlagBeiblattDownloadPanelTitle() {
    return getMessage("formulare.label.wahlvorschlag.beiblatt.liste.titel");
  }

  public String getWahlvorschlagBeiblattDownloadPanelSubtitle() {
    return "";
  }

  public String getWahlvorschlagBeiblattDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.wahlvorschlag.beiblatt.liste.rechtsgrundlage");
  }

  public String getNiederschriftDownloadPanelTitle() {
    return getMessage("formulare.label.niederschrift.titel");
  }

  public String getNiederschriftDownloadPanelSubtitle() {
    return getMessage("formulare.label.niederschrift.subtitel");
  }

  public String getNiederschriftDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.niederschrift.rechtsgrundlage");
  }

  public String getNiederschriftAnlageNummer() {
    return getMessage("formulare.label.niederschrift.anlage.nr");
  }

  public String getNiederschriftDirektDownloadPanelTitle() {
    return getNiederschriftDownloadPanelTitle();
  }

  public String getNiederschriftDirektDownloadPanelSubtitle() {
    return getNiederschriftDownloadPanelSubtitle();
  }

  public String getNiederschriftDirektDownloadPanelRechtsgrundlage() {
    return getNiederschriftDownloadPanelRechtsgrundlage();
  }

  public String getNiederschriftBeiblattDownloadPanelTitle() {
    return getMessage("formulare.label.niederschrift.beiblatt.titel");
  }

  public String getNiederschriftBeiblattDownloadPanelSubtitle() {
    return getNiederschriftDownloadPanelSubtitle();
  }

  public String getNiederschriftBeiblattDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.niederschrift.beiblatt.rechtsgrundlage");
  }

  public String getNiederschriftEidesstattlicheVersicherungDownloadPanelTitle() {
    return getMessage("formulare.label.niederschrift.eidesstattliche.versicherung.titel");
  }

  public String getNiederschriftEidesstattlicheVersicherungDownloadPanelSubtitle() {
    return getNiederschriftDownloadPanelSubtitle();
  }

  public String getNiederschriftEidesstattlicheVersicherungDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.niederschrift.eidesstattliche.versicherung.rechtsgrundlage");
  }

  /**
   * For a direct proposal the singular title is used, otherwise the title for all candidates; the
   * direct-panel title always uses the singular key.
   */
  public String getZustimmungserklaerungAlleDownloadPanelTitle() {
    if (isDirektwahlvorschlag()) {
      return getMessage("formulare.label.zustimmungserklaerung.titel");
    }
    return getMessage("formulare.label.zustimmungserklaerung.titel.alle");
  }

  public String getZustimmungserklaerungAlleDownloadPanelSubtitle() {
    return getMessage("formulare.label.zustimmungserklaerung.subtitel");
  }

  public String getZustimmungserklaerungAlleDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.zustimmungserklaerung.rechtsgrundlage");
  }

  public String getZustimmungserklaerungAlleAnlageNummer() {
    return getMessage("formulare.label.zustimmungserklaerung.anlage.nr");
  }

  public String getZustimmungserklaerungDirektDownloadPanelTitle() {
    return getMessage("formulare.label.zustimmungserklaerung.titel");
  }

  public String getZustimmungserklaerungDirektDownloadPanelSubtitle() {
    return getZustimmungserklaerungAlleDownloadPanelSubtitle();
  }

  public String getZustimmungserklaerungDirektDownloadPanelRechtsgrundlage() {
    return getZustimmungserklaerungAlleDownloadPanelRechtsgrundlage();
  }

  public String getWaehlbarkeitsbescheinigungAlleDownloadPanelTitle() {
    if (isDirektwahlvorschlag()) {
      return getMessage("formulare.label.waehlbarkeitsbescheinigung.titel");
    }
    return getMessage("formulare.label.waehlbarkeitsbescheinigung.titel.alle");
  }

  public String getWaehlbarkeitsbescheinigungAlleDownloadPanelSubtitle() {
    return getMessage("formulare.label.waehlbarkeitsbescheinigung.subtitel");
  }

  public String getWaehlbarkeitsbescheinigungAlleDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.waehlbarkeitsbescheinigung.rechtsgrundlage");
  }

  public String getWaehlbarkeitsbescheinigungAlleAnlageNummer() {
    return getMessage("formulare.label.waehlbarkeitsbescheinigung.anlage.nr");
  }

  public String getWaehlbarkeitsbescheinigungDirektDownloadPanelTitle() {
    return getMessage("formulare.label.waehlbarkeitsbescheinigung.titel");
  }

  public String getWaehlbarkeitsbescheinigungDirektDownloadPanelSubtitle() {
    return getWaehlbarkeitsbescheinigungAlleDownloadPanelSubtitle();
  }

  public String getWaehlbarkeitsbescheinigungDirektDownloadPanelRechtsgrundlage() {
    return getWaehlbarkeitsbescheinigungAlleDownloadPanelRechtsgrundlage();
  }

  public String getNichtvorliegenVonAusschlussgruendenAlleDownloadPanelTitle() {
    return getMessage("formulare.label.nichtvorliegen.von.ausschlussgruenden.titel.alle");
  }

  public String getNichtvorliegenVonAusschlussgruendenAlleDownloadPanelSubtitle() {
    return getMessage("formulare.label.nichtvorliegen.von.ausschlussgruenden.subtitel");
  }

  public String getNichtvorliegenVonAusschlussgruendenAlleDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.nichtvorliegen.von.ausschlussgruenden.rechtsgrundlage");
  }

  public String getNichtvorliegenVonAusschlussgruendenAlleDownloadPanelAnlageNummer() {
    return getMessage("formulare.label.nichtvorliegen.von.ausschlussgruenden.anlage.nr");
  }

  public String getNichtvorliegenVonAusschlussgruendenDirektDownloadPanelTitle() {
    return getMessage("formulare.label.nichtvorliegen.von.ausschlussgruenden.titel");
  }

  public String getNichtvorliegenVonAusschlussgruendenDirektDownloadPanelSubtitle() {
    return getNichtvorliegenVonAusschlussgruendenAlleDownloadPanelSubtitle();
  }

  public String getNichtvorliegenVonAusschlussgruendenDirektDownloadPanelRechtsgrundlage() {
    return getNichtvorliegenVonAusschlussgruendenAlleDownloadPanelRechtsgrundlage();
  }

  public String getEidesstattlicheVersicherungAlleDownloadPanelTitle() {
    return getMessage("formulare.label.eidesstattliche.versicherung.titel.alle");
  }

  public String getEidesstattlicheVersicherungAlleDownloadPanelSubtitle() {
    return getMessage("formulare.label.eidesstattliche.versicherung.subtitel");
  }

  public String getEidesstattlicheVersicherungAlleDownloadPanelRechtsgrundlage() {
    return getMessage("formulare.label.eidesstattliche.versicherung.rechtsgrundlage");
  }

  public String getEidesstattlicheVersicherungAlleDownloadPanelAnlageNummer() {
    return getMessage("formulare.label.eidesstattliche.versicherung.anlage.nr");
  }

  public String getEidesstattlicheVersicherungDirektDownloadPanelTitle() {
    return getMessage("formulare.label.eidesstattliche.versicherung.titel");
  }

  public String getEidesstattlicheVersicherungDirektDownloadPanelSubtitle() {
    return getEidesstattlicheVersicherungAlleDownloadPanelSubtitle();
  }

  public String getEidesstattlicheVersicherungDirektDownloadPanelRechtsgrundlage() {
    return getEidesstattlicheVersicherungAlleDownloadPanelRechtsgrundlage();
  }

  public String getBtnLabelDownloadBeiWahlleitung() {
    return getMessage("formulare.action.label.download.bei.wahlleitung");
  }

  /**
   * Not yet finalized means draft, which triggers the draft hint in wahlvorschlagHerunterladen.
   */
  public boolean isWahlvorschlagEntwurf() {
    return !isFinalisiert();
  }

  /**
   * Draft flags for the other forms are always false in this view.
   */
  public boolean isVollmachtEntwurf() {
    return false;
  }

  public boolean isUnterstuetzerunterschriftenEntwurf() {
    return false;
  }

  public boolean isZustimmungserklaerungFuerAlleEntwurf() {
    return false;
  }

  public boolean isWaehlbarkeitsbescheinigungFuerAlleEntwurf() {
    return false;
  }

  public boolean isUmzugserklaerungFuerAlleEntwurf() {
    return false;
  }

  public boolean isNichtvorliegenVonAusschlussgruendenFuerAlleEntwurf() {
    return false;
  }

  public boolean isEidesstattlicheVersicherungFuerAlleEntwurf() {
    return false;
  }

  public boolean isAbsichtserklaerungFuerAlleEntwurf() {
    return false;
  }

  public boolean isEintragungInWaehlerverzeichnisFuerAlleEntwurf() {
    return false;
  }

  @Override
  public String getWarnungenTitle() {
    return getMessage("formulare.panel.plausis.title");
  }

  @Override
  public List<String> getWarnungMessagesBasisdaten() {
    // Loaded on first access and then cached for the rest of the view's life, so later changes to
    // the data in the same view do not show up here.
    if (statusDetailsBasisdaten == null) {
      statusDetailsBasisdaten = statusErmittler.getStatusDetailsBasisdatenRelevantFuerNiederschrift();
    }
    return statusDetailsBasisdaten;
  }

  @Override
  public List<String> getWarnungMessagesBewerber() {
    if (statusDetailsBewerber == null) {
      // Passes false to the status service; the list is cached after the first call.
      statusDetailsBewerber = statusErmittler.getStatusDetailsAufstellungsversammlungBewerber(false);
    }
    return statusDetailsBewerber;
  }

  @Override
  public List<String> getWarnungMessagesVertrauenspersonen() {
    // Cached after the first load like the other warning lists.
    if (statusDetailsVertrauenspersonen == null) {
      statusDetailsVertrauenspersonen =
          statusErmittler.getStatusDetailsAufstellungsversammlungVertrauenspersonen();
    }
    return statusDetailsVertrauenspersonen;
  }

  @Override
  public List<String> getWarnungMessagesAufstellungsversammlungBeteiligte() {
    // Cached after the first load; null marks a list that has not been loaded yet.
    if (statusDetailsAufstellungsversammlungBeteiligte == null) {
      statusDetailsAufstellungsversammlungBeteiligte =
          statusErmittler.getStatusDetailsAufstellungsversammlungBeteiligte();
    }
    return statusDetailsAufstellungsversammlungBeteiligte;
  }

  @Override
  public List<String> getWarnungMessagesAnlagen() {
    // Sections without warnings on this page return a new empty list each time instead of a cached
    // field.
    return Collections.emptyList();
  }

  @Override
  public List<String> getWarnungMessagesWahlvorschlagsunterzeichnende() {
    return Collections.emptyList();
  }

  @Override
  public List<String> getWarnungMessagesNiederschrift() {
    // The Niederschrift warnings are cached like the others, so they keep the state of the first
    // call.
    if (statusDetailsNiederschrift == null) {
      statusDetailsNiederschrift = statusErmittler.getStatusDetailsNiederschrift();
    }
    return statusDetailsNiederschrift;
  }

  @Override
  public List<String> getWarnungMessagesAbweichungenZurAufstellungsversammlung() {
    return Collections.emptyList();
  }

  @Override
  public String getActiveIndex() {
    return activeIndex;
  }

  @Override
  public void setActiveIndex(String activeIndex) {
    this.activeIndex = activeIndex;
  }

  public String getBewerberAnlageHerunterladenText() {
    return getMessage("bewerber.action.download");
  }

  public String getWahlvorschlagEntwurfDialogMessage() {
    // Every occurrence of the placeholder is replaced with the URL of the submission page, e.g.
    // "see ##URL_TO_ABGABE##" becomes the text with that URL in place.
    final String message = getMessage("formulare.action.download.confirm.hinweis.wahlvorschlag.entwurf");
    return message.replaceAll(URL_TO_ABGABE, getUrlTo("/abgabe/abgabe.xhtml"));
  }

  /**
   * Pending-download type; saveHinweisEinstellungenAndConfirmFormularDownload maps the first nine
   * constants to a getFile* method.
   */
  protected enum FormularDownloadTyp {
    WAHLVORSCHLAG,
    NIEDERSCHRIFT,
    ZUSTIMMUNGSERKLAERUNG_ALLE,
    ABSICHTSERKLAERUNG_ALLE,
    WAEHLBARKEITSBESCHEINIGUNG_ALLE,
    UMZUGSERKLAERUNG_ALLE,
    NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_ALLE,
    EIDESSTATTLICHE_VERSICHERUNG_ALLE,
    EINTRAGUNG_IN_WAEHLERVERZEICHNIS_ALLE,
    /**
     * These last three constants have no case in the confirm switch, so a stored value of one of
     * them makes that method return false.
     */
    ANLAGE_16A_ALLE,
    UNTERSTUETZERUNTERSCHRIFTEN,
    VOLLMACHT
  }
}
