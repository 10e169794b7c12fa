package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import de.quavatra.wahl.wus.oasis.eml.AffiliationIdentifierStructure;
import de.quavatra.wahl.wus.oasis.eml.ContestIdentifierStructure;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ListData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         Complex Type for storing the name and some general information about a candidate list
 *       
 * 
 * <p>Java class for CandidateListNameType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CandidateListNameType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}AffiliationIdentifier"/>
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ContestIdentifier" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.kiesraad.nl/extensions}ListData"/>
 *         &lt;element ref="{}FirstCandidateName" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CandidateListNameType", propOrder = {
    "affiliationIdentifier",
    "contestIdentifier",
    "listData",
    "firstCandidateName"
})
public class CandidateListNameType {

    // This type has no XmlRootElement, so marshalling it on its own needs a JAXBElement wrapper.
    // As a field it is written under the element name its parent gives it.
    @XmlElement(name = "AffiliationIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml", required = true)
    protected AffiliationIdentifierStructure affiliationIdentifier;
    // Optional and repeatable. Having no identifiers is valid and marshals to nothing.
    @XmlElement(name = "ContestIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected List<ContestIdentifierStructure> contestIdentifier;
    // ListData lives in its own extensions namespace. Null leaves the element out.
    @XmlElement(name = "ListData", namespace = "http://www.kiesraad.nl/extensions")
    protected ListData listData;
    // Optional in the schema; null leaves the element out.
    @XmlElement(name = "FirstCandidateName")
    protected CandidateNameType firstCandidateName;

    /**
     * Gets the value of the affiliationIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link AffiliationIdentifierStructure }
     *     
     */
    public AffiliationIdentifierStructure getAffiliationIdentifier() {
        return affiliationIdentifier;
    }

    /**
     * Sets the value of the affiliationIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link AffiliationIdentifierStructure }
     *     
     */
    public void setAffiliationIdentifier(AffiliationIdentifierStructure value) {
        this.affiliationIdentifier = value;
    }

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
        // Created lazily, so this never returns null, and edits to the returned list go straight
        // into this object.
        if (contestIdentifier == null) {
            contestIdentifier = new ArrayList<>();
        }
        return this.contestIdentifier;
    }

    /**
     * Gets the value of the listData property.
     * 
     * @return
     *     possible object is
     *     {@link ListData }
     *     
     */
    public ListData getListData() {
        return listData;
    }

    /**
     * Sets the value of the listData property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListData }
     *     
     */
    public void setListData(ListData value) {
        this.listData = value;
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
     * Sets the value of the contestIdentifier property.
     * @param value the contest identifiers
     * @see de.quavatra.wahl.wus.oasis.eml.reportgenerator.CandidateListNameType#getContestIdentifier()
     */
    public void setContestIdentifier(List<ContestIdentifierStructure> value) {
       // The field is reset before copying so entries are replaced, not appended. A null argument
       // leaves an empty list, and the items themselves are shared with the caller.
       this.contestIdentifier = null;
        if ((value!= null)) {
            List<ContestIdentifierStructure> draftl = this.getContestIdentifier();
            draftl.addAll(value);
        }
        
    }

}
