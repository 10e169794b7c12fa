package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

/**
 * Abstrahierung für Anlagen, die Bewerber enthalten.<br />
 * Optional kann sie ein oder mehrere Beiblätter enthalten.
 */
public interface BewerberAnlageBuildDirector extends AnlageBuildDirector {

    /**
     * Accessors for the candidate whose data fills this Anlage.
     */
    WvpBewerber getBewerber();
    void setBewerber(WvpBewerber bewerber);
}
