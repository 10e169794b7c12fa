/*
 * Primary key whose id is a Long. Equality, hashing and toString come from EntityPK.
 */
package de.quavatra.elect.jee.entity;

public class EntityLongPK extends EntityPK<Long> {
    private static final long serialVersionUID = 0L;

    public EntityLongPK() {
    }

    public EntityLongPK(Long id) {
        super(id);
    }
}
