/*
 * Six WahlhelferStatus constants; JAXB uses name(), so renaming one changes the XML values.
 */
package de.quavatra.elect.interfaces.core;

/**
 * Status eines Wahlhelfers
 * 
 */
public enum WahlhelferStatus {

	UNGEPRUEFT, MANUELL_ZU_PRUEFENDER_KONFLIKT_VORHANDEN, NICHT_GEEIGNET, GEEIGNET, NICHT_ZU_PRUEFEN, ENTSCHULDIGT;
}
