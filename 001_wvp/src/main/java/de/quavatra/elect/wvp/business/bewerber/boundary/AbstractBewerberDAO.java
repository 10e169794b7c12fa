package de.quavatra.elect.wvp.business.bewerber.boundary;

import de.quavatra.elect.wvp.business.bewerber.control.WvpListenpositionComparator;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonFactory;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.bewerber.WvpListenpositionArt;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Gemeinsame Funktionen für Bewerber-DAOs.
 */
public abstract class AbstractBewerberDAO implements Serializable {

    /**
     * These dependencies are transient, so they are not part of the serialized state of this
     * Serializable DAO.
     */
    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;
    @Inject
    private transient PersonendatenDAO personendatenDAO;
    @Inject
    private transient WarnungDAO warnungDAO;
    @Inject
    protected transient WahlDAO wahlDAO;
    @Inject
    private transient VertrauenspersonFactory vertrauenspersonFactory;

    protected abstract List<WvpListe> getListen();

    public WvpAnwenderDaten getAnwenderDaten() {
        return anwenderDatenDAO.getAnwenderDaten();
    }

    public List<WvpListe> findAllListen() {
        return getListen();
    }

    /**
     * A null or empty id returns null without scanning. Otherwise this is a linear search that
     * returns the first position with an equal id.
     */
    public WvpListenposition findListenpositionById(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (WvpListenposition listenposition : getListenpositionen()) {
            if (listenposition.getId().equals(id)) {
                return listenposition;
            }
        }
        return null;
    }

    protected abstract List<WvpListenposition> getListenpositionen();

    public List<WvpListenposition> findAllListenpositionen() {
        return getListenpositionen();
    }

    /**
     * A null list means all positions of this DAO. Otherwise the filter runs over all positions in
     * the user data, not just this DAO's, and keeps their order.
     */
    public List<WvpListenposition> findListenpositionenByListe(WvpListe liste) {
        if (liste == null) {
            return getListenpositionen();
        }
        List<String> listenpositionenIds = liste.getListenpositionenIds();
        return getAnwenderDaten().getListenpositionen().stream()
                .filter(pos -> listenpositionenIds.contains(pos.getId()))
                .collect(Collectors.toList());
    }

    public List<WvpBewerber> findAllBewerber() {
        return getBewerber();
    }

    private List<WvpBewerber> getBewerber() {
        return getAnwenderDaten().getBewerber();
    }

    public abstract List<WvpBewerber> findBewerberInKontext();

    protected abstract WvpWarnungKontextArt getBewerberWarnungKontextArt();

    public WvpBewerber findBewerberById(String id) {
        return WvpAnwenderDatenUtil.findBewerberById(getAnwenderDaten(), id);
    }

    public long countListenpositionen() {
        return getListenpositionen().size();
    }

    /**
     * Positions without a number are skipped. If no position has a number, the result is 0.
     */
    public long getMaxErfasstePosition() {
        long maxPosition = 0;
        for (WvpListenposition listenposition : getListenpositionen()) {
            if (Objects.nonNull(listenposition.getPosition())) {
                maxPosition = Math.max(maxPosition, listenposition.getPosition());
            }
        }
        return maxPosition;
    }

    /**
     * The list must not be null, because its id list is read directly. As in the method above,
     * unnumbered positions are ignored and the minimum result is 0.
     */
    public long getMaxErfasstePosition(WvpListe liste) {
        List<String> listenpositionenIds = liste.getListenpositionenIds();
        long maxPosition = 0;
        for (WvpListenposition listenposition : getListenpositionen()) {
            if (listenpositionenIds.contains(listenposition.getId())) {
                if (Objects.nonNull(listenposition.getPosition())) {
                    maxPosition = Math.max(maxPosition, listenposition.getPosition());
                }
            }
        }
        return maxPosition;
    }

    public void persist(WvpListenposition listenposition) {
        if (listenposition == null) {
            return;
        }
        // The id decides whether the position is new or replaces the stored one. The replacement
        // then matches the stored object by equals.
        WvpListenposition listenpositionAttached = findListenpositionById(listenposition.getId());
        if (listenpositionAttached == null) { // new listenposition
            addListenpositionToAnwenderDaten(listenposition);
        } else {
            getListenpositionen().replaceAll(listenpositionInAnwenderDaten -> {
                if (listenpositionAttached.equals(listenpositionInAnwenderDaten)) {
                    return listenposition;
                }
                return listenpositionInAnwenderDaten;
            });
        }
        // The list is re-sorted after both an insert and a replacement, so a changed position
        // number moves the entry to its place.
        sortiereListenpositionen();
    }

