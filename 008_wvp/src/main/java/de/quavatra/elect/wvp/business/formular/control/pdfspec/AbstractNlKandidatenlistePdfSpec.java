/*
 * Fills the candidate rows of one page of a candidate-list PDF form. createEntityListMappings
 * walks the page's slots (20 by default), pairs each slot with the list position and candidate at
 * slot plus indexOffset, and registers four fields whose names end in the two-digit slot number.
 * putEmptyEntityListMappings registers the same field names with empty values. List positions come
 * from the non-substitute positions in the user data. When a list is given, only that list's
 * position ids count, and the resulting index-to-position map is built once and cached in the
 * instance.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * PDF spec to create PDF form of each candidate. Number of visible candidates per page needs to be passed by
 * {@link #getAnzahlEntitiesProSeite()} or to be overwritten
 *
 */
public abstract class AbstractNlKandidatenlistePdfSpec extends AbstractEntityListPdfFormSpec {

  /**
   * Optional list that narrows which positions are shown; when null, every non-substitute position
   * of the user data is used.
   */
  private final WvpListe wvpListe;

  /**
   * Cache from zero-based row index to position, filled on the first lookup when wvpListe is set
   * and then reused for every later lookup, whatever data is passed.
   */
  private Map<Integer, WvpListenposition> wvpListenpositionCache = null;

  public AbstractNlKandidatenlistePdfSpec(final PdfFileRessource pdfFileRessource,
                                          final AnwenderDatenFormatter formatter, final WvpListe wvpListe) {
    super(pdfFileRessource, formatter);
    this.wvpListe = wvpListe;
  }

  @Override
  public void createEntityListMappings(final WvpAnwenderDaten anwenderDaten, final int indexOffset) {
    // Slot index is page-local; index + indexOffset is the row in the whole list, e.g. offset 20
    // and slot 3 read row 23.
    for (int index = 0; index < getAnzahlEntitiesProSeite(); ++index) {
      final Function<WvpAnwenderDaten, WvpListenposition> listenpositionFunction =
        listenpositionWahlvorschlagByIndexFunction(index + indexOffset);
      final Function<WvpAnwenderDaten, WvpBewerber> bewerberFunction =
        bewerberWahlvorschlagByIndexFunction(index + indexOffset);

      final String fieldNameIndex = String.valueOf(index + 1);
      // Slot 0 gives suffix "01" and slot 9 gives "10"; leftPad never shortens, so a three-digit
      // slot would stay three digits.
      final String fieldNamePostfix = StringUtils.leftPad(fieldNameIndex, 2, '0');
      createMappingsFuerEinenBewerber(fieldNamePostfix, listenpositionFunction, bewerberFunction,
        anwenderDaten.getBasisdaten());
    }
  }

  /**
   * Returns a function rather than a value so the position is looked up only when the form field
   * is filled with concrete data.
   */
  protected Function<WvpAnwenderDaten, WvpListenposition> listenpositionWahlvorschlagByIndexFunction(final int index) {
    return daten -> getWvpListenposition(index, daten);
  }

  @Nullable
  private WvpListenposition getWvpListenposition(final int index, final WvpAnwenderDaten daten) {

    if (wvpListe != null) {
      // check if repeated use of cache makes sense
      if (wvpListenpositionCache == null) {
        // A set of the list's position ids turns the membership test in the filter below into a
        // hash lookup.
        final Set<String> wvpListenPositionen = new HashSet<>(wvpListe.getListenpositionenIds());
        final List<WvpListenposition> listenpositionen =
          daten.getListenpositionen().stream()
            .filter(listenposition -> !listenposition.getArt().isErsatz())
            .filter(listenposition -> wvpListenPositionen.contains(listenposition.getId()))
            .collect(Collectors.toList());
        // Keys are the consecutive indices 0..size-1 in the filtered stream order, so the merge
        // function never runs.
        wvpListenpositionCache =
          IntStream.range(0, listenpositionen.size())
            .boxed()
            .collect(Collectors.toMap(i -> i, listenpositionen::get, (a, b) -> b));
      }
      // An index beyond the filtered positions yields null, which callers treat as an empty row.
      return wvpListenpositionCache.get(index);
    }

    // Without a list, nothing is cached and the non-substitute positions are filtered again on
    // every call.
    final List<WvpListenposition> listenpositionen = daten.getListenpositionen().stream()
      .filter(listenposition -> !listenposition.getArt().isErsatz())
      .collect(Collectors.toList());
    // Out-of-range index gives null instead of an exception, e.g. index 5 with 5 positions.
    if (listenpositionen.size() <= index) {
      return null;
    }
    return listenpositionen.get(index);
  }

