/*
 * Specializes the person edit view for Dutch elections by adding an authorised person
 * (bevollmaechtigte Person) linked to the edited person by id. That person is cached in a field,
 * resolved lazily from the stored id, and kept in step with the id through
 * setBevollmaechtigtePerson, which also marks the person as changed. On save, tussenvoegsel
 * splitting runs on both persons, a non-blank authorised person is persisted and linked, and the
 * superclass save runs last. NlBewerberValidator judges from the address and election type whether
 * an authorised person is required or allowed, which drives both the required fields and the
 * panel's visibility.
 */
package de.quavatra.elect.wvp.presentation.adressbuch;

import de.quavatra.elect.wvp.business.formatter.control.PersonendatenFormatter;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenByFamiliennameComparator;
import de.quavatra.elect.wvp.business.validation.control.NlBewerberValidator;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.presentation.AutocompleteHandler;
import de.quavatra.elect.wvp.presentation.NlPersonendatenEditView;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;
import de.quavatra.elect.wvp.presentation.ToggleHandler;
import de.quavatra.elect.wvp.presentation.personendaten.BevollmaechtigtePersonEditView;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.event.SelectEvent;

@Specializes
public class NlPersonBearbeitenView extends PersonBearbeitenView implements NlPersonendatenEditView, BevollmaechtigtePersonEditView {

	/**
	 * Prefix for the component ids of the authorised person's input fields, returned by
	 * getBevollmaechtigterComponentIdPrefix.
	 */
	public static final String BEVOLLMAECHTIGTE_PERSON_COMPONENT_ID_PREFIX = "bevollmaechtigtePerson";

	@Inject
	private transient PersonendatenFormatter personendatenFormatter;

	@Inject
	private transient NlBewerberValidator bewerberValidator;

	/**
	 * Cached authorised person. Null means either not yet resolved or none linked, so
	 * getBevollmaechtigtePerson retries the lookup from the id.
	 */
	private WvpPersonendaten bevollmaechtigtePerson;

	/**
	 * True only after addBevollmaechtigtePerson has created a fresh record. Picking a person
	 * through autocomplete or removing the link sets it back to false.
	 */
	private boolean neueBevollmaechtigtePerson;

	/**
	 * Sticky flag: once an authorised person has been seen in isCustomPanelRendered, the panel
	 * stays visible even after that person is removed.
	 */
	private boolean bevollmaechtigtePersonInitialVorhanden;

	public boolean isPanelHeadlinePersonendatenAktuellRendered() {
		return true;
	}

	public String getPanelHeadlinePersonendatenAktuell() {
		return getMessage("bewerber.separator.person");
	}

	public boolean isPersonendatenLegendRendered() {
		return false;
	}

	@Override
	public String getBevollmaechtigterComponentIdPrefix() {
		return BEVOLLMAECHTIGTE_PERSON_COMPONENT_ID_PREFIX;
	}

	@Override
	protected List<String> getRequiredComponentIds() {
		final List<String> requiredComponentIds = super.getRequiredComponentIds();

		// NlWvpWahlart.valueOf throws ElectCommonException when the election is missing or its
		// name is unknown. The id is built from the literal prefix "person", so it must equal the
		// prefix of the person's own fields; otherwise nothing is removed.
		if (bewerberValidator.isBevollmaechtigtePersonRequired(getPersonendaten().getAnschrift(), NlWvpWahlart.valueOf(getWahl()))) {
			// Ist eine bevollmächtigte Person erforderlich, ist die Erreichbarkeitsanschrift kein Pflichtfeld.
			requiredComponentIds.remove(PersonendatenComponentIds.getErreichbarkeitsanschriftId("person"));
		}

		return requiredComponentIds;
	}

	public ToggleHandler getPersonErreichbarkeitsanschriftToggleHandler() {
		return null;
	}

	@Override
	protected String confirmSaveInternal(boolean keepPersonendatenHistorie) {
		final WvpPersonendaten personendaten = getPersonendaten();
		splitTussenvoegselIfRequested(personendaten);

		// The id is read only after persist, so the link takes whatever id the stored record then
		// holds. An absent or blank authorised person clears the link instead of saving an empty
		// record.
		final WvpPersonendaten bevollmaechtigtePerson = getBevollmaechtigtePerson();
		if (bevollmaechtigtePerson != null && bevollmaechtigtePerson.isNotBlank()) {
			splitTussenvoegselIfRequested(bevollmaechtigtePerson);
			getPersonendatenDAO().persist(bevollmaechtigtePerson);
			personendaten.setBevollmaechtigtePersonId(bevollmaechtigtePerson.getId());
		} else {
			personendaten.setBevollmaechtigtePersonId(null);
		}
		// Runs last so that the inherited save sees the updated link id.
		return super.confirmSaveInternal(keepPersonendatenHistorie);
	}

