package de.quavatra.elect.jee.entity;

import de.quavatra.elect.jee.entity.tk.EntityTK;
import de.quavatra.elect.util.CaseAndDiacriticIgnoringNormalizer;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for comparing, normalizing and shortening entity values.
 */
public class EntityUtil {


    /**
     * vergleicht Objekte.
     * Wenn beide eine Relation auf NULL besitzen, so sind diese gleich
     *
     * @param one     eines der zu vergletichenen Objekte
     * @param another eines der zu vergletichenen Objekte
     * @return TRUE, falls beide Objekte gleich sind
     */
    public static boolean compareObjects(String one, String another) {
        // Both sides are trimmed first and blank becomes null, so "  " equals null and " a "
        // equals "a".
        return compareObjects((Object) StringUtils.trimToNull(one), (Object) StringUtils.trimToNull(another));

    }

    /**
     * vergleicht Objekte.
     * Wenn beide eine Relation auf NULL besitzen, so sind diese gleich
     *
     * @param one     eines der zu vergletichenen Objekte
     * @param another eines der zu vergletichenen Objekte
     * @return TRUE, falls beide Objekte gleich sind
     */
    public static boolean compareObjects(Object one, Object another) {
        // Two nulls are equal. Null against non-null is not.
        if ((one == null && another == null) || one != null && one.equals(another)) {
            return true;
        }
        return false;
    }

    public static boolean compareObjectsTestString(Object one, Object another) {
        // Trimming applies only when both are strings. A string against a non-string falls through
        // to plain equals.
        if (one != null && another != null && one instanceof String && another instanceof String) {
            return compareObjects((String) one, (String) another);
        }
        return compareObjects(one, another);
    }


    public static <E extends Entity<?, ?>> Map<EntityTK, E> mappeNachKonkretestemTk(Collection<E> entities) {
        // Entities sharing a type key overwrite each other, and the last one in iteration order
        // wins.
        Map<EntityTK, E> result = new HashMap<>(entities.size() * 2);
        for (E entity : entities) {
            result.put(entity.getTk(), entity);
        }
        return result;
    }


    /**
     * Normalisiert das Date, indem es auf den Tag abgeschnitten wird (Uhrzeit wird zu {@code 0} gesetzt)
     *
     * @param date das Datum
     * @return das normalisierte Datum {@code date}
     */
    public static Date normalizeDate(Date date) {
        if (date == null) {
            return null;
        }
        // Uses the default time zone. For example, 14:35 on some day becomes 00:00 of that same
        // day.
        return DateUtils.truncate(date, Calendar.DATE);
    }

    public static Date normalizeDateTime(Date dateTime) {
        if (dateTime == null) {
            return null;
        }
        // Returns a new plain Date with the same millisecond time. Later changes to the argument
        // do not reach the result.
        return new Date(dateTime.getTime());
    }


    /**
     * Castet eine Entity in eine andere Entity.
     *
     * @param entity konkrete Entity
     * @param clazz  Zielklasse
     * @return die gecastete Entity
     */
    public static <E> E castTo(Entity<?, ?> entity, Class<E> clazz) {
        return entity.castTo(clazz).getEntity();
    }


    /**
     * Blank input gives null rather than an empty string.
     */
    public static String trimToNullOrMaxLength(String value, int maxLength, Long id, Class clazz) {
        return trimToMaxLength(StringUtils.trimToNull(value), maxLength, id, clazz);
    }

    /**
     * maxLength limits both the char count and the UTF-8 byte count. Null stays null.
     */
    public static String trimToMaxLength(String value, int maxLength, Long id, Class clazz) {
        if (Objects.nonNull(value)) {
            StringBuilder result = trimToMaxLength(new StringBuilder(value), maxLength);

            int utf8CharacterMaxBytesCount = 4;
            int maxBytesCount = maxLength;
            // A UTF-8 char needs at most 4 bytes, so short strings cannot exceed the limit. For
            // example, with maxLength 100, up to 25 chars skip the byte count.
            if (result.length() > maxBytesCount / utf8CharacterMaxBytesCount) {
                int bytesCount = result.toString().getBytes(StandardCharsets.UTF_8).length;
                if (bytesCount > maxBytesCount) {
                    LoggerFactory.getLogger(clazz).warn("Entferne Zeichen vom Ende einer Zeichenkette, da nicht alle Bytes gespeichert werden können [entity = "
                            + clazz.getSimpleName() + ", id = " + id + ", bytes = " + bytesCount + ", max bytes = " + maxBytesCount
                            + ", text (gekürzt) = " + StringUtils.abbreviate(value, 256) + "]");
                    // Drops one char per round until the bytes fit. The helper removes a dangling
                    // high surrogate, so no half pair remains.
                    while (result.toString().getBytes(StandardCharsets.UTF_8).length > maxBytesCount) {
                        result = trimToMaxLength(result, result.length() - 1);
                    }
                }
            }

            return result.toString();
        } else {
            return null;
        }
    }

    /**
     * Changes and returns the same builder. It cuts to maxLength chars and drops a trailing high
     * surrogate. An empty builder stays unchanged.
     */
    private static StringBuilder trimToMaxLength(StringBuilder value, int maxLength) {

        if (value.length() > 0) {
            value.setLength(Math.min(value.length(), maxLength));

            if (Character.isHighSurrogate(value.charAt(value.length() - 1))) {
                value.setLength(value.length() - 1);
            }
        }
        return value;
    }

    public static String normalizeCaseAndDiacritics(String value) {
        return CaseAndDiacriticIgnoringNormalizer.DEFAULT_INSTANCE.getStringNormalized(value);
    }
}
