package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 *               Information about the candidates and the number of votes
 *               they got by their position on the list in a given order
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
 *         &lt;element ref="{}CandidateElectedByPositionOnList" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}setNumber"/>
 *       &lt;attribute ref="{}districtNumber"/>
 *       &lt;attribute ref="{}provinceName"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "candidateElectedByPositionOnList"
})
@XmlRootElement(name = "CandidatesElectedByPositionOnList")
public class CandidatesElectedByPositionOnList {

    // List order is kept when writing and reading, so the order of entries in this list is the
    // order in the output. The schema asks for at least one entry.
    @XmlElement(name = "CandidateElectedByPositionOnList", required = true)
    protected List<CandidateElectedByPositionOnList> candidateElectedByPositionOnList;
    // These attributes are optional and not in propOrder. A null value leaves the attribute out.
    @XmlAttribute(name = "setNumber")
    protected BigInteger setNumber;
    @XmlAttribute(name = "districtNumber")
    protected BigInteger districtNumber;
    // Declared as a token: CollapsedStringAdapter trims and collapses inner whitespace when
    // reading, so "  East   Side " reads as "East Side". Values are written unchanged.
    @XmlAttribute(name = "provinceName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String provinceName;

    /**
     * Gets the value of the candidateElectedByPositionOnList property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCandidateElectedByPositionOnList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CandidateElectedByPositionOnList }
     * 
     * 
     */
    public List<CandidateElectedByPositionOnList> getCandidateElectedByPositionOnList() {
        // Created lazily, so this never returns null and edits to the returned list go straight
        // into this object.
        if (candidateElectedByPositionOnList == null) {
            candidateElectedByPositionOnList = new ArrayList<>();
        }
        return this.candidateElectedByPositionOnList;
    }

    /**
     * Gets the value of the setNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSetNumber() {
        return setNumber;
    }

    /**
     * Sets the value of the setNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSetNumber(BigInteger value) {
        this.setNumber = value;
    }

    /**
     * Gets the value of the districtNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDistrictNumber() {
        return districtNumber;
    }

    /**
     * Sets the value of the districtNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDistrictNumber(BigInteger value) {
        this.districtNumber = value;
    }

    /**
     * Gets the value of the provinceName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Sets the value of the provinceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvinceName(String value) {
        this.provinceName = value;
    }

    /**
     * Sets the value of the candidateElectedByPositionOnList property.
     * @param value the data
     * @see de.quavatra.wahl.wus.oasis.eml.reportgenerator.CandidatesElectedByPositionOnList#getCandidateElectedByPositionOnList()
     */
    public void setCandidateElectedByPositionOnList(List<CandidateElectedByPositionOnList> value) {
        // Reset first so the getter builds a new list and old entries are dropped. A null argument
        // leaves an empty list, and only the references are copied.
        this.candidateElectedByPositionOnList = null;
        if ((value!= null)) {
            List<CandidateElectedByPositionOnList> draftl = this.getCandidateElectedByPositionOnList();
            draftl.addAll(value);
        }
        
    }

}
