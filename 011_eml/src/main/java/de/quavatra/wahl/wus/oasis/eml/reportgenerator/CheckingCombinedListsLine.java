package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;

/**
 * 
 *               Information about a list and the number of votes,
 *               that were calculated for the combination with the other lists
 *               of the list group. 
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
 *         &lt;element name="CombinedListId" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="NumberList" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="NumberOfVotesList" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="Regarded" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="NumberOfVotesCombinedList" type="{http://www.w3.org/2001/XMLSchema}integer"/>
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
    "combinedListId",
    "numberList",
    "numberOfVotesList",
    "regarded",
    "numberOfVotesCombinedList"
})
@XmlRootElement(name = "CheckingCombinedListsLine")
public class CheckingCombinedListsLine {

    // None of the five fields is marked required, so any field left null is omitted when writing.
    // As a token, the id is trimmed and has inner whitespace collapsed when reading.
    @XmlElement(name = "CombinedListId")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String combinedListId;
    @XmlElement(name = "NumberList")
    protected BigInteger numberList;
    // The votes of this single list, distinct from NumberOfVotesCombinedList below, which holds
    // the figure for the combination. Both are BigInteger, so they cannot overflow.
    @XmlElement(name = "NumberOfVotesList")
    protected BigInteger numberOfVotesList;
    // Boxed, so null means the value was not set and the element is omitted.
    @XmlElement(name = "Regarded")
    protected Boolean regarded;
    @XmlElement(name = "NumberOfVotesCombinedList")
    protected BigInteger numberOfVotesCombinedList;

    /**
     * Gets the value of the combinedListId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCombinedListId() {
        return combinedListId;
    }

    /**
     * Sets the value of the combinedListId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCombinedListId(String value) {
        this.combinedListId = value;
    }

    /**
     * Gets the value of the numberList property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberList() {
        return numberList;
    }

    /**
     * Sets the value of the numberList property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberList(BigInteger value) {
        this.numberList = value;
    }

    /**
     * Gets the value of the numberOfVotesList property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfVotesList() {
        return numberOfVotesList;
    }

    /**
     * Sets the value of the numberOfVotesList property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfVotesList(BigInteger value) {
        this.numberOfVotesList = value;
    }

    /**
     * Gets the value of the regarded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRegarded() {
        // Returns null when Regarded was absent. Unboxing the result into a boolean then throws
        // NullPointerException.
        return regarded;
    }

    /**
     * Sets the value of the regarded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRegarded(Boolean value) {
        this.regarded = value;
    }

    /**
     * Gets the value of the numberOfVotesCombinedList property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfVotesCombinedList() {
        return numberOfVotesCombinedList;
    }

    /**
     * Sets the value of the numberOfVotesCombinedList property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfVotesCombinedList(BigInteger value) {
        this.numberOfVotesCombinedList = value;
    }

}
