/*
 * Describes one poll worker as a serializable JAXB bean layered on Person, from which it inherits
 * the id used to build a reference. Besides enums for availability, role, reachability, source and
 * status, it holds request, appointment and reminder dates, storage consent, optional area and
 * organisational unit references, and three child lists for past assignments, current assignments
 * and training history. The lists start empty, are handed out as live objects so callers add to
 * them in place, and are each written under a wrapper element. No method here checks one field
 * against another.
 */
package de.quavatra.elect.interfaces.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@XmlAccessorType(XmlAccessType.FIELD)
public class Wahlhelfer extends Person {
    /**
     * Java serialization only accepts a stream whose class carries the same value, otherwise it
     * throws InvalidClassException, so change it only when old serialized data is meant to stop
     * loading.
     */
    private static final long serialVersionUID = 1L;

    @XmlElement(required = false)
    private String abwesenheitsgrund;
    /**
     * Marked required for the schema only; nothing here initialises it, so a freshly constructed
     * instance holds null until it is set.
     */
    @XmlElement(required = true)
    private EntschaedigungssatzArt entschaedigungssatzArt;
    @XmlElement(required = true)
    private WahlhelferEinsatzbereitschaft einsatzbereitschaft;

    /**
     * The three dates are optional and null simply means no value was set or sent; Date is mutable
     * and the getters return the stored instance, so changing a returned Date changes this object.
     */
    @XmlElement(required = false)
    private Date angefragtAm;
    @XmlElement(required = false)
    private Date zugesagtAm;
    @XmlElement(required = false)
    private Date entschuldigtAm;

    /**
     * The appointment status and its four timestamps are independent fields, and no setter updates
     * any of the others.
     */
    @XmlElement(required = false)
    private WahlhelferBerufungStatus berufungStatus;
    @XmlElement(required = false)
    private Date berufungErsteErinnerungAm;
    @XmlElement(required = false)
    private Date berufungErstelltAm;
    @XmlElement(required = false)
    private Date berufungZurueckgemeldetAm;
    @XmlElement(required = false)
    private Date berufungZweiteErinnerungAm;

    @XmlElement(required = true)
    private WahlhelferRolle erfahrungInDerRolle;
    @XmlElement(required = true)
    private WahlhelferErreichbarkeit erreichbarkeit;
    /**
     * A plain optional string carried through XML; this class neither computes nor checks it, and
     * it does not override hashCode or equals.
     */
    @XmlElement(required = false)
    private String importHashCode;
    @XmlElement(required = true)
    private WahlhelferVerpflichtungArt verpflichtungArt;
    @XmlElement(required = true)
    private WahlhelferQuelle wahlhelferQuelle;
    @XmlElement(required = true)
    private WahlhelferStatus wahlhelferStatus;
    @XmlElement(required = true)
    private WahlhelferStichwahlEinsatz wahlhelferStichwahlEinsatz;

    /**
     * Deprecated only for Java callers; JAXB still writes and reads the element, so documents
     * carrying it keep binding.
     */
    @XmlElement(required = false)
    @Deprecated
    private Boolean widerspruchZurSpeicherung;
    /**
     * Consent and its date are separate fields; setting one does not update the other.
     */
    @XmlElement(required = false)
    private ZustimmungSpeicherung zustimmungSpeicherung;
    @XmlElement(required = false)
    private Date zustimmungSpeicherungDatum;

    /**
     * Optional; a null value means the element is left out when marshalling.
     */
    @XmlElement(required = false)
    private GebietReferenz gebiet;
    /**
     * Nests a whole Wahlhelfer of the same type, which JAXB marshals recursively; an instance must
     * not lead back to itself or to an enclosing instance, because such a cycle cannot be written
     * as an XML tree.
     */
    @XmlElement(required = false)
    private Wahlhelfer wahlhelferInWahlhelferDatenbank;

    @XmlElement(required = false)
    private OrganisationseinheitReferenz organisationseinheitReferenz;

