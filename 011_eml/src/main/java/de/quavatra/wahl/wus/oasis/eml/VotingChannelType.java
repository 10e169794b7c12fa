/*
 * Lists voting channels for XML binding. Constants with @XmlEnumValue are read and written as that
 * lower-case literal; the others use their own names.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "VotingChannelType")
@XmlEnum
public enum VotingChannelType {

	/**
	 * With no annotation, JAXB uses the constant name, so these two appear in XML as "SMS" and
	 * "WAP".
	 */
	SMS,
	WAP,
	@XmlEnumValue("digitalTV")
	DIGITAL_TV,
	@XmlEnumValue("internet")
	INTERNET,
	@XmlEnumValue("kiosk")
	KIOSK,
	@XmlEnumValue("polling")
	POLLING,
	@XmlEnumValue("postal")
	POSTAL,
	@XmlEnumValue("telephone")
	TELEPHONE,
	@XmlEnumValue("other")
	OTHER

}
