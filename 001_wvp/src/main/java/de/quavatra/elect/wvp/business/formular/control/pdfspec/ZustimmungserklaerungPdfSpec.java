/*
 * Fills one candidate's declaration of consent with the election name, the group name and the
 * candidate's name, first names, birth date and place, occupation and address. Its package-visible
 * static personendaten helper is also imported by WaehlbarkeitsbescheinigungPdfSpec, so a change
 * to it affects both forms.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

/**
 * Zustimmungserklärung eines Bewerbers: Wahl, Wahlvorschlagsträger und die Personendaten des Bewerbers.
 */
public class ZustimmungserklaerungPdfSpec extends PdfFormSpec {

  public ZustimmungserklaerungPdfSpec(final PdfFileRessource pdfFileRessource, final AnwenderDatenFormatter formatter,
                                      final WvpWahl wahl, final WvpBewerber bewerber) {
    super(pdfFileRessource);
    put("wahl", daten -> wahl.getWahlname());
    put("gruppe_name", daten -> formatter.formatParteinameZusatzbezeichnungKurzbezeichnung(daten.getBasisdaten()));
    put("name", daten -> formatter.formatPersonTitelNamensbestandteileFamilienname(personendaten(bewerber, daten)));
    put("vornamen", daten -> personendaten(bewerber, daten).getVornamenVollstaendigOderVorname());
    put("geburtsdatum", daten -> personendaten(bewerber, daten).getGeburtsdatum());
    put("geburtsort", daten -> personendaten(bewerber, daten).getGeburtsort());
    put("beruf", daten -> personendaten(bewerber, daten).getBeruf());
    put("anschrift", daten -> formatter.formatAnschrift(personendaten(bewerber, daten).getAnschrift()));
  }

  /**
   * @return die Personendaten des Bewerbers im Wahlvorschlag (bevorzugt die gerade bearbeiteten), ohne Bewerber null
   */
  static WvpPersonendaten personendaten(final WvpBewerber bewerber, final WvpAnwenderDaten daten) {
    // Only a null candidate is handled, giving null; otherwise the candidate's nomination personal
    // data for the given user data are returned.
    return bewerber == null ? null : bewerber.getPersonendatenWahlvorschlag(daten);
  }
}
