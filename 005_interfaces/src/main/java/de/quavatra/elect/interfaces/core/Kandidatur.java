/*
 * Holds one person's candidacy as a plain data object that JAXB binds to XML. To the inherited
 * person data it adds an eligibility value, a status, a source, four optional display strings and
 * an optional substitute candidacy. Each property is one field with a plain getter and setter, and
 * nothing is validated or derived, so callers may set and read the values in any order.
 */
package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * With FIELD access JAXB reads and writes the private fields directly, so the field names become
 * the element names and the getters and setters play no part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Kandidatur extends Person {

  /**
   * Fixed serialization version; changing it makes instances serialized under the old value fail
   * to deserialize.
   */
  private static final long serialVersionUID = 1L;
  /** Information, ob die Person wählbar für die Organisation ist. */
  @XmlElement(required = true)
  private Waehlbarkeit waehlbar;
  /** Information, ob die Person zugelassen ist. */
  @Deprecated
  @XmlElement(required = false)
  private Zulassung zugelassen;
  /**
   * Optional elements like this one stay null after unmarshalling when the XML omits them. The
   * required flag on waehlbar only shapes the schema, and its setter still accepts null.
   */
  @XmlElement(required = false)
  private KandidaturStatus kandidaturStatus;
  @XmlElement(required = false)
  private KandidaturQuelle kandidaturQuelle;
  /**
   * Free display strings; nothing in this class keeps them in step with any other field.
   */
  @XmlElement(required = false)
  private String geburtsortPraesentation;
  @XmlElement(required = false)
  private String berufPraesentation;
  @XmlElement(required = false)
  private String namePraesentation;
  @XmlElement(required = false)
  private String wohnortPraesentation;
  @XmlElement(required = false)
  private Ersatzkandidatur ersatzkandidatur;

  public Ersatzkandidatur getErsatzkandidatur() {
    return ersatzkandidatur;
  }

  public void setErsatzkandidatur(Ersatzkandidatur ersatzkandidatur) {
    this.ersatzkandidatur = ersatzkandidatur;
  }

  public Waehlbarkeit getWaehlbar() {
    return waehlbar;
  }

  public void setWaehlbar(Waehlbarkeit waehlbar) {
    this.waehlbar = waehlbar;
  }

  /**
   * Still backed by its own field, so this returns null unless setZugelassen was called or the XML
   * carried the element.
   */
  @Deprecated
  public Zulassung getZugelassen() {
    return zugelassen;
  }

  @Deprecated
  public void setZugelassen(Zulassung zugelassen) {
    this.zugelassen = zugelassen;
  }

  public KandidaturStatus getKandidaturStatus() {
    return kandidaturStatus;
  }

  public void setKandidaturStatus(KandidaturStatus kandidaturStatus) {
    this.kandidaturStatus = kandidaturStatus;
  }

  public String getGeburtsortPraesentation() {
    return geburtsortPraesentation;
  }

  public void setGeburtsortPraesentation(String geburtsortPraesentation) {
    this.geburtsortPraesentation = geburtsortPraesentation;
  }

  public String getBerufPraesentation() {
    return berufPraesentation;
  }

  public void setBerufPraesentation(String berufPraesentation) {
    this.berufPraesentation = berufPraesentation;
  }

  public String getNamePraesentation() {
    return namePraesentation;
  }

  public void setNamePraesentation(String namePraesentation) {
    this.namePraesentation = namePraesentation;
  }

  public String getWohnortPraesentation() {
    return wohnortPraesentation;
  }

  public void setWohnortPraesentation(String wohnortPraesentation) {
    this.wohnortPraesentation = wohnortPraesentation;
  }

  public KandidaturQuelle getKandidaturQuelle() {
    return kandidaturQuelle;
  }

  public void setKandidaturQuelle(KandidaturQuelle kandidaturQuelle) {
    this.kandidaturQuelle = kandidaturQuelle;
  }

}
