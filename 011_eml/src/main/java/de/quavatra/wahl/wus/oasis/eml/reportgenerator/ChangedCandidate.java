package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import de.quavatra.wahl.wus.oasis.eml.CandidateStructureKR;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * 
 *               Complex type for storing information
 *               about a candidate before and after a recount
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
 *         &lt;element ref="{}OldCandidate"/>
 *         &lt;element ref="{}NewCandidate"/>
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
    "oldCandidate",
    "newCandidate"
})
@XmlRootElement(name = "ChangedCandidate")
public class ChangedCandidate {

    // The old and new states are nested static classes because the schema declares them
    // anonymously. They have no root element, so they only appear inside this wrapper.
    @XmlElement(name = "OldCandidate", required = true)
    protected OldCandidate oldCandidate;
    // Required like OldCandidate, but without a schema on the marshaller a null side is simply
    // left out of the output.
    @XmlElement(name = "NewCandidate", required = true)
    protected NewCandidate newCandidate;

    /**
     * Gets the value of the oldCandidate property.
     * 
     * @return
     *     possible object is
     *     {@link OldCandidate }
     *     
     */
    public OldCandidate getOldCandidate() {
        return oldCandidate;
    }

    /**
     * Sets the value of the oldCandidate property.
     * 
     * @param value
     *     allowed object is
     *     {@link OldCandidate }
     *     
     */
    public void setOldCandidate(OldCandidate value) {
        this.oldCandidate = value;
    }

    /**
     * Gets the value of the newCandidate property.
     * 
     * @return
     *     possible object is
     *     {@link NewCandidate }
     *     
     */
    public NewCandidate getNewCandidate() {
        return newCandidate;
    }

    /**
     * Sets the value of the newCandidate property.
     * 
     * @param value
     *     allowed object is
     *     {@link NewCandidate }
     *     
     */
    public void setNewCandidate(NewCandidate value) {
        this.newCandidate = value;
    }


    /**
     * The information of the candidate in that state,
     * it was used for the recount
     *             
     *
     *  *
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Candidate"/>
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
        "candidate"
    })
    public static class NewCandidate {

        // This is the unqualified Candidate element of type CandidateStructureKR, not the eml
        // Candidate used by the result types. The two are distinct element names when reading.
        @XmlElement(name = "Candidate", required = true)
        protected CandidateStructureKR candidate;

        /**
         * Gets the value of the candidate property.
         * 
         * @return
         *     possible object is
         *     {@link CandidateStructureKR }
         *     
         */
        public CandidateStructureKR getCandidate() {
            // Returns null when the Candidate element was absent from the input.
            return candidate;
        }

        /**
         * Sets the value of the candidate property.
         * 
         * @param value
         *     allowed object is
         *     {@link CandidateStructureKR }
         *     
         */
        public void setCandidate(CandidateStructureKR value) {
            this.candidate = value;
        }

    }


    /**
     * The information of the candidate in that state,
     * it was before a recount
     *             
     *
     *  *
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Candidate"/>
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
        "candidate"
    })
    public static class OldCandidate {

        // Same binding as in NewCandidate. Keep both classes in step so the old and new candidates
        // can be compared field for field.
        @XmlElement(name = "Candidate", required = true)
        protected CandidateStructureKR candidate;

        /**
         * Gets the value of the candidate property.
         * 
         * @return
         *     possible object is
         *     {@link CandidateStructureKR }
         *     
         */
        public CandidateStructureKR getCandidate() {
            return candidate;
        }

        /**
         * Sets the value of the candidate property.
         * 
         * @param value
         *     allowed object is
         *     {@link CandidateStructureKR }
         *     
         */
        public void setCandidate(CandidateStructureKR value) {
            this.candidate = value;
        }

    }

}
