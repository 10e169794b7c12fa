/*
 * A named JSF converter: submitted text becomes whatever the injected GeburtsdatumValidator's
 * normalize returns, and a model value goes back to text through Objects.toString.
 */
package de.quavatra.elect.wvp.presentation.validation;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Objects;

@Named(DateNormalizer.COMPONENT_NAME)
public class DateNormalizer implements Converter {

    public static final String COMPONENT_NAME = "dateNormalizer";

    @Inject
    private GeburtsdatumValidator datumValidator;

    @Override
    public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String s) {
        return datumValidator.normalize(s);
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object o) {
        // Objects.toString(Object) returns the text "null" for a null value, not an empty string.
        return Objects.toString(o);
    }
}
