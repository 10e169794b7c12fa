package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.bewerber.boundary.AbstractBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * The DAOs are transient, so they are not part of the serialized state of this Serializable class.
 */
public class DublettenPruefer implements Serializable {

    @Inject
    private transient BewerberDAO bewerberDAO;

    @Inject
    private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;

    @Inject
    protected transient WahlDAO wahlDAO;

    /**
     * Überprüft, ob ein Bewerber/Ersatzbewerber mehrfach auf Listen aufgestellt ist,
     * als Bewerber und Ersatzbewerber auf der gleichen Einzelposition vorkommt oder
     * eine Dublette eines bereits aufgestellten Bewerbers auf einem oder mehreren Listen bereits aufgestellt ist.
     *
     * @param bewerber                  Bewerber, um den es geht
     * @param warnungKontextArtBewerber Kontext-Art des Bewerbers
     * @param anwenderDaten             Daten des Anwenders
     *
     * @return Gefundene Warnungen
     */
    public List<WvpWarnung> pruefeAufUnzulaessigeDubletten(WvpBewerber bewerber, WvpWarnungKontextArt warnungKontextArtBewerber, WvpAnwenderDaten anwenderDaten) {
        List<WvpWarnung> warnungen = new ArrayList<>();

        final AbstractBewerberDAO bewerberDAO = getBewerberDAO(warnungKontextArtBewerber);

        final List<WvpListe> alleListen = bewerberDAO.findAllListen();

        final List<WvpListenposition> vorkommenAlsBewerber = bewerberDAO.findListenpositionenByBewerberId(bewerber.getId());
        // Both flags are taken before duplicates are merged in. They describe only this
        // applicant's own positions.
        final boolean isBewerberAufNichtErsatzListenposition = vorkommenAlsBewerber.stream()
                .anyMatch(listenposition -> !listenposition.getArt()
                        .isErsatz());
        final boolean isBewerberAufErsatzListenposition = vorkommenAlsBewerber.stream()
                .anyMatch(listenposition -> listenposition.getArt()
                        .isErsatz());

        final Set<String> listeIdsMitBewerber = new HashSet<>();
        for (WvpListenposition listenpositionMitBewerber : vorkommenAlsBewerber) {
            // Liste suchen, die die Einzelposition enthaelt
            listeIdsMitBewerber.add(WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(alleListen, listenpositionMitBewerber.getId()));
        }

        // auch Dubletten prüfen
        for (WvpBewerber bewerberDublette : findBewerberDubletten(bewerber, warnungKontextArtBewerber, anwenderDaten)) {
            vorkommenAlsBewerber.addAll(bewerberDAO.findListenpositionenByBewerberId(bewerberDublette.getId()));
        }

        // Counts this applicant's and the duplicates' positions together. A single occurrence
        // never warns.
        if (vorkommenAlsBewerber.size() > 1) {
            // Dublette bzw. Bewerber mehrfach auf Listen

            // Dubletten und ihre Vorkommen einbeziehen
            final Set<String> listenIdsMehrfachAufGleicherListe = getListenIdsMehrfachAufGleicherListe(vorkommenAlsBewerber,
                    listenposition -> !listenposition.getArt()
                            .isErsatz(), alleListen);
            final Set<String> listenIdsMehrfachAufGleicherListeErsatz = getListenIdsMehrfachAufGleicherListe(vorkommenAlsBewerber,
                    listenposition -> listenposition.getArt()
                            .isErsatz(), alleListen);

            // The base class always returns false, so the else branch runs unless a subclass
            // overrides the switch.
            if (isListenpositionArtenGetrenntBetrachten(warnungKontextArtBewerber)) {
                if (isBewerberAufNichtErsatzListenposition) {
                    final List<WvpListenposition> vorkommenAlsBewerberNichtErsatz = vorkommenAlsBewerber.stream()
                            .filter(listenposition -> !listenposition.getArt()
                                    .isErsatz())
                            .collect(Collectors.toList());

                    // A separate warning needs at least two occurrences of the same type.
                    if (vorkommenAlsBewerberNichtErsatz.size() > 1) {
                        addWarnungenMehrfachAufListe(vorkommenAlsBewerberNichtErsatz, listenIdsMehrfachAufGleicherListe, WvpWarnungDetail.BEWERBER_MEHRFACH_AUF_LISTE, bewerber, listeIdsMitBewerber, warnungKontextArtBewerber, warnungen, alleListen);
                    }
                }

                if (isBewerberAufErsatzListenposition) {
                    final List<WvpListenposition> vorkommenAlsBewerberErsatz = vorkommenAlsBewerber.stream()
                            .filter(listenposition -> listenposition.getArt()
                                    .isErsatz())
                            .collect(Collectors.toList());

                    if (vorkommenAlsBewerberErsatz.size() > 1) {
                        addWarnungenMehrfachAufListe(vorkommenAlsBewerberErsatz, listenIdsMehrfachAufGleicherListeErsatz, WvpWarnungDetail.ERSATZBEWERBER_MEHRFACH_AUF_LISTE, bewerber, listeIdsMitBewerber, warnungKontextArtBewerber, warnungen, alleListen);
                    }
                }

            } else {
                // Without a type split, a list counts as repeated if either type repeats on it.
                // Only the regular-position warning detail is used.
                listenIdsMehrfachAufGleicherListe.addAll(listenIdsMehrfachAufGleicherListeErsatz);

                addWarnungenMehrfachAufListe(vorkommenAlsBewerber, listenIdsMehrfachAufGleicherListe, WvpWarnungDetail.BEWERBER_MEHRFACH_AUF_LISTE, bewerber, listeIdsMitBewerber, warnungKontextArtBewerber, warnungen, alleListen);
            }
        }

        final List<WvpListenposition> vorkommenAlsErsatzbewerber = bewerberDAO.findListenpositionenByErsatzbewerberId(bewerber.getId());
        // auch Dubletten prüfen
        for (WvpBewerber bewerberDublette : findBewerberDubletten(bewerber, warnungKontextArtBewerber, anwenderDaten)) {
            vorkommenAlsErsatzbewerber.addAll(bewerberDAO.findListenpositionenByErsatzbewerberId(bewerberDublette.getId()));
        }

        // Substitute occurrences always merge both position types. There is no filter by
        // listeIdsMitBewerber, so lists reached only through a duplicate also get a warning.
        if (vorkommenAlsErsatzbewerber.size() > 1) {
            // Dubletten bei Ersatzbewerbern

            // Dubletten und ihre Vorkommen einbeziehen
            final Set<String> listenIdsMehrfachAufGleicherListe = getListenIdsMehrfachAufGleicherListe(vorkommenAlsErsatzbewerber,
                    listenposition -> !listenposition.getArt()
                            .isErsatz(), alleListen);
            listenIdsMehrfachAufGleicherListe.addAll(getListenIdsMehrfachAufGleicherListe(vorkommenAlsErsatzbewerber,
                    listenposition -> listenposition.getArt()
                            .isErsatz(), alleListen));

            // Holds only positions on repeated lists. The same text goes into every warning from
            // the loop below.
            String positionen = mergePositionenVonListenpositionenToString(vorkommenAlsErsatzbewerber.stream()
                    .filter(listenposition -> listenIdsMehrfachAufGleicherListe.contains(WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(alleListen, listenposition.getId())))
                    .collect(Collectors.toList()));

            for (final String listeId : listenIdsMehrfachAufGleicherListe) {
                warnungen.add(new WvpWarnung(new WvpWarnungKontext(warnungKontextArtBewerber, bewerber.getId(), listeId), WvpWarnungDetail.ERSATZBEWERBER_MEHRFACH_AUF_LISTE, positionen));
            }
        }

        // prüfen, ob der Bewerber gleichzeitig ein Ersatzbewerber ist
        final List<WvpListenposition> doppeltAufListepositionen = vorkommenAlsBewerber
                .stream()
                .filter(vorkommenAlsErsatzbewerber::contains)
                .collect(Collectors.toList());

        for (WvpListenposition listenposition : doppeltAufListepositionen) {
            warnungen.add(new WvpWarnung(new WvpWarnungKontext(getWarnungKontextArtListenpositionByWarnungKontextArtBewerber(warnungKontextArtBewerber), listenposition.getId()),
                    WvpWarnungDetail.BEWERBER_UND_ERSATZBEWERBER_IDENTISCH));
        }

        return warnungen;
    }

