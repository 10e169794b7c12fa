/*
 * Base for xlsx readers: it loads the whole stream into an Apache POI XSSFWorkbook and returns the
 * sheet that was active when the file was saved, which need not be the first one.
 */
package de.quavatra.elect.wvp.business.exchange.boundary;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Abstrakte Superklasse für das Lesen von Excel (xlsx)-Dateien.
 */
public abstract class AbstractWvpXlsxReader {
    protected XSSFWorkbook getWorkbook(final InputStream is) throws IOException {
        return new XSSFWorkbook(is);
    }

    protected XSSFSheet getActiveSheet(InputStream is) throws IOException {
        XSSFWorkbook workbook = getWorkbook(is);
        return workbook.getSheetAt(workbook.getActiveSheetIndex());
    }
}
