/*
 * Lists voting methods for XML binding in two groups. Upper-case constants are written as their
 * own names, and annotated constants are written as lower-case literals.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "VotingMethodType")
@XmlEnum
public enum VotingMethodType {

	/**
	 * The eight constants from AMS to STV carry no annotation, so each XML form equals the
	 * constant name, for example "STV".
	 */
	AMS,
	FPP,
	IRV,
	NOR,
	OPV,
	RCV,
	SPV,
	STV,
	@XmlEnumValue("cumulative")
	CUMULATIVE,
	@XmlEnumValue("approval")
	APPROVAL,
	@XmlEnumValue("block")
	BLOCK,
	@XmlEnumValue("supporterlist")
	SUPPORTERLIST,
	@XmlEnumValue("partisan")
	PARTISAN,
	@XmlEnumValue("supplementaryvote")
	SUPPLEMENTARYVOTE,
	@XmlEnumValue("other")
	OTHER

}
