/*
 * Maps AffiliationType to three constants. Each constant is bound to its Dutch XML literal, which
 * may contain spaces, and also stores that literal.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "AffiliationType")
@XmlEnum
public enum AffiliationType {
    @XmlEnumValue("lijstengroep")
    LIJSTENGROEP("lijstengroep"),
    @XmlEnumValue("stel gelijkluidende lijsten")
    STEL_GELIJKLUIDENDE_LIJSTEN("stel gelijkluidende lijsten"),
    @XmlEnumValue("op zichzelf staande lijst")
    OP_ZICHZELF_STAANDE_LIJST("op zichzelf staande lijst");

    private final String value;

    AffiliationType(String v) {
        this.value = v;
    }

    /**
     * Returns the stored literal; for example, STEL_GELIJKLUIDENDE_LIJSTEN gives "stel
     * gelijkluidende lijsten".
     */
    public String value() {
        return this.value;
    }
}
