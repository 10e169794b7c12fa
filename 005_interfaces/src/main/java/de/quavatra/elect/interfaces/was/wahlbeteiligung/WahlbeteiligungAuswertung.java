/*
 * Serializable JAXB type carrying a single date, bound through its field.
 */
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class WahlbeteiligungAuswertung implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The date must appear in the XML and may not be written as nil.
	 */
	@XmlElement(nillable = false, required = true)
	private Date datum;

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

}
