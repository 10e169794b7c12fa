/*
 * Converts the current user's person-data entries to and from their ID strings for JSF components.
 * A map built once per request, after injection, turns a submitted ID back into the same entity
 * object.
 */
package de.quavatra.elect.wvp.presentation.gruppe;

import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

@RequestScoped
@Named("personendatenConverter")
public class PersonendatenConverter implements Converter {

	@Inject
	private AnwenderDatenDAO anwenderDatenDAO;

	private Map<String, WvpPersonendaten> personendatenMap;

	@PostConstruct
	public void initMap() {

		// Each later lookup is a single hash access. Two entries with the same ID make toMap throw
		// IllegalStateException, so the bean is not created.
		this.personendatenMap = this.anwenderDatenDAO.getAnwenderDaten().getPersonendaten().stream().collect(Collectors.toMap(AbstractWvpEntity::getId, Function.identity()));
	}

	@Override
	public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) {

		// An unknown or null ID yields null, meaning no entry is selected.
		return personendatenMap.get(value);
	}

	@Override
	public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object value) {

		WvpPersonendaten personendaten = (WvpPersonendaten) value;

		// A null or blank entry maps to null instead of an ID.
		if ((personendaten == null) || personendaten.isBlank())
			return null;

		return personendaten.getId();
	}
}
