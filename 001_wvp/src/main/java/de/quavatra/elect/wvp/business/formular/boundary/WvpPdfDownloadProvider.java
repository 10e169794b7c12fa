package de.quavatra.elect.wvp.business.formular.boundary;

import de.quavatra.elect.wvp.business.formular.control.NiederschriftBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WaehlbarkeitsbescheinigungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WaehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WahlvorschlagBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WvpFilenameProvider;
import de.quavatra.elect.wvp.business.formular.control.ZustimmungserklaerungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.ZustimmungserklaerungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;
import de.quavatra.elect.wvp.business.formular.entity.WvpPdfDownloadableFormType;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.concurrent.Future;

/**
 * PDF-Downloads der deutschen Ausgabe: Wahlvorschlag, Niederschrift, Zustimmungserklärung und
 * Wählbarkeitsbescheinigung (je Bewerber, für alle Bewerber oder unausgefüllt).
 */
@Specializes
public class WvpPdfDownloadProvider extends PdfDownloadProvider {
    private static final long serialVersionUID = 1L;

    @Inject
    private transient WahlvorschlagBuildDirector wahlvorschlagBuildDirector;

    @Inject
    private transient NiederschriftBuildDirector niederschriftBuildDirector;

    @Inject
    private transient ZustimmungserklaerungBuildDirector zustimmungserklaerungBuildDirector;

    @Inject
    private transient ZustimmungserklaerungFuerAlleBewerberBuildDirector zustimmungserklaerungFuerAlleBewerberBuildDirector;

    @Inject
    private transient WaehlbarkeitsbescheinigungBuildDirector waehlbarkeitsbescheinigungBuildDirector;

    @Inject
    private transient WaehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector waehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector;

    @Inject
    protected transient WvpFilenameProvider wvpFilenameProvider;

    /**
     * Ohne Bewerber werden Zustimmungserklärung und Wählbarkeitsbescheinigung leer ausgefüllt heruntergeladen.
     */
    @Override
    protected void initDirectDownloads() {
        directDownloadsFillEmpty.add(WvpPdfDownloadableFormType.ZUSTIMMUNGSERKLAERUNG);
        directDownloadsFillEmpty.add(WvpPdfDownloadableFormType.WAEHLBARKEITSBESCHEINIGUNG);
    }

    @Override
    protected void initFillInFormDownloads() {
        filledInFormDownloads.put(WvpPdfDownloadableFormType.WAHLVORSCHLAG, wahlvorschlagBuildDirector);
        filledInFormDownloads.put(WvpPdfDownloadableFormType.ZUSTIMMUNGSERKLAERUNG_ALLE,
                zustimmungserklaerungFuerAlleBewerberBuildDirector);
        filledInFormDownloads.put(WvpPdfDownloadableFormType.WAEHLBARKEITSBESCHEINIGUNG_ALLE,
                waehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector);
    }

    @Override
    protected void initFilledInAufstellungsversammlungFormDownloads() {
        filledInAufstellungsversammlungFormDownloads.put(WvpPdfDownloadableFormType.NIEDERSCHRIFT, niederschriftBuildDirector);
    }

    @Override
    protected void initFilledInBewerberFormDownloads() {
        filledInBewerberFormDownloads.put(WvpPdfDownloadableFormType.ZUSTIMMUNGSERKLAERUNG, zustimmungserklaerungBuildDirector);
        filledInBewerberFormDownloads.put(WvpPdfDownloadableFormType.WAEHLBARKEITSBESCHEINIGUNG,
                waehlbarkeitsbescheinigungBuildDirector);
    }

    @Override
    protected void initFilenameForBewerberProviders() {
        filenameForBewerberProviders.put(WvpPdfDownloadableFormType.ZUSTIMMUNGSERKLAERUNG, wvpFilenameProvider);
        filenameForBewerberProviders.put(WvpPdfDownloadableFormType.WAEHLBARKEITSBESCHEINIGUNG, wvpFilenameProvider);
    }

    @Override
    public Future<DownloadErzeugenResult> getWahlvorschlagDownload(final BuildContext buildContext) {
        final String filename = wvpFilenameProvider.getFilenameForListe(WvpPdfDownloadableFormType.WAHLVORSCHLAG, buildContext);
        return getPdfDownload(WvpPdfDownloadableFormType.WAHLVORSCHLAG, buildContext.withFilename(filename), true);
    }

    @Override
    public Future<DownloadErzeugenResult> getNiederschriftDownload(final BuildContext buildContext, final boolean async) {
        return getNiederschriftDownload(buildContext, buildContext.getAnwenderDaten().getAufstellungsversammlung(), async);
    }

    @Override
    public Future<DownloadErzeugenResult> getNiederschriftDownload(final BuildContext buildContext,
            final WvpAufstellungsversammlung aufstellungsversammlung, final boolean async) {
        return getPdfDownload(WvpPdfDownloadableFormType.NIEDERSCHRIFT, aufstellungsversammlung, buildContext, async);
    }

    @Override
    public Future<DownloadErzeugenResult> getZustimmungserklaerungDownload(final BuildContext buildContext,
            final WvpBewerber bewerber, final boolean async) {
        return getBewerberDownload(WvpPdfDownloadableFormType.ZUSTIMMUNGSERKLAERUNG, bewerber, buildContext, async);
    }

    @Override
    public Future<DownloadErzeugenResult> getZustimmungserklaerungFuerAlleBewerberDownload(final BuildContext buildContext) {
        return getPdfDownload(WvpPdfDownloadableFormType.ZUSTIMMUNGSERKLAERUNG_ALLE, buildContext, true);
    }

    @Override
    public Future<DownloadErzeugenResult> getWaehlbarkeitsbescheinigungDownload(final BuildContext buildContext,
            final WvpBewerber bewerber, final boolean async) {
        return getBewerberDownload(WvpPdfDownloadableFormType.WAEHLBARKEITSBESCHEINIGUNG, bewerber, buildContext, async);
    }

    @Override
    public Future<DownloadErzeugenResult> getWaehlbarkeitsbescheinigungFuerAlleBewerberDownload(
            final BuildContext buildContext) {
        return getPdfDownload(WvpPdfDownloadableFormType.WAEHLBARKEITSBESCHEINIGUNG_ALLE, buildContext, true);
    }

    /**
     * Startet den Download eines Bewerber-Formulars; der Dateiname kommt vom {@link WvpFilenameProvider}, ohne
     * Bewerber (leeres Formular) ist es der Name des Formulars.
     */
    protected Future<DownloadErzeugenResult> getBewerberDownload(final PdfDownloadableFormType pdfDownloadableFormType,
            final WvpBewerber bewerber, final BuildContext buildContext, final boolean async) {
        final String filename = bewerber == null ? pdfDownloadableFormType.getFilename()
                : filenameForBewerberProviders.get(pdfDownloadableFormType)
                                              .getFilenameForBewerber(bewerber, pdfDownloadableFormType, buildContext);
        return getPdfDownload(pdfDownloadableFormType, bewerber, buildContext.withFilename(filename), async);
    }
}