    /**
     * The wrapper element is required and not nillable, so it is written even for an empty list.
     * Entries are nillable, so a null item in the list is written as an xsi:nil element instead of
     * being dropped. Starting from an empty ArrayList lets callers add to a new instance without a
     * null check.
     */
    @XmlElementWrapper(name = "wahlhelferEinsatzHistorieList", nillable = false, required = true)
    @XmlElement(required = false, name = "wahlhelferEinsatzHistorie", nillable = true)
    private List<WahlhelferEinsatzHistorie> wahlhelferEinsatzHistorieList = new ArrayList<>();
    @XmlElementWrapper(name = "wahlhelferEinsatzList", nillable = false, required = true)
    @XmlElement(required = false, name = "wahlhelferEinsatz", nillable = true)
    private List<WahlhelferEinsatz> wahlhelferEinsatzList = new ArrayList<>();
    @XmlElementWrapper(name = "schulungHistorieList", nillable = false, required = true)
    @XmlElement(required = false, name = "schulungHistorie", nillable = true)
    private List<SchulungHistorie> schulungHistorieList = new ArrayList<>();

    /**
     * Builds a fresh reference carrying only the id inherited from Person; each call returns a new
     * object, and no other field is copied. With FIELD access JAXB ignores this unannotated
     * getter, so it adds nothing to the XML.
     */
    public WahlhelferReferenz getWahlhelferReferenz() {
        WahlhelferReferenz ref = new WahlhelferReferenz();
        ref.setId(this.getId());
        return ref;
    }

    public String getAbwesenheitsgrund() {
        return abwesenheitsgrund;
    }

    public void setAbwesenheitsgrund(String abwesenheitsgrund) {
        this.abwesenheitsgrund = abwesenheitsgrund;
    }

    public EntschaedigungssatzArt getEntschaedigungssatzArt() {
        return entschaedigungssatzArt;
    }

    public void setEntschaedigungssatzArt(EntschaedigungssatzArt entschaedigungssatzArt) {
        this.entschaedigungssatzArt = entschaedigungssatzArt;
    }

    public WahlhelferEinsatzbereitschaft getEinsatzbereitschaft() {
        return einsatzbereitschaft;
    }

    public void setEinsatzbereitschaft(WahlhelferEinsatzbereitschaft einsatzbereitschaft) {
        this.einsatzbereitschaft = einsatzbereitschaft;
    }

    public Date getAngefragtAm() {
        return angefragtAm;
    }

    public void setAngefragtAm(Date angefragtAm) {
        this.angefragtAm = angefragtAm;
    }

    public Date getZugesagtAm() {
        return zugesagtAm;
    }

    public void setZugesagtAm(Date zugesagtAm) {
        this.zugesagtAm = zugesagtAm;
    }

    public Date getEntschuldigtAm() {
        return entschuldigtAm;
    }

    public void setEntschuldigtAm(Date entschuldigtAm) {
        this.entschuldigtAm = entschuldigtAm;
    }

    public WahlhelferBerufungStatus getBerufungStatus() {
        return berufungStatus;
    }

    public void setBerufungStatus(WahlhelferBerufungStatus berufungStatus) {
        this.berufungStatus = berufungStatus;
    }

    public Date getBerufungErsteErinnerungAm() {
        return berufungErsteErinnerungAm;
    }

    public void setBerufungErsteErinnerungAm(Date berufungErsteErinnerungAm) {
        this.berufungErsteErinnerungAm = berufungErsteErinnerungAm;
    }

    public Date getBerufungErstelltAm() {
        return berufungErstelltAm;
    }

    public void setBerufungErstelltAm(Date berufungErstelltAm) {
        this.berufungErstelltAm = berufungErstelltAm;
    }

    public Date getBerufungZurueckgemeldetAm() {
        return berufungZurueckgemeldetAm;
    }

    public void setBerufungZurueckgemeldetAm(Date berufungZurueckgemeldetAm) {
        this.berufungZurueckgemeldetAm = berufungZurueckgemeldetAm;
    }

    public Date getBerufungZweiteErinnerungAm() {
        return berufungZweiteErinnerungAm;
    }

    public void setBerufungZweiteErinnerungAm(Date berufungZweiteErinnerungAm) {
        this.berufungZweiteErinnerungAm = berufungZweiteErinnerungAm;
    }

    public WahlhelferRolle getErfahrungInDerRolle() {
        return erfahrungInDerRolle;
    }

    public void setErfahrungInDerRolle(WahlhelferRolle erfahrungInDerRolle) {
        this.erfahrungInDerRolle = erfahrungInDerRolle;
    }

    public WahlhelferErreichbarkeit getErreichbarkeit() {
        return erreichbarkeit;
    }

    public void setErreichbarkeit(WahlhelferErreichbarkeit erreichbarkeit) {
        this.erreichbarkeit = erreichbarkeit;
    }

    public String getImportHashCode() {
        return importHashCode;
    }

