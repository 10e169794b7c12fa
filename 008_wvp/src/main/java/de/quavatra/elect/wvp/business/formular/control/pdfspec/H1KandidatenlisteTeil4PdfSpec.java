/*
 * Fills a candidate-list attachment page from the user data. Each checkbox field gets "X" when the
 * matching flag in getAngabenZuAnlagen() is set and an empty string otherwise. The signee fields
 * come from the person returned by the inherited getVertrauensperson. The constructor chooses
 * which fields exist from the election type in the BuildContext, so every instance keeps one fixed
 * mapping. isWritePdf limits output to data with more than one deputy Vertrauensperson.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

public class H1KandidatenlisteTeil4PdfSpec extends NlVertrauenspersonenPdfFormSpec {

	public H1KandidatenlisteTeil4PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			BuildContext buildContext) {
		super(pdfFileRessource, formatter);
		// NlWvpWahlart.valueOf throws IllegalArgumentException when the election name matches no
		// constant, so construction fails for unknown election types.
		NlWvpWahlart wahlart = NlWvpWahlart.valueOf(buildContext.getWahl());

		put("statementPoliticalGroup",
				daten -> daten.getAngabenZuAnlagen().isMitVollmacht() ? "X" : "");

		put("statementsByVoters",
				daten -> daten.getAngabenZuAnlagen().isMitUnterstuetzerunterschriften() ? "X" : "");

		put("statementEachCandidate",
				daten -> daten.getAngabenZuAnlagen().isMitZustimmungserklaerungen() ? "X" : "");

		put("copyOfIdentificationCard",
				daten -> daten.getAngabenZuAnlagen().isMitIdentitaetsnachweisKandidaten() ? "X"
						: "");

		// Every election type except EERSTE_KAMER and BESTUURSCOMMISSIE maps the payment field;
		// for those two the field gets no mapping at all.
		if (!NlWvpWahlart.EERSTE_KAMER.equals(wahlart) && !NlWvpWahlart.BESTUURSCOMMISSIE.equals(wahlart)) {
			put("proofOfPayment",
					daten -> daten.getAngabenZuAnlagen().isMitZahlungsnachweis() ? "X" : "");
		}

		// EERSTE_KAMER, TWEEDE_KAMER and EUROPEES_PARLEMENT leave the establishment declaration
		// unmapped.
		if (!NlWvpWahlart.EERSTE_KAMER.equals(wahlart) && !NlWvpWahlart.TWEEDE_KAMER.equals(wahlart)
				&& !NlWvpWahlart.EUROPEES_PARLEMENT.equals(wahlart)) {
			put("declarationOfEstablishment",
					daten -> daten.getAngabenZuAnlagen().isMitUmzugserklaerung() ? "X" : "");
		}

		// Only EUROPEES_PARLEMENT registers the two extra declaration checkboxes.
		if (NlWvpWahlart.EUROPEES_PARLEMENT.equals(wahlart)) {
			put("declarationEP_1", daten -> daten.getAngabenZuAnlagen()
					.isMitEidesstattlicheVersicherung() ? "X" : "");
			put("declarationEP_2", daten -> daten.getAngabenZuAnlagen()
					.isMitNichtvorliegenVonAusschlussgruenden() ? "X" : "");
		}

		put("signeeName", daten -> formatter.formatPersonName(getVertrauensperson(daten)
				.getPersonendatenTransient()));
		put("signeeAdress", daten -> formatter.formatAnschrift(getVertrauensperson(daten)
				.getPersonendatenTransient().getErreichbarkeitsanschrift()));
	}

	@Override
	public boolean isWritePdf(WvpAnwenderDaten daten) {
		// With two deputies the size is 2, so the page is written; with zero or one it is skipped.
		return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(daten).size() > 1;
	}

}
