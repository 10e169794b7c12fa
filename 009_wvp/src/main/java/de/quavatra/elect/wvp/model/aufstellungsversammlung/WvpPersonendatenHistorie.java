/*
 * Snapshot of person data taken from a given WvpPersonendaten: the constructor takes over its id
 * and then its contents through copyFrom. isPersonendatenHistorie returns true, which sets these
 * copies apart.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.WvpPersonendaten;

/** Historie-Instanz der {@link WvpPersonendaten}. */
public class WvpPersonendatenHistorie extends WvpPersonendaten {

    public WvpPersonendatenHistorie(WvpPersonendaten personendaten) {
        this.id = personendaten.getId();
        copyFrom(personendaten);
    }

    @Override
    public boolean isPersonendatenHistorie() {
        return true;
    }
}
