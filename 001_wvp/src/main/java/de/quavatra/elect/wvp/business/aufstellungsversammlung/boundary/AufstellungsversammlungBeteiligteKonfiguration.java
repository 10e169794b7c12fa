/*
 * Fixed switches that decide which participants of an Aufstellungsversammlung are captured. In
 * this class the Versammlungsleiter, Mitunterzeichner 1 and 2 and full Vornamen are switched on,
 * and every other switch is off. Every method can be overridden, so a subclass can change single
 * answers, and getAnwenderDaten gives such overrides the current user data.
 */
package de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import jakarta.inject.Inject;

import java.io.Serializable;

public class AufstellungsversammlungBeteiligteKonfiguration implements Serializable {

  @Inject
  private transient AnwenderDatenDAO anwenderDatenDAO;

  public boolean isVersammlungsleiterErfassen() {
    return true;
  }

  public boolean isSchriftfuehrerErfassen() {
    return false;
  }

  public boolean isBestimmterTeilnehmer1Erfassen() {
    return false;
  }

  public boolean isBestimmterTeilnehmer2Erfassen() {
    return false;
  }

  public boolean isBestimmterTeilnehmer3Erfassen() {
    return false;
  }

  public boolean isBestimmterTeilnehmer4Erfassen() {
    return false;
  }

  public boolean isMitunterzeichner1Erfassen() {
    return true;
  }

  public boolean isMitunterzeichner2Erfassen() {
    return true;
  }

  public boolean isMitunterzeichner3Erfassen() {
    return false;
  }

  public boolean isMitunterzeichner4Erfassen() {
    return false;
  }

  public boolean isMitunterzeichner5Erfassen() {
    return false;
  }

  public boolean isVornamenVollstaendigErfassen() {
    return true;
  }

  public boolean isVornameErfassen() {
    return false;
  }

  public boolean isCheckboxenBestimmteTeilnehmerZugleichMitunterzeichnerRendered() {
    return false;
  }

  /**
   * Each call reads the user data through AnwenderDatenDAO; nothing is cached here.
   */
  protected WvpAnwenderDaten getAnwenderDaten() {
    return anwenderDatenDAO.getAnwenderDaten();
  }
}
