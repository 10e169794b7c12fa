package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * 
 *               The authorised agent for a party or a group of voters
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
 *         &lt;element ref="{}AuthorisedAgentName"/>
 *         &lt;element ref="{}AuthorisedAgentParty"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}model"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "authorisedAgentName",
    "authorisedAgentParty"
})
@XmlRootElement(name = "AuthorisedAgent")
public class AuthorisedAgent {

    // With field access JAXB reads and writes these fields directly, so the accessors below add no
    // behaviour during marshalling. The two elements are written in propOrder order, name before
    // party.
    @XmlElement(name = "AuthorisedAgentName", required = true)
    protected String authorisedAgentName;
    @XmlElement(name = "AuthorisedAgentParty", required = true)
    protected String authorisedAgentParty;
    // This is an attribute, so it is not listed in propOrder. Required is not enforced when
    // marshalling without a schema, so a null model just leaves the attribute out.
    @XmlAttribute(name = "model", required = true)
    protected String model;

    /**
     * Gets the value of the authorisedAgentName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthorisedAgentName() {
        return authorisedAgentName;
    }

    /**
     * Sets the value of the authorisedAgentName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthorisedAgentName(String value) {
        // Stored as given with no checks. A null value drops the element from the output even
        // though the schema marks it required.
        this.authorisedAgentName = value;
    }

    /**
     * Gets the value of the authorisedAgentParty property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthorisedAgentParty() {
        return authorisedAgentParty;
    }

    /**
     * Sets the value of the authorisedAgentParty property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthorisedAgentParty(String value) {
        this.authorisedAgentParty = value;
    }

    /**
     * Gets the value of the model property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModel(String value) {
        this.model = value;
    }

}
