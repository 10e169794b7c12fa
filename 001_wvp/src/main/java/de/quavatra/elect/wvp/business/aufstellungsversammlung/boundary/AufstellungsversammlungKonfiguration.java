/*
 * Base configuration of which sections of an Aufstellungsversammlung are captured. Each answer is
 * fixed and can be overridden by a subclass, and getAnwenderDaten and getWahlDAO give those
 * overrides access to the injected DAOs.
 */
package de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import jakarta.inject.Inject;

import java.io.Serializable;

public class AufstellungsversammlungKonfiguration implements Serializable {

  @Inject
  private transient AnwenderDatenDAO anwenderDatenDAO;

  @Inject
  private transient WahlDAO wahlDAO;

  protected WvpAnwenderDaten getAnwenderDaten() {
    return anwenderDatenDAO.getAnwenderDaten();
  }

  protected WahlDAO getWahlDAO() {
    return wahlDAO;
  }

  public boolean isAbstimmungsergebnisseErfassen() {
    return true;
  }

  public boolean isParitaetsangabenErfassen() {
    return false;
  }

  public boolean isBewerberErfassen() {
    return true;
  }

  public boolean isVertrauenspersonenErfassen() {
    return true;
  }

  public boolean isErsatzVertrauenspersonenErfassen() {
    return false;
  }

  public boolean isBeteiligteErfassen() {
    return true;
  }

  /**
   * Liefert true, wenn keiner der einzelnen Erfassungsbereiche aktiv ist.
   */
  public boolean isKachelNiederschriftErsetztAufstellungsversammlung() {
    // This follows any override of the five section switches. With this class's defaults it
    // returns false, because Abstimmungsergebnisse, Bewerber, Vertrauenspersonen and Beteiligte
    // are all true. Ersatz-Vertrauenspersonen are not part of the check.
    return !isAbstimmungsergebnisseErfassen()
        && !isBewerberErfassen()
        && !isVertrauenspersonenErfassen()
        && !isBeteiligteErfassen()
        && !isParitaetsangabenErfassen();
  }

  public boolean isMehrereAufstellungsversammlungenErfassbar() {
    return false;
  }

  public boolean isAufstellungsverammlungenUnterWahlvorschlaegeErfassen() {
    return false;
  }

  public boolean isDownloadAnwesenheitslisteVerfuegbar() {
    return false;
  }
}
