/*
 * Base for CSV readers. It builds an OpenCSV CSVReader over an InputStream, taking charset,
 * separator and quote character from overridable getters that default to UTF-8, ';' and '"'.
 * Subclasses call tryReadBom first and getCsvReader after it, so a leading UTF-8 byte order mark
 * is not read as part of the first field.
 */
package de.quavatra.elect.wvp.business.exchange.boundary;

import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;
import com.opencsv.ICSVParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.ByteOrderMark;

/**
 * Abstrakte Superklasse für das Lesen von UTF-8 kodierten CSV-Dateien.
 */
public abstract class AbstractWvpCsvReader {
    /**
     * Uses the same mark as AbstractWvpCsvWriter, so files that writer produces are recognised
     * here.
     */
    private static final ByteOrderMark BOM_CHAR = AbstractWvpCsvWriter.BOM_CHAR;
    private static final Charset DEFAULT_CSV_CHARSET = StandardCharsets.UTF_8;
    private static final char DEFAULT_CSV_SEPARATOR = ';';
    private static final char DEFAULT_CSV_QUOTE_CHAR = '"';

    /**
     * Reads as many bytes as the BOM is long. If they differ, reset moves the stream back to its
     * mark, so the stream must support mark/reset with the mark at the start, as a fresh
     * ByteArrayInputStream does.
     */
    protected void tryReadBom(InputStream is) throws IOException {
        // BOM-Zeichen ermitteln
        final byte[] firstBytes = new byte[BOM_CHAR.length()];
        is.read(firstBytes, 0, BOM_CHAR.length());
        // Hat die Datei ein BOM-Zeichen?
        if (!Arrays.equals(firstBytes, BOM_CHAR.getBytes())) {
            // mit reset wird der Stream wieder auf den ursprünglichen 0-Wert gesetzt
            is.reset();
        }
    }

    /**
     * The getters are called while the reader is built, so subclass overrides decide the charset
     * and parser settings used here.
     */
    protected CSVReader getCsvReader(final InputStream is) {
        final CSVReaderBuilder csvReaderBuilder =
                new CSVReaderBuilder(new InputStreamReader(is, getCsvCharset())).withCSVParser(getCsvParser());
        return csvReaderBuilder.build();
    }

    protected ICSVParser getCsvParser() {
        return new CSVParserBuilder().withSeparator(getCsvSeparator()).withQuoteChar(getCsvQuoteChar()).build();
    }

    protected Charset getCsvCharset() {
        return DEFAULT_CSV_CHARSET;
    }

    protected char getCsvSeparator() {
        return DEFAULT_CSV_SEPARATOR;
    }

    protected char getCsvQuoteChar() {
        return DEFAULT_CSV_QUOTE_CHAR;
    }
}
