/*
 * Base custom data that keeps links to its storage entity and technical entity, which Java
 * serialization does not write, and forwards changes to the storage entity. Subclasses call
 * notifyEntity from their setters. Each call is recorded for the protocol, and only a real change
 * triggers updateCustomData.
 */
package de.quavatra.elect.jee.entity.customdata;

import de.quavatra.elect.jee.entity.Entity;
import de.quavatra.elect.jee.entity.EntityUtil;
import de.quavatra.elect.jee.protokollierung.AttributTyp;

public class DefaultCustomData implements CustomData {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so both links are null after deserialization until they are set again.
     */
    private transient CustomDataStorageEntity storageEntity;

    private transient Entity<?, ?> technicalEntity;

    @Override
    @SuppressWarnings("unchecked")
    public <C extends CustomData, P extends CustomDataProperties> P getProperties(CustomDataPropertiesFactory<C, P> customDataPropertiesBuilder) {
        return customDataPropertiesBuilder.getProperties((C) this);
    }

    @Override
    public CustomDataEntity getStorageEntity() {
        return storageEntity;
    }

    @Override
    public void setStorageEntity(CustomDataStorageEntity entity) {
        this.storageEntity = entity;
    }

    @Deprecated
    protected boolean notifyEntity(String attributeName, Object oldValue, Object newValue) {
        return notifyEntity(attributeName, AttributTyp.LEGACY, oldValue, newValue);
    }

    protected boolean notifyEntity(String attributeName, AttributTyp typ, Object oldValue, Object newValue) {
        // The entry is recorded even when old and new values are equal; the comparison below only
        // decides whether to update.
        if (storageEntity != null) {
            storageEntity.addProtokollAttributVonCustomData(attributeName, typ, oldValue, newValue);
        }
        // Two strings are trimmed first, so "a " and "a" count as unchanged, while null against a
        // blank string still counts as a change.
        if (!EntityUtil.compareObjectsTestString(oldValue, newValue)) {
            notifyEntity();
            return true;
        }
        return false;
    }

    protected void notifyEntity() {
        if (storageEntity != null) {
            storageEntity.updateCustomData();
        }
    }

    @Override
    public Entity<?, ?> getTechnicalEntity() {
        // Falls back to the storage entity when no technical entity was set.
        return technicalEntity == null ? storageEntity : technicalEntity;
    }

    @Override
    public void setTechnicalEntity(Entity<?, ?> technicalEntity) {
        this.technicalEntity = technicalEntity;
    }

}
