/*
 * Choices for striking in a block vote, no or abstention; only UNBEKANNT counts as blank.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpBlockwahlStreichungArt {
  UNBEKANNT,
  NEIN,
  ENTHALTUNG;

  public boolean isBlank() {
    return equals(UNBEKANNT);
  }
}
