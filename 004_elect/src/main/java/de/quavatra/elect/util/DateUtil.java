package de.quavatra.elect.util;

import jakarta.annotation.Nullable;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.time.DateUtils;

public class DateUtil {

	/**
	 * Captured once at class load, so a later TimeZone.setDefault does not change it. The
	 * Calendar-based methods below follow the current default instead.
	 */
	private static final ZoneId ZONE_ID = ZoneId.systemDefault();

	private DateUtil() {
	}

	/**
	 * Gibt den nächsten Werktag nach heute zurück. Also Montag bis
	 * Freitag.
	 * 
	 * @return das nächste Datum für Montag bis Freitag.
	 */
	public static Date getNextMoToFr() {
		return getNextMoToFr(new Date());
	}

	/**
	 * Gibt den nächsten Werktag, Montag bis Freitag, nach dem übergebenen Tag
	 * zurück. Wenn der übergebene Tag ein Mittwoch ist, wird der Donnerstag
	 * zurückgegeben.
	 * 
	 * @param value
	 *            Tag, ab dem gesucht wird; bei <code>null</code> heute
	 * @return das nächste Datum für Montag bis Freitag.
	 */
	public static Date getNextMoToFr(@Nullable Date value) {
		// A null value falls back to today in ZONE_ID. The time of day is dropped, and the result
		// is midnight.
		LocalDate localDate = asLocalDate(value);
		if (localDate == null) {
			localDate = LocalDate.now(ZONE_ID);
		}

		// Freitag -> Montag
		if (DayOfWeek.FRIDAY.equals(localDate.getDayOfWeek())) {
			localDate = localDate.plusDays(1);
		}
		// Samstag -> Montag
		if (DayOfWeek.SATURDAY.equals(localDate.getDayOfWeek())) {
			localDate = localDate.plusDays(1);
		}
		// nächster Tag
		localDate = localDate.plusDays(1);

		return asDate(localDate);
	}

	/**
	 * Returns the next {@link DayOfWeek} starting from the given date.
	 * 
	 * @param value
	 *            the date to calculate the next day starting from
	 * @param dayOfWeek
	 *            which day of the week should be returned
	 * @return the next date after the one passed has the given day of the week
	 */
	public static Date getNextDayOfWeek(@Nullable Date value, DayOfWeek dayOfWeek) {
		// The result is always strictly after the given day. A date already on dayOfWeek yields
		// the same weekday seven days later. dayOfWeek must not be null, or the loop never finds a
		// match.
		LocalDate localDate = asLocalDate(value);
		if (localDate == null) {
			localDate = LocalDate.now(ZONE_ID);
		}

		localDate = localDate.plusDays(1);
		while (!localDate.getDayOfWeek().equals(dayOfWeek)) {
			localDate = localDate.plusDays(1);
		}

		return asDate(localDate);
	}

	/**
	 * Output: Given start date=03.01.2013 and end date=07.01.2013 it returns the
	 * following List:<br>
	 * [03.01.2013,04.01.2013,05.01.2013,06.01.2013,07.01.2013]
	 * 
	 * @param startDate
	 *            erster Tag
	 * @param endDate
	 *            letzter Tag
	 * @return List mit startDate bis endDate<br>
	 *         Ergebnisliste enthält startDate und endDate!
	 */
	public static List<Date> getDatesBetween(final Date startDate, final Date endDate) {
		// The time of day of startDate is kept for every generated entry. For 03.01 10:00 to 05.01
		// 08:00 the result is 03.01 10:00, 04.01 10:00, 05.01 08:00. Equal dates give one entry;
		// start after end gives an empty list.
		final List<Date> result = new ArrayList<Date>();

		final Calendar start = Calendar.getInstance();
		start.setTime(startDate);

		final Calendar end = Calendar.getInstance();
		end.setTime(endDate);

		Date date = start.getTime();
		while (start.before(end)) {
			result.add(date);
			start.add(Calendar.DAY_OF_MONTH, 1);
			date = start.getTime();
		}

		if (!endDate.before(startDate)) {
			result.add(endDate);
		}

		return result;
	}

	/**
	 * @see DateUtils#isSameDay(Date, Date)
	 */
	public static boolean isSameDay(final Date one, final Date two) {
		// Null returns false here, where DateUtils.isSameDay would throw IllegalArgumentException.
		if (one == null || two == null) {
			return false;
		}

		if (one.equals(two)) {
			return true;
		}

		return DateUtils.isSameDay(one, two);
	}

	public static Date addDays(Date date, int amount) {
		// The input is copied and must not be null.
		return DateUtils.addDays(new Date(date.getTime()), amount);
	}

	public static Date beginnDesTages(Date date) {
		return DateUtils.truncate(new Date(date.getTime()), Calendar.DATE);
	}

	public static String getYear(@Nullable Date date) {
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			return String.valueOf(calendar.get(Calendar.YEAR));
		}
		// A null date yields an empty string, not null.
		return "";
	}

	public static LocalDate asLocalDate(@Nullable Date value) {
		if (value == null) {
			return null;
		}

		return asZonedDateTime(value).map(ZonedDateTime::toLocalDate).orElse(null);
	}

	public static LocalDateTime asLocalDateTime(@Nullable Date value) {
		if (value == null) {
			return null;
		}

		return asZonedDateTime(value).map(ZonedDateTime::toLocalDateTime).orElse(null);
	}

	private static Optional<ZonedDateTime> asZonedDateTime(@Nullable Date value) {
		if (value == null) {
			return Optional.empty();
		}

		return Optional.of(Instant.ofEpochMilli(value.getTime()).atZone(ZONE_ID));

	}

	public static Date asDate(@Nullable LocalDate value) {
		if (value == null) {
			return null;
		}

		return Date.from(value.atStartOfDay(ZONE_ID).toInstant());
	}

	public static Date asDate(@Nullable LocalDateTime value) {
		if (value == null) {
			return null;
		}

		return Date.from(value.atZone(ZONE_ID).toInstant());
	}

	public static boolean isMitternacht(final Date datum) {
		// Uses the deprecated getters, so it is evaluated in the JVM default time zone, not in
		// ZONE_ID.
		return (datum != null && datum.getHours() == 0 && datum.getMinutes() == 0 && datum.getSeconds() == 0);
	}
}
