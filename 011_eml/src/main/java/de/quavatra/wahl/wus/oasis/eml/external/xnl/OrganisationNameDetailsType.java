package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyAttribute;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for OrganisationNameDetails complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="OrganisationNameDetails">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}NameLine"/>
 *         &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}OrganisationName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}OrganisationType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Type" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;attribute name="NameDetailsKeyRef" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;anyAttribute/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationNameDetails", propOrder = { "nameLine",
    "organisationName", "organisationType" })
@XmlSeeAlso({ OrganisationNameDetails.OrganisationFormerName.class,
    OrganisationNameDetails.OrganisationKnownAs.class,
    OrganisationNameDetails.class })
public class OrganisationNameDetailsType {

  // The schema lets the sequence repeat, but the content is kept as three separate lists.
  // Marshalling always writes all NameLine elements, then all OrganisationName elements, then all
  // OrganisationType elements. Input NameLine, OrganisationName, NameLine comes back as NameLine,
  // NameLine, OrganisationName. Through XmlSeeAlso, the subclasses join any context that includes
  // this type, and their own elements follow these three.
  @XmlElement(name = "NameLine")
  protected List<NameLineType> nameLine;
  @XmlElement(name = "OrganisationName")
  protected List<OrganisationName> organisationName;
  @XmlElement(name = "OrganisationType")
  protected List<OrganisationType> organisationType;
  // Raw attribute text; nothing checks it against a list of values. Null means absent.
  @XmlAttribute(name = "Type")
  @XmlSchemaType(name = "anySimpleType")
  protected String type;
  // Raw text. Nothing in this class resolves it to a NameDetailsKey.
  @XmlAttribute(name = "NameDetailsKeyRef")
  @XmlSchemaType(name = "anySimpleType")
  protected String nameDetailsKeyRef;
  // Unbound attributes keyed by qualified name. The map exists from construction and is inherited
  // by the former and known-as name classes.
  @XmlAnyAttribute
  private Map<QName, String> otherAttributes = new HashMap<QName, String>();

  /**
   * Gets the value of the nameLine property.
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
   * getNameLine().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NameLineType }
   *
   *
   */
  public List<NameLineType> getNameLine() {
    // The three lists are created on first access. A missing element and an empty list read alike,
    // and the fields stay null until then.
    if (nameLine == null) {
      nameLine = new ArrayList<NameLineType>();
    }
    return nameLine;
  }

  /**
   * Gets the value of the organisationName property.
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
   * getOrganisationName().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link OrganisationNameDetailsType.OrganisationName }
   *
   *
   */
  public List<OrganisationName> getOrganisationName() {
    if (organisationName == null) {
      organisationName = new ArrayList<OrganisationName>();
    }
    return organisationName;
  }

  /**
   * Gets the value of the organisationType property.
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
   * getOrganisationType().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link OrganisationNameDetailsType.OrganisationType }
   *
   *
   */
  public List<OrganisationType> getOrganisationType() {
    if (organisationType == null) {
      organisationType = new ArrayList<OrganisationType>();
    }
    return organisationType;
  }

  /**
   * Gets the value of the type property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getType() {
    return type;
  }

  /**
   * Sets the value of the type property.
   *
   * @param value
   *          allowed object is {@link String }
   *
   */
  public void setType(String value) {
    this.type = value;
  }

  /**
   * Gets the value of the nameDetailsKeyRef property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getNameDetailsKeyRef() {
    return nameDetailsKeyRef;
  }

  /**
   * Sets the value of the nameDetailsKeyRef property.
   *
   * @param value
   *          allowed object is {@link String }
   *
   */
  public void setNameDetailsKeyRef(String value) {
    this.nameDetailsKeyRef = value;
  }

  /**
   * Gets a map that contains attributes that aren't bound to any typed property
   * on this class.
   *
   * <p>
   * the map is keyed by the name of the attribute and the value is the string
   * value of the attribute.
   *
   * the map returned by this method is live, and you can add new attribute by
   * updating the map directly. Because of this design, there's no setter.
   *
   *
   * @return always non-null
   */
  public Map<QName, String> getOtherAttributes() {
    return otherAttributes;
  }

