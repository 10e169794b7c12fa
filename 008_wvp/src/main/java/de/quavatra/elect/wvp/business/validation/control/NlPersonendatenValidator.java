/*
 * Validates one person's name fields and, on request, their addresses for the Dutch variant, and
 * returns a new list of warnings. Presence and format rules come from three injected name
 * validators, address rules come from the inherited address validator used as an
 * NlAnschriftValidator, and character-set rules come from GbaCharacterSetValidator. Warnings
 * appear in the order the checks run.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.validation.NlFamiliennameValididator;
import de.quavatra.elect.wvp.presentation.validation.NlVornameValididator;
import de.quavatra.elect.wvp.presentation.validation.NlVornamenVollstaendigValididator;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

@Specializes
public class NlPersonendatenValidator extends PersonendatenValidator {

    @Inject
    private transient NlVornamenVollstaendigValididator nlVornamenVollstaendigValididator;

    @Inject
    private transient NlVornameValididator nlVornameValididator;

    @Inject
    private transient NlFamiliennameValididator nlFamiliennameValididator;

    /**
     * Each check adds at most one warning and none of them stops the others, so one field can
     * collect several warnings. The address checks run only when validateAnschrift is true, and
     * nurVorhandenseinVonPflichtangaben is passed only to the main address check, not to the
     * contact-address check.
     */
    @Override
    public List<WvpWarnung> validate(final WvpPersonendaten personendaten, final WvpWarnungKontext warnungKontext,
            final boolean validateVornamenVollstaendig, final boolean validateAnschrift, final boolean nurVorhandenseinVonPflichtangaben) {
        final List<WvpWarnung> warnungen = new ArrayList<>();

        this.addWarnungIfBlank(personendaten.getVornamenVollstaendig(), WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_FEHLT, warnungKontext, warnungen);
        this.addWarnungIfTrue(this.nlVornamenVollstaendigValididator.isUnzulaessig(personendaten.getVornamenVollstaendig()), WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_UNZULAESSIG,
                warnungKontext, warnungen);
        this.addWarnungIfTrue(this.nlVornameValididator.isUnzulaessig(personendaten.getVorname()), WvpWarnungDetail.VORNAME_UNZULAESSIG, warnungKontext, warnungen);
        this.addWarnungIfBlank(personendaten.getFamilienname(), WvpWarnungDetail.FAMILIENNAME_FEHLT, warnungKontext, warnungen);
        this.addWarnungIfTrue(this.nlFamiliennameValididator.isEnthaeltKeinenGrossbuchstaben(personendaten.getFamilienname()), WvpWarnungDetail.FAMILIENNAME_ENTHAELT_KEINEN_GROSSBUCHSTABEN,
                warnungKontext, warnungen);
        if (validateAnschrift) {
            warnungen.addAll(getNlAnschriftValidator().validate(personendaten.getAnschrift(), warnungKontext, nurVorhandenseinVonPflichtangaben));
            warnungen.addAll(getNlAnschriftValidator().validateErreichbarkeitsanschrift(personendaten.getErreichbarkeitsanschrift(), warnungKontext));
        }
        // The character-set checks always run on all four name fields, including
        // Namensbestandteile, which has no other check here.
        this.addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(personendaten.getVornamenVollstaendig()),
                WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext, warnungen);
        this.addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(personendaten.getVorname()), WvpWarnungDetail.VORNAME_ENTHAELT_UNZULAESSIGE_ZEICHEN,
                warnungKontext, warnungen);
        this.addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(personendaten.getNamensbestandteile()), WvpWarnungDetail.NAMENSBESTANDTEILE_ENTHAELT_UNZULAESSIGE_ZEICHEN,
                warnungKontext, warnungen);
        this.addWarnungIfTrue(GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(personendaten.getFamilienname()),
                WvpWarnungDetail.FAMILIENNAME_ENTHAELT_UNZULAESSIGE_ZEICHEN, warnungKontext, warnungen);

        return warnungen;
    }

    /**
     * The inherited anschriftValidator must be an NlAnschriftValidator, otherwise the cast throws
     * ClassCastException.
     */
    private NlAnschriftValidator getNlAnschriftValidator() {
        return (NlAnschriftValidator) this.anschriftValidator;
    }
}
