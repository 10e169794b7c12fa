/*
 * Holds one user's whole election-proposal data set as a single serialisable aggregate: identity
 * fields, a version counter, status values, and lists of persons, candidates, list positions,
 * lists, trusted persons, signatories and nomination assemblies. parse and toJson turn it into and
 * out of UTF-8 JSON with a pretty-printing Gson that routes Date fields through JsonDateAdapter.
 * Several getters repair state when they are read. The signatory list is created on first access.
 * The assembly list is kept non-empty and takes in the deprecated single-assembly field. As a
 * result, getAufstellungsversammlung, the Niederschrift accessors and the capture-type accessors
 * always act on the last assembly in that list.
 */
package de.quavatra.elect.wvp.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlungErfassungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;

import jakarta.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Most list getters hand out the live list, not a copy, so changes a caller makes to a returned
 * list change this object directly.
 */
public class WvpAnwenderDaten implements Serializable {

    /**
     * Starting value of the version counter, set by every constructor.
     */
    public static final long INITIAL = 1;
    private static final Charset CHARSET = StandardCharsets.UTF_8;

    private final String benutzerkennung;
    private final String zugriffscode;
    /**
     * Counter advanced by naechsteVersion and overwritable through setVersion.
     */
    private long version;
    private String wahlId;
    private WvpWahlkonfigurationArt wvpWahlkonfigurationArt = WvpWahlkonfigurationArt.FIX;
    /**
     * May be null, for example when the JSON omits it; getInitialisierungStatus then reports
     * UNBEKANNT instead of null.
     */
    private WvpInitialisierungStatus initialisierungStatus = null;
    private WvpFinalisierenStatus finalisierenStatus = WvpFinalisierenStatus.NICHT_FINALISIERT;
    /**
     * Version numbers in the order they were added; getLetzteFinaleVersionsnummer returns the last
     * one added, which need not be the largest.
     */
    private final List<Long> finaleVersionen = new ArrayList<>();
    private WvpBasisdaten basisdaten = new WvpBasisdaten();
    private List<WvpPersonendaten> personendaten = new ArrayList<>();
    private List<WvpBewerber> bewerber = new ArrayList<>();
    private final List<WvpListenposition> listenpositionen = new ArrayList<>();
    private final List<WvpListe> listen = new ArrayList<>(1);
    private List<WvpVertrauensperson> vertrauenspersonen = new ArrayList<>();
    /**
     * Null until first read through getWahlvorschlagsunterzeichnende, which creates an empty list
     * on demand.
     */
    private List<WvpUnterzeichner> wahlvorschlagsunterzeichnende = null;
    /**
     * Read through getAufstellungsversammlungen, which guarantees at least one entry.
     */
    private List<WvpAufstellungsversammlung> aufstellungsversammlungen = null;
    /**
     * When set, getAufstellungsversammlungen moves this value into the list as the list's only
     * entry and clears it.
     */
    @Deprecated private WvpAufstellungsversammlung aufstellungsversammlung = null;
    private WvpAngabenZuAnlagen angabenZuAnlagen = new WvpAngabenZuAnlagen();
    private WvpAbgabe abgabe = new WvpAbgabe();
    private List<WvpWarnung> warnungen = new ArrayList<>();
    private final WvpAnwendungZustand anwendungZustand = new WvpAnwendungZustand();
    private WvpBackupMetadata backupMetadata = null;
    private WvpLogo logo = null;
    
    /** Diese Datenstruktur wird nicht in das JSON konvertiert */
    private transient byte[] logoDateiTransient = null;

    /**
     * Uses "wvp" as the user identifier, with no access code and no election id.
     */
    public WvpAnwenderDaten() {
        this("wvp");
    }

    public WvpAnwenderDaten(String benutzerkennung) {
        this(benutzerkennung, null, null);
    }

    /**
     * Every instance starts at version INITIAL, with status ANWENDER_DATEN_ERSTELLT and one empty
     * assembly, so the assembly accessors have an element to work on.
     */
    public WvpAnwenderDaten(String benutzerkennung, String zugriffscode, String wahlId) {
        this.benutzerkennung = benutzerkennung;
        this.zugriffscode = zugriffscode;
        version = INITIAL;
        this.wahlId = wahlId;
        setInitialisierungStatus(WvpInitialisierungStatus.ANWENDER_DATEN_ERSTELLT);
        addAufstellungsversammlung(new WvpAufstellungsversammlung());
    }

    public String getBenutzerkennung() {
        return benutzerkennung;
    }

