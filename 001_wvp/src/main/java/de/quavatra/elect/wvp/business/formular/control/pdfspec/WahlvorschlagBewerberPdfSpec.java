/*
 * Fills the candidate pages of the nomination: the non-substitute list positions of the user data,
 * narrowed to one list's ids when a list is given, are laid out ten per page with position, name,
 * first names, birth date, occupation and address. createEntityListMappings takes the index of the
 * page's first row as basePageOffset and reads the filtered list from there; rows past the end,
 * and whole pages through putEmptyEntityListMappings, get empty fields. The group name is
 * registered once in the constructor, independent of the rows.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.util.List;

/**
 * Bewerberseiten des Wahlvorschlags: je Seite {@value #ANZAHL_PRO_SEITE} Listenplätze der Liste (ohne Liste: alle
 * Listenplätze des Wahlvorschlags) mit Name, Vornamen, Geburtsdatum, Beruf und Anschrift der Bewerber.
 */
public class WahlvorschlagBewerberPdfSpec extends AbstractEntityListPdfFormSpec {

  /**
   * Also fixes the field suffixes _01 to _10 used when filling and emptying rows.
   */
  public static final int ANZAHL_PRO_SEITE = 10;

  /**
   * May be null, which keeps all list positions of the nomination.
   */
  private final WvpListe liste;

  public WahlvorschlagBewerberPdfSpec(final PdfFileRessource pdfFileRessource, final AnwenderDatenFormatter formatter,
                                      final WvpListe liste) {
    super(pdfFileRessource, formatter);
    this.liste = liste;
    put("gruppe_name", daten -> formatter.formatParteinameZusatzbezeichnungKurzbezeichnung(daten.getBasisdaten()));
  }

  /**
   * @return die Listenplätze der Bewerber (ohne Ersatzplätze) in ihrer Reihenfolge
   */
  protected List<WvpListenposition> getListenpositionen(final WvpAnwenderDaten daten) {
    // Keeps the order of the user data; substitutes are removed first, then with a list given a
    // position stays only if its id is among the list's ids, e.g. ids {a, c} over positions a, b,
    // c leave a and c.
    return daten.getListenpositionen().stream()
      .filter(listenposition -> !listenposition.getArt().isErsatz())
      .filter(listenposition -> liste == null || liste.getListenpositionenIds().contains(listenposition.getId()))
      .toList();
  }

  @Override
  public void createEntityListMappings(final WvpAnwenderDaten anwenderDaten, final int basePageOffset) {
    final List<WvpListenposition> listenpositionen = getListenpositionen(anwenderDaten);
    // Example: 23 positions and basePageOffset 20 fill rows _01 to _03 with entries 20 to 22 and
    // write rows _04 to _10 empty.
    for (int index = 0; index < ANZAHL_PRO_SEITE; index++) {
      final String postfix = String.format("_%02d", index + 1);
      final int position = basePageOffset + index;
      if (position >= listenpositionen.size()) {
        putEmptyZeile(postfix);
        continue;
      }
      final WvpListenposition listenposition = listenpositionen.get(position);
      put("position" + postfix, daten -> formatter.formatListenpositionPosition(listenposition));
      // Each field calls personendaten again, so one filled row resolves its candidate five times
      // at fill time.
      put("name" + postfix, daten -> formatter.formatPersonTitelNamensbestandteileFamilienname(personendaten(listenposition, daten)));
      put("vornamen" + postfix, daten -> personendaten(listenposition, daten).getVornamenVollstaendigOderVorname());
      put("geburtsdatum" + postfix, daten -> personendaten(listenposition, daten).getGeburtsdatum());
      put("beruf" + postfix, daten -> personendaten(listenposition, daten).getBeruf());
      put("anschrift" + postfix, daten -> formatter.formatAnschrift(personendaten(listenposition, daten).getAnschrift()));
    }
  }

  /**
   * Finds the candidate by id in the given data, passes false to withTransientPersonendaten (the
   * minutes result pages pass true), then takes the personal data for the nomination.
   */
  private WvpPersonendaten personendaten(final WvpListenposition listenposition, final WvpAnwenderDaten daten) {
    final WvpBewerber bewerber = bewerberFinder.getBewerberNachId(daten, listenposition.getBewerberId());
    return withTransientPersonendaten(bewerber, daten, false).getPersonendatenWahlvorschlag(daten);
  }

  @Override
  public void putEmptyEntityListMappings() {
    // Empties all ten rows with all six fields each.
    for (int index = 0; index < ANZAHL_PRO_SEITE; index++) {
      putEmptyZeile(String.format("_%02d", index + 1));
    }
  }

  private void putEmptyZeile(final String postfix) {
    putEmpty("position" + postfix);
    putEmpty("name" + postfix);
    putEmpty("vornamen" + postfix);
    putEmpty("geburtsdatum" + postfix);
    putEmpty("beruf" + postfix);
    putEmpty("anschrift" + postfix);
  }

  @Override
  public int getListSize(final WvpAnwenderDaten anwenderDaten) {
    // Uses the same filter as createEntityListMappings, so the page count matches the rows that
    // are filled.
    return getListenpositionen(anwenderDaten).size();
  }

  @Override
  public int getAnzahlEntitiesProSeite() {
    return ANZAHL_PRO_SEITE;
  }

  @Override
  public boolean isSeiteHinzufuegenErzwingen() {
    return true;
  }
}
