/*
 * Request-scoped NL replacement for WahlDAO. It builds the election either from an externally
 * configured election category or from the base lookup, then fills in date, areas and nomination
 * deadline. Election areas and list areas come from the master election tree through
 * MasterElectTreeReader and MasterElectionTreeMapper. State is cached per instance: the election
 * in the inherited wahl field, election areas per type in an EnumMap, list areas, and the EP/EK/TK
 * flags. ermittleAbgabefrist, the type flags and getWurzelgebietName all go through getWahl, so
 * its login check and lazy setup apply to them too.
 */
package de.quavatra.elect.wvp.business.wahl.boundary;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.nl.NlElectionCategoryType;
import de.quavatra.elect.nl.NlElectTreeProperty;
import de.quavatra.elect.nl.met.MasterElectTreeReader;
import de.quavatra.elect.nl.met.RegionFiltered;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import jakarta.annotation.Nullable;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Specializes
@RequestScoped
public class NlWahlDAO extends WahlDAO {

  private static final long serialVersionUID = 1L;

  private static final Logger LOG = LoggerFactory.getLogger(NlWahlDAO.class);

  /** Anzahl der Listenpositionen für "normale" Wahlvorschläge */
  static final int MAX_ANZAHL_LISTENPOSITIONEN_DEFAULT = 50;

  /** Anzahl der Listenpositionen für "privilegierte" Wahlvorschläge */
  static final int MAX_ANZAHL_LISTENPOSITIONEN_PRIVILEGIERT = 80;

  /** Mindestanzahl der Sitze in der Vorperiode für die größere Anzahl an Listenpositionen */
  static final int MIN_ANZAHL_SITZE_VORPERIODE = 16;
  static final int ABGABEFRIST_EK = -35;
  static final int ABGABEFRIST_EP = -45;
  static final int ABGABEFRIST_ALLGEMEIN = -44;

  @Inject
  private transient MasterElectionTreeMapper masterElectionTreeMapper;
  @Inject
  private transient Messages messages;

  /**
   * Created on first use by getMasterElectTreeReader and then reused. It is transient, so it is
   * not serialized with the bean.
   */
  private transient MasterElectTreeReader masterElectTreeReader = null;

  /**
   * One sorted area list per election type, filled by computeIfAbsent. Nothing in this class
   * clears it.
   */
  private final Map<NlWvpWahlart, List<WvpGebiet>> wahlgebieteCache = new EnumMap<>(NlWvpWahlart.class);

  /**
   * Null here and in the three flags below means not yet computed.
   */
  private List<WvpGebiet> listengebiete = null;
  private Boolean isEP = null;
  private Boolean isEK = null;
  private Boolean isTK = null;

