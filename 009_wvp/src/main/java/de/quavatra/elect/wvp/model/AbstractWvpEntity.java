/*
 * Gives every instance a random UUID string as its id and bases equals and hashCode on that id
 * alone, so objects of any two subclasses with the same id are equal.
 */
package de.quavatra.elect.wvp.model;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * Basisklasse der Modellklassen, die über eine eindeutige Id identifiziert werden.
 */
public abstract class AbstractWvpEntity implements Serializable {

    protected String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AbstractWvpEntity other && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
