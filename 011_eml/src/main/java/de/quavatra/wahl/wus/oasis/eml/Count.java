package de.quavatra.wahl.wus.oasis.eml;

import de.quavatra.wahl.wus.oasis.eml.kiesraad.ReportingUnitInvestigations;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Root element Count with an anonymous type. The propOrder puts the wildcard content between the
 * Election list and AuditInformation, so any extra elements must appear there in the document.
 * Field access means JAXB bypasses the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "eventIdentifier", "election", "any", "auditInformation" })
@XmlRootElement(name = "Count")
public class Count {

	// Required by the schema, but null is still possible after unmarshalling unless a schema is
	// set for validation.
	@XmlElement(name = "EventIdentifier", required = true)
	protected EventIdentifierStructure eventIdentifier;
	// Required, so the schema expects at least one Election. An input without any still yields an
	// empty list from the getter.
	@XmlElement(name = "Election", required = true)
	protected List<Election> election;
	// Lax wildcard. Elements whose names the context knows become objects, and the rest stay DOM
	// Elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// Optional and written last.
	@XmlElement(name = "AuditInformation")
	protected AuditInformationStructure auditInformation;

	/**
	 * Ruft den Wert der eventIdentifier-Eigenschaft ab.
	 *
	 * @return possible object is {@link EventIdentifierStructure }
	 *
	 */
	public EventIdentifierStructure getEventIdentifier() {
		return this.eventIdentifier;
	}

	/**
	 * Sets the value of the eventIdentifier property.
	 *
	 * @param value
	 *            allowed object is {@link EventIdentifierStructure }
	 *
	 */
	public void setEventIdentifier(final EventIdentifierStructure value) {
		this.eventIdentifier = value;
	}

	/**
	 * Gets the value of the election property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getElection().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Election }
	 *
	 *
	 * @return the value of the election property
	 */
	public List<Election> getElection() {
		// Created on first access, so the getter never returns null and callers can add directly.
		if (this.election == null) {
			this.election = new ArrayList<Election>();
		}
		return this.election;
	}

