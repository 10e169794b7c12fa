/*
 * Converts between a WvpStaatEntity and its state name for JSF components. Rendering writes out
 * the entity's name, and reading a submitted string looks the entity up again through the injected
 * StaatenProvider, so the name written out must be the same key that the lookup accepts.
 */
package de.quavatra.elect.wvp.presentation.anschrift;

import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;
import jakarta.inject.Named;

/**
 * JSF-Konverter für Objekte vom Typ {@link WvpStaatEntity}. Die eindeutige Identifikation für
 * WvpStaatEntity ist {@link WvpStaatEntity#getNameStaat()}. Daher muss dieses Attribut in Komponenten
 * verwendet werden.
 */
@Named(StaatEntityNameStaatConverter.COMPONENT_NAME)
public class StaatEntityNameStaatConverter implements Converter {

	public static final String COMPONENT_NAME = "staatEntityNameStaatConverter";

	@Inject
	private transient StaatenProvider staatenProvider;

	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component,
			final String value) {
		// The lookup is handed entirely to the provider, and whatever it returns for an unknown or
		// empty name reaches the component unchanged.
		return staatenProvider.getStaatByNameStaat(value);
	}

	@Override
	public String getAsString(final FacesContext context, final UIComponent component,
			final Object value) {
		// A null value, or a value of any other type, renders as null instead of causing a
		// ClassCastException.
		if (value != null && value instanceof WvpStaatEntity) {
			return ((WvpStaatEntity)value).getNameStaat();
		}
		return null;
	}
}
