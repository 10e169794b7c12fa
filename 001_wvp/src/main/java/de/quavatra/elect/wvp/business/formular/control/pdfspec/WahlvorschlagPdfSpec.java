/*
 * Fills the first page of the nomination: election and electoral area names, group name and
 * address, names and addresses of the Vertrauensperson and its deputy, and the first signatories.
 * Every field is a lambda registered in the constructor and evaluated against the user data at
 * fill time. Vertrauensperson data always come from the nomination's personal data through the
 * local personendaten helper.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpWahl;

import java.util.List;

/**
 * Erste Seite des Wahlvorschlags: Wahl, Wahlgebiet, Wahlvorschlagsträger, Vertrauenspersonen und die ersten
 * Unterzeichnenden.
 */
public class WahlvorschlagPdfSpec extends VertrauenspersonenPdfFormSpec {

  /**
   * Number of signatory fields, unterzeichner_1 to unterzeichner_3; further signatories in the
   * data do not appear on this page.
   */
  public static final int ANZAHL_UNTERZEICHNENDE = 3;

  public WahlvorschlagPdfSpec(final PdfFileRessource pdfFileRessource, final AnwenderDatenFormatter formatter,
                              final WvpWahl wahl) {
    super(pdfFileRessource);
    put("wahl", daten -> wahl.getWahlname());
    put("wahlgebiet", daten -> formatter.formatFestgelegtesWahlgebietName(daten, wahl));
    put("gruppe_name", daten -> formatter.formatParteinameZusatzbezeichnungKurzbezeichnung(daten.getBasisdaten()));
    put("gruppe_anschrift", daten -> formatter.formatAnschrift(daten.getBasisdaten().getAnschrift()));
    put("vp_name", daten -> formatter.formatPersonName(personendaten(getVertrauensperson(daten), daten)));
    put("vp_anschrift", daten -> formatter.formatAnschrift(personendaten(getVertrauensperson(daten), daten).getAnschrift()));
    put("stvvp_name", daten -> formatter.formatPersonName(personendaten(getStellvertretendeVertrauensperson(daten), daten)));
    put("stvvp_anschrift",
        daten -> formatter.formatAnschrift(personendaten(getStellvertretendeVertrauensperson(daten), daten).getAnschrift()));
    for (int i = 0; i < ANZAHL_UNTERZEICHNENDE; i++) {
      // Effectively final copy of the loop counter, needed for capture in the lambda.
      final int index = i;
      put("unterzeichner_" + (i + 1), daten -> {
        final List<WvpUnterzeichner> unterzeichnende = daten.getWahlvorschlagsunterzeichnende();
        // Fewer signatories than fields leave the rest empty, e.g. with two signatories
        // unterzeichner_3 gets "".
        if (unterzeichnende.size() <= index) {
          return "";
        }
        return formatter.formatPersonName(unterzeichnende.get(index).getPersonendatenWahlvorschlag(daten));
      });
    }
  }

  /**
   * The Vertrauensperson is dereferenced directly, so callers must pass a non-null one.
   */
  private static WvpPersonendaten personendaten(final WvpVertrauensperson vertrauensperson, final WvpAnwenderDaten daten) {
    return vertrauensperson.getPersonendatenWahlvorschlag(daten);
  }
}
