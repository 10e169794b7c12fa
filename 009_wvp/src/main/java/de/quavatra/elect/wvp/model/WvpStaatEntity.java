/*
 * Mutable, serializable bean describing a state with names, codes and two flags, whose equality
 * depends on whether a two-letter code is set. When this object's code is non-blank, equals and
 * hashCode use only that code; otherwise they compare and hash every field, including both
 * booleans. Fields start as null or false and change only through the setters. Changing the code
 * or any other field after the object is put into a hash-based collection therefore changes its
 * hash.
 */
package de.quavatra.elect.wvp.model;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Staat; ist ein Ländercode (ISO3166Alpha2) gesetzt, wird der Staat allein darüber identifiziert.
 */
public class WvpStaatEntity implements Serializable {

    /**
     * Name des Staates.
     */
    private String nameStaat;
    
    /**
     * Bezeichnung der Staatsangehörigkeit dieses Staates.
     */
    private String nameStaatsangehoerigkeit;
    
    /**
     * ISO3166Alpha2 des Staates.
     */
    private String iso3166Alpha2;
    
    /**
     * ISO3166 numerisch des Staates.
     */
    private String iso3166Numerisch;
    
    /**
     * Individuelles Kürzel für den Staat.
     */
    private String customCodeStaat;
    
    /**
     * Individuelles Kürzel für die Staatsangehörigkeit dieses Staates.
     */
    private String customCodeStaatsangehoerigkeit;
    
    /**
     * Ist der Staat ein EU-Staat?.
     */
    private boolean euStaat;
    
    /**
     * Ist dies der Eintrag für den Default-Staat?.
     */
    private boolean defaultStaat;

    public String getNameStaat() {
        return nameStaat;
    }

    public void setNameStaat(String nameStaat) {
        this.nameStaat = nameStaat;
    }

    public String getNameStaatsangehoerigkeit() {
        return nameStaatsangehoerigkeit;
    }

    public void setNameStaatsangehoerigkeit(String nameStaatsangehoerigkeit) {
        this.nameStaatsangehoerigkeit = nameStaatsangehoerigkeit;
    }

    public String getIso3166Alpha2() {
        return iso3166Alpha2;
    }

    public void setIso3166Alpha2(String iso3166Alpha2) {
        this.iso3166Alpha2 = iso3166Alpha2;
    }

    public String getIso3166Numerisch() {
        return iso3166Numerisch;
    }

    public void setIso3166Numerisch(String iso3166Numerisch) {
        this.iso3166Numerisch = iso3166Numerisch;
    }

    public String getCustomCodeStaat() {
        return customCodeStaat;
    }

    public void setCustomCodeStaat(String customCodeStaat) {
        this.customCodeStaat = customCodeStaat;
    }

    public String getCustomCodeStaatsangehoerigkeit() {
        return customCodeStaatsangehoerigkeit;
    }

    public void setCustomCodeStaatsangehoerigkeit(String customCodeStaatsangehoerigkeit) {
        this.customCodeStaatsangehoerigkeit = customCodeStaatsangehoerigkeit;
    }

    public boolean isEuStaat() {
        return euStaat;
    }

    public void setEuStaat(boolean euStaat) {
        this.euStaat = euStaat;
    }

    public boolean isDefaultStaat() {
        return defaultStaat;
    }

    public void setDefaultStaat(boolean defaultStaat) {
        this.defaultStaat = defaultStaat;
    }

    @Override
    public int hashCode() {
        // This mirrors the branch in equals: with a non-blank code only the code is hashed, so
        // code "FR" with name "Frankreich" and code "FR" with name "France" hash alike. Both
        // branches use the same odd builder seeds, 19 and 35.
        if (StringUtils.isNotBlank(getIso3166Alpha2())) {
            return new HashCodeBuilder(19, 35)
                    .append(this.getIso3166Alpha2())
                    .toHashCode();
        }

        // This fallback runs when the code is blank. All eight fields take part, including the
        // blank code itself, so entities that differ only in defaultStaat hash differently.
        return new HashCodeBuilder(19, 35)
                .append(this.getNameStaat())
                .append(this.getNameStaatsangehoerigkeit())
                .append(this.getIso3166Alpha2())
                .append(this.getIso3166Numerisch())
                .append(this.getCustomCodeStaat())
                .append(this.getCustomCodeStaatsangehoerigkeit())
                .append(this.isEuStaat())
                .append(this.isDefaultStaat())
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a WvpStaatEntity, including null, falls through to false.
        if (obj instanceof WvpStaatEntity) {
            final WvpStaatEntity other = (WvpStaatEntity) obj;
            if (obj == this) {
                return true;
            }

            // Only this object's code chooses the branch. If this has "DE" and other has "DE",
            // they are equal whatever their names are. If this has a blank code, the full
            // comparison runs, and a non-blank code on the other side then differs from the blank
            // one, so the result is false.
            if (StringUtils.isNotBlank(getIso3166Alpha2())) {
                return new EqualsBuilder()
                        .append(this.getIso3166Alpha2(), other.getIso3166Alpha2())
                        .isEquals();
            }

            // With a blank code every field must match, including the blank code itself, so a null
            // code and an empty code do not count as equal here.
            return new EqualsBuilder()
                    .append(this.getNameStaat(), other.getNameStaat())
                    .append(this.getNameStaatsangehoerigkeit(), other.getNameStaatsangehoerigkeit())
                    .append(this.getIso3166Alpha2(), other.getIso3166Alpha2())
                    .append(this.getIso3166Numerisch(), other.getIso3166Numerisch())
                    .append(this.getCustomCodeStaat(), other.getCustomCodeStaat())
                    .append(this.getCustomCodeStaatsangehoerigkeit(), other.getCustomCodeStaatsangehoerigkeit())
                    .append(this.isEuStaat(), other.isEuStaat())
                    .append(this.isDefaultStaat(), other.isDefaultStaat())
                    .isEquals();
        }
        return false;
    }

    @Override
    public String toString() {
        // Returns only the name, which stays null until setNameStaat is called.
        return getNameStaat();
    }

}
