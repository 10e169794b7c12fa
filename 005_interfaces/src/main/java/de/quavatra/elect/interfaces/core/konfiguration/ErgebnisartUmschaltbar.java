/*
 * Closed set of four options; no constant carries extra data or behaviour.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum ErgebnisartUmschaltbar {
    DEAKTIVIERT,
    JEDERZEIT,
    VORLAEUFIG_NACH_ENDGUELTIG_NACH_GUELTIGEM_EINGANG,
    NUR_VON_ENDGUELTIG_NACH_VORLAEUFIG;
}
