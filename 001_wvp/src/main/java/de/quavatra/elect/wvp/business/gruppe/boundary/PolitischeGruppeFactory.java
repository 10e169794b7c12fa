package de.quavatra.elect.wvp.business.gruppe.boundary;

import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;

/**
 * Die verantwortliche Klasse zum erzeugen neuer {@link WvpPolitischeGruppe}.
 */
public class PolitischeGruppeFactory {

    public WvpPolitischeGruppe create() {
        // Each call returns a new instance; nothing is cached or shared.
        return new WvpPolitischeGruppe();
    }
}
