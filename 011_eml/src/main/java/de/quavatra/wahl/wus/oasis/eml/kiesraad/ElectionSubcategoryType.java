/*
 * Lists election subcategory codes. With no annotations, each constant's XML form is its name, for
 * example PS1.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ElectionSubcategoryType")
@XmlEnum
public enum ElectionSubcategoryType {
    PS1, PS2, AB1, AB2, GR1, GR2, BC, GC, ER1, TK, EK, EP, NR, PR, LR, IR
}
