/*
 * Builds the HTML shown for the imprint and the privacy policy. The result is either an anchor tag
 * or the snippet stored in the messages. A link is used when the current election has a non-blank
 * value, which counts only for a logged-in user, or when the configuration marks these resources
 * as external URLs. In the external case the messages snippet itself serves as the href. The
 * choice between link and snippet is made once and cached for the rest of the request.
 */
package de.quavatra.elect.wvp.business.wahl.boundary;

import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.WvpMessages;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * Ermittelt die für die Darstellung im Impressum und Datenschutzen notwendigen Daten hinsichtlich deren Quelle,
 * der Konfiguration.
 */
@RequestScoped
@Named(ImpressumUndDatenschutzErmittler.COMPONENT_NAME)
public class ImpressumUndDatenschutzErmittler implements Serializable {
    /**
     * Name under which the bean is exposed, so pages can refer to it.
     */
    public static final String COMPONENT_NAME = "impressumUndDatenschutzErmittler";

    @Inject
    private transient LoginUtil loginUtil;

    @Inject
    private transient WahlDAO wahlDAO;

    @Inject
    private transient WvpMessages messages;

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    /**
     * Null until isImpressumLink first runs, then holds its answer for the rest of this
     * request-scoped bean.
     */
    private Boolean impressumLink;

    private Boolean datenschutzLink;

    /**
     * Liefert das HTML-Snippet für das Impressum.
     *
     * @return Liefert einen HTML-Link oder das hinterlegte HTML-Snippet.
     */
    public String getImpressumHtmlSnippet() {
        if (isImpressumLink()) {
            // Remains the href only if neither check below holds, even though isImpressumLink
            // returned a cached true.
            String impressumUrl = "Link ist nicht konfiguriert!";
            // The election's own value wins over the configured snippet.
            if (isImpressumLinkAusWahl())
                impressumUrl = wahlDAO.getWahl().getImpressum();
            else if (isImpressumDatenschutzUrlExternHinterlegt())
                impressumUrl = messages.getImpressumHtmlSnippet();
            return asHtmlLink(impressumUrl, "impressum.page.title");
        }
        // With no link, the messages snippet is returned unchanged as HTML.
        return messages.getImpressumHtmlSnippet();
    }

    /**
     * The first call ORs both sources and stores the result, so later login changes within the
     * same request are not seen.
     */
    public boolean isImpressumLink() {
        if (impressumLink == null) {
            impressumLink = isImpressumLinkAusWahl();
            if (!impressumLink)
                impressumLink = isImpressumDatenschutzUrlExternHinterlegt();
        }
        return impressumLink;
    }

    private boolean isImpressumLinkAusWahl() {
        // The login check comes first and short-circuits before any election lookup.
        return (loginUtil.isLoggedIn() && wahlDAO.getWahl() != null && StringUtils.isNotBlank(wahlDAO.getWahl().getImpressum()));
    }

    /**
     * Liefert das HTML-Snippet für die Datenschutzbestimmungen.
     *
     * @return Liefert einen HTML-Link oder das hinterlegte HTML-Snippet.
     */
    public String getDatenschutzHtmlSnippet() {
        if (isDatenschutzLink()) {
            // This local variable shadows the cached field of the same name and leaves the field
            // untouched.
            String datenschutzLink = "Link ist nicht konfiguriert!";
            if (isDatenschutzLinkAusWahl())
                datenschutzLink = wahlDAO.getWahl().getDatenschutzerklaerung();
            else if (isImpressumDatenschutzUrlExternHinterlegt())
                datenschutzLink = messages.getDatenschutzHtmlSnippet();
            return asHtmlLink(datenschutzLink, "page.footer.link.datenschutz");
        }
        return messages.getDatenschutzHtmlSnippet();
    }

    public boolean isDatenschutzLink() {
        if (datenschutzLink == null) {
            datenschutzLink = isDatenschutzLinkAusWahl();
            if (!datenschutzLink)
                datenschutzLink = isImpressumDatenschutzUrlExternHinterlegt();
        }
        return datenschutzLink;
    }

    private boolean isDatenschutzLinkAusWahl() {
        return (loginUtil.isLoggedIn() && wahlDAO.getWahl() != null && StringUtils.isNotBlank(wahlDAO.getWahl().getDatenschutzerklaerung()));
    }

    /**
     * Example: url "x" with a key resolving to "Impressum" yields <a href="x"
     * target="_blank">Impressum</a>, which opens in a new tab.
     */
    private String asHtmlLink(String url, String darstellungMsgKey) {
        return String.format("<a href=\"%s\" target=\"_blank\">%s</a>",
                url,
                messages.getMessageForMessageKey(darstellungMsgKey)
        );
    }

    private boolean isImpressumDatenschutzUrlExternHinterlegt() {
        // Read from the configuration on every call; only the two Boolean fields cache the
        // outcome.
        return wvpKonfiguration.getWvpExterneRessourcenArt().isImpressumDatenschutzUrl();
    }
}
