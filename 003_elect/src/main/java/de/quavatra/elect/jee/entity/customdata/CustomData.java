/*
 * Contract for custom data that knows the entity storing it and the technical entity it belongs
 * to. It passes itself to a properties factory to get a typed properties view.
 */
package de.quavatra.elect.jee.entity.customdata;

import de.quavatra.elect.jee.entity.Entity;

import java.io.Serializable;

public interface CustomData extends Serializable {

    CustomDataEntity getStorageEntity();

    void setStorageEntity(CustomDataStorageEntity storageEntity);

    Entity<?, ?> getTechnicalEntity();

    void setTechnicalEntity(Entity<?, ?> technicalEntity);

    <C extends CustomData, P extends CustomDataProperties> P getProperties(CustomDataPropertiesFactory<C, P> factory);

}
