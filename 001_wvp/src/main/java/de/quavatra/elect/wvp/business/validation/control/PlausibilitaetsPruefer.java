/*
 * Runs plausibility checks over one set of user data (WvpAnwenderDaten) by handing each area to
 * its own injected validator. Warnings are gathered in one list and the warning contexts that were
 * checked in another, and both are passed to WarnungDAO in a single call. Each public entry point
 * creates fresh lists, calls the matching private or protected area method, which only appends to
 * those lists, and then makes that one call. Areas are switched on or off by the two configuration
 * beans, and pruefeAlleBereicheIgnoreBlank also skips areas the user left blank. A context is
 * registered even when its validator returns no warnings.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.ListeFactory;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * All collaborators are transient and injected, so none of them is written when an instance is
 * serialized.
 */
public class PlausibilitaetsPruefer implements Serializable {

    /**
     * Used only to supply the current Wahl when deciding whether Anlagen details are checked per
     * list.
     */
    @Inject
    private transient WahlDAO wahlDAO;

    /**
     * Receives every result; nothing in this class stores warnings any other way.
     */
    @Inject
    private transient WarnungDAO warnungDAO;

    /**
     * Candidate source for the election proposal itself, passed as the AbstractBewerberDAO in the
     * LISTENPOSITION/BEWERBER variant of pruefeBereichBewerber.
     */
    @Inject
    private transient BewerberDAO bewerberDAO;

    /**
     * Candidate source for the nomination assembly, passed in the
     * AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION/AUFSTELLUNGSVERSAMMLUNG_BEWERBER variant of
     * pruefeBereichBewerber.
     */
    @Inject
    private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

    @Inject
    private transient BasisdatenValidator basisdatenValidator;

    @Inject
    private transient ListenpositionValidator listenpositionValidator;

    @Inject
    private transient BewerberValidator bewerberValidator;

    @Inject
    private transient NiederschriftValidator niederschriftValidator;

    @Inject
    private transient VertrauenspersonValidator vertrauenspersonValidator;

    @Inject
    private transient UnterzeichnerValidator unterzeichnerValidator;

    @Inject
    private transient AbstimmungsergebnisseValidator abstimmungsergebnisseValidator;

    @Inject
    private transient ParitaetsangabenValidator paritaetsangabenValidator;

    @Inject
    private transient AufstellungsversammlungBeteiligteValidator aufstellungsversammlungBeteiligteValidator;

    @Inject
    private transient AnlagenValidator anlagenValidator;

    @Inject
    private transient AbweichungZurAufstellungsversammlungPruefer abweichungZurAufstellungsversammlungPruefer;

    /**
     * Its flags decide which assembly areas are checked at all, and whether assemblies are kept
     * per list under the proposals.
     */
    @Inject
    private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

    /**
     * Its flags decide whether persons of trust, Anlagen details and signers are handled per list,
     * and how many signers are required.
     */
    @Inject
    private transient WahlvorschlagKonfiguration wahlvorschlagKonfiguration;

    /**
     * Used only when a list has no assembly yet and a new one has to be built for it during the
     * Niederschrift check.
     */
    @Inject
    private transient ListeFactory listeFactory;

    /**
     * Protected, so a subclass can override it to supply the WahlDAO used in
     * pruefeBereichAngabenZuAnlagen.
     */
    protected WahlDAO getWahlDAO() {
        return wahlDAO;
    }

    private NiederschriftValidator getNiederschriftValidator() {
        return niederschriftValidator;
    }

    private BasisdatenValidator getBasisdatenValidator() {
        return basisdatenValidator;
    }

    /**
     * Full check; every enabled area is validated even if the user entered nothing there.
     */
    public void pruefeAlleBereiche(WvpAnwenderDaten anwenderDaten, boolean direktwahlvorschlag) {
        pruefeAlleBereiche(anwenderDaten, false, direktwahlvorschlag);
    }

    /**
     * Same as the full check, but areas whose data is blank or empty are neither validated nor
     * registered as contexts.
     */
    public void pruefeAlleBereicheIgnoreBlank(WvpAnwenderDaten anwenderDaten, boolean direktwahlvorschlag) {
        pruefeAlleBereiche(anwenderDaten, true, direktwahlvorschlag);
    }

