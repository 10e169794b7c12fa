package de.quavatra.elect.wvp.business.wahl.control;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * Abstraktion für das Verweisen auf eine Wahl (oder deren Ressourcendatei).
 */
public class WvpWahlartProvider {

    /**
     * Liefert die Oberflächenbezeichnungen und IDs der Wahlen.
     *
     * @return Map&lt;WahlBezeichnung, WahlID&gt;
     */
    public Map<String, String> getWahlarten() {
        // Dummy
        return Collections.emptyMap();
    }

    /**
     * Liefert das ResourcenFile zur gegebenen Wahl.
     *
     * @return InputStream auf die Wahldatei.
     */
    public InputStream getWahlDatei(String wahlId) {
        // Dummy
        return null;
    }
}