  /**
   * Ermittelt die Wahl, bei von außen vorgegebener Wahlart über deren Wahlnamen, und ergänzt
   * Wahldatum, Gebiete und Abgabefrist.
   *
   * @return WvpWahl
   */
  @Override
  @Nullable
  public WvpWahl getWahl() {
    // Without a login, null is returned unless offline mode is on. Nothing is cached in that case,
    // so a later call tries again.
    if (!loginUtil.isLoggedIn() && !wvpKonfiguration.isOfflineModeAktiviert()) {
      return null;
    }
    // The election is built only once, and later calls return the cached instance.
    if (wahl == null) {
      final WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
      final Optional<NlElectionCategoryType> defaultElectionCategoryType = NlElectTreeProperty.getDefaultElectionCategoryType();
      // An externally configured category takes precedence over the base lookup. It overwrites
      // wahlId and Wahlart in the Anwender data and, if a default date is configured, the election
      // date as well.
      if (defaultElectionCategoryType.isPresent()) {
        final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(defaultElectionCategoryType.get());
        wahl = getAnwenderWahlByName(nlWvpWahlart.getWahlname());
        anwenderDaten.setWahlId(wahl.getWahlname());
        anwenderDaten.getBasisdaten().setWahlart(nlWvpWahlart.getElectionCategoryType().name());

        final Optional<Date> defaultElectionDate = NlElectTreeProperty.getDefaultElectionDate();
        defaultElectionDate.ifPresent(anwenderDaten.getBasisdaten()::setWahlDatum);
      } else {
        // With no external category only Wahlart is synchronized, and a null base result leaves
        // everything untouched.
        wahl = super.getWahl();
        if (wahl != null) {
          final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(wahl);
          anwenderDaten.getBasisdaten().setWahlart(nlWvpWahlart.getElectionCategoryType().name());
        }
      }
      if (wahl != null) {
        // The date pattern comes from the message bundle and formats both the election date and
        // the deadline.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(messages.getMessageForMessageKey("date.pattern"));
        final Date wahlDatumVomBenutzerVorgegeben = anwenderDaten.getBasisdaten().getWahlDatum();
        // A user-given date replaces both the short and the long date with the same formatted
        // string. Without one, the election keeps its existing date values.
        if (Objects.nonNull(wahlDatumVomBenutzerVorgegeben)) {
          String wahlDatumFormatted = simpleDateFormat.format(wahlDatumVomBenutzerVorgegeben);
          wahl.setWahldatum(wahlDatumFormatted);
          wahl.setWahldatumLang(wahlDatumFormatted);
        }

        // Setzen der Gebietsliste
        if (wahl.getWahlgebiete().isEmpty()) {
          wahl.getGebiete().addAll(getWahlgebieteByWahl(wahl));
        }

        if (wahl.getListenwahlgebiete().isEmpty()) {
          // The one-argument variant resolves the fixed region through getFestgelegtesWahlgebiet
          // when the tree has more than one region.
          wahl.getGebiete().addAll(getListengebiete(wahl));
        }

        final Optional<Date> defaultNominationDate = NlElectTreeProperty.getDefaultNominationDate();
        // The deadline is the configured nomination date formatted with the same pattern, or null
        // when none is configured. ermittleAbgabefrist later turns that null into "".
        wahl.setAbgabefrist(defaultNominationDate.map(simpleDateFormat::format).orElse(null));
      }
    }
    return wahl;
  }

  public boolean isWahlartVonAussenGesetzt() {
    // Read from the properties on every call, not cached.
    return NlElectTreeProperty.getDefaultElectionCategoryType().isPresent();
  }

  private MasterElectTreeReader getMasterElectTreeReader() {
    if (masterElectTreeReader == null) {
      masterElectTreeReader = new MasterElectTreeReader();
    }
    return masterElectTreeReader;
  }

  @Override
  public List<WvpGebiet> getWahlgebieteByWahl(final WvpWahl wahl) {
    if (Objects.nonNull(wahl)) {
      final NlWvpWahlart wahlart = NlWvpWahlart.valueOf(wahl);
      try {
        // Regions are mapped, flagged as election areas and sorted by display name or name. If
        // building throws IllegalStateException, computeIfAbsent stores nothing, the error is
        // logged and the base result is returned, so the next call retries. Every caller receives
        // the same cached list object.
        return wahlgebieteCache.computeIfAbsent(wahlart, nlWvpWahlart ->
          findWahlgebietRegionen(nlWvpWahlart)
            .stream()
            .map(masterElectionTreeMapper::mapRegionFiltered)
            .peek(wvpGebiet -> wvpGebiet.setWahlgebiet(true))
            .sorted(Comparator.comparing(WvpGebiet::getDarstellungOrName))
            .collect(Collectors.toList())
        );
      } catch (IllegalStateException e) {
        LOG.error(e.getLocalizedMessage(), e);
      }
    }
    return super.getWahlgebieteByWahl(wahl);
  }

  private List<RegionFiltered> findWahlgebietRegionen(NlWvpWahlart nlWvpWahlart) {
    return getMasterElectTreeReader().findeWahlgebiete(nlWvpWahlart.getElectionCategoryType());
  }

