package de.quavatra.elect.wvp.business.exchange.entity;

/**
 * Aufzählung, welche Standard-Aktion bei Import von bereits vorhandenen
 * Adressdaten ausgeführt werden soll.
 */
public enum AdressbuchImporteinstellungen {
    /**
     * Existierende Adresse nicht verändern (Adresse wird nicht importiert).
     */
    VORHANDENE_NICHT_VERAENDERN,

    /** Existierende Adresse-Daten mit den importierten Daten aktualisieren. */
    VORHANDENE_AKTUALISIEREN,

    /** Existierende Adresse-Daten löschen und importierte Adresse übernehmen. */
    ALLE_VORHANDENEN_LOESCHEN;

    /**
     * The three checks are mutually exclusive, so exactly one of them is true for each constant.
     */
    public boolean isVorhandeneNichtVeraendern() {
	return equals(AdressbuchImporteinstellungen.VORHANDENE_NICHT_VERAENDERN);
    }

    public boolean isAktualisiereVorhandene() {
	return equals(AdressbuchImporteinstellungen.VORHANDENE_AKTUALISIEREN);
    }

    /**
     * ALLE_VORHANDENEN_LOESCHEN is the only setting that replaces existing data completely.
     */
    public boolean isLoescheAlleVorhandenen() {
	return equals(AdressbuchImporteinstellungen.ALLE_VORHANDENEN_LOESCHEN);
    }
}
