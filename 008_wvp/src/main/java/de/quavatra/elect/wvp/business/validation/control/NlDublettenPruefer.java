/*
 * Narrows the first-name part of the inherited duplicate check to the Dutch name fields.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.enterprise.inject.Specializes;

@Specializes
public class NlDublettenPruefer extends DublettenPruefer {
    /**
     * Two entries match only if the full first names pass isEqual and the Vorname fields pass
     * isEqualOrBlank.
     */
    protected boolean isVornamenDublette(final WvpPersonendaten personendaten, final WvpPersonendaten anderePersonendaten) {
        return isEqual(personendaten.getVornamenVollstaendig(), anderePersonendaten.getVornamenVollstaendig())
                && isEqualOrBlank(personendaten.getVorname(), anderePersonendaten.getVorname());
    }
}
