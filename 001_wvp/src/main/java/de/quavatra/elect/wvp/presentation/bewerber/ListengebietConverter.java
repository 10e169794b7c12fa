/*
 * Converts between list areas and the text a JSF component shows for them, matching on each area's
 * display-or-name value.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpGebiet;

import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Wandelt Listengebiete anhand ihres Darstellungsnamens um.
 */
@RequestScoped
@Named("listengebietConverter")
public class ListengebietConverter implements Converter {

    @Inject
    private WahlDAO wahlDAO;

    /**
     * Undoes XML escaping of the submitted text, so "A &amp; B" becomes "A & B". It then returns
     * the first area from the DAO whose display-or-name equals that text, or null if none matches.
     */
    @Override
    public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) {
        if (value == null) {
            return null;
        }
        // Escapte Sonderzeichen auflösen
        String name = StringEscapeUtils.unescapeXml(value);
        return wahlDAO.getListengebiete().
                stream().
                filter((WvpGebiet gebiet) -> Objects.equals(name, gebiet.getDarstellungOrName())).
                findFirst().
                orElse(null);
    }

    /**
     * Expects a WvpGebiet and renders its display-or-name; if that name is null, the empty string
     * is returned.
     */
    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object value) {
        if (value == null) {
            return null;
        }
		WvpGebiet gebiet = (WvpGebiet) value;
		return Optional.ofNullable(gebiet).
			map(WvpGebiet::getDarstellungOrName).
			orElse("");
    }

}
