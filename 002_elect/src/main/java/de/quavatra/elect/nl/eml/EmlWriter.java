/*
 * Marshals a wrapped EML message to a stream as formatted UTF-8 XML.
 */
package de.quavatra.elect.nl.eml;

import de.quavatra.wahl.wus.oasis.eml.ObjectFactory;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

import java.io.OutputStream;

/**
 * Schreibt EML-Nachrichten als XML.
 */
public class EmlWriter {

	/**
	 * Schreibt die Nachricht als UTF-8, ohne Hashwert.
	 */
	public void writeEmlNoHash(final EmlWrapper eml, final OutputStream os) throws JAXBException {
		// A context is built on each call and knows both factories, so elements from the second
		// factory held in "any" lists, such as the creation timestamp, can be marshalled.
		final Marshaller marshaller = JAXBContext
				.newInstance(ObjectFactory.class, de.quavatra.wahl.wus.oasis.eml.kiesraad.ObjectFactory.class)
				.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.marshal(eml.getContent(), os);
	}
}
