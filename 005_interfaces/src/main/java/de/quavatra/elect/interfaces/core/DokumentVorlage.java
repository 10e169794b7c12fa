/*
 * Serializable JAXB type with field access; no fields are declared, so instances hold no data.
 */
package de.quavatra.elect.interfaces.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DokumentVorlage implements Serializable {
	private static final long serialVersionUID = 1L;
}
