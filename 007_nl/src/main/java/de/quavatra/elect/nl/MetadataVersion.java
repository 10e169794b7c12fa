package de.quavatra.elect.nl;

import de.quavatra.elect.nl.met.MasterElectTreeReader;

/**
 * Version der Wahl-Metadaten (Masterwahlbaum aus <code>nl.election.metadata</code>): ihr Erstellungsdatum
 * (CreationDate), oder "missing", wenn die Datei fehlt oder nicht lesbar ist.
 */
public class MetadataVersion {

	public static final String FEHLT = "missing";

	public String getVersion() {
		try {
			final String erstellt = new MasterElectTreeReader().getCreationDate();
			// A missing CreationDate reads as an empty string and reports "unknown". A missing
			// property or an unreadable file reports FEHLT.
			return erstellt.isBlank() ? "unknown" : erstellt;
		} catch (IllegalStateException e) {
			return FEHLT;
		}
	}
}