	@Override
	public void reset() {
		super.reset();
		// Dropping the cache makes the next getter call re-resolve the authorised person from the
		// current person's id.
		bevollmaechtigtePerson = null;
	}

	public void setBevollmaechtigtePerson(final WvpPersonendaten bevollmaechtigtePersonendaten) {
		bevollmaechtigtePerson = bevollmaechtigtePersonendaten;

		// A null argument yields a null id and thereby clears the link on the edited person.
		final String id = Optional.ofNullable(bevollmaechtigtePersonendaten).map(AbstractWvpEntity::getId).orElse(null);
		getPersonendaten().setBevollmaechtigtePersonId(id);

		personChanged = true;
	}

	@Override
	public void removeBevollmaechtigtePerson() {
		// Clears both the cache and the link id, and marks the authorised person as no longer new.
		setBevollmaechtigtePerson(null);
		neueBevollmaechtigtePerson = false;
		personChanged = true;
	}

	@Override
	public boolean isBevollmaechtigtePersonHinweisAnzeigen() {
		return true;
	}

	@Override
	public boolean isValidateAnschriftOrtAufListe() {
		// In den Niederlanden wird der Ort des Kandidaten nicht
		// überprüft.
		return false;
	}

	@Override
	public WvpPersonendaten getBevollmaechtigtePerson() {
		// Resolves through the anwender data by id. If that lookup also yields null, it is
		// repeated on every call.
		if (bevollmaechtigtePerson == null) {
			final String bevollmaechtigtePersonId = getPersonendaten().getBevollmaechtigtePersonId();
			bevollmaechtigtePerson = getAnwenderDaten().getPersonendatenById(bevollmaechtigtePersonId);
		}
		return bevollmaechtigtePerson;
	}

	@Override
	public void addBevollmaechtigtePerson() {
		// The factory's empty record becomes the linked person. In confirmSaveInternal it is
		// persisted only if it is no longer blank.
		neueBevollmaechtigtePerson = true;
		setBevollmaechtigtePerson(personendatenFactory.create());
		personChanged = true;
	}

	@Override
	public boolean isNeueBevollmaechtigtePerson() {
		return neueBevollmaechtigtePerson;
	}

	@Override
	public AdressbuchHandler getAdressbuchHandler() {
		// A new handler on each call. Being an inner class, it reads this view's current data at
		// every completion.
		return new AdressbuchHandler();
	}

	public class AdressbuchHandler implements AutocompleteHandler<WvpPersonendaten> {

		public List<WvpPersonendaten> complete(String query) {
			final WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
			// Offers every person in the anwender data except the one being edited whose family
			// name or first name contains the query, ignoring case, sorted by family name. For
			// example, "jan" matches both Vorname "Jan" and Familienname "Jansen". A null query
			// matches nothing, because containsIgnoreCase returns false for a null search string.
			return anwenderDaten.getPersonendaten().stream()
					.filter(person -> !Objects.equals(person, getPersonendaten()))
					.filter(person -> StringUtils.containsIgnoreCase(person.getFamilienname(), query) || StringUtils.containsIgnoreCase(person.getVorname(), query))
					.sorted(new PersonendatenByFamiliennameComparator())
					.collect(Collectors.toList());
		}

		public void handleSelectAutocompleteEntry(SelectEvent event) {
			// Expects the selected object to be one of the WvpPersonendaten returned by complete.
			// Choosing an existing person clears the "new" flag.
			setBevollmaechtigtePerson((WvpPersonendaten) event.getObject());
			neueBevollmaechtigtePerson = false;
		}
	}

	@Override
	public String getBevollmaechtigterLabel(WvpPersonendaten wvpPersonendaten) {
		// Null and blank persons get an empty label, so a freshly added, still empty record shows
		// no name.
		if (wvpPersonendaten == null || wvpPersonendaten.isBlank()) {
			return "";
		} else {
			return personendatenFormatter.formatName(wvpPersonendaten);
		}
	}

	public boolean isCustomPanelRendered() {
		// Calling the getter here also triggers the lazy lookup. Example: with no authorised
		// person, neither required nor allowed, the panel is hidden. If one was shown once and
		// later removed, the panel stays visible.
		final boolean vorhanden = getBevollmaechtigtePerson() != null || bevollmaechtigtePersonInitialVorhanden;
		if (vorhanden) {
			bevollmaechtigtePersonInitialVorhanden = true;
		}

		final boolean required = bewerberValidator.isBevollmaechtigtePersonRequired(getPersonendaten().getAnschrift(), NlWvpWahlart.valueOf(getWahl()));
		final boolean allowed = bewerberValidator.isBevollmaechtigtePersonAllowed(getPersonendaten().getAnschrift(), NlWvpWahlart.valueOf(getWahl()), getAnwenderDaten());

		return vorhanden || required || allowed;
	}
}
