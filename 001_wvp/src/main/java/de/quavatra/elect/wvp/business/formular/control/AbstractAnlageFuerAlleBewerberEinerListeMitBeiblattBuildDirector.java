/*
 * For each Bewerber accepted by bewerberFilter, sets it as the current Bewerber and then runs the
 * multi-spec build of the superclass, which can read it through getBewerber. When a Liste has been
 * set beforehand, only Bewerber holding a Listenposition on that Liste are built. The Bewerber
 * field is never reset, so after the loop it still holds the last visited Bewerber.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

/**
 * Abstrakte Klasse für Anlagen die für Bewerber einer Listen mit Beiblattunverterstützung
 * befüllt werden. D.h. von jedem passenden Bewerber der gesetzten Liste wird ein WvpBewerber in
 * {@link #setBewerber(WvpBewerber)} geladen.
 */
public abstract class AbstractAnlageFuerAlleBewerberEinerListeMitBeiblattBuildDirector extends AbstractListeBewerberAnlageMitBeiblattBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext)
    throws IOException {

    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();

    // The predicate is created once per build, but getListe() is evaluated on every test, so it
    // sees the Liste current at that moment.
    AnlageFuerAlleBewerberBuildUtil.buildPdf(anwenderDaten, bewerberFilter(anwenderDaten), wvpBewerber -> {
      setBewerber(wvpBewerber);
      super.buildPdf(pdfBuilder, buildContext);
    });
  }

  protected Predicate<WvpBewerber> bewerberFilter(final WvpAnwenderDaten wvpAnwenderDaten) {
    return bewerber -> {
      // Without a set Liste every Bewerber passes.
      if (getListe() == null)
        return true;

      final List<WvpListenposition> listenpositionenByBewerberId =
        WvpAnwenderDatenUtil.findListenpositionenByBewerberId(wvpAnwenderDaten, bewerber.getId());

      // Example: the Liste holds position ids {p1, p2}; a Bewerber with positions p2 and p9
      // passes, one with only p9 fails, and one without positions yields an empty stream and
      // fails.
      return listenpositionenByBewerberId.stream()
        .anyMatch(listenposition ->
          getListe().getListenpositionenIds()
            .contains(listenposition.getId()));
    };
  }
}
