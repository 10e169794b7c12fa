/*
 * Wraps SecurityViewPhaseListener for the restore-view phase and forwards both its before and
 * after callbacks to it. Views that LoginUtil reports as transient are skipped, so those views
 * bypass the wrapped listener's checks entirely.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.jee.faces.security.SecurityViewPhaseListener;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;

import jakarta.faces.event.PhaseEvent;
import jakarta.faces.event.PhaseId;
import jakarta.faces.event.PhaseListener;
import jakarta.inject.Inject;

/**
 * Implementierung von {@link PhaseListener} für den wvp Login, nutzt {@link SecurityViewPhaseListener}.
 */
public class WvpSecurityViewPhaseListener implements PhaseListener {

	@Inject
	private transient SecurityViewPhaseListener securityViewPhaseListener;

	@Inject
	private transient LoginUtil loginUtil;

	@Override
	public void afterPhase(PhaseEvent phaseEvent) {

		if (!loginUtil.isTransientView(phaseEvent.getFacesContext())) {
			this.securityViewPhaseListener.afterPhase(phaseEvent);
		}
	}

	@Override
	public void beforePhase(PhaseEvent phaseEvent) {

		if (!loginUtil.isTransientView(phaseEvent.getFacesContext())) {
			this.securityViewPhaseListener.beforePhase(phaseEvent);
		}
	}

	@Override
	public PhaseId getPhaseId() {
		return PhaseId.RESTORE_VIEW;
	}

}
