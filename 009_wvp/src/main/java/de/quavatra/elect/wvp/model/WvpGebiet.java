/*
 * Holds one area of validity for list elections: its id and parent id, name, number, type, display
 * text, candidate limits, Boolean flags and a contact person. The flags are nullable Booleans;
 * each has an is-accessor that treats null as false. Areas form a tree only through
 * idUebergeordnetesGebiet, so parent and children are found by scanning a collection the caller
 * passes in. Equality and hashing use only gebietsart and nummer, while isIdentisch compares all
 * domain attributes including the contact's data; id and parent id take part in neither.
 */
package de.quavatra.elect.wvp.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Entität zur Abbildung der Geltungsbereiche für Listenwahlen.
 */
public class WvpGebiet implements Serializable {

  /** Interne WvP-Identifikationsnummer. */
  private Long id;

  /**
   * Id des Gebiets, von dem das Gebiet abhängt.
   */
  private Long idUebergeordnetesGebiet;

  /** Bezeichnung des Gebiets. */
  private String name;

  /** Nummer des Gebiets. */
  private String nummer;

  /** Gebietsart. */
  private String gebietsart;


  /** Darstellung des Gebiets. */
  private String darstellung;

  /**
   * Maximale Anzahl der Bewerber, die ein Wahlvorschlag enthalten darf. Der Wert "-1" steht für
   * beliebig viele Bewerber.
   */
  private long maxAnzahlBewerber;

  /**
   * Minimale Anzahl der Bewerber, die ein Wahlvorschlag enthalten muss. Ohne Angabe gilt "0".
   */
  private Long minAnzahlBewerber = null;

  /**
   * Das Gebiet ist ein Wahlgebiet für Wahlvorschläge.
   */
  private Boolean wahlgebiet = null;

  /**
   * Das Gebiet ist ein Listenwahlgebiet für Wahlvorschläge.
   */
  private Boolean listenwahlgebiet = null;

  /**
   * Das Gebiet ist ein Direktwahlgebiet.
   */
  private Boolean direktwahlgebiet = null;

  /**
   * Inhalte zu dem Gebiet sind neben deutsch auch in friesisch einzugeben.
   */
  private Boolean friesisch = null;

  /**
   * Ansprechpartner für Rückfragen.
   */
  private WvpPersonendaten ansprechpartner = null;

  /** Der Ansprechpartner wird vom übergeordneten Gebiet übernommen. */
  private Boolean ansprechpartnerVonUebergeordnetemGebiet = null;

  /**
   * Anzahl der erforderlichen Unterstützer.
   */
  private Long anzahlErforderlicherUnterstuetzer = null;

  /**
   * Leaves maxAnzahlBewerber at the primitive default 0, not the -1 for unlimited that the
   * one-argument constructor sets, so isWahlMitMehrerenBewerbern is false here.
   */
  public WvpGebiet() {}

  /**
   * Konstruktor mit Name, ohne Nummer und mit beliebig vielen Bewerbern.
   */
  public WvpGebiet(String name) {
    // Passes nummer as null and -1 as the marker for any number of candidates.
    this(name, null, -1L);
  }

