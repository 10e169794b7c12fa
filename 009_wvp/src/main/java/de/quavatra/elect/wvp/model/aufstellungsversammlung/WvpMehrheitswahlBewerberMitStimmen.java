/*
 * Holds one candidate row of a majority vote as two free-text strings: the candidate and the
 * votes. The copy constructor copies both fields through copyFrom. isBlank lets
 * WvpMehrheitswahl.removeEmptyBewerberMitStimmen decide which rows to drop.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;

import org.apache.commons.lang3.StringUtils;

public class WvpMehrheitswahlBewerberMitStimmen extends AbstractWvpEntity {

    private String bewerber;
    private String stimmen;

    public WvpMehrheitswahlBewerberMitStimmen() {
        // Nichts.
    }

    public WvpMehrheitswahlBewerberMitStimmen(WvpMehrheitswahlBewerberMitStimmen other) {
        this();
        copyFrom(other);
    }

    public void copyFrom(WvpMehrheitswahlBewerberMitStimmen other) {
        setBewerber(other.getBewerber());
        setStimmen( other.getStimmen());
    }

    /**
     * Blank only when both fields are null, empty or whitespace; a row with a name but no votes
     * counts as filled and is kept.
     */
    public boolean isBlank() {
        return StringUtils.isBlank(getBewerber()) && StringUtils.isBlank(getStimmen());
    }

    public String getBewerber() {
        return bewerber;
    }

    public void setBewerber(String bewerber) {
        this.bewerber = bewerber;
    }

    public String getStimmen() {
        return stimmen;
    }

    public void setStimmen(String stimmen) {
        this.stimmen = stimmen;
    }
}
