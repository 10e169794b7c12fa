package de.quavatra.elect.util;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Contains helpers for handling file and directory paths and for manipulating
 * their lexical appearance.
 */
public class FileUtil {

	private static final String DEFAULT_REPLACEMENT = "_";

	private FileUtil() {
	}

	/**
	 * replace invalid characters, ae,oe,ue,ss,space
	 * 
	 * @param value base value, e.g. REFERENZ_JAHR
	 * @return value (a-zA-Z0-9-_)
	 */
	public static String normalizeFileName(final String value) {
		return normalizeFileName(value, false);
	}

	public static String normalizeFileNamePreserveCase(final String value) {
		return normalizeFileName(value, true);
	}

	public static String normalizeFileName(final String value, boolean preserveCase) {
		// Null becomes "". Whitespace runs collapse and turn into "_" before the character filter,
		// so they survive it.
		String result = normalizeWhitespaces(value);

		if (preserveCase) {
			// Uppercase umlauts must be expanded before the NFD step, which would otherwise strip
			// them to a plain vowel.
			result = result.replace("Ä", "Ae");
			result = result.replace("Ö", "Oe");
			result = result.replace("Ü", "Ue");
		} else {
			// Lowercasing first lets the lowercase replacements below also cover Ä, Ö and Ü.
			result = result.toLowerCase();
		}

		result = result.replace("ä", "ae");
		result = result.replace("ö", "oe");
		result = result.replace("ü", "ue");
		result = result.replace("ß", "ss");
		// remove accents and other diacritics. decomposes special characters to
		// mainly ANSI characters
		result = Normalizer.normalize(result, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
		// Dots are removed too. For example, " Über  Maße.pdf" becomes "ueber_massepdf".
		result = result.replaceAll(REG_EX_CHARACTERS_INVALID, "");

		// Never returns an empty string; "_" marks input with nothing usable.
		if (StringUtils.isBlank(result)) {
			return DEFAULT_REPLACEMENT;
		}

		return result;
	}
	public static String normalizeZipEntryNameOrDefaultByIndex(final String value, final int index) {
		final String normalized = normalizeZipEntryName(value);
		// Input that normalizes to "_" gets the index instead, left-padded to three digits: 7
		// becomes "007", and 1234 stays "1234".
		return DEFAULT_REPLACEMENT.equals(normalized) ? StringUtils.leftPad(String.valueOf(index), 3, "0") : normalized;
	}
	public static String normalizeZipEntryName(final String value) {
		return normalizeZipEntryName(value, false);
	}
	public static String normalizeZipEntryNamePreserveCase(final String value) {
		return normalizeZipEntryName(value, true);
	}
	private static String normalizeZipEntryName(final String value, final boolean preserveCase) {
		String result = StringUtils.trimToEmpty(value);
		// Slashes become "_" so that path parts stay separated: "a/b" gives "a_b", not "ab".
		result = result.replaceAll("/", "_");
		result = normalizeFileName(result, preserveCase);
		return result;
	}

	/**
	 * collapse whitespaces, remove leading and trailing whitespaces and replace the remaining spaces by "_"
	 * 
	 * @param value
	 *            the value to normalize, may be null
	 * @return the normalized value, never null
	 */
	private static String normalizeWhitespaces(final String value) {
		return StringUtils.normalizeSpace(StringUtils.trimToEmpty(value)).replace(" ", DEFAULT_REPLACEMENT);
	}

	/**
	 * A safe and performant way to get a list of files within a directory.
	 * 
	 * @param dir
	 *            the directory to get the list from
	 * @param recursiv
	 *            true for activating recursive scans
	 * @return the list of files within the directory
	 * @throws IOException
	 *             if something failed
	 */
	public static List<File> listFilesInDirectoryFast(File dir, final boolean recursiv) throws IOException {
		return listFilesInDirectoryFast(dir, recursiv, Integer.MAX_VALUE);
	}

	/**
	 * A safe and performant way to get a list of files within a directory.
	 * 
	 * @param dir
	 *            the directory to get the list from
	 * @param recursiv
	 *            true for activating recursive scans
	 * @param maxFiles
	 *            the scan stops once more than this number of files has been collected, eg to run only a sample
	 *            validation
	 * @return the list of files within the directory
	 * @throws IOException
	 *             if something failed
	 */
	public static List<File> listFilesInDirectoryFast(File dir, final boolean recursiv, final int maxFiles)
			throws IOException {
		// The scan stops only after the list exceeds maxFiles, so it can hold maxFiles + 1
		// entries. With Integer.MAX_VALUE it never stops early.
		final List<File> result = new ArrayList<>(500);

		Files.walkFileTree(dir.toPath(),
				new SimpleFileVisitor<Path>() {

					@Override
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
						result.add(file.toFile());
						if (result.size() > maxFiles) {
							return FileVisitResult.TERMINATE;
						}
						return super.visitFile(file, attrs);
					}

					@Override
					public FileVisitResult preVisitDirectory(Path dirPath, BasicFileAttributes attrs)
							throws IOException {
						// The start directory itself must pass, otherwise nothing would be listed.
						// Only its subdirectories are skipped.
						if (!recursiv && !dir.equals(dirPath.toFile())) {
							return FileVisitResult.SKIP_SUBTREE;
						}
						return super.preVisitDirectory(dirPath, attrs);
					}
				});

		return result;
	}

	private static final Pattern COMPILE = Pattern.compile("\\+");
	/**
	 * Allowed characters are ASCII letters, digits, hyphen and underscore; everything else is
	 * removed.
	 */
	private static final String REG_EX_CHARACTERS_VALID = "a-zA-Z0-9\\-"
			+ Pattern.quote(DEFAULT_REPLACEMENT);
	private static final String REG_EX_CHARACTERS_INVALID = "[^" + REG_EX_CHARACTERS_VALID + "]";

	/**
	 * Encodes a filename for use within the HTTP header "Content-Disposition".
	 *
	 * @param filename
	 *            filename that has (!) been prepared
	 * @return the filename percent-encoded in UTF-8 with spaces as "%20", if blank does nothing but return input
	 */
	public static String contentDisposition(final String filename) {
		// Percentage-encoding (also known as URL encoding); URLEncoder encodes spaces as "+",
		// so these are replaced by "%20".
		if (StringUtils.isBlank(filename)) {
			return filename;
		}

		// A literal "+" in the input is encoded as "%2B" first, so only the encoded spaces are
		// turned into "%20". For example, "a b+ä" becomes "a%20b%2B%C3%A4".
		return COMPILE.matcher(URLEncoder.encode(filename, StandardCharsets.UTF_8)).replaceAll("%20");
	}
}
