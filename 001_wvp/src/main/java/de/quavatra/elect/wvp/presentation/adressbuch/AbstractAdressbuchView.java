/*
 * Base class for address-book views that provides injected DAOs and one shared deletion routine.
 * Deleting a person's data first clears the candidate list positions and Vertrauenspersonen that
 * reference its id, both directly and through the Aufstellungsversammlung. It then deletes the
 * record itself and finally removes registrars with that id.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.gruppe.boundary.RegistrarDAO;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AufstellungsversammlungVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonDAO;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;

import jakarta.inject.Inject;

public abstract class AbstractAdressbuchView extends AbstractAnwenderDatenView {

  /**
   * Every DAO is transient, so Java serialization of the view skips it; the DAOs come only from
   * injection.
   */
  @Inject
  protected transient PersonendatenDAO personendatenDAO;

  @Inject
  protected transient BewerberDAO bewerberDAO;

  @Inject
  protected transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

  @Inject
  protected transient VertrauenspersonDAO vertrauenspersonDAO;

  @Inject
  protected transient AufstellungsversammlungVertrauenspersonDAO aufstellungsversammlungVertrauenspersonDAO;

  @Inject
  protected transient RegistrarDAO registrarDAO;

  /**
   * entfernePersonendaten(...) löscht die Personendaten samt der abhängigen
   * Daten.
   * 
   * @param personendaten {@link WvpPersonendaten}
   */
  protected void entfernePersonendaten(WvpPersonendaten personendaten) {
    // Null input returns at once, and no DAO is called.
    if (personendaten == null) {
      return;
    }

    // The id is read before any deletion and passed to each cleanup call, including the registrar
    // call that runs after the record is deleted.
    String personendatenId = personendaten.getId();
    bewerberDAO.entferneBewerberVonListenpositionenByPersonendatenId(personendatenId);
    aufstellungsversammlungBewerberDAO.entferneBewerberVonListenpositionenByPersonendatenId(personendatenId);
    vertrauenspersonDAO.entferneVertrauenspersonenByPersonendatenId(personendatenId);
    aufstellungsversammlungVertrauenspersonDAO.entferneVertrauenspersonenByPersonendatenId(personendatenId);
    personendatenDAO.delete(personendaten);
    registrarDAO.entferneRegistrareByPersonendatenId(personendatenId);
  }

}
