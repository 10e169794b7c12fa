/*
 * Fills the result pages of the assembly minutes: the assembly's list positions, with substitute
 * positions dropped, are cut into pages of fifteen rows, and each row gets a position, a formatted
 * candidate name and the votes. The basePageOffset handed to createEntityListMappings is used
 * directly as an index into the filtered list, so it is the index of the page's first row (0, 15,
 * 30, …), and getListSize gives the count the pages are cut from. Row values are lambdas evaluated
 * later against the user data, so candidates are looked up only when the form is filled.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.util.List;

/**
 * Ergebnisseiten der Niederschrift: je Seite {@value #ANZAHL_PRO_SEITE} von der Aufstellungsversammlung gewählte
 * Bewerber mit Listenplatz, Name und Stimmen.
 */
public class NiederschriftBewerberPdfSpec extends AbstractEntityListPdfFormSpec {

  /**
   * Also fixes the field suffixes _01 to _15 used by both the filling and the emptying methods.
   */
  public static final int ANZAHL_PRO_SEITE = 15;

  private final WvpAufstellungsversammlung aufstellungsversammlung;

  public NiederschriftBewerberPdfSpec(final PdfFileRessource pdfFileRessource, final AnwenderDatenFormatter formatter,
                                      final WvpAufstellungsversammlung aufstellungsversammlung) {
    super(pdfFileRessource, formatter);
    this.aufstellungsversammlung = aufstellungsversammlung;
  }

  /**
   * Recomputed on every call from the assembly held by this spec, so getListSize and
   * createEntityListMappings agree as long as the assembly's positions don't change between calls.
   */
  private List<WvpListenposition> getListenpositionen() {
    return aufstellungsversammlung.getListenpositionen().stream()
      .filter(listenposition -> !listenposition.getArt().isErsatz())
      .toList();
  }

  @Override
  public void createEntityListMappings(final WvpAnwenderDaten anwenderDaten, final int basePageOffset) {
    final List<WvpListenposition> listenpositionen = getListenpositionen();
    // Example: with 20 non-substitute positions and basePageOffset 15, rows _01 to _05 get entries
    // 15 to 19 and rows _06 to _15 are written empty.
    for (int index = 0; index < ANZAHL_PRO_SEITE; index++) {
      // Two-digit, one-based suffix: index 0 gives _01, index 14 gives _15.
      final String postfix = String.format("_%02d", index + 1);
      final int position = basePageOffset + index;
      // Rows past the end of the list are written as empty fields rather than left out.
      if (position >= listenpositionen.size()) {
        putEmptyZeile(postfix);
        continue;
      }
      final WvpListenposition listenposition = listenpositionen.get(position);
      // The row's listenposition is captured here; the lambda is called later with the user data
      // to fill in.
      put("position" + postfix, daten -> formatter.formatListenpositionPosition(listenposition));
      put("name" + postfix, daten -> formatter.formatBewerberTitelNamenszusatzFamiliennameVornamen(bewerber(listenposition, daten)));
      put("stimmen" + postfix, daten -> bewerber(listenposition, daten).getStimmenOderStimmenverhaeltnis());
    }
  }

  /**
   * Resolves the candidate by id in the given data and passes true to withTransientPersonendaten,
   * whereas the nomination's candidate pages pass false.
   */
  private WvpBewerber bewerber(final WvpListenposition listenposition, final WvpAnwenderDaten daten) {
    final WvpBewerber bewerber = bewerberFinder.getBewerberNachId(daten, listenposition.getBewerberId());
    return withTransientPersonendaten(bewerber, daten, true);
  }

  @Override
  public void putEmptyEntityListMappings() {
    // Empties all fifteen rows, each with its three fields.
    for (int index = 0; index < ANZAHL_PRO_SEITE; index++) {
      putEmptyZeile(String.format("_%02d", index + 1));
    }
  }

  private void putEmptyZeile(final String postfix) {
    putEmpty("position" + postfix);
    putEmpty("name" + postfix);
    putEmpty("stimmen" + postfix);
  }

  @Override
  public int getListSize(final WvpAnwenderDaten anwenderDaten) {
    // The anwenderDaten argument is not used: the count comes from the assembly held by this spec,
    // after dropping substitutes.
    return getListenpositionen().size();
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