  /**
   * Sets the value of the nameLine property.
   *
   * @param nameLine
   *          the new value
   */
  public void setNameLine(List<NameLineType> nameLine) {
    // Nulling the field first makes getNameLine build a new list, so the argument is copied.
    // setNameLine(getNameLine()) keeps the same entries once rather than doubling them. Null
    // leaves the property empty.
    this.nameLine = null;
    if (nameLine != null) {
      List<NameLineType> draftl = this.getNameLine();
      draftl.addAll(nameLine);
    }
  }

  /**
   * Sets the value of the organisationName property.
   *
   * @param organisationName
   *          the new value
   */
  public void setOrganisationName(List<OrganisationName> organisationName) {
    // Same copy rule. Later edits to the caller's list do not reach this object.
    this.organisationName = null;
    if (organisationName != null) {
      List<OrganisationName> draftl = this.getOrganisationName();
      draftl.addAll(organisationName);
    }
  }

  /**
   * Sets the value of the organisationType property.
   *
   * @param organisationType
   *          the new value
   */
  public void setOrganisationType(List<OrganisationType> organisationType) {
    // Same copy rule. Null empties the property.
    this.organisationType = null;
    if (organisationType != null) {
      List<OrganisationType> draftl = this.getOrganisationType();
      draftl.addAll(organisationType);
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
   *   &lt;simpleContent>
   *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
   *       &lt;attribute name="Type" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;attribute name="NameType" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;attribute name="Code" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;anyAttribute/>
   *     &lt;/extension>
   *   &lt;/simpleContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "content" })
  public static class OrganisationName {

    // The element's text is the name itself. Type, NameType and Code are separate attributes, and
    // nothing here checks their values.
    @XmlValue
    protected String content;
    @XmlAttribute(name = "Type")
    @XmlSchemaType(name = "anySimpleType")
    protected String type;
    @XmlAttribute(name = "NameType")
    @XmlSchemaType(name = "anySimpleType")
    protected String nameType;
    @XmlAttribute(name = "Code")
    @XmlSchemaType(name = "anySimpleType")
    protected String code;
    // Unbound attributes keyed by qualified name. The map is never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the content property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getContent() {
      return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setContent(String value) {
      this.content = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getType() {
      return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setType(String value) {
      this.type = value;
    }

    /**
     * Gets the value of the nameType property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNameType() {
      return nameType;
    }

    /**
     * Sets the value of the nameType property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setNameType(String value) {
      this.nameType = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCode() {
      return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setCode(String value) {
      this.code = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed
     * property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and the value is the string
     * value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute by
     * updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
      return otherAttributes;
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
   *   &lt;simpleContent>
   *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
   *       &lt;attribute name="Type" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;attribute name="NameType" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;attribute name="Code" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;anyAttribute/>
   *     &lt;/extension>
   *   &lt;/simpleContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "content" })
  public static class OrganisationType {

    // OrganisationType has the same shape as OrganisationName but is a separate class, so the
    // element name alone decides which list an entry lands in.
    @XmlValue
    protected String content;
    @XmlAttribute(name = "Type")
    @XmlSchemaType(name = "anySimpleType")
    protected String type;
    @XmlAttribute(name = "NameType")
    @XmlSchemaType(name = "anySimpleType")
    protected String nameType;
    @XmlAttribute(name = "Code")
    @XmlSchemaType(name = "anySimpleType")
    protected String code;
    // Unbound attributes keyed by qualified name. The map is never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the content property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getContent() {
      return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setContent(String value) {
      this.content = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getType() {
      return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setType(String value) {
      this.type = value;
    }

    /**
     * Gets the value of the nameType property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNameType() {
      return nameType;
    }

    /**
     * Sets the value of the nameType property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setNameType(String value) {
      this.nameType = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCode() {
      return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setCode(String value) {
      this.code = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed
     * property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and the value is the string
     * value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute by
     * updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
      return otherAttributes;
    }

  }

}