    /**
     * With ignoreBlank false every blank test below passes, so only the configuration flags limit
     * which areas run.
     */
    private void pruefeAlleBereiche(WvpAnwenderDaten anwenderDaten, boolean ignoreBlank, boolean direktwahlvorschlag) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        // Basis data is checked first and registers its fixed context from BasisdatenValidator.
        if (!ignoreBlank || anwenderDaten.getBasisdaten().isNotBlank()) {
            warnungen.addAll(getBasisdatenValidator().validate(anwenderDaten.getBasisdaten(),
                BasisdatenValidator.WARNUNG_KONTEXT, anwenderDaten));
            warnungKontexte.add(BasisdatenValidator.WARNUNG_KONTEXT);
        }
        // Assembly areas run only when the user chose to capture the assembly or when assemblies
        // are captured under the proposals.
        if (anwenderDaten.getAufstellungsversammlungErfassungArt().isErfassen() || aufstellungsversammlungKonfiguration.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
            if (!ignoreBlank || anwenderDaten.getNiederschrift().isNotBlank()) {
                pruefeBereichNiederschrift(anwenderDaten, warnungen, warnungKontexte);
            }

            // When the Niederschrift tile replaces the assembly, or assemblies live under the
            // proposals, only the Niederschrift is checked and the assembly candidates, persons,
            // participants and parity details are skipped.
            if (!aufstellungsversammlungKonfiguration.isKachelNiederschriftErsetztAufstellungsversammlung() && !aufstellungsversammlungKonfiguration.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {

                // The assembly's own positions decide blankness here, not the proposal's positions
                // tested further down.
                if (!ignoreBlank || !anwenderDaten.getAufstellungsversammlung().getListenpositionen().isEmpty()) {
                    pruefeBereichBewerber(anwenderDaten, warnungen, warnungKontexte, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION,
                        WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER, aufstellungsversammlungBewerberDAO);
                }
                if (!ignoreBlank || !anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen().isEmpty()) {
                    pruefeBereichAufstellungsversammlungVertrauenspersonen(anwenderDaten, warnungen, warnungKontexte);
                }
                if (!ignoreBlank || anwenderDaten.getAufstellungsversammlung().getNiederschrift().isBeteiligteNotBlank()) {
                    pruefeBereichAufstellungsversammlungBeteiligte(anwenderDaten, warnungen, warnungKontexte);
                }
                if (!ignoreBlank || anwenderDaten.getAufstellungsversammlung().getNiederschrift().isParitaetsangabenNotBlank()) {
                    pruefeBereichAufstellungsversammlungParitaetsangaben(anwenderDaten, warnungen, warnungKontexte);
                }
                // Voting results have no blank test of their own; inside this branch they are
                // gated only by their configuration flag.
                pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(anwenderDaten, warnungen, warnungKontexte);
            }
        }
        // Proposal candidates use the non-assembly context kinds and bewerberDAO, so their
        // contexts stay apart from the assembly candidates checked above.
        if (!ignoreBlank || !anwenderDaten.getListenpositionen().isEmpty()) {
            pruefeBereichBewerber(anwenderDaten, warnungen, warnungKontexte, WvpWarnungKontextArt.LISTENPOSITION, WvpWarnungKontextArt.BEWERBER, bewerberDAO);
        }
        if (!ignoreBlank || !anwenderDaten.getVertrauenspersonen().isEmpty()) {
            pruefeBereichVertrauenspersonen(anwenderDaten, warnungen, warnungKontexte);
        }
        if (!ignoreBlank || anwenderDaten.getAngabenZuAnlagen().isNotBlank()) {
            pruefeBereichAngabenZuAnlagen(anwenderDaten, warnungen, warnungKontexte);
        }
        if (!ignoreBlank || !anwenderDaten.getWahlvorschlagsunterzeichnende().isEmpty()) {
            pruefeBereichWahlvorschlagsunterzeichnende(anwenderDaten, warnungen, warnungKontexte);
        }

        // One write for all areas collected above; a context that was skipped is absent from
        // warnungKontexte and is not passed on.
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);

