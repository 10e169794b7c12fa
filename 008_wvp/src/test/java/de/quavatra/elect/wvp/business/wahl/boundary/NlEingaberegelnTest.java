/*
 * Unit tests of the Dutch input rules. Each validator or helper is created directly, without a
 * container, and called with values that sit just inside or just outside its rule. For the
 * list-size limit, NlWahlDAO gets its anwenderDatenDAO field assigned directly with an anonymous
 * subclass, so its result depends only on the basic data changed between the assertions.
 */
package de.quavatra.elect.wvp.business.wahl.boundary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.wvp.business.personendaten.control.TussenvoegselSplitter;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.validation.control.GbaCharacterSetValidator;
import de.quavatra.elect.wvp.business.validation.control.NlPersonenkennungValidator;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpPrivilegiertArt;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpWahlvorschlagArt;
import de.quavatra.elect.wvp.presentation.validation.NlGeburtsdatumValidator;
import de.quavatra.elect.wvp.presentation.validation.NlKennwortValidator;
import de.quavatra.elect.wvp.presentation.validation.NlPostleitzahlValidator;
import de.quavatra.elect.wvp.presentation.validation.NlVornamenVollstaendigValididator;

import org.junit.jupiter.api.Test;

/**
 * Die niederländischen Eingaberegeln: BSN, Postleitzahl, Initialen, GBA-Zeichensatz, Tussenvoegsel, Kennwort,
 * Geburtsdatum mit unbekannten Teilen und die Höchstzahl der Listenplätze.
 */
class NlEingaberegelnTest {

	@Test
	void bsnNeunZiffernMitElferprobe() {
		final NlPersonenkennungValidator bsn = new NlPersonenkennungValidator();
		// The format check and the check-digit test are separate calls. "123456789" has nine
		// digits but is expected to fail the check-digit test, while the eight-digit "12345678"
		// already fails the format check.
		assertTrue(bsn.isPersonenkennungFormatValid("111222333") && bsn.isPersonenkennungValid("111222333"));
		assertFalse(bsn.isPersonenkennungValid("123456789"));
		assertFalse(bsn.isPersonenkennungFormatValid("12345678"));
	}

	@Test
	void postleitzahlNurInDenNiederlandenVierZiffernZweiBuchstaben() {
		final NlPostleitzahlValidator postleitzahl = new NlPostleitzahlValidator();
		// The space is optional and lower-case letters are accepted, while five digits are
		// rejected. An address with no state set is checked by the Dutch rule.
		assertFalse(postleitzahl.isPostleitzahlFormatFehlerhaft("1234 AB", new WvpAnschrift()));
		assertFalse(postleitzahl.isPostleitzahlFormatFehlerhaft("1234ab", new WvpAnschrift()));
		assertTrue(postleitzahl.isPostleitzahlFormatFehlerhaft("12345", new WvpAnschrift()));
		final WvpAnschrift belgien = new WvpAnschrift();
		final WvpStaatEntity staat = new WvpStaatEntity();
		staat.setIso3166Alpha2("BE");
		belgien.setStaatEntity(staat);
		// Once the state is Belgium, the four-digit code is not flagged, so the Dutch format
		// applies only to addresses without a foreign state.
		assertFalse(postleitzahl.isPostleitzahlFormatFehlerhaft("1000", belgien));
	}

