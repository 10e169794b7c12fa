/*
 * Holds the current Aufstellungsversammlung for the multi-spec build, so code that calls
 * getAufstellungsversammlung during buildPdf sees the assembly being processed.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;

public abstract class AbstractAufstellungsversammlungAnlageMitBeiblattBuildDirector
  extends AbstractAnlageMitBeiblattBuildDirector implements AufstellungsversammlungAnlageBuildDirector {

  /**
   * Null until the first set, and never cleared afterwards.
   */
  private WvpAufstellungsversammlung aufstellungsversammlung = null;

  @Override
  public WvpAufstellungsversammlung getAufstellungsversammlung() {
    return aufstellungsversammlung;
  }

  @Override
  public void setAufstellungsversammlung(final WvpAufstellungsversammlung aufstellungsversammlung) {
    this.aufstellungsversammlung = aufstellungsversammlung;
  }
}
