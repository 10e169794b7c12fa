/*
 * Reads and changes personal data and their history copies inside the user data, which is fetched
 * from AnwenderDatenDAO on each call. persist inserts or replaces a record by id, either in the
 * main list or, for history entries, in the Aufstellungsversammlung list. delete also drops the
 * matching history entry. Autocomplete scores each stored record by how many of four name
 * attributes match the query and ranks the records by that score. A history copy is created only
 * for persons used in both the assembly and the nomination. A person whose family name and both
 * first-name fields have all changed is split off into a new record.
 */
package de.quavatra.elect.wvp.business.personendaten.boundary;

import de.quavatra.elect.wvp.business.StringUtil;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPerson;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpPersonendatenHistorie;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonendatenDAO implements Serializable {

	private static final Logger LOG = LoggerFactory.getLogger(PersonendatenDAO.class);

	/**
	 * Each attribute in this list that matches adds one to a candidate's score, so a score ranges
	 * from 0 to 4.
	 */
	private static final List<Function<WvpPersonendaten, String>> AUTOCOMPLETE_ATTRIBUTE = Arrays.asList(
		WvpPersonendaten::getFamilienname,
		WvpPersonendaten::getVorname,
		WvpPersonendaten::getNamensbestandteile,
		WvpPersonendaten::getVornamenVollstaendig);

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	public WvpAnwenderDaten getAnwenderDaten() {
		return anwenderDatenDAO.getAnwenderDaten();
	}

	/**
	 * A null argument is ignored. If the id is already present, replaceAll puts the given object
	 * in place of the entry equal to the attached one, so the list keeps its order and the
	 * caller's instance becomes the stored one.
	 */
	public void persist(WvpPersonendaten personendaten) {
		if (personendaten == null) {
			return;
		}

		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		// History entries are cast to WvpPersonendatenHistorie, so this flag must be true only for
		// instances of that type.
		if (personendaten.isPersonendatenHistorie()) {
			final WvpPersonendaten personendatenHistorieAttached = anwenderDaten.getAufstellungsversammlung()
				.getPersonendatenHistorieById(personendaten.getId());
			if (personendatenHistorieAttached == null) {
				anwenderDaten.getAufstellungsversammlung()
					.addPersonendatenHistorie((WvpPersonendatenHistorie) personendaten);
			} else {
				anwenderDaten.getAufstellungsversammlung().getPersonendatenHistorie()
					.replaceAll(personendatenHistorieInAnwenderDaten -> {
						if (personendatenHistorieAttached.equals(personendatenHistorieInAnwenderDaten)) {
							return (WvpPersonendatenHistorie) personendaten;
						} else {
							return personendatenHistorieInAnwenderDaten;
						}
					});
			}
		} else {
			final WvpPersonendaten personendatenAttached = anwenderDaten.getPersonendatenById(personendaten.getId());
			if (personendatenAttached == null) {
				anwenderDaten.addPersonendaten(personendaten);
			} else {
				anwenderDaten.getPersonendaten().replaceAll(personendatenInAnwenderDaten -> {
					if (personendatenAttached.equals(personendatenInAnwenderDaten)) {
						return personendaten;
					} else {
						return personendatenInAnwenderDaten;
					}
				});
			}
		}
	}

	/**
	 * Removes the record first and then the history entry with the same id, so a deleted person
	 * leaves no copy in the assembly.
	 */
	public void delete(WvpPersonendaten personendaten) {
		LOG.debug("Personendaten {} geloescht", personendaten.getId());
		getAnwenderDaten().removePersonendaten(personendaten);
		deleteHistorie(personendaten.getId());
	}

	public void deleteHistorie(String personendatenId) {
		LOG.debug("PersonendatenHistorie {} geloescht", personendatenId);
		getAnwenderDaten().getAufstellungsversammlung().removePersonendatenHistorie(personendatenId);
	}

	/**
	 * Returns null rather than an empty list when the query is null or blank. Otherwise it returns
	 * each stored record with at least one matching attribute.
	 */
	public List<WvpPersonendaten> findPersonendatenForAutocomplete(WvpPersonendaten personendaten) {
		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		if (personendaten == null || personendaten.isBlank()) {
			return null;
		}

		List<WvpPersonendaten> passendePersonen = new ArrayList<>();
		for (WvpPersonendaten vorhandenePerson : anwenderDaten.getPersonendaten()) {
			if (isPersonendatenPassend(personendaten, vorhandenePerson)) {
				passendePersonen.add(vorhandenePerson);
			}
		}

		// Je mehr Attribute übereinstimmen, umso weiter oben steht die Person.
		passendePersonen.sort((passendePerson1, passendePerson2) -> {
			// The query's own record, found by id, is placed after the other matches. The
			// remaining matches are ordered by descending score, so a candidate matching family
			// name and first name (score 2) comes before one that matches only the family name
			// (score 1).
			if (passendePerson1.getId().equals((personendaten.getId()))) {
				return 1;
			} else if (passendePerson2.getId().equals((personendaten.getId()))) {
				return -1;
			}
			return -Long.compare(
				getAnzahlPassenderAttribute(personendaten, passendePerson1),
				getAnzahlPassenderAttribute(personendaten, passendePerson2));
		});
		return passendePersonen;
	}

	boolean isPersonendatenPassend(WvpPersonendaten personendaten, WvpPersonendaten vorhandenePersonendaten) {
		return getAnzahlPassenderAttribute(personendaten, vorhandenePersonendaten) > 0;
	}

	/**
	 * An attribute counts only when both values are non-blank and
	 * StringUtil.enthaeltAlleWorteVonQueryAlsPraefixeCaseInsensitiv accepts the stored value with
	 * the query value as the query. Blank fields never count, so a query with only blank
	 * attributes scores 0.
	 */
	private long getAnzahlPassenderAttribute(WvpPersonendaten personendaten, WvpPersonendaten vorhandenePersonendaten) {

		return AUTOCOMPLETE_ATTRIBUTE.stream()
			.filter(getter -> {

				String personendatenAttribut = getter.apply(personendaten);
				String vorhandenePersonendatenAttribut = getter.apply(vorhandenePersonendaten);
				if (StringUtils.isBlank(personendatenAttribut) || StringUtils.isBlank(vorhandenePersonendatenAttribut)) {
					return false;
				}
				return StringUtil.enthaeltAlleWorteVonQueryAlsPraefixeCaseInsensitiv(
					vorhandenePersonendatenAttribut,
					personendatenAttribut);
			})
			.count();
	}

	public void createAndSetPersonendatenHistorieIfNotExists(WvpPerson person) {
		createAndSetPersonendatenHistorieIfNotExists(person.getPersonendatenId());
	}

	/**
	 * A copy is made only if the id belongs to a person used both in the assembly and in the
	 * nomination, no history entry with that id exists yet, and the original record is found.
	 * persist then adds the copy to the assembly's history list.
	 */
	public void createAndSetPersonendatenHistorieIfNotExists(String personendatenId) {
		if (isPersonendatenInAufstellungsversammlungUndWahlvorschlagEingesetzt(personendatenId)
			&& getAnwenderDaten().getAufstellungsversammlung().getPersonendatenHistorieById(personendatenId) == null) {

			WvpPersonendaten personendatenOriginal = getAnwenderDaten().getPersonendatenById(personendatenId);
			if (Objects.nonNull(personendatenOriginal)) {
				// In diesem Fall wird ein Klon mit der Id angelegt
				persist(new WvpPersonendatenHistorie(personendatenOriginal));
			}
		}
	}

	/**
	 * When the whole name has changed, the edited transient data are copied into a record that is
	 * added to the user data, and the person is re-pointed to the copy's id. The previously stored
	 * record stays as it was.
	 */
	public void verhindereUeberschreibenVorhandenerPersonendatenMitNeuenPersonendaten(WvpPerson person) {
		final WvpPersonendaten personendatenAktuell = person.getPersonendatenTransient();
		if (isInAllenFamilienUndVornamenAttributenVeraendert(personendatenAktuell)) {
			final WvpPersonendaten personendatenNeu = new WvpPersonendaten(personendatenAktuell);
			getAnwenderDaten().addPersonendaten(personendatenNeu);
			person.setPersonendatenId(personendatenNeu.getId());
			person.setPersonendatenTransient(personendatenNeu);
		}
	}

	/**
	 * Returns true only if a stored record exists and none of the three name fields kept a
	 * non-blank stored value unchanged. Stored "Meier/Anna/Anna Lena" edited to "Schulz/Eva/Eva
	 * Maria" gives true, while keeping "Meier" gives false. A field that was blank before always
	 * counts as changed.
	 */
	public boolean isInAllenFamilienUndVornamenAttributenVeraendert(WvpPersonendaten personendatenAktuell) {
		final WvpPersonendaten personendatenVorAktualisierung =
			getAnwenderDaten().getPersonendatenById(personendatenAktuell.getId());
		if (personendatenVorAktualisierung == null) {
			return false;
		}

		List<Function<WvpPersonendaten, String>> familenUndVornamenAttribute = Arrays.asList(
			WvpPersonendaten::getFamilienname,
			WvpPersonendaten::getVorname,
			WvpPersonendaten::getVornamenVollstaendig);

		return familenUndVornamenAttribute.stream()
			.noneMatch(getter -> isVorhandenesAttributUnveraendert(
				getter.apply(personendatenVorAktualisierung),
				getter.apply(personendatenAktuell)));
	}

	private boolean isVorhandenesAttributUnveraendert(String attributVorAktualisierung, String attributAktuell) {
		return StringUtils.isNotBlank(attributVorAktualisierung)
			&& attributVorAktualisierung.equals(attributAktuell);
	}

	/**
	 * Both conditions must hold: the id belongs to a candidate or trusted person of the assembly,
	 * and to a candidate or trusted person of the nomination. The nomination's trusted persons are
	 * read from the top-level user data.
	 */
	public boolean isPersonendatenInAufstellungsversammlungUndWahlvorschlagEingesetzt(String personendatenId) {

		WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
		boolean isPersonendatenIdInAufstellungsversammlung = WvpAnwenderDatenUtil
			.isBewerberInAufstellungsversammlungMitPersonendatenIdVorhanden(anwenderDaten, personendatenId)
			|| WvpAnwenderDatenUtil.isVertrauenspersonMitPersonendatenIdVorhanden(
			anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen(),
			personendatenId);

		return isPersonendatenIdInAufstellungsversammlung
			&& (WvpAnwenderDatenUtil.isBewerberInWahlvorschlagMitPersonendatenIdVorhanden(anwenderDaten, personendatenId)
			|| WvpAnwenderDatenUtil.isVertrauenspersonMitPersonendatenIdVorhanden(
			anwenderDaten.getVertrauenspersonen(),
			personendatenId));
	}
}
