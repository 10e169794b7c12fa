package de.quavatra.elect.interfaces.core;

/**
 * Constant names form the XML values; renaming one changes the format.
 */
public enum WahlvorschlagArt {

  /** Wahlvorschlag ist eine Liste */
  LISTE,

  /** Wahlvorschlag ist eine direkt kandidierende Person */
  DIREKTKANDIDAT,

  /** Wahlvorschlag ist eine Referendumsoption */
  REFERENDUM_OPTION;
}
