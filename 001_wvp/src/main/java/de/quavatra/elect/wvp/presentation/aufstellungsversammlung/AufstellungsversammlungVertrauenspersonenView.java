/*
 * Adapts the inherited Vertrauenspersonen page to the Aufstellungsversammlung. Overridden hooks of
 * AbstractVertrauenspersonenView supply the view id, the overview as parent page, the matching DAO
 * and the list read from the user data. They also supply one warning context for each role:
 * Vertrauensperson, stellvertretende, Ersatz and Ersatz-stellvertretende. Whether Ersatz entries
 * are shown is read from AufstellungsversammlungKonfiguration on each call rather than fixed here.
 */
package de.quavatra.elect.wvp.presentation.aufstellungsversammlung;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.VertrauenspersonValidator;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AbstractVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AufstellungsversammlungVertrauenspersonDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.presentation.security.View;
import de.quavatra.elect.wvp.presentation.vertrauensperson.AbstractVertrauenspersonenView;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(AufstellungsversammlungVertrauenspersonenView.COMPONENT_NAME)
@View(viewId = AufstellungsversammlungVertrauenspersonenView.VIEW_ID, useCase = UseCasePermission.AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSONEN_ERFASSEN)
public class AufstellungsversammlungVertrauenspersonenView extends AbstractVertrauenspersonenView {

    public static final String VIEW_ID = "/aufstellungsversammlung/vertrauenspersonen.xhtml";
    public static final String COMPONENT_NAME = "aufstellungsversammlungVertrauenspersonenView";

    @Inject
    private transient AufstellungsversammlungVertrauenspersonDAO aufstellungsversammlungVertrauenspersonDAO;
    @Inject
    private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

    @Override
    protected void addBreadcrumbItems(MenuModel breadcrumbsModel) {
        DefaultMenuItem aufstellungsversammlungItem = new DefaultMenuItem();
        aufstellungsversammlungItem.setValue(getMessage("aufstellungsversammlung.page.title"));
        aufstellungsversammlungItem.setUrl(getUrlTo(AufstellungsversammlungView.VIEW_ID));
        breadcrumbsModel.getElements().add(aufstellungsversammlungItem);

        DefaultMenuItem vertrauenspersonenItem = new DefaultMenuItem();
        vertrauenspersonenItem.setValue(getMessage("aufstellungsversammlung.panel.title.vertrauenspersonen"));
        // Left unescaped so HTML in the panel-title message renders.
        vertrauenspersonenItem.setEscape(false);
        vertrauenspersonenItem.setUrl("#");
        breadcrumbsModel.getElements().add(vertrauenspersonenItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    protected String getParentViewId() {
        // The parent is the overview page, not a list page, which matches the first breadcrumb
        // link.
        return AufstellungsversammlungView.VIEW_ID;
    }

    @Override
    public boolean isAufstellungsversammlung() {
        return true;
    }

    /**
     * Delegates to the configuration on every call, so the setting there alone decides whether
     * Ersatz entries render.
     */
    @Override
    protected boolean isErsatzvertrauenspersonenRendered() {
        return aufstellungsversammlungKonfiguration.isErsatzVertrauenspersonenErfassen();
    }

    @Override
    protected AbstractVertrauenspersonDAO getVertrauenspersonDAO() {
        return aufstellungsversammlungVertrauenspersonDAO;
    }

    /**
     * Reads the list straight from the Aufstellungsversammlung part of the user data. Both
     * anwenderDaten and its getAufstellungsversammlung() must be non-null, or a
     * NullPointerException follows.
     */
    @Override
    protected List<WvpVertrauensperson> getVertrauenspersonenFromAnwenderDaten(WvpAnwenderDaten anwenderDaten) {
        return anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen();
    }

    /**
     * The four warning-context hooks return constants from VertrauenspersonValidator, each picking
     * the Aufstellungsversammlung variant for one role so that warnings land in the matching
     * context.
     */
    @Override
    protected WvpWarnungKontext getWarnungKontextVertrauensperson() {
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON;
    }

    @Override
    protected WvpWarnungKontext getWarnungKontextStellvertretendeVertrauensperson() {
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON;
    }

    @Override
    protected WvpWarnungKontext getWarnungKontextErsatzVertrauensperson() {
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON;
    }

    @Override
    protected WvpWarnungKontext getWarnungKontextErsatzStellvertretendeVertrauensperson() {
        return VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON;
    }

    /**
     * The subtitle comes from the message bundle key specific to the Aufstellungsversammlung.
     */
    @Override
    public String getSubtitel() {
        return getMessage("vertrauenspersonen.label.subtitel.aufstellungsversammlung");
    }
}
