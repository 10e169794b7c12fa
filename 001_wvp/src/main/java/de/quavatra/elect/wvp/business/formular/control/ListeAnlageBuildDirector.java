package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.bewerber.WvpListe;

/**
 * Abstrahierung für Anlagen, die Listen enthalten.<br />
 * Optional kann sie ein oder mehrere Beiblätter enthalten.
 */
public interface ListeAnlageBuildDirector extends AnlageBuildDirector {

    WvpListe getListe();
    void setListe(WvpListe liste);
}
