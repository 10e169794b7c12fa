package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyAttribute;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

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
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}NameLine"/>
 *         &lt;element ref="{urn:oasis:names:tc:ciq:xsdschema:xNL:2.0}PersonName"/>
 *       &lt;/choice>
 *       &lt;any processContents='lax'/>
 *       &lt;attribute name="JointNameConnector" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;attribute name="Code" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;anyAttribute/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "nameLineOrPersonName", "any" })
@XmlRootElement(name = "JointPersonName")
public class JointPersonName {

  // Entries keep document order and may mix both kinds. On unmarshal the element name picks the
  // class. On marshal each entry's runtime class picks the element name, so an entry of any other
  // type cannot be written out.
  @XmlElements({
      @XmlElement(name = "NameLine", type = NameLineType.class),
      @XmlElement(name = "PersonName", type = PersonName.class) })
  protected List<Object> nameLineOrPersonName;
  // Catches further child elements that are not bound above. With lax, an element known to the
  // JAXB context becomes its bound object; any other element stays a DOM element.
  @XmlAnyElement(lax = true)
  protected List<Object> any;
  // Kept as the raw attribute text, and nothing here checks its form. Null means the attribute is
  // absent.
  @XmlAttribute(name = "JointNameConnector")
  @XmlSchemaType(name = "anySimpleType")
  protected String jointNameConnector;
  @XmlAttribute(name = "Code")
  @XmlSchemaType(name = "anySimpleType")
  protected String code;
  // Attributes with no field of their own land here, keyed by qualified name. The map is created
  // with the object, so the getter never returns null.
  @XmlAnyAttribute
  private Map<QName, String> otherAttributes = new HashMap<QName, String>();

  /**
   * Gets the value of the nameLineOrPersonName property.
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
   * getNameLineOrPersonName().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NameLineType } {@link PersonName }
   *
   *
   */
  public List<Object> getNameLineOrPersonName() {
    // The list is created on first access, so callers see an empty list whether the element had no
    // NameLine or PersonName children or the object is new.
    if (nameLineOrPersonName == null) {
      nameLineOrPersonName = new ArrayList<Object>();
    }
    return nameLineOrPersonName;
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
   * Gets the value of the jointNameConnector property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getJointNameConnector() {
    return jointNameConnector;
  }

  /**
   * Sets the value of the jointNameConnector property.
   *
   * @param value
   *          allowed object is {@link String }
   *
   */
  public void setJointNameConnector(String value) {
    this.jointNameConnector = value;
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
   * Sets the value of the nameLineOrPersonName property.
   *
   * @param nameLineOrPersonName
   *          the new value
   */
  public void setNameLineOrPersonName(List<Object> nameLineOrPersonName) {
    // Clearing the field first makes the getter build a fresh list, so the argument is copied
    // rather than kept. Later changes to the caller's list do not show here.
    // setNameLineOrPersonName(getNameLineOrPersonName()) copies the old entries once instead of
    // adding the list to itself. Passing null leaves the property empty.
    this.nameLineOrPersonName = null;
    if (nameLineOrPersonName != null) {
      List<Object> draftl = this.getNameLineOrPersonName();
      draftl.addAll(nameLineOrPersonName);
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

}
