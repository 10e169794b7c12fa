/*
 * Reads CSV content held in a byte array, with the charset, separator and quote character taken
 * from a CsvKonfiguration, and checks it for accented letters. Each read first stores these
 * settings in instance fields and skips a BOM; then the base getCsvReader builds the parser
 * through the overridden getters, which return those fields. isUmlauteVorhanden reads a limited
 * number of rows and looks for any character of a given set in every field.
 */
package de.quavatra.elect.wvp.business.exchange.boundary;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvException;

import de.quavatra.elect.wvp.business.exchange.entity.CsvKonfiguration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Liest eine csv-Datei oder prüft sie alternativ auf Umlaute.
 */
public class ByteArrayCsvReader extends AbstractWvpCsvReader {
    /**
     * Default set of characters that isUmlauteVorhanden searches for.
     */
    private static final String UMLAUTE =
            "\u00fc\u00e4\u00f6\u00dc\u00c4\u00d6\u00df\u00c0\u00e0\u00c1\u00e1\u00c2\u00e2\u00c3\u00e3\u0100\u0101\u0102\u0103\u00c4\u00e4\u00c5\u00e5\u0104\u0105\u0106\u0107\u0108\u0109\u010a\u010b\u00c7\u00e7\u010c\u010d\u010e\u010f\u00c8\u00e8\u00c9\u00e9\u00ca\u00ea\u0112\u0113\u0116\u0117\u00cb\u00eb\u0118\u0119\u011a\u011b\u0123\u011c\u011d\u011e\u011f\u0120\u0121\u0122\u0124\u0125\u00cc\u00ec\u00cd\u00ed\u00ce\u00ee\u0128\u0129\u012a\u012b\u0130\u00cf\u00ef\u012e\u012f\u0134\u0135\u0136\u0137\u0139\u013a\u013b\u013c\u013d\u013e\u0143\u0144\u00d1\u00f1\u0145\u0146\u0147\u0148\u00d2\u00f2\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u014c\u014d\u00d6\u00f6\u0150\u0151\u0154\u0155\u0156\u0157\u0158\u0159\u015a\u015b\u015c\u015d\u015e\u015f\u0160\u0161\u0162\u0163\u0164\u0165\u00d9\u00f9\u00da\u00fa\u00db\u00fb\u0168\u0169\u016a\u016b\u016c\u016d\u00dc\u00fc\u016e\u016f\u0170\u0171\u0172\u0173\u0174\u0175\u00dd\u00fd\u0176\u0177\u0178\u00ff\u0179\u017a\u017b\u017c\u017d\u017e";
    /**
     * Filled from the CsvKonfiguration on every read and kept afterwards. A null charset or a zero
     * char makes the getters below fall back to the base defaults.
     */
    private Charset charset;
    private char separator;
    private char quoteChar;

    public List<String[]> read(byte[] fileContent, CsvKonfiguration csvKonfiguration)
            throws IOException, CsvException {
        // Parses every row into memory at once.
        return getCsvReader(fileContent, csvKonfiguration).readAll();
    }

    /**
     * Stops as soon as maxAnzahlZeilen rows are collected, so with 1000 the 1001st line is never
     * parsed. Because the size is checked after an add, a limit of 0 or below never matches and
     * all rows are read. try-with-resources closes the reader on every path.
     */
    public List<String[]> read(byte[] fileContent, CsvKonfiguration csvKonfiguration, int maxAnzahlZeilen)
            throws IOException, CsvException {
        final List<String[]> rows = new ArrayList<>();
        try (CSVReader csvReader = getCsvReader(fileContent, csvKonfiguration)) {
            String[] nextLine;
            while ((nextLine = csvReader.readNext()) != null) {
                rows.add(nextLine);
                if (rows.size() == maxAnzahlZeilen) {
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * The fields must be set before super.getCsvReader, because that method builds the parser from
     * the overridden getters.
     */
    private CSVReader getCsvReader(byte[] fileContent, CsvKonfiguration csvKonfiguration) throws IOException {
        charset = csvKonfiguration.getZeichensatz().toCharset();
        separator = csvKonfiguration.getTrennzeichen().getCharacter();
        quoteChar = csvKonfiguration.getAnfuehrungszeichen().getCharacter();

        final ByteArrayInputStream is = new ByteArrayInputStream(fileContent);
        // A new ByteArrayInputStream has its mark at position 0, so the reset inside tryReadBom
        // returns to the start when no BOM is found.
        tryReadBom(is);
        return super.getCsvReader(is);
    }

    @Override
    protected Charset getCsvCharset() {
        if (charset != null) {
            return charset;
        }
        return super.getCsvCharset();
    }

    @Override
    protected char getCsvSeparator() {
        // A char field is 0 until a configuration sets it, so 0 means "use the default".
        if (separator != 0) {
            return separator;
        }
        return super.getCsvSeparator();
    }

    @Override
    protected char getCsvQuoteChar() {
        if (quoteChar != 0) {
            return quoteChar;
        }
        return super.getCsvQuoteChar();
    }

    public boolean isUmlauteVorhanden(final byte[] fileContent, CsvKonfiguration csvKonfiguration)
            throws IOException, CsvException {
        // Checks at most the first 1000 rows against the default character set.
        return isUmlauteVorhanden(fileContent, csvKonfiguration, UMLAUTE, 1000);
    }

    public boolean isUmlauteVorhanden(final byte[] fileContent, CsvKonfiguration csvKonfiguration, final String umlaute,
            final int maxAnzahlZeilen) throws IOException, CsvException {
        final char[] chars = umlaute.toCharArray();

        // Returns true at the first field that contains any character of the set; null fields are
        // skipped, and false is returned only after every read row has been checked.
        List<String[]> zeilen = read(fileContent, csvKonfiguration, maxAnzahlZeilen);
        for (String[] zeile : zeilen) {
            for (String wert : zeile) {
                if (wert != null) {
                    for (char umlaut : chars) {
                        if (wert.indexOf(umlaut) > -1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