    /**
     * Builds one comma-separated position string from the occurrences on repeated lists. It adds
     * one warning per repeated list that also holds the applicant itself.
     */
    private void addWarnungenMehrfachAufListe(List<WvpListenposition> vorkommenAlsBewerber, Set<String> listenIdsMehrfachAufGleicherListe, WvpWarnungDetail warnungDetail, WvpBewerber bewerber, Set<String> listeIdsMitBewerber, WvpWarnungKontextArt warnungKontextArtBewerber, List<WvpWarnung> warnungen, List<WvpListe> alleListen) {
        String positionen = mergePositionenVonListenpositionenToString(vorkommenAlsBewerber.stream()
                .filter(listenposition -> listenIdsMehrfachAufGleicherListe.contains(WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(alleListen, listenposition.getId())))
                .collect(Collectors.toList()));

        for (final String listeId : listenIdsMehrfachAufGleicherListe) {
            // nur Listen mit Bewerber berücksichtigen
            if (listeIdsMitBewerber.contains(listeId)) {
                warnungen.add(new WvpWarnung(new WvpWarnungKontext(warnungKontextArtBewerber, bewerber.getId(), listeId), warnungDetail, positionen));
            }
        }
    }

    /**
     * Gibt zurück, ob bei der Suche nach Mehrfachaufstellungen bei Bewerbern die Arten der Einzelpositionen unterschieden werden sollen.
     *
     * @param warnungKontextArtBewerber Kontext-Art des Bewerbers
     *
     * @return true, wenn bei Mehrfachaufstellung zwischen Bewerber-/Ersatzbewerberposition unterschieden werden soll, sonst false.
     */
    protected boolean isListenpositionArtenGetrenntBetrachten(WvpWarnungKontextArt warnungKontextArtBewerber) {
        return false;
    }

