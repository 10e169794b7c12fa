package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.bewerber.entity.BerufEntry;

import jakarta.enterprise.inject.Specializes;

import java.util.Collections;
import java.util.List;

/**
 * Nachbauer für die WVP-Komponente BerufeProvider.
 * <p>
 * Der Inhalt der Methoden wurde jeweils so verändert, dass Beruf unwichtig wird.
 * </p>
 */
@Specializes
public class NlBerufeProvider extends BerufeProvider {

    /**
     * Diese Methode tut nichts. Sie muss also nicht aufgerufen werden.
     */
    public void initialisiereBerufeDatei() {
        // nichts tun
    }

    /**
     * Der Berufeschlüssel ist immer null.
     * @param beruf beliebiger Wert
     * @return null
     */
    public String getBerufsschluesselByBeruf(String beruf) {
        // Every input gives null, so callers must accept a missing profession key.
        return null;
    }

    /**
     * Die Liste der Berufseinträge ist leer.
     * @return Liste der Berufseinträge (leer).
     */
    public List<BerufEntry> getBerufe() {
        // The returned list is immutable, so adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

}
