package de.quavatra.elect.interfaces.core;

/**
 * JAXB maps each constant by its name, so renaming one changes the XML format.
 */
public enum KandidaturQuelle {

  /**
   * Unbekannte Quelle
   */
  UNBEKANNT,
  /**
   * Mit Wahlvorschlag eingereichte Kandidatur
   */
  MIT_WAHLVORSCHLAG_EINGEREICHT,
  /**
   * Vom Wähler benannte Kandidatur
   */
  VOM_WAEHLER_BENANNT;

}
