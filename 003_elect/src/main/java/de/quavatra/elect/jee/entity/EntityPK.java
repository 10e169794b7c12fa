/*
 * Wraps a single id value of type C as a serializable primary key.
 */
package de.quavatra.elect.jee.entity;

import java.io.Serializable;

/**
 * Basisklasse fuer die Primary-Keys von Entities. Diese Klasse implementiert
 * {@link java.lang.Object#equals(Object) equals} und {@link java.lang.Object#hashCode() hashCode}
 * auf Basis der id.
 */
public class EntityPK<C> implements Serializable {
  private static final long serialVersionUID = 0L;

  private C id;

  public EntityPK() {
  }

  public EntityPK(C id) {
    this.id = id;
  }

  public C getId() {
    return id;
  }

  public void setId(C id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object obj) {
    // Identity is checked first. Ids are compared only if both sides are non-null and have the
    // exact same runtime class, so an EntityLongPK never equals a plain EntityPK with the same id.
    boolean result = super.equals(obj);
    if (!result && (obj != null) && (id != null)) {
      if (getClass() == obj.getClass() || getClass().equals(obj.getClass())) {
        try {
          EntityPK other = (EntityPK) obj;
          result = (id.equals(other.id));
        } catch (ClassCastException cce) {
          result = false;
        }
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // A null id hashes to 0, but two distinct keys with null ids are never equal.
    if (id == null) {
      return 0;
    } else {
      return id.hashCode();
    }
  }

  @Override
  public String toString() {
    // Class name and id are joined with no separator, e.g. id 5 gives
    // de.quavatra.elect.jee.entity.EntityLongPK5.
    return getClass().getName() + getId();
  }

}
