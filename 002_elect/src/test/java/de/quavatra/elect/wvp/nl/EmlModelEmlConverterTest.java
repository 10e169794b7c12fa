/*
 * Builds a small data set in memory and checks the EML export of EmlModelEmlConverter: one list
 * yields one file whose name and XML carry the election, party, candidates, agent and submitter.
 * The helpers register each object in the shared daten field, and the list holds only ids, so each
 * object has to be in daten before the converter runs. The XML is checked as text fragments.
 */
package de.quavatra.elect.wvp.nl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionCategoryType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionSubcategoryType;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EmlModelEmlConverterTest {

	/**
	 * Shared by the test and both helpers; JUnit Jupiter creates a new test object per method, so
	 * each test starts with fresh data.
	 */
	private final WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");

	@Test
	void erzeugtEml210JeListe() throws Exception {
		daten.getBasisdaten().setName("Partij voor Test");
		final WvpListe liste = new WvpListe();
		daten.addListe(liste);
		bewerber(liste, 1, person("Jansen", "A.", WvpGeschlecht.WEIBLICH, "Utrecht"));
		final WvpPersonendaten imAusland = person("Vries", "B.C.", WvpGeschlecht.MAENNLICH, "Brussel");
		final WvpStaatEntity belgien = new WvpStaatEntity();
		belgien.setIso3166Alpha2("BE");
		imAusland.getAnschrift().setStaatEntity(belgien);
		// Bakker is registered as person data but not as a candidate; only its id links it to
		// Vries, and it shows up below as the Agent with initials C.
		imAusland.setBevollmaechtigtePersonId(person("Bakker", "C.", WvpGeschlecht.WEIBLICH, "Delft").getId());
		bewerber(liste, 2, imAusland);
		// Smit becomes the submitter: the expected file name ends with his family name and the
		// Proposer element carries his data.
		daten.addVertrauensperson(new WvpVertrauensperson(person("Smit", "D.", WvpGeschlecht.MAENNLICH, "Gouda"),
				WvpVertrauenspersonArt.VERTRAUENSPERSON));

		final Map<String, byte[]> dateien = new EmlModelEmlConverter().convertToExtern(new WvpElectionContext("GR2026_Gouda",
				"Gemeenteraad Gouda 2026", ElectionCategoryType.GR, ElectionSubcategoryType.GR1, new Date(), new Date(), 1,
				"Gouda"), daten);

		// Only the first key is checked; the name joins the election id, the party name with
		// spaces removed (Partij voor Test becomes PartijvoorTest) and Smit.
		assertEquals("Kandidaten_GR2026_Gouda_PartijvoorTest_Smit.eml.xml", dateien.keySet().iterator().next());
		// Stripping whitespace between tags lets the multi-element fragments below match
		// regardless of how the converter indents.
		final String xml = new String(dateien.values().iterator().next(), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
		for (final String erwartet : new String[] { "Id=\"210\" SchemaVersion=\"5\">",
				"<ElectionIdentifier Id=\"GR2026_Gouda\">", "<RegisteredName>Partij voor Test</RegisteredName>",
				"<CandidateIdentifier Id=\"1\"/><CandidateFullName><xnl:PersonName><xnl:NameLine NameType=\"Initials\">A.</xnl:NameLine><xnl:FirstName>Jansen-Vorname</xnl:FirstName><xnl:LastName>Jansen</xnl:LastName></xnl:PersonName></CandidateFullName><Gender>female</Gender>",
				"<CandidateIdentifier Id=\"2\"/><CandidateFullName><xnl:PersonName><xnl:NameLine NameType=\"Initials\">B.C.</xnl:NameLine>",
				"<xnl:LastName>Vries</xnl:LastName></xnl:PersonName></CandidateFullName><Gender>male</Gender><QualifyingAddress><xal:Country><xal:CountryNameCode>BE</xal:CountryNameCode><xal:Locality><xal:LocalityName>Brussel</xal:LocalityName>",
				"<Agent Role=\"H10\"><AgentIdentifier><AgentName><xnl:PersonName><xnl:NameLine NameType=\"Initials\">C.</xnl:NameLine>",
				"<Proposer><Name><xnl:PersonName><xnl:NameLine NameType=\"Initials\">D.</xnl:NameLine><xnl:FirstName>Smit-Vorname</xnl:FirstName><xnl:LastName>Smit</xnl:LastName>",
				"<JobTitle>inleveraar</JobTitle>" }) {
			assertTrue(xml.contains(erwartet), erwartet + "\n" + xml);
		}
	}

	private WvpPersonendaten person(final String familienname, final String initialen, final WvpGeschlecht geschlecht,
			final String ort) {
		final WvpPersonendaten person = new WvpPersonendaten();
		person.setFamilienname(familienname);
		// The first name is derived from the family name, which is why the expected XML contains
		// Jansen-Vorname and Smit-Vorname.
		person.setVorname(familienname + "-Vorname");
		// The initials go into the full first names field and come out as the NameLine of type
		// Initials.
		person.setVornamenVollstaendig(initialen);
		person.setGeschlecht(geschlecht);
		person.getAnschrift().setOrt(ort);
		daten.addPersonendaten(person);
		return person;
	}

	private void bewerber(final WvpListe liste, final long position, final WvpPersonendaten person) {
		final WvpBewerber bewerber = new WvpBewerber(person);
		daten.addBewerber(bewerber);
		final WvpListenposition listenposition = new WvpListenposition(bewerber, null, position);
		daten.addListenposition(listenposition);
		liste.addListenpositionId(listenposition.getId());
	}
}
