/*
 * Builds comparators whose collator works at PRIMARY strength, so strings that differ only in case
 * or accents compare as equal. Each one combines a locale with extra collation rules, and a system
 * property can switch those rules off. The shared instances differ only in their rule text.
 */
package de.quavatra.elect.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class CaseAndDiacriticIgnoringComparator extends AbstractCollatorComparator {

    private static final long serialVersionUID = 1L;

    /**
     * Read once at class load. It must stay declared above the shared instances, because their
     * constructors read it while the static fields are still being set.
     */
    private final static Locale DEFAULT_LOCALE = Locale.getDefault();
    /**
     * Each "& X , Y" rule places Y just after X with only a tertiary difference, so at PRIMARY
     * strength the two compare as equal.
     */
    private final static String DEFAULT_COLLATOR_RULES = "& AE , \u00c6& ae , \u00e6& OE , \u0152& oe , \u0153& TH , \u00de& th , \u00fe& ss , \u00df& ss , \u1e9e& A , \u01de& a , \u01df& D , \u00d0& d , \u00f0& D , \u0110& d , \u0111& E , \u018f& e , \u0259& G , \u01e4& g , \u01e5& H , \u0126& h , \u0127& i , \u0131& k , \u0138& L , \u013f& l , \u0140& L , \u0141& l , \u0142& n , \u0149& N , \u014a& n , \u014b& O , \u00d8& o , \u00f8& O , \u022a& o , \u022b& T , \u0166& t , \u0167& Y , \u01b7& y , \u0292& A , \u00c4& A , A\u0308& a , \u00e4& a , a\u0308& O , \u00d6& O , O\u0308& o , \u00f6& o , o\u0308& U , \u00dc& U , U\u0308& u , \u00fc& u , u\u0308";
    public final static Comparator<String> DIN_5007_VAR_1 = new CaseAndDiacriticIgnoringComparator(DEFAULT_COLLATOR_RULES);
    /**
     * Same rules as DEFAULT_COLLATOR_RULES, except that the last group pairs its aliases with
     * two-letter bases such as "Ae" instead of single letters.
     */
    public final static Comparator<String> DIN_5007_VAR_2 = new CaseAndDiacriticIgnoringComparator("& AE , \u00c6& ae , \u00e6& OE , \u0152& oe , \u0153& TH , \u00de& th , \u00fe& ss , \u00df& ss , \u1e9e& A , \u01de& a , \u01df& D , \u00d0& d , \u00f0& D , \u0110& d , \u0111& E , \u018f& e , \u0259& G , \u01e4& g , \u01e5& H , \u0126& h , \u0127& i , \u0131& k , \u0138& L , \u013f& l , \u0140& L , \u0141& l , \u0142& n , \u0149& N , \u014a& n , \u014b& O , \u00d8& o , \u00f8& O , \u022a& o , \u022b& T , \u0166& t , \u0167& Y , \u01b7& y , \u0292& Ae , \u00c4& Ae , A\u0308& ae , \u00e4& ae , a\u0308& Oe , \u00d6& Oe , O\u0308& oe , \u00f6& oe , o\u0308& Ue , \u00dc& Ue , U\u0308& ue , \u00fc& ue , u\u0308");
    public final static Comparator<String> DEFAULT_INSTANCE = DIN_5007_VAR_1;

    private String collatorRules;

    public CaseAndDiacriticIgnoringComparator() {
        this(DEFAULT_LOCALE, DEFAULT_COLLATOR_RULES);
    }

    public CaseAndDiacriticIgnoringComparator(Locale locale) {
        this(locale, DEFAULT_COLLATOR_RULES);
    }

    public CaseAndDiacriticIgnoringComparator(String collatorRules) {
        this(DEFAULT_LOCALE, collatorRules);
    }

    public CaseAndDiacriticIgnoringComparator(Locale locale, String collatorRules) {
        // The property is read on every construction. Boolean.valueOf gives true only for "true",
        // ignoring case, so any other value switches the rules off and leaves only the plain
        // locale collator.
        this(locale, collatorRules, Boolean.valueOf(System.getProperty("CaseAndDiacriticIgnoringComparator.COLLATOR_RULES_ENABLED", Boolean.TRUE.toString())));
        // Only this path stores the rules. Through the three-argument constructor alone,
        // getCollatorRules returns null, and after this path it returns the text even when the
        // property switched the rules off.
        this.collatorRules = collatorRules;
    }

    public CaseAndDiacriticIgnoringComparator(Locale locale, String collatorRules, boolean collatorRulesEnabled) {
        // An empty rule string makes createCollator skip building a RuleBasedCollator.
        super(createCollator(locale, Collator.PRIMARY, collatorRulesEnabled ? collatorRules : ""));
    }

    public String getCollatorRules() {
        return this.collatorRules;
    }

}