  /**
   * Standard-Konstruktor.
   */
  public WvpGebiet(String name, String nummer, long maxAnzahlBewerber) {
    this.name = name;
    this.nummer = nummer;
    this.maxAnzahlBewerber = maxAnzahlBewerber;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getIdUebergeordnetesGebiet() {
    return idUebergeordnetesGebiet;
  }

  public void setIdUebergeordnetesGebiet(Long idUebergeordnetesGebiet) {
    this.idUebergeordnetesGebiet = idUebergeordnetesGebiet;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNummer() {
    return nummer;
  }

  public void setNummer(String nummer) {
    this.nummer = nummer;
  }

  public String getGebietsart() {
    return gebietsart;
  }

  public void setGebietsart(String gebietsart) {
    this.gebietsart = gebietsart;
  }

  public String getDarstellung() {
    return darstellung;
  }

  public void setDarstellung(String darstellung) {
    this.darstellung = darstellung;
  }

  /**
   * Darstellung des Gebiets, ersatzweise der Name, wenn keine Darstellung hinterlegt ist.
   */
  public String getDarstellungOrName() {
    // isNotBlank counts null, "" and whitespace-only text as blank, so a darstellung of "  " falls
    // back to the name, which may itself be null.
    return StringUtils.isNotBlank(getDarstellung()) ? getDarstellung() : getName();
  }

  public long getMaxAnzahlBewerber() {
    return maxAnzahlBewerber;
  }

  public void setMaxAnzahlBewerber(long maxAnzahlBewerber) {
    this.maxAnzahlBewerber = maxAnzahlBewerber;
  }

  public Long getMinAnzahlBewerber() {
    // An unset minimum reads as 0, so callers never get null; isIdentisch compares through this
    // getter, so an unset value and an explicit 0 count as equal.
    return minAnzahlBewerber != null ? minAnzahlBewerber : 0L;
  }

  public void setMinAnzahlBewerber(Long minAnzahlBewerber) {
    this.minAnzahlBewerber = minAnzahlBewerber;
  }

  public boolean isWahlMitMehrerenBewerbern() {
    // True for -1 (unlimited) or any value above 1; for example 5 gives true, while 1 and 0 give
    // false.
    return getMaxAnzahlBewerber() == -1 || getMaxAnzahlBewerber() > 1;
  }

  public Boolean getWahlgebiet() {
    return wahlgebiet;
  }

  public void setWahlgebiet(Boolean wahlgebiet) {
    this.wahlgebiet = wahlgebiet;
  }

  public boolean isWahlgebiet() {
    // Boolean.TRUE.equals treats an unset flag as false without unboxing null; the other
    // is-accessors follow the same rule.
    return Boolean.TRUE.equals(getWahlgebiet());
  }

  public Boolean getListenwahlgebiet() {
    return listenwahlgebiet;
  }

  public void setListenwahlgebiet(Boolean listenwahlgebiet) {
    this.listenwahlgebiet = listenwahlgebiet;
  }

  public boolean isListenwahlgebiet() {
    return Boolean.TRUE.equals(getListenwahlgebiet());
  }

  public Boolean getDirektwahlgebiet() {
    return direktwahlgebiet;
  }

  public void setDirektwahlgebiet(Boolean direktwahlgebiet) {
    this.direktwahlgebiet = direktwahlgebiet;
  }

  public boolean isDirektwahlgebiet() {
    return Boolean.TRUE.equals(getDirektwahlgebiet());
  }

  public boolean isWahlvorschlagsgebiet() {
    // Only the list and direct flags count here; the wahlgebiet flag plays no part.
    return isListenwahlgebiet() || isDirektwahlgebiet();
  }

  public Boolean getFriesisch() {
    return friesisch;
  }

  public void setFriesisch(Boolean friesisch) {
    this.friesisch = friesisch;
  }

  public boolean isFriesisch() {
    return Boolean.TRUE.equals(getFriesisch());
  }

  public WvpPersonendaten getAnsprechpartner() {
    return ansprechpartner;
  }

  public void setAnsprechpartner(WvpPersonendaten ansprechpartner) {
    this.ansprechpartner = ansprechpartner;
  }

  public Boolean getAnsprechpartnerVonUebergeordnetemGebiet() {
    return ansprechpartnerVonUebergeordnetemGebiet;
  }

  public void setAnsprechpartnerVonUebergeordnetemGebiet(
      Boolean ansprechpartnerVonUebergeordnetemGebiet) {
    this.ansprechpartnerVonUebergeordnetemGebiet = ansprechpartnerVonUebergeordnetemGebiet;
  }

  public Long getAnzahlErforderlicherUnterstuetzer() {
    return anzahlErforderlicherUnterstuetzer;
  }

  public void setAnzahlErforderlicherUnterstuetzer(Long anzahlErforderlicherUnterstuetzer) {
    this.anzahlErforderlicherUnterstuetzer = anzahlErforderlicherUnterstuetzer;
  }

  public boolean isAnsprechpartnerVonUebergeordnetemGebiet() {
    return Boolean.TRUE.equals(getAnsprechpartnerVonUebergeordnetemGebiet());
  }

  /**
   * Vom gesamten Set von Gebieten wird das Gebiet ermittelt, von dem das aktuelle Gebiet abhängig
   * ist.
   */
  public WvpGebiet getUebergeordnetesGebiet(Collection<WvpGebiet> alleGebiete) {
    // Without a parent id there is nothing to look up, so the collection is not scanned.
    if (idUebergeordnetesGebiet == null) {
      return null;
    }

    // Linear scan; if several entries share the id the first in iteration order wins, and null
    // comes back when the parent is not in the collection. Entries with a null id never match
    // because equals is called on this area's parent id.
    return alleGebiete.stream().filter(gebiet -> idUebergeordnetesGebiet.equals(gebiet.getId()))
        .findFirst().orElse(null);
  }

  /**
   * Vom gesamten Set von Gebieten wird die Liste aller Gebiete ermittelt, die von dem Gebiet
   * abhängig sind.
   */
  public List<WvpGebiet> getUntergeordneteGebiete(Collection<WvpGebiet> alleGebiete) {
    // An area without an id cannot be referenced as a parent, so it has no children; the list from
    // Collections.emptyList cannot be modified.
    if (id == null) {
      return Collections.emptyList();
    }

    // Children are the entries whose parent id equals this id, kept in the collection's iteration
    // order; the collection must not be null.
    return alleGebiete.stream().filter(gebiet -> id.equals(gebiet.getIdUebergeordnetesGebiet()))
        .collect(Collectors.toList());
  }

  /**
   * Die Identifikation von Geltungsbereichen erfolgt über die Gebietsart und die Nummer.
   */
  @Override
  public int hashCode() {
    // Uses exactly the fields that equals compares, so equal areas hash alike; null values for
    // gebietsart or nummer are allowed.
    return new HashCodeBuilder(17, 31).append(getGebietsart()).append(getNummer()).toHashCode();
  }

  /**
   * Die Identifikation von Geltungsbereichen erfolgt über die Gebietsart und die Nummer.
   */
  @Override
  public boolean equals(Object obj) {
    // instanceof also rejects null, and instances of subclasses can compare equal to this class.
    if (!(obj instanceof WvpGebiet)) {
      return false;
    }
    if (obj == this) {
      return true;
    }

    final WvpGebiet other = (WvpGebiet) obj;
    // Two areas with the same type and number are equal even when name or limits differ; changing
    // either field while the area sits in a hash-based collection stops it from being found again.
    return new EqualsBuilder().append(getGebietsart(), other.getGebietsart())
        .append(getNummer(), other.getNummer()).isEquals();
  }


  /**
   * Prüfung, ob alle fachlichen Attribute einschließlich des Ansprechpartners übereinstimmen.
   */
  public boolean isIdentisch(Object obj) {
    if (!(obj instanceof WvpGebiet)) {
      return false;
    }
    if (obj == this) {
      return true;
    }

    final WvpGebiet other = (WvpGebiet) obj;

    // Booleans are compared through the raw getters, so an unset flag and FALSE differ, unlike the
    // minimum, which goes through the defaulting getter; ansprechpartnerVonUebergeordnetemGebiet
    // is not compared.
    EqualsBuilder equalsBuilder = new EqualsBuilder() //
        .append(getName(), other.getName()) //
        .append(getNummer(), other.getNummer()) //
        .append(getGebietsart(), other.getGebietsart()) //
        .append(getDarstellung(), other.getDarstellung()) //
        .append(getMaxAnzahlBewerber(), other.getMaxAnzahlBewerber()) //
        .append(getMinAnzahlBewerber(), other.getMinAnzahlBewerber()) //
        .append(getWahlgebiet(), other.getWahlgebiet())
        .append(getListenwahlgebiet(), other.getListenwahlgebiet()) //
        .append(getDirektwahlgebiet(), other.getDirektwahlgebiet()) //
        .append(getFriesisch(), other.getFriesisch()) //
        .append(getAnzahlErforderlicherUnterstuetzer(), other.getAnzahlErforderlicherUnterstuetzer());

    // Vergleich des Ansprechpartners
    final WvpPersonendaten persDat = getAnsprechpartner();
    final WvpPersonendaten persDatOther = other.getAnsprechpartner();

    // A null contact and a blank one count as absent. If both are absent, only the attributes
    // above decide; if just one side is absent, the result is false at once.
    if (persDat == null || persDat.isBlank()) {
      if (persDatOther != null && persDatOther.isNotBlank()) {
        return false;
      }
    } else if (persDatOther == null || persDatOther.isBlank()) {
      return false;
    } else {
      // Both contacts are present here and the address fields are read directly, so each must have
      // a non-null Anschrift.
      final WvpAnschrift anschrift = persDat.getAnschrift();
      final WvpAnschrift anschriftOther = persDatOther.getAnschrift();
      equalsBuilder = equalsBuilder //
          .append(persDat.getAnrede(), persDatOther.getAnrede()) //
          .append(persDat.getTitel(), persDatOther.getTitel()) //
          .append(persDat.getAkademischerGrad(), persDatOther.getAkademischerGrad()) //
          .append(persDat.getNamensbestandteile(), persDatOther.getNamensbestandteile()) //
          .append(persDat.getFamilienname(), persDatOther.getFamilienname()) //
          .append(persDat.getVorname(), persDatOther.getVorname()) //
          .append(persDat.getVornamenVollstaendig(), persDatOther.getVornamenVollstaendig()) //
          .append(persDat.getKuenstlername(), persDatOther.getKuenstlername()) //
          .append(persDat.getEhrenamt(), persDatOther.getEhrenamt()) //
          .append(persDat.getBeruf(), persDatOther.getBeruf()) //
          .append(persDat.getTelefonnummer(), persDatOther.getTelefonnummer()) //
          .append(persDat.getHandynummer(), persDatOther.getHandynummer()) //
          .append(persDat.getFaxnummer(), persDatOther.getFaxnummer()) //
          .append(persDat.getEmailAdresse(), persDatOther.getEmailAdresse()) //
          .append(anschrift.getStrasse(), anschriftOther.getStrasse()) //
          .append(anschrift.getHausnummer(), anschriftOther.getHausnummer()) //
          .append(anschrift.getHausnummerzusatz(), anschriftOther.getHausnummerzusatz()) //
          .append(anschrift.getZustellanweisung(), anschriftOther.getZustellanweisung()) //
          .append(anschrift.getWohnungsnummer(), anschriftOther.getWohnungsnummer()) //
          .append(anschrift.getPostleitzahl(), anschriftOther.getPostleitzahl()) //
          .append(anschrift.getOrt(), anschriftOther.getOrt()) //
          .append(anschrift.getOrtsteil(), anschriftOther.getOrtsteil()) //
          .append(anschrift.getStaatEntity(), anschriftOther.getStaatEntity()) //
      ;
    }

    // True only if every pair appended above, including the contact and address fields, matched.
    return equalsBuilder.isEquals();
  }

}
