/*
 * Supplies the Dutch variant of the Vertrauensperson form fields by overriding the two hooks of
 * VertrauenspersonenPdfFormSpec that register, per field-name postfix, a label mapping and a value
 * mapping for one Vertrauensperson. Every mapping first resolves the person through the supplied
 * function and returns an empty string when it yields null, so labels and values for an absent
 * person stay blank together. Labels come from the formatter's messages under a key ending in the
 * language abbreviation. Values come from the formatter or straight from the person's contact
 * address.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;

import java.util.function.Function;

/**
 * Spezialisierung für die WVP NL
 * 
 */
public class NlVertrauenspersonenPdfFormSpec extends VertrauenspersonenPdfFormSpec {

    /**
     * Set once by the constructor and used by every registered mapping, both for the message
     * lookup of labels and for formatting names and addresses.
     */
    private AnwenderDatenFormatter formatter;

    public NlVertrauenspersonenPdfFormSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter) {
        super(pdfFileRessource);
        this.formatter = formatter;
    }

    @Override
    protected void createMappingsFuerLabels(String fieldNamePostfix,
            Function<WvpAnwenderDaten, WvpVertrauensperson> vertrauenspersonFunction) {
        // With postfix "1" this registers "label_name_1", matching the value field "name_1" below;
        // each label only gets text when the same person lookup used for the value returns a
        // person.
        put("label_name_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            // The key is built on every call from the form data, so one spec instance can fill
            // forms in different languages.
            String msgKey = "formulare.h3.label.name." + getLanguage(anwenderDaten).getLanguageAbbreviation(); //$NON-NLS-1$
            return formatter.getMessages().getMessageForMessageKey(msgKey);
        });
        put("label_initials_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            String msgKey = "formulare.h3.label.initialen." + getLanguage(anwenderDaten).getLanguageAbbreviation(); //$NON-NLS-1$
            return formatter.getMessages().getMessageForMessageKey(msgKey);
        });
        put("label_street_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            String msgKey = "formulare.h3.label.strasse." + getLanguage(anwenderDaten).getLanguageAbbreviation(); //$NON-NLS-1$
            return formatter.getMessages().getMessageForMessageKey(msgKey);
        });
        put("label_postCode_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            String msgKey = "formulare.h3.label.postleitzahl." + getLanguage(anwenderDaten).getLanguageAbbreviation(); //$NON-NLS-1$
            return formatter.getMessages().getMessageForMessageKey(msgKey);
        });
        put("label_place_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            String msgKey = "formulare.h3.label.ort." + getLanguage(anwenderDaten).getLanguageAbbreviation(); //$NON-NLS-1$
            return formatter.getMessages().getMessageForMessageKey(msgKey);
        });
    }

    @Override
    protected void createMappingsFuerEineVertrauensperson(
            String fieldNamePostfix,
            Function<WvpAnwenderDaten, WvpVertrauensperson> vertrauenspersonFunction) {
        // Values use the same postfix as the labels; name, initials and street go through the
        // formatter, while post code and place are copied unformatted from the
        // Erreichbarkeitsanschrift of the person's Personendaten.
        put("name_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            return formatter.formatVertrauenspersonTitelNamenszusatzFamilienname(vertrauensperson);
        });
        put("initials_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            // The initials field is filled with the full first names including the Rufname, as
            // returned by the formatter for the person's Personendaten.
            return formatter.formatPersonVornamenVollstaendigMitRufname(vertrauensperson.getPersonendatenTransient());
        });
        put("street_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            return formatter.formatStrasseHausnummer(vertrauensperson.getPersonendatenTransient()
                    .getErreichbarkeitsanschrift());
        });
        put("postCode_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            return vertrauensperson.getPersonendatenTransient()
                    .getErreichbarkeitsanschrift()
                    .getPostleitzahl();
        });
        put("place_" + fieldNamePostfix, anwenderDaten -> {
            WvpVertrauensperson vertrauensperson = vertrauenspersonFunction.apply(anwenderDaten);
            if (vertrauensperson == null) {
                return "";
            }
            return vertrauensperson.getPersonendatenTransient().getErreichbarkeitsanschrift().getOrt();
        });
    }

    /**
     * Falls back to NIEDERLAENDISCH when the Basisdaten carry no language, so the message key
     * always ends in a language abbreviation; expects anwenderDaten and its Basisdaten to be
     * non-null.
     */
    private WvpLanguage getLanguage(WvpAnwenderDaten anwenderDaten) {
        WvpLanguage language = anwenderDaten.getBasisdaten().getLanguage();
        if (language == null) {
            language = WvpLanguage.NIEDERLAENDISCH;
        }
        return language;
    }
}
