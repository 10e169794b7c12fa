package de.quavatra.elect.nl.eml;

import de.quavatra.elect.nl.eml.readable.AbstractWrapper;
import de.quavatra.wahl.wus.oasis.eml.EML;

import jakarta.xml.bind.JAXBElement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * Kapselt eine EML-Nachricht.
 */
public class EmlWrapper extends AbstractWrapper<EML> {

	public EmlWrapper(final EML eml) {
		super(eml);
	}

	/**
	 * Erzeugt eine EML-Nachricht mit Kopfdaten (TransactionId, IssueDate, kr:CreationDateTime).
	 *
	 * @param emlId Nummer der Nachricht, z.B. "210"
	 * @param datum Zeitpunkt der Erstellung
	 */
	public static EmlWrapper createEml(final String emlId, final Date datum) throws DatatypeConfigurationException {
		final EML eml = of.createEML();
		eml.setId(emlId);
		eml.setSchemaVersion("5");
		eml.setTransactionId("1");
		// `SimpleDateFormat` uses the JVM's default time zone. The CreationDateTime below uses the
		// same zone, so both give the same day.
		eml.setIssueDate(new SimpleDateFormat("yyyy-MM-dd").format(datum));
		// The element lives in the kiesraad namespace, so `EmlWriter` must include that
		// `ObjectFactory` in its JAXB context.
		eml.getAny().add(new de.quavatra.wahl.wus.oasis.eml.kiesraad.ObjectFactory()
				.createCreationDateTime(XmlHelper.mappeDateTimeToCalendar(datum)));
		return new EmlWrapper(eml);
	}

	/** Liefert den ElectionIdentifier der Nominierung; fehlt er, wird er angelegt. */
	public AbstractWrapper<Object> getElectionIdentifier() {
		return getNominationElement(of.createElectionIdentifier(of.createElectionIdentifierStructure()));
	}

	/** Liefert den ContestIdentifier der Nominierung; fehlt er, wird er angelegt. */
	public AbstractWrapper<Object> getContestIdentifier() {
		return getNominationElement(of.createContestIdentifier(of.createContestIdentifierStructure()));
	}

	/**
	 * Looks up an element of the Nomination by its qualified name. If several match, the last one
	 * wins. If none match, `neu` is appended, so later calls find it. Changes made through the
	 * returned wrapper go into the message.
	 */
	private AbstractWrapper<Object> getNominationElement(final JAXBElement<?> neu) {
		final List<Object> inhalt = getContent().getNomination().getContent();
		JAXBElement<?> element = neu;
		for (final Object vorhanden : inhalt)
			if (vorhanden instanceof JAXBElement<?> e && e.getName().equals(neu.getName()))
				element = e;
		// Identity check: `element` is still `neu` only when no match was found.
		if (element == neu)
			inhalt.add(neu);
		return new AbstractWrapper<>(element.getValue()) {
		};
	}
}
