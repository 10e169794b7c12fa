/*
 * Registers with JAXB how to build the Java types and the global XML elements of the report
 * generator namespace, so a JAXBContext created over this package can map those report documents
 * to objects and back. Each no-argument create method returns a fresh, empty instance of one bound
 * class, including static nested member classes. Each method that takes a value wraps it in a
 * JAXBElement whose QName comes from one of the static constants, tying a plain String, Boolean,
 * BigInteger or bound object to a concrete element name. The QName constants are the only shared
 * state; QName is immutable and they are built once when the class loads.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import de.quavatra.wahl.wus.oasis.eml.kiesraad.AffiliationType;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import java.math.BigInteger;

import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _NominationMode_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "NominationMode");
    private static final QName _MunicipalityOfPrincipalElectoralCommittee_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "MunicipalityOfPrincipalElectoralCommittee");
    private static final QName _ProposerIsVoter_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "ProposerIsVoter");
    private static final QName _AuthorisationOfGroupNameAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "AuthorisationOfGroupNameAttached");
    private static final QName _SupportStatementsAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "SupportStatementsAttached");
    private static final QName _AgreementStatementsAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "AgreementStatementsAttached");
    private static final QName _DepositReceiptAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "DepositReceiptAttached");
    private static final QName _IdentificationDocumentsAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "IdentificationDocumentsAttached");
    private static final QName _PlannedSettlementStatementsAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "PlannedSettlementStatementsAttached");
    private static final QName _NoForeignNominationStatementsAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "NoForeignNominationStatementsAttached");
    private static final QName _NotExcludedInOtherEUCountryStatementsAttached_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "NotExcludedInOtherEUCountryStatementsAttached");
    /**
     * AuthorisedAgentName and AuthorisedAgentParty are both plain String elements, so only their
     * QName tells them apart once a value is wrapped.
     */
    private static final QName _AuthorisedAgentName_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "AuthorisedAgentName");
    private static final QName _AuthorisedAgentParty_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "AuthorisedAgentParty");
    private static final QName _FirstCandidateName_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "FirstCandidateName");
    private static final QName _CandidateListName_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "CandidateListName");
    private static final QName _OmissionKind_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "OmissionKind");
    private static final QName _Reason_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "Reason");
    private static final QName _ObjectionsByVoters_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "ObjectionsByVoters");
    private static final QName _NumberedCandidateList_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "NumberedCandidateList");
    /**
     * Cast, TotalCounted, BlancVotes, InvalidVotes, Seats and Votes all wrap BigInteger. Once
     * wrapped, their QName is the only thing that distinguishes one count from another.
     */
    private static final QName _Cast_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "Cast");
    private static final QName _TotalCounted_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "TotalCounted");
    private static final QName _BlancVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "BlancVotes");
    private static final QName _InvalidVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "InvalidVotes");
    /**
     * PostalVotes and PresenceVotes share the content type VotesResultType, so this constant and
     * the next one decide which of the two elements is written.
     */
    private static final QName _PostalVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "PostalVotes");
    private static final QName _PresenceVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "PresenceVotes");
    /**
     * This constant and the three that follow name four elements that share the content type
     * OverviewOfListsAndDistrictsAndVotesType; in the XML they differ only by these local names.
     */
    private static final QName _OverviewOfListsAndDistrictsAndVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "OverviewOfListsAndDistrictsAndVotes");
    private static final QName _OverviewOfDistrictsVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "OverviewOfDistrictsVotes");
    private static final QName _OverviewOfBlancVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "OverviewOfBlancVotes");
    private static final QName _OverviewOfInvalidVotes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "OverviewOfInvalidVotes");
    private static final QName _ElectoralQuota_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "ElectoralQuota");
    private static final QName _Seats_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "Seats");
    private static final QName _Votes_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "Votes");
    /**
     * Type is the only element here whose content class, AffiliationType, comes from the kiesraad
     * package. Its name is still qualified with the report generator namespace, not the namespace
     * of that package.
     */
    private static final QName _Type_QNAME = new QName("http://www.kiesraad.nl/reportgenerator", "Type");

    /**
     * Each no-argument factory method from here to createIdenticalListType returns a new instance
     * with nothing added by the factory. The factory keeps no reference to it, so two calls never
     * return the same object. Callers fill the instance and link it into a tree themselves.
     */
    public ChangedCandidate createChangedCandidate() {
        return new ChangedCandidate();
    }

    public OverviewOfListsAndDistricts createOverviewOfListsAndDistricts() {
        return new OverviewOfListsAndDistricts();
    }

    public ElectoralDistrictsOverview createElectoralDistrictsOverview() {
        return new ElectoralDistrictsOverview();
    }

    /**
     * RG230CCandidateList is a separate top-level class from RG230C, created by createRG230C
     * further down. Its nested CommonH10AAgent has its own creator as well.
     */
    public RG230CCandidateList createRG230CCandidateList() {
        return new RG230CCandidateList();
    }

    public ResultWithoutRegardingCombinedLists createResultWithoutRegardingCombinedLists() {
        return new ResultWithoutRegardingCombinedLists();
    }

    public NiemeyerAssignmentLine createNiemeyerAssignmentLine() {
        return new NiemeyerAssignmentLine();
    }

    public Allotting createAllotting() {
        return new Allotting();
    }

    public DHondtAssignmentLine createDHondtAssignmentLine() {
        return new DHondtAssignmentLine();
    }

    public AbsoluteMajority createAbsoluteMajority() {
        return new AbsoluteMajority();
    }

    public AssignmentWithinCombinedListsLine createAssignmentWithinCombinedListsLine() {
        return new AssignmentWithinCombinedListsLine();
    }

    public AssignmentWithinListGroupsLine createAssignmentWithinListGroupsLine() {
        return new AssignmentWithinListGroupsLine();
    }

    public CandidateAndResult createCandidateAndResult() {
        return new CandidateAndResult();
    }

    /**
     * RG520, RG210, RG510 and RG230C are created the same way as every other bound class here. The
     * factory sets no content, so whatever those objects must hold before marshalling has to be
     * set by the caller.
     */
    public RG520 createRG520() {
        return new RG520();
    }

    public AuthorisedAgent createAuthorisedAgent() {
        return new AuthorisedAgent();
    }

    public AgentRequirement createAgentRequirement() {
        return new AgentRequirement();
    }

    public IntendedSettlement createIntendedSettlement() {
        return new IntendedSettlement();
    }

    public NotExcludedInOtherEUCountry createNotExcludedInOtherEUCountry() {
        return new NotExcludedInOtherEUCountry();
    }

    public RG210 createRG210() {
        return new RG210();
    }

    public Gender createGender() {
        return new Gender();
    }

    public CandidateNameType createCandidateNameType() {
        return new CandidateNameType();
    }

    public CandidateListNameType createCandidateListNameType() {
        return new CandidateListNameType();
    }

    public SubmittedList createSubmittedList() {
        return new SubmittedList();
    }

    public Omission createOmission() {
        return new Omission();
    }

    public Omissions createOmissions() {
        return new Omissions();
    }

    public OmissionLetter createOmissionLetter() {
        return new OmissionLetter();
    }

    public InvalidCandidateList createInvalidCandidateList() {
        return new InvalidCandidateList();
    }

    public DeletedCandidate createDeletedCandidate() {
        return new DeletedCandidate();
    }

    public DeletedCandidateListName createDeletedCandidateListName() {
        return new DeletedCandidateListName();
    }

    public ChangedCandidateListName createChangedCandidateListName() {
        return new ChangedCandidateListName();
    }

    /**
     * Nested member classes get a creator whose name joins the outer and inner class names, so
     * ChangedCandidate.OldCandidate is built by createChangedCandidateOldCandidate. Because it is
     * created with new Outer.Inner(), it is a static member class and needs no ChangedCandidate
     * instance; attaching it to one is the caller's job.
     */
    public ChangedCandidate.OldCandidate createChangedCandidateOldCandidate() {
        return new ChangedCandidate.OldCandidate();
    }

    public ChangedCandidate.NewCandidate createChangedCandidateNewCandidate() {
        return new ChangedCandidate.NewCandidate();
    }

    /**
     * The instance returned here is the content that createObjectionsByVoters later wraps. The
     * class supplies the structure and that method supplies the element name.
     */
    public ObjectionsByVotersType createObjectionsByVotersType() {
        return new ObjectionsByVotersType();
    }

    public LetterOfOmissionSignatures createLetterOfOmissionSignatures() {
        return new LetterOfOmissionSignatures();
    }

    /**
     * The instance returned here is the content for createNumberedCandidateList, which wraps it
     * under the NumberedCandidateList element.
     */
    public NumberedCandidateListType createNumberedCandidateListType() {
        return new NumberedCandidateListType();
    }

    public P3PublicationSignature createP3PublicationSignature() {
        return new P3PublicationSignature();
    }

    /**
     * SubmittedInElectoralDistrict is a static member of OverviewOfListsAndDistricts. It is
     * created on its own and must be added to an outer instance by the caller.
     */
    public OverviewOfListsAndDistricts.SubmittedInElectoralDistrict createOverviewOfListsAndDistrictsSubmittedInElectoralDistrict() {
        return new OverviewOfListsAndDistricts.SubmittedInElectoralDistrict();
    }

    public OverviewOfIdenticalListsType createOverviewOfIdenticalListsType() {
        return new OverviewOfIdenticalListsType();
    }

    public ContestIdentifiers createContestIdentifiers() {
        return new ContestIdentifiers();
    }

    public RG230C createRG230C() {
        return new RG230C();
    }

    /**
     * ElectoralDistrictName is nested in ElectoralDistrictsOverview and is created independently
     * of it, like the other nested creators.
     */
    public ElectoralDistrictsOverview.ElectoralDistrictName createElectoralDistrictsOverviewElectoralDistrictName() {
        return new ElectoralDistrictsOverview.ElectoralDistrictName();
    }

    public RG230CCandidateList.CommonH10AAgent createRG230CCandidateListCommonH10AAgent() {
        return new RG230CCandidateList.CommonH10AAgent();
    }

    public AffiliationVotes createAffiliationVotes() {
        return new AffiliationVotes();
    }

    public CandidateVotes createCandidateVotes() {
        return new CandidateVotes();
    }

    /**
     * The same VotesResultType instance can be handed to createPostalVotes or createPresenceVotes;
     * which of those methods is called fixes the element name.
     */
    public VotesResultType createVotesResultType() {
        return new VotesResultType();
    }

    public RG510 createRG510() {
        return new RG510();
    }

    public Fraction createFraction() {
        return new Fraction();
    }

    public VotesInElectoralDistrict createVotesInElectoralDistrict() {
        return new VotesInElectoralDistrict();
    }

    /**
     * The content type built here is shared by four element methods further down:
     * OverviewOfListsAndDistrictsAndVotes, OverviewOfDistrictsVotes, OverviewOfBlancVotes and
     * OverviewOfInvalidVotes.
     */
    public OverviewOfListsAndDistrictsAndVotesType createOverviewOfListsAndDistrictsAndVotesType() {
        return new OverviewOfListsAndDistrictsAndVotesType();
    }

    public CheckingCombinedListsLine createCheckingCombinedListsLine() {
        return new CheckingCombinedListsLine();
    }

    public CheckingCombinedLists createCheckingCombinedLists() {
        return new CheckingCombinedLists();
    }

    /**
     * ListAndSeats is a static member of ResultWithoutRegardingCombinedLists. Building it does not
     * create or modify an outer instance.
     */
    public ResultWithoutRegardingCombinedLists.ListAndSeats createResultWithoutRegardingCombinedListsListAndSeats() {
        return new ResultWithoutRegardingCombinedLists.ListAndSeats();
    }

    public ListOrCombinedList createListOrCombinedList() {
        return new ListOrCombinedList();
    }

    public FirstAssignmentLine createFirstAssignmentLine() {
        return new FirstAssignmentLine();
    }

    public FirstAssignment createFirstAssignment() {
        return new FirstAssignment();
    }

    /**
     * NiemeyerAssignmentLine, AssignmentWithinCombinedListsLine and AssignmentWithinListGroupsLine
     * each declare their own Remainder member class. These are three distinct types with three
     * distinct creators, and they cannot stand in for one another.
     */
    public NiemeyerAssignmentLine.Remainder createNiemeyerAssignmentLineRemainder() {
        return new NiemeyerAssignmentLine.Remainder();
    }

    public NiemeyerAssignment createNiemeyerAssignment() {
        return new NiemeyerAssignment();
    }

    /**
     * Allotting and AbsoluteMajority each declare their own Winner and Looser member classes. An
     * Allotting.Winner is therefore a different type from an AbsoluteMajority.Winner and cannot be
     * placed where the other is expected.
     */
    public Allotting.Winner createAllottingWinner() {
        return new Allotting.Winner();
    }

    public Allotting.Looser createAllottingLooser() {
        return new Allotting.Looser();
    }

    /**
     * DHondtFraction is nested in DHondtAssignmentLine and is distinct from the top-level Fraction
     * created by createFraction.
     */
    public DHondtAssignmentLine.DHondtFraction createDHondtAssignmentLineDHondtFraction() {
        return new DHondtAssignmentLine.DHondtFraction();
    }

    public DHondtAssignment createDHondtAssignment() {
        return new DHondtAssignment();
    }

    public AbsoluteMajority.Winner createAbsoluteMajorityWinner() {
        return new AbsoluteMajority.Winner();
    }

    public AbsoluteMajority.Looser createAbsoluteMajorityLooser() {
        return new AbsoluteMajority.Looser();
    }

    public ExhaustedList createExhaustedList() {
        return new ExhaustedList();
    }

    /**
     * The instance returned here is the content that createElectoralQuota wraps under the
     * ElectoralQuota element.
     */
    public ElectoralQuotaType createElectoralQuotaType() {
        return new ElectoralQuotaType();
    }

    public AssignmentWithinCombinedListsLine.Remainder createAssignmentWithinCombinedListsLineRemainder() {
        return new AssignmentWithinCombinedListsLine.Remainder();
    }

    public AssignmentWithinCombinedLists createAssignmentWithinCombinedLists() {
        return new AssignmentWithinCombinedLists();
    }

    public AssignmentWithinListGroupsLine.Remainder createAssignmentWithinListGroupsLineRemainder() {
        return new AssignmentWithinListGroupsLine.Remainder();
    }

    public AssignmentWithinListGroups createAssignmentWithinListGroups() {
        return new AssignmentWithinListGroups();
    }

    public VotesInElectoralDistrictPart createVotesInElectoralDistrictPart() {
        return new VotesInElectoralDistrictPart();
    }

    /**
     * Elected is a static member of CandidateAndResult. It is created detached and must be set on
     * a CandidateAndResult by the caller.
     */
    public CandidateAndResult.Elected createCandidateAndResultElected() {
        return new CandidateAndResult.Elected();
    }

    public ListAndResults createListAndResults() {
        return new ListAndResults();
    }

    public ListGroupAndResults createListGroupAndResults() {
        return new ListGroupAndResults();
    }

    public DeadCandidate createDeadCandidate() {
        return new DeadCandidate();
    }

    public PriorityCandidate createPriorityCandidate() {
        return new PriorityCandidate();
    }

    public CandidatesElectedByPositionOnList createCandidatesElectedByPositionOnList() {
        return new CandidatesElectedByPositionOnList();
    }

    public CandidateElectedByPositionOnList createCandidateElectedByPositionOnList() {
        return new CandidateElectedByPositionOnList();
    }

    public OverviewOfCandidatesAndResults createOverviewOfCandidatesAndResults() {
        return new OverviewOfCandidatesAndResults();
    }

    public ElectedCandidate createElectedCandidate() {
        return new ElectedCandidate();
    }

    public OverviewOfElectedCandidates createOverviewOfElectedCandidates() {
        return new OverviewOfElectedCandidates();
    }

    /**
     * CandidateLetter is nested in RG520, and as with the other nested creators no RG520 instance
     * is involved in the call.
     */
    public RG520.CandidateLetter createRG520CandidateLetter() {
        return new RG520.CandidateLetter();
    }

    public IdenticalListType createIdenticalListType() {
        return new IdenticalListType();
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "NominationMode")
    public JAXBElement<String> createNominationMode(String value) {
        // No check is made on the string; it is stored as given. A null value is accepted by the
        // JAXBElement constructor, and JAXB then treats the element as nil rather than as an empty
        // string.
        return new JAXBElement<String>(_NominationMode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "MunicipalityOfPrincipalElectoralCommittee")
    public JAXBElement<String> createMunicipalityOfPrincipalElectoralCommittee(String value) {
        return new JAXBElement<String>(_MunicipalityOfPrincipalElectoralCommittee_QNAME, String.class, null, value);
    }

    /**
     * The attachment flags from ProposerIsVoter through
     * NotExcludedInOtherEUCountryStatementsAttached take the boxed Boolean. Null is therefore a
     * possible value, giving a nil element rather than false. For example,
     * createProposerIsVoter(Boolean.TRUE) gives an element named ProposerIsVoter whose getValue()
     * is true.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "ProposerIsVoter")
    public JAXBElement<Boolean> createProposerIsVoter(Boolean value) {
        return new JAXBElement<Boolean>(_ProposerIsVoter_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "AuthorisationOfGroupNameAttached")
    public JAXBElement<Boolean> createAuthorisationOfGroupNameAttached(Boolean value) {
        return new JAXBElement<Boolean>(_AuthorisationOfGroupNameAttached_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "SupportStatementsAttached")
    public JAXBElement<Boolean> createSupportStatementsAttached(Boolean value) {
        return new JAXBElement<Boolean>(_SupportStatementsAttached_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "AgreementStatementsAttached")
    public JAXBElement<Boolean> createAgreementStatementsAttached(Boolean value) {
        return new JAXBElement<Boolean>(_AgreementStatementsAttached_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "DepositReceiptAttached")
    public JAXBElement<Boolean> createDepositReceiptAttached(Boolean value) {
        return new JAXBElement<Boolean>(_DepositReceiptAttached_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "IdentificationDocumentsAttached")
    public JAXBElement<Boolean> createIdentificationDocumentsAttached(Boolean value) {
        return new JAXBElement<Boolean>(_IdentificationDocumentsAttached_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "PlannedSettlementStatementsAttached")
    public JAXBElement<Boolean> createPlannedSettlementStatementsAttached(Boolean value) {
        return new JAXBElement<Boolean>(_PlannedSettlementStatementsAttached_QNAME, Boolean.class, null, value);
    }

    /**
     * NoForeignNominationStatementsAttached and NotExcludedInOtherEUCountryStatementsAttached have
     * similar names but different QName constants. Swapping the two methods yields a valid element
     * under the wrong name, and the type system cannot catch it because both take Boolean.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "NoForeignNominationStatementsAttached")
    public JAXBElement<Boolean> createNoForeignNominationStatementsAttached(Boolean value) {
        return new JAXBElement<Boolean>(_NoForeignNominationStatementsAttached_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "NotExcludedInOtherEUCountryStatementsAttached")
    public JAXBElement<Boolean> createNotExcludedInOtherEUCountryStatementsAttached(Boolean value) {
        return new JAXBElement<Boolean>(_NotExcludedInOtherEUCountryStatementsAttached_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "AuthorisedAgentName")
    public JAXBElement<String> createAuthorisedAgentName(String value) {
        return new JAXBElement<String>(_AuthorisedAgentName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "AuthorisedAgentParty")
    public JAXBElement<String> createAuthorisedAgentParty(String value) {
        return new JAXBElement<String>(_AuthorisedAgentParty_QNAME, String.class, null, value);
    }

    /**
     * FirstCandidateName carries structured content, so the value is a CandidateNameType object.
     * That object can be built with createCandidateNameType and filled before it is wrapped.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "FirstCandidateName")
    public JAXBElement<CandidateNameType> createFirstCandidateName(CandidateNameType value) {
        return new JAXBElement<CandidateNameType>(_FirstCandidateName_QNAME, CandidateNameType.class, null, value);
    }

    /**
     * The value is a CandidateListNameType, which createCandidateListNameType creates empty. The
     * element name comes from the constant, not from the type name.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "CandidateListName")
    public JAXBElement<CandidateListNameType> createCandidateListName(CandidateListNameType value) {
        return new JAXBElement<CandidateListNameType>(_CandidateListName_QNAME, CandidateListNameType.class, null, value);
    }

    /**
     * OmissionKind and Reason are free String elements; this factory does not restrict their
     * content to any set of values.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "OmissionKind")
    public JAXBElement<String> createOmissionKind(String value) {
        return new JAXBElement<String>(_OmissionKind_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "Reason")
    public JAXBElement<String> createReason(String value) {
        return new JAXBElement<String>(_Reason_QNAME, String.class, null, value);
    }

    /**
     * The element name is ObjectionsByVoters, while its content class carries a Type suffix.
     * Passing an ObjectionsByVotersType here gives it that element name for marshalling.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "ObjectionsByVoters")
    public JAXBElement<ObjectionsByVotersType> createObjectionsByVoters(ObjectionsByVotersType value) {
        return new JAXBElement<ObjectionsByVotersType>(_ObjectionsByVoters_QNAME, ObjectionsByVotersType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "NumberedCandidateList")
    public JAXBElement<NumberedCandidateListType> createNumberedCandidateList(NumberedCandidateListType value) {
        return new JAXBElement<NumberedCandidateListType>(_NumberedCandidateList_QNAME, NumberedCandidateListType.class, null, value);
    }

    /**
     * The count elements take BigInteger, so counts of any size are held without overflow. For
     * example, createCast(BigInteger.valueOf(1200)) gives a JAXBElement named Cast whose
     * getValue() returns 1200. The factory does not reject negative numbers.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "Cast")
    public JAXBElement<BigInteger> createCast(BigInteger value) {
        return new JAXBElement<BigInteger>(_Cast_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "TotalCounted")
    public JAXBElement<BigInteger> createTotalCounted(BigInteger value) {
        return new JAXBElement<BigInteger>(_TotalCounted_QNAME, BigInteger.class, null, value);
    }

    /**
     * BlancVotes and InvalidVotes differ from TotalCounted and Cast only in their QName. No
     * relation between these counts, such as a total exceeding its parts, is checked here.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "BlancVotes")
    public JAXBElement<BigInteger> createBlancVotes(BigInteger value) {
        return new JAXBElement<BigInteger>(_BlancVotes_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "InvalidVotes")
    public JAXBElement<BigInteger> createInvalidVotes(BigInteger value) {
        return new JAXBElement<BigInteger>(_InvalidVotes_QNAME, BigInteger.class, null, value);
    }

    /**
     * The value is a whole VotesResultType object rather than a number. createPresenceVotes,
     * below, accepts the same type.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "PostalVotes")
    public JAXBElement<VotesResultType> createPostalVotes(VotesResultType value) {
        return new JAXBElement<VotesResultType>(_PostalVotes_QNAME, VotesResultType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "PresenceVotes")
    public JAXBElement<VotesResultType> createPresenceVotes(VotesResultType value) {
        return new JAXBElement<VotesResultType>(_PresenceVotes_QNAME, VotesResultType.class, null, value);
    }

    /**
     * These four methods accept the same type, and their results differ only in the QName.
     * Choosing the wrong method therefore produces a correctly structured element under the wrong
     * name, which no compile-time type check will detect.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "OverviewOfListsAndDistrictsAndVotes")
    public JAXBElement<OverviewOfListsAndDistrictsAndVotesType> createOverviewOfListsAndDistrictsAndVotes(OverviewOfListsAndDistrictsAndVotesType value) {
        return new JAXBElement<OverviewOfListsAndDistrictsAndVotesType>(_OverviewOfListsAndDistrictsAndVotes_QNAME, OverviewOfListsAndDistrictsAndVotesType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "OverviewOfDistrictsVotes")
    public JAXBElement<OverviewOfListsAndDistrictsAndVotesType> createOverviewOfDistrictsVotes(OverviewOfListsAndDistrictsAndVotesType value) {
        return new JAXBElement<OverviewOfListsAndDistrictsAndVotesType>(_OverviewOfDistrictsVotes_QNAME, OverviewOfListsAndDistrictsAndVotesType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "OverviewOfBlancVotes")
    public JAXBElement<OverviewOfListsAndDistrictsAndVotesType> createOverviewOfBlancVotes(OverviewOfListsAndDistrictsAndVotesType value) {
        return new JAXBElement<OverviewOfListsAndDistrictsAndVotesType>(_OverviewOfBlancVotes_QNAME, OverviewOfListsAndDistrictsAndVotesType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "OverviewOfInvalidVotes")
    public JAXBElement<OverviewOfListsAndDistrictsAndVotesType> createOverviewOfInvalidVotes(OverviewOfListsAndDistrictsAndVotesType value) {
        return new JAXBElement<OverviewOfListsAndDistrictsAndVotesType>(_OverviewOfInvalidVotes_QNAME, OverviewOfListsAndDistrictsAndVotesType.class, null, value);
    }

    /**
     * The quota is a structured ElectoralQuotaType, not a bare number like Seats or Votes. It can
     * be built with createElectoralQuotaType.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "ElectoralQuota")
    public JAXBElement<ElectoralQuotaType> createElectoralQuota(ElectoralQuotaType value) {
        return new JAXBElement<ElectoralQuotaType>(_ElectoralQuota_QNAME, ElectoralQuotaType.class, null, value);
    }

    /**
     * Seats and Votes wrap BigInteger in the same way as Cast. For example,
     * createSeats(BigInteger.valueOf(19)) gives an element named Seats whose value is 19.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "Seats")
    public JAXBElement<BigInteger> createSeats(BigInteger value) {
        return new JAXBElement<BigInteger>(_Seats_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "Votes")
    public JAXBElement<BigInteger> createVotes(BigInteger value) {
        return new JAXBElement<BigInteger>(_Votes_QNAME, BigInteger.class, null, value);
    }

    /**
     * This method is the reason for the AffiliationType import. The value type comes from the
     * kiesraad package, while the element name stays in the report generator namespace through
     * _Type_QNAME.
     */
    @XmlElementDecl(namespace = "http://www.kiesraad.nl/reportgenerator", name = "Type")
    public JAXBElement<AffiliationType> createType(AffiliationType value) {
        return new JAXBElement<AffiliationType>(_Type_QNAME, AffiliationType.class, null, value);
    }

}
