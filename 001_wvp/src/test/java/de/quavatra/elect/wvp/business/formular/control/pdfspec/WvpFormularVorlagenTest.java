/*
 * Checks that each German form template and the spec that fills it agree on field names. One spec
 * per template resource is built with empty data, and the set of its mapping keys must equal the
 * set of fully qualified AcroForm field names in that template PDF. A new resource without a spec
 * fails the count check. A field added or renamed on only one side fails the set comparison for
 * that file.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.WvpPdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;

import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.junit.jupiter.api.Test;

/** Jede deutsche Vorlage enthält genau die Felder, die ihre Spec füllt. */
class WvpFormularVorlagenTest {

    @Test
    void vorlagenUndSpecsHabenDieselbenFelder() throws Exception {
        WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
        WvpWahl wahl = new WvpWahl();
        // The two candidate-list specs get their row mappings from an extra call:
        // createEntityListMappings with empty data and 0 for one, putEmptyEntityListMappings for
        // the other. The comparison below needs those keys present.
        WahlvorschlagBewerberPdfSpec wahlvorschlagBewerber =
                new WahlvorschlagBewerberPdfSpec(WvpPdfFileRessource.WAHLVORSCHLAG_BEWERBER, null, null);
        wahlvorschlagBewerber.createEntityListMappings(daten, 0);
        NiederschriftBewerberPdfSpec niederschriftBewerber = new NiederschriftBewerberPdfSpec(
                WvpPdfFileRessource.NIEDERSCHRIFT_BEWERBER, null, daten.getAufstellungsversammlung());
        niederschriftBewerber.putEmptyEntityListMappings();

        List<PdfFormSpec> specs = List.of(new WahlvorschlagPdfSpec(WvpPdfFileRessource.WAHLVORSCHLAG, null, wahl),
                wahlvorschlagBewerber,
                new NiederschriftPdfSpec(WvpPdfFileRessource.NIEDERSCHRIFT, null, wahl, daten.getAufstellungsversammlung()),
                niederschriftBewerber,
                new ZustimmungserklaerungPdfSpec(WvpPdfFileRessource.ZUSTIMMUNGSERKLAERUNG, null, wahl, null),
                new WaehlbarkeitsbescheinigungPdfSpec(WvpPdfFileRessource.WAEHLBARKEITSBESCHEINIGUNG, null, wahl, null),
                new NichtvorliegenVonAusschlussgruendenPdfSpec(WvpPdfFileRessource.NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN, null,
                        wahl, null));

        // Seven specs are listed, so the resource enum must have exactly seven values.
        assertEquals(WvpPdfFileRessource.values().length, specs.size());
        for (PdfFormSpec spec : specs) {
            // TreeSets make the comparison independent of order and print sorted names on failure.
            // The failure is labelled with the template's file name.
            assertEquals(new TreeSet<>(spec.getMappings().keySet()), felder(spec.getPdfFileRessource()),
                    spec.getPdfFileRessource().getFilename());
        }
    }

    private static Set<String> felder(PdfFileRessource ressource) throws Exception {
        // Reads the template through its resource with null and false, loads it with PDFBox and
        // collects the field names sorted.
        try (InputStream in = ressource.getInputStream(null, false); PDDocument pdf = Loader.loadPDF(in.readAllBytes())) {
            return pdf.getDocumentCatalog().getAcroForm().getFields().stream().map(PDField::getFullyQualifiedName)
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }
}
