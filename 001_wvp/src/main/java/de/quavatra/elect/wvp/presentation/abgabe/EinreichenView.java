/*
 * Backs the submission step of the Abgabe flow. It adds a two-level breadcrumb, reports EINREICHEN
 * as its step and supplies the page texts: a subtitle carrying the deadline from StatusErmittler,
 * an HTML hint snippet from WvpMessages and an additional-hints message. The number of final
 * versions is read from the inherited user data on first access and then kept for the rest of the
 * view.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.wvp.business.lokalisierung.control.WvpMessages;
import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.validation.control.StatusErmittler;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(EinreichenView.COMPONENT_NAME)
@View(viewId = EinreichenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class EinreichenView extends AbstractAbgabeView {
    public static final String VIEW_ID = "/abgabe/einreichen.xhtml";
    public static final String COMPONENT_NAME = "einreichenView";

    @Inject
    protected transient StatusErmittler statusErmittler;

    @Inject
    private transient WvpMessages wvpMessages;

    /**
     * Stays null until getAnzahlFinalerVersionen first runs. Because the bean is view scoped, the
     * cached value then survives postbacks and does not follow later changes to the user data.
     */
    private Long anzahlFinalerVersionen;

    @Override
    protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
        // Abgabe
        final var abgabeItem = new DefaultMenuItem();
        abgabeItem.setValue(getMessage("abgabe.page.title"));
        abgabeItem.setUrl(getUrlTo("/abgabe/abgabe.xhtml"));
        breadcrumbsModel.getElements().add(abgabeItem);

        // Einreichen
        final var einreichenItem = new DefaultMenuItem();
        einreichenItem.setValue(getMessage("einreichen.page.title"));
        // The current step is the last crumb and gets no real target.
        einreichenItem.setUrl("#");
        breadcrumbsModel.getElements().add(einreichenItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    public WvpAbgabeStatus getAbgabeStatus() {
        return WvpAbgabeStatus.EINREICHEN;
    }

    public Long getAnzahlFinalerVersionen() {
        if (anzahlFinalerVersionen == null) {
            anzahlFinalerVersionen = getAnwenderDaten().getAnzahlFinalerVersionen();
        }
        return anzahlFinalerVersionen;
    }

    public String getSubtitle() {
        // The deadline is passed as the message argument, so the text needs a placeholder to show
        // it.
        return getMessage("einreichen.subtitle", statusErmittler.getAbgabefrist());
    }

    /**
     * @return der Hinweistext zum Einreichen (einreichen.html)
     */
    public String getEinreichenHtml() {
        return wvpMessages.getEinreichenHtmlSnippet();
    }

    public String getZusaetzlicheHinweise() {
        return getMessage("einreichen.zusaetzliche.hinweise");
    }
}
