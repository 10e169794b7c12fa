/*
 * Checks the two static rules of CandidateAgentUtil against fixed place, country, flag and region
 * inputs: when a candidate agent is required and when one is allowed.
 */
package de.quavatra.elect.nl.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CandidateAgentUtilTest {

	@Test
	void bevollmaechtigterAusserhalbDesEuropaeischenTeilsErforderlich() {
		// With region Nederland, a Belgian address and Kralendijk (country NL) both need an agent;
		// Utrecht does not.
		assertTrue(CandidateAgentUtil.isAgentRequired("Brussel", "BE", false, "Nederland"));
		assertTrue(CandidateAgentUtil.isAgentRequired("Kralendijk", "NL", false, "Nederland"));
		assertFalse(CandidateAgentUtil.isAgentRequired("Utrecht", "NL", false, "Nederland"));
	}

	@Test
	void eilandsraadVerlangtBevollmaechtigtenAusserhalbDerInsel() {
		// With the flag set and region Bonaire, Kralendijk is the only one of the three places
		// that needs no agent.
		assertFalse(CandidateAgentUtil.isAgentRequired("Kralendijk", "NL", true, "Bonaire"));
		assertTrue(CandidateAgentUtil.isAgentRequired("The Bottom", "NL", true, "Bonaire"));
		assertTrue(CandidateAgentUtil.isAgentRequired("Utrecht", "NL", true, "Bonaire"));
	}

	@Test
	void freiwilligerBevollmaechtigterNurBeiLijstengroep() {
		// Utrecht is allowed an agent only when the first flag is true; Brussel is allowed one
		// without flags, and Kralendijk with region Bonaire is refused one even with both flags.
		assertTrue(CandidateAgentUtil.isAgentAllowed("Utrecht", "NL", true, false, "Nederland"));
		assertFalse(CandidateAgentUtil.isAgentAllowed("Utrecht", "NL", false, false, "Nederland"));
		assertFalse(CandidateAgentUtil.isAgentAllowed("Kralendijk", "NL", true, true, "Bonaire"));
		assertTrue(CandidateAgentUtil.isAgentAllowed("Brussel", "BE", false, false, "Nederland"));
	}
}
