package de.quavatra.elect.wvp.business.wahlleiter.boundary;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

/**
 * LandeswahlleiterProvider liefert den Landeswahlleiter im Landeslistenfall.
 */
@ApplicationScoped
public class LandeswahlleiterProvider extends AbstractWahlleiterProvider implements Serializable {
    /** Dateiname der LWL-Datei im Resources-Ordner. */
    private static final String DATEINAME_WAHLLEITER = "LWL.xlsx";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Gebietsnummer. */
    private static final String KOPF_GEBIETNUMMER = "Land-Nr";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Position des Wahlleiters. */
    private static final String KOPF_POSITION = null;

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Behörde. */
    private static final String KOPF_BEHOERDE = "Firma";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für Abteilung. */
    private static final String KOPF_ABTEILUNG = "Abteilung";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für den Nachnamen. */
    private static final String KOPF_NACHNAME = "Nachname";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Straße mit Hausnummer. */
    private static final String KOPF_STRASSE = "Adresse";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Postleitzahl. */
    private static final String KOPF_POSTLEITZAHL = "PLZ";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für den Ort. */
    private static final String KOPF_ORT = "Ort";

    /** Spaltenkopf in der Wahlleiter-XLS-Datei für die Telefonnummer. */
    private static final String KOPF_TELEFONNUMMER = "Telefon";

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

    /**
     * Without a position column every row passes the default filter, so each Land number must
     * appear only once in the file.
     */
    @Override
    protected String getKopfPosition() {
        return KOPF_POSITION;
    }

    /**
     * The Behörde is read from the column headed "Firma".
     */
    @Override
    protected String getKopfBehoerde() {
        return KOPF_BEHOERDE;
    }

    @Override
    protected String getKopfAbteilung() {
        return KOPF_ABTEILUNG;
    }

    /**
     * Here the surname comes from the file, unlike the Kreiswahlleiter, whose name is composed.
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
}
