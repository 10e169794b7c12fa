/*
 * Binds the xNL PersonNameType with field access: repeated name lines, repeated first names, one
 * optional name prefix and repeated last names, marshalled in that order. The three repeated parts
 * are lists created on first access and have no setters, so callers fill them through the returned
 * lists. The prefix has a plain getter and setter. FirstName, NamePrefix and LastName are
 * text-only wrappers; the remaining nested types declare no properties and no field here refers to
 * them.
 */
package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonNameType", propOrder = { "nameLine", "firstName", "namePrefix", "lastName" })
public class PersonNameType {

  // A null list means nothing has been unmarshalled or added yet; the getters below replace it
  // with an empty list.
  @XmlElement(name = "NameLine")
  protected List<NameLineType> nameLine;
  @XmlElement(name = "FirstName")
  protected List<PersonNameType.FirstName> firstName;
  @XmlElement(name = "NamePrefix")
  protected PersonNameType.NamePrefix namePrefix;
  @XmlElement(name = "LastName")
  protected List<PersonNameType.LastName> lastName;

  // Returns the live list, so adding or removing entries changes what gets marshalled.
  public List<NameLineType> getNameLine() {
    if (nameLine == null) {
      nameLine = new ArrayList<NameLineType>();
    }
    return this.nameLine;
  }

  // Uses the same lazy pattern; entries keep the order of the FirstName elements in the document.
  public List<PersonNameType.FirstName> getFirstName() {
    if (firstName == null) {
      firstName = new ArrayList<PersonNameType.FirstName>();
    }
    return this.firstName;
  }

  public PersonNameType.NamePrefix getNamePrefix() {
    return namePrefix;
  }

  public void setNamePrefix(PersonNameType.NamePrefix value) {
    this.namePrefix = value;
  }

  public List<PersonNameType.LastName> getLastName() {
    if (lastName == null) {
      lastName = new ArrayList<PersonNameType.LastName>();
    }
    return this.lastName;
  }

  // Holds only the element's text in content; no attributes are bound.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "content" })
  public static class FirstName {

    @XmlValue
    protected String content;

    public String getContent() {
      return content;
    }

    public void setContent(String value) {
      this.content = value;
    }

  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "content" })
  public static class NamePrefix {

    @XmlValue
    protected String content;

    public String getContent() {
      return content;
    }

    public void setContent(String value) {
      this.content = value;
    }

  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "content" })
  public static class LastName {

    @XmlValue
    protected String content;

    public String getContent() {
      return content;
    }

    public void setContent(String value) {
      this.content = value;
    }

  }

  // This nested type and the ones after it declare no properties.
  @XmlType(name = "")
  public static class PrecedingTitle {
  }

  @XmlType(name = "")
  public static class Title {
  }

  @XmlType(name = "")
  public static class MiddleName {
  }

  @XmlType(name = "")
  public static class OtherName {
  }

  @XmlType(name = "")
  public static class Alias {
  }

  @XmlType(name = "")
  public static class GenerationIdentifier {
  }

  @XmlType(name = "")
  public static class Suffix {
  }

  @XmlType(name = "")
  public static class GeneralSuffix {
  }

}
