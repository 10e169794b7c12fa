/*
 * Adapts the forms page for Dutch elections. Overrides of the base view decide which form panels
 * are shown, and every form is treated as a draft until the data is finalised. Per-candidate form
 * downloads go to an NlPdfDownloadProvider when the base data asks for separately generated forms.
 * The Vollmacht and Unterstützerunterschriften download actions first record the form type in
 * downloadableFormTypeToConfirm. They then either trigger a hidden button by id or open the
 * incomplete-data dialog, and saveHinweisEinstellungenAndConfirmFormularDownload later reads that
 * field to start the matching download.
 */
package de.quavatra.elect.wvp.presentation.formular;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.wvp.business.formular.boundary.NlPdfDownloadProvider;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.NlBewerberValidator;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.Nullable;
import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Specializes
@ViewScoped
@View(viewId = "/formular/formulare.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlFormulareView extends FormulareView {

    /**
     * Ids of the hidden download buttons; the page reads them through the getters below, so the
     * button markup and clickButton use the same id.
     */
    private static final String BTN_VOLLMACHT_DOWNLOAD_ID = "btnVollmachtDownload";
    private static final String BTN_UNTERSTUETZERUNTERSCHRIFTEN_DOWNLOAD_ID = "btnUnterstuetzerunterschriftenDownload";

    private static final Logger LOG = LoggerFactory.getLogger(NlFormulareView.class);

    @Inject
    private transient NlBewerberValidator nlBewerberValidator;

    public NlFormulareView() {
        super();
    }

    @Override
    public boolean isHinweisWahlvorschlagEntwurfRelevant() {
        return false;
    }

    @Override
    public boolean isNiederschriftPanelRendered() {
        return false;
    }

    @Override
    public boolean isVollmachtPanelRendered() {
        // The Vollmacht panel is shown for every Wahlvorschlag type except the one without
        // Kennwort.
        return !getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isOhneKennwort();
    }

    @Override
    public boolean isUnterstuetzerunterschriftenPanelRendered() {
        return true;
    }

    @Override
    public boolean isWaehlbarkeitsbescheinigungPanelRendered() {
        return false;
    }

    @Override
    public boolean isZustimmungserklaerungPanelRendered() {
        return true;
    }

    @Override
    public boolean isUmzugserklaerungPanelRendered() {
        if (getWahl() == null) {
            return false;
        }
        // The null check above is needed because the election is converted to NlWvpWahlart here;
        // the panel is hidden for Eerste Kamer, Tweede Kamer and European Parliament and shown for
        // any other election kind.
        NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());
        return !(nlWvpWahlart.equals(NlWvpWahlart.EERSTE_KAMER) || nlWvpWahlart.equals(NlWvpWahlart.TWEEDE_KAMER) || nlWvpWahlart.equals(NlWvpWahlart.EUROPEES_PARLEMENT));
    }

    @Override
    public boolean isNichtVorliegenVonAusschlussgruendenPanelRendered() {
        if (getWahl() == null) {
            return false;
        }
        NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());
        // Shown only for the European Parliament election.
        return nlWvpWahlart.equals(NlWvpWahlart.EUROPEES_PARLEMENT);
    }

    @Override
    public boolean isEidesstattlicheVersicherungPanelRendered() {
        if (getWahl() == null) {
            return false;
        }
        NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());
        // Like the Ausschlussgründe panel, shown only for the European Parliament election.
        return nlWvpWahlart.equals(NlWvpWahlart.EUROPEES_PARLEMENT);
    }

    @Override
    public boolean isDirektPanelsRendered() {
        return false;
    }

    @Override
    public boolean isAusgefuelltePdfFormularePanelRendered() {
        // Both checks read the same finalisation status, so exactly one of the draft PDF panel and
        // the finalised download panel is rendered.
        return !getAnwenderDaten().getFinalisierenStatus().isFinalisiert();
    }

    @Override
    public boolean isFinalisierteDatenDownloadPanelRendered() {
        return getAnwenderDaten().getFinalisierenStatus().isFinalisiert();
    }

    @Override
    public boolean isWahlvorschlagEntwurf() {
        // This and every other draft flag below is the inverse of isFinalisiert, so each form is
        // offered as Entwurf until the data is finalised.
        return !isFinalisiert();
    }

    @Override
    public boolean isVollmachtEntwurf() {
        return !isFinalisiert();
    }

    @Override
    public boolean isUnterstuetzerunterschriftenEntwurf() {
        return !isFinalisiert();
    }

    @Override
    public boolean isZustimmungserklaerungFuerAlleEntwurf() {
        return !isFinalisiert();
    }

    @Override
    public boolean isWaehlbarkeitsbescheinigungFuerAlleEntwurf() {
        return !isFinalisiert();
    }

    @Override
    public boolean isUmzugserklaerungFuerAlleEntwurf() {
        return !isFinalisiert();
    }

    @Override
    public boolean isNichtvorliegenVonAusschlussgruendenFuerAlleEntwurf() {
        return !isFinalisiert();
    }

    @Override
    protected boolean isHinweisDatenNachtragenNichtvorliegenVonAusschlussgruendenRelevant() {
        return true;
    }

    @Override
    public boolean isEidesstattlicheVersicherungFuerAlleEntwurf() {
        return !isFinalisiert();
    }

    public String getBtnVollmachtDownloadId() {
        return BTN_VOLLMACHT_DOWNLOAD_ID;
    }

    public String getBtnUnterstuetzerunterschriftenDownloadId() {
        return BTN_UNTERSTUETZERUNTERSCHRIFTEN_DOWNLOAD_ID;
    }

    public void vollmachtHerunterladen() {
        // Must be set before either branch, because the confirmation dialog's handler uses it to
        // pick the Vollmacht download.
        downloadableFormTypeToConfirm = FormularDownloadTyp.VOLLMACHT;
        // isNotShowHinweisFormularDatenFehlen returns true here, so the button is clicked without
        // running the candidate validation; the validation and dialog only come into play when
        // that method returns false.
        if (isNotShowHinweisFormularDatenFehlen() || isAlleBewerberValidFuerVollmacht()) {
            clickButton(BTN_VOLLMACHT_DOWNLOAD_ID);
        } else {
            openConfirmDownloadUnvollstaendigDialog();
        }
    }

    /**
     * Returns false as soon as one candidate to whom the Vollmacht check applies has validation
     * messages; candidates without the check are skipped, and an empty candidate list yields true.
     */
    private boolean isAlleBewerberValidFuerVollmacht() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
            if (nlBewerberValidator.isValidiereVollmachtVorhanden(bewerber, anwenderDaten)
                    && !nlBewerberValidator.validateFuerVollmacht(bewerber, anwenderDaten).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returning true makes both download actions skip the candidate validation and the
     * incomplete-data dialog.
     */
    public boolean isNotShowHinweisFormularDatenFehlen() {
        return true;
    }

    public void unterstuetzerunterschriftenHerunterladen() {
        // Recorded for the dialog handler, as in vollmachtHerunterladen.
        downloadableFormTypeToConfirm = FormularDownloadTyp.UNTERSTUETZERUNTERSCHRIFTEN;
        if (isNotShowHinweisFormularDatenFehlen() || isAlleBewerberValidFuerUnterstuetzerunterschriften()) {
            clickButton(BTN_UNTERSTUETZERUNTERSCHRIFTEN_DOWNLOAD_ID);
        } else {
            openConfirmDownloadUnvollstaendigDialog();
        }
    }

    /**
     * Same rule as the Vollmacht check, using the Unterstützerunterschriften validation.
     */
    private boolean isAlleBewerberValidFuerUnterstuetzerunterschriften() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        for (WvpBewerber bewerber : anwenderDaten.getBewerber()) {
            if (nlBewerberValidator.isValidiereUnterstuetzerunterschriftenVorhanden(bewerber, anwenderDaten)
                    && !nlBewerberValidator.validateFuerUnterstuetzerunterschriften(bewerber, anwenderDaten).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null when the injected formularProvider is not the Dutch implementation; the getFile methods
     * check this before using the per-candidate ZIP methods.
     */
    @Nullable
    private NlPdfDownloadProvider getNlPdfDownloadProvider() {
        if (formularProvider instanceof NlPdfDownloadProvider) {
            return (NlPdfDownloadProvider) formularProvider;
        }
        return null;
    }

    @Override
    public void getFileZustimmungserklaerungFuerAlleBewerber() {
        // A separate ZIP per candidate is built only when the base data asks for separate forms
        // and the Dutch provider is present; otherwise the combined download is built. The second
        // argument is the provider's candidate count or progress-size function for the build
        // context.
        if (anwenderDatenDAO.getAnwenderDaten().getBasisdaten().isFormulareGetrenntErzeugen()
                && getNlPdfDownloadProvider() != null) {
            erzeugeDownload(buildContext -> getNlPdfDownloadProvider().getH9ZustimmungserklaerungZipFile(buildContext, true),
                    getNlPdfDownloadProvider().getH9ZustimmingserklaerungCountBewerberFunction());
        } else {
            erzeugeDownload(buildContext -> formularProvider.getZustimmungserklaerungFuerAlleBewerberDownload(buildContext),
                    buildContext -> getNlPdfDownloadProvider().getZustimmungserklaerungFuerAlleBewerberProgressSize(buildContext));
        }
    }

    @Override
    public void getFileUmzugserklaerungFuerAlleBewerber() {
        if (anwenderDatenDAO.getAnwenderDaten().getBasisdaten().isFormulareGetrenntErzeugen()
                && getNlPdfDownloadProvider() != null) {
            erzeugeDownload(buildContext -> getNlPdfDownloadProvider().getOSV1UmzugserklaerungZipFile(buildContext, true),
                    getNlPdfDownloadProvider().getOSV1UmzugserklaerungCountBewerberFunction());
        } else {
            // Without separate forms or the Dutch provider, the base class builds the download.
            super.getFileUmzugserklaerungFuerAlleBewerber();
        }
    }

    @Override
    public void getFileNichtvorliegenVonAusschlussgruendenFuerAlleBewerber() {
        if (anwenderDatenDAO.getAnwenderDaten().getBasisdaten().isFormulareGetrenntErzeugen()
                && getNlPdfDownloadProvider() != null) {
            erzeugeDownload(buildContext -> getNlPdfDownloadProvider().getY35NichtVorliegenVonAusschlussgruendenZipFile(buildContext, true),
                    getNlPdfDownloadProvider().getY35NichtVorliegenVonAusschlussgruendenCountBewerberFunction());
        } else {
            super.getFileNichtvorliegenVonAusschlussgruendenFuerAlleBewerber();
        }
    }

    @Override
    public void getFileEidesstattlicheVersicherungFuerAlleBewerber() {
        if (anwenderDatenDAO.getAnwenderDaten().getBasisdaten().isFormulareGetrenntErzeugen()
                && getNlPdfDownloadProvider() != null) {
            erzeugeDownload(buildContext -> getNlPdfDownloadProvider().getY13EidesstattlicheVersicherungZipFile(buildContext, true),
                    getNlPdfDownloadProvider().getY13EidesstattlicheVersicherungCountBewerberFunction());
        } else {
            super.getFileEidesstattlicheVersicherungFuerAlleBewerber();
        }
    }

    @Override
    public void getFileFinalausdruck() {
        // The final printout is the finalised ZIP file rather than the base-class output.
        getZipDatei();
    }

    public void getZipDatei() {
        // The finalised ZIP can only come from the Dutch provider, so without it the error is
        // logged and an ElectCommonException is thrown.
        if (getNlPdfDownloadProvider() == null) {
            String errorMsg = "Download provider not found.";
            LOG.error(errorMsg);
            throw new ElectCommonException(errorMsg);
        }
        erzeugeDownload(buildContext -> getNlPdfDownloadProvider().getFinalisierteZipDateiAsync(buildContext),
                buildContext -> getNlPdfDownloadProvider().getFinalisierteZipDateiProgressSize(buildContext));
    }

    @Override
    protected BuildContext createBuildContext() {
        // The base context is passed through NlPdfDownloadProvider.addConceptHashIfNotFinal, and
        // the returned context is used for downloads built from this view.
        return NlPdfDownloadProvider.addConceptHashIfNotFinal(super.createBuildContext());
    }

    @Override
    public boolean saveHinweisEinstellungenAndConfirmFormularDownload() {
        // When the base class does not handle the pending type (returns false), Vollmacht and
        // Unterstützerunterschriften are started here and reported as handled. Example: with
        // VOLLMACHT pending and a parent result of false, getFileVollmacht runs and true is
        // returned; any other type keeps the parent result.
        boolean parentResult = super.saveHinweisEinstellungenAndConfirmFormularDownload();
        if (!parentResult) {
            switch (downloadableFormTypeToConfirm) {
                case VOLLMACHT:
                    getFileVollmacht();
                    return true;
                case UNTERSTUETZERUNTERSCHRIFTEN:
                    getFileUnterstuetzerunterschriften();
                    return true;
                default:
                    break;
            }
        }
        return parentResult;
    }

    @Override
    public String getBewerberAnlageHerunterladenText() {
        // Before finalisation the label comes from the draft key bewerber.action.download.entwurf.
        if (isFinalisiert()) {
            return super.getBewerberAnlageHerunterladenText();
        } else {
            return getMessage("bewerber.action.download.entwurf");
        }
    }
}
