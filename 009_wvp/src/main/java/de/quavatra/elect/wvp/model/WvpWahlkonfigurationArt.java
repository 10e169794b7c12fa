package de.quavatra.elect.wvp.model;

/**
 * Art der Wahlkonfiguration.
 */
public enum WvpWahlkonfigurationArt {
  /**
   * Declaration order fixes ordinal() and the natural ordering of these three kinds.
   */
  FIX,
  VORDEFINIERT,
  EIGENE
}
