/*
 * Builds, from the injected address-book configuration, the lists of person form component IDs
 * that a view should render and mark as required. Each list is built twice, once for each ID
 * prefix, with the "person" entries first and the "personAufstellungsversammlung" entries after
 * them. For each field, addIfTrue tests a configuration flag and, when the flag holds, maps the
 * prefix to a component ID through PersonendatenComponentIds and appends that ID, so list order
 * follows the order of the calls. The class also supplies a state filter that accepts every entity
 * and a nationality limit of Integer.MAX_VALUE.
 */
package de.quavatra.elect.wvp.presentation.adressbuch.form;

import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchKonfiguration;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class PersonBearbeitenViewFormBuilder {

    /**
     * Each predicate in addIfTrue is invoked on this configuration, so it must be injected before
     * any list method runs.
     */
    @Inject
    private transient AdressbuchKonfiguration adressbuchKonfiguration;

    /**
     * Joins the two per-prefix results. The flags do not depend on the prefix, so if the
     * configuration enables k fields the result holds 2k IDs, and the first k use "person".
     */
    public List<String> getRenderedComponentIds() {
        List<String> renderedComponentIds = new ArrayList<>();
        renderedComponentIds.addAll(getRenderedComponentIds("person"));
        renderedComponentIds.addAll(getRenderedComponentIds("personAufstellungsversammlung"));
        return renderedComponentIds;
    }

    /**
     * Tests each optional field in a fixed order, from Anrede through EmailAdresse. For example,
     * with only Familienname and Vorname enabled and prefix "person", the result is
     * getFamiliennameId("person") followed by getVornameId("person").
     */
    protected List<String> getRenderedComponentIds(String componentIdPrefix) {
        List<String> renderedComponentIds = new ArrayList<>();
        addIfTrue(AdressbuchKonfiguration::isAnredeErfassen, PersonendatenComponentIds::getAnredeId, renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isTitelErfassen, PersonendatenComponentIds::getTitelId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isAkademischerGradErfassen, PersonendatenComponentIds::getAkademischerGradId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isNamensbestandteileErfassen, PersonendatenComponentIds::getNamensbestandteileId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isFamiliennameErfassen, PersonendatenComponentIds::getFamiliennameId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isVornameErfassen, PersonendatenComponentIds::getVornameId, renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isVornamenVollstaendigErfassen,
                  PersonendatenComponentIds::getVornamenVollstaendigId, renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isKuenstlernameErfassen, PersonendatenComponentIds::getKuenstlernameId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isGeschlechtErfassen, PersonendatenComponentIds::getGeschlechtId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isGeburtsdatumErfassen, PersonendatenComponentIds::getGeburtsdatumId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isGeburtsortErfassen, PersonendatenComponentIds::getGeburtsortId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isGeburtsnameErfassen, PersonendatenComponentIds::getGeburtsnameId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isDatumAenderungNamensfuehrungErfassen,
                  PersonendatenComponentIds::getDatumAenderungNamensfuehrungId, renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isStaatsangehoerigkeitErfassen,
                  PersonendatenComponentIds::getStaatsangehoerigkeitId, renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isPersonenkennungErfassen, PersonendatenComponentIds::getPersonenkennungId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isEhrenamtErfassen, PersonendatenComponentIds::getEhrenamtId, renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isBerufErfassen, PersonendatenComponentIds::getBerufId, renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isAnschriftErfassen, PersonendatenComponentIds::getAnschriftId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isHauptwohnsitzErfassen, PersonendatenComponentIds::getHauptwohnsitzId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isErreichbarkeitsanschriftErfassen,
                  PersonendatenComponentIds::getErreichbarkeitsanschriftId, renderedComponentIds,
                  componentIdPrefix);

        addIfTrue(AdressbuchKonfiguration::isTelefonnummerErfassen, PersonendatenComponentIds::getTelefonnummerId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isHandynummerErfassen, PersonendatenComponentIds::getHandynummerId,
                  renderedComponentIds,
                  componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isFaxnummerErfassen, PersonendatenComponentIds::getFaxnummerId,
                  renderedComponentIds,
                  componentIdPrefix);

        addIfTrue(AdressbuchKonfiguration::isEmailAdresseErfassen, PersonendatenComponentIds::getEmailAdresseId,
                  renderedComponentIds,
                  componentIdPrefix);

        return renderedComponentIds;
    }

    /**
     * Joins the two per-prefix results in the same way as getRenderedComponentIds, but only over
     * the mandatory fields.
     */
    public List<String> getRequiredComponentIds() {
        List<String> requiredComponentIds = new ArrayList<>();
        requiredComponentIds.addAll(getRequiredComponentIds("person"));
        requiredComponentIds.addAll(getRequiredComponentIds("personAufstellungsversammlung"));
        return requiredComponentIds;
    }

    /**
     * Each prefix yields at most three IDs, since Vorname and VornamenVollstaendig exclude each
     * other. Every required field is tied to the same flag that renders it, so the required IDs
     * are always a subset of the rendered ones.
     */
    protected List<String> getRequiredComponentIds(String componentIdPrefix) {
        List<String> requiredComponentIds = new ArrayList<>();
        addIfTrue(AdressbuchKonfiguration::isFamiliennameErfassen, PersonendatenComponentIds::getFamiliennameId,
                requiredComponentIds,
                componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isVornamenVollstaendigErfassen,
                PersonendatenComponentIds::getVornamenVollstaendigId, requiredComponentIds,
                componentIdPrefix);
        // Vorname and VornamenVollstaendig are never both required. With both flags true, only the
        // VornamenVollstaendig ID is added. With only isVornameErfassen true, the Vorname ID is
        // added instead.
        addIfTrue(konfiguration -> !konfiguration.isVornamenVollstaendigErfassen() && konfiguration.isVornameErfassen(),
                PersonendatenComponentIds::getVornameId, requiredComponentIds,
                componentIdPrefix);
        addIfTrue(AdressbuchKonfiguration::isAnschriftErfassen, PersonendatenComponentIds::getAnschriftId,
                requiredComponentIds,
                componentIdPrefix);
        return requiredComponentIds;
    }

    /**
     * Tests the predicate against the injected configuration and, if it holds, appends
     * componentIdFunction applied to the prefix. The list is changed in place, and nothing is
     * added when the predicate is false.
     */
    private void addIfTrue(Predicate<AdressbuchKonfiguration> konfigurationFunction,
            Function<String, String> componentIdFunction, List<String> componentIds, String componentIdPrefix) {
        if (konfigurationFunction.test(adressbuchKonfiguration)) {
            componentIds.add(componentIdFunction.apply(componentIdPrefix));
        }
    }

    /**
     * Accepts every WvpStaatEntity, so the nationality selection excludes no state.
     */
    public Predicate<WvpStaatEntity> getStaatsangehoerigkeitenFilter() {
        return wvpStaat -> true;
    }

    /**
     * Integer.MAX_VALUE leaves the number of nationalities in effect unbounded.
     */
    public Integer getMaxAnzahlStaatsangehoerigkeiten() {
        return Integer.MAX_VALUE;
    }

}
