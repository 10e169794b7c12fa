/*
 * Mutable holder of the submission state: the current step, the furthest step reached and two
 * flags. The setters store each value as given and never check the values against each other.
 */
package de.quavatra.elect.wvp.model;

import java.io.Serializable;

/**
 * Stand der Abgabe des Wahlvorschlags.
 */
public class WvpAbgabe implements Serializable {

    /**
     * Both steps start at INITIAL, so a new object stands at the first step.
     */
    private WvpAbgabeStatus abgabeStatusAktuell = WvpAbgabeStatus.INITIAL;
    /**
     * WvpAbgabeStatus steps are ordered by ordinal, so this value can be compared with the current
     * step through getIndex.
     */
    private WvpAbgabeStatus abgabeStatusMaxErreicht = WvpAbgabeStatus.INITIAL;
    /**
     * Both flags start as false.
     */
    private boolean finalesFormularHeruntergeladen;
    private boolean unterschriftenVorhanden;

    public WvpAbgabeStatus getAbgabeStatusAktuell() {
        return abgabeStatusAktuell;
    }

    public void setAbgabeStatusAktuell(WvpAbgabeStatus abgabeStatusAktuell) {
        this.abgabeStatusAktuell = abgabeStatusAktuell;
    }

    public WvpAbgabeStatus getAbgabeStatusMaxErreicht() {
        return abgabeStatusMaxErreicht;
    }

    public void setAbgabeStatusMaxErreicht(WvpAbgabeStatus abgabeStatusMaxErreicht) {
        this.abgabeStatusMaxErreicht = abgabeStatusMaxErreicht;
    }

    public boolean isFinalesFormularHeruntergeladen() {
        return finalesFormularHeruntergeladen;
    }

    public void setFinalesFormularHeruntergeladen(boolean finalesFormularHeruntergeladen) {
        this.finalesFormularHeruntergeladen = finalesFormularHeruntergeladen;
    }

    public boolean isUnterschriftenVorhanden() {
        return unterschriftenVorhanden;
    }

    public void setUnterschriftenVorhanden(boolean unterschriftenVorhanden) {
        this.unterschriftenVorhanden = unterschriftenVorhanden;
    }
}
