/*
 * Turns the rows of an imported table (CSV, XLSX or ODS), already split into string cells, into
 * WvpPersonendaten objects, and checks those rows before they are mapped. getColumnMappings builds
 * the set of importable columns from the injected configurations, keyed by message keys whose
 * localized texts must equal the header cells. validatePersonendaten collects user-facing messages
 * for missing headers, too many rows, disallowed characters and values the mappe* lookups reject,
 * without changing any data. mapPersonendaten walks the same rows and lets createPersonendaten
 * apply the matching setter for each header cell. Both paths use the same character whitelist and
 * row limit, and they also share the lookup methods and the injected Messages instance used to
 * resolve labels.
 */
package de.quavatra.elect.wvp.business.adressbuch.boundary;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.util.TriConsumer;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.business.exchange.entity.MappingException;
import de.quavatra.elect.wvp.business.personendaten.boundary.FunctionThrowingException;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.model.WvpAnrede;
import de.quavatra.elect.wvp.model.WvpBundesland;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.presentation.validation.DatumFormatValidator;
import de.quavatra.elect.wvp.presentation.validation.GeburtsdatumValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mapper für den CSV- bzw. XLSX-/ODS-Import von Personendaten
 */
public class AdressbuchCsvXlsxOdsImportMapper implements Serializable {

    /**
     * Row limit on the list index, which counts header rows too. Both row loops stop after index
     * 5000, and validation warns as soon as data.size() reaches 5000. For example, with one header
     * row and data.size() == 5000 the warning is added even though indexes 1 to 4999 are all still
     * processed.
     */
    public static final int MAX_ANZAHL_BETRACHTETE_ZEILEN = 5000;
    /**
     * Whitelist for a whole cell, because String.matches must match the entire value. It allows
     * digits, ASCII letters, several accented and other-script letter ranges, space and the listed
     * punctuation, with 0 to 255 characters. The empty string therefore passes and a 256-character
     * value fails.
     */
    private final static String REGEX_ERLAUBTE_WERTE = "[0-9A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u01bf\u01c4-\u02af\u0391-\u058f \\.:,;!?'\"/\\\\\\(\\)&@_+-]{0,255}";
    /**
     * Separator for several nationalities in one cell. StringUtils.split drops empty tokens but
     * does not trim them, so "DE,,AT" yields "DE" and "AT", while "DE, AT" yields " AT", which
     * only matches a name or code that has the leading space.
     */
    public static final String LIST_SEPARATOR = ",";
    private static final Logger LOG = LoggerFactory.getLogger(AdressbuchCsvXlsxOdsImportMapper.class);

    /**
     * All injected collaborators are transient, so they are not part of the serialized form of
     * this Serializable bean.
     */
    @Inject
    private transient Messages messages;
    @Inject
    private transient DatumFormatValidator datumFormatValidator;
    @Inject
    private transient AnschriftKonfiguration anschriftKonfiguration;
    @Inject
    private transient AdressbuchKonfiguration adressbuchKonfiguration;
    @Inject
    private transient PersonendatenFactory personendatenFactory;
    @Inject
    private transient GeburtsdatumValidator geburtsdatumValidator;
    @Inject
    private transient StaatenProvider staatenProvider;

