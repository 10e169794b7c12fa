package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import de.quavatra.wahl.wus.oasis.eml.CandidateStructure;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 *               Information about the candidate, the votes and the result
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
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}Candidate"/>
 *         &lt;element ref="{}VotesInElectoralDistrictPart" maxOccurs="unbounded"/>
 *         &lt;element ref="{}TotalVotes"/>
 *         &lt;element name="AbovePreferencialBarrier">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>boolean">
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Elected">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>boolean">
 *                 &lt;attribute name="byLot" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="ElectedOnListGroup">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>boolean">
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Deceased">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>boolean">
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element ref="{}NewPositionOnList"/>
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
    "candidate",
    "votesInElectoralDistrictPart",
    "totalVotes",
    "abovePreferencialBarrier",
    "elected",
    "electedOnListGroup",
    "deceased",
    "newPositionOnList"
})
@XmlRootElement(name = "CandidateAndResult")
public class CandidateAndResult {

    // Candidate comes from the eml namespace, while the other elements of this type use the
    // unqualified report names. The namespace here must match the schema, or the value stays null
    // after reading.
    @XmlElement(name = "Candidate", namespace = "urn:oasis:names:tc:evs:schema:eml", required = true)
    protected CandidateStructure candidate;
    // The schema asks for at least one entry. An empty list marshals as no elements at all, which
    // a validating reader would reject.
    @XmlElement(name = "VotesInElectoralDistrictPart", required = true)
    protected List<VotesInElectoralDistrictPart> votesInElectoralDistrictPart;
    // Held as BigInteger, so vote totals cannot overflow. Nothing in this class ties this total to
    // the per-part votes above; whoever fills the object keeps them consistent.
    @XmlElement(name = "TotalVotes", required = true)
    protected BigInteger totalVotes;
    // A primitive boolean is always written and reads as false when the element is absent from the
    // input, so absent and false cannot be told apart.
    @XmlElement(name = "AbovePreferencialBarrier")
    protected boolean abovePreferencialBarrier;
    // Kept as an object rather than a boolean because the element also carries the optional byLot
    // attribute next to its value.
    @XmlElement(name = "Elected", required = true)
    protected Elected elected;
    // Like abovePreferencialBarrier, it is always written and defaults to false.
    @XmlElement(name = "ElectedOnListGroup")
    protected boolean electedOnListGroup;
    @XmlElement(name = "Deceased")
    protected boolean deceased;
    // Null omits the element despite the required flag. Any number BigInteger can hold is
    // accepted, with no range check here.
    @XmlElement(name = "NewPositionOnList", required = true)
    protected BigInteger newPositionOnList;

    /**
     *               Information about the nominated candidate
     *             
     * 
     * @return
     *     possible object is
     *     {@link CandidateStructure }
     *     
     */
    public CandidateStructure getCandidate() {
        return candidate;
    }

    /**
     * Sets the value of the candidate property.
     * 
     * @param value
     *     allowed object is
     *     {@link CandidateStructure }
     *     
     */
    public void setCandidate(CandidateStructure value) {
        this.candidate = value;
    }

    /**
     * Gets the value of the votesInElectoralDistrictPart property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getVotesInElectoralDistrictPart().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VotesInElectoralDistrictPart }
     * 
     * 
     */
    public List<VotesInElectoralDistrictPart> getVotesInElectoralDistrictPart() {
        // The list is created on first access, so this getter never returns null and callers can
        // add to it directly. JAXB fills the same list when reading.
        if (votesInElectoralDistrictPart == null) {
            votesInElectoralDistrictPart = new ArrayList<>();
        }
        return this.votesInElectoralDistrictPart;
    }

    /**
     * Gets the value of the totalVotes property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalVotes() {
        return totalVotes;
    }

    /**
     * Sets the value of the totalVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalVotes(BigInteger value) {
        this.totalVotes = value;
    }

    /**
     *               Indicate if the candidate is above the preferential barrier
     *             
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isAbovePreferencialBarrier() {
        return abovePreferencialBarrier;
    }

    /**
     * Sets the value of the abovePreferencialBarrier property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAbovePreferencialBarrier(boolean value) {
        this.abovePreferencialBarrier = value;
    }

    /**
     *               Indicate if the candidate is formally elected and by lot
     *             
     * 
     * @return
     *     possible object is
     *     {@link Elected }
     *     
     */
    public Elected getElected() {
        return elected;
    }

    /**
     * Sets the value of the elected property.
     * 
     * @param value
     *     allowed object is
     *     {@link Elected }
     *     
     */
    public void setElected(Elected value) {
        this.elected = value;
    }

    /**
     *               Indicate whether the candidate was elected in
     *               his list group
     *             
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isElectedOnListGroup() {
        return electedOnListGroup;
    }

    /**
     * Sets the value of the electedOnListGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setElectedOnListGroup(boolean value) {
        this.electedOnListGroup = value;
    }

    /**
     *               Indicate that the candidate has deceased
     *               before the election day
     *             
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isDeceased() {
        return deceased;
    }

    /**
     * Sets the value of the deceased property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDeceased(boolean value) {
        this.deceased = value;
    }

    /**
     *               The final position of the candidate on the list
     *               after a list group total calculation
     *             
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNewPositionOnList() {
        return newPositionOnList;
    }

    /**
     * Sets the value of the newPositionOnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNewPositionOnList(BigInteger value) {
        this.newPositionOnList = value;
    }

    /**
     * Sets the value of the votesInElectoralDistrictPart property.
     * @param value the data
     * @see de.quavatra.wahl.wus.oasis.eml.reportgenerator.CandidateAndResult#getVotesInElectoralDistrictPart()
     */
    public void setVotesInElectoralDistrictPart(List<VotesInElectoralDistrictPart> value) {
        // Clearing first makes the getter below create a fresh list, so old entries are dropped
        // rather than appended to. A null argument therefore leaves an empty list on the next get.
        this.votesInElectoralDistrictPart = null;
        if ((value!= null)) {
            // Only the references are copied. Later changes to the caller's list do not reach this
            // object, but changes to the items themselves do.
            List<VotesInElectoralDistrictPart> draftl = this.getVotesInElectoralDistrictPart();
            draftl.addAll(value);
        }
        
    }

    /**
     * 
     *               Indicate if the candidate is formally elected and by lot
     *             
     *
     *  *
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>boolean">
     *       &lt;attribute name="byLot" type="{http://www.w3.org/2001/XMLSchema}boolean" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Elected {

        // The element text is the elected flag. Under xs:boolean, "1" and "0" are also read as
        // true and false.
        @XmlValue
        protected boolean value;
        // Boxed so that an absent attribute stays null and is not written back out.
        @XmlAttribute(name = "byLot")
        protected Boolean byLot;

        /**
         * Gets the value of the value property.
         * 
         */
        public boolean isValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(boolean value) {
            this.value = value;
        }

        /**
         * Gets the value of the byLot property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public Boolean isByLot() {
            // Returns null when byLot was never set. Unboxing the result into a boolean then
            // throws NullPointerException.
            return byLot;
        }

        /**
         * Sets the value of the byLot property.
         * 
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setByLot(Boolean value) {
            this.byLot = value;
        }

    }

}
