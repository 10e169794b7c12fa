/*
 * Form types that supply a PDF file name for download.
 */
package de.quavatra.elect.wvp.business.formular.entity;

public interface PdfDownloadableFormType {

    String getFilename();
}
