/*
 * Maps YesNoType to NO and YES, bound to the literals "no" and "yes".
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "YesNoType")
@XmlEnum
public enum YesNoType {

	@XmlEnumValue("no")
	NO,
	@XmlEnumValue("yes")
	YES

}
