/*
 * Validates a candidate's list position number entered in a form and rejects it when another entry
 * on the same list already holds that number or when the number before it is not taken. The value
 * to check arrives through the validate method, while the candidate's id, the warning context and
 * the optional position type come from the component's attribute map. Both checks fetch the user
 * data from the injected DAO, and getListenpositionen chooses between the nominating meeting's
 * positions and the general ones. The duplicate check runs first, so the first failing check alone
 * decides the error message.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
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
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Validator für die {@link WvpListenposition#getPosition() Listenposition} eines Bewerbers. Es wird geprüft,
 * dass jede Position pro {@link WvpAnwenderDaten#getListen() Liste} nur einmal vergeben ist und dass die
 * Folge der Positionen fortlaufend ist.
 *
 */
@Named(PositionValidator.COMPONENT_NAME)
public class PositionValidator implements Validator, Serializable {

    /**
     * Name der CDI-Komponente.
     */
    public static final String COMPONENT_NAME = "positionValidator";

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;
    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
        // The context, the id and later the type come from attributes attached to the component,
        // not from the submitted value.
        Object warnungKontextArt = uiComponent.getAttributes().get("warnungKontextArt");
        Object listenpositionId = uiComponent.getAttributes().get("listenpositionId");
        // If the value or an attribute is missing, or the text does not parse as a long, the input
        // is accepted without error and neither check runs.
        if (value == null || !isLongValue(value.toString()) || listenpositionId == null || warnungKontextArt == null) {
            return;
        } else {
            Long longValue = Long.valueOf(value.toString());
            String wvpListenpositionId = listenpositionId.toString();
            // The attribute must already be a WvpWarnungKontextArt object, or the cast throws a
            // ClassCastException.
            WvpWarnungKontextArt wvpWarnungKontextArt = (WvpWarnungKontextArt) warnungKontextArt;
            // Runs before the continuity check, so input that fails both checks reports only the
            // duplicate message.
            if (isPositionMehrfachVerwendet(longValue, wvpListenpositionId, wvpWarnungKontextArt)) {
                String errorMessage = messages.lokalisiere(WvpWarnungDetail.POSITION_MEHRFACH_VERWENDET);
                throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
            }
            Object listenpositionArt = uiComponent.getAttributes().get("listenpositionArt");
            // A missing type stays null. The continuity check then treats the entry as a
            // non-substitute, because ERSATZ.equals(null) is false.
            WvpListenpositionArt wvpListenpositionArt = null;
            if (listenpositionArt != null) {
                wvpListenpositionArt = (WvpListenpositionArt) listenpositionArt;
            }
            if (isPositionNichtFortlaufend(longValue, wvpListenpositionId, wvpListenpositionArt, wvpWarnungKontextArt)) {
                String errorMessage = messages.lokalisiere(WvpWarnungDetail.POSITION_NICHT_FORTLAUFEND);
                throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
            }
        }
    }

    /**
     * Long.parseLong accepts a leading sign, so "-3" and "+3" count as numbers. It does no
     * trimming, so " 3" and "3.0" fail.
     */
    private boolean isLongValue(String value) {
        try {
            Long.parseLong(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Pr&uuml;ft, ob die Position bereits von einer anderen Listenposition derselben Liste verwendet wird.
     * 
     * @param value
     *            neue Position des Bewerbers.
     * @param wvpListenpositionId
     *            die ID der Listenpositionen
     * @param warnungKontextArt
     *            Kontext, in dem die Pr&uuml;fung durchgef&uuml;hrt werden soll.
     * 
     * @return <code>true</code>, wenn eine andere Listenposition auf derselben Liste bereits diese Position besitzt.
     */
    public boolean isPositionMehrfachVerwendet(Long value, String wvpListenpositionId, WvpWarnungKontextArt warnungKontextArt) {
        if (wvpListenpositionId == null || value == null) {
            return false;
        }
        WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
        List<WvpListenposition> listenpositionen = getListenpositionen(warnungKontextArt);
        // Takes the type of the stored entry with this id. An id not found in the pool falls back
        // to BEWERBER.
        WvpListenpositionArt listenpositionArt = Optional.ofNullable(WvpAnwenderDatenUtil.findListenpositionById(listenpositionen, wvpListenpositionId)).map(WvpListenposition::getArt)
                .orElse(WvpListenpositionArt.BEWERBER);
        List<WvpListe> listen = anwenderDaten.getListen();
        // When no lists are defined, every position in the context is compared as one pool.
        if (listen.isEmpty()) {
            return listenpositionen.stream().anyMatch(getPositionMehrfachPredicate(value, wvpListenpositionId, listenpositionArt));
        }
        // Only lists that contain the current id are searched, and the first list with a clash
        // returns true. An id that belongs to no list yields false.
        for (WvpListe wvpListe : listen) {
            List<String> listenpositionenIds = wvpListe.getListenpositionenIds();
            if (listenpositionenIds.contains(wvpListenpositionId)) {
                boolean match = listenpositionen.stream().filter(pos -> listenpositionenIds.contains(pos.getId()))
                        .anyMatch(getPositionMehrfachPredicate(value, wvpListenpositionId, listenpositionArt));
                if (match) {
                    return true;
                }
            }
        }
        return false;
    }

    private Predicate<WvpListenposition> getPositionMehrfachPredicate(Long value, String currentListenpositionId, WvpListenpositionArt currentListenpositionArt) {
        // Counts another entry (different id) with the same number. The type matters only when the
        // hook returns true. Example: a BEWERBER at 3 and an ERSATZ at 3 clash in this class, but
        // not when the hook is overridden to return true.
        return listenposition -> !currentListenpositionId.equals(listenposition.getId()) && value.equals(listenposition.getPosition())
                && (!isPositionFuerUnterschiedlicheArtMehrfachErlaubt() || currentListenpositionArt.equals(listenposition.getArt()));
    }

    /**
     * Hook for subclasses. Returning true lets entries of different types share a number.
     */
    protected boolean isPositionFuerUnterschiedlicheArtMehrfachErlaubt() {
        return false;
    }

    /**
     * Hook for subclasses. Returning true exempts substitutes, whose type reports isErsatz, from
     * the continuity check.
     */
    protected boolean isNichtFortlaufendePositionFuerErsatzbewerberErlaubt() {
        return false;
    }

    /**
     * Pr&uuml;ft fehlende Positionen in der Listen-Reihenfolge. Beim Bewerber muss bei der Position 1 begonnen werden.
     * 
     * @param value
     *            neue Position des Bewerbers.
     * @param wvpListenpositionId
     *            die ID der Listenposition
     * @param wvpListenpositionArt
     *            Listenpositionsart des Bewerbers/Ersatzbewerbers
     * @param warnungKontextArt
     *            Kontext, in dem die Pr&uuml;fung durchgef&uuml;hrt werden soll.
     * 
     * @return <code>true</code>, wenn die vorhergehende Position (Positionsnummer minus 1) nicht von einer anderen
     *         Listenposition belegt ist. Ist der Bewerber kein Ersatzbewerber, z&auml;hlt ein Ersatzbewerber als
     *         Vorg&auml;nger nicht.
     */
    public boolean isPositionNichtFortlaufend(Long value, String wvpListenpositionId, WvpListenpositionArt wvpListenpositionArt, WvpWarnungKontextArt warnungKontextArt) {
        // Position 1 needs no predecessor and always passes.
        if (wvpListenpositionId == null || value == null || value == 1 || (isNichtFortlaufendePositionFuerErsatzbewerberErlaubt() && wvpListenpositionArt.isErsatz())) {
            return false;
        }
        // Example: for value 4 the check looks for an entry at position 3.
        Long vorgaengerPosition = value - 1L;
        List<WvpListe> listen = anwenderDatenDAO.getAnwenderDaten().getListen();
        List<WvpListenposition> listenpositionen = getListenpositionen(warnungKontextArt);
        // Narrows the pool to the first list that contains the current id and has at least one
        // entry in the context. If no list qualifies, all context positions remain the pool,
        // unlike the duplicate check.
        for (WvpListe liste : listen) {
            List<String> listenpositionenIds = liste.getListenpositionenIds();
            List<WvpListenposition> positionen = listenpositionen.stream().filter(pos -> listenpositionenIds.contains(pos.getId())).collect(Collectors.toList());
            if (!positionen.isEmpty() && listenpositionenIds.contains(wvpListenpositionId)) {
                listenpositionen = positionen;
                break;
            }
        }
        // Returns true (not continuous) when no other entry holds the predecessor number in a way
        // that counts. Example: a BEWERBER at 2 with only an ERSATZ at 1 fails, while an ERSATZ at
        // 2 with a BEWERBER at 1 passes.
        return listenpositionen.stream().noneMatch(listenposition -> !wvpListenpositionId.equals(listenposition.getId()) && vorgaengerPosition.equals(listenposition.getPosition())
                && isNichtErsatzVorBewerber(wvpListenpositionArt, listenposition.getArt()));
    }

    /**
     * A substitute may follow any entry. A non-substitute may only follow a non-substitute.
     */
    private boolean isNichtErsatzVorBewerber(WvpListenpositionArt listenpositionArt, WvpListenpositionArt listenpositionArtVorgaenger) {
        return WvpListenpositionArt.ERSATZ.equals(listenpositionArt) || !WvpListenpositionArt.ERSATZ.equals(listenpositionArtVorgaenger);
    }

    /**
     * Each call fetches the user data from the DAO again. The aufstellungsversammlung context
     * reads the meeting's own position list.
     */
    List<WvpListenposition> getListenpositionen(WvpWarnungKontextArt warnungKontextArt) {
        if (warnungKontextArt.isAufstellungsversammlungKontext()) {
            return anwenderDatenDAO.getAnwenderDaten().getAufstellungsversammlung().getListenpositionen();
        }
        return anwenderDatenDAO.getAnwenderDaten().getListenpositionen();
    }
}
