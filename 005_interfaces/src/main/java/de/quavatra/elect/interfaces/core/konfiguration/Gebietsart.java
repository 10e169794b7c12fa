/*
 * Describes one kind of area as a plain bean that JAXB maps to and from XML through its fields.
 * The getters and setters only store and return values: nothing is validated or defaulted, so
 * every field starts as null.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * FIELD access makes JAXB read and write the private fields directly, so renaming a field renames
 * its XML element even if the accessor keeps its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Gebietsart implements Serializable {

    /**
     * required only marks the element as mandatory in a schema generated from this class;
     * unmarshalling without such a schema leaves a missing element null.
     */
    @XmlElement(required = true)
    private String name;

    /**
     * Boxed Long, so it can be null; unboxing it for sorting or comparison without a check throws
     * NullPointerException.
     */
    @XmlElement(required = true)
    private Long position;

    @XmlElement(required = true)
    private Icon icon;

    @XmlElement(required = false)
    private String titel;

    @XmlElement(required = false)
    private String kennzeichen;

    /**
     * Holds one Bezirksart constant, which JAXB writes as that constant's name.
     */
    @XmlElement(required = true)
    private Bezirksart bezirksart;

    @XmlElement(required = false)
    private String darstellung;

    @XmlElement(required = false)
    private String systemGebietsebene;

    public Bezirksart getBezirksart() {
        return bezirksart;
    }

    public void setBezirksart(final Bezirksart bezirksart) {
        this.bezirksart = bezirksart;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(final Icon icon) {
        this.icon = icon;
    }

    public String getKennzeichen() {
        return kennzeichen;
    }

    public void setKennzeichen(final String kennzeichen) {
        this.kennzeichen = kennzeichen;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(final Long position) {
        this.position = position;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(final String titel) {
        this.titel = titel;
    }

    public String getDarstellung() {
        return this.darstellung;
    }

    public void setDarstellung(final String darstellung) {
        this.darstellung = darstellung;
    }

    public String getSystemGebietsebene() {
        return systemGebietsebene;
    }

    public void setSystemGebietsebene(final String systemGebietsebene) {
        this.systemGebietsebene = systemGebietsebene;
    }
}
