package de.quavatra.elect.wvp.business.anschrift.boundary;

import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWvpCsvReader;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Stellt das Verzeichnis der Orte bereit.
 */

@ApplicationScoped
public class OrteProvider extends AbstractWvpCsvReader implements Serializable {

    /**
     * Liefert die bekannten Orte; derzeit immer eine leere Liste.
     */
    public List<String> getOrte() {
        // Collections.EMPTY_LIST is immutable, so callers cannot add to the returned list.
        return Collections.EMPTY_LIST;
    }

}
