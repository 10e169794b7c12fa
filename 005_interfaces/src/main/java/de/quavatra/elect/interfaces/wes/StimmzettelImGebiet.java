/*
 * Groups the header data and captured ballots of one area with a signature over them, as a
 * JAXB-mapped bean. getZuSignierendeDaten concatenates the area type and number, then every header
 * entry, then every ballot, handing one shared StringBuilder to each element's
 * appendZuSignierendeDaten. The signatur field is stored alongside that data but is never part of
 * the string.
 */
package de.quavatra.elect.interfaces.wes;

import de.quavatra.elect.interfaces.core.GebietReferenz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import org.apache.commons.lang3.StringUtils;

@XmlAccessorType(XmlAccessType.FIELD)
public class StimmzettelImGebiet implements Serializable {

  /**
   * Initial StringBuilder capacity in characters; longer output just makes the builder grow.
   */
  private static final int BUFFER_SIZE = 20480;

  /**
   * Placed in the ELECT namespace rather than the package's WES namespace.
   */
  @XmlElement(required = true, namespace = "http://www.wahlsoftware.example/ELECT")
  private GebietReferenz gebietReferenz;

  /**
   * Serialized as a StimmzettelKopfdaten wrapper holding one stimmzettelKopfdatum element per
   * entry; null entries are written as nil elements.
   */
  @XmlElementWrapper(name = "StimmzettelKopfdaten", nillable = false, required = true)
  @XmlElement(required = false, name = "stimmzettelKopfdatum", nillable = true)
  private List<StimmzettelKopfdatum> stimmzettelKopfdaten = new ArrayList<>();

  @XmlElementWrapper(name = "Stimmzettel", nillable = false, required = true)
  @XmlElement(required = false, name = "stimmzettel", nillable = true)
  private List<Stimmzettel> erfassteStimmzettel = new ArrayList<>();

  @XmlElement(required = false)
  private String signatur;

  public GebietReferenz getGebietReferenz() {
    return gebietReferenz;
  }

  public void setGebietReferenz(GebietReferenz gebietReferenz) {
    this.gebietReferenz = gebietReferenz;
  }

  public List<StimmzettelKopfdatum> getStimmzettelKopfdaten() {
    return stimmzettelKopfdaten;
  }

  public void setStimmzettelKopfdaten(List<StimmzettelKopfdatum> stimmzettelKopfdaten) {
    this.stimmzettelKopfdaten = stimmzettelKopfdaten;
  }

  public List<Stimmzettel> getErfassteStimmzettel() {
    return erfassteStimmzettel;
  }

  public void setErfassteStimmzettel(List<Stimmzettel> erfassteStimmzettel) {
    this.erfassteStimmzettel = erfassteStimmzettel;
  }

  public String getSignatur() {
    return signatur;
  }

  public void setSignatur(String signatur) {
    this.signatur = signatur;
  }

  /**
   * Erzeugt die für den Digitalen Stimmzettel zu signierenden Daten.
   * 
   * @return Einen String mit den zu signierenden Daten, konkateniert.
   */
  public String getZuSignierendeDaten() {
    StringBuilder builder = new StringBuilder(BUFFER_SIZE);

    /* Hinzufügen der Gebietsdaten. */
    if (gebietReferenz != null) {
      if (StringUtils.isNotBlank(gebietReferenz.getGebietsart())) {
        builder.append(gebietReferenz.getGebietsart());
      }

      if (StringUtils.isNotBlank(gebietReferenz.getNummer())) {
        builder.append(gebietReferenz.getNummer());
      }
    }

    /* Verkettung der Kopfdatenfelder. */
    for (StimmzettelKopfdatum kopfdatum : getStimmzettelKopfdaten()) {
      // Runs in list order, so reordering entries changes the signed text; a null entry throws
      // NullPointerException, as does a null list set through the setter.
      kopfdatum.appendZuSignierendeDaten(builder);
    }

    /* Verkettung der erfassten Stimmzettel. */
    for (Stimmzettel stimmzettel : getErfassteStimmzettel()) {
      stimmzettel.appendZuSignierendeDaten(builder);
    }

    return builder.toString();
  }
}
