/*
 * Whether objections were raised; each constant carries a string returned by getValue.
 */
package de.quavatra.elect.wvp.model.aufstellungsversammlung;

public enum WvpEinwendungenArt {
  UNBEKANNT("Off"),
  KEINE_EINWENDUNGEN("Auswahl9"),
  EINWENDUNGEN("Auswahl10");

  private final String value;

  WvpEinwendungenArt(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  /**
   * Only UNBEKANNT is blank, so a recorded answer of no objections still counts as filled in.
   */
  public boolean isBlank() {
    return equals(UNBEKANNT);
  }

  public boolean isKeineEinwendungen() {
    return equals(KEINE_EINWENDUNGEN);
  }

  public boolean isEinwendungen() {
    return equals(EINWENDUNGEN);
  }
}