	/**
	 * Gets the value of the any property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 *
	 *
	 * @return the value of the any property
	 */
	public List<Object> getAny() {
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Ruft den Wert der auditInformation-Eigenschaft ab.
	 *
	 * @return possible object is {@link AuditInformationStructure }
	 *
	 */
	public AuditInformationStructure getAuditInformation() {
		return this.auditInformation;
	}

	/**
	 * Sets the value of the auditInformation property.
	 *
	 * @param value
	 *            allowed object is {@link AuditInformationStructure }
	 *
	 */
	public void setAuditInformation(final AuditInformationStructure value) {
		this.auditInformation = value;
	}

	/**
	 * Sets the value of the election property.
	 *
	 * @param value
	 *            allowed object is {@link Election }
	 *
	 */
	public void setElection(final List<Election> value) {
		// Clears the field and copies the given elements into a fresh list, so the caller's list
		// is not kept. Null empties the property.
		this.election = null;
		if (value != null) {
			final List<Election> draftl = this.getElection();
			draftl.addAll(value);
		}
	}

	/**
	 * Sets the value of the any property.
	 *
	 * @param value
	 *            allowed object is {@link Object }
	 *
	 */
	public void setAny(final List<Object> value) {
		// Same copy semantics as setElection.
		this.any = null;
		if (value != null) {
			final List<Object> draftl = this.getAny();
			draftl.addAll(value);
		}
	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 * <p>
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
	 * Klasse enthalten ist.
	 *
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ElectionIdentifier"/&gt;
	 *         &lt;element name="Contests"&gt;
	 *           &lt;complexType&gt;
	 *             &lt;complexContent&gt;
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *                 &lt;sequence&gt;
	 *                   &lt;element name="Contest" maxOccurs="unbounded"&gt;
	 *                     &lt;complexType&gt;
	 *                       &lt;complexContent&gt;
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *                           &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
	 *                             &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ContestIdentifier"/&gt;
	 *                             &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}CountQualifier"/&gt;
	 *                             &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}CountingAlgorithm"/&gt;
	 *                             &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}NumberOfPositions" minOccurs="0"/&gt;
	 *                             &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}TotalVotes"/&gt;
	 *                             &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ReportingUnitVotes"/&gt;
	 *                           &lt;/choice&gt;
	 *                         &lt;/restriction&gt;
	 *                       &lt;/complexContent&gt;
	 *                     &lt;/complexType&gt;
	 *                   &lt;/element&gt;
	 *                 &lt;/sequence&gt;
	 *               &lt;/restriction&gt;
	 *             &lt;/complexContent&gt;
	 *           &lt;/complexType&gt;
	 *         &lt;/element&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "electionIdentifier", "contests" })
	public static class Election {

		// Required. It is marshalled before Contests, as fixed by propOrder.
		@XmlElement(name = "ElectionIdentifier", required = true)
		protected ElectionIdentifierStructure electionIdentifier;
		// Required wrapper around the Contest list. It stays null until set or unmarshalled.
		@XmlElement(name = "Contests", required = true)
		protected Contests contests;

		/**
		 * Ruft den Wert der electionIdentifier-Eigenschaft ab.
		 *
		 * @return possible object is {@link ElectionIdentifierStructure }
		 *
		 */
		public ElectionIdentifierStructure getElectionIdentifier() {
			return this.electionIdentifier;
		}

		/**
		 * Sets the value of the electionIdentifier property.
		 *
		 * @param value
		 *            allowed object is {@link ElectionIdentifierStructure }
		 *
		 */
		public void setElectionIdentifier(final ElectionIdentifierStructure value) {
			this.electionIdentifier = value;
		}

		/**
		 * Ruft den Wert der contests-Eigenschaft ab.
		 *
		 * @return possible object is {@link Contests }
		 *
		 */
		public Contests getContests() {
			return this.contests;
		}

		/**
		 * Sets the value of the contests property.
		 *
		 * @param value
		 *            allowed object is {@link Contests }
		 *
		 */
		public void setContests(final Contests value) {
			this.contests = value;
		}

		/**
		 * <p>
		 * Java-Klasse für anonymous complex type.
		 * <p>
		 * Das folgende Schemafragment gibt den erwarteten Content an, der in
		 * dieser Klasse enthalten ist.
		 *
		 * <pre>
		 * &lt;complexType&gt;
		 *   &lt;complexContent&gt;
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		 *       &lt;sequence&gt;
		 *         &lt;element name="Contest" maxOccurs="unbounded"&gt;
		 *           &lt;complexType&gt;
		 *             &lt;complexContent&gt;
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		 *                 &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
		 *                   &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ContestIdentifier"/&gt;
		 *                   &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}CountQualifier"/&gt;
		 *                   &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}CountingAlgorithm"/&gt;
		 *                   &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}NumberOfPositions" minOccurs="0"/&gt;
		 *                   &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}TotalVotes"/&gt;
		 *                   &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ReportingUnitVotes"/&gt;
		 *                 &lt;/choice&gt;
		 *               &lt;/restriction&gt;
		 *             &lt;/complexContent&gt;
		 *           &lt;/complexType&gt;
		 *         &lt;/element&gt;
		 *       &lt;/sequence&gt;
		 *     &lt;/restriction&gt;
		 *   &lt;/complexContent&gt;
		 * &lt;/complexType&gt;
		 * </pre>
		 *
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "contest" })
		public static class Contests {

			// Required list, so the schema expects at least one Contest. The field stays null
			// until first accessed.
			@XmlElement(name = "Contest", required = true)
			protected List<Contest> contest;

			/**
			 * Gets the value of the contest property.
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object.
			 * <p>
			 * For example, to add a new item, do as follows:
			 *
			 * <pre>
			 * getContest().add(newItem);
			 * </pre>
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link Contest }
			 *
			 *
			 * @return the value of the contest property
			 */
			public List<Contest> getContest() {
				// Created on first access, so the getter never returns null.
				if (this.contest == null) {
					this.contest = new ArrayList<Contest>();
				}
				return this.contest;
			}

			/**
			 * Sets the value of the contest property.
			 *
			 * @param value
			 *            allowed object is {@link Contest }
			 *
			 */
			public void setContest(final List<Contest> value) {
				// Copies the given elements into a new list; null leaves it empty.
				this.contest = null;
				if (value != null) {
					final List<Contest> draftl = this.getContest();
					draftl.addAll(value);
				}
			}

			/**
			 * <p>
			 * Java-Klasse für anonymous complex type.
			 * <p>
			 * Das folgende Schemafragment gibt den erwarteten Content an, der
			 * in dieser Klasse enthalten ist.
			 *
			 * <pre>
			 * &lt;complexType&gt;
			 *   &lt;complexContent&gt;
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
			 *       &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
			 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ContestIdentifier"/&gt;
			 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}CountQualifier"/&gt;
			 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}CountingAlgorithm"/&gt;
			 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}NumberOfPositions" minOccurs="0"/&gt;
			 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}TotalVotes"/&gt;
			 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}ReportingUnitVotes"/&gt;
			 *       &lt;/choice&gt;
			 *     &lt;/restriction&gt;
			 *   &lt;/complexContent&gt;
			 * &lt;/complexType&gt;
			 * </pre>
			 *
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "content" })
			public static class Contest {

				// Six element names share one list in document order. ReportingUnitVotes entries
				// appear as instances of that class; the other five arrive wrapped in JAXBElement,
				// and the wrapper's name tells which one it is. Check the type before casting. The
				// choice repeats without limit, so duplicates and any order are kept. The
				// minOccurs on NumberOfPositions inside it does not cap how often it appears.
				@XmlElementRefs({ @XmlElementRef(name = "ContestIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "CountQualifier", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "CountingAlgorithm", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "NumberOfPositions", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "TotalVotes", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "ReportingUnitVotes", namespace = "urn:oasis:names:tc:evs:schema:eml", type = ReportingUnitVotes.class, required = false) })
				protected List<Object> content;

				/**
				 * Gets the value of the content property.
				 * <p>
				 * This accessor method returns a reference to the live list, not
				 * a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object.
				 * <p>
				 * For example, to add a new item, do as follows:
				 *
				 * <pre>
				 * getContent().add(newItem);
				 * </pre>
				 * <p>
				 * Objects of the following type(s) are allowed in the list
				 * {@link JAXBElement }
				 * {@link ReportingUnitVotes }
				 *
				 *
				 * @return the value of the content property
				 */
				public List<Object> getContent() {
					// Created on first access, so the getter never returns null.
					if (this.content == null) {
						this.content = new ArrayList<Object>();
					}
					return this.content;
				}

				/**
				 * Sets the value of the content property.
				 *
				 * @param value
				 *            allowed object is {@link JAXBElement }
				 *            {@link ReportingUnitVotes }
				 *
				 */
				public void setContent(final List<Object> value) {
					// Copies the given items; the caller's list is not kept. Null leaves the
					// content empty.
					this.content = null;
					if (value != null) {
						final List<Object> draftl = this.getContent();
						draftl.addAll(value);
					}
				}

				/**
				 * <p>
				 * Java-Klasse für anonymous complex type.
				 * <p>
				 * Das folgende Schemafragment gibt den erwarteten Content an,
				 * der in dieser Klasse enthalten ist.
				 *
				 * <pre>
				 * &lt;complexType&gt;
				 *   &lt;complexContent&gt;
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
				 *       &lt;sequence&gt;
				 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}CountMetric" maxOccurs="unbounded" minOccurs="0"/&gt;
				 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}Selection" maxOccurs="unbounded"/&gt;
				 *         &lt;element name="Cast" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/&gt;
				 *         &lt;element name="Read" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/&gt;
				 *         &lt;element name="TotalCounted" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/&gt;
				 *         &lt;element name="Provisionals" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/&gt;
				 *         &lt;element name="Abstentions" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/&gt;
				 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}RejectedVotes" maxOccurs="unbounded" minOccurs="0"/&gt;
				 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}UncountedVotes" maxOccurs="unbounded" minOccurs="0"/&gt;
				 *         &lt;element ref="{http://www.kiesraad.nl/extensions}ReportingUnitInvestigations" minOccurs="0"/&gt;
				 *       &lt;/sequence&gt;
				 *     &lt;/restriction&gt;
				 *   &lt;/complexContent&gt;
				 * &lt;/complexType&gt;
				 * </pre>
				 *
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "countMetric", "selection", "cast", "read", "totalCounted", "provisionals", "abstentions", "rejectedVotes", "uncountedVotes", "reportingUnitInvestigations" })
				public static class TotalVotes {

					// Optional, repeatable, and written first. The elements follow the propOrder
					// sequence exactly as listed.
					@XmlElement(name = "CountMetric")
					protected List<CountMetricStructure> countMetric;
					// Required, so the schema expects at least one Selection. This reuses the
					// ReportingUnitVotes element type, so both share one shape.
					@XmlElement(name = "Selection", required = true)
					protected List<ReportingUnitVotes.Selection> selection;
					// Each count from here to Abstentions is optional and is null when absent. The
					// schema allows only 0 or more. BigInteger cannot overflow, and nothing here
					// checks the sign.
					@XmlElement(name = "Cast")
					@XmlSchemaType(name = "nonNegativeInteger")
					protected BigInteger cast;
					@XmlElement(name = "Read")
					@XmlSchemaType(name = "nonNegativeInteger")
					protected BigInteger read;
					@XmlElement(name = "TotalCounted")
					@XmlSchemaType(name = "nonNegativeInteger")
					protected BigInteger totalCounted;
					@XmlElement(name = "Provisionals")
					@XmlSchemaType(name = "nonNegativeInteger")
					protected BigInteger provisionals;
					@XmlElement(name = "Abstentions")
					@XmlSchemaType(name = "nonNegativeInteger")
					protected BigInteger abstentions;
					// Repeatable and optional, sharing the ReportingUnitVotes type.
					@XmlElement(name = "RejectedVotes")
					protected List<ReportingUnitVotes.RejectedVotes> rejectedVotes;
					// Repeatable and optional, sharing the ReportingUnitVotes type.
					@XmlElement(name = "UncountedVotes")
					protected List<ReportingUnitVotes.UncountedVotes> uncountedVotes;
                    // This element lives in its own extensions namespace, not the eml one, so the
                    // namespace must match on both read and write. It is optional and comes last
                    // in the sequence.
                    @XmlElement(name = "ReportingUnitInvestigations", namespace = "http://www.kiesraad.nl/extensions")
                    protected ReportingUnitInvestigations reportingUnitInvestigations;

					/**
					 * Gets the value of the countMetric property.
					 * <p>
					 * This accessor method returns a reference to the live
					 * list, not a snapshot. Therefore any modification you make
					 * to the returned list will be present inside the JAXB
					 * object.
					 * <p>
					 * For example, to add a new item, do as follows:
					 *
					 * <pre>
					 * getCountMetric().add(newItem);
					 * </pre>
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link CountMetricStructure }
					 *
					 *
					 * @return the value of the countMetric property
					 */
					public List<CountMetricStructure> getCountMetric() {
						// Created on first access, so the getter never returns null.
						if (this.countMetric == null) {
							this.countMetric = new ArrayList<CountMetricStructure>();
						}
						return this.countMetric;
					}

					/**
					 * Gets the value of the selection property.
					 * <p>
					 * This accessor method returns a reference to the live
					 * list, not a snapshot. Therefore any modification you make
					 * to the returned list will be present inside the JAXB
					 * object.
					 * <p>
					 * For example, to add a new item, do as follows:
					 *
					 * <pre>
					 * getSelection().add(newItem);
					 * </pre>
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link ReportingUnitVotes.Selection }
					 *
					 *
					 * @return the value of the selection property
					 */
					public List<ReportingUnitVotes.Selection> getSelection() {
						// Created on first access. An empty result means the required Selection
						// elements were absent.
						if (this.selection == null) {
							this.selection = new ArrayList<ReportingUnitVotes.Selection>();
						}
						return this.selection;
					}

					/**
					 * Ruft den Wert der cast-Eigenschaft ab.
					 * 
					 * @return possible object is {@link BigInteger }
					 *
					 */
					public BigInteger getCast() {
						return this.cast;
					}

					/**
					 * Legt den Wert der cast-Eigenschaft fest.
					 * 
					 * @param value
					 *            allowed object is {@link BigInteger }
					 *
					 */
					public void setCast(final BigInteger value) {
						this.cast = value;
					}

					/**
					 * Ruft den Wert der read-Eigenschaft ab.
					 * 
					 * @return possible object is {@link BigInteger }
					 *
					 */
					public BigInteger getRead() {
						return this.read;
					}

					/**
					 * Legt den Wert der read-Eigenschaft fest.
					 * 
					 * @param value
					 *            allowed object is {@link BigInteger }
					 *
					 */
					public void setRead(final BigInteger value) {
						this.read = value;
					}

					/**
					 * Ruft den Wert der totalCounted-Eigenschaft ab.
					 * 
					 * @return possible object is {@link BigInteger }
					 *
					 */
					public BigInteger getTotalCounted() {
						return this.totalCounted;
					}

					/**
					 * Legt den Wert der totalCounted-Eigenschaft fest.
					 * 
					 * @param value
					 *            allowed object is {@link BigInteger }
					 *
					 */
					public void setTotalCounted(final BigInteger value) {
						this.totalCounted = value;
					}

					/**
					 * Ruft den Wert der provisionals-Eigenschaft ab.
					 * 
					 * @return possible object is {@link BigInteger }
					 *
					 */
					public BigInteger getProvisionals() {
						return this.provisionals;
					}

					/**
					 * Legt den Wert der provisionals-Eigenschaft fest.
					 * 
					 * @param value
					 *            allowed object is {@link BigInteger }
					 *
					 */
					public void setProvisionals(final BigInteger value) {
						this.provisionals = value;
					}

					/**
					 * Ruft den Wert der abstentions-Eigenschaft ab.
					 * 
					 * @return possible object is {@link BigInteger }
					 *
					 */
					public BigInteger getAbstentions() {
						return this.abstentions;
					}

					/**
					 * Legt den Wert der abstentions-Eigenschaft fest.
					 * 
					 * @param value
					 *            allowed object is {@link BigInteger }
					 *
					 */
					public void setAbstentions(final BigInteger value) {
						this.abstentions = value;
					}

					/**
					 * Gets the value of the rejectedVotes property.
					 * <p>
					 * This accessor method returns a reference to the live
					 * list, not a snapshot. Therefore any modification you make
					 * to the returned list will be present inside the JAXB
					 * object.
					 * <p>
					 * For example, to add a new item, do as follows:
					 *
					 * <pre>
					 * getRejectedVotes().add(newItem);
					 * </pre>
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link ReportingUnitVotes.RejectedVotes }
					 *
					 *
					 * @return the value of the rejectedVotes property
					 */
					public List<ReportingUnitVotes.RejectedVotes> getRejectedVotes() {
						// Created on first access, so the getter never returns null.
						if (this.rejectedVotes == null) {
							this.rejectedVotes = new ArrayList<ReportingUnitVotes.RejectedVotes>();
						}
						return this.rejectedVotes;
					}

					/**
					 * Gets the value of the uncountedVotes property.
					 * <p>
					 * This accessor method returns a reference to the live
					 * list, not a snapshot. Therefore any modification you make
					 * to the returned list will be present inside the JAXB
					 * object.
					 * <p>
					 * For example, to add a new item, do as follows:
					 *
					 * <pre>
					 * getUncountedVotes().add(newItem);
					 * </pre>
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link ReportingUnitVotes.UncountedVotes }
					 *
					 *
					 * @return the value of the uncountedVotes property
					 */
					public List<ReportingUnitVotes.UncountedVotes> getUncountedVotes() {
						// Created on first access, so the getter never returns null.
						if (this.uncountedVotes == null) {
							this.uncountedVotes = new ArrayList<ReportingUnitVotes.UncountedVotes>();
						}
						return this.uncountedVotes;
					}

                    /**
                     * Reporting Unit Investigations
                     *
                     * @return
                     *     Possible object is
                     *     {@link ReportingUnitInvestigations }
                     *
                     */
                    public ReportingUnitInvestigations getReportingUnitInvestigations() {
                        return this.reportingUnitInvestigations;
                    }

                    /**
                     * Sets the value of the reportingUnitInvestigations property.
                     *
                     * @param value
                     *     Allowed object is
                     *     {@link ReportingUnitInvestigations }
                     *
                     */
                    public void setReportingUnitInvestigations(ReportingUnitInvestigations value) {
                        // Null removes the element from the output.
                        this.reportingUnitInvestigations = value;
                    }

					/**
					 * Sets the value of the countMetric property.
					 *
					 * @param value
					 *            allowed object is {@link CountMetricStructure }
					 *
					 */
					public void setCountMetric(final List<CountMetricStructure> value) {
						// Copies the given elements into a new list; null empties it.
						this.countMetric = null;
						if (value != null) {
							final List<CountMetricStructure> draftl = this.getCountMetric();
							draftl.addAll(value);
						}
					}

					/**
					 * Sets the value of the selection property.
					 *
					 * @param value
					 *            allowed object is {@link ReportingUnitVotes.Selection }
					 *
					 */
					public void setSelection(final List<ReportingUnitVotes.Selection> value) {
						// Copies the given elements into a new list; null empties it.
						this.selection = null;
						if (value != null) {
							final List<ReportingUnitVotes.Selection> draftl = this.getSelection();
							draftl.addAll(value);
						}
					}

					/**
					 * Sets the value of the rejectedVotes property.
					 *
					 * @param value
					 *            allowed object is {@link ReportingUnitVotes.RejectedVotes }
					 *
					 */
					public void setRejectedVotes(final List<ReportingUnitVotes.RejectedVotes> value) {
						// Copies the given elements; the caller's list is not kept.
						this.rejectedVotes = null;
						if (value != null) {
							final List<ReportingUnitVotes.RejectedVotes> draftl = this.getRejectedVotes();
							draftl.addAll(value);
						}
					}

					/**
					 * Sets the value of the uncountedVotes property.
					 *
					 * @param value
					 *            allowed object is {@link ReportingUnitVotes.UncountedVotes }
					 *
					 */
					public void setUncountedVotes(final List<ReportingUnitVotes.UncountedVotes> value) {
						// Copies the given elements; the caller's list is not kept.
						this.uncountedVotes = null;
						if (value != null) {
							final List<ReportingUnitVotes.UncountedVotes> draftl = this.getUncountedVotes();
							draftl.addAll(value);
						}
					}

				}

			}

		}

	}

}
