package de.quavatra.elect.interfaces.core;

/** Enum für die Kandidaturarten */
public enum KandidaturArt {

  /** Kandidatur für ein Direktmandat */
  DIREKT,
  /** Kandidatur für ein Listenmandat */
  LISTE,
  /** Ersatzkandidatur */
  ERSATZ;

}
