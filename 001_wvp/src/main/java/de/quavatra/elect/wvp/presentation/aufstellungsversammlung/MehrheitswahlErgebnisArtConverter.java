/*
 * Converts between the form text and WvpMehrheitswahlErgebnisArt, using the constant name as the
 * value. Blank input, the localized text for UNBEKANNT and the literal "&nbsp;" all map back to
 * UNBEKANNT. In the other direction blank values give null.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahlErgebnisArt;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.apache.commons.lang3.StringUtils;

@Named(MehrheitswahlErgebnisArtConverter.COMPONENT_NAME)
public class MehrheitswahlErgebnisArtConverter implements Converter {

    public static final String COMPONENT_NAME = "mehrheitswahlErgebnisArtConverter";

    @Inject
    private transient Messages messages;

    @Override
    public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) {
        if (StringUtils.isNotBlank(value)
                && !value.equals(messages.lokalisiere(WvpMehrheitswahlErgebnisArt.UNBEKANNT))
                && !value.equals("&nbsp;")) {
            // Any other text must be a constant name, otherwise valueOf throws an
            // IllegalArgumentException.
            return WvpMehrheitswahlErgebnisArt.valueOf(value);
        }
        return WvpMehrheitswahlErgebnisArt.UNBEKANNT;
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object value) {
        // The pattern match already rejects null; blank values return null, which the page renders
        // as no selection.
        if ((value != null)
                && (value instanceof WvpMehrheitswahlErgebnisArt mehrheitswahlErgebnisArt)
                && !mehrheitswahlErgebnisArt.isBlank()) {
            return mehrheitswahlErgebnisArt.name();
        }
        return null;
    }

}
