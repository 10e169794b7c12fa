package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the de.quavatra.wahl.wus.oasis.eml.external.xnl
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Namespace and local name of the global Function element. It must match the XmlElementDecl on
   * createFunction(Function), or the wrapper would carry a different name than the declared
   * element.
   */
  private static final QName _Function_QNAME = new QName(
      "urn:oasis:names:tc:ciq:xsdschema:xNL:2.0", "Function");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package: de.quavatra.wahl.wus.oasis.eml.external.xnl
   *
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link PersonNameType }
   *
   */
  public PersonNameType createPersonNameType() {
    // Each no-argument method returns a new, empty instance. Its list properties stay null until
    // their getters run, and its attribute maps start empty. A JAXB context built from this
    // package or from ObjectFactory learns every class reachable from these methods.
    return new PersonNameType();
  }

  /**
   * Create an instance of {@link PersonName }
   *
   */
  public PersonName createPersonName() {
    return new PersonName();
  }

  /**
   * Create an instance of {@link OrganisationNameDetailsType }
   *
   */
  public OrganisationNameDetailsType createOrganisationNameDetailsType() {
    return new OrganisationNameDetailsType();
  }

  /**
   * Create an instance of {@link OrganisationNameDetails }
   *
   */
  public OrganisationNameDetails createOrganisationNameDetails() {
    return new OrganisationNameDetails();
  }

  /**
   * Create an instance of {@link NameDetails }
   *
   */
  public NameDetails createNameDetails() {
    return new NameDetails();
  }

  /**
   * Create an instance of {@link XNL }
   *
   */
  public XNL createXNL() {
    return new XNL();
  }

  /**
   * Create an instance of {@link NameDetailsType }
   *
   */
  public NameDetailsType createNameDetailsType() {
    return new NameDetailsType();
  }

  /**
   * Create an instance of {@link NameLineType }
   *
   */
  public NameLineType createNameLineType() {
    return new NameLineType();
  }

  /**
   * Create an instance of {@link PersonNameType.PrecedingTitle }
   *
   */
  public PersonNameType.PrecedingTitle createPersonNameTypePrecedingTitle() {
    return new PersonNameType.PrecedingTitle();
  }

  /**
   * Create an instance of {@link PersonNameType.Title }
   *
   */
  public PersonNameType.Title createPersonNameTypeTitle() {
    return new PersonNameType.Title();
  }

  /**
   * Create an instance of {@link PersonNameType.FirstName }
   *
   */
  public PersonNameType.FirstName createPersonNameTypeFirstName() {
    return new PersonNameType.FirstName();
  }

  /**
   * Create an instance of {@link PersonNameType.MiddleName }
   *
   */
  public PersonNameType.MiddleName createPersonNameTypeMiddleName() {
    return new PersonNameType.MiddleName();
  }

  /**
   * Create an instance of {@link PersonNameType.NamePrefix }
   *
   */
  public PersonNameType.NamePrefix createPersonNameTypeNamePrefix() {
    return new PersonNameType.NamePrefix();
  }

  /**
   * Create an instance of {@link PersonNameType.LastName }
   *
   */
  public PersonNameType.LastName createPersonNameTypeLastName() {
    return new PersonNameType.LastName();
  }

  /**
   * Create an instance of {@link PersonNameType.OtherName }
   *
   */
  public PersonNameType.OtherName createPersonNameTypeOtherName() {
    return new PersonNameType.OtherName();
  }

  /**
   * Create an instance of {@link PersonNameType.Alias }
   *
   */
  public PersonNameType.Alias createPersonNameTypeAlias() {
    return new PersonNameType.Alias();
  }

  /**
   * Create an instance of {@link PersonNameType.GenerationIdentifier }
   *
   */
  public PersonNameType.GenerationIdentifier createPersonNameTypeGenerationIdentifier() {
    return new PersonNameType.GenerationIdentifier();
  }

  /**
   * Create an instance of {@link PersonNameType.Suffix }
   *
   */
  public PersonNameType.Suffix createPersonNameTypeSuffix() {
    return new PersonNameType.Suffix();
  }

  /**
   * Create an instance of {@link PersonNameType.GeneralSuffix }
   *
   */
  public PersonNameType.GeneralSuffix createPersonNameTypeGeneralSuffix() {
    return new PersonNameType.GeneralSuffix();
  }

  /**
   * Create an instance of {@link PersonName.FormerName }
   *
   */
  public PersonName.FormerName createPersonNameFormerName() {
    return new PersonName.FormerName();
  }

  /**
   * Create an instance of {@link PersonName.KnownAs }
   *
   */
  public PersonName.KnownAs createPersonNameKnownAs() {
    return new PersonName.KnownAs();
  }

  /**
   * Create an instance of {@link JointPersonName }
   *
   */
  public JointPersonName createJointPersonName() {
    return new JointPersonName();
  }

  /**
   * Create an instance of {@link OrganisationNameDetailsType.OrganisationName }
   *
   */
  public OrganisationNameDetailsType.OrganisationName createOrganisationNameDetailsTypeOrganisationName() {
    return new OrganisationNameDetailsType.OrganisationName();
  }

  /**
   * Create an instance of {@link OrganisationNameDetailsType.OrganisationType }
   *
   */
  public OrganisationNameDetailsType.OrganisationType createOrganisationNameDetailsTypeOrganisationType() {
    return new OrganisationNameDetailsType.OrganisationType();
  }

  /**
   * Create an instance of {@link OrganisationNameDetails.OrganisationFormerName }
   *
   */
  public OrganisationNameDetails.OrganisationFormerName createOrganisationNameDetailsOrganisationFormerName() {
    return new OrganisationNameDetails.OrganisationFormerName();
  }

  /**
   * Create an instance of {@link OrganisationNameDetails.OrganisationKnownAs }
   *
   */
  public OrganisationNameDetails.OrganisationKnownAs createOrganisationNameDetailsOrganisationKnownAs() {
    return new OrganisationNameDetails.OrganisationKnownAs();
  }

  /**
   * Create an instance of {@link NameDetails.AddresseeIndicator }
   *
   */
  public NameDetails.AddresseeIndicator createNameDetailsAddresseeIndicator() {
    // AddresseeIndicator has no root element annotation, so it is only marshalled as a child of
    // NameDetails.
    return new NameDetails.AddresseeIndicator();
  }

  /**
   * Create an instance of {@link Function }
   *
   */
  public Function createFunction() {
    // Returns a bare Function. Use the overload below when the value must carry its own element
    // name.
    return new Function();
  }

  /**
   * Create an instance of {@link NameDetails.DependencyName }
   *
   */
  public NameDetails.DependencyName createNameDetailsDependencyName() {
    return new NameDetails.DependencyName();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Function }
   * {@code >}
   *
   * @param value
   *          Java instance representing xml element's value.
   * @return the new instance of {@link JAXBElement }{@code <}{@link Function }
   *         {@code >}
   */
  @XmlElementDecl(namespace = "urn:oasis:names:tc:ciq:xsdschema:xNL:2.0", name = "Function")
  public JAXBElement<Function> createFunction(Function value) {
    // Wraps the value under the Function element name, so it can be marshalled on its own or
    // placed in an any list. The null scope marks a global declaration, not one local to a class.
    return new JAXBElement<Function>(_Function_QNAME, Function.class, null,
        value);
  }

}
