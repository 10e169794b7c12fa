/*
 * Plain JAXB and serializable data holder for one election proposal, read and written through
 * field access, so XML element names follow the field names. Only wahlvorschlagReferenz is a
 * required element. The other elements stay null when absent from the XML, except the boolean
 * zugelassen, which defaults to false. Identity comes solely from the reference: equals and
 * hashCode delegate to WahlvorschlagReferenz and ignore the name, status, dates and counters. So
 * two instances with the same reference but different kennwort or status count as equal.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Interface für einen Wahlvorschlag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Wahlvorschlag implements Serializable {

  /**
   * Fixed at 1, so serialized instances stay readable across builds until this value is changed.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Sole input of equals and hashCode. It must be set before either is called, since both
   * dereference it directly.
   */
  @XmlElement(required = true)
  private WahlvorschlagReferenz wahlvorschlagReferenz;
  /**
   * Optional like the elements below it, so each getter can return null after unmarshalling.
   */
  @XmlElement(required = false)
  private String kennwort;
  @XmlElement(required = false)
  private String kurzname;
  @XmlElement(required = false)
  private String zusatzbezeichnung;

  /** Flag für Zulassung des Wahlvorschlages */
  @Deprecated
  @XmlElement(required = false)
  private boolean zugelassen;

  /** Fortschritt des Wahlvorschlages in der Verwaltung */
  @XmlElement(required = false)
  private WahlvorschlagStatus wahlvorschlagStatus;

  /** Einreichungszeitpunkt des Wahlvorschlages */
  @XmlElement(required = false)
  private Date zeitpunktDerEinreichung;

  /** Erfassfreigabezeitpunkt für Unterstützer des Wahlvorschlages, welche extern erfasst werden */
  @XmlElement(required = false)
  private Date unterstuetzerErfassbarAb;

  /** Anzahl an positiv validierten, extern eingereichten Unterstuetzern */
  @XmlElement(required = false)
  private Long anzahlUnterstuetzerExternGueltig;

  /** Anzahl an negativ validierten, extern eingereichten Unterstuetzern */
  @XmlElement(required = false)
  private Long anzahlUnterstuetzerExternUngueltig;

  public WahlvorschlagReferenz getWahlvorschlagReferenz() {
    return wahlvorschlagReferenz;
  }

  public void setWahlvorschlagReferenz(WahlvorschlagReferenz wahlvorschlagReferenz) {
    this.wahlvorschlagReferenz = wahlvorschlagReferenz;
  }

  public String getKennwort() {
    return kennwort;
  }

  public void setKennwort(String kennwort) {
    this.kennwort = kennwort;
  }

  public String getKurzname() {
    return kurzname;
  }

  public void setKurzname(String kurzname) {
    this.kurzname = kurzname;
  }

  /**
   * Liefert das Flag für die Zulassung des Wahlvorschlages.
   * 
   * @return true, wenn der Wahlvorschlag als zugelassen markiert ist.
   */
  @Deprecated
  public boolean isZugelassen() {
    return zugelassen;
  }

  /**
   * Setzt zugelassen.
   * Siehe isZugelassen.
   * @param zugelassen
   *          zugelassen.
   */
  @Deprecated
  public void setZugelassen(boolean zugelassen) {
    this.zugelassen = zugelassen;
  }

  public WahlvorschlagStatus getWahlvorschlagStatus() {
    return wahlvorschlagStatus;
  }

  public void setWahlvorschlagStatus(WahlvorschlagStatus wahlvorschlagStatus) {
    this.wahlvorschlagStatus = wahlvorschlagStatus;
  }

  public Date getZeitpunktDerEinreichung() {
    return zeitpunktDerEinreichung;
  }

  public void setZeitpunktDerEinreichung(Date zeitpunktDerEinreichung) {
    this.zeitpunktDerEinreichung = zeitpunktDerEinreichung;
  }

  public Date getUnterstuetzerErfassbarAb() {
    return unterstuetzerErfassbarAb;
  }

  public void setUnterstuetzerErfassbarAb(Date unterstuetzerErfassbarAb) {
    this.unterstuetzerErfassbarAb = unterstuetzerErfassbarAb;
  }

  /**
   * Wrapper Long rather than long, so a missing element stays null instead of reading as zero.
   */
  public Long getAnzahlUnterstuetzerExternGueltig() {
    return anzahlUnterstuetzerExternGueltig;
  }

  public void setAnzahlUnterstuetzerExternGueltig(Long anzahlUnterstuetzerExternGueltig) {
    this.anzahlUnterstuetzerExternGueltig = anzahlUnterstuetzerExternGueltig;
  }

  public Long getAnzahlUnterstuetzerExternUngueltig() {
    return anzahlUnterstuetzerExternUngueltig;
  }

  public void setAnzahlUnterstuetzerExternUngueltig(Long anzahlUnterstuetzerExternUngueltig) {
    this.anzahlUnterstuetzerExternUngueltig = anzahlUnterstuetzerExternUngueltig;
  }

  public String getZusatzbezeichnung() {
    return zusatzbezeichnung;
  }

  public void setZusatzbezeichnung(String zusatzbezeichnung) {
    this.zusatzbezeichnung = zusatzbezeichnung;
  }

  /**
   * instanceof admits subclasses, while WahlvorschlagReferenz.equals compares exact classes.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Wahlvorschlag)) {
      return false;
    }

    Wahlvorschlag wahlvorschlag = (Wahlvorschlag) o;

    // A null reference here throws NullPointerException. A null reference on the other side
    // returns false, because WahlvorschlagReferenz.equals rejects null.
    if (!wahlvorschlagReferenz.equals(wahlvorschlag.wahlvorschlagReferenz)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Consistent with equals. Replacing the reference, or mutating its fields, while the object
    // sits in a HashSet or HashMap key makes it unfindable.
    return wahlvorschlagReferenz.hashCode();
  }

}
