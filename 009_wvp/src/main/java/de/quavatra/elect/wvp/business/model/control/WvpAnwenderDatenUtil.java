/*
 * Static lookups over one WvpAnwenderDaten graph. They find lists, list positions, candidates,
 * trusted persons, signers, warnings, areas and nomination meetings by id, person id, position
 * number, kind or area. Most queries come in pairs: the overload that takes WvpAnwenderDaten picks
 * either the nomination's own collections or those held by getAufstellungsversammlung(), then
 * passes that plain List to a second overload that does the search. Candidates reach persons
 * through getPersonendatenId(), positions reach candidates through bewerber and ersatzbewerber
 * ids, and lists reach positions through getListenpositionenIds(), so the person-level checks
 * chain these steps. The class keeps no state; the elected-candidate lookups also call
 * findAndSetPersonendatenTransient on the candidate they return.
 */
package de.quavatra.elect.wvp.business.model.control;

import de.quavatra.elect.wvp.model.AbstractWvpEntity;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Lesender Zugriff auf die korrespondierende Business-Klasse zur Verwaltung der gesamten Anwender-Daten.
 */
public class WvpAnwenderDatenUtil {

    /**
     * The class has no fields and only static methods, so the private constructor keeps it from
     * being instantiated.
     */
    private WvpAnwenderDatenUtil() {
    }

    /** Findet die WvpListe mit entsprechender Id. */
    @Nullable
    public static WvpListe findListeById(final WvpAnwenderDaten anwenderDaten, final String listeId) {
        // A null aggregate yields null instead of an exception; the List overload does the actual
        // search.
        if (anwenderDaten == null) {
            return null;
        }
        return findListeById(anwenderDaten.getListen(), listeId);
    }

    /** Findet zur id von WvpListe in einer Liste die WvpListe. */
    @Nullable
    public static WvpListe findListeById(final List<WvpListe> alleListen, final String listeId) {
        // A null list also yields null, so callers can pass the result of getListen() without
        // checking it first.
        if (alleListen == null) {
            return null;
        }
        // Matching uses getId().equals(listeId), so a null listeId matches nothing and the result
        // is null; if two lists share an id, the first in list order wins.
        return alleListen.stream().filter(liste -> liste.getId().equals(listeId)).findFirst().orElse(null); // darf null sein
    }

    /** Findet zur id von WvpListenposition in einer Liste die Id der WvpListe, in welcher diese Listenposition ist. */
    @Nullable
    public static String findListeIdContainingListenpositionId(final List<WvpListe> listen, final String listenpositionId) {
        // The Optional wrapper turns "position on no list" into a null id instead of calling getId
        // on null.
        return Optional.ofNullable(findListeContainingListenpositionId(listen, listenpositionId))
            .map(AbstractWvpEntity::getId)
            .orElse(null);
    }

    /** Findet zur id von WvpListenposition in einer Liste die WvpListe in welcher diese Listenposition ist. */
    @Nullable
    public static WvpListe findListeContainingListenpositionId(final List<WvpListe> listen, final String listenpositionId) {
        // Checks each list's getListenpositionenIds() for the id. findAny gives no fixed choice
        // when a position id appears on several lists. The listen argument has no null guard and
        // must be non-null.
        return listen.stream().filter(liste -> liste.getListenpositionenIds().contains(listenpositionId)).findAny().orElse(null);
    }

    /**
     * Returns a list whose getZugeordneteGebiete() contains the given Gebiet by equals, or null
     * when none does; with several matches findAny picks one without a fixed order. The
     * area-counting methods at the end of the class rely on it.
     */
    @Nullable
    public static WvpListe findListeMitZugeordnetemGebiet(final List<WvpListe> listen, final WvpGebiet gebiet) {
        return listen.stream().filter(liste -> liste.getZugeordneteGebiete().contains(gebiet)).findAny().orElse(null);
    }

    /** Findet die WvpListenposition mit entsprechender Id. */
    public static WvpListenposition findListenpositionById(final WvpAnwenderDaten anwenderDaten, final String listenpositionId) {
        // A null aggregate returns null, like the other aggregate-level lookups.
        if (anwenderDaten == null) {
            return null;
        }
        // The positions are copied into a new ArrayList so that the following addAll cannot change
        // the aggregate's own list. The nomination positions come first, so if both sources hold
        // the same id, the nomination's position is returned.
        final var alleListenpositionen = new ArrayList<>(anwenderDaten.getListenpositionen());
        // The meeting positions are added as well, so one id lookup covers both sources;
        // getAufstellungsversammlung() must be non-null here.
        alleListenpositionen.addAll(anwenderDaten.getAufstellungsversammlung().getListenpositionen());

        return findListenpositionById(alleListenpositionen, listenpositionId);
    }

    /** Findet zur id von WvpListenposition in einer Liste die WvpListenposition. */
    public static WvpListenposition findListenpositionById(final List<WvpListenposition> alleListenpositionen,
        final String listenpositionId) {
        // A null or empty id returns null before the loop runs; otherwise the first position whose
        // getId() equals the id is returned.
        if ((listenpositionId == null) || listenpositionId.isEmpty()) {
            return null;
        }
        for (final var listenposition : alleListenpositionen) {
            if (listenposition.getId().equals(listenpositionId)) {
                return listenposition;
            }
        }
        return null;
    }

    /** Findet alle WvpBewerber, die im Wahlvorschlag als Bewerber oder Ersatzbewerber erfasst sind. */
    public static List<WvpBewerber> findBewerberInWahlvorschlag(final WvpAnwenderDaten anwenderDaten) {
        // Only ids from positions whose flags mark a recorded Bewerber or Ersatzbewerber are
        // collected, so a candidate who exists but is on no such position is left out.
        final Set<String> beweberIdsInWahlvorschlag = getErfassteBewerberUndErsatzbewerberIds(anwenderDaten.getListenpositionen());
        // The result keeps the order of getBewerber() and holds each candidate once, even if that
        // candidate fills several positions. For example, candidates [a, b, c] with recorded ids
        // {c, a} give [a, c].
        return anwenderDaten.getBewerber().stream()
            .filter(bewerber -> beweberIdsInWahlvorschlag.contains(bewerber.getId()))
            .collect(Collectors.toList());
    }

    /** Findet alle WvpBewerber, die in der Aufstellungsversammlung als Bewerber oder Ersatzbewerber erfasst sind. */
    public static List<WvpBewerber> findBewerberInAufstellungsversammlung(final WvpAnwenderDaten anwenderDaten) {
        // This is the same filter as for the nomination, but it reads the meeting's positions, so
        // the two results can differ for the same aggregate.
        final Set<String> bewerberIdsInAufstellungsversammlung = getErfassteBewerberUndErsatzbewerberIds(
            anwenderDaten.getAufstellungsversammlung().getListenpositionen());
        return anwenderDaten.getBewerber().stream()
            .filter(bewerber -> bewerberIdsInAufstellungsversammlung.contains(bewerber.getId()))
            .collect(Collectors.toList());
    }

