/*
 * Vertrauensperson DAO for the Aufstellungsversammlung section of the user data. Every list, add,
 * remove, list and list-position hook goes through
 * getAnwenderDaten().getAufstellungsversammlung(). Person data are built with the
 * Aufstellungsversammlung flag set to true. Warning contexts come from VertrauenspersonValidator
 * constants, one per kind.
 */
package de.quavatra.elect.wvp.business.vertrauensperson.boundary;

import de.quavatra.elect.wvp.business.validation.control.VertrauenspersonValidator;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import java.util.List;

public class AufstellungsversammlungVertrauenspersonDAO extends AbstractVertrauenspersonDAO {

  @Override
  protected List<WvpVertrauensperson> getVertrauenspersonen() {
    return getAnwenderDaten().getAufstellungsversammlung().getVertrauenspersonen();
  }

  @Override
  protected void addVertrauenspersonToAnwenderDaten(WvpVertrauensperson vertrauensperson) {
    getAnwenderDaten().getAufstellungsversammlung().addVertrauensperson(vertrauensperson);
  }

  @Override
  protected boolean isAufstellungsversammlung() {
    return true;
  }

  @Override
  protected WvpWarnungKontext getWarnungKontextFuer(WvpVertrauensperson vertrauensperson) {
    // Null yields a null context; deleteVertrauensperson returns before calling this with null.
    if (vertrauensperson == null) {
      return null;
    }

    // Each of the four kinds maps to its own Aufstellungsversammlung context; for example,
    // ERSATZ_VERTRAUENSPERSON maps to the ERSATZ constant. Any other kind throws
    // IllegalArgumentException naming the kind. Because deletion asks for this context first, the
    // exception stops it before any list, position, warning or entry is changed.
    switch (vertrauensperson.getVertrauenspersonArt()) {
      case VERTRAUENSPERSON:
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON;

      case STELLVERTRETENDE_VERTRAUENSPERSON:
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON;

      case ERSATZ_VERTRAUENSPERSON:
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON;

      case ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON:
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON;

      default:
        throw new IllegalArgumentException("Kein WvpWarnungKontext f\u00fcr WvpVertrauenspersonArt "
                + vertrauensperson.getVertrauenspersonArt().name() + " gefunden.");
    }
  }

  @Override
  protected void removeVertrauenspersonFromAnwenderDaten(WvpVertrauensperson vertrauensperson) {
    getAnwenderDaten().getAufstellungsversammlung().removeVertrauensperson(vertrauensperson);
  }

  @Override
  protected List<WvpListe> getListen() {
    return getAnwenderDaten().getAufstellungsversammlung().getListen();
  }

  @Override
  protected List<WvpListenposition> getListenpositionen() {
    return getAnwenderDaten().getAufstellungsversammlung().getListenpositionen();
  }
}
