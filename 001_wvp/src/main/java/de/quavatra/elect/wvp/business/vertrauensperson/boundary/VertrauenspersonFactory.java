/*
 * Builds new WvpVertrauensperson objects of a given kind, either around fresh person data from the
 * injected PersonendatenFactory or around person data supplied by the caller.
 */
package de.quavatra.elect.wvp.business.vertrauensperson.boundary;

import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;

import jakarta.inject.Inject;

public class VertrauenspersonFactory {

  @Inject
  private transient PersonendatenFactory personendatenFactory;

  public WvpVertrauensperson create(WvpVertrauenspersonArt vertrauenspersonArt) {
    return new WvpVertrauensperson(personendatenFactory.create(), vertrauenspersonArt);
  }

  /**
   * Wraps the passed person data as given; no new person data are created here.
   */
  public WvpVertrauensperson create(WvpPersonendaten personendaten, WvpVertrauenspersonArt vertrauenspersonArt) {
    return new WvpVertrauensperson(personendaten, vertrauenspersonArt);
  }
}
