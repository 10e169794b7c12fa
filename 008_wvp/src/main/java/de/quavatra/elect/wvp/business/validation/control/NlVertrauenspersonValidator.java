/*
 * Extends the inherited Vertrauensperson validation with a birth-date format check and a duplicate
 * check among deputies. validate copies the base warnings into a new mutable list and appends the
 * date warning. It then runs the identity check, which calls the base check first and, only in the
 * deputy context, compares the person with every other deputy.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.validation.GeburtsdatumValidator;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@Specializes
public class NlVertrauenspersonValidator extends VertrauenspersonValidator {

    @Inject
    private transient GeburtsdatumValidator geburtsdatumValidator;

    @Override
    public List<WvpWarnung> validate(
            final WvpVertrauensperson vertrauensperson,
            final WvpWarnungKontext warnungKontext,
            final WvpAnwenderDaten anwenderDaten
    ) {
        // Copied into an ArrayList so further warnings can be appended whatever list type the base
        // returns.
        final List<WvpWarnung> warnungen = new ArrayList<>(super.validate(vertrauensperson, warnungKontext, anwenderDaten));
        // A blank or missing birth date raises no format warning here. Only a non-blank value that
        // fails GeburtsdatumValidator's format check does.
        if (Objects.nonNull(vertrauensperson) && StringUtils.isNotBlank(vertrauensperson.getPersonendatenWahlvorschlag(anwenderDaten).getGeburtsdatum())
                && !geburtsdatumValidator.isValidDatumFormat(vertrauensperson.getPersonendatenWahlvorschlag(anwenderDaten).getGeburtsdatum())) {
            warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.GEBURTSDATUM_FALSCHES_FORMAT));
        }
        // Calls the override below, which itself runs the base identity check before its own.
        validateVertrauenspersonenNichtIdentisch(vertrauensperson, warnungKontext, warnungen);
        return warnungen;
    }

    @Override
    protected void validateVertrauenspersonenNichtIdentisch(final WvpVertrauensperson vertrauensperson,
                                                            final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen) {
        super.validateVertrauenspersonenNichtIdentisch(vertrauensperson, warnungKontext, warnungen);
        final WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
        // Anwender data is read from the DAO rather than from the validate parameter. Nothing
        // extra is checked outside the deputy context or when no data is loaded.
        if (WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON.equals(warnungKontext) && Objects.nonNull(anwenderDaten)) {
            for (final WvpVertrauensperson andereVertrauensperson : WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(anwenderDaten)) {
                // Skips the person itself by equals. Each other deputy that DublettenPruefer
                // reports as a duplicate adds one VERTRAUENSPERSONEN_IDENTISCH warning, with the
                // nomination-meeting flag of the context passed through.
                if (!vertrauensperson.equals(andereVertrauensperson)) {
                    addWarnungIfTrue(dublettenPruefer.isDublette(vertrauensperson, andereVertrauensperson, anwenderDaten,
                                    warnungKontext.getKontextArt().isAufstellungsversammlungKontext()),
                            WvpWarnungDetail.VERTRAUENSPERSONEN_IDENTISCH, warnungKontext, warnungen);
                }
            }
        }
    }

}
