/*
 * Root element EML. It inherits the base structure's elements and attributes and adds an optional
 * Nomination. JAXB writes the superclass properties before this class's own.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "nomination" })
@XmlRootElement(name = "EML")
public class EML extends EMLstructure {

	// Optional; null when the document carries no Nomination.
	@XmlElement(name = "Nomination")
	protected Nomination nomination;

	public Nomination getNomination() {
		return this.nomination;
	}

	public void setNomination(final Nomination value) {
		this.nomination = value;
	}

}
