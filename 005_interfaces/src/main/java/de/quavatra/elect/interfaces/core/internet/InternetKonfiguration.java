/*
 * JAXB root element holding the ordered collection of configured internet pages. Each page in turn
 * carries its widgets.
 */
package de.quavatra.elect.interfaces.core.internet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * ELECT-Interface zu Konfiguration der Internetseiten.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class InternetKonfiguration implements Serializable {

  /**
   * Serialized inside a required wrapper element with one internetSeite child per entry. The list
   * starts empty, so the getter returns null only after setInternetSeiten(null).
   */
  @XmlElementWrapper(name = "InternetSeiten", nillable = false, required = true)
  @XmlElement(required = false, name = "internetSeite", nillable = true)
  private List<InternetSeite> internetSeiten = new ArrayList<InternetSeite>();

  /**
   * Returns the stored list itself, so changes by the caller modify this configuration.
   */
  public List<InternetSeite> getInternetSeiten() {
    return internetSeiten;
  }

  public void setInternetSeiten(List<InternetSeite> internetSeiten) {
    this.internetSeiten = internetSeiten;
  }
}
