/*
 * Registers with JAXB the object types of the extensions namespace and the standalone elements
 * declared in it. The no-argument create methods only construct empty beans, including the nested
 * Investigation type, for a JAXBContext built on this package. Each annotated create method wraps
 * a plain value (a date, a number, a string or a living address) in a JAXBElement named by one of
 * the static QName constants, so that value can be marshalled as that element on its own. The
 * constant and the @XmlElementDecl on the same method must name the same element.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _ElectionDate_QNAME = new QName("http://www.kiesraad.nl/extensions", "ElectionDate");
    private static final QName _ElectionSubcategory_QNAME = new QName("http://www.kiesraad.nl/extensions", "ElectionSubcategory");
    private static final QName _NominationDate_QNAME = new QName("http://www.kiesraad.nl/extensions", "NominationDate");
    private static final QName _CreationDateTime_QNAME = new QName("http://www.kiesraad.nl/extensions", "CreationDateTime");
    private static final QName _NumberOfSeats_QNAME = new QName("http://www.kiesraad.nl/extensions", "NumberOfSeats");
    private static final QName _PreferenceThreshold_QNAME = new QName("http://www.kiesraad.nl/extensions", "PreferenceThreshold");
    private static final QName _RegisteredAppellation_QNAME = new QName("http://www.kiesraad.nl/extensions", "RegisteredAppellation");
    private static final QName _RegisteredBy_QNAME = new QName("http://www.kiesraad.nl/extensions", "RegisteredBy");
    private static final QName _RegionName_QNAME = new QName("http://www.kiesraad.nl/extensions", "RegionName");
    private static final QName _DateOfBirthAnnex_QNAME = new QName("http://www.kiesraad.nl/extensions", "DateOfBirthAnnex");
    private static final QName _NationalIdentificationNumber_QNAME = new QName("http://www.kiesraad.nl/extensions", "NationalIdentificationNumber");
    private static final QName _LivingAddress_QNAME = new QName("http://www.kiesraad.nl/extensions", "LivingAddress");

    /**
     * Holds no state; the public no-argument constructor lets the JAXB runtime instantiate the
     * registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Returns an empty bean whose list property stays null until its getter is first called.
     */
    public ReportingUnitInvestigations createReportingUnitInvestigations() {
        return new ReportingUnitInvestigations();
    }

    /**
     * The nested type carries a boolean as element text and a required ReasonCode attribute; it
     * has no root element of its own, so it is marshalled only inside ReportingUnitInvestigations.
     */
    public ReportingUnitInvestigations.Investigation createReportingUnitInvestigationsInvestigation() {
        return new ReportingUnitInvestigations.Investigation();
    }

    public ElectionDomain createElectionDomain() {
        return new ElectionDomain();
    }

    public CreatedByAuthority createCreatedByAuthority() {
        return new CreatedByAuthority();
    }

    public Contest createContest() {
        return new Contest();
    }

    public Contests createContests() {
        return new Contests();
    }

    public ListData createListData() {
        return new ListData();
    }

    public RegisteredParties createRegisteredParties() {
        return new RegisteredParties();
    }

    public RegisteredParty createRegisteredParty() {
        return new RegisteredParty();
    }

    public ElectionTree createElectionTree() {
        return new ElectionTree();
    }

    public Region createRegion() {
        return new Region();
    }

    public Committee createCommittee() {
        return new Committee();
    }

    public LivingAddressType createLivingAddressType() {
        return new LivingAddressType();
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "ElectionDate"
    )
    public JAXBElement<XMLGregorianCalendar> createElectionDate(XMLGregorianCalendar value) {
        // A null scope declares a global element, so the wrapper is valid wherever the schema
        // allows that element; the calendar is wrapped as given, and none of its fields are
        // checked or cleared here.
        return new JAXBElement<>(_ElectionDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "ElectionSubcategory"
    )
    public JAXBElement<ElectionSubcategoryType> createElectionSubcategory(ElectionSubcategoryType value) {
        // The declared class passed here, not the runtime class of the value, tells the marshaller
        // which schema type to write.
        return new JAXBElement<>(_ElectionSubcategory_QNAME, ElectionSubcategoryType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "NominationDate"
    )
    public JAXBElement<XMLGregorianCalendar> createNominationDate(XMLGregorianCalendar value) {
        // Same shape as createElectionDate, so the two produce calendar elements that differ only
        // in name.
        return new JAXBElement<>(_NominationDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "CreationDateTime"
    )
    public JAXBElement<XMLGregorianCalendar> createCreationDateTime(XMLGregorianCalendar value) {
        return new JAXBElement<>(_CreationDateTime_QNAME, XMLGregorianCalendar.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "NumberOfSeats"
    )
    public JAXBElement<BigInteger> createNumberOfSeats(BigInteger value) {
        // BigInteger takes a count of any size, and a zero or negative value is wrapped without
        // any check.
        return new JAXBElement<>(_NumberOfSeats_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "PreferenceThreshold"
    )
    public JAXBElement<BigInteger> createPreferenceThreshold(BigInteger value) {
        // Wrapped the same way as the seat count, with no range check on the threshold.
        return new JAXBElement<>(_PreferenceThreshold_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "RegisteredAppellation"
    )
    public JAXBElement<String> createRegisteredAppellation(String value) {
        // The string is wrapped untrimmed, because no adapter is declared for this element, unlike
        // the identification number below.
        return new JAXBElement<>(_RegisteredAppellation_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "RegisteredBy"
    )
    public JAXBElement<String> createRegisteredBy(String value) {
        return new JAXBElement<>(_RegisteredBy_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "RegionName"
    )
    public JAXBElement<String> createRegionName(String value) {
        return new JAXBElement<>(_RegionName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "DateOfBirthAnnex"
    )
    public JAXBElement<String> createDateOfBirthAnnex(String value) {
        // Declared as String rather than a date type, so any text is accepted and written
        // unchanged.
        return new JAXBElement<>(_DateOfBirthAnnex_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "NationalIdentificationNumber"
    )
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createNationalIdentificationNumber(String value) {
        // The CollapsedStringAdapter declared on this method trims leading and trailing whitespace
        // and turns inner runs into one space when the element is read, so "  12  34 " reads as
        // "12 34"; the string passed in here is not altered.
        return new JAXBElement<>(_NationalIdentificationNumber_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.kiesraad.nl/extensions",
            name = "LivingAddress"
    )
    public JAXBElement<LivingAddressType> createLivingAddress(LivingAddressType value) {
        // Unlike the values above, this one is a bean: build it with createLivingAddressType and
        // fill it before or after wrapping, since the wrapper holds the same reference.
        return new JAXBElement<>(_LivingAddress_QNAME, LivingAddressType.class, null, value);
    }

}
