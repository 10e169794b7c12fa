/*
 * Formats the postal code of a stored address. Foreign addresses lose all whitespace, while
 * addresses with no state or the default state get a space from insertWhitespace, which the
 * converter also reuses.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.wvp.model.WvpAnschrift;

import jakarta.enterprise.inject.Specializes;

import org.apache.commons.lang3.StringUtils;

@Specializes
public class NlAnschriftFormatter extends AnschriftFormatter {

    public String formatPostleitzahl(WvpAnschrift anschrift, String postleitzahl) {
        if (postleitzahl == null) {
            return "";
        }

        // A null state is handled like the default state and takes the spacing path, which does
        // not check the code's shape: "12345" becomes "1234 5".
        if (anschrift.getStaatEntity() != null && !anschrift.getStaatEntity().isDefaultStaat()) {
            // Sonstiges Ausland: alle Leerzeichen entfernen
            return StringUtils.deleteWhitespace(postleitzahl);
        }

        // NL-Postleitzahl erstellen
        return insertWhitespace(postleitzahl.trim());
    }

    protected String insertWhitespace(final String postleitzahl) {
        char[] input = postleitzahl.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();

        // A space goes before every fourth character after the start (indexes 4, 8, ...) unless
        // one is already there, so "1234AB" and "1234 AB" both give "1234 AB".
        for (int i = 0; i < input.length; ++i) {
            if ((i % 4 == 0) && i != 0) {
                // Leerzeichen nur einfügen, wenn an dieser Stelle nicht schon eines steht.
                if (input[i] != ' ' || input[i] == '-') {
                    stringBuilder.append(" ");
                }
            }
            stringBuilder.append(input[i]);
        }
        return stringBuilder.toString();
    }
}
