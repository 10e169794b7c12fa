/*
 * Adds to the build director a getter and setter for the assembly on which the attachment is
 * based.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;

/**
 * Abstrahierung für Anlagen, die auf einer Aufstellungsversammlung basieren.
 */
public interface AufstellungsversammlungAnlageBuildDirector extends AnlageBuildDirector {

    WvpAufstellungsversammlung getAufstellungsversammlung();
    void setAufstellungsversammlung(WvpAufstellungsversammlung aufstellungsversammlung);
}
