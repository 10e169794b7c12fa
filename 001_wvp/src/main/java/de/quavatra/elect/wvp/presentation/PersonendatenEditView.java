/*
 * Declares what a page for editing a person's data needs from its backing view: rendered and
 * required checks keyed by component id, handlers for Ajax change events, option lists and
 * autocomplete handlers for the choice fields, and validation switches. It extends the address
 * editing contract, so an implementation supplies both. Defaults cover only the nationality
 * settings, where the maximum count drives whether several nationalities are allowed.
 */
package de.quavatra.elect.wvp.presentation;

import de.quavatra.elect.wvp.model.WvpAnrede;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.WvpStaatsangehoerigkeitArt;

import jakarta.faces.event.AjaxBehaviorEvent;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public interface PersonendatenEditView extends AnschriftEditView {
    public boolean isRendered(String componentId);

    public boolean isRequired(String componentId);

    public boolean isVornameRequired(WvpPersonendaten personendaten, String componentId,
                                     boolean useValidationGroupsInKontaktdaten);

    public boolean isGeburtsnameRendered(WvpPersonendaten personendaten, String componentId);

    public boolean isDatumAenderungNamensfuehrungRendered(WvpPersonendaten personendaten, String componentId);

    public void personendatenChanged(final AjaxBehaviorEvent event);

    public void updatePersonendaten(final AjaxBehaviorEvent event);

    public AutocompleteHandler<WvpPersonendaten> getPersonendatenAutocompleteHandler();

    public List<WvpAnrede> getAnreden();

    public List<WvpGeschlecht> getGeschlechter();

    public List<WvpStaatEntity> getStaatsangehoerigkeitenAuswahlliste();

    public AutocompleteHandler<WvpStaatEntity> getStaatsangehoerigkeitAutocompleteHandler();

    /**
     * The default allows one nationality. An override must not return null, because the comparison
     * in isMultipleStaatsangehoerigkeiten unboxes it and would throw.
     */
    public default Integer getMaxAnzahlStaatsangehoerigkeiten() {
        return 1;
    }

    /**
     * True only when the maximum exceeds one: 2 gives true, while 1 or 0 give false.
     */
    public default boolean isMultipleStaatsangehoerigkeiten() {
        return getMaxAnzahlStaatsangehoerigkeiten() > 1;
    }

    /**
     * Returns null by default, meaning no placeholder text is supplied.
     */
    public default String getStaatsangehoerigkeitenPlaceholder() {
        return null;
    }

    /**
     * Builds a new list on each call from the enum values in declaration order, dropping those
     * whose isNotBlank is false.
     */
    public default List<WvpStaatsangehoerigkeitArt> getStaatsangehoerigkeitenArten() {
        return Arrays.stream(WvpStaatsangehoerigkeitArt.values()).filter(WvpStaatsangehoerigkeitArt::isNotBlank).collect(Collectors.toList());
    }

    public AutocompleteHandler<String> getAkademischerGradAutocompleteHandler();

    public AutocompleteHandler<String> getEhrenamtAutocompleteHandler();

    public AutocompleteHandler<String> getBerufAutocompleteHandler();

    public Integer getBerufMaxLength();

    public boolean isValidateTitel();

    public boolean isValidateVornamenVollstaendig();
}
