/*
 * Builds the row sets for the Abstimmungsergebnisse tables of a Niederschrift: a table of list
 * positions, a table of Ersatz positions, and Stichwahl tables built from a Mehrheitswahl. The
 * list and Ersatz builders walk the list positions from AufstellungsversammlungBewerberDAO, skip
 * positions whose Bewerber cannot be found, and load each Bewerber's personal data from the given
 * AnwenderDaten. For a Direktwahlvorschlag they append the Mehrheitswahl rows after the Bewerber
 * rows. The Stichwahl builders take the tables built by createEntries and createErsatzEntries and
 * offer their non-blank Bewerber as suggestions, so those tables must be built first.
 */
package de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisTableEntry;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisseTableEntries;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahlBewerberMitStimmen;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Row keys belong to a single table and start at 0 in each one, so the same key can occur in the
 * normal, Ersatz and Stichwahl tables.
 */
public class AbstimmungsergebnisseTableEntriesCreator implements Serializable {

  public static final String STICHWAHL_BEWERBER_PREFIX = "Stichwahl Bewerber ";

  @Inject
  private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

  @Inject
  private transient WahlDAO wahlDAO;

  public AbstimmungsergebnisseTableEntries createEntries(WvpAnwenderDaten anwenderDaten,
      WvpNiederschrift niederschrift) {
    var entries = new AbstimmungsergebnisseTableEntries(isWahlMitErsatzbewerbern(),
        isWahlMitNennungen());
    // rowKey grows only when a row is added, so skipped positions leave no gaps, and its final
    // value is the next free key for the Mehrheitswahl rows. For example, with three positions
    // where the second has no Bewerber, the rows get keys 0 and 1 and addMehrheitswahl receives 2.
    long rowKey = 0L;
    var ersatzpositionGefunden = false;

    for (var listenposition : aufstellungsversammlungBewerberDAO.findAllListenpositionen()) {
      var bewerber = aufstellungsversammlungBewerberDAO.findBewerberById(
          listenposition.getBewerberId());
      if (Objects.nonNull(bewerber)) {
        bewerber.findAndSetPersonendatenTransient(anwenderDaten, true);

        var rowStyleClass = "";
        // Only the first Ersatz position in DAO order gets the top-border style, which marks where
        // the Ersatz positions begin; later rows get an empty style class.
        if (listenposition.getArt().isErsatz() && !ersatzpositionGefunden) {
          rowStyleClass = "elect-datatable-row-border-top";
          ersatzpositionGefunden = true;
        }

        // Ersatzbewerber eines Direktwahlvorschlags werden in createErsatzEntries erfasst
        if (isDirektwahlvorschlag() && listenposition.getArt().isErsatz()) {
          continue;
        }

        entries.add(new AbstimmungsergebnisTableEntry(rowKey++, listenposition, bewerber,
            rowStyleClass));
      }
    }

    // The count is taken before the Mehrheitswahl rows are added, so it covers Bewerber rows only.
    int anzahlBewerberEntries = entries.size();
    if (isDirektwahlvorschlag()) {
      entries.addMehrheitswahl(niederschrift.getMehrheitswahlBewerber(), rowKey,
          isEntriesNeinStimmenRendered(anzahlBewerberEntries));
    }

    return entries;
  }

  /**
   * This is a hook that returns false here; a subclass can override it to decide from the number
   * of Bewerber rows whether Nein-Stimmen are shown.
   */
  protected boolean isEntriesNeinStimmenRendered(int anzahlBewerberEntries) {
    return false;
  }

  /**
   * If the Wahl is not a Direktwahlvorschlag, this returns an empty table that still carries the
   * Ersatz and Nennungen flags. Otherwise it collects only the Ersatz positions, with keys counted
   * from 0, and appends the Mehrheitswahl for the Ersatzbewerber.
   */
  public AbstimmungsergebnisseTableEntries createErsatzEntries(WvpAnwenderDaten anwenderDaten,
      WvpNiederschrift niederschrift) {
    var ersatzEntries = new AbstimmungsergebnisseTableEntries(isWahlMitErsatzbewerbern(),
        isWahlMitNennungen());

    if (isDirektwahlvorschlag()) {
      long rowKey = 0L;
      int anzahlErsatzbewerberEntries = 0;
      for (var listenposition : aufstellungsversammlungBewerberDAO.findAllListenpositionen()) {
        var bewerber = aufstellungsversammlungBewerberDAO.findBewerberById(
            listenposition.getBewerberId());
        if (Objects.nonNull(bewerber) && listenposition.getArt().isErsatz()) {
          bewerber.findAndSetPersonendatenTransient(anwenderDaten, true);
          ersatzEntries.add(
              new AbstimmungsergebnisTableEntry(rowKey++, listenposition, bewerber, ""));
          anzahlErsatzbewerberEntries++;
        }
      }
      ersatzEntries.addMehrheitswahl(niederschrift.getMehrheitswahlErsatzbewerber(), rowKey,
          isEntriesNeinStimmenRendered(anzahlErsatzbewerberEntries));
    }

    return ersatzEntries;
  }

