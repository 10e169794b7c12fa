package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import de.quavatra.wahl.wus.oasis.eml.CandidateStructure;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * 
 *            Complex type for storing information
 *            about the valid votes of the candidates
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
 *         &lt;element ref="{}ValidVotes"/>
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
    "validVotes"
})
@XmlRootElement(name = "CandidateVotes")
public class CandidateVotes {

    // Bound in the eml namespace, as in the other candidate result types.
    @XmlElement(name = "Candidate", namespace = "urn:oasis:names:tc:evs:schema:eml", required = true)
    protected CandidateStructure candidate;
    // The nonNegativeInteger type is only a schema hint. The setter accepts negative values, and
    // JAXB writes them unless a schema is set on the marshaller.
    @XmlElement(name = "ValidVotes", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger validVotes;

    /**
     * Gets the value of the candidate property.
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
     * Gets the value of the validVotes property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getValidVotes() {
        return validVotes;
    }

    /**
     * Sets the value of the validVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setValidVotes(BigInteger value) {
        // No range check is done here, so callers must keep the value at zero or above.
        this.validVotes = value;
    }

}
