/*
 * Shared placeholder custom data, returned by NoopCustomDataSerializer when deserializing. Every
 * overridden operation throws UnsupportedOperationException, and the inherited deprecated
 * notifyEntity reaches the throwing overload too. Any attempt to attach entities, read links, get
 * properties or notify fails at once.
 */
package de.quavatra.elect.jee.entity.customdata;

import de.quavatra.elect.jee.entity.Entity;
import de.quavatra.elect.jee.protokollierung.AttributTyp;

public class EmptyCustomData extends DefaultCustomData {

    /**
     * Single shared instance; it has no state, so one copy serves all callers.
     */
    public static final EmptyCustomData INSTANCE = new EmptyCustomData();

    private static final long serialVersionUID = 1L;

    @Override
    public CustomDataProperties getProperties(CustomDataPropertiesFactory customDataPropertiesBuilder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CustomDataEntity getStorageEntity() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setStorageEntity(CustomDataStorageEntity entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected boolean notifyEntity(String attributeName, AttributTyp typ, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void notifyEntity() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Entity<?, ?> getTechnicalEntity() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTechnicalEntity(Entity<?, ?> technicalEntity) {
        throw new UnsupportedOperationException();
    }

}
