/*
 * Holds one captured ballot as a JAXB-mapped bean and builds its share of the string that gets
 * signed. JAXB reads and writes the fields directly, not through the accessors.
 * StimmzettelImGebiet calls appendZuSignierendeDaten for each ballot after the area and header
 * data, so the order of appends here fixes the order of the signed text.
 */
package de.quavatra.elect.interfaces.wes;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang3.StringUtils;

@XmlAccessorType(XmlAccessType.FIELD)
public class Stimmzettel implements Serializable {
  /**
   * Mandatory in the generated schema; versionsnummer is the only other field so marked.
   */
  @XmlElement(required = true)
  private String nummer;

  @XmlElement(required = false)
  private String stimmzettelTeam;

  @XmlElement(required = false)
  private String erfasser;

  /**
   * Not part of the signed string: appendZuSignierendeDaten never reads it, so changing it leaves
   * the signature input unchanged.
   */
  @XmlElement(required = false)
  private Date erfassungszeitpunkt;

  @XmlElement(required = false)
  private String gueltigkeit;

  @XmlElement(required = false)
  private String status;

  @XmlElement(required = false)
  private String stimmzettelDaten;

  @XmlElement(required = false)
  private String bemerkung;

  /**
   * Boxed so it can be absent; appendZuSignierendeDaten then skips it.
   */
  @XmlElement(required = true)
  private Long versionsnummer;

  public String getNummer() {
    return nummer;
  }

  public void setNummer(String nummer) {
    this.nummer = nummer;
  }

  public String getStimmzettelTeam() {
    return stimmzettelTeam;
  }

  public void setStimmzettelTeam(String stimmzettelTeam) {
    this.stimmzettelTeam = stimmzettelTeam;
  }

  public String getErfasser() {
    return erfasser;
  }

  public void setErfasser(String erfasser) {
    this.erfasser = erfasser;
  }

  public Date getErfassungszeitpunkt() {
    return erfassungszeitpunkt;
  }

  public void setErfassungszeitpunkt(Date erfassungszeitpunkt) {
    this.erfassungszeitpunkt = erfassungszeitpunkt;
  }

  public String getGueltigkeit() {
    return gueltigkeit;
  }

  public void setGueltigkeit(String gueltigkeit) {
    this.gueltigkeit = gueltigkeit;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStimmzettelDaten() {
    return stimmzettelDaten;
  }

  public void setStimmzettelDaten(String stimmzettelDaten) {
    this.stimmzettelDaten = stimmzettelDaten;
  }

  public String getBemerkung() {
    return bemerkung;
  }

  public void setBemerkung(String bemerkung) {
    this.bemerkung = bemerkung;
  }

  public Long getVersionsnummer() {
    return versionsnummer;
  }

  public void setVersionsnummer(Long versionsnummer) {
    this.versionsnummer = versionsnummer;
  }

  /**
   * Erzeugt die für den Digitalen Stimmzettel zu signierenden Daten.
   * 
   * @param builder -- der StringBuilder, dem die Daten hinzugefügt werden sollen.
   */
  public void appendZuSignierendeDaten(StringBuilder builder) {
    // Each text field is appended only when it is not null, empty or whitespace-only, with no
    // separator between values; e.g. nummer "12", stimmzettelTeam " " and erfasser "M" give "12M".
    if (StringUtils.isNotBlank(nummer)) {
      builder.append(nummer);
    }

    if (StringUtils.isNotBlank(stimmzettelTeam)) {
      builder.append(stimmzettelTeam);
    }

    if (StringUtils.isNotBlank(erfasser)) {
      builder.append(erfasser);
    }

    if (StringUtils.isNotBlank(gueltigkeit)) {
      builder.append(gueltigkeit);
    }

    if (StringUtils.isNotBlank(status)) {
      builder.append(status);
    }

    if (StringUtils.isNotBlank(stimmzettelDaten)) {
      builder.append(stimmzettelDaten);
    }

    if (StringUtils.isNotBlank(bemerkung)) {
      builder.append(bemerkung);
    }

    // Appended as its decimal text, e.g. 3 becomes "3"; a null version adds nothing.
    if (versionsnummer != null) {
      builder.append(versionsnummer);
    }
  }
}
