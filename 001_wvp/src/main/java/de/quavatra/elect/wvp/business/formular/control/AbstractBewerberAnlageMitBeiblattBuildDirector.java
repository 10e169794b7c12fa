/*
 * Keeps the current Bewerber on the multi-spec base, so a build run after setBewerber can read it
 * through getBewerber.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

public abstract class AbstractBewerberAnlageMitBeiblattBuildDirector
  extends AbstractAnlageMitBeiblattBuildDirector implements BewerberAnlageBuildDirector {

  private WvpBewerber bewerber = null;

  @Override
  public WvpBewerber getBewerber() {
    return bewerber;
  }

  @Override
  public void setBewerber(final WvpBewerber bewerber) {
    this.bewerber = bewerber;
  }
}
