/*
 * Binds AbstractBewerberDAO to the Wahlvorschlag: Listen and list positions come straight from the
 * user data, and lookups use the Wahlvorschlag variants of WvpAnwenderDatenUtil. Removing a
 * position also strips its id from the Liste that holds it. Besides methods that mirror
 * AufstellungsversammlungBewerberDAO for copying list positions and Vertrauenspersonen into the
 * Aufstellungsversammlung, it can copy the Bewerber of each filled Wahlvorschlag position onto a
 * matching or newly created position there.
 */
package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * Spezifische Implementierung für den Wahlvorschlag.
 */
public class BewerberDAO extends AbstractBewerberDAO {

  @Override
  public List<WvpBewerber> findBewerberInKontext() {
    return WvpAnwenderDatenUtil.findBewerberInWahlvorschlag(getAnwenderDaten());
  }

  @Override
  protected WvpWarnungKontextArt getBewerberWarnungKontextArt() {
    return WvpWarnungKontextArt.BEWERBER;
  }

  @Override
  protected List<WvpListe> getListen() {
    return getAnwenderDaten().getListen();
  }

  @Override
  protected List<WvpListenposition> getListenpositionen() {
    return getAnwenderDaten().getListenpositionen();
  }

  @Override
  protected void addListenpositionToAnwenderDaten(final WvpListenposition listenposition) {
    getAnwenderDaten().addListenposition(listenposition);
  }

  @Override
  protected void removeListenpositionFromAnwenderDaten(final WvpListenposition listenposition) {
    // A null position is ignored and nothing is removed.
    if (listenposition == null) {
      return;
    }
    String listenpositionId = listenposition.getId();
    // The Liste is looked up by the position id and cleaned first, so no Liste keeps the id of a
    // position that is gone.
    WvpListe listeContainingListenpositionId = WvpAnwenderDatenUtil
        .findListeContainingListenpositionId(getListen(), listenpositionId);
    if (listeContainingListenpositionId != null) {
      listeContainingListenpositionId.removeListenpositionId(listenpositionId);
    }
    getAnwenderDaten().removeListenposition(listenposition);
  }

  @Override
  public List<WvpListenposition> findListenpositionenByBewerberIdOrErsatzbewerberId(
          final String wvpBewerberId) {
    return WvpAnwenderDatenUtil
        .findListenpositionenByBewerberIdOrErsatzbewerberId(getAnwenderDaten(), wvpBewerberId);
  }

  @Override
  public List<WvpListenposition> findListenpositionenByBewerberId(final String wvpBewerberId) {
    return WvpAnwenderDatenUtil.findListenpositionenByBewerberId(getAnwenderDaten(),
            wvpBewerberId);
  }

  @Override
  public List<WvpListenposition> findListenpositionenByErsatzbewerberId(
          final String wvpBewerberId) {
    return WvpAnwenderDatenUtil
        .findListenpositionenByErsatzbewerberId(getAnwenderDaten(), wvpBewerberId);
  }

  @Override
  protected boolean isAufstellungsversammlung() {
    // Returns false, so shared code treats this DAO as the Wahlvorschlag context.
    return false;
  }

  @Override
  public boolean isBewerberMitPersonendatenIdVorhanden(final String personendatenId) {
    return WvpAnwenderDatenUtil
        .isBewerberInWahlvorschlagMitPersonendatenIdVorhanden(getAnwenderDaten(), personendatenId);
  }

  /**
   * The argument is the Aufstellungsversammlung's position list, while this DAO's own positions
   * are those of the Wahlvorschlag.
   */
  public void uebernehmeBewerberInAufstellungsversammlung() {
    uebernehmeListenpositionen(getAnwenderDaten().getAufstellungsversammlung().getListenpositionen());
  }

  public boolean isUebernahmeBewerberInAufstellungsversammlungUeberschreibtDaten() {
    // True as soon as the Aufstellungsversammlung holds at least one Bewerber.
    return !WvpAnwenderDatenUtil.findBewerberInAufstellungsversammlung(getAnwenderDaten()).isEmpty();
  }

  public void uebernehmeVertrauenspersonenInAufstellungsversammlung() {
    final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    // The Wahlvorschlag's Vertrauenspersonen go first here, which is the reverse of the order used
    // in AufstellungsversammlungBewerberDAO.
    uebernehmeVertrauenspersonen(anwenderDaten.getVertrauenspersonen(),
            anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen());
  }

