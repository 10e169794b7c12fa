/*
 * Backs the logo upload page: it accepts an uploaded image, checks it, offers a preview, and saves
 * or deletes the user's logo. Uploads pass through setUploadedFile, which keeps a file only if its
 * extension, declared content type and leading bytes agree, and stores it in the session-scoped
 * LogoContentProvider. save writes the bytes to the persistence store, records a WvpLogo and the
 * mitLogo flag in the user's data, then calls the inherited save. Deleting first opens a
 * confirmation dialog; confrimDeleteLogo then removes the stored logo and refreshes the warnings.
 * cancel, save and destruction of the view each clear the pending upload.
 */
package de.quavatra.elect.wvp.presentation.anlage;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.AnlagenValidator;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpLogo;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenEditView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.annotation.PreDestroy;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Collections;
import java.util.List;

import org.apache.commons.compress.utils.FileNameUtils;
import org.apache.commons.lang3.StringUtils;
import org.primefaces.PrimeFaces;
import org.primefaces.model.file.UploadedFile;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named("logoUploadView")
@View(viewId = LogoUploadView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class LogoUploadView extends AbstractAnwenderDatenEditView {

    public static final String VIEW_ID = "/anlage/logo-upload.xhtml";

    public static final String COMPONENT_NAME = "logoUploadView";

    /**
     * 1024 × 1024 = 1,048,576 bytes, passed to the upload component through getSizeLimit.
     */
    private static final long FILE_SIZE_LIMIT_IN_BYTES = 1024L * 1024L; // 1 MB

    private static final String DIALOG_CONFIRM_DELETE_COMPONENT_ID = "dlgConfirmDelete";

    private static final String DIALOG_CONFIRM_DELETE_WIDGET_ID = "dlgConfirmDeleteWgt";

    @Inject
    private transient WarnungDAO warnungDAO;

    @Inject
    private transient AnlagenValidator anlagenValidator;

    @Inject
    private transient LogoContentProvider logoContentProvider;

    @Inject
    private transient StatusErmittler statusErmittler;

    /**
     * Cached on first read by getLogo. While the user's data has no logo it stays null, so it is
     * looked up again on each call.
     */
    private WvpLogo logo;

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        String wahlvorschlagViewId = "/wahlvorschlag/wahlvorschlag.xhtml";
        // The first breadcrumb points to the bewerber list instead of the wahlvorschlag page when
        // statusErmittler reports isKachelListeErsetztWahlvorschlagAufStartseite.
        if (statusErmittler.isKachelListeErsetztWahlvorschlagAufStartseite()) {
            wahlvorschlagViewId = "/bewerber/liste.xhtml";
        }
        DefaultMenuItem wahlvorschlagItem = new DefaultMenuItem();
        wahlvorschlagItem.setValue(getMessage("wahlvorschlag.page.title"));
        wahlvorschlagItem.setUrl(getUrlTo(wahlvorschlagViewId));
        breadcrumbsModel.getElements().add(wahlvorschlagItem);

        DefaultMenuItem anlagenItem = new DefaultMenuItem();
        anlagenItem.setValue(getMessage("anlagen.page.breadcrumb"));
        anlagenItem.setUrl(getUrlTo("/anlage/anlagen.xhtml"));
        breadcrumbsModel.getElements().add(anlagenItem);

        DefaultMenuItem logoItem = new DefaultMenuItem();
        logoItem.setValue(getMessage("logo.upload.page.breadcrumb"));
        // The current page is the last breadcrumb and links to "#" rather than to a view.
        logoItem.setUrl("#");
        breadcrumbsModel.getElements().add(logoItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    protected String getParentViewId() {
        return "/anlage/anlagen.xhtml";
    }

    public String getDialogConfirmDeleteComponentId() {
        return DIALOG_CONFIRM_DELETE_COMPONENT_ID;
    }

    public String getDialogConfirmDeleteWidgetId() {
        return DIALOG_CONFIRM_DELETE_WIDGET_ID;
    }

    public WvpLogo getLogo() {
        if (logo == null) {
            logo = getAnwenderDaten().getLogo();
        }
        return logo;
    }

    public boolean isLogoVorhanden() {
        return getLogo() != null;
    }

    public UploadedFile getUploadedFile() {
        return logoContentProvider.getUploadedFile();
    }

    /**
     * Discards the previous upload first, so a rejected file also removes an earlier valid one
     * instead of leaving it as the preview. A file is kept only if it is non-null, has non-empty
     * content and a file name, and passes checkFileIsAllowed. Calling this with null just clears
     * the upload.
     */
    public void setUploadedFile(UploadedFile uploadedFile) {
        logoContentProvider.setUploadedFile(null);
        if (uploadedFile != null
                && uploadedFile.getContent() != null
                && uploadedFile.getContent().length > 0
                && uploadedFile.getFileName() != null
                && checkFileIsAllowed(uploadedFile)) {
            logoContentProvider.setUploadedFile(uploadedFile);
        }
    }

    /**
     * Switches on the lowercased extension: "Logo.JPG" becomes "jpg" and passes only if the
     * content type is exactly "image/jpeg" and the bytes start with the JPEG signature. A jpg or
     * png file that fails either test gets its type-specific error. A blank extension, or any
     * other one such as "gif", falls through the default branch to the extension error. Each
     * rejection adds exactly one error message.
     */
    private boolean checkFileIsAllowed(UploadedFile uploadedFile) {
        String fileExtension = FileNameUtils.getExtension(uploadedFile.getFileName());
        String contentType = uploadedFile.getContentType();
        byte[] content = uploadedFile.getContent();

        if (StringUtils.isNotBlank(fileExtension)) {
            switch (fileExtension.toLowerCase()) {
                case "jpg":
                case "jpeg":
                    if (contentType.equals("image/jpeg") && isJPG(content)) {
                        return true;
                    }
                    else {
                        addErrorMessage("logo.upload.error.invalid.jpg.file");
                        return false;
                    }
                case "png":
                    if (contentType.equals("image/png") && isPNG(content)) {
                        return true;
                    }
                    else {
                        addErrorMessage("logo.upload.error.invalid.png.file");
                        return false;
                    }
                default:
            }
        }
        addErrorMessage("logo.upload.error.invalid.file.extension");
        return false;
    }

    /**
     * Content shorter than two bytes fails the length check before any index is read.
     */
    private boolean isJPG(byte[] content) {
        // Überprüfe den Anfang des Inhalts auf die JPEG-Signatur (0xFF 0xD8)
        return content.length >= 2 && content[0] == (byte) 0xFF && content[1] == (byte) 0xD8;
    }

    /**
     * Content shorter than four bytes fails the length check before any index is read.
     */
    private boolean isPNG(byte[] content) {
        // Überprüfe den Anfang des Inhalts auf die PNG-Signatur (0x89 50 4e 47)
        return content.length >= 4 && content[0] == (byte) 0x89 && content[1] == 0x50 && content[2] == 0x4e
                && content[3] == 0x47;
    }

    /**
     * Client-side filter for the PrimeFaces upload widget, written as a slash-delimited regex. The
     * server still runs checkFileIsAllowed on every file set through setUploadedFile.
     */
    public String getFileUploadAllowTypes() {
        // Regex für PrimeFaces: (\.|\/)(jpe?g|png)$
        return "/(\\.|\\/)(jpe?g|png)$/";
    }

    public String getFileUploadAccept() {
        // Accept-Attribut für die File-Input-Komponente im Browser
        return ".png,.jpg,.jpeg";
    }

    public Long getSizeLimit() {
        return FILE_SIZE_LIMIT_IN_BYTES;
    }

    @Override
    @Redirect
    public String save() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        UploadedFile uploadedFile = getUploadedFile();
        // Takes the upload from the provider. Without one, nothing is written and only the
        // inherited save runs. The string returned by schreibeLogo is stored in the new WvpLogo
        // together with the file name and content type.
        if (uploadedFile != null && uploadedFile.getContent() != null && uploadedFile.getContent().length > 0) {
            String passwort = persistenceStore.schreibeLogo(getPrincipal().getCredentials().getBenutzername(),
                    uploadedFile.getContent());
            anwenderDaten.setLogo(new WvpLogo(uploadedFile.getFileName(), uploadedFile.getContentType(), passwort));
            anwenderDaten.getAngabenZuAnlagen().setMitLogo(true);
        }
        // Clears the provider before the inherited save, so the stored file is not offered again
        // as a preview.
        setUploadedFile(null);
        return super.save();
    }

    @Override
    protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = Collections.emptyList();
        // When AngabenZuAnlagen is blank, the validator is skipped and an empty list is passed, so
        // the warning context is updated with no warnings.
        if (anwenderDaten.getAngabenZuAnlagen().isNotBlank()) {
            warnungen = anlagenValidator.validate(anwenderDaten.getAngabenZuAnlagen(), AnlagenValidator.WARNUNG_KONTEXT,
                    anwenderDaten);
        }
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, AnlagenValidator.WARNUNG_KONTEXT);
    }

    public boolean isBtnDeleteRendered() {
        return !isReadonly();
    }

    /**
     * Deletes nothing itself: it refreshes the confirmation dialog through Ajax and opens its
     * widget by script. The removal happens in confrimDeleteLogo once the user confirms.
     */
    public void deleteLogo() {
        PrimeFaces.current().ajax().update(DIALOG_CONFIRM_DELETE_COMPONENT_ID);
        PrimeFaces.current().executeScript("PF('" + DIALOG_CONFIRM_DELETE_WIDGET_ID + "').show();");
    }

    /**
     * Order matters: the stored file is deleted and the logo reference and mitLogo flag are
     * cleared before the warnings are recomputed, so the validator sees the data without a logo.
     * The data is then saved and the pending upload cleared. Returning this view's ID shows the
     * page again.
     */
    @Redirect
    public String confrimDeleteLogo() {
        persistenceStore.loescheLogo(principal.getCredentials().getBenutzername());
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        anwenderDaten.setLogo(null);
        anwenderDaten.getAngabenZuAnlagen().setMitLogo(false);
        aktualisiereWarnungen(anwenderDaten);
        saveAnwenderDaten();
        setUploadedFile(null);
        return getViewId();
    }

    public boolean isPnlNeuesLogoRendered() {
        return !isReadonly();
    }

    /**
     * Picks the message key according to isLogoVorhanden, so the panel heading differs when a logo
     * already exists.
     */
    public String getLabelPnlNeuesLogo() {
        if (isLogoVorhanden()) {
            return getMessage("logo.upload.separator.logo.ersetzen");
        }
        else {
            return getMessage("logo.upload.separator.neues.logo");
        }
    }

    @Override
    public String cancel() {
        // Drops the pending upload before the inherited cancel, so the session-scoped provider
        // does not keep it.
        setUploadedFile(null);
        return super.cancel();
    }

    /**
     * The provider is session-scoped and outlives this view-scoped bean. Resetting it here keeps
     * an unsaved upload from coming back when the page is opened again in the same session.
     */
    @PreDestroy
    public void destroy() {
        logoContentProvider.reset();
    }

    @Override
    public boolean isShowValidationErrorsOnLoad() {
        return false;
    }

}
