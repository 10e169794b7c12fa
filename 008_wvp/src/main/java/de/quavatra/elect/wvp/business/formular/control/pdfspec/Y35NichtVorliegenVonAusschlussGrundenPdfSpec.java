/*
 * Builds on the inherited name and address fields, prints a fixed underscore line for address,
 * nationality and place of birth, fills the date of birth from the Bewerber and registers
 * lastAddress through putEmpty.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.control.AnwenderDatenToString;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.util.Optional;

public class Y35NichtVorliegenVonAusschlussGrundenPdfSpec extends AbstractNlNameAdressPdfSpec {

    /**
     * Shared static constant that ignores its input and returns the same line for every field it
     * is registered under.
     */
    private static final AnwenderDatenToString LINE =
            input -> {
                return "______________________________________________________";
            };

    public Y35NichtVorliegenVonAusschlussGrundenPdfSpec(PdfFileRessource pdfFileRessource,
            AnwenderDatenFormatter anwenderDatenFormatter, WvpBewerber bewerber) {
        super(pdfFileRessource, anwenderDatenFormatter, bewerber);
        put("address", LINE);
        put("nationality", LINE);
        put("dateOfBirth", input -> {
            // Optional.of needs a non-null Bewerber when the form is filled; a missing
            // Personendaten or Geburtsdatum gives an empty string.
            return Optional.of(bewerber)
                    .map(WvpBewerber::getPersonendatenTransient)
                    .map(WvpPersonendaten::getGeburtsdatum)
                    .orElse("");
        });
        put("placeOfBirth", LINE);

        putEmpty("lastAddress");
    }
}
