/*
 * Binds the Nomination root element as one ordered, mixed content list instead of separate fields.
 * Each child named in the element references goes into that list in document order, together with
 * any unknown elements caught by the lax wildcard. Two nested types give the Affiliation and
 * Nominate children their own structure: an affiliation that holds candidates and a nomination
 * that holds proposers.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "Nomination")
public class Nomination {

	// Entries for these names arrive wrapped in JAXBElement, whose name tells which child it was.
	// CandidateAction entries are the exception and arrive as CandidateAction objects.
	// ElectionIdentifier and ContestIdentifier keep the default required flag; the other children
	// are optional.
	@XmlElementRefs({ @XmlElementRef(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class), @XmlElementRef(name = "ContestIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class), @XmlElementRef(name = "Candidate", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "Affiliation", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "CandidateAction", namespace = "urn:oasis:names:tc:evs:schema:eml", type = CandidateAction.class, required = false), @XmlElementRef(name = "Nominate", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "AuditInformation", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false) })
	@XmlAnyElement(lax = true)
	protected List<Object> content;

	// Lazily creates and returns the live list. Callers check each entry's type or element name to
	// tell the children apart.
	public List<Object> getContent() {
		if (this.content == null) {
			this.content = new ArrayList<Object>();
		}
		return this.content;
	}

	// Extends AffiliationStructure with a repeated Candidate element in the KR candidate form.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "candidate" })
	public static class Affiliation extends AffiliationStructure {

		@XmlElement(name = "Candidate", required = true)
		protected List<CandidateStructureKR> candidate;

		// Returns the live, lazily created list; there is no setter, so candidates are added
		// through this list.
		public List<CandidateStructureKR> getCandidate() {
			if (this.candidate == null) {
				this.candidate = new ArrayList<CandidateStructureKR>();
			}
			return this.candidate;
		}

	}

	// Content of the Nominate child: a repeated Proposer element marked required, held in a lazily
	// created list.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "proposer" })
	public static class Nominate {

		@XmlElement(name = "Proposer", required = true)
		protected List<ProposerStructureKR> proposer;

		public List<ProposerStructureKR> getProposer() {
			if (this.proposer == null) {
				this.proposer = new ArrayList<ProposerStructureKR>();
			}
			return this.proposer;
		}

	}

}
