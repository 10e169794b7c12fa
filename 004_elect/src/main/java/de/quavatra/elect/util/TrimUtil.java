/*
 * Trims a string, then removes its leading zeros; null is returned as is.
 */
package de.quavatra.elect.util;

import java.util.regex.Pattern;

public class TrimUtil {

	/**
	 * The lookahead stops the match before the end of the string, so "000" becomes "0" and " 007 "
	 * becomes "7".
	 */
	private static final Pattern LEADING_ZEROS = Pattern.compile("^0+(?!$)");

	public static String removeLeadingZeros(final String s) {
		if (s == null) {
			return s;
		}
		return LEADING_ZEROS.matcher(s.trim()).replaceFirst("");
	}

}