    /** Sammelt die Ids aller erfassten Bewerber und Ersatzbewerber der übergebenen Listenpositionen. */
    private static Set<String> getErfassteBewerberUndErsatzbewerberIds(final List<WvpListenposition> listenpositionen) {
        // The HashSet merges duplicates. A candidate who is Bewerber on one position and
        // Ersatzbewerber on another contributes one id.
        final Set<String> erfassteBewerberUndErsatzbewerberIds = new HashSet<>();

        listenpositionen
            .forEach(listenposition -> {
                    // An id is taken only when the position's flag says it is recorded; an id left
                    // on a position whose flag is false is ignored.
                    if (listenposition.isBewerberErfasst()) {
                        erfassteBewerberUndErsatzbewerberIds.add(listenposition.getBewerberId());
                    }
                    if (listenposition.isErsatzbewerberErfasst()) {
                        erfassteBewerberUndErsatzbewerberIds.add(listenposition.getErsatzbewerberId());
                    }
                });

        return erfassteBewerberUndErsatzbewerberIds;
    }

    /** Findet zur id von WvpBewerber einen WvpBewerber. */
    public static WvpBewerber findBewerberById(final WvpAnwenderDaten anwenderDaten, final String bewerberId) {
        // A null aggregate returns null; the List overload scans getBewerber().
        if (anwenderDaten == null) {
            return null;
        }
        return findBewerberById(anwenderDaten.getBewerber(), bewerberId);
    }

    /** Findet zur id von WvpBewerber einen WvpBewerber. */
    public static WvpBewerber findBewerberById(final List<WvpBewerber> alleBewerber, final String bewerberId) {
        // A null or empty id returns null at once; otherwise the first candidate with an equal
        // getId() is returned, or null after a full scan.
        if ((bewerberId == null) || bewerberId.isEmpty()) {
            return null;
        }
        for (final var bewerber : alleBewerber) {
            if (bewerber.getId().equals(bewerberId)) {
                return bewerber;
            }
        }
        return null;
    }

    /** Prüft, ob eine Person mit der übergebenen PersonendatenId bereits als Bewerber erfasst ist. */
    public static boolean isBewerberMitPersonendatenIdVorhanden(final WvpAnwenderDaten anwenderDaten, final String personendatenId) {
        // A null person id gives false. The aggregate itself is dereferenced without a check here,
        // so it must be non-null.
        if (personendatenId == null) {
            return false;
        }

        // The comparison runs from personendatenId, so candidates whose own person id is null
        // never match and cause no exception.
        return anwenderDaten.getBewerber().stream().anyMatch(bewerber -> personendatenId.equals(bewerber.getPersonendatenId()));
    }

    /** Prüft, ob eine Person mit der übergebenen PersonendatenId bereits als Bewerber im Wahlvorschlag erfasst ist. */
    public static boolean isBewerberInWahlvorschlagMitPersonendatenIdVorhanden(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        if (personendatenId == null) {
            return false;
        }

        // Unlike the method above, this only counts candidates recorded on nomination positions. A
        // person who exists only as an unplaced candidate yields false here.
        return findBewerberInWahlvorschlag(anwenderDaten).stream()
            .anyMatch(bewerber -> personendatenId.equals(bewerber.getPersonendatenId()));
    }

    /** Prüft, ob eine Person mit der übergebenen PersonendatenId bereits als Bewerber bei der Aufstellungsversammlung erfasst ist. */
    public static boolean isBewerberInAufstellungsversammlungMitPersonendatenIdVorhanden(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        if (personendatenId == null) {
            return false;
        }

        // This is the meeting counterpart: it only counts candidates recorded on
        // getAufstellungsversammlung() positions.
        return findBewerberInAufstellungsversammlung(anwenderDaten).stream()
            .anyMatch(bewerber -> personendatenId.equals(bewerber.getPersonendatenId()));
    }

    /** Findet zur PersonendatenId alle WvpBewerber. */
    public static List<WvpBewerber> findBewerberByPersonendatenId(final List<WvpBewerber> alleBewerber, final String personendatenId) {
        // A null person id gives an empty immutable list. Several candidate records can share one
        // person id, and all of them are returned in list order.
        if (personendatenId == null) {
            return Collections.emptyList();
        }
        return alleBewerber.stream()
            .filter(bewerber -> personendatenId.equals(bewerber.getPersonendatenId()))
            .collect(Collectors.toList()); // kann leer sein
    }

    /** Findet zur WvpListenposition mit Position x den Bewerber - Listenposition muss bei Liste zugeordnet sein. */
    public static WvpBewerber findBewerberByPosition(final WvpAnwenderDaten anwenderDaten, final Long bewerberPosition) {
        // A null aggregate returns null; the overload below searches the nomination's positions
        // and candidates.
        if (anwenderDaten == null) {
            return null;
        }
        return findBewerberByPosition(anwenderDaten.getListenpositionen(), anwenderDaten.getBewerber(), bewerberPosition);
    }

    /** Findet zur WvpListenposition mit Position x den Bewerber - Listenposition muss bei Liste zugeordnet sein. */
    public static WvpBewerber findBewerberByPosition(final List<WvpListenposition> alleListenpositionen,
        final List<WvpBewerber> alleBewerber, final Long bewerberPosition) {
        // Any null input returns null, so a missing position number is not treated as a lookup of
        // position null.
        if ((alleListenpositionen == null) || (alleBewerber == null) || (bewerberPosition == null)) {
            return null;
        }

        for (final var listenposition : alleListenpositionen) {
            // The first position whose number equals the argument decides the result. If that
            // position carries no usable bewerberId, the result is null even if a later position
            // has the same number. Example: position 3 with bewerberId "b7" returns candidate b7.
            if (bewerberPosition.equals(listenposition.getPosition())) {
                return findBewerberById(alleBewerber, listenposition.getBewerberId());
            }
        }

        return null;
    }

    /** Findet zur WvpListenposition mit Position x den Ersatzbewerber - Listenposition muss bei Liste zugeordnet sein. */
    public static WvpBewerber findErsatzbewerberByPosition(final WvpAnwenderDaten anwenderDaten, final Long bewerberPosition) {
        // A null aggregate returns null; the search uses the nomination's positions.
        if (anwenderDaten == null) {
            return null;
        }
        return findErsatzbewerberByPosition(anwenderDaten.getListenpositionen(), anwenderDaten.getBewerber(), bewerberPosition);
    }

    /** Findet zur WvpListenposition mit Position x den Ersatzbewerber - Listenposition muss bei Liste zugeordnet sein. */
    public static WvpBewerber findErsatzbewerberByPosition(final List<WvpListenposition> alleListenpositionen,
        final List<WvpBewerber> alleBewerber, final Long bewerberPosition) {
        // The null rules and the first-match rule match findBewerberByPosition; only the id field
        // read from the position differs.
        if ((alleListenpositionen == null) || (alleBewerber == null) || (bewerberPosition == null)) {
            return null;
        }

        for (final var listenposition : alleListenpositionen) {
            if (bewerberPosition.equals(listenposition.getPosition())) {
                // The candidate is resolved from getErsatzbewerberId(), so a position without a
                // substitute gives null.
                return findBewerberById(alleBewerber, listenposition.getErsatzbewerberId());
            }
        }

        return null;
    }

