package de.quavatra.elect.interfaces.core;

/**
 * Values fall into vote kinds, ballot-paper counting and counting calculation. Constants are
 * matched by name, so removing one, even the deprecated KEINE, breaks reading XML that still
 * contains it.
 */
public enum Stimmenart {
    PRUEFKENNZEICHEN, // Hilfsstimmen, die bei der Eingabe aus Prüfungsgründen mitgeführt werden
    DIREKTSTIMME,
    LISTENSTIMME,
    LISTENKANDIDATURSTIMME_NICHT_ERGEBNISRELEVANT,
    LISTENSTIMME_ABZUZIEHEN,
    LISTENSTIMME_EINZELNER_WAHLVORSCHAG_UNVERAENDERT,
    LISTENSTIMME_EINZELNER_WAHLVORSCHAG_VERAENDERT, // Das Ergebnis eines einzelnen Wahlvorschlags, dessen Stimmen nicht unverändert ins Gesamtergebnis übernommen wurden
    REFERENDUM_STIMME,
    @Deprecated
    KEINE,

    // Erweiterungen zur Auszählung der Wahlscheine:
    GESAMT,
    OHNE_WAHLSCHEIN,
    MIT_WAHLSCHEIN,
    MIT_VOLLMACHT,
    NICHT_IM_WAEHLERVERZEICHNIS,
    ALS_URNENWAHL_IN_URNE,
    ALS_BRIEFWAHL_IN_URNE,

    // Erweiterte Wertebereiche zur Abbildung der Auszählungs-Berechnung:
    LISTENSTIMME_LEER,
    /**
     * The GESAMT_ABWEICHEND values below record by how much and why a total deviates.
     */
    GESAMT_EINGENOMMEN,
    GESAMT_ABWEICHEND_ZUVIEL,
    GESAMT_ABWEICHEND_ZUWENIG,
    GESAMT_ABWEICHEND_GRUND_AUSGEGEBEN_NICHT_ABGEGEBEN, // ausgegebene nicht in Urne, Brief, Vollmacht
    GESAMT_ABWEICHEND_GRUND_AUSGEGEBEN_ZUWENIG, // ausgegebene Zuwenig
    GESAMT_ABWEICHEND_GRUND_AUSGEGEBEN_ZUVIEL,  // ausgegebene Zuviel
    GESAMT_ABWEICHEND_GRUND_IN_WAHLBRIEF_ZUWENIG, // in WBs Zuwenig
    GESAMT_ABWEICHEND_GRUND_IN_WAHLBRIEF_ZUVIEL, // in WBs Zuviel
    GESAMT_ABWEICHEND_GRUND_VERLOREN, // verloren gegangen
    GESAMT_ABWEICHEND_GRUND_SONSTIGES,
    GESAMT_ABWEICHEND_GRUND_UNBEKANNT;
}
