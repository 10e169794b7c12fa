/*
 * Builds the localized version label for a user's data record. One of four message keys is chosen
 * from whether the record is finalized and from the caller's flag. The key is filled with the
 * count of final versions and a version number. In some cases that text is then wrapped by a
 * second message that adds the access code.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;

import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class VersionsnummerFormatter {
	@Inject
	transient Messages messages;

	public String getVersionsnummer(
			WvpAnwenderDaten anwenderDaten,
			WvpWahl wahl,
			boolean isFinalenVersionMitNichtFinalenWahlVerbundenAusgeben) {
		long anwenderDatenVersion = anwenderDaten.getVersion();
		long finalisierungsVersion = anwenderDaten.getAnzahlFinalerVersionen();
		boolean isFinalisiert = anwenderDaten.getFinalisierenStatus().isFinalisiert();
		String key;
		String zugriffscode = anwenderDaten.getZugriffscode();

		if (isFinalisiert) {
			// For finalized data the label shows the last final version number instead of the
			// current version, while the count stays the number of final versions.
			anwenderDatenVersion = anwenderDaten.getLetzteFinaleVersionsnummer();
			if (isFinalenVersionMitNichtFinalenWahlVerbundenAusgeben) {
				key = "versionsnummer.finalisiert.dokument.immer.gueltig";
			} else {
				key = "versionsnummer.finalisiert.dokument.nur.finalisiert.gueltig";
			}
		} else {
			if (isFinalenVersionMitNichtFinalenWahlVerbundenAusgeben) {
				key = "versionsnummer.nicht.finalisiert.dokument.immer.gueltig";
			} else {
				key = "versionsnummer.nicht.finalisiert.dokument.nur.finalisiert.gueltig";
			}
		}

		// The arguments go in this order, so message texts see the final-version count first and
		// the version number second.
		String versionsnummerFormattiert = messages.getMessageForMessageKey(
				key,
				new Object[] { finalisierungsVersion, anwenderDatenVersion });

		// The access code is added only when all three hold: the flag is false, there is no
		// election or its access-code check is active, and the code is not blank. If the flag is
		// true, the code is never added.
		if (!isFinalenVersionMitNichtFinalenWahlVerbundenAusgeben
				&& (wahl == null || wahl.getZugriffscodePruefung().isAktiviert())
				&& StringUtils.isNotBlank(zugriffscode)) {
			versionsnummerFormattiert = messages.getMessageForMessageKey(
					"versionsnummer.um.zugriffscode.erweitert",
					new Object[] { versionsnummerFormattiert, zugriffscode });
		}
		return versionsnummerFormattiert;
	}
}