    /** Findet alle WvpListenpositionen zu einem WvpBewerber. */
    public static List<WvpListenposition> findListenpositionenByBewerberId(final WvpAnwenderDaten anwenderDaten,
        final String wvpBewerberId) {
        // A null aggregate yields an empty list; only nomination positions are searched.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }

        return findListenpositionenByBewerberId(anwenderDaten.getListenpositionen(), wvpBewerberId);
    }

    /** Findet alle WvpAufstellungsversammlungListenpositionen zu einem WvpBewerber. */
    public static List<WvpListenposition> findAufstellungsversammlungListenpositionenByBewerberId(final WvpAnwenderDaten anwenderDaten,
        final String wvpBewerberId) {
        // This is the meeting variant; it searches
        // getAufstellungsversammlung().getListenpositionen().
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        return findListenpositionenByBewerberId(anwenderDaten.getAufstellungsversammlung().getListenpositionen(), wvpBewerberId);
    }

    /** Findet alle WvpListenpositionen zu einem WvpBewerber. */
    public static List<WvpListenposition> findListenpositionenByBewerberId(final List<WvpListenposition> alleListenpositionen,
        final String wvpBewerberId) {
        // A null id gives an empty immutable list; otherwise a new mutable list is built.
        if (wvpBewerberId == null) {
            return Collections.emptyList();
        }

        final List<WvpListenposition> listenpositionen = new ArrayList<>();
        for (final var listenposition : alleListenpositionen) {
            // Only the bewerberId field is compared. A candidate who appears on a position only as
            // Ersatzbewerber is not returned here; the ...OrErsatzbewerberId variant covers that
            // case.
            if (wvpBewerberId.equals(listenposition.getBewerberId())) {
                listenpositionen.add(listenposition);
            }
        }

        return listenpositionen;
    }

    /** Prüft, ob eine WvpListenposition mit bestimmtem WvpBewerber existiert. */
    public static boolean isListenpositionenMitBewerberVorhanden(final WvpAnwenderDaten anwenderDaten, final String wvpBewerberId) {
        // A null aggregate is false; the nomination is checked first, and the meeting is only
        // searched when the nomination has no match.
        if (anwenderDaten == null) {
            return false;
        }
        return isWahlvorschlagListenpositionenMitBewerberVorhanden(anwenderDaten, wvpBewerberId)
            || isAufstellungsversammlungListenpositionenMitBewerberVorhanden(anwenderDaten, wvpBewerberId);
    }

    /** Prüft, ob eine WvpListenposition mit bestimmtem WvpBewerber im Wahlvorschlag existiert. */
    public static boolean isWahlvorschlagListenpositionenMitBewerberVorhanden(final WvpAnwenderDaten anwenderDaten,
        final String wvpBewerberId) {
        if (anwenderDaten == null) {
            return false;
        }
        // This delegates to the private check, which looks at both the Bewerber and the
        // Ersatzbewerber field.
        return isListenpositionMitBewerberVorhanden(anwenderDaten.getListenpositionen(), wvpBewerberId);
    }

    /** Prüft, ob eine WvpAufstellungsversammlungListenpositionen mit bestimmtem WvpBewerber existiert. */
    public static boolean isAufstellungsversammlungListenpositionenMitBewerberVorhanden(final WvpAnwenderDaten anwenderDaten,
        final String wvpBewerberId) {
        if (anwenderDaten == null) {
            return false;
        }
        // This checks the meeting's positions; getAufstellungsversammlung() must be non-null.
        return isListenpositionMitBewerberVorhanden(anwenderDaten.getAufstellungsversammlung().getListenpositionen(), wvpBewerberId);
    }

    private static boolean isListenpositionMitBewerberVorhanden(final List<WvpListenposition> listenpositionen,
        final String wvpBewerberId) {
        // StringUtils.isBlank rejects null, empty and whitespace-only ids, so a blank id never
        // matches a position whose id field is empty.
        if (StringUtils.isBlank(wvpBewerberId)) {
            return false;
        }
        // A position counts when the id is in either its Bewerber or its Ersatzbewerber field. The
        // stream stops at the first hit.
        return listenpositionen
            .stream()
            .anyMatch(listenposition -> wvpBewerberId.equals(listenposition.getBewerberId())
                || wvpBewerberId.equals(listenposition.getErsatzbewerberId()));
    }

    /** Findet alle WvpListenpositionen, in denen ein WvpBewerber als Bewerber oder Ersatzbewerber steht. */
    public static List<WvpListenposition> findListenpositionenByBewerberIdOrErsatzbewerberId(final WvpAnwenderDaten anwenderDaten,
        final String wvpBewerberId) {
        // A null aggregate gives an empty list; the nomination's positions are searched.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        return findListenpositionenByBewerberIdOrErsatzbewerberId(anwenderDaten.getListenpositionen(), wvpBewerberId);
    }

