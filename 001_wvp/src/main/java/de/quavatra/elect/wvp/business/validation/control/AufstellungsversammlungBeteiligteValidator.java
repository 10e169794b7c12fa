/*
 * Collects warnings for the people recorded in a Niederschrift: the assembly leader, the minute
 * taker, four designated participants and five co-signers. For each role whose flag is set in the
 * injected configuration, validate builds a warning context from the caller's context kind plus a
 * role-specific message key. It hands that role's person to PersonendatenValidator and appends the
 * returned warnings to one list in a fixed role order. Roles that are switched off add nothing.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungBeteiligteKonfiguration;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Niederschrift is read only through its person getters; this class adds no checks of its own
 * beyond choosing which persons are validated.
 */
public class AufstellungsversammlungBeteiligteValidator extends AbstractValidator implements WvpEntityValidator<WvpNiederschrift>, Serializable {

    /**
     * Context carrying only the kind AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE; validate does not read it
     * but derives its per-role contexts from the context passed in.
     */
    public static final WvpWarnungKontext WARNUNG_KONTEXT = new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE);

    /**
     * Transient, so it is not written when the validator is serialized; after Java deserialization
     * it is null, and validate then depends on injection having set it.
     */
    @Inject
    transient private PersonendatenValidator personendatenValidator;
    /**
     * Its flags decide per role whether a person is validated at all; a role switched off
     * contributes no warnings even if its data is incomplete.
     */
    @Inject
    transient private AufstellungsversammlungBeteiligteKonfiguration aufstellungsversammlungBeteiligteKonfiguration;

    @Override
    public List<WvpWarnung> validate(final WvpNiederschrift entity, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten) {
        // Single result list; each enabled role appends its warnings in the order of the blocks
        // below.
        List<WvpWarnung> warnungen = new ArrayList<>();

        // All eleven blocks follow one pattern: configuration flag, new context with a role key,
        // delegation to the person validator. A new role needs all three parts.
        if (aufstellungsversammlungBeteiligteKonfiguration.isVersammlungsleiterErfassen()) {
            // Only the kind is taken from the incoming context and paired with a role key, so
            // warnings of the same kind from different roles can be told apart.
            WvpWarnungKontext warnungKontextVersammlungsleiter = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.versammlungsleiter");
            // The person is passed exactly as the getter returns it; what happens for an
            // unrecorded person is decided by PersonendatenValidator.
            warnungen.addAll(personendatenValidator.validate(entity.getVersammlungsleiter(), warnungKontextVersammlungsleiter, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isSchriftfuehrerErfassen()) {
            WvpWarnungKontext warnungKontextSchriftfuehrer = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.schriftfuehrer");
            warnungen.addAll(personendatenValidator.validate(entity.getSchriftfuehrer(), warnungKontextSchriftfuehrer, anwenderDaten));
        }

        // Each numbered participant slot is its own field with its own flag, so slot 2 can be
        // validated while slot 1 is switched off.
        if (aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer1Erfassen()) {
            WvpWarnungKontext warnungKontextBestimmterTeilnehmer1 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.bestimmter.teilnehmer.1");
            warnungen.addAll(personendatenValidator.validate(entity.getBestimmterTeilnehmer1(), warnungKontextBestimmterTeilnehmer1, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer2Erfassen()) {
            WvpWarnungKontext warnungKontextBestimmterTeilnehmer2 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.bestimmter.teilnehmer.2");
            warnungen.addAll(personendatenValidator.validate(entity.getBestimmterTeilnehmer2(), warnungKontextBestimmterTeilnehmer2, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer3Erfassen()) {
            WvpWarnungKontext warnungKontextBestimmterTeilnehmer3 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.bestimmter.teilnehmer.3");
            warnungen.addAll(personendatenValidator.validate(entity.getBestimmterTeilnehmer3(), warnungKontextBestimmterTeilnehmer3, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isBestimmterTeilnehmer4Erfassen()) {
            WvpWarnungKontext warnungKontextBestimmterTeilnehmer4 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.bestimmter.teilnehmer.4");
            warnungen.addAll(personendatenValidator.validate(entity.getBestimmterTeilnehmer4(), warnungKontextBestimmterTeilnehmer4, anwenderDaten));
        }

        // Same scheme for the five co-signer slots, each checked independently of the others.
        if (aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner1Erfassen()) {
            WvpWarnungKontext warnungKontextMitunterzeichner1 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.mitunterzeichner.1");
            warnungen.addAll(personendatenValidator.validate(entity.getMitunterzeichner1(), warnungKontextMitunterzeichner1, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner2Erfassen()) {
            WvpWarnungKontext warnungKontextMitunterzeichner2 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.mitunterzeichner.2");
            warnungen.addAll(personendatenValidator.validate(entity.getMitunterzeichner2(), warnungKontextMitunterzeichner2, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner3Erfassen()) {
            WvpWarnungKontext warnungKontextMitunterzeichner3 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.mitunterzeichner.3");
            warnungen.addAll(personendatenValidator.validate(entity.getMitunterzeichner3(), warnungKontextMitunterzeichner3, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner4Erfassen()) {
            WvpWarnungKontext warnungKontextMitunterzeichner4 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.mitunterzeichner.4");
            warnungen.addAll(personendatenValidator.validate(entity.getMitunterzeichner4(), warnungKontextMitunterzeichner4, anwenderDaten));
        }

        if (aufstellungsversammlungBeteiligteKonfiguration.isMitunterzeichner5Erfassen()) {
            WvpWarnungKontext warnungKontextMitunterzeichner5 = new WvpWarnungKontext(warnungKontext.getKontextArt(), "niederschrift.warnung.kontext.mitunterzeichner.5");
            warnungen.addAll(personendatenValidator.validate(entity.getMitunterzeichner5(), warnungKontextMitunterzeichner5, anwenderDaten));
        }

        // Example: with only the leader and co-signer 1 enabled, the list holds the leader's
        // warnings first, then those of co-signer 1; it is empty when no role is enabled or no
        // person has findings.
        return warnungen;
    }

}
