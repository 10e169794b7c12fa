/*
 * Binds the shared Bewerber logic of AbstractBewerberDAO to the Aufstellungsversammlung held in
 * the user data. Every list position it reads, adds or removes goes through
 * getAnwenderDaten().getAufstellungsversammlung(), and lookups use the Aufstellungsversammlung
 * variants of WvpAnwenderDatenUtil. It can copy data into the Wahlvorschlag in two ways: all list
 * positions and Vertrauenspersonen through inherited helpers, or only the elected Bewerber and
 * Ersatzbewerber, each placed on the first regular or first Ersatz position of the Wahlvorschlag.
 * The isUebernahme...UeberschreibtDaten checks report whether such a copy would meet data already
 * present in the Wahlvorschlag.
 */
package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Spezifische Implementierung für die Aufstellungsversammlung.
 */
public class AufstellungsversammlungBewerberDAO extends AbstractBewerberDAO {

  @Override
  public List<WvpBewerber> findBewerberInKontext() {
    return WvpAnwenderDatenUtil.findBewerberInAufstellungsversammlung(getAnwenderDaten());
  }

  @Override
  protected WvpWarnungKontextArt getBewerberWarnungKontextArt() {
    return WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER;
  }

  /**
   * Collections.emptyList is immutable, so anything inherited that tries to add to this result
   * fails instead of creating Listen here.
   */
  @Override
  protected List<WvpListe> getListen() {
    // Keine Listen in der Aufstellungsversammlung
    return Collections.emptyList();
  }

  @Override
  protected List<WvpListenposition> getListenpositionen() {
    return getAnwenderDaten().getAufstellungsversammlung().getListenpositionen();
  }

  @Override
  protected void addListenpositionToAnwenderDaten(WvpListenposition listenposition) {
    getAnwenderDaten().getAufstellungsversammlung().addListenposition(listenposition);
  }

  @Override
  protected void removeListenpositionFromAnwenderDaten(WvpListenposition listenposition) {
    getAnwenderDaten().getAufstellungsversammlung().removeListenposition(listenposition);
  }

  @Override
  public List<WvpListenposition> findListenpositionenByBewerberIdOrErsatzbewerberId(
          final String wvpBewerberId) {
    return WvpAnwenderDatenUtil
        .findAufstellungsversammlungListenpositionenByBewerberIdOrErsatzbewerberId(
                getAnwenderDaten(), wvpBewerberId);
  }

  @Override
  public List<WvpListenposition> findListenpositionenByBewerberId(final String wvpBewerberId) {
    return WvpAnwenderDatenUtil.findAufstellungsversammlungListenpositionenByBewerberId(
            getAnwenderDaten(), wvpBewerberId);
  }

  @Override
  public List<WvpListenposition> findListenpositionenByErsatzbewerberId(final String wvpBewerberId) {
    return WvpAnwenderDatenUtil
        .findAufstellungsversammlungListenpositionenByErsatzbewerberId(getAnwenderDaten(),
                wvpBewerberId);
  }

  /**
   * Returns true so that shared code can tell this context apart from BewerberDAO, which returns
   * false.
   */
  @Override
  protected boolean isAufstellungsversammlung() {
    return true;
  }

  /**
   * This DAO's own positions are those of the Aufstellungsversammlung, while the argument here is
   * the Wahlvorschlag's position list; BewerberDAO passes the two the other way round.
   */
  public void uebernehmeBewerberInWahlvorschlag() {
    uebernehmeListenpositionen(getAnwenderDaten().getListenpositionen());
  }

  /**
   * True as soon as the Wahlvorschlag holds at least one Bewerber, no matter which Bewerber a copy
   * would bring.
   */
  public boolean isUebernahmeBewerberInWahlvorschlagUeberschreibtDaten() {
    return !WvpAnwenderDatenUtil.findBewerberInWahlvorschlag(getAnwenderDaten()).isEmpty();
  }

