/*
 * Drives the steps of a multi-step submission wizard. Each concrete subclass fixes its own step
 * through getAbgabeStatus. From that step's index, and from the current and highest reached status
 * stored in the user data, the shared code derives step states, disabled flags, button states and
 * navigation targets. On the first precondition check, the view writes its step into the user data
 * as the current status and saves it. Attachment flags and counts are computed on first access
 * from the attachment details of the user data and its lists, then cached in nullable fields that
 * are never reset for the life of the view instance.
 */
package de.quavatra.elect.wvp.presentation.abgabe;

import de.quavatra.elect.jee.presentation.redirect.Redirect;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.model.WvpAbgabe;
import de.quavatra.elect.wvp.model.WvpAbgabeStatus;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.presentation.AbstractAnwenderDatenView;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public abstract class AbstractAbgabeView extends AbstractAnwenderDatenView {

    /**
     * Values that getStepStatus returns for a step, depending on how the step lies relative to
     * this view's step.
     */
    private static final String STATUS_KLASSE_ACTIVE = "active";
    private static final String STATUS_KLASSE_DONE = "done";
    private static final String STATUS_KLASSE_DISABLED = "disabled";

    @Inject
    private transient AbgabeWizardNavigator abgabeWizardNavigator;
    @Inject
    private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

    /**
     * Keeps the user data status update in checkPreCondition to a single run per view instance,
     * even when the precondition is checked several times.
     */
    private boolean abgabeStatusInAnwenderDatenInitialAktualisiert = false;

    /**
     * Lazy caches for the step getters below: null means not yet computed, which is why wrapper
     * types are used instead of primitives.
     */
    private String stepStatePlausiCheck;
    private String stepStateFinalisieren;
    private String stepStateAusdrucken;
    private String stepStateUnterschreiben;
    private String stepStateEinreichen;
    private Boolean stepDisabledPlausiCheck;
    private Boolean stepDisabledFinalisieren;
    private Boolean stepDisabledAusdrucken;
    private Boolean stepDisabledUnterschreiben;
    private Boolean stepDisabledEinreichen;
    private Boolean satzungUndProgrammRendered;
    private Boolean bescheinigungParteimitgliedschaftRendered;
    private Boolean bescheinigungKeineParteiorganisationImWahlgebietRendered;
    private Boolean niederschriftDerWahlDerVorstaendeRendered;
    private Boolean vollmachtDerBeteiligtenVorstaendeRendered;
    private Boolean erklaerungDerBevollmaechtigtenRendered;
    private Boolean unterstuetzerunterschriftenRendered;
    private Boolean zustimmungserklaerungenRendered;
    private Boolean identitaetsnachweisKandidatenRendered;
    private Boolean zahlungsnachweisRendered;
    private Boolean umzugserklaerungRendered;
    private Boolean bescheinigungParteieigenschaftRendered;
    private Boolean nachweisMitgliedschaftlicheOrganisationRendered;
    private Boolean nachweisEintragungVereinsregisterRendered;
    private Boolean bestaetigungVorstandRendered;
    private Boolean nichtvorliegenVonAusschlussgruendenRendered;
    private Boolean eidesstattlicheVersicherungRendered;

    /**
     * Lazy cache of every attachment details object, filled by getAlleWvpAngabenZuAnlagen and read
     * by all the rendered flags.
     */
    List<WvpAngabenZuAnlagen> listeMitAllenAnlagen;

    /**
     * Lazy caches for the summed counts, each filled by bestimmeErfassteAnzahl on the first call
     * of its getter.
     */
    private Integer anzahlZustimmungserklaerungen;
    private Integer anzahlAbsichtserklaerungen;
    private Integer anzahlWaehlbarkeitsbescheinigungen;
    private Integer anzahlNichtvorliegenVonAusschlussgruenden;
    private Integer anzahlEidesstattlicheVersicherungen;
    private Integer anzahlEintragungenInWaehlerverzeichnis;
    private Integer anzahlUnterstuetzungsunterschriften;
    private Integer anzahlErklaerungenParteilosigkeit;
    private Integer anzahlNiederschriftenDerAufstellungsversammlung;

    @Override
    @Nullable
    protected String checkPreCondition() {
        // The superclass result is passed through unchanged, and the status update below runs
        // whatever that result is.
        String result = super.checkPreCondition();
        // On the first check only, this view's step becomes the stored current status, so step
        // states and navigation work from it.
        if (!abgabeStatusInAnwenderDatenInitialAktualisiert) {
            aktualisiereAnwenderDaten(getAbgabeStatus());
            abgabeStatusInAnwenderDatenInitialAktualisiert = true;
        }
        return result;
    }

    /**
     * Each subclass returns the fixed wizard step it represents, and every index comparison in
     * this class is made against it.
     */
    public abstract WvpAbgabeStatus getAbgabeStatus();

    /**
     * Aktualisiert den aktuellen Status—und ggf. den höchsten bisher erreichten Status—des Wahlvorschlags im Modell.
     */
    protected boolean aktualisiereAnwenderDaten(WvpAbgabeStatus abgabeStatus) {
        // Returns true and saves only when the stored current status differs from the given one.
        // For example, with max reached FINALISIEREN and a new status AUSDRUCKEN, both current and
        // max become AUSDRUCKEN. With a new status after AUSDRUCKEN and no final form downloaded,
        // only the current status changes.
        WvpAbgabe abgabe = getAnwenderDaten().getAbgabe();
        if (!abgabe.getAbgabeStatusAktuell().equals(abgabeStatus)) {
            abgabe.setAbgabeStatusAktuell(abgabeStatus);
            // Der bisher höchste erreichte Abgabestatus (abgabeStatusMaxErreicht) wird im Regelfall
            // aktualisiert, wenn der übergebene abgabeStatus ≥ abgabe.getAbgabeStatusMaxErreicht()
            // und  abgabeStatus ≤ WvpAbgabeStatus.AUSDRUCKEN.
            // Status nach AUSDRUCKEN werden nur übernommen, wenn das finale Formular heruntergeladen wurde.
            if (abgabeStatus.getIndex() >= abgabe.getAbgabeStatusMaxErreicht().getIndex()
                    && (abgabeStatus.getIndex() <= WvpAbgabeStatus.AUSDRUCKEN.getIndex()
                            || abgabe.isFinalesFormularHeruntergeladen())) {
                abgabe.setAbgabeStatusMaxErreicht(abgabeStatus);
            }
            // The save happens whenever the current status changed, even if the maximum stayed the
            // same.
            saveAnwenderDaten();
            return true;
        }
        // An unchanged status leaves the data untouched and triggers no save.
        return false;
    }

    /**
     * Ermittelt den Status des übergebenen Schritts.
     *
     * @return {@value #STATUS_KLASSE_ACTIVE} für den aktuellen Schritt;<br>
     *         {@value #STATUS_KLASSE_DONE} für alle bereits durchgeführten Schritte;<br>
     *         {@value #STATUS_KLASSE_DISABLED} für alle nach dem aktuellen Schritt liegenden Schritte.
     */
    private String getStepStatus(WvpAbgabeStatus abgabeStatus) {
        // Compares by index only. If this view is at index 3, a step at index 2 is done, index 3
        // is active and index 4 is disabled.
        if (getAbgabeStatus().getIndex() == abgabeStatus.getIndex()) {
            return STATUS_KLASSE_ACTIVE;
        } else if (getAbgabeStatus().getIndex() > abgabeStatus.getIndex()) {
            return STATUS_KLASSE_DONE;
        }
        return STATUS_KLASSE_DISABLED;
    }

    private boolean isStepDisabled(WvpAbgabeStatus abgabeStatus) {
        WvpAbgabe abgabe = getAnwenderDaten().getAbgabe();
        // A step is disabled if it is this view's own step, or if it lies beyond both the highest
        // reached and the current status. For example, with max at index 4 and current at index 2,
        // a step at index 5 is disabled and one at index 4 is enabled, unless it is this view's
        // step.
        return getAbgabeStatus().getIndex() == abgabeStatus.getIndex()
                || Math.max(abgabe.getAbgabeStatusMaxErreicht().getIndex(), abgabe.getAbgabeStatusAktuell().getIndex()) < abgabeStatus.getIndex();
    }

    /**
     * navigateBack subtracts one from the index, so the back button is disabled on the initial
     * step.
     */
    public boolean isBtnBackDisabled() {
        return getAbgabeStatus().isInitial();
    }

    /**
     * Next is disabled on the final step, and finish is enabled only there, so the two buttons are
     * never enabled together.
     */
    public boolean isBtnNextDisabled() {
        return getAbgabeStatus().isFinal();
    }

    public boolean isBtnFinishDisabled() {
        return !getAbgabeStatus().isFinal();
    }

    @Redirect
    public String navigateBack() {
        // The stored status is not changed here. If the target view extends this class, its first
        // checkPreCondition records the new step.
        WvpAbgabeStatus abgabeStatusNeu = WvpAbgabeStatus.valueOfIndex(getAbgabeStatus().getIndex() - 1);
        return abgabeWizardNavigator.navigateToAbgabeStatus(abgabeStatusNeu);
    }

    @Redirect
    public String navigateNext() {
        WvpAbgabeStatus abgabeStatusNeu = WvpAbgabeStatus.valueOfIndex(getAbgabeStatus().getIndex() + 1);
        return abgabeWizardNavigator.navigateToAbgabeStatus(abgabeStatusNeu);
    }

    @Redirect
    public String finish() {
        // Unlike back and next, this stores the new status directly. Whether the maximum also
        // moves follows the rule in aktualisiereAnwenderDaten, which depends on the download flag
        // for statuses after AUSDRUCKEN.
        WvpAbgabeStatus abgabeStatusNeu = WvpAbgabeStatus.EINGEREICHT;
        aktualisiereAnwenderDaten(abgabeStatusNeu);
        // The overview page is returned whether or not the status actually changed and was saved.
        return "/uebersicht/uebersicht.xhtml";
    }

    /**
     * The state is computed once per view instance and then served from the field on repeated
     * calls during rendering.
     */
    public String getStepStatePlausiCheck() {
        if (stepStatePlausiCheck == null) {
            stepStatePlausiCheck = getStepStatus(WvpAbgabeStatus.PLAUSIBILITAETSPRUEFUNG);
        }
        return stepStatePlausiCheck;
    }

    public String getStepStateFinalisieren() {
        if (stepStateFinalisieren == null) {
            stepStateFinalisieren = getStepStatus(WvpAbgabeStatus.FINALISIEREN);
        }
        return stepStateFinalisieren;
    }

    public String getStepStateAusdrucken() {
        if (stepStateAusdrucken == null) {
            stepStateAusdrucken = getStepStatus(WvpAbgabeStatus.AUSDRUCKEN);
        }
        return stepStateAusdrucken;
    }

    public String getStepStateUnterschreiben() {
        if (stepStateUnterschreiben == null) {
            stepStateUnterschreiben = getStepStatus(WvpAbgabeStatus.UNTERSCHREIBEN);
        }
        return stepStateUnterschreiben;
    }

    public String getStepStateEinreichen() {
        if (stepStateEinreichen == null) {
            stepStateEinreichen = getStepStatus(WvpAbgabeStatus.EINREICHEN);
        }
        return stepStateEinreichen;
    }

    /**
     * Cached like the step states, so a status change later in the view's life does not change the
     * returned flag.
     */
    public boolean isStepDisabledPlausiCheck() {
        if (stepDisabledPlausiCheck == null) {
            stepDisabledPlausiCheck = isStepDisabled(WvpAbgabeStatus.PLAUSIBILITAETSPRUEFUNG);
        }
        return stepDisabledPlausiCheck;
    }

    public boolean isStepDisabledFinalisieren() {
        if (stepDisabledFinalisieren == null) {
            stepDisabledFinalisieren = isStepDisabled(WvpAbgabeStatus.FINALISIEREN);
        }
        return stepDisabledFinalisieren;
    }

    public boolean isStepDisabledAusdrucken() {
        if (stepDisabledAusdrucken == null) {
            stepDisabledAusdrucken = isStepDisabled(WvpAbgabeStatus.AUSDRUCKEN);
        }
        return stepDisabledAusdrucken;
    }

    public boolean isStepDisabledUnterschreiben() {
        if (stepDisabledUnterschreiben == null) {
            stepDisabledUnterschreiben = isStepDisabled(WvpAbgabeStatus.UNTERSCHREIBEN);
        }
        return stepDisabledUnterschreiben;
    }

    public boolean isStepDisabledEinreichen() {
        if (stepDisabledEinreichen == null) {
            stepDisabledEinreichen = isStepDisabled(WvpAbgabeStatus.EINREICHEN);
        }
        return stepDisabledEinreichen;
    }

    /**
     * Each count getter sums one value across the attachment details chosen by
     * bestimmeErfassteAnzahl, then caches the sum.
     */
    public Integer getAnzahlZustimmungserklaerungen() {
        if (anzahlZustimmungserklaerungen == null) {
            anzahlZustimmungserklaerungen = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlZustimmungserklaerungen);
        }
        return anzahlZustimmungserklaerungen;
    }

    public Integer getAnzahlAbsichtserklaerungen() {
        if (anzahlAbsichtserklaerungen == null) {
            anzahlAbsichtserklaerungen = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlAbsichtserklaerungen);
        }
        return anzahlAbsichtserklaerungen;
    }

    public Integer getAnzahlWaehlbarkeitsbescheinigungen() {
        if (anzahlWaehlbarkeitsbescheinigungen == null) {
            anzahlWaehlbarkeitsbescheinigungen = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlWaehlbarkeitsbescheinigungen);
        }
        return anzahlWaehlbarkeitsbescheinigungen;
    }

    public Integer getAnzahlNichtvorliegenVonAusschlussgruenden() {
        if (anzahlNichtvorliegenVonAusschlussgruenden == null) {
            anzahlNichtvorliegenVonAusschlussgruenden = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlNichtvorliegenVonAusschlussgruenden);
        }
        return anzahlNichtvorliegenVonAusschlussgruenden;
    }

    public Integer getAnzahlEidesstattlicheVersicherungen() {
        if (anzahlEidesstattlicheVersicherungen == null) {
            anzahlEidesstattlicheVersicherungen = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlEidesstattlicheVersicherungen);
        }
        return anzahlEidesstattlicheVersicherungen;
    }

    /**
     * Always true, independent of the stored data.
     */
    public boolean isAnzahlEidesstattlicheVersicherungenDownloadRendered() {
        return true;
    }

    public Integer getAnzahlEintragungenInWaehlerverzeichnis() {
        if (anzahlEintragungenInWaehlerverzeichnis == null) {
            anzahlEintragungenInWaehlerverzeichnis = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlEintragungenInWaehlerverzeichnis);
        }
        return anzahlEintragungenInWaehlerverzeichnis;
    }

    public Integer getAnzahlUnterstuetzungsunterschriften() {
        if (anzahlUnterstuetzungsunterschriften == null) {
            anzahlUnterstuetzungsunterschriften = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlUnterstuetzungsunterschriften);
        }
        return anzahlUnterstuetzungsunterschriften;
    }

    public Integer getAnzahlErklaerungenParteilosigkeit() {
        if (anzahlErklaerungenParteilosigkeit == null) {
            anzahlErklaerungenParteilosigkeit = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::getAnzahlErklaerungenParteilosigkeit);
        }
        return anzahlErklaerungenParteilosigkeit;
    }

    public Integer getAnzahlNiederschriftenDerAufstellungsversammlung() {
        if (anzahlNiederschriftenDerAufstellungsversammlung == null) {
            // This passes a boolean getter, so each details object with the flag set adds 1 to the
            // count instead of a number.
            anzahlNiederschriftenDerAufstellungsversammlung = bestimmeErfassteAnzahl(WvpAngabenZuAnlagen::isMitNiederschriftDerAufstellungsvesammlung);
        }
        return anzahlNiederschriftenDerAufstellungsversammlung;
    }

    public String getLabelNiederschriftenDerAufstellungsversammlung() {
        // The cached count is inserted as a parameter into the message.
        return getMessage("anlagen.label.niederschrift.aufstellungsversammlung", getAnzahlNiederschriftenDerAufstellungsversammlung());
    }

    /**
     * Chooses the sources by configuration: either the details of every list, skipping lists
     * without details, or only the top-level details. It then sums the getter results. Integers
     * are added as they are, Boolean true adds 1, and null or any other type adds nothing. For
     * example, lists with 2 and 3 give 5, and flags true, false, true give 2.
     */
    private int bestimmeErfassteAnzahl(Function<WvpAngabenZuAnlagen, Object> getAnzahlFunction) {
        List<WvpAngabenZuAnlagen> angabenZuAnlagens = new ArrayList<>();

        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // In per-list mode the top-level details are ignored, and otherwise the lists are ignored,
        // so the two sources are never summed together.
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, getWahl())) {
            for (WvpListe liste : anwenderDaten.getListen()) {
                if (liste.getAngabenZuAnlagen() != null) {
                    angabenZuAnlagens.add(liste.getAngabenZuAnlagen());
                }
            }
        } else {
            angabenZuAnlagens.add(anwenderDaten.getAngabenZuAnlagen());
        }

        int summe = 0;
        for (WvpAngabenZuAnlagen angabenZuAnlagen : angabenZuAnlagens) {
            Object obj = getAnzahlFunction.apply(angabenZuAnlagen);
            if (obj instanceof Integer) {
                summe += (Integer) obj;
            } else if (obj instanceof Boolean) {
                summe += Boolean.TRUE.equals(obj) ? 1 : 0;
            }
        }
        return summe;
    }

    public boolean isSatzungUndProgrammRendered() {
        if (satzungUndProgrammRendered == null) {
            satzungUndProgrammRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitSatzungUndProgramm);
        }
        return satzungUndProgrammRendered;
    }

    public boolean isBescheinigungParteimitgliedschaftRendered() {
        if (bescheinigungParteimitgliedschaftRendered == null) {
            bescheinigungParteimitgliedschaftRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitBescheinigungParteimitgliedschaft);
        }
        return bescheinigungParteimitgliedschaftRendered;
    }

    public boolean isBescheinigungKeineParteiorganisationImWahlgebietRendered() {
        if (bescheinigungKeineParteiorganisationImWahlgebietRendered == null) {
            bescheinigungKeineParteiorganisationImWahlgebietRendered = existiertAngabenZuAnlagenMit(
                    WvpAngabenZuAnlagen::isMitBescheinigungKeineParteiorganisationImWahlgebiet);
        }
        return bescheinigungKeineParteiorganisationImWahlgebietRendered;
    }

    public boolean isNiederschriftDerWahlDerVorstaendeRendered() {
        if (niederschriftDerWahlDerVorstaendeRendered == null) {
            niederschriftDerWahlDerVorstaendeRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitNiederschriftDerWahlDerVorstaende);
        }
        return niederschriftDerWahlDerVorstaendeRendered;
    }

    public boolean isVollmachtDerBeteiligtenVorstaendeRendered() {
        if (vollmachtDerBeteiligtenVorstaendeRendered == null) {
            vollmachtDerBeteiligtenVorstaendeRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitVollmachtDerBeteiligtenVorstaende);
        }
        return vollmachtDerBeteiligtenVorstaendeRendered;
    }

    public boolean isErklaerungDerBevollmaechtigtenRendered() {
        if (erklaerungDerBevollmaechtigtenRendered == null) {
            erklaerungDerBevollmaechtigtenRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitVollmacht);
        }
        return erklaerungDerBevollmaechtigtenRendered;
    }

    public boolean isUnterstuetzerunterschriftenRendered() {
        if (unterstuetzerunterschriftenRendered == null) {
            unterstuetzerunterschriftenRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitUnterstuetzerunterschriften);
        }
        return unterstuetzerunterschriftenRendered;
    }

    public boolean isZustimmungserklaerungenRendered() {
        if (zustimmungserklaerungenRendered == null) {
            zustimmungserklaerungenRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitZustimmungserklaerungen);
        }
        return zustimmungserklaerungenRendered;
    }

    public boolean isIdentitaetsnachweisKandidatenRendered() {
        if (identitaetsnachweisKandidatenRendered == null) {
            identitaetsnachweisKandidatenRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitIdentitaetsnachweisKandidaten);
        }
        return identitaetsnachweisKandidatenRendered;
    }

    public boolean isZahlungsnachweisRendered() {
        if (zahlungsnachweisRendered == null) {
            zahlungsnachweisRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitZahlungsnachweis);
        }
        return zahlungsnachweisRendered;
    }

    public boolean isUmzugserklaerungRendered() {
        if (umzugserklaerungRendered == null) {
            umzugserklaerungRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitUmzugserklaerung);
        }
        return umzugserklaerungRendered;
    }

    public boolean isBescheinigungParteieigenschaftRendered() {
        if (bescheinigungParteieigenschaftRendered == null) {
            bescheinigungParteieigenschaftRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitBescheinigungParteieigenschaft);
        }
        return bescheinigungParteieigenschaftRendered;
    }

    public boolean isNachweisMitgliedschaftlicheOrganisationRendered() {
        if (nachweisMitgliedschaftlicheOrganisationRendered == null) {
            nachweisMitgliedschaftlicheOrganisationRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitNachweisMitgliedschaftlicheOrganisation);
        }
        return nachweisMitgliedschaftlicheOrganisationRendered;
    }

    public boolean isNachweisEintragungVereinsregisterRendered() {
        if (nachweisEintragungVereinsregisterRendered == null) {
            nachweisEintragungVereinsregisterRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitNachweisEintragungVereinsregister);
        }
        return nachweisEintragungVereinsregisterRendered;
    }

    public boolean isBestaetigungVorstandRendered() {
        if (bestaetigungVorstandRendered == null) {
            bestaetigungVorstandRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitBestaetigungVorstand);
        }
        return bestaetigungVorstandRendered;
    }

    public boolean isNichtvorliegenVonAusschlussgruendenRendered() {
        if (nichtvorliegenVonAusschlussgruendenRendered == null) {
            nichtvorliegenVonAusschlussgruendenRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitNichtvorliegenVonAusschlussgruenden);
        }
        return nichtvorliegenVonAusschlussgruendenRendered;
    }

    public boolean isEidesstattlicheVersicherungRendered() {
        if (eidesstattlicheVersicherungRendered == null) {
            eidesstattlicheVersicherungRendered = existiertAngabenZuAnlagenMit(WvpAngabenZuAnlagen::isMitEidesstattlicheVersicherung);
        }
        return eidesstattlicheVersicherungRendered;
    }

    /**
     * True as soon as one details object matches. The predicate is not applied after the first
     * match.
     */
    private boolean existiertAngabenZuAnlagenMit(Predicate<WvpAngabenZuAnlagen> predicate) {
        return getAlleWvpAngabenZuAnlagen().stream().anyMatch(predicate);
    }

    /**
     * Unlike bestimmeErfassteAnzahl, this ignores the configuration and always combines the
     * top-level details with each non-null list details. A flag set in either place therefore
     * makes the item rendered.
     */
    private List<WvpAngabenZuAnlagen> getAlleWvpAngabenZuAnlagen() {
        if (listeMitAllenAnlagen == null) {
            listeMitAllenAnlagen = new ArrayList<>();
            listeMitAllenAnlagen.add(getAnwenderDaten().getAngabenZuAnlagen());
            for (WvpListe wvpListe : getAnwenderDaten().getListen()) {
                if (wvpListe.getAngabenZuAnlagen() != null) {
                    listeMitAllenAnlagen.add(wvpListe.getAngabenZuAnlagen());
                }
            }
        }
        return listeMitAllenAnlagen;
    }

    /**
     * Link text for downloading attachment forms, read from the message key on each call.
     */
    public String getAnlageHerunterladenText() {
        return getMessage("anlagen.link.formulare");
    }

}