    protected abstract void addListenpositionToAnwenderDaten(WvpListenposition listenposition);

    /**
     * Sortiere die Listenpositionen mit dem {@link WvpListenpositionComparator}.
     */
    public void sortiereListenpositionen() {
        getListenpositionen().sort(new WvpListenpositionComparator());
    }

    public void persist(WvpBewerber bewerber) {
        if (bewerber == null) {
            return;
        }
        // This lookup must run before the bewerber is added below. A null result is what marks the
        // bewerber as new, both for the attachment sync and for the insert.
        WvpBewerber bewerberAttached = findBewerberById(bewerber.getId());
        // The sync is off in this class and is only enabled by overriding the flag.
        if (isVorhandeneAnlagenFuerDoppelkandidaturenSynchronisieren()) {
            String personendatenId = bewerber.getPersonendatenId();
            WvpPersonendaten personendatenAttached = getAnwenderDaten().getPersonendatenById(personendatenId);
            if (personendatenAttached != null) { // existing personendaten?
                for (var otherBewerber : WvpAnwenderDatenUtil.findBewerberByPersonendatenId(getBewerber(), personendatenId)) {
                    if (!bewerber.getId().equals(otherBewerber.getId())) {
                        // A new bewerber takes over the existing attachments of the first other
                        // bewerber with the same personal data, then stops. An existing bewerber
                        // instead pushes its attachments to every other bewerber sharing that
                        // data.
                        if (bewerberAttached == null) {
                            bewerber.copyVorhandeneAnlagen(otherBewerber);
                            break;
                        } else {
                            otherBewerber.copyVorhandeneAnlagen(bewerber);
                        }
                    }
                }
            }
        }
        if (bewerberAttached == null) { // new bewerber
            addBewerberToAnwenderDaten(bewerber);
        } else {
            getBewerber().replaceAll(bewerberInAnwenderDaten -> {
                if (bewerberAttached.equals(bewerberInAnwenderDaten)) {
                    return bewerber;
                }
                return bewerberInAnwenderDaten;
            });
        }
        // The personal data is persisted in every case, including when the attachment sync is
        // skipped.
        personendatenDAO.persist(bewerber.getPersonendaten(getAnwenderDaten(), isAufstellungsversammlung()));
    }

    protected boolean isVorhandeneAnlagenFuerDoppelkandidaturenSynchronisieren() {
        return false;
    }

    private void addBewerberToAnwenderDaten(WvpBewerber bewerber) {
        getAnwenderDaten().addBewerber(bewerber);
    }

    public void deleteListe(WvpListe liste) {
        // All positions are resolved before anything is deleted, so later lookups do not depend on
        // state changed by earlier deletions. An unknown id yields null, which
        // deleteListenposition ignores.
        List<WvpListenposition> listenpositionenAufListe = liste.getListenpositionenIds().stream()
                .map(this::findListenpositionById)
                .collect(Collectors.toList());
        for (int i = listenpositionenAufListe.size() - 1; i >= 0; i--) {
            deleteListenposition(listenpositionenAufListe.get(i));
        }
        warnungDAO.removeWarnungenFuerListeId(liste.getId());
        getListen().remove(liste);
    }

    /**
     * Entfernt die Listenposition wie von der Methode {@link #persist(WvpListenposition)} angelegt.
     *
     * @param listenposition Die Listenposition, die gelöscht werden soll.
     */
    public void deleteListenposition(WvpListenposition listenposition) {
        if (listenposition == null) {
            return;
        }
        entferneBewerberVonListenposition(listenposition);
        entferneErsatzbewerberVonListenposition(listenposition);
        warnungDAO.removeWarnungenFuerObjectId(listenposition.getId(), listenposition.getBewerberId(),
                listenposition.getErsatzbewerberId());
        removeListenpositionFromAnwenderDaten(listenposition);
    }

    protected abstract void removeListenpositionFromAnwenderDaten(WvpListenposition listenposition);

    /**
     * Entferne {@link WvpBewerber} von der Listenposition. Wenn der Bewerber in keinem Kontext (Aufstellungsversammlung,
     * Wahlvorschlag) mehr verwendet wird, wird er gelöscht.
     *
     * @param listenposition Eine im Bewerberbereich angelegte Listenposition, der der Bewerber entnommen werden soll.
     * @see #entferneBewerberVonListenposition(WvpListenposition, boolean)
     */
    public void entferneBewerberVonListenposition(WvpListenposition listenposition) {
        entferneBewerberVonListenposition(listenposition, false);
    }

