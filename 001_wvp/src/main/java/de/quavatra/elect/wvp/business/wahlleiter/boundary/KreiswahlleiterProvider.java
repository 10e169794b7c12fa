package de.quavatra.elect.wvp.business.wahlleiter.boundary;

import de.quavatra.elect.wvp.business.wahlleiter.entity.Wahlleiter;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * KreiswahlleiterProvider liefert den Kreiswahlleiter im Direktwahlfall.
 */
@ApplicationScoped
public class KreiswahlleiterProvider extends AbstractWahlleiterProvider implements Serializable {
    /** Dateiname der KWL-Datei im Resources-Ordner. */
    private static final String DATEINAME_WAHLLEITER = "KWL.xlsx";

    /** Position des hauptamtlichen Wahlleiters an der Kreiswahlleitung. */
    private static final String POSITION_HAUPTAMTLICHER_KREISWAHLLEITER = "1 - KWL";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Gebietsnummer. */
    private static final String KOPF_GEBIETNUMMER = "Wkr-Nr";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Position des Wahlleiters. */
    private static final String KOPF_POSITION = "Position";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Behörde. */
    private static final String KOPF_BEHOERDE = "Behörde";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für Abteilung. */
    private static final String KOPF_ABTEILUNG = "Abteilung";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für den Nachnamen. */
    private static final String KOPF_NACHNAME = null;

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Straße mit Hausnummer. */
    private static final String KOPF_STRASSE = "Adresse";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Postleitzahl. */
    private static final String KOPF_POSTLEITZAHL = "PLZ";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für den Ort. */
    private static final String KOPF_ORT = "Ort";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Telefonnummer. */
    private static final String KOPF_TELEFONNUMMER = "Telefon";

    /** Format des Familiennamens. */
    private static final String FAMILIENNAME = "Kreiswahlleitung des Wahlkreises %s";

    /**
     * The same file name is used for the bundled resource and in the external resource directory.
     */
    @Override
    protected String getWahlleiterDateiname() {
        return DATEINAME_WAHLLEITER;
    }

    @Override
    protected String getKopfGebietNummer() {
        return KOPF_GEBIETNUMMER;
    }

    @Override
    protected String getKopfPosition() {
        return KOPF_POSITION;
    }

    @Override
    protected String getKopfBehoerde() {
        return KOPF_BEHOERDE;
    }

    @Override
    protected String getKopfAbteilung() {
        return KOPF_ABTEILUNG;
    }

    /**
     * No column is read for the surname; it is set only by the post action after filtering.
     */
    @Override
    protected String getKopfNachname() {
        return KOPF_NACHNAME;
    }

    @Override
    protected String getKopfStrasse() {
        return KOPF_STRASSE;
    }

    @Override
    protected String getKopfPostleitzahl() {
        return KOPF_POSTLEITZAHL;
    }

    @Override
    protected String getKopfOrt() {
        return KOPF_ORT;
    }

    @Override
    protected String getKopfTelefonnummer() {
        return KOPF_TELEFONNUMMER;
    }

    /**
     * Overriding this changes which Position value the filter keeps.
     */
    protected String getWertPositionHauptamtlicherWahlleiter() {
        return POSITION_HAUPTAMTLICHER_KREISWAHLLEITER;
    }

    /**
     * Filtert nur den !hauptamtlichen! Kreiswahlleiter.
     */
    @Override
    protected Predicate<Wahlleiter> getWahlleiterFilter() {
        // Keeps only rows whose Position equals "1 - KWL" exactly. Deputies and rows without a
        // position are dropped, which leaves one row per Wahlkreis when the file has one such
        // entry each.
        return super.getWahlleiterFilter().and(wahlleiter -> getWertPositionHauptamtlicherWahlleiter().equals(wahlleiter.getPosition()));
    }

    @Override
    protected Consumer<Wahlleiter> getWahlleiterPostAction() {
        // The name is built from the area number as read, so "7" gives "Kreiswahlleitung des
        // Wahlkreises 7". Leading zeros in a text cell are kept.
        return super.getWahlleiterPostAction().andThen(wahlleiter -> wahlleiter.setFamilienname(String.format(FAMILIENNAME, wahlleiter.getGebietNummer())));
    }
}