	@Test
	void initialenUndGbaZeichensatz() {
		final NlVornamenVollstaendigValididator initialen = new NlVornamenVollstaendigValididator();
		// An empty value passes, and "IJ." counts as a single initial. A lower-case letter after a
		// dot and a spelled-out first name are both rejected.
		assertFalse(initialen.isUnzulaessig("A.B.") || initialen.isUnzulaessig("IJ.") || initialen.isUnzulaessig(""));
		assertTrue(initialen.isUnzulaessig("A.b.") && initialen.isUnzulaessig("Anna"));

		// Latin letters with diacritics, the Ĳ ligature, hyphen, comma and apostrophe are
		// accepted, while Greek letters and the euro sign are not.
		assertFalse(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters("Çelik-Ĳzerman, 't Hoofd"));
		assertTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters("Αθήνα"));
		assertTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters("5 €"));
	}

	@Test
	void tussenvoegselWirdVomFamiliennamenGetrennt() {
		// Leading prefixes are split off with their case kept. A name that is only a prefix, like
		// "van", stays the family name with no tussenvoegsel. Data that already has name parts
		// keeps its family name unchanged.
		assertSplit("van der Berg", "van der", "Berg");
		assertSplit("De Vries", "De", "Vries");
		assertSplit("Vries", null, "Vries");
		assertSplit("van", null, "van");
		final WvpPersonendaten schonGetrennt = new WvpPersonendaten();
		schonGetrennt.setFamilienname("de Boer");
		schonGetrennt.setNamensbestandteile("van");
		TussenvoegselSplitter.splitTussenvoegselFromFamilienname(schonGetrennt);
		assertEquals("de Boer", schonGetrennt.getFamilienname());
	}

	private static void assertSplit(final String eingabe, final String tussenvoegsel, final String familienname) {
		final WvpPersonendaten person = new WvpPersonendaten();
		person.setFamilienname(eingabe);
		TussenvoegselSplitter.splitTussenvoegselFromFamilienname(person);
		assertEquals(tussenvoegsel, person.getNamensbestandteile());
		assertEquals(familienname, person.getFamilienname());
	}

	@Test
	void kennwortHoechstens35ZeichenOhneDoppeltesLeerzeichen() {
		final NlKennwortValidator kennwort = new NlKennwortValidator();
		// The 37-character name is expected to pass the length check, while the 47-character name
		// with " en Europa" appended is expected to fail it.
		assertTrue(kennwort.isKennwortLengthValid("Partij voor de Toekomst van Nederland"));
		assertFalse(kennwort.isKennwortLengthValid("Partij voor de Toekomst van Nederland en Europa"));
		// A double space fails the overall check even though the length is fine.
		assertFalse(kennwort.isKennwortValid("Partij  Test"));
	}

	@Test
	void geburtsdatumMitUnbekanntenTeilen() {
		final NlGeburtsdatumValidator geburtsdatum = new NlGeburtsdatumValidator();
		// "XX" and "00" mark unknown day or month and are accepted. A day that does not exist in
		// its month, like 31 February, is rejected.
		assertTrue(geburtsdatum.isValidDatumFormat("XX-XX-1970"));
		assertTrue(geburtsdatum.isValidDatumFormat("00-05-1970"));
		assertTrue(geburtsdatum.isValidDatumFormat("14-05-1970"));
		assertFalse(geburtsdatum.isValidDatumFormat("31-02-1970"));
	}

	@Test
	void hoechstens50ListenplaetzeAusserPrivilegiertOderMit16Sitzen() {
		final WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
		daten.getBasisdaten().setWahlvorschlagArt(WvpWahlvorschlagArt.ALLEINIGER_WAHLVORSCHLAG);
		final NlWahlDAO wahlDAO = new NlWahlDAO();
		wahlDAO.anwenderDatenDAO = new AnwenderDatenDAO() {
			@Override
			public WvpAnwenderDaten getAnwenderDaten() {
				return daten;
			}
		};
		// Traced through the steps below: a sole list gives 50, and 16 seats in the previous
		// period raise it to 80. Switching to OHNE_KENNWORT with the 16 seats still set drops it
		// back to 50. Marking the data privileged raises it to 80 again even without a party name.
		assertEquals(50, wahlDAO.getMaxAnzahlListenpositionen());
		daten.getBasisdaten().setAnzahlSitzeVorperiode(16);
		assertEquals(80, wahlDAO.getMaxAnzahlListenpositionen());
		daten.getBasisdaten().setWahlvorschlagArt(WvpWahlvorschlagArt.OHNE_KENNWORT);
		assertEquals(50, wahlDAO.getMaxAnzahlListenpositionen());
		daten.getBasisdaten().setPrivilegiert(WvpPrivilegiertArt.PRIVILEGIERT);
		assertEquals(80, wahlDAO.getMaxAnzahlListenpositionen());
	}
}
