/*
 * Holds one key/value header entry for an area's ballots, optionally tied to a group, and adds its
 * key, value and group key to the signed string built by StimmzettelImGebiet.
 */
package de.quavatra.elect.interfaces.wes;

import de.quavatra.elect.interfaces.core.GruppeReferenz;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang3.StringUtils;

@XmlAccessorType(XmlAccessType.FIELD)
public class StimmzettelKopfdatum implements Serializable {
  @XmlElement(required = true)
  private String schluessel;

  @XmlElement(required = false)
  private String wert;

  /**
   * In the ELECT namespace, like the area reference.
   */
  @XmlElement(required = false, namespace = "http://www.wahlsoftware.example/ELECT")
  private GruppeReferenz gruppeReferenz;

  public String getSchluessel() {
    return schluessel;
  }

  public void setSchluessel(String schluessel) {
    this.schluessel = schluessel;
  }

  public String getWert() {
    return wert;
  }

  public void setWert(String wert) {
    this.wert = wert;
  }

  public GruppeReferenz getGruppeReferenz() {
    return gruppeReferenz;
  }

  public void setGruppeReferenz(GruppeReferenz gruppeReferenz) {
    this.gruppeReferenz = gruppeReferenz;
  }

  /**
   * Erzeugt die für den Digitalen Stimmzettel zu signierenden Daten.
   * 
   * @param builder -- der StringBuilder, dem die Daten hinzugefügt werden sollen.
   */
  public void appendZuSignierendeDaten(StringBuilder builder) {
    if (StringUtils.isNotBlank(schluessel)) {
      builder.append(schluessel);
    }

    if (StringUtils.isNotBlank(wert)) {
      builder.append(wert);
    }

    // The group adds only its key, and only when the reference exists and that key is not blank;
    // e.g. schluessel "A", a blank wert and group key "G" give "AG".
    if (gruppeReferenz != null && StringUtils.isNotBlank(gruppeReferenz.getSchluessel())) {
      builder.append(gruppeReferenz.getSchluessel());
    }
  }
}
