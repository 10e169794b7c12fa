/*
 * Holds the signed-in user's application data for one request and handles loading, saving,
 * finalising and resetting it. The cached field is filled by getAnwenderDaten on first use, and
 * the other public methods read or change that cached object before writing it through the
 * PersistenceStore with the principal's credentials. A failure while loading or while reading a
 * final version logs the user out and rethrows. Saving only the user settings loads a separate
 * fresh copy, so edits in the cache that are not yet saved are not written with them.
 */
package de.quavatra.elect.wvp.business.persistence.boundary;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.control.AnwenderDatenInitialisierer;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpAnwendungZustand;
import de.quavatra.elect.wvp.model.WvpFinalisierenStatus;
import de.quavatra.elect.wvp.model.WvpInitialisierungStatus;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Diese Komponente bündelt den Zugriff auf die AnwenderDaten des angemeldeten Benutzers:
 * Laden (lazy, einmal pro Request), Initialisieren, Speichern, Finalisieren und Zurücksetzen.
 */
@RequestScoped
public class AnwenderDatenDAO implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(AnwenderDatenDAO.class);

    /////////////////////////////// Attribute

    @Inject
    private transient PersistenceStore persistenceStore;

    @Inject
    private transient WvpPrincipal principal;

    @Inject
    private transient LoginUtil loginUtil;

    @Inject
    private transient AnwenderDatenInitialisierer anwenderDatenInitialisierer;

    /**
     * Cached data for this request; null means not loaded yet, and reset() sets it back to null.
     */
    private WvpAnwenderDaten anwenderDaten;

    /////////////////////////////// Public

    /**
     * Stellt sicher, dass die aktuellen AnwenderDaten geliefert werden, also:
     *
     * <ul>
     * <li>Die AnwenderDaten werden nur ein einziges Mal nachgeladen.</li>
     * <li>Änderungen werden bei erneutem Aufruf nicht durch Neuladen überschrieben.</li>
     * <li>Wird die {@link #reset()} Methode aufgerufen, so werden die geladenen AnwenderDaten verworfen und beim nächsten Zugriff neu geladen.</li>
     * </ul>
     *
     * Bei einem Fehler wird der Benutzer abgemeldet und der Fehler weitergereicht.
     *
     * @return AnwenderDaten
     */
    public WvpAnwenderDaten getAnwenderDaten() {
        // The data is loaded only while the cache is empty, so later calls return the same object
        // and keep edits that are not yet saved.
        if (anwenderDaten == null) {
            try {
                // 1. AnwenderDaten laden:
                anwenderDaten = persistenceStore.ladeAktuelleDaten(principal.getCredentials());

                // 2. Auf Vorhandensein pruefen:
                if (anwenderDaten == null) {
                    // The user name is only used as an argument of the error message; without
                    // credentials it stays null.
                    String benutzername = null;
                    if (Objects.nonNull(principal.getCredentials())) {
                        benutzername = principal.getCredentials().getBenutzername();
                    }
                    throw new ElectCommonException("keine.daten.vorhanden", new Object[]{benutzername});
                }

                // 3. ggf. initialisieren:
                if (anwenderDaten.getInitialisierungStatus().isVonAnwendungZuInitialisieren()) {
                    // The status change is made only in memory here; it is stored only when a
                    // later persist() writes the data.
                    anwenderDatenInitialisierer.initialisiereAnwenderDaten(anwenderDaten);
                    anwenderDaten.setInitialisierungStatus(WvpInitialisierungStatus.VON_ANWENDUNG_INITIALISIERT);
                }
            } catch (Throwable e) {
                // Any failure is logged and the user is logged out; a failure of the logout itself
                // is only logged, so the original error is the one rethrown.
                LOG.error(e.getLocalizedMessage(), e);
                try {
                    loginUtil.logout();
                } catch (Throwable t) {
                    LOG.error(t.getLocalizedMessage(), t);
                }
                throw e;
            }
        }
        return anwenderDaten;
    }

    /**
     * Führt einen Schreibzugriff auf die AnwenderDaten durch, sodass ein neuer Versionsstand entsteht.
     */
    public void persist() {
        // If nothing is cached yet, the data is loaded (and initialised if needed) before it is
        // written.
        persistenceStore.schreibeDaten(getAnwenderDaten(), principal.getCredentials());
    }

    /**
     * Führt einen Schreibzugriff auf die aktuellen AnwenderDaten durch, jedoch mit den übergebenen Benutzereinstellungen im anwendungZustand, sodass ein neuer Versionsstand entsteht.
     */
    public void persistBenutzereinstellungen(WvpAnwendungZustand anwendungZustand) {
        // A fresh copy is loaded instead of the cache, so only the settings are written and
        // pending edits in the cached data stay unsaved.
        WvpAnwenderDaten anwenderDatenUnveraendert = persistenceStore.ladeAktuelleDaten(principal.getCredentials());

        // Nothing is written when no setting differs from the stored copy.
        if (uebernehmeBenutzereinstellungenInAnwenderDaten(anwendungZustand, anwenderDatenUnveraendert)) {
            persistenceStore.schreibeDaten(anwenderDatenUnveraendert, principal.getCredentials());

            // If the cache is loaded, its version is advanced to match the write and the same
            // settings are copied in, so the cached copy matches what was just stored.
            if (anwenderDaten != null) {
                // Versionsdaten uebernehmen:
                anwenderDaten.naechsteVersion();
                // und die Benutzereinstellungen:
                uebernehmeBenutzereinstellungenInAnwenderDaten(anwendungZustand, anwenderDaten);
            }
        }
    }

    /**
     * Nine display flags are copied from the source into the target's AnwendungZustand. Because "a
     * |= call()" always runs the call, every flag is copied even after a difference is found, and
     * the result is true if any flag differed.
     */
    private boolean uebernehmeBenutzereinstellungenInAnwenderDaten(WvpAnwendungZustand anwendungZustandZuUebernehmen, WvpAnwenderDaten anwenderDaten) {
        boolean einstellungenGeandert = false;
        WvpAnwendungZustand ziel = anwenderDaten.getAnwendungZustand();

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisPersonendatenUeberallAendern,
                ziel::setShowHinweisPersonendatenUeberallAendern);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisFormularDatenFehlen,
                ziel::setShowHinweisFormularDatenFehlen);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisDatenNachtragenAnlageZustimmungserklaerung,
                ziel::setShowHinweisDatenNachtragenAnlageZustimmungserklaerung);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung,
                ziel::setShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden,
                ziel::setShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung,
                ziel::setShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis,
                ziel::setShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisDatenNachtragenAnlageAbsichtserklaerung,
                ziel::setShowHinweisDatenNachtragenAnlageAbsichtserklaerung);

        einstellungenGeandert |= uebernehmeBenutzereinstellungIfAbweichend(
                anwendungZustandZuUebernehmen,
                ziel,
                WvpAnwendungZustand::isShowHinweisNiederschriftWarnungen,
                ziel::setShowHinweisNiederschriftWarnungen);

        return einstellungenGeandert;
    }

    /**
     * The getter reads both states and the setter is already bound to the target. For example,
     * source true and target false calls setter(true) and returns true, while true and true
     * changes nothing and returns false.
     */
    private boolean uebernehmeBenutzereinstellungIfAbweichend(WvpAnwendungZustand anwendungZustandQuelle,
                                                              WvpAnwendungZustand anwendungZustandZiel,
                                                              Function<WvpAnwendungZustand, Boolean> getter,
                                                              Consumer<Boolean> setter) {
        Boolean quellwert = getter.apply(anwendungZustandQuelle);
        Boolean zielwert = getter.apply(anwendungZustandZiel);
        if (quellwert != zielwert) {
            setter.accept(quellwert);
            return true;
        }
        return false;
    }

    /**
     * Gibt die AnwenderDaten frei, um beim nächsten Zugriff neu geladen zu werden.
     */
    public void reset() {
        // Only the cache is dropped; nothing is written, so unsaved changes in it are lost.
        anwenderDaten = null;
    }

    /**
     * Finalisiert die aktuellen AnwenderDaten.
     */
    public void finalisiere() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // When the data is already finalised, the method returns without writing, so no second
        // final version number is recorded.
        if (anwenderDaten.getFinalisierenStatus().isFinalisiert()) {
            // nichts zu tun / auch nicht erneut!
            return;
        }

        // The status and the final version number are set before persist(), so the written version
        // carries both; at version 7 the number 8 is recorded.
        anwenderDaten.setFinalisierenStatus(WvpFinalisierenStatus.FINALISIERT);

        // die durch persist() entstehende naechste Version als finale Version vormerken:
        anwenderDaten.addFinaleVersion(anwenderDaten.getVersion() + 1L);

        persist();
    }

    /**
     * Nimmt die Finalisierung der AnwenderDaten wieder zurück.
     */
    public void finalisierenZuruecknehmen() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        if (!anwenderDaten.getFinalisierenStatus().isFinalisiert()) {
            // nichts zu tun!
            return;
        }

        // The status goes back to not finalised, the current Abgabe step goes back to the
        // plausibility check, and the highest reached step stays at Finalisieren. The download and
        // signature flags are cleared. Recorded final version numbers are not removed here.
        anwenderDaten.setFinalisierenStatus(WvpFinalisierenStatus.NICHT_FINALISIERT);
        anwenderDaten.getAbgabe().setAbgabeStatusAktuell(WvpAbgabeStatus.PLAUSIBILITAETSPRUEFUNG);
        anwenderDaten.getAbgabe().setAbgabeStatusMaxErreicht(WvpAbgabeStatus.FINALISIEREN);
        anwenderDaten.getAbgabe().setFinalesFormularHeruntergeladen(false);
        anwenderDaten.getAbgabe().setUnterschriftenVorhanden(false);

        persist();
    }

    /**
     * Setzt alle AnwenderDaten zurück; die Personendaten bleiben dabei erhalten.
     */
    public void resetAnwenderDaten() {
        // Personendaten fur Wiederverwendung retten:
        List<WvpPersonendaten> personendaten = getAnwenderDaten().getPersonendaten();
        // Aktuelle AnwenderDaten resetten:
        reset();
        // Physikalische AnwenderDaten loeschen:
        persistenceStore.resetAnwenderDateien();
        // So tun als waere die Anwendung frisch installiert worden:
        persistenceStore.createInitialAnwenderFile();
        // The person list was taken before reset(), because reset() drops the cache and the files
        // are deleted. This call loads the newly created initial file, initialises it if its
        // status asks for that, and puts the saved list into it.
        getAnwenderDaten().setPersonendaten(personendaten);

        // The fresh data with the kept person list is written as a new version.
        persist();
    }

    /**
     * Liefert die zuletzt finalisierten AnwenderDaten ohne die nicht verwendeten Personendaten,
     * oder null, wenn es keine finale Version gibt.
     */
    public WvpAnwenderDaten getLetzteFinaleAnwenderDatenOhneAdressbuch() {
        // The method returns null when no final version number has been recorded.
        WvpAnwenderDaten aktuelleAnwenderDaten = getAnwenderDaten();
        Long letzteFinaleVersionsnummer = aktuelleAnwenderDaten.getLetzteFinaleVersionsnummer();
        if (letzteFinaleVersionsnummer == null) {
            return null;
        }
        try {
            // If that version cannot be loaded, the cached current object itself is used, and the
            // pruning below then removes entries from the cache.
            WvpAnwenderDaten letzteFinaleAnwenderdaten = persistenceStore.ladeAnwenderDaten(principal.getCredentials(), letzteFinaleVersionsnummer);
            if (letzteFinaleAnwenderdaten == null) {
                // Finale Version nicht ladbar: auf die aktuellen Daten zurückfallen.
                letzteFinaleAnwenderdaten = aktuelleAnwenderDaten;
            }
            entferneUngenutztePersonendaten(letzteFinaleAnwenderdaten);
            return letzteFinaleAnwenderdaten;
        } catch (Throwable e) {
            // Any failure logs the user out and rethrows; the logout is not wrapped here, so an
            // exception from it propagates instead of e.
            loginUtil.logout();
            throw e;
        }

    }

    /**
     * Entries are collected first and removed afterwards, because removing them inside the
     * for-each would change the list while it is being iterated.
     */
    private void entferneUngenutztePersonendaten(WvpAnwenderDaten anwenderDaten) {
        List<WvpPersonendaten> personendatenToRemove = new ArrayList<>();

        for (WvpPersonendaten personendaten : anwenderDaten.getPersonendaten()) {
            if (isUngenutztePersonendaten(anwenderDaten, personendaten.getId())) {
                personendatenToRemove.add(personendaten);
            }
        }

        anwenderDaten.getPersonendaten().removeAll(personendatenToRemove);
    }

    private boolean isUngenutztePersonendaten(WvpAnwenderDaten anwenderDaten, String personendatenId) {
        // A person counts as unused when no one refers to them directly and every person naming
        // them as bevollmaechtigte Person is also not directly used. allMatch is true on an empty
        // stream, so a person nobody names as a proxy depends only on the direct check. If A is
        // B's proxy and B is a Bewerber, A is kept.
        return isNichtDirektGenutztePersonendatenId(personendatenId, anwenderDaten) &&
                WvpAnwenderDatenUtil.findPersonendatenByBevollmaechtigtePersonId(anwenderDaten, personendatenId)
                        .stream()
                        .allMatch(personMitBevollmaechtigtem ->
                                isNichtDirektGenutztePersonendatenId(personMitBevollmaechtigtem.getId(), anwenderDaten));
    }

    private boolean isNichtDirektGenutztePersonendatenId(String personendatenId, WvpAnwenderDaten anwenderDaten) {
        // Direct use means being a Bewerber, a Vertrauensperson of the data or of the
        // Aufstellungsversammlung, or the person registering a political group; && stops at the
        // first use found.
        return WvpAnwenderDatenUtil.findBewerberByPersonendatenId(anwenderDaten.getBewerber(), personendatenId).isEmpty() &&
                WvpAnwenderDatenUtil.findVertrauenspersonenByPersonendatenId(anwenderDaten.getVertrauenspersonen(), personendatenId).isEmpty() &&
                WvpAnwenderDatenUtil.findVertrauenspersonenByPersonendatenId(anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen(), personendatenId).isEmpty() &&
                WvpAnwenderDatenUtil.findPolitischeGruppenByRegistrierendePersonendatenId(anwenderDaten, personendatenId).isEmpty();
    }
}
