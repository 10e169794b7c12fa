package de.quavatra.elect.nl.eml;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Umwandlung von Datumswerten in die XML-Datentypen der EML-Nachrichten.
 */
public final class XmlHelper {

	private XmlHelper() {
	}

	/** Liefert den Tag des Datums als xs:date. */
	public static XMLGregorianCalendar mappeDateTimeToCalendarDate(final Date datum) throws DatatypeConfigurationException {
		// Formats only the day, so the result has no time and no time zone. The day is taken in
		// the JVM's default zone.
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(new SimpleDateFormat("yyyy-MM-dd").format(datum));
	}

	/** Liefert den Zeitpunkt als xs:dateTime. */
	public static XMLGregorianCalendar mappeDateTimeToCalendar(final Date datum) throws DatatypeConfigurationException {
		// The calendar uses the default zone, so the result carries that zone's offset and
		// milliseconds.
		final GregorianCalendar kalender = new GregorianCalendar();
		kalender.setTime(datum);
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(kalender);
	}
}