    public String getZugriffscode() {
        return zugriffscode;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Increments first and returns the new value, e.g. version 1 becomes 2 and 2 is returned.
     */
    public long naechsteVersion() {
        version++;
        return version;
    }

    public static WvpAnwenderDaten parse(String json) {
        Gson gson = createGson();
        return gson.fromJson(json, WvpAnwenderDaten.class);
    }

    /**
     * The bytes are decoded as UTF-8 before parsing.
     */
    public static WvpAnwenderDaten parse(byte[] json) {
        Gson gson = createGson();
        return gson.fromJson(new String(json, CHARSET), WvpAnwenderDaten.class);
    }

    /**
     * Closes the given stream when done; an IOException is rethrown as an unchecked
     * RuntimeException that carries the same message.
     */
    public static WvpAnwenderDaten parse(InputStream is) {
        Gson gson = createGson();
        try {
            try (final InputStreamReader inputStreamReader = new InputStreamReader(is, CHARSET)) {
                return gson.fromJson(inputStreamReader, WvpAnwenderDaten.class);
            }
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public String toJson() {
        Gson gson = createGson();
        return gson.toJson(this);
    }

    /**
     * Writes UTF-8 JSON and closes the given stream afterwards; an IOException is rethrown
     * unchecked.
     */
    public void toJson(final OutputStream os) {
        Gson gson = createGson();
        try {
            try (final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os, CHARSET)) {
                gson.toJson(this, outputStreamWriter);
            }
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Builds a new Gson on each call, so parse and toJson always share the same settings: pretty
     * printing and the custom Date adapter.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(Date.class, new JsonDateAdapter())
                .create();
    }

    public String getWahlId() {
        return wahlId;
    }

    public void setWahlId(String wahlId) {
        this.wahlId = wahlId;
    }

    public WvpInitialisierungStatus getInitialisierungStatus() {
        if (initialisierungStatus == null) {
            return WvpInitialisierungStatus.UNBEKANNT;
        }
        return initialisierungStatus;
    }

    public void setInitialisierungStatus(WvpInitialisierungStatus initialisierungStatus) {
        this.initialisierungStatus = initialisierungStatus;
    }

    public WvpFinalisierenStatus getFinalisierenStatus() {
        return finalisierenStatus;
    }

    public void setFinalisierenStatus(final WvpFinalisierenStatus finalisierenStatus) {
        this.finalisierenStatus = finalisierenStatus;
    }

    public List<Long> getFinaleVersionen() {
        return finaleVersionen;
    }

    public void addFinaleVersion(final Long finaleVersion) {
        finaleVersionen.add(finaleVersion);
    }

    /**
     * Returns null when nothing has been finalised yet; otherwise returns the most recently added
     * entry.
     */
    public Long getLetzteFinaleVersionsnummer() {
        final List<Long> finaleVersionen = getFinaleVersionen();
        if (finaleVersionen.isEmpty()) {
            return null;
        } else {
            return finaleVersionen.getLast();
        }
    }

    public long getAnzahlFinalerVersionen() {
        return getFinaleVersionen().size();
    }

    public WvpBasisdaten getBasisdaten() {
        return basisdaten;
    }

    public void setBasisdaten(WvpBasisdaten basisdaten) {
        this.basisdaten = basisdaten;
    }

    public List<WvpPersonendaten> getPersonendaten() {
        return personendaten;
    }

    public void setPersonendaten(List<WvpPersonendaten> personendaten) {
        this.personendaten = personendaten;
    }

    public void addPersonendaten(WvpPersonendaten personendaten) {
        this.personendaten.add(personendaten);
    }

    public void removePersonendaten(WvpPersonendaten personendaten) {
        if (personendaten == null) {
            return;
        }
        this.personendaten.remove(personendaten);
    }

    /**
     * A null id returns null without searching; otherwise returns the first entry whose id
     * matches, or null.
     */
    public WvpPersonendaten getPersonendatenById(String personendatenId) {
        if (personendatenId == null) {
            return null;
        }
        return getPersonendaten().stream()
            .filter(p -> p.getId().equals(personendatenId))
            .findFirst()
            .orElse(null);
    }

    public List<WvpBewerber> getBewerber() {
        return bewerber;
    }

    public void setBewerber(List<WvpBewerber> bewerber) {
        this.bewerber = bewerber;
    }

    public void addBewerber(WvpBewerber bewerber) {
        this.bewerber.add(bewerber);
    }

    public void removeBewerber(WvpBewerber bewerber) {
        if (bewerber == null) {
            return;
        }
        this.bewerber.remove(bewerber);
    }

    public List<WvpListenposition> getListenpositionen() {
        return listenpositionen;
    }

    public void addListenposition(WvpListenposition listenposition) {
        // A null argument is ignored, so the list never gets a null added through this method.
        if (listenposition == null) {
            return;
        }
        listenpositionen.add(listenposition);
    }

    public void removeListenposition(WvpListenposition listenposition) {
        if (listenposition == null) {
            return;
        }
        listenpositionen.remove(listenposition);
    }

    public List<WvpListe> getListen() {
        return listen;
    }

    public void addListe(WvpListe liste) {
        if (liste == null) {
            return;
        }
        listen.add(liste);
    }

    public void removeListe(WvpListe liste) {
        if (liste == null) {
            return;
        }
        listen.remove(liste);
    }

    public List<WvpVertrauensperson> getVertrauenspersonen() {
        return vertrauenspersonen;
    }

    public void setVertrauenspersonen(List<WvpVertrauensperson> vertrauenspersonen) {
        this.vertrauenspersonen = vertrauenspersonen;
    }

    public void addVertrauensperson(WvpVertrauensperson vertrauensperson) {
        vertrauenspersonen.add(vertrauensperson);
    }

    public void removeVertrauensperson(WvpVertrauensperson vertrauensperson) {
        vertrauenspersonen.remove(vertrauensperson);
    }

    public List<WvpUnterzeichner> getWahlvorschlagsunterzeichnende() {
        if (wahlvorschlagsunterzeichnende == null) {
            wahlvorschlagsunterzeichnende = new ArrayList<>();
        }
        return wahlvorschlagsunterzeichnende;
    }

    public void setWahlvorschlagsunterzeichnende(List<WvpUnterzeichner> wahlvorschlagsunterzeichnende) {
        this.wahlvorschlagsunterzeichnende = wahlvorschlagsunterzeichnende;
    }

    public void addWahlvorschlagsunterzeichner(final WvpUnterzeichner unterzeichner) {
        getWahlvorschlagsunterzeichnende().add(unterzeichner);
    }

    public void removeWahlvorschlagsunterzeichner(final WvpUnterzeichner unterzeichner) {
        getWahlvorschlagsunterzeichnende().remove(unterzeichner);
    }

    /**
     * Ensures the returned list is non-null and holds at least one assembly, and takes in the
     * deprecated single field when that field is set.
     */
    public List<WvpAufstellungsversammlung> getAufstellungsversammlungen() {
        // Repairs in three cases: the list is missing, the list is empty, or the old single field
        // is filled.
        if (aufstellungsversammlungen == null || aufstellungsversammlungen.isEmpty() || aufstellungsversammlung != null) {
            // migrationshinweis: für alte Versionen erstellen:
            if (aufstellungsversammlung == null){
                addAufstellungsversammlung(new WvpAufstellungsversammlung());
            } else {
                // Clearing the list first makes the old single assembly its only entry, so any
                // default entry, such as the one the constructor added, is dropped.
                aufstellungsversammlungen = null;
                addAufstellungsversammlung(aufstellungsversammlung);
                aufstellungsversammlung = null;
            }
        }
        return aufstellungsversammlungen;
    }

    @Nullable
    public WvpAufstellungsversammlung getAufstellungsversammlungById(String aufstellungsversammlungId) {
        return getAufstellungsversammlungen().stream()
                .filter(wvpAufstellungsversammlung -> wvpAufstellungsversammlung.getId().equals(aufstellungsversammlungId))
                .findFirst()
                .orElse(null);
    }

    /**
     * Creates the list on first use, so adding works even while the field is still null.
     */
    public void addAufstellungsversammlung(WvpAufstellungsversammlung aufstellungsversammlung) {
        if(aufstellungsversammlungen == null){
            aufstellungsversammlungen = new ArrayList<>(1);
        }
        aufstellungsversammlungen.add(aufstellungsversammlung);
    }

    /**
     * Removes every assembly whose id equals the argument's id, not just the identical object.
     */
    public void removeAufstellungsversammlung(WvpAufstellungsversammlung aufstellungsversammlung) {
        getAufstellungsversammlungen().removeIf(wvpAufstellungsversammlung -> wvpAufstellungsversammlung.getId().equals(aufstellungsversammlung.getId()));
        // Adds a fresh assembly when the removal empties the list, so the list never ends up empty
        // and getAufstellungsversammlung never fails on an empty list.
        if(aufstellungsversammlungen.isEmpty()) {
            addAufstellungsversammlung(new WvpAufstellungsversammlung());
        }
    }

    /**
     * The current assembly is the last one in the list; getAufstellungsversammlungen makes sure at
     * least one exists.
     */
    public WvpAufstellungsversammlung getAufstellungsversammlung() {
        return getAufstellungsversammlungen().getLast();
    }

    public WvpNiederschrift getNiederschrift() {
        return getAufstellungsversammlung().getNiederschrift();
    }

    public void setNiederschrift(WvpNiederschrift niederschrift) {
        getAufstellungsversammlung().setNiederschrift(niederschrift);
    }

    public WvpAngabenZuAnlagen getAngabenZuAnlagen() {
        return angabenZuAnlagen;
    }

    public void setAngabenZuAnlagen(WvpAngabenZuAnlagen angabenZuAnlagen) {
        this.angabenZuAnlagen = angabenZuAnlagen;
    }

    public WvpAbgabe getAbgabe() {
        return abgabe;
    }

    public void setAbgabe(WvpAbgabe abgabe) {
        this.abgabe = abgabe;
    }

    public List<WvpWarnung> getWarnungen() {
        return warnungen;
    }

    public void setWarnungen(List<WvpWarnung> warnungen) {
        this.warnungen = warnungen;
    }

    public void addWarnung(WvpWarnung warnung) {
        this.warnungen.add(warnung);
    }

    public WvpAnwendungZustand getAnwendungZustand() {
        return anwendungZustand;
    }

    public WvpWahlkonfigurationArt getWvpWahlkonfigurationArt() {
        return wvpWahlkonfigurationArt;
    }

    public void setWvpWahlkonfigurationArt(WvpWahlkonfigurationArt wvpWahlkonfigurationArt) {
        this.wvpWahlkonfigurationArt = wvpWahlkonfigurationArt;
    }
    
    public WvpBackupMetadata getBackupMetadata() {
        return backupMetadata;
    }

    public void setBackupMetadata(WvpBackupMetadata backupMetadata) {
        this.backupMetadata = backupMetadata;
    }

    public WvpLogo getLogo() {
        return logo;
    }

    public void setLogo(WvpLogo logo) {
        this.logo = logo;
    }

    public boolean isLogoVorhanden() {
        return logo != null;
    }
    
    public byte[] getLogoDateiTransient() {
        return logoDateiTransient;
    }

    public void setLogoDateiTransient(byte[] logoDateiTransient) {
        this.logoDateiTransient = logoDateiTransient;
    }

    /**
     * Picks the election area. If the base data names an area, the matching element of the given
     * list is returned, or the base data's own area when no element matches or the list is null.
     * Without a base-data area, the result is the list's only element when it has exactly one;
     * otherwise it is null.
     */
    public WvpGebiet getFestgelegtesWahlgebiet(List<WvpGebiet> wahlgebiete) {
        WvpGebiet wahlgebiet;
        final WvpGebiet wahlgebietBasisdaten = getBasisdaten().getWahlgebiet();
        if (Objects.nonNull(wahlgebietBasisdaten)) {
            // Returns the list's instance when it equals the base-data area, e.g. base area A and
            // list [A', B] with A'.equals(A) gives A'.
            wahlgebiet = Optional.ofNullable(wahlgebiete)
                .map(gebiete -> gebiete.stream()
                    .filter(gebiet -> gebiet.equals(wahlgebietBasisdaten))
                    .findFirst()
                    .orElse(wahlgebietBasisdaten))
                .orElse(wahlgebietBasisdaten);
        } else {
            // A null list, an empty list or one with two or more areas gives null, since none of
            // them identifies a single area.
            wahlgebiet = Optional.ofNullable(wahlgebiete)
                .filter(gebiete -> gebiete.size() == 1)
                .map(List::getFirst)
                .orElse(null);
        }
        return wahlgebiet;
    }

    /**
     * A value stored on the current assembly takes precedence; only when it is null does the
     * application state's value apply.
     */
    public WvpAufstellungsversammlungErfassungArt getAufstellungsversammlungErfassungArt() {
        if(getAufstellungsversammlung().getErfassungArt() != null){
            return getAufstellungsversammlung().getErfassungArt();
        }

        return getAnwendungZustand().getAufstellungsversammlungErfassungArt();
    }

    /**
     * Stores the value in the application state and clears the current assembly's own value, so
     * the getter then returns the value just set.
     */
    public void setAufstellungsversammlungErfassungArt(WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt) {
        getAnwendungZustand().setAufstellungsversammlungErfassungArt(aufstellungsversammlungErfassungArt);
        // Only the last assembly's own value is cleared; any other assemblies keep theirs.
        getAufstellungsversammlung().setErfassungArt(null);
    }
}
