/*
 * Turns the active sheet of an XLSX byte array into a list of string rows, one array per sheet
 * row. A first pass over all rows finds the smallest first and largest last used column so every
 * row array has the same width; a second pass fills those arrays using POI's DataFormatter.
 * Numeric cells whose formatted text matches a known date pattern are rewritten in the pattern
 * found under the message key "date.pattern".
 */
package de.quavatra.elect.wvp.business.exchange.boundary;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * Stellt Methoden zum Lesen von Microsoft Excel Arbeitsblätter bereit.
 */
public class ByteArrayXlsxReader extends AbstractWvpXlsxReader {

    /**
     * Tried in this order and the first pattern that parses wins, so an earlier pattern takes
     * precedence over a later one that would also match.
     */
    private static final List<String> SOURCE_DATE_PATTERNS = Arrays
	    .asList(new String[] { "dd.MM.yyyy", "dd-MM-yyyy", "M/d/yy",
		    "dd/MM/yyyy", "yyyy-MM-dd", "yyyy/dd/MM" });

    @Inject
    private transient Messages messages;

    /**
     * Liest bekannten Inhalt eines XLSX-Arbeitsblatt Byte Array als String Array.
     *
     * @param bytes
     * @return Inhalt des XLSX-Arbeitsblatt als String Array.
     * @throws IOException
     */
    public List<String[]> read(final byte[] bytes) throws IOException {
	return read(bytes, Integer.MAX_VALUE);
    }

    /**
     * Liest maxAnzahlZeilen des bekannten Inhalt eines XLSX-Arbeitsblatt Byte
     * Array als String Array.
     *
     * @param bytes
     * @param maxAnzahlZeilen
     * @return Inhalt des XLSX-Arbeitsblatt als String Array.
     * @throws IOException
     */
    public List<String[]> read(final byte[] bytes, final int maxAnzahlZeilen)
	    throws IOException {

	final List<String[]> result = new ArrayList<>();

	try (InputStream is = new ByteArrayInputStream(bytes)) {
	    final XSSFSheet sheet = getActiveSheet(is);

	    // compute maximum number of cols
	    int minFirstColNum = Integer.MAX_VALUE;
	    // Null rows and rows without cells (first cell number below zero) are skipped so they
	    // cannot pull the bounds. Example: rows spanning columns 1..3 and 2..5 give min 1 and max
	    // 5.
	    int maxLastColNum = 0;
	    for (int rowIndex = sheet
		    .getFirstRowNum(); rowIndex <= sheet.getLastRowNum(); rowIndex++) {
		final XSSFRow row = sheet.getRow(rowIndex);
		if (row == null || row.getFirstCellNum() < 0) {
		    continue;
		}
		minFirstColNum = Integer.min(minFirstColNum,
			row.getFirstCellNum());
		// getLastCellNum is one past the last cell, hence the minus one.
		maxLastColNum = Integer.max(maxLastColNum,
			row.getLastCellNum() - 1);
	    }
	    // With no usable rows, min stays Integer.MAX_VALUE and max 0, so the difference is
	    // negative and the width is clamped to 0.
	    final int anzahlSpalten = Integer.max(0,
		    maxLastColNum - minFirstColNum + 1);

	    DataFormatter dataFormatter = new DataFormatter();
	    final String targetDatePattern = messages
		    .getMessageForMessageKey("date.pattern");

	    for (int rowIndex = sheet
		    .getFirstRowNum(); rowIndex <= sheet.getLastRowNum()
			    && (rowIndex - sheet.getFirstRowNum()) <= maxAnzahlZeilen; rowIndex++) {
		final XSSFRow row = sheet.getRow(rowIndex);
		final String[] rowContent = new String[anzahlSpalten];
		// Array positions are shifted by minFirstColNum, so a sheet starting at column B still
		// fills index 0; missing rows and cells become empty strings.
		for (int colIndex = minFirstColNum; colIndex <= maxLastColNum; colIndex++) {
		    final XSSFCell cell = row == null ? null
			    : row.getCell(colIndex);
		    final int arrayIndex = colIndex - minFirstColNum;
		    if (cell == null) {
			rowContent[arrayIndex] = "";
		    } else {
			final String formattedValue = dataFormatter
				.formatCellValue(cell);
			Optional<String> parsedContent = Optional.empty();
			// Only numeric cells are tried as dates, because POI stores dates as numbers.
			if (CellType.NUMERIC.equals(cell.getCellType())) {
			    parsedContent = tryParseDate(formattedValue,
				    cell.getDateCellValue(), targetDatePattern);
			}
			rowContent[arrayIndex] = parsedContent
				.orElse(formattedValue);
		    }
		}
		result.add(rowContent);
	    }
	}

	return result;
    }

    private Optional<String> tryParseDate(final String formattedCellValue,
	    final Date dateCellValue, final String targetDatePattern) {
	Date date = null;

	for (final String sourceDatePattern : SOURCE_DATE_PATTERNS) {
	    date = parseDate(formattedCellValue, sourceDatePattern);
	    if (date != null) {
		// For this pattern the parsed result is replaced by the cell's own date value.
		if ("M/d/yy".equals(sourceDatePattern)) {
		    date = dateCellValue;
		}
		break;
	    }
	}

	if (date == null) {
	    return Optional.empty();
	}
	return Optional.of(new SimpleDateFormat(targetDatePattern).format(date));
    }

    private Date parseDate(final String formattedValue,
	    final String datePattern) {
	try {
	    return new SimpleDateFormat(datePattern).parse(formattedValue);
	} catch (final ParseException e) {
	    // A failed parse yields null so tryParseDate moves on to the next pattern.
	    return null;
	}
    }

}