  @Override
  public void putEmptyEntityListMappings() {
    for (int index = 0; index < getAnzahlEntitiesProSeite(); ++index) {
      final String fieldNameIndex = String.valueOf(index + 1);
      final String fieldNamePostfix = StringUtils.leftPad(fieldNameIndex, 2, '0');
      putEmptyMappingsFuerEinenBewerber(fieldNamePostfix);
    }
  }

  @Override
  public int getAnzahlEntitiesProSeite() {
    return 20;
  }

  protected void createMappingsFuerEinenBewerber(final String fieldNamePostfix,
                                                 final Function<WvpAnwenderDaten, WvpListenposition> listenpositionFunction,
                                                 final Function<WvpAnwenderDaten, WvpBewerber> bewerberFunction,
                                                 final WvpBasisdaten wvpBasisdaten) {
    // The sequence field is empty when there is no position or the position has no number.
    put("sequence_" + fieldNamePostfix, daten -> {
      final WvpListenposition listenposition = listenpositionFunction.apply(daten);
      if (listenposition != null && listenposition.getPosition() != null) {
        return listenposition.getPosition().toString();
      }
      return "";
    });
    put("name_" + fieldNamePostfix,
      daten -> formatter.formatBewerberTitelNamenszusatzFamilienname(bewerberFunction.apply(daten)));

    put("initials_" + fieldNamePostfix,
      daten -> formatter
        .formatPersonVornamenVollstaendigMitRufnameUndGeschlecht(
          bewerberFunction.apply(daten).getPersonendatenTransient(), wvpBasisdaten));

    put("placeOfResidence_" + fieldNamePostfix,
      daten -> {
        final WvpAnschrift anschrift =
          bewerberFunction.apply(daten).getPersonendatenTransient().getAnschrift();
        // An empty place name gives an empty field before the country is checked.
        if (StringUtils.isEmpty(anschrift.getOrt())) {
          return "";
        }
        // A country other than the default one is appended as its two-letter ISO code in
        // parentheses, in the form "Place (XX)".
        if (anschrift.getStaatEntity() != null && !anschrift.getStaatEntity().isDefaultStaat()) {
          return String.format("%s (%s)", anschrift.getOrt(), anschrift.getStaatEntity().getIso3166Alpha2());
        }
        return anschrift.getOrt();
      });
  }

  protected void putEmptyMappingsFuerEinenBewerber(final String fieldNamePostfix) {
    putEmpty("sequence_" + fieldNamePostfix);
    putEmpty("name_" + fieldNamePostfix);
    putEmpty("initials_" + fieldNamePostfix);
    putEmpty("placeOfResidence_" + fieldNamePostfix);
  }

  /**
   * With a list, the count is the number of its position ids; without one it is the size of all
   * user-data positions, substitutes included, since no filter is applied here.
   */
  protected Integer getAnzahlListenpositionenFuerListe(final WvpAnwenderDaten anwenderDaten) {
    return Optional.ofNullable(wvpListe).map(WvpListe::getListenpositionenIds).map(List::size)
      .orElse(anwenderDaten.getListenpositionen().size());
  }
}
