/*
 * Maps the fields of part 3 of the H9 consent declaration to values taken from one candidate and
 * the user data. The constructor finds the candidate's person data once and registers one lambda
 * per field key; each lambda runs later with the WvpAnwenderDaten passed to it. Every lambda that
 * depends on a proxy looks the proxy up through getBevollmaechtigtePersonendaten. If a proxy is
 * found, its name and contact address fill the plain fields and their labels, and the notification
 * fields stay empty. If no proxy is found, the candidate's own contact address fills the
 * notification fields and their labels, and the proxy labels are blank.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.util.Optional;

public class H9ZustimmungserklaerungTeil3PdfSpec extends PdfFormSpec {
    public H9ZustimmungserklaerungTeil3PdfSpec(PdfFileRessource pdfFileRessource,
        AnwenderDatenFormatter anwenderDatenFormatter, WvpBewerber wvpBewerber) {
        super(pdfFileRessource);
        // This person data is captured by every lambda below, so it is read from the candidate
        // only once, at construction.
        final WvpPersonendaten personendaten =
                wvpBewerber == null ? null : wvpBewerber.getPersonendatenTransient();
        createLabelMappingsFuerBevollmaechtigtenUndAnschrift(anwenderDatenFormatter, personendaten);
        put("name",
            ad ->
            anwenderDatenFormatter.formatPersonTitelNamensbestandteileFamilienname(
                getBevollmaechtigtePersonendaten(personendaten, ad)));
        put("initials", ad ->
        anwenderDatenFormatter
            .formatPersonVornamenVollstaendigMitRufname(
                getBevollmaechtigtePersonendaten(personendaten, ad)));
        put("street", ad ->
        anwenderDatenFormatter
            .formatStrasseHausnummer(
                getBevollmaechtigtePersonErreichbarkeitsanschrift(wvpBewerber, ad)));
        // Optional turns a missing proxy address into a null field value instead of dereferencing
        // null; place uses the same pattern.
        put("postCode", ad -> Optional.ofNullable(getBevollmaechtigtePersonErreichbarkeitsanschrift(wvpBewerber, ad))
                .map(WvpAnschrift::getPostleitzahl).orElse(null));
        put("place", ad -> Optional.ofNullable(getBevollmaechtigtePersonErreichbarkeitsanschrift(wvpBewerber, ad))
                .map(WvpAnschrift::getOrt).orElse(null));

        // This field and the two after it are the reverse of the proxy fields: they are filled
        // only when no proxy resolves, and then they use the candidate's own contact address.
        put("streetNotification", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return anwenderDatenFormatter
                        .formatStrasseHausnummer(personendaten.getErreichbarkeitsanschrift());
            } else {
                return "";
            }
        });
        put("postCodeNotification", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return personendaten.getErreichbarkeitsanschrift().getPostleitzahl();
            } else {
                return "";
            }
        });
        put("placeNotification", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return personendaten.getErreichbarkeitsanschrift().getOrt();
            } else {
                return "";
            }
        });
        // The choice depends on the user's base data. If first names are to be published, the
        // formatter variant that includes the Rufname is used; otherwise the variant without it is
        // used.
        put("nameCandidate", ad -> {
            if (ad.getBasisdaten().isVornameVeroeffentlichen()) {
                return anwenderDatenFormatter
                    .formatBewerberTitelNamenszusatzFamiliennameVornamenMitRufname(wvpBewerber);
            } else {
                return anwenderDatenFormatter
                    .formatBewerberTitelNamenszusatzFamiliennameVornamen(wvpBewerber);
            }
        });
        // The candidate's place comes from the regular address, not from the contact address used
        // for the notification fields.
        put("placeCandidate", ad -> personendaten.getAnschrift().getOrt());
        put("identityNumberCandidate", ad -> personendaten.getPersonenkennung());
    }

    /**
     * Registers labels that are the opposite of each other. The five proxy labels are blank when
     * no proxy exists. The three notification labels are blank when one does. Either way, each
     * label sits next to the value group that is actually filled. A label's text comes from a
     * message key built from a prefix plus the language abbreviation, for example
     * "formulare.h3.label.ort." followed by the abbreviation of the resolved language.
     */
    private void createLabelMappingsFuerBevollmaechtigtenUndAnschrift(
        AnwenderDatenFormatter anwenderDatenFormatter,
        WvpPersonendaten personendaten) {
        put("label_name", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.name."
                    + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });
        put("label_initials", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.initialen."
                    + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });
        put("label_street", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.strasse."
                    + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });
        put("label_postCode", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.postleitzahl."
                    + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });
        put("label_place", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) == null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.ort."
                    + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });

        // The condition is inverted compared with the labels above (!= null), so these labels
        // appear only when the candidate's own address is printed.
        put("label_streetNotification", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) != null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.strasse."
                        + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });
        put("label_postCodeNotification", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) != null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.postleitzahl."
                        + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });
        put("label_placeNotification", ad -> {
            if (getBevollmaechtigtePersonendaten(personendaten, ad) != null) {
                return "";
            } else {
                String msgKey = "formulare.h3.label.ort."
                        + getLanguage(ad).getLanguageAbbreviation();
                return anwenderDatenFormatter.getMessages().getMessageForMessageKey(msgKey);
            }
        });
    }

    /**
     * The proxy is whatever person the user data holds under the candidate's
     * bevollmaechtigtePersonId. A null result from here is what every field in this spec treats as
     * "no proxy".
     */
    private WvpPersonendaten getBevollmaechtigtePersonendaten(WvpPersonendaten personendaten,
        WvpAnwenderDaten wvpAnwenderDaten) {
        // If the candidate has no person data, no lookup is attempted and the caller sees the
        // no-proxy case.
        if (personendaten == null) {
            return null;
        }
        return wvpAnwenderDaten.getPersonendatenById(personendaten.getBevollmaechtigtePersonId());
    }

    /**
     * Reads the person data again from the bewerber passed in, rather than from the value captured
     * in the constructor. It returns null when no proxy resolves, so callers must handle a missing
     * address.
     */
    private WvpAnschrift getBevollmaechtigtePersonErreichbarkeitsanschrift(
        WvpBewerber wvpBewerber, WvpAnwenderDaten wvpAnwenderDaten) {
        final WvpPersonendaten bevollmaechtigtePerson =
                getBevollmaechtigtePersonendaten(wvpBewerber.getPersonendatenTransient(), wvpAnwenderDaten);
        if (bevollmaechtigtePerson != null) {
            return bevollmaechtigtePerson.getErreichbarkeitsanschrift();
        } else {
            return null;
        }
    }

    /**
     * Falls back to NIEDERLAENDISCH when the base data sets no language, so building a message key
     * always has an abbreviation to append.
     */
    private WvpLanguage getLanguage(WvpAnwenderDaten anwenderDaten) {
        WvpLanguage language = anwenderDaten.getBasisdaten().getLanguage();
        if (language == null) {
            language = WvpLanguage.NIEDERLAENDISCH;
        }
        return language;
    }
}
