/*
 * Binds the kiesraad Contests root element as a repeated Contest child list. getContest creates
 * the list on first call and returns it live. There is no setter, so callers add Contest objects
 * to that list.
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
@XmlType(name = "", propOrder = {"contest"})
@XmlRootElement(name = "Contests")
public class Contests {
    // Stays null until getContest runs or unmarshalling adds an entry.
    @XmlElement(name = "Contest", required = true)
    protected List<Contest> contest;

    public List<Contest> getContest() {
        if (this.contest == null) {
            this.contest = new ArrayList<>();
        }
        return this.contest;
    }
}
