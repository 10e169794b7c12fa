/*
 * Extends the list-position view for candidate editing with an authorised representative
 * (bevollmaechtigte Person), whose personal data are kept next to the candidate's. getBewerber
 * lazily caches the candidate's personal data, and getBevollmaechtigtePerson loads the
 * representative by the id stored in that cached record, so getBewerber must run first. Selecting,
 * adding and removing a representative all go through setBevollmaechtigtePerson, which writes the
 * representative's id into the candidate's transient personal data. On save, the representative is
 * persisted or removed before the base class transfers the changes, and several render checks
 * depend on the election type from getWahl.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.business.formatter.control.NlPersonendatenFormatter;
import de.quavatra.elect.wvp.business.formular.boundary.NlPdfDownloadProvider;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenByFamiliennameComparator;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.NlBewerberValidator;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.presentation.AutocompleteHandler;
import de.quavatra.elect.wvp.presentation.NlPersonendatenEditView;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;
import de.quavatra.elect.wvp.presentation.ToggleHandler;
import de.quavatra.elect.wvp.presentation.personendaten.BevollmaechtigtePersonEditView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.event.SelectEvent;

/**
 * With CDI specialization, this bean replaces the ListenpositionView bean wherever that one is
 * injected.
 */
@Specializes
@ViewScoped
@View(viewId = "/bewerber/listenposition.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlListenpositionView extends ListenpositionView //
		implements NlPersonendatenEditView, BevollmaechtigtePersonEditView { // NOSONAR max fan-out complexity

	/**
	 * The same value as in NlListenpositionViewFormBuilder, so that the ids of the
	 * representative's fields built there start with this prefix.
	 */
	public static final String BEVOLLMAECHTIGTER_COMPONENT_ID_PREFIX = "bevollmaechtigtePerson";

	@Inject
	private transient NlPersonendatenFormatter personendatenFormatter;

	@Inject
	private transient PersonendatenFactory personendatenFactory;

	@Inject
	private transient NlBewerberValidator bewerberValidator;

	/**
	 * Candidate's personal data, cached by getBewerber; null until then, and reset when another
	 * personal-data entry is picked by autocomplete.
	 */
	private WvpPersonendaten bewerberPersonendaten;

	/**
	 * A null value makes getBevollmaechtigtePerson look the representative up again by the stored
	 * id.
	 */
	private WvpPersonendaten bevollmaechtigtePerson;

	/**
	 * Set only by addBevollmaechtigtePerson; cleared when an existing person is selected or the
	 * representative is removed.
	 */
	private boolean neueBevollmaechtigtePerson;

	/**
	 * Sticky flag: once true it stays true for the lifetime of the view, keeping the panel
	 * visible.
	 */
	private boolean bevollmaechtigtePersonInitialVorhanden;

	@Override
	protected List<String> getRequiredComponentIds() {
		// Changes the list returned by the base class in place, so that list must be mutable.
		final var requiredComponentIds = super.getRequiredComponentIds();
		// When a representative is required for this address and election type, the candidate's
		// reachability address stops being a required field.
		if (bewerberValidator.isBevollmaechtigtePersonRequired(
				getBewerber().getPersonendatenTransient().getAnschrift(), NlWvpWahlart.valueOf(getWahl()))) {
			requiredComponentIds.remove(PersonendatenComponentIds.getErreichbarkeitsanschriftId("bewerber"));
		}
		return requiredComponentIds;
	}

	public ToggleHandler getBewerberErreichbarkeitsanschriftToggleHandler() {
		return null;
	}

	public boolean isZustimmungserklaerungRendered(final WvpBewerber bewerber) {
		return false;
	}

	public boolean isWaehlbarkeitsbescheinigungRendered(final WvpBewerber bewerber) {
		return false;
	}

	public boolean isUmzugserklaerungVorhandenRendered(final WvpBewerber bewerber) {
		// Without an election, valueOf is never reached and the field stays hidden.
		if (getWahl() == null) {
			return false;
		}
		final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());
		return isUmzugserklaerungVorhandenRendered(nlWvpWahlart);
	}

	/**
	 * Shown for every election type except the three listed; for example, TWEEDE_KAMER gives
	 * false.
	 */
	public static boolean isUmzugserklaerungVorhandenRendered(final NlWvpWahlart nlWvpWahlart) {
		return !nlWvpWahlart.equals(NlWvpWahlart.EERSTE_KAMER) && !nlWvpWahlart.equals(NlWvpWahlart.TWEEDE_KAMER)
				&& !nlWvpWahlart.equals(NlWvpWahlart.EUROPEES_PARLEMENT);
	}

	public boolean isNichtvorliegenVonAusschlussgruendenRendered(final WvpBewerber bewerber) {
		if (getWahl() == null) {
			return false;
		}
		final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());
		// Only the European Parliament election shows this field.
		return nlWvpWahlart.equals(NlWvpWahlart.EUROPEES_PARLEMENT);
	}

	protected boolean isHinweisDatenNachtragenNichtvorliegenVonAusschlussgruendenRelevant() {
		return true;
	}

	public boolean isEidesstattlicheVersichungRendered(final WvpBewerber bewerber) {
		return false;
	}

	@Override
	protected void aktualisiereModelUeberAktuellenFacesKontext(final String wert) {
		// The base model update is skipped for any field whose component id starts with the
		// representative prefix.
		if (isCurrentFieldBevollmaechtigtePerson()) {
			return;
		}
		super.aktualisiereModelUeberAktuellenFacesKontext(wert);
	}

	@Override
	public String getBevollmaechtigterComponentIdPrefix() {
		return BEVOLLMAECHTIGTER_COMPONENT_ID_PREFIX;
	}

	@Override
	protected void uebernehmeAenderungenInAnwenderDaten( // NOSONAR complexity
			final WvpAnwenderDaten anwenderDaten, final boolean keepPersonendatenHistorie) {

		// The candidate's transient personal data are processed before the representative's, and
		// the base transfer runs last so it sees the updated representative id.
		splitTussenvoegselIfRequested(getBewerber().getPersonendatenTransient());

		// A blank record, such as an empty one from addBevollmaechtigtePerson that was never
		// filled in, is removed instead of persisted, which also clears the id in the candidate's
		// data.
		if (bevollmaechtigtePerson != null && !bevollmaechtigtePerson.isBlank()) {
			splitTussenvoegselIfRequested(bevollmaechtigtePerson);
			getPersonendatenDAO().persist(bevollmaechtigtePerson);
		} else {
			removeBevollmaechtigtePerson();
		}

		super.uebernehmeAenderungenInAnwenderDaten(anwenderDaten, keepPersonendatenHistorie);
	}

	@Override
	public WvpBewerber getBewerber() {
		final WvpBewerber bewerber = super.getBewerber();
		// Loaded once per view; handleSelectPersonendatenAutocompleteEntry sets it back to null to
		// force a reload.
		if (bewerberPersonendaten == null) {
			bewerberPersonendaten = bewerber.getPersonendatenWahlvorschlag(getAnwenderDaten());
		}
		return bewerber;
	}

	@Override
	public WvpPersonendaten getBevollmaechtigtePerson() {
		if (bevollmaechtigtePerson == null) {
			// Needs bewerberPersonendaten to be set, so getBewerber must have been called before;
			// otherwise this throws a NullPointerException.
			final String bevollmaechtigtePersonId = bewerberPersonendaten.getBevollmaechtigtePersonId();
			bevollmaechtigtePerson = getAnwenderDaten().getPersonendatenById(bevollmaechtigtePersonId);
		}
		return bevollmaechtigtePerson;
	}

	public void setBevollmaechtigtePerson(final WvpPersonendaten bevollmaechtigtePerson) {
		this.bevollmaechtigtePerson = bevollmaechtigtePerson;
		// A null representative gives a null id and unlinks it; nothing is written if the
		// transient personal data are null.
		final String id = Optional.ofNullable(bevollmaechtigtePerson).map(AbstractWvpEntity::getId).orElse(null);
		Optional.ofNullable(getBewerber().getPersonendatenTransient()) //
				.ifPresent(b -> b.setBevollmaechtigtePersonId(id));
	}

	/**
	 * Non-static so that it can read the view's cached candidate data and change the
	 * new-representative flag.
	 */
	public class AdressbuchHandler implements AutocompleteHandler<WvpPersonendaten> {

		public List<WvpPersonendaten> complete( // NOSONAR inner class requires access
				final String query) {
			final var anwenderDaten = getAnwenderDaten();
			// Leaves out the candidate's own record and matches the query case-insensitively in
			// the family name or first name; "berg" matches "Bergmann", an empty query matches
			// every non-null name, and a null query matches nothing.
			return anwenderDaten.getPersonendaten() //
					.stream() //
					.filter(person -> !Objects.equals(person, bewerberPersonendaten)) //
					.filter(person -> StringUtils.containsIgnoreCase(person.getFamilienname(), query) //
							|| StringUtils.containsIgnoreCase(person.getVorname(), query)) //
					.sorted(new PersonendatenByFamiliennameComparator()) //
					.collect(Collectors.toList());
		}

		/**
		 * wird aufgerufen, wenn ein Eintrag aus Autocomplete-Liste ausgewaehlt wird
		 */
		public void handleSelectAutocompleteEntry(final SelectEvent event) {
			// The chosen entry is an existing address-book person, so it is not marked as new.
			setBevollmaechtigtePerson((WvpPersonendaten) event.getObject());
			neueBevollmaechtigtePerson = false;
		}
	}

	@Override
	public AdressbuchHandler getAdressbuchHandler() {
		// A new instance on each call; it holds no state of its own.
		return new AdressbuchHandler();
	}

	@Override
	public String getBevollmaechtigterLabel(final WvpPersonendaten wvpPersonendaten) {
		// Null or blank data give an empty label instead of a formatted name.
		if (wvpPersonendaten == null || wvpPersonendaten.isBlank()) {
			return "";
		}
		return personendatenFormatter.formatName(wvpPersonendaten);
	}

	@Override
	public boolean isNeueBevollmaechtigtePerson() {
		return neueBevollmaechtigtePerson;
	}

	@Override
	public void removeBevollmaechtigtePerson() {
		// Clears both the candidate's link to the representative and the new-person flag.
		setBevollmaechtigtePerson(null);
		neueBevollmaechtigtePerson = false;
	}

	@Override
	public boolean isBevollmaechtigtePersonHinweisAnzeigen() {
		return true;
	}

	@Override
	public void addBevollmaechtigtePerson() {
		// The factory record stays unpersisted until save, and is saved only if it is no longer
		// blank.
		neueBevollmaechtigtePerson = true;
		setBevollmaechtigtePerson(personendatenFactory.create());
	}

	/**
	 * wird aufgerufen, wenn ein Eintrag aus Autocomplete-Liste fuer Personendaten
	 * ausgewaehlt wird
	 */
	@Override
	protected void handleSelectPersonendatenAutocompleteEntry(final SelectEvent event) {
		// Picking another person for the candidate drops the representative and the cache, so the
		// next getBewerber reads the new person's data.
		removeBevollmaechtigtePerson();
		bewerberPersonendaten = null;
		super.handleSelectPersonendatenAutocompleteEntry(event);
	}

	/**
	 * Mittels persistierter Personendaten,
	 * Required-Feld-Validierung und getAnwenderDaten
	 * wird berechnet, ob dieses Panel zu sehen ist oder nicht.
	 *
	 * @return true, wenn dieses Panel zu sehen sein muss
	 */
	public boolean isCustomPanelRendered() {
		// Calling getBevollmaechtigtePerson may load the representative here as a side effect.
		final boolean vorhanden = getBevollmaechtigtePerson() != null || bevollmaechtigtePersonInitialVorhanden;
		if (vorhanden) {
			// Wenn einmal vorhanden, dann bleibt es vorhanden
			bevollmaechtigtePersonInitialVorhanden = true;
		}
		final boolean required = bewerberValidator.isBevollmaechtigtePersonRequired(
				getBewerber().getPersonendatenTransient().getAnschrift(), NlWvpWahlart.valueOf(getWahl()));
		final boolean allowed = bewerberValidator.isBevollmaechtigtePersonAllowed(
				getBewerber().getPersonendatenTransient().getAnschrift(), NlWvpWahlart.valueOf(getWahl()),
				getAnwenderDaten());
		// The panel is shown if a representative has ever been present, or is required, or is
		// allowed.
		return vorhanden || required || allowed;
	}

	@Override
	protected boolean isPersonendatenAutocompleteActive() {
		if (isCurrentFieldBevollmaechtigtePerson()) {
			return false;
		}
		return super.isPersonendatenAutocompleteActive();
	}

	private boolean isCurrentFieldBevollmaechtigtePerson() {
		// getCurrentComponentId must not return null here.
		return getCurrentComponentId().startsWith(getBevollmaechtigterComponentIdPrefix());
	}

	public boolean isPositionReadonly() {
		return true;
	}

	@Override
	protected BuildContext createBuildContext() {
		// The base build context is passed through addConceptHashIfNotFinal before it is used for
		// the PDF.
		return NlPdfDownloadProvider.addConceptHashIfNotFinal(super.createBuildContext());
	}

	@Override
	public String getAnlageHerunterladenText() {
		// Only a finalised entry gets the base download text; otherwise the draft text from the
		// message key is used.
		if (isFinalisiert()) {
			return super.getAnlageHerunterladenText();
		}
		return getMessage("bewerber.action.download.entwurf");
	}

	public boolean isNotShowHinweisFormularDatenFehlen() {
		return true;
	}
}
