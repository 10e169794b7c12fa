/*
 * Checks the basic data of an entry and returns a list of warnings, filled by a fixed sequence of
 * checks that all append to the same list. Several checks are hooks: protected flags that return
 * false or methods with empty bodies. In this class, only the Wahlgebiet check, the
 * political-group checks and the name check can produce warnings; subclasses switch on the rest by
 * overriding the hooks. Election data is read through the injected WahlDAO, via getWahl and
 * getWahlDAO.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Subclasses adapt it mainly by overriding the protected isValidate… flags and the empty validate…
 * methods rather than validate itself.
 */
public class BasisdatenValidator extends AbstractValidator implements WvpEntityValidator<WvpBasisdaten>, Serializable {

    public static final WvpWarnungKontext WARNUNG_KONTEXT = new WvpWarnungKontext(WvpWarnungKontextArt.BASISDATEN);

    @Inject
    transient private WahlDAO wahlDAO;

    @Override
    public List<WvpWarnung> validate(final WvpBasisdaten entity, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        // A missing Wahlgebiet is only reported when the election offers an area choice; otherwise
        // the field is not inspected.
        if (isWahlMitWahlgebietAuswahl()) {
            addWarnungIfNull(entity.getWahlgebiet(), WvpWarnungDetail.WAHLGEBIET_FEHLT, warnungKontext, warnungen);
        }
        // The order of these calls fixes the order of warnings in the result; each check adds to
        // the list and none of them stops the others.
        validateWahlvorschlagstraegerArt(entity, warnungKontext, warnungen);
        validatePolitischeGruppen(entity, anwenderDaten, warnungKontext, warnungen);
        validateKennwort(entity, warnungKontext, warnungen);
        validatePrivilegiertArt(entity, warnungKontext, warnungen);
        validateAnschrift(entity, warnungKontext, warnungen);
        validateWahlvorschlagErstellungArt(entity, warnungKontext, warnungen);
        validateListenEingabeArt(entity, anwenderDaten, warnungKontext, warnungen);
        validateDatenschutzverantwortlichen(entity, warnungKontext, warnungen);
        return warnungen;
    }

    private boolean isWahlMitWahlgebietAuswahl() {
        return wahlDAO.isMitWahlgebietAuswahl();
    }

    private void validateWahlvorschlagstraegerArt(WvpBasisdaten basisdaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        if (isValidateWahlvorschlagstraegerArt()) {
            // The short-circuit order matters: isEmpty runs before get(0), and the null test
            // before the second isEmpty, so an empty list or a missing art yields the warning
            // instead of an exception.
            addWarnungIfTrue(basisdaten.getPolitischeGruppen().isEmpty() //
                    || basisdaten.getPolitischeGruppen().get(0).getPolitischeGruppeArt() == null //
                    || basisdaten.getPolitischeGruppen().get(0).getPolitischeGruppeArt().isEmpty(), //
                    WvpWarnungDetail.PARTEI_ART_FEHLT, warnungKontext, warnungen);
        }
    }

    /**
     * Hook that is off here, so the check above never runs in this class.
     */
    protected boolean isValidateWahlvorschlagstraegerArt() {
        return false;
    }

