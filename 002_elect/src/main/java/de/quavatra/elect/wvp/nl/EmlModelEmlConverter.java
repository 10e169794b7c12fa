/*
 * Builds one EML nomination XML document for each candidate list in the user data and returns the
 * documents keyed by a generated file name. For each list, convertToExtern fills in the election
 * and contest identifiers from the election context. It then adds an affiliation carrying list
 * data and assigned areas, one candidate per list position found through the lookup utilities, and
 * a nominate block holding the proposers. The static helpers copy person and address data into the
 * person wrappers and map model enums to EML types. The two shared ObjectFactory fields supply all
 * new XML nodes.
 */
package de.quavatra.elect.wvp.nl;

import static org.apache.commons.lang3.StringUtils.contains;
import static org.apache.commons.lang3.StringUtils.containsIgnoreCase;
import static org.apache.commons.lang3.StringUtils.isNotBlank;

import de.quavatra.elect.nl.eml.EmlWrapper;
import de.quavatra.elect.nl.eml.EmlWriter;
import de.quavatra.elect.nl.eml.XmlHelper;
import de.quavatra.elect.nl.eml.readable.AbstractEml230PersonWrapper;
import de.quavatra.elect.nl.eml.readable.Eml210ProposerWrapper;
import de.quavatra.elect.nl.eml.readable.Eml210Wrapper;
import de.quavatra.elect.nl.eml.readable.Eml230AgentWrapper;
import de.quavatra.elect.nl.eml.readable.Eml230CandidateWrapper;
import de.quavatra.elect.nl.utils.CandidateAgentUtil;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpListenEingabeArt;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.wahl.wus.oasis.eml.AffiliationIdentifierStructure;
import de.quavatra.wahl.wus.oasis.eml.ContestIdentifierStructure;
import de.quavatra.wahl.wus.oasis.eml.ElectionIdentifierStructure;
import de.quavatra.wahl.wus.oasis.eml.GenderType;
import de.quavatra.wahl.wus.oasis.eml.Nomination;
import de.quavatra.wahl.wus.oasis.eml.ObjectFactory;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.AffiliationType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.Contest;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.Contests;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionCategoryType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ListData;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.PublicationLanguageType;

import jakarta.xml.bind.JAXBElement;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;

public class EmlModelEmlConverter implements ModelEmlConverter {

    private static final List<String> NL_LOCALITY_NAMES_OUTSIDE_EU = Arrays.asList("Bonaire", "Kralendijk", "Saba",
	    "Sint Eustatius");

    /**
     * Factory for core EML nodes, shared by every call and by the static helpers; ofKR below
     * builds the elements from the kiesraad extension package.
     */
    protected static final ObjectFactory of = new ObjectFactory(); // NOSONAR
    protected static final de.quavatra.wahl.wus.oasis.eml.kiesraad.ObjectFactory ofKR = new de.quavatra.wahl.wus.oasis.eml.kiesraad.ObjectFactory(); // NOSONAR

    /**
     * Joins the parts of each generated file name.
     */
    protected static final String DEFAULT_SEPARATOR = "_";

