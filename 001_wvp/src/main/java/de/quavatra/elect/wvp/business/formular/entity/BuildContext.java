/*
 * Holds the settings used while one print form is built. Customer, user data, election, the
 * direct-proposal flag and a creation time read from the clock are fixed when the object is made.
 * Locale and time zone are the JVM defaults at that moment. The list, list position, filename,
 * progress monitor and two flags can change later, through plain setters or through with-methods
 * that allow chained calls. The copy constructors derive a variant from an existing context and
 * can swap in other user data.
 */
package de.quavatra.elect.wvp.business.formular.entity;

import de.quavatra.elect.wvp.business.konfiguration.entity.WvpCustomer;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.presentation.formular.DownloadErzeugenProgressMonitor;

import jakarta.annotation.Nullable;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * Das BuildContext enthält den konfigurierten Kontext für das Bauen eines Druckformulars.
 *
 */
public class BuildContext {
    private final WvpCustomer customer;
    /**
     * Locale and time zone are never copied from a source context: every instance, copies
     * included, reads the JVM defaults again in its field initializers.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone timeZone = TimeZone.getDefault();
    private final WvpAnwenderDaten anwenderDaten;
    private final WvpWahl wahl;
    private final boolean direktwahlvorschlag;
    /**
     * Set once in the main constructor. Copies reuse the source's Date reference, so a derived
     * context reports the creation time of the first context, not its own.
     */
    private final Date erstellungszeitpunkt;
    private WvpListe liste;
    private WvpListenposition listenposition;
    private String filename;
    private DownloadErzeugenProgressMonitor progressMonitor;
    /**
     * Both flags start as false and are only changed through their setters or carried over by the
     * copy constructor.
     */
    private boolean vertrauenspersonenAnListeErfasst = false;
    private boolean angabenZuAnlagenAnListeErfasst = false;

    /**
     * Constructor.
     * @param customer Kunde
     * @param anwenderDaten Annwenderdaten
     * @param wahl Wahl
     * @param direktwahlvorschlag ist Direktwahlvorschlag
     */
    public BuildContext(final WvpCustomer customer,
            final WvpAnwenderDaten anwenderDaten, final WvpWahl wahl, final boolean direktwahlvorschlag) {
        this.customer = customer;
        this.anwenderDaten = anwenderDaten;
        this.wahl = wahl;
        this.direktwahlvorschlag = direktwahlvorschlag;
        erstellungszeitpunkt = new Date();
    }

    /**
     * Copy-Constructor.
     * @param buildContext buildContext der Kopiert werden soll
     */
    public BuildContext(final BuildContext buildContext) {
        // Passing null tells the two-argument constructor to keep the source's user data, so this
        // makes a full copy.
        this(buildContext, null);
    }

    /**
     * Copy-Constructor.
     * @param buildContext BuildContext
     * @param anwenderDaten WvpAnwenderDaten
     */
    public BuildContext(final BuildContext buildContext, final WvpAnwenderDaten anwenderDaten) {
        this.customer = buildContext.getCustomer();
        // Null means "keep the source's user data". This constructor therefore cannot produce a
        // copy whose user data is null unless the source's already is.
        if (anwenderDaten == null) {
            this.anwenderDaten = buildContext.getAnwenderDaten();
        } else {
            this.anwenderDaten = anwenderDaten;
        }
        this.wahl = buildContext.getWahl();
        this.direktwahlvorschlag = buildContext.isDirektwahlvorschlag();
        this.erstellungszeitpunkt = buildContext.getErstellungszeitpunkt();
        // A shallow copy: list, list position and progress monitor are the same objects as in the
        // source, so changes made inside them show in both contexts.
        liste = buildContext.getListe();
        listenposition = buildContext.getListenposition();
        filename = buildContext.getFilename();
        progressMonitor = buildContext.getProgressMonitor();
        vertrauenspersonenAnListeErfasst = buildContext.isVertrauenspersonenAnListeErfasst();
        angabenZuAnlagenAnListeErfasst = buildContext.isAngabenZuAnlagenAnListeErfasst();
    }

