/*
 * Holds one person's data as a plain bean that can be written to and read from XML with JAXB and
 * sent through Java serialization. JAXB binds the fields directly, so the field annotations define
 * the XML shape and the getters and setters stay out of the binding. The three lists and the three
 * nested objects anschrift, erreichbarkeitsanschrift and kontoverbindung start out non-null.
 * Setters store the given reference as it is, and getters return the stored object itself, so
 * callers share and change this Person's state. Only getErreichbarkeitsanschrift adds logic: it
 * replaces a null address with a new empty one.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Field access makes JAXB read and write every non-static field directly. Changing a getter or
 * setter therefore never changes the XML, while renaming or retyping a field does.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Person implements Serializable {
   /**
    * Java serialization compares this value between writer and reader. It stays 1 however the
    * fields change, so the version check alone never rejects an older stream.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Boxed Long so that an unsaved or unknown person can carry no id; required=false lets the
    * element be absent from the XML.
    */
   @XmlElement(required = false)
   private Long id;

   @XmlElement(required = false)
   private String externesOrdnungsmerkmal;

   @XmlElement(required = false)
   private String externeId;

   @XmlElement(required = false)
   private String vorname;

   @XmlElement(required = false)
   private String familienname;

   @XmlElement(required = false)
   private String titel;

   @XmlElement(required = false)
   private String akademischerGrad;

   /**
    * The wrapper is required, so the schema expects a staatsangehoerigkeiten element even for an
    * empty list. Each entry is nillable. The field starts as an empty list so a new Person never
    * hands out null here unless a caller sets null.
    */
   @XmlElementWrapper(name = "staatsangehoerigkeiten", nillable = false, required = true)
   @XmlElement(required = false, name = "staatsangehoerigkeit", nillable = true)
   private List<Staat> staatsangehoerigkeiten = new ArrayList<>();

   /**
    * Kept as free text next to the list; no code in this class reads it or reorders
    * staatsangehoerigkeiten by it.
    */
   @XmlElement(required = false)
   private String staatsangehoerigkeitenSortOrder;

   @XmlElement(required = false)
   private Date geburtsdatum;

   @XmlElement(required = false)
   private Wahlrechtsausschluss wahlrechtsausschluss;

   @XmlElement(required = false)
   private Sperrmerkmal sperrmerkmal;

   @XmlElement(required = false)
   private Geschlecht geschlecht;

   @XmlElement(required = false)
   private String anrede;

   @XmlElement(required = false)
   private String ordensname;

   @XmlElement(required = false)
   private String kuenstlername;

   @XmlElement(required = false)
   private String ehrenamt;

   @XmlElement(required = false)
   private String namensbestandteile;

   @XmlElement(required = false)
   private String vornamenVollstaendig;

   @XmlElement(required = false)
   private String beruf;

   @XmlElement(required = false)
   private String berufsschluessel;

   @XmlElement(required = false)
   private String geburtsort;

   @XmlElement(required = false)
   private String bemerkung;

   /**
    * Unlike staatsangehoerigkeiten and teilnahmen, this wrapper is not required, so the tags block
    * may be left out of the XML.
    */
   @XmlElementWrapper(name = "personendatenTags", nillable = false, required = false)
   @XmlElement(required = false, name = "personendatenTag", nillable = true)
   private List<String> personendatenTags = new ArrayList<>();

   @XmlElement(required = false)
   private String emailAdresse;

   @XmlElement(required = false)
   private String emailAdresseArbeit;

   @XmlElement(required = false)
   private String telefonnummerFestnetz;

   @XmlElement(required = false)
   private String telefonnummerMobil;

   @XmlElement(required = false)
   private String telefonnummerArbeit;

   @XmlElement(required = false)
   private String faxnummer;

   /**
    * Boxed Boolean gives three states: null for unknown, plus true and false. Unboxing it without
    * a null check throws.
    */
   @XmlElement(required = false)
   private Boolean auswaertig;

   /**
    * These four Date fields are independent; no code here checks that they are set together or in
    * any order.
    */
   @XmlElement(required = false)
   private Date zuzugsdatumBund;

   @XmlElement(required = false)
   private Date zuzugsdatumLand;

   @XmlElement(required = false)
   private Date zuzugsdatumGemeinde;

   @XmlElement(required = false)
   private Date zuzugsdatumStadtbezirk;


   /**
    * Required in XML and created up front, so a new Person marshals with an anschrift element.
    * setAnschrift(null) undoes this, because getAnschrift does not recreate the object.
    */
   @XmlElement(required = true)
   private Anschrift anschrift = new Anschrift();

   /**
    * Created up front like anschrift, but the getter also rebuilds it whenever it is null.
    */
   @XmlElement(required = false)
   private Anschrift erreichbarkeitsanschrift = new Anschrift();

   @XmlElement(required = false)
   private String stimmbezirkSchluessel;

   @XmlElement(required = false)
   private String customData;

   @XmlElement(required = false)
   private PersonStatus personStatus;

   @XmlElement(required = false)
   private PersonenregisterAbgleichStatus personenregisterAbgleichStatus;

   /**
    * Plain Date, not linked to personenregisterAbgleichStatus; a caller must keep the two
    * consistent.
    */
   @XmlElement(required = false)
   private Date personenregisterAbgleichZeitpunkt;

   @XmlElement(required = false)
   private SichtpruefungStatus sichtpruefungStatus;

   /**
    * Boxed Long so "no rating" (null) differs from a rating of 0.
    */
   @XmlElement(required = false)
   private Long bewertung;

   @XmlElement(required = false)
   private Bild foto;

   /**
    * Required in XML and created up front; setKontoverbindung accepts null and then the element is
    * missing.
    */
   @XmlElement(required = true)
   private Kontoverbindung kontoverbindung = new Kontoverbindung();

   /**
    * The wrapper is required like staatsangehoerigkeiten, so an empty teilnahmen element is still
    * expected.
    */
   @XmlElementWrapper(name = "teilnahmen", nillable = false, required = true)
   @XmlElement(required = false, name = "teilnahme", nillable = true)
   private List<Teilnahme> teilnahmen = new ArrayList<>();

   /**
    * Returns the stored object; unlike getErreichbarkeitsanschrift it does not replace null.
    */
   public Anschrift getAnschrift() {
      return anschrift;
   }

   public void setAnschrift(final Anschrift anschrift) {
      this.anschrift = anschrift;
   }

   public String getStimmbezirkSchluessel() {
      return stimmbezirkSchluessel;
   }

   public void setStimmbezirkSchluessel(final String stimmbezirkSchluessel) {
      this.stimmbezirkSchluessel = stimmbezirkSchluessel;
   }


   public String getExternesOrdnungsmerkmal() {
      return externesOrdnungsmerkmal;
   }

   /**
    * The parameter name differs from the field; the assignment still targets
    * externesOrdnungsmerkmal.
    */
   public void setExternesOrdnungsmerkmal(final String extOrdMkmal) {
      this.externesOrdnungsmerkmal = extOrdMkmal;
   }

   public String getExterneId() {
      return externeId;
   }

   public void setExterneId(final String externeId) {
      this.externeId = externeId;
   }

   public String getVorname() {
      return vorname;
   }

   public void setVorname(final String vorname) {
      this.vorname = vorname;
   }

   public String getFamilienname() {
      return familienname;
   }

   public void setFamilienname(final String familienname) {
      this.familienname = familienname;
   }

   public String getTitel() {
      return titel;
   }

   public void setTitel(final String titel) {
      this.titel = titel;
   }

   public String getAkademischerGrad() {
      return akademischerGrad;
   }

   public void setAkademischerGrad(final String akademischerGrad) {
      this.akademischerGrad = akademischerGrad;
   }

   /**
    * Returns the live list, so adding or removing entries through it changes this Person directly.
    */
   public List<Staat> getStaatsangehoerigkeiten() {
      return staatsangehoerigkeiten;
   }

   /**
    * Stores the caller's list by reference, with no copy and no null check. Passing null makes the
    * getter return null.
    */
   public void setStaatsangehoerigkeiten(final List<Staat> staatsangehoerigkeiten) {
      this.staatsangehoerigkeiten = staatsangehoerigkeiten;
   }

   public String getStaatsangehoerigkeitenSortOrder() {
      return staatsangehoerigkeitenSortOrder;
   }

   public void setStaatsangehoerigkeitenSortOrder(final String staatsangehoerigkeitenSortOrder) {
      this.staatsangehoerigkeitenSortOrder = staatsangehoerigkeitenSortOrder;
   }

   public Date getGeburtsdatum() {
      return geburtsdatum;
   }

   public void setGeburtsdatum(final Date geburtsdatum) {
      this.geburtsdatum = geburtsdatum;
   }

   public Wahlrechtsausschluss getWahlrechtsausschluss() {
      return wahlrechtsausschluss;
   }

   public void setWahlrechtsausschluss(final Wahlrechtsausschluss wahlrechtsausschluss) {
      this.wahlrechtsausschluss = wahlrechtsausschluss;
   }

   public Sperrmerkmal getSperrmerkmal() {
      return sperrmerkmal;
   }

   public void setSperrmerkmal(final Sperrmerkmal sperrmerkmal) {
      this.sperrmerkmal = sperrmerkmal;
   }

   public Geschlecht getGeschlecht() {
      return geschlecht;
   }

   public void setGeschlecht(final Geschlecht geschlecht) {
      this.geschlecht = geschlecht;
   }

   public String getAnrede() {
      return anrede;
   }

   public void setAnrede(final String anrede) {
      this.anrede = anrede;
   }

   public String getOrdensname() {
      return ordensname;
   }

   public void setOrdensname(final String ordensname) {
      this.ordensname = ordensname;
   }

   public String getKuenstlername() {
      return kuenstlername;
   }

   public void setKuenstlername(final String kuenstlername) {
      this.kuenstlername = kuenstlername;
   }

   public String getEhrenamt() {
      return ehrenamt;
   }

   public void setEhrenamt(final String ehrenamt) {
      this.ehrenamt = ehrenamt;
   }

   public String getNamensbestandteile() {
      return namensbestandteile;
   }

   public void setNamensbestandteile(final String namensbestandteile) {
      this.namensbestandteile = namensbestandteile;
   }

   public String getVornamenVollstaendig() {
      return vornamenVollstaendig;
   }

   public void setVornamenVollstaendig(final String vornamenVollstaendig) {
      this.vornamenVollstaendig = vornamenVollstaendig;
   }

   public String getBeruf() {
      return beruf;
   }

   public void setBeruf(final String beruf) {
      this.beruf = beruf;
   }

   public String getBerufsschluessel() {
      return berufsschluessel;
   }

   public void setBerufsschluessel(final String berufsschluessel) {
      this.berufsschluessel = berufsschluessel;
   }

   public String getGeburtsort() {
      return geburtsort;
   }

   public void setGeburtsort(final String geburtsort) {
      this.geburtsort = geburtsort;
   }

   /**
    * Frei einsetzbares Notizfeld
    *
    * @return Inhalt des Notizfeldes
    */
   public String getBemerkung() {
      return bemerkung;
   }

   /**
    * Frei einsetzbares Notizfeld
    *
    *
    * @param bemerkung
    *           Inhalt des Notizfeldes
    */
   public void setBemerkung(final String bemerkung) {
      this.bemerkung = bemerkung;
   }

   /**
    * @param personendatenTags
    *           Liste aller Personendatentags der Person
    */
   public void setPersonendatenTags(final List<String> personendatenTags) {
      // Stores the list by reference; later changes the caller makes to it also show up here.
      this.personendatenTags = personendatenTags;
   }

   /**
    * @return Liste aller Personendatentags der Person
    */
   public List<String> getPersonendatenTags() {
      // Returns the live list, not a copy.
      return personendatenTags;
   }

   /**
    * E-Mail-Adresse der Person
    *
    * @return E-Mail-Adresse
    */
   public String getEmailAdresse() {
      return emailAdresse;
   }

   /**
    * E-Mail-Adresse der Person
    *
    * @param emailAdresse
    *           E-Mail-Adresse
    */
   public void setEmailAdresse(final String emailAdresse) {
      this.emailAdresse = emailAdresse;
   }

   /**
    * Dienstliche E-Mail-Adresse
    *
    * @return dienstliche E-Mail-Adresse
    */
   public String getEmailAdresseArbeit() {
      return emailAdresseArbeit;
   }

   /**
    * Dienstliche E-Mail-Adresse
    *
    * @param emailAdresseArbeit
    *           dienstliche E-Mail-Adresse
    */
   public void setEmailAdresseArbeit(final String emailAdresseArbeit) {
      this.emailAdresseArbeit = emailAdresseArbeit;
   }

   /**
    * Telefonnummer Festnetz
    *
    * @return Festnetz Telefonnummer
    */
   public String getTelefonnummerFestnetz() {
      return telefonnummerFestnetz;
   }

   /**
    * Telefonnummer Festnetz
    *
    * @param telefonnummerFestnetz
    *           Festnetz Telefonnummer
    */
   public void setTelefonnummerFestnetz(final String telefonnummerFestnetz) {
      this.telefonnummerFestnetz = telefonnummerFestnetz;
   }

   /**
    * Telefonnummer Mobil
    *
    * @return Mobil Telefonnummer
    */
   public String getTelefonnummerMobil() {
      return telefonnummerMobil;
   }

   /**
    * Telefonnummer Mobil
    *
    * @param telefonnummerMobil
    *           Mobil Telefonnummer
    */
   public void setTelefonnummerMobil(final String telefonnummerMobil) {
      this.telefonnummerMobil = telefonnummerMobil;
   }

   /**
    * Dienstliche Telefonnummer
    *
    * @return dienstliche Telefonnummer
    */
   public String getTelefonnummerArbeit() {
      return telefonnummerArbeit;
   }

   /**
    * Dienstliche Telefonnummer
    *
    * @param telefonnummerArbeit
    *           dienstliche Telefonnummer
    */
   public void setTelefonnummerArbeit(final String telefonnummerArbeit) {
      this.telefonnummerArbeit = telefonnummerArbeit;
   }

   /**
    * Faxnummer
    *
    * @return Faxnummer
    */
   public String getFaxnummer() {
      return faxnummer;
   }

   /**
    * Faxnummer
    *
    * @param faxnummer
    *           Faxnummer
    */
   public void setFaxnummer(final String faxnummer) {
      this.faxnummer = faxnummer;
   }

   public Boolean getAuswaertig() {
      // May return null; see the field for its three states.
      return auswaertig;
   }

   public void setAuswaertig(final Boolean bool) {
      // Assigns through the bare field name because the parameter is called bool and so does not
      // shadow auswaertig.
      auswaertig = bool;
   }


   public Date getZuzugsdatumBund() {
      return zuzugsdatumBund;
   }

   public void setZuzugsdatumBund(final Date zuzugsdatumBund) {
      this.zuzugsdatumBund = zuzugsdatumBund;
   }


   public Date getZuzugsdatumLand() {
      return zuzugsdatumLand;
   }

   public void setZuzugsdatumLand(final Date zuzugsdatumLand) {
      this.zuzugsdatumLand = zuzugsdatumLand;
   }

   public Date getZuzugsdatumGemeinde() {
      return zuzugsdatumGemeinde;
   }

   public void setZuzugsdatumGemeinde(final Date zuzugsdatumGemeinde) {
      this.zuzugsdatumGemeinde = zuzugsdatumGemeinde;
   }

   public Date getZuzugsdatumStadtbezirk() {
      return zuzugsdatumStadtbezirk;
   }

   public void setZuzugsdatumStadtbezirk(final Date zuzugsdatumStadtbezirk) {
      this.zuzugsdatumStadtbezirk = zuzugsdatumStadtbezirk;
   }

   /**
    * JavaDoc see {@link Person#customData}
    *
    * @return CustomData
    */
   public String getCustomData() {
      return customData;
   }

   /**
    * JavaDoc see {@link Person#customData}
    *
    * @param customData
    */
   public void setCustomData(final String customData) {
      this.customData = customData;
   }

   public Long getId() {
      // Null until an id is assigned; the bean itself never generates one.
      return id;
   }

   public void setId(final Long id) {
      this.id = id;
   }

   /**
    * JavaDoc see {@link Person#personStatus}
    *
    * @return PersonStatus
    */
   public PersonStatus getPersonStatus() {
      // Null unless set; the field has no default, so a new Person has no PersonStatus.
      return personStatus;
   }

   /**
    * JavaDoc see {@link Person#personStatus}
    *
    * @param personStatus
    */
   public void setPersonStatus(final PersonStatus personStatus) {
      this.personStatus = personStatus;
   }



   public PersonenregisterAbgleichStatus getPersonenregisterAbgleichStatus() {
      return personenregisterAbgleichStatus;
   }

   public void setPersonenregisterAbgleichStatus(final PersonenregisterAbgleichStatus personenregisterAbgleichStatus) {
      // Does not touch personenregisterAbgleichZeitpunkt; set both when recording a comparison.
      this.personenregisterAbgleichStatus = personenregisterAbgleichStatus;
   }

   public Date getPersonenregisterAbgleichZeitpunkt() {
      return personenregisterAbgleichZeitpunkt;
   }

   public void setPersonenregisterAbgleichZeitpunkt(final Date personenregisterAbgleichZeitpunkt) {
      this.personenregisterAbgleichZeitpunkt = personenregisterAbgleichZeitpunkt;
   }

   /**
    * JavaDoc see {@link Person#sichtpruefungStatus}
    *
    * @return SichtpruefungStatus
    */
   public SichtpruefungStatus getSichtpruefungStatus() {
      // Null unless set, like the other status fields, so callers must handle a missing status.
      return sichtpruefungStatus;
   }

   /**
    * JavaDoc see {@link Person#sichtpruefungStatus}
    *
    * @param sichtpruefungStatus
    */
   public void setSichtpruefungStatus(final SichtpruefungStatus sichtpruefungStatus) {
      this.sichtpruefungStatus = sichtpruefungStatus;
   }



   /**
    * JavaDoc see {@link Person#bewertung}
    *
    * @return Bewertung
    */
   public Long getBewertung() {
      return bewertung;
   }

   /**
    * JavaDoc see {@link Person#bewertung}
    *
    * @param bewertung
    */
   public void setBewertung(final Long bewertung) {
      this.bewertung = bewertung;
   }

   /**
    * JavaDoc see {@link Person#foto}
    *
    * @return Bild
    */
   public Bild getFoto() {
      // Null unless set; unlike anschrift no empty Bild is created.
      return foto;
   }

   /**
    * JavaDoc see {@link Person#foto}
    *
    * @param foto
    */
   public void setFoto(final Bild foto) {
      this.foto = foto;
   }

   public Kontoverbindung getKontoverbindung() {
      // Returns the pre-created object, or null after setKontoverbindung(null).
      return kontoverbindung;
   }

   public void setKontoverbindung(Kontoverbindung kontoverbindung) {
      this.kontoverbindung = kontoverbindung;
   }

   public List<Teilnahme> getTeilnahmen() {
      // Returns the live list; entries added through it are part of this Person.
      return teilnahmen;
   }

   public void setTeilnahmen(List<Teilnahme> teilnahmen) {
      // Stores the list by reference without a copy; null is accepted.
      this.teilnahmen = teilnahmen;
   }

   public Anschrift getErreichbarkeitsanschrift() {
      // Turns a null stored by setErreichbarkeitsanschrift(null) into a fresh empty Anschrift, so
      // callers never get null. The getter therefore changes state on read. JAXB reads the field,
      // not this getter, so after setErreichbarkeitsanschrift(null) the marshalled XML has no
      // erreichbarkeitsanschrift element until this getter runs once.
      if (erreichbarkeitsanschrift == null) {
         erreichbarkeitsanschrift = new Anschrift();
      }
      return erreichbarkeitsanschrift;
   }

   public void setErreichbarkeitsanschrift(Anschrift erreichbarkeitsanschrift) {
      // Accepts null; the next getErreichbarkeitsanschrift call replaces it with an empty
      // Anschrift.
      this.erreichbarkeitsanschrift = erreichbarkeitsanschrift;
   }
}
