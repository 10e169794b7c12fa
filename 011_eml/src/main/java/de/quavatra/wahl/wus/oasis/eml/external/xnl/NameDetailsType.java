package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import de.quavatra.wahl.wus.oasis.eml.PersonNameStructure;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyAttribute;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for NameDetails complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameDetails", propOrder = { "nameLine", "personName",
    "jointPersonName", "organisationNameDetails" })
@XmlSeeAlso({ PersonNameStructure.class, NameDetails.DependencyName.class,
    NameDetails.class })
public class NameDetailsType {

  // Only the four element fields belong in propOrder; attributes and the attribute map must stay
  // out of it. Subclasses such as NameDetails append their own elements after these four. Through
  // XmlSeeAlso, the listed subclasses join any JAXB context that includes this type.
  @XmlElement(name = "NameLine")
  protected List<NameLineType> nameLine;
  // PersonName, JointPersonName and OrganisationNameDetails occur at most once each and stay null
  // when absent. Only NameLine is a repeating list with lazy creation.
  @XmlElement(name = "PersonName")
  protected PersonName personName;
  @XmlElement(name = "JointPersonName")
  protected JointPersonName jointPersonName;
  @XmlElement(name = "OrganisationNameDetails")
  protected OrganisationNameDetails organisationNameDetails;
  @XmlAttribute(name = "PartyType")
  @XmlSchemaType(name = "anySimpleType")
  protected String partyType;
  @XmlAttribute(name = "Code")
  @XmlSchemaType(name = "anySimpleType")
  protected String code;
  // Unbound attributes keyed by qualified name. The map exists from construction, and subclasses
  // share it through getOtherAttributes.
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
    // Created on first access, so a missing NameLine and an empty list read the same.
    if (nameLine == null) {
      nameLine = new ArrayList<NameLineType>();
    }
    return nameLine;
  }

  /**
   * Gets the value of the personName property.
   *
   * @return possible object is {@link PersonName }
   *
   */
  public PersonName getPersonName() {
    return personName;
  }

  /**
   * Sets the value of the personName property.
   *
   * @param value
   *          allowed object is {@link PersonName }
   *
   */
  public void setPersonName(PersonName value) {
    this.personName = value;
  }

  /**
   * Gets the value of the jointPersonName property.
   *
   * @return possible object is {@link JointPersonName }
   *
   */
  public JointPersonName getJointPersonName() {
    return jointPersonName;
  }

  /**
   * Sets the value of the jointPersonName property.
   *
   * @param value
   *          allowed object is {@link JointPersonName }
   *
   */
  public void setJointPersonName(JointPersonName value) {
    this.jointPersonName = value;
  }

  /**
   * Gets the value of the organisationNameDetails property.
   *
   * @return possible object is {@link OrganisationNameDetails }
   *
   */
  public OrganisationNameDetails getOrganisationNameDetails() {
    return organisationNameDetails;
  }

  /**
   * Sets the value of the organisationNameDetails property.
   *
   * @param value
   *          allowed object is {@link OrganisationNameDetails }
   *
   */
  public void setOrganisationNameDetails(OrganisationNameDetails value) {
    this.organisationNameDetails = value;
  }

  /**
   * Gets the value of the partyType property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getPartyType() {
    return partyType;
  }

  /**
   * Sets the value of the partyType property.
   *
   * @param value
   *          allowed object is {@link String }
   *
   */
  public void setPartyType(String value) {
    this.partyType = value;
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
   * Sets the value of the nameLine property.
   *
   * @param nameLine
   *          the new value
   */
  public void setNameLine(List<NameLineType> nameLine) {
    // Nulling the field first forces a fresh list, so the argument is copied and not shared. A
    // later change to the caller's list does not reach this object. Null leaves NameLine empty.
    this.nameLine = null;
    if (nameLine != null) {
      List<NameLineType> draftl = this.getNameLine();
      draftl.addAll(nameLine);
    }
  }

}
