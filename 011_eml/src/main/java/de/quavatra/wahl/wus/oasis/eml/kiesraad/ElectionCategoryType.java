/*
 * Lists election category codes. The enum has no annotations, so each constant is read and written
 * as its own name, which value() also returns.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ElectionCategoryType")
@XmlEnum
public enum ElectionCategoryType {
    EK, TK, EP, PS, AB, GR, BC, GC, ER, NR, PR, LR, IR;

    public String value() {
        return this.name();
    }
}
