/*
 * Joins strings with a fixed or a given separator. Every overload turns varargs into a list and
 * passes it to the list form of joinWithCustomSeparator, which drops null, empty and
 * whitespace-only entries before joining.
 */
package de.quavatra.elect.util;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class StringJoiner {

	public static final String DELIMITER = ", ";
	public static final String BLANK = " ";

	public static String joinWithComma(final String... strings) {
		return joinWithComma(Arrays.asList(strings));
	}

	public static String joinWithComma(final List<String> strings) {
		return joinWithCustomSeparator(DELIMITER, strings);
	}

	public static String joinWithBlanks(final String... strings) {
		return joinWithBlanks(Arrays.asList(strings));
	}

	public static String joinWithBlanks(final List<String> strings) {
		return joinWithCustomSeparator(BLANK, strings);
	}
	public static String joinWithCustomSeparator(final String separator, final String... strings) {
		return joinWithCustomSeparator(separator, Arrays.asList(strings));
	}
	public static String joinWithCustomSeparator(String separator, List<String> strings) {
		// Because blank entries are dropped first, no doubled separators appear: "a", " ", "b"
		// with ", " gives "a, b". An empty or all-blank list gives "", and a null list throws
		// NullPointerException.
		return strings.stream().
				filter(StringUtils::isNotBlank).
				collect(Collectors.joining(separator));
	}
}
