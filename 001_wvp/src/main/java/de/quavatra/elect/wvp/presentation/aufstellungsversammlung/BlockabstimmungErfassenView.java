/*
 * Applies one vote result to a range of list positions at once, a block vote. The user enters a
 * 1-based from and to position and a value for candidate votes, for nomination votes or for both.
 * save() writes each non-blank value into every position in the range that exists, reports how
 * many positions were changed and then persists through the superclass save. Validation afterwards
 * re-checks only the Aufstellungsversammlung candidate area.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenEditView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(BlockabstimmungErfassenView.COMPONENT_NAME)
@View(viewId = BlockabstimmungErfassenView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class BlockabstimmungErfassenView extends AbstractAnwenderDatenEditView {

    public static final String VIEW_ID = "/aufstellungsversammlung/blockabstimmung-erfassen.xhtml";
    public static final String COMPONENT_NAME = "blockabstimmungErfassenView";

    @Inject
    private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

    @Inject
    private transient PlausibilitaetsPruefer plausibilitaetsPruefer;

    /**
     * Bound from the form: first position of the block, 1-based.
     */
    private Long positionVon;

    /**
     * Last position of the block, inclusive and 1-based.
     */
    private Long positionBis;

    /**
     * Value written to each candidate in the range; blank leaves candidates unchanged.
     */
    private String bewerberStimmenOderStimmenverhaeltnis;

    /**
     * Value written to each list position's nomination votes; blank leaves them unchanged.
     */
    private String nennungenStimmenOderStimmenverhaeltnis;

    /**
     * Builds the trail page, list, results, then this page; the last item points to "#" because it
     * is the current page, and the list label is rendered unescaped.
     */
    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
        aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
        aufstellungsversammlungItem
                .setUrl(getUrlTo("/aufstellungsversammlung/aufstellungsversammlung.xhtml"));
        breadcrumbsModel.getElements().add(aufstellungsversammlungItem);

        DefaultMenuItem listeItem = new DefaultMenuItem();
        listeItem.setValue(getMessage("liste.page.breadcrumb"));
        listeItem.setUrl(getUrlTo("/aufstellungsversammlung/liste.xhtml"));
        listeItem.setEscape(false);
        breadcrumbsModel.getElements().add(listeItem);

        DefaultMenuItem abstimmungsergebnisseItem = new DefaultMenuItem();
        abstimmungsergebnisseItem.setValue(getMessage("abstimmungsergebnisse.page.title"));
        abstimmungsergebnisseItem.setUrl(getUrlTo("/aufstellungsversammlung/abstimmungsergebnisse.xhtml"));
        breadcrumbsModel.getElements().add(abstimmungsergebnisseItem);

        DefaultMenuItem blockabstimmungErfassenItem = new DefaultMenuItem();
        blockabstimmungErfassenItem.setValue(getMessage("blockabstimmung.erfassen.page.title"));
        blockabstimmungErfassenItem.setUrl("#");
        breadcrumbsModel.getElements().add(blockabstimmungErfassenItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    protected String getParentViewId() {
        return "/aufstellungsversammlung/abstimmungsergebnisse.xhtml";
    }

    @Override
    @Redirect
    public String save() {
        List<WvpListenposition> listenpositionen = getAnwenderDaten()
                .getAufstellungsversammlung()
                .getListenpositionen();

        Long positionVon = getPositionVon();
        Long positionBis = getPositionBis();
        // Both bounds are required, the start must be at least 1 and the end strictly greater, so
        // a range of a single position such as 3 to 3 is rejected.
        if (Objects.nonNull(positionVon) && Objects.nonNull(positionBis)
                && positionBis > positionVon && positionVon > 0) {
            String bewerberStimmenOderStimmenverhaeltnis = nullToEmpty(
                    getBewerberStimmenOderStimmenverhaeltnis()).trim();
            String nennungenStimmenOderStimmenverhaeltnis = nullToEmpty(
                    getNennungenStimmenOderStimmenverhaeltnis()).trim();

            // At least one of the two values must be non-blank; values are trimmed first, so input
            // made of spaces only counts as blank.
            if (!StringUtils.isBlank(bewerberStimmenOderStimmenverhaeltnis)
                    || !StringUtils.isBlank(nennungenStimmenOderStimmenverhaeltnis)) {
                int anzahlPositionenAngepasst = 0;

                // Stops at the end of the range or of the list, whichever comes first; for example
                // from 2 to 4 with 3 positions visits positions 2 and 3 and counts 2.
                for (int i = positionVon.intValue(); i <= positionBis
                        && i - 1 < listenpositionen.size(); i++) {
                    WvpListenposition listenposition = listenpositionen.get(i - 1);

                    if (StringUtils.isNotBlank(bewerberStimmenOderStimmenverhaeltnis)) {
                        // Candidate votes live on the candidate object, which is looked up by the
                        // id stored in the list position.
                        WvpBewerber bewerber = aufstellungsversammlungBewerberDAO
                                .findBewerberById(
                                    listenposition.getBewerberId());
                        bewerber.setStimmenOderStimmenverhaeltnis(
                            bewerberStimmenOderStimmenverhaeltnis);
                    }

                    if (StringUtils.isNotBlank(nennungenStimmenOderStimmenverhaeltnis)) {
                        listenposition.setNennungenStimmenOderStimmenverhaeltnis(
                            nennungenStimmenOderStimmenverhaeltnis);
                    }
                    anzahlPositionenAngepasst++;
                }

                // The success message carries the number of positions actually visited, which can
                // be smaller than the requested range.
                addInfoMessage("blockabstimmung.erfassen.action.save.success",
                        anzahlPositionenAngepasst);

                // Persisting and navigation are left to the superclass save.
                return super.save();
            } else {
                addErrorMessage("blockabstimmung.erfassen.action.save.error.keine.stimmenangabe");
            }
        } else {
            String labelPositionVon = getMessage("niederschrift.label.wahlverfahren.von");
            String labelPositionBis = getMessage("niederschrift.label.wahlverfahren.bis");
            addErrorMessage(
                    "blockabstimmung.erfassen.action.save.error.von.nicht.kleiner.bis",
                    labelPositionVon, labelPositionBis);
        }

        // On a validation error null is returned, so the page stays open with the message.
        return null;
    }

    /**
     * Left empty so the superclass does not add a second success message after the count message
     * in save().
     */
    @Override
    protected void addSaveSuccessMessage() {
        // Wird bereits in save() abgehandelt
    }

    private String nullToEmpty(String wert) {
        if (wert == null) {
            return "";
        }
        return wert;
    }

    @Override
    protected void aktualisiereWarnungen(WvpAnwenderDaten anwenderDaten) {
        plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);
    }

    @Override
    public boolean isShowValidationErrorsOnLoad() {
        return false;
    }

    public Long getPositionVon() {
        return positionVon;
    }

    public void setPositionVon(Long positionVon) {
        this.positionVon = positionVon;
    }

    public Long getPositionBis() {
        return positionBis;
    }

    public void setPositionBis(Long positionBis) {
        this.positionBis = positionBis;
    }

    public String getBewerberStimmenOderStimmenverhaeltnis() {
        return bewerberStimmenOderStimmenverhaeltnis;
    }

    public void setBewerberStimmenOderStimmenverhaeltnis(
            String bewerberStimmenOderStimmenverhaeltnis) {
        this.bewerberStimmenOderStimmenverhaeltnis = bewerberStimmenOderStimmenverhaeltnis;
    }

    public String getNennungenStimmenOderStimmenverhaeltnis() {
        return nennungenStimmenOderStimmenverhaeltnis;
    }

    public void setNennungenStimmenOderStimmenverhaeltnis(
            String nennungenStimmenOderStimmenverhaeltnis) {
        this.nennungenStimmenOderStimmenverhaeltnis = nennungenStimmenOderStimmenverhaeltnis;
    }
}
