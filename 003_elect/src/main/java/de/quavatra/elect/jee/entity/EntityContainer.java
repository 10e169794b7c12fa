/*
 * Wraps one value of any type so it can be passed and serialized as a typed holder, as returned by
 * Entity.castTo.
 */
package de.quavatra.elect.jee.entity;

import java.io.Serializable;

/**
 * Container Objekt fuer ein Entity Objekt.
 */
public class EntityContainer<E> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final E entity;

    public EntityContainer(E entity) {
        this.entity = entity;
    }

    public E getEntity() {
        return entity;
    }
}
