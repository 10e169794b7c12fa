/*
 * JAXB data holder for one configured page: its position, type, status, optional title and
 * description, raw custom data and the widgets placed on it. Field access maps each field to a
 * same-named element. Equality is Object identity, since equals is not overridden.
 */
package de.quavatra.elect.interfaces.core.internet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 *  ELECT-Interface zu den Internetseiten.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InternetSeite implements Serializable {

  /**
   * Required in the schema, but the Long stays null if the element is missing and unmarshalling is
   * not validating.
   */
  @XmlElement(required = true)
  private Long position;

  /**
   * Page type travels as free text, not as an enum, so any value unmarshals without error.
   */
  @XmlElement(required = true)
  private String seitenTypAsString;

  @XmlElement(required = true)
  private InternetSeiteStatus status;

  @XmlElement(required = false)
  private String titel;

  @XmlElement(required = false)
  private String beschreibung;

  /**
   * Opaque XML payload carried as string content. JAXB escapes it on output rather than nesting it
   * as elements.
   */
  @XmlElement(required = true)
  private String customDataXml;

  /**
   * Widgets appear inside a required internetWidgets wrapper, one internetWidget element each.
   * nillable permits individual entries to be nil.
   */
  @XmlElementWrapper(name = "internetWidgets", nillable = false, required = true)
  @XmlElement(required = false, name = "internetWidget", nillable = true)
  private List<InternetWidget> internetWidgets = new ArrayList<InternetWidget>();

  public Long getPosition() {
    return position;
  }

  public void setPosition(Long position) {
    this.position = position;
  }

  public String getSeitenTypAsString() {
    return seitenTypAsString;
  }

  public void setSeitenTypAsString(String seitenTypAsString) {
    this.seitenTypAsString = seitenTypAsString;
  }

  public InternetSeiteStatus getStatus() {
    return status;
  }

  public void setStatus(InternetSeiteStatus status) {
    this.status = status;
  }

  public String getTitel() {
    return titel;
  }

  public void setTitel(String titel) {
    this.titel = titel;
  }

  public String getBeschreibung() {
    return beschreibung;
  }

  public void setBeschreibung(String beschreibung) {
    this.beschreibung = beschreibung;
  }

  /**
   * Returns the live list; callers adding widgets change this page directly.
   */
  public List<InternetWidget> getInternetWidgets() {
    return internetWidgets;
  }

  public void setInternetWidgets(List<InternetWidget> internetWidgets) {
    this.internetWidgets = internetWidgets;
  }

  public String getCustomDataXml() {
    return customDataXml;
  }

  public void setCustomDataXml(String customDataXml) {
    this.customDataXml = customDataXml;
  }
}
