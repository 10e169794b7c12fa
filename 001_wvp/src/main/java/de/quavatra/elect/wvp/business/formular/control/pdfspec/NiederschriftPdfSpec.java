/*
 * Fills the first page of the assembly minutes from the given assembly's minutes object, the
 * election and the user data. Every field is registered in the constructor as a lambda that reads
 * its values only when called with the user data. getAlleVertrauenspersonen answers with the
 * assembly's own list, not with anything taken from the user data, and the Vertrauensperson names
 * use the assembly's personal data rather than the nomination's.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Erste Seite der Niederschrift über die Aufstellungsversammlung: Wahl, Wahlvorschlagsträger, Zeit und Ort der
 * Versammlung, Stimmberechtigte, Versammlungsleitung, Mitunterzeichnende 1 und 2 (mit Unterschriftszeilen) und die
 * gewählten Vertrauenspersonen.
 */
public class NiederschriftPdfSpec extends VertrauenspersonenPdfFormSpec {

  private final WvpAufstellungsversammlung aufstellungsversammlung;

  public NiederschriftPdfSpec(final PdfFileRessource pdfFileRessource, final AnwenderDatenFormatter formatter,
                              final WvpWahl wahl, final WvpAufstellungsversammlung aufstellungsversammlung) {
    super(pdfFileRessource);
    this.aufstellungsversammlung = aufstellungsversammlung;
    // Read once here, so the lambdas keep this niederschrift object even if the assembly gets
    // another one later; its getters are still called at fill time.
    final WvpNiederschrift niederschrift = aufstellungsversammlung.getNiederschrift();
    put("wahl", daten -> wahl.getWahlname());
    put("gruppe_name", daten -> formatter.formatParteinameZusatzbezeichnungKurzbezeichnung(daten.getBasisdaten()));
    // Blank parts are dropped: with a date but no time the field is just the date, without a
    // trailing space.
    put("datum_versammlung", daten -> verbinde(" ", niederschrift.getDatumDerVersammlung(),
        niederschrift.getUhrzeitDerVersammlung()));
    // Room name and formatted address joined by comma and space; with a blank room name only the
    // address remains.
    put("ort_versammlung", daten -> verbinde(", ", niederschrift.getNameDesVersammlungsraumes(),
        formatter.formatAnschrift(niederschrift.getAnschriftDesVersammlungsraumes())));
    put("anzahl_stimmberechtigte", daten -> formatInteger(niederschrift.getAnzahlStimmberechtigter()));
    put("versammlungsleiter", daten -> formatter.formatPersonName(niederschrift.getVersammlungsleiter()));
    put("mitunterzeichner_1", daten -> formatter.formatPersonName(niederschrift.getMitunterzeichner1()));
    put("mitunterzeichner_2", daten -> formatter.formatPersonName(niederschrift.getMitunterzeichner2()));
    // Takes the Vertrauensperson's personal data for the assembly, while the nomination's first
    // page takes those for the nomination.
    put("vp_name", daten -> formatter.formatPersonName(
        getVertrauensperson(daten).getPersonendatenAufstellungsversammlung(daten)));
    put("stvvp_name", daten -> formatter.formatPersonName(
        getStellvertretendeVertrauensperson(daten).getPersonendatenAufstellungsversammlung(daten)));
    put("ort_datum_niederschrift", daten -> verbinde(", ", niederschrift.getOrtDerNiederschrift(),
        niederschrift.getDatumDerNiederschrift()));
  }

  @Override
  protected List<WvpVertrauensperson> getAlleVertrauenspersonen(final WvpAnwenderDaten daten) {
    // The daten argument is ignored; the list always comes from the assembly passed to the
    // constructor.
    return aufstellungsversammlung.getVertrauenspersonen();
  }

  /**
   * Joins the non-blank parts with trenner; null parts are dropped too, as isNotBlank is false for
   * null. Example: (", ", "A", "", "B") gives "A, B", and all parts blank give an empty string.
   */
  private static String verbinde(final String trenner, final String... teile) {
    return StringUtils.join(Arrays.stream(teile).filter(StringUtils::isNotBlank).toList(), trenner);
  }
}
