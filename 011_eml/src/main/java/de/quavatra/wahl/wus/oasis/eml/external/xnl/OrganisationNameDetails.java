package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}OrganisationNameDetails">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}OrganisationFormerName"/>
 *         &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}OrganisationKnownAs"/>
 *       &lt;/choice>
 *       &lt;any processContents='lax'/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "organisationFormerName",
    "organisationKnownAs", "any" })
@XmlRootElement(name = "OrganisationNameDetails")
public class OrganisationNameDetails extends OrganisationNameDetailsType {

  // Written after the inherited NameLine, OrganisationName and OrganisationType elements. The
  // schema allows these two to alternate freely, but they are held in two lists. Marshalling
  // therefore writes every OrganisationFormerName before every OrganisationKnownAs. For example,
  // input FormerName, KnownAs, FormerName comes back as FormerName, FormerName, KnownAs.
  @XmlElement(name = "OrganisationFormerName")
  protected List<OrganisationFormerName> organisationFormerName;
  @XmlElement(name = "OrganisationKnownAs")
  protected List<OrganisationKnownAs> organisationKnownAs;
  // Lax wildcard for further children, written last. Elements known to the JAXB context become
  // bound objects; all others stay DOM elements.
  @XmlAnyElement(lax = true)
  protected List<Object> any;

  /**
   * Gets the value of the organisationFormerName property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getOrganisationFormerName().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link OrganisationNameDetails.OrganisationFormerName }
   *
   *
   */
  public List<OrganisationFormerName> getOrganisationFormerName() {
    // Created on first access, so an absent element and an empty list look the same.
    if (organisationFormerName == null) {
      organisationFormerName = new ArrayList<OrganisationFormerName>();
    }
    return organisationFormerName;
  }

  /**
   * Gets the value of the organisationKnownAs property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getOrganisationKnownAs().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link OrganisationNameDetails.OrganisationKnownAs }
   *
   *
   */
  public List<OrganisationKnownAs> getOrganisationKnownAs() {
    if (organisationKnownAs == null) {
      organisationKnownAs = new ArrayList<OrganisationKnownAs>();
    }
    return organisationKnownAs;
  }

  /**
   * Gets the value of the any property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getAny().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Object }
   *
   *
   */
  public List<Object> getAny() {
    if (any == null) {
      any = new ArrayList<Object>();
    }
    return any;
  }

  /**
   * Sets the value of the organisationFormerName property.
   *
   * @param organisationFormerName
   *          the new value
   */
  public void setOrganisationFormerName(
      List<OrganisationFormerName> organisationFormerName) {
    // Nulling the field first makes the getter build a fresh list, so the argument is copied.
    // Passing this object's own list copies it once instead of doubling it. Null leaves the
    // property empty.
    this.organisationFormerName = null;
    if (organisationFormerName != null) {
      List<OrganisationFormerName> draftl = this.getOrganisationFormerName();
      draftl.addAll(organisationFormerName);
    }
  }

  /**
   * Sets the value of the organisationKnownAs property.
   *
   * @param organisationKnownAs
   *          the new value
   */
  public void setOrganisationKnownAs(
      List<OrganisationKnownAs> organisationKnownAs) {
    // Same copy rule as for the former names. Null empties the property.
    this.organisationKnownAs = null;
    if (organisationKnownAs != null) {
      List<OrganisationKnownAs> draftl = this.getOrganisationKnownAs();
      draftl.addAll(organisationKnownAs);
    }
  }

  /**
   * Sets the value of the any property.
   *
   * @param any
   *          the new value
   */
  public void setAny(List<Object> any) {
    this.any = null;
    if (any != null) {
      List<Object> draftl = this.getAny();
      draftl.addAll(any);
    }
  }

  /**
   * <p>
   * Java class for anonymous complex type.
   *
   * <p>
   * The following schema fragment specifies the expected content contained
   * within this class.
   *
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;extension base="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}OrganisationNameDetails">
   *       &lt;any processContents='lax'/>
   *       &lt;attribute name="ValidFrom" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;attribute name="ValidTo" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *     &lt;/extension>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "any" })
  public static class OrganisationFormerName extends OrganisationNameDetailsType {

    // OrganisationFormerName extends OrganisationNameDetailsType, so it holds its own name lines,
    // names, types, Type, NameDetailsKeyRef and extra attributes. Unlike the enclosing class, it
    // cannot hold further former or known-as names.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // ValidFrom and ValidTo are raw attribute text. Nothing parses them as dates or checks that
    // one precedes the other, and either may be null.
    @XmlAttribute(name = "ValidFrom")
    @XmlSchemaType(name = "anySimpleType")
    protected String validFrom;
    @XmlAttribute(name = "ValidTo")
    @XmlSchemaType(name = "anySimpleType")
    protected String validTo;

    /**
     * Gets the value of the any property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAny().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getAny() {
      if (any == null) {
        any = new ArrayList<Object>();
      }
      return any;
    }

    /**
     * Gets the value of the validFrom property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValidFrom() {
      return validFrom;
    }

    /**
     * Sets the value of the validFrom property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setValidFrom(String value) {
      this.validFrom = value;
    }

    /**
     * Gets the value of the validTo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValidTo() {
      return validTo;
    }

    /**
     * Sets the value of the validTo property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setValidTo(String value) {
      this.validTo = value;
    }

    /**
     * Sets the value of the any property.
     *
     * @param any
     *          the new value
     */
    public void setAny(List<Object> any) {
      this.any = null;
      if (any != null) {
        List<Object> draftl = this.getAny();
        draftl.addAll(any);
      }
    }

  }

  /**
   * <p>
   * Java class for anonymous complex type.
   *
   * <p>
   * The following schema fragment specifies the expected content contained
   * within this class.
   *
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;extension base="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}OrganisationNameDetails">
   *       &lt;any processContents='lax'/>
   *       &lt;attribute name="ValidFrom" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;attribute name="ValidTo" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *     &lt;/extension>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "any" })
  public static class OrganisationKnownAs extends OrganisationNameDetailsType {

    // OrganisationKnownAs has the same shape as OrganisationFormerName. It is a separate class so
    // that each list is typed and each element name maps to its own class.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Raw text, as in OrganisationFormerName. No date parsing or range check takes place.
    @XmlAttribute(name = "ValidFrom")
    @XmlSchemaType(name = "anySimpleType")
    protected String validFrom;
    @XmlAttribute(name = "ValidTo")
    @XmlSchemaType(name = "anySimpleType")
    protected String validTo;

    /**
     * Gets the value of the any property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAny().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getAny() {
      if (any == null) {
        any = new ArrayList<Object>();
      }
      return any;
    }

    /**
     * Gets the value of the validFrom property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValidFrom() {
      return validFrom;
    }

    /**
     * Sets the value of the validFrom property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setValidFrom(String value) {
      this.validFrom = value;
    }

    /**
     * Gets the value of the validTo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValidTo() {
      return validTo;
    }

    /**
     * Sets the value of the validTo property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setValidTo(String value) {
      this.validTo = value;
    }

    /**
     * Sets the value of the any property.
     *
     * @param any
     *          the new value
     */
    public void setAny(List<Object> any) {
      // Copies into a fresh list. Null leaves the property empty.
      this.any = null;
      if (any != null) {
        List<Object> draftl = this.getAny();
        draftl.addAll(any);
      }
    }

  }

}
