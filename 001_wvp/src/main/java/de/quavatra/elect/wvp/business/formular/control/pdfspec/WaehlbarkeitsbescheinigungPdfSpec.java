/*
 * Fills the eligibility certificate of one candidate with the election name and the candidate's
 * name, first names, birth date and formatted address. The personal data come from the static
 * personendaten helper of ZustimmungserklaerungPdfSpec, so both forms show the same nomination
 * data of the candidate.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import static de.quavatra.elect.wvp.business.formular.control.pdfspec.ZustimmungserklaerungPdfSpec.personendaten;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

/**
 * Wählbarkeitsbescheinigung eines Bewerbers: Wahl und die Personendaten des Bewerbers; der Rest wird von der
 * Gemeinde ausgefüllt.
 */
public class WaehlbarkeitsbescheinigungPdfSpec extends PdfFormSpec {

  public WaehlbarkeitsbescheinigungPdfSpec(final PdfFileRessource pdfFileRessource,
                                           final AnwenderDatenFormatter formatter, final WvpWahl wahl,
                                           final WvpBewerber bewerber) {
    super(pdfFileRessource);
    put("wahl", daten -> wahl.getWahlname());
    // Each lambda looks the personal data up again at fill time, so the values reflect the data
    // passed in then.
    put("name", daten -> formatter.formatPersonTitelNamensbestandteileFamilienname(personendaten(bewerber, daten)));
    put("vornamen", daten -> personendaten(bewerber, daten).getVornamenVollstaendigOderVorname());
    put("geburtsdatum", daten -> personendaten(bewerber, daten).getGeburtsdatum());
    put("anschrift", daten -> formatter.formatAnschrift(personendaten(bewerber, daten).getAnschrift()));
  }
}
