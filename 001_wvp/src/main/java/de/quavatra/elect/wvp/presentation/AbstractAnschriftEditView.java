/*
 * Backs address-editing screens with option lists and autocomplete for one WvpAnschrift at a time.
 * The option lists for address kinds, federal states and countries are built once per view
 * instance, cached in fields and reused by later getter calls. Each autocomplete handler is an
 * inner class that sends suggestion requests to the matching complete method and writes a selected
 * entry back onto the WvpAnschrift stored in the component's "anschrift" attribute. Subclasses
 * supply the address context through the abstract one-argument complete methods and the
 * postal-code selection hook.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.anschrift.boundary.AdressenProvider;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.boundary.PostleitzahlGemeindeProvider;
import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.anschrift.entity.PostleitzahlGemeindeEntry;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnschriftArt;
import de.quavatra.elect.wvp.model.WvpBundesland;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpWahl;

import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.inject.Inject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.component.selectonemenu.SelectOneMenu;
import org.primefaces.event.SelectEvent;

public abstract class AbstractAnschriftEditView extends AbstractAnwenderDatenEditView {

	/**
	 * Transient, so Java serialization of the view skips the four injected providers.
	 */
	@Inject
	private transient AnschriftKonfiguration anschriftKonfiguration;

	@Inject
	private transient PostleitzahlGemeindeProvider postleitzahlGemeindeProvider;

	@Inject
	private transient AdressenProvider adressenProvider;

	@Inject
	private transient StaatenProvider staatenProvider;

	/**
	 * Null until the first getAnschriftArten call; that call fills it and later calls return the
	 * same list.
	 */
	private List<WvpAnschriftArt> anschriftArten;

	/**
	 * Both caches are filled lazily by their getters and keep the first sorted result for the life
	 * of the view.
	 */
	private List<WvpBundesland> bundeslaender;
	private List<WvpStaatEntity> staaten;

	protected AdressenProvider getAdressenProvider() {
		return this.adressenProvider;
	}

	/**
	 * Gibt die Anschriftarten für das Editieren in der Oberfläche zurück.
	 *
	 */
	public List<WvpAnschriftArt> getAnschriftArten() {
		if (this.anschriftArten == null) {
			// Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
			// remove is called on it.
			List<WvpAnschriftArt> anschriftArten = new ArrayList<>(Arrays.asList(WvpAnschriftArt.values()));
			// Ausklammern der Anschriftart "Erreichbarkeitsanschrift"
			anschriftArten.remove(WvpAnschriftArt.ERREICHBARKEITSANSCHRIFT);
			this.anschriftArten = anschriftArten;
		}
		return this.anschriftArten;
	}

	/**
	 * Gibt die alphabetisch sortierten Bundesländer ohne den ersten Eintrag zurück.
	 */
	public List<WvpBundesland> getBundeslaender() {
		if (this.bundeslaender == null) {
			// The sublist starts at index 1, so the enum's first constant never appears in the
			// selection.
			List<WvpBundesland> bundeslaenderListe = Arrays.asList(WvpBundesland.values());
			// Der erste Eintrag wird ausgelassen
			bundeslaenderListe = bundeslaenderListe.subList(1, bundeslaenderListe.size());
			// Alphabetisch nach den Anzeigenamen sortieren
			Collator collator = Collator.getInstance(Locale.GERMAN);
			// With SECONDARY strength, names that differ only in letter case compare as equal,
			// while accented and plain letters still sort apart.
			collator.setStrength(Collator.SECONDARY);
			// Sorting uses the localized text from getMessage for each constant, not the enum
			// name.
			this.bundeslaender = bundeslaenderListe.stream()
					.sorted((land1, land2) -> collator.compare(getMessage(land1), getMessage(land2)))
					.collect(Collectors.toList());
		}
		return this.bundeslaender;
	}

	public List<WvpStaatEntity> getStaaten() {
		if (staaten == null) {
			final Collator collator = Collator.getInstance(Locale.GERMAN);
			collator.setStrength(Collator.SECONDARY);
			// Entries with a blank name or with the custom code "997" (any letter case) are
			// dropped before sorting with the same German collator as the states.
			this.staaten = staatenProvider.getStaaten().stream()
					.filter(staat -> StringUtils.isNotBlank(staat.getNameStaat())
							&& !"997".equalsIgnoreCase(staat.getCustomCodeStaatsangehoerigkeit()))
					.sorted((staat1, staat2) -> collator.compare(staat1.getNameStaat(), staat2.getNameStaat()))
					.collect(Collectors.toList());
		}
		return staaten;
	}

	public AutocompleteHandler getPostleitzahlAutocompleteHandler() {
		// A new handler is returned on each call; it holds no state of its own and calls back into
		// this view.
		return new PostleitzahlAutocompleteHandler();
	}

	protected List<PostleitzahlGemeindeEntry> completePostleitzahl(String query) {
		return postleitzahlGemeindeProvider.getGemeindeEntriesByPostleitzahl(query);
	}

	protected abstract void handleSelectPostleitzahlGemeindeEntry(SelectEvent event);

	protected void aktualisiereStaat(final WvpAnschrift anschrift, final AjaxBehaviorEvent event) {
		// The cast assumes the event comes from a PrimeFaces SelectOneMenu. The submitted value is
		// the raw request value before conversion, looked up by country name.
		SelectOneMenu selectOneMenu = (SelectOneMenu) event.getSource();
		final WvpStaatEntity staatEntity = staatenProvider.getStaatByNameStaat((String) selectOneMenu.getSubmittedValue());
		// An unknown name leaves the country already on the address unchanged.
		if (staatEntity != null) {
			anschrift.setStaatEntity(staatEntity);
		}
	}

	protected void aktualisierePostleitzahlUndOrt(WvpAnschrift anschrift, SelectEvent event) {
		PostleitzahlGemeindeEntry gemeindeEntry = getPostleitzahlGemeindeEntryBySelectEvent(event);
		// A null lookup leaves postal code and place untouched, so both change together or not at
		// all.
		if (gemeindeEntry != null) {
			anschrift.setPostleitzahl(gemeindeEntry.getPostleitzahl());
			anschrift.setOrt(gemeindeEntry.getGemeinde());
		}
	}

	protected void aktualisiereLand(final WvpAnschrift anschrift, final SelectEvent event) {
		final PostleitzahlGemeindeEntry gemeindeEntry = getPostleitzahlGemeindeEntryBySelectEvent(event);
		if (gemeindeEntry != null) {
			anschrift.setLand(gemeindeEntry.getBundesland());
		}
	}

	private PostleitzahlGemeindeEntry getPostleitzahlGemeindeEntryBySelectEvent(SelectEvent event) {
		Object object = event.getObject();
		if (object == null) {
			return null;
		}
		// The selected object must be a String holding a numeric id; anything else makes the cast
		// or Long.valueOf throw.
		return postleitzahlGemeindeProvider.getGemeindeEntryById(Long.valueOf((String) object));
	}

	public AutocompleteHandler<String> getOrtAutocompleteHandler() {
		return anschriftKonfiguration.getOrtAutocompleteHandler();
	}

	public boolean isAutocompleteAdresseEnabled() {
		// Address autocomplete counts as enabled as soon as the provider returns at least one
		// address.
		return !getAdressenProvider().getAdressen().isEmpty();
	}

	public AutocompleteHandler<AdresseEntry> getStrasseAutocompleteHandler() {
		return new StrasseAutocompleteHandler();
	}

	protected abstract List<AdresseEntry> completeStrasse(String query);

	protected List<AdresseEntry> completeStrasse(WvpAnschrift anschrift, String query) {
		// Matching is a case-insensitive substring test. For example, query "Haupt" matches
		// "Hauptstraße" and "Am Hauptbahnhof".
		final String queryLowerCase = query.toLowerCase();
		// The set lives only for this call and makes the filter stateful. Only the first entry in
		// provider order is kept for each street name, so ten "Hauptstraße" entries give a single
		// suggestion.
		final Set<String> passendeStrassen = new LinkedHashSet<>();
		return getAdressenProvider().getAdressen().stream() //
				.filter(adresseEntry -> {
					if (passendeStrassen.contains(adresseEntry.getStrasse())) {
						return false;
					}
					if (adresseEntry.getStrasse().toLowerCase().contains(queryLowerCase)) {
						passendeStrassen.add(adresseEntry.getStrasse());
						return true;
					}
					return false;
				}) //
				.collect(Collectors.toList());
	}

	private AdresseEntry getAdresseEntryBySelectEvent(SelectEvent event) {
		Object object = event.getObject();
		if (object == null) {
			return null;
		}
		// Unlike the postal-code lookup, any object type is accepted here because the id is read
		// from its toString.
		return getAdressenProvider().getAdresseEntryById(Long.valueOf(object.toString()));
	}

	public AutocompleteHandler<AdresseEntry> getHausnummerAutocompleteHandler() {
		return new HausnummerAutocompleteHandler();
	}

	protected abstract List<AdresseEntry> completeHausnummer(String query);

	protected List<AdresseEntry> completeHausnummer(WvpAnschrift anschrift, String query) {
		final String queryLowerCase = query.toLowerCase();
		final Set<String> passendeHausnummern = new LinkedHashSet<>();
		// An address with no street set yields no suggestions, since equalsIgnoreCase(null) is
		// false for every entry.
		return getAdressenProvider().getAdressen().stream() //
				.filter(adresseEntry -> {
					// Street numbers are deduplicated by exact string, so "12" and "12a" stay
					// separate suggestions while a second "12" is dropped.
					if (passendeHausnummern.contains(adresseEntry.getHausnummer())) {
						return false;
					}
					if (adresseEntry.getStrasse().equalsIgnoreCase(anschrift.getStrasse())
							&& adresseEntry.getHausnummer().toLowerCase().contains(queryLowerCase)) {
						passendeHausnummern.add(adresseEntry.getHausnummer());
						return true;
					}
					return false;
				}) //
				.collect(Collectors.toList());
	}

	public AutocompleteHandler<AdresseEntry> getHausnummerzusatzAutocompleteHandler() {
		return new HausnummerzusatzAutocompleteHandler();
	}

	protected abstract List<AdresseEntry> completeHausnummerzusatz(String query);

	protected List<AdresseEntry> completeHausnummerzusatz(WvpAnschrift anschrift, String query) {
		final String queryLowerCase = query.toLowerCase();
		// Suffixes are not deduplicated, so each matching entry is returned. The street number
		// narrows the results only when one is filled in, and it must then match exactly, letter
		// case included.
		return getAdressenProvider().getAdressen().stream() //
				.filter(adresseEntry -> adresseEntry.getStrasse().equalsIgnoreCase(anschrift.getStrasse())
						&& (StringUtils.isBlank(anschrift.getHausnummer())
								|| adresseEntry.getHausnummer().equals(anschrift.getHausnummer()))
						&& adresseEntry.getHausnummerzusatz().toLowerCase().contains(queryLowerCase)) //
				.collect(Collectors.toList());
	}

	protected abstract List<AdresseEntry> completeOrtsteil(String query);

	protected List<AdresseEntry> completeOrtsteil(WvpAnschrift anschrift, String query) {
		final String queryLowerCase = query.toLowerCase();
		final Set<String> passendeOrtsteile = new LinkedHashSet<>();
		return getAdressenProvider().getAdressen().stream() //
				.filter(adresseEntry -> {
					if (passendeOrtsteile.contains(adresseEntry.getOrtsteil())) {
						return false;
					}
					// The postal-code filter applies when a non-default country is set or a postal
					// code is entered. With a non-default country and no postal code,
					// equalsIgnoreCase(null) is false, so every entry is rejected.
					if (((anschrift.getStaatEntity() != null && !anschrift.getStaatEntity().isDefaultStaat())
							|| StringUtils.isNotBlank(anschrift.getPostleitzahl()))
							&& !adresseEntry.getPostleitzahl().equalsIgnoreCase(anschrift.getPostleitzahl())) {
						return false;
					}
					// Place and street number narrow the candidates only when filled in. The
					// street must always match, ignoring letter case.
					if (StringUtils.isNotBlank(anschrift.getOrt()) && !adresseEntry.getOrt().equalsIgnoreCase(anschrift.getOrt())) {
						return false;
					}
					if (!adresseEntry.getStrasse().equalsIgnoreCase(anschrift.getStrasse())) {
						return false;
					}
					if (StringUtils.isNotBlank(anschrift.getHausnummer()) && !adresseEntry.getHausnummer().equals(anschrift.getHausnummer())) {
						return false;
					}
					if (adresseEntry.getOrtsteil().toLowerCase().contains(queryLowerCase)) {
						passendeOrtsteile.add(adresseEntry.getOrtsteil());
						return true;
					}
					return false;
				}) //
				.collect(Collectors.toList());
	}

	public AutocompleteHandler<AdresseEntry> getOrtsteilAutocompleteHandler() {
		return new OrtsteilAutocompleteHandler();
	}

	/**
	 * Liefert zu einer {@code stadtbezirksnummer} den Stadtbezirksnamen zurück.
	 *
	 * @param stadtbezirksnummer
	 *            Stadtbezirksnummer, zu der der Stadtbezirksname ermittelt werden soll
	 * @return Stadtbezirksname (kann {@code null} sein, wenn die Stadtbezirke nicht für die Wahl aktiv sind)
	 */
	private String getStadtbezirksnameByStadtbezirksnummer(final String stadtbezirksnummer) {
		final WvpWahl wahl = getWahl();
		// Returns null when no election is loaded, district capture is off or the number is blank.
		// Returns an empty string when capture is on but no area has that number, so callers can
		// tell those two cases apart.
		if (wahl != null && wahl.isStadtbezirkErfassen() && !StringUtils.isBlank(stadtbezirksnummer)) {
			final Optional<WvpGebiet> optionalWvpGebiet = wahlDAO.getWahlgebietByNummer(stadtbezirksnummer);
			return optionalWvpGebiet.map(WvpGebiet::getName).orElse("");
		}
		return null;
	}

	public AutocompleteHandler<String> getStadtbezirkAutocompleteHandler() {
		return new StadtbezirkAutocompleteHandler();
	}

	public class PostleitzahlAutocompleteHandler implements AutocompleteHandler<PostleitzahlGemeindeEntry> {

		@Override
		public List<PostleitzahlGemeindeEntry> complete(String query) {
			return completePostleitzahl(query);
		}

		@Override
		public void handleSelectAutocompleteEntry(SelectEvent event) {
			handleSelectPostleitzahlGemeindeEntry(event);
		}

		@Override
		public boolean isActive() {
			// Active only while the provider has at least one postal-code entry.
			return !postleitzahlGemeindeProvider.getPostleitzahlGemeindeEntries().isEmpty();
		}

	}

	public class StrasseAutocompleteHandler implements AutocompleteHandler<AdresseEntry> {

		@Override
		public List<AdresseEntry> complete(String query) {
			return completeStrasse(query);
		}

		@Override
		public void handleSelectAutocompleteEntry(SelectEvent event) {
			final AdresseEntry adresseEntry = getAdresseEntryBySelectEvent(event);
			// The target address is read from the component attribute "anschrift", which the page
			// must set. Without it, or without a resolvable entry, nothing changes.
			final Object anschriftObj = event.getComponent().getAttributes().get("anschrift");
			if (Objects.nonNull(adresseEntry) && Objects.nonNull(anschriftObj)) {
				final String strasseSelected = adresseEntry.getStrasse();
				final WvpAnschrift anschrift = (WvpAnschrift) anschriftObj;
				anschrift.setStrasse(strasseSelected);

				// Exact, case-sensitive street match, used to check whether the fields already
				// filled in still fit the new street.
				final List<AdresseEntry> entriesMitGleicherStrasse = getAdressenProvider().getAdressen().stream()
						.filter(entry -> strasseSelected.equals(entry.getStrasse())).collect(Collectors.toList());

				// Each filled field is cleared only if no entry on the new street carries that
				// value. For example, number "7" is kept when some "Hauptstraße" entry has number
				// 7, and otherwise set to null.
				if (StringUtils.isNotBlank(anschrift.getHausnummer())
						&& entriesMitGleicherStrasse.stream().noneMatch(entry -> anschrift.getHausnummer().equals(entry.getHausnummer()))) {
					anschrift.setHausnummer(null);
				}
				if (StringUtils.isNotBlank(anschrift.getPostleitzahl())
						&& entriesMitGleicherStrasse.stream().noneMatch(entry -> anschrift.getPostleitzahl().equals(entry.getPostleitzahl()))) {
					anschrift.setPostleitzahl(null);
				}
				if (StringUtils.isNotBlank(anschrift.getOrt())
						&& entriesMitGleicherStrasse.stream().noneMatch(entry -> anschrift.getOrt().equals(entry.getOrt()))) {
					anschrift.setOrt(null);
				}
				if (StringUtils.isNotBlank(anschrift.getOrtsteil())
						&& entriesMitGleicherStrasse.stream().noneMatch(entry -> anschrift.getOrtsteil().equals(entry.getOrtsteil()))) {
					anschrift.setOrtsteil(null);
				}
				// The district check resolves each entry's district number to a name through
				// getStadtbezirksnameByStadtbezirksnummer, which may query the election DAO once
				// per entry.
				if (StringUtils.isNotBlank(anschrift.getStadtbezirk())
						&& entriesMitGleicherStrasse.stream().noneMatch(
								entry -> anschrift.getStadtbezirk().equals(getStadtbezirksnameByStadtbezirksnummer(entry.getStadtbezirksnummer())))) {
					anschrift.setStadtbezirk(null);
				}
			}
		}

	}

	public class HausnummerAutocompleteHandler implements AutocompleteHandler<AdresseEntry> {

		@Override
		public List<AdresseEntry> complete(String query) {
			return completeHausnummer(query);
		}

		@Override
		public void handleSelectAutocompleteEntry(SelectEvent event) {
			final AdresseEntry adresseEntry = getAdresseEntryBySelectEvent(event);
			final Object anschrift = event.getComponent().getAttributes().get("anschrift");
			if (Objects.nonNull(adresseEntry) && Objects.nonNull(anschrift)) {
				final WvpAnschrift wvpAnschrift = (WvpAnschrift) anschrift;
				// Number and suffix are joined with an empty separator into the street number
				// field, and postal code, place, local district and district are then overwritten
				// from the chosen entry.
				wvpAnschrift.setHausnummer(StringJoiner.joinWithCustomSeparator("",
						new String[] { adresseEntry.getHausnummer(), adresseEntry.getHausnummerzusatz() }));
				wvpAnschrift.setPostleitzahl(adresseEntry.getPostleitzahl());
				wvpAnschrift.setOrt(adresseEntry.getOrt());
				wvpAnschrift.setOrtsteil(adresseEntry.getOrtsteil());
				wvpAnschrift.setStadtbezirk(getStadtbezirksnameByStadtbezirksnummer(adresseEntry.getStadtbezirksnummer()));
			}
		}

	}

	public class HausnummerzusatzAutocompleteHandler implements AutocompleteHandler<AdresseEntry> {

		@Override
		public List<AdresseEntry> complete(String query) {
			return completeHausnummerzusatz(query);
		}

		@Override
		public void handleSelectAutocompleteEntry(SelectEvent event) {
			final AdresseEntry adresseEntry = getAdresseEntryBySelectEvent(event);
			final Object anschrift = event.getComponent().getAttributes().get("anschrift");
			if (Objects.nonNull(adresseEntry) && Objects.nonNull(anschrift)) {
				final WvpAnschrift wvpAnschrift = (WvpAnschrift) anschrift;
				// Only the suffix is taken over here; the street number already on the address is
				// left as it is.
				wvpAnschrift.setHausnummerzusatz(adresseEntry.getHausnummerzusatz());
				wvpAnschrift.setPostleitzahl(adresseEntry.getPostleitzahl());
				wvpAnschrift.setOrt(adresseEntry.getOrt());
				wvpAnschrift.setOrtsteil(adresseEntry.getOrtsteil());
				wvpAnschrift.setStadtbezirk(getStadtbezirksnameByStadtbezirksnummer(adresseEntry.getStadtbezirksnummer()));
			}
		}

	}

	public class OrtsteilAutocompleteHandler implements AutocompleteHandler<AdresseEntry> {

		@Override
		public List<AdresseEntry> complete(String query) {
			return completeOrtsteil(query);
		}

		@Override
		public void handleSelectAutocompleteEntry(SelectEvent event) {
			final AdresseEntry adresseEntry = getAdresseEntryBySelectEvent(event);
			final Object anschrift = event.getComponent().getAttributes().get("anschrift");
			if (Objects.nonNull(adresseEntry) && Objects.nonNull(anschrift)) {
				((WvpAnschrift) anschrift).setOrtsteil(adresseEntry.getOrtsteil());
			}
		}

	}

	public class StadtbezirkAutocompleteHandler implements AutocompleteHandler<String> {

		@Override
		public List<String> complete(String query) {
			// Suggestions are the names of the election's areas that contain the query, ignoring
			// letter case.
			final String queryLowerCase = query.toLowerCase();
			return getWahlgebieteDerWahl().stream() //
					.map(WvpGebiet::getName) //
					.filter(name -> name.toLowerCase().contains(queryLowerCase)) //
					.collect(Collectors.toList());
		}

		@Override
		public void handleSelectAutocompleteEntry(SelectEvent event) {
			final Object object = event.getObject();
			final Object anschrift = event.getComponent().getAttributes().get("anschrift");
			if (Objects.nonNull(object) && Objects.nonNull(anschrift)) {
				((WvpAnschrift) anschrift).setStadtbezirk(object.toString());
			}

		}

	}

}
