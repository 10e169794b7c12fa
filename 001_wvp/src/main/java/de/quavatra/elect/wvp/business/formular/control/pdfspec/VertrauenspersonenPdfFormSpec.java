/*
 * Base for forms that show Vertrauenspersonen. It selects the main person, the first
 * stellvertretende person and the first ersatz persons from the data's list via
 * WvpAnwenderDatenUtil. It also maps name and address fields for one person under a field-name
 * suffix. Every single-person getter and both field getters pass the person through ensureNotNull,
 * so they always have an object to read.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

public class VertrauenspersonenPdfFormSpec extends PdfFormSpec {

    public VertrauenspersonenPdfFormSpec(PdfFileRessource pdfFileRessource) {
        super(pdfFileRessource);
    }

    protected WvpVertrauensperson getVertrauensperson(WvpAnwenderDaten daten) {
        // The lookup may find no one; ensureNotNull then substitutes a placeholder.
        return ensureNotNull(WvpAnwenderDatenUtil.findVertrauensperson(getAlleVertrauenspersonen(daten)));
    }

    protected WvpVertrauensperson getStellvertretendeVertrauensperson(WvpAnwenderDaten daten) {
        return ensureNotNull(WvpAnwenderDatenUtil.findErsteStellvertretendeVertrauensperson(getAlleVertrauenspersonen(daten)));
    }

    protected WvpVertrauensperson getErsatzVertrauensperson(WvpAnwenderDaten daten) {
        // Only the first ersatz Vertrauensperson is used; an empty result becomes the placeholder.
        return ensureNotNull(WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(getAlleVertrauenspersonen(daten)).stream().findFirst().orElse(null));
    }

    protected WvpVertrauensperson getErsatzStellvertretendeVertrauensperson(WvpAnwenderDaten daten) {
        return ensureNotNull(WvpAnwenderDatenUtil.findErsatzStellvertretendeVertrauenspersonen(getAlleVertrauenspersonen(daten)).stream().findFirst().orElse(null));
    }

    /**
     * Unlike the single-person getters, the list is returned without ensureNotNull.
     */
    protected List<WvpVertrauensperson> getStellvertretendeVertrauenspersonen(WvpAnwenderDaten daten) {
        return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(getAlleVertrauenspersonen(daten));
    }

    /**
     * Every getter above reads through this method, so a subclass can override it to take the
     * persons from another list.
     */
    protected List<WvpVertrauensperson> getAlleVertrauenspersonen(WvpAnwenderDaten daten) {
        return daten.getVertrauenspersonen();
    }

    /**
     * Beschriftungen der Felder einer Vertrauensperson; die deutschen Formulare tragen sie selbst.
     *
     * @param fieldNamePostfix Nachsatz der Feldnamen
     * @param vertrauenspersonFunction liefert die Vertrauensperson
     */
    protected void createMappingsFuerLabels(String fieldNamePostfix,
            Function<WvpAnwenderDaten, WvpVertrauensperson> vertrauenspersonFunction) {
        // keine Beschriftungsfelder in den deutschen Formularen
    }

    /**
     * Felder einer Vertrauensperson: "name_" (Familienname, Vorname) und "anschrift_" (Straße Hausnummer, PLZ Ort)
     * mit dem Nachsatz.
     *
     * @param fieldNamePostfix Nachsatz der Feldnamen
     * @param vertrauenspersonFunction liefert die Vertrauensperson
     */
    protected void createMappingsFuerEineVertrauensperson(String fieldNamePostfix,
            Function<WvpAnwenderDaten, WvpVertrauensperson> vertrauenspersonFunction) {
        // Name field as "Familienname, Vorname", with null parts read as empty strings, so
        // "Muster" and null give "Muster, ". The person function runs on every evaluation, so it
        // sees the data passed in at fill time.
        put("name_" + fieldNamePostfix, daten -> {
            WvpPersonendaten person = ensureNotNull(vertrauenspersonFunction.apply(daten)).getPersonendatenTransient();
            // If there is no personal data at all, the field is empty rather than ", ".
            return person == null ? "" : String.join(", ", StringUtils.defaultString(person.getFamilienname()),
                    StringUtils.defaultString(person.getVorname()));
        });
        put("anschrift_" + fieldNamePostfix, daten -> {
            WvpPersonendaten person = ensureNotNull(vertrauenspersonFunction.apply(daten)).getPersonendatenTransient();
            // Uses the Erreichbarkeitsanschrift; a missing person or address gives an empty field.
            WvpAnschrift anschrift = person == null ? null : person.getErreichbarkeitsanschrift();
            // Street and house number, then postcode and town, each pair trimmed so a missing half
            // leaves no stray space. Street "Hauptstr.", number null, postcode "12345" and town
            // "Musterstadt" give "Hauptstr., 12345 Musterstadt". An address with every part null
            // still gives ", ".
            return anschrift == null ? "" : StringUtils.joinWith(", ",
                    StringUtils.joinWith(" ", StringUtils.defaultString(anschrift.getStrasse()), StringUtils.defaultString(anschrift.getHausnummer())).trim(),
                    StringUtils.joinWith(" ", StringUtils.defaultString(anschrift.getPostleitzahl()), StringUtils.defaultString(anschrift.getOrt())).trim());
        });
    }

    /**
     * The placeholder is a new VERTRAUENSPERSON-type entry with empty personal data. The
     * stellvertretende and ersatz getters use it too, whatever type they look for.
     */
    protected static WvpVertrauensperson ensureNotNull(WvpVertrauensperson vertrauensperson) {
        if (vertrauensperson == null) {
            return new WvpVertrauensperson(new WvpPersonendaten(), WvpVertrauenspersonArt.VERTRAUENSPERSON);
        }
        return vertrauensperson;
    }
}
