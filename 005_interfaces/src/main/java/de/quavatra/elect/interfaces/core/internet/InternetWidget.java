/*
 * JAXB data holder for one widget on an internet page, using field access with element names taken
 * from the fields. It stores type, width and custom data as plain strings, a status enum and two
 * required Long values, zeile and position. Only the two description texts are optional. No equals
 * or hashCode override exists, so instances compare by identity.
 */
package de.quavatra.elect.interfaces.core.internet;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Interface für den Zugriff auf die Widgets im ELECT-Auftritt.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InternetWidget implements Serializable {

  /**
   * Widget type kept as a string, so unknown values pass unmarshalling unchanged.
   */
  @XmlElement(required = true)
  private String widgetTypAsString;
  @XmlElement(required = true)
  private InternetWidgetStatus status;
  /**
   * Declared required, yet as a Long it remains null when the element is absent and validation is
   * off.
   */
  @XmlElement(required = true)
  private Long zeile;
  @XmlElement(required = true)
  private Long position;
  /**
   * Width is also free text; nothing here parses or checks it.
   */
  @XmlElement(required = true)
  private String breiteAsString;
  @XmlElement(required = false)
  private String beschreibung;
  @XmlElement(required = false)
  private String beschreibungLang;
  /**
   * Required opaque XML payload stored as escaped text content.
   */
  @XmlElement(required = true)
  private String customDataXml;


  public String getWidgetTypAsString() {
    return widgetTypAsString;
  }

  public void setWidgetTypAsString(String widgetTypAsString) {
    this.widgetTypAsString = widgetTypAsString;
  }

  public InternetWidgetStatus getStatus() {
    return status;
  }

  public void setStatus(InternetWidgetStatus status) {
    this.status = status;
  }

  public Long getZeile() {
    return zeile;
  }

  public void setZeile(Long zeile) {
    this.zeile = zeile;
  }

  public Long getPosition() {
    return position;
  }

  public void setPosition(Long position) {
    this.position = position;
  }

  public String getBreiteAsString() {
    return breiteAsString;
  }

  public void setBreiteAsString(String breiteAsString) {
    this.breiteAsString = breiteAsString;
  }

  public String getBeschreibung() {
    return beschreibung;
  }

  public void setBeschreibung(String beschreibung) {
    this.beschreibung = beschreibung;
  }

  public String getCustomDataXml() {
    return customDataXml;
  }

  public void setCustomDataXml(String customDataXml) {
    this.customDataXml = customDataXml;
  }

  public String getBeschreibungLang() {
    return beschreibungLang;
  }

  public void setBeschreibungLang(String beschreibungLang) {
    this.beschreibungLang = beschreibungLang;
  }
}
