/*
 * Splits a string into two trimmed parts for a field that spans two lines of a given width. A
 * string that fits on one line stays whole in the first part. A longer one breaks at the space
 * nearest the middle when both parts stay within five thirds of the width or are roughly balanced.
 * Otherwise it breaks at a German word-part boundary found by jwordsplitter, falling back to that
 * space or to the middle index.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.danielnaber.jwordsplitter.GermanWordSplitter;
import de.danielnaber.jwordsplitter.InputTooLongException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StringHalbierer {
    /**
     * Tolerance of 5/3 of the line width, computed in long arithmetic: with 30 characters per
     * line, a part may hold up to (5*30)/3 = 50 characters.
     */
    private static final long ZAEHLER_TOLERANZ_FAKTOR = 5;
    private static final long NENNER_TOLERANZ_FAKTOR = 3;
    private final int zeichenProZeile;

    public StringHalbierer(int zeichenProZeile) {
        this.zeichenProZeile = zeichenProZeile;
    }

    public String getErsteHaelfte(String wahlverfahren) {
        return getHaelften(wahlverfahren)[0];
    }

    public String getZweiteHaelfte(String wahlverfahren) {
        return getHaelften(wahlverfahren)[1];
    }

    private String[] getHaelften(String string) {
        if (string == null) {
            // A null string is treated as empty, giving two empty parts.
            return getHaelften("");
        }

        int indexZumHalbieren = getIndexZumHalbieren(string);
        // Trimming drops the space at the split point; an index equal to the length gives an empty
        // second part.
        return new String[]{string.substring(0, indexZumHalbieren).trim(), string.substring(indexZumHalbieren).trim()};
    }

    private int getIndexZumHalbieren(String string) {
        int length = string.length();
        if (length <= zeichenProZeile) {
            return length;
        }

        // Leerzeichen, das der Mitte am naechsten liegt
        int kleinsterAbstandZurMitte = length;
        // Split at the exact middle if no space exists; kleinsterAbstandZurMitte staying equal to
        // the length marks that case below.
        int besterIndex = length / 2;
        for (int index = 0; index < length; ++index) {
            if (string.charAt(index) == ' ') {
                int abstandZurMitte = Math.abs(length / 2 - index);
                // The strict comparison keeps the first of two equally near spaces, that is, the
                // left one.
                if (abstandZurMitte < kleinsterAbstandZurMitte) {
                    kleinsterAbstandZurMitte = abstandZurMitte;
                    besterIndex = index;
                }
            }
        }

        int rest = length - besterIndex;

        int max = Math.max(besterIndex, rest);
        int min = Math.min(besterIndex, rest);

        boolean leerzeichenGefunden = kleinsterAbstandZurMitte < length;
        if (leerzeichenGefunden && besterIndex <= (ZAEHLER_TOLERANZ_FAKTOR * zeichenProZeile) / NENNER_TOLERANZ_FAKTOR &&
                rest <= (ZAEHLER_TOLERANZ_FAKTOR * zeichenProZeile) / NENNER_TOLERANZ_FAKTOR) {
            return besterIndex;
        }
        // A string with no space that is still within the tolerance stays whole in the first part
        // rather than being cut inside a word.
        if (!leerzeichenGefunden && length <= (ZAEHLER_TOLERANZ_FAKTOR * zeichenProZeile) / NENNER_TOLERANZ_FAKTOR) {
            return length;
        }
        // Balance check: the longer part must be under 1.5 times the shorter. Parts of 38 and 28
        // pass (76 < 84), while 40 and 26 fail (80 >= 78).
        if (leerzeichenGefunden && (2 * max) < (3 * min)) {
            return besterIndex;
        }

        return getIndexZumHalbierenMitSilbentrennung(string, besterIndex);
    }

    private int getIndexZumHalbierenMitSilbentrennung(String string, int fallback) {
        GermanWordSplitter splitter = null;
        try {
            // A new splitter is built on every call; if construction throws IOException, the space
            // or middle index is used.
            splitter = new GermanWordSplitter(false);
        } catch (IOException e) {
            e.printStackTrace();
            return fallback;
        }

        int length = string.length();
        // Splits on single spaces and hyphens; the ++index below counts each separator, so index
        // stays aligned with positions in the original string, even for empty pieces between
        // adjacent separators.
        String[] words = string.split(" |-");
        int kleinsterAbstandZurMitte = length;
        int besterIndex = length / 2;
        int index = 0;
        for (String word : words) {
            if (StringUtils.isNotEmpty(word)) {
                List<String> parts;
                try {
                    parts = splitter.splitWord(word);
                } catch (InputTooLongException exc) {
                    parts = Collections.singletonList(word);
                }
                for (String part : parts) {
                    // After each part, index is the boundary that follows it, so a word split into
                    // two parts yields a candidate inside the word.
                    index += part.length();
                    int abstandZurMitte = Math.abs(length / 2 - index);
                    // The end of the string is excluded, because splitting there would leave the
                    // second part empty.
                    if (index < length && abstandZurMitte < kleinsterAbstandZurMitte) {
                        kleinsterAbstandZurMitte = abstandZurMitte;
                        besterIndex = index;
                    }
                }
            }
            // Trennzeichen zwischen den Woertern
            ++index;
        }

        // If no boundary short of the end was found, the index from the space search is used.
        boolean trennpunktGefunden = kleinsterAbstandZurMitte < length;
        if (trennpunktGefunden) {
            return besterIndex;
        }

        return fallback;
    }
}
