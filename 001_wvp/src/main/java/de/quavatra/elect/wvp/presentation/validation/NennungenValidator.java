/*
 * A JSF validator that flags a list position whose WvpNennungen compare positive, via
 * vergleicheAnzahl, against those of the position directly before it. validate gathers the
 * position's id, number, kind and warning context from component attributes. It returns early when
 * the value, id or context is missing, then calls isAnzahlNennungenNichtAbsteigend. That method
 * searches the positions loaded through AnwenderDatenDAO, chosen by the context, for a qualifying
 * predecessor. mehrfachnennungenVorhanden is a separate helper that reports whether any position
 * has more than one mention.
 */
package de.quavatra.elect.wvp.presentation.validation;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.bewerber.WvpNennungen;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

@Named(NennungenValidator.COMPONENT_NAME)
public class NennungenValidator implements Validator, Serializable {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "nennungenValidator";

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;

    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext aFacesContext, UIComponent aUiComponent, Object aNennungen)
            throws ValidatorException {
        // The id is used through toString. The position is parsed as a long when possible, and the
        // kind and context are cast to their types.
        Object laufendeNummerFehlt = aUiComponent.getAttributes().get("listenpositionId");
        Object positionFehlt = aUiComponent.getAttributes().get("listenpositionPosition");
        Object artFehlt = aUiComponent.getAttributes().get("listenpositionArt");
        Object warnungKontextArtFehlt = aUiComponent.getAttributes().get("warnungKontextArt");

        if (isNull(aNennungen) || isNull(laufendeNummerFehlt) || isNull(warnungKontextArtFehlt)) {
            return;
        }

        WvpNennungen nennungen = (WvpNennungen) aNennungen;
        String listenpositionId = laufendeNummerFehlt.toString();
        // A missing or unparseable position, e.g. "3a", stays null, which later makes the check
        // return false.
        Long position = null;
        if (nonNull(positionFehlt) && isLongValue(positionFehlt.toString())) {
            position = Long.parseLong(positionFehlt.toString());
        }
        // Without a kind attribute, the position is treated as BEWERBER.
        WvpListenpositionArt listenpositionArt = WvpListenpositionArt.BEWERBER;
        if (nonNull(artFehlt)) {
            listenpositionArt = (WvpListenpositionArt) artFehlt;
        }
        WvpWarnungKontextArt warnungKontextArt = (WvpWarnungKontextArt) warnungKontextArtFehlt;

        boolean warnungNennungenNichtAbsteigend = isAnzahlNennungenNichtAbsteigend(nennungen, listenpositionId,
                position, listenpositionArt, warnungKontextArt);

        if (warnungNennungenNichtAbsteigend) {
            // No period is appended to this localized text; it serves as both summary and detail.
            String detail = messages.lokalisiere(WvpWarnungDetail.NENNUNGEN_NICHT_ABSTEIGEND);
            FacesMessage facesMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR, detail, detail);
            throw new ValidatorException(facesMessage);
        }
    }

    /**
     * Returns true if any position has getAnzahlNennungen() above 1. An empty list gives false.
     */
    public boolean mehrfachnennungenVorhanden(List<WvpListenposition> aListenpositionen) {
        return !aListenpositionen.stream().filter(
                listenposition -> listenposition.getAnzahlNennungen() > 1L).collect(Collectors.toList())
                .isEmpty();
    }

    /**
     * Accepts whatever Long.parseLong accepts, such as "-5" or "+7". Blank text, decimals and
     * overflowing text like "9223372036854775808" return false.
     */
    private boolean isLongValue(String aString) {
        try {
            Long.parseLong(aString);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public boolean isAnzahlNennungenNichtAbsteigend(WvpNennungen aNennungen, String aListenpositionId, Long aPosition,
            WvpListenpositionArt aListenpositionArt, WvpWarnungKontextArt aWarnungKontextArt) {

        // These guards mean a missing id, mentions or position, the first position, and ERSATZ
        // positions never produce the warning.
        if (isNull(aListenpositionId)) {
            return false;
        }

        if (isNull(aNennungen)) {
            return false;
        }

        if (isNull(aPosition) || aPosition.longValue() == 1L) {
            return false;
        }

        if (WvpListenpositionArt.ERSATZ.equals(aListenpositionArt)) {
            return false;
        }

        // Example: position 4 is compared with the entry at position 3.
        final Long vorgaengerPosition = aPosition - 1;

        // True if any entry qualifies as a predecessor with fewer mentions. An empty list gives
        // false.
        return getListenpositionen(aWarnungKontextArt).stream().anyMatch(
                listenposition -> isVorgaengerPositionUndHatWenigerNennungen(listenposition, vorgaengerPosition,
                        aNennungen, aListenpositionId));
    }

    private boolean isVorgaengerPositionUndHatWenigerNennungen(WvpListenposition listenposition,
            Long aVorgaengerPosition, WvpNennungen aNennungen, String aListenpositionId) {

        // Skips the entry for the position being validated, even if it carries the predecessor
        // number.
        if (aListenpositionId.equals(listenposition.getId())) {
            return false;
        }

        // Long.equals compares values, so entries with a null position never match.
        if (!aVorgaengerPosition.equals(listenposition.getPosition())) {
            return false;
        }

        // ERSATZ entries are never used as predecessors.
        if (WvpListenpositionArt.ERSATZ.equals(listenposition.getArt())) {
            return false;
        }

        WvpNennungen nennungenVorgaenger = listenposition.getNennungen();
        // A predecessor without mentions is compared as EINFACH.
        if (isNull(nennungenVorgaenger)) {
            nennungenVorgaenger = WvpNennungen.EINFACH;
        }

        // A positive result flags the validated position; zero or a negative result lets it pass.
        return aNennungen.vergleicheAnzahl(nennungenVorgaenger) > 0;
    }

    /**
     * Reads the user data on every call. A context whose isAufstellungsversammlungKontext() is
     * true uses the positions from getAufstellungsversammlung(); any other context uses the
     * top-level positions.
     */
    List<WvpListenposition> getListenpositionen(WvpWarnungKontextArt aWarnungKontextArt) {
        WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();

        if (aWarnungKontextArt.isAufstellungsversammlungKontext()) {
            return anwenderDaten.getAufstellungsversammlung().getListenpositionen();
        } else {
            return anwenderDaten.getListenpositionen();
        }
    }
}
