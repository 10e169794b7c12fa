package de.quavatra.elect.wvp.business.wahl.boundary;

import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.WvpWahlkonfigurationArt;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.util.Strings;

@RequestScoped
public class WahlDAO implements Serializable {

    @Inject
    protected transient LoginUtil loginUtil;

    @Inject
    protected transient AnwenderDatenDAO anwenderDatenDAO;

    @Inject
    private transient WvpWahlKonfiguration wvpWahlKonfiguration;

    @Inject
    protected transient WvpKonfiguration wvpKonfiguration;

    protected WvpWahl wahl;
    private WvpGebiet wahlgebiet;

    protected Long maxAnzahlListenpositionen;
    protected Long minAnzahlListenpositionen;
    protected Long maxAnzahlErsatzbewerber;

    @Nullable
    public WvpWahl getWahl() {
        // Checked before the cache, so a WvpWahl cached earlier in this request is not returned
        // once the user is logged out, unless offline mode is active.
        if (!loginUtil.isLoggedIn() && !wvpKonfiguration.isOfflineModeAktiviert()) {
            return null;
        }
        if (wahl == null) {
            WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
            // Missing user data, a missing ID or a blank ID all give null, and the election
            // configuration is not queried. A null result is not cached, so the next call tries
            // again.
            wahl = Optional.ofNullable(anwenderDaten)
                    .map(WvpAnwenderDaten::getWahlId)
                    .filter(StringUtils::isNotBlank)
                    .map(wahlId -> wvpWahlKonfiguration.getWahl(wahlId, anwenderDaten.getWvpWahlkonfigurationArt()))
                    .orElse(null);
            // Fills in only a blank Gremiumbezeichnung. A name already set in the configuration is
            // kept.
            if (wahl != null && Strings.isBlank(wahl.getGremiumbezeichnung())) {
                wahl.setGremiumbezeichnung(ermittleGremiumbezeichnung(wahl));
            }
        }
        return wahl;
    }

    /**
     * Returns null here, so the name stays unset unless a subclass overrides this method.
     */
    protected String ermittleGremiumbezeichnung(WvpWahl wahl) {
        return null;
    }

    /**
     * Liefert das Gebiet der Wahl für das der Anwender die Daten hinterlegt hat.
     * Bsp: Landkreis Potsdam-Mittelmark
     *
     * @return Liefert das Gebiet der Wahl für das der Anwender die Daten hinterlegt hat.
     */
    public WvpGebiet getFestgelegtesWahlgebiet() {
        // Only a non-null area is cached. Without user data, it is looked up again on every call.
        if (wahlgebiet == null) {
            WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
            if (Objects.nonNull(anwenderDaten)) {
                wahlgebiet = anwenderDaten.getFestgelegtesWahlgebiet(getWahlgebiete());
            }
        }
        return wahlgebiet;
    }

    /**
     * Liefert die Gebiete, in denen Wahlvorschläge abgegeben werden dürfen.
     * Für eine Listenwahl kann das z.B. das ganze Wahlgebiet sein.
     *
     * @return Liefert die Gebiete, in denen Wahlvorschläge abgegeben werden dürfen.
     */
    public List<WvpGebiet> getWahlgebiete() {
        return getWahlgebieteByWahl(getWahl());
    }

    public List<WvpGebiet> getWahlgebieteByWahl(WvpWahl wahl) {
        return Optional.ofNullable(wahl)
                .map(WvpWahl::getGebiete)
                .orElse(Collections.emptyList())
                .stream()
                .filter(WvpGebiet::isWahlvorschlagsgebiet)
                .collect(Collectors.toList());
    }

    public Optional<WvpGebiet> getWahlgebietByNummer(String nummer) {
        // A null nummer never matches. Only areas that accept nominations are searched.
        return getWahlgebiete().stream()
                .filter(wvpGebiet -> wvpGebiet.getNummer()
                        .equals(nummer))
                .findFirst();
    }

    /**
     * Prüft, ob die Wahl mehrere Wahlkreise kennt in denen Wahlvorschläge angegeben werden können.
     * Das ist z.B. bei einer Kreistagswahl der Fall.
     * Bei einer Landtagswahl gibt es für jedes Kreisgebiet einen Wahlvorschlagsberechtigungskreis
     *
     * @return Wenn mehrere Wahlvorschlagsgebiete von der Wahl herrühren, wird true zurückgeliefert, andernfalls false
     */
    public boolean isMitWahlgebietAuswahl() {
        return isMitWahlgebietAuswahl(getWahl());
    }

    public boolean isMitWahlgebietAuswahl(WvpWahl wahl) {
        // True only for two or more nomination areas. A null election gives an empty list and
        // therefore false.
        return getWahlgebieteByWahl(wahl).size() > 1;
    }

    public long getMinAnzahlListenpositionen(WvpListe liste) {
        if (liste == null)
            return getMinAnzahlListenpositionen();
        else
            return liste.getZugeordneteGebiete(getListengebiete()).stream()
                    .mapToLong(WvpGebiet::getMinAnzahlBewerber)
                    .min()
                    .orElse(getMinAnzahlListenpositionen());
    }