    @Override
    public Map<String, byte[]> convertToExtern(WvpElectionContext wvpElectionContext, WvpAnwenderDaten wvpAnwenderDaten)
	    throws Exception {
	WvpBasisdaten wvpBasisdaten = wvpAnwenderDaten.getBasisdaten();
	final boolean publishFirstName = wvpBasisdaten.isVornameVeroeffentlichen();
	// Declared outside the list loop, so it keeps the first candidate found across all lists
	// rather than per list; it stays null only if no list has any position.
	String firstCandidateName = null;
	List<WvpListe> wvpListen = wvpAnwenderDaten.getListen();
	String affiliationName = wvpBasisdaten.getName();
	// One entry per list; if two lists yield the same file name, the later put replaces the
	// earlier document.
	Map<String, byte[]> filenameToContentMap = new HashMap<>(wvpListen.size());
	for (WvpListe wvpListe : wvpListen) {
	    // A fresh document is created per list and stamped with the current time.
	    EmlWrapper eml = EmlWrapper.createEml(getEmlId(), new Date());
	    Eml210Wrapper eml210Wrapper = new Eml210Wrapper(eml.getContent());
	    // These authority values are constants written into every document, whatever the input.
	    eml210Wrapper.getManagingAuthority().setAuthorityId("0000");
	    eml210Wrapper.getManagingAuthority().setCreatedByAuthorityId("0000");
	    eml210Wrapper.getManagingAuthority().setCreatedByAuthorityName("De politieke partij");
	    ElectionIdentifierStructure electionIdentifierStructure = (ElectionIdentifierStructure) eml210Wrapper
		    .getElectionIdentifier().getContent();

	    electionIdentifierStructure.setElectionName(wvpElectionContext.getElectionName());
	    electionIdentifierStructure.setId(wvpElectionContext.getElectionIdentifier());
	    electionIdentifierStructure.setElectionCategory(wvpElectionContext.getElectionCategoryType().value());
	    // Subcategory, election date and nomination date are appended to the extension list in
	    // this order, which is the order they are marshalled in.
	    electionIdentifierStructure.getAny()
		    .add(ofKR.createElectionSubcategory(wvpElectionContext.getElectionSubcategoryType()));
	    electionIdentifierStructure.getAny().add(ofKR.createElectionDate(
		    XmlHelper.mappeDateTimeToCalendarDate(wvpElectionContext.getElectionDate())));
	    electionIdentifierStructure.getAny().add(ofKR
		    .createNominationDate(XmlHelper.mappeDateTimeToCalendarDate(wvpElectionContext.getNominationDate())));

	    ContestIdentifierStructure contestIdentifierStructure = (ContestIdentifierStructure) eml210Wrapper
		    .getContestIdentifier().getContent();
	    // Contest id rule: GR and ER always get "geen"; EP, a list with no areas, or a list
	    // covering as many areas as the maximum number of lists gets "alle". For example, with a
	    // maximum of 3 and a list of 3 areas the id is "alle", while with 2 areas it is the first
	    // area's number and name.
	    if (Arrays.asList(ElectionCategoryType.GR, ElectionCategoryType.ER)
		    .contains(wvpElectionContext.getElectionCategoryType())) {
		contestIdentifierStructure.setId("geen");
		contestIdentifierStructure.setContestName("");
	    } else if (ElectionCategoryType.EP.equals(wvpElectionContext.getElectionCategoryType())
		    || wvpListe.getZugeordneteGebiete().isEmpty()
		    || wvpListe.getZugeordneteGebiete().size() == wvpElectionContext.getMaxNumberOfLists()) {
		contestIdentifierStructure.setId("alle");
		contestIdentifierStructure.setContestName("");
	    } else {
		// Only the first assigned area names the contest even when several are assigned; the full
		// set goes into Contests below.
		WvpGebiet wvpGebiet = wvpListe.getZugeordneteGebiete().getFirst();
		contestIdentifierStructure.setId(wvpGebiet.getNummer());
		contestIdentifierStructure.setContestName(wvpGebiet.getName());
	    }

	    // The nomination content list holds JAXBElements, so the Affiliation element name and
	    // namespace are given explicitly when wrapping it.
	    Nomination.Affiliation nominationAffiliation = of.createNominationAffiliation();
	    JAXBElement<Nomination.Affiliation> nominationAffiliationJAXBElement = new JAXBElement<>(
		    new QName("urn:oasis:names:tc:evs:schema:eml", "Affiliation"), Nomination.Affiliation.class,
		    Nomination.class, nominationAffiliation);
	    eml210Wrapper.getContent().getNomination().getContent().add(nominationAffiliationJAXBElement);
	    AffiliationIdentifierStructure affiliationIdentifierStructure = of
		    .createAffiliationIdentifierStructure();
	    affiliationIdentifierStructure.setRegisteredName(affiliationName);

	    nominationAffiliation.setAffiliationIdentifier(affiliationIdentifierStructure);
	    // A null input mode maps to a standalone list; see mappe.
	    nominationAffiliation.setType(mappe(wvpBasisdaten.getListenEingabeArt()).value());

	    ListData listData = ofKR.createListData();
	    listData.setPublishGender(wvpBasisdaten.isGeschlechterVeroeffentlichen());
	    listData.setPublicationLanguage(mappe(wvpBasisdaten.getLanguage()));
	    nominationAffiliation.getAny().add(listData);
	    // Contests are written only when more than one list is possible; a list with no assigned
	    // areas then gets an empty Contests element.
	    if (wvpElectionContext.getMaxNumberOfLists() > 1) {
		Contests contests = ofKR.createContests();
		listData.setContests(contests);
		for (WvpGebiet wvpGebiet : wvpListe.getZugeordneteGebiete()) {
		    Contest contest = ofKR.createContest();
		    contest.setId(wvpGebiet.getNummer());
		    contest.setValue(wvpGebiet.getName());
		    contests.getContest().add(contest);
		}
	    }
	    // Candidates follow the order of the list's position ids, and each candidate id is the
	    // position number as text, so position 3 becomes "3".
	    for (String listenpositionId : wvpListe.getListenpositionenIds()) {
		Eml230CandidateWrapper candidate = new Eml230CandidateWrapper();
		WvpListenposition wvpListenposition = WvpAnwenderDatenUtil.findListenpositionById(wvpAnwenderDaten,
			listenpositionId);
		candidate.setId(String.valueOf(wvpListenposition.getPosition()));
		WvpBewerber wvpBewerber = WvpAnwenderDatenUtil.findBewerberById(wvpAnwenderDaten,
			wvpListenposition.getBewerberId());
		WvpPersonendaten wvpPersonendaten = wvpAnwenderDaten
			.getPersonendatenById(wvpBewerber.getPersonendatenId());
		// Name prefix and family name are joined without a space, as in "van" + "Dam" = "vanDam";
		// the filename step normalizes it anyway.
		if (firstCandidateName == null) {
		    firstCandidateName = nullToEmpty(wvpPersonendaten.getNamensbestandteile())
			    + nullToEmpty(wvpPersonendaten.getFamilienname());
		}
		String birthday = wvpPersonendaten.getGeburtsdatum();
		if (isNotBlank(birthday)) {
		    // Partly unknown dates stay text: "xx-05-1980" and "00-05-1980" go to the annex, while
		    // "12-05-1980" is parsed as day-month-year.
		    if (containsIgnoreCase(birthday, "x") || contains(birthday, "00-") || contains(birthday, "0000")) {
			// X or 00 or 0000 -> cannot be parsed
			candidate.setDateOfBirthAnnex(birthday);
		    } else {
			try {
			    // A new SimpleDateFormat is made per candidate because the class keeps mutable
			    // state and is not thread-safe. If parsing fails, no date of birth is set.
			    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			    candidate.setDateOfBirth(XmlHelper.mappeDateTimeToCalendarDate(dateFormat.parse(birthday)));
			} catch (ParseException e) {
			    ; // birthday is a String anyway
			}
		    }
		}
		// A null or unrecognised gender is written as UNKNOWN.
		candidate.setGender(mappe(wvpPersonendaten.getGeschlecht()));
		String nationalIdentificationNumber = wvpPersonendaten.getPersonenkennung();
		if (isNotBlank(nationalIdentificationNumber)) {
		    candidate.getContent()
			    .setNationalIdentificationNumber(nationalIdentificationNumber);
		}
		// Candidates honour the publish-first-name setting; agents and proposers always get it
		// through the two-argument overload.
		fillPerson(wvpPersonendaten, candidate, publishFirstName);

		// Bevollmächtigter Vertreter
		String bevollmaechtigtePersonId = wvpPersonendaten.getBevollmaechtigtePersonId();
		// An agent is added only when the candidate points to an authorized person.
		if (isNotBlank(bevollmaechtigtePersonId)) {
		    Eml230AgentWrapper agent = candidate.createAgent();
		    WvpAnschrift wvpAnschrift = wvpPersonendaten.getAnschrift();
		    String localityName = wvpAnschrift.getOrt();
		    WvpStaatEntity wvpStaatEntity = wvpAnschrift.getStaatEntity();
		    // Locality and country come from the candidate's own address, not the agent's, with
		    // "NL" assumed when no state is stored.
		    String countryCode = wvpStaatEntity == null ? "NL" : wvpStaatEntity.getIso3166Alpha2();
		    // The agent role depends only on this check: "H10" when it returns true, otherwise
		    // "H10a".
		    if (CandidateAgentUtil.isAgentRequired(localityName, countryCode,
			    wvpElectionContext.getElectionCategoryType() == ElectionCategoryType.ER,
			    wvpElectionContext.getElectionRegionName())) {
			agent.setRole("H10");
		    } else {
			agent.setRole("H10a");
		    }
		    WvpPersonendaten wvpPersonendatenAgent = wvpAnwenderDaten
			    .getPersonendatenById(bevollmaechtigtePersonId);
		    fillPerson(wvpPersonendatenAgent, agent);
		}
		// The candidate node is attached only after all of its fields, including the agent, are
		// set.
		nominationAffiliation.getCandidate().add(candidate.getContent());
	    }
	    Nomination.Nominate nominationNominate = of.createNominationNominate();
	    JAXBElement<Nomination.Nominate> nominationNominateJAXBElement = new JAXBElement<>(
		    new QName("urn:oasis:names:tc:evs:schema:eml", "Nominate"), Nomination.Nominate.class,
		    Nomination.class, nominationNominate);
	    eml210Wrapper.getContent().getNomination().getContent().add(nominationNominateJAXBElement);

	    // Inleveraar
	    WvpVertrauensperson wvpVertrouwensperson = WvpAnwenderDatenUtil.findVertrauensperson(wvpAnwenderDaten);
	    WvpPersonendaten wvpPersonendatenProposer = null;
	    if (wvpVertrouwensperson != null) {
		Eml210ProposerWrapper proposer = new Eml210ProposerWrapper();
		wvpPersonendatenProposer = wvpAnwenderDaten
			.getPersonendatenById(wvpVertrouwensperson.getPersonendatenId());
		fillPerson(wvpPersonendatenProposer, proposer);
		proposer.setJobTitle("inleveraar");
		nominationNominate.getProposer().add(proposer.getContent());
	    }
	    // Vertreter des Inleveraars
	    int proposerId = 1;
	    List<WvpVertrauensperson> wvpStellvertretendeVertrouwenspersonen = WvpAnwenderDatenUtil
		    .findStellvertretendeVertrauenspersonen(wvpAnwenderDaten);
	    for (WvpVertrauensperson wvpStellvertretendeVertrouwensperson : wvpStellvertretendeVertrouwenspersonen) {
		Eml210ProposerWrapper proposer = new Eml210ProposerWrapper();
		WvpPersonendaten wvpPersonendatenStellvertretendeProposer = wvpAnwenderDaten
			.getPersonendatenById(wvpStellvertretendeVertrouwensperson.getPersonendatenId());
		fillPerson(wvpPersonendatenStellvertretendeProposer, proposer);
		proposer.setJobTitle("plaatsvervanger van de inleveraar");
		proposer.setId(String.valueOf(proposerId++));
		nominationNominate.getProposer().add(proposer.getContent());
	    }

	    // At least two proposers are always written. With only a main proposer, one placeholder
	    // with id "1" is added; with no proposers at all, placeholders "1" and "2" are added. Each
	    // placeholder has last name "-" and blank locality and mailing.
	    while (nominationNominate.getProposer().size() < 2) {
		Eml210ProposerWrapper proposer = new Eml210ProposerWrapper();
		proposer.setLastName("-");
		proposer.setLocalityName("");
		proposer.setMailing("", "", "", "");
		proposer.setJobTitle("plaatsvervanger van de inleveraar");
		proposer.setId(String.valueOf(proposerId++));
		nominationNominate.getProposer().add(proposer.getContent());
	    }

	    // Example: prefix "Kandidaten", election id "E1", contest "Noord-Holland", party "Partij
	    // Één" and proposer "de Vries" give
	    // "Kandidaten_E1_NoordHolland_PartijEen_deVries.eml.xml".
	    StringBuilder filename = new StringBuilder(getEmlFilePrefixName());
	    filename.append(DEFAULT_SEPARATOR);
	    filename.append(electionIdentifierStructure.getId());
	    // The contest name is empty for the "geen" and "alle" cases, so those add no part here.
	    if (!contestIdentifierStructure.getContestName().isEmpty()) {
		filename.append(DEFAULT_SEPARATOR);
		filename.append(normalizeString(contestIdentifierStructure.getContestName()));
	    }
	    if (isNotBlank(affiliationName)) {
		filename.append(DEFAULT_SEPARATOR);
		filename.append(normalizeString(affiliationName));
	    } else if (firstCandidateName != null) {
		filename.append(DEFAULT_SEPARATOR);
		filename.append("Lijst");
		filename.append(DEFAULT_SEPARATOR);
		filename.append(normalizeString(firstCandidateName));
	    }
	    if (wvpPersonendatenProposer != null) {
		filename.append(DEFAULT_SEPARATOR);
		filename.append(normalizeString(wvpPersonendatenProposer.getFamilienname()));
	    }
	    filename.append(".eml.xml");
	    // Each document is serialized without a hash into its own byte array; the buffer size is
	    // only the initial capacity.
	    try (ByteArrayOutputStream bos = new ByteArrayOutputStream(BUFFER_SIZE)) {
		new EmlWriter().writeEmlNoHash(eml210Wrapper, bos);
		filenameToContentMap.put(filename.toString(), bos.toByteArray());
	    }
	}
	return filenameToContentMap;
    }

