/*
 * Serializable JAXB value that identifies a proposal by group-in-area reference, kind and optional
 * position, and serves as the key that Wahlvorschlag equality rests on. getPosition maps a missing
 * position to 0. equals, hashCode and toString, however, all use the raw field, so a null position
 * and 0L stay distinct.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class WahlvorschlagReferenz implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Only required element; kind and position may be missing in the XML.
   */
  @XmlElement(required = true)
  private GruppeImGebietReferenz gruppeImGebietReferenz;
  @XmlElement(required = false)
  private WahlvorschlagArt wahlvorschlagArt;
  @XmlElement(required = false)
  private Long position;

  /**
   * No-argument constructor that JAXB needs in order to instantiate during unmarshalling; all
   * fields start null.
   */
  public WahlvorschlagReferenz() {}

  public WahlvorschlagReferenz(WahlvorschlagArt wahlvorschlagArt,
          GruppeImGebietReferenz gruppeImGebietReferenz) {

    this.gruppeImGebietReferenz = gruppeImGebietReferenz;
    this.wahlvorschlagArt = wahlvorschlagArt;
    // Leaves position unset, so getPosition yields 0 until setPosition is called.
    this.position = null;
  }


  public GruppeImGebietReferenz getGruppeImGebietReferenz() {
    return gruppeImGebietReferenz;
  }

  public void setGruppeImGebietReferenz(GruppeImGebietReferenz gruppeImGebietReferenz) {
    this.gruppeImGebietReferenz = gruppeImGebietReferenz;
  }

  public WahlvorschlagArt getWahlvorschlagArt() {
    return wahlvorschlagArt;
  }

  public void setWahlvorschlagArt(WahlvorschlagArt wahlvorschlagArt) {
    this.wahlvorschlagArt = wahlvorschlagArt;
  }

  /**
   * @return position oder 0, falls im Xml fehlend.
   */
  public Long getPosition() {
    // Absent position reads as 0, e.g. a reference built with the two-argument constructor returns
    // 0L here.
    if (position == null) {
      return 0L;
    }
    return position;
  }

  public void setPosition(Long position) {
    this.position = position;
  }

  /**
   * Compares the raw position field, not getPosition. A reference with null position and one with
   * 0L are unequal, although both report 0 from getPosition.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Exact class match, so a subclass instance never equals a base instance.
    if (getClass() != o.getClass()) {
      return false;
    }
    WahlvorschlagReferenz other = (WahlvorschlagReferenz) o;
    if (gruppeImGebietReferenz == null) {
      if (other.gruppeImGebietReferenz != null) {
        return false;
      }
    } else if (!gruppeImGebietReferenz.equals(other.gruppeImGebietReferenz)) {
      return false;
    }
    if (position == null) {
      if (other.position != null) {
        return false;
      }
    } else if (!position.equals(other.position)) {
      return false;
    }
    // Reference comparison is sufficient for enum constants and also handles both being null.
    if (wahlvorschlagArt != other.wahlvorschlagArt) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier combination over the same three fields equals reads. With all fields
    // null it gives 31*(31*(31*1+0)+0)+0 = 29791.
    final int prime = 31;
    int result = 1;
    result = prime * result + (gruppeImGebietReferenz == null ? 0 : gruppeImGebietReferenz.hashCode());
    result = prime * result + (position == null ? 0 : position.hashCode());
    result = prime * result + (wahlvorschlagArt == null ? 0 : wahlvorschlagArt.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Prints the raw position, so an unset position shows as null rather than 0.
    StringBuilder builder = new StringBuilder();
    builder.append("WahlvorschlagReferenz{");
    builder.append("gruppeImGebietReferenz=");
    builder.append(gruppeImGebietReferenz);
    builder.append(", wahlvorschlagArt=");
    builder.append(wahlvorschlagArt);
    builder.append(", position=");
    builder.append(position);
    builder.append('}');
    return builder.toString();
  }
}
