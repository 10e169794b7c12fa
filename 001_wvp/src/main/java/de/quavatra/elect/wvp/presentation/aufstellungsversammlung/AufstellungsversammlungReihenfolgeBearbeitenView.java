/*
 * Adapts the inherited candidate-order editing page to the Aufstellungsversammlung. It overrides
 * hooks of AbstractReihenfolgeBearbeitenView to supply the view id, the parent page, the candidate
 * DAO and the checks for the candidate area, each answered from constants or injected beans.
 * Breadcrumbs lead from the Aufstellungsversammlung overview through the candidate list to the
 * current page.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.presentation.bewerber.AbstractReihenfolgeBearbeitenView;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(AufstellungsversammlungReihenfolgeBearbeitenView.COMPONENT_NAME)
@View(viewId = AufstellungsversammlungReihenfolgeBearbeitenView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_ERFASSEN)
public class AufstellungsversammlungReihenfolgeBearbeitenView extends AbstractReihenfolgeBearbeitenView {

    public static final String VIEW_ID = "/aufstellungsversammlung/reihenfolge-bearbeiten.xhtml";
    public static final String COMPONENT_NAME = "aufstellungsversammlungReihenfolgeBearbeitenView";

    /**
     * Injected beans are transient, so Java serialization of this view-scoped bean skips them.
     */
    @Inject
    private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;
    @Inject
    private transient PlausibilitaetsPruefer plausibilitaetsPruefer;
    @Inject
    private transient StatusErmittler statusErmittler;

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
        aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
        aufstellungsversammlungItem.setUrl(getUrlTo(AufstellungsversammlungView.VIEW_ID));
        breadcrumbsModel.getElements().add(aufstellungsversammlungItem);

        final DefaultMenuItem listeItem = new DefaultMenuItem();
        listeItem.setValue(getMessage("liste.page.breadcrumb"));
        listeItem.setUrl(getUrlTo("/aufstellungsversammlung/liste.xhtml"));
        // Disabling escaping makes markup in the translated label render instead of showing as
        // literal text.
        listeItem.setEscape(false);
        breadcrumbsModel.getElements().add(listeItem);

        final DefaultMenuItem reihenfolgeBearbeitenItem = new DefaultMenuItem();
        reihenfolgeBearbeitenItem.setValue(getMessage("reihenfolge.bearbeiten.page.breadcrumb"));
        // The last item points to '#', the current page, so clicking it does not navigate away.
        reihenfolgeBearbeitenItem.setUrl("#");
        breadcrumbsModel.getElements().add(reihenfolgeBearbeitenItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    /**
     * Same list path as the breadcrumb item above; both literals must change together when the
     * list page moves.
     */
    @Override
    protected String getParentViewId() {
        return "/aufstellungsversammlung/liste.xhtml";
    }

    @Override
    protected AbstractBewerberDAO getBewerberDAO() {
        return aufstellungsversammlungBewerberDAO;
    }

    @Override
    public boolean isAufstellungsversammlung() {
        return true;
    }

    /**
     * Always runs the Aufstellungsversammlung candidate check first. The general candidate check
     * follows only when statusErmittler does not report the candidate status as isNichtErfasst, so
     * with no candidates captured only the first check runs.
     */
    @Override
    protected void pruefeBereichBewerber(WvpAnwenderDaten anwenderDaten) {
        plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);

        if (!statusErmittler.getStatusBewerber().isNichtErfasst()) {
            plausibilitaetsPruefer.pruefeBereichBewerber(anwenderDaten);
        }
    }
}
