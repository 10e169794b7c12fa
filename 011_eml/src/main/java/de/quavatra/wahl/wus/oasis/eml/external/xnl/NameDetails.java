package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyAttribute;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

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
 *     &lt;extension base="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}NameDetails">
 *       &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}AddresseeIndicator" minOccurs="0"/>
 *       &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}Function" minOccurs="0"/>
 *       &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}DependencyName" minOccurs="0"/>
 *       &lt;any processContents='lax'/>
 *       &lt;attribute name="NameDetailsKey" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "addresseeIndicator", "function",
    "dependencyName", "any" })
@XmlRootElement(name = "NameDetails")
public class NameDetails extends NameDetailsType {

  // JAXB writes base-class properties first, so these optional children and the any list come
  // after the inherited NameLine, PersonName, JointPersonName and OrganisationNameDetails
  // elements. propOrder orders only this class's own element fields, and every new element field
  // must be listed there or building the JAXB context fails.
  @XmlElement(name = "AddresseeIndicator")
  protected AddresseeIndicator addresseeIndicator;
  @XmlElement(name = "Function")
  protected Function function;
  @XmlElement(name = "DependencyName")
  protected DependencyName dependencyName;
  // Lax wildcard: child elements known to the JAXB context become bound objects, and all others
  // stay DOM elements. It is written last, after DependencyName.
  @XmlAnyElement(lax = true)
  protected List<Object> any;
  // Raw attribute text. Nothing here checks that it is unique or that any NameDetailsKeyRef points
  // at it.
  @XmlAttribute(name = "NameDetailsKey")
  @XmlSchemaType(name = "anySimpleType")
  protected String nameDetailsKey;

  /**
   * Gets the value of the addresseeIndicator property.
   *
   * @return possible object is {@link NameDetails.AddresseeIndicator }
   *
   */
  public AddresseeIndicator getAddresseeIndicator() {
    // Null when the element is absent; no instance is created on read.
    return addresseeIndicator;
  }

  /**
   * Sets the value of the addresseeIndicator property.
   *
   * @param value
   *          allowed object is {@link NameDetails.AddresseeIndicator }
   *
   */
  public void setAddresseeIndicator(AddresseeIndicator value) {
    this.addresseeIndicator = value;
  }

  /**
   * Gets the value of the function property.
   *
   * @return possible object is {@link Function }
   *
   */
  public Function getFunction() {
    return function;
  }

  /**
   * Sets the value of the function property.
   *
   * @param value
   *          allowed object is {@link Function }
   *
   */
  public void setFunction(Function value) {
    this.function = value;
  }

  /**
   * Gets the value of the dependencyName property.
   *
   * @return possible object is {@link NameDetails.DependencyName }
   *
   */
  public DependencyName getDependencyName() {
    return dependencyName;
  }

  /**
   * Sets the value of the dependencyName property.
   *
   * @param value
   *          allowed object is {@link NameDetails.DependencyName }
   *
   */
  public void setDependencyName(DependencyName value) {
    this.dependencyName = value;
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
    // Created on first access, so an absent wildcard and an empty one look the same to callers.
    if (any == null) {
      any = new ArrayList<Object>();
    }
    return any;
  }

  /**
   * Gets the value of the nameDetailsKey property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getNameDetailsKey() {
    return nameDetailsKey;
  }

  /**
   * Sets the value of the nameDetailsKey property.
   *
   * @param value
   *          allowed object is {@link String }
   *
   */
  public void setNameDetailsKey(String value) {
    this.nameDetailsKey = value;
  }

  /**
   * Sets the value of the any property.
   *
   * @param any
   *          the new value
   */
  public void setAny(List<Object> any) {
    // Nulling the field first makes getAny build a new list, so the argument is copied. Passing
    // this object's own list copies it once instead of doubling it. Null leaves the property
    // empty.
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
   *   &lt;simpleContent>
   *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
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
  public static class AddresseeIndicator {

    // The element's text content, held next to its attributes. The Code attribute and any unbound
    // attributes are stored separately.
    @XmlValue
    protected String content;
    @XmlAttribute(name = "Code")
    @XmlSchemaType(name = "anySimpleType")
    protected String code;
    // Unbound attributes keyed by qualified name. The map always exists, so getOtherAttributes
    // never returns null.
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
   *   &lt;complexContent>
   *     &lt;extension base="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}NameDetails">
   *       &lt;any processContents='lax'/>
   *       &lt;attribute name="DependencyType" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *       &lt;attribute name="NameDetailsKeyRef" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
   *     &lt;/extension>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "any" })
  public static class DependencyName extends NameDetailsType {

    // DependencyName extends NameDetailsType, so besides this list it carries a complete name of
    // its own: name lines, person, joint or organisation name, PartyType, Code and extra
    // attributes. These are written before this wildcard.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "DependencyType")
    @XmlSchemaType(name = "anySimpleType")
    protected String dependencyType;
    // Raw text. Nothing in this class resolves it to a NameDetailsKey elsewhere.
    @XmlAttribute(name = "NameDetailsKeyRef")
    @XmlSchemaType(name = "anySimpleType")
    protected String nameDetailsKeyRef;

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
     * Gets the value of the dependencyType property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDependencyType() {
      return dependencyType;
    }

    /**
     * Sets the value of the dependencyType property.
     *
     * @param value
     *          allowed object is {@link String }
     *
     */
    public void setDependencyType(String value) {
      this.dependencyType = value;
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
     * Sets the value of the any property.
     *
     * @param any
     *          the new value
     */
    public void setAny(List<Object> any) {
      // Copies into a fresh list. Null leaves the property empty, and passing getAny() of this
      // object copies its entries once.
      this.any = null;
      if (any != null) {
        List<Object> draftl = this.getAny();
        draftl.addAll(any);
      }
    }

  }

}
