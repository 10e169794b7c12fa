package de.quavatra.elect.wvp.business.anlage.boundary;

import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.function.Predicate;

public class AnzahlAnlagenSummierer implements Serializable {

    @Inject
    private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

    /**
     * Ermittelt die Anzahl von Anlagen oder die Summe der Einzelpositionen, wenn
     * keine Anzahl angegeben ist. Werden die Angaben zu Anlagen je Liste erfasst,
     * wird über alle Listen summiert.
     *
     * @param anwenderdaten anwenderdaten
     * @param wahl          wahl
     * @return Anzahl von Anlagen
     */
    public int getAnzahlAnlagenOderSummeWennNullFuerAlleListen(final WvpAnwenderDaten anwenderdaten, final WvpWahl wahl) {
        // Attachment details are kept either once per list or once overall, and the configuration
        // decides which. The two sources are never mixed.
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderdaten, wahl)) {
            int summeAnlagen = 0;
            // Lists without attachment details add nothing. For example, lists with 3, none and 5
            // give 8. No lists at all give 0.
            for (final WvpListe liste : anwenderdaten.getListen()) {
                final WvpAngabenZuAnlagen angabenZuAnlagen = liste.getAngabenZuAnlagen();
                if (angabenZuAnlagen != null) {
                    summeAnlagen += getAnzahlAnlagenOderSummeWennNull(angabenZuAnlagen, anwenderdaten, wahl);
                }
            }

            return summeAnlagen;
        } else {
            // The overall details must not be null, because the next method dereferences them.
            return getAnzahlAnlagenOderSummeWennNull(anwenderdaten.getAngabenZuAnlagen(), anwenderdaten, wahl);
        }
    }

    /**
     * Liefert die angegebene Anzahl der Anlagen oder, wenn diese fehlt, die Summe
     * der Einzelpositionen.
     *
     * @param angabenZuAnlagen {@link WvpAngabenZuAnlagen angabenZuAnlagen}
     * @param anwenderdaten    {@link WvpAnwenderDaten anwenderdaten}
     * @param wahl             {@link WvpWahl wahl}
     * @return Anzahl der Anlagen
     */
    public int getAnzahlAnlagenOderSummeWennNull(final WvpAngabenZuAnlagen angabenZuAnlagen,
                                                 final WvpAnwenderDaten anwenderdaten, final WvpWahl wahl) {
        final Integer anzahlAnlagen = angabenZuAnlagen.getAnzahlAnlagen();
        // An explicit count wins even when it is 0. Only a missing count falls back to the
        // itemised sum.
        if (anzahlAnlagen == null) {
            return summiereAnzahlAnlagenAusEinzelpositionen(angabenZuAnlagen, anwenderdaten, wahl);
        } else {
            return anzahlAnlagen;
        }
    }

    /**
     * Summiert die Anzahl der Anlagen aus den Einzelpositionen.
     *
     * @param angabenZuAnlagen {@link WvpAngabenZuAnlagen angabenZuAnlagen}
     * @param anwenderdaten    {@link WvpAnwenderDaten anwenderdaten}
     * @param wahl             {@link WvpWahl wahl}
     * @return Anzahl der Anlagen
     */
    public int summiereAnzahlAnlagenAusEinzelpositionen(final WvpAngabenZuAnlagen angabenZuAnlagen,
                                                         final WvpAnwenderDaten anwenderdaten, final WvpWahl wahl) {
        // User data and election are not used here. Subclasses can override this to use them.
        return angabenZuAnlagen.getSummierteAnzahlAnlagenAusEinzelpositionen();
    }

    /**
     * Ermittelt die Summe der vorhandenen Bewerberanlagen. Jede Person wird dabei
     * nur einmal gezählt, auch wenn sie als mehrere Bewerber vorkommt.
     *
     * @param anwenderdaten             Anwenderdaten
     * @param anlageVorhandenPredicate  prädikat, das angibt, ob eine bestimmte Anlage des Bewerbers vorhanden ist
     * @return Summe der vorhandenen Anlagen des Bewerbers
     */
    protected int getSummeVorhandenerBewerberAnlage(final WvpAnwenderDaten anwenderdaten,
                                                    final Predicate<WvpBewerber> anlageVorhandenPredicate) {
        // Counts distinct person ids, so one person appearing as several candidates counts once.
        // For example, matching candidates with person ids 7, 7 and 9 give 2. toIntExact throws if
        // the count exceeds the int range.
        return Math.toIntExact(anwenderdaten.getBewerber().stream()
            .filter(anlageVorhandenPredicate)
            .map(WvpBewerber::getPersonendatenId)
            .distinct()
            .count());
    }
}
