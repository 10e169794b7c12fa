/*
 * Registers, in its constructor, every field of the Osv11 Umzugserklaerung form as a function of
 * the WvpAnwenderDaten. The Bewerber, the formatter and the Wahl taken from the BuildContext are
 * captured at construction and reused whenever the form is filled. Wahlgebiet name and number are
 * read from the Basisdaten on each fill, with empty strings when no Wahlgebiet is set. The address
 * field prefers a Bevollmaechtigte person referenced by the Bewerber, and the election field needs
 * the formatter to be an NlAnwenderDatenFormatter.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.NlAnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.util.Objects;
import java.util.Optional;

public class Osv11UmzugserklaerungBlancoPdfSpec extends PdfFormSpec {

    public Osv11UmzugserklaerungBlancoPdfSpec(PdfFileRessource pdfFileRessource,
            BuildContext buildContext,
            AnwenderDatenFormatter anwenderDatenFormatter,
            WvpBewerber bewerber) {
        super(pdfFileRessource);

        // Captured once; the election and election date lambdas below use this reference rather
        // than asking the BuildContext again.
        WvpWahl wahl = buildContext.getWahl();

        put("placeOfEstablishment", wvpAnwenderDaten -> {
            return getWahlgebietName(wvpAnwenderDaten);
        });

        put("name", input -> {
            return anwenderDatenFormatter.formatBewerberTitelNamenszusatzFamiliennameVornamen(bewerber);
        });

        // Unlike "adress", this uses the Bewerber's Anschrift rather than the
        // Erreichbarkeitsanschrift, and yields an empty string when the Bewerber, its
        // Personendaten, the Anschrift or the Ort is missing.
        put("place", input -> {
            return Optional.ofNullable(bewerber)
                    .map(WvpBewerber::getPersonendatenTransient)
                    .map(WvpPersonendaten::getAnschrift)
                    .map(WvpAnschrift::getOrt)
                    .orElse("");
        });

        put("adress", wvpAnwenderDaten -> {
            return formatiereAnschriftDesBevollmaechtigtenOderEigene(
                    wvpAnwenderDaten, anwenderDatenFormatter, bewerber);
        });

        put("election", wvpAnwenderDaten -> {
            return getWahlMitWahlgebietName(wvpAnwenderDaten, wahl, anwenderDatenFormatter);
        });

        put("electionDate", input -> {
            return anwenderDatenFormatter.formatWahldatum(wahl);
        });

        // Repeats the "placeOfEstablishment" value under a second field name.
        put("placeOfEstablishment_declaration", wvpAnwenderDaten -> {
            return getWahlgebietName(wvpAnwenderDaten);
        });

    }

    private static String formatiereAnschriftDesBevollmaechtigtenOderEigene(
            WvpAnwenderDaten wvpAnwenderDaten,
            AnwenderDatenFormatter anwenderDatenFormatter,
            WvpBewerber bewerber) {
        if (bewerber == null) {
            return ""; //$NON-NLS-1$
        }

        // Looks up the Bevollmaechtigte by the id stored in the Bewerber's Personendaten; a null
        // result selects the Bewerber's own contact address below.
        WvpPersonendaten bevollmaechtigtePersonendaten = wvpAnwenderDaten.getPersonendatenById(
                bewerber.getPersonendatenTransient().getBevollmaechtigtePersonId());

        if (bevollmaechtigtePersonendaten != null) {
            String nachnameBevollmaechtigter =
                    anwenderDatenFormatter.formatPersonTitelNamensbestandteileFamilienname(
                            bevollmaechtigtePersonendaten);

            String vornameBevollmaechtigter =
                    bevollmaechtigtePersonendaten.getVornamenVollstaendigOderVorname();

            String anschriftBevollmaechtigter =
                    anwenderDatenFormatter.formatAnschrift(
                            bevollmaechtigtePersonendaten.getErreichbarkeitsanschrift());

            // First names and surname are joined with blanks and then combined with the formatted
            // address via joinWithComma, so the field holds name and address of the
            // Bevollmaechtigte together.
            return StringJoiner.joinWithComma(
                    StringJoiner.joinWithBlanks(
                            vornameBevollmaechtigter,
                            nachnameBevollmaechtigter),
                    anschriftBevollmaechtigter);
        } else {
            // Optional.of cannot fail here because a null Bewerber has already returned; a missing
            // Erreichbarkeitsanschrift is passed on to formatAnschrift as null.
            return anwenderDatenFormatter.formatAnschrift(
                    Optional.of(bewerber)
                            .map(WvpBewerber::getPersonendatenTransient)
                            .map(WvpPersonendaten::getErreichbarkeitsanschrift)
                            .orElse(null));
        }
    }

    /**
     * Liefert den Namen des Wahlgebiets aus den Basisdaten oder einen Leerstring.
     */
    private String getWahlgebietName(WvpAnwenderDaten wvpAnwenderDaten) {
        return Optional.ofNullable(wvpAnwenderDaten.getBasisdaten().getWahlgebiet())
                .map(WvpGebiet::getName)
                .orElse(""); 
    }
    
    /**
     * Liefert die Nummer des Wahlgebiets aus den Basisdaten oder einen Leerstring.
     */
    private String getWahlgebietNummer(WvpAnwenderDaten wvpAnwenderDaten) {
        return Optional.ofNullable(wvpAnwenderDaten.getBasisdaten().getWahlgebiet())
                .map(WvpGebiet::getNummer)
                .orElse("");         
    }

    // Wahl mit Wahlgebiet-Name
    private String getWahlMitWahlgebietName(
            WvpAnwenderDaten wvpAnwenderDaten,
            WvpWahl wahl,
            AnwenderDatenFormatter anwenderDatenFormatter) {
        if (Objects.nonNull(wahl)) {
            // The cast requires the formatter given to the constructor to be an
            // NlAnwenderDatenFormatter, otherwise filling this field throws ClassCastException;
            // the language is passed exactly as stored in the Basisdaten, with no fallback.
            return ((NlAnwenderDatenFormatter) anwenderDatenFormatter).formatWahlname(
                    NlWvpWahlart.valueOf(wahl),
                    getWahlgebietNummer(wvpAnwenderDaten),
                    getWahlgebietName(wvpAnwenderDaten),
                    wvpAnwenderDaten.getBasisdaten().getLanguage());
        }
        return ""; //$NON-NLS-1$
    }
}