    /** Findet alle WvpAufstellungsversammlungListenpositionen, in denen ein WvpBewerber als Bewerber oder Ersatzbewerber steht. */
    public static List<WvpListenposition> findAufstellungsversammlungListenpositionenByBewerberIdOrErsatzbewerberId(
        final WvpAnwenderDaten anwenderDaten, final String wvpBewerberId) {
        // This is the meeting variant with the same empty-list rule for a null aggregate.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        return findListenpositionenByBewerberIdOrErsatzbewerberId(anwenderDaten.getAufstellungsversammlung().getListenpositionen(),
            wvpBewerberId);
    }

    /** Findet alle WvpListenpositionen, in denen ein WvpBewerber als Bewerber oder Ersatzbewerber steht. */
    public static List<WvpListenposition> findListenpositionenByBewerberIdOrErsatzbewerberId(
        final List<WvpListenposition> alleListenpositionen, final String wvpBewerberId) {
        // A null id gives an empty immutable list; otherwise positions are kept in their original
        // order.
        if (wvpBewerberId == null) {
            return Collections.emptyList();
        }

        final List<WvpListenposition> listenpositionen = new ArrayList<>();
        for (final var listenposition : alleListenpositionen) {
            // A position is added once even if the id sits in both fields, because the two tests
            // are joined in one condition.
            if (wvpBewerberId.equals(listenposition.getBewerberId()) || wvpBewerberId.equals(listenposition.getErsatzbewerberId())) {
                listenpositionen.add(listenposition);
            }
        }

        return listenpositionen;
    }

    /** Findet alle WvpListenpositionen zu einem WvpBewerber als Ersatzbewerber. */
    public static List<WvpListenposition> findListenpositionenByErsatzbewerberId(final WvpAnwenderDaten anwenderDaten,
        final String wvpBewerberId) {
        // A null aggregate gives an empty list; the nomination's positions are searched.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }

        return findListenpositionenByErsatzbewerberId(anwenderDaten.getListenpositionen(), wvpBewerberId);
    }

    /** Findet alle WvpAufstellungsversammlungListenpositionen zu einem WvpBewerber als Ersatzbewerber. */
    public static List<WvpListenposition> findAufstellungsversammlungListenpositionenByErsatzbewerberId(
        final WvpAnwenderDaten anwenderDaten, final String wvpBewerberId) {
        // This is the meeting variant; it searches
        // getAufstellungsversammlung().getListenpositionen().
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        return findListenpositionenByErsatzbewerberId(anwenderDaten.getAufstellungsversammlung().getListenpositionen(), wvpBewerberId);
    }

    /** Findet alle WvpListenpositionen zu einem WvpBewerber als Ersatzbewerber. */
    public static List<WvpListenposition> findListenpositionenByErsatzbewerberId(final List<WvpListenposition> alleListenpositionen,
        final String wvpBewerberId) {
        // A null id gives an empty immutable list.
        if (wvpBewerberId == null) {
            return Collections.emptyList();
        }

        final List<WvpListenposition> listenpositionen = new ArrayList<>();
        for (final var listenposition : alleListenpositionen) {
            // Only the Ersatzbewerber field is compared, the mirror image of
            // findListenpositionenByBewerberId.
            if (wvpBewerberId.equals(listenposition.getErsatzbewerberId())) {
                listenpositionen.add(listenposition);
            }
        }

        return listenpositionen;
    }

    /** Hole alle Warnungen mit bestimmtem WvpWarnungDetail. */
    public static List<WvpWarnung> findWarnungenMitDetail(final WvpAnwenderDaten anwenderDaten,
        final WvpWarnungDetail... warnungDetails) {
        // A null aggregate gives an empty list. Calling with no details gives an empty detail list
        // and so no warnings.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        final List<WvpWarnungDetail> kontextDetailList = Arrays.asList(warnungDetails);
        final List<WvpWarnung> warnungen = new ArrayList<>();
        for (final var warnung : anwenderDaten.getWarnungen()) {
            // Warnings without a context are skipped even though the filter is on the detail, so a
            // detail-only warning is never returned.
            if ((warnung.getWarnungKontext() != null) && kontextDetailList.contains(warnung.getWarnungDetail())) {
                warnungen.add(warnung);
            }
        }
        return warnungen;
    }

    /** Hole alle Warnungen mit bestimmter WvpWarnungKontextArt. */
    public static List<WvpWarnung> findWarnungenInKontextArt(final WvpAnwenderDaten anwenderDaten,
        final WvpWarnungKontextArt... warnungKontextArten) {
        // A null aggregate gives an empty list; with no kinds passed, nothing matches.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        final var warnungen = new ArrayList<WvpWarnung>();
        final var kontextArtList = Arrays.asList(warnungKontextArten);
        for (final var warnung : anwenderDaten.getWarnungen()) {
            // The null check on the context must come first, because getKontextArt() is called on
            // it.
            if ((warnung.getWarnungKontext() != null) && kontextArtList.contains(warnung.getWarnungKontext().getKontextArt())) {
                warnungen.add(warnung);
            }
        }
        return warnungen;
    }

    /** Hole alle Warnungen mit bestimmten WvpWarnungKontext. */
    public static List<WvpWarnung> findWarnungenInKontext(final WvpAnwenderDaten anwenderDaten,
        final WvpWarnungKontext... warnungKontexte) {
        // A null aggregate gives an empty list; the contexts are compared with equals through
        // List.contains.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        final List<WvpWarnung> warnungen = new ArrayList<>();
        final List<WvpWarnungKontext> kontextList = Arrays.asList(warnungKontexte);
        for (final var warnung : anwenderDaten.getWarnungen()) {
            // A warning with a null context matches only if null is among the passed contexts,
            // because the array is searched as given.
            if (kontextList.contains(warnung.getWarnungKontext())) {
                warnungen.add(warnung);
            }
        }
        return warnungen;
    }

    /** Findet alle Warnungen von bestimmten WvpWarnungKontext. */
    public static Map<WvpWarnungKontext, List<WvpWarnung>> collectWarnungenPerKontext(
        final WvpAnwenderDaten anwenderDaten,
        final List<WvpWarnungKontext> warnungKontexte) {
        // A HashMap is used, so the key order is unspecified. Only contexts that have at least one
        // warning become keys; a requested context with none is absent rather than mapped to an
        // empty list.
        final var warnungenPerKontext = new HashMap<WvpWarnungKontext, List<WvpWarnung>>();
        // This reuses the varargs filter by turning the list into an array; with a null aggregate
        // that filter returns an empty list and the map stays empty.
        for (final var warnung : findWarnungenInKontext(anwenderDaten, warnungKontexte
            .toArray(new WvpWarnungKontext[warnungKontexte.size()]))) {
            final var kontext = warnung.getWarnungKontext();
            // computeIfAbsent creates each context's list on first use. The warnings keep their
            // order from getWarnungen() within each list.
            final var detailsFuerKontext = warnungenPerKontext.computeIfAbsent(kontext, k -> new ArrayList<>());
            detailsFuerKontext.add(warnung);
        }
        return warnungenPerKontext;
    }

    /**
     * A null aggregate returns null. The top-level getNiederschrift() is read, and it must be
     * non-null.
     */
    public static WvpBewerber getAufstellungsversammlungBewerberGewaehlt(final WvpAnwenderDaten anwenderDaten) {
        if (anwenderDaten == null) {
            return null;
        }
        final WvpNiederschrift niederschrift = anwenderDaten.getNiederschrift();
        // The main ballot and the run-off ballot for the Bewerber are passed together, so the
        // run-off is only looked at when the main ballot calls for one.
        return bestimmeGewaehlten(anwenderDaten, niederschrift.getMehrheitswahlBewerber(), niederschrift.getStichwahlBewerber());
    }

    /**
     * A null aggregate returns null; the niederschrift must be non-null and must carry a
     * substitute-election mode.
     */
    public static WvpBewerber getAufstellungsversammlungErsatzbewerberGewaehlt(final WvpAnwenderDaten anwenderDaten) {
        if (anwenderDaten == null) {
            return null;
        }
        final WvpNiederschrift niederschrift = anwenderDaten.getNiederschrift();
        final WvpBewerber bewerber;
        // Switching on an enum throws NullPointerException when getWahlbestimmungErsatz() is null,
        // so a mode must be set before this is called.
        switch (niederschrift.getWahlbestimmungErsatz()) {
        case MEHRHEITSWAHL:
            // In majority mode the substitute has separate main and run-off ballots, and they are
            // judged with the same rule as the Bewerber.
            bewerber = bestimmeGewaehlten(
                anwenderDaten,
                niederschrift.getMehrheitswahlErsatzbewerber(),
                niederschrift.getStichwahlErsatzbewerber());
            break;
        case ZWEITHOECHSTE_STIMMEN_BEWERBERWAHL:
            // In second-highest-votes mode the substitute is read straight from the substitute
            // majority ballot's getBewerberGewaehlt(), without checking its ErgebnisArt and
            // without the findAndSetPersonendatenTransient call that bestimmeGewaehlten makes.
            bewerber = findBewerberById(anwenderDaten, niederschrift.getMehrheitswahlErsatzbewerber().getBewerberGewaehlt());
            break;
        // Any other mode yields null.
        default:
            bewerber = null;
        }
        return bewerber;
    }

    /**
     * Decides the elected candidate from a main ballot and an optional run-off. If the main result
     * says elected, its candidate wins. If the main result calls for a run-off, the run-off's
     * candidate wins, but only when the run-off's ErgebnisArt is non-null and its isBlank() is
     * false. In every other case, including a null main ErgebnisArt, the result is null.
     */
    private static WvpBewerber bestimmeGewaehlten(
        final WvpAnwenderDaten anwenderDaten,
        final WvpMehrheitswahl mehrheitswahl,
        final WvpMehrheitswahl stichwahl) {
        WvpBewerber bewerberGewaehlt = null;
        // mehrheitswahl must be non-null; the non-null test on getErgebnisArt() guards the
        // isGewaehlt() call.
        if (Objects.nonNull(mehrheitswahl.getErgebnisArt()) && mehrheitswahl.getErgebnisArt().isGewaehlt()) {
            bewerberGewaehlt = findBewerberById(anwenderDaten, mehrheitswahl.getBewerberGewaehlt());
        } else if (Objects.nonNull(mehrheitswahl.getErgebnisArt())
            && mehrheitswahl.getErgebnisArt().isStichwahl()
            && (stichwahl.getErgebnisArt() != null)
            && !stichwahl.getErgebnisArt().isBlank()) {
            // The run-off's candidate id is looked up in the whole candidate list. An id that
            // matches no candidate still ends with null.
            bewerberGewaehlt = findBewerberById(anwenderDaten, stichwahl.getBewerberGewaehlt());
        }

        if (Objects.nonNull(bewerberGewaehlt)) {
            // The found candidate is modified by this call before it is returned; when no
            // candidate is found, nothing is touched.
            bewerberGewaehlt.findAndSetPersonendatenTransient(anwenderDaten, true);
        }
        return bewerberGewaehlt;
    }

    /** Findet zur id von WvpVertrauensperson einen WvpVertrauensperson. */
    @Nullable
    public static WvpVertrauensperson findVertrauenspersonById(final WvpAnwenderDaten anwenderDaten,
        final String vertrauenspersonId) {
        // A null aggregate returns null; the nomination's trusted persons are searched.
        if (anwenderDaten == null) {
            return null;
        }
        return findVertrauenspersonById(anwenderDaten.getVertrauenspersonen(), vertrauenspersonId);
    }

    /** Findet zur id von WvpAufstellungsversammlung-WvpVertrauensperson einen WvpVertrauensperson. */
    public static WvpVertrauensperson findAufstellungsversammlungVertrauenspersonById(final WvpAnwenderDaten anwenderDaten,
        final String vertrauenspersonId) {
        // This is the meeting variant; it searches
        // getAufstellungsversammlung().getVertrauenspersonen().
        if (anwenderDaten == null) {
            return null;
        }
        return findVertrauenspersonById(anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen(), vertrauenspersonId);
    }

    /** Findet zur id von WvpVertrauensperson einen WvpVertrauensperson. */
    public static WvpVertrauensperson findVertrauenspersonById(final List<WvpVertrauensperson> alleVertrauenspersonen,
        final String vertrauenspersonId) {
        // A null or empty id returns null; otherwise the first trusted person with an equal
        // getId() is returned.
        if ((vertrauenspersonId == null) || vertrauenspersonId.isEmpty()) {
            return null;
        }
        for (final var vertrauensperson : alleVertrauenspersonen) {
            if (vertrauensperson.getId().equals(vertrauenspersonId)) {
                return vertrauensperson;
            }
        }
        return null;
    }

    /** Prüft, ob eine Person mit der übergebenen PersonendatenId bereits als Vertrauensperson erfasst ist. */
    public static boolean isVertrauenspersonMitPersonendatenIdVorhanden(final List<WvpVertrauensperson> alleVertrauenspersonen,
        final String personendatenId) {
        // A null person id gives false; entries whose own person id is null never match.
        if (personendatenId == null) {
            return false;
        }

        return alleVertrauenspersonen.stream()
            .anyMatch(vertrauensperson -> personendatenId.equals(vertrauensperson.getPersonendatenId()));
    }

    /** Findet per PersonendatenId alle WvpVertrauenspersonen (Vertrauensperson / Stellvertretende Vertrauensperson). */
    public static List<WvpVertrauensperson> findVertrauenspersonenByPersonendatenId(
        final List<WvpVertrauensperson> alleVertrauenspersonen,
        final String personendatenId) {
        // A null person id gives an empty immutable list. One person can hold several roles, so
        // every matching entry is returned.
        if (personendatenId == null) {
            return Collections.emptyList();
        }

        return alleVertrauenspersonen.stream()
            .filter(vertrauensperson -> personendatenId.equals(vertrauensperson.getPersonendatenId()))
            .collect(Collectors.toList()); // kann leer sein
    }

    /** Findet den Vertrauensperson - es darf nur eine WvpVertrauensperson vorhanden sein. */
    public static WvpVertrauensperson findVertrauensperson(final WvpAnwenderDaten anwenderDaten) {
        // A null aggregate returns null; the nomination's trusted persons are searched.
        if (anwenderDaten == null) {
            return null;
        }
        return findVertrauensperson(anwenderDaten.getVertrauenspersonen());
    }

    /** Findet den AufstellungsversammlungsVertrauensperson - es darf nur eine WvpVertrauensperson vorhanden sein. */
    public static WvpVertrauensperson findAufstellungsversammlungVertrauensperson(final WvpAnwenderDaten anwenderDaten) {
        // This is the meeting variant with the same null rule.
        if (anwenderDaten == null) {
            return null;
        }
        return findVertrauensperson(anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen());
    }

    /** Findet den Vertrauensperson - es darf nur eine WvpVertrauensperson vorhanden sein. */
    public static WvpVertrauensperson findVertrauensperson(final List<WvpVertrauensperson> alleVertrauenspersonen) {
        // The list is filtered to the VERTRAUENSPERSON kind and the first match in list order is
        // returned. If several are present, the later ones are ignored; if none is present, the
        // result is null.
        return findVertrauenspersonenByArt(alleVertrauenspersonen, WvpVertrauenspersonArt.VERTRAUENSPERSON).stream()
            .findFirst()
            .orElse(null); // darf null sein
    }

    /** Findet die stellvertretenden Vertrauenspersonen. */
    public static List<WvpVertrauensperson> findStellvertretendeVertrauenspersonen(final WvpAnwenderDaten anwenderDaten) {
        // A null aggregate gives an empty list.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        return findStellvertretendeVertrauenspersonen(anwenderDaten.getVertrauenspersonen());
    }

    /** Findet die AufstellungsversammlungsStellvertretendeVertrauenspersonen. */
    public static List<WvpVertrauensperson> findAufstellungsversammlungStellvertretendeVertrauenspersonen(
        final WvpAnwenderDaten anwenderDaten) {
        // This is the meeting variant of the deputy lookup; it gives an empty list for a null
        // aggregate.
        if (anwenderDaten == null) {
            return Collections.emptyList();
        }
        return findStellvertretendeVertrauenspersonen(anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen());
    }

    /** Findet die stellvertretenden Vertrauenspersonen. */
    public static List<WvpVertrauensperson> findStellvertretendeVertrauenspersonen(
        final List<WvpVertrauensperson> alleVertrauenspersonen) {
        // The deputies are found by filtering on their kind, so the null rules of
        // findVertrauenspersonenByArt apply.
        return findVertrauenspersonenByArt(
            alleVertrauenspersonen,
            WvpVertrauenspersonArt.STELLVERTRETENDE_VERTRAUENSPERSON);
    }

    /** Findet die ersatzVertrauenspersonen. */
    public static List<WvpVertrauensperson> findErsatzVertrauenspersonen(final List<WvpVertrauensperson> alleVertrauenspersonen) {
        // This is the same kind filter for substitute trusted persons.
        return findVertrauenspersonenByArt(
            alleVertrauenspersonen,
            WvpVertrauenspersonArt.ERSATZ_VERTRAUENSPERSON);
    }

    /** Findet die Ersatz-stellvertretenden Vertrauenspersonen. */
    public static List<WvpVertrauensperson> findErsatzStellvertretendeVertrauenspersonen(
        final List<WvpVertrauensperson> alleVertrauenspersonen) {
        // This is the same kind filter for substitute deputies.
        return findVertrauenspersonenByArt(
            alleVertrauenspersonen,
            WvpVertrauenspersonArt.ERSATZ_STELLVERTRETENDE_VERTRAUENSPERSON);
    }

    /**
     * A null aggregate returns null; the first deputy in the nomination's list order is returned.
     */
    public static WvpVertrauensperson findErsteStellvertretendeVertrauensperson(final WvpAnwenderDaten anwenderDaten) {
        if (anwenderDaten == null) {
            return null;
        }

        return findErsteStellvertretendeVertrauensperson(anwenderDaten.getVertrauenspersonen());
    }

    /**
     * This is the meeting variant of the first-deputy lookup.
     */
    public static WvpVertrauensperson findAufstellungsversammlungErsteStellvertretendeVertrauensperson(
        final WvpAnwenderDaten anwenderDaten) {
        if (anwenderDaten == null) {
            return null;
        }

        return findErsteStellvertretendeVertrauensperson(anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen());
    }

    /** Findet die erste stellvertretende Vertrauensperson. */
    public static WvpVertrauensperson findErsteStellvertretendeVertrauensperson(
        final List<WvpVertrauensperson> alleVertrauenspersonen) {
        // The result starts as null and stays null when no deputy exists, so an empty list needs
        // no special handling in the caller.
        WvpVertrauensperson ersteStellvVertrauensperson = null;
        final var stellvertretendeVertrauenspersonen = findStellvertretendeVertrauenspersonen(alleVertrauenspersonen);
        if (!stellvertretendeVertrauenspersonen.isEmpty()) {
            // getFirst() is only reached on a non-empty list, so it cannot fail for lack of
            // elements.
            ersteStellvVertrauensperson = stellvertretendeVertrauenspersonen.getFirst();
        }

        return ersteStellvVertrauensperson;
    }

    /** Findet alle WvpVertrauenspersonen einer bestimmte WvpVertrauenspersonArt. */
    public static List<WvpVertrauensperson> findVertrauenspersonenByArt(final List<WvpVertrauensperson> alleVertrauenspersonen,
        final WvpVertrauenspersonArt art) {
        // A null list or kind gives an empty immutable list. Filtering runs as art.equals(...), so
        // entries with a null kind are simply left out.
        if ((alleVertrauenspersonen == null) || (art == null)) {
            return Collections.emptyList();
        }

        return alleVertrauenspersonen.stream()
            .filter(vertrauensperson -> art.equals(vertrauensperson.getVertrauenspersonArt()))
            .collect(Collectors.toList()); // kann leer sein
    }

    /** Findet zur id von WvpUnterzeichner einen WvpUnterzeichner. */
    public static WvpUnterzeichner findUnterzeichnerById(final List<WvpUnterzeichner> alleUnterzeichnende,
        final String unterzeichnerId) {
        // A null or empty id returns null; otherwise the first signer with an equal getId() is
        // returned.
        if ((unterzeichnerId == null) || unterzeichnerId.isEmpty()) {
            return null;
        }
        for (final var unterzeichner : alleUnterzeichnende) {
            if (unterzeichner.getId().equals(unterzeichnerId)) {
                return unterzeichner;
            }
        }
        return null;
    }

    /** Prüft, ob ein Unterzeichner mit der übergebenen PersonendatenId bereits in der Liste erfasst ist. */
    public static boolean isUnterzeichnerMitPersonendatenIdVorhanden(final List<WvpUnterzeichner> alleUnterzeichnende,
        final String personendatenId) {
        // A null person id gives false; signers without a person id never match.
        if (personendatenId == null) {
            return false;
        }

        return alleUnterzeichnende.stream().anyMatch(unterzeichner -> personendatenId.equals(unterzeichner.getPersonendatenId()));
    }

    /** Findet zur Id einer Bevollmächtigten Person alle die Personendaten der Personen. */
    public static List<WvpPersonendaten> findPersonendatenByBevollmaechtigtePersonId(final WvpAnwenderDaten anwenderDaten,
        final String bevollmaechtigtePersonId) {
        // A null aggregate or a blank id (null, empty or whitespace) gives an empty list before
        // any person data is read.
        if ((anwenderDaten == null) || StringUtils.isBlank(bevollmaechtigtePersonId)) {
            return Collections.emptyList();
        }

        return anwenderDaten.getPersonendaten()
            .stream()
            .filter(
                personendaten -> bevollmaechtigtePersonId.equals(personendaten.getBevollmaechtigtePersonId()))
            .collect(Collectors.toList());
    }

    /** Findet zur Id der übergebenen Person mit Zugriff alle die Politische Gruppe. */
    public static List<WvpPolitischeGruppe> findPolitischeGruppenByRegistrierendePersonendatenId(
        final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        if ((anwenderDaten == null) || StringUtils.isBlank(personendatenId)) {
            return Collections.emptyList();
        }

        // The search runs through getBasisdaten(), which must be non-null, and keeps the groups
        // whose registering person id equals the argument.
        return anwenderDaten.getBasisdaten().getPolitischeGruppen()
            .stream()
            .filter(
                politischeGruppe -> personendatenId.equals(politischeGruppe.getRegistrierendePersonendatenId()))
            .collect(Collectors.toList());
    }

    /** Ermittelt, ob die übergebene Person als Bewerber im Wahlvorschlag oder in der Aufstellungsversammlung erfasst wurde. */
    public static boolean isPersonBewerberInWahlvorschlagOderAufstellungsversammlung(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        // The nomination is checked first; the meeting is only searched if the nomination gives
        // false.
        return
            isPersonBewerberInWahlvorschlag(anwenderDaten, personendatenId)
                || isPersonBewerberInAufstellungsversammlung(anwenderDaten, personendatenId);
    }

    /** Ermittelt, ob die übergebene Person als Bewerber im Wahlvorschlag erfasst wurde. */
    public static boolean isPersonBewerberInWahlvorschlag(final WvpAnwenderDaten anwenderDaten, final String personendatenId) {
        // The aggregate is dereferenced without a null check; the check runs against the
        // nomination's positions.
        return isPersonBewerber(anwenderDaten, anwenderDaten.getListenpositionen(), personendatenId);
    }

    /** Ermittelt, ob die übergebene Person als Bewerber in der Aufstellungsversammlung erfasst wurde. */
    public static boolean isPersonBewerberInAufstellungsversammlung(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        // This is the same check against the meeting's positions; getAufstellungsversammlung()
        // must be non-null.
        return isPersonBewerber(anwenderDaten, anwenderDaten.getAufstellungsversammlung().getListenpositionen(), personendatenId);
    }

    /**
     * Chains three steps: person id to all candidate records of that person, each record to the
     * positions where it is the Bewerber, then any such position flagged by isBewerberposition().
     * For example, a person with records b1 and b2, where b2 is Bewerber on a flagged position,
     * gives true.
     */
    private static boolean isPersonBewerber(
        final WvpAnwenderDaten anwenderDaten,
        final List<WvpListenposition> alleListenpositionen,
        final String personendatenId) {
        return findBewerberByPersonendatenId(anwenderDaten.getBewerber(), personendatenId)
            .stream()
            .anyMatch(bewerber ->
                findListenpositionenByBewerberId(alleListenpositionen, bewerber.getId())
                    .stream()
                    .anyMatch(WvpListenposition::isBewerberposition));
    }

    /** Ermittelt, ob die übergebene Person als Ersatzbewerber im Wahlvorschlag oder in der Aufstellungsversammlung erfasst wurde. */
    public static boolean isPersonErsatzbewerberInWahlvorschlagOderAufstellungsversammlung(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        return isPersonErsatzbewerberInWahlvorschlag(anwenderDaten, personendatenId)
            || isPersonErsatzbewerberInAufstellungsversammlung(anwenderDaten, personendatenId);
    }

    /**
     * Checks the nomination's positions for the person as Ersatzbewerber.
     */
    public static boolean isPersonErsatzbewerberInWahlvorschlag(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        return isPersonErsatzbewerber(anwenderDaten, anwenderDaten.getListenpositionen(), personendatenId);
    }

    /** Ermittelt, ob die übergebene Person als Ersatzbewerber in der Aufstellungsversammlung erfasst wurde. */
    public static boolean isPersonErsatzbewerberInAufstellungsversammlung(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId) {
        return isPersonErsatzbewerber(
            anwenderDaten,
            anwenderDaten.getAufstellungsversammlung().getListenpositionen(),
            personendatenId);
    }

    /**
     * A candidate record counts in either of two ways: its id sits in the Ersatzbewerber field of
     * any position, or it is the Bewerber on a position that isErsatzbewerberposition() flags. The
     * first test is cheaper and is evaluated first.
     */
    private static boolean isPersonErsatzbewerber(
        final WvpAnwenderDaten anwenderDaten,
        final List<WvpListenposition> alleListenpositionen,
        final String personendatenId) {
        return findBewerberByPersonendatenId(anwenderDaten.getBewerber(), personendatenId)
            .stream()
            .anyMatch(bewerber ->
                !findListenpositionenByErsatzbewerberId(alleListenpositionen, bewerber.getId()).isEmpty()
                    || findListenpositionenByBewerberId(alleListenpositionen, bewerber.getId())
                    .stream()
                    .anyMatch(WvpListenposition::isErsatzbewerberposition));
    }

    /**
     * Asks whether the person is a Bewerber on a list assigned to at least one area that
     * isDirektwahlgebiet() accepts.
     */
    public static boolean isPersonBewerberInDirektwahlgebiet(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId,
        final List<WvpGebiet> alleGebiete) {
        return isPersonBewerberInGebietMitEigenschaft(anwenderDaten, personendatenId, alleGebiete, WvpGebiet::isDirektwahlgebiet);
    }

    /**
     * This is the same check with isListenwahlgebiet() as the area test.
     */
    public static boolean isPersonBewerberInListenwahlgebiet(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId,
        final List<WvpGebiet> alleGebiete) {
        return isPersonBewerberInGebietMitEigenschaft(anwenderDaten, personendatenId, alleGebiete, WvpGebiet::isListenwahlgebiet);
    }

    /**
     * Walks from the person id to candidate records, then to the positions where each record is
     * the Bewerber, then to the list holding each position, then to that list's areas resolved
     * against alleGebiete. It is true as soon as one area passes the predicate.
     */
    private static boolean isPersonBewerberInGebietMitEigenschaft(
        final WvpAnwenderDaten anwenderDaten,
        final String personendatenId,
        final List<WvpGebiet> alleGebiete,
        final Predicate<WvpGebiet> gebietPredicate) {
        return findBewerberByPersonendatenId(anwenderDaten.getBewerber(), personendatenId)
            .stream()
            .anyMatch(b -> findListenpositionenByBewerberId(anwenderDaten, b.getId())
                .stream()
                .anyMatch(l -> Optional.ofNullable(findListeContainingListenpositionId(anwenderDaten.getListen(), l.getId()))
                    .map(liste -> liste.getZugeordneteGebiete(alleGebiete))
                    .orElse(Collections.emptyList()).stream().anyMatch(gebietPredicate))
            );
    }

    /**
     * Returns the direct-election areas that the person-to-area walk below reaches.
     */
    public static List<WvpGebiet> findDirektwahlgebieteWoPersonBewerberIst(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId,
        final List<WvpGebiet> alleGebiete) {
        return findGebieteWoPersonBewerberIst(anwenderDaten, personendatenId, alleGebiete, WvpGebiet::isDirektwahlgebiet);
    }

    /**
     * Returns the list-election areas that the same walk reaches.
     */
    public static List<WvpGebiet> findListenwahlgebieteWoPersonBewerberIst(final WvpAnwenderDaten anwenderDaten,
        final String personendatenId,
        final List<WvpGebiet> alleGebiete) {
        return findGebieteWoPersonBewerberIst(anwenderDaten, personendatenId, alleGebiete, WvpGebiet::isListenwahlgebiet);
    }

    /**
     * This is the collecting form of isPersonBewerberInGebietMitEigenschaft. It gathers every area
     * reached through the nomination's positions where the person's records are Bewerber, then
     * filters those areas by the predicate.
     */
    private static List<WvpGebiet> findGebieteWoPersonBewerberIst(
        final WvpAnwenderDaten anwenderDaten,
        final String personendatenId,
        final List<WvpGebiet> alleGebiete,
        final Predicate<WvpGebiet> gebietPredicate) {
        // The positions are gathered in a HashSet so that a position reached through several
        // candidate records is processed once.
        final var listenpositionenDerPerson = new HashSet<WvpListenposition>();
        for (final WvpBewerber bewerber : findBewerberByPersonendatenId(anwenderDaten.getBewerber(), personendatenId)) {
            listenpositionenDerPerson.addAll(findListenpositionenByBewerberId(anwenderDaten, bewerber.getId()));
        }
        // The areas are also gathered in a HashSet, so an area reached through several lists
        // appears once in the result.
        final var gebieteMitPerson = new HashSet<WvpGebiet>();
        for (final WvpListenposition listenposition : listenpositionenDerPerson) {
            gebieteMitPerson.addAll(
                Optional.ofNullable(findListeContainingListenpositionId(anwenderDaten.getListen(), listenposition.getId()))
                    .map(liste -> liste.getZugeordneteGebiete(alleGebiete))
                    .orElse(Collections.emptyList())
            );
        }

        // The filter runs after deduplication. The result order is unspecified because it comes
        // from a HashSet.
        return gebieteMitPerson.stream().filter(gebietPredicate).collect(Collectors.toList());
    }

    /** Find the list-ids the bewerber/ersatzbewerber is on. */
    public static List<String> findListenIdsByBewerberId(final WvpAnwenderDaten anwenderDaten, final String bewerberId) {
        // There is one entry per matching position, in position order. Two positions on the same
        // list give the same id twice, and a position on no list adds a null entry.
        final List<String> result = new ArrayList<>();
        final var listen = anwenderDaten.getListen();
        // Both the Bewerber and the Ersatzbewerber fields are matched, and only the nomination's
        // positions are searched.
        findListenpositionenByBewerberIdOrErsatzbewerberId(anwenderDaten, bewerberId).forEach(listenposition ->
            result.add(WvpAnwenderDatenUtil.findListeIdContainingListenpositionId(listen, listenposition.getId())));
        return result;
    }

    /** Find the lists the bewerber/ersatzbewerber is on. */
    public static List<WvpListe> findListenByBewerberId(final WvpAnwenderDaten anwenderDaten, final String bewerberId) {
        // This walks the same positions as findListenIdsByBewerberId but returns the list objects.
        final List<WvpListe> result = new ArrayList<>();
        final var listen = anwenderDaten.getListen();
        findListenpositionenByBewerberIdOrErsatzbewerberId(anwenderDaten, bewerberId).forEach(listenposition -> {
            final var listeContainingListenpositionId = WvpAnwenderDatenUtil.findListeContainingListenpositionId(
                listen,
                listenposition.getId());
            // Positions that are on no list are skipped here, so unlike the id variant the result
            // holds no nulls; a list can still appear more than once.
            if (listeContainingListenpositionId != null) {
                result.add(listeContainingListenpositionId);
            }
        });
        return result;
    }

    /** Findet zur id der AufstellungsversammlungNiederschrift (statt der eigenen ID) die zugehörige WvpAufstellungsversammlung. */
    @Nullable
    public static WvpAufstellungsversammlung findAufstellungsversammlungByNiederschriftId(
        final WvpAnwenderDaten anwenderDaten,
        final String niederschriftId) {
        // The meeting is matched by its niederschrift's id instead of its own; each meeting must
        // have a niederschrift. A null id matches nothing, and the first match wins.
        return anwenderDaten
            .getAufstellungsversammlungen()
            .stream()
            .filter(aufstellungsversammlung -> aufstellungsversammlung.getNiederschrift().getId().equals(niederschriftId))
            .findFirst()
            .orElse(null);
    }

    /** Findet alle WvpAufstellungsversammlungen, von denen eine Liste dem übergebenen WvpGebiet zugeordnet ist. */
    public static List<WvpAufstellungsversammlung> findAufstellungsversammlungenByGebiet(final WvpAnwenderDaten anwenderDaten,
        final WvpGebiet gebiet,
        final List<WvpGebiet> alleGebiete) {
        // A null area gives an empty immutable list before the meetings are read.
        if (gebiet == null) {
            return Collections.emptyList();
        }

        // A meeting is kept when any of its lists, with areas resolved against alleGebiete, has an
        // area equal to the given one. The meetings keep their original order.
        return anwenderDaten.getAufstellungsversammlungen().stream()
            .filter(aufstellungsversammlung -> aufstellungsversammlung.getListen().stream()
                .anyMatch(liste -> liste.getZugeordneteGebiete(alleGebiete).stream()
                    .anyMatch(gebietZugeordnet -> gebietZugeordnet.equals(gebiet)))
            )
            .collect(Collectors.toList()); // darf leer sein
    }

    /**
     * Counts the recorded Bewerber on the nomination list assigned to this area; when no list is
     * assigned, the count is 0.
     */
    public static long bestimmeAnzahlBewerberImWahlvorschlagImGebiet(final WvpAnwenderDaten anwenderDaten, final WvpGebiet gebiet) {
        final var zugehoerigeListeInWahlvorschlag = WvpAnwenderDatenUtil
            .findListeMitZugeordnetemGebiet(anwenderDaten.getListen(), gebiet);
        return bestimmeAnzahlBewerberAufListe(anwenderDaten, zugehoerigeListeInWahlvorschlag);
    }

    /**
     * A null list counts 0.
     */
    public static long bestimmeAnzahlBewerberAufListe(final WvpAnwenderDaten anwenderDaten, final WvpListe liste) {
        if (liste == null) {
            return 0L;
        } else {
            // Each position id is resolved through the aggregate lookup, which searches both
            // nomination and meeting positions, and only positions flagged isBewerberErfasst() are
            // counted. Example: ids [p1, p2, p3] where p2 has no recorded Bewerber give 2.
            return liste.getListenpositionenIds().stream()
                .filter(s -> WvpAnwenderDatenUtil.findListenpositionById(anwenderDaten, s).isBewerberErfasst())
                .count();
        }
    }

    /**
     * Returns the positions of the nomination list assigned to this area, in the order of that
     * list's position ids.
     */
    public static List<WvpListenposition> bestimmeListenpositionenImWahlvorschlagImGebiet(final WvpAnwenderDaten anwenderDaten,
        final WvpGebiet gebiet) {
        final var zugehoerigeListeInWahlvorschlag = WvpAnwenderDatenUtil
            .findListeMitZugeordnetemGebiet(anwenderDaten.getListen(), gebiet);
        // When no list is assigned to the area, the result is an empty immutable list.
        if (zugehoerigeListeInWahlvorschlag == null) {
            return Collections.emptyList();
        } else {
            // Every id is mapped one to one, so an id that matches no position in either source
            // becomes a null element at the same index.
            return zugehoerigeListeInWahlvorschlag.getListenpositionenIds().stream()
                .map(s -> WvpAnwenderDatenUtil.findListenpositionById(anwenderDaten, s))
                .collect(Collectors.toList());
        }
    }


}
