/*
 * Identifies a candidacy by its kind, the group it runs for, an optional list position and an
 * optional parent candidacy, and acts as a value key. equals and hashCode compare all four fields,
 * so two separately built references with the same values are interchangeable in sets and maps.
 * The parent field makes the type recursive, so equality, hashing and toString walk the whole
 * chain of parents.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class KandidaturReferenz implements Serializable {

  /**
   * Kind and group must be set before hashing or comparing, because hashCode and equals
   * dereference them without a null check.
   */
  @XmlElement(required = true)
  private KandidaturArt kandidaturArt;

  /** Referenz auf die Gruppe, für die die Person kandidiert */
  @XmlElement(required = true)
  private GruppeImGebietReferenz gruppeImGebietReferenz;

  @XmlElement(required = false)
  private Long listenposition;

  /**
   * Parent chain; it must end in a null parent, since equals, hashCode and toString recurse
   * through it.
   */
  @XmlElement(required = false)
  private KandidaturReferenz uebergeordneteKandidatur;

  /**
   * No-argument constructor that JAXB uses before filling the fields; every field starts as null.
   */
  public KandidaturReferenz() {
  }

  public KandidaturArt getKandidaturArt() {
    return kandidaturArt;
  }

  public void setKandidaturArt(KandidaturArt kandidaturArt) {
    this.kandidaturArt = kandidaturArt;
  }

  public GruppeImGebietReferenz getGruppeImGebietReferenz() {
    return gruppeImGebietReferenz;
  }

  public void setGruppeImGebietReferenz(GruppeImGebietReferenz gruppeImGebietReferenz) {
    this.gruppeImGebietReferenz = gruppeImGebietReferenz;
  }

  public Long getListenposition() {
    return listenposition;
  }

  public void setListenposition(Long listenposition) {
    this.listenposition = listenposition;
  }

  public KandidaturReferenz getUebergeordneteKandidatur() {
    return uebergeordneteKandidatur;
  }

  public void setUebergeordneteKandidatur(KandidaturReferenz uebergeordneteKandidatur) {
    this.uebergeordneteKandidatur = uebergeordneteKandidatur;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof KandidaturReferenz)) {
      return false;
    }

    KandidaturReferenz that = (KandidaturReferenz) o;

    // The group is compared first; a null group on this side throws NullPointerException rather
    // than returning false.
    if (!gruppeImGebietReferenz.equals(that.gruppeImGebietReferenz)) {
      return false;
    }
    if (kandidaturArt != that.kandidaturArt) {
      return false;
    }
    // Null-safe comparison: two null positions match, while null against 3L or 3L against 4L
    // returns false.
    if (listenposition != null ? !listenposition.equals(that.listenposition)
      : that.listenposition != null) {
      return false;
    }
    // Recurses into the parent, so two references are equal only if their whole parent chains are
    // equal.
    if (uebergeordneteKandidatur != null ? !uebergeordneteKandidatur.equals(
      that.uebergeordneteKandidatur) : that.uebergeordneteKandidatur != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields in the same order equals checks them, with 0 standing in for a null
    // position or parent. For example, with no position and no parent the result is ((art*31 +
    // gruppe)*31 + 0)*31 + 0, which keeps equal references on equal hashes.
    int result = kandidaturArt.hashCode();
    result = 31 * result + gruppeImGebietReferenz.hashCode();
    result = 31 * result + (listenposition != null ? listenposition.hashCode() : 0);
    result = 31 * result + (uebergeordneteKandidatur != null ? uebergeordneteKandidatur.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("KandidaturReferenz{");
    sb.append("kandidaturArt=").append(kandidaturArt);
    sb.append(", gruppeImGebietReferenz=").append(gruppeImGebietReferenz);
    sb.append(", listenposition=").append(listenposition);
    // The parent is printed through its own toString, so a chain shows up as nested braces.
    sb.append(", uebergeordneteKandidatur=").append(uebergeordneteKandidatur);
    sb.append('}');
    return sb.toString();
  }
}
