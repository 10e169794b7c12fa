/*
 * Builds the display name of an election by composing a message key from the election type and
 * passing the area name as the message argument.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpLanguage;

import jakarta.enterprise.inject.Specializes;

@Specializes
public class NlAnwenderDatenFormatter extends AnwenderDatenFormatter {

    private static final String WEESP = "Weesp";

    public String formatWahlname(NlWvpWahlart nlWvpWahlart, String wahlgebietNummer, String wahlgebietName, WvpLanguage language) {
        // Frisian is checked first and takes priority over every other case, giving a key like
        // NlWvpWahlart.<type>.<language abbreviation>.
        if (WvpLanguage.FRIESISCH.equals(language)) {
            return getMessages().getMessageForMessageKey("NlWvpWahlart." + nlWvpWahlart.name() + "." + language.getLanguageAbbreviation(), wahlgebietName);
        }
        if (NlWvpWahlart.BESTUURSCOMMISSIE.equals(nlWvpWahlart)
                && WEESP.equals(wahlgebietName)) {
            // For the area Weesp the key becomes NlWvpWahlart.BESTUURSCOMMISSIE.weesp.
            return getMessages().getMessageForMessageKey("NlWvpWahlart." + nlWvpWahlart.name() + "." + wahlgebietName.toLowerCase(), wahlgebietName);
        }
        String msgKeySuffix = "";
        if (NlWvpWahlart.WATERSCHAP.equals(nlWvpWahlart)) {
            // Only area numbers 2, 9, 11, 12, 13 and 14 add a suffix, e.g. "12" gives
            // NlWvpWahlart.WATERSCHAP.hoogheemraadschap.van, and any other number keeps the plain
            // key. The number must not be null here, since a switch on a null String throws
            // NullPointerException.
            switch (wahlgebietNummer) {
                case "2":
                    msgKeySuffix = ".wetterskip";
                    break;
                case "9":
                case "11":
                    msgKeySuffix = ".hoogheemraadschap";
                    break;
                case "12":
                case "13":
                case "14":
                    msgKeySuffix = ".hoogheemraadschap.van";
                    break;
            }
        }
        return getMessages().getMessageForMessageKey("NlWvpWahlart." + nlWvpWahlart.name() + msgKeySuffix, wahlgebietName);
    }
}