    private String nullToEmpty(String s) {
	if (s == null) {
	    return "";
	}
	return s;
    }

    @Override
    public WvpAnwenderDaten convertFromExtern(InputStream is) throws Exception { // NOSONAR
	return null;
    }

    /**
     * Protected hook for the document id passed to createEml; subclasses may override it.
     */
    protected String getEmlId() {
	return "210";
    }

    /**
     * Protected hook for the file name prefix.
     */
    protected String getEmlFilePrefixName() {
	return "Kandidaten";
    }

    /**
     * Strips accents and then removes every character outside ASCII letters and digits, so
     * "Één-Twee" becomes "EenTwee".
     */
    static String normalizeString(String value) {
	return StringUtils.stripAccents(value).replaceAll("[^a-zA-Z0-9]+", "");
    }

    /**
     * Overload that always publishes the first name.
     */
    static void fillPerson(WvpPersonendaten wvpPersonendaten, AbstractEml230PersonWrapper<?> person) {
	fillPerson(wvpPersonendaten, person, true);
    }

    static void fillPerson(WvpPersonendaten wvpPersonendaten, AbstractEml230PersonWrapper<?> person,
	    boolean publishFirstName) {
	person.setInitials(wvpPersonendaten.getVornamenVollstaendig());
	if (publishFirstName) {
	    person.setFirstName(wvpPersonendaten.getVorname());
	}
	person.setLastName(wvpPersonendaten.getFamilienname());
	person.setNamePrefix(wvpPersonendaten.getNamensbestandteile());

	WvpAnschrift wvpAnschrift = wvpPersonendaten.getAnschrift();
	String localityName = wvpAnschrift.getOrt();
	// Non-candidates always get the locality, even if blank; candidates get it only when it is
	// non-blank.
	if (isNotBlank(localityName) || !(person instanceof Eml230CandidateWrapper)) {
	    person.setLocalityName(localityName);
	}

	WvpStaatEntity wvpStaatQALA = wvpAnschrift.getStaatEntity();
	// A country code is written only for a stored, non-default state, and its target depends on
	// the wrapper type.
	if (wvpStaatQALA != null && !wvpStaatQALA.isDefaultStaat()) {
	    if (person instanceof Eml230CandidateWrapper) {
		((Eml230CandidateWrapper) person).setCountryNameCode(wvpStaatQALA.getIso3166Alpha2(), localityName);
	    }
	    if (person instanceof Eml210ProposerWrapper) {
		((Eml210ProposerWrapper) person).setCountryNameCode(wvpStaatQALA.getIso3166Alpha2());
	    }
	    if (person instanceof Eml230AgentWrapper agent) {
		// The agent's living address is created on first use so that the country code has a node
		// to go into.
		if (agent.getContent().getLivingAddress() == null) {
		    agent.getContent().setLivingAddress(ofKR.createLivingAddressType());
		}
		agent.getContent().getLivingAddress()
			.setCountryNameCode(wvpStaatQALA.getIso3166Alpha2());
	    }
	}
	WvpAnschrift wvpErreichbarkeitsanschrift = wvpPersonendaten.getErreichbarkeitsanschrift();
	// Mailing data is written only for a non-blank reachability address, with a null country code
	// when that address is in the default state.
	if (wvpErreichbarkeitsanschrift.isNotBlank()) {
	    String addressLineMA = wvpErreichbarkeitsanschrift.getStrasse();
	    String localityNameMA = wvpErreichbarkeitsanschrift.getOrt();
	    String postalCodeNumberMA = wvpErreichbarkeitsanschrift.getPostleitzahl();
	    String countryNameCodeMA = null;
	    WvpStaatEntity wvpStaatMA = wvpErreichbarkeitsanschrift.getStaatEntity();
	    if (wvpStaatMA != null && !wvpStaatMA.isDefaultStaat()) {
		countryNameCodeMA = wvpStaatMA.getIso3166Alpha2();
	    }

	    person.setMailing(countryNameCodeMA, addressLineMA, localityNameMA, postalCodeNumberMA);
	}
    }

