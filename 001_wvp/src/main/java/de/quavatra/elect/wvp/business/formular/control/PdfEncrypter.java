/*
 * Turns a PDF byte array into a permission-restricted, encrypted copy: it loads the document with
 * PDFBox, attaches a StandardProtectionPolicy and serializes the result with PdfToBytesConverter.
 * No state is kept between calls, and every call generates a new owner password.
 */
package de.quavatra.elect.wvp.business.formular.control;

import java.io.IOException;
import java.security.SecureRandom;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public class PdfEncrypter {

    public static final String KEIN_LESESCHUTZ_PASSWORD = "";
    private static final int PASSWORD_LENGTH = 20;

    /**
     * The input must be a loadable PDF, otherwise Loader.loadPDF throws IOException. The buffer
     * and the document are closed when the try block ends, so conversion to bytes has to happen
     * inside it.
     */
    public byte[] encryptPdf(byte[] inputArray) throws IOException {
        try (RandomAccessReadBuffer randomAccessReadBuffer = new RandomAccessReadBuffer(inputArray);
            PDDocument pdDocument = Loader.loadPDF(randomAccessReadBuffer)) {
            final AccessPermission ap = new AccessPermission();

            ap.setCanPrint(true);

            // Drucken und Extrahieren erlaubt, Änderungen nicht
            ap.setCanAssembleDocument(false);
            ap.setCanExtractContent(true);
            ap.setCanExtractForAccessibility(true);
            ap.setCanFillInForm(false);
            ap.setCanModify(false);
            ap.setCanModifyAnnotations(false);
            // Locks the permission object, so later setter calls no longer change it.
            ap.setReadOnly();

            // Owner password (to open the file with all permissions) is random and
            // discarded on purpose.
            StandardProtectionPolicy spp = new StandardProtectionPolicy(getSchreibschutzPassword(), KEIN_LESESCHUTZ_PASSWORD, ap);
            spp.setEncryptionKeyLength(256); // highest key length
            spp.setPreferAES(true); // highest encryption

            pdDocument.protect(spp);
            // protect only registers the policy. The encryption itself is applied when the
            // document is written out here.
            return new PdfToBytesConverter().convertPdfToBytes(pdDocument);
        }
    }

    private String getSchreibschutzPassword() {
        // Builds 20 characters of letters and digits from a SecureRandom. Start and end of 0 set
        // no explicit character range.
        return RandomStringUtils.random(PASSWORD_LENGTH, 0, 0, true, true, null, new SecureRandom());
    }
}
