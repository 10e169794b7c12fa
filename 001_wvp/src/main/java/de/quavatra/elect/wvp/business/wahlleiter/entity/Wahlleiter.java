/*
 * Extends WvpPersonendaten with four plain string fields and, when constructed, sets the state
 * entity of three address parts to one given default.
 */
package de.quavatra.elect.wvp.business.wahlleiter.entity;

import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

public class Wahlleiter extends WvpPersonendaten {

    private String gebietNummer;
    private String position;
    private String behoerde;
    private String abteilung;
    
    /**
     * super() runs first so the inherited address parts are read from a set-up base object. All
     * three parts receive the same defaultStaat object. A null argument is not checked here and
     * goes straight to each setter.
     */
    public Wahlleiter(WvpStaatEntity defaultStaat) {
        super();
        getAnschrift().setStaatEntity(defaultStaat);
        getHauptwohnsitz().setStaatEntity(defaultStaat);
        getErreichbarkeitsanschrift().setStaatEntity(defaultStaat);
    }

    public String getGebietNummer() {
        return gebietNummer;
    }

    public void setGebietNummer(String gebietNummer) {
        this.gebietNummer = gebietNummer;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBehoerde() {
        return behoerde;
    }

    public void setBehoerde(String behoerde) {
        this.behoerde = behoerde;
    }

    public String getAbteilung() {
        return abteilung;
    }

    public void setAbteilung(String abteilung) {
        this.abteilung = abteilung;
    }
    
}
