/*
 * Holds a vote tally of two nullable counts, for and against, that can be copied from another
 * instance and compared by value. Incomplete and blank differ: a tally is incomplete when either
 * count is missing, but blank only when both are. Equality and hash code use the two counts alone,
 * so the two stay consistent.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WvpAbstimmungsergebnis extends AbstractWvpEntity {

  private Integer dafuer;
  private Integer dagegen;

  public WvpAbstimmungsergebnis() {
  }

  public WvpAbstimmungsergebnis(WvpAbstimmungsergebnis other) {
    this();

    copyFrom(other);
  }

  /**
   * Copies only the two counts; a null argument throws NullPointerException on the first getter
   * call.
   */
  public void copyFrom(WvpAbstimmungsergebnis other) {
    setDafuer(other.getDafuer());
    setDagegen(other.getDagegen());
  }

  public Integer getDafuer() {
    return dafuer;
  }

  public void setDafuer(Integer dafuer) {
    this.dafuer = dafuer;
  }

  public Integer getDagegen() {
    return dagegen;
  }

  public void setDagegen(Integer dagegen) {
    this.dagegen = dagegen;
  }

  /**
   * Example: dafuer 5 and dagegen null is incomplete but not blank.
   */
  public boolean isUnvollstaendig() {
    return getDafuer() == null
        || getDagegen() == null;
  }

  public boolean isBlank() {
    return getDafuer() == null
        && getDagegen() == null;
  }

  public boolean isNotBlank() {
    return !isBlank();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder(17, 31).
        append(getDafuer()).
        append(getDagegen()).
        toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test also rejects null before the cast.
    if (!(obj instanceof WvpAbstimmungsergebnis)) {
      return false;
    }

    WvpAbstimmungsergebnis other = (WvpAbstimmungsergebnis) obj;

    if (obj == this) {
      return true;
    }

    return new EqualsBuilder()
        .append(getDafuer(), other.getDafuer())
        .append(getDagegen(), other.getDagegen())
        .isEquals();
  }
}
