package de.quavatra.elect.interfaces.core;

/** Enum für Listenkandidaturarten */
public enum ListenkandidaturArt {

  /** Listenkandidatur */
  LISTENKANDIDATUR,
  /** Ersatzkandidatur */
  ERSATZKANDIDATUR

}
