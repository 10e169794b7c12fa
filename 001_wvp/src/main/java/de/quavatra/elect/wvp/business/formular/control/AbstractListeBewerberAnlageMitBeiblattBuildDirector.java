package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

/**
 * Abstraktion für Anlagen, die Liste und Bewerber enthalten.<br />
 * Die PDF-Formulare können optional ein oder mehrere Beiblätter enthalten.
 */
public abstract class AbstractListeBewerberAnlageMitBeiblattBuildDirector extends
    AbstractAnlageMitBeiblattBuildDirector implements ListeAnlageBuildDirector,
    BewerberAnlageBuildDirector {
    /**
     * Both fields stay null until their setters run, and the instance keeps the last values set.
     * Reusing it for another candidate therefore means setting both again.
     */
    private WvpListe liste;
    private WvpBewerber bewerber;

    @Override
    public WvpListe getListe() {
        return liste;
    }

    @Override
    public void setListe(WvpListe liste) {
        this.liste = liste;
    }

    @Override
    public WvpBewerber getBewerber() {
        return bewerber;
    }

    @Override
    public void setBewerber(WvpBewerber bewerber) {
        this.bewerber = bewerber;
    }
}
