/*
 * Fills the Niederschrift of every Aufstellungsversammlung in the given data with new person
 * records from PersonendatenFactory, one each for Versammlungsleiter, Schriftführer and five
 * Mitunterzeichner.
 */
package de.quavatra.elect.wvp.business.persistence.control;

import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;

import jakarta.inject.Inject;

import java.io.Serializable;

/**
 * Initialisiert die Niederschriften aller Aufstellungsversammlungen mit neu erzeugten Personendaten.
 */
public class AnwenderDatenInitialisierer implements Serializable {

    @Inject
    private transient PersonendatenFactory personendatenFactory;

    /**
     * Values that are already set are overwritten on every call. Each Aufstellungsversammlung must
     * have a non-null Niederschrift.
     */
    public void initialisiereAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
        anwenderDaten.getAufstellungsversammlungen().forEach(aufstellungsversammlung -> {
            WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();

            // Niederschrift initialisieren:
            niederschrift.setVersammlungsleiter(personendatenFactory.create());
            // Each role gets its own create() call, so no two roles share one object.
            niederschrift.setSchriftfuehrer(personendatenFactory.create());
            niederschrift.setMitunterzeichner1(personendatenFactory.create());
            niederschrift.setMitunterzeichner2(personendatenFactory.create());
            niederschrift.setMitunterzeichner3(personendatenFactory.create());
            niederschrift.setMitunterzeichner4(personendatenFactory.create());
            niederschrift.setMitunterzeichner5(personendatenFactory.create());
        });
    }
}