    public long getMaxAnzahlListenpositionen(WvpListe liste) {
        if (liste == null)
            return getMaxAnzahlListenpositionen();
        else
            return liste.getZugeordneteGebiete(getListengebiete()).stream()
                    .mapToLong(WvpGebiet::getMaxAnzahlBewerber)
                    .max()
                    .orElse(getMaxAnzahlListenpositionen());
    }

    /**
     * Liefert die Anzahl an Bewerbern, die mindestens auf einem Wahlvorschlag angegeben werden müssen.
     *
     * @return Liefert die Anzahl an Bewerbern, die mindestens auf einem Wahlvorschlag angegeben werden müssen.
     */
    public long getMinAnzahlListenpositionen() {
        if (minAnzahlListenpositionen == null) {
            // Cached per request. With no fixed area the result is 0, which means no minimum.
            minAnzahlListenpositionen = Optional.ofNullable(getFestgelegtesWahlgebiet())
                    .map(wvpGebiet -> {
                        WvpGebiet wahlvorschlagsgebiet = findeErstesWahlvorschlagsgebiet(wvpGebiet);
                        return wahlvorschlagsgebiet == null ? 0L : wahlvorschlagsgebiet.getMinAnzahlBewerber().longValue();
                    })
                    .orElse(0L);
        }
        return minAnzahlListenpositionen;
    }

    @Nullable
    private WvpGebiet findeErstesWahlvorschlagsgebiet(WvpGebiet wvpGebiet) {
        if (wvpGebiet.isWahlvorschlagsgebiet()) {
            return wvpGebiet;
        }
        List<WvpGebiet> untergeordneteGebiete = wvpGebiet.getUntergeordneteGebiete(getGebiete());
        // Descends only while there is exactly one sub-area. A branching or empty level gives
        // null, so the minimum becomes 0.
        if (untergeordneteGebiete.size() == 1) {
            return findeErstesWahlvorschlagsgebiet(untergeordneteGebiete.get(0));
        }
        return null;
    }

    /**
     * Liefert die Anzahl an Bewerbern, die maximal auf einen Wahlvorschlag angegeben werden können.
     *
     * @return Liefert die Anzahl an Bewerbern, die maximal auf einen Wahlvorschlag angegeben werden können.
     */
    public long getMaxAnzahlListenpositionen() {
        if (maxAnzahlListenpositionen == null) {
            // -1 means no maximum is known. This also makes isDirektwahlvorschlag false.
            maxAnzahlListenpositionen = Optional.ofNullable(getFestgelegtesWahlgebiet())
                    .map(WvpGebiet::getMaxAnzahlBewerber)
                    .orElse(-1L);
        }
        return maxAnzahlListenpositionen;
    }

    public long getMaxAnzahlErsatzbewerber() {
        if (maxAnzahlErsatzbewerber == null) {
            maxAnzahlErsatzbewerber = Optional.ofNullable(getWahl())
                    .map(WvpWahl::getMaxAnzahlErsatzbewerber)
                    .orElse(-1L);
        }
        return maxAnzahlErsatzbewerber;
    }

    public boolean isMitErsatzbewerbern() {
        // -1 means no limit is known, which counts as allowed. Example: -1 gives true, 0 gives
        // false, 1 gives true here but false in isMitMehrerenErsatzbewerbern.
        return getMaxAnzahlErsatzbewerber() == -1 || getMaxAnzahlErsatzbewerber() > 0;
    }

    public boolean isMitMehrerenErsatzbewerbern() {
        return getMaxAnzahlErsatzbewerber() == -1 || getMaxAnzahlErsatzbewerber() > 1;
    }

    /**
     * Liefert, ob die Wahl eine Listenwahl ist.
     * Wahlvorschläge werden nur insofern auf Listenwahlvorschläge untersucht, als dass geprüft wird, ob
     * mehr als ein Bewerber angegeben werden kann.
     *
     * @return Wenn Wahlvorschläge angelegt werden können, auf denen mehrere Bewerber angetreten werden dürfen, dann wird true.
     */
    public boolean isListenwahlvorschlag() {
        return !isDirektwahlvorschlag();
    }

    /**
     * Liefert, ob die Wahl eine Direktwahl ist.
     * Eine Direktwahl ist eine Wahl bei der nur Wahlvorschläge mit einem Bewerber angemeldet werden können.
     * Wahlvorschläge werden nur insofern auf Direktwahlvorschläge untersucht, als dass geprüft wird, ob
     * genau 1 Bewerber angegeben werden kann und ob höchstens 1 Ersatzbewerber angegeben werden kann.
     *
     * @return Wenn in jedem Wahlkreis nur ein Bewerber meldet werden kann, dann wird true.
     */
    public boolean isDirektwahlvorschlag() {
        long maxAnzahlErsatzbewerber = getMaxAnzahlErsatzbewerber();
        // Direct only if exactly 1 position is allowed and 0 or 1 substitutes. An unknown limit
        // (-1) for either value counts as a list election.
        return getMaxAnzahlListenpositionen() == 1 && (maxAnzahlErsatzbewerber == 1 || maxAnzahlErsatzbewerber == 0);
    }

