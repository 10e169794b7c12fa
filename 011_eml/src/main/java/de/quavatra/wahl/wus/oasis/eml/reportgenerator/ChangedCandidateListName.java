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
 *               Complex type for storing information
 *               about an List name before and after a recount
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
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ContestIdentifier" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}FirstCandidateName"/>
 *         &lt;element ref="{}OldCandidateListName"/>
 *         &lt;element ref="{}NewCandidateListName"/>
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
    "contestIdentifier",
    "firstCandidateName",
    "oldCandidateListName",
    "newCandidateListName"
})
@XmlRootElement(name = "ChangedCandidateListName")
public class ChangedCandidateListName {

    // Optional and repeatable. Having no identifiers is valid and writes nothing before
    // FirstCandidateName.
    @XmlElement(name = "ContestIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected List<ContestIdentifierStructure> contestIdentifier;
    // Required by the schema, but a null value is simply omitted when no schema is set on the
    // marshaller.
    @XmlElement(name = "FirstCandidateName", required = true)
    protected CandidateNameType firstCandidateName;
    // The old and new names are plain strings with no whitespace collapsing, so they are kept and
    // written exactly as stored.
    @XmlElement(name = "OldCandidateListName", required = true)
    protected String oldCandidateListName;
    @XmlElement(name = "NewCandidateListName", required = true)
    protected String newCandidateListName;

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
     * Gets the value of the firstCandidateName property.
     * 
     * @return
     *     possible object is
     *     {@link CandidateNameType }
     *     
     */
    public CandidateNameType getFirstCandidateName() {
        return firstCandidateName;
    }

    /**
     * Sets the value of the firstCandidateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CandidateNameType }
     *     
     */
    public void setFirstCandidateName(CandidateNameType value) {
        this.firstCandidateName = value;
    }

    /**
     * Gets the value of the oldCandidateListName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOldCandidateListName() {
        return oldCandidateListName;
    }

    /**
     * Sets the value of the oldCandidateListName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOldCandidateListName(String value) {
        this.oldCandidateListName = value;
    }

    /**
     * Gets the value of the newCandidateListName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNewCandidateListName() {
        return newCandidateListName;
    }

    /**
     * Sets the value of the newCandidateListName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNewCandidateListName(String value) {
        this.newCandidateListName = value;
    }

    /**
     * Sets the value of the contestIdentifier property.
     * @param value the data
     * @see de.quavatra.wahl.wus.oasis.eml.reportgenerator.ChangedCandidateListName#getContestIdentifier()
     */
    public void setContestIdentifier(List<ContestIdentifierStructure> value) {
        // Reset first so the getter builds a fresh list and old identifiers are dropped, not
        // appended to. A null argument leaves an empty list.
        this.contestIdentifier = null;
        if ((value!= null)) {
            List<ContestIdentifierStructure> draftl = this.getContestIdentifier();
            draftl.addAll(value);
        }
       
    }

}
