/*
 * Binds a RegisteredParties element as a wrapper around zero or more RegisteredParty children,
 * kept in document order in a list that JAXB fills and reads through the field.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "",
        propOrder = {"registeredParty"}
)
@XmlRootElement(
        name = "RegisteredParties"
)
public class RegisteredParties {
    @XmlElement(
            name = "RegisteredParty"
    )
    protected List<RegisteredParty> registeredParty;

    public RegisteredParties() {
    }

    // Creates the list lazily and hands out the live instance; adding to it is how parties are
    // attached.
    public List<RegisteredParty> getRegisteredParty() {
        if (this.registeredParty == null) {
            this.registeredParty = new ArrayList();
        }

        return this.registeredParty;
    }

    // Replaces the content with a copy of the given elements, and null empties it.
    public void setRegisteredParty(List<RegisteredParty> value) {
        this.registeredParty = null;
        if (value != null) {
            List<RegisteredParty> draftl = this.getRegisteredParty();
            draftl.addAll(value);
        }

    }
}
