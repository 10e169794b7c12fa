/*
 * Builds a CSV address book of the current user's person records and returns it as PrimeFaces
 * StreamedContent for download. getPersonendatenCsvExport writes into an in-memory stream: the
 * header from getHeader first, then one row per person from mapPerson, and it wraps the finished
 * bytes under the name from getDateiname. The switches of AdressbuchKonfiguration and
 * AnschriftKonfiguration decide which columns appear, and they are asked again for the header and
 * for every row. The header builders and the row mappers must therefore test the same switches in
 * the same order to keep columns aligned. Data values have the ESCAPE_CHARACTERS removed before
 * writing, but header labels do not.
 */
package de.quavatra.elect.wvp.business.adressbuch.boundary;

import com.opencsv.ICSVWriter;

import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWvpCsvWriter;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.util.Callbacks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdressbuchCsvExporter extends AbstractWvpCsvWriter implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(AdressbuchCsvExporter.class);

    /**
     * Zeichen, die aus allen exportierten Werten entfernt werden.
     */
    private static final char[] ESCAPE_CHARACTERS = {'=', '+', '%', '|'};

    /**
     * The injected services are transient, so they are left out when an instance of this
     * Serializable exporter is serialized.
     */
    @Inject
    protected transient PersonendatenDAO personendatenDAO;

    @Inject
    private transient AnschriftKonfiguration anschriftKonfiguration;

    @Inject
    private transient AdressbuchKonfiguration adressbuchKonfiguration;

    /**
     * Returns the finished export or throws: an IOException while writing is logged and rethrown
     * unchecked rather than turned into a null result. The whole file is built in memory, and for
     * N listed persons the buffer holds the BOM, one header row and at most N data rows.
     */
    public StreamedContent getPersonendatenCsvExport() {
        try {
            DefaultStreamedContent content = null;
            try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                // The BOM is written before the CSV writer is created on the same stream, so it
                // comes ahead of the header row.
                writeBom(os);
                ICSVWriter csvWriter = getCsvWriter(os);

                // Header labels are written exactly as the message bundle returns them; only data
                // rows pass through escapeValue.
                csvWriter.writeNext(getHeader());

                // Walks the user's list but writes the object re-read by id through
                // getPersonendatenById. An id that yields null there is skipped, so the file can
                // have fewer rows than the list has entries.
                for (WvpPersonendaten personendaten : personendatenDAO.getAnwenderDaten().getPersonendaten()) {
                    WvpPersonendaten person = personendatenDAO.getAnwenderDaten().getPersonendatenById(personendaten.getId());
                    if (Objects.nonNull(person)) {
                        csvWriter.writeNext(mapPerson(person));
                    }
                }

                // Without this flush, rows still buffered in the CSV writer would be missing from
                // the bytes taken by os.toByteArray().
                csvWriter.flush();
                // Closing a ByteArrayInputStream has no effect, so the stream the supplier returns
                // stays readable after this try block ends.
                try (ByteArrayInputStream stream = new ByteArrayInputStream(os.toByteArray())) {
                    // The supplier is cast to an intersection with Serializable so the lambda
                    // itself is serializable. It returns the same stream instance on every call.
                    content = DefaultStreamedContent.builder()
                            .stream((Callbacks.SerializableSupplier & Serializable) () -> stream)
                            .contentType("application/csv")
                            .name(getDateiname())
                            .build();
                }
            }
            return content;
        } catch (final IOException e) {
            // The exception is logged with its stack trace before being wrapped, since the caller
            // only sees a RuntimeException.
            LOG.error(e.getLocalizedMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Column order, shared with mapPerson, is: person fields, the Anschrift block, Land, the
     * Hauptwohnsitz block, the Erreichbarkeitsanschrift block, then contact fields. With the shown
     * AdressbuchKonfiguration, 13 non-address columns are on. The Anschrift block adds 1 to 8
     * columns depending on AnschriftKonfiguration, because Ort is always in it and Stadtbezirk is
     * off. A header therefore has 14 to 21 labels.
     */
    protected String[] getHeader() {
        List<String> zeile = new ArrayList<>();

        if (adressbuchKonfiguration.isAnredeErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anrede"));
        }
        if (adressbuchKonfiguration.isTitelErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.titel"));
        }
        if (adressbuchKonfiguration.isAkademischerGradErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.akademischer.grad"));
        }
        if (adressbuchKonfiguration.isNamensbestandteileErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.namensbestandteile"));
        }
        if (adressbuchKonfiguration.isFamiliennameErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.familienname"));
        }
        // VornamenVollstaendig precedes Vorname here and in mapPerson; only these two lists have
        // to agree, not the declaration order in AdressbuchKonfiguration.
        if (adressbuchKonfiguration.isVornamenVollstaendigErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.vorname.vollstaendig"));
        }
        if (adressbuchKonfiguration.isVornameErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.vorname"));
        }
        if (adressbuchKonfiguration.isGeschlechtErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.geschlecht"));
        }
        if (adressbuchKonfiguration.isStaatsangehoerigkeitErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.staatsangehoerigkeit"));
        }
        if (adressbuchKonfiguration.isGeburtsdatumErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.geburtsdatum"));
        }
        if (adressbuchKonfiguration.isGeburtsortErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.geburtsort"));
        }
        if (adressbuchKonfiguration.isGeburtsnameErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.geburtsname"));
        }
        if (adressbuchKonfiguration.isDatumAenderungNamensfuehrungErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.datum.aenderung.namensfuehrung"));
        }
        if (adressbuchKonfiguration.isKuenstlernameErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.kuenstlername"));
        }
        if (adressbuchKonfiguration.isEhrenamtErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.ehrenamt"));
        }
        if (adressbuchKonfiguration.isBerufErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.beruf"));
        }
        if (adressbuchKonfiguration.isPersonenkennungErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.personenkennung"));
        }
        // This switch turns the whole Anschrift block on or off, while AnschriftKonfiguration
        // picks the fields inside it.
        if (adressbuchKonfiguration.isAnschriftErfassen()) {
            addAnschriftHeader(zeile);
        }

        // Land is switched independently of the Anschrift block, yet mapPerson reads it from the
        // same Anschrift object.
        if (adressbuchKonfiguration.isAnschriftLandErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.land"));
        }
        if (adressbuchKonfiguration.isHauptwohnsitzErfassen()) {
            addHauptwohnsitzHeader(zeile);
        }
        if (adressbuchKonfiguration.isErreichbarkeitsanschriftErfassen()) {
            addErreichbarkeitsanschriftHeader(zeile);
        }
        if (adressbuchKonfiguration.isTelefonnummerErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.telefonnummer"));
        }
        if (adressbuchKonfiguration.isHandynummerErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.handynummer"));
        }
        if (adressbuchKonfiguration.isFaxnummerErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.faxnummer"));
        }
        if (adressbuchKonfiguration.isEmailAdresseErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.email"));
        }
        return zeile.toArray(new String[zeile.size()]);
    }

    /**
     * Produces exactly the labels mapAnschrift fills, in the same order. Stadtbezirk is asked of
     * AdressbuchKonfiguration and every other optional field of AnschriftKonfiguration.
     */
    private void addAnschriftHeader(List<String> zeile) {
        if (anschriftKonfiguration.isAnschriftStrasseErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.strasse"));
        }
        if (anschriftKonfiguration.isAnschriftHausnummerErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.hausnummer"));
        }
        if (anschriftKonfiguration.isAnschriftHausnummerzusatzErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.hausnummerzusatz"));
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.zustellanweisung"));
        }
        if (anschriftKonfiguration.isAnschriftPostleitzahlErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.postleitzahl"));
        }
        // Ort ist Pflichtfeld
        zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.ort"));
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.ortsteil"));
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.stadtbezirk"));
        }
        if (anschriftKonfiguration.isAnschriftStaatErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.anschrift.staat"));
        }
    }

    /**
     * Uses the same switches and order as addAnschriftHeader with hauptwohnsitz labels, because
     * mapPerson fills this block through mapAnschrift as well.
     */
    protected void addHauptwohnsitzHeader(List<String> zeile) {
        if (anschriftKonfiguration.isAnschriftStrasseErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.strasse"));
        }
        if (anschriftKonfiguration.isAnschriftHausnummerErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.hausnummer"));
        }
        if (anschriftKonfiguration.isAnschriftHausnummerzusatzErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.hausnummerzusatz"));
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.zustellanweisung"));
        }
        if (anschriftKonfiguration.isAnschriftPostleitzahlErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.postleitzahl"));
        }
        // Ort ist Pflichtfeld
        zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.ort"));
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.ortsteil"));
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.stadtbezirk"));
        }
        if (anschriftKonfiguration.isAnschriftStaatErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.hauptwohnsitz.staat"));
        }
    }

    /**
     * Street, house number, suffix and postcode use the Erreichbarkeitsanschrift-specific
     * switches, but Zustellanweisung and Ortsteil use the general ones. Staat has no switch and is
     * always added, matching mapErreichbarkeitsAnschrift.
     */
    private void addErreichbarkeitsanschriftHeader(List<String> zeile) {
        if (anschriftKonfiguration.isErreichbarkeitsanschriftStrasseErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.strasse"));
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftHausnummerErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.hausnummer"));
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftHausnummerzusatzErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.hausnummerzusatz"));
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.zustellanweisung"));
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftPostleitzahlErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.postleitzahl"));
        }
        // Ort ist Pflichtfeld
        zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.ort"));
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.ortsteil"));
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.stadtbezirk"));
        }
        zeile.add(getMessageForMessageKey("adressbuch.export.label.erreichbarkeitsanschrift.staat"));
    }

    /**
     * Builds one row under the same switches and order as getHeader. Every added value, null
     * included, takes one list slot, so an unset field does not shift later columns. escapeValue
     * runs on each value and leaves null as null.
     */
    protected String[] mapPerson(WvpPersonendaten person) {
        List<String> zeile = new ArrayList<>();
        if (adressbuchKonfiguration.isAnredeErfassen()) {
            // Anrede, Geschlecht and Land go through lokalisiere instead of being written raw.
            zeile.add(lokalisiere(person.getAnrede()));
        }
        if (adressbuchKonfiguration.isTitelErfassen()) {
            zeile.add(person.getTitel());
        }
        if (adressbuchKonfiguration.isAkademischerGradErfassen()) {
            zeile.add(person.getAkademischerGrad());
        }
        if (adressbuchKonfiguration.isNamensbestandteileErfassen()) {
            zeile.add(person.getNamensbestandteile());
        }
        if (adressbuchKonfiguration.isFamiliennameErfassen()) {
            zeile.add(person.getFamilienname());
        }
        if (adressbuchKonfiguration.isVornamenVollstaendigErfassen()) {
            zeile.add(person.getVornamenVollstaendig());
        }
        if (adressbuchKonfiguration.isVornameErfassen()) {
            zeile.add(person.getVorname());
        }
        if (adressbuchKonfiguration.isGeschlechtErfassen()) {
            zeile.add(lokalisiere(person.getGeschlecht()));
        }
        if (adressbuchKonfiguration.isStaatsangehoerigkeitErfassen()) {
            // All Staatsangehoerigkeiten of a person collapse into a single column.
            zeile.add(mappeStaatsangehoerigkeiten(person));
        }
        if (adressbuchKonfiguration.isGeburtsdatumErfassen()) {
            zeile.add(person.getGeburtsdatum());
        }
        if (adressbuchKonfiguration.isGeburtsortErfassen()) {
            zeile.add(person.getGeburtsort());
        }
        if (adressbuchKonfiguration.isGeburtsnameErfassen()) {
            zeile.add(person.getGeburtsname());
        }
        if (adressbuchKonfiguration.isDatumAenderungNamensfuehrungErfassen()) {
            zeile.add(person.getDatumAenderungNamensfuehrung());
        }
        if (adressbuchKonfiguration.isKuenstlernameErfassen()) {
            zeile.add(person.getKuenstlername());
        }
        if (adressbuchKonfiguration.isEhrenamtErfassen()) {
            zeile.add(person.getEhrenamt());
        }
        if (adressbuchKonfiguration.isBerufErfassen()) {
            zeile.add(person.getBeruf());
        }
        if (adressbuchKonfiguration.isPersonenkennungErfassen()) {
            zeile.add(person.getPersonenkennung());
        }
        if (adressbuchKonfiguration.isAnschriftErfassen()) {
            // mapAnschrift dereferences the Anschrift without a null check, so every exported
            // person needs one while this switch is on. The Land column below relies on the same
            // condition.
            mapAnschrift(person.getAnschrift(), zeile);
        }
        if (adressbuchKonfiguration.isAnschriftLandErfassen()) {
            zeile.add(lokalisiere(person.getAnschrift().getLand()));
        }
        if (adressbuchKonfiguration.isHauptwohnsitzErfassen()) {
            // The Hauptwohnsitz reuses mapAnschrift, so its columns follow the Anschrift switches
            // exactly as its header does.
            mapAnschrift(person.getHauptwohnsitz(), zeile);
        }
        if (adressbuchKonfiguration.isErreichbarkeitsanschriftErfassen()) {
            mapErreichbarkeitsAnschrift(person.getErreichbarkeitsanschrift(), zeile);
        }
        if (adressbuchKonfiguration.isTelefonnummerErfassen()) {
            zeile.add(person.getTelefonnummer());
        }
        if (adressbuchKonfiguration.isHandynummerErfassen()) {
            zeile.add(person.getHandynummer());
        }
        if (adressbuchKonfiguration.isFaxnummerErfassen()) {
            zeile.add(person.getFaxnummer());
        }
        if (adressbuchKonfiguration.isEmailAdresseErfassen()) {
            zeile.add(person.getEmailAdresse());
        }
        // Escaping happens here, after all columns are collected, so it covers address values as
        // well.
        return zeile.stream()
                    .map(this::escapeValue)
                    .toArray(String[]::new);
    }

    /**
     * Joins the names with a bare comma into one field. A null list gives "" through the guard,
     * and an empty list also gives "" from joining. Two states named "A" and "B" give "A,B".
     */
    private String mappeStaatsangehoerigkeiten(WvpPersonendaten person) {
        if (person.getStaatsangehoerigkeiten() == null) {
            return "";
        }
        return person.getStaatsangehoerigkeiten()
                     .stream()
                     .map(WvpStaatEntity::getNameStaatsangehoerigkeit)
                     .collect(Collectors.joining(","));
    }

    /**
     * Removes every occurrence of each listed character, not only a leading one. For example,
     * "=1+2" becomes "12", "+49 30 1234" becomes "49 30 1234" and "50%" becomes "50".
     * StringUtils.remove returns null for null input.
     */
    private String escapeValue(String s) {
        for (char c : ESCAPE_CHARACTERS) {
            s = StringUtils.remove(s, c);
        }
        return s;
    }

    /**
     * Appends columns in the order of addAnschriftHeader and addHauptwohnsitzHeader; anschrift
     * must not be null.
     */
    private void mapAnschrift(WvpAnschrift anschrift, List<String> zeile) {
        if (anschriftKonfiguration.isAnschriftStrasseErfassen()) {
            zeile.add(anschrift.getStrasse());
        }
        if (anschriftKonfiguration.isAnschriftHausnummerErfassen()) {
            zeile.add(anschrift.getHausnummer());
        }
        if (anschriftKonfiguration.isAnschriftHausnummerzusatzErfassen()) {
            zeile.add(anschrift.getHausnummerzusatz());
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            zeile.add(anschrift.getZustellanweisung());
        }
        if (anschriftKonfiguration.isAnschriftPostleitzahlErfassen()) {
            zeile.add(anschrift.getPostleitzahl());
        }
        // Ort ist Pflichtfeld
        zeile.add(anschrift.getOrt());
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            zeile.add(anschrift.getOrtsteil());
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            zeile.add(anschrift.getStadtbezirk());
        }
        if (anschriftKonfiguration.isAnschriftStaatErfassen()) {
            // A missing StaatEntity still adds an empty string, so the row keeps the column count
            // the header promised.
            if (anschrift.getStaatEntity() != null) {
                zeile.add(anschrift.getStaatEntity().getNameStaat());
            } else {
                zeile.add("");
            }
        }
    }

    /**
     * Mirrors addErreichbarkeitsanschriftHeader switch for switch; anschrift must not be null.
     */
    private void mapErreichbarkeitsAnschrift(WvpAnschrift anschrift, List<String> zeile) {
        if (anschriftKonfiguration.isErreichbarkeitsanschriftStrasseErfassen()) {
            zeile.add(anschrift.getStrasse());
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftHausnummerErfassen()) {
            zeile.add(anschrift.getHausnummer());
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftHausnummerzusatzErfassen()) {
            zeile.add(anschrift.getHausnummerzusatz());
        }
        if (anschriftKonfiguration.isZustellanweisungErfassen()) {
            zeile.add(anschrift.getZustellanweisung());
        }
        if (anschriftKonfiguration.isErreichbarkeitsanschriftPostleitzahlErfassen()) {
            zeile.add(anschrift.getPostleitzahl());
        }
        // Ort ist Pflichtfeld
        zeile.add(anschrift.getOrt());
        if (anschriftKonfiguration.isOrtsteilErfassen()) {
            zeile.add(anschrift.getOrtsteil());
        }
        if (adressbuchKonfiguration.isStadtbezirkErfassen()) {
            zeile.add(anschrift.getStadtbezirk());
        }
        // Staat is written unconditionally, as "" when absent, to match the header label that has
        // no switch.
        if (anschrift.getStaatEntity() != null) {
            zeile.add(anschrift.getStaatEntity().getNameStaat());
        } else {
            zeile.add("");
        }
    }

    /**
     * The file name comes from a message key and is protected, so a subclass can replace it.
     */
    protected String getDateiname() {
        return getMessageForMessageKey("adressbuch.export.dateiname");
    }
}
