/*
 * Maps the schema's GenderType to three constants. Each constant is annotated with its XML literal
 * and also keeps that literal for value().
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "GenderType")
@XmlEnum
public enum GenderType {

	@XmlEnumValue("male")
	MALE("male"),
	@XmlEnumValue("female")
	FEMALE("female"),
	@XmlEnumValue("unknown")
	UNKNOWN("unknown");

	private final String value;

	GenderType(final String v) {
		this.value = v;
	}

	public String value() {
		return this.value;
	}

}
