package de.quavatra.elect.wvp.business.anschrift.boundary;

import de.quavatra.elect.wvp.model.WvpStaat;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Specializes;

import java.util.Locale;

/**
 * Staaten des niederländischen Portals: niederländische Namen, Default-Staat sind die Niederlande (Anschriften ohne
 * oder mit diesem Staat gelten als Anschriften in den Niederlanden).
 */
@Specializes
@ApplicationScoped
public class NlStaatenProvider extends StaatenProvider {

    @Override
    protected Locale getSpracheDerNamen() {
        // Country names come out in Dutch.
        return Locale.of("nl");
    }

    @Override
    protected boolean isDefaultStaat(final WvpStaat staat) {
        // Only NIEDERLANDE matches; a null staat returns false.
        return staat == WvpStaat.NIEDERLANDE;
    }
}