    /**
     * Entferne {@link WvpBewerber} von der Listenposition. Wenn der Bewerber in keinem Kontext (Aufstellungsversammlung,
     * Wahlvorschlag) mehr verwendet wird, wird er gelöscht.
     *
     * @param listenposition     Eine Listenposition, der der Bewerber entnommen werden soll.
     * @param listenpositionAttached Wenn {@code true}, wird {@code listenposition} direkt verwendet. Sonst wird die
     *                           Listenposition mit derselben ID in den aktuellen Anwenderdaten gesucht.
     */
    protected void entferneBewerberVonListenposition(WvpListenposition listenposition, boolean listenpositionAttached) {
        if (listenposition == null) {
            return;
        }
        // Without the flag, the copy held in the user data is looked up by id and changed. A
        // position that is not found is left untouched.
        WvpListenposition attached = listenpositionAttached ? listenposition : findListenpositionById(listenposition.getId());
        if (attached != null) {
            String bewerberId = attached.getBewerberId();
            // The id is cleared before the usage check. Otherwise this very position would still
            // count as using the bewerber, and the bewerber would never be deleted.
            attached.setBewerberId(null);
            if (isBewerberInAufstellungsversammlungOderWahlvorschlagVerwendet(bewerberId)) {
                deleteWarnungenInAndererKontextArtFuerBewerberMitId(bewerberId);
            } else {
                // Here the bewerber is no longer referenced by any assembly or nomination
                // position, so it is deleted together with its warnings.
                deleteBewerber(findBewerberById(bewerberId));
            }
        }
    }

    /**
     * Entferne {@link WvpBewerber} von der Ersatzbewerber-Listenposition. Wenn der Bewerber in keinem Kontext (Aufstellungsversammlung,
     * Wahlvorschlag) mehr verwendet wird, wird er gelöscht.
     *
     * @param listenposition Eine im Bewerberbereich angelegte Listenposition, deren Ersatzbewerber gelöscht werden soll.
     * @see #entferneErsatzbewerberVonListenposition(WvpListenposition, boolean)
     */
    public void entferneErsatzbewerberVonListenposition(WvpListenposition listenposition) {
        entferneErsatzbewerberVonListenposition(listenposition, false);
    }

    /**
     * Entferne {@link WvpBewerber} von der Ersatzbewerber-Listenposition. Wenn der Bewerber in keinem Kontext (Aufstellungsversammlung,
     * Wahlvorschlag) mehr verwendet wird, wird er gelöscht.
     *
     * @param listenposition     Eine Listenposition mit Ersatzbewerber, der entfernt bzw. gelöscht werden soll.
     * @param listenpositionAttached Wenn {@code true}, wird {@code listenposition} direkt verwendet. Sonst wird die
     *                           Listenposition mit derselben ID in den aktuellen Anwenderdaten gesucht.
     */
    protected void entferneErsatzbewerberVonListenposition(WvpListenposition listenposition, boolean listenpositionAttached) {
        if (listenposition == null) {
            return;
        }

        WvpListenposition attached = listenpositionAttached ? listenposition : findListenpositionById(listenposition.getId());
        if (attached != null) {
            String ersatzbewerberId = attached.getErsatzbewerberId();
            // As with the main bewerber, the reference is cleared first so that this position does
            // not count in the usage check below.
            attached.setErsatzbewerberId(null);

            if (isBewerberInAufstellungsversammlungOderWahlvorschlagVerwendet(ersatzbewerberId)) {
                deleteWarnungenInAndererKontextArtFuerBewerberMitId(ersatzbewerberId);
            } else {
                deleteBewerber(findBewerberById(ersatzbewerberId));
            }
        }
    }

    /**
     * Prüfe, ob der Bewerber mit der angegebenen ID noch in der/den Aufstellungsversammlung(en) oder Wahlvorschlägen
     * verwendet wird.
     *
     * @param bewerberId Die ID des Bewerber.
     * @return {@code true} wenn der Bewerber noch verwendet wird. Ansonsten {@code false}.
     */
    protected boolean isBewerberInAufstellungsversammlungOderWahlvorschlagVerwendet(String bewerberId) {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        return WvpAnwenderDatenUtil.isAufstellungsversammlungListenpositionenMitBewerberVorhanden(anwenderDaten, bewerberId)
                || WvpAnwenderDatenUtil.isWahlvorschlagListenpositionenMitBewerberVorhanden(anwenderDaten, bewerberId);
    }

