/*
 * Compares strings through a given Collator after turning every run of whitespace into one
 * underscore, and puts null before any non-null string. Subclasses can change that step by
 * overriding normalizeValue, and createCollator builds the Collator they pass in.
 */
package de.quavatra.elect.util;

import java.io.Serializable;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class AbstractCollatorComparator implements Comparator<String>, Serializable {

    private static final long serialVersionUID = 1L;

    private transient final Collator collator;

    public AbstractCollatorComparator(Collator collator) {
        this.collator = collator;
    }

    private Collator getCollator() {
        return this.collator;
    }

    @Override
    public int compare(String one, String another) {

        // Two nulls compare as equal and a null sorts first. Example: "a  b" and "a\tb" both
        // become "a_b" and so compare as equal.
        if ((one != null) && (another != null)) {
            return getCollator().compare(normalizeValue(one), normalizeValue(another));
        } else if (one == null) {
            if (another == null) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return 1;
        }
    }

    protected String normalizeValue(String value) {
        return normalizeWhitespaces(value);
    }

    private String normalizeWhitespaces(String value) {
        return value.replaceAll("\\s+", "_");
    }

    protected static Collator createCollator(Locale locale, int strength, String rules) {
        Collator result = Collator.getInstance(locale);
        if (StringUtils.isNotBlank(rules)) {
            try {
                // The given rules are appended to the locale collator's own rules, so they add to
                // the locale order rather than replace it. Rule text that does not parse, or a
                // locale collator that is not a RuleBasedCollator, ends in the
                // IllegalArgumentException below.
                result = new RuleBasedCollator(((RuleBasedCollator) result).getRules() + rules);
            } catch (Exception ex) {
                throw new IllegalArgumentException("FAILED to instantiated RuleBasedCollator ", ex);
            }
        }
        result.setStrength(strength);
        return result;
    }

}
