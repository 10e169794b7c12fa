/*
 * Links two candidacy references and records the kind, basis and status of that link, as a
 * serializable JAXB-bound value. The fields are package-private and have plain accessors. There is
 * no equals or hashCode, so two links with equal contents are still distinct objects in sets and
 * maps.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * FIELD access also maps these package-private fields, so code in the same package that writes
 * them directly changes the XML output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class KandidaturVerknuepfung implements Serializable {

  /**
   * All five elements are required in the schema, yet the constructor leaves every field null
   * until the setters run.
   */
  @XmlElement(required = true)
  VerknuepfungsArt verknuepfungsArt;

  @XmlElement(required = true)
  VerknuepfungsGrundlage verknuepfungsGrundlage;

  @XmlElement(required = true)
  VerknuepfungsStatus verknuepfungsStatus;

  /**
   * The class treats both ends alike; any direction between them comes only from which setter the
   * caller uses.
   */
  @XmlElement(required = true)
  KandidaturReferenz kandidatur1;

  @XmlElement(required = true)
  KandidaturReferenz kandidatur2;

  public KandidaturVerknuepfung() {
  }

  public KandidaturReferenz getKandidatur1() {
    return kandidatur1;
  }

  public void setKandidatur1(KandidaturReferenz kandidatur1) {
    this.kandidatur1 = kandidatur1;
  }

  public KandidaturReferenz getKandidatur2() {
    return kandidatur2;
  }

  public void setKandidatur2(KandidaturReferenz kandidatur2) {
    this.kandidatur2 = kandidatur2;
  }

  public VerknuepfungsArt getVerknuepfungsArt() {
    return verknuepfungsArt;
  }

  public void setVerknuepfungsArt(VerknuepfungsArt verknuepfungsArt) {
    this.verknuepfungsArt = verknuepfungsArt;
  }

  public VerknuepfungsGrundlage getVerknuepfungsGrundlage() {
    return verknuepfungsGrundlage;
  }

  public void setVerknuepfungsGrundlage(
    VerknuepfungsGrundlage verknuepfungsGrundlage) {
    this.verknuepfungsGrundlage = verknuepfungsGrundlage;
  }

  public VerknuepfungsStatus getVerknuepfungsStatus() {
    return verknuepfungsStatus;
  }

  public void setVerknuepfungsStatus(VerknuepfungsStatus verknuepfungsStatus) {
    this.verknuepfungsStatus = verknuepfungsStatus;
  }

  @Override
  public String toString() {
    // Each end is printed through KandidaturReferenz.toString, parent chain included.
    final StringBuilder sb = new StringBuilder();
    sb.append("KandidaturVerknuepfung{");
    sb.append("kandidatur1=").append(kandidatur1);
    sb.append(", kandidatur2=").append(kandidatur2);
    sb.append(", verknuepfungsArt=").append(verknuepfungsArt);
    sb.append(", verknuepfungsStatus=").append(verknuepfungsStatus);
    sb.append(", verknuepfungsGrundlage=").append(verknuepfungsGrundlage);
    sb.append('}');
    return sb.toString();
  }
}
