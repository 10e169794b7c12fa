/*
 * Binds one Region element: a required name followed by any number of committee children, in that
 * order, plus attributes for number, category, two flags and a second number and category pair.
 * The attributes are wrapper types, so a null field means the attribute is left out on output. The
 * two boolean getters turn absence into false. JAXB reads and writes the fields directly, so the
 * getters' defaults apply only on the Java side.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "",
        propOrder = {"regionName", "committee"}
)
@XmlRootElement(
        name = "Region"
)
public class Region {
    @XmlElement(
            name = "RegionName",
            required = true
    )
    protected String regionName;
    @XmlElement(
            name = "Committee"
    )
    protected List<Committee> committee;
    // Null omits the attribute; a set value is limited to the short range, -32768 to 32767.
    @XmlAttribute(
            name = "RegionNumber"
    )
    protected Short regionNumber;
    // The setter accepts null, so only schema validation, where it is enabled, rejects a region
    // without a category.
    @XmlAttribute(
            name = "RegionCategory",
            required = true
    )
    protected RegionCategoryType regionCategory;
    @XmlAttribute(
            name = "RomanNumerals"
    )
    protected Boolean romanNumerals;
    @XmlAttribute(
            name = "FrysianExportAllowed"
    )
    protected Boolean frysianExportAllowed;
    @XmlAttribute(
            name = "SuperiorRegionNumber"
    )
    protected Short superiorRegionNumber;
    @XmlAttribute(
            name = "SuperiorRegionCategory"
    )
    protected RegionCategoryType superiorRegionCategory;

    public Region() {
    }

    public String getRegionName() {
        return this.regionName;
    }

    public void setRegionName(String value) {
        this.regionName = value;
    }

    // Creates the list on first call and returns the live instance, so committees are attached by
    // adding to it; there is no separate add method.
    public List<Committee> getCommittee() {
        if (this.committee == null) {
            this.committee = new ArrayList();
        }

        return this.committee;
    }

    public Short getRegionNumber() {
        return this.regionNumber;
    }

    public void setRegionNumber(Short value) {
        this.regionNumber = value;
    }

    public RegionCategoryType getRegionCategory() {
        return this.regionCategory;
    }

    public void setRegionCategory(RegionCategoryType value) {
        this.regionCategory = value;
    }

    public boolean isRomanNumerals() {
        // An absent attribute reads as false, so this getter cannot tell an explicit false from no
        // attribute at all.
        return this.romanNumerals == null ? false : this.romanNumerals;
    }

    public void setRomanNumerals(Boolean value) {
        this.romanNumerals = value;
    }

    public boolean isFrysianExportAllowed() {
        return this.frysianExportAllowed == null ? false : this.frysianExportAllowed;
    }

    public void setFrysianExportAllowed(Boolean value) {
        this.frysianExportAllowed = value;
    }

    public Short getSuperiorRegionNumber() {
        return this.superiorRegionNumber;
    }

    public void setSuperiorRegionNumber(Short value) {
        this.superiorRegionNumber = value;
    }

    public RegionCategoryType getSuperiorRegionCategory() {
        return this.superiorRegionCategory;
    }

    public void setSuperiorRegionCategory(RegionCategoryType value) {
        this.superiorRegionCategory = value;
    }

    // Drops the current list and copies the given elements into a fresh one, so later changes to
    // the argument do not reach this region; null leaves an empty list on the next get.
    public void setCommittee(List<Committee> value) {
        this.committee = null;
        if (value != null) {
            List<Committee> draftl = this.getCommittee();
            draftl.addAll(value);
        }

    }
}
