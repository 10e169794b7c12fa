/*
 * Person entry with a kind from WvpVertrauenspersonArt and a voting result, linked to its personal
 * data by id plus a transient object reference. The copy constructor and copyFrom take over all
 * four fields by reference, so the copy and its source share the same WvpAbstimmungsergebnis and
 * WvpPersonendaten objects. isInAufstellungsversammlung checks membership in the assembly's list
 * of these entries through contains, which uses the equals this class inherits.
 */
package de.quavatra.elect.wvp.model;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAbstimmungsergebnis;

/**
 * Vertrauensperson.
 */
public class WvpVertrauensperson extends AbstractWvpEntity implements WvpPerson {

    private String personendatenId;
    
    private transient WvpPersonendaten personendatenTransient;
    
    private WvpVertrauenspersonArt vertrauenspersonArt;
    
    /**
     * Each new instance starts with its own fresh voting result.
     */
    private WvpAbstimmungsergebnis abstimmungsergebnis =  new WvpAbstimmungsergebnis();

    public WvpVertrauensperson(WvpPersonendaten personendaten, WvpVertrauenspersonArt vertrauenspersonArt) {
        super();
        this.personendatenId = personendaten.getId();
        this.personendatenTransient = personendaten;
        this.vertrauenspersonArt = vertrauenspersonArt;
    }

    /**
     * The field initializer first creates a new WvpAbstimmungsergebnis, and copyFrom then replaces
     * it with the source's instance.
     */
    public WvpVertrauensperson(WvpVertrauensperson other) {
        super();
        copyFrom(other);
    }

    public boolean isNotBlank(WvpAnwenderDaten anwenderDaten, boolean fuerAufstellungsversammlung) {
        return getPersonendaten(anwenderDaten, fuerAufstellungsversammlung).isNotBlank();
    }

    public boolean isBlank(WvpAnwenderDaten anwenderDaten, boolean fuerAufstellungsversammlung) {
        return !isNotBlank(anwenderDaten, fuerAufstellungsversammlung);
    }

    /**
     * This is a shallow copy, so later changes to the shared voting result through either object
     * show up in both. Passing null throws NullPointerException at the first getter.
     */
    public void copyFrom(WvpVertrauensperson other) {
        setPersonendatenId(other.getPersonendatenId());
        setPersonendatenTransient(other.getPersonendatenTransient());
        setVertrauenspersonArt(other.getVertrauenspersonArt());
        setAbstimmungsergebnis(other.getAbstimmungsergebnis());
    }

    @Override
    public String getPersonendatenId() {
        return personendatenId;
    }

    @Override
    public void setPersonendatenId(String persondendatenId) {
        this.personendatenId = persondendatenId;
    }

    @Override
    public WvpPersonendaten getPersonendatenTransient() {
        return this.personendatenTransient;
    }

    @Override
    public void setPersonendatenTransient(WvpPersonendaten personendatenTransient) {
        this.personendatenTransient = personendatenTransient;
    }

    @Override
    public boolean isInAufstellungsversammlung(WvpAnwenderDaten anwenderDaten) {
        // Requires the given data to have a non-null assembly with a non-null list. Membership
        // depends on the inherited equality, so a copy made with the copy constructor is found
        // only if that equality treats it as equal to the listed entry.
        return anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen().contains(this);
    }

    public WvpVertrauenspersonArt getVertrauenspersonArt() {
        return vertrauenspersonArt;
    }

    public void setVertrauenspersonArt(WvpVertrauenspersonArt vertrauenspersonArt) {
        this.vertrauenspersonArt = vertrauenspersonArt;
    }

    public WvpAbstimmungsergebnis getAbstimmungsergebnis() {
        return abstimmungsergebnis;
    }

    public void setAbstimmungsergebnis(WvpAbstimmungsergebnis abstimmungsergebnis) {
        this.abstimmungsergebnis = abstimmungsergebnis;
    }
    
}
