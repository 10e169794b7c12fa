package de.quavatra.elect.wvp.business.formular.control;

import jakarta.annotation.Nullable;

import java.io.Serializable;

import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;

/**
 * Ermöglicht die Beeinflussung grundlegender Verhaltensweisen bei der PDF-Erzeugung.<br />
 * Erst, wenn spezielle Anforderungen für Projekte anfallen, muss diese Klasse überschrieben werden.
 */
public class DefaultPdfKonfiguration implements Serializable {

    /**
     * Ermöglicht die Verwendung einer anderen TTF-Datei, die im Klassenpfad liegen muss.
     *
     * @return Pfad der Unicode-Font-Ressource oder null, wenn die Standardschriftart verwendet wird.
     * @see #putCustomDefaultResourceForNotFlattenedForms(PDAcroForm)
     */
    @Nullable
    public String getUnicodeFontResourcePath() {
        return null;
    }

    /**
     * Ermöglicht die spezifische Konfiguration einer Ressource für nicht geflattenedte Formulare
     *
     * @param pdDocumentCatalogAcroForm Im Catalog befindet sich die entsprechende Ressource, die hier überschreibbar ist.
     */
    public void putCustomDefaultResourceForNotFlattenedForms(PDAcroForm pdDocumentCatalogAcroForm) {
        // muss hier noch nicht behandelt werden.
    }

    /**
     * @return PDF-Formulare können ausgefüllt und editierbar bleiben, wenn hier false zurückgegeben wird.
     */
    public boolean isFlattenForms() {
        // Flattening is the default, so a subclass must override this to keep form fields
        // editable.
        return true;
    }

    /**
     * Off by default. A subclass returns true to request the extra optimization pass.
     */
    public boolean isOptimizeDocuments() {
        return false;
    }

    /**
     * On by default. A subclass returns false to get documents without protection.
     */
    public boolean isEncryptPdf() {
        return true;
    }
}
