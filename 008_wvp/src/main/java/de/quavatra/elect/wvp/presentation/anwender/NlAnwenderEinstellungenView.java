/*
 * Specializes the user settings view. It switches off the ShowHinweisFormularDatenFehlen and
 * ShowHinweisNiederschriftWarnungen hints. It shows the hint about supplying data for the
 * Nichtvorliegen-von-Ausschlussgruenden attachment only for EUROPEES_PARLEMENT elections.
 */
package de.quavatra.elect.wvp.presentation.anwender;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

/**
 * View Implementierung für die View {@link AnwenderEinstellungenView}.
 */
@Specializes
@ViewScoped
@View(viewId = "/anwender/einstellungen.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlAnwenderEinstellungenView extends AnwenderEinstellungenView {

    /**
     * Constructor for Objects of Type {@link NlAnwenderEinstellungenView}.
     */
    public NlAnwenderEinstellungenView() {
        super();
    }

    @Override
    public boolean isShowHinweisFormularDatenFehlenRendered() {
        return false;
    }

    @Override
    public boolean isShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruendenRendered() {
        // With no election selected this hint stays hidden, whereas the attachment view's
        // election-dependent checkboxes default to shown in that case.
        if (getWahl() == null) {
            return false;
        }
        NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());
        return nlWvpWahlart.equals(NlWvpWahlart.EUROPEES_PARLEMENT);
    }

    @Override
    public boolean isShowHinweisNiederschriftWarnungenRendered() {
        return false;
    }
}
