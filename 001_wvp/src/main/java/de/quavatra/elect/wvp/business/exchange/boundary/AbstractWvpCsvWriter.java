/*
 * Base for CSV writers, matching AbstractWvpCsvReader. writeBom emits the UTF-8 byte order mark.
 * getCsvWriter wraps the stream in an OpenCSV writer whose charset, separator and quote character
 * come from overridable getters (UTF-8, ';', '"'). The injected Messages gives subclasses
 * localised texts for message keys and enum values.
 */
package de.quavatra.elect.wvp.business.exchange.boundary;

import com.opencsv.CSVWriterBuilder;
import com.opencsv.ICSVWriter;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.inject.Inject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.ByteOrderMark;

/**
 * Abstrakte Superklasse für das Schreiben von UTF-8 kodierten CSV-Dateien.
 */
public abstract class AbstractWvpCsvWriter {
    protected static final String CONTENT_TYPE = "application/csv";
    /**
     * Public so that AbstractWvpCsvReader checks for exactly the mark written here.
     */
    public static final ByteOrderMark BOM_CHAR = ByteOrderMark.UTF_8;
    private static final Charset DEFAULT_CSV_CHARSET = StandardCharsets.UTF_8;
    private static final char DEFAULT_CSV_SEPARATOR = ';';
    private static final char DEFAULT_CSV_QUOTE_CHAR = '"';

    @Inject
    private transient Messages messages;

    /**
     * Writes straight to the raw stream, so it has to run before any rows are written through the
     * writer from getCsvWriter; otherwise the mark would not be at the start of the file.
     */
    protected void writeBom(OutputStream os) throws IOException {
        os.write(BOM_CHAR.getBytes());
    }

    /**
     * The OutputStreamWriter buffers output, so rows reach the stream only when the returned
     * writer is flushed or closed.
     */
    protected ICSVWriter getCsvWriter(final OutputStream os) {
        final CSVWriterBuilder csvWriterBuilder = new CSVWriterBuilder(new OutputStreamWriter(os, getCsvCharset()))
                    .withSeparator(getCsvSeparator()).withQuoteChar(getCsvQuoteChar());
        return csvWriterBuilder.build();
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

    protected Messages getMessages() {
        return messages;
    }

    /**
     * Passes the key and its parameters on to Messages and returns the resolved text.
     */
    protected String getMessageForMessageKey(String msgKey, Object... params) {
        return getMessages().getMessageForMessageKey(msgKey, params);
    }

    public String lokalisiere(Enum<?> enumValue) {
        return getMessages().lokalisiere(enumValue);
    }
}
