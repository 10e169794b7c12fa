package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "contestName",
    "organizingMunicipality",
    "dateOfMeeting",
    "timeOfMeeting",
    "memberOfElectoralCommittee",
    "presenceVotes",
    "postalVotes",
    "objectionsByVoters",
    "proposalName"
})
@XmlRootElement(name = "RG510")
public class RG510 {

    // With field access, JAXB reads and writes these fields directly and never calls the
    // accessors. It writes the child elements in the propOrder sequence, not in field order. None
    // of the elements is marked required, so a null field is simply left out of the output.
    @XmlElement(name = "ContestName")
    protected String contestName;
    @XmlElement(name = "OrganizingMunicipality")
    protected String organizingMunicipality;
    // Marshalled as xs:date, so only year, month, day and an optional time zone are written. Any
    // hour, minute or second held in the calendar is dropped. The getter hands out the stored
    // mutable calendar itself.
    @XmlElement(name = "DateOfMeeting")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateOfMeeting;
    // A plain string with no time format check, unlike the date field above.
    @XmlElement(name = "TimeOfMeeting")
    protected String timeOfMeeting;
    // Each list entry becomes one MemberOfElectoralCommittee element, in list order. A null field
    // and an empty list both produce no element.
    @XmlElement(name = "MemberOfElectoralCommittee")
    protected List<String> memberOfElectoralCommittee;
    @XmlElement(name = "PresenceVotes")
    protected VotesResultType presenceVotes;
    @XmlElement(name = "PostalVotes")
    protected VotesResultType postalVotes;
    @XmlElement(name = "ObjectionsByVoters")
    protected ObjectionsByVotersType objectionsByVoters;
    // Typed as xs:token. On unmarshal, the adapter trims the text and collapses whitespace runs to
    // single spaces. The setter stores the value unchanged, so text set in code can still hold
    // extra spaces.
    @XmlElement(name = "ProposalName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String proposalName;

    /**
     * Gets the value of the contestName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContestName() {
        return contestName;
    }

    /**
     * Sets the value of the contestName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContestName(String value) {
        this.contestName = value;
    }

    /**
     * Gets the value of the organizingMunicipality property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrganizingMunicipality() {
        return organizingMunicipality;
    }

    /**
     * Sets the value of the organizingMunicipality property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrganizingMunicipality(String value) {
        this.organizingMunicipality = value;
    }

    /**
     * Gets the value of the dateOfMeeting property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfMeeting() {
        return dateOfMeeting;
    }

    /**
     * Sets the value of the dateOfMeeting property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfMeeting(XMLGregorianCalendar value) {
        this.dateOfMeeting = value;
    }

    /**
     * Gets the value of the timeOfMeeting property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimeOfMeeting() {
        return timeOfMeeting;
    }

    /**
     * Sets the value of the timeOfMeeting property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimeOfMeeting(String value) {
        this.timeOfMeeting = value;
    }

    /**
     * Gets the value of the memberOfElectoralCommittee property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMemberOfElectoralCommittee().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMemberOfElectoralCommittee() {
        // Created on first access, so this getter never returns null, even after the setter was
        // given null.
        if (memberOfElectoralCommittee == null) {
            memberOfElectoralCommittee = new ArrayList<String>();
        }
        return this.memberOfElectoralCommittee;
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
     * Gets the value of the postalVotes property.
     * 
     * @return
     *     possible object is
     *     {@link VotesResultType }
     *     
     */
    public VotesResultType getPostalVotes() {
        return postalVotes;
    }

    /**
     * Sets the value of the postalVotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link VotesResultType }
     *     
     */
    public void setPostalVotes(VotesResultType value) {
        this.postalVotes = value;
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
     * Gets the value of the proposalName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProposalName() {
        return proposalName;
    }

    /**
     * Sets the value of the proposalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProposalName(String value) {
        this.proposalName = value;
    }

    /**
     * Sets the value of the memberOfElectoralCommittee property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setMemberOfElectoralCommittee(List<String> value) {
        // The old list is dropped first, so lists previously returned by the getter are no longer
        // attached. The elements are copied into a new list, so later changes to the argument are
        // not seen here. A null argument leaves the field null, and the next getter call returns a
        // new empty list.
        this.memberOfElectoralCommittee = null;
        if (value!= null) {
            List<String> draftl = this.getMemberOfElectoralCommittee();
            draftl.addAll(value);
        }
    }

}