    /**
     * Returns the ids of lists that hold more than one matching occurrence. Example: occurrences
     * on A, A, B give {A}. Adding the grouped ids more than once is harmless because the result is
     * a set.
     */
    private Set<String> getListenIdsMehrfachAufGleicherListe(List<WvpListenposition> vorkommen, Predicate<WvpListenposition> listenpositionPredicate, List<WvpListe> alleListen) {
        final Set<String> result = new HashSet<>();

        final AtomicBoolean leereListeIdGefunden = new AtomicBoolean(false);
        vorkommen.stream()
                .filter(listenpositionPredicate)
                .map(listenposition -> {
                    final String listeId = WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(alleListen, listenposition.getId());

                    // An occurrence with no containing list is not grouped. It is remembered
                    // separately.
                    if (StringUtils.isBlank(listeId)) {
                        leereListeIdGefunden.set(true);
                    }

                    return listeId;
                })
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.groupingBy(listeId -> listeId))
                .values()
                .stream()
                .filter(listenIds -> listenIds.size() > 1)
                .forEach(result::addAll);

        // Even one occurrence outside every list adds null. Callers loop over this set, so they
        // also create a warning with a null list id.
        if (leereListeIdGefunden.get()) {
            result.add(null);
        }

        return result;
    }

    /**
     * Only the Aufstellungsversammlung context reads from its own DAO. Every other context art
     * uses the general one.
     */
    protected AbstractBewerberDAO getBewerberDAO(WvpWarnungKontextArt warnungKontextArtBewerber) {
        if (warnungKontextArtBewerber.isAufstellungsversammlungKontext()) {
            return aufstellungsversammlungBewerberDAO;
        } else {
            return bewerberDAO;
        }
    }

    /**
     * Only AUFSTELLUNGSVERSAMMLUNG_BEWERBER maps to the Versammlung position context. Every other
     * art falls back to LISTENPOSITION.
     */
    private WvpWarnungKontextArt getWarnungKontextArtListenpositionByWarnungKontextArtBewerber(WvpWarnungKontextArt warnungKontextArtBewerber) {
        if (WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER.equals(warnungKontextArtBewerber)) {
            return WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_LISTENPOSITION;
        } else {
            return WvpWarnungKontextArt.LISTENPOSITION;
        }
    }

    /**
     * Liefert die Dubletten zu einem Bewerber zurück.
     *
     * @param bewerber                  Bewerber, dessen Dubletten gefunden werden sollen
     * @param warnungKontextArtBewerber Kontext-Art, in dem die Dubletten gesucht werden sollen
     * @param anwenderDaten             Daten des Anwenders
     *
     * @return Liste der Dubletten
     */
    public List<WvpBewerber> findBewerberDubletten(WvpBewerber bewerber, WvpWarnungKontextArt warnungKontextArtBewerber, WvpAnwenderDaten anwenderDaten) {
        // A blank applicant has no duplicates. Without this, blank names would match each other,
        // because isEqual treats two blank values as equal.
        if (bewerber == null || bewerber.isBlank(anwenderDaten, warnungKontextArtBewerber.isAufstellungsversammlungKontext())) {
            return Collections.emptyList();
        }

        final List<WvpBewerber> dubletten = new ArrayList<>();
        for (WvpBewerber andererBewerber : getBewerberDAO(warnungKontextArtBewerber).findBewerberInKontext()) {
            // The applicant itself is skipped by id, so it never counts as its own duplicate.
            if (!bewerber.getId()
                    .equals(andererBewerber.getId()) && isDublette(bewerber, andererBewerber, anwenderDaten, warnungKontextArtBewerber.isAufstellungsversammlungKontext())) {
                dubletten.add(andererBewerber);
            }
        }

        return dubletten;
    }

    /**
     * Überprüft, ob es sich um 2 Bewerber handelt, die Dubletten sind.
     *
     * @param bewerber                        Der Bewerber, um den es geht
     * @param andererBewerber                 Der Bewerber, der untersucht wird, ob er Dublette ist.
     * @param anwenderDaten                   Daten des Anwenders
     * @param auftsellungsversamllungsKontext true = Kontext der Aufstellungsversammlung
     *
     * @return Ergebnis der Prüfung
     */
    boolean isDublette(WvpBewerber bewerber, WvpBewerber andererBewerber, WvpAnwenderDaten anwenderDaten, boolean auftsellungsversamllungsKontext) {
        // Blank records are excluded for the same reason as in findBewerberDubletten.
        if (bewerber == null || bewerber.isBlank(anwenderDaten, auftsellungsversamllungsKontext) || andererBewerber == null || andererBewerber.isBlank(anwenderDaten, auftsellungsversamllungsKontext)) {
            return false;
        }

        return isDublette(bewerber.getPersonendaten(anwenderDaten, auftsellungsversamllungsKontext), andererBewerber.getPersonendaten(anwenderDaten, auftsellungsversamllungsKontext));
    }

    /**
     * Überprüft, ob es sich um 2 Vertauensspersonen handelt, die Dubletten sind.
     *
     * @param vertrauensperson                Vertrauensperson, die überprüft werden soll
     * @param andereVertrauensperson          Vertrauensperson, mit der die zu prüfende Vertrauensperson ggf. eine Dublette ist
     * @param anwenderDaten                   Daten des Anwenders
     * @param auftsellungsversamllungsKontext true = Kontext der Aufstellungsversammlung
     *
     * @return Ergebnis der Prüfung
     */
    public boolean isDublette(WvpVertrauensperson vertrauensperson, WvpVertrauensperson andereVertrauensperson, WvpAnwenderDaten anwenderDaten, boolean auftsellungsversamllungsKontext) {
        if (vertrauensperson == null || vertrauensperson.isBlank(anwenderDaten, auftsellungsversamllungsKontext) || andereVertrauensperson == null || andereVertrauensperson.isBlank(anwenderDaten, auftsellungsversamllungsKontext)) {
            return false;
        }

        return isDublette(vertrauensperson.getPersonendatenWahlvorschlag(anwenderDaten), andereVertrauensperson.getPersonendatenWahlvorschlag(anwenderDaten));
    }

    /**
     * Überprüft, ob es sich um 2 Personendaten handelt, die Dubletten sind.
     *
     * @param personendaten       Daten der Person, um die es geht
     * @param anderePersonendaten Andere Daten einer Person, mit der ein Duplikat vorliegen könnte
     *
     * @return Ergebnis der Prüfung
     */
    public boolean isDublette(WvpPersonendaten personendaten, WvpPersonendaten anderePersonendaten) {
        if (personendaten == null || anderePersonendaten == null) {
            return false;
        }

        // The same id matches at once. Otherwise the family name and full first names must match
        // exactly, with blank matching blank. Vorname, birth date and birthplace may be blank on
        // either side.
        return personendaten.getId()
                .equals(anderePersonendaten.getId())
                || isEqual(personendaten.getFamilienname(), anderePersonendaten.getFamilienname()) && isVornamenDublette(personendaten, anderePersonendaten) && isEqualOrBlank(personendaten.getGeburtsdatum(),
                anderePersonendaten.getGeburtsdatum()) && isEqualOrBlank(personendaten.getGeburtsort(), anderePersonendaten.getGeburtsort());
    }

    /**
     * Überprüft, ob es sich um 2 Personendaten handelt, deren Vornamen Dubletten sind.
     *
     * @param personendaten       Daten der Person, um die es geht
     * @param anderePersonendaten Andere Daten einer Person, mit der ein Duplikat vorliegen könnte
     *
     * @return Ergebnis der Prüfung
     */
    protected boolean isVornamenDublette(WvpPersonendaten personendaten, WvpPersonendaten anderePersonendaten) {
        // vollständige Vornamen und Vorname unabhängig voneinander prüfen
        return isEqual(personendaten.getVornamenVollstaendig(), anderePersonendaten.getVornamenVollstaendig()) && isEqualOrBlank(personendaten.getVorname(), anderePersonendaten.getVorname());
    }

    /**
     * Hilfsmethode zum Vergleichen zweier Strings. Unterschiedliche Groß-/Kleinschreibung führt zu unterschiedlichen Strings
     *
     * @param wert        String, der mit dem anderen String verglichen werden soll
     * @param andererWert String, mit dem verglichen wird
     *
     * @return Ergebnis des Vergleiches
     */
    boolean isEqual(String wert, String andererWert) {
        // Values are trimmed and compared case-sensitively. Example: " Meier" equals "Meier" but
        // not "meier". Two blank values count as equal; blank against non-blank does not.
        return StringUtils.isBlank(wert) && StringUtils.isBlank(andererWert) || StringUtils.isNotBlank(wert) && StringUtils.isNotBlank(andererWert) && wert.trim()
                .equals(andererWert.trim());
    }

    /**
     * Hilfsmethode zum Vergleichen zweier Strings. Ist einer der Strings leer oder null, gelten sie als gleich.
     *
     * @param wert        String, der mit dem anderen String verglichen werden soll
     * @param andererWert String, mit dem verglichen wird
     *
     * @return Ergebnis des Vergleiches
     */
    boolean isEqualOrBlank(String wert, String andererWert) {
        // Blank on either side counts as a match. Example: "" and "Hamburg" give true.
        return StringUtils.isBlank(wert) || StringUtils.isBlank(andererWert) || wert.trim()
                .equals(andererWert.trim());
    }

    String mergePositionenVonListenpositionenToString(List<WvpListenposition> listenpositionen) {
        // Positions are sorted numerically. Example: 12, 3, 7 give "3, 7, 12". An empty list gives
        // "".
        final long[] positionenSortiert = listenpositionen.stream()
                .mapToLong(WvpListenposition::getPosition)
                .sorted()
                .toArray();
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (final long position : positionenSortiert) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(position);
        }

        return sb.toString();
    }

    /**
     * Prüft unter Berücksichtigung der Dubletten, ob ein Bewerber über mehrere Listen verteilt aufgestellt wurde, und fügt bei einer Mehrfachaufstellung
     * je Liste eine Warnung mit den Wahlkreisen, in denen der Bewerber angetreten ist, hinzu.
     *
     * @param bewerber                  Bewerber, für den Warnungen gesucht werden
     * @param listenZuUntersuchen       Listen zu untersuchen
     * @param warnungKontextArtBewerber Kontextart des Bewerbers, für den Warnungen gesucht werden
     * @param anwenderDaten             Daten des Anwenders
     * @param bewerberDAO               DAO des Bewerbers
     * @param warnungen                 Warnungen, zu die neu hinzugefügt werden
     */
    protected void addWarnungBeiMehrfachaufstellung(WvpBewerber bewerber, List<WvpListe> listenZuUntersuchen, WvpWarnungKontextArt warnungKontextArtBewerber, WvpAnwenderDaten anwenderDaten, AbstractBewerberDAO bewerberDAO, List<WvpWarnung> warnungen) {
        // A set collapses positions that the applicant and a duplicate share. The main check, by
        // contrast, keeps such repeats in a list.
        final Set<WvpListenposition> vorkommenAlsBewerber = new HashSet<>(bewerberDAO.findListenpositionenByBewerberId(bewerber.getId()));
        for (WvpBewerber bewerberDublette : findBewerberDubletten(bewerber, warnungKontextArtBewerber, anwenderDaten)) {
            vorkommenAlsBewerber.addAll(bewerberDAO.findListenpositionenByBewerberId(bewerberDublette.getId()));
        }

        final Set<WvpListe> listenZuUntersuchenMitBewerber = new HashSet<>();
        for (WvpListenposition listenpositionMitBewerber : vorkommenAlsBewerber) {
            // Liste suchen, die die Einzelposition enthaelt
            listenZuUntersuchenMitBewerber.add(WvpAnwenderDatenUtil.findListeContainingListenpositionId(listenZuUntersuchen, listenpositionMitBewerber.getId()));
        }
        // A null entry (no containing list found among listenZuUntersuchen) must not count as a
        // list or reach liste.getId() below.
        listenZuUntersuchenMitBewerber.remove(null);

        // Warns only when the positions span at least two distinct lists. Every such list gets the
        // same joined area names.
        if (listenZuUntersuchenMitBewerber.size() > 1) {
            final String wahlkreise = mergeNamenGebieteToString(listenZuUntersuchenMitBewerber);

            for (WvpListe liste : listenZuUntersuchenMitBewerber) {
                warnungen.add(new WvpWarnung(new WvpWarnungKontext(warnungKontextArtBewerber, bewerber.getId(), liste.getId()), WvpWarnungDetail.BEWERBER_MEHRFACH_AUFGESTELLT, wahlkreise));
            }
        }
    }

    private String mergeNamenGebieteToString(Collection<WvpListe> listenZuUntersuchenMitBewerber) {
        final List<WvpGebiet> gebiete = listenZuUntersuchenMitBewerber
                .stream()
                .map(liste -> liste.getZugeordneteGebiete(wahlDAO.getGebiete())
                        .stream()
                        .findFirst()
                        .orElse(null))
                .collect(Collectors.toList());

        gebiete.remove(null);
        try {
            // Sorts numerically, so "2" comes before "10". If any number does not parse, the
            // exception stops the sort and no defined order is guaranteed.
            gebiete.sort(Comparator.comparingInt(o -> Integer.parseInt(o.getNummer())));
        } catch (NumberFormatException e) {
            // Gebiete ohne numerische Nummer -> Sortierung wird übergangen
        }

        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (WvpGebiet gebiet : gebiete) {
            if (first) {
                first = false;
            } else {
                // Example: two areas give "Nord mit Süd".
                sb.append(" mit ");
            }
            sb.append(gebiet.getName());
        }

        return sb.toString();
    }

    /**
     * Gibt zurück, ob ein Direktwahlvorschlag vorliegt.
     *
     * @return Liefert true, wenn ein Direktwahlverfahren vorliegt, sonst false.
     */
    public boolean isDirektwahlvorschlag() {
        return wahlDAO.isDirektwahlvorschlag();
    }
}
