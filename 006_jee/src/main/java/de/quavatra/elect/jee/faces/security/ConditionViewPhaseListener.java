package de.quavatra.elect.jee.faces.security;

import de.quavatra.elect.jee.faces.FacesMessageUtil;

import jakarta.faces.event.PhaseEvent;
import jakarta.faces.event.PhaseId;
import jakarta.faces.event.PhaseListener;
import jakarta.inject.Inject;

/**
 * Diese Klasse ist für die Überwachung und Validierung von View-Bedingungen
 * nach der Wiederherstellung der View zuständig. Wenn die View nicht den
 * vorgegebenen Bedingungen entspricht, wird eine Fehlermeldung angezeigt.
 */
public class ConditionViewPhaseListener implements PhaseListener {
    private static final long serialVersionUID = 1L;

    @Inject
    private transient ConditionViewValidatorMarker conditionViewValidator;

    /**
     * Überprüft die View-Bedingungen nach der Wiederherstellung der View.
     * Bei Nichteinhaltung wird eine entsprechende Fehlermeldung angezeigt.
     *
     * @param event Das PhaseEvent, das informationsrelevante Daten enthält.
     */
    public void afterPhase(PhaseEvent event) {
        // Events without a faces context, view root or view ID, and resource requests under
        // /jakarta.faces.resource, are not checked.
        if (isUnableToReturnViewId(event)) {
            return;
        }
        try {
            conditionViewValidator.checkView(event.getFacesContext().getViewRoot().getViewId());
        } catch (IllegalStateException e) {
            FacesMessageUtil.addErrorMessage(e.getMessage());
        }
    }

    public void beforePhase(PhaseEvent event) {
        // Es ist nichts zu tun
    }

    /**
     * Überprüft, ob die View-ID abrufen nicht möglich ist.
     *
     * @param event Das PhaseEvent, das informationsrelevante Daten enthält.
     * @return true, wenn die View-ID nicht abgerufen werden kann, false sonst.
     */
    private boolean isUnableToReturnViewId(PhaseEvent event) {
        return event == null || event.getFacesContext() == null
                || event.getFacesContext().getViewRoot() == null
                || event.getFacesContext().getViewRoot().getViewId() == null
                || event.getFacesContext().getViewRoot().getViewId().contains("/jakarta.faces.resource");
    }

    /**
     * Gibt den PhaseId-Wert zurück, in dem dieser Listener aktiv ist.
     *
     * @return Der PhaseId-Wert, in dem dieser Listener aktiv ist.
     */
    public PhaseId getPhaseId() {
        // Runs after RESTORE_VIEW, once the view root and its ID are available, before the view is
        // rendered.
        return PhaseId.RESTORE_VIEW;
    }
}
