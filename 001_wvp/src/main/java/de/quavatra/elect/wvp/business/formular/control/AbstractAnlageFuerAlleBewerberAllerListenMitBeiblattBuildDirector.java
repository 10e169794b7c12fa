package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

/**
 * Abstrakte Klasse für Anlagen die für alle Bewerber aller Listen mit Beiblattunverterstützung
 * befüllt werden. D.h. von jeder Liste die Bedingungen erfüllt wird ein WvpList in die
 * {@link #setListe(WvpListe)} geladen und befüllt. Für jeden Bewerber der allgemeinen Bedingungen
 * und der Liste erfüllt wird ein WvpBewerber in die {@link #setBewerber(WvpBewerber)} geladen und auf
 * dessen Basis dann die PDF-Seiten befüllt.
 */
public abstract class AbstractAnlageFuerAlleBewerberAllerListenMitBeiblattBuildDirector extends AbstractListeBewerberAnlageMitBeiblattBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext)
    throws IOException {

    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();

    // The list is set before the Bewerber loop so that bewerberFilter and super.buildPdf see the
    // current list.
    AnlageFuerAlleListenBuildUtil.buildPdf(anwenderDaten, listeFilter(), wvpList -> {
      setListe(wvpList);
      // The filter is built per list but reads getListe() lazily, each time it is evaluated.
      AnlageFuerAlleBewerberBuildUtil.buildPdf(
        anwenderDaten, bewerberFilter(anwenderDaten),
        wvpBewerber -> {
          setBewerber(wvpBewerber);

          super.buildPdf(pdfBuilder, buildContext);
        });
    });
  }

  protected Predicate<WvpListe> listeFilter() {
    return liste -> true;
  }

  protected Predicate<WvpBewerber> bewerberFilter(final WvpAnwenderDaten wvpAnwenderDaten) {
    return bewerber -> {
      // With no list set, every Bewerber passes.
      if (getListe() == null)
        return true;

      // A Bewerber passes if any of his Listenpositionen belongs to the current list.
      final List<WvpListenposition> listenpositionenByBewerberId =
        WvpAnwenderDatenUtil.findListenpositionenByBewerberId(wvpAnwenderDaten, bewerber.getId());

      return listenpositionenByBewerberId.stream()
        .anyMatch(listenposition ->
          getListe().getListenpositionenIds()
            .contains(listenposition.getId()));
    };
  }
}