  public boolean isWahlMitMehrerenListen(WvpWahl wahl, WvpGebiet festgelegtesWahlgebiet) {
    // True only for two or more list areas. Zero or one gives false.
    return getListengebiete(wahl, festgelegtesWahlgebiet).size() > 1;
  }

  @Deprecated
  public List<WvpGebiet> getListengebiete(final WvpWahl wahl) {
    if (Objects.nonNull(wahl)) {
      final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(wahl);
      if (Objects.nonNull(nlWvpWahlart)){
        return getListengebiete(nlWvpWahlart, findFestgelegteWahlgebietRegion(nlWvpWahlart));
      }
    }
    return super.getListengebiete();
  }

  public List<WvpGebiet> getListengebiete(final WvpWahl wahl, final WvpGebiet festgelegtesWahlgebiet) {
    if (Objects.nonNull(wahl)) {
      final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(wahl);
      // An explicitly passed area is used for matching instead of getFestgelegtesWahlgebiet.
      final RegionFiltered festgelegteWahlgebietRegion = findFestgelegteWahlgebietRegion(nlWvpWahlart, festgelegtesWahlgebiet);
      return getListengebiete(nlWvpWahlart, festgelegteWahlgebietRegion);
    }
    return super.getListengebiete();
  }

  private List<WvpGebiet> getListengebiete(final NlWvpWahlart nlWvpWahlart, final RegionFiltered festgelegteWahlgebietRegion) {
    // List areas are sorted by region number before mapping, unlike election areas, which are
    // sorted by display name. If no fixed region is found, the base list areas are used.
    if (Objects.nonNull(festgelegteWahlgebietRegion)) {
      final List<RegionFiltered> listengebietRegionen =
        getMasterElectTreeReader().findeListenwahlgebiete(nlWvpWahlart.getElectionCategoryType(), festgelegteWahlgebietRegion);
      return listengebietRegionen.stream()
        .sorted(Comparator.comparing(RegionFiltered::getNummer))
        .map(masterElectionTreeMapper::mapRegionFiltered)
        .peek(wvpGebiet -> wvpGebiet.setListenwahlgebiet(true))
        .collect(Collectors.toList());
    }
    return super.getListengebiete();
  }

  /**
   * Ermittelt die Listengebiete der aktuellen Wahl einmalig und hält sie vor.
   *
   * @return Listengebiete
   */
  @Override
  public List<WvpGebiet> getListengebiete() {
    // Cached for the instance even when getWahl returned null and the base list was used.
    if (listengebiete == null) {
      listengebiete = this.getListengebiete(this.getWahl());
    }
    return listengebiete;
  }

  @Nullable
  private RegionFiltered findFestgelegteWahlgebietRegion(NlWvpWahlart nlWvpWahlart) {
    return findFestgelegteWahlgebietRegion(nlWvpWahlart, null);
  }

  @Nullable
  private RegionFiltered findFestgelegteWahlgebietRegion(NlWvpWahlart nlWvpWahlart, WvpGebiet festgelegtesWahlgebiet) {
    List<RegionFiltered> wahlgebietRegionen = findWahlgebietRegionen(nlWvpWahlart);
    RegionFiltered festgelegteWahlgebietRegion = null;
    // A single region is taken as fixed whatever area is passed. Otherwise regions are matched by
    // comparing number strings, e.g. region number 7 matches area number "7" but not "07". No
    // match, or no area, yields null.
    if (wahlgebietRegionen.size() == 1) {
      festgelegteWahlgebietRegion = wahlgebietRegionen.get(0);
    } else {
      final WvpGebiet finalFestgelegtesWahlgebiet;
      if (festgelegtesWahlgebiet == null) {
        finalFestgelegtesWahlgebiet = getFestgelegtesWahlgebiet();
      } else {
        finalFestgelegtesWahlgebiet = festgelegtesWahlgebiet;
      }
      if (Objects.nonNull(finalFestgelegtesWahlgebiet)) {
        // Zuordnung der Region über die Gebietsnummer
        festgelegteWahlgebietRegion = wahlgebietRegionen.stream()
          .filter(regionFiltered -> String.valueOf(regionFiltered.getNummer()).equals(finalFestgelegtesWahlgebiet.getNummer()))
          .findAny()
          .orElse(null);
      }
    }
    return festgelegteWahlgebietRegion;
  }

