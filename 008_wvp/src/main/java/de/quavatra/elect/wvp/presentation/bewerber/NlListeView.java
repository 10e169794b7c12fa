/*
 * Specializes the candidate list view. It fixes which personal-data fields the list shows, hides
 * the attachment column and four bulk-setting buttons, and shows the authorised-person column. The
 * move-declaration column and the warnings after adding candidates depend on the election type,
 * via the static NlListenpositionView.isUmzugserklaerungVorhandenRendered. The rendered id list is
 * built once per view instance and cached in the inherited renderedComponentIds field. Adding
 * positions is capped by wahlDAO.getMaxAnzahlListenpositionen().
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

import java.util.ArrayList;
import java.util.List;

/**
 * View Implementierung für die View {@link ListeView}.
 */
@Specializes
@ViewScoped
@View(viewId = "/bewerber/liste.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlListeView extends ListeView {

    /**
     * Constructor for Objects of Type {@link NlListeView}.
     */
    public NlListeView() {
        super();
    }

    @Override
    public boolean isContentUsesFullWidth() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<String> getRenderedComponentIds() {
        // The list is filled lazily on the first call and reused afterwards. The prefix is read
        // from getPersonendatenComponentIdPrefix() only at that moment. It holds seven ids: family
        // name, full first names, birth date, person identifier, the Ort and Staat parts of the
        // address, and the reachability address.
        if (renderedComponentIds == null) {
            renderedComponentIds = new ArrayList<>();
            renderedComponentIds.add(PersonendatenComponentIds.getFamiliennameId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds
                    .add(PersonendatenComponentIds.getVornamenVollstaendigId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(PersonendatenComponentIds.getGeburtsdatumId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(PersonendatenComponentIds.getPersonenkennungId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(PersonendatenComponentIds.getAnschriftOrtId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds.add(PersonendatenComponentIds.getAnschriftStaatId(getPersonendatenComponentIdPrefix()));
            renderedComponentIds
                    .add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(getPersonendatenComponentIdPrefix()));
        }
        return renderedComponentIds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isClmAnlageRendered() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isClmBevollmaechtigterRendered() {
        return true;
    }

    @Override
    public boolean isClmUmzugserklaerungVorhandenRendered() {
        // Without an election the column is hidden. Otherwise the list-position view's rule for
        // the converted election type decides.
        WvpWahl wahl = getWahl();
        if (wahl != null) {
            NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(wahl);
            return NlListenpositionView.isUmzugserklaerungVorhandenRendered(nlWvpWahlart);
        }
        return false;
    }

    @Override
    public boolean isListenpositionHinzufuegenDisabled() {
        // A maximum of zero or less means there is no cap. With a maximum of 20, adding is
        // disabled once the list holds 20 or more positions; with 0 it never is.
        long maxAnzahlListenpositionen = wahlDAO.getMaxAnzahlListenpositionen();
        return maxAnzahlListenpositionen > 0 && getListenpositionen().size() >= maxAnzahlListenpositionen;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBtnZustimmungserklaerungenVorhandenSetzenRendered() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBtnWaehlbarkeitsbescheinigungenVorhandenSetzenRendered() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBtnNichtvorliegenVonAusschlussgruendenVorhandenSetzenRendered() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBtnEidesstattlicheVersicherungVorhandenSetzenRendered() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addBewerberToList(List<WvpPersonendaten> selectedEntries) {
        // The parent adds the entries first, and the warning is chosen afterwards. The base key is
        // used when the move-declaration column applies to the election. Otherwise the key with
        // suffix ".EP" is used for EUROPEES_PARLEMENT, and other types, or no election, get no
        // warning.
        super.addBewerberToList(selectedEntries);
        String msgKey = "liste.action.listenposition.adressbuch.waehlen.warnung";
        WvpWahl wahl = getWahl();
        if (wahl != null) {
            NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(wahl);
            if (NlListenpositionView.isUmzugserklaerungVorhandenRendered(nlWvpWahlart)) {
                addWarningMessage(msgKey);
            } else if (NlWvpWahlart.EUROPEES_PARLEMENT.equals(nlWvpWahlart)) {
                addWarningMessage(msgKey + ".EP");
            }
        }
    }
}
