/*
 * Whether candidates were named orally or in writing; UNBEKANNT is the blank state.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpBewerberBenennungArt {
  UNBEKANNT,
  MUENDLICH,
  SCHRIFTLICH;

  public boolean isBlank() {
    return equals(UNBEKANNT);
  }
}
