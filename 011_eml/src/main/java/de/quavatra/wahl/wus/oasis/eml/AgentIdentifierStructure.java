/*
 * JAXB binding for AgentIdentifierStructure, with a single required AgentName element holding a
 * person-name structure.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AgentIdentifierStructure", propOrder = { "agentName" })
public class AgentIdentifierStructure {

	// Mapped through the field, not the accessor, because access type is FIELD.
	@XmlElement(name = "AgentName", required = true)
	protected PersonNameStructure agentName;

	public PersonNameStructure getAgentName() {
		return this.agentName;
	}

	public void setAgentName(final PersonNameStructure value) {
		this.agentName = value;
	}

}
