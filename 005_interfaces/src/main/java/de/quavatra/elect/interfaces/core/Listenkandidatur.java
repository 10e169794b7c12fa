package de.quavatra.elect.interfaces.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Listenkandidatur extends Kandidatur {

  private static final long serialVersionUID = 1L;
  /** Position auf der Liste */
  @Deprecated
  @XmlElement(required = false)
  private long listenposition;
  /** Referenz auf die Liste */
  @XmlElement(required = true)
  private WahlvorschlagReferenz liste;
  /** Anzahl der Nennungen, die der Kandidat von der Gruppe erhalten hat */
  @XmlElement(required = false)
  private Long anzahlNennungen;
  /** Art der Listenkandidatur */
  @XmlElement(required = false)
  private ListenkandidaturArt listenkandidaturArt;
  /** Position, die der Bewerber beim Zulassungsausschuss eingereicht hat */
  @XmlElement(required = false)
  private Long eingereichtePosition;
  /** Position, die der Bewerber vor dem Zulassungsausschuss vorgegeben bekommt */
  @XmlElement(required = false)
  private Long vorgegebenePosition;
  /**
   * Die relative Reihen- bzw. Rangfolge auf der Liste bezogen auf den gültigen Bereich von 1 bis
   * x. Die relative Reihen- bzw. Rangfolge (auch relative Position genannt) ist die Position
   * innerhalb des nach den Berücksichtigungsvorschriften des gültigen Wahlrechts generierten
   * Positionsbereichs. Der neue Positionsbereich unterscheidet sich vom normalen dadurch, dass er
   * nicht bei maximal Anzahl Personen auf der Liste aufhört, sondern bis maximal Anzahl Personen
   * auf der Liste multipliziert mit dem Anhäufungsfaktor geht.
   */
  @XmlElement(required = false)
  private Long relativePosition = null;

  /**
   * @deprecated use getRelativePosition
   */
  @Deprecated
  public long getListenposition() {
    // Primitive field: if the element is absent from the XML it stays 0, which cannot be told
    // apart from an explicit 0.
    return listenposition;
  }

  /**
   * @deprecated Use Listenkandidatur.relativePosition instead
   */
  @Deprecated
  public void setListenposition(long listenposition) {
    this.listenposition = listenposition;
  }

  public WahlvorschlagReferenz getListe() {
    return liste;
  }

  public void setListe(WahlvorschlagReferenz liste) {
    this.liste = liste;
  }

  public Long getAnzahlNennungen() {
    return anzahlNennungen;
  }

  public void setAnzahlNennungen(Long anzahlNennungen) {
    this.anzahlNennungen = anzahlNennungen;
  }

  public ListenkandidaturArt getListenkandidaturArt() {
    return listenkandidaturArt;
  }

  public void setListenkandidaturArt(ListenkandidaturArt listenkandidaturArt) {
    this.listenkandidaturArt = listenkandidaturArt;
  }

  public Long getEingereichtePosition() {
    return eingereichtePosition;
  }

  public void setEingereichtePosition(Long eingereichtePosition) {
    this.eingereichtePosition = eingereichtePosition;
  }

  public Long getVorgegebenePosition() {
    return vorgegebenePosition;
  }

  public void setVorgegebenePosition(Long vorgegebenePosition) {
    this.vorgegebenePosition = vorgegebenePosition;
  }

  public Long getRelativePosition() {
    return relativePosition;
  }

  public void setRelativePosition(Long relativePosition) {
    this.relativePosition = relativePosition;
  }

  /**
   * Compares only listenposition, liste, listenkandidaturArt and relativePosition. Inherited
   * Kandidatur and Person fields, anzahlNennungen, eingereichtePosition and vorgegebenePosition
   * are ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, so an instance of a subclass is never equal to a Listenkandidatur.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Listenkandidatur that = (Listenkandidatur) o;

    if (listenposition != that.listenposition)
      return false;
    // liste must be non-null here and in hashCode; a null liste throws a NullPointerException.
    if (!liste.equals(that.liste))
      return false;
    if (listenkandidaturArt != that.listenkandidaturArt)
      return false;
    if (relativePosition != null ? !relativePosition.equals(that.relativePosition) : that.relativePosition != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit value into an int by XOR-ing its high and low halves. For example, 5 gives
    // 5, and 2^32 + 1 gives 1 ^ 1 = 0.
    int result = (int) (listenposition ^ (listenposition >>> 32));
    result = 31 * result + liste.hashCode();
    // relativePosition is left out of the hash. This is still consistent, because equal objects
    // keep equal hashes.
    result = 31 * result + (listenkandidaturArt != null ? listenkandidaturArt.hashCode() : 0);
    return result;
  }

}
