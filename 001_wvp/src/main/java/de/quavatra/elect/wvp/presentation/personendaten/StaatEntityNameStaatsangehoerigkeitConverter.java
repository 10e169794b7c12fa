/*
 * Converts a state entity to and from its citizenship name for JSF inputs. On submit, the injected
 * states provider resolves the name back to an entity.
 */
package de.quavatra.elect.wvp.presentation.personendaten;

import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;
import jakarta.inject.Named;

@Named(StaatEntityNameStaatsangehoerigkeitConverter.COMPONENT_NAME)
public class StaatEntityNameStaatsangehoerigkeitConverter implements Converter {

	public static final String COMPONENT_NAME = "staatEntityNameStaatsangehoerigkeitConverter";

	@Inject
	private transient StaatenProvider staatenProvider;

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) {

		// Resolves the submitted citizenship name, the same text getAsString produces, back to a
		// state entity through the provider.
		return staatenProvider.getStaatByNameStaatsangehoerigkeit(value);
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) {

		// Null and values of any other type yield null instead of failing on the cast below.
		if ((value == null) || !(value instanceof WvpStaatEntity))
			return null;

		return ((WvpStaatEntity) value).getNameStaatsangehoerigkeit();
	}

}
