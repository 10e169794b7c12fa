package de.quavatra.elect.wvp.business;

import org.apache.commons.lang3.StringUtils;

/**
 * StringUtil Klasse
 */
public class StringUtil {

    private StringUtil() {
    }
    
    /**
     * Prüft, ob die einzelnen durch Space, '.' oder '-' getrennten <em>Teilwörter</em> der
     * Query am Anfang je eines Teilwortes im zu prüfenden Wert vorhanden sind, ohne
     * Beachtung der Groß-/Kleinschreibung.<br>
     * Eine leere Query liefert immer <code>true</code>; ein leerer Wert liefert bei nicht
     * leerer Query <code>false</code>.<br>
     * 
     * @param value
     *     Wert, in dem das Query-Pattern gesucht werden soll.
     * @param query
     *     Zeichenkette mit dem zu suchenden Pattern.
     * @return <code>true</code>, wenn sich das Query-Pattern im zu prüfenden Wert befindet.
     */
    public static boolean enthaeltAlleWorteVonQueryAlsPraefixeCaseInsensitiv(final String value, final String query) {
        if (query == null || query.isEmpty()) {
            return true;
        }
        if (value == null || value.isEmpty()) {
            return false;
        }
        // Space, dot and hyphen separate words in both query and value. Example: "pet mü" matches
        // "Hans-Peter Müller", but "eter" does not.
        final String regexZumSplitten = "[\\. -]";
        final String[] queryTeilwoerter = query.split(regexZumSplitten);
        for (final String queryTeilwort : queryTeilwoerter) {
            // Adjacent separators make split produce empty parts, and these are skipped, so "a  b"
            // behaves like "a b".
            if (StringUtils.isNotBlank(queryTeilwort)) {
                boolean queryTeilwortGefunden = false;
                // One value word may satisfy several query words. For example, "m" and "ma" both
                // match "Maier".
                final String[] vorhandeneWerteTeilwoerter = value.split(regexZumSplitten);
                for (final String vorhandenerWertTeilwort : vorhandeneWerteTeilwoerter) {
                    if (vorhandenerWertTeilwort.toLowerCase().startsWith(queryTeilwort.toLowerCase())) {
                        queryTeilwortGefunden = true;
                        break;
                    }
                }
                if (!queryTeilwortGefunden) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Normalisiert den übergebenen String, um diesen beispielsweise bei einer späteren Sortierung verwenden zu können.
     * Insbesondere werden hierbei Sonderzeichen sowie Trennzeichen wie Leerzeichen entfernt.
     * @param str
     * Zeichenkette, die normalisiert werden soll
     * @return
     * Normalisierte Zeichenkette
     */
    public static String normalizeForSorting(final String str) {
        if (str == null) {
            return null;
        }
        // Whatever the file-name normalisation leaves outside A–Z, a–z and 0–9 is dropped, so
        // spaces and punctuation never reach the sort key.
        return de.quavatra.elect.util.FileUtil.normalizeFileNamePreserveCase(str).replaceAll("[^a-zA-Z0-9]", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
