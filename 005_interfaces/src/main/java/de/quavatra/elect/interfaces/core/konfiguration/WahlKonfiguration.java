/*
 * Root of the configuration document: JAXB reads or writes it as one XML root element holding
 * three wrapped lists of Wahlart, Gebietsart and Gebietsarteigenschaft entries. Each list starts
 * empty, the getters hand out the live list, and the setters replace it by reference.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class WahlKonfiguration implements Serializable {

    /**
     * Produces Wahlarten around one wahlart element per entry; the wrapper is required, and
     * nillable entries let a null list item be written as an element marked nil.
     */
    @XmlElementWrapper(name = "Wahlarten", nillable = false, required = true)
    @XmlElement(required = false, name = "wahlart", nillable = true)
    private List<Wahlart> wahlarten = new ArrayList<Wahlart>();

    @XmlElementWrapper(name = "Gebietsarten", nillable = false, required = true)
    @XmlElement(required = false, name = "gebietsart", nillable = true)
    private List<Gebietsart> gebietsarten = new ArrayList<Gebietsart>();

    @XmlElementWrapper(name = "Gebietsarteigenschaften", nillable = false, required = true)
    @XmlElement(required = false, name = "gebietsarteigenschaft", nillable = true)
    private List<Gebietsarteigenschaft> gebietsarteigenschaften = new ArrayList<Gebietsarteigenschaft>();

    public List<Gebietsarteigenschaft> getGebietsarteigenschaften() {
        return gebietsarteigenschaften;
    }

    public void setGebietsarteigenschaften(final List<Gebietsarteigenschaft> gebietsarteigenschaften) {
        this.gebietsarteigenschaften = gebietsarteigenschaften;
    }

    public List<Gebietsart> getGebietsarten() {
        return gebietsarten;
    }

    public void setGebietsarten(final List<Gebietsart> gebietsarten) {
        this.gebietsarten = gebietsarten;
    }

    /**
     * Adding to the returned list changes this configuration directly, and a setter given null
     * makes the getter return null.
     */
    public List<Wahlart> getWahlarten() {
        return wahlarten;
    }

    public void setWahlarten(final List<Wahlart> wahlarten) {
        this.wahlarten = wahlarten;
    }

}
