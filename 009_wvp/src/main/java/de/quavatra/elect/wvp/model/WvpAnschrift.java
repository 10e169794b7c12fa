/*
 * Holds one address as free-text parts plus Bundesland, state and kind. The no-argument
 * constructor makes a Hauptwohnsitz address. copyFrom overwrites every field of this object with
 * the other object's value but keeps the inherited id, so the copy is still not equal to its
 * source. isBlank looks only at the nine text parts.
 */
package de.quavatra.elect.wvp.model;

import org.apache.commons.lang3.StringUtils;

/**
 * Anschrift einer Person oder eines Ortes.
 */
public class WvpAnschrift extends AbstractWvpEntity {

    private String strasse;
    private String hausnummer;
    private String hausnummerzusatz;
    private String wohnungsnummer;
    private String postleitzahl;
    private String ort;
    private String ortsteil;
    private String stadtbezirk;
    private String zustellanweisung;
    /**
     * Not part of isBlank, so an address with only land or a state set still counts as blank.
     */
    private WvpBundesland land;
    /** Veraltet, ersetzt durch {@link #staatEntity}; wird beim Import eines Backups migriert. */
    @Deprecated
    private WvpStaat staat;
    /**
     * copyFrom makes both addresses refer to the same WvpStaatEntity object rather than a copy of
     * it.
     */
    private WvpStaatEntity staatEntity;
    /**
     * Set only by a constructor or by copyFrom.
     */
    private WvpAnschriftArt anschriftArt;

    /**
     * Delegates so that a plain new address is a Hauptwohnsitz.
     */
    public WvpAnschrift() {
        this(WvpAnschriftArt.HAUPTWOHNSITZ);
    }

    public WvpAnschrift(WvpAnschriftArt anschriftArt) {
        this.anschriftArt = anschriftArt;
    }

    /**
     * Übernimmt alle Angaben der übergebenen Anschrift.
     */
    public void copyFrom(WvpAnschrift other) {
        // Fields are assigned one by one, strings and references alike. A field added to the class
        // must also be added here, or copyFrom leaves it unchanged.
        strasse = other.strasse;
        hausnummer = other.hausnummer;
        hausnummerzusatz = other.hausnummerzusatz;
        wohnungsnummer = other.wohnungsnummer;
        postleitzahl = other.postleitzahl;
        ort = other.ort;
        ortsteil = other.ortsteil;
        stadtbezirk = other.stadtbezirk;
        zustellanweisung = other.zustellanweisung;
        land = other.land;
        // The deprecated staat is copied too, so a copy made before migration still carries the
        // old value.
        staat = other.staat;
        staatEntity = other.staatEntity;
        // The kind is copied as well, so copying a Hauptwohnsitz into an Erreichbarkeitsanschrift
        // changes its kind to HAUPTWOHNSITZ.
        anschriftArt = other.anschriftArt;
    }

    /**
     * Die Anschrift ist leer; Staat und Land werden vorbelegt und daher nicht berücksichtigt.
     */
    public boolean isBlank() {
        // StringUtils.isAllBlank treats null, empty and whitespace-only strings as blank. For
        // example, strasse " " with everything else null is blank, while postleitzahl "10115" on
        // its own is not.
        return StringUtils.isAllBlank(strasse, hausnummer, hausnummerzusatz, wohnungsnummer, postleitzahl, ort,
                ortsteil, stadtbezirk, zustellanweisung);
    }

    public boolean isNotBlank() {
        return !isBlank();
    }

    public String getStrasse() {
        return strasse;
    }

    public void setStrasse(String strasse) {
        this.strasse = strasse;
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

    public String getWohnungsnummer() {
        return wohnungsnummer;
    }

    public String getPostleitzahl() {
        return postleitzahl;
    }

    public void setPostleitzahl(String postleitzahl) {
        this.postleitzahl = postleitzahl;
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

    public String getStadtbezirk() {
        return stadtbezirk;
    }

    public void setStadtbezirk(String stadtbezirk) {
        this.stadtbezirk = stadtbezirk;
    }

    public String getZustellanweisung() {
        return zustellanweisung;
    }

    public void setZustellanweisung(String zustellanweisung) {
        this.zustellanweisung = zustellanweisung;
    }

    public WvpBundesland getLand() {
        return land;
    }

    public void setLand(WvpBundesland land) {
        this.land = land;
    }

    @Deprecated
    public WvpStaat getStaat() {
        return staat;
    }

    @Deprecated
    public void setStaat(WvpStaat staat) {
        this.staat = staat;
    }

    public WvpStaatEntity getStaatEntity() {
        return staatEntity;
    }

    public void setStaatEntity(WvpStaatEntity staatEntity) {
        this.staatEntity = staatEntity;
    }

    public WvpAnschriftArt getAnschriftArt() {
        return anschriftArt;
    }
}
