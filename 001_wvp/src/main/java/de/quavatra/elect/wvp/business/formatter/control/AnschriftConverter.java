/*
 * Faces converter that trims postcode input on the way in and renders any value back through
 * toString on the way out.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Named;

import org.apache.commons.lang3.StringUtils;

/**
 * Converter für Eingaben einer Anschrift (Postleitzahl): führende und folgende Leerzeichen werden entfernt.
 */
@RequestScoped
@Named("anschriftConverter")
public class AnschriftConverter implements Converter<Object> {

    @Override
    public Object getAsObject(FacesContext facesContext, UIComponent component, String value) {
        // Surrounding whitespace is removed and blank input becomes null rather than an empty
        // string, e.g. "  12345 " becomes "12345" and "   " becomes null.
        return StringUtils.trimToNull(value);
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent component, Object value) {
        // Null is shown as an empty field instead of the text "null".
        return value == null ? "" : value.toString();
    }
}
