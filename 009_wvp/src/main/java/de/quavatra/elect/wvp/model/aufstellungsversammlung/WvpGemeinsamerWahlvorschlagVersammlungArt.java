/*
 * Whether a joint proposal came from one shared assembly or from separate assemblies; there is no
 * unknown state.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpGemeinsamerWahlvorschlagVersammlungArt {
  GEMEINSAME_VERSAMMLUNG,
  GETRENNTE_VERSAMMLUNGEN;

  public boolean isGemeinsameVersammlung() {
    return equals(GEMEINSAME_VERSAMMLUNG);
  }

  public boolean isGetrennteVersammlungen() {
    return equals(GETRENNTE_VERSAMMLUNGEN);
  }
}
