/*
 * Binds the CreatedByAuthority element: its text becomes content and its required Id attribute
 * becomes id. Unlike Contest, this class applies no adapter, so whitespace is kept as read.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"content"})
@XmlRootElement(name = "CreatedByAuthority")
public class CreatedByAuthority {
    @XmlValue
    protected String content;
    // Required in the mapping, but the plain setter performs no check of its own.
    @XmlAttribute(name = "Id", required = true)
    protected String id;

    public String getContent() {
        return this.content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
