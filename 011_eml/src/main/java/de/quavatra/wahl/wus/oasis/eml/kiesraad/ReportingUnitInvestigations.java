/*
 * Binds an element holding zero or more Investigation children, each a boolean as element text
 * with a required ReasonCode attribute. The outer list is created on first get and filled by
 * copying on set, as in the other list-holding classes of this package.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "",
        propOrder = {"investigation"}
)
@XmlRootElement(
        name = "ReportingUnitInvestigations"
)
public class ReportingUnitInvestigations {
    @XmlElement(
            name = "Investigation"
    )
    protected List<Investigation> investigation;

    public ReportingUnitInvestigations() {
    }

    // Returns the live list, so callers add Investigation entries to it directly.
    public List<Investigation> getInvestigation() {
        if (this.investigation == null) {
            this.investigation = new ArrayList();
        }

        return this.investigation;
    }

    // Copies the argument's elements into a new list, and passing null leaves no entries.
    public void setInvestigation(List<Investigation> value) {
        this.investigation = null;
        if (value != null) {
            List<Investigation> draftl = this.getInvestigation();
            draftl.addAll(value);
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(
            name = "",
            propOrder = {"value"}
    )
    public static class Investigation {
        // As a primitive, the value starts as false in a new Investigation, so an entry never
        // given a value still marshals as false. The text follows xs:boolean, so "1" and "0" read
        // as true and false too.
        @XmlValue
        protected boolean value;
        // The adapter collapses whitespace in ReasonCode when it is read, while the setter stores
        // the string as given.
        @XmlAttribute(
                name = "ReasonCode",
                required = true
        )
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String reasonCode;

        public Investigation() {
        }

        public boolean isValue() {
            return this.value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

        public String getReasonCode() {
            return this.reasonCode;
        }

        public void setReasonCode(String value) {
            this.reasonCode = value;
        }
    }
}
