package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.inject.Inject;

/**
 * Every call returns a new Bewerber. create() also makes fresh Personendaten, while
 * create(personendaten) attaches the given instance.
 */
public class BewerberFactory {
  @Inject
  private transient PersonendatenFactory personendatenFactory;

  /**
   * Erzeugt einen neuen {@link WvpBewerber} mit neu erzeugten {@link WvpPersonendaten}.
   *
   * @return der neu erzeugte Bewerber
   */
  public WvpBewerber create() {
    return new WvpBewerber(personendatenFactory.create());
  }

  /**
   * Erzeugt einen neuen {@link WvpBewerber} mit den übergebenen {@link WvpPersonendaten}.
   *
   * @param personendaten die Personendaten
   * @return der neu erzeugte Bewerber
   */
  public WvpBewerber create(WvpPersonendaten personendaten) {
    return new WvpBewerber(personendaten);
  }

}