        // The deviation check runs regardless of ignoreBlank and is written separately by context
        // kind rather than by an explicit context list. For example, with ignoreBlank true and
        // only basis data filled in, the first write carries just the basis context, and this
        // second write still runs unless the Niederschrift tile replaces the assembly.
        if (!aufstellungsversammlungKonfiguration.isKachelNiederschriftErsetztAufstellungsversammlung()) {
            List<WvpWarnung> abweichungenZumWahlvorschlag = abweichungZurAufstellungsversammlungPruefer.pruefeAufAbweichungenZumWahlvorschlag(anwenderDaten,
                direktwahlvorschlag);
            warnungDAO.aktualisiereWarnungenFuerKontextArten(abweichungenZumWahlvorschlag, AbweichungZurAufstellungsversammlungPruefer.WARNUNG_KONTEXT_ART);
        }
    }

    /**
     * Checks basis data, the Niederschrift and, unless the tile replaces the assembly, the
     * assembly candidates, persons of trust, voting results and participants, all without blank
     * tests. Unlike the full check it tests neither the capture mode nor the per-proposal setting,
     * and it leaves out parity details.
     */
    public void pruefeNiederschriftRelevanteBereiche(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        warnungen.addAll(getBasisdatenValidator().validate(anwenderDaten.getBasisdaten(), BasisdatenValidator.WARNUNG_KONTEXT, anwenderDaten));
        warnungKontexte.add(BasisdatenValidator.WARNUNG_KONTEXT);
        pruefeBereichNiederschrift(anwenderDaten, warnungen, warnungKontexte);

        if (!aufstellungsversammlungKonfiguration.isKachelNiederschriftErsetztAufstellungsversammlung()) {
            pruefeBereichBewerber(anwenderDaten, warnungen, warnungKontexte, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION,
                WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER, aufstellungsversammlungBewerberDAO);
            pruefeBereichAufstellungsversammlungVertrauenspersonen(anwenderDaten, warnungen, warnungKontexte);
            pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(anwenderDaten, warnungen, warnungKontexte);
            pruefeBereichAufstellungsversammlungBeteiligte(anwenderDaten, warnungen, warnungKontexte);
        }
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Standalone Niederschrift check with its own write to WarnungDAO.
     */
    public void pruefeBereichNiederschrift(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichNiederschrift(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Two modes: with assemblies under the proposals it works per list, otherwise it walks the
     * assemblies already stored in the user data.
     */
    protected void pruefeBereichNiederschrift(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        if (aufstellungsversammlungKonfiguration.isAufstellungsverammlungenUnterWahlvorschlaegeErfassen()) {
            // Each list is matched to its assemblies by the first of its assigned areas, or by
            // null when it has none.
            for (final WvpListe liste : anwenderDaten.getListen()) {
                List<WvpAufstellungsversammlung> aufstellungsversammlungen = WvpAnwenderDatenUtil.findAufstellungsversammlungenByGebiet(anwenderDaten,
                    liste.getZugeordneteGebiete().stream().findFirst().orElse(null), Collections.emptyList());
                // With no assembly for the list, a new empty one is created so that a context can
                // still be derived from its Niederschrift.
                if (aufstellungsversammlungen.isEmpty()) {
                    WvpAufstellungsversammlung aufstellungsversammlung = new WvpAufstellungsversammlung();
                    // Unless the application state says not to capture, the new assembly gets a
                    // factory-made list with the same areas and is added to the user data. This
                    // check therefore changes the data, and a later run finds the assembly instead
                    // of creating another.
                    if (!anwenderDaten.getAnwendungZustand().getAufstellungsversammlungErfassungArt().isNichtErfassen()) {
                        WvpListe aufstellungsversammlungListe = listeFactory.createFuerAufstellungsversammlung();
                        aufstellungsversammlungListe.setZugeordneteGebiete(liste.getZugeordneteGebiete());
                        aufstellungsversammlung.addListe(aufstellungsversammlungListe);
                        anwenderDaten.addAufstellungsversammlung(aufstellungsversammlung);
                        pruefeNiederschrift(anwenderDaten, warnungen, warnungKontexte, aufstellungsversammlung);
                    } else {
                        warnungKontexte.add(getWarnungKontextFuerNiederschrift(aufstellungsversammlung));
                    }
                } else {
                    for (WvpAufstellungsversammlung aufstellungsversammlung : aufstellungsversammlungen) {
                        // A null capture mode on the assembly counts as captured; only an explicit
                        // NichtErfassen registers the context without validating.
                        if (aufstellungsversammlung.getErfassungArt() != null && aufstellungsversammlung.getErfassungArt().isNichtErfassen()) {
                            warnungKontexte.add(getWarnungKontextFuerNiederschrift(aufstellungsversammlung));
                        } else {
                            pruefeNiederschrift(anwenderDaten, warnungen, warnungKontexte, aufstellungsversammlung);
                        }
                    }
                }
            }
        } else {
            // In this mode the decision comes from the application-wide capture mode, applied
            // alike to every stored assembly, not from each assembly's own mode.
            for (WvpAufstellungsversammlung aufstellungsversammlung : anwenderDaten.getAufstellungsversammlungen()) {
                if (!anwenderDaten.getAnwendungZustand().getAufstellungsversammlungErfassungArt().isNichtErfassen()) {
                    pruefeNiederschrift(anwenderDaten, warnungen, warnungKontexte, aufstellungsversammlung);
                } else {
                    warnungKontexte.add(getWarnungKontextFuerNiederschrift(aufstellungsversammlung));
                }
            }
        }
    }

    /**
     * The context is built from the assembly's Niederschrift and used both for validating and for
     * registering, so the warnings and their context match.
     */
    private void pruefeNiederschrift(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte,
                                     WvpAufstellungsversammlung aufstellungsversammlung) {
        WvpWarnungKontext warnungKontext = getWarnungKontextFuerNiederschrift(aufstellungsversammlung);
        warnungen.addAll(getNiederschriftValidator().validate(aufstellungsversammlung.getNiederschrift(), warnungKontext, anwenderDaten));
        warnungKontexte.add(warnungKontext);
    }

    /**
     * Delegates to the validator's static helper so that registered contexts are built exactly as
     * the validator builds them.
     */
    private WvpWarnungKontext getWarnungKontextFuerNiederschrift(WvpAufstellungsversammlung aufstellungsversammlung) {
        return NiederschriftValidator.getWarnungKontextFuerNiederschrift(aufstellungsversammlung.getNiederschrift());
    }

    /**
     * Standalone check of the proposal's persons of trust.
     */
    public void pruefeBereichVertrauenspersonen(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichVertrauenspersonen(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Standalone check of the assembly's persons of trust.
     */
    public void pruefeBereichAufstellungsversammlungVertrauenspersonen(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichAufstellungsversammlungVertrauenspersonen(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Per-list mode validates each list's referenced persons under contexts scoped to the list id;
     * otherwise one shared context each is used for the main person and for the deputies.
     */
    private void pruefeBereichVertrauenspersonen(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        if (wahlvorschlagKonfiguration.isVertrauenspersonenJeListeErfassen()) {
            for (final WvpListe liste : anwenderDaten.getListen()) {
                // Both flags start as missing and are cleared only by a person that can be
                // resolved, so an unknown id still counts as missing.
                boolean vertrauenspersonFehlt = true;
                boolean stellvVertrauenspersonFehlt = true;
                // A list without an id collection keeps both flags set and gets both
                // missing-person validations.
                if (liste.getVertrauenspersonIds() != null) {
                    for (final String vertrauenspersonId : liste.getVertrauenspersonIds()) {
                        WvpVertrauensperson vertrauensperson = WvpAnwenderDatenUtil.findVertrauenspersonById(anwenderDaten, vertrauenspersonId);
                        // Ids that resolve to no person are skipped without any warning or
                        // context.
                        if (vertrauensperson != null) {
                            // Personal data is filled in before validation; false marks the
                            // proposal context, the same flag the candidate check passes outside
                            // the assembly.
                            vertrauensperson.findAndSetPersonendatenTransient(anwenderDaten, false);
                            // The deputy flag picks both the context kind and which missing flag
                            // is cleared.
                            WvpWarnungKontextArt wvpWarnungKontextArt = vertrauensperson.getVertrauenspersonArt().isStellvertretend() ?
                                WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON :
                                WvpWarnungKontextArt.VERTRAUENSPERSON;

                            if (vertrauensperson.getVertrauenspersonArt().isStellvertretend()) {
                                stellvVertrauenspersonFehlt = false;
                            } else {
                                vertrauenspersonFehlt = false;
                            }
                            // Contexts here carry the list id in the third argument and no second
                            // id, so two persons of the same kind on one list share one context.
                            WvpWarnungKontext warnungKontext = new WvpWarnungKontext(wvpWarnungKontextArt, null, liste.getId());
                            warnungen.addAll(vertrauenspersonValidator.validate(vertrauensperson, warnungKontext, anwenderDaten));
                            warnungKontexte.add(warnungKontext);
                        }
                    }
                }
                // A missing role is validated as null under that role's context. For example, a
                // list with only a deputy gets one check for the deputy and one null check under
                // VERTRAUENSPERSON.
                if (vertrauenspersonFehlt) {
                    WvpWarnungKontext warnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.VERTRAUENSPERSON, null, liste.getId());
                    warnungen.addAll(vertrauenspersonValidator.validate(null, warnungKontext, anwenderDaten));
                    warnungKontexte.add(warnungKontext);
                }
                if (stellvVertrauenspersonFehlt) {
                    WvpWarnungKontext warnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.STELLVERTRETENDE_VERTRAUENSPERSON, null, liste.getId());
                    warnungen.addAll(vertrauenspersonValidator.validate(null, warnungKontext, anwenderDaten));
                    warnungKontexte.add(warnungKontext);
                }
            }
        } else {
            // Single-proposal mode: the main person found by the util (possibly null) is validated
            // once under the fixed context.
            warnungen.addAll(vertrauenspersonValidator.validate(WvpAnwenderDatenUtil.findVertrauensperson(anwenderDaten),
                VertrauenspersonValidator.WARNUNG_KONTEXT_VERTRAUENSPERSON, anwenderDaten));
            warnungKontexte.add(VertrauenspersonValidator.WARNUNG_KONTEXT_VERTRAUENSPERSON);
            List<WvpVertrauensperson> stellvertretendeVertrauenspersonen = WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(anwenderDaten);
            // Every deputy is validated under the same shared context, so their warnings are not
            // told apart by context.
            for (WvpVertrauensperson stellvVertrauensperson : stellvertretendeVertrauenspersonen) {
                warnungen.addAll(vertrauenspersonValidator.validate(stellvVertrauensperson,
                    VertrauenspersonValidator.WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON, anwenderDaten));
            }
            // Null-validates the deputy context when no deputy exists, through the protected hook.
            addWarnungFuerFehlendeStellvertretendeVertrauensperson(stellvertretendeVertrauenspersonen, anwenderDaten, warnungen);
            // The deputy context is registered once, after all deputies, whether or not any exist.
            warnungKontexte.add(VertrauenspersonValidator.WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON);
        }
    }

    /**
     * Hook that only adds warnings; it leaves context registration to the caller, so an override
     * must not rely on the context being added here.
     */
    protected void addWarnungFuerFehlendeStellvertretendeVertrauensperson(List<WvpVertrauensperson> stellvertretendeVertrauenspersonen, WvpAnwenderDaten anwenderDaten,
                                                                          List<WvpWarnung> warnungen) {
        if (stellvertretendeVertrauenspersonen.isEmpty()) {
            warnungen.addAll(vertrauenspersonValidator.validate(null, VertrauenspersonValidator.WARNUNG_KONTEXT_STELLVERTRETENDE_VERTRAUENSPERSON, anwenderDaten));
        }
    }

    /**
     * Runs only when assembly persons of trust are captured. The main person and deputies are
     * looked up from the user data, and substitutes are checked as well if configured.
     */
    private void pruefeBereichAufstellungsversammlungVertrauenspersonen(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen,
                                                                        List<WvpWarnungKontext> warnungKontexte) {
        if (aufstellungsversammlungKonfiguration.isVertrauenspersonenErfassen()) {
            warnungen.addAll(vertrauenspersonValidator.validate(WvpAnwenderDatenUtil.findAufstellungsversammlungVertrauensperson(anwenderDaten),
                VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON, anwenderDaten));
            warnungKontexte.add(VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSON);
            List<WvpVertrauensperson> stellvertretendeVertrauenspersonen = WvpAnwenderDatenUtil.findAufstellungsversammlungStellvertretendeVertrauenspersonen(anwenderDaten);

            pruefeVertrauenspersonen(stellvertretendeVertrauenspersonen, VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_STELLVERTRETENDE_VERTRAUENSPERSON,
                anwenderDaten, warnungen, warnungKontexte);

            if (aufstellungsversammlungKonfiguration.isErsatzVertrauenspersonenErfassen()) {
                // Substitutes are taken from the assembly's own person list, while the main person
                // and deputies are found through the util on the whole user data.
                List<WvpVertrauensperson> ersatzVertrauenspersonen = WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen());
                pruefeVertrauenspersonen(ersatzVertrauenspersonen, VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_VERTRAUENSPERSON, anwenderDaten,
                    warnungen, warnungKontexte);
                List<WvpVertrauensperson> ersatzStellvVertrauenspersonen = WvpAnwenderDatenUtil.findErsatzStellvertretendeVertrauenspersonen(
                    anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen());
                pruefeVertrauenspersonen(ersatzStellvVertrauenspersonen, VertrauenspersonValidator.WARNUNG_KONTEXT_AUFSTELLUNGSVERSAMMLUNG_ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON,
                    anwenderDaten, warnungen, warnungKontexte);
            }
        }
    }

    /**
     * Each person is validated against the same context. An empty list gives one null validation,
     * and the context is registered once in every case. For example, two substitutes give two
     * validations and one registered context.
     */
    private void pruefeVertrauenspersonen(final List<WvpVertrauensperson> vertrauenspersonen, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten,
                                          List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        for (final WvpVertrauensperson vertrauensperson : vertrauenspersonen) {
            warnungen.addAll(vertrauenspersonValidator.validate(vertrauensperson, warnungKontext, anwenderDaten));
        }
        if (vertrauenspersonen.isEmpty()) {
            warnungen.addAll(vertrauenspersonValidator.validate(null, warnungKontext, anwenderDaten));
        }
        warnungKontexte.add(warnungKontext);
    }

    /**
     * Standalone check of the proposal signers.
     */
    public void pruefeBereichWahlvorschlagsunterzeichnende(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichWahlvorschlagsunterzeichnende(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Does nothing unless signers are captured, so no signer context is registered when the option
     * is off.
     */
    private void pruefeBereichWahlvorschlagsunterzeichnende(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        if (wahlvorschlagKonfiguration.isWahlvorschlagsunterzeichnendeErfassen()) {
            List<WvpUnterzeichner> wahlvorschlagsunterzeichnende = anwenderDaten.getWahlvorschlagsunterzeichnende();
            for (WvpUnterzeichner unterzeichner : wahlvorschlagsunterzeichnende) {
                // Each signer gets a context keyed by its own id.
                WvpWarnungKontext warnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER, unterzeichner.getId());
                warnungen.addAll(unterzeichnerValidator.validate(unterzeichner, warnungKontext, anwenderDaten));
                warnungKontexte.add(warnungKontext);
            }
            // The general signer context is always registered so that an earlier shortfall warning
            // can be replaced even when the count is now met.
            WvpWarnungKontext warnungKontextAllgemein = new WvpWarnungKontext(WvpWarnungKontextArt.WAHLVORSCHLAGSUNTERZEICHNER);
            warnungKontexte.add(warnungKontextAllgemein);
            // Compares the number of signers with the required number. For example, 3 required and
            // 2 entered gives two per-signer checks plus one null check; with 0 required and none
            // entered nothing is validated.
            if (wahlvorschlagsunterzeichnende.size() < wahlvorschlagKonfiguration.getAnzahlWahlvorschlagsunterzeichnende()) {
                warnungen.addAll(unterzeichnerValidator.validate(null, warnungKontextAllgemein, anwenderDaten));
            }
        }
    }

    public void pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Voting results are validated on the whole user data under one fixed context, and only when
     * configured.
     */
    private void pruefeBereichAufstellungsversammlungAbstimmungsergebnisse(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        if (aufstellungsversammlungKonfiguration.isAbstimmungsergebnisseErfassen()) {
            warnungen.addAll(abstimmungsergebnisseValidator.validate(anwenderDaten, AbstimmungsergebnisseValidator.WARNUNG_KONTEXT));
            warnungKontexte.add(AbstimmungsergebnisseValidator.WARNUNG_KONTEXT);
        }
    }

    public void pruefeBereichAufstellungsversammlungParitaetsangaben(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichAufstellungsversammlungParitaetsangaben(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Parity details are read from the Niederschrift on the user data itself, while participants
     * below come from the assembly's Niederschrift.
     */
    private void pruefeBereichAufstellungsversammlungParitaetsangaben(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        if (aufstellungsversammlungKonfiguration.isParitaetsangabenErfassen()) {
            warnungen.addAll(paritaetsangabenValidator.validate(anwenderDaten.getNiederschrift(), ParitaetsangabenValidator.WARNUNG_KONTEXT, anwenderDaten));
            warnungKontexte.add(ParitaetsangabenValidator.WARNUNG_KONTEXT);
        }
    }

    public void pruefeBereichAufstellungsversammlungBeteiligte(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichAufstellungsversammlungBeteiligte(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Participants are checked on the assembly's Niederschrift under one fixed context, only when
     * configured.
     */
    private void pruefeBereichAufstellungsversammlungBeteiligte(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        if (aufstellungsversammlungKonfiguration.isBeteiligteErfassen()) {
            warnungen.addAll(aufstellungsversammlungBeteiligteValidator
                .validate(anwenderDaten.getAufstellungsversammlung().getNiederschrift(), AufstellungsversammlungBeteiligteValidator.WARNUNG_KONTEXT, anwenderDaten));
            warnungKontexte.add(AufstellungsversammlungBeteiligteValidator.WARNUNG_KONTEXT);
        }
    }

    /**
     * Standalone check of the proposal candidates.
     */
    public void pruefeBereichBewerber(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichBewerber(anwenderDaten, warnungen, warnungKontexte, WvpWarnungKontextArt.LISTENPOSITION, WvpWarnungKontextArt.BEWERBER, bewerberDAO);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * Assembly candidates are skipped entirely when the Niederschrift tile replaces the assembly,
     * so no write happens then.
     */
    public void pruefeBereichAufstellungsversammlungBewerber(WvpAnwenderDaten anwenderDaten) {
        if (!aufstellungsversammlungKonfiguration.isKachelNiederschriftErsetztAufstellungsversammlung()) {
            List<WvpWarnung> warnungen = new ArrayList<>();
            List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
            pruefeBereichBewerber(anwenderDaten, warnungen, warnungKontexte, WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION,
                WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER, aufstellungsversammlungBewerberDAO);
            warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
        }
    }

    /**
     * Shared by both candidate variants: the two kinds and the DAO choose proposal or assembly.
     * General list checks come first, then per list, per candidate, per substitute and per
     * position contexts. For example, one list with two positions, each with a candidate and a
     * substitute, registers 1 general + 1 list + 1 general candidate + 2 × (4 + 2 + 1) = 17
     * contexts.
     */
    protected void pruefeBereichBewerber(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte,
                                         WvpWarnungKontextArt warnungKontextArtListenpostion, WvpWarnungKontextArt warnungKontextArtBewerber, AbstractBewerberDAO bewerberDAO) {
        // Empty-list, maximum-count and minimum-count checks all report under this one general
        // position context.
        WvpWarnungKontext warnungKontextListenpositionAllgemein = new WvpWarnungKontext(warnungKontextArtListenpostion);
        warnungen.addAll(listenpositionValidator.validateListeNichtLeer(anwenderDaten, warnungKontextListenpositionAllgemein));
        warnungen.addAll(listenpositionValidator.validateMaxAnzahlListenpositionen(anwenderDaten, warnungKontextListenpositionAllgemein));
        warnungen.addAll(listenpositionValidator.validateMinAnzahlListenpositionen(anwenderDaten, warnungKontextListenpositionAllgemein));
        warnungKontexte.add(warnungKontextListenpositionAllgemein);

        // Each list the DAO returns registers a list-scoped position context, even though no
        // warning for it is produced in this method.
        final List<WvpListe> alleListen = bewerberDAO.findAllListen();
        for (final WvpListe liste : alleListen) {
            warnungKontexte.add(new WvpWarnungKontext(warnungKontextArtListenpostion, null, liste.getId()));
        }

        // Registered but not given to any validator here, so this call leaves no warnings under
        // it.
        WvpWarnungKontext warnungKontextBewerberAllgemein = new WvpWarnungKontext(warnungKontextArtBewerber);
        warnungKontexte.add(warnungKontextBewerberAllgemein);

        List<WvpListenposition> listenpositionen;
        // The context kind, not the DAO, decides whether the assembly's positions or the
        // proposal's positions are walked.
        if (warnungKontextArtListenpostion.isAufstellungsversammlungKontext()) {
            listenpositionen = anwenderDaten.getAufstellungsversammlung().getListenpositionen();
        } else {
            listenpositionen = anwenderDaten.getListenpositionen();
        }
        for (final WvpListenposition listenposition : listenpositionen) {
            // Searches the DAO's lists for the one that holds this position; a blank result skips
            // the list-scoped contexts below.
            final String listeId = WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(alleListen, listenposition.getId());
            // An unknown or missing candidate id yields null and skips candidate validation, but
            // the position itself is still validated.
            WvpBewerber bewerber = bewerberDAO.findBewerberById(listenposition.getBewerberId());
            if (bewerber != null) {
                // Personal data is loaded before validation, with the assembly flag taken from the
                // context kind.
                bewerber.findAndSetPersonendatenTransient(anwenderDaten, warnungKontextArtListenpostion.isAufstellungsversammlungKontext());
                WvpWarnungKontext warnungKontextBewerber = new WvpWarnungKontext(warnungKontextArtBewerber, bewerber.getId());
                warnungen.addAll(bewerberValidator.validate(bewerber, warnungKontextBewerber, anwenderDaten));
                warnungKontexte.add(warnungKontextBewerber);
                // The authorised-representative context always uses BEWERBER_BEVOLLMAECHTIGTER,
                // even for assembly candidates, and is only registered, not validated, here.
                warnungKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER, bewerber.getId()));
                // List-scoped copies of the candidate contexts are added only when the containing
                // list was found.
                if (StringUtils.isNotBlank(listeId)) {
                    warnungKontexte.add(new WvpWarnungKontext(warnungKontextArtBewerber, bewerber.getId(), listeId));
                    warnungKontexte.add(new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER, bewerber.getId(), listeId));
                }
            }
            // Substitutes go through the same steps but get no authorised-representative context.
            WvpBewerber ersatzbewerber = bewerberDAO.findBewerberById(listenposition.getErsatzbewerberId());
            if (ersatzbewerber != null) {
                ersatzbewerber.findAndSetPersonendatenTransient(anwenderDaten, warnungKontextArtListenpostion.isAufstellungsversammlungKontext());
                WvpWarnungKontext warnungKontextErsatzbewerber = new WvpWarnungKontext(warnungKontextArtBewerber, ersatzbewerber.getId());
                warnungen.addAll(bewerberValidator.validate(ersatzbewerber, warnungKontextErsatzbewerber, anwenderDaten));
                warnungKontexte.add(warnungKontextErsatzbewerber);
                if (StringUtils.isNotBlank(listeId)) {
                    warnungKontexte.add(new WvpWarnungKontext(warnungKontextArtBewerber, ersatzbewerber.getId(), listeId));
                }
            }
            // The position's own context and validation come last, after its candidate and
            // substitute.
            WvpWarnungKontext warnungKontextListenposition = new WvpWarnungKontext(warnungKontextArtListenpostion, listenposition.getId());
            warnungen.addAll(listenpositionValidator.validate(listenposition, warnungKontextListenposition, anwenderDaten));
            warnungKontexte.add(warnungKontextListenposition);
        }
    }

    /**
     * Standalone check of the Anlagen details.
     */
    public void pruefeBereichAngabenZuAnlagen(WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();
        List<WvpWarnungKontext> warnungKontexte = new ArrayList<>();
        pruefeBereichAngabenZuAnlagen(anwenderDaten, warnungen, warnungKontexte);
        warnungDAO.aktualisiereWarnungenFuerKontexte(warnungen, warnungKontexte);
    }

    /**
     * The configuration decides from the user data and the current Wahl whether Anlagen details
     * are checked per list or once for the whole proposal.
     */
    private void pruefeBereichAngabenZuAnlagen(WvpAnwenderDaten anwenderDaten, List<WvpWarnung> warnungen, List<WvpWarnungKontext> warnungKontexte) {
        if (wahlvorschlagKonfiguration.isAngabenZuAnlagenJeListeErfassen(anwenderDaten, getWahlDAO().getWahl())) {
            for (final WvpListe liste : anwenderDaten.getListen()) {
                WvpAngabenZuAnlagen angabenZuAnlagen = liste.getAngabenZuAnlagen();
                // A list without details gets a new empty object, so the validator always receives
                // an object rather than null.
                if (angabenZuAnlagen == null) {
                    angabenZuAnlagen = new WvpAngabenZuAnlagen();
                }
                // Per-list contexts reuse the kind of the fixed Anlagen context and add the list
                // id.
                WvpWarnungKontext warnungKontext = new WvpWarnungKontext(AnlagenValidator.WARNUNG_KONTEXT.getKontextArt(), null, liste.getId());
                warnungen.addAll(anlagenValidator.validate(angabenZuAnlagen, warnungKontext, anwenderDaten));
                warnungKontexte.add(warnungKontext);
            }
        } else {
            // Single mode validates the proposal-wide details under the fixed context.
            warnungen.addAll(anlagenValidator.validate(anwenderDaten.getAngabenZuAnlagen(), AnlagenValidator.WARNUNG_KONTEXT, anwenderDaten));
            warnungKontexte.add(AnlagenValidator.WARNUNG_KONTEXT);
        }
    }

}
