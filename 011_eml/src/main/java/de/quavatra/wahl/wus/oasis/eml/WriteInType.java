/*
 * Maps WriteInType to four constants, each read and written as its lower-case literal; for
 * example, STRIKEOUT becomes "strikeout".
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "WriteInType")
@XmlEnum
public enum WriteInType {

	@XmlEnumValue("allowed")
	ALLOWED,
	@XmlEnumValue("none")
	NONE,
	@XmlEnumValue("strikeout")
	STRIKEOUT,
	@XmlEnumValue("other")
	OTHER

}
