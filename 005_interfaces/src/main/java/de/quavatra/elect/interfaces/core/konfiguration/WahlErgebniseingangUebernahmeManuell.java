/*
 * Three options as plain constants carrying no data; declaration order fixes their ordinal()
 * values.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum WahlErgebniseingangUebernahmeManuell {
    DEAKTIVIERT,
    ENDGUELTIG_VORBELEGEN_LETZTE_VORLAEUFIGE_WENN_GUELTIG,
    ENDGUELTIG_VORBELEGEN_LETZTE_VORLAEUFIGE;
}
