/*
 * Holds one row of the external address directory as a mutable value: an id fixed at construction
 * plus eight optional text fields filled one by one through setters. Equality and hashing cover
 * only the eight text fields, so two rows with the same address but different ids count as the
 * same entry, for example when collected in a HashSet.
 */
package de.quavatra.elect.wvp.business.anschrift.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Eintrag des externen Adressenverzeichnisses.
 */
public class AdresseEntry implements Serializable {

    /**
     * Only identifies the row; it is left out of equals and hashCode, so it never distinguishes
     * two otherwise identical entries.
     */
    private final long id;

    private String ort;

    private String ortsteil;

    private String postleitzahl;

    private String strasse;

    private String strasseKurz;

    private String hausnummer;

    private String hausnummerzusatz;

    private String stadtbezirksnummer;

    /**
     * Only the id is required; every text field stays null until its setter is called.
     */
    public AdresseEntry(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getOrt() {
        return ort;
    }

    public void setOrt(String ort) {
        this.ort = ort;
    }

    public String getOrtsteil() {
        return ortsteil;
    }

    public void setOrtsteil(String ortsteil) {
        this.ortsteil = ortsteil;
    }

    public String getPostleitzahl() {
        return postleitzahl;
    }

    public void setPostleitzahl(String postleitzahl) {
        this.postleitzahl = postleitzahl;
    }

    public String getStrasse() {
        return strasse;
    }

    public void setStrasse(String strasse) {
        this.strasse = strasse;
    }

    public String getStrasseKurz() {
        return strasseKurz;
    }

    public void setStrasseKurz(String strasseKurz) {
        this.strasseKurz = strasseKurz;
    }

    public String getHausnummer() {
        return hausnummer;
    }

    public void setHausnummer(String hausnummer) {
        this.hausnummer = hausnummer;
    }

    public String getHausnummerzusatz() {
        return hausnummerzusatz;
    }

    public void setHausnummerzusatz(String hausnummerzusatz) {
        this.hausnummerzusatz = hausnummerzusatz;
    }

    public String getStadtbezirksnummer() {
        return stadtbezirksnummer;
    }

    public void setStadtbezirksnummer(String stadtbezirksnummer) {
        this.stadtbezirksnummer = stadtbezirksnummer;
    }

    /**
     * Gleichheit ohne Id, damit doppelte Zeilen der Datei erkannt werden.
     */
    @Override
    public boolean equals(Object obj) {
        // Each field is compared with Objects.equals, so two null values match each other;
        // instanceof also lets an instance of a subclass compare equal.
        return obj instanceof AdresseEntry other && Objects.equals(ort, other.ort) && Objects.equals(ortsteil, other.ortsteil)
            && Objects.equals(postleitzahl, other.postleitzahl) && Objects.equals(strasse, other.strasse)
            && Objects.equals(strasseKurz, other.strasseKurz) && Objects.equals(hausnummer, other.hausnummer)
            && Objects.equals(hausnummerzusatz, other.hausnummerzusatz) && Objects.equals(stadtbezirksnummer, other.stadtbezirksnummer);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares and leaves out id, so equal entries land in
        // the same bucket. Because the fields are mutable, changing one after the entry has been
        // put into a hash set or used as a map key makes it unfindable there.
        return Objects.hash(ort, ortsteil, postleitzahl, strasse, strasseKurz, hausnummer, hausnummerzusatz, stadtbezirksnummer);
    }
}