    public List<WvpWahl> getAnwenderWahlen() {
        Map<String, String> anwenderWahlen = wvpWahlKonfiguration.getAnwenderWahlen();
        // Keys are lowercased before lookup, and IDs that resolve to no election are dropped.
        return anwenderWahlen.keySet().stream()
                .map(String::toLowerCase)
                .map(wahlId -> wvpWahlKonfiguration.getWahl(wahlId, WvpWahlkonfigurationArt.VORDEFINIERT))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public WvpWahl getAnwenderWahlByName(String name) {
        String wahlId = getAnwenderWahlIdByName(name);
        return wvpWahlKonfiguration.getWahl(wahlId, WvpWahlkonfigurationArt.VORDEFINIERT);
    }

    public String getAnwenderWahlIdByName(String name) {
        final Map<String, String> mapping = wvpWahlKonfiguration.getAnwenderWahlen();
        // Returns the key of the first entry whose value equals name, lowercased, or null. With
        // duplicate names, the map's iteration order decides.
        return mapping.entrySet().stream()
                .filter(entry -> Objects.equals(name, entry.getValue()))
                .map(Map.Entry::getKey)
                .map(String::toLowerCase)
                .findFirst()
                .orElse(null);
    }

    /**
     * Liefert alle Wahlgebiete im Zuständigkeitsbereich des Wahlausschusses.
     *
     * @return Liefert alle Wahlgebiete im Zuständigkeitsbereich des Wahlausschusses.
     */
    public List<WvpGebiet> getGebiete() {
        return getGebieteByWahl(getWahl());
    }

    public List<WvpGebiet> getGebieteByWahl(WvpWahl wahl) {
        return Optional.ofNullable(wahl)
                .map(WvpWahl::getGebiete)
                .orElse(Collections.emptyList());
    }

    /**
     * Liefert die Gebiete, in denen Listen angemeldet werden können.
     * Für eine Kreistagswahl sind das die Wahlkreise, die Listenvorschläge annehmen und nicht die Kreistagswahl als
     * Ganzes.
     *
     * @return Liefert die Gebiete, in denen Listen angemeldet werden können.
     */
    public List<WvpGebiet> getListengebiete() {
        // Returns no list areas here. As a result isWahlMitMehrerenListen is false and the
        // list-specific limits fall back.
        return Collections.emptyList();
    }

    /**
     * Prüft, ob die Wahl mehrere gleichzeitig anzumeldende Listen haben kann.
     *
     * @return Wenn Listen in mehreren Listengebieten von der Wahl herrühren, wird true zurückgeliefert, andernfalls false
     */
    public boolean isWahlMitMehrerenListen() {
        return getListengebiete().size() > 1;
    }

    /**
     * Ermittle alle Wahlvorschlagsgebiete, die dem übergebenen Wahlgebiet untergeordnet sind, das übergebene eigenommen.
     *
     * @param festgelegtesWahlgebiet Wahlgebiet für das die Wahlvorschlagsgebiete ermittelt werden sollen, wobei das übergebene Gebiet enthalten ist.
     * @param wahl Wahl, deren Gebiete durchsucht werden.
     * @return Liste der untergeordneten Wahlvorschlagsgebiete, wobei das ggf. übergebene ebenfalls enthalten ist.
     */
    public static List<WvpGebiet> ermittleWahlvorschlagsgebieteFuerWahlgebiet(WvpGebiet festgelegtesWahlgebiet, final WvpWahl wahl) {
        final List<WvpGebiet> result = new ArrayList<>();
        final List<WvpGebiet> alleGebiete = Optional.ofNullable(wahl)
                .map(WvpWahl::getGebiete)
                .orElse(Collections.emptyList());
        addUntergeordneteWahlvorschlagsgebiete(festgelegtesWahlgebiet, result, alleGebiete);
        return result;
    }

    protected static void addUntergeordneteWahlvorschlagsgebiete(WvpGebiet gebiet, List<WvpGebiet> wahlvorschlagsgebiete, List<WvpGebiet> alleGebiete) {
        // Pre-order: the area is added before its sub-areas. gebiet must not be null.
        if (gebiet.isWahlvorschlagsgebiet()) {
            wahlvorschlagsgebiete.add(gebiet);
        }
        Optional.of(gebiet)
                .map(uebergeordnetesGebiet -> uebergeordnetesGebiet.getUntergeordneteGebiete(alleGebiete))
                .orElse(Collections.emptyList())
                .forEach(untergeordnetesGebiet -> addUntergeordneteWahlvorschlagsgebiete(untergeordnetesGebiet, wahlvorschlagsgebiete, alleGebiete));
    }

    @Nullable
    public Long getAnzahlErforderlicherUnterstuetzerImWahlgebiet() {
        return Optional.ofNullable(getFestgelegtesWahlgebiet())
                .map(WvpGebiet::getAnzahlErforderlicherUnterstuetzer)
                .orElse(null);
    }
}
