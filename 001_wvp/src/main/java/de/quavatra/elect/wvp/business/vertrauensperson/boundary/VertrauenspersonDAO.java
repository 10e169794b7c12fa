/*
 * Vertrauensperson DAO for the top-level section of the user data. All hooks read and write the
 * lists directly on getAnwenderDaten(), and person data are built with the Aufstellungsversammlung
 * flag set to false.
 */
package de.quavatra.elect.wvp.business.vertrauensperson.boundary;

import de.quavatra.elect.wvp.business.validation.control.VertrauenspersonValidator;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import java.util.List;

public class VertrauenspersonDAO extends AbstractVertrauenspersonDAO {

  @Override
  protected List<WvpVertrauensperson> getVertrauenspersonen() {
    return getAnwenderDaten().getVertrauenspersonen();
  }

  @Override
  protected void addVertrauenspersonToAnwenderDaten(WvpVertrauensperson vertrauensperson) {
    getAnwenderDaten().addVertrauensperson(vertrauensperson);
  }

  @Override
  protected boolean isAufstellungsversammlung() {
    return false;
  }

  @Override
  protected WvpWarnungKontext getWarnungKontextFuer(WvpVertrauensperson vertrauensperson) {
    // A null person yields a null context.
    if (vertrauensperson == null) {
      return null;
    }

    // Only two contexts exist here: a kind whose isStellvertretend is true gets the
    // stellvertretende context, and every other kind gets the general one. Unlike the
    // Aufstellungsversammlung DAO, no kind leads to an exception.
    WvpWarnungKontext warnungKontext = VertrauenspersonValidator.WARNUNG_KONTEXT_VERTRAUENSPERSON;
    if (vertrauensperson.getVertrauenspersonArt().isStellvertretend()) {
      warnungKontext = VertrauenspersonValidator.WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON;
    }

    return warnungKontext;
  }

  @Override
  protected void removeVertrauenspersonFromAnwenderDaten(WvpVertrauensperson vertrauensperson) {
    getAnwenderDaten().removeVertrauensperson(vertrauensperson);
  }

  @Override
  protected List<WvpListe> getListen() {
    return getAnwenderDaten().getListen();
  }

  @Override
  protected List<WvpListenposition> getListenpositionen() {
    return getAnwenderDaten().getListenpositionen();
  }
}
