package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * JAXB maps both fields directly. Both are optional and may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Liste extends Wahlvorschlag {

  /**
   * Changing this value breaks deserialization of instances stored under the old value.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Optionale Information zu den Listenverbindungen: falls Listen miteinander verbunden sind und sie auch später
   * wieder zueinander finden wollen. Wenn in dem Feld das gleiche Token steht, hängen - per Definition - die
   * entsprechenden Listen zusammen. Wenn 'listenverbindung' mehrere Token enthält, sind die Listen mit allen
   * Listen verbunden, die durch diese spezifischen Tokens gekennzeichnet sind (n:m Beziehung).
   */
  @XmlElement(required = false)
  private String listenverbindung;
  /**
   * Optional: Falls Gruppierungen von Listen (z.B. Listenverbindungen, etc.) abgespeichert
   * werden, damit die Verknüpfungen eindeutig identifiziert werden können, wird dem Wahlvorschlag hier die
   * Id als String abgespeichert und dann implizit eine Verbindung zwischen Wahlvorschlägen etabliert
   */
  @XmlElement(required = false)
  private String listenverbindungId;

  public String getListenverbindungId() {
    return listenverbindungId;
  }

  public void setListenverbindungId(String listenverbindungId) {
    this.listenverbindungId = listenverbindungId;
  }

  /**
   * Returns the raw token string. Splitting it into tokens and matching them is not done in this
   * class.
   */
  public String getListenverbindung() {
    return listenverbindung;
  }

  public void setListenverbindung(String listenverbindung) {
    this.listenverbindung = listenverbindung;
  }
}
