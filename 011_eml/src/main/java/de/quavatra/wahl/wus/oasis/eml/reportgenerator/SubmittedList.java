package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "candidateListName",
    "numberOfCandidatesOnList"
})
@XmlRootElement(name = "SubmittedList")
public class SubmittedList {

    // Root element SubmittedList. Both children are required and are written in propOrder order.
    // The marshaller does not enforce required unless a schema is set, so a null field is omitted.
    @XmlElement(name = "CandidateListName", required = true)
    protected CandidateListNameType candidateListName;
    // BigInteger, so there is no size limit or overflow. The setter performs no range check, so
    // zero or negative values are accepted as given.
    @XmlElement(name = "NumberOfCandidatesOnList", required = true)
    protected BigInteger numberOfCandidatesOnList;

    /**
     * Gets the value of the candidateListName property.
     * 
     * @return
     *     possible object is
     *     {@link CandidateListNameType }
     *     
     */
    public CandidateListNameType getCandidateListName() {
        return candidateListName;
    }

    /**
     * Sets the value of the candidateListName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CandidateListNameType }
     *     
     */
    public void setCandidateListName(CandidateListNameType value) {
        this.candidateListName = value;
    }

    /**
     * Gets the value of the numberOfCandidatesOnList property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfCandidatesOnList() {
        return numberOfCandidatesOnList;
    }

    /**
     * Sets the value of the numberOfCandidatesOnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfCandidatesOnList(BigInteger value) {
        this.numberOfCandidatesOnList = value;
    }

}
