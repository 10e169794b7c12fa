/*
 * Provides labels, a cached list of Gebiete and an autocomplete handler with its converter for the
 * "kandidiert auch" fields. Every label and the list depend on isDirektwahlvorschlag from the
 * WahlDAO: for a Direktwahlvorschlag the Gebiete offered are the Listenwahlgebiete, otherwise the
 * Direktwahlgebiete. The handler and the converter both read the same cached list, so suggestions
 * and converted values come from one set.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.presentation.AutocompleteHandler;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.primefaces.event.SelectEvent;

/**
 * Methoden und Variablen, die für die "Kandidiert auch"-Darstellung an vielen Stellen gebraucht werden.
 */
public class KandidiertAuchViewHelper {

	@Inject
	protected transient WahlDAO wahlDAO;

	@Inject
	private transient Messages messages;

	/* Cache */
	protected List<WvpGebiet> gebieteFuerKandidiertAuchIn;

	public String getLabelKandidiertAuch() {
		if (isDirektwahlvorschlag()) {
			return getMessage("bewerber.label.kandidiertAuch.direkt");
		} else {
			return getMessage("bewerber.label.kandidiertAuch.liste");
		}
	}

	public String getLabelKandidiertAuchFuer() {
		if (isDirektwahlvorschlag()) {
			return getMessage("bewerber.label.kandidiertAuchFuer.direkt");
		} else {
			return getMessage("bewerber.label.kandidiertAuchFuer.liste");
		}
	}

	public String getLabelKandidiertAuchIn() {
		if (isDirektwahlvorschlag()) {
			return getMessage("bewerber.label.kandidiertAuchIn.direkt");
		} else {
			return getMessage("bewerber.label.kandidiertAuchIn.liste");
		}
	}

	public String getLabelKandidiertAuchAls() {
		return getMessage("bewerber.label.kandidiertAuchAls");
	}

	/**
	 * Listenwahlgebiete are sorted by name and Direktwahlgebiete by Nummer parsed as a long, so
	 * "9" comes before "10"; a Nummer that is not a whole number makes Long.parseLong throw. The
	 * list is built once per instance, so a later change of isDirektwahlvorschlag does not rebuild
	 * it.
	 */
	protected List<WvpGebiet> getGebieteFuerKandidiertAuchIn() {
		if (gebieteFuerKandidiertAuchIn == null) {
			List<WvpGebiet> gebiete = wahlDAO.getGebiete();
			if (isDirektwahlvorschlag()) {
				gebieteFuerKandidiertAuchIn = gebiete.stream()
					.filter(WvpGebiet::isListenwahlgebiet)
					.sorted(Comparator.comparing(WvpGebiet::getName))
					.collect(Collectors.toList());
			} else {
				gebieteFuerKandidiertAuchIn = gebiete.stream()
					.filter(WvpGebiet::isDirektwahlgebiet)
					.sorted(Comparator.comparingLong(gebiet -> Long.parseLong(gebiet.getNummer())))
					.collect(Collectors.toList());
			}
		}
		return gebieteFuerKandidiertAuchIn;
	}

	/**
	 * The label follows the same switch as the list: the name for a Direktwahlvorschlag, otherwise
	 * the display text or name.
	 */
	public String getAutocompleteItemLabelKandidiertAuchIn(WvpGebiet autocompleteEntry) {
		// Ohne Eintrag gibt es kein Label
		if (autocompleteEntry == null) {
			return "";
		}
		if (isDirektwahlvorschlag()) {
			return autocompleteEntry.getName();
		} else {
			return autocompleteEntry.getDarstellungOrName();
		}
	}

	public AutocompleteHandler<WvpGebiet> getKandidiertAuchInAutocompleteHandler() {
		return new AutocompleteHandler<>() {

			@Override
			public List<WvpGebiet> complete(String query) {
				// Matching is a case-sensitive substring test on the display text or name, run
				// against the cached list.
				return getGebieteFuerKandidiertAuchIn()
					.stream()
					.filter(gebiet -> gebiet.getDarstellungOrName().contains(query))
					.collect(Collectors.toList());
			}

			@Override
			public void handleSelectAutocompleteEntry(SelectEvent event) {
				// nothing to do on selection
			}

			@Override
			public Converter getConverter() {
				return new KandidiertAuchInAutocompleteConverter();
			}

			@Override
			public boolean isActive() {
				// Active only when more than one Gebiet is available; with zero or one Gebiet the
				// handler reports inactive.
				return getGebieteFuerKandidiertAuchIn().size() > 1;
			}
		};
	}

	/**
	 * Converts between a Gebiet and its toString text. getAsObject returns any cached Gebiet whose
	 * toString equals the submitted value, so the mapping is unambiguous only while toString
	 * differs between Gebiete, and a value not in the cache yields null.
	 */
	private class KandidiertAuchInAutocompleteConverter implements Converter {

		@Override
		public Object getAsObject(FacesContext facesContext, UIComponent component, String value) {
			if (value == null) {
				return null;
			}

			return getGebieteFuerKandidiertAuchIn()
				.stream()
				.filter(gebiet -> value.equals(gebiet.toString()))
				.findAny()
				.orElse(null);
		}

		@Override
		public String getAsString(FacesContext facesContext, UIComponent component, Object modelValue) {
			if (modelValue == null) {
				return null;
			}

			return modelValue.toString();
		}

	}

	protected boolean isDirektwahlvorschlag() {
		return wahlDAO.isDirektwahlvorschlag();
	}

	/** simple message retrieval for a message key */
	protected String getMessage(String msgKey, Object... params) {
		return messages.getMessageForMessageKey(msgKey, params);
	}

}