    /**
     * Null maps to a standalone list. The switch has no default, so a new enum constant fails to
     * compile until it is mapped here.
     */
    static AffiliationType mappe(WvpListenEingabeArt wvpListenEingabeArt) {
	if (wvpListenEingabeArt == null) {
	    return AffiliationType.OP_ZICHZELF_STAANDE_LIJST;
	}
	return switch (wvpListenEingabeArt) {
	case LISTE_FUER_EINEN_WAHLKREIS -> AffiliationType.OP_ZICHZELF_STAANDE_LIJST;
	case LISTE_FUER_ALLE_WAHLKREISE -> AffiliationType.STEL_GELIJKLUIDENDE_LIJSTEN;
	case MEHRERE_LISTEN -> AffiliationType.LIJSTENGROEP;
	};
    }

    /**
     * Only male and female map directly; null and every other value become UNKNOWN.
     */
    static GenderType mappe(WvpGeschlecht gender) {
	if (gender == null) {
	    return GenderType.UNKNOWN;
	}

	return switch (gender) {
	case MAENNLICH -> GenderType.MALE;
	case WEIBLICH -> GenderType.FEMALE;
	default -> GenderType.UNKNOWN;
	};
    }

    /**
     * Null means Dutch. The switch is exhaustive with no default, like the list-mode mapping.
     */
    static PublicationLanguageType mappe(WvpLanguage language) {
	if (language == null) {
	    return PublicationLanguageType.NL;
	}

	return switch (language) {
	case NIEDERLAENDISCH -> PublicationLanguageType.NL;
	case FRIESISCH -> PublicationLanguageType.FY;
	};
    }
}
