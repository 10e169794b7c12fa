/*
 * Custom-data entity that also records protocol entries for changes inside its custom data. By
 * default it reports the custom data's technical entity as its technical custom-data entity.
 */
package de.quavatra.elect.jee.entity.customdata;

import de.quavatra.elect.jee.entity.Entity;
import de.quavatra.elect.jee.entity.EntityLongPK;
import de.quavatra.elect.jee.entity.tk.EntityUK;
import de.quavatra.elect.jee.protokollierung.AttributTyp;

public interface CustomDataStorageEntity<PK extends EntityLongPK, UK extends EntityUK> extends CustomDataEntity<PK, UK> {

    void addProtokollAttributVonCustomData(String merkmal, AttributTyp typ, Object oldValue, Object newValue);

    @Override
    default Entity<?,?> getCostumDataTechnicalEntity(){
        return getCustomData().getTechnicalEntity();
    }

}
