/*
 * Turns a filtered master-election-tree region into a WvpGebiet: the name goes through the
 * constructor, the number becomes its decimal string and the category becomes its enum name or
 * null. The Frisian flag is set only when true, and null input yields null.
 */
package de.quavatra.elect.wvp.business.wahl.boundary;

import de.quavatra.elect.nl.met.RegionFiltered;
import de.quavatra.elect.wvp.model.WvpGebiet;

import java.util.Optional;

public class MasterElectionTreeMapper {

    public WvpGebiet mapRegionFiltered(RegionFiltered regionFiltered) {
        if (regionFiltered == null) {
            return null;
        }
        final WvpGebiet wvpGebiet = new WvpGebiet(regionFiltered.getName());

        wvpGebiet.setNummer(String.valueOf(regionFiltered.getNummer()));
        wvpGebiet.setGebietsart(Optional.ofNullable(regionFiltered.getRegionCategoryType()).map(Enum::name).orElse(null));

        if (regionFiltered.isFrysian()) {
            wvpGebiet.setFriesisch(true);
        }

        return wvpGebiet;
    }
}
