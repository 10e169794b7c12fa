/*
 * Strips the producer entry from a PDFBox document's information and serializes the whole document
 * into an in-memory byte array.
 */
package de.quavatra.elect.wvp.business.formular.control;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;

public class PdfToBytesConverter {

	public byte[] convertPdfToBytes(PDDocument pdf) throws IOException {
		try (final ByteArrayOutputStream os = new ByteArrayOutputStream();) {
			// Producer-Eintrag aus den Dokumentinformationen entfernen
			PDDocumentInformation information = pdf.getDocumentInformation();
			// This changes the caller's document object itself, not a copy, and the document is
			// left open here.
			information.setProducer(null);
			pdf.save(os);
			return os.toByteArray();
		}
	}
}
