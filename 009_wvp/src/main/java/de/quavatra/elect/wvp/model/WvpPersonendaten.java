/*
 * Holds a person's name, birth, nationality, occupation, contact and address data as mutable
 * fields. copyFrom duplicates another instance into this one. It builds a fresh nationality list
 * and copies the three addresses into this object's own address instances. isNotBlank decides
 * whether any meaningful value is present. A few derived getters choose between two fields as
 * fallbacks. The nationality list is created lazily by its getter, the single-nationality
 * accessors work on its first element, and the name-splitting flag becomes true on its first read
 * when unset.
 */
package de.quavatra.elect.wvp.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class WvpPersonendaten extends AbstractWvpEntity {

  /**
   * Starts as UNBEKANNT rather than null, so getGeschlechtOderGeschlechtAusAnrede can call a
   * method on the result of getAnrede without a null check unless null was set explicitly.
   */
  private WvpAnrede anrede = WvpAnrede.UNBEKANNT;
  private String titel;
  private String akademischerGrad;
  private String namensbestandteile;
  private String familienname;
  private String vorname;
  private String vornamenVollstaendig;
  private String kuenstlername;
  private String geburtsdatum;
  private String geburtsort;
  private String geburtsname;
  private WvpGeschlecht geschlecht = WvpGeschlecht.UNBEKANNT;
  /**
   * May stay null until getStaatsangehoerigkeiten is called; isNotBlank, getStaatsangehoerigkeit
   * and bereinigeStaatsangehoerigkeiten read the field directly, so they never create the list
   * themselves.
   */
  private List<WvpStaatEntity> staatsangehoerigkeiten;
  private WvpStaatsangehoerigkeitArt staatsangehoerigkeitArt = WvpStaatsangehoerigkeitArt.UNBEKANNT;
  private String personenkennung;
  private String ehrenamt;
  private String beruf;
  private String berufsschluessel;
  private String funktion;
  /**
   * The three addresses are created eagerly because copyFrom copies into these existing objects
   * instead of replacing them; if one was set to null, copyFrom fails on it.
   */
  private WvpAnschrift anschrift = new WvpAnschrift();
  private WvpAnschrift hauptwohnsitz = new WvpAnschrift(WvpAnschriftArt.HAUPTWOHNSITZ);
  private WvpAnschrift erreichbarkeitsanschrift = new WvpAnschrift(
      WvpAnschriftArt.ERREICHBARKEITSANSCHRIFT);
  private String telefonnummer;
  private String handynummer;
  private String faxnummer;
  private String emailAdresse;
  private String bevollmaechtigtePersonId;
  /**
   * Nullable on purpose: getSplitNamensbestandteile turns null into true and stores it.
   */
  private Boolean splitNamensbestandteile;
  private String datumAenderungNamensfuehrung;

  public WvpPersonendaten() {}

  public WvpPersonendaten(WvpPersonendaten other) {
    this();
    // Delegates to copyFrom, so the new instance owns its own nationality list and its own address
    // objects.
    copyFrom(other);
  }

  /**
   * Reads other through its getters, which has side effects on other: a null nationality list
   * there becomes an empty list, and an unset split flag there becomes true, so both objects end
   * up with true.
   */
  public void copyFrom(WvpPersonendaten other) {
    setAnrede(other.getAnrede());
    setTitel(other.getTitel());
    setAkademischerGrad(other.getAkademischerGrad());
    setNamensbestandteile(other.getNamensbestandteile());
    setFamilienname(other.getFamilienname());
    setVorname(other.getVorname());
    setVornamenVollstaendig(other.getVornamenVollstaendig());
    setKuenstlername(other.getKuenstlername());
    setGeburtsdatum(other.getGeburtsdatum());
    setGeburtsort(other.getGeburtsort());
    setGeburtsname(other.getGeburtsname());
    setGeschlecht(other.getGeschlecht());
    // Wrapping in a new ArrayList keeps the two instances from sharing one list; the
    // WvpStaatEntity elements themselves are still the same objects.
    setStaatsangehoerigkeiten(new ArrayList<>(other.getStaatsangehoerigkeiten()));
    setStaatsangehoerigkeitArt(other.getStaatsangehoerigkeitArt());
    setEhrenamt(other.getEhrenamt());
    setPersonenkennung(other.getPersonenkennung());
    setBeruf(other.getBeruf());
    setBerufsschluessel(other.getBerufsschluessel());
    setFunktion(other.getFunktion());
    // Copies into this object's address instances, so references to them held elsewhere stay
    // attached to this person.
    getAnschrift().copyFrom(other.getAnschrift());
    getHauptwohnsitz().copyFrom(other.getHauptwohnsitz());
    getErreichbarkeitsanschrift().copyFrom(other.getErreichbarkeitsanschrift());
    setTelefonnummer(other.getTelefonnummer());
    setHandynummer(other.getHandynummer());
    setFaxnummer(other.getFaxnummer());
    setEmailAdresse(other.getEmailAdresse());
    setBevollmaechtigtePersonId(other.getBevollmaechtigtePersonId());
    setSplitNamensbestandteile(other.getSplitNamensbestandteile());
    setDatumAenderungNamensfuehrung(other.getDatumAenderungNamensfuehrung());
  }

  public boolean isNotBlank() {
    // Short-circuits at the first non-blank value. Anrede, Geschlecht, Hauptwohnsitz, the split
    // flag and the name-change date do not count. Because && binds tighter than ||, the null check
    // guards only the nationality stream, which counts as filled only if it holds at least one
    // non-null entry.
    return StringUtils.isNotBlank(getTitel()) ||
        StringUtils.isNotBlank(getAkademischerGrad()) ||
        StringUtils.isNotBlank(getNamensbestandteile()) ||
        StringUtils.isNotBlank(getFamilienname()) ||
        StringUtils.isNotBlank(getVorname()) ||
        StringUtils.isNotBlank(getVornamenVollstaendig()) ||
        StringUtils.isNotBlank(getKuenstlername()) ||
        StringUtils.isNotBlank(getGeburtsdatum()) ||
        StringUtils.isNotBlank(getGeburtsort()) ||
        StringUtils.isNotBlank(getGeburtsname()) ||
        staatsangehoerigkeiten != null &&
            staatsangehoerigkeiten.stream().anyMatch(Objects::nonNull) ||
        getStaatsangehoerigkeitArt().isNotBlank() ||
        StringUtils.isNotBlank(getPersonenkennung()) ||
        StringUtils.isNotBlank(getEhrenamt()) ||
        StringUtils.isNotBlank(getBeruf()) ||
        StringUtils.isNotBlank(getBerufsschluessel()) ||
        StringUtils.isNotBlank(getFunktion()) ||
        getAnschrift().isNotBlank() ||
        getErreichbarkeitsanschrift().isNotBlank() ||
        StringUtils.isNotBlank(getTelefonnummer()) ||
        StringUtils.isNotBlank(getHandynummer()) ||
        StringUtils.isNotBlank(getFaxnummer()) ||
        StringUtils.isNotBlank(getEmailAdresse()) ||
        StringUtils.isNotBlank(getBevollmaechtigtePersonId());
  }

  public boolean isBlank() {
    return !isNotBlank();
  }

  public WvpAnrede getAnrede() {
    return anrede;
  }

  public void setAnrede(WvpAnrede anrede) {
    this.anrede = anrede;
  }

  public String getTitel() {
    return titel;
  }

  public void setTitel(String titel) {
    this.titel = titel;
  }

  public String getAkademischerGrad() {
    return akademischerGrad;
  }

  public void setAkademischerGrad(String akademischerGrad) {
    this.akademischerGrad = akademischerGrad;
  }

  public String getNamensbestandteile() {
    return namensbestandteile;
  }

  public void setNamensbestandteile(String namensbestandteile) {
    this.namensbestandteile = namensbestandteile;
  }

  public String getFamilienname() {
    return familienname;
  }

  public void setFamilienname(String familienname) {
    this.familienname = familienname;
  }

  public String getVorname() {
    return vorname;
  }

  public void setVorname(String vorname) {
    this.vorname = vorname;
  }

  /**
   * Liefert die vollständige Namensauflistung einer Person
   */
  public String getVornamenVollstaendig() {
    return vornamenVollstaendig;
  }

  /**
   * Setzt die vollständige Namensauflistung einer Person
   */
  public void setVornamenVollstaendig(String vornamenVollstaendig) {
    this.vornamenVollstaendig = vornamenVollstaendig;
  }

  /**
   * Liefert den Künstlernamen bzw. Pseudonym einer Person
   */
  public String getKuenstlername() {
    return kuenstlername;
  }

  /**
   * Setzt den Künstlernamen bzw. Pseudonym einer Person
   */
  public void setKuenstlername(String kuenstlername) {
    this.kuenstlername = kuenstlername;
  }

  public String getGeburtsdatum() {
    return geburtsdatum;
  }

  public void setGeburtsdatum(String geburtsdatum) {
    this.geburtsdatum = geburtsdatum;
  }

  public String getGeburtsort() {
    return geburtsort;
  }

  public void setGeburtsort(String geburtsort) {
    this.geburtsort = geburtsort;
  }

  public String getGeburtsname() {
    return geburtsname;
  }

  public void setGeburtsname(String geburtsname) {
    this.geburtsname = geburtsname;
  }

  public WvpGeschlecht getGeschlecht() {
    return geschlecht;
  }

  public void setGeschlecht(WvpGeschlecht geschlecht) {
    this.geschlecht = geschlecht;
  }

  /**
   * Liefert die erste Staatsangehörigkeit
   */
  public WvpStaatEntity getStaatsangehoerigkeit() {
    // Reads the field directly so that a mere read does not create an empty list.
    if (staatsangehoerigkeiten != null && !staatsangehoerigkeiten.isEmpty()) {
      return staatsangehoerigkeiten.getFirst();
    } else {
      return null;
    }
  }

  /**
   * Setzt die erste Staatsangehörigkeit
   */
  public void setStaatsangehoerigkeit(WvpStaatEntity staatsangehoerigkeit) {
    // The getter creates the list when needed. An empty list gets the value appended; otherwise
    // index 0 is replaced and later entries stay. A null argument is stored as the first element.
    List<WvpStaatEntity> staatsangehoerigkeiten = getStaatsangehoerigkeiten();
    if (staatsangehoerigkeiten.isEmpty()) {
      addStaatsangehoerigkeit(staatsangehoerigkeit);
    } else {
      staatsangehoerigkeiten.set(0, staatsangehoerigkeit);
    }
  }

  /**
   * Liefert die Staatsangehörigkeiten
   */
  public List<WvpStaatEntity> getStaatsangehoerigkeiten() {
    // Returns the live field, so callers that add to or remove from the result change this object.
    if (staatsangehoerigkeiten == null) {
      staatsangehoerigkeiten = new ArrayList<>();
    }
    return staatsangehoerigkeiten;
  }

  public void setStaatsangehoerigkeiten(List<WvpStaatEntity> staatsangehoerigkeiten) {
    this.staatsangehoerigkeiten = staatsangehoerigkeiten;
  }

  /**
   * Fügt eine Staatsangehörigkeit hinzu
   */
  public void addStaatsangehoerigkeit(WvpStaatEntity staatsangehoerigkeit) {
    getStaatsangehoerigkeiten().add(staatsangehoerigkeit);
  }

  /**
   * Entfernt doppelte Werte aus der Liste der Staatsangehörigkeiten
   */
  public void bereinigeStaatsangehoerigkeiten() {
    if (staatsangehoerigkeiten != null) {
      // distinct keeps the first occurrence of each equal value in the original order, and the
      // field is replaced by a new list, so lists obtained earlier from the getter no longer
      // reflect this object. Example: [a, null, a, b] becomes [a, null, b] after distinct, and
      // then [a, b].
      staatsangehoerigkeiten = staatsangehoerigkeiten.stream()
          .distinct()
          .collect(Collectors.toList());
      // After distinct at most one null can remain, so this single remove clears every null.
      staatsangehoerigkeiten.remove(null);
    }
  }

  public WvpStaatsangehoerigkeitArt getStaatsangehoerigkeitArt() {
    return staatsangehoerigkeitArt;
  }

  public void setStaatsangehoerigkeitArt(WvpStaatsangehoerigkeitArt staatsangehoerigkeitArt) {
    this.staatsangehoerigkeitArt = staatsangehoerigkeitArt;
  }

  public String getPersonenkennung() {
    return personenkennung;
  }

  public void setPersonenkennung(String personenkennung) {
    this.personenkennung = personenkennung;
  }

  public String getEhrenamt() {
    return ehrenamt;
  }

  public void setEhrenamt(String ehrenamt) {
    this.ehrenamt = ehrenamt;
  }

  public String getBeruf() {
    return beruf;
  }

  public void setBeruf(String beruf) {
    this.beruf = beruf;
  }

  public String getBerufsschluessel() {
    return berufsschluessel;
  }

  public void setBerufsschluessel(String berufsschluessel) {
    this.berufsschluessel = berufsschluessel;
  }

  public String getFunktion() {
    return funktion;
  }

  public void setFunktion(String funktion) {
    this.funktion = funktion;
  }

  /**
   * Liefert die Anschrift einer Person
   */
  public WvpAnschrift getAnschrift() {
    return anschrift;
  }

  /**
   * Setzt die Anschrift einer Person
   * Der Anschrift kann eine andere Art als WvpAnschriftArt.ANSCHRIFT zugewiesen sein!
   */
  public void setAnschrift(WvpAnschrift anschrift) {
    this.anschrift = anschrift;
  }

  public WvpAnschrift getHauptwohnsitz() {
    return hauptwohnsitz;
  }

  public void setHauptwohnsitz(WvpAnschrift hauptwohnsitz) {
    this.hauptwohnsitz = hauptwohnsitz;
  }

  public WvpAnschrift getErreichbarkeitsanschrift() {
    return erreichbarkeitsanschrift;
  }

  public void setErreichbarkeitsanschrift(WvpAnschrift erreichbarkeitsanschrift) {
    this.erreichbarkeitsanschrift = erreichbarkeitsanschrift;
  }

  public String getTelefonnummer() {
    return telefonnummer;
  }

  public void setTelefonnummer(String telefonnummer) {
    this.telefonnummer = telefonnummer;
  }

  public String getHandynummer() {
    return handynummer;
  }

  public void setHandynummer(String handynummer) {
    this.handynummer = handynummer;
  }

  public String getFaxnummer() {
    return faxnummer;
  }

  public void setFaxnummer(String faxnummer) {
    this.faxnummer = faxnummer;
  }

  public String getEmailAdresse() {
    return emailAdresse;
  }

  public void setEmailAdresse(String email) {
    this.emailAdresse = email;
  }

  public String getBevollmaechtigtePersonId() {
    return bevollmaechtigtePersonId;
  }

  public void setBevollmaechtigtePersonId(String bevollmaechtigtePersonId) {
    this.bevollmaechtigtePersonId = bevollmaechtigtePersonId;
  }

  /**
   * Liefert, ob zusammengesetzte Namensbestandteile (Nachname, Vorname, Titel …) in
   * Einzelelemente aufgespalten werden sollen. Ist der Wert nicht gesetzt, wird er auf
   * {@code true} gesetzt.
   */
  public Boolean getSplitNamensbestandteile() {
    // Stores the default as well as returning it, so an instance that was read once reports true
    // from then on even to copyFrom.
    if (splitNamensbestandteile == null) {
      splitNamensbestandteile = true;
    }
    return splitNamensbestandteile;
  }

  /**
   * Legt fest, ob zusammengesetzte Namensbestandteile (Nachname, Vorname, Titel …) in
   * Einzelelemente aufgespalten werden.
   */
  public void setSplitNamensbestandteile(Boolean splitNamensbestandteile) {
    this.splitNamensbestandteile = splitNamensbestandteile;
  }

  public boolean isPersonendatenHistorie() {
    return false;
  }

  /**
   * Liefert das Datum in Form einer formatierten Zeichenfolge, an dem die Namensführung der
   * Person geändert wurde.
   */
  public String getDatumAenderungNamensfuehrung() {
    return datumAenderungNamensfuehrung;
  }

  /**
   * Setzt das Datum in Form einer formatierten Zeichenfolge, an dem die Namensführung der
   * Person geändert wurde.
   */
  public void setDatumAenderungNamensfuehrung(String datumAenderungNamensfuehrung) {
    this.datumAenderungNamensfuehrung = datumAenderungNamensfuehrung;
  }

  public boolean isMehrereVornamen() {
    String vornamenVollstaendig = getVornamenVollstaendig();
    if (vornamenVollstaendig == null) {
      return false;
    }
    // Splits only on runs of spaces after trimming. For example, " Anna  Maria " becomes "Anna
    // Maria", which splits into two parts and gives true. An empty string yields one part and
    // gives false, and names separated only by tabs also count as one part.
    return vornamenVollstaendig.trim().split(" +").length > 1;
  }

  public String getVornamenVollstaendigOderVorname() {
    String vorname = getVornamenVollstaendig();
    // Blank covers null, empty and whitespace-only text, so a value of "  " falls through to the
    // single first name.
    if (StringUtils.isBlank(vorname)) {
      vorname = getVorname();
    }
    return vorname;
  }

  public String getVornameOderVornamenVollstaendig() {
    String vorname = getVorname();
    // Reverse priority of getVornamenVollstaendigOderVorname: the single first name wins, and the
    // full list is used only when it is blank.
    if (StringUtils.isBlank(vorname)) {
      vorname = getVornamenVollstaendig();
    }
    return vorname;
  }

  public WvpGeschlecht getGeschlechtOderGeschlechtAusAnrede() {
    WvpGeschlecht geschlecht = getGeschlecht();
    // Falls back to the gender that the salutation maps to when the stored gender reports itself
    // blank; the stored field is not changed.
    if (geschlecht.isBlank()) {
      geschlecht = getAnrede().getWvpGeschlecht();
    }
    return geschlecht;
  }

}
