/*
 * Signer that refers to a personal data record by its id and also keeps the record object in a
 * transient field. If the entity is serialized, only the id is written. The constructor reads both
 * from the given WvpPersonendaten, so a null argument fails with NullPointerException. Blankness
 * is delegated to the inherited getPersonendaten, and a signer never counts as part of an
 * Aufstellungsversammlung.
 */
package de.quavatra.elect.wvp.model;

/**
 * Unterzeichner.
 */
public class WvpUnterzeichner extends AbstractWvpEntity implements WvpPerson {

    private String personendatenId;
    
    private transient WvpPersonendaten personendatenTransient;

    public WvpUnterzeichner(WvpPersonendaten personendaten) {
        super();
        this.personendatenId = personendaten.getId();
        this.personendatenTransient = personendaten;
    }

    /**
     * Resolves the person data through the inherited getPersonendaten with the given context and
     * asks that object whether it is filled in.
     */
    public boolean isNotBlank(WvpAnwenderDaten anwenderDaten, boolean fuerAufstellungsversammlung) {
        return getPersonendaten(anwenderDaten, fuerAufstellungsversammlung).isNotBlank();
    }

    public boolean isBlank(WvpAnwenderDaten anwenderDaten, boolean fuerAufstellungsversammlung) {
        return !isNotBlank(anwenderDaten, fuerAufstellungsversammlung);
    }

    @Override
    public String getPersonendatenId() {
        return personendatenId;
    }

    @Override
    public void setPersonendatenId(String personendatenId) {
        this.personendatenId = personendatenId;
    }

    @Override
    public WvpPersonendaten getPersonendatenTransient() {
        return personendatenTransient;
    }

    @Override
    public void setPersonendatenTransient(WvpPersonendaten personendatenTransient) {
        this.personendatenTransient = personendatenTransient;
    }

    @Override
    public boolean isInAufstellungsversammlung(WvpAnwenderDaten anwenderDaten) {
        return false;
    }
    
}