    private void validatePolitischeGruppen(WvpBasisdaten entity, WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        // A joint proposal needs at least two filled groups. Example: joint proposal with groups
        // [A, blank] counts one, so GEMEINSAMER_WAHLVORSCHLAG_HAT_NUR_EINE_PARTEI is added. A null
        // proposal type or an election without group unions skips the check.
        if (isWahlMitGruppenvereinigungenErlaubt() && Objects.nonNull(entity.getWahlvorschlagArt()) //
                && entity.getWahlvorschlagArt().isGemeinsamerWahlvorschlag() //
                && !isZweiPolitischeGruppenNotBlankVorhanden(entity)) {
            warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_HAT_NUR_EINE_PARTEI));
        }
        for (int i = 0; i < entity.getPolitischeGruppen().size(); i++) {
            WvpPolitischeGruppe politischeGruppe = entity.getPolitischeGruppen().get(i);
            // erste politische Gruppe immer pruefen, weitere nur wenn befuellt
            if (i == 0 || politischeGruppe.isNotBlank()) {
                validatePolitischeGruppe(politischeGruppe, entity, anwenderDaten, warnungKontext, warnungen);
            }
        }
    }

    private boolean isWahlMitGruppenvereinigungenErlaubt() {
        // When getWahl returns null, the result is false, so the joint-proposal check is skipped.
        return Optional.ofNullable(getWahl()) //
                .map(WvpWahl::isGruppenvereinigungenErlaubt) //
                .orElse(false);
    }

    private boolean isZweiPolitischeGruppenNotBlankVorhanden(WvpBasisdaten entity) {
        // Blank groups are ignored, so three entries with one filled give 1, which fails the ≥ 2
        // test.
        return entity.getPolitischeGruppen().stream().filter(WvpPolitischeGruppe::isNotBlank).count() >= 2;
    }

    /**
     * Overridable per-group check; each call may add up to two warnings, one for the name and one
     * for the group art.
     */
    protected void validatePolitischeGruppe(WvpPolitischeGruppe politischeGruppe, WvpBasisdaten entity, WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        addWarnungIfBlank(politischeGruppe.getName(), WvpWarnungDetail.NAME_PARTEI_FEHLT, warnungKontext, warnungen);
        addWarnungIfTrue(politischeGruppe.getPolitischeGruppeArt().isEmpty(), WvpWarnungDetail.PARTEI_ART_FEHLT, warnungKontext, warnungen);
    }

    protected void validateKennwort(WvpBasisdaten entity, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        addWarnungIfBlank(entity.getName(), WvpWarnungDetail.NAME_FEHLT, warnungKontext, warnungen);
    }

    protected void validateAnschrift(WvpBasisdaten basisdaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        // kann bei Bedarf in Erben ueberschrieben werden
    }

    /**
     * Runs only when the hook below is overridden to return true for these basisdaten.
     */
    protected void validatePrivilegiertArt(WvpBasisdaten basisdaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        if (isValidatePrivilegiertArt(basisdaten)) {
            addWarnungIfTrue(basisdaten.getPrivilegiert().isBlank(), WvpWarnungDetail.PRIVILEGIERT_ART_FEHLT, warnungKontext, warnungen);
        }
    }

    protected boolean isValidatePrivilegiertArt(WvpBasisdaten basisdaten) {
        return false;
    }

    protected void validateWahlvorschlagErstellungArt(WvpBasisdaten basisdaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        // kann bei Bedarf in Erben ueberschrieben werden
    }

    protected void validateListenEingabeArt(WvpBasisdaten basisdaten, WvpAnwenderDaten anwenderDaten,
            WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
        if (isValidateListenEingabeArt()) {
            // The null warning and the Wahlkreis check exclude each other: with no eingabe art
            // only LISTEN_EINGABE_ART_FEHLT is added.
            addWarnungIfNull(basisdaten.getListenEingabeArt(), WvpWarnungDetail.LISTEN_EINGABE_ART_FEHLT, warnungKontext, warnungen);
            if (basisdaten.getListenEingabeArt() != null && basisdaten.getListenEingabeArt().isSelectWahlkreis()) {
                // Only the first list of the user's data is inspected; an empty list set or a
                // first list without assigned areas gives WAHLVORSCHLAGSGEBIET_FEHLT.
                addWarnungIfTrue(anwenderDaten.getListen().isEmpty() || !anwenderDaten.getListen().get(0).hatZugeordneteGebiete(),
                        WvpWarnungDetail.WAHLVORSCHLAGSGEBIET_FEHLT, warnungKontext, warnungen);
            }
        }
    }

    protected boolean isValidateListenEingabeArt() {
        return false;
    }

    private void validateDatenschutzverantwortlichen(WvpBasisdaten basisdaten, WvpWarnungKontext warnungKontext,
            List<WvpWarnung> warnungen) {
        // The two data-protection checks are independent, so a subclass can require the name, the
        // contact data, or both.
        if (isValidateDatenschutzverantwortlichen(basisdaten)) {
            addWarnungIfBlank(basisdaten.getDatenschutzVerantwortlicher(),
                    WvpWarnungDetail.DATENSCHUTZ_VERANTWORTLICHER_FEHLT, warnungKontext,
                    warnungen);
        }
        if (isValidateDatenschutzverantwortlichenKontaktdaten(basisdaten)) {
            addWarnungIfBlank(basisdaten.getDatenschutzVerantwortlicherKontaktdaten(),
                    WvpWarnungDetail.DATENSCHUTZ_VERANTWORTLICHER_KONTAKTDATEN_FEHLT, warnungKontext,
                    warnungen);
        }
    }

    protected boolean isValidateDatenschutzverantwortlichen(WvpBasisdaten basisdaten) {
        return false;
    }

    protected boolean isValidateDatenschutzverantwortlichenKontaktdaten(WvpBasisdaten basisdaten) {
        return false;
    }

    /**
     * Goes through getWahlDAO rather than the field, so a subclass that overrides getWahlDAO also
     * changes where the election is read from.
     */
    WvpWahl getWahl() {
        return getWahlDAO().getWahl();
    }

    protected WahlDAO getWahlDAO() {
        return wahlDAO;
    }

}