  /**
   * Ermittelt die Anzahl der Listenposition für eine Liste.
   *
   * @param liste Liste für die die Anzahl der Listenposition ermittelt werden soll
   * @return Anzahl der Listenposition
   */
  public long getMaxAnzahlListenpositionen(final WvpListe liste) {
    // The list is ignored, so every list gets the same maximum.
    return getMaxAnzahlListenpositionen();
  }

  /**
   * Ermittelt die maximale Anzahl der Listenposition. Privilegierte Wahlvorschläge sowie Wahlvorschläge
   * mit Kennwort, die in der Vorperiode mindestens 16 Sitze hatten, dürfen 80 Listenpositionen haben,
   * alle anderen maximal 50.
   *
   * @return maximale Anzahl der Listenposition
   */
  @Override
  public long getMaxAnzahlListenpositionen() {
    final WvpBasisdaten basisdaten = anwenderDatenDAO.getAnwenderDaten().getBasisdaten();
    // Examples: privileged gives 80. Not privileged with 16 seats and a Kennwort gives 80. With 15
    // seats, with no seat count, or without a Kennwort it gives 50.
    if (basisdaten.getPrivilegiert().isPrivilegiert()
      || (basisdaten.getAnzahlSitzeVorperiode() != null
      && basisdaten.getAnzahlSitzeVorperiode() >= MIN_ANZAHL_SITZE_VORPERIODE
      && !basisdaten.getWahlvorschlagArt().isOhneKennwort())) {
      return MAX_ANZAHL_LISTENPOSITIONEN_PRIVILEGIERT;
    }
    return MAX_ANZAHL_LISTENPOSITIONEN_DEFAULT;
  }

  public String ermittleAbgabefrist() {
    return ermittleAbgabefrist(getWahl());
  }

  public String ermittleAbgabefrist(final WvpWahl wahl) {
    // No election gives null. An election without a deadline gives "" plus a warning, which keeps
    // NlStatusErmittler from falling back to the base deadline.
    if (wahl == null) {
      return null;
    }
    final String abgabefrist = wahl.getAbgabefrist();
    if (abgabefrist == null) {
      LOG.warn("Nomination date missing. Please check your vapp.properties.");
      return "";
    }
    return abgabefrist;
  }

  public String getWurzelgebietName() {
    // Uses the name of the fixed area first, then the fixed region from the tree, then "". The
    // orElse argument is evaluated eagerly, so getWahl and the tree lookup run even when the fixed
    // area has a name.
    return Optional.ofNullable(getFestgelegtesWahlgebiet())
      .map(WvpGebiet::getName)
      .orElse(Optional.ofNullable(findFestgelegteWahlgebietRegion(NlWvpWahlart.valueOf(getWahl())))
        .map(RegionFiltered::getName)
        .orElse(""));
  }

  public boolean isEP() {
    // Computed from the election on first call and kept for the bean's lifetime. isEK and isTK
    // behave the same way.
    if (isEP == null) {
      isEP = NlWvpWahlart.EUROPEES_PARLEMENT.equals(NlWvpWahlart.valueOf(getWahl()));
    }
    return isEP;
  }

  public boolean isEK() {
    if (isEK == null) {
      isEK = NlWvpWahlart.EERSTE_KAMER.equals(NlWvpWahlart.valueOf(getWahl()));
    }
    return isEK;
  }

  public boolean isTK() {
    if (isTK == null) {
      isTK = NlWvpWahlart.TWEEDE_KAMER.equals(NlWvpWahlart.valueOf(getWahl()));
    }
    return isTK;
  }
}
