/*
 * Session-scoped holder that streams two images as PrimeFaces dynamic content: the stored logo
 * from the current user's data, and a preview of a file just uploaded. The uploaded file lives in
 * this bean so that it lasts from the upload request to the later preview and save requests.
 * LogoUploadView sets and clears it. Both getters return empty content during the render-response
 * phase and build the real stream only on a request made in any other phase.
 */
package de.quavatra.elect.wvp.presentation.anlage;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpLogo;

import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.context.FacesContext;
import jakarta.faces.event.PhaseId;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.model.file.UploadedFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
@SessionScoped
public class LogoContentProvider implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(LogoContentProvider.class);

    public static final String COMPONENT_NAME = "logoContentProvider";

    @Inject
    private transient WvpPrincipal principal;

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;

    @Inject
    private transient PersistenceStore persistenceStore;

    /**
     * The pending upload, shared across the session. Null means no file is waiting for preview or
     * saving. reset clears it.
     */
    private UploadedFile uploadedFile;

    public void reset() {
        uploadedFile = null;
    }

    public UploadedFile getUploadedFile() {
        return uploadedFile;
    }

    public void setUploadedFile(UploadedFile uploadedFile) {
        this.uploadedFile = uploadedFile;
    }

    /**
     * Loads the user's data through AnwenderDatenDAO. If there is no data or no logo, empty
     * content is returned. If building the content throws, a warning is logged and empty content
     * is returned. The stream supplier reads the bytes from the persistence store, using the
     * principal's user name, only when the stream is opened. The content type comes from the
     * stored logo.
     */
    public StreamedContent getLogoVorhanden() {
        final FacesContext context = FacesContext.getCurrentInstance();
        if (PhaseId.RENDER_RESPONSE.equals(context.getCurrentPhaseId())) {
            // So that we're not requested when rendering the HTML for complete page.
            return new DefaultStreamedContent();
        }
        else {
            final WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
            if (anwenderDaten != null && anwenderDaten.getLogo() != null) {
                WvpLogo logo = anwenderDaten.getLogo();
                try {
                    return DefaultStreamedContent.builder()
                            .stream(
                                    () -> new ByteArrayInputStream(persistenceStore.leseLogo(
                                            principal.getCredentials().getBenutzername(), logo)))
                            .contentType(
                                    logo.getMimeType())
                            .build();
                }
                catch (Exception ex) {
                    LOG.warn("Fehler beim Laden eines Bildes", ex);
                }
            }
            return new DefaultStreamedContent();
        }
    }

    /**
     * A missing upload is treated like the render phase and gives empty content. Otherwise the
     * upload's bytes and its declared content type are streamed back unchanged.
     */
    public StreamedContent getUploadedPreview() {
        final FacesContext context = FacesContext.getCurrentInstance();
        if (uploadedFile == null || PhaseId.RENDER_RESPONSE.equals(context.getCurrentPhaseId())) {
            // So that we're not requested when rendering the HTML for complete page.
            return new DefaultStreamedContent();
        }
        return DefaultStreamedContent.builder()
                .stream(
                        () -> new ByteArrayInputStream(uploadedFile.getContent()))
                .contentType(
                        uploadedFile.getContentType())
                .build();
    }

}
