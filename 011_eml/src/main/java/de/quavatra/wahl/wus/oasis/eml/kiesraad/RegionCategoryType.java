/*
 * Lists the region categories allowed by the schema, and the XML values are the constant names
 * themselves.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(
        name = "RegionCategoryType"
)
@XmlEnum
public enum RegionCategoryType {
    DEELGEMEENTE,
    GEMEENTE,
    KIESCOLLEGE,
    KIESKRING,
    PROVINCIE,
    PROVINCIAAL_KIESKRING,
    PROVINCIAAL_STEMBUREAU,
    STAAT,
    STEMBUREAU,
    WATERSCHAP,
    WATERSCHAP_KIESKRING,
    WATERSCHAP_GEMEENTE;

    private RegionCategoryType() {
    }

    public String value() {
        return this.name();
    }

    /**
     * valueOf matches exact constant names, so "GEMEENTE" works, "gemeente" throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static RegionCategoryType fromValue(String v) {
        return valueOf(v);
    }
}
