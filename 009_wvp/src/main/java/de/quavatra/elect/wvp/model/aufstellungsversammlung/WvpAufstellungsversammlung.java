/*
 * Aggregates an assembly's record: list positions, lists, trusted persons, a minutes object, a
 * history of personal data and a capture mode that starts as null. Copying rebuilds the positions,
 * lists and trusted persons from copy-constructed elements and copies the minutes into the
 * existing minutes object; the history and capture mode are left as they are. The blank check
 * looks only at the minutes, positions and trusted persons. The getters hand out the live lists,
 * so callers can change them directly.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class WvpAufstellungsversammlung extends AbstractWvpEntity {

  private final List<WvpPersonendatenHistorie> personendatenHistorie = new ArrayList<>();
  private final List<WvpListenposition> listenpositionen = new ArrayList<>();
  private final List<WvpListe> listen = new ArrayList<>(1);
  private final List<WvpVertrauensperson> vertrauenspersonen = new ArrayList<>();
  /**
   * Starts non-null so copyFrom and the blank check can call into it without a null check.
   */
  private WvpNiederschrift niederschrift = new WvpNiederschrift();
  private WvpAufstellungsversammlungErfassungArt erfassungArt = null;


  public WvpAufstellungsversammlung() {
  }

  public WvpAufstellungsversammlung(WvpAufstellungsversammlung other) {
    this();

    copyFrom(other);
  }


  /**
   * Not blank once the minutes hold data or at least one list position or trusted person exists;
   * lists and history are not consulted.
   */
  public boolean isNotBlank(WvpAnwenderDaten anwenderDaten) {
    return getNiederschrift().isNotBlank()
      || !getListenpositionen().isEmpty()
      || !getVertrauenspersonen().isEmpty();
  }

  public boolean isBlank(WvpAnwenderDaten anwenderDaten) {
    return !isNotBlank(anwenderDaten);
  }


  /**
   * Each list is cleared before refilling, so existing entries are replaced rather than merged;
   * the minutes object itself is kept and updated in place.
   */
  public void copyFrom(WvpAufstellungsversammlung other) {
    getListenpositionen().clear();
    for (WvpListenposition otherListenposition : other.getListenpositionen()) {
      addListenposition(new WvpListenposition(otherListenposition));
    }
    getListen().clear();
    for (WvpListe otherListe : other.getListen()) {
      addListe(new WvpListe(otherListe));
    }
    getVertrauenspersonen().clear();
    for (WvpVertrauensperson otherVertrauensperson : other.getVertrauenspersonen()) {
      addVertrauensperson(new WvpVertrauensperson(otherVertrauensperson));
    }
    getNiederschrift().copyFrom(other.getNiederschrift());
  }

  public List<WvpPersonendatenHistorie> getPersonendatenHistorie() {
    return personendatenHistorie;
  }

  public void addPersonendatenHistorie(WvpPersonendatenHistorie personendatenHistorie) {
    this.personendatenHistorie.add(personendatenHistorie);
  }

  /**
   * Removes the first entry with a matching id; a null or unknown id leaves the history unchanged.
   */
  public void removePersonendatenHistorie(String personendatenId) {
    WvpPersonendatenHistorie personendatenHistorie = getPersonendatenHistorieById(personendatenId);
    if (personendatenHistorie == null) return;
    this.personendatenHistorie.remove(personendatenHistorie);
  }

  /**
   * Returns null for a null id or when no entry matches; the first match in list order wins.
   */
  public WvpPersonendatenHistorie getPersonendatenHistorieById(String personendatenId) {
    if (personendatenId == null) return null;
    return getPersonendatenHistorie().stream()
        .filter(p -> p.getId().equals(personendatenId))
        .findFirst()
        .orElse(null);
  }

  public List<WvpListenposition> getListenpositionen() {
    return listenpositionen;
  }

  public void addListenposition(WvpListenposition listenposition) {
    listenpositionen.add(listenposition);
  }

  /**
   * List.remove drops only the first entry equal to the argument; null is ignored.
   */
  public void removeListenposition(WvpListenposition listenposition) {
    if (listenposition == null) return;
    listenpositionen.remove(listenposition);
  }

  public List<WvpListe> getListen() {
    return listen;
  }

  /**
   * Null is ignored, so this method never adds null to the lists.
   */
  public void addListe(WvpListe liste) {
    if (liste == null) return;
    listen.add(liste);
  }

  public void removeListe(WvpListe liste) {
    if (liste == null) return;
    listen.remove(liste);
  }

  public List<WvpVertrauensperson> getVertrauenspersonen() {
    return vertrauenspersonen;
  }

  public void addVertrauensperson(WvpVertrauensperson vertrauensperson) {
    vertrauenspersonen.add(vertrauensperson);
  }

  public void removeVertrauensperson(WvpVertrauensperson vertrauensperson) {
    vertrauenspersonen.remove(vertrauensperson);
  }

  public WvpNiederschrift getNiederschrift() {
    return niederschrift;
  }

  public void setNiederschrift(WvpNiederschrift niederschrift) {
    this.niederschrift = niederschrift;
  }

  public WvpAufstellungsversammlungErfassungArt getErfassungArt() {
    return erfassungArt;
  }

  public void setErfassungArt(WvpAufstellungsversammlungErfassungArt erfassungArt) {
    this.erfassungArt = erfassungArt;
  }

  /**
   * Concatenates the assigned areas of all lists in list order, then drops duplicates by equals,
   * keeping first occurrences; with no lists the result is empty. Example: lists with areas [A, B]
   * and [B, C] give [A, B, C].
   */
  public List<WvpGebiet> bestimmeZugeordneteGebiete() {
    return getListen().stream()
        .map(WvpListe::getZugeordneteGebiete)
        .reduce((gebiete1, gebiete2) ->  {
          // A new list is built at each step, so the lists returned by the lists are not modified.
          List<WvpGebiet> mergedList = new ArrayList<>(gebiete1);
          mergedList.addAll(gebiete2);
          return mergedList;
        })
        .orElse(Collections.emptyList())
        .stream()
        .distinct()
        .collect(Collectors.toList());
  }
}