  public boolean isUebernahmeVertrauenspersonenInAufstellungsversammlungUeberschreibtDaten() {
    final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    return isUebernahmeVertrauenspersonenUeberschreibtDaten(anwenderDaten.getVertrauenspersonen(),
            anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen());
  }

  /**
   * Übernimmt die erfassten Bewerber aller Listenpositionen im <em>Wahlvorschlag</em> in die
   * passende Listenposition der <em>Aufstellungsversammlung</em>.<br>
   * Ist dort bereits ein anderer Bewerber erfasst, wird dieser zuvor entfernt.
   */
  public void uebernehmeBewerberFesterPositionenInAufstellungsversammlung() {
    // Each source position is handled on its own. Example: the Wahlvorschlag holds B1 and B2, and
    // the Aufstellungsversammlung has one position with B1; that position is reused for B1, and a
    // new position is appended for B2.
    final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    for (WvpListenposition listenpositionQuelle : anwenderDaten.getListenpositionen()) {
      String bewerberIdInQuelle = listenpositionQuelle.getBewerberId();
      // Positions whose Bewerber id is null, empty or whitespace are skipped, so empty source
      // positions never create target positions.
      if (StringUtils.isNotBlank(bewerberIdInQuelle)) {
        WvpListenposition listenpositionInZiel = findOrCreateListenpositionAufstellungsversammlung(
                listenpositionQuelle);
        // A matched target can hold a different Bewerber with the same Personendaten; that
        // Bewerber is removed and replaced by the source id.
        if (listenpositionInZiel.isBewerberErfasst()
                && !bewerberIdInQuelle.equals(listenpositionInZiel.getBewerberId())) {
          // Löschen des bisherigen Bewerbers
          entferneBewerberVonListenposition(listenpositionInZiel, true);
        }
        listenpositionInZiel.setBewerberId(bewerberIdInQuelle);
      }
    }
  }

  /**
   * Gibt die {@link WvpListenposition} zurück, in welche der Bewerber von
   * {@code listenpositionQuelle} übertragen wird.<br>
   * Das ist die erste {@link WvpListenposition} in der Aufstellungsversammlung, auf der derselbe
   * Bewerber oder ein Bewerber mit denselben Personendaten erfasst ist.<br>
   * Falls keine solche {@link WvpListenposition} vorhanden ist, wird eine neue erzeugt.
   *
   * @param listenpositionQuelle {@link WvpListenposition}
   * @return {@link WvpListenposition} in der Aufstellungsversammlung
   */
  private WvpListenposition findOrCreateListenpositionAufstellungsversammlung(
          final WvpListenposition listenpositionQuelle) {
    final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    final Optional<WvpListenposition> listenpositionOptional =
            anwenderDaten.getAufstellungsversammlung().getListenpositionen().stream().filter(
                    listenpositionZiel -> {
                      // The caller skips blank ids, so in that path this id is never null.
                      String bewerberId = listenpositionQuelle.getBewerberId();
                      if (bewerberId != null) {
                        if (bewerberId.equals(listenpositionZiel.getBewerberId())) {
                          return true;
                        } else {
                          // A target counts as a match when both ids resolve to Bewerber that
                          // share a Personendaten id, even if the Bewerber ids differ.
                          WvpBewerber bewerberQuelle = WvpAnwenderDatenUtil
                                  .findBewerberById(anwenderDaten, bewerberId);
                          WvpBewerber bewerberZiel = WvpAnwenderDatenUtil
                                  .findBewerberById(anwenderDaten,
                                          listenpositionZiel.getBewerberId());
                          return bewerberQuelle != null && bewerberZiel != null
                                  && bewerberQuelle.getPersonendatenId()
                                  .equals(bewerberZiel.getPersonendatenId());
                        }
                      }
                      return false;
                    }).findFirst();
    final WvpListenposition listenposition;
    if (listenpositionOptional.isPresent()) {
      listenposition = listenpositionOptional.get();
    } else {
      // The new position is created with only null arguments and appended to the end of the
      // Aufstellungsversammlung's positions.
      listenposition = new WvpListenposition(null, null, null);
      anwenderDaten.getAufstellungsversammlung().addListenposition(listenposition);
    }
    return listenposition;
  }
}