  /**
   * The entries argument should be the table from createEntries, because its non-blank Bewerber
   * become the suggestions of the Stichwahl table.
   */
  public AbstimmungsergebnisseTableEntries createStichwahlBewerberEntries(
      WvpNiederschrift niederschrift, AbstimmungsergebnisseTableEntries entries, boolean readonly) {
    return createStichwahlEntries(niederschrift.getStichwahlBewerber(),
        getVorgeschlageneBewerber(entries), readonly);
  }

  public AbstimmungsergebnisseTableEntries createStichwahlErsatzbewerberEntries(
      WvpNiederschrift niederschrift, AbstimmungsergebnisseTableEntries ersatzEntries,
      boolean readonly) {
    return createStichwahlEntries(niederschrift.getStichwahlErsatzbewerber(),
        getVorgeschlageneErsatzbewerber(ersatzEntries), readonly);
  }

  /**
   * The label key uses the 1-based position while the row key stays 0-based. For example, two
   * Bewerber give "Stichwahl Bewerber 1" at key 0 and "Stichwahl Bewerber 2" at key 1, and the
   * Mehrheitswahl is added at key 2 without Nein-Stimmen.
   */
  private AbstimmungsergebnisseTableEntries createStichwahlEntries(
      WvpMehrheitswahl mehrheitswahl, List<WvpBewerber> vorgeschlageneBewerber,
      boolean readonly) {
    var stichwahlEntries = new AbstimmungsergebnisseTableEntries(isWahlMitErsatzbewerbern(),
        isWahlMitNennungen());
    long rowKey = 0L;
    var bewerberMitStimmen = getStichwahlBewerberMitStimmen(mehrheitswahl);

    for (var bewerberMitStimman : bewerberMitStimmen) {
      String labelMsgKey = STICHWAHL_BEWERBER_PREFIX + (rowKey + 1);
      stichwahlEntries.add(
          new AbstimmungsergebnisTableEntry(rowKey++, bewerberMitStimman.getBewerber(), labelMsgKey,
              bewerberMitStimman.getStimmen(), "", readonly));
    }
    stichwahlEntries.addMehrheitswahl(mehrheitswahl, rowKey, false);
    stichwahlEntries.setBewerberVorschlaege(vorgeschlageneBewerber);

    return stichwahlEntries;
  }

  /**
   * This is a hook that passes the list through unchanged; subclasses can override it to filter or
   * reorder the Stichwahl Bewerber.
   */
  protected List<WvpMehrheitswahlBewerberMitStimmen> getStichwahlBewerberMitStimmen(
      WvpMehrheitswahl mehrheitswahl) {
    return mehrheitswahl.getBewerberMitStimmen();
  }

  /**
   * Returns the non-blank Bewerber of the given entries.
   *
   * @return a not null, but maybe empty list of Bewerber
   */
  public List<WvpBewerber> getVorgeschlageneBewerber(AbstimmungsergebnisseTableEntries entries) {
    // The blank check uses the AnwenderDaten from the DAO, not the AnwenderDaten that were passed
    // when the table was built.
    return entries.get().stream()
        .filter(entry -> Objects.nonNull(entry.getBewerber()) && entry.getBewerber()
            .isNotBlank(getAnwenderDaten(), true))
        .map(AbstimmungsergebnisTableEntry::getBewerber).collect(Collectors.toList());
  }

  public List<WvpBewerber> getVorgeschlageneErsatzbewerber(
      AbstimmungsergebnisseTableEntries ersatzEntries) {
    return ersatzEntries.get().stream()
        .filter(entry -> Objects.nonNull(entry.getBewerber()) && entry.getBewerber()
            .isNotBlank(getAnwenderDaten(), true))
        .map(AbstimmungsergebnisTableEntry::getBewerber).collect(Collectors.toList());
  }

  private WvpAnwenderDaten getAnwenderDaten() {
    return aufstellungsversammlungBewerberDAO.getAnwenderDaten();
  }

  private boolean isWahlMitErsatzbewerbern() {
    return wahlDAO.isMitErsatzbewerbern();
  }

  /**
   * If no Wahl exists, the result is false.
   */
  private boolean isWahlMitNennungen() {
    return Optional.ofNullable(wahlDAO.getWahl()).map(WvpWahl::isWahlMitMehrfachnennungen)
        .orElse(false);
  }

  private boolean isDirektwahlvorschlag() {
    return wahlDAO.isDirektwahlvorschlag();
  }
}