    /**
     * Builds a new ordered map on every call, so configuration changes show up at once. Each key
     * is a message key whose localized text is the expected column header, and each value writes
     * one cell into a person. Insertion order decides the order in which missing headers are
     * reported. A column appears only when its configuration flag is set, except the ort columns
     * and the Erreichbarkeitsanschrift staat column, which are added whenever their group is
     * added.
     */
    public LinkedHashMap<String, TriConsumer<WvpPersonendaten, String, Messages>> getColumnMappings() {
        LinkedHashMap<String, TriConsumer<WvpPersonendaten, String, Messages>> columnMappings = new LinkedHashMap<>();

        if (adressbuchKonfiguration.isAnredeErfassen()) {
            columnMappings.put("adressbuch.export.label.anrede", (personendaten, wert, msgs) -> {
                WvpAnrede anrede;
                try {
                    // An unknown or blank salutation does not stop the import: blank gives
                    // UNBEKANNT from mappeAnrede, and an unknown text is caught here and also
                    // becomes UNBEKANNT. validatePersonendaten reports unknown texts separately.
                    anrede = mappeAnrede(wert, msgs);
                } catch (MappingException e) {
                    anrede = WvpAnrede.UNBEKANNT;
                }
                personendaten.setAnrede(anrede);
            });
        }
        if (adressbuchKonfiguration.isTitelErfassen()) {
            columnMappings.put("adressbuch.export.label.titel", (personendaten, wert, msgs) -> {
                personendaten.setTitel(wert);
            });
        }
        if (adressbuchKonfiguration.isAkademischerGradErfassen()) {
            columnMappings.put("adressbuch.export.label.akademischer.grad", (personendaten, wert, msgs) -> {
                personendaten.setAkademischerGrad(wert);
            });
        }
        if (adressbuchKonfiguration.isNamensbestandteileErfassen()) {
            columnMappings.put("adressbuch.export.label.namensbestandteile", (personendaten, wert, msgs) -> {
                personendaten.setNamensbestandteile(wert);
            });
        }
        if (adressbuchKonfiguration.isFamiliennameErfassen()) {
            columnMappings.put("adressbuch.export.label.familienname", (personendaten, wert, msgs) -> {
                personendaten.setFamilienname(wert);
            });
        }
        if (adressbuchKonfiguration.isVornamenVollstaendigErfassen()) {
            columnMappings.put("adressbuch.export.label.vorname.vollstaendig", (personendaten, wert, msgs) -> {
                personendaten.setVornamenVollstaendig(wert);
            });
        }
        if (adressbuchKonfiguration.isVornameErfassen()) {
            columnMappings.put("adressbuch.export.label.vorname", (personendaten, wert, msgs) -> {
                personendaten.setVorname(wert);
            });
        }
        if (adressbuchKonfiguration.isGeschlechtErfassen()) {
            columnMappings.put("adressbuch.export.label.geschlecht", (personendaten, wert, msgs) -> {
                WvpGeschlecht geschlecht;
                try {
                    // Same fallback as for Anrede: unknown gender texts become UNBEKANNT instead
                    // of failing the row.
                    geschlecht = mappeGeschlecht(wert, msgs);
                } catch (MappingException e) {
                    geschlecht = WvpGeschlecht.UNBEKANNT;
                }
                personendaten.setGeschlecht(geschlecht);
            });
        }
        if (adressbuchKonfiguration.isStaatsangehoerigkeitErfassen()) {
            columnMappings.put("adressbuch.export.label.staatsangehoerigkeit", (personendaten, wert, msgs) -> {
                // On an unknown nationality the field keeps whatever the factory set. A blank
                // cell, or one such as "," that yields no tokens, sets the field to null.
                try {
                    personendaten.setStaatsangehoerigkeiten(mappeStaatsangehoerigkeit(wert, msgs));
                } catch (MappingException e) {
                    // nicht setzen
                }
            });
        }
        if (adressbuchKonfiguration.isGeburtsdatumErfassen()) {
            columnMappings.put("adressbuch.export.label.geburtsdatum", (personendaten, wert, msgs) -> {
                personendaten.setGeburtsdatum(geburtsdatumValidator.normalize(wert));
            });
        }
        if (adressbuchKonfiguration.isGeburtsortErfassen()) {
            columnMappings.put("adressbuch.export.label.geburtsort", (personendaten, wert, msgs) -> {
                personendaten.setGeburtsort(wert);
            });
        }
        if (adressbuchKonfiguration.isGeburtsnameErfassen()) {
            columnMappings.put("adressbuch.export.label.geburtsname", (personendaten, wert, msgs) -> {
                personendaten.setGeburtsname(wert);
            });
        }
        if (adressbuchKonfiguration.isDatumAenderungNamensfuehrungErfassen()) {
            columnMappings.put("adressbuch.export.label.datum.aenderung.namensfuehrung", (personendaten, wert, msgs) -> {
                personendaten.setDatumAenderungNamensfuehrung(datumFormatValidator.normalize(wert));
            });
        }
        if (adressbuchKonfiguration.isKuenstlernameErfassen()) {
            columnMappings.put("adressbuch.export.label.kuenstlername", (personendaten, wert, msgs) -> {
                personendaten.setKuenstlername(wert);
            });
        }
        if (adressbuchKonfiguration.isEhrenamtErfassen()) {
            columnMappings.put("adressbuch.export.label.ehrenamt", (personendaten, wert, msgs) -> {
                personendaten.setEhrenamt(wert);
            });
        }
        if (adressbuchKonfiguration.isBerufErfassen()) {
            columnMappings.put("adressbuch.export.label.beruf", (personendaten, wert, msgs) -> {
                mappeBeruf(personendaten, wert);
            });
        }
        if (adressbuchKonfiguration.isPersonenkennungErfassen()) {
            columnMappings.put("adressbuch.export.label.personenkennung", (personendaten, wert, msgs) -> {
                personendaten.setPersonenkennung(wert);
            });
        }

        // The Anschrift group is added only when Anschrift capture is enabled. Within it, each
        // field has its own flag in AnschriftKonfiguration.
        if (adressbuchKonfiguration.isAnschriftErfassen()) {
            addAnschriftMapping(columnMappings);
        }
        // Writes into getAnschrift() and is controlled by its own flag, separate from the
        // Anschrift group. mappeBundesland returns null for a blank cell, so a blank cell clears
        // the Land. An unknown text leaves it unchanged.
        if (adressbuchKonfiguration.isAnschriftLandErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.land", (personendaten, wert, msgs) -> {
                try {
                    personendaten.getAnschrift().setLand(mappeBundesland(wert, msgs));
                } catch (MappingException e) {
                    // nicht setzen
                }
            });
        }
        if (adressbuchKonfiguration.isHauptwohnsitzErfassen()) {
            addHauptwohnsitzMapping(columnMappings);
        }
        if (adressbuchKonfiguration.isErreichbarkeitsanschriftErfassen()) {
            addErreichbarkeitsanschriftMapping(columnMappings);
        }
        if (adressbuchKonfiguration.isTelefonnummerErfassen()) {
            columnMappings.put("adressbuch.export.label.telefonnummer", (personendaten, wert, msgs) -> {
                personendaten.setTelefonnummer(wert);
            });
        }
        if (adressbuchKonfiguration.isHandynummerErfassen()) {
            columnMappings.put("adressbuch.export.label.handynummer", (personendaten, wert, msgs) -> {
                personendaten.setHandynummer(wert);
            });
        }
        if (adressbuchKonfiguration.isFaxnummerErfassen()) {
            columnMappings.put("adressbuch.export.label.faxnummer", (personendaten, wert, msgs) -> {
                personendaten.setFaxnummer(wert);
            });
        }
        if (adressbuchKonfiguration.isEmailAdresseErfassen()) {
            columnMappings.put("adressbuch.export.label.email", (personendaten, wert, msgs) -> {
                personendaten.setEmailAdresse(wert);
            });
        }

        return columnMappings;
    }

    /**
     * Adds the columns of the main address. Most flags come from AnschriftKonfiguration, but
     * Stadtbezirk is controlled by AdressbuchKonfiguration.
     */
    private void addAnschriftMapping(Map<String, TriConsumer<WvpPersonendaten, String, Messages>> columnMappings) {
        if (anschriftKonfiguration.isAnschriftStrasseErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.strasse", (personendaten, wert, msgs) -> {
                personendaten.getAnschrift().setStrasse(wert);
            });
        }
        if (anschriftKonfiguration.isAnschriftHausnummerErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.hausnummer", (personendaten, wert, msgs) -> {
                personendaten.getAnschrift().setHausnummer(wert);
            });
        }
        if (anschriftKonfiguration.isAnschriftHausnummerzusatzErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.hausnummerzusatz", (personendaten, wert, msgs) -> {
                personendaten.getAnschrift().setHausnummerzusatz(wert);
            });
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.zustellanweisung", (personendaten, wert, msgs) -> {
                personendaten.getAnschrift().setZustellanweisung(wert);
            });
        }
        if (anschriftKonfiguration.isAnschriftPostleitzahlErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.postleitzahl", (personendaten, wert, msgs) -> {
                personendaten.getAnschrift().setPostleitzahl(wert);
            });
        }
        // Ort is added without a flag, so it is expected as a header whenever the Anschrift group
        // is enabled.
        columnMappings.put("adressbuch.export.label.anschrift.ort", (personendaten, wert, msgs) -> {
            personendaten.getAnschrift().setOrt(wert);
        });
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.ortsteil", (personendaten, wert, msgs) -> {
                personendaten.getAnschrift().setOrtsteil(wert);
            });
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.stadtbezirk", (personendaten, wert, msgs) -> {
                personendaten.getAnschrift().setStadtbezirk(wert);
            });
        }
        // mappeStaat returns the configured default state for a blank cell, so a blank staat cell
        // still sets a state. Only an unknown name or code leaves the field unset.
        if (anschriftKonfiguration.isAnschriftStaatErfassen()) {
            columnMappings.put("adressbuch.export.label.anschrift.staat", (personendaten, wert, msgs) -> {
                try {
                    personendaten.getAnschrift().setStaatEntity(mappeStaat(wert, msgs));
                } catch (MappingException e) {
                    // nicht setzen
                }
            });
        }
    }

    /**
     * Same column set and flags as addAnschriftMapping, written into getHauptwohnsitz() under
     * hauptwohnsitz.* keys.
     */
    private void addHauptwohnsitzMapping(Map<String, TriConsumer<WvpPersonendaten, String, Messages>> columnMappings) {
        if (anschriftKonfiguration.isAnschriftStrasseErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.strasse", (personendaten, wert, msgs) -> {
                personendaten.getHauptwohnsitz().setStrasse(wert);
            });
        }
        if (anschriftKonfiguration.isAnschriftHausnummerErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.hausnummer", (personendaten, wert, msgs) -> {
                personendaten.getHauptwohnsitz().setHausnummer(wert);
            });
        }
        if (anschriftKonfiguration.isAnschriftHausnummerzusatzErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.hausnummerzusatz", (personendaten, wert, msgs) -> {
                personendaten.getHauptwohnsitz().setHausnummerzusatz(wert);
            });
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.zustellanweisung", (personendaten, wert, msgs) -> {
                personendaten.getHauptwohnsitz().setZustellanweisung(wert);
            });
        }
        if (anschriftKonfiguration.isAnschriftPostleitzahlErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.postleitzahl", (personendaten, wert, msgs) -> {
                personendaten.getHauptwohnsitz().setPostleitzahl(wert);
            });
        }
        columnMappings.put("adressbuch.export.label.hauptwohnsitz.ort", (personendaten, wert, msgs) -> {
            personendaten.getHauptwohnsitz().setOrt(wert);
        });
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.ortsteil", (personendaten, wert, msgs) -> {
                personendaten.getHauptwohnsitz().setOrtsteil(wert);
            });
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.stadtbezirk", (personendaten, wert, msgs) -> {
                personendaten.getHauptwohnsitz().setStadtbezirk(wert);
            });
        }
        if (anschriftKonfiguration.isAnschriftStaatErfassen()) {
            columnMappings.put("adressbuch.export.label.hauptwohnsitz.staat", (personendaten, wert, msgs) -> {
                try {
                    personendaten.getHauptwohnsitz().setStaatEntity(mappeStaat(wert, msgs));
                } catch (MappingException e) {
                    // nicht setzen
                }
            });
        }
    }

    /**
     * Uses the Erreichbarkeitsanschrift-specific flags for street, house number, suffix and postal
     * code. Zustellanweisung, Ortsteil and Stadtbezirk share the general flags.
     */
    private void addErreichbarkeitsanschriftMapping(Map<String, TriConsumer<WvpPersonendaten, String, Messages>> columnMappings) {
        if (anschriftKonfiguration.isErreichbarkeitsanschriftStrasseErfassen()) {
            columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.strasse", (personendaten, wert, msgs) -> {
                personendaten.getErreichbarkeitsanschrift().setStrasse(wert);
            });
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftHausnummerErfassen()) {
            columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.hausnummer", (personendaten, wert, msgs) -> {
                personendaten.getErreichbarkeitsanschrift().setHausnummer(wert);
            });
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftHausnummerzusatzErfassen()) {
            columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.hausnummerzusatz", (personendaten, wert, msgs) -> {
                personendaten.getErreichbarkeitsanschrift().setHausnummerzusatz(wert);
            });
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.zustellanweisung", (personendaten, wert, msgs) -> {
                personendaten.getErreichbarkeitsanschrift().setZustellanweisung(wert);
            });
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftPostleitzahlErfassen()) {
            columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.postleitzahl", (personendaten, wert, msgs) -> {
                personendaten.getErreichbarkeitsanschrift().setPostleitzahl(wert);
            });
        }
        columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.ort", (personendaten, wert, msgs) -> {
            personendaten.getErreichbarkeitsanschrift().setOrt(wert);
        });
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.ortsteil", (personendaten, wert, msgs) -> {
                personendaten.getErreichbarkeitsanschrift().setOrtsteil(wert);
            });
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.stadtbezirk", (personendaten, wert, msgs) -> {
                personendaten.getErreichbarkeitsanschrift().setStadtbezirk(wert);
            });
        }
        // Unlike the other two address groups, the staat column here is added without a flag
        // check.
        columnMappings.put("adressbuch.export.label.erreichbarkeitsanschrift.staat", (personendaten, wert, msgs) -> {
            try {
                personendaten.getErreichbarkeitsanschrift().setStaatEntity(mappeStaat(wert, msgs));
            } catch (MappingException e) {
                // nicht setzen
            }
        });
    }

    /**
     * Matches only when the cell text is exactly equal, case-sensitive, to the localized label of
     * a WvpBundesland constant. A blank cell yields null rather than an error. findAny does not
     * specify which constant wins if two labels are equal.
     */
    private static WvpBundesland mappeBundesland(String wert, Messages messages) throws MappingException {
        if (StringUtils.isNotBlank(wert)) {
            Optional<WvpBundesland> wvpBundeslandOptional = Arrays.stream(WvpBundesland.values()).filter(wvpBundesland -> wert.equals(messages.lokalisiere(wvpBundesland))).findAny();
            if (wvpBundeslandOptional.isPresent()) {
                return wvpBundeslandOptional.get();
            }
            // The message gets the enum's simple class name and the rejected text. It is logged
            // and then carried by the exception.
            String errorMsg = messages.getMessageForMessageKey("adressbuch.import.upload.err.enum.constant",  new Object[] {WvpBundesland.class.getSimpleName(), wert});
            LOG.warn(errorMsg);
            throw new MappingException(errorMsg);
        } else {
            return null;
        }
    }

    /**
     * A blank cell yields the configured default state. Otherwise the cell must equal, ignoring
     * case, either a state's name or its ISO 3166 alpha-2 code, so "de" and "DE" both match an
     * entity whose code is "DE".
     */
    private WvpStaatEntity mappeStaat(String wert, Messages messages) throws MappingException {
        if (StringUtils.isBlank(wert)) {
            return anschriftKonfiguration.getDefaultStaat();
        } else {
            Optional<WvpStaatEntity> wvpStaatOptional = staatenProvider.getStaaten().stream().filter(staat -> wert.equalsIgnoreCase(staat.getNameStaat()) || wert.equalsIgnoreCase(staat.getIso3166Alpha2())).findAny();
            if (!wvpStaatOptional.isPresent()) {
                String errorMsg = messages.getMessageForMessageKey("adressbuch.import.warnung.unbekannte.staat", new Object[]{wert});
                LOG.warn(errorMsg);
                throw new MappingException(errorMsg);
            } else {
                return wvpStaatOptional.get();
            }
        }
    }

    /**
     * Each token is matched case-insensitively against the nationality name, not the state name,
     * or against the ISO alpha-2 code. The first unknown token aborts the whole cell with a
     * MappingException.
     */
    private List<WvpStaatEntity> mappeStaatsangehoerigkeit(String wert, Messages messages) throws MappingException {
        if (StringUtils.isBlank(wert)) {
            return null;
        }
        List<WvpStaatEntity> staaten = new ArrayList<>();
        for(String s: StringUtils.split(wert, LIST_SEPARATOR)) {
            Optional<WvpStaatEntity> wvpStaatOptional = staatenProvider.getStaaten().stream().filter(staat -> s.equalsIgnoreCase(staat.getNameStaatsangehoerigkeit()) || s.equalsIgnoreCase(staat.getIso3166Alpha2())).findAny();
            if (!wvpStaatOptional.isPresent()) {
                // The message names the full cell value, not just the token that failed, so for
                // "DE,XX" the user sees "DE,XX".
                String errorMsg = messages.getMessageForMessageKey("adressbuch.import.warnung.unbekannte.staatsangehoerigkeit", new Object[]{wert});
                LOG.warn(errorMsg);
                throw new MappingException(errorMsg);
            } else {
                staaten.add(wvpStaatOptional.get());
            }
        }
        // A non-blank cell can still produce no tokens, for example ",". It is then treated like a
        // blank cell and yields null, not an empty list.
        if (staaten.isEmpty()) {
            return null;
        }
        return staaten;
    }

    /**
     * A blank cell yields UNBEKANNT without an error. Any other text must exactly equal,
     * case-sensitive, the localized label of a WvpAnrede constant.
     */
    private WvpAnrede mappeAnrede(String wert, Messages messages) throws MappingException {
        if (StringUtils.isBlank(wert)) {
            return WvpAnrede.UNBEKANNT;
        }
        Optional<WvpAnrede> wvpAnredeOptional = Arrays.stream(WvpAnrede.values()).filter(wvpAnrede -> wert.equals(messages.lokalisiere(wvpAnrede))).findAny();
        if (!wvpAnredeOptional.isPresent()) {
            String errorMsg = messages.getMessageForMessageKey("adressbuch.import.upload.err.enum.constant", new Object[]{WvpAnrede.class.getSimpleName(), wert});
            LOG.warn(errorMsg);
            throw new MappingException(errorMsg);
        } else {
            return wvpAnredeOptional.get();
        }
    }

    /**
     * Same rules as mappeAnrede, applied to the WvpGeschlecht labels.
     */
    private WvpGeschlecht mappeGeschlecht(String wert, Messages messages) throws MappingException {
        if (StringUtils.isBlank(wert)) {
            return WvpGeschlecht.UNBEKANNT;
        }
        Optional<WvpGeschlecht> wvpGeschlechtOptional = Arrays.stream(WvpGeschlecht.values()).filter(wvpGeschlecht -> wert.equals(messages.lokalisiere(wvpGeschlecht))).findAny();
        if (!wvpGeschlechtOptional.isPresent()) {
            String errorMsg = messages.getMessageForMessageKey("adressbuch.import.upload.err.enum.constant",  new Object[]{WvpGeschlecht.class.getSimpleName(), wert});
            LOG.warn(errorMsg);
            throw new MappingException(errorMsg);
        } else {
            return wvpGeschlechtOptional.get();
        }
    }

    /**
     * Protected, so a subclass can change how the Beruf cell is stored. The base version stores
     * the text unchanged.
     */
    protected void mappeBeruf(WvpPersonendaten personendaten, String wert) {
        personendaten.setBeruf(wert);
    }

    /**
     * Returns user-facing messages and never throws for bad cells, and an empty list means no
     * problems were found. kopfzeile holds the header cells, and anzahlKopfzeilen rows at the
     * start of data are skipped as headers.
     */
    public List<String> validatePersonendaten(List<String[]> data, List<String> kopfzeile, int anzahlKopfzeilen) {
        List<String> fehlermeldungen = new ArrayList<>();
        bestimmeFehlendeHeader(fehlermeldungen, kopfzeile);
        // Only warns; the rows up to the limit are still checked, and nothing stops a caller from
        // mapping afterwards.
        if (data.size() >= MAX_ANZAHL_BETRACHTETE_ZEILEN) {
            fehlermeldungen.add(messages.getMessageForMessageKey("adressbuch.import.warnung.max.anzahl.zeilen.ueberschritten", new Object[]{MAX_ANZAHL_BETRACHTETE_ZEILEN}));
        }
        // Checks every cell of every considered row, including columns that no mapping uses. Each
        // disallowed cell adds its own message, so a value repeated in ten rows produces ten
        // messages.
        for (int i=anzahlKopfzeilen; i<data.size() && i <= MAX_ANZAHL_BETRACHTETE_ZEILEN; i++) {
            for (String wertInDatei : data.get(i)) {
                if (!isErlaubterWert(wertInDatei)) {
                    fehlermeldungen.add(messages.getMessageForMessageKey("adressbuch.import.warnung.wert.nicht.erlaubt", new Object[]{wertInDatei}));
                }
            }
        }

        // These column checks run whenever the header is present, whatever the capture flags say.
        // Unlike the loop above they scan to the end of data with no row limit, and the last
        // argument is the text of expected values shown to the user.
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.anrede", "adressbuch.import.warnung.unbekannte.anrede", wertInDatei -> mappeAnrede(wertInDatei, messages), getErwarteWerteFuerEnum(WvpAnrede.values()));
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.geschlecht", "adressbuch.import.warnung.unbekannte.geschlecht", wertInDatei -> mappeGeschlecht(wertInDatei, messages), getErwarteWerteFuerEnum(WvpGeschlecht.values()));
        // State and nationality checks pass null as expected values because the valid list comes
        // from the StaatenProvider rather than an enum.
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.staatsangehoerigkeit", "adressbuch.import.warnung.unbekannte.staatsangehoerigkeit", wertInDatei -> mappeStaatsangehoerigkeit(wertInDatei, messages), null);

        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.anschrift.land", "adressbuch.import.warnung.unbekannte.land", wertInDatei -> mappeBundesland(wertInDatei, messages), getErwarteWerteFuerEnum(WvpBundesland.values()));
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.anschrift.staat", "adressbuch.import.warnung.unbekannte.staat", wertInDatei -> mappeStaat(wertInDatei, messages), null);
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.erreichbarkeitsanschrift.staat", "adressbuch.import.warnung.unbekannte.staat", wertInDatei -> mappeStaat(wertInDatei, messages), null);
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.hauptwohnsitz.staat", "adressbuch.import.warnung.unbekannte.staat", wertInDatei -> mappeStaat(wertInDatei, messages), null);

        // For date columns the expected-values text is the localized date pattern, and a failing
        // value is one that validateDatum rejects.
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.geburtsdatum", "adressbuch.import.warnung.datumsformat", this::validateDatum, messages.getMessageForMessageKey("date.pattern", new Object[]{}));
        appendFehlermeldung(fehlermeldungen, data, kopfzeile, anzahlKopfzeilen, "adressbuch.export.label.datum.aenderung.namensfuehrung", "adressbuch.import.warnung.datumsformat", this::validateDatum, messages.getMessageForMessageKey("date.pattern", new Object[]{}));
        return fehlermeldungen;
    }

    /**
     * Adds at most one message per column: all distinct rejected values joined with ", " plus
     * erwarteteWerte. Nothing is added if the header is absent or every value maps. The mapping
     * function's result is discarded; only its MappingException counts.
     */
    private void appendFehlermeldung(List<String> fehlermeldungen, List<String[]> csvData, List<String> kopfzeile, int anzahlKopfzeilen, String msgKeyKopfzeile, String msgKeyFehlermeldung, FunctionThrowingException<String, Object, MappingException> mappingFunction, String erwarteteWerte) {
        Integer spaltenWertIndex = bestimmeSpaltenIndex(kopfzeile, msgKeyKopfzeile);
        if (spaltenWertIndex != null) {
            Set<String> unbekannteWert = new HashSet<>();
            for (int i = anzahlKopfzeilen; i < csvData.size(); i++) {
                String[] zeile = csvData.get(i);
                // Rows shorter than the column index are skipped, because a spreadsheet row may
                // omit trailing empty cells.
                if (zeile.length > spaltenWertIndex) {
                    String wertInDatei = zeile[spaltenWertIndex];
                    // Cells outside the whitelist are skipped here because the character check in
                    // validatePersonendaten has already reported them.
                    if (isErlaubterWert(wertInDatei)) {
                        try {
                            mappingFunction.apply(wertInDatei);
                        } catch (MappingException mappingException) {
                            // A HashSet removes duplicates, so "x", "x", "y" in one column give a
                            // single message listing x and y. The order of the listed values in
                            // the message is not fixed.
                            unbekannteWert.add(wertInDatei);
                        }
                    }
                }
            }
            if (!unbekannteWert.isEmpty()) {
                fehlermeldungen.add(messages.getMessageForMessageKey(msgKeyFehlermeldung, new Object[]{StringJoiner.joinWithCustomSeparator( ", ", new ArrayList<>(unbekannteWert)), erwarteteWerte} ));
            }
        }
    }

    /**
     * Builds the expected-values text from the localized labels of all constants in enum order,
     * which are the exact strings the mappe* methods compare against.
     */
    private String getErwarteWerteFuerEnum(Enum[] enumValues) {
        return StringJoiner.joinWithCustomSeparator( ", ", Arrays.stream(enumValues).map(enumValue -> messages.lokalisiere(enumValue)).collect(Collectors.toList()));
    }

    /**
     * Blank dates pass. Any other value must satisfy DatumFormatValidator, otherwise a
     * MappingException is thrown. The value is returned unchanged so the method fits the
     * mapping-function signature.
     */
    private String validateDatum(String datumInDatei) throws MappingException {
        if (!StringUtils.isBlank(datumInDatei) && !datumFormatValidator.isValidDatumFormat(datumInDatei)) {
            throw new MappingException(messages.getMessageForMessageKey("adressbuch.import.warnung.datumsformat", new Object[]{datumInDatei, messages.getMessageForMessageKey("date.pattern", new Object[]{})}));
        }
        return datumInDatei;
    }

    /**
     * Resolves the message key to its localized header and returns the position of its first
     * occurrence in kopfzeile, or null when no header cell equals it exactly.
     */
    private Integer bestimmeSpaltenIndex(List<String> kopfzeile, String msgKey) {
        String spaltenkopf = messages.getMessageForMessageKey(msgKey, new Object[]{});
        if (kopfzeile.contains(spaltenkopf)) {
            return kopfzeile.indexOf(spaltenkopf);
        }
        return null;
    }

    /**
     * Works out which enabled columns have no header. For each key, the method adds its label and
     * then removes every imported header from the list. The survivors are the labels of enabled
     * columns absent from kopfzeile, in mapping order. Matching is exact string equality.
     */
    private void bestimmeFehlendeHeader(List<String> fehlermeldungen, List<String> kopfzeile) {
        List<String> fehlendeHeader = new ArrayList<>();
        for (String msgKey : getColumnMappings().keySet()) {
            fehlendeHeader.add(messages.getMessageForMessageKey(msgKey, new Object[]{}));
            for (String importierteHeader : kopfzeile) {
                fehlendeHeader.remove(importierteHeader);
            }
        }
        if (!fehlendeHeader.isEmpty()) {
            fehlermeldungen.add(messages.getMessageForMessageKey("adressbuch.import.warnung.fehlende.spalten", new Object[]{StringJoiner.joinWithCustomSeparator( ", ", fehlendeHeader)}));
        }
    }

    /**
     * Does no validation and reports nothing: bad cells are simply not applied. It skips the
     * header rows and uses the same row limit as validatePersonendaten. An empty data list yields
     * an empty result.
     */
    public List<WvpPersonendaten> mapPersonendaten(List<String[]> data, List<String> kopfzeile, int anzahlKopfzeilen) {
        List<WvpPersonendaten> personendaten = new ArrayList<>();
        if (!data.isEmpty()) {
            for (int i=anzahlKopfzeilen; i < data.size() && i <= MAX_ANZAHL_BETRACHTETE_ZEILEN; i++) {
                String[] datenZeile = data.get(i);
                // isAllBlank also treats a zero-length row as blank, so empty rows never reach the
                // factory.
                if (!StringUtils.isAllBlank(datenZeile)) {
                    WvpPersonendaten person = createPersonendaten(kopfzeile, datenZeile);
                    // A row with cells can still produce an empty person, for example when none of
                    // its headers match a mapping. Such persons are dropped.
                    if (person.isNotBlank()) {
                        personendaten.add(person);
                    }
                }
            }
        }
        return personendaten;
    }

    /**
     * Starts from a fresh factory object, so fields without a matching column or with a rejected
     * value keep the factory's values. Only columns present in both the header and the row are
     * visited: with three headers and two cells, the third column is ignored.
     */
    private WvpPersonendaten createPersonendaten(List<String> kopfzeile, String[] datenzeile) {
        WvpPersonendaten personendaten = personendatenFactory.create();
        for (int i=0; i<kopfzeile.size() && i<datenzeile.length; i++) {
            String columnHeader = kopfzeile.get(i);
            // The mapping is rebuilt for each column of each row and compared by localized label.
            // Two header cells with the same label both apply their setter, and the later column
            // overwrites the earlier one.
            for (Map.Entry<String, TriConsumer<WvpPersonendaten, String, Messages>> entry : getColumnMappings().entrySet()) {
                String messageKey = entry.getKey();
                if (messages.getMessageForMessageKey(messageKey, new Object[]{}).equals(columnHeader)) {
                    String wertInDatei = datenzeile[i];
                    // Values failing the whitelist are skipped silently, so the field keeps its
                    // previous value.
                    if (isErlaubterWert(wertInDatei)) {
                        entry.getValue().accept(personendaten, wertInDatei, messages);
                    }
                }
            }
        }
        return personendaten;
    }

    /**
     * Whole-value match against REGEX_ERLAUBTE_WERTE. The argument must not be null, since calling
     * matches on null throws a NullPointerException.
     */
    protected boolean isErlaubterWert(String wert) {
        return wert.matches(REGEX_ERLAUBTE_WERTE);
    }
}
