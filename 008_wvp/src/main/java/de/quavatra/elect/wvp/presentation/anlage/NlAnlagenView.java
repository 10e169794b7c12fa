/*
 * Specializes the attachments view in three ways. It maps eight fixed component ids to checkbox
 * flags on the attachment details, decides per election type which checkboxes are shown, and picks
 * the download link text by finalisation state. The id getters return the same constants that
 * label the switch in updateAngabenZuAnlagen, so page ids and setter dispatch stay in step.
 * Election-type decisions convert getWahl() with NlWvpWahlart.valueOf, and a missing election
 * counts as "show". The move-declaration rule is delegated to the validator, cast to
 * NlAnlagenValidator.
 */
package de.quavatra.elect.wvp.presentation.anlage;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.NlAnlagenValidator;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.UIInput;
import jakarta.faces.context.FacesContext;
import jakarta.faces.event.AjaxBehaviorEvent;
import jakarta.faces.view.ViewScoped;

/**
 * View Implementierung für die View {@link AnlagenView}.
 */
@Specializes
@ViewScoped
@View(viewId = "/anlage/anlagen.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlAnlagenView extends AnlagenView {

    /**
     * Each id constant is used twice: its getter returns it for the page, and
     * updateAngabenZuAnlagen matches it as a case label. Renaming one therefore changes both ends
     * at once.
     */
    private static final String VOLLMACHT_COMPONENT_ID = "vollmacht";

    private static final String UNTERSTUETZERUNTERSCHRIFTEN_COMPONENT_ID = "unterstuetzerunterschriften";

    private static final String ZUSTIMMUNGSERKLAERUNGEN_COMPONENT_ID = "zustimmungserklaerungen";

    private static final String IDENTITAETSNACHWEIS_KANDIDATEN_COMPONENT_ID = "identitaetsnachweisKandidaten";

    private static final String ZAHLUNGSNACHWEIS_COMPONENT_ID = "zahlungsnachweis";

    private static final String UMZUGSERKLAERUNG_COMPONENT_ID = "umzugserklaerung";

    private static final String EIDESSTATTLICHEVERSICHERUNG_COMPONENT_ID = "eidesstattlicheVersicherung";

    private static final String NICHTVORLIEGENVONAUSSCHLUSSGRUENDEN_COMPONENT_ID = "nichtvorliegenVonAusschlussgruenden";

    /**
     * Constructor for Objects of Type {@link NlAnlagenView}.
     */
    public NlAnlagenView() {
        super();
    }

    @Override
    public String getVollmachtComponentId() {
        return VOLLMACHT_COMPONENT_ID;
    }

    @Override
    public String getUnterstuetzerunterschriftenComponentId() {
        return UNTERSTUETZERUNTERSCHRIFTEN_COMPONENT_ID;
    }

    @Override
    public String getZustimmungserklaerungenComponentId() {
        return ZUSTIMMUNGSERKLAERUNGEN_COMPONENT_ID;
    }

    @Override
    public String getIdentitaetsnachweisKandidatenComponentId() {
        return IDENTITAETSNACHWEIS_KANDIDATEN_COMPONENT_ID;
    }

    @Override
    public String getZahlungsnachweisComponentId() {
        return ZAHLUNGSNACHWEIS_COMPONENT_ID;
    }

    @Override
    public String getUmzugserklaerungComponentId() {
        return UMZUGSERKLAERUNG_COMPONENT_ID;
    }

    @Override
    public String getEidesstattlicheversicherungComponentId() {
        return EIDESSTATTLICHEVERSICHERUNG_COMPONENT_ID;
    }

    @Override
    public String getNichtvorliegenvonausschlussgruendenComponentId() {
        return NICHTVORLIEGENVONAUSSCHLUSSGRUENDEN_COMPONENT_ID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateAngabenZuAnlagen(AjaxBehaviorEvent event) {
        // The event source must be a UIInput. Its raw submitted value is stored, not a converted
        // one, and each case casts that value to Boolean.
        UIInput uiInput = (UIInput)event.getSource();
        Object submittedValue = uiInput.getSubmittedValue();

        FacesContext facesContext = FacesContext.getCurrentInstance();
        // The id comes from the "id" attribute of the component JSF is currently processing, not
        // from the event source. A null id makes the String switch throw NullPointerException.
        String componentId = (String)UIComponent.getCurrentComponent(facesContext).getAttributes().get("id");
        switch (componentId) {
        case VOLLMACHT_COMPONENT_ID:
            getAngabenZuAnlagen().setMitVollmacht((Boolean)submittedValue);
            break;
        case UNTERSTUETZERUNTERSCHRIFTEN_COMPONENT_ID:
            getAngabenZuAnlagen().setMitUnterstuetzerunterschriften((Boolean)submittedValue);
            break;
        case ZUSTIMMUNGSERKLAERUNGEN_COMPONENT_ID:
            getAngabenZuAnlagen().setMitZustimmungserklaerungen((Boolean)submittedValue);
            break;
        case IDENTITAETSNACHWEIS_KANDIDATEN_COMPONENT_ID:
            getAngabenZuAnlagen().setMitIdentitaetsnachweisKandidaten((Boolean)submittedValue);
            break;
        case ZAHLUNGSNACHWEIS_COMPONENT_ID:
            getAngabenZuAnlagen().setMitZahlungsnachweis((Boolean)submittedValue);
            break;
        case UMZUGSERKLAERUNG_COMPONENT_ID:
            getAngabenZuAnlagen().setMitUmzugserklaerung((Boolean)submittedValue);
            break;
        case EIDESSTATTLICHEVERSICHERUNG_COMPONENT_ID:
            getAngabenZuAnlagen().setMitEidesstattlicheVersicherung((Boolean)submittedValue);
            break;
        case NICHTVORLIEGENVONAUSSCHLUSSGRUENDEN_COMPONENT_ID:
            getAngabenZuAnlagen().setMitNichtvorliegenVonAusschlussgruenden((Boolean)submittedValue);
            break;
        // An id outside the eight constants throws instead of being ignored. A new checkbox
        // therefore needs both a constant and a case here.
        default:
            throw new UnsupportedOperationException(
                    "Setzen des Wertes für die Komponente mit der ID '" + componentId + "' wird nicht unterstützt.");
        }
    }

    /**
     * getter für clmVollmacht rendered
     * <p>
     * Vollmacht wird nur bei Vorschlag 'mit Kennwort' gerendert.
     * </p>
     * 
     * @return Returns der 'Vollmacht geben ...' Checkbox rendered?
     */
    public boolean isCbVollmachtRendered() {
        // The checkbox is shown exactly when isOhneKennwort() on the proposal type of the user's
        // base data returns false.
        return !getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isOhneKennwort();
    }

    /**
     * getter für clmZahlungsnachweis rendered
     * <p>
     * Zahlungsnachweis wird bei allen Wahlen außer Eerste Kamer und Bestuurscommissie gerendert.
     * </p>
     * 
     * @return Returns der 'Zahlungsnachweis geben' Checkbox rendered?
     */
    public boolean isCbZahlungsnachweisRendered() {
        // With no election chosen yet the checkbox is shown. Otherwise it is hidden only for
        // EERSTE_KAMER and BESTUURSCOMMISSIE; EUROPEES_PARLEMENT, for example, yields true.
        if (getWahl() == null) {
            return true;
        }

        NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());

        return !nlWvpWahlart.equals(NlWvpWahlart.EERSTE_KAMER)
                && !nlWvpWahlart.equals(NlWvpWahlart.BESTUURSCOMMISSIE);
    }

    /**
     * getter für clmUmzugserklaerung rendered
     * <p>
     * Für die Umzugserklärung siehe {@link NlAnlagenValidator#isUmzugserklaerungRelevant}
     * </p>
     * 
     * @return Returns die 'wurde für nicht mehr besitzende Wahlbewerber abgegeben' Checkbox rendered?
     */
    public boolean isCbUmzugserklaerungRendered() {
        // Visibility is decided by the validator's isUmzugserklaerungRelevant for the current
        // election, not by a rule kept in this view.
        return getNlAnlagValidator().isUmzugserklaerungRelevant(getWahl());
    }

    /**
     * getter für cbFormulareFuerEuropawahl rendered<br>
     * 
     * @return Returns die 'Formulare für Europawahl' Checkbox rendered?
     */
    public boolean isCbFormulareFuerEuropawahlRendered() {
        // A missing election shows the checkbox. Otherwise only EUROPEES_PARLEMENT shows it, and
        // every other election type hides it.
        if (getWahl() == null) {
            return true;
        }
        NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(getWahl());
        return nlWvpWahlart.equals(NlWvpWahlart.EUROPEES_PARLEMENT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAnlageHerunterladenText() {
        // Once finalised, the inherited link text is kept. Before that, the draft text from
        // message key anlagen.link.formulare.entwurf is returned.
        if (isFinalisiert()) {
            return super.getAnlageHerunterladenText();
        } else {
            return getMessage("anlagen.link.formulare.entwurf");
        }
    }

    /**
     * Access the extended Validator.<br>
     * 
     * @return Returns the anlagenValidator.
     */
    private NlAnlagenValidator getNlAnlagValidator() {
        // The cast requires the validator returned by getAnlagenValidator() to be an
        // NlAnlagenValidator; any other type raises ClassCastException here.
        return (NlAnlagenValidator)getAnlagenValidator();
    }

}
