package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dateOfMeetingO1P20",
    "timeOfMeetingP20",
    "publicationVoteValuesDate",
    "publicationVoteValuesNumber",
    "presenceVotes",
    "electoralDistrictsOverview",
    "overviewOfListsAndDistricts",
    "overviewOfListsAndDistrictsAndVotes",
    "overviewOfDistrictsVotes",
    "overviewOfBlancVotes",
    "overviewOfInvalidVotes",
    "electoralQuota",
    "resultWithoutRegardingCombinedLists",
    "checkingCombinedLists",
    "firstAssignment",
    "niemeyerAssignment",
    "dHondtAssignment",
    "absoluteMajority",
    "exhaustedList",
    "assignmentWithinCombinedLists",
    "assignmentWithinCombinedListsLine",
    "assignmentWithinListGroups",
    "overviewOfCandidatesAndResults",
    "overviewOfElectedCandidates",
    "objectionsByVoters",
    "candidateLetter"
})
@XmlRootElement(name = "RG520")
public class RG520 {

    // Root element RG520, written in propOrder sequence. The required flags shape the schema, but
    // the marshaller does not check them unless a schema is set. A required field left null is
    // omitted, and the document then breaks the schema. DateOfMeetingO1P20 is written as xs:date,
    // so only the date part and time zone of the calendar are kept.
    @XmlElement(name = "DateOfMeetingO1P20", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfMeetingO1P20;
    // Free text with no time format check.
    @XmlElement(name = "TimeOfMeetingP20")
    protected String timeOfMeetingP20;
    // Held as a String, not a calendar, so no date format is checked or normalised, unlike
    // dateOfMeetingO1P20.
    @XmlElement(name = "PublicationVoteValuesDate")
    protected String publicationVoteValuesDate;
    // BigInteger, so any size fits and no overflow occurs. No range check is made, and a negative
    // value would be written as given.
    @XmlElement(name = "PublicationVoteValuesNumber")
    protected BigInteger publicationVoteValuesNumber;
    // Required. A null value omits the element rather than failing the marshal.
    @XmlElement(name = "PresenceVotes", required = true)
    protected VotesResultType presenceVotes;
    // Optional. A null value writes no ElectoralDistrictsOverview element.
    @XmlElement(name = "ElectoralDistrictsOverview")
    protected ElectoralDistrictsOverview electoralDistrictsOverview;
    // Zero or more elements, one per list entry, written in list order.
    @XmlElement(name = "OverviewOfListsAndDistricts")
    protected List<OverviewOfListsAndDistricts> overviewOfListsAndDistricts;
    // Required repeated element. An empty list writes no element at all, so at least one entry is
    // needed for schema-valid output.
    @XmlElement(name = "OverviewOfListsAndDistrictsAndVotes", required = true)
    protected List<OverviewOfListsAndDistrictsAndVotesType> overviewOfListsAndDistrictsAndVotes;
    // This element and the two that follow are single elements that reuse the entry type of the
    // list above, each under its own element name.
    @XmlElement(name = "OverviewOfDistrictsVotes", required = true)
    protected OverviewOfListsAndDistrictsAndVotesType overviewOfDistrictsVotes;
    @XmlElement(name = "OverviewOfBlancVotes", required = true)
    protected OverviewOfListsAndDistrictsAndVotesType overviewOfBlancVotes;
    @XmlElement(name = "OverviewOfInvalidVotes", required = true)
    protected OverviewOfListsAndDistrictsAndVotesType overviewOfInvalidVotes;
    // Required. Left null, it is omitted and the output breaks the schema.
    @XmlElement(name = "ElectoralQuota", required = true)
    protected ElectoralQuotaType electoralQuota;
    // Optional, so it may be null.
    @XmlElement(name = "ResultWithoutRegardingCombinedLists")
    protected ResultWithoutRegardingCombinedLists resultWithoutRegardingCombinedLists;
    // Required, as is FirstAssignment below.
    @XmlElement(name = "CheckingCombinedLists", required = true)
    protected CheckingCombinedLists checkingCombinedLists;
    @XmlElement(name = "FirstAssignment", required = true)
    protected FirstAssignment firstAssignment;
    // NiemeyerAssignment, DHondtAssignment and AbsoluteMajority are all optional, so any of them
    // may be null in one report. The XML name comes from the annotation, not from the
    // getDHondtAssignment accessor name.
    @XmlElement(name = "NiemeyerAssignment")
    protected NiemeyerAssignment niemeyerAssignment;
    @XmlElement(name = "DHondtAssignment")
    protected DHondtAssignment dHondtAssignment;
    @XmlElement(name = "AbsoluteMajority")
    protected AbsoluteMajority absoluteMajority;
    // This list and the three after it are optional repeated elements. An empty list and a null
    // field give the same output.
    @XmlElement(name = "ExhaustedList")
    protected List<ExhaustedList> exhaustedList;
    @XmlElement(name = "AssignmentWithinCombinedLists")
    protected List<AssignmentWithinCombinedLists> assignmentWithinCombinedLists;
    @XmlElement(name = "AssignmentWithinCombinedListsLine")
    protected List<AssignmentWithinCombinedListsLine> assignmentWithinCombinedListsLine;
    @XmlElement(name = "AssignmentWithinListGroups")
    protected List<AssignmentWithinListGroups> assignmentWithinListGroups;
    // Required, as is OverviewOfElectedCandidates below.
    @XmlElement(name = "OverviewOfCandidatesAndResults", required = true)
    protected OverviewOfCandidatesAndResults overviewOfCandidatesAndResults;
    @XmlElement(name = "OverviewOfElectedCandidates", required = true)
    protected OverviewOfElectedCandidates overviewOfElectedCandidates;
    // Optional, as is CandidateLetter below.
    @XmlElement(name = "ObjectionsByVoters")
    protected ObjectionsByVotersType objectionsByVoters;
    @XmlElement(name = "CandidateLetter")
    protected CandidateLetter candidateLetter;

    /**
     * Gets the value of the dateOfMeetingO1P20 property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfMeetingO1P20() {
        return dateOfMeetingO1P20;
    }

    /**
     * Sets the value of the dateOfMeetingO1P20 property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfMeetingO1P20(XMLGregorianCalendar value) {
        this.dateOfMeetingO1P20 = value;
    }

    /**
     * Gets the value of the timeOfMeetingP20 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimeOfMeetingP20() {
        return timeOfMeetingP20;
    }

    /**
     * Sets the value of the timeOfMeetingP20 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimeOfMeetingP20(String value) {
        this.timeOfMeetingP20 = value;
    }

    /**
     * Gets the value of the publicationVoteValuesDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPublicationVoteValuesDate() {
        return publicationVoteValuesDate;
    }

    /**
     * Sets the value of the publicationVoteValuesDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPublicationVoteValuesDate(String value) {
        this.publicationVoteValuesDate = value;
    }

    /**
     * Gets the value of the publicationVoteValuesNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPublicationVoteValuesNumber() {
        return publicationVoteValuesNumber;
    }

    /**
     * Sets the value of the publicationVoteValuesNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPublicationVoteValuesNumber(BigInteger value) {
        this.publicationVoteValuesNumber = value;
    }

    /**
     * Gets the value of the presenceVotes property.
     * 
     * @return
     *     possible object is
     *     {@link VotesResultType }
     *     
     */
    public VotesResultType getPresenceVotes() {
        return presenceVotes;
    }

    /**
     * Sets the value of the presenceVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link VotesResultType }
     *     
     */
    public void setPresenceVotes(VotesResultType value) {
        this.presenceVotes = value;
    }

    /**
     * Gets the value of the electoralDistrictsOverview property.
     * 
     * @return
     *     possible object is
     *     {@link ElectoralDistrictsOverview }
     *     
     */
    public ElectoralDistrictsOverview getElectoralDistrictsOverview() {
        return electoralDistrictsOverview;
    }

    /**
     * Sets the value of the electoralDistrictsOverview property.
     * 
     * @param value
     *     allowed object is
     *     {@link ElectoralDistrictsOverview }
     *     
     */
    public void setElectoralDistrictsOverview(ElectoralDistrictsOverview value) {
        this.electoralDistrictsOverview = value;
    }

    /**
     * Gets the value of the overviewOfListsAndDistricts property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOverviewOfListsAndDistricts().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OverviewOfListsAndDistricts }
     * 
     * 
     */
    public List<OverviewOfListsAndDistricts> getOverviewOfListsAndDistricts() {
        // Created on first access, so the getter never returns null, even after the setter was
        // given null. The same holds for every list getter in this class.
        if (overviewOfListsAndDistricts == null) {
            overviewOfListsAndDistricts = new ArrayList<OverviewOfListsAndDistricts>();
        }
        return this.overviewOfListsAndDistricts;
    }

    /**
     * Gets the value of the overviewOfListsAndDistrictsAndVotes property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOverviewOfListsAndDistrictsAndVotes().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OverviewOfListsAndDistrictsAndVotesType }
     * 
     * 
     */
    public List<OverviewOfListsAndDistrictsAndVotesType> getOverviewOfListsAndDistrictsAndVotes() {
        // Entries added to this list form the required OverviewOfListsAndDistrictsAndVotes
        // elements. An empty list writes none of them.
        if (overviewOfListsAndDistrictsAndVotes == null) {
            overviewOfListsAndDistrictsAndVotes = new ArrayList<OverviewOfListsAndDistrictsAndVotesType>();
        }
        return this.overviewOfListsAndDistrictsAndVotes;
    }

    /**
     * Gets the value of the overviewOfDistrictsVotes property.
     * 
     * @return
     *     possible object is
     *     {@link OverviewOfListsAndDistrictsAndVotesType }
     *     
     */
    public OverviewOfListsAndDistrictsAndVotesType getOverviewOfDistrictsVotes() {
        return overviewOfDistrictsVotes;
    }

    /**
     * Sets the value of the overviewOfDistrictsVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link OverviewOfListsAndDistrictsAndVotesType }
     *     
     */
    public void setOverviewOfDistrictsVotes(OverviewOfListsAndDistrictsAndVotesType value) {
        this.overviewOfDistrictsVotes = value;
    }

    /**
     * Gets the value of the overviewOfBlancVotes property.
     * 
     * @return
     *     possible object is
     *     {@link OverviewOfListsAndDistrictsAndVotesType }
     *     
     */
    public OverviewOfListsAndDistrictsAndVotesType getOverviewOfBlancVotes() {
        return overviewOfBlancVotes;
    }

    /**
     * Sets the value of the overviewOfBlancVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link OverviewOfListsAndDistrictsAndVotesType }
     *     
     */
    public void setOverviewOfBlancVotes(OverviewOfListsAndDistrictsAndVotesType value) {
        this.overviewOfBlancVotes = value;
    }

    /**
     * Gets the value of the overviewOfInvalidVotes property.
     * 
     * @return
     *     possible object is
     *     {@link OverviewOfListsAndDistrictsAndVotesType }
     *     
     */
    public OverviewOfListsAndDistrictsAndVotesType getOverviewOfInvalidVotes() {
        return overviewOfInvalidVotes;
    }

    /**
     * Sets the value of the overviewOfInvalidVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link OverviewOfListsAndDistrictsAndVotesType }
     *     
     */
    public void setOverviewOfInvalidVotes(OverviewOfListsAndDistrictsAndVotesType value) {
        this.overviewOfInvalidVotes = value;
    }

    /**
     * Gets the value of the electoralQuota property.
     * 
     * @return
     *     possible object is
     *     {@link ElectoralQuotaType }
     *     
     */
    public ElectoralQuotaType getElectoralQuota() {
        return electoralQuota;
    }

    /**
     * Sets the value of the electoralQuota property.
     * 
     * @param value
     *     allowed object is
     *     {@link ElectoralQuotaType }
     *     
     */
    public void setElectoralQuota(ElectoralQuotaType value) {
        this.electoralQuota = value;
    }

    /**
     * Gets the value of the resultWithoutRegardingCombinedLists property.
     * 
     * @return
     *     possible object is
     *     {@link ResultWithoutRegardingCombinedLists }
     *     
     */
    public ResultWithoutRegardingCombinedLists getResultWithoutRegardingCombinedLists() {
        return resultWithoutRegardingCombinedLists;
    }

    /**
     * Sets the value of the resultWithoutRegardingCombinedLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultWithoutRegardingCombinedLists }
     *     
     */
    public void setResultWithoutRegardingCombinedLists(ResultWithoutRegardingCombinedLists value) {
        this.resultWithoutRegardingCombinedLists = value;
    }

    /**
     * Gets the value of the checkingCombinedLists property.
     * 
     * @return
     *     possible object is
     *     {@link CheckingCombinedLists }
     *     
     */
    public CheckingCombinedLists getCheckingCombinedLists() {
        return checkingCombinedLists;
    }

    /**
     * Sets the value of the checkingCombinedLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckingCombinedLists }
     *     
     */
    public void setCheckingCombinedLists(CheckingCombinedLists value) {
        this.checkingCombinedLists = value;
    }

    /**
     * Gets the value of the firstAssignment property.
     * 
     * @return
     *     possible object is
     *     {@link FirstAssignment }
     *     
     */
    public FirstAssignment getFirstAssignment() {
        return firstAssignment;
    }

    /**
     * Sets the value of the firstAssignment property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirstAssignment }
     *     
     */
    public void setFirstAssignment(FirstAssignment value) {
        this.firstAssignment = value;
    }

    /**
     * Gets the value of the niemeyerAssignment property.
     * 
     * @return
     *     possible object is
     *     {@link NiemeyerAssignment }
     *     
     */
    public NiemeyerAssignment getNiemeyerAssignment() {
        return niemeyerAssignment;
    }

    /**
     * Sets the value of the niemeyerAssignment property.
     * 
     * @param value
     *     allowed object is
     *     {@link NiemeyerAssignment }
     *     
     */
    public void setNiemeyerAssignment(NiemeyerAssignment value) {
        this.niemeyerAssignment = value;
    }

    /**
     * Gets the value of the dHondtAssignment property.
     * 
     * @return
     *     possible object is
     *     {@link DHondtAssignment }
     *     
     */
    public DHondtAssignment getDHondtAssignment() {
        return dHondtAssignment;
    }

    /**
     * Sets the value of the dHondtAssignment property.
     * 
     * @param value
     *     allowed object is
     *     {@link DHondtAssignment }
     *     
     */
    public void setDHondtAssignment(DHondtAssignment value) {
        this.dHondtAssignment = value;
    }

    /**
     * Gets the value of the absoluteMajority property.
     * 
     * @return
     *     possible object is
     *     {@link AbsoluteMajority }
     *     
     */
    public AbsoluteMajority getAbsoluteMajority() {
        return absoluteMajority;
    }

    /**
     * Sets the value of the absoluteMajority property.
     * 
     * @param value
     *     allowed object is
     *     {@link AbsoluteMajority }
     *     
     */
    public void setAbsoluteMajority(AbsoluteMajority value) {
        this.absoluteMajority = value;
    }

    /**
     * Gets the value of the exhaustedList property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getExhaustedList().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ExhaustedList }
     * 
     * 
     */
    public List<ExhaustedList> getExhaustedList() {
        // Lazily created, like the other list getters. Marshalling reads the field, so a list
        // never requested stays null and writes nothing.
        if (exhaustedList == null) {
            exhaustedList = new ArrayList<ExhaustedList>();
        }
        return this.exhaustedList;
    }

    /**
     * Gets the value of the assignmentWithinCombinedLists property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAssignmentWithinCombinedLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AssignmentWithinCombinedLists }
     * 
     * 
     */
    public List<AssignmentWithinCombinedLists> getAssignmentWithinCombinedLists() {
        // Same lazy creation as the other list getters. The list returned is the one stored.
        if (assignmentWithinCombinedLists == null) {
            assignmentWithinCombinedLists = new ArrayList<AssignmentWithinCombinedLists>();
        }
        return this.assignmentWithinCombinedLists;
    }

    /**
     * Gets the value of the assignmentWithinCombinedListsLine property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAssignmentWithinCombinedListsLine().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AssignmentWithinCombinedListsLine }
     * 
     * 
     */
    public List<AssignmentWithinCombinedListsLine> getAssignmentWithinCombinedListsLine() {
        // Same lazy creation. Callers may add to the returned list without null checks.
        if (assignmentWithinCombinedListsLine == null) {
            assignmentWithinCombinedListsLine = new ArrayList<AssignmentWithinCombinedListsLine>();
        }
        return this.assignmentWithinCombinedListsLine;
    }

    /**
     * Gets the value of the assignmentWithinListGroups property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAssignmentWithinListGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AssignmentWithinListGroups }
     * 
     * 
     */
    public List<AssignmentWithinListGroups> getAssignmentWithinListGroups() {
        // Same lazy creation. The list returned is the one stored.
        if (assignmentWithinListGroups == null) {
            assignmentWithinListGroups = new ArrayList<AssignmentWithinListGroups>();
        }
        return this.assignmentWithinListGroups;
    }

    /**
     * Gets the value of the overviewOfCandidatesAndResults property.
     * 
     * @return
     *     possible object is
     *     {@link OverviewOfCandidatesAndResults }
     *     
     */
    public OverviewOfCandidatesAndResults getOverviewOfCandidatesAndResults() {
        return overviewOfCandidatesAndResults;
    }

    /**
     * Sets the value of the overviewOfCandidatesAndResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link OverviewOfCandidatesAndResults }
     *     
     */
    public void setOverviewOfCandidatesAndResults(OverviewOfCandidatesAndResults value) {
        this.overviewOfCandidatesAndResults = value;
    }

    /**
     * Gets the value of the overviewOfElectedCandidates property.
     * 
     * @return
     *     possible object is
     *     {@link OverviewOfElectedCandidates }
     *     
     */
    public OverviewOfElectedCandidates getOverviewOfElectedCandidates() {
        return overviewOfElectedCandidates;
    }

    /**
     * Sets the value of the overviewOfElectedCandidates property.
     * 
     * @param value
     *     allowed object is
     *     {@link OverviewOfElectedCandidates }
     *     
     */
    public void setOverviewOfElectedCandidates(OverviewOfElectedCandidates value) {
        this.overviewOfElectedCandidates = value;
    }

    /**
     * Gets the value of the objectionsByVoters property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectionsByVotersType }
     *     
     */
    public ObjectionsByVotersType getObjectionsByVoters() {
        return objectionsByVoters;
    }

    /**
     * Sets the value of the objectionsByVoters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectionsByVotersType }
     *     
     */
    public void setObjectionsByVoters(ObjectionsByVotersType value) {
        this.objectionsByVoters = value;
    }

    /**
     * Gets the value of the candidateLetter property.
     * 
     * @return
     *     possible object is
     *     {@link CandidateLetter }
     *     
     */
    public CandidateLetter getCandidateLetter() {
        return candidateLetter;
    }

    /**
     * Sets the value of the candidateLetter property.
     * 
     * @param value
     *     allowed object is
     *     {@link CandidateLetter }
     *     
     */
    public void setCandidateLetter(CandidateLetter value) {
        this.candidateLetter = value;
    }

    /**
     * Sets the value of the overviewOfListsAndDistricts property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setOverviewOfListsAndDistricts(List<OverviewOfListsAndDistricts> value) {
        // The field is cleared first, so the getter builds a new list and the argument's elements
        // are copied in. Later changes to the argument are not seen. Lists previously returned by
        // the getter are detached. A null argument leaves the field null.
        this.overviewOfListsAndDistricts = null;
        if (value!= null) {
            List<OverviewOfListsAndDistricts> draftl = this.getOverviewOfListsAndDistricts();
            draftl.addAll(value);
        }
    }

    /**
     * Sets the value of the overviewOfListsAndDistrictsAndVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setOverviewOfListsAndDistrictsAndVotes(List<OverviewOfListsAndDistrictsAndVotesType> value) {
        // Copies into a new list, as in the other list setters. Passing null or an empty list
        // leaves no OverviewOfListsAndDistrictsAndVotes element, although one is required.
        this.overviewOfListsAndDistrictsAndVotes = null;
        if (value!= null) {
            List<OverviewOfListsAndDistrictsAndVotesType> draftl = this.getOverviewOfListsAndDistrictsAndVotes();
            draftl.addAll(value);
        }
    }

    /**
     * Sets the value of the exhaustedList property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setExhaustedList(List<ExhaustedList> value) {
        // Copies the entries into a new list. A null argument clears the property.
        this.exhaustedList = null;
        if (value!= null) {
            List<ExhaustedList> draftl = this.getExhaustedList();
            draftl.addAll(value);
        }
    }

    /**
     * Sets the value of the assignmentWithinCombinedLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setAssignmentWithinCombinedLists(List<AssignmentWithinCombinedLists> value) {
        // Copies the entries into a new list. A null argument clears the property.
        this.assignmentWithinCombinedLists = null;
        if (value!= null) {
            List<AssignmentWithinCombinedLists> draftl = this.getAssignmentWithinCombinedLists();
            draftl.addAll(value);
        }
    }

    /**
     * Sets the value of the assignmentWithinCombinedListsLine property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setAssignmentWithinCombinedListsLine(List<AssignmentWithinCombinedListsLine> value) {
        // Copies the entries into a new list. A null argument clears the property.
        this.assignmentWithinCombinedListsLine = null;
        if (value!= null) {
            List<AssignmentWithinCombinedListsLine> draftl = this.getAssignmentWithinCombinedListsLine();
            draftl.addAll(value);
        }
    }

    /**
     * Sets the value of the assignmentWithinListGroups property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setAssignmentWithinListGroups(List<AssignmentWithinListGroups> value) {
        // Copies the entries into a new list. A null argument clears the property.
        this.assignmentWithinListGroups = null;
        if (value!= null) {
            List<AssignmentWithinListGroups> draftl = this.getAssignmentWithinListGroups();
            draftl.addAll(value);
        }
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dateLetter",
        "placeLetter",
        "dateFeedback",
        "chairperson",
        "addressLineForAcceptance",
        "locationForAcceptance",
        "postalCodeForAcceptance",
        "addressLineForRejection",
        "locationForRejection",
        "postalCodeForRejection",
        "representativeBody"
    })
    public static class CandidateLetter {

        // CandidateLetter is nested and has no root annotation, so it is written only as the
        // CandidateLetter child of RG520. On its own it would need wrapping in a JAXBElement to be
        // marshalled. DateLetter is optional and written as xs:date.
        @XmlElement(name = "DateLetter")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dateLetter;
        // Optional. A null value writes no PlaceLetter element.
        @XmlElement(name = "PlaceLetter")
        protected String placeLetter;
        // Required, written as xs:date. Only the date part and time zone are kept.
        @XmlElement(name = "DateFeedback", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dateFeedback;
        // Required. Left null, it is omitted and the output breaks the schema.
        @XmlElement(name = "Chairperson", required = true)
        protected String chairperson;
        // The acceptance address line, location and postal code are all required and form one set.
        @XmlElement(name = "AddressLineForAcceptance", required = true)
        protected String addressLineForAcceptance;
        @XmlElement(name = "LocationForAcceptance", required = true)
        protected String locationForAcceptance;
        // Kept as a String rather than a number, so leading zeros and letters are preserved.
        @XmlElement(name = "PostalCodeForAcceptance", required = true)
        protected String postalCodeForAcceptance;
        // The rejection address set mirrors the acceptance set and is also required in full.
        @XmlElement(name = "AddressLineForRejection", required = true)
        protected String addressLineForRejection;
        @XmlElement(name = "LocationForRejection", required = true)
        protected String locationForRejection;
        // Kept as a String, so leading zeros are preserved.
        @XmlElement(name = "PostalCodeForRejection", required = true)
        protected String postalCodeForRejection;
        // Optional. A null value omits the element.
        @XmlElement(name = "RepresentativeBody")
        protected String representativeBody;

        /**
         * Gets the value of the dateLetter property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDateLetter() {
            return dateLetter;
        }

        /**
         * Sets the value of the dateLetter property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDateLetter(XMLGregorianCalendar value) {
            this.dateLetter = value;
        }

        /**
         * Gets the value of the placeLetter property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPlaceLetter() {
            return placeLetter;
        }

        /**
         * Sets the value of the placeLetter property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPlaceLetter(String value) {
            this.placeLetter = value;
        }

        /**
         * Gets the value of the dateFeedback property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDateFeedback() {
            return dateFeedback;
        }

        /**
         * Sets the value of the dateFeedback property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDateFeedback(XMLGregorianCalendar value) {
            this.dateFeedback = value;
        }

        /**
         * Gets the value of the chairperson property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getChairperson() {
            return chairperson;
        }

        /**
         * Sets the value of the chairperson property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setChairperson(String value) {
            this.chairperson = value;
        }

        /**
         * Gets the value of the addressLineForAcceptance property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAddressLineForAcceptance() {
            return addressLineForAcceptance;
        }

        /**
         * Sets the value of the addressLineForAcceptance property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAddressLineForAcceptance(String value) {
            this.addressLineForAcceptance = value;
        }

        /**
         * Gets the value of the locationForAcceptance property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLocationForAcceptance() {
            return locationForAcceptance;
        }

        /**
         * Sets the value of the locationForAcceptance property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLocationForAcceptance(String value) {
            this.locationForAcceptance = value;
        }

        /**
         * Gets the value of the postalCodeForAcceptance property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPostalCodeForAcceptance() {
            return postalCodeForAcceptance;
        }

        /**
         * Sets the value of the postalCodeForAcceptance property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPostalCodeForAcceptance(String value) {
            this.postalCodeForAcceptance = value;
        }

        /**
         * Gets the value of the addressLineForRejection property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAddressLineForRejection() {
            return addressLineForRejection;
        }

        /**
         * Sets the value of the addressLineForRejection property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAddressLineForRejection(String value) {
            this.addressLineForRejection = value;
        }

        /**
         * Gets the value of the locationForRejection property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLocationForRejection() {
            return locationForRejection;
        }

        /**
         * Sets the value of the locationForRejection property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLocationForRejection(String value) {
            this.locationForRejection = value;
        }

        /**
         * Gets the value of the postalCodeForRejection property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPostalCodeForRejection() {
            return postalCodeForRejection;
        }

        /**
         * Sets the value of the postalCodeForRejection property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPostalCodeForRejection(String value) {
            this.postalCodeForRejection = value;
        }

        /**
         * Gets the value of the representativeBody property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRepresentativeBody() {
            return representativeBody;
        }

        /**
         * Sets the value of the representativeBody property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRepresentativeBody(String value) {
            this.representativeBody = value;
        }

    }

}
