package de.quavatra.elect.wvp.business.exchange.boundary;

import com.github.miachm.sods.Range;
import com.github.miachm.sods.Sheet;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stellt Methoden zum Lesen von OpenDocument Tabellenkalkulation bereit.
 */
public class ByteArrayOdsReader extends AbstractWvpOdsReader {

    @Inject
    private transient Messages messages;

    /**
     * Liest bekannten Inhalt eines ODS-Arbeitsblatt Byte Array als String Array.
     *
     * @param bytes
     * @return Inhalt des ODS-Arbeitsblatt als String Array.
     * @throws IOException
     */
    public List<String[]> read(final byte[] bytes) throws IOException {
        // Integer.MAX_VALUE as the row limit means every row of the data range is read.
        return read(bytes, Integer.MAX_VALUE);
    }

    /**
     * Liest maxAnzahlZeilen des bekannten Inhalt eines ODS-Arbeitsblatt Byte
     * Array als String Array.
     *
     * @param bytes
     * @param maxAnzahlZeilen
     * @return Inhalt des ODS-Arbeitsblatt als String Array.
     * @throws IOException
     */
    public List<String[]> read(final byte[] bytes, final int maxAnzahlZeilen)
	    throws IOException {

	// The same pattern formats both LocalDate and LocalDateTime values, so it may hold only date
	// fields; a time field in it makes LocalDate formatting throw.
	final String targetDatePattern = messages.getMessageForMessageKey(
		"date.pattern");

	final List<String[]> result = new ArrayList<>();

	// try-with-resources closes the stream even when reading the first sheet fails.
	try (InputStream is = new ByteArrayInputStream(bytes)) {
	    final Sheet sheet = getFirstSheet(is);

	    // Every row array gets the column count of the data range, so all rows have equal length
	    // and empty cells become "".
	    final Range dataRange = sheet.getDataRange();
	    final int anzahlZeilen = dataRange.getNumRows();
	    final int anzahlSpalten = dataRange.getNumColumns();

	    // The loop stops at the smaller of the row count and maxAnzahlZeilen; a limit of zero or
	    // less yields an empty list.
	    for (int rowIndex = 0; rowIndex < anzahlZeilen
		    && rowIndex < maxAnzahlZeilen; rowIndex++) {
		final String[] rowContent = new String[anzahlSpalten];
		for (int colIndex = 0; colIndex < anzahlSpalten; colIndex++) {
		    final Range cell = dataRange.getCell(rowIndex, colIndex);
		    final Object value = cell.getValue();
		    rowContent[colIndex] = objectToString(value,
			    targetDatePattern);
		}
		result.add(rowContent);
	    }
	}
	return result;
    }

    private String objectToString(final Object value,
	    final String targetDatePattern) {
	// A null cell yields "" instead of the text "null" that String.valueOf would give.
	if (value == null) {
	    return "";
	}
	// Values that are not numbers or dates keep their String.valueOf form.
	String result = String.valueOf(value);

	if (value instanceof Number) {
	    // remove the '.0' from integer values
	    result = result.replaceAll("\\.0$", "");
	    // drop the exponent of E notation (e.g. '1.23456E7')
	    result = result.replaceAll("E.*$", "");
	    // remove the decimal point after the leading digit
	    result = result.replaceAll("^(\\d)\\.", "$1");

	} else if (value instanceof LocalDate) {
	    result = ((LocalDate) value)
		    .format(DateTimeFormatter.ofPattern(targetDatePattern));
	} else if (value instanceof LocalDateTime) {
	    result = ((LocalDateTime) value)
		    .format(DateTimeFormatter.ofPattern(targetDatePattern));
	}
	return result;
    }
}
