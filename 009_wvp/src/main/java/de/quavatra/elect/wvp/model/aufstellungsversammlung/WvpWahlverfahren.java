/*
 * Holds the range of list positions that one voting procedure covers, as two nullable Integers.
 * Equality and hash code use only these two positions, so two objects with the same range count as
 * equal whatever else they hold. isBlank is true only when neither bound is set.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/** Wahlverfahren für einen Bereich von Positionen auf dem Wahlvorschlag der Aufstellungsversammlung. */
public class WvpWahlverfahren extends AbstractWvpEntity {

    private Integer positionVon;
    private Integer positionBis;

    public WvpWahlverfahren() {
        // Nichts.
    }
    
    public WvpWahlverfahren(WvpWahlverfahren other) {
        this();
        copyFrom(other);
    }

    public void copyFrom(WvpWahlverfahren other) {
        setPositionVon(other.getPositionVon());
        setPositionBis(other.getPositionBis());
    }

    public Integer getPositionVon() {
        return positionVon;
    }

    public void setPositionVon(Integer positionVon) {
        this.positionVon = positionVon;
    }

    public Integer getPositionBis() {
        return positionBis;
    }

    public void setPositionBis(Integer positionBis) {
        this.positionBis = positionBis;
    }

    /**
     * Example: positionVon 3 with positionBis null is not blank, because one bound alone is
     * enough.
     */
    public boolean isBlank() {
        return getPositionVon() == null && getPositionBis() == null;
    }

    public boolean isNotBlank() {
        return !isBlank();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so objects that are equal also get the same hash
        // code; null bounds are allowed.
        return new HashCodeBuilder(17, 31)
                .append(getPositionVon())
                .append(getPositionBis())
                .toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // A null argument fails instanceof and returns false; subclass instances with the same
        // range can compare equal.
        if (obj instanceof WvpWahlverfahren) {
            WvpWahlverfahren other = (WvpWahlverfahren) obj;
            // The same object is equal to itself without comparing the fields.
            if (obj == this) {
                return true;
            }

            return new EqualsBuilder()
                    .append(getPositionVon(), other.getPositionVon())
                    .append(getPositionBis(), other.getPositionBis())
                    .isEquals();
        } else {
            return false;
        }
    }
}
