/*
 * Level at which the assembly was held; only UNBEKANNT counts as blank.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpEbeneDerVersammlung {
  UNBEKANNT,
  LANDESVERSAMMLUNG,
  WAHLKREISVERSAMMLUNG,
  GEMEINSAME_WAHLKREISVERSAMMLUNG;

  public boolean isBlank() {
    return equals(UNBEKANNT);
  }
}
