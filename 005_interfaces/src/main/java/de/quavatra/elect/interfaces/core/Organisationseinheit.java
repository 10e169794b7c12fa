/*
 * Describes one organisational unit for XML exchange: a reference to the unit, the number of
 * places to fill, texts, an address, a contact person and alias names. The address, the contact
 * and the alias list start out as fresh empty objects, so their getters return non-null values
 * until a setter puts null in their place. The getters hand out the live objects, so changes made
 * through them alter this unit.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * FIELD access binds every field shown here, including the preset address, contact and alias list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Organisationseinheit implements Serializable {

  /** Referenz auf die zugrundeliegende Organisationseinheit */
  @XmlElement(required = true)
  private OrganisationseinheitReferenz organisationseinheitReferenz;
  /** Anzahl der Einheiten, die besetzt werden sollen */
  @XmlElement(required = true)
  private Long anzahlSoll;
  /** Beschreibung der Einheit */
  @XmlElement(required = true)
  private String beschreibung;
  /** Ersatz für Organisationseinheit.Nummer */
  @XmlElement(required = false)
  private String kurzname;
  /** Anschrift der Einheit */
  @XmlElement(required = true)
  private Anschrift anschrift = new Anschrift();
  /** Ansprechpartner der Einheit */
  @XmlElement(required = true)
  private Person ansprechpartner = new Person();
  /** Freies Feld, das technische Konfiguration und optional Sachkonten enthalten kann */
  @XmlElement(required = true)
  private String customData;
  /** Alternative Namen, die ebenso die Organisationseinheit bezeichnen */
  @XmlElementWrapper(name = "aliasList", nillable = false, required = true)
  @XmlElement(required = false, name = "alias", nillable = true)
  private List<String> alias = new ArrayList<>();

  public OrganisationseinheitReferenz getOrganisationseinheitReferenz() {
    return organisationseinheitReferenz;
  }

  public void setOrganisationseinheitReferenz(
    OrganisationseinheitReferenz organisationseinheitReferenz) {
    this.organisationseinheitReferenz = organisationseinheitReferenz;
  }

  /**
   * Boxed Long, so it can be null even though the schema marks it as required.
   */
  public Long getAnzahlSoll() {
    return anzahlSoll;
  }

  public void setAnzahlSoll(Long anzahlSoll) {
    this.anzahlSoll = anzahlSoll;
  }

  public String getBeschreibung() {
    return beschreibung;
  }

  public void setBeschreibung(String beschreibung) {
    this.beschreibung = beschreibung;
  }

  public String getKurzname() {
    return kurzname;
  }

  public void setKurzname(String kurzname) {
    this.kurzname = kurzname;
  }

  /**
   * Returns the live address, an empty Anschrift unless replaced, so callers can fill it in place.
   */
  public Anschrift getAnschrift() {
    return anschrift;
  }

  public void setAnschrift(Anschrift anschrift) {
    this.anschrift = anschrift;
  }

  /**
   * Same Person type that candidacies extend; starts as an empty Person.
   */
  public Person getAnsprechpartner() {
    return ansprechpartner;
  }

  public void setAnsprechpartner(Person ansprechpartner) {
    this.ansprechpartner = ansprechpartner;
  }

  public String getCustomData() {
    return customData;
  }

  public void setCustomData(String customData) {
    this.customData = customData;
  }

  /**
   * Live list; on output it is wrapped in one aliasList element holding one alias element per
   * entry, and a null entry is written as a nil element.
   */
  public List<String> getAlias() {
    return alias;
  }

  /**
   * Stores the given list itself, so later changes by the caller show up in this unit.
   */
  public void setAlias(List<String> alias) {
    this.alias = alias;
  }
}
