package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.MenuModel;

@ViewScoped
@Named(UnterschreibenView.COMPONENT_NAME)
@View(viewId = UnterschreibenView.VIEW_ID, useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class UnterschreibenView extends AbstractAbgabeView {
    public static final String VIEW_ID = "/abgabe/unterschreiben.xhtml";
    public static final String COMPONENT_NAME = "unterschreibenView";

    /**
     * Cached once per view. Null means it has not been loaded yet.
     */
    private Long anzahlFinalerVersionen;

    /**
     * Aktuell gewählter Wert von unterschriftenVorhanden.
     * Er ist <code>null</code>, solange er noch nicht aus den AnwenderDaten geladen wurde.
     */
    private Boolean unterschriftenVorhanden;

    /**
     * Ursprünglich in AnwenderDaten gespeicherter Wert von unterschriftenVorhanden.
     */
    private Boolean unterschriftenVorhandenInitial;

    @Override
    protected void addBreadcrumbItems(final MenuModel breadcrumbsModel) {
        // Abgabe
        final var abgabeItem = new DefaultMenuItem();
        abgabeItem.setValue(getMessage("abgabe.page.title"));
        abgabeItem.setUrl(getUrlTo("/abgabe/abgabe.xhtml"));
        breadcrumbsModel.getElements().add(abgabeItem);

        // Unterschreiben
        final var unterschreibenItem = new DefaultMenuItem();
        unterschreibenItem.setValue(getMessage("unterschreiben.page.title"));
        unterschreibenItem.setUrl("#");
        breadcrumbsModel.getElements().add(unterschreibenItem);
    }

    @Override
    protected String getViewId() {
        return VIEW_ID;
    }

    @Override
    public WvpAbgabeStatus getAbgabeStatus() {
        return WvpAbgabeStatus.UNTERSCHREIBEN;
    }

    @Override
    public String navigateNext() {
        // Saves only if the initial value was loaded and the user changed it. If the getter was
        // never called, the initial value is null and nothing is written.
        if (unterschriftenVorhandenInitial != null && !unterschriftenVorhandenInitial.equals(unterschriftenVorhanden)) {
            // The reset comes first, so the new flag is applied to the data after the reset and is
            // not overwritten by it before saving.
            resetAnwenderDaten();
            getAnwenderDaten().getAbgabe().setUnterschriftenVorhanden(unterschriftenVorhanden);
            saveAnwenderDaten();
        }
        // Navigation continues whether or not anything was saved.
        return super.navigateNext();
    }

    /**
     * Liefert die zu der Wahlvorschlagsseite anzuzeigende Bezeichnung.
     *
     * @return die anzuzeigende Bezeichnung der Wahlvorschlagsseite
     */
    public String getWahlvorschlagBezeichnung() {
        return getMessage("unterschreiben.panel.wahlvorschlag");
    }

    public String getWahlvorschlagRechtgrundlage() {
        return "";
    }

    /**
     * Liefert die dem Wahlvorschlag hinzuzufügende Erläuterung.
     *
     * @return die dem Wahlvorschlag hinzuzufügende Erläuterung
     */
    public String getWahlvorschlagErlaeuterungDetails() {
        // A joint proposal gets its own explanation text. All other kinds get the default text.
        if (getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag()) {
            return getMessage("unterschreiben.panel.erlaeuterung.wahlvorschlag.gemeinsam");
        }
        return getMessage("unterschreiben.panel.erlaeuterung.wahlvorschlag");
    }

    /**
     * Liefert die dem Wahlvorschlag hinzuzufügende ergänzende Angabe.
     *
     * @return die dem Wahlvorschlag hinzuzufügende ergänzende Angabe
     */
    public String getWahlvorschlagErgaenzendeAngaben() {
        // The wording depends on the kind of the first political group. A non-organised
        // Wählergruppe gets a separate text.
        if (getAnwenderDaten().getBasisdaten().getErstePolitischeGruppeArtOrDefault().isWaehlergruppeNichtOrganisiert()) {
            return getMessage("unterschreiben.panel.ergaenzende.angaben.waehlergruppe.nicht.organisiert");
        }
        return getMessage("unterschreiben.panel.ergaenzende.angaben");
    }

    /**
     * Liefert <code>true</code>, falls auf der Wahlvorschlagsseite zusätzlich zu der
     * Erläuterung noch ergänzende Angaben ausgegeben werden sollen.
     *
     * @return <code>true</code>, falls auf der Wahlvorschlagsseite zusätzlich zu der
     * Erläuterung noch ergänzende Angaben ausgegeben werden sollen
     */
    public boolean isWahlvorschlagErgaenzendeAngabenRendered() {
        return false;
    }

    public String getCustomAufzaehlungenHtml() {
        return null;
    }

    /**
     * Liefert die zu den Anlagen anzuzeigende Erläuterung.
     *
     * @return die anzuzeigende Erläuterung
     */
    public String getWeitereAnlagenErlaeuterung() {
        return getMessage("unterschreiben.panel.erlaeuterung.weitere.anlagen");
    }

    public Long getAnzahlFinalerVersionen() {
        if (anzahlFinalerVersionen == null) {
            anzahlFinalerVersionen = getAnwenderDaten().getAnzahlFinalerVersionen();
        }
        return anzahlFinalerVersionen;
    }

    public Boolean getUnterschriftenVorhanden() {
        if (unterschriftenVorhanden == null) {
            // The current and the initial value are read from the same source at the same time.
            // Only the current value changes later, so the two can be compared in navigateNext.
            unterschriftenVorhanden = getAnwenderDaten().getAbgabe().isUnterschriftenVorhanden();
            unterschriftenVorhandenInitial = getAnwenderDaten().getAbgabe().isUnterschriftenVorhanden();
        }
        return unterschriftenVorhanden;
    }

    /**
     * Does not touch the initial value. If this runs before the getter, the initial value stays
     * null and navigateNext saves nothing.
     */
    public void setUnterschriftenVorhanden(final Boolean unterschriftenVorhanden) {
        this.unterschriftenVorhanden = unterschriftenVorhanden;
    }
}
