/*
 * Turns strings into a case- and accent-free form, mainly for matching and indexing. Collation
 * rule strings of the form "& base , alias" are parsed into ordered pairs of a literal pattern and
 * its replacement, the same rule text the comparator uses. normalizeDiacritics decomposes the
 * text, strips marks and maps aliases to their base letters. getStringNormalized adds further
 * alias and dash replacements and then upper-cases. normalizeDiacriticsNotInCharset strips accents
 * only from the characters a target charset cannot hold.
 */
package de.quavatra.elect.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CaseAndDiacriticIgnoringNormalizer {

    public static final CaseAndDiacriticIgnoringNormalizer DEFAULT_INSTANCE = new CaseAndDiacriticIgnoringNormalizer();

    private static final String COLLATOR_RULES_UMLAUTE_DIN_5007_VAR_1 = "& A , \u00c4& A , A\u0308& a , \u00e4& a , a\u0308& O , \u00d6& O , O\u0308& o , \u00f6& o , o\u0308& U , \u00dc& U , U\u0308& u , \u00fc& u , u\u0308";
    private static final String COLLATOR_RULES_UMLAUTE_DIN_5007_VAR_2 = "& Ae , \u00c4& Ae , A\u0308& ae , \u00e4& ae , a\u0308& Oe , \u00d6& Oe , O\u0308& oe , \u00f6& oe , o\u0308& Ue , \u00dc& Ue , U\u0308& ue , \u00fc& ue , u\u0308";
    private static final String COLLATOR_RULES_SHARP_S = "& ss , \u00df& ss , \u1e9e";
    private static final String COLLATOR_RULES_AE = "& AE , \u00c6& ae , \u00e6";
    private static final String COLLATOR_RULES_OE = "& OE , \u0152& oe , \u0153";
    private static final String COLLATOR_RULES_THORN = "& TH , \u00de& th , \u00fe";
    private static final String COLLATOR_RULES_DIACRITIC_REPLACEMENTS = "& A , \u01de& a , \u01df& D , \u00d0& d , \u00f0& D , \u0110& d , \u0111& E , \u018f& e , \u0259& G , \u01e4& g , \u01e5& H , \u0126& h , \u0127& i , \u0131& k , \u0138& L , \u013f& l , \u0140& L , \u0141& l , \u0142& n , \u0149& N , \u014a& n , \u014b& O , \u00d8& o , \u00f8& O , \u022a& o , \u022b& T , \u0166& t , \u0167& Y , \u01b7& y , \u0292";
    public static final String COLLATOR_RULES_DEFAULT = "& AE , \u00c6& ae , \u00e6& OE , \u0152& oe , \u0153& TH , \u00de& th , \u00fe& ss , \u00df& ss , \u1e9e"
            + "& A , \u01de& a , \u01df& D , \u00d0& d , \u00f0& D , \u0110& d , \u0111& E , \u018f& e , \u0259& G , \u01e4& g , \u01e5& H , \u0126& h , \u0127& i , \u0131& k , \u0138& L , \u013f& l , \u0140& L , \u0141& l , \u0142& n , \u0149& N , \u014a& n , \u014b& O , \u00d8& o , \u00f8& O , \u022a& o , \u022b& T , \u0166& t , \u0167& Y , \u01b7& y , \u0292";
    /**
     * The VAR_1 and VAR_2 rules and replacement lists share the default rules and differ only in
     * their final alias group.
     */
    public static final String COLLATOR_RULES_DIN_5007_VAR_1 = COLLATOR_RULES_DEFAULT + COLLATOR_RULES_UMLAUTE_DIN_5007_VAR_1;
    public static final Collection<Map.Entry<Pattern, String>> COLLATOR_REPLACEMENTS_DIN_5007_VAR_1 = extractCollatorRulesReplacementPerAlias(COLLATOR_RULES_DIN_5007_VAR_1);
    public static final String COLLATOR_RULES_DIN_5007_VAR_2 = COLLATOR_RULES_DEFAULT + COLLATOR_RULES_UMLAUTE_DIN_5007_VAR_2;
    public static final Collection<Map.Entry<Pattern, String>> COLLATOR_REPLACEMENTS_DIN_5007_VAR_2 = extractCollatorRulesReplacementPerAlias(COLLATOR_RULES_DIN_5007_VAR_2);
    private static final Collection<Map.Entry<Pattern, String>> COLLATOR_DIACRITIC_REPLACEMENTS = extractCollatorRulesReplacementPerAlias(COLLATOR_RULES_DIACRITIC_REPLACEMENTS);
    /**
     * Filled in the static block below. The order matters because replacements are applied one
     * after another in list order.
     */
    private static final Collection<Map.Entry<Pattern, String>> NORMALIZER_REPLACEMENTS = new ArrayList<>();

    static {
        NORMALIZER_REPLACEMENTS.addAll(extractCollatorRulesReplacementPerAlias(
                COLLATOR_RULES_AE,
                COLLATOR_RULES_OE,
                COLLATOR_RULES_THORN,
                COLLATOR_RULES_SHARP_S));
        // Hyphen and dash characters become spaces. For example, getStringNormalized("Jean-Luc")
        // gives "JEAN LUC".
        NORMALIZER_REPLACEMENTS.add(new AbstractMap.SimpleEntry<>(Pattern.compile("-", Pattern.LITERAL), Matcher.quoteReplacement(" ")));
        NORMALIZER_REPLACEMENTS.add(new AbstractMap.SimpleEntry<>(Pattern.compile("\u2010", Pattern.LITERAL), Matcher.quoteReplacement(" ")));
        NORMALIZER_REPLACEMENTS.add(new AbstractMap.SimpleEntry<>(Pattern.compile("\u2011", Pattern.LITERAL), Matcher.quoteReplacement(" ")));
        NORMALIZER_REPLACEMENTS.add(new AbstractMap.SimpleEntry<>(Pattern.compile("\u2012", Pattern.LITERAL), Matcher.quoteReplacement(" ")));
        NORMALIZER_REPLACEMENTS.add(new AbstractMap.SimpleEntry<>(Pattern.compile("\u2013", Pattern.LITERAL), Matcher.quoteReplacement(" ")));
        NORMALIZER_REPLACEMENTS.add(new AbstractMap.SimpleEntry<>(Pattern.compile("\u2014", Pattern.LITERAL), Matcher.quoteReplacement(" ")));
        NORMALIZER_REPLACEMENTS.add(new AbstractMap.SimpleEntry<>(Pattern.compile("\u2015", Pattern.LITERAL), Matcher.quoteReplacement(" ")));
    }

    /**
     * Removes combining marks, modifier letters and modifier symbols. After NFD decomposition this
     * strips accents, so "é" becomes "e".
     */
    public final static Pattern COMPILE = Pattern.compile("[\\p{InCombiningDiacriticalMarks}\\p{IsLm}\\p{IsSk}]+");

    private static final ConcurrentHashMap<String, String> CACHE;

    private CaseAndDiacriticIgnoringNormalizer() {
        super();
    }

    /**
     * With an empty default, an out-of-range index yields "", which getStringNormalized returns
     * unchanged because it is blank.
     */
    public String getCharAtNormalized(String value, int indexZeroBased) {
        return this.getCharAtNormalizedOrDefault(value, indexZeroBased, "");
    }

    public String getCharAtNormalizedOrDefault(String value, int indexZeroBased, String defaultValue) {
        return this.getStringNormalized(this.getCharAtOrDefault(value, indexZeroBased, defaultValue));
    }

    public String getStringNormalized(String value) {
        return this.getStringNormalized(value, NORMALIZER_REPLACEMENTS);
    }

    /**
     * Null, empty and whitespace-only values come back as they are. Otherwise accents are removed
     * first, then each replacement runs over the previous result, and the final upper-casing uses
     * the default locale.
     */
    public String getStringNormalized(String value, Collection<Map.Entry<Pattern, String>> replacementPerAlias) {
        if (StringUtils.isNotBlank(value)) {
            String result = this.normalizeDiacritics(value);
            for (Map.Entry<Pattern, String> entry : replacementPerAlias) {
                result = entry.getKey().matcher(result).replaceAll(entry.getValue());
            }
            return result.toUpperCase();
        } else {
            return value;
        }
    }

    public String normalizeDiacritics(String value) {
        if (StringUtils.isNotBlank(value)) {
            String result = value;
            // NFD splits accented letters into a base letter plus combining marks so that COMPILE
            // can drop the marks. The alias table then maps the listed letters to their base
            // forms.
            result = Normalizer.normalize(result, Normalizer.Form.NFD);
            result = COMPILE.matcher(result).replaceAll("");
            for (Map.Entry<Pattern, String> entry : COLLATOR_DIACRITIC_REPLACEMENTS) {
                result = entry.getKey().matcher(result).replaceAll(entry.getValue());
            }
            return result;
        } else {
            return value;
        }
    }

    /**
     * Assumes the value's characters came from UTF-8.
     */
    public String normalizeDiacriticsNotInCharset(String value, Charset targetEncoding) {
        return this.normalizeDiacriticsNotInCharset(value, StandardCharsets.UTF_8, targetEncoding);
    }

    public String normalizeDiacriticsNotInCharset(
            String value,
            Charset sourceEncoding,
            Charset targetEncoding) {
        if (StringUtils.isNotBlank(value)) {
            String valueSourceEncoded = value;
            // Characters the target charset cannot encode come back as that charset's replacement,
            // so any difference means something was unrepresentable.
            String valueTargetEncoded = this.getStringEncoded(valueSourceEncoded, targetEncoding);
            if (!valueSourceEncoded.equals(valueTargetEncoded)) {
                // assert: value is moved to map (or replaced with unknown-replacement) to
                // targetEncoding
                String targetEncodingReplacement = this.getStringEncoded(targetEncoding.newDecoder().replacement(), targetEncoding);
                if (valueTargetEncoded.contains(targetEncodingReplacement)) {
                    int valueSourceEncodedCodePointCount = valueSourceEncoded.codePointCount(0, valueSourceEncoded.length());
                    int valueTargetEncodedCodePointCount = valueTargetEncoded.codePointCount(0, valueTargetEncoded.length());
                    // Positions can only be paired when the round trip kept the code point count.
                    // Otherwise the value is returned untouched.
                    if (valueSourceEncodedCodePointCount == valueTargetEncodedCodePointCount) {
                        StringBuilder resultSourceEncoded = new StringBuilder();
                        // Walks by code point position. Example: "Café" to US-ASCII round-trips to
                        // "Caf?", both have 4 code points, position 3 holds the marker, and
                        // normalizeDiacritics("é") gives "e", so the result is "Cafe".
                        for (char i = 0; i < valueTargetEncodedCodePointCount; i++) {
                            String characterTargetEncoded = this.getCharAt(valueTargetEncoded, i);
                            if (targetEncodingReplacement.equals(characterTargetEncoded)) {
                                // Only the characters that could not be encoded lose their
                                // accents. Every other character keeps its round-tripped form.
                                resultSourceEncoded.append(this.normalizeDiacritics(this.getCharAt(valueSourceEncoded, i)));
                            } else {
                                resultSourceEncoded.append(this.getStringEncoded(characterTargetEncoded, sourceEncoding));
                            }
                        }
                        return resultSourceEncoded.toString();
                    } else {
                        // assert: the encoded value has a different number of characters
                        return value;
                    }
                } else {
                    // assert: encoding did not substitute any unrepresentable characters
                    // (by the replacement character)
                    return value;
                }
            } else {
                // assert: value had no diacritics to replace
                return value;
            }
        } else {
            return value;
        }
    }

    private String getCharAt(String value, int indexZeroBased) {
        return this.getCharAtOrDefault(value, indexZeroBased, "");
    }

    private String getCharAtOrDefault(String value, int indexZeroBased, String defaultValue) {
        // The index counts code points, not chars, so a surrogate pair is returned whole as a
        // two-char String. A null value or a negative or too-large index yields the default.
        if (Objects.nonNull(value) && indexZeroBased >= 0 && indexZeroBased < value.codePointCount(0, value.length())) {
            return new String(Character.toChars(value.codePointAt(value.offsetByCodePoints(0, indexZeroBased))));
        } else {
            return defaultValue;
        }
    }

    private String getStringEncoded(String value, Charset to) {
        // String.getBytes(Charset) swaps unmappable characters for the charset's replacement bytes
        // instead of throwing, and decoding back makes that substitution visible.
        return new String(value.getBytes(to), to);
    }

    /**
     * Each rule segment must contain a comma, or indexing [1] throws. Example: "& ss , X" maps the
     * literal X to "ss". Pattern.LITERAL and quoteReplacement keep regex and replacement
     * metacharacters literal, and the list keeps rule order.
     */
    private static Collection<Map.Entry<Pattern, String>> extractCollatorRulesReplacementPerAlias(String... values) {
        // each rule "& replacement , alias" becomes a literal pattern for the alias mapped to the replacement
        return Arrays.stream(values)
                .flatMap(
                        collatorRules -> Arrays.stream(StringUtils.splitByWholeSeparator(collatorRules, "&")))
                .map(
                        collatorRule -> StringUtils.splitByWholeSeparator(collatorRule, ","))
                .map(
                        replacementAndAlias -> new AbstractMap.SimpleEntry<>(
                        Pattern.compile(StringUtils.trimToEmpty(replacementAndAlias[1]), Pattern.LITERAL),
                        Matcher.quoteReplacement(StringUtils.trimToEmpty(replacementAndAlias[0]))))
                .collect(Collectors.toList());
    }

    static {
        CACHE = new ConcurrentHashMap<>();
    }

}
