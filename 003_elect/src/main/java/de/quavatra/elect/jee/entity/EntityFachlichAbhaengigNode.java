/*
 * Tree node for fachlich dependent entities: it links an entity to the attribute under which it
 * was reached. Its child list holds further dependent nodes. Equality and hash code look only at
 * the entity, so nodes for the same entity under different attributes or with different children
 * are equal.
 */
package de.quavatra.elect.jee.entity;

import java.util.ArrayList;
import java.util.List;

public class EntityFachlichAbhaengigNode {

    private final String attributeName;
    private final Entity<?, ?> entity;
    /**
     * getChildren returns this list itself, so callers build the tree by adding to it.
     */
    private final List<EntityFachlichAbhaengigNode> children  = new ArrayList<>();

    public EntityFachlichAbhaengigNode(String attributeName, Entity<?, ?> entity) {
        this.attributeName = attributeName;
        this.entity = entity;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public Entity<?, ?> getEntity() {
        return entity;
    }

    public List<EntityFachlichAbhaengigNode> getChildren() {
        return children;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EntityFachlichAbhaengigNode)) {
            return false;
        }

        EntityFachlichAbhaengigNode that = (EntityFachlichAbhaengigNode) o;

        if (!entity.equals(that.entity)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return entity.hashCode();
    }
}
