package de.quavatra.elect.jee.startup;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The getters are instance methods, so a subclass can override them. The null constants below mean
 * "no default".
 */
public class StartupSystemDefaults implements Serializable {
	private static final long serialVersionUID = 1L;

	public StartupSystemDefaults() {
		super();
	}

	/**
	 * No <code>null</code>!<br />
	 * Defines the expected character set on the server / jvm.
	 *
	 * @return the expected character set to use as "standard" on the server
	 */
	public Charset getExpectedServerCharset() {
		// Must never return null, unlike the locale and time zone getters.
		return StandardCharsets.UTF_8;
	}

	/**
	 * Defines whether the usage of the UTF-BOM is an error or not.<br />
	 *
	 * @return should the UTF-BOM of the expected jvm charset be used or not<br />
	 *         returns false per default
	 */
	public boolean isExpectedServerCharsetBomUsageEnabled() {
		return false;
	}

	/**
	 * Defines the default locale to use throughout the application.<br />
	 * If <code>null</code> is defined no default locale is given.
	 *
	 * @return the default locale to use per default if defined<br />
	 *         returns {@link #KEIN_DEFAULT_LOCALE} per default
	 */
	public Locale getExpectedServerLocale() {
		return KEIN_DEFAULT_LOCALE;
	}

	/**
	 * Defines the default timezone to use throughout the application.<br />
	 * If <code>null</code> is defined no default timezone is given.
	 *
	 * @return the default timezone to use per default if defined<br />
	 *         returns {@link #KEINE_DEFAULT_TIME_ZONE} per default
	 */
	public TimeZone getExpectedServerTimeZone() {
		return KEINE_DEFAULT_TIME_ZONE;
	}

	/**
	 * The GERMANY constants are not returned by any getter here; a subclass can return them
	 * instead of the null defaults.
	 */
	public static final Locale KEIN_DEFAULT_LOCALE = null;
	public static final Locale GERMANY_LOCALE = Locale.GERMANY;
	public static final TimeZone KEINE_DEFAULT_TIME_ZONE = null;
	public static final TimeZone GERMANY_TIME_ZONE = TimeZone.getTimeZone("Europe/Berlin");
}
