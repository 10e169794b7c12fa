/*
 * Base for ODS readers: it parses the whole stream into a SpreadSheet and returns the sheet at
 * index 0, whichever sheet was active in the file.
 */
package de.quavatra.elect.wvp.business.exchange.boundary;

import com.github.miachm.sods.Sheet;
import com.github.miachm.sods.SpreadSheet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstrakte Superklasse für das Lesen von ODS-Dateien.
 */
public abstract class AbstractWvpOdsReader {
    protected SpreadSheet getSpreadSheet(final InputStream is) throws IOException {
        return new SpreadSheet(is);
    }

    protected Sheet getFirstSheet(InputStream is) throws IOException {
        SpreadSheet spreadSheet = getSpreadSheet(is);
        return spreadSheet.getSheet(0);
    }
}
