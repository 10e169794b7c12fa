/*
 * Wraps the shared ConditionViewPhaseListener for the restore view phase. It forwards the before
 * and after callbacks only for views that LoginUtil does not treat as transient, so transient
 * views skip the condition checks.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.faces.security.ConditionViewPhaseListener;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;

import jakarta.faces.event.PhaseEvent;
import jakarta.faces.event.PhaseId;
import jakarta.faces.event.PhaseListener;
import jakarta.inject.Inject;

public class WvpConditionViewPhaseListener implements PhaseListener {

    @Inject
    private transient ConditionViewPhaseListener conditionViewPhaseListener;

    @Inject
    private transient LoginUtil loginUtil;

    @Override
    public void afterPhase(PhaseEvent phaseEvent) {
        if (!loginUtil.isTransientView(phaseEvent.getFacesContext())) {
            conditionViewPhaseListener.afterPhase(phaseEvent);
        }
    }

    @Override
    public void beforePhase(PhaseEvent phaseEvent) {
        if (!loginUtil.isTransientView(phaseEvent.getFacesContext())) {
            conditionViewPhaseListener.beforePhase(phaseEvent);
        }
    }

    @Override
    public PhaseId getPhaseId() {
        // Limits both callbacks to the RESTORE_VIEW phase of each request.
        return PhaseId.RESTORE_VIEW;
    }
}