  /**
   * The Aufstellungsversammlung's Vertrauenspersonen go first and the Wahlvorschlag's second;
   * BewerberDAO swaps this order, so the order of the arguments sets the direction of the copy.
   */
  public void uebernehmeVertrauenspersonenInWahlvorschlag() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    uebernehmeVertrauenspersonen(
            anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen(),
            anwenderDaten.getVertrauenspersonen());
  }

  public boolean isUebernahmeVertrauenspersonenInWahlvorschlagUeberschreibtDaten() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    return isUebernahmeVertrauenspersonenUeberschreibtDaten(
            anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen(),
            anwenderDaten.getVertrauenspersonen());
  }

  /**
   * Bewerber and Ersatzbewerber are handled independently. If neither is found, nothing changes
   * and no position is created in the Wahlvorschlag.
   */
  public void uebernehmeGewaehlteDerAufstellungsversammlungInWahlvorschlag() {
    WvpBewerber bewerberGewaehlt = getGewaehltenOderEinzigenBewerber();
    if (Objects.nonNull(bewerberGewaehlt)) {
      // Setzen des gewählten Bewerbers auf der ersten Position des Wahlvorschlags
      WvpListenposition listenpositionWahlvorschlag = findOrCreateErsteListenpositionWahlvorschlag();
      // A position that already holds the same id keeps it; only a different Bewerber is removed
      // before the new id is set.
      if (listenpositionWahlvorschlag.isBewerberErfasst() && !bewerberGewaehlt.getId()
          .equals(listenpositionWahlvorschlag.getBewerberId())) {
        // Löschen des bisherigen Bewerbers
        entferneBewerberVonListenposition(listenpositionWahlvorschlag, true);
      }
      listenpositionWahlvorschlag.setBewerberId(bewerberGewaehlt.getId());
    }
    WvpBewerber ersatzbewerberGewaehlt = getGewaehltenOderEinzigenErsatzbewerber();
    if (Objects.nonNull(ersatzbewerberGewaehlt)) {
      // Setzen des gewählten Ersatzbewerbers auf der ersten Ersatzposition des Wahlvorschlags
      WvpListenposition ersatzpositionWahlvorschlag = findOrCreateErsteErsatzpositionWahlvorschlag();
      if (ersatzpositionWahlvorschlag.isBewerberErfasst() && !ersatzbewerberGewaehlt.getId()
          .equals(ersatzpositionWahlvorschlag.getBewerberId())) {
        // Löschen des bisherigen Ersatzbewerbers
        entferneBewerberVonListenposition(ersatzpositionWahlvorschlag, true);
      }
      ersatzpositionWahlvorschlag.setBewerberId(ersatzbewerberGewaehlt.getId());
    }
  }

  /**
   * Gibt den mit {@code gewählt=true} gesetzten {@link WvpBewerber} zurück.<br>
   * Falls keiner vorhanden ist und ausschließlich ein Bewerber auf einer festen Listenposition
   * erfasst ist, dann wird dieser zurückgegeben.
   *
   * @return {@link WvpBewerber}
   */
  public WvpBewerber getGewaehltenOderEinzigenBewerber() {
    // Result is null when nobody is marked as elected and the number of filled regular positions
    // is not exactly one.
    WvpBewerber bewerberGewaehlt = WvpAnwenderDatenUtil
        .getAufstellungsversammlungBewerberGewaehlt(getAnwenderDaten());
    if (bewerberGewaehlt == null) {
      // Example: regular position with B1, empty regular position, Ersatz position with E1; the
      // filter keeps only the B1 position, so B1 is returned. With two filled regular positions,
      // the result stays null.
      List<WvpListenposition> erfassteBewerberpositionen = getListenpositionen().stream().filter(
              listenposition -> !listenposition.getArt().isErsatz() && listenposition
                      .isBewerberErfasst()).collect(
                      Collectors.toList());
      if (erfassteBewerberpositionen.size() == 1) {
        bewerberGewaehlt = findBewerberById(erfassteBewerberpositionen.get(0).getBewerberId());
      }
    }
    return bewerberGewaehlt;
  }

  /**
   * Gibt den mit {@code gewählt=true} gesetzten Ersatzbewerber zurück.<br>
   * Falls keiner vorhanden ist und ausschließlich ein Bewerber auf einer festen Ersatzposition
   * erfasst ist, dann wird dieser zurückgegeben.
   *
   * @return {@link WvpBewerber}
   */
  public WvpBewerber getGewaehltenOderEinzigenErsatzbewerber() {
    WvpBewerber ersatzbewerberGewaehlt = WvpAnwenderDatenUtil
        .getAufstellungsversammlungErsatzbewerberGewaehlt(getAnwenderDaten());
    if (ersatzbewerberGewaehlt == null) {
      // Mirror of the Bewerber case, but only filled Ersatz positions count, so a single filled
      // regular position never makes a Bewerber the Ersatzbewerber.
      List<WvpListenposition> erfassteErsatzpositionen = getListenpositionen().stream()
          .filter(listenposition -> listenposition.getArt().isErsatz()
                  && listenposition.isBewerberErfasst()).collect(Collectors.toList());
      if (erfassteErsatzpositionen.size() == 1) {
        ersatzbewerberGewaehlt = findBewerberById(erfassteErsatzpositionen.get(0).getBewerberId());
      }
    }
    return ersatzbewerberGewaehlt;
  }

  /**
   * Gibt die erste nicht-Ersatz-{@link WvpListenposition} des Wahlvorschlags zurück.<br>
   * Falls keine vorhanden ist, dann wird eine neue erzeugt.
   *
   * @return {@link WvpListenposition}
   */
  private WvpListenposition findOrCreateErsteListenpositionWahlvorschlag() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    // Takes the first non-Ersatz position in list order, not by any position number.
    Optional<WvpListenposition> ersteListenpositionOptional = anwenderDaten.getListenpositionen()
        .stream().filter(listenposition -> !listenposition.getArt().isErsatz()).findFirst();
    final WvpListenposition ersteListenpositionWahlvorschlag;
    if (ersteListenpositionOptional.isPresent()) {
      ersteListenpositionWahlvorschlag = ersteListenpositionOptional.get();
    } else {
      // The new position is added to the Wahlvorschlag, so a repeated call finds it instead of
      // creating another one.
      ersteListenpositionWahlvorschlag = new WvpListenposition(null, null, 1L);
      anwenderDaten.addListenposition(ersteListenpositionWahlvorschlag);
    }
    return ersteListenpositionWahlvorschlag;
  }

  /**
   * Gibt die erste Ersatz-{@link WvpListenposition} des Wahlvorschlags zurück.<br>
   * Falls keine vorhanden ist, dann wird eine neue erzeugt.
   *
   * @return {@link WvpListenposition}
   */
  private WvpListenposition findOrCreateErsteErsatzpositionWahlvorschlag() {
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    Optional<WvpListenposition> ersteListenpositionOptional = anwenderDaten.getListenpositionen()
        .stream().filter(listenposition -> listenposition.getArt().isErsatz()).findFirst();
    final WvpListenposition ersteErsatzpositionWahlvorschlag;
    if (ersteListenpositionOptional.isPresent()) {
      ersteErsatzpositionWahlvorschlag = ersteListenpositionOptional.get();
    } else {
      // The size is read before the add: with 3 positions present, the new Ersatz position gets 4
      // as its third argument.
      ersteErsatzpositionWahlvorschlag = new WvpListenposition(null, null,
              anwenderDaten.getListenpositionen().size() + 1L);
      // Without the ERSATZ kind, the isErsatz filter would not find this position again, and the
      // next call would create yet another one.
      ersteErsatzpositionWahlvorschlag.setArt(WvpListenpositionArt.ERSATZ);
      anwenderDaten.addListenposition(ersteErsatzpositionWahlvorschlag);
    }
    return ersteErsatzpositionWahlvorschlag;
  }

  @Override
  protected long getAnzahlFesteBewerberpositionen() {
    // Triples the superclass count, so for example 2 becomes 6; the Ersatz count below is scaled
    // the same way.
    return super.getAnzahlFesteBewerberpositionen() * 3;
  }

  @Override
  protected long getAnzahlFesteErsatzpositionen() {
    return super.getAnzahlFesteErsatzpositionen() * 3;
  }

  @Override
  public boolean isBewerberMitPersonendatenIdVorhanden(String personendatenId) {
    return WvpAnwenderDatenUtil
        .isBewerberInAufstellungsversammlungMitPersonendatenIdVorhanden(getAnwenderDaten(),
                personendatenId);
  }
}
