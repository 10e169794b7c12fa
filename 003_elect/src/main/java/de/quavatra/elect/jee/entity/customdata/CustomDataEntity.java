/*
 * Entity that carries custom data, reachable as an object (optionally typed by class) and as an
 * XML string. DefaultCustomData calls updateCustomData after a value actually changes.
 */
package de.quavatra.elect.jee.entity.customdata;

import de.quavatra.elect.jee.entity.Entity;
import de.quavatra.elect.jee.entity.EntityLongPK;
import de.quavatra.elect.jee.entity.tk.EntityUK;

public interface CustomDataEntity<PK extends EntityLongPK, UK extends EntityUK> extends Entity<PK, UK> {

    <T extends CustomData> T getCustomData(Class<T> customDataType);

    CustomData getCustomData();

    void updateCustomData();

    String getCustomDataXml();

    void setCustomDataXml(String customDataXml);

}
