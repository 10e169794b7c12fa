package de.quavatra.elect.wvp.business;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Cache für den Inhalt externer Dateien, je Id mit dem Zeitpunkt der letzten Änderung der Datei und dem Zeitpunkt
 * der letzten Prüfung auf Änderung.
 *
 * @param <T> Typ des Inhalts
 */
public abstract class AbstractExterneDateiCache<T> {

    /** Abstand in Millisekunden, nach dem eine Datei erneut auf Änderungen geprüft wird. */
    private static final long PRUEFINTERVALL = 60_000L;

    private final Map<String, T> inhalte;
    private final Map<String, Long> letzteAenderungen;
    private final Map<String, Long> letzteAenderungspruefungen;

    protected AbstractExterneDateiCache(int initialCapacity) {
        // Each map is synchronized on its own; put updates the three maps one after another, not
        // as one atomic step.
        inhalte = Collections.synchronizedMap(new HashMap<>(initialCapacity));
        letzteAenderungen = Collections.synchronizedMap(new HashMap<>(initialCapacity));
        letzteAenderungspruefungen = Collections.synchronizedMap(new HashMap<>(initialCapacity));
    }

    /**
     * Die Datei wurde noch nie oder vor mehr als {@link #PRUEFINTERVALL} ms auf Änderungen geprüft.
     */
    public boolean isPruefungAufAenderungNotwendig(String id) {
        final Long letztePruefung = letzteAenderungspruefungen.get(ensureNotNull(id));
        // Strictly greater: at exactly 60 000 ms since the last check, no new check is due yet.
        return letztePruefung == null || System.currentTimeMillis() - letztePruefung > PRUEFINTERVALL;
    }

    public boolean isDateiGeandert(String id, Long letzteAenderung) {
        // A null timestamp matches an entry stored with null, and also an id that was never
        // stored.
        return !Objects.equals(letzteAenderungen.get(ensureNotNull(id)), letzteAenderung);
    }

    public T getInhaltById(String id) {
        return inhalte.get(ensureNotNull(id));
    }

    /**
     * Liefert den Inhalt, oder <i>null</i>, wenn sich die Datei seitdem geändert hat.
     *
     * @param letzteAenderung Zeitpunkt der letzten Änderung der Datei; bei <i>null</i> wird nicht geprüft
     */
    public T getInhaltById(String id, Long letzteAenderung) {
        if (letzteAenderung == null) {
            return getInhaltById(id);
        }
        // The check time is recorded even when the file turns out changed, so no further check is
        // due for the next minute.
        putLetzteAenderungspruefung(ensureNotNull(id), System.currentTimeMillis());
        return isDateiGeandert(id, letzteAenderung) ? null : getInhaltById(id);
    }

    public void put(String id, T inhalt, Long letzteAenderung) {
        final String key = ensureNotNull(id);
        inhalte.put(key, inhalt);
        putLetzteAenderung(key, letzteAenderung);
        putLetzteAenderungspruefung(key, System.currentTimeMillis());
    }

    protected String ensureNotNull(String id) {
        // A null id becomes the empty id, so both share one entry in every map.
        return Objects.toString(id, "");
    }

    protected void putLetzteAenderung(String id, Long letzteAenderung) {
        letzteAenderungen.put(id, letzteAenderung);
    }

    protected void putLetzteAenderungspruefung(String id, long zeitpunkt) {
        letzteAenderungspruefungen.put(id, zeitpunkt);
    }
}