    public void setImportHashCode(String importHashCode) {
        this.importHashCode = importHashCode;
    }

    public WahlhelferVerpflichtungArt getVerpflichtungArt() {
        return verpflichtungArt;
    }

    public void setVerpflichtungArt(WahlhelferVerpflichtungArt verpflichtungArt) {
        this.verpflichtungArt = verpflichtungArt;
    }

    public WahlhelferQuelle getWahlhelferQuelle() {
        return wahlhelferQuelle;
    }

    public void setWahlhelferQuelle(WahlhelferQuelle wahlhelferQuelle) {
        this.wahlhelferQuelle = wahlhelferQuelle;
    }

    public WahlhelferStatus getWahlhelferStatus() {
        return wahlhelferStatus;
    }

    public void setWahlhelferStatus(WahlhelferStatus wahlhelferStatus) {
        this.wahlhelferStatus = wahlhelferStatus;
    }

    public WahlhelferStichwahlEinsatz getWahlhelferStichwahlEinsatz() {
        return wahlhelferStichwahlEinsatz;
    }

    public void setWahlhelferStichwahlEinsatz(WahlhelferStichwahlEinsatz wahlhelferStichwahlEinsatz) {
        this.wahlhelferStichwahlEinsatz = wahlhelferStichwahlEinsatz;
    }

    /**
     * Reads the raw deprecated flag; it is not derived from zustimmungSpeicherung, nor that from
     * it.
     */
    @Deprecated
    public Boolean getWiderspruchZurSpeicherung() {
        return widerspruchZurSpeicherung;
    }

    @Deprecated
    public void setWiderspruchZurSpeicherung(Boolean widerspruchZurSpeicherung) {
        this.widerspruchZurSpeicherung = widerspruchZurSpeicherung;
    }

    public GebietReferenz getGebiet() {
        return gebiet;
    }

    public void setGebiet(GebietReferenz gebiet) {
        this.gebiet = gebiet;
    }

    public Wahlhelfer getWahlhelferInWahlhelferDatenbank() {
        return wahlhelferInWahlhelferDatenbank;
    }

    public void setWahlhelferInWahlhelferDatenbank(Wahlhelfer wahlhelferInWahlhelferDatenbank) {
        this.wahlhelferInWahlhelferDatenbank = wahlhelferInWahlhelferDatenbank;
    }

    public OrganisationseinheitReferenz getOrganisationseinheitReferenz() {
        return organisationseinheitReferenz;
    }

    public void setOrganisationseinheitReferenz(OrganisationseinheitReferenz organisationseinheitReferenz) {
        this.organisationseinheitReferenz = organisationseinheitReferenz;
    }

    public List<WahlhelferEinsatzHistorie> getWahlhelferEinsatzHistorieList() {
        return wahlhelferEinsatzHistorieList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made through the caller's
     * reference show up here. Passing null makes the getter return null, and callers that iterate
     * it would then throw.
     */
    public void setWahlhelferEinsatzHistorieList(List<WahlhelferEinsatzHistorie> wahlhelferEinsatzHistorieList) {
        this.wahlhelferEinsatzHistorieList = wahlhelferEinsatzHistorieList;
    }

    /**
     * Returns the live list; adding or removing entries changes this object directly.
     */
    public List<WahlhelferEinsatz> getWahlhelferEinsatzList() {
        return wahlhelferEinsatzList;
    }

    public void setWahlhelferEinsatzList(List<WahlhelferEinsatz> wahlhelferEinsatzList) {
        this.wahlhelferEinsatzList = wahlhelferEinsatzList;
    }

    public ZustimmungSpeicherung getZustimmungSpeicherung() {
        return zustimmungSpeicherung;
    }

    public void setZustimmungSpeicherung(ZustimmungSpeicherung zustimmungSpeicherung) {
        this.zustimmungSpeicherung = zustimmungSpeicherung;
    }

    public Date getZustimmungSpeicherungDatum() {
        return zustimmungSpeicherungDatum;
    }

    public void setZustimmungSpeicherungDatum(Date zustimmungSpeicherungDatum) {
        this.zustimmungSpeicherungDatum = zustimmungSpeicherungDatum;
    }

    public List<SchulungHistorie> getSchulungHistorieList() {
        return schulungHistorieList;
    }

    /**
     * Like the other list setters, it keeps the argument rather than copying it.
     */
    public void setSchulungHistorieList(List<SchulungHistorie> schulungHistorieList) {
        this.schulungHistorieList = schulungHistorieList;
    }
}
