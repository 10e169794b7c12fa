/*
 * Formats personal data for display, putting the family part of a name first. Language-dependent
 * output uses the language stored in the user's base data, which is read through the injected
 * AnwenderDatenDAO on each call.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

@Specializes
public class NlPersonendatenFormatter extends PersonendatenFormatter {

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;

    @Override
    public String formatName(WvpPersonendaten personendaten) {
        if (personendaten == null) {
            return "";
        }
        String titelUndFamilienname = formatTitelNamensbestandteileFamilienname(personendaten);
        // The family part with titles comes first and the given names with the call name come
        // second, joined by a comma.
        return StringJoiner.joinWithComma(
                titelUndFamilienname,
                formatVornamenVollstaendigMitRufname(personendaten));
    }

    public String formatVornamenVollstaendigMitRufameUndGeschlecht(WvpPersonendaten personendaten) {
        // Passes true for both flags, together with the current user language, to the inherited
        // four-argument overload.
        return formatVornamenVollstaendigMitRufameUndGeschlecht(personendaten, true, true, getWvpLanguage() );
    }

    private WvpLanguage getWvpLanguage() {
        // Reads the anwender data, then its Basisdaten, then the language on every call; nothing
        // is cached here.
        return getAnwenderDatenDAO().getAnwenderDaten().getBasisdaten().getLanguage();
    }

    private AnwenderDatenDAO getAnwenderDatenDAO() {
        return anwenderDatenDAO;
    }

}
