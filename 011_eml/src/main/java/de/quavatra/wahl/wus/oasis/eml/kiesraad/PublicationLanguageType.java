/*
 * Maps the two language codes of the PublicationLanguageType schema type to enum constants and
 * back by exact string match.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(
        name = "PublicationLanguageType"
)
@XmlEnum
public enum PublicationLanguageType {
    @XmlEnumValue("nl")
    NL("nl"),
    @XmlEnumValue("fy")
    FY("fy");

    private final String value;

    private PublicationLanguageType(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    public static PublicationLanguageType fromValue(String v) {
        PublicationLanguageType[] constants = values();
        int count = constants.length;

        // Scans the constants in declaration order and compares case-sensitively: fromValue("fy")
        // returns FY, while "FY", an unknown code or null matches nothing and ends in
        // IllegalArgumentException.
        for (int i = 0; i < count; ++i) {
            PublicationLanguageType c = constants[i];
            if (c.value.equals(v)) {
                return c;
            }
        }

        throw new IllegalArgumentException(v);
    }
}
