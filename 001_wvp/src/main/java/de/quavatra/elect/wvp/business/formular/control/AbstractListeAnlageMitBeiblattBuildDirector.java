package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.bewerber.WvpListe;

/**
 * Abstraktion für Anlagen, die mehrere Formulare enthalten können.<br />
 * Es enthält optional ein oder mehrere Beiblätter.
 */
public abstract class AbstractListeAnlageMitBeiblattBuildDirector extends AbstractAnlageMitBeiblattBuildDirector implements
    ListeAnlageBuildDirector {
    /**
     * Stays null until setListe is called.
     */
    private WvpListe liste;

    @Override
    public WvpListe getListe() {
        return liste;
    }

    @Override
    public void setListe(WvpListe liste) {
        this.liste = liste;
    }
}
