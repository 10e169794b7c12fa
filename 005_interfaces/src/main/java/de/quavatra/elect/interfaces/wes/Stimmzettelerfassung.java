/*
 * Top-level JAXB document for a ballot-capture order: election number, date and type plus a list
 * of per-area ballot sets, each carrying its own signature. It only holds data;
 * StimmzettelImGebiet builds the signing input per area, and none of the three election fields
 * here enter it.
 */
package de.quavatra.elect.interfaces.wes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Auftrag Stimmzettelerfassung.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Stimmzettelerfassung implements Serializable {
  
  @XmlElement(required = false)
  private String wahlterminNummer;
  
  @XmlElement(required = false)
  private Date wahldatum;
  
  @XmlElement(required = false)
  private String wahlart;

  /**
   * Wrapped in a StimmzettelImGebiet element with one stimmzettelImGebiet child per area; the list
   * starts empty, so the getter returns null only after the setter is called with null.
   */
  @XmlElementWrapper(name = "StimmzettelImGebiet", nillable = false, required = true)
  @XmlElement(required = false, name = "stimmzettelImGebiet", nillable = true)
  private List<StimmzettelImGebiet> stimmzettelImGebiet = new ArrayList<>();

  public List<StimmzettelImGebiet> getStimmzettelImGebiet() {
    return stimmzettelImGebiet;
  }

  public void setStimmzettelImGebiet(List<StimmzettelImGebiet> stimmzettelImGebiet) {
    this.stimmzettelImGebiet = stimmzettelImGebiet;
  }

  
  public String getWahlterminNummer() {
    return wahlterminNummer;
  }

  
  public void setWahlterminNummer(String wahlterminNummer) {
    this.wahlterminNummer = wahlterminNummer;
  }

  
  public Date getWahldatum() {
    return wahldatum;
  }

  
  public void setWahldatum(Date wahldatum) {
    this.wahldatum = wahldatum;
  }

  
  public String getWahlart() {
    return wahlart;
  }

  
  public void setWahlart(String wahlart) {
    this.wahlart = wahlart;
  }
}