    public WvpCustomer getCustomer() {
        return customer;
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public WvpAnwenderDaten getAnwenderDaten() {
        return anwenderDaten;
    }

    public WvpWahl getWahl() {
        return wahl;
    }

    public boolean isDirektwahlvorschlag() {
        return direktwahlvorschlag;
    }

    /**
     * @return erstellungszeitpunkt (wird im Konstruktor gesetzt)
     */
    public Date getErstellungszeitpunkt() {
        return erstellungszeitpunkt;
    }

    @Nullable
    public WvpListe getListe() {
        return liste;
    }

    public void setListe(final WvpListe liste) {
        this.liste = liste;
    }

    /**
     * Changes this instance and returns it rather than a new copy. Call the copy constructor first
     * if the original must stay unchanged.
     */
    public BuildContext withListe(final WvpListe liste) {
        this.setListe(liste);
        return this;
    }

    /**
     * True as soon as a list was set, even if no list position was set.
     */
    public boolean isWithListe() {
        return this.getListe() != null;
    }

    @Nullable
    public WvpListenposition getListenposition() {
        return listenposition;
    }

    public void setListenposition(final WvpListenposition listenposition) {
        this.listenposition = listenposition;
    }

    public BuildContext withListenposition(final WvpListenposition listenposition) {
        this.setListenposition(listenposition);
        return this;
    }

    public boolean isWithListenposition() {
        return this.getListenposition() != null;
    }

    @Nullable
    public String getFilename() {
        return filename;
    }

    public void setFilename(final String filename) {
        this.filename = filename;
    }

    public BuildContext withFilename(final String filename) {
        this.setFilename(filename);
        return this;
    }

    /**
     * Unlike the other isWith-checks, which test only for null, this also treats an empty or
     * whitespace-only filename as absent: null, "" and " " all give false.
     */
    public boolean isWithFilename() {
        return StringUtils.isNotBlank(this.getFilename());
    }

    @Nullable
    public DownloadErzeugenProgressMonitor getProgressMonitor() {
        return progressMonitor;
    }

    public void setProgressMonitor(final DownloadErzeugenProgressMonitor progressMonitor) {
        this.progressMonitor = progressMonitor;
    }

    /**
     * @param progressMonitor progressMonitor that gets set
     * @return this
     */
    public BuildContext withProgressMonitor(final DownloadErzeugenProgressMonitor progressMonitor) {
        this.setProgressMonitor(progressMonitor);
        return this;
    }

    public boolean isWithProgressMonitor() {
        return this.getProgressMonitor() != null;
    }

    /**
     * @return the vertrauenspersonenAnListeErfasst
     */
    public boolean isVertrauenspersonenAnListeErfasst() {
        return vertrauenspersonenAnListeErfasst;
    }

    /**
     * @param vertrauenspersonenAnListeErfasst the vertrauenspersonenAnListeErfasst to set
     */
    public void setVertrauenspersonenAnListeErfasst(final boolean vertrauenspersonenAnListeErfasst) {
        this.vertrauenspersonenAnListeErfasst = vertrauenspersonenAnListeErfasst;
    }

    /**
     * @return the angabenZuAnlagenAnListeErfasst
     */
    public boolean isAngabenZuAnlagenAnListeErfasst() {
        return angabenZuAnlagenAnListeErfasst;
    }

    /**
     * @param angabenZuAnlagenAnListeErfasst the angabenZuAnlagenAnListeErfasst to set
     */
    public void setAngabenZuAnlagenAnListeErfasst(final boolean angabenZuAnlagenAnListeErfasst) {
        this.angabenZuAnlagenAnListeErfasst = angabenZuAnlagenAnListeErfasst;
    }
}
