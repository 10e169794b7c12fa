/*
 * Request-scoped NL helper for status and header data. Election titles come from
 * NlAnwenderDatenFormatter, which also receives the fixed election area. The submission deadline
 * comes from NlWahlDAO and falls back to the inherited value. It also counts distinct candidate
 * persons and works out the URL of the help manual. abgabefrist and handbuchUrl are computed
 * lazily once per instance, and reset() clears only abgabefrist. All NL lookups go through the
 * inherited wahlDAO field cast to NlWahlDAO, so the specialized DAO must be the one injected
 * there.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.formatter.control.NlAnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.NlWahlDAO;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAbgabe;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Specializes;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.servlet.ServletContext;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

@Specializes
@RequestScoped
public class NlStatusErmittler extends StatusErmittler {

    /**
     * Null means not yet computed. An empty string counts as computed.
     */
    private String abgabefrist;
    /**
     * Built on first access and kept for the lifetime of the bean, since reset() leaves it alone.
     */
    private String handbuchUrl;

    @Inject
    private transient NlAnwenderDatenFormatter nlAnwenderDatenFormatter;

    public String getWahlnameFormatted(final WvpWahl wahl) {
        final String wahlnameFormatted = nlAnwenderDatenFormatter.formatWahlname(NlWvpWahlart.valueOf(wahl),
                getNummerFestgelegtesWahlgebiet(), getNameFestgelegtesWahlgebiet(),
                getAnwenderDaten().getBasisdaten().getLanguage());
        // The formatter gets the election type, the number and name of the fixed area and the
        // user's language. The election year is then appended after a single space.
        return wahlnameFormatted + " " + wahl.getWahljahr();
    }

    private String getNummerFestgelegtesWahlgebiet() {
        // Yields an empty string instead of null when no area is fixed, so the formatter always
        // receives a string.
        return Optional.ofNullable(getWahlDAO().getFestgelegtesWahlgebiet())
                .map(WvpGebiet::getNummer)
                .orElse("");
    }

    private String getNameFestgelegtesWahlgebiet() {
        return Optional.ofNullable(getWahlDAO().getFestgelegtesWahlgebiet())
                .map(WvpGebiet::getName)
                .orElse("");
    }

    protected String appendWahlgebietToHeaderTitle(final String headerTitle, final WvpWahl wahl) {
        // In NL kommt das Wahlgebiet bereits mit im Wahlnamen. Daher hier nichts anhängen.
        return headerTitle;
    }

    /**
     * A null election yields an empty header. Otherwise the formatted name fills the "wahl.name"
     * message.
     */
    protected String getWahlNameHeader(final WvpWahl wahl) {
        if (wahl == null) {
            return "";
        }
        return messages.getMessageForMessageKey("wahl.name",
                getWahlnameFormatted(wahl));
    }

    @Override
    public String getAbgabefrist() {
        // NlWahlDAO returns "" when the election has no nomination date, and "" is not null. So
        // the fallback below is only taken when the DAO has no election at all and returns null.
        if (abgabefrist == null) {
            abgabefrist = getNlWahlDAO().ermittleAbgabefrist();
        }
        // Rückfall auf die Abgabefrist der Basisklasse
        if (abgabefrist == null) {
            abgabefrist = super.getAbgabefrist();
        }
        return abgabefrist;
    }

    @Override
    public void reset() {
        super.reset();
        // handbuchUrl is deliberately left cached.
        abgabefrist = null;
    }

    public int getAnzahlBewerber(final List<WvpListenposition> listenpositionen) {
        final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // Only captured candidates whose id resolves to a candidate are counted, and each
        // personendatenId is counted once. Example: three positions, two of them pointing to the
        // same person, give 2. Math.toIntExact throws if the count exceeds the int range.
        return Math.toIntExact(listenpositionen.stream()
                .filter(WvpListenposition::isBewerberErfasst)
                .map(WvpListenposition::getBewerberId)
                .map(bewerberId -> WvpAnwenderDatenUtil.findBewerberById(anwenderDaten, bewerberId))
                .filter(Objects::nonNull)
                // jede Person nur einmal zählen
                .map(WvpBewerber::getPersonendatenId)
                .distinct()
                .count());
    }

    public boolean isActionHandbuchRendered() {
        return true;
    }

    public String getHandbuchUrl() {
        if (handbuchUrl == null) {
            String contextRoot = FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
            String resourcePath = "/resources/help/";
            String subdirectory = getHandbuchUnterverzeichnis(resourcePath);
            // The result is context path + "/resources/help/" + category folder + "/index.html",
            // e.g. "/app/resources/help/<category>/index.html".
            handbuchUrl = contextRoot + resourcePath + subdirectory + "/index.html";
        }
        return handbuchUrl;
    }

    /**
     * Uses the folder named after the election's category type if it exists in the deployed web
     * app. If there is no election or no such folder, it uses the GEMEENTERAAD category folder.
     */
    private String getHandbuchUnterverzeichnis(String resourcePath) {
        WvpWahl wahl = getNlWahlDAO().getWahl();
        if (wahl != null) {
            String wahlartKuerzel = NlWvpWahlart.valueOf(wahl).getElectionCategoryType().name();
            if (isResourceDirectoryExists(resourcePath, wahlartKuerzel)) {
                return wahlartKuerzel;
            }
        }
        return NlWvpWahlart.GEMEENTERAAD.getElectionCategoryType().name();
    }

    private boolean isResourceDirectoryExists(String resourcePath, String wahlartKuerzel) {
        ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
        // Resolves the resource path through the servlet container's real file system path and
        // checks for a directory, not a file.
        return new File(servletContext.getRealPath(resourcePath), wahlartKuerzel).isDirectory();
    }

    @Override
    public boolean isActionAnwenderDatenZuruecksetzenRendered() {
        // The reset action is also shown whenever the election type comes from the external
        // configuration.
        return super.isActionAnwenderDatenZuruecksetzenRendered()
                || getNlWahlDAO().isWahlartVonAussenGesetzt();
    }

    protected boolean isAbgabeUnterschriftenVorhanden(final WvpAbgabe abgabe) {
        // Signatures count as present only once the current status index is strictly past
        // UNTERSCHREIBEN. Being at UNTERSCHREIBEN itself does not count.
        return abgabe.getAbgabeStatusAktuell().getIndex() > WvpAbgabeStatus.UNTERSCHREIBEN.getIndex();
    }

    private NlWahlDAO getNlWahlDAO() {
        // Throws ClassCastException if the injected wahlDAO is not the NL specialization.
        return (NlWahlDAO) wahlDAO;
    }
}
