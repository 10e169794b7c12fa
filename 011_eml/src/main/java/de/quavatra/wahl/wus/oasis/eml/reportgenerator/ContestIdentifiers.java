package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import de.quavatra.wahl.wus.oasis.eml.ContestIdentifierStructure;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *               Wrapper class for storing the contest identifiers of changes in the contest area
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ContestIdentifier" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "contestIdentifier"
})
@XmlRootElement(name = "ContestIdentifiers")
public class ContestIdentifiers {

    // The schema asks for at least one identifier. An empty list writes the wrapper element with
    // no ContestIdentifier children.
    @XmlElement(name = "ContestIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml", required = true)
    protected List<ContestIdentifierStructure> contestIdentifier;

    /**
     * Gets the value of the contestIdentifier property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getContestIdentifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ContestIdentifierStructure }
     * 
     * 
     */
    public List<ContestIdentifierStructure> getContestIdentifier() {
        // Created lazily, so this never returns null and edits to the returned list go straight
        // into this object.
        if (contestIdentifier == null) {
            contestIdentifier = new ArrayList<>();
        }
        return this.contestIdentifier;
    }

    /**
     * Sets the value of the contestIdentifier property.
     * @param value the data
     * @see de.quavatra.wahl.wus.oasis.eml.reportgenerator.ContestIdentifiers#getContestIdentifier()
     */
    public void setContestIdentifier(List<ContestIdentifierStructure> value) {
        // Reset first so the getter builds a new list and old identifiers are dropped. A null
        // argument leaves an empty list, and only the references are copied.
        this.contestIdentifier = null;
        if ((value!= null)) {
            List<ContestIdentifierStructure> draftl = this.getContestIdentifier();
            draftl.addAll(value);
        }
        
    }

}