    public void deleteBewerber(WvpBewerber bewerber) {
        if (bewerber == null) {
            return;
        }
        warnungDAO.removeWarnungenFuerObjectId(bewerber.getId());
        removeBewerberFromAnwenderDaten(bewerber);
    }

    private void removeBewerberFromAnwenderDaten(WvpBewerber bewerber) {
        getAnwenderDaten().removeBewerber(bewerber);
    }

    /**
     * Entferne die Warnungen des Bewerbers in der Kontextart, die nicht die Bewerber-Kontextart dieses DAOs ist.
     *
     * @param bewerberId Die ID des Bewerbers, für den Warnungen entfernt werden sollen.
     */
    private void deleteWarnungenInAndererKontextArtFuerBewerberMitId(String bewerberId) {
        if (StringUtils.isNotBlank(bewerberId)) {
            // There are two distinct kinds and the filter removes at most one, so findFirst always
            // has a value. If this DAO's kind is neither of the two, BEWERBER is chosen.
            WvpWarnungKontextArt andereKontextArt = Arrays.asList(WvpWarnungKontextArt.BEWERBER,
                            WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_BEWERBER).stream()
                    .filter(art -> !art.equals(getBewerberWarnungKontextArt()))
                    .findFirst().get();
            warnungDAO.removeWarnungenFuerObjectInKontextArtId(bewerberId, andereKontextArt);
        }
    }

    /**
     * Suche Listenpositionen, die {@link WvpListenposition#getBewerberId()} oder
     * {@link WvpListenposition#getErsatzbewerberId()} als Wert haben.
     *
     * @param bewerberId Die ID des Bewerbers.
     * @return Eine Liste mit allen Listenpositionen, die eine der Bedingungen erfüllen.
     * @see #findListenpositionenByBewerberId(String)
     * @see #findListenpositionenByErsatzbewerberId(String)
     */
    public abstract List<WvpListenposition> findListenpositionenByBewerberIdOrErsatzbewerberId(String bewerberId);

    public abstract List<WvpListenposition> findListenpositionenByBewerberId(String bewerberId);

    public abstract List<WvpListenposition> findListenpositionenByErsatzbewerberId(String ersatzbewerberId);

    /**
     * Entfernt die Bewerber, die von keiner Listenposition (in der Aufstellungsversammlung oder einem Wahlvorschlag)
     * verwendet werden.
     */
    public void entferneVerwaisteBewerber() {
        WvpAnwenderDaten anwenderDaten = getAnwenderDaten();
        // Orphans are collected first and deleted afterwards, so the bewerber list is not changed
        // while it is being iterated.
        List<WvpBewerber> verwaisteBewerber = new ArrayList<>();
        for (WvpBewerber bewerber : getBewerber()) {
            if (!bewerber.isInAufstellungsversammlung(anwenderDaten) && !bewerber.isInWahlvorschlag(anwenderDaten)) {
                verwaisteBewerber.add(bewerber);
            }
        }
        for (WvpBewerber verwaisterBewerber : verwaisteBewerber) {
            deleteBewerber(verwaisterBewerber);
        }
    }

    /**
     * Summiere die Anzahl der Nennungen für alle als Bewerber gekennzeichneten Listenpositionen.
     *
     * @return Die Summe der Nennungen.
     * @see #summiereNennungenVonBewerberpositionen(List)
     */
    public long summiereNennungenVonBewerberpositionen() {
        return summiereNennungenVonBewerberpositionen(getListenpositionen());
    }

    /**
     * Summiere die Anzahl der Nennungen für alle als Bewerber gekennzeichneten Listenpositionen.
     *
     * @param listenpositionen Ein oder mehrere Listenpositionen.
     * @return Die Summe der Nennungen.
     */
    public long summiereNennungenVonBewerberpositionen(List<WvpListenposition> listenpositionen) {
        return summiereNennungenVonBewerberpositionenStatic(listenpositionen);
    }

