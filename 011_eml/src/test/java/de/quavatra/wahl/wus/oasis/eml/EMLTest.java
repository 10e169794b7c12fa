/*
 * Builds a candidate nomination through the EML object factory, marshals it with a context
 * spanning four generated packages, and checks substrings of the XML for attributes, element order
 * and namespace prefixes.
 */
package de.quavatra.wahl.wus.oasis.eml;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.wahl.wus.oasis.eml.external.xnl.PersonName;
import de.quavatra.wahl.wus.oasis.eml.external.xnl.PersonNameType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.AffiliationType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ListData;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;

import java.io.StringWriter;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;

class EMLTest {

	@Test
	void marshalltEml210MitKandidat() throws Exception {
		// All four factories are registered so the marshaller can resolve the types from the other
		// packages used below.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class,
				de.quavatra.wahl.wus.oasis.eml.external.xnl.ObjectFactory.class,
				de.quavatra.wahl.wus.oasis.eml.kiesraad.ObjectFactory.class,
				de.quavatra.wahl.wus.oasis.eml.reportgenerator.ObjectFactory.class);
		ObjectFactory of = new ObjectFactory();
		EML eml = of.createEML();
		eml.setId("210");
		eml.setSchemaVersion("5");
		eml.setTransactionId("1");
		eml.setNomination(of.createNomination());
		ElectionIdentifierStructure election = of.createElectionIdentifierStructure();
		election.setId("GR2026");
		election.setElectionCategory("GR");
		// Nomination content holds JAXB elements; the factory method wraps the structure as an
		// ElectionIdentifier element.
		eml.getNomination().getContent().add(of.createElectionIdentifier(election));
		Nomination.Affiliation affiliation = of.createNominationAffiliation();
		// value() yields the lowercase text that the third assertion expects inside Type.
		affiliation.setType(AffiliationType.LIJSTENGROEP.value());
		ListData listData = new ListData();
		listData.setPublishGender(true);
		// ListData goes into the any list and must appear as kr:ListData right after Type.
		affiliation.getAny().add(listData);
		CandidateStructureKR candidate = of.createCandidateStructureKR();
		candidate.setCandidateFullName(of.createPersonNameStructure());
		PersonName personName = new PersonName();
		PersonNameType.LastName lastName = new PersonNameType.LastName();
		lastName.setContent("Jansen");
		personName.getLastName().add(lastName);
		candidate.getCandidateFullName().setPersonName(personName);
		candidate.setGender(GenderType.FEMALE);
		candidate.setNationalIdentificationNumber("123456782");
		affiliation.getCandidate().add(candidate);
		// The QName carries the EML namespace and the scope Nomination.class, so the element is
		// written as an unprefixed Affiliation.
		eml.getNomination().getContent().add(new JAXBElement<>(new QName("urn:oasis:names:tc:evs:schema:eml", "Affiliation"),
				Nomination.Affiliation.class, Nomination.class, affiliation));

		StringWriter xml = new StringWriter();
		// No formatted-output property is set, so elements follow each other without whitespace,
		// which the adjacent-tag substrings below rely on.
		context.createMarshaller().marshal(eml, xml);

		String s = xml.toString();
		// Each check passes the whole XML as its message, so a failure shows the output.
		assertTrue(s.contains("<EML Id=\"210\" SchemaVersion=\"5\""), s);
		assertTrue(s.contains("<ElectionIdentifier Id=\"GR2026\"><ElectionCategory>GR</ElectionCategory></ElectionIdentifier>"), s);
		assertTrue(s.contains("<Type>lijstengroep</Type><kr:ListData PublishGender=\"true\"/><Candidate>"), s);
		assertTrue(s.contains("<CandidateFullName><xnl:PersonName><xnl:LastName>Jansen</xnl:LastName></xnl:PersonName></CandidateFullName><Gender>female</Gender>"), s);
		assertTrue(s.contains("<kr:NationalIdentificationNumber>123456782</kr:NationalIdentificationNumber>"), s);
	}
}
