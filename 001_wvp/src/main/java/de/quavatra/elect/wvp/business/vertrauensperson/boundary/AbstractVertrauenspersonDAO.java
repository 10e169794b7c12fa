/*
 * Base data-access logic for Vertrauenspersonen held in the user data, which is fetched from
 * AnwenderDatenDAO on every call. Subclasses supply the actual list, the Aufstellungsversammlung
 * flag, and hooks for adding, removing, warning contexts, lists and list positions. The base class
 * runs every lookup through WvpAnwenderDatenUtil against that list. Persisting replaces or appends
 * an entry and then persists its person data. Deleting first clears list references and warnings,
 * then removes the entry.
 */
package de.quavatra.elect.wvp.business.vertrauensperson.boundary;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractVertrauenspersonDAO implements Serializable {

  /**
   * Injected collaborators are transient, so they are skipped when this Serializable DAO is
   * serialized.
   */
  @Inject
  private transient AnwenderDatenDAO anwenderDatenDAO;

  @Inject
  private transient PersonendatenDAO personendatenDAO;

  @Inject
  private transient WarnungDAO warnungDAO;


  public WvpAnwenderDaten getAnwenderDaten() {
    return anwenderDatenDAO.getAnwenderDaten();
  }

  public List<WvpVertrauensperson> findAllVertrauenspersonen() {
    return getVertrauenspersonen();
  }

  public WvpVertrauensperson findVertrauensperson() {
    return WvpAnwenderDatenUtil.findVertrauensperson(getVertrauenspersonen());
  }

  public List<WvpVertrauensperson> findStellvertretendeVertrauenspersonen() {
    return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(getVertrauenspersonen());
  }

  public List<WvpVertrauensperson> findErsatzVertrauenspersonen() {
    return WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(getVertrauenspersonen());
  }

  public List<WvpVertrauensperson> findErsatzStellvertretendeVertrauenspersonen() {
    return WvpAnwenderDatenUtil.findErsatzStellvertretendeVertrauenspersonen(getVertrauenspersonen());
  }

  /**
   * Must return the live list stored in the user data, because persist edits it in place through
   * replaceAll.
   */
  protected abstract List<WvpVertrauensperson> getVertrauenspersonen();

  public WvpVertrauensperson findVertrauenspersonById(String id) {
    return WvpAnwenderDatenUtil.findVertrauenspersonById(getVertrauenspersonen(), id);
  }

  public void persist(WvpVertrauensperson vertrauensperson) {
    if (vertrauensperson == null) {
      return;
    }

    // Vorhandene Vertrauensperson mit gleicher Id ersetzen, sonst neu hinzufügen
    WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
    // The match is made by id only, so the entry found may be a different object from the
    // argument.
    WvpVertrauensperson vertrauenspersonAttached = findVertrauenspersonById(vertrauensperson.getId());
    if (vertrauenspersonAttached == null) {
      addVertrauenspersonToAnwenderDaten(vertrauensperson);
    } else {
      // Replaces every element equal to the attached entry with the passed object, in place, so it
      // keeps its position in the stored list.
      getVertrauenspersonen()
              .replaceAll(vertrauenspersonInAnwenderDaten ->
                      vertrauenspersonAttached.equals(vertrauenspersonInAnwenderDaten)
                              ? vertrauensperson
                              : vertrauenspersonInAnwenderDaten);
    }

    // Person data are persisted in both branches, built from the user data and the subclass's
    // Aufstellungsversammlung flag.
    personendatenDAO.persist(vertrauensperson.getPersonendaten(anwenderDaten, isAufstellungsversammlung()));
  }

  protected abstract void addVertrauenspersonToAnwenderDaten(WvpVertrauensperson vertrauensperson);

  /** @return true, wenn die Vertrauensperson in der Aufstellungsversammlung verwendet wird */
  protected abstract boolean isAufstellungsversammlung();

  public void deleteVertrauensperson(WvpVertrauensperson vertrauensperson) {
    if (vertrauensperson == null) {
      return;
    }

    // Kept as a set, so a context collected twice is passed to the warning removal only once.
    Set<WvpWarnungKontext> warnungKontexteZuEntfernen = new HashSet<>();

    // Kontext der Vertrauensperson
    WvpWarnungKontext warnungKontextAllgemein = getWarnungKontextFuer(vertrauensperson);
    warnungKontexteZuEntfernen.add(warnungKontextAllgemein);

    // Listen Kontexte
    getListen()
            .forEach(liste -> {
              // A list context (same kind, null second argument, list id) is collected only for
              // lists that actually held the id. For example, if the id is removed from two of
              // three lists, two contexts are added.
              if (liste.removeVertrauenspersonId(vertrauensperson.getId())) {
                warnungKontexteZuEntfernen.add(new WvpWarnungKontext(warnungKontextAllgemein.getKontextArt(), null, liste.getId()));
              }
            });

    // Bei individuellen Vertrauenspersonen die Referenz aus den Listenpositionen entfernen
    if (vertrauensperson.getVertrauenspersonArt().isIndividuell()) {
      getListenpositionen()
              .forEach(listenposition -> listenposition.getVertrauenspersonenIds().remove(vertrauensperson.getId()));
    }

    // Alle Warnungen zu den ermittelten Kontexten löschen
    warnungDAO.removeWarnungenFuerKontexte(warnungKontexteZuEntfernen);

    // Die Vertrauensperson entfernen
    removeVertrauenspersonFromAnwenderDaten(vertrauensperson);
  }

  /**
   * The returned context's kind is reused for the per-list contexts built in
   * deleteVertrauensperson.
   */
  protected abstract WvpWarnungKontext getWarnungKontextFuer(WvpVertrauensperson vertrauensperson);

  protected abstract List<WvpListe> getListen();

  protected abstract List<WvpListenposition> getListenpositionen();

  protected abstract void removeVertrauenspersonFromAnwenderDaten(WvpVertrauensperson vertrauensperson);

  public boolean isVertrauenspersonMitPersonendatenIdVorhanden(String personendatenId) {
    return WvpAnwenderDatenUtil. isVertrauenspersonMitPersonendatenIdVorhanden(getVertrauenspersonen(), personendatenId);
  }

  public List<WvpVertrauensperson> findVertrauenspersonenByPersonendatenId(String personendatenId) {
    return WvpAnwenderDatenUtil.findVertrauenspersonenByPersonendatenId(getVertrauenspersonen(), personendatenId);
  }

  public void entferneVertrauenspersonenByPersonendatenId(String personendatenId) {
    // A null id returns without any lookup or deletion.
    if (personendatenId == null) {
      return;
    }

    List<WvpVertrauensperson> vertrauenspersonenZuLoeschen =
            findVertrauenspersonenByPersonendatenId(personendatenId);
    // Walks the found list by index from the last element to the first, deleting each entry
    // together with its references and warnings.
    for (int i = vertrauenspersonenZuLoeschen.size() - 1; i >= 0; i--) {
      deleteVertrauensperson(vertrauenspersonenZuLoeschen.get(i));
    }
  }
}