    /**
     * Summiere die Anzahl der Nennungen für alle als Bewerber gekennzeichneten Listenpositionen.
     *
     * @param listenpositionen Ein oder mehrere Listenpositionen.
     * @return Die Summe der Nennungen.
     */
    public static long summiereNennungenVonBewerberpositionenStatic(List<WvpListenposition> listenpositionen) {
        // Only bewerber positions count. For example, bewerber positions with 3 and 5 mentions
        // plus a replacement position with 2 give 8. An empty list gives 0.
        return listenpositionen.stream()
                .filter(WvpListenposition::isBewerberposition)
                .mapToLong(WvpListenposition::getAnzahlNennungen)
                .sum();
    }

    /**
     * Zähle die Listenpositionen, die mit einem Ersatzbewerber verknüpft (oder als Ersatzposition markiert) sind.
     *
     * @return Die Anzahl aller Listenpositionen mit Ersatzbewerbern.
     */
    public long countErsatzbewerber() {
        return getListenpositionen().stream()
                .filter(WvpListenposition::isErsatzpositionOderMitErsatzbewerber)
                .count();
    }

    protected void uebernehmeListenpositionen(List<WvpListenposition> listenpositionenZiel) {
        // The target list is always cleared, even when there are no source positions. Each
        // position is added as a new object built from its source.
        listenpositionenZiel.clear();
        for (WvpListenposition listenpositionQuelle : findAllListenpositionen()) {
            WvpListenposition listenpositionZiel = new WvpListenposition(listenpositionQuelle);
            listenpositionenZiel.add(listenpositionZiel);
        }
    }

    /**
     * Übernimm die Vertrauenspersonen aus der Quell-Liste in die Ziel-Liste. Ist die Quell-Liste leer, bleibt die
     * Ziel-Liste unverändert. Sonst wird die Ziel-Liste geleert und für jede Quell-Vertrauensperson werden deren
     * Personendaten ermittelt und eine neue Vertrauensperson mit den kopierten Daten angelegt.
     *
     * @param vertrauenspersonenQuelle Ein oder mehrere Herkunfts-Vertrauenspersonen, die kopiert werden sollen.
     * @param vertrauenspersonenZiel Die Ziel-Liste, in die die Vertrauenspersonen kopiert werden sollen.
     */
    protected void uebernehmeVertrauenspersonen(List<WvpVertrauensperson> vertrauenspersonenQuelle, List<WvpVertrauensperson> vertrauenspersonenZiel) {
        if (!vertrauenspersonenQuelle.isEmpty()) {
            vertrauenspersonenZiel.clear();

            vertrauenspersonenQuelle.forEach(vertrauenspersonQuelle -> {
                // The transient personal data must be set first, because the factory call on the
                // next line reads it.
                vertrauenspersonQuelle.findAndSetPersonendatenTransient(getAnwenderDaten(), vertrauenspersonQuelle.isInAufstellungsversammlung(getAnwenderDaten()));
                WvpVertrauensperson vertrauenspersonZiel = vertrauenspersonFactory.create(vertrauenspersonQuelle.getPersonendatenTransient(), vertrauenspersonQuelle.getVertrauenspersonArt());
                vertrauenspersonZiel.copyFrom(vertrauenspersonQuelle);
                vertrauenspersonenZiel.add(vertrauenspersonZiel);
            });
        }
    }

    protected abstract boolean isAufstellungsversammlung();

    protected boolean isUebernahmeVertrauenspersonenUeberschreibtDaten(List<WvpVertrauensperson> vertrauenspersonenQuelle,
                                                                       List<WvpVertrauensperson> vertrauenspersonenZiel) {
        // This is true exactly when uebernehmeVertrauenspersonen would clear a non-empty target
        // list.
        return (!vertrauenspersonenQuelle.isEmpty() && !vertrauenspersonenZiel.isEmpty());
    }

    /**
     * Lege die festen Bewerberpositionen und danach die festen Ersatzpositionen mit fortlaufender Position vorab an.
     */
    public void initialisiereFesteListenpositionen() {
        List<WvpListenposition> listenpositionen = getListenpositionen();
        // Numbering continues from the bewerber positions into the replacement positions. For
        // example, 3 fixed bewerber and 2 replacement slots give bewerber positions 1 to 3 and
        // replacement positions 4 and 5. The new positions are appended to the existing list
        // without clearing it.
        long position = 1;

        for (long i = 0; i < getAnzahlFesteBewerberpositionen(); i++) {
            listenpositionen.add(new WvpListenposition(null, null, position++));
        }

        for (long i = 0; i < getAnzahlFesteErsatzpositionen(); i++) {
            WvpListenposition ersatzposition = new WvpListenposition(null, null, position++);
            ersatzposition.setArt(WvpListenpositionArt.ERSATZ);
            listenpositionen.add(ersatzposition);
        }
    }

