package de.quavatra.elect.wvp.business.formular.control;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSmartCopy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

/**
 * Ermöglicht durch Verwendung der Library PDFBox das Kombinieren verschiedener PDF-Ausgaben zu einem
 * gemeinsamen Dokument.
 */
public class PdfBuilder {

    /**
     * Accumulator for complete document
     */
    private final PDFMergerUtility pdfMergerUtility;
    /**
     * pdfAdded becomes true on the first addPdf and never goes back. pdfDarfLeerSein is only
     * stored here for callers to read.
     */
    private boolean pdfAdded;
    private boolean pdfDarfLeerSein;

    public PdfBuilder() {
        pdfMergerUtility = new PDFMergerUtility();
        pdfAdded = false;
        pdfDarfLeerSein = false;

        // mergeDocuments sets the same mode again, so both places must be changed together.
        pdfMergerUtility.setDocumentMergeMode(PDFMergerUtility.DocumentMergeMode.OPTIMIZE_RESOURCES_MODE);

        // AcroForms werden im Legacy-Modus zusammengeführt.
        pdfMergerUtility.setAcroFormMergeMode(PDFMergerUtility.AcroFormMergeMode.PDFBOX_LEGACY_MODE);
    }

    /**
     * Gibt an, ob mindestens ein PDF hinzugefügt wurde.
     */
    public boolean isPdfAdded() {
        return pdfAdded;
    }


    public boolean isPdfDarfLeerSein() {
        return pdfDarfLeerSein;
    }

    public void setPdfDarfLeerSein(boolean pdfDarfLeerSein) {
        this.pdfDarfLeerSein = pdfDarfLeerSein;
    }

    /**
     * Quellen werden hinzugefügt, daher kann an dieser Stelle nur ein Byte-Array transportiert werden.
     *
     * @param generateOutPut muss einen Wert zum Hinzufügen enthalten
     */
    public void addPdf(byte[] generateOutPut) {
        // Sources are merged in the order they were added.
        pdfMergerUtility.addSource(new RandomAccessReadBuffer(generateOutPut));
        pdfAdded = true;
    }

    /**
     * Fügt alle hinzugefügten Dokumente zusammen, optimiert und verschlüsselt das Ergebnis optional.
     */
    public byte[] mergeDocuments(boolean encrypt, boolean optimizeDocument) throws IOException, DocumentException {
        byte[] pdfBytes;
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            pdfMergerUtility.setDestinationStream(outputStream);
            pdfMergerUtility.setDocumentMergeMode(PDFMergerUtility.DocumentMergeMode.OPTIMIZE_RESOURCES_MODE);
            pdfMergerUtility.mergeDocuments(null);

            // Optimization rebuilds the document from its pages, so encryption has to run
            // afterwards. Otherwise the rebuilt file would lose the protection.
            if (optimizeDocument) {
                pdfBytes = optimizeDocument(outputStream);
            } else {
                pdfBytes = outputStream.toByteArray();
            }
        }

        if (encrypt) {
            pdfBytes = new PdfEncrypter().encryptPdf(pdfBytes);
        }
        return pdfBytes;
    }


    /**
     * Copies every page into a new document with PdfSmartCopy, which reuses identical content, and
     * compresses fully. Only page content is imported, so annotations and form fields of the
     * merged file are not carried over.
     */
    private byte[] optimizeDocument(ByteArrayOutputStream outputStream) throws IOException, DocumentException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            PdfReader reader = new PdfReader(outputStream.toByteArray());

            Document document = new Document();
            PdfSmartCopy smart = new PdfSmartCopy(document, bos);
            smart.setFullCompression();
            document.open();
            // PDF page numbers start at 1.
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                smart.addPage(smart.getImportedPage(reader, i));
            }
            document.addProducer("");
            // Closing the document finishes the output, and bos is only read afterwards.
            document.close();
            smart.close();
            return bos.toByteArray();
        }
    }
}