    /**
     * Bekomme die feste Anzahl der Bewerberpositionen aus den Wahl-Parametern.
     *
     * @return Die feste Anzahl der Bewerberpositionen.
     * @see #getAnzahlFesteErsatzpositionen()
     */
    protected long getAnzahlFesteBewerberpositionen() {
        return wahlDAO.getMaxAnzahlListenpositionen();
    }

    /**
     * Bekomme die feste Anzahl der Ersatzpositionen aus den Wahl-Parametern.
     *
     * @return Die feste Anzahl der Ersatzpositionen.
     * @see #getAnzahlFesteBewerberpositionen()
     */
    protected long getAnzahlFesteErsatzpositionen() {
        return wahlDAO.getMaxAnzahlErsatzbewerber();
    }

    /**
     * Prüft, ob ein Bewerber mit {@code personendatenId} vorhanden ist.
     *
     * @param personendatenId Die zu prüfende Personendaten-ID.
     */
    public abstract boolean isBewerberMitPersonendatenIdVorhanden(String personendatenId);

    public List<WvpBewerber> findBewerberByPersonendatenId(String personendatenId) {
        return WvpAnwenderDatenUtil.findBewerberByPersonendatenId(
                getBewerber(),
                personendatenId
        );
    }

    /**
     * Entferne in allen Listenpositionen die Bewerber bzw. Ersatzbewerber, die auf den angegebenen Personendaten basieren.
     *
     * @param personendatenId Die ID der Personendaten, die gelöscht werden.
     */
    public void entferneBewerberVonListenpositionenByPersonendatenId(String personendatenId) {
        for (WvpBewerber bewerber : findBewerberByPersonendatenId(personendatenId)) {
            for (WvpListenposition listenposition : findListenpositionenByBewerberId(bewerber.getId())) {
                entferneBewerberVonListenposition(listenposition, true);
                // Fixed positions stay in place as empty slots. Otherwise a position left blank is
                // deleted and the numbering is compacted again right after each deletion.
                if (listenposition.isBlank() && !isFesteListenpositionen()) {
                    deleteListenposition(listenposition);
                    aktualisiereLfdNummer();
                }
            }
            for (WvpListenposition listenposition : findListenpositionenByErsatzbewerberId(bewerber.getId())) {
                entferneErsatzbewerberVonListenposition(listenposition, true);
                if (listenposition.isBlank() && !isFesteListenpositionen()) {
                    deleteListenposition(listenposition);
                    aktualisiereLfdNummer();
                }
            }
        }
    }

    /**
     * Aktualisiere die Lfd-Nummer aller erfassten Bewerber-Listen. Wenn es keine Listen gibt, dann wird fiktiv eine
     * Liste mit dem {@code null}-Wert verwendet.
     */
    public void aktualisiereLfdNummer() {
        List<WvpListe> alleListen = findAllListen();
        if (alleListen.isEmpty()) {
            // With no lists, null stands for all of this DAO's positions, so they are numbered as
            // a single sequence.
            aktualisiereLfdNummer(null);
        } else {
            for (WvpListe liste : alleListen) {
                aktualisiereLfdNummer(liste);
            }
        }
    }

    /**
     * Aktualisiere die Lfd-Nummer aller Listenpositionen, die mit der übergebenen Liste verknüpft sind.
     *
     * @param liste Die Liste, deren Listenpositionen behandelt werden. Kann {@code null} sein. Wenn {@code null}
     *              verwendet wird, werden alle Listenpositionen berücksichtigt.
     */
    private void aktualisiereLfdNummer(WvpListe liste) {
        // Numbers follow the current order of the positions and overwrite any previous values. For
        // example, three positions numbered 2, 5 and 9 become 1, 2 and 3.
        long position = 1;
        for (WvpListenposition listenposition : findListenpositionenByListe(liste)) {
            listenposition.setPosition(position);
            position++;
        }
    }

    /**
     * Prüfe, ob die Listenpositionen fest definiert sind. Das ist bei einem Direktwahlvorschlag der Fall.
     *
     * @return {@code true} wenn fest definierte Listenpositionen vorhanden sind.
     */
    public boolean isFesteListenpositionen() {
        // Fixed positions are tied to the direct nomination setting of the election, not to the
        // content of the lists.
        return wahlDAO.isDirektwahlvorschlag();
    }
}
